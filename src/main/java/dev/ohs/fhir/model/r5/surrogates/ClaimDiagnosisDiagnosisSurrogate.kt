/*
 * Converts a claim diagnosis into a flat form with two nullable fields, a coded concept and a
 * reference, so kotlinx.serialization can write it, and builds the diagnosis back from those
 * fields.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ClaimDiagnosisDiagnosisSurrogate(
  @Serializable(with = CodeableConceptSerializer::class) public var diagnosisCodeableConcept:
      CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) public var diagnosisReference: Reference? =
      null,
) {
  /**
   * Passes both fields to from. If from returns null, the !! throws NullPointerException instead
   * of returning a null model.
   */
  public fun toModel(): Claim.Diagnosis.Diagnosis =
      Claim.Diagnosis.Diagnosis.from(
        diagnosisCodeableConcept,
        diagnosisReference,
      )!!

  public companion object {
    public fun fromModel(model: Claim.Diagnosis.Diagnosis): ClaimDiagnosisDiagnosisSurrogate {
      val diagnosisCodeableConcept = model.asCodeableConcept()
      val diagnosisReference = model.asReference()
      // Either as-call may yield null, and ?.value then leaves that field null.
      return ClaimDiagnosisDiagnosisSurrogate(
        diagnosisCodeableConcept?.value,
        diagnosisReference?.value,
      )
    }
  }
}
