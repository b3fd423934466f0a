/*
 * Converts between a benefit cost in the insurance plan model and a flat class that
 * kotlinx.serialization can encode and decode. Call fromModel before encoding and toModel after
 * decoding. The list fields are nullable here but never null in the model, so each conversion
 * swaps empty lists and null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.InsurancePlan
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * type is the only property without a default, so decoding fails if it is missing; every other
 * field may be absent.
 */
@Serializable
data class InsurancePlanPlanSpecificCostBenefitCostSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  @Serializable(with = CodeableConceptSerializer::class) var applicability: CodeableConcept? = null,
  var qualifiers: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  @Serializable(with = QuantitySerializer::class) var value: Quantity? = null
) {
  /**
   * Absent lists become empty lists, while scalar fields are passed through unchanged.
   */
  fun toModel(): InsurancePlan.Plan.SpecificCost.Benefit.Cost =
    InsurancePlan.Plan.SpecificCost.Benefit.Cost(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      type = this.type,
      applicability = this.applicability,
      qualifiers = this.qualifiers ?: emptyList(),
      value = this.value,
    )

  companion object {
    // ifEmpty turns an empty list into null, so qualifiers = [] is stored as null, and toModel
    // turns it back into [].
    fun fromModel(
      model: InsurancePlan.Plan.SpecificCost.Benefit.Cost
    ): InsurancePlanPlanSpecificCostBenefitCostSurrogate =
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
