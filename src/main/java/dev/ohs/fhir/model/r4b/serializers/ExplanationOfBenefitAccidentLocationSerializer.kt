/*
 * Serializes Accident.Location through ExplanationOfBenefitAccidentLocationSurrogate in any
 * format. The model is mapped with fromModel for writing and rebuilt with toModel after reading,
 * with no JSON-specific reshaping.
 */
package dev.ohs.fhir.model.r4b.serializers

import dev.ohs.fhir.model.r4b.ExplanationOfBenefit.Accident
import dev.ohs.fhir.model.r4b.surrogates.ExplanationOfBenefitAccidentLocationSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ExplanationOfBenefitAccidentLocationSerializer : KSerializer<Accident.Location> {
  /**
   * Lazily created, so the surrogate's serializer is only built on first use.
   */
  internal val surrogateSerializer by lazy { ExplanationOfBenefitAccidentLocationSurrogate.serializer() }
  override val descriptor by lazy {
    // Keeps the surrogate's element descriptors but names the type "Location".
    SerialDescriptor(serialName = "Location", original = surrogateSerializer.descriptor)
  }

  override fun deserialize(decoder: Decoder): Accident.Location {
    return surrogateSerializer.deserialize(decoder).toModel()
  }

  override fun serialize(encoder: Encoder, value: Accident.Location) {
    surrogateSerializer.serialize(encoder, ExplanationOfBenefitAccidentLocationSurrogate.fromModel(value))
  }
}
