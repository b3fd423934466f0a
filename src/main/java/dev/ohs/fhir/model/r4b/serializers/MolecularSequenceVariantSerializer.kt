/*
 * Converts MolecularSequence.Variant to and from MolecularSequenceVariantSurrogate around the
 * surrogate's generated serializer. The wire layout is therefore whatever that surrogate declares.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.MolecularSequence
import dev.ohs.fhir.model.r4b.surrogates.MolecularSequenceVariantSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MolecularSequenceVariantSerializer : KSerializer<MolecularSequence.Variant> {
  internal val surrogateSerializer: KSerializer<MolecularSequenceVariantSurrogate> by lazy { MolecularSequenceVariantSurrogate.serializer() }

  /**
   * Shares the surrogate descriptor's elements under the name "Variant".
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Variant", surrogateSerializer.descriptor) }

  /**
   * The decoded surrogate exists only long enough for toModel to build the model.
   */
  override fun deserialize(decoder: Decoder): MolecularSequence.Variant = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: MolecularSequence.Variant) {
    surrogateSerializer.serialize(encoder, MolecularSequenceVariantSurrogate.fromModel(value))
  }
}
