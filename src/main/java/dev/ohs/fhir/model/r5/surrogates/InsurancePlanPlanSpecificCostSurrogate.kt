/*
 * Maps an InsurancePlan plan specific cost between its serializable surrogate, which holds absent
 * lists as null, and the model, which holds them as empty lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.InsurancePlan
import kotlinx.serialization.Serializable

@Serializable
public data class InsurancePlanPlanSpecificCostSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var category: CodeableConcept,
  public var benefit: List<InsurancePlan.Plan.SpecificCost.Benefit>? = null
) {
  /**
   * Each null list becomes an empty list, while id and category are copied unchanged.
   */
  public fun toModel(): InsurancePlan.Plan.SpecificCost =
    InsurancePlan.Plan.SpecificCost(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      category = this.category,
      benefit = this.benefit ?: emptyList()
    )

  public companion object {
    // Empty lists become null, so toModel(fromModel(m)) gives back the same field values as m.
    public fun fromModel(model: InsurancePlan.Plan.SpecificCost):
        InsurancePlanPlanSpecificCostSurrogate = InsurancePlanPlanSpecificCostSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      category = model.category,
      benefit = model.benefit.ifEmpty { null }
    )
  }
}
