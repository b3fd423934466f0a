/*
 * Converts ExplanationOfBenefit.Item.Location values through a surrogate serializer. Decoding maps
 * the surrogate to the model with toModel. Encoding maps the model to the surrogate with fromModel
 * and writes it. No JSON-only check or reshaping is applied here.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.surrogates.ExplanationOfBenefitItemLocationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitItemLocationSerializer : KSerializer<ExplanationOfBenefit.Item.Location> {
  internal val surrogateSerializer: KSerializer<ExplanationOfBenefitItemLocationSurrogate> by lazy { ExplanationOfBenefitItemLocationSurrogate.serializer() }

  /**
   * Serial name Location over the surrogate's elements. It is built lazily on first access.
   */
  override val descriptor: SerialDescriptor by lazy { SerialDescriptor("Location", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Item.Location = surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Item.Location) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitItemLocationSurrogate.fromModel(value))
  }
}
