/*
 * Converts Device.Property to and from a serializable surrogate with nullable lists: fromModel
 * maps each empty list to null, toModel maps each null list back to empty, and id and the required
 * type pass through unchanged.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Device
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Quantity
import kotlinx.serialization.Serializable

/**
 * Serialization surrogate class for [Device.Property].
 */
@Serializable
data class DevicePropertySurrogate(var id: String? = null, var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null, var type: CodeableConcept, var valueQuantity:
    List<Quantity>? = null, var valueCode: List<CodeableConcept>? = null)
{
    companion object {
        fun fromModel(model: Device.Property): DevicePropertySurrogate {
            val id = model.id
            // An empty list becomes null, so a property with no extensions gets extension = null;
            // non-empty lists are kept as they are.
            val extension = model.extension.ifEmpty { null }
            val modifierExtension = model.modifierExtension.ifEmpty { null }
            val type = model.type
            val valueQuantity = model.valueQuantity.ifEmpty { null }
            val valueCode = model.valueCode.ifEmpty { null }

            return DevicePropertySurrogate(id, extension, modifierExtension, type, valueQuantity,
                valueCode)
        }
    }

    fun toModel(): Device.Property {
        // orEmpty reverses fromModel, so a null list becomes an empty one and a model round trip
        // keeps the same list contents.
        return Device.Property(id, extension.orEmpty(), modifierExtension.orEmpty(), type,
            valueQuantity.orEmpty(), valueCode.orEmpty())
    }
}
