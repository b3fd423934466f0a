/*
 * Flattens the DataRequirement subject choice into two nullable fields, a codeable concept and a
 * reference, for kotlinx serialization, and rebuilds the choice from them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DataRequirement
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class DataRequirementSubjectSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var subjectCodeableConcept: CodeableConcept? = null,

  @Serializable(with = ReferenceSerializer::class)
  var subjectReference: Reference? = null,
) {
  /**
   * Hands both fields to Subject.from and asserts a non-null result, so decoding throws a
   * NullPointerException whenever from returns null.
   */
  fun toModel(): DataRequirement.Subject =
    DataRequirement.Subject.from(
      subjectCodeableConcept,
      subjectReference,
    )!!

  companion object {
    /**
     * A field stays null when its accessor returns null.
     */
    fun fromModel(model: DataRequirement.Subject): DataRequirementSubjectSurrogate =
      with(model) {
        DataRequirementSubjectSurrogate(
          subjectCodeableConcept = asCodeableConcept()?.value,
          subjectReference = asReference()?.value,
        )
      }
  }
}
