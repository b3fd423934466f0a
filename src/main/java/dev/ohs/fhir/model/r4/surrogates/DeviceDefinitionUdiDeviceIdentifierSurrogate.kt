/*
 * Converts a DeviceDefinition.UdiDeviceIdentifier to and from a flat serializable form in which
 * each primitive field is split into a raw value and an underscore-prefixed Element. toModel
 * rebuilds the model from that pair, and fromModel splits it apart again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DeviceDefinition
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class DeviceDefinitionUdiDeviceIdentifierSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var deviceIdentifier: String? = null,
  var _deviceIdentifier: Element? = null,
  var issuer: String? = null,
  var _issuer: Element? = null,
  var jurisdiction: String? = null,
  var _jurisdiction: Element? = null,
) {

  /**
   * Null extension lists become empty lists. The three primitive fields are required: if any of()
   * call returns null, the !! throws NullPointerException.
   */
  fun toModel(): DeviceDefinition.UdiDeviceIdentifier {
    return DeviceDefinition.UdiDeviceIdentifier(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      deviceIdentifier = dev.ohs.fhir.model.r4.String.of(deviceIdentifier, _deviceIdentifier)!!,
      issuer = Uri.of(issuer, _issuer)!!,
      jurisdiction = Uri.of(jurisdiction, _jurisdiction)!!,
    )
  }

  companion object {

    /**
     * ifEmpty turns empty extension lists into null, so an empty list and a null list map to the
     * same surrogate value.
     */
    fun fromModel(model: DeviceDefinition.UdiDeviceIdentifier): DeviceDefinitionUdiDeviceIdentifierSurrogate {
      return DeviceDefinitionUdiDeviceIdentifierSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        deviceIdentifier = model.deviceIdentifier.value,
        _deviceIdentifier = model.deviceIdentifier.toElement(),
        issuer = model.issuer.value,
        _issuer = model.issuer.toElement(),
        jurisdiction = model.jurisdiction.value,
        _jurisdiction = model.jurisdiction.toElement(),
      )
    }
  }
}
