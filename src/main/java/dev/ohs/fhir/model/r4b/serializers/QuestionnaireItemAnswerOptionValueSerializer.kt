/*
 * Serializes Questionnaire.Item.AnswerOption.Value by delegating to
 * QuestionnaireItemAnswerOptionValueSurrogate's serializer. The decoded surrogate becomes the
 * model through toModel, and the model becomes a surrogate through fromModel before encoding. No
 * format check is made.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.Questionnaire
import dev.ohs.fhir.model.r4b.surrogates.QuestionnaireItemAnswerOptionValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object QuestionnaireItemAnswerOptionValueSerializer : KSerializer<Questionnaire.Item.AnswerOption.Value> {
  internal val surrogateSerializer: KSerializer<QuestionnaireItemAnswerOptionValueSurrogate> by lazy { QuestionnaireItemAnswerOptionValueSurrogate.serializer() }

  /**
   * Reports the serial name "Value" over the surrogate's descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * Failures from the surrogate decode or from toModel are passed through.
   */
  override fun deserialize(decoder: Decoder): Questionnaire.Item.AnswerOption.Value = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Questionnaire.Item.AnswerOption.Value) {
    surrogateSerializer.serialize(encoder, QuestionnaireItemAnswerOptionValueSurrogate.fromModel(value))
  }
}
