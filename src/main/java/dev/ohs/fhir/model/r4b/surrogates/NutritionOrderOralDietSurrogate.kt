/*
 * Converts a NutritionOrder.OralDiet between the model and a flat @Serializable form. Every list
 * field is nullable here: toModel turns each null list into an empty one, and fromModel stores
 * each empty list as null. instruction is split into its text and an _instruction Element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.NutritionOrder
import dev.ohs.fhir.model.r4b.Timing
import kotlinx.serialization.Serializable

@Serializable
data class NutritionOrderOralDietSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: List<CodeableConcept>? = null,
  var schedule: List<Timing>? = null,
  var nutrient: List<NutritionOrder.OralDiet.Nutrient>? = null,
  var texture: List<NutritionOrder.OralDiet.Texture>? = null,
  var fluidConsistencyType: List<CodeableConcept>? = null,
  var instruction: String? = null,
  var _instruction: Element? = null,
) {
  /**
   * instruction is rebuilt with the model's own String type, written with its full package because
   * a plain String here means kotlin.String. No field is required, so none of these calls can fail
   * on null.
   */
  fun toModel(): NutritionOrder.OralDiet = NutritionOrder.OralDiet(
    id = this@NutritionOrderOralDietSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    type = type.orEmpty(),
    schedule = schedule.orEmpty(),
    nutrient = nutrient.orEmpty(),
    texture = texture.orEmpty(),
    fluidConsistencyType = fluidConsistencyType.orEmpty(),
    instruction = dev.ohs.fhir.model.r4b.String.of(instruction, _instruction),
  )

  companion object {
    // A model with every list empty and no instruction gives a surrogate whose fields are all null
    // except possibly id.
    fun fromModel(model: NutritionOrder.OralDiet): NutritionOrderOralDietSurrogate = NutritionOrderOralDietSurrogate(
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
