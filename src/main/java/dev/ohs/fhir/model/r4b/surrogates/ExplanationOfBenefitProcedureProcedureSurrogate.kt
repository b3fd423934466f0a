/*
 * Converts the procedure choice inside an explanation-of-benefit procedure, either a
 * CodeableConcept or a Reference, between its two-field surrogate and the Procedure_2 model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class ExplanationOfBenefitProcedureProcedureSurrogate(
  var procedureCodeableConcept: CodeableConcept? = null,
  var procedureReference: Reference? = null,
) {
  /**
   * Both fields go to from, and the !! throws if from yields null.
   */
  fun toModel(): ExplanationOfBenefit.Procedure.Procedure_2 = ExplanationOfBenefit.Procedure.Procedure_2.from(
    procedureCodeableConcept,
    procedureReference,
  )!!

  companion object {
    /**
     * An accessor returning null leaves its field null.
     */
    fun fromModel(model: ExplanationOfBenefit.Procedure.Procedure_2): ExplanationOfBenefitProcedureProcedureSurrogate = ExplanationOfBenefitProcedureProcedureSurrogate(
      procedureCodeableConcept = model.asCodeableConcept()?.value,
      procedureReference = model.asReference()?.value,
    )
  }
}
