/*
 * Converts between the InsurancePlan.Plan model and a flat, serializable form where every list may
 * be null. toModel turns each absent list into an empty one, and fromModel turns each empty list
 * back into null. A model therefore survives a round trip unchanged, while a surrogate holding an
 * empty list comes back with null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.InsurancePlan
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any field missing from the input still deserializes.
 */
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
  var specificCost: List<InsurancePlan.Plan.SpecificCost>? = null,
) {
  /**
   * The id and type fields pass through as they are, so they may be null here.
   */
  fun toModel(): InsurancePlan.Plan {
    return InsurancePlan.Plan(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      type = type,
      coverageArea = coverageArea.orEmpty(),
      network = network.orEmpty(),
      generalCost = generalCost.orEmpty(),
      specificCost = specificCost.orEmpty(),
    )
  }

  companion object {
    /**
     * An empty list becomes null, for example network = [] gives network = null.
     */
    fun fromModel(model: InsurancePlan.Plan): InsurancePlanPlanSurrogate {
      return InsurancePlanPlanSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        identifier = model.identifier.ifEmpty { null },
        type = model.type,
        coverageArea = model.coverageArea.ifEmpty { null },
        network = model.network.ifEmpty { null },
        generalCost = model.generalCost.ifEmpty { null },
        specificCost = model.specificCost.ifEmpty { null },
      )
    }
  }
}
