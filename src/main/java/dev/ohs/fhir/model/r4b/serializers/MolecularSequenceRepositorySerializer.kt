/*
 * Bridges MolecularSequence.Repository and its surrogate for kotlinx.serialization. The model is
 * never encoded directly, only the MolecularSequenceRepositorySurrogate built from it.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MolecularSequence
import dev.ohs.fhir.model.r4b.surrogates.MolecularSequenceRepositorySurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MolecularSequenceRepositorySerializer : KSerializer<MolecularSequence.Repository> {
  internal val surrogateSerializer: KSerializer<MolecularSequenceRepositorySurrogate> by lazy { MolecularSequenceRepositorySurrogate.serializer() }

  /**
   * Exposed as "Repository", while the element list comes from the surrogate descriptor.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Repository", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MolecularSequence.Repository = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MolecularSequence.Repository) {
    // fromModel is evaluated as the argument before serialize is called, so a failure there
    // happens before anything is written.
    surrogateSerializer.serialize(encoder, MolecularSequenceRepositorySurrogate.fromModel(value))
  }
}
