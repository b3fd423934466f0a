/*
 * Maps an insurance plan's specific cost entry between its serializable form and its model class.
 * Missing lists become empty in the model, and empty model lists become null here, so an absent
 * list and an empty one give the same model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.InsurancePlan
import kotlinx.serialization.Serializable

@Serializable
internal data class InsurancePlanPlanSpecificCostSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var category: CodeableConcept,
  var benefit: List<InsurancePlan.Plan.SpecificCost.Benefit>? = null,
) {
  /**
   * id stays nullable and category is passed through as required; only the three lists get a
   * fallback.
   */
  fun toModel(): InsurancePlan.Plan.SpecificCost {
    return InsurancePlan.Plan.SpecificCost(
      id,
      extension ?: emptyList(),
      modifierExtension ?: emptyList(),
      category,
      benefit ?: emptyList(),
    )
  }

  internal companion object {
    fun fromModel(model: InsurancePlan.Plan.SpecificCost): InsurancePlanPlanSpecificCostSurrogate {
      val id = model.id
      // ifEmpty gives null for an empty list, matching the null default; a cost with no extensions
      // gets extension = null.
      val extension = model.extension.ifEmpty { null }
      val modifierExtension = model.modifierExtension.ifEmpty { null }
      val category = model.category
      val benefit = model.benefit.ifEmpty { null }
      return InsurancePlanPlanSpecificCostSurrogate(
        id,
        extension,
        modifierExtension,
        category,
        benefit,
      )
    }
  }
}
