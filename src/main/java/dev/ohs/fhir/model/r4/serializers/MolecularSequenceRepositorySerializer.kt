/*
 * Converts MolecularSequence.Repository through MolecularSequenceRepositorySurrogate. The
 * surrogate's serializer reads and writes the data, and fromModel and toModel map between the
 * surrogate and the model in either direction.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MolecularSequence
import dev.ohs.fhir.model.r4.surrogates.MolecularSequenceRepositorySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MolecularSequenceRepositorySerializer : KSerializer<MolecularSequence.Repository> {
  internal val surrogateSerializer: KSerializer<MolecularSequenceRepositorySurrogate> by lazy {
    MolecularSequenceRepositorySurrogate.serializer()
  }

  /**
   * Lazily names the surrogate's layout Repository, so format code sees the surrogate's fields.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Repository", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MolecularSequence.Repository {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MolecularSequence.Repository) {
    val surrogate = MolecularSequenceRepositorySurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
