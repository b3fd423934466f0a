/*
 * Handles MolecularSequence.StructureVariant.Outer for any kotlinx.serialization format by routing
 * it through MolecularSequenceStructureVariantOuterSurrogate. It uses fromModel when writing and
 * toModel when reading.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MolecularSequence
import dev.ohs.fhir.model.r4b.surrogates.MolecularSequenceStructureVariantOuterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MolecularSequenceStructureVariantOuterSerializer : KSerializer<MolecularSequence.StructureVariant.Outer> {
  internal val surrogateSerializer: KSerializer<MolecularSequenceStructureVariantOuterSurrogate> by lazy { MolecularSequenceStructureVariantOuterSurrogate.serializer() }

  /**
   * Descriptor named "Outer", with the element structure taken from the surrogate descriptor at
   * first access rather than restated here.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Outer", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MolecularSequence.StructureVariant.Outer = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MolecularSequence.StructureVariant.Outer) {
    // The encoder receives only the surrogate; nothing of the model is written directly.
    surrogateSerializer.serialize(encoder, MolecularSequenceStructureVariantOuterSurrogate.fromModel(value))
  }
}
