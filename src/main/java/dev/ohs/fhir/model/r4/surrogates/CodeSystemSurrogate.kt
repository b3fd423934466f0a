/*
 * Converts a CodeSystem model to and from a flat, serializable shape in which each primitive field
 * is split into its raw value and a matching underscore-prefixed Element. fromModel flattens the
 * model: typed wrappers become a value plus an Element, and empty lists become null. toModel
 * rebuilds the wrappers from each value and Element pair and turns null lists back into empty
 * ones. An empty list therefore comes back as an empty list after a round trip. toModel needs
 * status and content to be set; every other field may be absent.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeSystem
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.ContactDetail
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.UnsignedInt
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.UsageContext
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a partly filled instance can be built field
 * by field. Each scalar such as url is paired with _url, which holds that field's Element data
 * apart from its value. Lists and nested types have no pair and are carried over unchanged.
 */
@Serializable
data class CodeSystemSurrogate(
    var id: String? = null,
    var meta: Meta? = null,
    var implicitRules: String? = null,
    var _implicitRules: Element? = null,
    var language: String? = null,
    var _language: Element? = null,
    var text: Narrative? = null,
    var contained: List<Resource>? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var url: String? = null,
    var _url: Element? = null,
    var identifier: List<Identifier>? = null,
    var version: String? = null,
    var _version: Element? = null,
    var name: String? = null,
    var _name: Element? = null,
    var title: String? = null,
    var _title: Element? = null,
    var status: String? = null,
    var _status: Element? = null,
    var experimental: Boolean? = null,
    var _experimental: Element? = null,
    var date: String? = null,
    var _date: Element? = null,
    var publisher: String? = null,
    var _publisher: Element? = null,
    var contact: List<ContactDetail>? = null,
    var description: String? = null,
    var _description: Element? = null,
    var useContext: List<UsageContext>? = null,
    var jurisdiction: List<CodeableConcept>? = null,
    var purpose: String? = null,
    var _purpose: Element? = null,
    var copyright: String? = null,
    var _copyright: Element? = null,
    var caseSensitive: Boolean? = null,
    var _caseSensitive: Element? = null,
    var valueSet: String? = null,
    var _valueSet: Element? = null,
    var hierarchyMeaning: String? = null,
    var _hierarchyMeaning: Element? = null,
    var compositional: Boolean? = null,
    var _compositional: Element? = null,
    var versionNeeded: Boolean? = null,
    var _versionNeeded: Element? = null,
    var content: String? = null,
    var _content: Element? = null,
    var supplements: String? = null,
    var _supplements: Element? = null,
    var count: Int? = null,
    var _count: Element? = null,
    var filter: List<CodeSystem.Filter>? = null,
    var property: List<CodeSystem.Property>? = null,
    var concept: List<CodeSystem.Concept>? = null,
) {

    // Builds each typed wrapper by passing the raw value and its Element to that type's `of`
    // factory, then hands all of them, with the nested objects, to the CodeSystem constructor.
    // Throws if status or content is null.
    fun toModel(): CodeSystem {
        val implicitRules = Uri.of(implicitRules, _implicitRules)
        val language = Code.of(language, _language)
        val url = Uri.of(url, _url)
        // The full package path picks the model's own String and Boolean types instead of Kotlin's
        // built-in types of the same names.
        val version = `dev`.ohs.fhir.model.r4.String.of(version, _version)
        val name = `dev`.ohs.fhir.model.r4.String.of(name, _name)
        val title = `dev`.ohs.fhir.model.r4.String.of(title, _title)
        // status is required here, and the `!!` throws NullPointerException when it is missing. A
        // present code is mapped to PublicationStatus with fromCode before it is wrapped with
        // _status.
        val status = Enumeration.of(PublicationStatus.fromCode(status!!), _status)
        val experimental = `dev`.ohs.fhir.model.r4.Boolean.of(experimental, _experimental)
        // The date string is parsed with FhirDateTime.fromString. This reverses fromModel, which
        // writes the date with toString.
        val date = DateTime.of(FhirDateTime.fromString(date), _date)
        val publisher = `dev`.ohs.fhir.model.r4.String.of(publisher, _publisher)
        val description = Markdown.of(description, _description)
        val purpose = Markdown.of(purpose, _purpose)
        val copyright = Markdown.of(copyright, _copyright)
        val caseSensitive = `dev`.ohs.fhir.model.r4.Boolean.of(caseSensitive, _caseSensitive)
        val valueSet = Canonical.of(valueSet, _valueSet)
        // Unlike the other fields, the wrapper is built only when a hierarchyMeaning code is
        // present. A _hierarchyMeaning Element that arrives without a code is therefore dropped
        // and the result is null.
        val hierarchyMeaning = hierarchyMeaning?.let { Enumeration.of(CodeSystem.CodeSystemHierarchyMeaning.fromCode(it), _hierarchyMeaning) }
        val compositional = `dev`.ohs.fhir.model.r4.Boolean.of(compositional, _compositional)
        val versionNeeded = `dev`.ohs.fhir.model.r4.Boolean.of(versionNeeded, _versionNeeded)
        // content is required in the same way as status: a null code throws at the `!!` before
        // fromCode runs.
        val content = Enumeration.of(CodeSystem.CodeSystemContentMode.fromCode(content!!), _content)
        val supplements = Canonical.of(supplements, _supplements)
        // The plain Int count is passed to UnsignedInt.of together with its Element.
        val count = UnsignedInt.of(count, _count)

        // Lists that are null become emptyList(), which undoes fromModel's empty-to-null step.
        // contained reaches the same result through an isNullOrEmpty check: a null or empty list
        // becomes emptyList(), and otherwise the list is kept.
        return CodeSystem(
            id = id,
            meta = meta,
            implicitRules = implicitRules,
            language = language,
            text = text,
            contained = if (!contained.isNullOrEmpty()) contained!! else emptyList(),
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            url = url,
            identifier = identifier ?: emptyList(),
            version = version,
            name = name,
            title = title,
            status = status,
            experimental = experimental,
            date = date,
            publisher = publisher,
            contact = contact ?: emptyList(),
            description = description,
            useContext = useContext ?: emptyList(),
            jurisdiction = jurisdiction ?: emptyList(),
            purpose = purpose,
            copyright = copyright,
            caseSensitive = caseSensitive,
            valueSet = valueSet,
            hierarchyMeaning = hierarchyMeaning,
            compositional = compositional,
            versionNeeded = versionNeeded,
            content = content,
            supplements = supplements,
            count = count,
            filter = filter ?: emptyList(),
            property = property ?: emptyList(),
            concept = concept ?: emptyList(),
        )
    }

    companion object {
        /**
         * Reads each wrapper's value into the plain field and its toElement() into the underscore
         * field, so both sides of a pair are null when the model field is null. Each list passes
         * through ifEmpty { null }, which turns an empty list into null. status and content are
         * read without a null check on the wrapper, but their value may still be null, so the code
         * string written can be null. The date value is written with toString().
         */
        fun fromModel(model: CodeSystem): CodeSystemSurrogate {
            return CodeSystemSurrogate(
                id = model.id,
                meta = model.meta,
                implicitRules = model.implicitRules?.value,
                _implicitRules = model.implicitRules?.toElement(),
                language = model.language?.value,
                _language = model.language?.toElement(),
                text = model.text,
                contained = model.contained.ifEmpty { null },
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                url = model.url?.value,
                _url = model.url?.toElement(),
                identifier = model.identifier.ifEmpty { null },
                version = model.version?.value,
                _version = model.version?.toElement(),
                name = model.name?.value,
                _name = model.name?.toElement(),
                title = model.title?.value,
                _title = model.title?.toElement(),
                status = model.status.value?.code,
                _status = model.status.toElement(),
                experimental = model.experimental?.value,
                _experimental = model.experimental?.toElement(),
                date = model.date?.value?.toString(),
                _date = model.date?.toElement(),
                publisher = model.publisher?.value,
                _publisher = model.publisher?.toElement(),
                contact = model.contact.ifEmpty { null },
                description = model.description?.value,
                _description = model.description?.toElement(),
                useContext = model.useContext.ifEmpty { null },
                jurisdiction = model.jurisdiction.ifEmpty { null },
                purpose = model.purpose?.value,
                _purpose = model.purpose?.toElement(),
                copyright = model.copyright?.value,
                _copyright = model.copyright?.toElement(),
                caseSensitive = model.caseSensitive?.value,
                _caseSensitive = model.caseSensitive?.toElement(),
                valueSet = model.valueSet?.value,
                _valueSet = model.valueSet?.toElement(),
                hierarchyMeaning = model.hierarchyMeaning?.value?.code,
                _hierarchyMeaning = model.hierarchyMeaning?.toElement(),
                compositional = model.compositional?.value,
                _compositional = model.compositional?.toElement(),
                versionNeeded = model.versionNeeded?.value,
                _versionNeeded = model.versionNeeded?.toElement(),
                content = model.content.value?.code,
                _content = model.content.toElement(),
                supplements = model.supplements?.value,
                _supplements = model.supplements?.toElement(),
                count = model.count?.value,
                _count = model.count?.toElement(),
                filter = model.filter.ifEmpty { null },
                property = model.property.ifEmpty { null },
                concept = model.concept.ifEmpty { null },
            )
        }
    }
}
