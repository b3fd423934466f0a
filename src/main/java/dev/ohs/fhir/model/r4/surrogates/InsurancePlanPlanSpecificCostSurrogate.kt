/*
 * Mirrors InsurancePlan.Plan.SpecificCost as a serializable class whose list fields may be null,
 * converting to the model with toModel and back with fromModel.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.InsurancePlan
import kotlinx.serialization.Serializable

/**
 * Only category lacks a default, so decoding input without it fails.
 */
@Serializable
public data class InsurancePlanPlanSpecificCostSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var category: CodeableConcept,
  var benefit: List<InsurancePlan.Plan.SpecificCost.Benefit>? = null,
) {
  /**
   * Null lists become empty lists, so the model never sees null lists.
   */
  public fun toModel(): InsurancePlan.Plan.SpecificCost =
    InsurancePlan.Plan.SpecificCost(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      category = category,
      benefit = benefit ?: listOf(),
    )

  public companion object {
    // Empty lists become null, so a round trip turns null and empty lists into empty ones.
    public fun fromModel(model: InsurancePlan.Plan.SpecificCost): InsurancePlanPlanSpecificCostSurrogate =
      InsurancePlanPlanSpecificCostSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        category = model.category,
        benefit = model.benefit.ifEmpty { null },
      )
  }
}
