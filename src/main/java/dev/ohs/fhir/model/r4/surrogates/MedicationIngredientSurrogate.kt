/*
 * Converts a medication ingredient between its model form and a flat serializable shape in which
 * the boolean isActive is split into a plain value and a separate _isActive element; toModel and
 * fromModel are the two directions.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Medication
import dev.ohs.fhir.model.r4.Ratio
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationIngredientItemSerializer
import dev.ohs.fhir.model.r4.serializers.RatioSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicationIngredientSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = MedicationIngredientItemSerializer::class) var item: Medication.Ingredient.Item,
  var isActive: Boolean? = null,
  var _isActive: Element? = null,
  @Serializable(with = RatioSerializer::class) var strength: Ratio? = null,
) {
  /**
   * Null extension lists become empty lists, and the model's isActive is rebuilt from both
   * isActive and _isActive through Boolean.of.
   */
  fun toModel(): Medication.Ingredient {
    return Medication.Ingredient(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      item = item,
      isActive = dev.ohs.fhir.model.r4.Boolean.of(isActive, _isActive),
      strength = strength,
    )
  }

  companion object {
    fun fromModel(model: Medication.Ingredient): MedicationIngredientSurrogate =
      with(model) {
        // Empty extension lists are stored as null, so a null or empty list both come back empty
        // from toModel; item and strength pass through unchanged.
        MedicationIngredientSurrogate(
          id = id,
          extension = extension.takeIf { it.isNotEmpty() },
          modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
          item = item,
          isActive = isActive?.value,
          _isActive = isActive?.toElement(),
          strength = strength,
        )
      }
  }
}
