/*
 * Converts a capability statement's implementation block between its model type and a flat
 * serializable surrogate. Each primitive is split into a raw value field and an
 * underscore-prefixed Element field for its metadata, and the pair is merged back into one model
 * value on the way in. Absent extension lists become empty lists in the model, and empty ones
 * become null in the surrogate.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CapabilityStatement
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Url
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Information about the specific installation that this capability statement relates to.
 */
@Serializable
public data class CapabilityStatementImplementationSurrogate(
    public var id: kotlin.String? = null,
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var description: kotlin.String? = null,
    public var _description: Element? = null,
    public var url: kotlin.String? = null,
    public var _url: Element? = null,
    @Serializable(with = ReferenceSerializer::class) public var custodian: Reference? = null,
) {
    /**
     * The model requires a description, so if String.of returns null for the description pair, the
     * !! throws NullPointerException. The url may stay null.
     */
    public fun toModel(): CapabilityStatement.Implementation = CapabilityStatement.Implementation(
        id = id,
        extension = extension ?: emptyList(),
        modifierExtension = modifierExtension ?: emptyList(),
        description = dev.ohs.fhir.model.r4b.String.of(description, _description)!!,
        url = Url.of(url, _url),
        custodian = custodian,
    )

    public companion object {
        // This is the inverse of toModel. The ifEmpty calls turn empty extension lists into null,
        // so a round trip returns empty lists.
        public fun fromModel(model: CapabilityStatement.Implementation):
                CapabilityStatementImplementationSurrogate = CapabilityStatementImplementationSurrogate(
            id = model.id,
            extension = model.extension.ifEmpty { null },
            modifierExtension = model.modifierExtension.ifEmpty { null },
            description = model.description.value,
            _description = model.description.toElement(),
            url = model.url?.value,
            _url = model.url?.toElement(),
            custodian = model.custodian,
        )
    }
}
