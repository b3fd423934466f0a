/*
 * Converts Questionnaire.Item.AnswerOption.Value by mapping it to and from
 * QuestionnaireItemAnswerOptionValueSurrogate, and delegates encoding and decoding to that
 * surrogate's serializer. It needs no JSON-specific steps.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.Questionnaire
import dev.ohs.fhir.model.r5.surrogates.QuestionnaireItemAnswerOptionValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object QuestionnaireItemAnswerOptionValueSerializer : KSerializer<Questionnaire.Item.AnswerOption.Value> {
  internal val surrogateSerializer by lazy { QuestionnaireItemAnswerOptionValueSurrogate.serializer() }

  /**
   * The serial name Value is also used by QuestionnaireItemInitialValueSerializer and
   * QuestionnaireResponseItemAnswerValueSerializer, so it is not unique across these serializers.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): Questionnaire.Item.AnswerOption.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: Questionnaire.Item.AnswerOption.Value) {
    surrogateSerializer.serialize(encoder, QuestionnaireItemAnswerOptionValueSurrogate.fromModel(value))
  }
}
