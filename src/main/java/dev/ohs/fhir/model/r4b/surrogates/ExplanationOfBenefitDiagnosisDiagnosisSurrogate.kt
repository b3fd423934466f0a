/*
 * Converts the diagnosis choice inside an explanation-of-benefit diagnosis, either a
 * CodeableConcept or a Reference, between its two-field surrogate and the Diagnosis_2 model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class ExplanationOfBenefitDiagnosisDiagnosisSurrogate(
  var diagnosisCodeableConcept: CodeableConcept? = null,
  var diagnosisReference: Reference? = null,
) {
  /**
   * Both fields go to from, and the !! throws if from yields null.
   */
  fun toModel(): ExplanationOfBenefit.Diagnosis.Diagnosis_2 = ExplanationOfBenefit.Diagnosis.Diagnosis_2.from(
    diagnosisCodeableConcept,
    diagnosisReference,
  )!!

  companion object {
    /**
     * An accessor returning null leaves its field null.
     */
    fun fromModel(model: ExplanationOfBenefit.Diagnosis.Diagnosis_2): ExplanationOfBenefitDiagnosisDiagnosisSurrogate = ExplanationOfBenefitDiagnosisDiagnosisSurrogate(
      diagnosisCodeableConcept = model.asCodeableConcept()?.value,
      diagnosisReference = model.asReference()?.value,
    )
  }
}
