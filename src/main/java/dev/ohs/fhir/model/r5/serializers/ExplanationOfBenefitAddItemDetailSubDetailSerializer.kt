/*
 * Encodes ExplanationOfBenefit.AddItem.Detail.SubDetail as an
 * ExplanationOfBenefitAddItemDetailSubDetailSurrogate and decodes it back the same way, with all
 * field handling in the surrogate's serializer.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.surrogates.ExplanationOfBenefitAddItemDetailSubDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitAddItemDetailSubDetailSerializer : KSerializer<ExplanationOfBenefit.AddItem.Detail.SubDetail> {
  internal val surrogateSerializer by lazy { ExplanationOfBenefitAddItemDetailSubDetailSurrogate.serializer() }

  /**
   * The serial name SubDetail wraps the surrogate's descriptor, so descriptor-driven formats see
   * the surrogate's elements.
   */
  override val descriptor by lazy { SerialDescriptor("SubDetail", surrogateSerializer.descriptor) }

  /**
   * Reads the surrogate from the given decoder, of any format, and converts it with toModel.
   */
  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.AddItem.Detail.SubDetail =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.AddItem.Detail.SubDetail) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitAddItemDetailSubDetailSurrogate.fromModel(value))
  }
}
