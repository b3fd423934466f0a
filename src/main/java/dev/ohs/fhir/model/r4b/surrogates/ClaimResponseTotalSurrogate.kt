/*
 * Converts a claim response total between the ClaimResponse.Total model and a
 * kotlinx.serialization data class, using toModel and fromModel. Empty extension lists in the
 * model become null in the surrogate, and null becomes an empty list again in the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ClaimResponse
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MoneySerializer
import kotlinx.serialization.Serializable

/**
 * category and amount have no default values, so decoding input that lacks either field fails.
 */
@Serializable
data class ClaimResponseTotalSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var category: CodeableConcept,
  @Serializable(with = MoneySerializer::class)
  var amount: Money,
) {
  fun toModel(): ClaimResponse.Total {
    return ClaimResponse.Total(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      category = category,
      amount = amount,
    )
  }

  companion object {
    /**
     * Example: a model with no extensions and two modifier extensions gives extension = null and a
     * modifierExtension list holding both.
     */
    fun fromModel(model: ClaimResponse.Total): ClaimResponseTotalSurrogate {
      return ClaimResponseTotalSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        category = model.category,
        amount = model.amount,
      )
    }
  }
}
