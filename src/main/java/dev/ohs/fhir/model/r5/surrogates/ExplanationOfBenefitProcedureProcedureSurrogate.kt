/*
 * Converts between this serializable two-field form of a procedure and the model's Procedure_2
 * value: toModel builds the model through from, and fromModel splits it back into the two fields.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

@Serializable
data class ExplanationOfBenefitProcedureProcedureSurrogate(
    @Serializable(with = CodeableConceptSerializer::class) var procedureCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var procedureReference: Reference? = null
) {
  fun toModel(): ExplanationOfBenefit.Procedure.Procedure_2 {
    // Both fields go to from; the !! throws a NullPointerException whenever from returns null for
    // the given pair.
    return ExplanationOfBenefit.Procedure.Procedure_2.from(
        procedureCodeableConcept = procedureCodeableConcept,
        procedureReference = procedureReference,
    )!!
  }

  companion object {
    fun fromModel(model: ExplanationOfBenefit.Procedure.Procedure_2): ExplanationOfBenefitProcedureProcedureSurrogate =
        with(model) {
          ExplanationOfBenefitProcedureProcedureSurrogate(
              procedureCodeableConcept = this.asCodeableConcept()?.value,
              procedureReference = this.asReference()?.value,
          )
        }
  }
}
