/*
 * Converts SubstanceSpecification.Relationship.Amount to its surrogate for writing and back for
 * reading, leaving the field-level work to the surrogate's generated serializer. Nothing here
 * depends on JSON.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceSpecification
import dev.ohs.fhir.model.r4.surrogates.SubstanceSpecificationRelationshipAmountSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSpecificationRelationshipAmountSerializer : KSerializer<SubstanceSpecification.Relationship.Amount> {
  internal val surrogateSerializer: KSerializer<SubstanceSpecificationRelationshipAmountSurrogate> by lazy {
    SubstanceSpecificationRelationshipAmountSurrogate.serializer()
  }

  /**
   * "Amount" is also the serial name used by the Moiety and Property amount serializers, and the
   * elements are the surrogate's.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Amount", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): SubstanceSpecification.Relationship.Amount {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * If fromModel throws, this call has not yet used the encoder.
   */
  override fun serialize(encoder: Encoder, value: SubstanceSpecification.Relationship.Amount) {
    val surrogate = SubstanceSpecificationRelationshipAmountSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
