/*
 * Maps the fasting-status choice of a specimen collection to and from a flat serializable form
 * with one nullable field per variant, a codeable concept or a duration.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Duration
import dev.ohs.fhir.model.r5.Specimen
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.DurationSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SpecimenCollectionFastingStatusSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var fastingStatusCodeableConcept: CodeableConcept? = null,
  @Serializable(with = DurationSerializer::class) var fastingStatusDuration: Duration? = null,
) {
  /**
   * Passes both fields to from; the !! turns a null result into a thrown exception rather than a
   * null model.
   */
  fun toModel(): Specimen.Collection.FastingStatus =
    Specimen.Collection.FastingStatus.from(fastingStatusCodeableConcept, fastingStatusDuration)!!

  companion object {
    /**
     * An accessor that returns null leaves its field null, so only the variant the model holds is
     * written out.
     */
    fun fromModel(
      model: Specimen.Collection.FastingStatus
    ): SpecimenCollectionFastingStatusSurrogate =
      SpecimenCollectionFastingStatusSurrogate(
        fastingStatusCodeableConcept = model.asCodeableConcept()?.value,
        fastingStatusDuration = model.asDuration()?.value,
      )
  }
}
