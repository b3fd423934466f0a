/*
 * Converts an insurance plan coverage benefit between the domain model and a flat serializable
 * form, in both directions. The requirement is held as two fields, its plain value and its element
 * data, which are split apart and joined again. Lists that are empty in the model are null in this
 * form, and null lists become empty again. The type field is required both ways.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.InsurancePlan
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.InsurancePlanCoverageBenefitLimitSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class InsurancePlanCoverageBenefitSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  var requirement: String? = null,
  var _requirement: Element? = null,
  var limit:
    List<
      @Serializable(with = InsurancePlanCoverageBenefitLimitSerializer::class)
      InsurancePlan.Coverage.Benefit.Limit
    >? =
    null,
) {
  /**
   * Null lists come back as empty lists, and the requirement is rebuilt from both its value and
   * its element part.
   */
  fun toModel(): InsurancePlan.Coverage.Benefit =
    InsurancePlan.Coverage.Benefit(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      requirement = dev.ohs.fhir.model.r4.String.of(requirement, _requirement),
      limit = limit.orEmpty(),
    )

  companion object {
    // Empty lists are stored as null, so an empty list and a missing list end up the same after a
    // round trip. A null requirement leaves both requirement fields null.
    fun fromModel(model: InsurancePlan.Coverage.Benefit) =
      with(model) {
        InsurancePlanCoverageBenefitSurrogate(
          id = id,
          extension = extension.takeIf { it.isNotEmpty() },
          modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
          type = type,
          requirement = requirement?.value,
          _requirement = requirement?.toElement(),
          limit = limit.takeIf { it.isNotEmpty() },
        )
      }
  }
}
