/*
 * Converts an InsurancePlan coverage benefit between the model and a flat serializable form, in
 * both directions. toModel rebuilds the model from this form, and fromModel builds this form from
 * the model. The requirement primitive is split into a value field and an underscore-prefixed
 * element field, which toModel merges back.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.InsurancePlan
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.InsurancePlanCoverageBenefitLimitSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class InsurancePlanCoverageBenefitSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var type: CodeableConcept,
  public var requirement: String? = null,
  public var _requirement: Element? = null,
  public var limit:
    List<
      @Serializable(with = InsurancePlanCoverageBenefitLimitSerializer::class)
      InsurancePlan.Coverage.Benefit.Limit
    >? =
    null,
) {
  /**
   * Null lists become empty lists, so the model never holds null for extension, modifierExtension
   * or limit.
   */
  public fun toModel(): InsurancePlan.Coverage.Benefit =
    InsurancePlan.Coverage.Benefit(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      type = type,
      requirement = dev.ohs.fhir.model.r4b.String.of(requirement, _requirement),
      limit = limit ?: listOf(),
    )

  public companion object {
    // Empty lists map to null, which toModel turns back into empty lists; a null requirement
    // leaves both requirement and _requirement null.
    public fun fromModel(model: InsurancePlan.Coverage.Benefit):
        InsurancePlanCoverageBenefitSurrogate = InsurancePlanCoverageBenefitSurrogate(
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
