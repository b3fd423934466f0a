/*
 * Converts Claim's procedure choice value to and from a flat serializable form that has one
 * nullable field for each alternative. toModel rebuilds the choice from those fields, and
 * fromModel fills them from the model's variant.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Claim
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ClaimProcedureProcedureSurrogate(
  @Serializable(CodeableConceptSerializer::class)
  var procedureCodeableConcept: CodeableConcept? = null,
  @Serializable(ReferenceSerializer::class)
  var procedureReference: Reference? = null,
) {
  fun toModel(): Claim.Procedure.Procedure {
    // The !! throws a NullPointerException whenever from returns null, so decoding fails instead
    // of yielding no procedure.
    return Claim.Procedure.Procedure.from(procedureCodeableConcept, procedureReference)!!
  }

  companion object {
    fun fromModel(model: Claim.Procedure.Procedure): ClaimProcedureProcedureSurrogate {
      // The safe calls leave null whichever field does not match the model's variant.
      return ClaimProcedureProcedureSurrogate(
        procedureCodeableConcept = model.asCodeableConcept()?.value,
        procedureReference = model.asReference()?.value,
      )
    }
  }
}
