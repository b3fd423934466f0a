/*
 * Converts between the Reference model and a flat serializable form in which each string-like
 * field is split into a plain value and an underscore-prefixed Element. toModel rebuilds the model
 * after decoding, and fromModel flattens it before encoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import kotlinx.serialization.Serializable

/**
 * Each underscore field pairs with the same-named value field and holds that value's Element data.
 */
@Serializable
data class ReferenceSurrogate(
    /** Unique id for inter-element referencing */
    var id: String? = null,
    /** Additional content defined by implementations */
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    /** Literal reference, Relative, internal or absolute URL */
    var reference: String? = null,
    var _reference: dev.ohs.fhir.model.r4.Element? = null,
    /** Type the reference refers to (e.g. "Patient") */
    var type: String? = null,
    var _type: dev.ohs.fhir.model.r4.Element? = null,
    /** Logical reference, when literal reference is not known */
    var identifier: @Serializable(with = IdentifierSerializer::class) Identifier? = null,
    /** Text alternative for the resource */
    var display: String? = null,
    var _display: dev.ohs.fhir.model.r4.Element? = null,
) {
    fun toModel(): Reference {
        // A null extension list becomes empty, and each value is rejoined with its Element through
        // String.of or Uri.of, so type, kept here as plain text, becomes a Uri.
        return Reference(
            id = id,
            extension = extension.orEmpty(),
            reference = dev.ohs.fhir.model.r4.String.of(
                value = reference,
                element = _reference,
            ),
            type = dev.ohs.fhir.model.r4.Uri.of(
                value = type,
                element = _type,
            ),
            identifier = identifier,
            display = dev.ohs.fhir.model.r4.String.of(
                value = display,
                element = _display,
            ),
        )
    }

    companion object {
        fun fromModel(model: Reference): ReferenceSurrogate {
            // An empty extension list becomes null, the reverse of orEmpty in toModel, and an
            // absent model field leaves both its value and its Element null.
            return ReferenceSurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                reference = model.reference?.value,
                _reference = model.reference?.toElement(),
                type = model.type?.value,
                _type = model.type?.toElement(),
                identifier = model.identifier,
                display = model.display?.value,
                _display = model.display?.toElement(),
            )
        }
    }
}
