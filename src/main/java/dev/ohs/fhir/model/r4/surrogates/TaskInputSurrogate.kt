/*
 * Converts a Task.Input to and from a flat serializable form whose extension lists may be null,
 * using dedicated serializers for extensions, type and value. fromModel and toModel mirror each
 * other: empty lists become null on the way out, and null lists become empty on the way in.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Task
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.TaskInputValueSerializer
import kotlinx.serialization.Serializable

/**
 * type and value have no defaults, so decoding data that lacks either one fails.
 */
@Serializable
internal data class TaskInputSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  @Serializable(with = TaskInputValueSerializer::class)
  var value: Task.Input.Value,
) {
  /**
   * A null extension list, such as one absent from the decoded data, becomes an empty list in the
   * model.
   */
  fun toModel() =
    Task.Input(
      value = value,
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
    )

  companion object {
    // Empty lists map to null here, reversing toModel, so an empty model list never reaches the
    // encoder as an empty list.
    fun fromModel(model: Task.Input) =
      TaskInputSurrogate(
        id = model.id,
        extension = if (model.extension.isEmpty()) null else model.extension,
        modifierExtension =
          if (model.modifierExtension.isEmpty()) null else model.modifierExtension,
        type = model.type,
        value = model.value,
      )
  }
}
