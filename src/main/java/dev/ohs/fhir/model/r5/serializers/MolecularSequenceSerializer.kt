/*
 * Serializes the MolecularSequence resource through MolecularSequenceSurrogate. The input goes to
 * the surrogate serializer as is, with no resourceType removal and no key rewriting.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MolecularSequence
import dev.ohs.fhir.model.r5.surrogates.MolecularSequenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MolecularSequenceSerializer : KSerializer<MolecularSequence> {
  internal val surrogateSerializer by lazy { MolecularSequenceSurrogate.serializer() }

  /**
   * Created on first use, with the serial name "MolecularSequence" over the surrogate's layout.
   */
  override val descriptor by lazy { SerialDescriptor("MolecularSequence", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MolecularSequence =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MolecularSequence) {
    surrogateSerializer.serialize(encoder, MolecularSequenceSurrogate.fromModel(value))
  }
}
