/*
 * Converts SupplyDelivery.SuppliedItem.Item to and from its surrogate with fromModel and toModel.
 * The generated surrogate serializer does the encoding and decoding in any format.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.SupplyDelivery
import dev.ohs.fhir.model.r5.surrogates.SupplyDeliverySuppliedItemItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SupplyDeliverySuppliedItemItemSerializer : KSerializer<SupplyDelivery.SuppliedItem.Item> {
  internal val surrogateSerializer by lazy { SupplyDeliverySuppliedItemItemSurrogate.serializer() }

  /**
   * Surrogate descriptor renamed to "Item" and resolved lazily.
   */
  override val descriptor by lazy { SerialDescriptor("Item", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SupplyDelivery.SuppliedItem.Item =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * No JSON cast or reshaping is done; the surrogate is written as it is.
   */
  override fun serialize(encoder: Encoder, value: SupplyDelivery.SuppliedItem.Item) {
    surrogateSerializer.serialize(encoder, SupplyDeliverySuppliedItemItemSurrogate.fromModel(value))
  }
}
