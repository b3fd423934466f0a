/*
 * Converts an insurance plan's specific-cost benefit between the model class and a flat
 * serializable form. The serializer annotations say how each Extension, CodeableConcept and Cost
 * element is encoded. toModel and fromModel are inverses for the list fields: a null list and an
 * empty list are treated as the same value.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.InsurancePlan
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.InsurancePlanPlanSpecificCostBenefitCostSerializer
import kotlinx.serialization.Serializable

/**
 * type has no default, so decoding input that lacks it fails. All other properties default to
 * null.
 */
@Serializable
public data class InsurancePlanPlanSpecificCostBenefitSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) public var type: CodeableConcept,
  public var cost: List<@Serializable(with = InsurancePlanPlanSpecificCostBenefitCostSerializer::class) InsurancePlan.Plan.SpecificCost.Benefit.Cost>? = null,
) {
  /**
   * Each null list becomes an empty list, so the model never holds null lists. For example, cost =
   * null gives cost = emptyList(). id and type are copied unchanged.
   */
  public fun toModel(): InsurancePlan.Plan.SpecificCost.Benefit = InsurancePlan.Plan.SpecificCost.Benefit(
      id = this@InsurancePlanPlanSpecificCostBenefitSurrogate.id,
      extension = this@InsurancePlanPlanSpecificCostBenefitSurrogate.extension ?: emptyList(),
      modifierExtension = this@InsurancePlanPlanSpecificCostBenefitSurrogate.modifierExtension ?:
          emptyList(),
      type = this@InsurancePlanPlanSpecificCostBenefitSurrogate.type,
      cost = this@InsurancePlanPlanSpecificCostBenefitSurrogate.cost ?: emptyList(),
  )

  public companion object {
    // takeIf turns each empty list into null. An empty extension list therefore becomes null here
    // and turns back into an empty list in toModel.
    public fun fromModel(model: InsurancePlan.Plan.SpecificCost.Benefit):
        InsurancePlanPlanSpecificCostBenefitSurrogate = InsurancePlanPlanSpecificCostBenefitSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type,
        cost = model.cost.takeIf { it.isNotEmpty() },
    )
  }
}
