/*
 * Converts ExplanationOfBenefit.Item.Detail to and from its surrogate, so the surrogate's
 * generated serializer can read and write it in any kotlinx.serialization format.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.surrogates.ExplanationOfBenefitItemDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitItemDetailSerializer :
  KSerializer<ExplanationOfBenefit.Item.Detail> {
  internal val surrogateSerializer by lazy { ExplanationOfBenefitItemDetailSurrogate.serializer() }

  override val descriptor by lazy {
    // Renames the surrogate descriptor to Detail without changing its elements.
    SerialDescriptor(
      serialName = "Detail",
      original = surrogateSerializer.descriptor,
    )
  }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Item.Detail {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Item.Detail) {
    // The model is mapped to a surrogate first, then that surrogate is written to the encoder.
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitItemDetailSurrogate.fromModel(value))
  }
}
