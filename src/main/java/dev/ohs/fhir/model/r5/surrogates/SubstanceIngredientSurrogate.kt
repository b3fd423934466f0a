/*
 * Converts a Substance.Ingredient to and from a flat serializable form, with quantity and
 * substance encoded by their own serializers. fromModel turns empty extension lists into null, and
 * toModel turns null back into empty lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Ratio
import dev.ohs.fhir.model.r5.Substance
import dev.ohs.fhir.model.r5.serializers.RatioSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceIngredientSubstanceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SubstanceIngredientSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,

  @Serializable(with = RatioSerializer::class)
  var quantity: Ratio? = null,

  @Serializable(with = SubstanceIngredientSubstanceSerializer::class)
  var substance: Substance.Ingredient.Substance,
) {

  companion object {
    fun fromModel(model: Substance.Ingredient): SubstanceIngredientSurrogate {
      return with(model) {
        SubstanceIngredientSurrogate(
          id,
          extension.takeIf { it.isNotEmpty() },
          modifierExtension.takeIf { it.isNotEmpty() },
          quantity,
          substance,
        )
      }
    }
  }


  fun toModel(): Substance.Ingredient {
    return Substance.Ingredient(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      quantity = quantity,
      substance = substance,
    )
  }
}
