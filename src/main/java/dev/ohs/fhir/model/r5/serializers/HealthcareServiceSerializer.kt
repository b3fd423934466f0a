/*
 * Serializes HealthcareService through HealthcareServiceSurrogate by plain delegation, with
 * toModel on read and fromModel on write and no format restriction.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.HealthcareService
import dev.ohs.fhir.model.r5.surrogates.HealthcareServiceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object HealthcareServiceSerializer : KSerializer<HealthcareService> {
  /**
   * This is created lazily on first use and then shared by descriptor and both conversion methods.
   */
  internal val surrogateSerializer by lazy { HealthcareServiceSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("HealthcareService", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): HealthcareService =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Only the surrogate built by fromModel reaches the encoder.
   */
  override fun serialize(encoder: Encoder, value: HealthcareService) {
    surrogateSerializer.serialize(encoder, HealthcareServiceSurrogate.fromModel(value))
  }
}
