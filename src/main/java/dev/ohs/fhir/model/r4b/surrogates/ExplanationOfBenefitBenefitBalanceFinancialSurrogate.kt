package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitBenefitBalanceFinancialAllowedSerializer
import dev.ohs.fhir.model.r4b.serializers.ExplanationOfBenefitBenefitBalanceFinancialUsedSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer

import kotlinx.serialization.Serializable

@Serializable
data class ExplanationOfBenefitBenefitBalanceFinancialSurrogate(
  /** Unique id for the element within a resource (for internal references) */
  var id: String? = null,
  /**
   * May be used to represent additional information that is not part of the basic definition of the
   * element. To make the use of extensions safe and manageable, there is a strict set of governance
   * applied to the definition and use of extensions. Though any implementer can define an
   * extension, there is a set of requirements that SHALL be met as part of the definition of the
   * extension.
   */
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  /**
   * May be used to represent additional information that is not part of the basic definition of the
   * element and that modifies the understanding of the element in which it is contained and/or the
   * understanding of the containing element's descendants. Usually modifier elements provide
   * negation or qualification. To make the use of extensions safe and manageable, there is a strict
   * set of governance applied to the definition and use of extensions. Though any implementer is
   * allowed to define an extension, there is a set of requirements that SHALL be met as part of the
   * definition of the extension. Applications processing a resource are required to check for
   * modifier extensions. Modifier extensions SHALL NOT change the meaning of any elements on
   * Resource or DomainResource (including cannot change the meaning of modifierExtension itself).
   */
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  /** Classification of benefit being provided. */
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  /**
   * The quantity of the benefit which is permitted under the coverage.
   *
   * An actual quantity of a quantity attribute.
   *
   * An actual money attribute.
   */
  @Serializable(with = ExplanationOfBenefitBenefitBalanceFinancialAllowedSerializer::class)
  var allowed: ExplanationOfBenefit.BenefitBalance.Financial.Allowed? = null,
  /**
   * The quantity of the benefit which have been consumed to date.
   *
   * An actual quantity of a quantity attribute.
   *
   * An actual money attribute.
   */
  @Serializable(with = ExplanationOfBenefitBenefitBalanceFinancialUsedSerializer::class)
  var used: ExplanationOfBenefit.BenefitBalance.Financial.Used? = null
) {
  /**
   * Null extension lists become empty lists, so the model never holds null for them. Together with
   * fromModel, a model with no extensions round-trips unchanged.
   */
  fun toModel(): ExplanationOfBenefit.BenefitBalance.Financial =
    ExplanationOfBenefit.BenefitBalance.Financial(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      allowed = allowed,
      used = used
    )

  companion object {
    // Empty extension lists become null, so a surrogate built here never holds an empty list. An
    // absent list and an empty one read back the same way.
    fun fromModel(model: ExplanationOfBenefit.BenefitBalance.Financial) =
      with(model) {
        // The id, type, allowed and used fields are passed through unchanged in both directions.
        ExplanationOfBenefitBenefitBalanceFinancialSurrogate(
          id = id,
          extension = extension.takeIf { it.isNotEmpty() },
          modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
          type = type,
          allowed = allowed,
          used = used
        )
      }
  }
}
