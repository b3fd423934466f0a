/*
 * Carries a claim procedure's choice value as two nullable fields, one for a CodeableConcept and
 * one for a Reference, each with its own serializer; toModel builds Procedure_2 from them and
 * fromModel splits it back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Claim
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ClaimProcedureProcedureSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var procedureCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var procedureReference: Reference? = null,
) {
  /**
   * If from returns null for this pair of fields, the !! throws NullPointerException.
   */
  public fun toModel(): Claim.Procedure.Procedure_2 =
    Claim.Procedure.Procedure_2.from(procedureCodeableConcept, procedureReference)!!

  public companion object {
    /**
     * A field stays null when its accessor returns null.
     */
    public fun fromModel(model: Claim.Procedure.Procedure_2): ClaimProcedureProcedureSurrogate =
      ClaimProcedureProcedureSurrogate(model.asCodeableConcept()?.value, model.asReference()?.value)
  }
}
