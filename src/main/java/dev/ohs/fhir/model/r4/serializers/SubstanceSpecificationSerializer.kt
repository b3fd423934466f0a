/*
 * Top-level serializer for SubstanceSpecification that delegates everything to the surrogate,
 * using fromModel before encoding and toModel after decoding. It has no JSON-specific handling, so
 * it accepts any format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceSpecification
import dev.ohs.fhir.model.r4.surrogates.SubstanceSpecificationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSpecificationSerializer : KSerializer<SubstanceSpecification> {
  internal val surrogateSerializer: KSerializer<SubstanceSpecificationSurrogate> by lazy {
    SubstanceSpecificationSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("SubstanceSpecification", surrogateSerializer.descriptor)
  }

  /**
   * Keys in the input, including any "resourceType", are handled only by the surrogate serializer,
   * since nothing is removed or rewritten here.
   */
  override fun deserialize(decoder: Decoder): SubstanceSpecification {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: SubstanceSpecification) {
    val surrogate = SubstanceSpecificationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
