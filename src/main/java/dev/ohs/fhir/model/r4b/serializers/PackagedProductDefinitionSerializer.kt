/*
 * Serializes PackagedProductDefinition through PackagedProductDefinitionSurrogate, converting with
 * fromModel and toModel around the surrogate's own serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.PackagedProductDefinition
import dev.ohs.fhir.model.r4b.surrogates.PackagedProductDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object PackagedProductDefinitionSerializer : KSerializer<PackagedProductDefinition> {
  internal val surrogateSerializer: KSerializer<PackagedProductDefinitionSurrogate> by lazy { PackagedProductDefinitionSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("PackagedProductDefinition", surrogateSerializer.descriptor) }

  /**
   * Decoding finishes in the surrogate serializer before toModel, so errors in the input surface
   * before any model mapping.
   */
  override fun deserialize(decoder: Decoder): PackagedProductDefinition = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: PackagedProductDefinition) {
    surrogateSerializer.serialize(encoder, PackagedProductDefinitionSurrogate.fromModel(value))
  }
}
