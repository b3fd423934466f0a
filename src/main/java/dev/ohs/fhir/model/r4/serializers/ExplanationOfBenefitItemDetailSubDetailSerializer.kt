/*
 * Serializes ExplanationOfBenefit.Item.Detail.SubDetail through a surrogate: decoding yields a
 * surrogate that toModel turns into the model, and encoding turns the model into a surrogate with
 * fromModel before writing it.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.surrogates.ExplanationOfBenefitItemDetailSubDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitItemDetailSubDetailSerializer :
  KSerializer<ExplanationOfBenefit.Item.Detail.SubDetail> {
  /**
   * Lazily created generated serializer shared by descriptor, deserialize and serialize.
   */
  internal val surrogateSerializer by lazy { ExplanationOfBenefitItemDetailSubDetailSurrogate.serializer() }

  override val descriptor by lazy {
    SerialDescriptor(
      serialName = "SubDetail",
      original = surrogateSerializer.descriptor,
    )
  }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Item.Detail.SubDetail {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(
    encoder: Encoder,
    value: ExplanationOfBenefit.Item.Detail.SubDetail,
  ) {
    // The encoder passes unchanged to the surrogate serializer, so any format works here.
    surrogateSerializer.serialize(
      encoder,
      ExplanationOfBenefitItemDetailSubDetailSurrogate.fromModel(value),
    )
  }
}
