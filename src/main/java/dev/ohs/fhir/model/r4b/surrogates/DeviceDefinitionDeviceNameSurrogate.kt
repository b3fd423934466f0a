/*
 * Converts between DeviceDefinition.DeviceName and a flat serializable form, where each primitive
 * value sits beside an Element field holding its id and extensions. toModel merges each pair back
 * into one model value, and fromModel splits the value apart again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DeviceDefinition
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Each underscore field holds the Element part of the primitive with the same name.
 */
@Serializable
internal data class DeviceDefinitionDeviceNameSurrogate(
  // Unique id for inter-element referencing.
  var id: String? = null,

  // Additional content defined by implementations.
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  // Extensions that cannot be ignored.
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  // A name that is used to refer to the device.
  var name: String? = null,

  var _name: Element? = null,

  // The type of deviceName.
  var type: String? = null,

  var _type: Element? = null,
) {
  /**
   * A null type throws NullPointerException before lookup, and a name pair that String.of turns
   * into null fails the !! check. Null extension lists become empty lists.
   */
  fun toModel(): DeviceDefinition.DeviceName {
    return DeviceDefinition.DeviceName(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      name = dev.ohs.fhir.model.r4b.String.of(name, _name)!!,
      type = Enumeration.of(DeviceDefinition.DeviceNameType.fromCode(type!!), _type),
    )
  }

  companion object {
    /**
     * Empty extension lists become null, the default, and type is stored as its code so that
     * fromCode in toModel reverses it.
     */
    fun fromModel(model: DeviceDefinition.DeviceName) =
      DeviceDefinitionDeviceNameSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        name = model.name.value,
        _name = model.name.toElement(),
        type = model.type.value?.code,
        _type = model.type.toElement(),
      )
  }
}
