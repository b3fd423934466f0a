/*
 * Serializes MolecularSequence.Relative.Edit by swapping it for
 * MolecularSequenceRelativeEditSurrogate. The surrogate serializer handles the format, and this
 * object handles only the conversion.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.MolecularSequence
import dev.ohs.fhir.model.r5.surrogates.MolecularSequenceRelativeEditSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MolecularSequenceRelativeEditSerializer : KSerializer<MolecularSequence.Relative.Edit> {
  internal val surrogateSerializer by lazy { MolecularSequenceRelativeEditSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Edit", surrogateSerializer.descriptor) }

  /**
   * Accepts any decoder, and input goes to the surrogate serializer unchanged.
   */
  override fun deserialize(decoder: Decoder): MolecularSequence.Relative.Edit =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MolecularSequence.Relative.Edit) {
    surrogateSerializer.serialize(encoder, MolecularSequenceRelativeEditSurrogate.fromModel(value))
  }
}
