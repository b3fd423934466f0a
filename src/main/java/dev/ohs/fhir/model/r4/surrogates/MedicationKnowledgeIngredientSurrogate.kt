/*
 * Converts a FHIR R4 MedicationKnowledge ingredient between its model class and a flat
 * serializable form. The isActive primitive is split into a raw value and an _isActive Element,
 * and Boolean.of joins them again in toModel. Empty extension lists become null in fromModel and
 * become empty lists again in toModel.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicationKnowledge
import dev.ohs.fhir.model.r4.Ratio
import kotlinx.serialization.Serializable

@Serializable
data class MedicationKnowledgeIngredientSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var item: MedicationKnowledge.Ingredient.Item,
  var isActive: kotlin.Boolean? = null,
  var _isActive: Element? = null,
  var strength: Ratio? = null,
) {
  /**
   * Null extension lists become empty lists, so the model never holds null for them.
   */
  fun toModel(): MedicationKnowledge.Ingredient =
    MedicationKnowledge.Ingredient(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      item = item,
      isActive = dev.ohs.fhir.model.r4.Boolean.of(
        isActive,
        _isActive
      ),
      strength = strength,
    )

  companion object {
    // Both isActive fields become null when the model has no isActive.
    fun fromModel(model: MedicationKnowledge.Ingredient): MedicationKnowledgeIngredientSurrogate =
      MedicationKnowledgeIngredientSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty {
          // Mapping an empty list to null means an empty list and an absent one are stored the
          // same way.
          null
        },
        modifierExtension = model.modifierExtension.ifEmpty {
          null
        },
        item = model.item,
        isActive = model.isActive?.value,
        _isActive = model.isActive?.toElement(),
        strength = model.strength,
      )
  }
}
