/*
 * Holds a DeviceDefinition.DeviceName as flat serializable fields, with each primitive split into
 * a value field and an underscore-prefixed Element field. toModel builds the model from decoded
 * fields, and fromModel flattens a model for encoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DeviceDefinition
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeviceDefinitionDeviceNameSurrogate(
  @SerialName("id") var id: String? = null,
  @SerialName("extension")
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @SerialName("modifierExtension")
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @SerialName("name") var name: String? = null,
  @SerialName("_name") var _name: Element? = null,
  @SerialName("type") var type: String? = null,
  @SerialName("_type") var _type: Element? = null,
) {
  /**
   * Null extension lists become empty lists. The !! assertions make a null type, or a null result
   * from String.of, throw NullPointerException instead of building a partial model.
   */
  fun toModel(): DeviceDefinition.DeviceName {
    return DeviceDefinition.DeviceName(
      id = this.id,
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      name = dev.ohs.fhir.model.r4.String.of(this.name, this._name)!!,
      type = Enumeration.of(DeviceDefinition.DeviceNameType.fromCode(this.type!!), this._type),
    )
  }

  companion object {
    /**
     * Empty extension lists map to null, and each primitive is split into its raw value and its
     * toElement result.
     */
    fun fromModel(model: DeviceDefinition.DeviceName): DeviceDefinitionDeviceNameSurrogate {
      return DeviceDefinitionDeviceNameSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        name = model.name.value,
        _name = model.name.toElement(),
        type = model.type.value?.code,
        _type = model.type.toElement(),
      )
    }
  }
}
