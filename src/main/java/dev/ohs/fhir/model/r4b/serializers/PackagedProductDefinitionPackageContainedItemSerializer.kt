/*
 * Converts PackagedProductDefinition.Package.ContainedItem to and from
 * PackagedProductDefinitionPackageContainedItemSurrogate, with all encoding and decoding done by
 * that surrogate's serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.PackagedProductDefinition
import dev.ohs.fhir.model.r4b.surrogates.PackagedProductDefinitionPackageContainedItemSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PackagedProductDefinitionPackageContainedItemSerializer : KSerializer<PackagedProductDefinition.Package.ContainedItem> {
  internal val surrogateSerializer: KSerializer<PackagedProductDefinitionPackageContainedItemSurrogate> by lazy { PackagedProductDefinitionPackageContainedItemSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ContainedItem", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): PackagedProductDefinition.Package.ContainedItem = surrogateSerializer.deserialize(decoder).toModel()

  /**
   * fromModel runs fully before the encoder is used. The surrogate serializer then writes the
   * result, so the encoded shape is the surrogate's shape.
   */
  override fun serialize(encoder: Encoder, value: PackagedProductDefinition.Package.ContainedItem) {
    surrogateSerializer.serialize(encoder, PackagedProductDefinitionPackageContainedItemSurrogate.fromModel(value))
  }
}
