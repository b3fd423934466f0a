/*
 * Serializes EnrollmentRequest by delegating to the generated serializer of
 * EnrollmentRequestSurrogate, converting with fromModel before encoding and with toModel after
 * decoding, so the surrogate's field layout is what the format sees.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.EnrollmentRequest
import dev.ohs.fhir.model.r4.surrogates.EnrollmentRequestSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(
  kotlinx.serialization.ExperimentalSerializationApi::class,
  kotlinx.serialization.InternalSerializationApi::class,
)
object EnrollmentRequestSerializer : KSerializer<EnrollmentRequest> {
  internal val surrogateSerializer by lazy { EnrollmentRequestSurrogate.serializer() }

  /**
   * Reuses the surrogate's element structure under the serial name EnrollmentRequest, and reads
   * surrogateSerializer only when first asked.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("EnrollmentRequest", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): EnrollmentRequest {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: EnrollmentRequest) {
    surrogateSerializer.serialize(encoder, EnrollmentRequestSurrogate.fromModel(value))
  }
}
