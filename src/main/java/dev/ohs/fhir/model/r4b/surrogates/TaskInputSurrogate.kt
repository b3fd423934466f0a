/*
 * Mirrors a Task input for kotlinx serialization, attaching a custom serializer to each extension
 * list, the type and the value. Data decoded into this class becomes a model through toModel, and
 * a model is turned into this class with fromModel before encoding.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Task
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.TaskInputValueSerializer
import kotlinx.serialization.Serializable

@Serializable
data class TaskInputSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
    @Serializable(with = TaskInputValueSerializer::class) var value: Task.Input.Value,
) {
  /**
   * Null extension lists become empty lists, so the model never holds null for them.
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
    // Empty extension lists become null, the default value. A model with no extensions therefore
    // comes back from toModel with empty lists, as before.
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
