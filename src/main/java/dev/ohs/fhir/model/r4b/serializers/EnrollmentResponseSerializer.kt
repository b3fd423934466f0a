/*
 * Converts EnrollmentResponse to EnrollmentResponseSurrogate for encoding and back for decoding,
 * with no format-specific steps.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.EnrollmentResponse
import dev.ohs.fhir.model.r4b.surrogates.EnrollmentResponseSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EnrollmentResponseSerializer : KSerializer<EnrollmentResponse> {
  internal val surrogateSerializer: KSerializer<EnrollmentResponseSurrogate> by lazy { EnrollmentResponseSurrogate.serializer() }

  /**
   * The surrogate descriptor renamed "EnrollmentResponse", computed on first access along with the
   * surrogate serializer.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("EnrollmentResponse", surrogateSerializer.descriptor) }

  /**
   * toModel runs only on a fully decoded surrogate.
   */
  override fun deserialize(decoder: Decoder): EnrollmentResponse = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: EnrollmentResponse) {
    surrogateSerializer.serialize(encoder, EnrollmentResponseSurrogate.fromModel(value))
  }
}
