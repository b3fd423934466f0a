/*
 * Serializes SupplyDelivery.SuppliedItem.Item through its surrogate, using fromModel to encode and
 * toModel after decoding. All format work is done by the surrogate's generated serializer.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SupplyDelivery
import dev.ohs.fhir.model.r4.surrogates.SupplyDeliverySuppliedItemItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SupplyDeliverySuppliedItemItemSerializer : KSerializer<SupplyDelivery.SuppliedItem.Item> {
  internal val surrogateSerializer: KSerializer<SupplyDeliverySuppliedItemItemSurrogate> by lazy {
    SupplyDeliverySuppliedItemItemSurrogate.serializer()
  }

  /**
   * Serial name "Item" over the surrogate's elements, computed once on first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Item", surrogateSerializer.descriptor)
  }

  /**
   * Any exception from the surrogate serializer or toModel reaches the caller unchanged.
   */
  override fun deserialize(decoder: Decoder): SupplyDelivery.SuppliedItem.Item {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: SupplyDelivery.SuppliedItem.Item) {
    val surrogate = SupplyDeliverySuppliedItemItemSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
