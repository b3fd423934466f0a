/*
 * Converts ExplanationOfBenefit.Total values through a surrogate serializer. Reading decodes the
 * surrogate and calls toModel. Writing calls fromModel and encodes. Neither direction checks the
 * format or rewrites keys.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.surrogates.ExplanationOfBenefitTotalSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitTotalSerializer : KSerializer<ExplanationOfBenefit.Total> {
  internal val surrogateSerializer: KSerializer<ExplanationOfBenefitTotalSurrogate> by lazy { ExplanationOfBenefitTotalSurrogate.serializer() }

  /**
   * Named Total, reusing the surrogate descriptor's elements. It is built lazily once.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Total", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Total = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Total) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitTotalSurrogate.fromModel(value))
  }
}
