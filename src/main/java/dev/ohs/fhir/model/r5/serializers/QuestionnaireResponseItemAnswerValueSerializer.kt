/*
 * Converts QuestionnaireResponse.Item.Answer.Value by mapping it to and from
 * QuestionnaireResponseItemAnswerValueSurrogate, and delegates all encoding and decoding, in any
 * format, to that surrogate's serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.QuestionnaireResponse
import dev.ohs.fhir.model.r5.surrogates.QuestionnaireResponseItemAnswerValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object QuestionnaireResponseItemAnswerValueSerializer : KSerializer<QuestionnaireResponse.Item.Answer.Value> {
  internal val surrogateSerializer by lazy { QuestionnaireResponseItemAnswerValueSurrogate.serializer() }

  /**
   * Shares the serial name Value with the two Questionnaire value serializers, so the name alone
   * does not tell them apart.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): QuestionnaireResponse.Item.Answer.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: QuestionnaireResponse.Item.Answer.Value) {
    surrogateSerializer.serialize(encoder, QuestionnaireResponseItemAnswerValueSurrogate.fromModel(value))
  }
}
