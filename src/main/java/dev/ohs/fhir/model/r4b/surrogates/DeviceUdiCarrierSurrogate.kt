/*
 * Converts a device UDI carrier between the flat serializable form held here and the
 * Device.UdiCarrier model. Each primitive field is stored as a raw value plus an
 * underscore-prefixed Element companion. toModel joins each pair through the target type's of()
 * factory, and fromModel splits them apart again. Extension lists go from null to empty in one
 * direction and from empty to null in the other.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Base64Binary
import dev.ohs.fhir.model.r4b.Device
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

@Serializable
data class DeviceUdiCarrierSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var deviceIdentifier: String? = null,
  var _deviceIdentifier: Element? = null,
  var issuer: String? = null,
  var _issuer: Element? = null,
  var jurisdiction: String? = null,
  var _jurisdiction: Element? = null,
  var carrierAIDC: String? = null,
  var _carrierAIDC: Element? = null,
  var carrierHRF: String? = null,
  var _carrierHRF: Element? = null,
  var entryType: String? = null,
  var _entryType: Element? = null,
) {
  /**
   * Missing extension lists become empty lists, so the model's lists are never null.
   */
  fun toModel() =
    Device.UdiCarrier(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      deviceIdentifier = dev.ohs.fhir.model.r4b.String.of(deviceIdentifier, _deviceIdentifier),
      issuer = Uri.of(issuer, _issuer),
      jurisdiction = Uri.of(jurisdiction, _jurisdiction),
      carrierAIDC = Base64Binary.of(carrierAIDC, _carrierAIDC),
      carrierHRF = dev.ohs.fhir.model.r4b.String.of(carrierHRF, _carrierHRF),
      entryType =
        if (entryType == null && _entryType == null) {
          // The model field stays null only when both the code and its companion element are
          // absent.
          null
        } else {
          // The code is parsed only when present. If only _entryType exists, the enumeration gets
          // a null value but keeps the element.
          Enumeration.of(entryType?.let { code -> Device.UDIEntryType.fromCode(code) }, _entryType)
        },
    )

  companion object {
    // Empty extension lists map to null, which undoes toModel's defaulting. The entry type is
    // stored as its code string.
    fun fromModel(model: Device.UdiCarrier): DeviceUdiCarrierSurrogate {
      return DeviceUdiCarrierSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        deviceIdentifier = model.deviceIdentifier?.value,
        _deviceIdentifier = model.deviceIdentifier?.toElement(),
        issuer = model.issuer?.value,
        _issuer = model.issuer?.toElement(),
        jurisdiction = model.jurisdiction?.value,
        _jurisdiction = model.jurisdiction?.toElement(),
        carrierAIDC = model.carrierAIDC?.value,
        _carrierAIDC = model.carrierAIDC?.toElement(),
        carrierHRF = model.carrierHRF?.value,
        _carrierHRF = model.carrierHRF?.toElement(),
        entryType = model.entryType?.value?.code,
        _entryType = model.entryType?.toElement(),
      )
    }
  }
}
