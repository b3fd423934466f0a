/*
 * Converts a Task.Restriction to and from a flat serializable form. fromModel maps empty lists to
 * null and splits repetitions into its Int value and the Element from toElement. toModel reverses
 * both steps.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Task
import kotlinx.serialization.Serializable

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
  /**
   * Null lists come back as empty lists. repetitions is rebuilt by PositiveInt.of from the number
   * together with its companion _repetitions element.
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

  companion object {
    // Storing empty lists as null means toModel reads them back as empty lists. A null repetitions
    // leaves both of its fields null.
    fun fromModel(model: Task.Restriction) =
      with(model) {
        TaskRestrictionSurrogate(
          id = id,
          extension = extension.takeIf { it.isNotEmpty() },
          modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
          repetitions = repetitions?.value,
          _repetitions = repetitions?.toElement(),
          period = period,
          recipient = recipient.takeIf { it.isNotEmpty() },
        )
      }
  }
}
