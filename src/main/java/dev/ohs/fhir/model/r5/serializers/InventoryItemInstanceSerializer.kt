/*
 * Serializes InventoryItem.Instance through its surrogate's generated serializer, using fromModel
 * and toModel at the edges.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.InventoryItem
import dev.ohs.fhir.model.r5.surrogates.InventoryItemInstanceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InventoryItemInstanceSerializer : KSerializer<InventoryItem.Instance> {
  /**
   * Obtained on first access and shared afterwards.
   */
  internal val surrogateSerializer by lazy { InventoryItemInstanceSurrogate.serializer() }

  /**
   * The descriptor is named "Instance" and keeps the surrogate's layout.
   */
  override val descriptor by lazy { SerialDescriptor("Instance", surrogateSerializer.descriptor) }

  /**
   * Decodes the surrogate, then converts it with toModel.
   */
  override fun deserialize(decoder: Decoder): InventoryItem.Instance =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: InventoryItem.Instance) {
    surrogateSerializer.serialize(encoder, InventoryItemInstanceSurrogate.fromModel(value))
  }
}
