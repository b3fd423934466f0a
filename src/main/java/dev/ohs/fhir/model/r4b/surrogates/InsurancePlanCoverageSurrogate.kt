/*
 * Converts InsurancePlan.Coverage to and from a serializable form: fromModel stores empty lists as
 * null, and toModel turns null lists back into empty ones, so an absent list and an empty list
 * give the same model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.InsurancePlan
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class InsurancePlanCoverageSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: CodeableConcept,
  var network: List<Reference>? = null,
  var benefit: List<InsurancePlan.Coverage.Benefit>? = null
) {
  /**
   * Builds the model; type has no default and is passed through unchanged, while each null list
   * becomes an empty one.
   */
  fun toModel() =
    InsurancePlan.Coverage(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      network = network.orEmpty(),
      benefit = benefit.orEmpty()
    )

  companion object {
    // takeIf returns null for an empty list, so a coverage with no networks gets network = null.
    fun fromModel(model: InsurancePlan.Coverage) = InsurancePlanCoverageSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      type = model.type,
      network = model.network.takeIf { it.isNotEmpty() },
      benefit = model.benefit.takeIf { it.isNotEmpty() }
    )
  }
}
