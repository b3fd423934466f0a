/*
 * Carries the oral diet schedule between the model and a flat serializable form. asNeeded is split
 * into a Boolean and its Element, and timing and asNeededFor use their own serializers.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.NutritionOrder
import dev.ohs.fhir.model.r5.Timing
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.TimingSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a schedule may be decoded from input that has none of its
 * fields.
 */
@Serializable
internal data class NutritionOrderOralDietScheduleSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var timing: List<@Serializable(with = TimingSerializer::class) Timing>? = null,
  var asNeeded: Boolean? = null,
  var _asNeeded: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var asNeededFor: CodeableConcept? = null,
) {
  /**
   * The model's own Boolean wrapper is built from the kotlin Boolean and its Element. The package
   * name avoids a clash with kotlin.Boolean.
   */
  fun toModel(): NutritionOrder.OralDiet.Schedule =
    NutritionOrder.OralDiet.Schedule(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      timing = timing.orEmpty(),
      asNeeded = dev.ohs.fhir.model.r5.Boolean.of(asNeeded, _asNeeded),
      asNeededFor = asNeededFor,
    )

  companion object {
    // Absent asNeeded leaves both halves null. Empty extension, modifierExtension and timing lists
    // become null, mirroring the orEmpty calls in toModel.
    fun fromModel(model: NutritionOrder.OralDiet.Schedule): NutritionOrderOralDietScheduleSurrogate =
      NutritionOrderOralDietScheduleSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        timing = model.timing.ifEmpty { null },
        asNeeded = model.asNeeded?.value,
        _asNeeded = model.asNeeded?.toElement(),
        asNeededFor = model.asNeededFor,
      )
  }
}
