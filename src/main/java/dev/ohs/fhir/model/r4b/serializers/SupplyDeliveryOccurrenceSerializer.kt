/*
 * Converts SupplyDelivery.Occurrence to SupplyDeliveryOccurrenceSurrogate for writing, and back
 * for reading. Every format detail is left to the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.SupplyDelivery
import dev.ohs.fhir.model.r4b.surrogates.SupplyDeliveryOccurrenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SupplyDeliveryOccurrenceSerializer : KSerializer<SupplyDelivery.Occurrence> {
  internal val surrogateSerializer: KSerializer<SupplyDeliveryOccurrenceSurrogate> by lazy { SupplyDeliveryOccurrenceSurrogate.serializer() }

  /**
   * Shares the serial name Occurrence with SupplyRequestOccurrenceSerializer, while its elements
   * come from this surrogate's descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Occurrence", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SupplyDelivery.Occurrence = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SupplyDelivery.Occurrence) {
    surrogateSerializer.serialize(encoder, SupplyDeliveryOccurrenceSurrogate.fromModel(value))
  }
}
