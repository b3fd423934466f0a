/*
 * Converts a CarePlan.Activity to and from a serializable surrogate whose list fields are nullable
 * instead of empty. fromModel turns each empty list into null, and toModel turns each null list
 * back into an empty one. Id, reference and detail pass through unchanged in both directions.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.CarePlan
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a key absent from the input decodes as null.
 */
@Serializable
internal data class CarePlanActivitySurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var outcomeCodeableConcept: List<CodeableConcept>? = null,
  var outcomeReference: List<Reference>? = null,
  var progress: List<Annotation>? = null,
  var reference: Reference? = null,
  var detail: CarePlan.Activity.Detail? = null,
) {
  /**
   * Each null list becomes emptyList(). For example, a surrogate with progress = null gives an
   * Activity whose progress is an empty list.
   */
  fun toModel(): CarePlan.Activity {
    return CarePlan.Activity(
      id = this@CarePlanActivitySurrogate.id,
      extension = this@CarePlanActivitySurrogate.extension ?: emptyList(),
      modifierExtension = this@CarePlanActivitySurrogate.modifierExtension ?: emptyList(),
      outcomeCodeableConcept = this@CarePlanActivitySurrogate.outcomeCodeableConcept ?: emptyList(),
      outcomeReference = this@CarePlanActivitySurrogate.outcomeReference ?: emptyList(),
      progress = this@CarePlanActivitySurrogate.progress ?: emptyList(),
      reference = this@CarePlanActivitySurrogate.reference,
      detail = this@CarePlanActivitySurrogate.detail,
    )
  }

  companion object {
    /**
     * takeIf yields null for an empty list, so an activity with no extensions gets extension =
     * null. An absent list and an empty list therefore both come back from toModel as an empty
     * list.
     */
    fun fromModel(model: CarePlan.Activity): CarePlanActivitySurrogate {
      return CarePlanActivitySurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        outcomeCodeableConcept = model.outcomeCodeableConcept.takeIf { it.isNotEmpty() },
        outcomeReference = model.outcomeReference.takeIf { it.isNotEmpty() },
        progress = model.progress.takeIf { it.isNotEmpty() },
        reference = model.reference,
        detail = model.detail,
      )
    }
  }
}
