/*
 * Serializes ExplanationOfBenefit.AddItem.Detail.SubDetail through a surrogate, and the
 * surrogate's generated serializer does the encoding and decoding.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.surrogates.ExplanationOfBenefitAddItemDetailSubDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitAddItemDetailSubDetailSerializer : KSerializer<ExplanationOfBenefit.AddItem.Detail.SubDetail> {
  /**
   * Resolved lazily and then cached, so repeated calls share a single surrogate serializer.
   */
  internal val surrogateSerializer: KSerializer<ExplanationOfBenefitAddItemDetailSubDetailSurrogate> by lazy { ExplanationOfBenefitAddItemDetailSubDetailSurrogate.serializer() }

  /**
   * The descriptor reports only the innermost name, "SubDetail", over the surrogate's structure.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("SubDetail", surrogateSerializer.descriptor) }

  /**
   * The decoder passes straight to the surrogate serializer, and toModel then rebuilds the nested
   * model type.
   */
  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.AddItem.Detail.SubDetail = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.AddItem.Detail.SubDetail) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitAddItemDetailSubDetailSurrogate.fromModel(value))
  }
}
