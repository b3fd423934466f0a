/*
 * Converts MessageHeader.Destination to and from a flat serializable form. In that form each
 * primitive is split into a plain value field and an underscore-prefixed Element holding its other
 * parts. toModel joins each pair back into one model value, and fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MessageHeader
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Url
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so properties missing from the input decode as
 * null.
 */
@Serializable
public data class MessageHeaderDestinationSurrogate(
    public var id: String? = null,
    public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    public var name: String? = null,
    public var _name: Element? = null,
    @Serializable(ReferenceSerializer::class)
    public var target: Reference? = null,
    public var endpoint: String? = null,
    public var _endpoint: Element? = null,
    @Serializable(ReferenceSerializer::class)
    public var receiver: Reference? = null,
) {
    /**
     * Null extension lists become empty lists. The !! requires Url.of to return a value for
     * endpoint, otherwise a NullPointerException is thrown.
     */
    public fun toModel(): MessageHeader.Destination =
        MessageHeader.Destination(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            name = dev.ohs.fhir.model.r4.String.of(name, _name),
            target = target,
            endpoint = Url.of(endpoint, _endpoint)!!,
            receiver = receiver,
        )

    public companion object {
        // Empty extension lists become null, which is the reverse of toModel's orEmpty. An absent
        // name leaves both name and _name null.
        public fun fromModel(model: MessageHeader.Destination): MessageHeaderDestinationSurrogate =
            MessageHeaderDestinationSurrogate(
                id = model.id,
                extension = model.extension.takeIf { list -> list.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { list -> list.isNotEmpty() },
                name = model.name?.value,
                _name = model.name?.toElement(),
                target = model.target,
                endpoint = model.endpoint.value,
                _endpoint = model.endpoint.toElement(),
                receiver = model.receiver,
            )
    }
}
