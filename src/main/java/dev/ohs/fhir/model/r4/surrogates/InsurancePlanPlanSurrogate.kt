/*
 * Converts an insurance plan's coverage details between the Plan model and a serializable form,
 * with each list element and the type field encoded by its own serializer. A decoded surrogate
 * becomes a Plan through toModel, and a Plan is encoded through fromModel. An empty model list and
 * a null surrogate list mean the same thing.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.InsurancePlan.Plan
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.InsurancePlanPlanGeneralCostSerializer
import dev.ohs.fhir.model.r4.serializers.InsurancePlanPlanSpecificCostSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Details about the coverage offered by the insurance product.
 */
@Serializable
data class InsurancePlanPlanSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var type: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
  var coverageArea: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var network: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var generalCost: List<@Serializable(with = InsurancePlanPlanGeneralCostSerializer::class) Plan.GeneralCost>? = null,
  var specificCost: List<@Serializable(with = InsurancePlanPlanSpecificCostSerializer::class) Plan.SpecificCost>? = null
) {
  /**
   * Replaces each missing list with an empty one, so Plan always gets non-null lists, while id and
   * type pass through and may stay null. For example, a surrogate with network = null gives a Plan
   * whose network is emptyList().
   */
  fun toModel(): Plan = Plan(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    identifier = identifier ?: emptyList(),
    type = type,
    coverageArea = coverageArea ?: emptyList(),
    network = network ?: emptyList(),
    generalCost = generalCost ?: emptyList(),
    specificCost = specificCost ?: emptyList()
  )
  companion object {
    // Reverses toModel: each empty list becomes null, so an encoder that drops nulls leaves that
    // field out, and toModel later restores it as an empty list.
    fun fromModel(model: Plan): InsurancePlanPlanSurrogate = with(model) {
      InsurancePlanPlanSurrogate(
        id = id,
        extension = extension.ifEmpty { null },
        modifierExtension = modifierExtension.ifEmpty { null },
        identifier = identifier.ifEmpty { null },
        type = type,
        coverageArea = coverageArea.ifEmpty { null },
        network = network.ifEmpty { null },
        generalCost = generalCost.ifEmpty { null },
        specificCost = specificCost.ifEmpty { null }
      )
    }
  }
}
