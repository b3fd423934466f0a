/*
 * Converts between a flat serializable form with two nullable fields and the model's diagnosis
 * choice, which holds either a codeable concept or a reference.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CoverageEligibilityRequest
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/** Surrogate class for CoverageEligibilityRequestItemDiagnosisDiagnosis. */
@Serializable
internal data class CoverageEligibilityRequestItemDiagnosisDiagnosisSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var diagnosisCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var diagnosisReference: Reference? = null,
) {
  /**
   * Because from returns a nullable result, the !! throws a NullPointerException rather than
   * returning a missing choice.
   */
  fun toModel(): CoverageEligibilityRequest.Item.Diagnosis.DiagnosisChoice =
      CoverageEligibilityRequest.Item.Diagnosis.DiagnosisChoice.from(
          diagnosisCodeableConcept,
          diagnosisReference,
      )!!

  companion object {
    fun fromModel(model: CoverageEligibilityRequest.Item.Diagnosis.DiagnosisChoice):
        CoverageEligibilityRequestItemDiagnosisDiagnosisSurrogate {
      // Inside with(model), each as-call may return null, and the matching field then stays null
      // in the surrogate.
      return with(model) {
        CoverageEligibilityRequestItemDiagnosisDiagnosisSurrogate(
            diagnosisCodeableConcept = asCodeableConcept()?.value,
            diagnosisReference = asReference()?.value,
        )
      }
    }
  }
}
