/*
 * Converts a DeviceDefinition UdiDeviceIdentifier to and from a flat serializable form that splits
 * each primitive field into a plain value and an underscore-prefixed Element. fromModel builds
 * this form from the model, and toModel rebuilds the model from it.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DeviceDefinition.UdiDeviceIdentifier
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

@Serializable
data class DeviceDefinitionUdiDeviceIdentifierSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var deviceIdentifier: String? = null,
  var _deviceIdentifier: Element? = null,
  var issuer: String? = null,
  var _issuer: Element? = null,
  var jurisdiction: String? = null,
  var _jurisdiction: Element? = null,
) {
  companion object {
    /**
     * Empty extension lists are stored as null. toModel maps null back to an empty list with
     * orEmpty, so an empty list survives a round trip.
     */
    fun fromModel(model: UdiDeviceIdentifier) =
      DeviceDefinitionUdiDeviceIdentifierSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        deviceIdentifier = model.deviceIdentifier.value,
        _deviceIdentifier = model.deviceIdentifier.toElement(),
        issuer = model.issuer.value,
        _issuer = model.issuer.toElement(),
        jurisdiction = model.jurisdiction.value,
        _jurisdiction = model.jurisdiction.toElement(),
      )
  }

  /**
   * Each required primitive is rebuilt by passing its value and Element to of. If of returns null
   * for any of the three pairs, the !! throws NullPointerException.
   */
  fun toModel(): UdiDeviceIdentifier =
    UdiDeviceIdentifier(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      deviceIdentifier = dev.ohs.fhir.model.r4b.String.of(deviceIdentifier, _deviceIdentifier)!!,
      issuer = Uri.of(issuer, _issuer)!!,
      jurisdiction = Uri.of(jurisdiction, _jurisdiction)!!,
    )
}
