/*
 * Mirrors the CoverageEligibilityResponse Insurance Item Benefit model as a serializable class.
 * Its nested fields use their own serializers. fromModel turns a model into this form before
 * encoding, and toModel rebuilds the model after decoding. The two are used as a pair around
 * kotlinx.serialization.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CoverageEligibilityResponse.Insurance.Item.Benefit
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityResponseInsuranceItemBenefitAllowedSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityResponseInsuranceItemBenefitUsedSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * type is the only property without a default, so decoding fails when it is absent. id, allowed
 * and used pass through unchanged in both directions.
 */
@Serializable
public data class CoverageEligibilityResponseInsuranceItemBenefitSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) public var type: CodeableConcept,
  @Serializable(with = CoverageEligibilityResponseInsuranceItemBenefitAllowedSerializer::class)
  public var allowed: Benefit.Allowed? = null,
  @Serializable(with = CoverageEligibilityResponseInsuranceItemBenefitUsedSerializer::class)
  public var used: Benefit.Used? = null,
) {
  /**
   * Missing extension lists become empty lists, so a surrogate made by fromModel from empty lists
   * converts back to an equal model.
   */
  public fun toModel(): Benefit = Benefit(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    type = type,
    allowed = allowed,
    used = used,
  )

  /**
   * Holds fromModel, the inverse of toModel, so a model can be converted without an existing
   * surrogate instance.
   */
  public companion object {
    // Empty lists are stored as null so they are omitted when serialized
    public fun fromModel(model: Benefit): CoverageEligibilityResponseInsuranceItemBenefitSurrogate =
      CoverageEligibilityResponseInsuranceItemBenefitSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type,
        allowed = model.allowed,
        used = model.used,
      )
  }
}
