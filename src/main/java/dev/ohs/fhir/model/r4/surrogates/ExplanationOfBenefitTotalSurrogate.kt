/*
 * Maps an explanation-of-benefit total between its model class and a serializable surrogate whose
 * fields name their own serializers. toModel builds the model from the surrogate, and fromModel
 * builds a surrogate from a model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.ExplanationOfBenefit
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ExplanationOfBenefitTotalSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  // Type of adjudication information
  @Serializable(with = CodeableConceptSerializer::class)
  var category: CodeableConcept,

  // Financial total for the category
  @Serializable(with = MoneySerializer::class)
  var amount: Money,
) {
  /**
   * Null extension lists become empty lists, so the model never holds null lists; the required
   * category and amount pass through unchanged.
   */
  fun toModel(): ExplanationOfBenefit.Total =
    ExplanationOfBenefit.Total(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      category,
      amount,
    )

  internal companion object {
    // Empty lists become null, the fields' default, so an empty list and a missing one give the
    // same surrogate.
    fun fromModel(model: ExplanationOfBenefit.Total) =
      ExplanationOfBenefitTotalSurrogate(
        model.id,
        model.extension.takeIf { it.isNotEmpty() },
        model.modifierExtension.takeIf { it.isNotEmpty() },
        model.category,
        model.amount,
      )
  }
}
