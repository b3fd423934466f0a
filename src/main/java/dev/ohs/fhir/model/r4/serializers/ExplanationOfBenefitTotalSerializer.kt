/*
 * Serializes ExplanationOfBenefit.Total by converting it to its surrogate and delegating to the
 * surrogate's generated serializer. Decoding reverses the path through toModel, using the caller's
 * decoder unchanged.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.surrogates.ExplanationOfBenefitTotalSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitTotalSerializer : KSerializer<ExplanationOfBenefit.Total> {
  /**
   * Created on first access; the default lazy mode is synchronized.
   */
  internal val surrogateSerializer: KSerializer<ExplanationOfBenefitTotalSurrogate> by lazy {
    ExplanationOfBenefitTotalSurrogate.serializer()
  }

  /**
   * Wraps the surrogate's descriptor under the serial name Total.
   */
  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Total", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Total {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Total) {
    val surrogate = ExplanationOfBenefitTotalSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
