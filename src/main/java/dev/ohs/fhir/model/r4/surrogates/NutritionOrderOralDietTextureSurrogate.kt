/*
 * Maps an oral diet texture between its serializable surrogate and the model type, with extension
 * lists held as nullable here and non-null in the model. A surrogate built by fromModel and read
 * back by toModel keeps every field.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.NutritionOrder
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class NutritionOrderOralDietTextureSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  @Serializable(CodeableConceptSerializer::class) var modifier: CodeableConcept? = null,
  @Serializable(CodeableConceptSerializer::class) var foodType: CodeableConcept? = null,
) {
  /**
   * A null extension or modifierExtension list becomes an empty list; id, modifier and foodType
   * pass through unchanged, including null.
   */
  fun toModel(): NutritionOrder.OralDiet.Texture {
    return NutritionOrder.OralDiet.Texture(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      modifier = modifier,
      foodType = foodType
    )
  }

  companion object {
    /**
     * Empty extension lists become null, the constructor default, so a texture with no extensions
     * gives both lists as null.
     */
    fun fromModel(model: NutritionOrder.OralDiet.Texture) =
      NutritionOrderOralDietTextureSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        modifier = model.modifier,
        foodType = model.foodType
      )
  }
}
