/*
 * Encodes and decodes ExplanationOfBenefit.Accident.Location through
 * ExplanationOfBenefitAccidentLocationSurrogate: serialize converts the model with fromModel and
 * writes the surrogate with its own serializer, while deserialize reads a surrogate and turns it
 * back with toModel.
 */
package dev.ohs.fhir.model.r5.serializers

import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.surrogates.ExplanationOfBenefitAccidentLocationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitAccidentLocationSerializer : KSerializer<ExplanationOfBenefit.Accident.Location> {
  /**
   * Built on first use; the lazy descriptor below reads it, so touching either property creates
   * it.
   */
  internal val surrogateSerializer by lazy { ExplanationOfBenefitAccidentLocationSurrogate.serializer() }

  override val descriptor by lazy { SerialDescriptor("Location", surrogateSerializer.descriptor) }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Accident.Location =
    surrogateSerializer.deserialize(decoder).toModel()

  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Accident.Location) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitAccidentLocationSurrogate.fromModel(value))
  }
}
