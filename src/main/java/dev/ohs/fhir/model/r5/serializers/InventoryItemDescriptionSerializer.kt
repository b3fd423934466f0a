/*
 * Maps InventoryItem.Description onto its surrogate for serialization and back for
 * deserialization.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.InventoryItem
import dev.ohs.fhir.model.r5.surrogates.InventoryItemDescriptionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InventoryItemDescriptionSerializer : KSerializer<InventoryItem.Description> {
  /**
   * Lazy, so it is created only when first needed and then kept.
   */
  internal val surrogateSerializer by lazy { InventoryItemDescriptionSurrogate.serializer() }

  /**
   * Renames the surrogate descriptor to "Description" and keeps its structure.
   */
  override val descriptor by lazy { SerialDescriptor("Description", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): InventoryItem.Description =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel produces the surrogate that is then encoded.
   */
  override fun serialize(encoder: Encoder, value: InventoryItem.Description) {
    surrogateSerializer.serialize(encoder, InventoryItemDescriptionSurrogate.fromModel(value))
  }
}
