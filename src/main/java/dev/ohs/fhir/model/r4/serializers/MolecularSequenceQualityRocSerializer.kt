/*
 * Converts MolecularSequence.Quality.Roc through MolecularSequenceQualityRocSurrogate. The
 * surrogate's serializer does all reading and writing, and this object only maps between the model
 * and the surrogate, so it works with any format that serializer supports.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MolecularSequence
import dev.ohs.fhir.model.r4.surrogates.MolecularSequenceQualityRocSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MolecularSequenceQualityRocSerializer : KSerializer<MolecularSequence.Quality.Roc> {
  internal val surrogateSerializer: KSerializer<MolecularSequenceQualityRocSurrogate> by lazy {
    MolecularSequenceQualityRocSurrogate.serializer()
  }

  /**
   * Lazily wraps the surrogate descriptor under the serial name Roc, so schema-aware formats see
   * the surrogate's fields.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Roc", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MolecularSequence.Quality.Roc {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MolecularSequence.Quality.Roc) {
    val surrogate = MolecularSequenceQualityRocSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
