/*
 * Serializes SubstanceReferenceInformation.Gene by delegation:
 * SubstanceReferenceInformationGeneSurrogate is what actually gets encoded and decoded, and
 * toModel and fromModel bridge it to the model type.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceReferenceInformation
import dev.ohs.fhir.model.r4.surrogates.SubstanceReferenceInformationGeneSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceReferenceInformationGeneSerializer : KSerializer<SubstanceReferenceInformation.Gene> {
  /**
   * Lazy and reused; the descriptor below also triggers its creation because it reads this
   * serializer's descriptor.
   */
  internal val surrogateSerializer: KSerializer<SubstanceReferenceInformationGeneSurrogate> by lazy {
    SubstanceReferenceInformationGeneSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Gene", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): SubstanceReferenceInformation.Gene {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel runs first, so the encoder only ever sees the surrogate.
   */
  override fun serialize(encoder: Encoder, value: SubstanceReferenceInformation.Gene) {
    val surrogate = SubstanceReferenceInformationGeneSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
