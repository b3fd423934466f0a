/*
 * Maps the udiCarrier backbone element of Device between its model type and a serializable form in
 * which each primitive is split into a value and an underscore Element. toModel runs after
 * decoding and fromModel before encoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Base64Binary
import dev.ohs.fhir.model.r5.Device
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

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
  var _entryType: Element? = null,
) {
  /**
   * deviceIdentifier and issuer are mandatory in the model, while the surrogate accepts both as
   * null. If the factory yields null for either pair, the !! throws NullPointerException, so such
   * input fails here rather than during JSON decoding.
   */
  fun toModel(): Device.UdiCarrier =
    Device.UdiCarrier(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      deviceIdentifier = dev.ohs.fhir.model.r5.String.of(deviceIdentifier, _deviceIdentifier)!!,
      issuer = Uri.of(issuer, _issuer)!!,
      jurisdiction = Uri.of(jurisdiction, _jurisdiction),
      carrierAIDC = Base64Binary.of(carrierAIDC, _carrierAIDC),
      carrierHRF = dev.ohs.fhir.model.r5.String.of(carrierHRF, _carrierHRF),
      entryType =
        if (entryType == null && _entryType == null) {
          null
        } else {
          // Reached when either half exists; with only _entryType present the code is passed as
          // null and just the Element is handed to Enumeration.of.
          Enumeration.of(entryType?.let { Device.UDIEntryType.fromCode(it) }, _entryType)
        },
    )

  companion object {
    // Reads deviceIdentifier and issuer without safe calls since the model holds them as non-null,
    // and writes entryType as its code string plus Element.
    fun fromModel(model: Device.UdiCarrier): DeviceUdiCarrierSurrogate =
      DeviceUdiCarrierSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        deviceIdentifier = model.deviceIdentifier.value,
        _deviceIdentifier = model.deviceIdentifier.toElement(),
        issuer = model.issuer.value,
        _issuer = model.issuer.toElement(),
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
