/*
 * Maps a device property between its serializable form and the Device.Property model. On the way
 * in, each missing list becomes an empty list; on the way out, each empty list becomes null. An
 * absent list and an empty list therefore yield the same model, and type is required both ways.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Device
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Quantity
import kotlinx.serialization.Serializable

@Serializable
public data class DevicePropertySurrogate(
     var id: String? = null,
     var extension: List<Extension>? = null,
     var modifierExtension: List<Extension>? = null,
     var type: CodeableConcept,
     var valueQuantity: List<Quantity>? = null,
     var valueCode: List<CodeableConcept>? = null,
) {
    /**
     * Only the four lists get a fallback; id stays nullable and passes through unchanged.
     */
    public fun toModel(): Device.Property {
        return Device.Property(
            id = id,
            extension = extension ?: listOf(),
            modifierExtension = modifierExtension ?: listOf(),
            type = type,
            valueQuantity = valueQuantity ?: listOf(),
            valueCode = valueCode ?: listOf(),
        )
    }

    public companion object {
        /**
         * ifEmpty turns an empty model list into null, its default here, so a model built by
         * toModel converts back to equal surrogate fields.
         */
        public fun fromModel(model: Device.Property): DevicePropertySurrogate {
            return DevicePropertySurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                type = model.type,
                valueQuantity = model.valueQuantity.ifEmpty { null },
                valueCode = model.valueCode.ifEmpty { null },
            )
        }
    }
}
