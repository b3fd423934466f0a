/*
 * Serializes PackagedProductDefinition.Packaging.ContainedItem through its surrogate. fromModel
 * builds the surrogate for writing, and toModel rebuilds the model after reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.PackagedProductDefinition
import dev.ohs.fhir.model.r5.surrogates.PackagedProductDefinitionPackagingContainedItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PackagedProductDefinitionPackagingContainedItemSerializer : KSerializer<PackagedProductDefinition.Packaging.ContainedItem> {
  internal val surrogateSerializer by lazy { PackagedProductDefinitionPackagingContainedItemSurrogate.serializer() }

  /**
   * The serial name is just ContainedItem, not the full nested path of the model type.
   */
  override val descriptor by lazy { SerialDescriptor("ContainedItem", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): PackagedProductDefinition.Packaging.ContainedItem =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * The surrogate is built before the encoder is touched, so a failure in fromModel writes
   * nothing.
   */
  override fun serialize(encoder: Encoder, value: PackagedProductDefinition.Packaging.ContainedItem) {
    surrogateSerializer.serialize(encoder, PackagedProductDefinitionPackagingContainedItemSurrogate.fromModel(value))
  }
}
