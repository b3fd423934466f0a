/*
 * Converts Task.Output to and from a flat data class that kotlinx.serialization can encode. Fields
 * go through the named serializers, and the extension lists switch between empty and null in each
 * direction.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Task
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.TaskOutputValueSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class TaskOutputSurrogate(
    public var `id`: kotlin.String? = null,
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    public var type: CodeableConcept,
    @Serializable(with = TaskOutputValueSerializer::class)
    public var `value`: Task.Output.Value,
) {
  /**
   * A null extension or modifierExtension list becomes an empty list, so the model never holds
   * null for them.
   */
  public fun toModel(): Task.Output = Task.Output(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      value = value,
  )

  public companion object {
    // Empty lists become null. For example, a model with zero extensions gives extension = null,
    // and toModel turns that back into an empty list.
    public fun fromModel(model: Task.Output): TaskOutputSurrogate = TaskOutputSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        `value` = model.value,
    )
  }
}
