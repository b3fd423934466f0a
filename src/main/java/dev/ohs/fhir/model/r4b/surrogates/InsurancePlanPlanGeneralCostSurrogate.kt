/*
 * Converts an insurance plan's general cost entry between the model type and a flat serializable
 * form. In the flat form, each primitive field is split into a plain value and a companion
 * underscore Element. The toModel function joins each pair back into one model primitive, and
 * fromModel splits them again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.InsurancePlan
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MoneySerializer
import kotlinx.serialization.Serializable

@Serializable
public data class InsurancePlanPlanGeneralCostSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(CodeableConceptSerializer::class) public var type: CodeableConcept? = null,
  public var groupSize: Int? = null,
  public var _groupSize: Element? = null,
  @Serializable(MoneySerializer::class) public var cost: Money? = null,
  public var comment: String? = null,
  public var _comment: Element? = null,
) {
  /**
   * Each value and its underscore Element go together to the matching of factory, so the Element's
   * data rejoins its value, and null extension lists become empty lists.
   */
  public fun toModel(): InsurancePlan.Plan.GeneralCost = InsurancePlan.Plan.GeneralCost(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    type = type,
    groupSize = PositiveInt.of(groupSize, _groupSize),
    cost = cost,
    comment = dev.ohs.fhir.model.r4b.String.of(comment, _comment),
  )

  public companion object {
    // Empty extension lists are stored as null, and an unset groupSize or comment leaves both its
    // value and its Element null.
    public fun fromModel(model: InsurancePlan.Plan.GeneralCost): InsurancePlanPlanGeneralCostSurrogate =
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
