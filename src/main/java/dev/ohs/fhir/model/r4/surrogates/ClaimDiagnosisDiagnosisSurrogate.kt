/*
 * Maps the claim diagnosis choice type to and from a flat kotlinx.serialization record, where
 * fromModel fills one nullable field per option and toModel hands both fields back to the model's
 * from factory.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Claim
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable form of the claim diagnosis choice type, one nullable field per option.
 */
@Serializable
data class ClaimDiagnosisDiagnosisSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var diagnosisCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var diagnosisReference: Reference? = null,
) {
  /**
   * The non-null assertion makes a null result from from throw NullPointerException instead of
   * returning null.
   */
  fun toModel(): Claim.Diagnosis.Diagnosis_2 = Claim.Diagnosis.Diagnosis_2.from(
    diagnosisCodeableConcept,
    diagnosisReference,
  )!!

  companion object {
    fun fromModel(model: Claim.Diagnosis.Diagnosis_2) = ClaimDiagnosisDiagnosisSurrogate(
      diagnosisCodeableConcept = model.asCodeableConcept()?.value,
      diagnosisReference = model.asReference()?.value,
    )
  }
}
