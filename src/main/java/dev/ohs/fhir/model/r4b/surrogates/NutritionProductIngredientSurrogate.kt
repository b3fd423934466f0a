/*
 * Converts a nutrition product ingredient to and from a serializable data class. Empty lists are
 * stored as null on the way out, and null is read back as an empty list.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableReference
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.NutritionProduct
import dev.ohs.fhir.model.r4b.Ratio
import dev.ohs.fhir.model.r4b.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.RatioSerializer
import kotlinx.serialization.Serializable

/**
 * The item field has no default, so decoding fails when it is missing. Every other field may be
 * absent.
 */
@Serializable
data class NutritionProductIngredientSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableReferenceSerializer::class) var item: CodeableReference,
  var amount: List<@Serializable(with = RatioSerializer::class) Ratio>? = null,
) {
  companion object {
    /**
     * An empty list becomes null here, so it round-trips as null and then back to empty.
     */
    fun fromModel(model: NutritionProduct.Ingredient) =
      NutritionProductIngredientSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        item = model.item,
        amount = model.amount.ifEmpty { null },
      )
  }

  /**
   * Uses orEmpty so the model never receives a null list.
   */
  fun toModel() =
    NutritionProduct.Ingredient(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      item = item,
      amount = amount.orEmpty(),
    )
}
