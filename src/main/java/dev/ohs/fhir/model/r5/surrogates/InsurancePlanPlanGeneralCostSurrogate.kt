/*
 * Maps InsurancePlan.Plan.GeneralCost to and from a flat serializable shape. Each primitive field,
 * groupSize and comment, is carried as a raw value plus an underscore-prefixed Element. toModel
 * joins each pair back into one model value, and fromModel splits it apart again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.InsurancePlan
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import kotlinx.serialization.Serializable

// Surrogate model class for InsurancePlan.Plan.GeneralCost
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
  var _comment: Element? = null,
) {
  /**
   * Null extension lists become empty lists, and each value is rejoined with its underscore
   * Element through of, so a groupSize of 3 with its _groupSize builds a single PositiveInt.
   */
  fun toModel(): InsurancePlan.Plan.GeneralCost =
    InsurancePlan.Plan.GeneralCost(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      groupSize = PositiveInt.of(groupSize, _groupSize),
      cost = cost,
      comment = dev.ohs.fhir.model.r5.String.of(comment, _comment),
    )

  companion object {
    // takeIf stores empty extension lists as null, so a model with no extensions round-trips as
    // null, then empty, then null again.
    fun fromModel(model: InsurancePlan.Plan.GeneralCost): InsurancePlanPlanGeneralCostSurrogate =
      InsurancePlanPlanGeneralCostSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type,
        groupSize = model.groupSize?.value,
        _groupSize = model.groupSize?.toElement(),
        cost = model.cost,
        comment = model.comment?.value,
        _comment = model.comment?.toElement(),
      )
  }
}
