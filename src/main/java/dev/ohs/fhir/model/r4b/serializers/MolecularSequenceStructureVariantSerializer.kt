/*
 * Serializes MolecularSequence.StructureVariant through its surrogate. The object adds no logic
 * beyond two conversions: toModel after decoding and fromModel before encoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MolecularSequence
import dev.ohs.fhir.model.r4b.surrogates.MolecularSequenceStructureVariantSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MolecularSequenceStructureVariantSerializer : KSerializer<MolecularSequence.StructureVariant> {
  /**
   * Deferred until first needed, then reused for each call.
   */
  internal val surrogateSerializer: KSerializer<MolecularSequenceStructureVariantSurrogate> by lazy { MolecularSequenceStructureVariantSurrogate.serializer() }

  /**
   * Reported name is "StructureVariant"; the elements mirror the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("StructureVariant", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MolecularSequence.StructureVariant = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MolecularSequence.StructureVariant) {
    surrogateSerializer.serialize(encoder, MolecularSequenceStructureVariantSurrogate.fromModel(value))
  }
}
