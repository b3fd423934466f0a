/*
 * Handles ExplanationOfBenefit.Item.Detail.SubDetail by converting it to and from a surrogate and
 * letting the surrogate's generated serializer read and write the fields.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.surrogates.ExplanationOfBenefitItemDetailSubDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitItemDetailSubDetailSerializer : KSerializer<ExplanationOfBenefit.Item.Detail.SubDetail> {
  internal val surrogateSerializer by lazy { ExplanationOfBenefitItemDetailSubDetailSurrogate.serializer() }

  /**
   * Named "SubDetail" while borrowing every element from the surrogate descriptor, so both share
   * one shape.
   */
  override val descriptor by lazy { SerialDescriptor("SubDetail", surrogateSerializer.descriptor) }

  /**
   * Decoding yields a surrogate first, and toModel then builds the SubDetail returned to the
   * caller.
   */
  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Item.Detail.SubDetail =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Item.Detail.SubDetail) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitItemDetailSubDetailSurrogate.fromModel(value))
  }
}
