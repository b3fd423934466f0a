/*
 * Converts a Device.UdiCarrier to and from a flat, serializable form. In that form each primitive
 * field is split into its raw value and a matching underscore-prefixed Element. toModel joins each
 * pair back through the type's of() factory, and fromModel splits them using value and
 * toElement(). The two methods are meant to be inverses, with null lists on this side standing for
 * empty lists on the model side.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Base64Binary
import dev.ohs.fhir.model.r4.Device
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the input decodes to null. Extension
 * lists use ExtensionSerializer for each item.
 */
@Serializable
internal data class DeviceUdiCarrierSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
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
  var _entryType: Element? = null
) {
  /**
   * Null lists become empty lists. entryType's code string, when present, is converted to its enum
   * value and paired with _entryType, which is kept even when there is no code; with neither,
   * entryType stays null.
   */
  fun toModel(): Device.UdiCarrier =
    Device.UdiCarrier(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      deviceIdentifier = dev.ohs.fhir.model.r4.String.of(deviceIdentifier, _deviceIdentifier),
      issuer = Uri.of(issuer, _issuer),
      jurisdiction = Uri.of(jurisdiction, _jurisdiction),
      carrierAIDC = Base64Binary.of(carrierAIDC, _carrierAIDC),
      carrierHRF = dev.ohs.fhir.model.r4.String.of(carrierHRF, _carrierHRF),
      entryType =
        if (entryType == null && _entryType == null) {
          // With no code and no Element, no empty Enumeration wrapper is built.
          null
        } else {
          // fromCode turns the stored code string into the UDIEntryType enum. fromModel does the
          // reverse by writing value.code.
          Enumeration.of(entryType?.let { Device.UDIEntryType.fromCode(it) }, _entryType)
        },
    )

  companion object {
    // Empty lists become null, so an empty list and a missing one both map to null, and toModel's
    // orEmpty turns that back into an empty list.
    fun fromModel(model: Device.UdiCarrier): DeviceUdiCarrierSurrogate =
      model.run {
        // Inside run, each right-hand name refers to a property of the model.
        DeviceUdiCarrierSurrogate(
          id = id,
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          deviceIdentifier = deviceIdentifier?.value,
          _deviceIdentifier = deviceIdentifier?.toElement(),
          issuer = issuer?.value,
          _issuer = issuer?.toElement(),
          jurisdiction = jurisdiction?.value,
          _jurisdiction = jurisdiction?.toElement(),
          carrierAIDC = carrierAIDC?.value,
          _carrierAIDC = carrierAIDC?.toElement(),
          carrierHRF = carrierHRF?.value,
          _carrierHRF = carrierHRF?.toElement(),
          entryType = entryType?.value?.code,
          _entryType = entryType?.toElement()
        )
      }
  }
}
