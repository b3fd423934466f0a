/*
 * Mirrors ClaimResponse.Total as a kotlinx.serialization class, using dedicated serializers for
 * its category, amount and extension values. Decoded data reaches the model through toModel, and
 * fromModel builds this form from a model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ClaimResponse
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import kotlinx.serialization.Serializable

/**
 * Category and amount have no defaults, so decoding fails when either is missing.
 */
@Serializable
internal data class ClaimResponseTotalSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var category: CodeableConcept,
  @Serializable(with = MoneySerializer::class) var amount: Money,
) {
  /**
   * Missing extension lists become empty lists, so the model never holds null lists.
   */
  fun toModel(): ClaimResponse.Total =
    ClaimResponse.Total(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      category = category,
      amount = amount,
    )

  companion object {
    // Empty lists are stored as null, the reverse of toModel, so an empty list and an absent one
    // both come back as empty.
    fun fromModel(model: ClaimResponse.Total): ClaimResponseTotalSurrogate =
      ClaimResponseTotalSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        category = model.category,
        amount = model.amount,
      )
  }
}
