/*
 * Serializes StructureDefinition.Mapping by turning it into StructureDefinitionMappingSurrogate
 * for writing and back with toModel after reading; the surrogate's generated serializer handles
 * the fields.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.StructureDefinition
import dev.ohs.fhir.model.r4.surrogates.StructureDefinitionMappingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureDefinitionMappingSerializer : KSerializer<StructureDefinition.Mapping> {
  /**
   * Lazily created and shared.
   */
  internal val surrogateSerializer: KSerializer<StructureDefinitionMappingSurrogate> by lazy {
    StructureDefinitionMappingSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Same element layout as the surrogate, under the serial name Mapping.
    SerialDescriptor("Mapping", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): StructureDefinition.Mapping {
    // Errors in the surrogate decode propagate before toModel runs.
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: StructureDefinition.Mapping) {
    val surrogate = StructureDefinitionMappingSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
