/*
 * Converts Substance.Ingredient to and from a flat shape that kotlinx.serialization can read and
 * write, using dedicated serializers for the ratio quantity and the substance choice. toModel runs
 * after decoding, and fromModel runs before encoding.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Ratio
import dev.ohs.fhir.model.r4b.Substance
import dev.ohs.fhir.model.r4b.serializers.RatioSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceIngredientSubstanceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SubstanceIngredientSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  @Serializable(RatioSerializer::class) var quantity: Ratio? = null,
  @Serializable(SubstanceIngredientSubstanceSerializer::class) var substance: Substance.Ingredient.Substance_2,
) {
  /**
   * Missing extension lists become empty lists, so the model never holds null lists.
   */
  fun toModel(): Substance.Ingredient =
    Substance.Ingredient(
      id = this.id,
      extension = this.extension ?: listOf<Extension>(),
      modifierExtension = this.modifierExtension ?: listOf<Extension>(),
      quantity = this.quantity,
      substance = this.substance,
    )

  companion object {
    // Empty extension lists become null, which is the field default, mirroring toModel.
    fun fromModel(model: Substance.Ingredient): SubstanceIngredientSurrogate =
      SubstanceIngredientSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        quantity = model.quantity,
        substance = model.substance,
      )
  }
}
