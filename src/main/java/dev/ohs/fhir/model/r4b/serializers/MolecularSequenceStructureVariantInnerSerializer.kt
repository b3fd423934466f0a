/*
 * Serializes MolecularSequence.StructureVariant.Inner by converting it to
 * MolecularSequenceStructureVariantInnerSurrogate and letting that type's generated serializer
 * write it. Decoding runs the same path backwards, ending in toModel.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MolecularSequence
import dev.ohs.fhir.model.r4b.surrogates.MolecularSequenceStructureVariantInnerSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MolecularSequenceStructureVariantInnerSerializer : KSerializer<MolecularSequence.StructureVariant.Inner> {
  /**
   * Created once, on first use, through the lazy delegate.
   */
  internal val surrogateSerializer: KSerializer<MolecularSequenceStructureVariantInnerSurrogate> by lazy { MolecularSequenceStructureVariantInnerSurrogate.serializer() }

  /**
   * The short name "Inner" replaces the surrogate's serial name, while its elements and kind are
   * kept.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Inner", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MolecularSequence.StructureVariant.Inner = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MolecularSequence.StructureVariant.Inner) {
    surrogateSerializer.serialize(encoder, MolecularSequenceStructureVariantInnerSurrogate.fromModel(value))
  }
}
