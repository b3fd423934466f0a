package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.CoverageEligibilityResponse
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageEligibilityResponseInsuranceItemBenefitAllowedSerializer
import dev.ohs.fhir.model.r4b.serializers.CoverageEligibilityResponseInsuranceItemBenefitUsedSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/** Benefits and optionally current balances, and authorization details by category or service. */
@Serializable
data class CoverageEligibilityResponseInsuranceItemBenefitSurrogate(
  /** Unique id for inter-element referencing */
  var id: String? = null,

  /** May be used to represent additional information that is not part of the basic definition of the element. To make the use of extensions safe and manageable, there is a strict set of governance applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension. */
  var extension: List<
    @Serializable(with = ExtensionSerializer::class)
    Extension>? = null,

  /** May be used to represent additional information that is not part of the basic definition of the element and that modifies the understanding of the element in which it is contained and/or the understanding of the containing element's descendants. Usually modifier elements provide negation or qualification. To make the use of extensions safe and manageable, there is a strict set of governance  applied to the definition and use of extensions. Though any implementer is allowed to define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension. Applications processing a resource are required to check for modifier extensions.  Modifier extensions SHALL NOT change the meaning of any elements on Resource or DomainResource (including cannot change the meaning of modifierExtension itself). */
  var modifierExtension: List<
    @Serializable(with = ExtensionSerializer::class)
    Extension>? = null,

  /** Classification of benefit being provided. */
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept,

  /** The quantity of the benefit which is permitted under the coverage. */
  @Serializable(with = CoverageEligibilityResponseInsuranceItemBenefitAllowedSerializer::class)
  var allowed: CoverageEligibilityResponse.Insurance.Item.Benefit.Allowed? = null,

  /** The quantity of the benefit which have been consumed to date. */
  @Serializable(with = CoverageEligibilityResponseInsuranceItemBenefitUsedSerializer::class)
  var used: CoverageEligibilityResponse.Insurance.Item.Benefit.Used? = null,
) {
  /**
   * Builds the model from the surrogate. A missing extension or modifierExtension list becomes an
   * empty list, so the model always gets a non-null list. id, type, allowed and used are passed
   * through as they are.
   */
  fun toModel() =
    CoverageEligibilityResponse.Insurance.Item.Benefit(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      type = type,
      allowed = allowed,
      used = used,
    )

  companion object {
    // The reverse of toModel. type has no default, so it is always carried over.
    fun fromModel(
      model: CoverageEligibilityResponse.Insurance.Item.Benefit,
    ) =
      CoverageEligibilityResponseInsuranceItemBenefitSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty {
          // An empty list is stored as null, so the surrogate never holds an empty list. toModel
          // turns that null back into an empty list, so an empty list survives a round trip
          // unchanged.
          null
        },
        modifierExtension = model.modifierExtension.ifEmpty {
          // Same as extension above: an empty list is stored as null and comes back from toModel
          // as an empty list.
          null
        },
        type = model.type,
        allowed = model.allowed,
        used = model.used,
      )
  }
}
