/*
 * Converts a Device.Name to and from a serializable form that splits each primitive into a plain
 * value and an underscore-prefixed Element. fromModel builds that form and toModel joins the pairs
 * back into typed fields.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Device
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class DeviceNameSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var value: String? = null,
    var _value: Element? = null,
    var type: String? = null,
    var _type: Element? = null,
    var display: Boolean? = null,
    var _display: Element? = null
) {

    /**
     * Requires a type code: type!! throws when it is missing, and value!! throws if String.of
     * returns null. Null extension lists come back as empty lists.
     */
    fun toModel(): Device.Name = dev.ohs.fhir.model.r5.Device.Name(
        id = id,
        extension = extension ?: emptyList(),
        modifierExtension = modifierExtension ?: emptyList(),
        value = dev.ohs.fhir.model.r5.String.of(value, _value)!!,
        type = Enumeration.of(Device.DeviceNameType.fromCode(type!!), _type),
        display = dev.ohs.fhir.model.r5.Boolean.of(display, _display)
    )

    companion object {

        // Empty extension lists are stored as null, which toModel turns back into empty lists; a
        // missing display leaves both display fields null.
        fun fromModel(model: Device.Name): DeviceNameSurrogate = DeviceNameSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            value = model.value.value,
            _value = model.value.toElement(),
            type = model.type.value?.code,
            _type = model.type.toElement(),
            display = model.display?.value,
            _display = model.display?.toElement()
        )
    }
}
