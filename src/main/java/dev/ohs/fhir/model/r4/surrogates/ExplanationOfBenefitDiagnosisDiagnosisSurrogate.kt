/*
 * Carries an ExplanationOfBenefit diagnosis choice as two nullable fields for kotlinx
 * serialization, one field per alternative type. toModel folds the fields into the model choice
 * through from, and fromModel splits a model choice back into the fields.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ExplanationOfBenefitDiagnosisDiagnosisSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var diagnosisCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var diagnosisReference: Reference? = null
) {
  /**
   * The !! turns a null result from from into a NullPointerException instead of returning null.
   */
  fun toModel(): ExplanationOfBenefit.Diagnosis.Diagnosis_2 {
    return ExplanationOfBenefit.Diagnosis.Diagnosis_2.from(
      diagnosisCodeableConcept,
      diagnosisReference
    )!!
  }

  companion object {
    fun fromModel(model: ExplanationOfBenefit.Diagnosis.Diagnosis_2): ExplanationOfBenefitDiagnosisDiagnosisSurrogate {
      val diagnosisCodeableConcept = model.asCodeableConcept()
      val diagnosisReference = model.asReference()
      // A null wrapper from asCodeableConcept or asReference leaves that field null.
      return ExplanationOfBenefitDiagnosisDiagnosisSurrogate(
        diagnosisCodeableConcept = diagnosisCodeableConcept?.value,
        diagnosisReference = diagnosisReference?.value
      )
    }
  }
}
