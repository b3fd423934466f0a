/*
 * Serializes the ExplanationOfBenefit resource through its surrogate. fromModel and toModel
 * convert in each direction, and the surrogate's generated serializer writes or reads with the
 * caller's encoder or decoder.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.surrogates.ExplanationOfBenefitSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitSerializer : KSerializer<ExplanationOfBenefit> {
  /**
   * Fetched on first use, not when this object initializes.
   */
  internal val surrogateSerializer: KSerializer<ExplanationOfBenefitSurrogate> by lazy {
    ExplanationOfBenefitSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("ExplanationOfBenefit", surrogateSerializer.descriptor)
  }

  /**
   * Unlike the element serializers that flatten properties, this one passes the decoder straight
   * through and removes no resourceType key itself.
   */
  override fun deserialize(decoder: Decoder): ExplanationOfBenefit {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit) {
    val surrogate = ExplanationOfBenefitSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
