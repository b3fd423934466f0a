/*
 * Handles ExplanationOfBenefit.AddItem.Location by pairing it with
 * ExplanationOfBenefitAddItemLocationSurrogate. It decodes a surrogate and calls toModel, or calls
 * fromModel and encodes the surrogate.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.surrogates.ExplanationOfBenefitAddItemLocationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitAddItemLocationSerializer : KSerializer<ExplanationOfBenefit.AddItem.Location> {
  /**
   * Built on first access; the descriptor depends on it, so both are created lazily.
   */
  internal val surrogateSerializer: KSerializer<ExplanationOfBenefitAddItemLocationSurrogate> by lazy {
    ExplanationOfBenefitAddItemLocationSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Exposes the surrogate's element layout under the serial name "Location".
    SerialDescriptor("Location", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.AddItem.Location {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Works for any encoder, since there is no JSON-only check here.
   */
  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.AddItem.Location) {
    val surrogate = ExplanationOfBenefitAddItemLocationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
