/*
 * Serializer for SubstanceSpecification.Moiety.Amount that swaps the model for its surrogate in
 * both directions. The surrogate's generated serializer reads and writes the fields.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceSpecification
import dev.ohs.fhir.model.r4.surrogates.SubstanceSpecificationMoietyAmountSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSpecificationMoietyAmountSerializer : KSerializer<SubstanceSpecification.Moiety.Amount> {
  internal val surrogateSerializer: KSerializer<SubstanceSpecificationMoietyAmountSurrogate> by lazy {
    SubstanceSpecificationMoietyAmountSurrogate.serializer()
  }

  /**
   * The serial name is just "Amount", the same short name given by the Property and Relationship
   * amount serializers in this package, so the name alone does not say which of the three types a
   * descriptor describes.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Amount", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): SubstanceSpecification.Moiety.Amount {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: SubstanceSpecification.Moiety.Amount) {
    val surrogate = SubstanceSpecificationMoietyAmountSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
