/*
 * Converts an insurance plan's general-cost entry between its model form and a flat serializable
 * shape, where each primitive is split into a raw value and a companion element field.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.InsurancePlan
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import kotlinx.serialization.Serializable

/**
 * Each underscore field holds the element part of the same-named primitive, and empty lists and
 * absent values are held as null rather than as empty.
 */
@Serializable
internal data class InsurancePlanPlanGeneralCostSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept? = null,
  var groupSize: Int? = null,
  var _groupSize: Element? = null,
  @Serializable(with = MoneySerializer::class)
  var cost: Money? = null,
  var comment: String? = null,
  var _comment: Element? = null
) {
  /**
   * Null lists become empty lists, and groupSize and comment are each rebuilt by passing the value
   * and its underscore element together to the of factories.
   */
  fun toModel(): InsurancePlan.Plan.GeneralCost = InsurancePlan.Plan.GeneralCost(
    id = id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    type = type,
    groupSize = PositiveInt.of(groupSize, _groupSize),
    cost = cost,
    comment = dev.ohs.fhir.model.r4.String.of(comment, _comment)
  )

  companion object {
    // Empty lists become null, and a present groupSize or comment is split into its value and
    // toElement result, while an absent one leaves both fields null.
    fun fromModel(model: InsurancePlan.Plan.GeneralCost) = InsurancePlanPlanGeneralCostSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      type = model.type,
      groupSize = model.groupSize?.value,
      _groupSize = model.groupSize?.toElement(),
      cost = model.cost,
      comment = model.comment?.value,
      _comment = model.comment?.toElement()
    )
  }
}
