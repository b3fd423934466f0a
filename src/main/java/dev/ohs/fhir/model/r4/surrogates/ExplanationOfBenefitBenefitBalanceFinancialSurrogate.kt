/*
 * Carries a benefit-balance financial entry through kotlinx serialization as a flat data class,
 * with field-level serializers for extensions, type, allowed and used. Decoding produces this
 * surrogate and toModel then builds the model, while encoding first turns the model into a
 * surrogate through fromModel.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitBenefitBalanceFinancialAllowedSerializer
import dev.ohs.fhir.model.r4.serializers.ExplanationOfBenefitBenefitBalanceFinancialUsedSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * type has no default value, so decoding input without a "type" key fails, while every other field
 * may be absent.
 */
@Serializable
data class ExplanationOfBenefitBenefitBalanceFinancialSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @SerialName("modifierExtension")
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @SerialName("type")
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept,
  @SerialName("allowed")
  @Serializable(with = ExplanationOfBenefitBenefitBalanceFinancialAllowedSerializer::class)
  var allowed: ExplanationOfBenefit.BenefitBalance.Financial.Allowed? = null,
  @SerialName("used")
  @Serializable(with = ExplanationOfBenefitBenefitBalanceFinancialUsedSerializer::class)
  var used: ExplanationOfBenefit.BenefitBalance.Financial.Used? = null
) {

  /**
   * Absent extension lists become empty lists, so the model never holds null lists, and all other
   * values pass through unchanged.
   */
  fun toModel() =
    ExplanationOfBenefit.BenefitBalance.Financial(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      allowed = allowed,
      used = used
    )

  companion object {

    // Empty extension lists are stored as null, matching the fields' null default, and toModel
    // turns them back into empty lists, so a round trip keeps them empty.
    fun fromModel(model: ExplanationOfBenefit.BenefitBalance.Financial) =
      ExplanationOfBenefitBenefitBalanceFinancialSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type,
        allowed = model.allowed,
        used = model.used
      )
  }
}
