/*
 * Carries a ChargeItemDefinition in a flat, serializable shape and converts it to and from the
 * model class. Each FHIR primitive is split into a raw value field and an underscore-named Element
 * field that holds the rest of the primitive, following the FHIR JSON convention for primitive ids
 * and extensions. After decoding, toModel merges each pair back into one typed primitive and turns
 * absent lists into empty ones. Before encoding, fromModel does the reverse, splitting primitives
 * and turning empty lists into null.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.ChargeItemDefinition
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.ContactDetail
import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.UsageContext
import dev.ohs.fhir.model.r4.serializers.ChargeItemDefinitionApplicabilitySerializer
import dev.ohs.fhir.model.r4.serializers.ChargeItemDefinitionPropertyGroupSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any property missing from the input stays null instead of
 * failing decoding. Complex members such as Meta, Narrative or Period are encoded through the
 * serializer named in their annotation. Repeating primitives use two parallel nullable lists,
 * where index i of the value list and index i of the element list describe the same entry.
 */
@Serializable
internal data class ChargeItemDefinitionSurrogate(
    var id: String? = null,
    @Serializable(with = MetaSerializer::class)
    var meta: Meta? = null,
    var implicitRules: String? = null,
    var _implicitRules: Element? = null,
    var language: String? = null,
    var _language: Element? = null,
    @Serializable(with = NarrativeSerializer::class)
    var text: Narrative? = null,
    var contained: List<Resource>? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var url: String? = null,
    var _url: Element? = null,
    var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
    var version: String? = null,
    var _version: Element? = null,
    var title: String? = null,
    var _title: Element? = null,
    var derivedFromUri: List<String?>? = null,
    var _derivedFromUri: List<Element?>? = null,
    var partOf: List<String?>? = null,
    var _partOf: List<Element?>? = null,
    var replaces: List<String?>? = null,
    var _replaces: List<Element?>? = null,
    var status: String? = null,
    var _status: Element? = null,
    var experimental: Boolean? = null,
    var _experimental: Element? = null,
    var date: String? = null,
    var _date: Element? = null,
    var publisher: String? = null,
    var _publisher: Element? = null,
    var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
    var description: String? = null,
    var _description: Element? = null,
    var useContext: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? = null,
    var jurisdiction: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    var copyright: String? = null,
    var _copyright: Element? = null,
    var approvalDate: String? = null,
    var _approvalDate: Element? = null,
    var lastReviewDate: String? = null,
    var _lastReviewDate: Element? = null,
    @Serializable(with = PeriodSerializer::class)
    var effectivePeriod: Period? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var code: CodeableConcept? = null,
    var instance: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
    var applicability: List<@Serializable(with = ChargeItemDefinitionApplicabilitySerializer::class) ChargeItemDefinition.Applicability>? = null,
    var propertyGroup: List<@Serializable(with = ChargeItemDefinitionPropertyGroupSerializer::class) ChargeItemDefinition.PropertyGroup>? = null
) {
    // Builds the model by merging each value with its element through the type's of factory and
    // replacing null lists with empty lists. Only url and status are required here: a null status,
    // or a url pair that Uri.of turns into null, throws a NullPointerException. The date,
    // approvalDate and lastReviewDate strings are parsed with FhirDateTime.fromString or
    // FhirDate.fromString before they are wrapped.
    fun toModel(): ChargeItemDefinition = ChargeItemDefinition(
        id = id,
        meta = meta,
        implicitRules = Uri.of(implicitRules, _implicitRules),
        language = Code.of(language, _language),
        text = text,
        contained = contained ?: emptyList(),
        extension = extension ?: emptyList(),
        modifierExtension = modifierExtension ?: emptyList(),
        url = Uri.of(url, _url)!!,
        identifier = identifier ?: emptyList(),
        version = dev.ohs.fhir.model.r4.String.of(version, _version),
        title = dev.ohs.fhir.model.r4.String.of(title, _title),
        // Pair each primitive value with its element, padding a missing side with nulls.
        derivedFromUri = if (derivedFromUri == null && _derivedFromUri == null) {
            // When both lists are absent, the result is empty. Otherwise the missing side is
            // filled with nulls to match the present side. For example, derivedFromUri ["a","b"]
            // with no _derivedFromUri gives the pairs ("a",null) and ("b",null). When both sides
            // are present, zip yields only as many pairs as the shorter list.
            emptyList<Uri>()
        } else {
            (derivedFromUri ?: List(_derivedFromUri!!.size) { null })
                .zip(_derivedFromUri ?: List(derivedFromUri!!.size) { null }).map {
                    // The !! makes the conversion throw if Uri.of returns null for a pair, so
                    // every entry needs some value or element.
                    Uri.of(it.first, it.second)!!
                }
        },
        partOf = if (partOf == null && _partOf == null) {
            // Uses the same pairing as derivedFromUri, but each entry becomes a Canonical instead
            // of a Uri.
            emptyList<Canonical>()
        } else {
            (partOf ?: List(_partOf!!.size) { null })
                .zip(_partOf ?: List(partOf!!.size) { null }).map {
                    // As with derivedFromUri, a pair that Canonical.of maps to null stops the
                    // conversion with an exception.
                    Canonical.of(it.first, it.second)!!
                }
        },
        replaces = if (replaces == null && _replaces == null) {
            // Uses the same pairing and null padding for replaces, which produces Canonical
            // entries.
            emptyList<Canonical>()
        } else {
            (replaces ?: List(_replaces!!.size) { null })
                .zip(_replaces ?: List(replaces!!.size) { null }).map {
                    // Each replaces entry must yield a non-null Canonical, or the !! throws.
                    Canonical.of(it.first, it.second)!!
                }
        },
        status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
        experimental = dev.ohs.fhir.model.r4.Boolean.of(experimental, _experimental),
        date = DateTime.of(FhirDateTime.fromString(date), _date),
        publisher = dev.ohs.fhir.model.r4.String.of(publisher, _publisher),
        contact = contact ?: emptyList(),
        description = Markdown.of(description, _description),
        useContext = useContext ?: emptyList(),
        jurisdiction = jurisdiction ?: emptyList(),
        copyright = Markdown.of(copyright, _copyright),
        approvalDate = Date.of(FhirDate.fromString(approvalDate), _approvalDate),
        lastReviewDate = Date.of(FhirDate.fromString(lastReviewDate), _lastReviewDate),
        effectivePeriod = effectivePeriod,
        code = code,
        instance = instance ?: emptyList(),
        applicability = applicability ?: emptyList(),
        propertyGroup = propertyGroup ?: emptyList()
    )

    // The factory lives in the companion, so callers can build a surrogate from a model without an
    // existing instance.
    companion object {
        // Splits each primitive into value and toElement(). Optional primitives use ?. so an
        // absent primitive leaves both fields null, while url and status are read directly because
        // the model always has them. Empty lists become null through takeIf. Dates are turned back
        // into text with toString, and status stores only the enum's code. For repeating
        // primitives, suppose an entry has value "x" and toElement() returns null for it, and a
        // second entry has no value but has an element E. Then the values become ["x", null] and
        // the elements become [Element(), E]. Both lists keep their positions aligned for toModel.
        fun fromModel(model: ChargeItemDefinition): ChargeItemDefinitionSurrogate = ChargeItemDefinitionSurrogate(
            id = model.id,
            meta = model.meta,
            implicitRules = model.implicitRules?.value,
            _implicitRules = model.implicitRules?.toElement(),
            language = model.language?.value,
            _language = model.language?.toElement(),
            text = model.text,
            contained = model.contained.takeIf { it.isNotEmpty() },
            extension = model.extension.takeIf { it.isNotEmpty() },
            modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
            url = model.url.value,
            _url = model.url.toElement(),
            identifier = model.identifier.takeIf { it.isNotEmpty() },
            version = model.version?.value,
            _version = model.version?.toElement(),
            title = model.title?.value,
            _title = model.title?.toElement(),
            // Lists holding only nulls are dropped; gaps in element lists become empty elements.
            derivedFromUri = model.derivedFromUri.map { it.value }.takeIf { ls -> ls.any { it != null } },
            _derivedFromUri = model.derivedFromUri.map { it.toElement() }
                .takeIf { ls -> ls.any { it != null } }?.map { it ?: Element() },
            partOf = model.partOf.map { it.value }.takeIf { ls -> ls.any { it != null } },
            _partOf = model.partOf.map { it.toElement() }.takeIf { ls -> ls.any { it != null } }
                ?.map { it ?: Element() },
            replaces = model.replaces.map { it.value }.takeIf { ls -> ls.any { it != null } },
            _replaces = model.replaces.map { it.toElement() }
                .takeIf { ls -> ls.any { it != null } }?.map { it ?: Element() },
            status = model.status.value?.code,
            _status = model.status.toElement(),
            experimental = model.experimental?.value,
            _experimental = model.experimental?.toElement(),
            date = model.date?.value?.toString(),
            _date = model.date?.toElement(),
            publisher = model.publisher?.value,
            _publisher = model.publisher?.toElement(),
            contact = model.contact.takeIf { it.isNotEmpty() },
            description = model.description?.value,
            _description = model.description?.toElement(),
            useContext = model.useContext.takeIf { it.isNotEmpty() },
            jurisdiction = model.jurisdiction.takeIf { it.isNotEmpty() },
            copyright = model.copyright?.value,
            _copyright = model.copyright?.toElement(),
            approvalDate = model.approvalDate?.value?.toString(),
            _approvalDate = model.approvalDate?.toElement(),
            lastReviewDate = model.lastReviewDate?.value?.toString(),
            _lastReviewDate = model.lastReviewDate?.toElement(),
            effectivePeriod = model.effectivePeriod,
            code = model.code,
            instance = model.instance.takeIf { it.isNotEmpty() },
            applicability = model.applicability.takeIf { it.isNotEmpty() },
            propertyGroup = model.propertyGroup.takeIf { it.isNotEmpty() }
        )
    }
}
