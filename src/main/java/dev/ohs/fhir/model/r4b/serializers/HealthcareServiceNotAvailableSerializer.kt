/*
 * Serializes HealthcareService.NotAvailable through HealthcareServiceNotAvailableSurrogate,
 * delegating all reading and writing to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.HealthcareService
import dev.ohs.fhir.model.r4b.surrogates.HealthcareServiceNotAvailableSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object HealthcareServiceNotAvailableSerializer : KSerializer<HealthcareService.NotAvailable> {
  internal val surrogateSerializer: KSerializer<HealthcareServiceNotAvailableSurrogate> by lazy { HealthcareServiceNotAvailableSurrogate.serializer() }

  /**
   * Lazy because it reads surrogateSerializer; only the serial name changes, to "NotAvailable".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("NotAvailable", surrogateSerializer.descriptor) }

  /**
   * toModel runs after the surrogate has been decoded in full.
   */
  override fun deserialize(decoder: Decoder): HealthcareService.NotAvailable = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs before the encoder receives anything.
   */
  override fun serialize(encoder: Encoder, value: HealthcareService.NotAvailable) {
    surrogateSerializer.serialize(encoder, HealthcareServiceNotAvailableSurrogate.fromModel(value))
  }
}
