/*
 * Converts the EventDefinition.Subject choice type to and from a flat serializable form with one
 * nullable field per alternative. fromModel reads each field through its as-accessor, and toModel
 * hands both fields back to Subject.from.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.EventDefinition
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

@Serializable
data class EventDefinitionSubjectSurrogate(
  var subjectCodeableConcept: CodeableConcept? = null,
  var subjectReference: Reference? = null,
) {
  fun toModel(): EventDefinition.Subject {
    // The !! throws a NullPointerException whenever from returns null.
    return EventDefinition.Subject.from(
      subjectCodeableConcept = subjectCodeableConcept,
      subjectReference = subjectReference,
    )!!
  }

  companion object {
    fun fromModel(model: EventDefinition.Subject): EventDefinitionSubjectSurrogate {
      return EventDefinitionSubjectSurrogate(
        subjectCodeableConcept = model.asCodeableConcept()?.value,
        subjectReference = model.asReference()?.value,
      )
    }
  }
}
