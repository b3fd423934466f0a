/*
 * Converts a Medication.Ingredient to and from a flat serializable form and back. fromModel splits
 * isActive into a raw value and a separate _isActive Element, and stores empty extension lists as
 * null. toModel reverses both steps.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Medication
import dev.ohs.fhir.model.r4b.Ratio
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationIngredientItemSerializer
import dev.ohs.fhir.model.r4b.serializers.RatioSerializer
import kotlinx.serialization.Serializable

/**
 * Only item has no default, so decoding fails when it is absent.
 */
@Serializable
data class MedicationIngredientSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = MedicationIngredientItemSerializer::class)
  var item: Medication.Ingredient.Item,
  var isActive: Boolean? = null,
  var _isActive: Element? = null,
  @Serializable(with = RatioSerializer::class)
  var strength: Ratio? = null,
) {
  companion object {
    /**
     * If model.isActive is null, both isActive and _isActive stay null.
     */
    fun fromModel(model: Medication.Ingredient) =
      MedicationIngredientSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        item = model.item,
        isActive = model.isActive?.value,
        _isActive = model.isActive?.toElement(),
        strength = model.strength,
      )
  }

  /**
   * Arguments are positional, so their order must match the Medication.Ingredient constructor.
   * Null extension lists come back as empty lists.
   */
  fun toModel() =
    Medication.Ingredient(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      item,
      dev.ohs.fhir.model.r4b.Boolean.of(isActive, _isActive),
      strength,
    )
}
