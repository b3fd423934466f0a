/*
 * Holds a specimen collection's fasting status choice as two serializable fields, a codeable
 * concept and a duration, and converts both ways with Specimen.Collection.FastingStatus.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.Specimen
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.DurationSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SpecimenCollectionFastingStatusSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var fastingStatusCodeableConcept: CodeableConcept? = null,
  @Serializable(with = DurationSerializer::class) var fastingStatusDuration: Duration? = null,
) {
  fun toModel(): Specimen.Collection.FastingStatus {
    // Both fields go to FastingStatus.from, and the !! throws if it returns null.
    return Specimen.Collection.FastingStatus.from(fastingStatusCodeableConcept, fastingStatusDuration)!!
  }

  companion object {
    fun fromModel(
      model: Specimen.Collection.FastingStatus,
    ): SpecimenCollectionFastingStatusSurrogate {
      // Each field takes its accessor's value, so a field stays null when its accessor returns
      // null.
      return SpecimenCollectionFastingStatusSurrogate(
        fastingStatusCodeableConcept = model.asCodeableConcept()?.value,
        fastingStatusDuration = model.asDuration()?.value,
      )
    }
  }
}
