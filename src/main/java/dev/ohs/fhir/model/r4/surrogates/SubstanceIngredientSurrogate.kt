/*
 * Maps a FHIR R4 Substance ingredient to and from a flat form that kotlinx.serialization can
 * encode, using the named serializers for nested types. fromModel turns empty extension lists into
 * null and toModel turns null back into empty, so the two forms round-trip.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Ratio
import dev.ohs.fhir.model.r4.Substance
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.RatioSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceIngredientSubstanceSerializer
import kotlinx.serialization.Serializable

/**
 * substance is the only property without a default, so decoding input that lacks it fails.
 */
@Serializable
internal data class SubstanceIngredientSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = RatioSerializer::class) var quantity: Ratio? = null,
  @Serializable(with = SubstanceIngredientSubstanceSerializer::class)
  var substance: Substance.Ingredient.Substance,
) {
  /**
   * orEmpty gives the model empty lists where the surrogate holds null.
   */
  fun toModel() =
    Substance.Ingredient(
      id = this.id,
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      quantity = this.quantity,
      substance = this.substance,
    )

  companion object {
    // ifEmpty stores null for an empty extension list instead of an empty one.
    fun fromModel(model: Substance.Ingredient) =
      SubstanceIngredientSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        quantity = model.quantity,
        substance = model.substance,
      )
  }
}
