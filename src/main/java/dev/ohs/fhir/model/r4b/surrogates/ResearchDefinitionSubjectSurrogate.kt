/*
 * Holds the ResearchDefinition subject choice as either a CodeableConcept field or a Reference
 * field, and converts it to and from the model choice.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.ResearchDefinition
import kotlinx.serialization.Serializable

@Serializable
data class ResearchDefinitionSubjectSurrogate(
  var subjectCodeableConcept: CodeableConcept? = null,
  var subjectReference: Reference? = null,
) {
  /**
   * Subject.from picks the alternative from the two fields; a null result makes the !! throw
   * NullPointerException.
   */
  fun toModel(): ResearchDefinition.Subject = ResearchDefinition.Subject.from(
    subjectCodeableConcept,
    subjectReference,
  )!!

  companion object {
    fun fromModel(model: ResearchDefinition.Subject): ResearchDefinitionSubjectSurrogate = ResearchDefinitionSubjectSurrogate(
      subjectCodeableConcept = model.asCodeableConcept()?.value,
      subjectReference = model.asReference()?.value,
    )
  }
}
