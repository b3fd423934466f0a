/*
 * Serializes MolecularSequence.StructureVariant.Outer through
 * MolecularSequenceStructureVariantOuterSurrogate. Writing maps the value with fromModel, and
 * reading maps the decoded surrogate back with toModel. The surrogate's serializer does all of the
 * format work.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MolecularSequence
import dev.ohs.fhir.model.r4.surrogates.MolecularSequenceStructureVariantOuterSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MolecularSequenceStructureVariantOuterSerializer : KSerializer<MolecularSequence.StructureVariant.Outer> {
  internal val surrogateSerializer: KSerializer<MolecularSequenceStructureVariantOuterSurrogate> by lazy {
    MolecularSequenceStructureVariantOuterSurrogate.serializer()
  }

  /**
   * The descriptor is named Outer and carries the surrogate's elements. It is built on first use
   * together with the surrogate serializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Outer", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MolecularSequence.StructureVariant.Outer {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MolecularSequence.StructureVariant.Outer) {
    val surrogate = MolecularSequenceStructureVariantOuterSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
