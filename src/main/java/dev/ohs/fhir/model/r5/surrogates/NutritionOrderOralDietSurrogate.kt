package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.NutritionOrder
import dev.ohs.fhir.model.r5.String
import kotlinx.serialization.Serializable

/**
 * Diet given orally in contrast to enteral (tube) feeding.
 * Diet, formula or nutritional supplement offered or consumed by mouth.
 */
@Serializable
internal data class NutritionOrderOralDietSurrogate(
    var id: kotlin.String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
  /**
   * The kind of diet or dietary restriction such as fiber restricted diet or diabetic diet.
   */
    var type: List<CodeableConcept>? = null,
  /**
   * The time period and frequency at which the diet should be given.
   */
    var schedule: NutritionOrder.OralDiet.Schedule? = null,
  /**
   * Class that describes any nutrient requirement.
   */
    var nutrient: List<NutritionOrder.OralDiet.Nutrient>? = null,
  /**
   * Class that describes any texture modifications required.
   */
    var texture: List<NutritionOrder.OralDiet.Texture>? = null,
  /**
   * The required consistency of fluids and liquids provided to the patient.
   */
    var fluidConsistencyType: List<CodeableConcept>? = null,
  /**
   * Free text or additional instructions or information pertaining to the oral diet.
   */
    var instruction: kotlin.String? = null,
    var _instruction: Element? = null,
) {
  /**
   * Absent lists become empty lists, so the model never holds null for them. The instruction is
   * rebuilt from its value and its separate _instruction element together.
   */
  fun toModel(): NutritionOrder.OralDiet = NutritionOrder.OralDiet(
    id = id,
    extension = extension ?: listOf(),
    modifierExtension = modifierExtension ?: listOf(),
    type = type ?: listOf(),
    schedule = schedule,
    nutrient = nutrient ?: listOf(),
    texture = texture ?: listOf(),
    fluidConsistencyType = fluidConsistencyType ?: listOf(),
    instruction = String.of(instruction, _instruction),
  )

  companion object {
    // Empty lists become null here, the inverse of toModel, so a null list and an empty one both
    // come back as an empty list. The instruction is split into its plain value and its element
    // part, each null when the model has no instruction.
    fun fromModel(model: NutritionOrder.OralDiet): NutritionOrderOralDietSurrogate =
        NutritionOrderOralDietSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      type = model.type.takeIf { it.isNotEmpty() },
      schedule = model.schedule,
      nutrient = model.nutrient.takeIf { it.isNotEmpty() },
      texture = model.texture.takeIf { it.isNotEmpty() },
      fluidConsistencyType = model.fluidConsistencyType.takeIf { it.isNotEmpty() },
      instruction = model.instruction?.value,
      _instruction = model.instruction?.toElement(),
    )
  }
}
