package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Ingredient
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IngredientSubstanceStrengthSerializer
import kotlinx.serialization.Serializable

/** Serializable surrogate for [Ingredient.Substance]. */
@Serializable
data class IngredientSubstanceSurrogate(
  var id: String? = null,

  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  /**
   * Extensions that cannot be ignored even if unrecognized. This element is modifierExtension
   * because they can mark extensions as not to be used and thus change the interpretation of
   * resources.
   */
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,

  /** A code or full resource that represents the ingredient substance. */
  @Serializable(with = CodeableReferenceSerializer::class) var code: CodeableReference,

  /** The quantity of the substance, given as one or more strengths. */
  var strength: List<
    @Serializable(with = IngredientSubstanceStrengthSerializer::class) Ingredient.Substance.Strength
  >? = null
) {

  fun toModel(): Ingredient.Substance {
    // Null lists turn into empty lists, so the model never holds a null list. An empty array in
    // the input comes back from fromModel as null, not as an empty list. code has no default, so
    // it must always be present.
    return Ingredient.Substance(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      code = code,
      strength = strength ?: emptyList()
    )
  }

  companion object {
    fun fromModel(model: Ingredient.Substance): IngredientSubstanceSurrogate {
      // Empty lists become null, the declared default, so an empty list and an unset field end up
      // as the same surrogate value.
      return IngredientSubstanceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        strength = model.strength.ifEmpty { null }
      )
    }
  }
}
