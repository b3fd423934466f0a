/*
 * Converts EnrollmentResponse to and from any kotlinx format through EnrollmentResponseSurrogate.
 * Encoding runs fromModel and then the surrogate serializer, and decoding runs the surrogate
 * serializer and then toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.EnrollmentResponse
import dev.ohs.fhir.model.r5.surrogates.EnrollmentResponseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EnrollmentResponseSerializer : KSerializer<EnrollmentResponse> {
  /**
   * Lazy, so the generated surrogate serializer is looked up once and then reused by every call.
   */
  internal val surrogateSerializer by lazy { EnrollmentResponseSurrogate.serializer() }

  override val descriptor by lazy {
    SerialDescriptor("EnrollmentResponse", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): EnrollmentResponse {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: EnrollmentResponse) {
    // fromModel runs before encoding starts, so an exception from it is thrown before anything is
    // written to the encoder.
    return surrogateSerializer.serialize(encoder, EnrollmentResponseSurrogate.fromModel(value))
  }
}
