/*
 * Converts an explanation-of-benefit procedure choice between its model form and a flat
 * serializable shape with one nullable field per alternative; fromModel fills the fields, and
 * toModel rebuilds the model through from.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ExplanationOfBenefitProcedureProcedureSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var procedureCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var procedureReference: Reference? = null
) {
  /**
   * The !! turns a null result from from into a NullPointerException, so decoding fails here
   * instead of yielding null.
   */
  fun toModel(): ExplanationOfBenefit.Procedure.Procedure_2 = ExplanationOfBenefit.Procedure.Procedure_2.from(
    procedureCodeableConcept, procedureReference
  )!!

  companion object {
    fun fromModel(model: ExplanationOfBenefit.Procedure.Procedure_2): ExplanationOfBenefitProcedureProcedureSurrogate {
      // The safe calls leave each field null when its as-call returns null.
      val procedureCodeableConcept = model.asCodeableConcept()?.value
      val procedureReference = model.asReference()?.value

      return ExplanationOfBenefitProcedureProcedureSurrogate(
        procedureCodeableConcept = procedureCodeableConcept,
        procedureReference = procedureReference
      )
    }
  }
}
