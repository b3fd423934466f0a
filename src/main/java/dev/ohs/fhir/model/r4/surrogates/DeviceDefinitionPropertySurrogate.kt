/*
 * Converts DeviceDefinition.Property to and from a serializable form whose list fields are
 * nullable. toModel and fromModel are inverse mappings, where a null list in the surrogate stands
 * for an empty list in the model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DeviceDefinition
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Quantity
import kotlinx.serialization.Serializable

@Serializable
data class DeviceDefinitionPropertySurrogate(
    var id: kotlin.String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var type: CodeableConcept,
    var valueQuantity: List<Quantity>? = null,
    var valueCode: List<CodeableConcept>? = null
) {
    /**
     * Each null list becomes emptyList(). The type field is non-null, so it is copied unchanged.
     */
    fun toModel() = DeviceDefinition.Property(
        id = id,
        extension = extension ?: emptyList(),
        modifierExtension = modifierExtension ?: emptyList(),
        type = type,
        valueQuantity = valueQuantity ?: emptyList(),
        valueCode = valueCode ?: emptyList()
    )

    companion object {
        // ifEmpty { null } maps an empty list to null. For example, valueQuantity = [] gives null,
        // which toModel turns back into [].
        fun fromModel(model: DeviceDefinition.Property) = DeviceDefinitionPropertySurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            type = model.type,
            valueQuantity = model.valueQuantity.ifEmpty { null },
            valueCode = model.valueCode.ifEmpty { null }
        )
    }
}
