/*
 * Maps DeviceDefinition.RegulatoryIdentifier to and from a flat serializable shape in which each
 * primitive field is split into a raw value and an underscore-prefixed Element. fromModel flattens
 * a model before encoding, and toModel rebuilds it after decoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class DeviceDefinitionRegulatoryIdentifierSurrogate
(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var deviceIdentifier: String? = null,
  var _deviceIdentifier: Element? = null,
  var issuer: String? = null,
  var _issuer: Element? = null,
  var jurisdiction: String? = null,
  var _jurisdiction: Element? = null,
) {
  // Null extension lists become empty lists, and type is looked up from its code through fromCode.
  // The not-null assertions throw NullPointerException when type is absent or when any String.of
  // or Uri.of call returns null.
  fun toModel(): DeviceDefinition.RegulatoryIdentifier {
    return DeviceDefinition.RegulatoryIdentifier(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = Enumeration.of(DeviceDefinition.DeviceDefinitionRegulatoryIdentifierType.fromCode(type!!), _type),
      deviceIdentifier = dev.ohs.fhir.model.r5.String.of(deviceIdentifier, _deviceIdentifier)!!,
      issuer = Uri.of(issuer, _issuer)!!,
      jurisdiction = Uri.of(jurisdiction, _jurisdiction)!!,
    )
  }

  companion object {
    /**
     * Empty extension lists are stored as null, and toModel turns them back into empty lists. Only
     * the code of type is kept.
     */
    fun fromModel(model: DeviceDefinition.RegulatoryIdentifier): DeviceDefinitionRegulatoryIdentifierSurrogate =
      DeviceDefinitionRegulatoryIdentifierSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        deviceIdentifier = model.deviceIdentifier.value,
        _deviceIdentifier = model.deviceIdentifier.toElement(),
        issuer = model.issuer.value,
        _issuer = model.issuer.toElement(),
        jurisdiction = model.jurisdiction.value,
        _jurisdiction = model.jurisdiction.toElement(),
      )
  }
}
