/*
 * Converts a plan-specific benefit cost between its model and its serializable form. Object-valued
 * fields pass through as they are, while list fields switch between null here and empty in the
 * model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.InsurancePlan
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * type is the only property without a default, so decoding input that lacks it fails rather than
 * producing a cost with no type.
 */
@Serializable
internal data class InsurancePlanPlanSpecificCostBenefitCostSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  @Serializable(with = CodeableConceptSerializer::class) var applicability: CodeableConcept? = null,
  var qualifiers: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = QuantitySerializer::class) var value: Quantity? = null,
) {
  /**
   * qualifiers and both extension lists fall back to empty lists when absent, while applicability
   * and value stay null.
   */
  fun toModel(): InsurancePlan.Plan.SpecificCost.Benefit.Cost =
    InsurancePlan.Plan.SpecificCost.Benefit.Cost(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      applicability = applicability,
      qualifiers = qualifiers.orEmpty(),
      value = value,
    )

  companion object {
    // ifEmpty stores an empty qualifiers list as null, the same as the absent case, which toModel
    // maps back to an empty list.
    fun fromModel(model: InsurancePlan.Plan.SpecificCost.Benefit.Cost): InsurancePlanPlanSpecificCostBenefitCostSurrogate =
      InsurancePlanPlanSpecificCostBenefitCostSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        applicability = model.applicability,
        qualifiers = model.qualifiers.ifEmpty { null },
        value = model.value,
      )
  }
}
