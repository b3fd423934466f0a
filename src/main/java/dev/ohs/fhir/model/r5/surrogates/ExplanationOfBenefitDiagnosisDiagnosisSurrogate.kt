/*
 * Converts the Diagnosis.Diagnosis choice, either a CodeableConcept or a Reference, to and from a
 * surrogate that holds one nullable field per choice.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ExplanationOfBenefitDiagnosisDiagnosisSurrogate(
  @Serializable(with = CodeableConceptSerializer::class) var diagnosisCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var diagnosisReference: Reference? = null,
) {
  /**
   * from picks the model case from the two fields; if it returns null, the !! throws a
   * NullPointerException.
   */
  fun toModel(): ExplanationOfBenefit.Diagnosis.Diagnosis =
    ExplanationOfBenefit.Diagnosis.Diagnosis.from(
      diagnosisCodeableConcept,
      diagnosisReference,
    )!!

  companion object {
    /**
     * Each as-accessor that returns null leaves its field null, so the surrogate carries only the
     * cases the model reports.
     */
    fun fromModel(model: ExplanationOfBenefit.Diagnosis.Diagnosis): ExplanationOfBenefitDiagnosisDiagnosisSurrogate =
      ExplanationOfBenefitDiagnosisDiagnosisSurrogate(
        diagnosisCodeableConcept = model.asCodeableConcept()?.value,
        diagnosisReference = model.asReference()?.value,
      )
  }
}
