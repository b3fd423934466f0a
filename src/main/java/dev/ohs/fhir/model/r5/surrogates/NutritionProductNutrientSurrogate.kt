/*
 * Converts a nutrient entry between a serializable form with nullable lists and the
 * NutritionProduct.Nutrient model, using dedicated serializers for extensions, the item reference
 * and ratios. toModel and fromModel are inverses as far as lists go: null and empty lists are
 * treated alike.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.NutritionProduct
import dev.ohs.fhir.model.r5.Ratio
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.RatioSerializer
import kotlinx.serialization.Serializable

@Serializable
data class NutritionProductNutrientSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var item: @Serializable(with = CodeableReferenceSerializer::class) CodeableReference? = null,
  var amount: List<@Serializable(with = RatioSerializer::class) Ratio>? = null
) {
  /**
   * Missing lists become empty lists, so the model never holds null lists, while id and item pass
   * through and may stay null.
   */
  fun toModel(): NutritionProduct.Nutrient {
    return NutritionProduct.Nutrient(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      item = this.item,
      amount = this.amount ?: emptyList()
    )
  }

  companion object {
    /**
     * Empty lists become null, so an empty amount becomes null here and comes back as an empty
     * list through toModel.
     */
    fun fromModel(model: NutritionProduct.Nutrient): NutritionProductNutrientSurrogate {
      return NutritionProductNutrientSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        item = model.item,
        amount = model.amount.ifEmpty { null }
      )
    }
  }
}
