/*
 * Serializes ExplanationOfBenefit.AddItem.Detail.SubDetail by delegating to
 * ExplanationOfBenefitAddItemDetailSubDetailSurrogate's generated serializer. It converts with
 * toModel after decoding and with fromModel before encoding.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.surrogates.ExplanationOfBenefitAddItemDetailSubDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitAddItemDetailSubDetailSerializer : KSerializer<ExplanationOfBenefit.AddItem.Detail.SubDetail> {
  internal val surrogateSerializer: KSerializer<ExplanationOfBenefitAddItemDetailSubDetailSurrogate> by lazy {
    ExplanationOfBenefitAddItemDetailSubDetailSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Keeps the surrogate's elements but reports the name "SubDetail"; it is lazy because it reads
    // surrogateSerializer.
    SerialDescriptor("SubDetail", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.AddItem.Detail.SubDetail {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * The encoder only ever receives the surrogate, never the model object.
   */
  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.AddItem.Detail.SubDetail) {
    val surrogate = ExplanationOfBenefitAddItemDetailSubDetailSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
