/*
 * Encodes SubstanceDefinition.Structure by converting it with
 * SubstanceDefinitionStructureSurrogate.fromModel and delegating to the surrogate's serializer.
 * Decoding runs the same path in reverse through toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.SubstanceDefinition
import dev.ohs.fhir.model.r4b.surrogates.SubstanceDefinitionStructureSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceDefinitionStructureSerializer : KSerializer<SubstanceDefinition.Structure> {
  internal val surrogateSerializer: KSerializer<SubstanceDefinitionStructureSurrogate> by lazy { SubstanceDefinitionStructureSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Structure", surrogateSerializer.descriptor) }

  /**
   * Any failure in the surrogate decode or in toModel reaches the caller unchanged, because
   * nothing is caught here.
   */
  override fun deserialize(decoder: Decoder): SubstanceDefinition.Structure = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubstanceDefinition.Structure) {
    surrogateSerializer.serialize(encoder, SubstanceDefinitionStructureSurrogate.fromModel(value))
  }
}
