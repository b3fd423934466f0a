/*
 * Delegates MolecularSequence to MolecularSequenceSurrogate's serializer with no JSON reshaping.
 * Values pass through fromModel when written and through toModel when read.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MolecularSequence
import dev.ohs.fhir.model.r4.surrogates.MolecularSequenceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MolecularSequenceSerializer : KSerializer<MolecularSequence> {
  internal val surrogateSerializer: KSerializer<MolecularSequenceSurrogate> by lazy {
    MolecularSequenceSurrogate.serializer()
  }

  /**
   * The descriptor is named MolecularSequence and copies the surrogate's element layout. It is
   * created on first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("MolecularSequence", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MolecularSequence {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MolecularSequence) {
    val surrogate = MolecularSequenceSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
