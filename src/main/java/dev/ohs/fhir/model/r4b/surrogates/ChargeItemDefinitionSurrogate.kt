/*
 * Converts between the ChargeItemDefinition model and a flat, kotlinx-serializable shape in which
 * every primitive is split into a plain value property and an underscore-prefixed Element
 * property, as in FHIR JSON. fromModel takes a model apart into that shape, and toModel rebuilds
 * the model from it, so serialization reads and writes the surrogate rather than the model itself.
 * Empty model lists become null in the surrogate, and null surrogate lists become empty model
 * lists, so empty arrays are left out of the output. Repeated primitives travel as two parallel
 * lists that are matched by position in both directions.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.ChargeItemDefinition
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ContactDetail
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a decoder can build an instance from any subset of keys;
 * nothing is checked until toModel runs. Value and underscore pairs such as date and _date
 * describe one model field, and list pairs such as partOf and _partOf must stay index-aligned.
 */
@Serializable
data class ChargeItemDefinitionSurrogate(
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
    var title: String? = null,
    var _title: Element? = null,
    var derivedFromUri: List<String?>? = null,
    var _derivedFromUri: List<Element>? = null,
    var partOf: List<String?>? = null,
    var _partOf: List<Element>? = null,
    var replaces: List<String?>? = null,
    var _replaces: List<Element>? = null,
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
    var copyright: String? = null,
    var _copyright: Element? = null,
    var approvalDate: String? = null,
    var _approvalDate: Element? = null,
    var lastReviewDate: String? = null,
    var _lastReviewDate: Element? = null,
    var effectivePeriod: Period? = null,
    var code: CodeableConcept? = null,
    var instance: List<Reference>? = null,
    var applicability: List<ChargeItemDefinition.Applicability>? = null,
    var propertyGroup: List<ChargeItemDefinition.PropertyGroup>? = null,
) {

    // Rebuilds the model by wrapping each value with its Element through the matching primitive
    // type's of factory, and turns absent lists into empty ones. url and status are required: if
    // either is null, the non-null assertion throws NullPointerException. The factory results for
    // url and for each repeated uri or canonical item are also asserted non-null.
    fun toModel(): ChargeItemDefinition {
        // For the repeated primitives, a side that is null is replaced by a list of nulls as long
        // as the other side before zip. With derivedFromUri = [a, b] and no _derivedFromUri, the
        // pairs are (a, null) and (b, null). When both sides are present but differ in length, zip
        // stops at the shorter one, so with three values and one element only the first entry
        // survives. When both sides are null, the result is an empty list.
        return ChargeItemDefinition(
            id = id,
            meta = meta,
            implicitRules = Uri.of(implicitRules, _implicitRules),
            language = Code.of(language, _language),
            text = text,
            contained = (contained ?: listOf()),
            extension = (extension ?: listOf()),
            modifierExtension = (modifierExtension ?: listOf()),
            url = Uri.of(url, _url)!!,
            identifier = (identifier ?: listOf()),
            version = dev.ohs.fhir.model.r4b.String.of(version, _version),
            title = dev.ohs.fhir.model.r4b.String.of(title, _title),
            // Primitive lists are split into values and elements; the missing side is padded with nulls before zipping.
            derivedFromUri = (if((derivedFromUri==null&&_derivedFromUri==null))
        listOf() else (derivedFromUri?:List(_derivedFromUri!!.size){null}).zip(_derivedFromUri?:List(derivedFromUri!!.size){null}).map{(value, element) -> Uri.of(value,element)!!}.toList()),
            partOf = (if((partOf==null&&_partOf==null))
        listOf() else (partOf?:List(_partOf!!.size){null}).zip(_partOf?:List(partOf!!.size){null}).map{(value, element) -> Canonical.of(value,element)!!}.toList()),
            replaces = (if((replaces==null&&_replaces==null))
        listOf() else (replaces?:List(_replaces!!.size){null}).zip(_replaces?:List(replaces!!.size){null}).map{(value, element) -> Canonical.of(value,element)!!}.toList()),
            status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
            experimental = dev.ohs.fhir.model.r4b.Boolean.of(experimental, _experimental),
            date = DateTime.of(FhirDateTime.fromString(date), _date),
            publisher = dev.ohs.fhir.model.r4b.String.of(publisher, _publisher),
            contact = (contact ?: listOf()),
            description = Markdown.of(description, _description),
            useContext = (useContext ?: listOf()),
            jurisdiction = (jurisdiction ?: listOf()),
            copyright = Markdown.of(copyright, _copyright),
            approvalDate = Date.of(FhirDate.fromString(approvalDate), _approvalDate),
            lastReviewDate = Date.of(FhirDate.fromString(lastReviewDate), _lastReviewDate),
            effectivePeriod = effectivePeriod,
            code = code,
            instance = (instance ?: listOf()),
            applicability = (applicability ?: listOf()),
            propertyGroup = (propertyGroup ?: listOf()),
        )
    }

    companion object {

        /**
         * Flattens a model into the surrogate; each single primitive gives its value and its
         * Element separately through value and toElement, so either half may be null on its own.
         * Dates and date-times are written with toString, which toModel reads back through
         * FhirDate.fromString and FhirDateTime.fromString; status is written as its code, which
         * toModel maps back with PublicationStatus.fromCode.
         */
        fun fromModel(model: ChargeItemDefinition): ChargeItemDefinitionSurrogate {
            // A repeated primitive's value list is kept only if any value is non-null, and its
            // element list only if any item has a non-null toElement. In that case null slots
            // become an empty Element() so positions still line up with the values. For two partOf
            // entries where only the second carries extensions, partOf becomes [v1, v2] and
            // _partOf becomes [Element(), e2].
            return ChargeItemDefinitionSurrogate(
                id = model.id,
                meta = model.meta,
                implicitRules = model.implicitRules?.value, _implicitRules = model.implicitRules?.toElement(),
                language = model.language?.value, _language = model.language?.toElement(),
                text = model.text,
                contained = model.contained.takeIf { it.isNotEmpty() },
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                url = model.url.value, _url = model.url.toElement(),
                identifier = model.identifier.takeIf { it.isNotEmpty() },
                version = model.version?.value, _version = model.version?.toElement(),
                title = model.title?.value, _title = model.title?.toElement(),
                derivedFromUri = model.derivedFromUri.map { it.value }.toList().takeIf { it.any{it != null} },
                _derivedFromUri = model.derivedFromUri.map { it.toElement() }.takeIf { it.any{it != null} }?.map { it ?: Element() }?.toList(),
                partOf = model.partOf.map { it.value }.toList().takeIf { it.any{it != null} },
                _partOf = model.partOf.map { it.toElement() }.takeIf { it.any{it != null} }?.map { it ?: Element() }?.toList(),
                replaces = model.replaces.map { it.value }.toList().takeIf { it.any{it != null} },
                _replaces = model.replaces.map { it.toElement() }.takeIf { it.any{it != null} }?.map { it ?: Element() }?.toList(),
                status = model.status.value?.code, _status = model.status.toElement(),
                experimental = model.experimental?.value, _experimental = model.experimental?.toElement(),
                date = (model.date?.value)?.toString(), _date = model.date?.toElement(),
                publisher = model.publisher?.value, _publisher = model.publisher?.toElement(),
                contact = model.contact.takeIf { it.isNotEmpty() },
                description = model.description?.value, _description = model.description?.toElement(),
                useContext = model.useContext.takeIf { it.isNotEmpty() },
                jurisdiction = model.jurisdiction.takeIf { it.isNotEmpty() },
                copyright = model.copyright?.value, _copyright = model.copyright?.toElement(),
                approvalDate = (model.approvalDate?.value)?.toString(), _approvalDate = model.approvalDate?.toElement(),
                lastReviewDate = (model.lastReviewDate?.value)?.toString(), _lastReviewDate = model.lastReviewDate?.toElement(),
                effectivePeriod = model.effectivePeriod,
                code = model.code,
                instance = model.instance.takeIf { it.isNotEmpty() },
                applicability = model.applicability.takeIf { it.isNotEmpty() },
                propertyGroup = model.propertyGroup.takeIf { it.isNotEmpty() },
            )
        }
    }
}
