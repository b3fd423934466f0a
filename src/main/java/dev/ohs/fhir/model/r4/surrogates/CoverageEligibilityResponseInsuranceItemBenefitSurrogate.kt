/*
 * Converts a FHIR R4 coverage eligibility benefit to and from a serializable shape for
 * kotlinx.serialization. fromModel produces the shape and toModel rebuilds the model; only the two
 * extension lists change form, null in the shape and empty in the model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.CoverageEligibilityResponse
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.CoverageEligibilityResponseInsuranceItemBenefitAllowedSerializer
import dev.ohs.fhir.model.r4.serializers.CoverageEligibilityResponseInsuranceItemBenefitUsedSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Only type lacks a default, so decoding fails without it; other absent keys become null.
 */
@Serializable
data class CoverageEligibilityResponseInsuranceItemBenefitSurrogate (
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept,
  @Serializable(with = CoverageEligibilityResponseInsuranceItemBenefitAllowedSerializer::class)
  var allowed: CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed? = null,
  @Serializable(with = CoverageEligibilityResponseInsuranceItemBenefitUsedSerializer::class)
  var used: CoverageEligibilityResponse.Insurance.Item.Benefit.Used? = null
) {

  /**
   * A null extension list becomes an empty list, so the model never holds null lists.
   */
  fun toModel () = CoverageEligibilityResponse.Insurance.Item.Benefit(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    type = type,
    allowed = allowed,
    used = used
  )

  companion object {

    // ifEmpty turns an empty list into null; toModel maps it back, so empty lists survive a round
    // trip.
    fun fromModel (model: CoverageEligibilityResponse.Insurance.Item.Benefit) = CoverageEligibilityResponseInsuranceItemBenefitSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      type = model.type,
      allowed = model.allowed,
      used = model.used
    )
  }
}
