/*
 * Converts EnrollmentRequest to and from any kotlinx format through EnrollmentRequestSurrogate.
 * The field layout on the wire is whatever the surrogate's generated serializer defines. This
 * object only maps between the model and the surrogate on each side of that serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.EnrollmentRequest
import dev.ohs.fhir.model.r5.surrogates.EnrollmentRequestSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EnrollmentRequestSerializer : KSerializer<EnrollmentRequest> {
  internal val surrogateSerializer by lazy { EnrollmentRequestSurrogate.serializer() }

  /**
   * Copies the surrogate's element layout but reports the name EnrollmentRequest. Because it is
   * lazy, surrogateSerializer is read only when the descriptor is first used.
   */
  override val descriptor by lazy {
    SerialDescriptor("EnrollmentRequest", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): EnrollmentRequest {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: EnrollmentRequest) {
    return surrogateSerializer.serialize(encoder, EnrollmentRequestSurrogate.fromModel(value))
  }
}
