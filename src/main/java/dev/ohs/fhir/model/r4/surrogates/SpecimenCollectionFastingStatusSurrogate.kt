/*
 * Converts Specimen.Collection.FastingStatus, a choice between CodeableConcept and Duration, to
 * and from a flat serializable form with one nullable key for each variant, each written by its
 * own serializer.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Duration
import dev.ohs.fhir.model.r4.Specimen
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DurationSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SpecimenCollectionFastingStatusSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var fastingStatusCodeableConcept: CodeableConcept? = null,
  @Serializable(with = DurationSerializer::class)
  var fastingStatusDuration: Duration? = null,
) {
  /**
   * Passes both nullable fields to from, and the !! throws NullPointerException if from returns
   * null.
   */
  fun toModel(): Specimen.Collection.FastingStatus =
    Specimen.Collection.FastingStatus.from(fastingStatusCodeableConcept, fastingStatusDuration)!!

  companion object {
    /**
     * Each accessor is read through ?.value, so a variant whose accessor returns null leaves its
     * field null.
     */
    fun fromModel(model: Specimen.Collection.FastingStatus) =
      with(model) {
        SpecimenCollectionFastingStatusSurrogate(
          fastingStatusCodeableConcept = asCodeableConcept()?.value,
          fastingStatusDuration = asDuration()?.value,
        )
      }
  }
}
