/*
 * Converts a nutrition intake ingredient label between the model class and a serializable form. In
 * the serializable form, extension lists are nullable, while the model keeps them as non-null
 * lists. toModel and fromModel convert in opposite directions, and nutrient and amount are always
 * required.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.NutritionIntake
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

@Serializable
data class NutritionIntakeIngredientLabelSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableReferenceSerializer::class) var nutrient: CodeableReference,
  @Serializable(with = QuantitySerializer::class) var amount: Quantity,
) {
  /**
   * Turns null extension lists into empty lists, so the model never holds null. The other fields
   * pass through unchanged.
   */
  fun toModel() =
    NutritionIntake.IngredientLabel(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      nutrient = nutrient,
      amount = amount,
    )

  companion object {
    // Turns empty lists into null, so an empty list makes a round trip back to an empty list.
    fun fromModel(model: NutritionIntake.IngredientLabel) =
      NutritionIntakeIngredientLabelSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        nutrient = model.nutrient,
        amount = model.amount,
      )
  }
}
