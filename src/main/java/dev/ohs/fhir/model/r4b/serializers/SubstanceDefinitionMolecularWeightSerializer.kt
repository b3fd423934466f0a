/*
 * Maps SubstanceDefinition.MolecularWeight to SubstanceDefinitionMolecularWeightSurrogate and
 * back. The surrogate's serializer reads and writes it in whatever format the caller uses.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.SubstanceDefinition
import dev.ohs.fhir.model.r4b.surrogates.SubstanceDefinitionMolecularWeightSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceDefinitionMolecularWeightSerializer : KSerializer<SubstanceDefinition.MolecularWeight> {
  internal val surrogateSerializer: KSerializer<SubstanceDefinitionMolecularWeightSurrogate> by lazy { SubstanceDefinitionMolecularWeightSurrogate.serializer() }

  /**
   * Wrapping the surrogate's descriptor under "MolecularWeight" keeps the element layout identical
   * to what serialize writes.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("MolecularWeight", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): SubstanceDefinition.MolecularWeight = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: SubstanceDefinition.MolecularWeight) {
    // fromModel is evaluated before any writing begins.
    surrogateSerializer.serialize(encoder, SubstanceDefinitionMolecularWeightSurrogate.fromModel(value))
  }
}
