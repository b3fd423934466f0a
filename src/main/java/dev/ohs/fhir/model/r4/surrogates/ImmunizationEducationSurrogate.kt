/*
 * Converts an immunization education entry between the domain model and a flat serializable shape
 * in which each primitive is split into a value field and an underscore-prefixed Element field, as
 * in FHIR JSON. fromModel flattens the model into that shape. toModel rebuilds the model by
 * joining each value with its Element again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Immunization
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Fields come in pairs such as reference and _reference, and toModel passes both halves of a pair
 * to one factory call, so a renamed or dropped half breaks that join.
 */
@Serializable
data class ImmunizationEducationSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var documentType: String? = null,
    var _documentType: Element? = null,
    var reference: String? = null,
    var _reference: Element? = null,
    var publicationDate: String? = null,
    var _publicationDate: Element? = null,
    var presentationDate: String? = null,
    var _presentationDate: Element? = null,
) {
    companion object {
        /**
         * Empty extension lists become null here rather than empty lists. A primitive that is null
         * on the model leaves both its value field and its Element field null. Dates are stored as
         * the value's toString text.
         */
        fun fromModel(model: Immunization.Education): ImmunizationEducationSurrogate {
            return ImmunizationEducationSurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                documentType = model.documentType?.value,
                _documentType = model.documentType?.toElement(),
                reference = model.reference?.value,
                _reference = model.reference?.toElement(),
                publicationDate = model.publicationDate?.value?.toString(),
                _publicationDate = model.publicationDate?.toElement(),
                presentationDate = model.presentationDate?.value?.toString(),
                _presentationDate = model.presentationDate?.toElement(),
            )
        }
    }

    /**
     * Null extension lists come back as empty lists, which reverses fromModel. Date strings are
     * parsed with FhirDateTime.fromString before being joined with their Elements.
     */
    fun toModel(): Immunization.Education {
        return Immunization.Education(
            id = id,
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            documentType = dev.ohs.fhir.model.r4.String.of(
                value = documentType,
                element = _documentType,
            ),
            reference = Uri.of(
                value = reference,
                element = _reference
            ),
            publicationDate = DateTime.of(
                value = FhirDateTime.fromString(publicationDate),
                element = _publicationDate,
            ),
            presentationDate = DateTime.of(
                value = FhirDateTime.fromString(presentationDate),
                element = _presentationDate,
            ),
        )
    }
}
