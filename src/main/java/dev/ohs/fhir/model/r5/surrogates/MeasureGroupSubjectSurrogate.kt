/*
 * Maps the subject choice of a measure group between its model and a form that has one nullable
 * property for each allowed type, CodeableConcept or Reference.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Measure
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MeasureGroupSubjectSurrogate(
  @Serializable(with = CodeableConceptSerializer::class) var subjectCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var subjectReference: Reference? = null,
) {
  /**
   * Whenever from returns null, the !! throws instead of producing a subject.
   */
  fun toModel(): Measure.Group.Subject =
    Measure.Group.Subject.from(
      subjectCodeableConcept,
      subjectReference,
    )!!

  companion object {
    /**
     * Only an as* accessor that returns a value fills its property; the other stays null.
     */
    fun fromModel(model: Measure.Group.Subject): MeasureGroupSubjectSurrogate =
      MeasureGroupSubjectSurrogate(
        subjectCodeableConcept = model.asCodeableConcept()?.value,
        subjectReference = model.asReference()?.value,
      )
  }
}
