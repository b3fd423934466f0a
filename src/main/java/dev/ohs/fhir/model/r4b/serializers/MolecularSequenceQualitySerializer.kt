/*
 * Maps MolecularSequence.Quality onto MolecularSequenceQualitySurrogate so the surrogate's
 * generated serializer does the format work. Neither direction touches the decoder or encoder
 * except through that serializer.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MolecularSequence
import dev.ohs.fhir.model.r4b.surrogates.MolecularSequenceQualitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MolecularSequenceQualitySerializer : KSerializer<MolecularSequence.Quality> {
  internal val surrogateSerializer: KSerializer<MolecularSequenceQualitySurrogate> by lazy { MolecularSequenceQualitySurrogate.serializer() }

  /**
   * Names the descriptor "Quality" but keeps every element of the surrogate descriptor, so
   * schema-driven formats see the surrogate's fields.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Quality", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MolecularSequence.Quality = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MolecularSequence.Quality) {
    surrogateSerializer.serialize(encoder, MolecularSequenceQualitySurrogate.fromModel(value))
  }
}
