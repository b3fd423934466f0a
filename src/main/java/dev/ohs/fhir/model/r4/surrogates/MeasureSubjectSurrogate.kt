/*
 * Converts the Measure.Subject choice between the model and a surrogate with one field for each
 * FHIR JSON choice name, subjectCodeableConcept and subjectReference.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Measure
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MeasureSubjectSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var subjectCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var subjectReference: Reference? = null,
) {
  /**
   * Measure.Subject.from builds the variant from the two fields. If it returns null, !! throws.
   */
  fun toModel(): Measure.Subject =
    Measure.Subject.from(
      subjectCodeableConcept,
      subjectReference,
    )!!

  companion object {
    /**
     * Each field takes the value of the matching accessor, and an accessor that yields null leaves
     * its field null.
     */
    fun fromModel(model: Measure.Subject): MeasureSubjectSurrogate =
      MeasureSubjectSurrogate(
        subjectCodeableConcept = model.asCodeableConcept()?.value,
        subjectReference = model.asReference()?.value,
      )
  }
}
