/*
 * Holds the subject choice as two nullable fields, with the codeable concept first, that
 * kotlinx.serialization encodes with the named serializers; fromModel splits an
 * ActivityDefinition.Subject into them and toModel joins them back.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ActivityDefinition
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ActivityDefinitionSubjectSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var subjectCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var subjectReference: Reference? = null
) {
  /**
   * Subject.from receives both fields as they were read, and if it returns null the !! throws a
   * NullPointerException.
   */
  fun toModel(): ActivityDefinition.Subject =
    ActivityDefinition.Subject.from(
      subjectCodeableConcept = subjectCodeableConcept,
      subjectReference = subjectReference
    )!!

  companion object {
    /**
     * Through the safe calls, either field stays null whenever its accessor returns null.
     */
    fun fromModel(model: ActivityDefinition.Subject) =
      ActivityDefinitionSubjectSurrogate(
        subjectCodeableConcept = model.asCodeableConcept()?.value,
        subjectReference = model.asReference()?.value
      )
  }
}
