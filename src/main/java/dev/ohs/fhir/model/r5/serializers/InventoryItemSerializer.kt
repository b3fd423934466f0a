/*
 * Serializes InventoryItem by converting it to its surrogate for writing and back from it after
 * reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.InventoryItem
import dev.ohs.fhir.model.r5.surrogates.InventoryItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InventoryItemSerializer : KSerializer<InventoryItem> {
  /**
   * Built lazily on the first call and kept afterwards.
   */
  internal val surrogateSerializer by lazy { InventoryItemSurrogate.serializer() }

  /**
   * Named "InventoryItem" and otherwise identical to the surrogate descriptor.
   */
  override val descriptor by lazy { SerialDescriptor("InventoryItem", surrogateSerializer.descriptor) }

  /**
   * Surrogate decode first, then toModel.
   */
  override fun deserialize(decoder: Decoder): InventoryItem =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: InventoryItem) {
    surrogateSerializer.serialize(encoder, InventoryItemSurrogate.fromModel(value))
  }
}
