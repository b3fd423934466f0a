/*
 * Maps an oral diet texture entry of a nutrition order to and from a flat serializable form for
 * kotlinx.serialization, with custom serializers for extensions and coded concepts. The two
 * conversions are inverses for the extension lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.NutritionOrder
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class NutritionOrderOralDietTextureSurrogate(
  public var `id`: String? = null,
  public var `extension`: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var modifier: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var foodType: CodeableConcept? = null,
) {
  /**
   * A missing extension or modifierExtension list becomes an empty list, so the model never holds
   * null lists. id, modifier and foodType pass through unchanged.
   */
  public fun toModel(): NutritionOrder.OralDiet.Texture =
    NutritionOrder.OralDiet.Texture(
      id = `id`,
      extension = `extension` ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      modifier = modifier,
      foodType = foodType,
    )

  public companion object {
    // Empty extension lists become null, matching the constructor defaults. For example, an empty
    // modifierExtension turns into null here and back into an empty list in toModel.
    public fun fromModel(model: NutritionOrder.OralDiet.Texture): NutritionOrderOralDietTextureSurrogate =
      NutritionOrderOralDietTextureSurrogate(
        `id` = model.id,
        `extension` = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        modifier = model.modifier,
        foodType = model.foodType,
      )
  }
}
