/*
 * Serializes HealthcareService.NotAvailable through HealthcareServiceNotAvailableSurrogate.
 * Reading lets the surrogate serializer decode and then maps with toModel(), and writing maps with
 * fromModel() before the surrogate serializer encodes. Both surrogateSerializer and descriptor are
 * lazy, so neither is created until first use.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.HealthcareService
import dev.ohs.fhir.model.r4.surrogates.HealthcareServiceNotAvailableSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object HealthcareServiceNotAvailableSerializer : KSerializer<HealthcareService.NotAvailable> {
  internal val surrogateSerializer by lazy { HealthcareServiceNotAvailableSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy {
    // The descriptor keeps the surrogate's elements but reports the serial name "NotAvailable".
    SerialDescriptor("NotAvailable", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): HealthcareService.NotAvailable {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: HealthcareService.NotAvailable) {
    surrogateSerializer.serialize(encoder, HealthcareServiceNotAvailableSurrogate.fromModel(value))
  }
}
