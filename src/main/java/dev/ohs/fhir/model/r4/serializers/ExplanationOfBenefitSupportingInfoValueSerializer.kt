/*
 * Converts ExplanationOfBenefit.SupportingInfo.Value to and from its surrogate. All reading and
 * writing is delegated to the surrogate's generated serializer with the same encoder or decoder,
 * so no JSON-only checks or key reshaping happen here.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.surrogates.ExplanationOfBenefitSupportingInfoValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitSupportingInfoValueSerializer : KSerializer<ExplanationOfBenefit.SupportingInfo.Value> {
  /**
   * Resolved lazily rather than when this object initializes.
   */
  internal val surrogateSerializer: KSerializer<ExplanationOfBenefitSupportingInfoValueSurrogate> by lazy {
    ExplanationOfBenefitSupportingInfoValueSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Value", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.SupportingInfo.Value {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * fromModel runs first, so a failing conversion writes nothing through this call.
   */
  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.SupportingInfo.Value) {
    val surrogate = ExplanationOfBenefitSupportingInfoValueSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
