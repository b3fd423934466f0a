/*
 * Carries Ingredient.Substance through kotlinx serialization: fromModel copies the model into this
 * form with empty lists replaced by null, and toModel rebuilds the model with null lists turned
 * back into empty ones, so list contents survive a round trip.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableReference
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Ingredient
import dev.ohs.fhir.model.r4b.serializers.CodeableReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class IngredientSubstanceSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  @Serializable(with = CodeableReferenceSerializer::class) var code: CodeableReference,
  var strength: List<Ingredient.Substance.Strength>? = null
) {

  companion object {

    /**
     * The code field is copied unchanged because it is required here and has no null form.
     */
    fun fromModel(model: Ingredient.Substance) =
      IngredientSubstanceSurrogate(
        id = model.id
        ,
        extension = model.extension.takeUnless { it.isEmpty() }
        ,
        modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() }
        ,
        code = model.code
        ,
        strength = model.strength.takeUnless { it.isEmpty() }

      )
  }

  /**
   * A list that arrives as null, for example from input without that field, becomes an empty list.
   */
  fun toModel() =
    Ingredient.Substance(
      id = id
      ,
      extension = extension ?: listOf()
      ,
      modifierExtension = modifierExtension ?: listOf()
      ,
      code = code
      ,
      strength = strength ?: listOf()
    )
}
