/*
 * Converts the Claim.Procedure.Procedure_2 choice to and from its two JSON forms,
 * procedureCodeableConcept or procedureReference.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Claim
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class ClaimProcedureProcedureSurrogate(
  var procedureCodeableConcept: CodeableConcept? = null,
  var procedureReference: Reference? = null,
) {
  /**
   * Both candidates go to from and the result is forced with !!, so a surrogate that from maps to
   * null throws NullPointerException.
   */
  fun toModel(): Claim.Procedure.Procedure_2 = Claim.Procedure.Procedure_2.from(
    procedureCodeableConcept,
    procedureReference,
  )!!

  companion object {
    fun fromModel(model: Claim.Procedure.Procedure_2): ClaimProcedureProcedureSurrogate = ClaimProcedureProcedureSurrogate(
      procedureCodeableConcept = model.asCodeableConcept()?.value,
      procedureReference = model.asReference()?.value,
    )
  }
}
