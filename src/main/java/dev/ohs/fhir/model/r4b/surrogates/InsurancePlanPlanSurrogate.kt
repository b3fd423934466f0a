/*
 * Mirrors InsurancePlan.Plan as a kotlinx-serializable data class whose list fields may be null,
 * and converts between the two forms. fromModel turns each empty list into null, and toModel turns
 * each null list back into an empty one. A round trip therefore keeps the list contents but cannot
 * tell an absent list from an empty one.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.InsurancePlan
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class InsurancePlanPlanSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: List<Identifier>? = null,
  var type: CodeableConcept? = null,
  var coverageArea: List<Reference>? = null,
  var network: List<Reference>? = null,
  var generalCost: List<InsurancePlan.Plan.GeneralCost>? = null,
  var specificCost: List<InsurancePlan.Plan.SpecificCost>? = null
) {
  /**
   * The scalar fields id and type pass through unchanged, null included; only the list fields are
   * normalised with orEmpty.
   */
  fun toModel(): InsurancePlan.Plan =
    InsurancePlan.Plan(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      identifier = this.identifier.orEmpty(),
      type = this.type,
      coverageArea = this.coverageArea.orEmpty(),
      network = this.network.orEmpty(),
      generalCost = this.generalCost.orEmpty(),
      specificCost = this.specificCost.orEmpty()
    )

  companion object {
    // takeIf yields null for an empty list, so network = emptyList() becomes network = null, while
    // a non-empty list is passed through as the same list object.
    fun fromModel(model: InsurancePlan.Plan): InsurancePlanPlanSurrogate =
      InsurancePlanPlanSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        type = model.type,
        coverageArea = model.coverageArea.takeIf { it.isNotEmpty() },
        network = model.network.takeIf { it.isNotEmpty() },
        generalCost = model.generalCost.takeIf { it.isNotEmpty() },
        specificCost = model.specificCost.takeIf { it.isNotEmpty() },
      )
  }
}
