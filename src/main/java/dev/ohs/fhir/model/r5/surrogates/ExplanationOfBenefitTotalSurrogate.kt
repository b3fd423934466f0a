/*
 * Carries an ExplanationOfBenefit.Total to and from a kotlinx.serialization form. The model's
 * extension lists are never null, while here an absent list is null. Category and amount are
 * required and use their own serializers.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ExplanationOfBenefit
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import kotlinx.serialization.Serializable

// Surrogate for ExplanationOfBenefitTotal
@Serializable
internal data class ExplanationOfBenefitTotalSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(CodeableConceptSerializer::class) var category: CodeableConcept,
  @Serializable(MoneySerializer::class) var amount: Money,
) {
  /**
   * Null extension lists become empty lists, so an empty list sent through fromModel and back
   * comes out empty again.
   */
  fun toModel(): ExplanationOfBenefit.Total =
    ExplanationOfBenefit.Total(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      category = category,
      amount = amount,
    )

  companion object {
    // Empty extension lists become null, while id, category and amount are passed through
    // unchanged.
    fun fromModel(model: ExplanationOfBenefit.Total) =
      ExplanationOfBenefitTotalSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        category = model.category,
        amount = model.amount,
      )
  }
}
