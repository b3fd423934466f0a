/*
 * Holds one insurance plan benefit in a form kotlinx.serialization can encode, converting to and
 * from the model type. fromModel stores empty lists as null, and toModel turns null lists back
 * into empty ones, so a model's empty lists survive a round trip.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.InsurancePlan
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.InsurancePlanPlanSpecificCostBenefitCostSerializer
import kotlinx.serialization.Serializable

/**
 * type has no default, so decoding input that lacks it fails; id and the lists may be absent.
 */
@Serializable
public data class InsurancePlanPlanSpecificCostBenefitSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  @Serializable(with = CodeableConceptSerializer::class) public var type: CodeableConcept,
  public var cost:
    List<
      @Serializable(with = InsurancePlanPlanSpecificCostBenefitCostSerializer::class)
      InsurancePlan.Plan.SpecificCost.Benefit.Cost
    >? =
    null,
) {
  /**
   * Example: a surrogate decoded without cost gives a Benefit whose cost is an empty list.
   */
  public fun toModel(): InsurancePlan.Plan.SpecificCost.Benefit =
    InsurancePlan.Plan.SpecificCost.Benefit(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      cost = cost ?: emptyList(),
    )

  public companion object {
    // ifEmpty replaces only empty lists with null; non-empty lists pass through unchanged.
    public fun fromModel(model: InsurancePlan.Plan.SpecificCost.Benefit):
      InsurancePlanPlanSpecificCostBenefitSurrogate = InsurancePlanPlanSpecificCostBenefitSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      type = model.type,
      cost = model.cost.ifEmpty { null },
    )
  }
}
