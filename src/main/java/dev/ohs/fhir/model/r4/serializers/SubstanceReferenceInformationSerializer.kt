/*
 * Serializes SubstanceReferenceInformation through SubstanceReferenceInformationSurrogate,
 * converting with fromModel when writing and toModel when reading; the surrogate's serializer
 * performs all format work, so any encoding format is accepted.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceReferenceInformation
import dev.ohs.fhir.model.r4.surrogates.SubstanceReferenceInformationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceReferenceInformationSerializer : KSerializer<SubstanceReferenceInformation> {
  internal val surrogateSerializer: KSerializer<SubstanceReferenceInformationSurrogate> by lazy {
    SubstanceReferenceInformationSurrogate.serializer()
  }

  /**
   * Serial name "SubstanceReferenceInformation" wrapping the surrogate's descriptor, so element
   * names and order come from the surrogate.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("SubstanceReferenceInformation", surrogateSerializer.descriptor)
  }

  /**
   * Reads a whole surrogate, then converts it.
   */
  override fun deserialize(decoder: Decoder): SubstanceReferenceInformation {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: SubstanceReferenceInformation) {
    val surrogate = SubstanceReferenceInformationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
