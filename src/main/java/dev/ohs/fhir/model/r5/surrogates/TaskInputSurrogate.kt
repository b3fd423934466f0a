/*
 * Converts Task.Input to and from a serializable shape for kotlinx.serialization: empty extension
 * lists are stored as null, the field's default, and absent lists come back as empty. type and
 * value are required and use their own serializers.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Task
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.TaskInputValueSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class TaskInputSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  @Serializable(with = TaskInputValueSerializer::class) var `value`: Task.Input.Value,
) {
  /**
   * Null extension lists become empty lists, so the model never holds null lists.
   */
  fun toModel(): Task.Input =
    Task.Input(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      value = value,
    )

  companion object {
    // Round trip: extension = [] gives null here, and toModel restores [].
    fun fromModel(model: Task.Input): TaskInputSurrogate =
      TaskInputSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        value = model.value,
      )
  }
}
