/*
 * Converts a nutrition order supplement schedule between the domain model and a flat serializable
 * form. fromModel stores empty lists as null and splits the asNeeded primitive into its raw value
 * and its Element part. toModel reverses this, turning null lists back into empty ones and
 * rebuilding asNeeded from both parts.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.NutritionOrder
import dev.ohs.fhir.model.r5.Timing
import kotlinx.serialization.Serializable

@Serializable
internal data class NutritionOrderSupplementScheduleSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var timing: List<Timing>? = null,
  var asNeeded: Boolean? = null,
  var _asNeeded: Element? = null, // primitiveElement
  var asNeededFor: CodeableConcept? = null,
) {
  companion object {
    fun fromModel(model: NutritionOrder.Supplement.Schedule): NutritionOrderSupplementScheduleSurrogate {
      return NutritionOrderSupplementScheduleSurrogate(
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

  fun toModel(): NutritionOrder.Supplement.Schedule {
    return NutritionOrder.Supplement.Schedule(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      timing = timing ?: emptyList(),
      asNeeded = dev.ohs.fhir.model.r5.Boolean.of(asNeeded, _asNeeded),
      asNeededFor = asNeededFor,
    )
  }
}
