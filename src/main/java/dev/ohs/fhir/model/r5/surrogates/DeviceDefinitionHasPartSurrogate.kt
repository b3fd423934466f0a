/*
 * Converts a device definition part to and from a flat serializable form, keeping its count as a
 * plain value plus a separate `_count` element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DeviceDefinition.HasPart
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Integer
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceDefinitionHasPartSurrogate(var id: String? = null, var extension: List<Extension>? = null, var modifierExtension: List<Extension>? = null, var reference: Reference, var count: Int? = null, var _count: Element? = null) {
    
    companion object {
        fun fromModel(model: HasPart) : DeviceDefinitionHasPartSurrogate {
            return DeviceDefinitionHasPartSurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                reference = model.reference,
                count = model.count?.value,
                _count = model.count?.toElement(),
            )
        }
    }
    
    fun toModel() : HasPart {
        return HasPart(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            reference = reference,
            count = Integer.of(count, _count),
        )
    }
    
}
