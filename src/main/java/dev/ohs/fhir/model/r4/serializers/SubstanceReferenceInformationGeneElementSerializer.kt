/*
 * Converts SubstanceReferenceInformation.GeneElement to and from
 * SubstanceReferenceInformationGeneElementSurrogate, so its encoded form is exactly the
 * surrogate's; any Encoder or Decoder is accepted because no format-specific API is used.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceReferenceInformation
import dev.ohs.fhir.model.r4.surrogates.SubstanceReferenceInformationGeneElementSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceReferenceInformationGeneElementSerializer : KSerializer<SubstanceReferenceInformation.GeneElement> {
  /**
   * Built once, on first use.
   */
  internal val surrogateSerializer: KSerializer<SubstanceReferenceInformationGeneElementSurrogate> by lazy {
    SubstanceReferenceInformationGeneElementSurrogate.serializer()
  }

  /**
   * Renames the surrogate descriptor to "GeneElement" without changing its elements.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("GeneElement", surrogateSerializer.descriptor)
  }

  /**
   * Decoding failures are thrown by the surrogate serializer, before toModel builds anything.
   */
  override fun deserialize(decoder: Decoder): SubstanceReferenceInformation.GeneElement {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: SubstanceReferenceInformation.GeneElement) {
    val surrogate = SubstanceReferenceInformationGeneElementSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
