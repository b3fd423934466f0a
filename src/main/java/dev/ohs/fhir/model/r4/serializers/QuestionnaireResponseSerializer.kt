/*
 * Handles the QuestionnaireResponse resource by mapping it to QuestionnaireResponseSurrogate and
 * back; encoding and decoding are left entirely to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.QuestionnaireResponse
import dev.ohs.fhir.model.r4.surrogates.QuestionnaireResponseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object QuestionnaireResponseSerializer : KSerializer<QuestionnaireResponse> {
  internal val surrogateSerializer: KSerializer<QuestionnaireResponseSurrogate> by lazy {
    QuestionnaireResponseSurrogate.serializer()
  }

  /**
   * Keeps the surrogate's element layout but reports the serial name "QuestionnaireResponse".
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("QuestionnaireResponse", surrogateSerializer.descriptor)
  }

  /**
   * Unlike the JSON-transforming serializers, this one removes no resourceType key, so whether
   * such a key is accepted depends on the surrogate serializer.
   */
  override fun deserialize(decoder: Decoder): QuestionnaireResponse {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: QuestionnaireResponse) {
    val surrogate = QuestionnaireResponseSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
