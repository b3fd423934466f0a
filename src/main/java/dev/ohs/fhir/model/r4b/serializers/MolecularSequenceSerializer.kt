/*
 * Top-level serializer for MolecularSequence. Decoding yields a MolecularSequenceSurrogate that
 * toModel turns into the model, and encoding runs the opposite conversion before handing off to
 * the surrogate serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MolecularSequence
import dev.ohs.fhir.model.r4b.surrogates.MolecularSequenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MolecularSequenceSerializer : KSerializer<MolecularSequence> {
  internal val surrogateSerializer: KSerializer<MolecularSequenceSurrogate> by lazy { MolecularSequenceSurrogate.serializer() }

  /**
   * Keeps the surrogate's element layout but reports the name "MolecularSequence".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("MolecularSequence", surrogateSerializer.descriptor) }

  /**
   * Works with whatever decoder it is given; there is no JSON-specific handling here.
   */
  override fun deserialize(decoder: Decoder): MolecularSequence = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MolecularSequence) {
    surrogateSerializer.serialize(encoder, MolecularSequenceSurrogate.fromModel(value))
  }
}
