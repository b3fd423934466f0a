/*
 * Converts a Research Element Definition subject between its model choice type and a flat
 * serializable form with two optional fields, one per variant; fromModel fills the fields and
 * toModel rebuilds the model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.ResearchElementDefinition
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ResearchElementDefinitionSubjectSurrogate(
  @Serializable(CodeableConceptSerializer::class) var subjectCodeableConcept: CodeableConcept? = null,
  @Serializable(ReferenceSerializer::class) var subjectReference: Reference? = null,
) {
  /**
   * Both fields go to Subject.from, and the !! throws NullPointerException whenever from returns
   * null.
   */
  fun toModel(): ResearchElementDefinition.Subject = ResearchElementDefinition.Subject.from(
    subjectCodeableConcept,
    subjectReference,
  )!!

  companion object {
    /**
     * A field stays null when its accessor returns null.
     */
    fun fromModel(model: ResearchElementDefinition.Subject) = ResearchElementDefinitionSubjectSurrogate(
      subjectCodeableConcept = model.asCodeableConcept()?.value,
      subjectReference = model.asReference()?.value,
    )
  }
}
