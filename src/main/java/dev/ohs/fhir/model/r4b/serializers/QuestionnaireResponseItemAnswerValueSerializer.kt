/*
 * Converts QuestionnaireResponse.Item.Answer.Value to and from any serial format by way of
 * QuestionnaireResponseItemAnswerValueSurrogate. Encoding maps the model with fromModel and passes
 * the result to the surrogate's generated serializer. Decoding reads a surrogate and calls toModel
 * on it.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.QuestionnaireResponse
import dev.ohs.fhir.model.r4b.surrogates.QuestionnaireResponseItemAnswerValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object QuestionnaireResponseItemAnswerValueSerializer : KSerializer<QuestionnaireResponse.Item.Answer.Value> {
  /**
   * Created on first access rather than when the object loads. The descriptor and both directions
   * of conversion share this one instance.
   */
  internal val surrogateSerializer: KSerializer<QuestionnaireResponseItemAnswerValueSurrogate> by lazy { QuestionnaireResponseItemAnswerValueSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): QuestionnaireResponse.Item.Answer.Value = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: QuestionnaireResponse.Item.Answer.Value) {
    surrogateSerializer.serialize(encoder, QuestionnaireResponseItemAnswerValueSurrogate.fromModel(value))
  }
}
