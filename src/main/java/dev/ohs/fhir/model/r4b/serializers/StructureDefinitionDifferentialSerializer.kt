/*
 * Bridges StructureDefinition.Differential and its surrogate. serialize builds the surrogate with
 * fromModel and writes it, and deserialize reads one and returns toModel of it.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.StructureDefinition
import dev.ohs.fhir.model.r4b.surrogates.StructureDefinitionDifferentialSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StructureDefinitionDifferentialSerializer : KSerializer<StructureDefinition.Differential> {
  internal val surrogateSerializer: KSerializer<StructureDefinitionDifferentialSurrogate> by lazy { StructureDefinitionDifferentialSurrogate.serializer() }

  /**
   * Wraps the surrogate's descriptor under the name "Differential", so schema-driven code sees the
   * surrogate's fields under this name.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Differential", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): StructureDefinition.Differential = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: StructureDefinition.Differential) {
    surrogateSerializer.serialize(encoder, StructureDefinitionDifferentialSurrogate.fromModel(value))
  }
}
