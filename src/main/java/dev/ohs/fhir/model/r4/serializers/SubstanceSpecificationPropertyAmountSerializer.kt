/*
 * Handles SubstanceSpecification.Property.Amount by way of its surrogate, using fromModel before
 * encoding and toModel after decoding. The generated surrogate serializer does the reading and
 * writing in any format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.SubstanceSpecification
import dev.ohs.fhir.model.r4.surrogates.SubstanceSpecificationPropertyAmountSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SubstanceSpecificationPropertyAmountSerializer : KSerializer<SubstanceSpecification.Property.Amount> {
  internal val surrogateSerializer: KSerializer<SubstanceSpecificationPropertyAmountSurrogate> by lazy {
    SubstanceSpecificationPropertyAmountSurrogate.serializer()
  }

  /**
   * Named "Amount" like the other amount serializers here, and the descriptor's elements come from
   * the surrogate, not from the model class.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Amount", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): SubstanceSpecification.Property.Amount {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The model value is converted first, so the encoder only ever sees the surrogate.
   */
  override fun serialize(encoder: Encoder, value: SubstanceSpecification.Property.Amount) {
    val surrogate = SubstanceSpecificationPropertyAmountSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
