/*
 * Serializes a whole StructureDefinition by way of StructureDefinitionSurrogate, leaving every
 * format decision to the surrogate's serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.StructureDefinition
import dev.ohs.fhir.model.r4b.surrogates.StructureDefinitionSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureDefinitionSerializer : KSerializer<StructureDefinition> {
  /**
   * Obtained lazily, so the surrogate serializer, and through it the descriptor, are built once on
   * first use and not when this object is loaded.
   */
  internal val surrogateSerializer: KSerializer<StructureDefinitionSurrogate> by lazy { StructureDefinitionSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("StructureDefinition", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): StructureDefinition = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: StructureDefinition) {
    surrogateSerializer.serialize(encoder, StructureDefinitionSurrogate.fromModel(value))
  }
}
