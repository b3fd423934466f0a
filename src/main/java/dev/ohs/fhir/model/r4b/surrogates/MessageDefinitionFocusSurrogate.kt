/*
 * Converts a message definition's focus entry between its domain model and a flat serializable
 * form. In that form each primitive is split into a raw value plus a sibling underscore-prefixed
 * Element. toModel rebuilds the typed values from each pair, and fromModel splits them back out.
 * Absent extension lists become empty lists on the way in, and empty lists become null on the way
 * out.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MessageDefinition
import dev.ohs.fhir.model.r4b.UnsignedInt
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.terminologies.ResourceType
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so fields missing from the input still deserialize.
 */
@Serializable
data class MessageDefinitionFocusSurrogate (
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var code: String? = null,
    var _code: Element? = null,
    var profile: String? = null,
    var _profile: Element? = null,
    var min: Int? = null,
    var _min: Element? = null,
    var max: String? = null,
    var _max: Element? = null,
) {
    /**
     * Throws if code is null, or if UnsignedInt.of returns null for the min and _min pair.
     */
    fun toModel(): MessageDefinition.Focus {
        return MessageDefinition.Focus(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            code = Enumeration.of(ResourceType.fromCode(code!!), _code),
            profile = Canonical.of(profile, _profile),
            min = UnsignedInt.of(min, _min)!!,
            max = dev.ohs.fhir.model.r4b.String.of(max, _max)
        )
    }

    companion object {
        /**
         * Writes the enumeration's code string rather than the enum itself, so toModel can look it
         * up again through ResourceType.fromCode.
         */
        fun fromModel(model: MessageDefinition.Focus): MessageDefinitionFocusSurrogate {
            return MessageDefinitionFocusSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                code = model.code.value?.code,
                _code = model.code.toElement(),
                profile = model.profile?.value,
                _profile = model.profile?.toElement(),
                min = model.min.value,
                _min = model.min.toElement(),
                max = model.max?.value,
                _max = model.max?.toElement(),
            )
        }
    }
}
