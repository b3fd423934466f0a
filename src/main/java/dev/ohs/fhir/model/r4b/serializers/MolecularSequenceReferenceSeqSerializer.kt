/*
 * Reads and writes MolecularSequence.ReferenceSeq by delegating to the serializer of
 * MolecularSequenceReferenceSeqSurrogate. It converts with fromModel before encoding and with
 * toModel after decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MolecularSequence
import dev.ohs.fhir.model.r4b.surrogates.MolecularSequenceReferenceSeqSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MolecularSequenceReferenceSeqSerializer : KSerializer<MolecularSequence.ReferenceSeq> {
  /**
   * Lazy, so the surrogate serializer is only looked up when this object first encodes, decodes or
   * exposes its descriptor.
   */
  internal val surrogateSerializer: KSerializer<MolecularSequenceReferenceSeqSurrogate> by lazy { MolecularSequenceReferenceSeqSurrogate.serializer() }

  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("ReferenceSeq", surrogateSerializer.descriptor) }

  /**
   * A decoding failure in the surrogate serializer propagates before toModel runs.
   */
  override fun deserialize(decoder: Decoder): MolecularSequence.ReferenceSeq = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MolecularSequence.ReferenceSeq) {
    surrogateSerializer.serialize(encoder, MolecularSequenceReferenceSeqSurrogate.fromModel(value))
  }
}
