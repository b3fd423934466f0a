/*
 * Converts between the model's two-way diagnosis choice and a flat serializable form with one
 * nullable field per alternative, so either a coded concept or a reference is written under its
 * own property name.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.CoverageEligibilityRequest
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CoverageEligibilityRequestItemDiagnosisDiagnosisSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var diagnosisCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var diagnosisReference: Reference? = null,
) {
  /**
   * Both fields go to from(); if it returns null, the !! throws a NullPointerException instead of
   * yielding a model.
   */
  fun toModel(): CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2 = CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2.from(
    diagnosisCodeableConcept = diagnosisCodeableConcept,
    diagnosisReference = diagnosisReference
  )!!

  companion object {
    /**
     * Each as-accessor's value fills its field, and a null accessor result leaves that field null.
     */
    fun fromModel(model: CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2) = CoverageEligibilityRequestItemDiagnosisDiagnosisSurrogate(
      diagnosisCodeableConcept = model.asCodeableConcept()?.value,
      diagnosisReference = model.asReference()?.value
    )
  }
}
