/*
 * Converts an InsurancePlan coverage benefit between its model form and a flat serializable form.
 * The requirement's value and its Element data are split into the requirement and _requirement
 * fields. Empty lists become null, matching the null defaults. toModel reverses both steps.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.InsurancePlan
import kotlinx.serialization.Serializable

@Serializable
internal data class InsurancePlanCoverageBenefitSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: CodeableConcept,
  var requirement: String? = null,
  var _requirement: Element? = null,
  var limit: List<InsurancePlan.Coverage.Benefit.Limit>? = null,
) {
  /**
   * Null lists become empty lists, and requirement is rebuilt from its value and its Element
   * together.
   */
  fun toModel(): InsurancePlan.Coverage.Benefit =
    InsurancePlan.Coverage.Benefit(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      requirement = dev.ohs.fhir.model.r5.String.of(requirement, _requirement),
      limit = limit.orEmpty(),
    )

  companion object {
    // A null model.requirement leaves both requirement and _requirement null.
    fun fromModel(model: InsurancePlan.Coverage.Benefit): InsurancePlanCoverageBenefitSurrogate =
      InsurancePlanCoverageBenefitSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        requirement = model.requirement?.value,
        _requirement = model.requirement?.toElement(),
        limit = model.limit.ifEmpty { null },
      )
  }
}
