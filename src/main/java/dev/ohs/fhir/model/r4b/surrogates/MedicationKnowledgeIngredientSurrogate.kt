/*
 * Converts a medication knowledge ingredient between its domain model and a flat serializable
 * form. fromModel stores empty extension lists as null and splits isActive into a plain value plus
 * a separate _isActive element. toModel reverses both steps.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Boolean
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicationKnowledge.Ingredient
import dev.ohs.fhir.model.r4b.Ratio
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeIngredientItemSerializer
import dev.ohs.fhir.model.r4b.serializers.RatioSerializer
import kotlinx.serialization.Serializable

/**
 * item has no default value, so decoding fails when it is missing; every other field may be
 * absent.
 */
@Serializable
internal data class MedicationKnowledgeIngredientSurrogate(
  var id: kotlin.String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = MedicationKnowledgeIngredientItemSerializer::class) var item: Ingredient.Item,
  var isActive: kotlin.Boolean? = null,
  var _isActive: Element? = null,
  @Serializable(with = RatioSerializer::class) var strength: Ratio? = null,
) {
  companion object {
    /**
     * ifEmpty stores an empty extension list as null rather than as an empty list.
     */
    fun fromModel(model: Ingredient) =
      MedicationKnowledgeIngredientSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        item = model.item,
        isActive = model.isActive?.value,
        _isActive = model.isActive?.toElement(),
        strength = model.strength,
      )
  }

  /**
   * orEmpty turns absent extension lists back into empty ones, and Boolean.of rebuilds isActive
   * from the value and its element.
   */
  fun toModel(): Ingredient {
    return Ingredient(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      item = item,
      isActive = Boolean.of(
        value = isActive,
        element = _isActive,
      ),
      strength = strength,
    )
  }
}
