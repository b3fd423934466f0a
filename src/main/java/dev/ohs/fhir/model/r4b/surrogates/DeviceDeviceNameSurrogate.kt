/*
 * Converts a device name between a serializable form, in which each primitive is split into a raw
 * value plus an underscore-prefixed Element, and the Device.DeviceName model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Device
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class DeviceDeviceNameSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var type: String? = null,
  var _type: Element? = null,
) {
  /**
   * Null extension lists become empty lists; type!! throws when type is absent, and the String.of
   * result must be non-null, so both are effectively required.
   */
  fun toModel() =
    Device.DeviceName(
      `id` = this.`id`,
      `extension` = this.`extension` ?: listOf(),
      `modifierExtension` = this.`modifierExtension` ?: listOf(),
      `name` = dev.ohs.fhir.model.r4b.`String`.of(name, _name)!!,
      `type` =
        Enumeration.of(
          Device.DeviceNameType.fromCode(type!!),
          _type,
        ),
    )

  companion object {
    // Empty extension lists are mapped back to null, and name and type are each split into their
    // value and their Element.
    fun fromModel(model: Device.DeviceName): DeviceDeviceNameSurrogate {
      return DeviceDeviceNameSurrogate(
        id = model.`id`,
        extension = if (model.`extension`.isEmpty()) null else model.`extension`,
        modifierExtension = if (model.`modifierExtension`.isEmpty()) null else model.`modifierExtension`,
        name = model.`name`.value,
        _name = model.`name`.toElement(),
        type = model.`type`.value?.code,
        _type = model.`type`.toElement(),
      )
    }
  }
}
