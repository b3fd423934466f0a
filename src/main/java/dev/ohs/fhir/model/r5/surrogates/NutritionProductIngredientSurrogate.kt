/*
 * Maps a nutrition product ingredient to and from a flat form that kotlinx.serialization can
 * encode. The surrogate keeps its lists nullable while the model keeps them non-null, so each
 * direction converts between null and an empty list.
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

/**
 * The item property has no default, so decoding input that lacks it fails, while every other
 * property falls back to null.
 */
@Serializable
data class NutritionProductIngredientSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableReferenceSerializer::class)
  var item: CodeableReference,
  var amount: List<@Serializable(with = RatioSerializer::class) Ratio>? = null,
) {
  /**
   * A null list becomes empty here, so a surrogate with amount = null yields an ingredient whose
   * amount is an empty list.
   */
  fun toModel(): NutritionProduct.Ingredient =
    NutritionProduct.Ingredient(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      item = item,
      amount = amount.orEmpty(),
    )

  companion object {
    // Empty model lists become null here, so an empty list and a missing list both come back as
    // null after a round trip.
    fun fromModel(model: NutritionProduct.Ingredient): NutritionProductIngredientSurrogate =
      NutritionProductIngredientSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        item = model.item,
        amount = model.amount.takeIf { it.isNotEmpty() },
      )
  }
}
