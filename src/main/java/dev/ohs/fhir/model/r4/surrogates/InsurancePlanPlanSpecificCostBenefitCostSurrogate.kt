/*
 * Converts an insurance plan benefit cost between its model type and a serializable surrogate
 * whose lists may be null. toModel turns missing lists into empty ones, and fromModel turns empty
 * lists back into null, so an empty list and an absent one serialize the same way.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.InsurancePlan
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class InsurancePlanPlanSpecificCostBenefitCostSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(CodeableConceptSerializer::class) var type: CodeableConcept,
  @Serializable(CodeableConceptSerializer::class) var applicability: CodeableConcept? = null,
  var qualifiers: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(QuantitySerializer::class) var value: Quantity? = null,
) {
  fun toModel(): InsurancePlan.Plan.SpecificCost.Benefit.Cost {
    // Arguments are passed by position, so they must follow the order of the Cost constructor's
    // parameters.
    return InsurancePlan.Plan.SpecificCost.Benefit.Cost(
      id,
      extension ?: listOf(),
      modifierExtension ?: listOf(),
      type,
      applicability,
      qualifiers ?: listOf(),
      value,
    )
  }
  companion object {
    fun fromModel(model: InsurancePlan.Plan.SpecificCost.Benefit.Cost):
      InsurancePlanPlanSpecificCostBenefitCostSurrogate {
      with(model) {
        return InsurancePlanPlanSpecificCostBenefitCostSurrogate(
          id,
          extension.ifEmpty { null },
          modifierExtension.ifEmpty { null },
          type,
          applicability,
          qualifiers.ifEmpty { null },
          value,
        )
      }
    }
  }
}
