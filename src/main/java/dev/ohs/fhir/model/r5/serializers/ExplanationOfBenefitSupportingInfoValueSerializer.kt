/*
 * Serializes ExplanationOfBenefit.SupportingInfo.Value by delegating to its surrogate, converting
 * with fromModel before writing and toModel after reading.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.surrogates.ExplanationOfBenefitSupportingInfoValueSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitSupportingInfoValueSerializer : KSerializer<ExplanationOfBenefit.SupportingInfo.Value> {
  /**
   * Lazy and internal; every call below uses this single instance.
   */
  internal val surrogateSerializer by lazy { ExplanationOfBenefitSupportingInfoValueSurrogate.serializer() }

  /**
   * Reports "Value" as the serial name while keeping the surrogate's element layout.
   */
  override val descriptor by lazy { SerialDescriptor("Value", surrogateSerializer.descriptor) }

  /**
   * The decoded surrogate is converted straight back, and nothing from the input is filtered
   * first.
   */
  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.SupportingInfo.Value =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.SupportingInfo.Value) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitSupportingInfoValueSurrogate.fromModel(value))
  }
}
