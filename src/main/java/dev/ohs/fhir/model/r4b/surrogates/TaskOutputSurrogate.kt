/*
 * Converts a Task.Output to and from a kotlinx-serializable surrogate; the only difference between
 * them is that the surrogate holds absent extension lists as null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Task
import kotlinx.serialization.Serializable

@Serializable
internal data class TaskOutputSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var type: CodeableConcept,
    var value: Task.Output.Value,
) {
  /**
   * A null extension or modifierExtension list becomes an empty list, while id, type and value
   * pass through unchanged.
   */
  fun toModel(): Task.Output =
      Task.Output(
          id = id,
          extension = extension ?: emptyList(),
          modifierExtension = modifierExtension ?: emptyList(),
          type = type,
          value = value,
      )

  companion object {
    // An empty extension list is stored as null, the reverse of toModel, so toModel(fromModel(m))
    // yields the same field values as m.
    fun fromModel(model: Task.Output): TaskOutputSurrogate =
        TaskOutputSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            type = model.type,
            value = model.value,
        )
  }
}
