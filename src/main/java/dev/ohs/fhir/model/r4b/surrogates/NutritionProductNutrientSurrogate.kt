/*
 * Converts a NutritionProduct.Nutrient between the model and a flat @Serializable form. item
 * passes through unchanged, null lists become empty in toModel, and empty lists become null in
 * fromModel.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableReference
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.NutritionProduct
import dev.ohs.fhir.model.r4b.Ratio
import kotlinx.serialization.Serializable

@Serializable
data class NutritionProductNutrientSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var item: CodeableReference? = null,
  var amount: List<Ratio>? = null,
) {
  /**
   * No field is required, so a surrogate with every field null yields a Nutrient whose extension,
   * modifierExtension and amount lists are empty.
   */
  fun toModel(): NutritionProduct.Nutrient = NutritionProduct.Nutrient(
    id = this@NutritionProductNutrientSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    item = item,
    amount = amount.orEmpty(),
  )

  companion object {
    fun fromModel(model: NutritionProduct.Nutrient): NutritionProductNutrientSurrogate = NutritionProductNutrientSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      item = model.item,
      amount = model.amount.ifEmpty { null },
    )
  }
}
