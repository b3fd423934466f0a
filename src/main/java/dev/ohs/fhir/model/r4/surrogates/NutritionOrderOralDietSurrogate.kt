/*
 * Converts the oral-diet part of a nutrition order between the domain model and a flat form that
 * kotlinx.serialization can encode. The flat form keeps every list nullable and splits the
 * instruction into its plain value and a separate `_instruction` element, following the FHIR JSON
 * pattern of underscore-prefixed primitive siblings. `toModel` and `fromModel` run in opposite
 * directions and undo each other's null and empty-list handling.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.NutritionOrder
import dev.ohs.fhir.model.r4.Timing
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.NutritionOrderOralDietNutrientSerializer
import dev.ohs.fhir.model.r4.serializers.NutritionOrderOralDietTextureSerializer
import dev.ohs.fhir.model.r4.serializers.TimingSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the input decodes as null, and each list
 * element is handled by its own serializer.
 */
@Serializable
internal data class NutritionOrderOralDietSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var schedule: List<@Serializable(with = TimingSerializer::class) Timing>? = null,
  var nutrient:
    List<
      @Serializable(with = NutritionOrderOralDietNutrientSerializer::class)
      NutritionOrder.OralDiet.Nutrient
    >? =
    null,
  var texture:
    List<
      @Serializable(with = NutritionOrderOralDietTextureSerializer::class)
      NutritionOrder.OralDiet.Texture
    >? =
    null,
  var fluidConsistencyType:
    List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  var instruction: String? = null,
  var _instruction: Element? = null,
) {
  /**
   * A null list becomes an empty list here, so the model never holds a null list; the instruction
   * value and `_instruction` element are passed together to `String.of` to rebuild one
   * instruction.
   */
  fun toModel(): NutritionOrder.OralDiet =
    NutritionOrder.OralDiet(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      type = type ?: listOf(),
      schedule = schedule ?: listOf(),
      nutrient = nutrient ?: listOf(),
      texture = texture ?: listOf(),
      fluidConsistencyType = fluidConsistencyType ?: listOf(),
      instruction = dev.ohs.fhir.model.r4.String.of(instruction, _instruction),
    )

  companion object {
    // `ifEmpty { null }` turns an empty list into null, so an empty `type` list becomes `type =
    // null` and `toModel` turns it back into an empty list. A null instruction leaves both
    // `instruction` and `_instruction` null.
    fun fromModel(model: NutritionOrder.OralDiet): NutritionOrderOralDietSurrogate =
      NutritionOrderOralDietSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type.ifEmpty { null },
        schedule = model.schedule.ifEmpty { null },
        nutrient = model.nutrient.ifEmpty { null },
        texture = model.texture.ifEmpty { null },
        fluidConsistencyType = model.fluidConsistencyType.ifEmpty { null },
        instruction = model.instruction?.value,
        _instruction = model.instruction?.toElement(),
      )
  }
}
