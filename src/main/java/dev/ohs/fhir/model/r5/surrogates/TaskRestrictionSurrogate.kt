/*
 * Maps a Task.Restriction to a flat kotlinx-serializable data class and back, with fromModel and
 * toModel as the two directions.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Task
import kotlinx.serialization.Serializable

/**
 * repetitions holds the bare number, while _repetitions holds the remaining PositiveInt part from
 * toElement().
 */
@Serializable
internal data class TaskRestrictionSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var repetitions: Int? = null,
  var _repetitions: Element? = null,
  var period: Period? = null,
  var recipient: List<Reference>? = null,
) {
  companion object {
    /**
     * Empty lists become null, so an empty list and a missing one look the same here.
     */
    fun fromModel(model: Task.Restriction) =
      TaskRestrictionSurrogate(
        id = model.id,
        extension = model.extension.takeUnless { it.isEmpty() },
        modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
        repetitions = model.repetitions?.value,
        _repetitions = model.repetitions?.toElement(),
        period = model.period,
        recipient = model.recipient.takeUnless { it.isEmpty() },
      )
  }

  /**
   * Null lists turn back into empty ones, and PositiveInt.of rebuilds repetitions from both parts.
   */
  fun toModel() =
    Task.Restriction(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      repetitions = PositiveInt.of(repetitions, _repetitions),
      period = period,
      recipient = recipient.orEmpty(),
    )
}
