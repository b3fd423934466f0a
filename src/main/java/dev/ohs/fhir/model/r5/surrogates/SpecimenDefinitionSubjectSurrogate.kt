/*
 * Converts a SpecimenDefinition.Subject choice value to and from a serializable form that keeps
 * each alternative in its own nullable field. fromModel fills the fields from the model, and
 * toModel rebuilds the model from them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.SpecimenDefinition
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

@Serializable
data class SpecimenDefinitionSubjectSurrogate(
  @Serializable(with = CodeableConceptSerializer::class) var subjectCodeableConcept : CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var subjectReference : Reference? = null
  ) {

  /**
   * Hands both fields to Subject.from; the !! throws NullPointerException whenever from returns
   * null.
   */
  fun toModel() : SpecimenDefinition.Subject {
    return SpecimenDefinition.Subject.from(subjectCodeableConcept, subjectReference)!!
  }

  companion object {
    fun fromModel(model : SpecimenDefinition.Subject) : SpecimenDefinitionSubjectSurrogate {
      return SpecimenDefinitionSubjectSurrogate(model.asCodeableConcept()?.value, model.asReference()?.value)
    }
  }
}
