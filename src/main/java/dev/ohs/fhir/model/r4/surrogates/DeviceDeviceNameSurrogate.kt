/*
 * Converts a device name between Device.DeviceName and a serializable form, where each primitive
 * is split into a plain value and an underscore-prefixed Element holding its extra data; toModel
 * joins each pair back and fromModel splits it.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Device
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceDeviceNameSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var type: String? = null,
  var _type: Element? = null,
) {
  /**
   * Throws if type is null because of type!!, and the String.of result for name is also asserted
   * non-null.
   */
  fun toModel(): Device.DeviceName {
    return Device.DeviceName(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      name = dev.ohs.fhir.model.r4.String.of(name, _name)!!,
      type =
        Enumeration.of(
          Device.DeviceNameType.fromCode(type!!),
          _type,
        ),
    )
  }

  companion object {
    /**
     * Empty extension lists become null here, and toModel turns null back into an empty list.
     */
    fun fromModel(model: Device.DeviceName) = DeviceDeviceNameSurrogate(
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
