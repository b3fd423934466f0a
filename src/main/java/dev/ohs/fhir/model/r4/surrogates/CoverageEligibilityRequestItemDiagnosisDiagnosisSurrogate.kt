/*
 * Carries the diagnosis of an eligibility request item, either a codeable concept or a reference,
 * as two optional fields. It converts that pair to and from the model's Diagnosis_2 type.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.CoverageEligibilityRequest
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CoverageEligibilityRequestItemDiagnosisDiagnosisSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var diagnosisCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var diagnosisReference: Reference? = null,
) {
  /**
   * Both fields are handed to Diagnosis_2.from; a null result makes the !! throw a
   * NullPointerException while decoding.
   */
  fun toModel(): CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2 =
    CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2.from(
      diagnosisCodeableConcept,
      diagnosisReference,
    )!!

  companion object {
    /**
     * Each as-accessor that yields null leaves its field null.
     */
    fun fromModel(model: CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2): CoverageEligibilityRequestItemDiagnosisDiagnosisSurrogate =
      CoverageEligibilityRequestItemDiagnosisDiagnosisSurrogate(
        diagnosisCodeableConcept = model.asCodeableConcept()?.value,
        diagnosisReference = model.asReference()?.value,
      )
  }
}
