/*
 * Maps DataRequirement.Subject, a choice between a CodeableConcept and a Reference, to and from
 * two separately named properties.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DataRequirement
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class DataRequirementSubjectSurrogate(
  var subjectCodeableConcept: CodeableConcept? = null,
  var subjectReference: Reference? = null,
) {
  /**
   * Subject.from chooses the alternative from the two candidates. A null result makes the !! throw
   * a NullPointerException.
   */
  fun toModel(): DataRequirement.Subject = DataRequirement.Subject.from(
    subjectCodeableConcept,
    subjectReference,
  )!!

  companion object {
    fun fromModel(model: DataRequirement.Subject): DataRequirementSubjectSurrogate = DataRequirementSubjectSurrogate(
      subjectCodeableConcept = model.asCodeableConcept()?.value,
      subjectReference = model.asReference()?.value,
    )
  }
}
