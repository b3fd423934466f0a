/*
 * Maps an explanation-of-benefit total between its serialized form and its model class: decoding
 * fills this surrogate and toModel builds the model, while encoding starts from fromModel.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ExplanationOfBenefit
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MoneySerializer
import kotlinx.serialization.Serializable

/**
 * Category and amount have no defaults, so decoding fails if either field is missing.
 */
@Serializable
internal data class ExplanationOfBenefitTotalSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var category: CodeableConcept,
  @Serializable(with = MoneySerializer::class) var amount: Money,
) {
  /**
   * Null extension lists become empty lists, so the model never holds a null list.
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
    fun fromModel(model: ExplanationOfBenefit.Total): ExplanationOfBenefitTotalSurrogate =
      model.run {
        ExplanationOfBenefitTotalSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          category = category,
          amount = amount,
        )
      }
  }
}
