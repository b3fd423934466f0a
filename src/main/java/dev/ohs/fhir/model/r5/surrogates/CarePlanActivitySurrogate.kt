/*
 * Converts a CarePlan.Activity to and from a serializable form whose list fields are nullable.
 * fromModel turns empty lists into null, and toModel turns null back into empty lists, so the list
 * contents survive a round trip.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.CarePlan
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

/**
 * Every list here may be null, which stands for an empty list in the model.
 */
@Serializable
internal data class CarePlanActivitySurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var performedActivity: List<CodeableReference>? = null,
  var progress: List<Annotation>? = null,
  var plannedActivityReference: Reference? = null
) {
  /**
   * Any missing list becomes an empty list. The id and planned activity reference pass through
   * unchanged.
   */
  fun toModel() =
    CarePlan.Activity(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      performedActivity = performedActivity ?: listOf(),
      progress = progress ?: listOf(),
      plannedActivityReference = plannedActivityReference
    )

  companion object {
    // takeIf maps an empty list to null. For example, an activity with no progress notes yields
    // progress = null.
    fun fromModel(model: CarePlan.Activity) =
      CarePlanActivitySurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        performedActivity = model.performedActivity.takeIf { it.isNotEmpty() },
        progress = model.progress.takeIf { it.isNotEmpty() },
        plannedActivityReference = model.plannedActivityReference
      )
  }
}
