/*
 * Converts an InsurancePlan specific-cost benefit to and from a flat serializable form. fromModel
 * copies fields in and drops empty lists to null, while toModel rebuilds the model and turns
 * absent lists back into empty ones. Each list element gets its own serializer through an
 * annotation.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.InsurancePlan.Plan.SpecificCost.Benefit
import dev.ohs.fhir.model.r4.InsurancePlan.Plan.SpecificCost.Benefit.Cost
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.InsurancePlanPlanSpecificCostBenefitCostSerializer
import kotlinx.serialization.Serializable

/**
 * type has no default, so decoding input that lacks it fails.
 */
@Serializable
data class InsurancePlanPlanSpecificCostBenefitSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  var cost: List<@Serializable(with = InsurancePlanPlanSpecificCostBenefitCostSerializer::class) Cost>? = null,
) {
  /**
   * Arguments are positional, so their order must match Benefit's constructor.
   */
  fun toModel(): Benefit =
    Benefit(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      type,
      cost.orEmpty(),
    )

  /**
   * An empty cost list becomes null here and empty again in toModel, so round trips keep it
   * unchanged.
   */
  companion object {
    // Empty lists are stored as null so they are omitted when serialized.
    fun fromModel(model: Benefit): InsurancePlanPlanSpecificCostBenefitSurrogate =
      InsurancePlanPlanSpecificCostBenefitSurrogate(
        model.id,
        model.extension.takeIf { it.isNotEmpty() },
        model.modifierExtension.takeIf { it.isNotEmpty() },
        model.type,
        model.cost.takeIf { it.isNotEmpty() },
      )
  }
}
