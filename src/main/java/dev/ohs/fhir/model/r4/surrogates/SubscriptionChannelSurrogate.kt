/*
 * Converts a FHIR R4 subscription channel between its domain model and a flat serializable shape
 * in which each primitive's value and its element metadata sit in paired fields, such as endpoint
 * and _endpoint. toModel rebuilds typed primitives from each pair, and fromModel splits them back
 * apart.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Subscription
import dev.ohs.fhir.model.r4.Url
import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionChannelSurrogate constructor(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var type: String? = null,
    var _type: Element? = null,
    var endpoint: String? = null,
    var _endpoint: Element? = null,
    var payload: String? = null,
    var _payload: Element? = null,
    var header: List<String?>? = null,
    var _header: List<Element?>? = null,
) {
    /**
     * type is required: if it is null, the !! throws a NullPointerException.
     */
    fun toModel(): Subscription.Channel {
        return Subscription.Channel(
            id = id,
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            type = Enumeration.of(Subscription.SubscriptionChannelType.fromCode(type!!), _type),
            endpoint = Url.of(endpoint, _endpoint),
            payload = Code.of(payload, _payload),
            header =
                when {
                    // If only one header list is present, the other is padded with nulls to the
                    // same length. For example, two values and no _header give two
                    // String.of(value, null) entries. If both lists are present with different
                    // lengths, zip stops at the shorter one.
                    header == null && _header == null -> emptyList()
                    else ->
                        (header ?: List(_header!!.size) { null }).zip(_header ?: List(header!!.size) { null }) { s, e ->
                            dev.ohs.fhir.model.r4.String.of(s, e)!!
                        }
                },
        )
    }

    companion object {
        fun fromModel(model: Subscription.Channel): SubscriptionChannelSurrogate {
            // Empty lists become null. header and _header stay null unless some entry is non-null.
            // Null entries in _header become an empty Element, which keeps positions aligned with
            // header.
            return SubscriptionChannelSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                type = model.type.value?.code,
                _type = model.type.toElement(),
                endpoint = model.endpoint?.value,
                _endpoint = model.endpoint?.toElement(),
                payload = model.payload?.value,
                _payload = model.payload?.toElement(),
                header = model.header.map { it.value }.takeIf { l -> l.any { it != null } },
                _header = model.header.map { it.toElement() }.takeIf { l -> l.any { it != null } }?.map { e -> e ?: Element() },
            )
        }
    }
}
