/*
 * Reads and writes ExplanationOfBenefit.Item.Location purely through its surrogate: fromModel
 * before encoding, toModel after decoding, with the surrogate serializer doing the field work.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.surrogates.ExplanationOfBenefitItemLocationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitItemLocationSerializer : KSerializer<ExplanationOfBenefit.Item.Location> {
  internal val surrogateSerializer by lazy { ExplanationOfBenefitItemLocationSurrogate.serializer() }

  /**
   * Serial name "Location" over the surrogate's elements; if the lazy surrogate serializer is not
   * built yet, this access builds it.
   */
  override val descriptor by lazy { SerialDescriptor("Location", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Item.Location =
    surrogateSerializer.deserialize(decoder).toModel()

  /**
   * Passes the caller's encoder through untouched, so unlike the Item serializer this path does
   * not require a JsonEncoder.
   */
  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Item.Location) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitItemLocationSurrogate.fromModel(value))
  }
}
