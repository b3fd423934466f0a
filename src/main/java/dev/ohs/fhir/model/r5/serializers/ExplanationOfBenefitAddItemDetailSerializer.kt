/*
 * Bridges ExplanationOfBenefit.AddItem.Detail and ExplanationOfBenefitAddItemDetailSurrogate: the
 * surrogate's serializer handles the encoding, and fromModel and toModel convert on either side of
 * it.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.surrogates.ExplanationOfBenefitAddItemDetailSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitAddItemDetailSerializer : KSerializer<ExplanationOfBenefit.AddItem.Detail> {
  /**
   * Held lazily, so creating this object does not yet resolve the surrogate serializer.
   */
  internal val surrogateSerializer by lazy { ExplanationOfBenefitAddItemDetailSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Detail", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.AddItem.Detail =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Conversion happens before writing, so the result of fromModel is what appears in the output.
   */
  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.AddItem.Detail) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitAddItemDetailSurrogate.fromModel(value))
  }
}
