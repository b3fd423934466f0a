/*
 * Converts MolecularSequence.StructureVariant by delegating to
 * MolecularSequenceStructureVariantSurrogate's serializer. fromModel and toModel map between the
 * model and the surrogate, and nothing here depends on JSON, so any format supported by that
 * serializer works.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MolecularSequence
import dev.ohs.fhir.model.r4.surrogates.MolecularSequenceStructureVariantSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MolecularSequenceStructureVariantSerializer : KSerializer<MolecularSequence.StructureVariant> {
  internal val surrogateSerializer: KSerializer<MolecularSequenceStructureVariantSurrogate> by lazy {
    MolecularSequenceStructureVariantSurrogate.serializer()
  }

  /**
   * Lazily wraps the surrogate descriptor under the serial name StructureVariant, so format code
   * sees the surrogate's fields.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("StructureVariant", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MolecularSequence.StructureVariant {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MolecularSequence.StructureVariant) {
    val surrogate = MolecularSequenceStructureVariantSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
