/*
 * Delegating serializer for StructureDefinition.Mapping. Both directions pass through the
 * surrogate type, so field names and shapes on the wire come from that surrogate, not from the
 * model class.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.StructureDefinition
import dev.ohs.fhir.model.r4b.surrogates.StructureDefinitionMappingSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureDefinitionMappingSerializer : KSerializer<StructureDefinition.Mapping> {
  internal val surrogateSerializer: KSerializer<StructureDefinitionMappingSurrogate> by lazy { StructureDefinitionMappingSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Mapping", surrogateSerializer.descriptor) }

  /**
   * toModel runs only after the surrogate has been fully decoded from the input.
   */
  override fun deserialize(decoder: Decoder): StructureDefinition.Mapping = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: StructureDefinition.Mapping) {
    surrogateSerializer.serialize(encoder, StructureDefinitionMappingSurrogate.fromModel(value))
  }
}
