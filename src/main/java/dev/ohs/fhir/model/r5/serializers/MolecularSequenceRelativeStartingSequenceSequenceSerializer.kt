/*
 * Converts MolecularSequence.Relative.StartingSequence.Sequence through its surrogate. No keys are
 * rewritten here; in this document the sequence key is listed only in
 * MolecularSequenceRelativeStartingSequenceSerializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MolecularSequence
import dev.ohs.fhir.model.r5.surrogates.MolecularSequenceRelativeStartingSequenceSequenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MolecularSequenceRelativeStartingSequenceSequenceSerializer : KSerializer<MolecularSequence.Relative.StartingSequence.Sequence> {
  internal val surrogateSerializer by lazy { MolecularSequenceRelativeStartingSequenceSequenceSurrogate.serializer() }

  /**
   * The serial name is "Sequence", taken from the innermost nested type alone.
   */
  override val descriptor by lazy { SerialDescriptor("Sequence", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MolecularSequence.Relative.StartingSequence.Sequence =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MolecularSequence.Relative.StartingSequence.Sequence) {
    surrogateSerializer.serialize(encoder, MolecularSequenceRelativeStartingSequenceSequenceSurrogate.fromModel(value))
  }
}
