/*
 * Converts an Attachment to and from a flat serializable form in which each primitive field is
 * split into a raw value plus a sibling underscore-prefixed Element taken from the model field.
 * fromModel does the split, and toModel joins each pair back together through the matching type's
 * of factory.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.Base64Binary
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.String as FhirString
import dev.ohs.fhir.model.r4b.UnsignedInt
import dev.ohs.fhir.model.r4b.Url
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.terminologies.CommonLanguages
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so kotlinx.serialization treats each key as optional when
 * decoding.
 */
@Serializable
internal data class AttachmentSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var contentType: String? = null,
    var _contentType: Element? = null,
    var language: String? = null,
    var _language: Element? = null,
    var data: String? = null,
    var _data: Element? = null,
    var url: String? = null,
    var _url: Element? = null,
    var size: Int? = null,
    var _size: Element? = null,
    var hash: String? = null,
    var _hash: Element? = null,
    var title: String? = null,
    var _title: Element? = null,
    var creation: String? = null,
    var _creation: Element? = null,
) {
    /**
     * A missing extension list becomes an empty list.
     */
    fun toModel(): Attachment {
        // language is wrapped only when its raw code is present, so a _language element that
        // arrives without a code is dropped. The code is resolved through
        // CommonLanguages.fromCode, and creation is parsed by FhirDateTime.fromString before being
        // wrapped.
        return Attachment(
            id = id,
            extension = extension.orEmpty(),
            contentType = Code.of(contentType, _contentType),
            language = language?.let { Enumeration.of(CommonLanguages.fromCode(it), _language) },
            data = Base64Binary.of(data, _data),
            url = Url.of(url, _url),
            size = UnsignedInt.of(size, _size),
            hash = Base64Binary.of(hash, _hash),
            title = FhirString.of(title, _title),
            creation = DateTime.of(FhirDateTime.fromString(creation), _creation),
        )
    }

    companion object {
        /**
         * An empty extension list is stored as null, which toModel turns back into an empty list.
         * Each pair of fields reads the same model property, so both are null when that property
         * is null.
         */
        fun fromModel(model: Attachment): AttachmentSurrogate {
            // language keeps only the enum's code, the text that CommonLanguages.fromCode reads
            // back. creation keeps toString output, which FhirDateTime.fromString parses in
            // toModel.
            return AttachmentSurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                contentType = model.contentType?.value,
                _contentType = model.contentType?.toElement(),
                language = model.language?.value?.code,
                _language = model.language?.toElement(),
                data = model.data?.value,
                _data = model.data?.toElement(),
                url = model.url?.value,
                _url = model.url?.toElement(),
                size = model.size?.value,
                _size = model.size?.toElement(),
                hash = model.hash?.value,
                _hash = model.hash?.toElement(),
                title = model.title?.value,
                _title = model.title?.toElement(),
                creation = model.creation?.value?.toString(),
                _creation = model.creation?.toElement(),
            )
        }
    }
}
