/*
 * Delegates MolecularSequence.Variant to MolecularSequenceVariantSurrogate's serializer. The value
 * is mapped with fromModel before encoding and rebuilt with toModel after decoding, with no change
 * to the data's shape.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.MolecularSequence
import dev.ohs.fhir.model.r4.surrogates.MolecularSequenceVariantSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MolecularSequenceVariantSerializer : KSerializer<MolecularSequence.Variant> {
  internal val surrogateSerializer: KSerializer<MolecularSequenceVariantSurrogate> by lazy {
    MolecularSequenceVariantSurrogate.serializer()
  }

  /**
   * Creates, on first access, a descriptor named Variant that has the surrogate's element layout.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Variant", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): MolecularSequence.Variant {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: MolecularSequence.Variant) {
    val surrogate = MolecularSequenceVariantSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
