/*
 * Holds DeviceDefinition.UdiDeviceIdentifier in a flat serializable shape, where each primitive
 * field is split into a raw value and an underscore-prefixed Element. toModel rebuilds the model
 * from the two parts, and fromModel splits a model back into them. Lists that are null here become
 * empty lists in the model, and empty model lists become null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionUdiDeviceIdentifierMarketDistributionSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * The marketDistribution entries stay model objects, and their own serializer handles them.
 * Extensions use ExtensionSerializer.
 */
@Serializable
public data class DeviceDefinitionUdiDeviceIdentifierSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var deviceIdentifier: String? = null,
    var _deviceIdentifier: Element? = null,
    var issuer: String? = null,
    var _issuer: Element? = null,
    var jurisdiction: String? = null,
    var _jurisdiction: Element? = null,
    var marketDistribution:
        List<
            @Serializable(with = DeviceDefinitionUdiDeviceIdentifierMarketDistributionSerializer::class)
            DeviceDefinition.UdiDeviceIdentifier.MarketDistribution
        >? = null,
) {
    /**
     * Each primitive is rebuilt with String.of or Uri.of from its value and Element. The !! throws
     * NullPointerException if of returns null for deviceIdentifier, issuer or jurisdiction, so
     * each must produce a result.
     */
    public fun toModel(): DeviceDefinition.UdiDeviceIdentifier =
        DeviceDefinition.UdiDeviceIdentifier(
            id = this.id,
            extension = this.extension ?: emptyList(),
            modifierExtension = this.modifierExtension ?: emptyList(),
            deviceIdentifier = dev.ohs.fhir.model.r5.String.of(this.deviceIdentifier, this._deviceIdentifier)!!,
            issuer = dev.ohs.fhir.model.r5.Uri.of(this.issuer, this._issuer)!!,
            jurisdiction = dev.ohs.fhir.model.r5.Uri.of(this.jurisdiction, this._jurisdiction)!!,
            marketDistribution = this.marketDistribution ?: emptyList(),
        )

    public companion object {
        // ifEmpty { null } maps empty lists to null, so a round trip turns an empty extension list
        // into null and then back into emptyList().
        public fun fromModel(model: DeviceDefinition.UdiDeviceIdentifier):
                DeviceDefinitionUdiDeviceIdentifierSurrogate = DeviceDefinitionUdiDeviceIdentifierSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            deviceIdentifier = model.deviceIdentifier.value,
            _deviceIdentifier = model.deviceIdentifier.toElement(),
            issuer = model.issuer.value,
            _issuer = model.issuer.toElement(),
            jurisdiction = model.jurisdiction.value,
            _jurisdiction = model.jurisdiction.toElement(),
            marketDistribution = model.marketDistribution.ifEmpty { null },
        )
    }
}
