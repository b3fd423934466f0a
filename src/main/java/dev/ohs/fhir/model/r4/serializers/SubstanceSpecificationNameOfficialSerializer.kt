/*
 * Converts SubstanceSpecification.Name.Official to its surrogate for encoding and back from it
 * after decoding. The surrogate's generated serializer defines every field, and this object works
 * with any encoder or decoder.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceSpecification
import dev.ohs.fhir.model.r4.surrogates.SubstanceSpecificationNameOfficialSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSpecificationNameOfficialSerializer : KSerializer<SubstanceSpecification.Name.Official> {
  internal val surrogateSerializer: KSerializer<SubstanceSpecificationNameOfficialSurrogate> by lazy {
    SubstanceSpecificationNameOfficialSurrogate.serializer()
  }

  /**
   * Short serial name "Official" over the surrogate's element layout, computed lazily on first
   * access.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Official", surrogateSerializer.descriptor)
  }

  /**
   * Exceptions from decoding or from toModel are not caught here and reach the caller.
   */
  override fun deserialize(decoder: Decoder): SubstanceSpecification.Name.Official {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: SubstanceSpecification.Name.Official) {
    val surrogate = SubstanceSpecificationNameOfficialSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
