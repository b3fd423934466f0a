/*
 * Converts a device name between the DeviceDefinition.DeviceName model and a flat serializable
 * form in which each primitive is split into a plain value field and an underscore-prefixed
 * Element field; toModel rebuilds the model and fromModel flattens it.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceDefinitionDeviceNameSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var type: String? = null,
  var _type: Element? = null,
) {
  /**
   * Fails with NullPointerException if String.of returns null for name and _name, or if type is
   * null; missing extension lists become empty lists.
   */
  fun toModel(): DeviceDefinition.DeviceName {
    return DeviceDefinition.DeviceName(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      name = dev.ohs.fhir.model.r5.String.of(name , _name)!!,
      type = Enumeration.of(DeviceDefinition.DeviceNameType.fromCode(type!!), _type),
    )
  }

  companion object {
    fun fromModel(model: DeviceDefinition.DeviceName): DeviceDefinitionDeviceNameSurrogate {
      return DeviceDefinitionDeviceNameSurrogate(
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
}
