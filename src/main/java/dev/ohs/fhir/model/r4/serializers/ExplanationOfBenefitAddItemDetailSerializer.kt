/*
 * Converts ExplanationOfBenefit.AddItem.Detail to and from
 * ExplanationOfBenefitAddItemDetailSurrogate. The surrogate's generated serializer handles the
 * format, and this object handles only the conversion.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.surrogates.ExplanationOfBenefitAddItemDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitAddItemDetailSerializer : KSerializer<ExplanationOfBenefit.AddItem.Detail> {
  internal val surrogateSerializer: KSerializer<ExplanationOfBenefitAddItemDetailSurrogate> by lazy {
    // Created lazily on first access and shared by every member of this object.
    ExplanationOfBenefitAddItemDetailSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    SerialDescriptor("Detail", surrogateSerializer.descriptor)
  }

  /**
   * Decodes the surrogate, then builds the model with toModel, with no format-specific handling.
   */
  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.AddItem.Detail {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.AddItem.Detail) {
    val surrogate = ExplanationOfBenefitAddItemDetailSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
