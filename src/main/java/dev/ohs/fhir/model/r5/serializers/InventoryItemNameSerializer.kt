/*
 * Encodes and decodes InventoryItem.Name via its surrogate, which carries the serializable
 * structure.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.InventoryItem
import dev.ohs.fhir.model.r5.surrogates.InventoryItemNameSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object InventoryItemNameSerializer : KSerializer<InventoryItem.Name> {
  /**
   * Created once, on first use, for both directions.
   */
  internal val surrogateSerializer by lazy { InventoryItemNameSurrogate.serializer() }

  /**
   * Reports "Name" while mirroring the surrogate's elements.
   */
  override val descriptor by lazy { SerialDescriptor("Name", surrogateSerializer.descriptor) }

  /**
   * toModel runs after the whole surrogate has been read.
   */
  override fun deserialize(decoder: Decoder): InventoryItem.Name =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: InventoryItem.Name) {
    surrogateSerializer.serialize(encoder, InventoryItemNameSurrogate.fromModel(value))
  }
}
