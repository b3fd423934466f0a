/*
 * Delegates MolecularSequence.Quality to MolecularSequenceQualitySurrogate's serializer. fromModel
 * maps the value before encoding and toModel maps it after decoding, with no reshaping of the
 * data.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MolecularSequence
import dev.ohs.fhir.model.r4.surrogates.MolecularSequenceQualitySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MolecularSequenceQualitySerializer : KSerializer<MolecularSequence.Quality> {
  internal val surrogateSerializer: KSerializer<MolecularSequenceQualitySurrogate> by lazy {
    MolecularSequenceQualitySurrogate.serializer()
  }

  /**
   * Creates, on first use, a descriptor named Quality that has the same element layout as the
   * surrogate.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Quality", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MolecularSequence.Quality {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MolecularSequence.Quality) {
    val surrogate = MolecularSequenceQualitySurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
