/*
 * Converts ResearchDefinition.Subject, a choice between a CodeableConcept and a Reference, to and
 * from a flat serializable form with one nullable field per option, and back through Subject.from.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.ResearchDefinition
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ResearchDefinitionSubjectSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var subjectCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var subjectReference: Reference? = null,
) {
  /**
   * The !! throws a NullPointerException whenever Subject.from returns null.
   */
  fun toModel(): ResearchDefinition.Subject = ResearchDefinition.Subject.from(subjectCodeableConcept, subjectReference)!!

  companion object {
    /**
     * Each as...() call yields null for the option the model doesn't hold, so that field stays
     * null.
     */
    fun fromModel(model: ResearchDefinition.Subject): ResearchDefinitionSubjectSurrogate {
      return ResearchDefinitionSubjectSurrogate(
        subjectCodeableConcept = model.asCodeableConcept()?.value,
        subjectReference = model.asReference()?.value,
      )
    }
  }
}
