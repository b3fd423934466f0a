/*
 * Serializes MolecularSequence.Quality.Roc through MolecularSequenceQualityRocSurrogate, whose
 * generated serializer does the actual reading and writing. Model and surrogate are swapped with
 * toModel on the way in and fromModel on the way out.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MolecularSequence
import dev.ohs.fhir.model.r4b.surrogates.MolecularSequenceQualityRocSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MolecularSequenceQualityRocSerializer : KSerializer<MolecularSequence.Quality.Roc> {
  /**
   * Built on first access; the same instance then serves every later call.
   */
  internal val surrogateSerializer: KSerializer<MolecularSequenceQualityRocSurrogate> by lazy { MolecularSequenceQualityRocSurrogate.serializer() }

  /**
   * Same elements as the surrogate, named "Roc".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Roc", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MolecularSequence.Quality.Roc = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MolecularSequence.Quality.Roc) {
    surrogateSerializer.serialize(encoder, MolecularSequenceQualityRocSurrogate.fromModel(value))
  }
}
