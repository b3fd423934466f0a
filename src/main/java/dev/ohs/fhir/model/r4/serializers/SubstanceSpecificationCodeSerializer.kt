/*
 * Encodes and decodes SubstanceSpecification.Code via its surrogate. The model is converted with
 * fromModel before encoding and rebuilt with toModel after decoding, and the surrogate's generated
 * serializer handles the actual format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceSpecification
import dev.ohs.fhir.model.r4.surrogates.SubstanceSpecificationCodeSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSpecificationCodeSerializer : KSerializer<SubstanceSpecification.Code> {
  internal val surrogateSerializer: KSerializer<SubstanceSpecificationCodeSurrogate> by lazy {
    SubstanceSpecificationCodeSurrogate.serializer()
  }

  /**
   * Structure copied from the surrogate descriptor under the short name "Code", evaluated once on
   * first access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Code", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): SubstanceSpecification.Code {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: SubstanceSpecification.Code) {
    val surrogate = SubstanceSpecificationCodeSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
