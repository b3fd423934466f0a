/*
 * Serializes MolecularSequence.ReferenceSeq by converting it to
 * MolecularSequenceReferenceSeqSurrogate and delegating to that serializer. Decoding reverses the
 * mapping with toModel. Nothing here is tied to JSON.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MolecularSequence
import dev.ohs.fhir.model.r4.surrogates.MolecularSequenceReferenceSeqSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MolecularSequenceReferenceSeqSerializer : KSerializer<MolecularSequence.ReferenceSeq> {
  internal val surrogateSerializer: KSerializer<MolecularSequenceReferenceSeqSurrogate> by lazy {
    MolecularSequenceReferenceSeqSurrogate.serializer()
  }

  /**
   * The descriptor carries the surrogate's elements under the serial name ReferenceSeq. It is
   * built lazily together with the surrogate serializer.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("ReferenceSeq", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MolecularSequence.ReferenceSeq {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MolecularSequence.ReferenceSeq) {
    val surrogate = MolecularSequenceReferenceSeqSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
