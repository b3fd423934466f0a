/*
 * Delegates InventoryItem.Association encoding and decoding to its surrogate's generated
 * serializer, converting the model at each boundary.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.InventoryItem
import dev.ohs.fhir.model.r5.surrogates.InventoryItemAssociationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InventoryItemAssociationSerializer : KSerializer<InventoryItem.Association> {
  /**
   * Initialized on first access and kept afterwards.
   */
  internal val surrogateSerializer by lazy { InventoryItemAssociationSurrogate.serializer() }

  /**
   * Exposes "Association" as the name over the surrogate's elements.
   */
  override val descriptor by lazy { SerialDescriptor("Association", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): InventoryItem.Association =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * The value becomes a surrogate through fromModel, and that surrogate is what gets written.
   */
  override fun serialize(encoder: Encoder, value: InventoryItem.Association) {
    surrogateSerializer.serialize(encoder, InventoryItemAssociationSurrogate.fromModel(value))
  }
}
