/*
 * Converts EnrollmentRequest to EnrollmentRequestSurrogate for encoding and back for decoding; the
 * chosen format is left to the surrogate serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.EnrollmentRequest
import dev.ohs.fhir.model.r4b.surrogates.EnrollmentRequestSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EnrollmentRequestSerializer : KSerializer<EnrollmentRequest> {
  internal val surrogateSerializer: KSerializer<EnrollmentRequestSurrogate> by lazy { EnrollmentRequestSurrogate.serializer() }

  /**
   * Reports the surrogate's structure under the name "EnrollmentRequest"; reading it first creates
   * the lazy surrogate serializer.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("EnrollmentRequest", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): EnrollmentRequest = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: EnrollmentRequest) {
    // fromModel runs before anything reaches the encoder.
    surrogateSerializer.serialize(encoder, EnrollmentRequestSurrogate.fromModel(value))
  }
}
