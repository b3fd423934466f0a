/*
 * Converts an oral-diet nutrient entry between this serializable form and the
 * NutritionOrder.OralDiet.Nutrient model, copying each field across. Extension lists are nullable
 * here but not in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.NutritionOrder
import dev.ohs.fhir.model.r5.Quantity
import kotlinx.serialization.Serializable

@Serializable
internal data class NutritionOrderOralDietNutrientSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var modifier: CodeableConcept? = null,
  var amount: Quantity? = null
) {
  /**
   * Null extension lists become empty lists, so the model never gets null for them.
   */
  fun toModel(): NutritionOrder.OralDiet.Nutrient {
    return NutritionOrder.OralDiet.Nutrient(
      id = id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      modifier = modifier,
      amount = amount
    )
  }

  companion object {
    /**
     * Empty lists map back to null, and toModel turns them into empty lists again.
     */
    fun fromModel(model: NutritionOrder.OralDiet.Nutrient): NutritionOrderOralDietNutrientSurrogate {
      return NutritionOrderOralDietNutrientSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        modifier = model.modifier,
        amount = model.amount
      )
    }
  }
}
