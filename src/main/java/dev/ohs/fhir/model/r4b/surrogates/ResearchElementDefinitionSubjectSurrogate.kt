/*
 * Holds the ResearchElementDefinition subject choice as a CodeableConcept field and a Reference
 * field, and converts between them and the model choice.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.ResearchElementDefinition
import kotlinx.serialization.Serializable

@Serializable
data class ResearchElementDefinitionSubjectSurrogate(
  var subjectCodeableConcept: CodeableConcept? = null,
  var subjectReference: Reference? = null,
) {
  /**
   * Subject.from receives both fields and picks the alternative; if it returns null, the !! throws
   * NullPointerException.
   */
  fun toModel(): ResearchElementDefinition.Subject = ResearchElementDefinition.Subject.from(
    subjectCodeableConcept,
    subjectReference,
  )!!

  companion object {
    fun fromModel(model: ResearchElementDefinition.Subject): ResearchElementDefinitionSubjectSurrogate = ResearchElementDefinitionSubjectSurrogate(
      subjectCodeableConcept = model.asCodeableConcept()?.value,
      subjectReference = model.asReference()?.value,
    )
  }
}
