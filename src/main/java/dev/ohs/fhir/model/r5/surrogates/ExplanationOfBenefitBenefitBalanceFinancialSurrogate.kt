/*
 * Converts an ExplanationOfBenefit benefit-balance financial entry to and from a flat form that
 * kotlinx.serialization can encode, with each nested value handled by its own serializer. Decoding
 * goes into this class and then through toModel. Encoding starts with fromModel. The two
 * directions differ only in how they treat the extension lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import kotlinx.serialization.Serializable

/**
 * The type field has no default, so decoding input that lacks it fails, while every other field
 * may be absent.
 */
@Serializable
public data class ExplanationOfBenefitBenefitBalanceFinancialSurrogate(
  public var id: String? = null,
  public var extension: List<
    @Serializable(
    with = dev.ohs.fhir.model.r5.serializers.ExtensionSerializer::class
    )
    dev.ohs.fhir.model.r5.Extension
  >? = null,
  public var modifierExtension: List<
    @Serializable(
    with = dev.ohs.fhir.model.r5.serializers.ExtensionSerializer::class
    )
    dev.ohs.fhir.model.r5.Extension
  >? = null,
  @Serializable(
  with = dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer::class
  )
  public var type: dev.ohs.fhir.model.r5.CodeableConcept,
  @Serializable(
  with = dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitBenefitBalanceFinancialAllowedSerializer::class
  )
  public var allowed: dev.ohs.fhir.model.r5.ExplanationOfBenefit.BenefitBalance.Financial.Allowed? =
      null,
  @Serializable(
  with =
      dev.ohs.fhir.model.r5.serializers.ExplanationOfBenefitBenefitBalanceFinancialUsedSerializer::class
  )
  public var used: dev.ohs.fhir.model.r5.ExplanationOfBenefit.BenefitBalance.Financial.Used? = null,
) {
  /**
   * Absent extension lists become empty lists, so the model never holds null there. The other
   * fields pass through unchanged.
   */
  public fun toModel(): dev.ohs.fhir.model.r5.ExplanationOfBenefit.BenefitBalance.Financial =
    dev.ohs.fhir.model.r5.ExplanationOfBenefit.BenefitBalance.Financial(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      allowed = allowed,
      used = used,
    )

  public companion object {
    public
        fun fromModel(model: dev.ohs.fhir.model.r5.ExplanationOfBenefit.BenefitBalance.Financial):
        ExplanationOfBenefitBenefitBalanceFinancialSurrogate {
      // ifEmpty turns an empty list into null and keeps a non-empty list. An empty
      // modifierExtension becomes null here and comes back as an empty list from toModel.
      return ExplanationOfBenefitBenefitBalanceFinancialSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        allowed = model.allowed,
        used = model.used,
      )
    }
  }
}
