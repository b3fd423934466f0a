/*
 * Serializes ExplanationOfBenefit.Accident.Location via
 * ExplanationOfBenefitAccidentLocationSurrogate. The surrogate's generated serializer reads and
 * writes the fields, while toModel and fromModel convert.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.surrogates.ExplanationOfBenefitAccidentLocationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitAccidentLocationSerializer : KSerializer<ExplanationOfBenefit.Accident.Location> {
  internal val surrogateSerializer: KSerializer<ExplanationOfBenefitAccidentLocationSurrogate> by lazy {
    ExplanationOfBenefitAccidentLocationSurrogate.serializer()
  }

  override val descriptor: SerialDescriptor by lazy {
    // Renames the surrogate descriptor to "Location"; its elements are unchanged.
    SerialDescriptor("Location", surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): ExplanationOfBenefit.Accident.Location {
    val surrogate = surrogateSerializer.deserialize(decoder)
    return surrogate.toModel()
  }

  /**
   * Writes the surrogate directly, without the JSON-only flattening that
   * ExplanationOfBenefitAccidentSerializer applies to its "location" property.
   */
  override fun serialize(encoder: Encoder, value: ExplanationOfBenefit.Accident.Location) {
    val surrogate = ExplanationOfBenefitAccidentLocationSurrogate.fromModel(value)
    surrogateSerializer.serialize(encoder, surrogate)
  }
}
