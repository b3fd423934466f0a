/*
 * Serializes SupplyDelivery.SuppliedItem.Item through SupplyDeliverySuppliedItemItemSurrogate,
 * using fromModel on the way out and toModel on the way in. No JSON-specific handling happens
 * here.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.SupplyDelivery
import dev.ohs.fhir.model.r4b.surrogates.SupplyDeliverySuppliedItemItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SupplyDeliverySuppliedItemItemSerializer : KSerializer<SupplyDelivery.SuppliedItem.Item> {
  internal val surrogateSerializer: KSerializer<SupplyDeliverySuppliedItemItemSurrogate> by lazy { SupplyDeliverySuppliedItemItemSurrogate.serializer() }

  /**
   * The serial name is Item, which SupplyRequestItemSerializer also uses. The element layout is
   * the surrogate's.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Item", surrogateSerializer.descriptor) }

  /**
   * Decoding is left entirely to the surrogate serializer, and toModel then builds the model.
   */
  override fun deserialize(decoder: Decoder): SupplyDelivery.SuppliedItem.Item = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SupplyDelivery.SuppliedItem.Item) {
    surrogateSerializer.serialize(encoder, SupplyDeliverySuppliedItemItemSurrogate.fromModel(value))
  }
}
