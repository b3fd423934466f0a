/*
 * Converts a ClaimResponse.Total to and from a kotlinx-serializable shape, passing id, category
 * and amount straight through and translating only the two extension lists between empty and null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ClaimResponse
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import kotlinx.serialization.Serializable

@Serializable
data class ClaimResponseTotalSurrogate (
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var category: CodeableConcept,
  @Serializable(with = MoneySerializer::class)
  var amount: Money) {



  /**
   * Restores null extension lists as empty lists, so the model never holds null for them.
   */
  fun toModel() =
    ClaimResponse.Total(
    id = this.id,
    extension = this.extension ?: emptyList(),
    modifierExtension = this.modifierExtension ?: emptyList(),
    category = this.category,
    amount = this.amount
    )

  companion object {
    // Turns empty extension lists into null, so an empty list survives a fromModel-then-toModel
    // round trip as empty.
    fun fromModel(model: ClaimResponse.Total) = with(model) {
      ClaimResponseTotalSurrogate(
      id = id,
      extension = extension.ifEmpty { null },
      modifierExtension = modifierExtension.ifEmpty { null },
      category = category,
      amount = amount
      )
    }
  }
}
