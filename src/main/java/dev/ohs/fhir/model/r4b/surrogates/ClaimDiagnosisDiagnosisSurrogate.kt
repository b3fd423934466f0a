/*
 * Holds Claim.Diagnosis.Diagnosis as two nullable fields, one per alternative, so
 * kotlinx.serialization can encode and decode it; fromModel fills the fields from a model, and
 * toModel rebuilds the model from them.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Claim
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ClaimDiagnosisDiagnosisSurrogate(
    @Serializable(with = CodeableConceptSerializer::class)
    var diagnosisCodeableConcept: CodeableConcept? = null,
    @Serializable(with = ReferenceSerializer::class)
    var diagnosisReference: Reference? = null,
) {
  /**
   * The !! turns a null result from from into a NullPointerException, so decoding fails instead of
   * returning null.
   */
  fun toModel(): Claim.Diagnosis.Diagnosis =
      Claim.Diagnosis.Diagnosis.from(diagnosisCodeableConcept, diagnosisReference)!!

  companion object {
    /**
     * Each field takes the value from its matching accessor and stays null when that accessor
     * returns null.
     */
    fun fromModel(model: Claim.Diagnosis.Diagnosis) =
        ClaimDiagnosisDiagnosisSurrogate(
            diagnosisCodeableConcept = model.asCodeableConcept()?.value,
            diagnosisReference = model.asReference()?.value,
        )
  }
}
