/*
 * Converts Task.Output to and from a serializable shape, mapping empty extension lists to null on
 * the way out and null back to empty on the way in, while type and value keep their own
 * serializers.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Task
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.TaskOutputValueSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class TaskOutputSurrogate(
    public var id: String? = null,
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var type: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept,
    public var value: @Serializable(with = TaskOutputValueSerializer::class) Task.Output.Value,
) {
    /**
     * Example: a surrogate decoded without an extension field has extension null, and orEmpty
     * gives the model an empty list.
     */
    public fun toModel(): Task.Output = Task.Output(
        id = this.id,
        extension = this.extension.orEmpty(),
        modifierExtension = this.modifierExtension.orEmpty(),
        type = this.type,
        value = this.value,
    )

    public companion object {
        // An empty modifierExtension becomes null here, matching the constructor default, so a
        // round trip keeps emptiness.
        public fun fromModel(model: Task.Output): TaskOutputSurrogate = TaskOutputSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            type = model.type,
            value = model.value,
        )
    }
}
