/*
 * Reads and writes MolecularSequence.Relative through MolecularSequenceRelativeSurrogate, decoding
 * and calling toModel, or calling fromModel and encoding.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MolecularSequence
import dev.ohs.fhir.model.r5.surrogates.MolecularSequenceRelativeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MolecularSequenceRelativeSerializer : KSerializer<MolecularSequence.Relative> {
  internal val surrogateSerializer by lazy { MolecularSequenceRelativeSurrogate.serializer() }

  /**
   * Exposes the surrogate's elements under the serial name "Relative".
   */
  override val descriptor by lazy { SerialDescriptor("Relative", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): MolecularSequence.Relative =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MolecularSequence.Relative) {
    surrogateSerializer.serialize(encoder, MolecularSequenceRelativeSurrogate.fromModel(value))
  }
}
