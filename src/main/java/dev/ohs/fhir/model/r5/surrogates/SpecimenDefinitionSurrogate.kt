/*
 * Converts between the SpecimenDefinition model and a flat, kotlinx-serializable data class in
 * which every primitive FHIR field is split into a plain value (String or Boolean) and an
 * underscore-prefixed Element that holds the rest of that field. Complex fields stay as model
 * objects and are routed through their own serializers by annotation. fromModel splits each
 * wrapped primitive into its value and element, and turns empty lists into null. toModel joins
 * them back through each type's of factory and turns null lists back into empty ones. Dates travel
 * as strings: toString on the way out, fromString on the way back.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ContactDetail
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.SpecimenDefinition
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.SpecimenDefinitionSubjectSerializer
import dev.ohs.fhir.model.r5.serializers.SpecimenDefinitionTypeTestedSerializer
import dev.ohs.fhir.model.r5.serializers.SpecimenDefinitionVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Flat, serializable form of [SpecimenDefinition], keeping primitive values and their elements in separate fields.
 */
@Serializable
public data class SpecimenDefinitionSurrogate(
    public var id: String? = null,
    @Serializable(with = MetaSerializer::class)
    public var meta: Meta? = null,
    public var implicitRules: String? = null,
    public var _implicitRules: Element? = null,
    public var language: String? = null,
    public var _language: Element? = null,
    @Serializable(with = NarrativeSerializer::class)
    public var text: Narrative? = null,
    public var contained: List<Resource>? = null,
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var url: String? = null,
    public var _url: Element? = null,
    @Serializable(with = IdentifierSerializer::class)
    public var identifier: Identifier? = null,
    public var version: String? = null,
    public var _version: Element? = null,
    @Serializable(with = SpecimenDefinitionVersionAlgorithmSerializer::class)
    public var versionAlgorithm: SpecimenDefinition.VersionAlgorithm? = null,
    public var name: String? = null,
    public var _name: Element? = null,
    public var title: String? = null,
    public var _title: Element? = null,
    public var derivedFromCanonical: List<String?>? = null,
    public var _derivedFromCanonical: List<Element?>? = null,
    public var derivedFromUri: List<String?>? = null,
    public var _derivedFromUri: List<Element?>? = null,
    public var status: String? = null,
    public var _status: Element? = null,
    public var experimental: Boolean? = null,
    public var _experimental: Element? = null,
    @Serializable(with = SpecimenDefinitionSubjectSerializer::class)
    public var subject: SpecimenDefinition.Subject? = null,
    public var date: String? = null,
    public var _date: Element? = null,
    public var publisher: String? = null,
    public var _publisher: Element? = null,
    public var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
    public var description: String? = null,
    public var _description: Element? = null,
    public var useContext: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? = null,
    public var jurisdiction: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    public var purpose: String? = null,
    public var _purpose: Element? = null,
    public var copyright: String? = null,
    public var _copyright: Element? = null,
    public var copyrightLabel: String? = null,
    public var _copyrightLabel: Element? = null,
    public var approvalDate: String? = null,
    public var _approvalDate: Element? = null,
    public var lastReviewDate: String? = null,
    public var _lastReviewDate: Element? = null,
    @Serializable(with = PeriodSerializer::class)
    public var effectivePeriod: Period? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    public var typeCollected: CodeableConcept? = null,
    public var patientPreparation: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    public var timeAspect: String? = null,
    public var _timeAspect: Element? = null,
    public var collection: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    public var typeTested: List<@Serializable(with = SpecimenDefinitionTypeTestedSerializer::class) SpecimenDefinition.TypeTested>? = null
) {
    // Builds the model by pairing each plain field with its underscore element through the
    // matching of factory (Uri, Code, Markdown, String, Boolean, Date, DateTime), and by replacing
    // every absent list with an empty list, so the model's lists are never null. status is
    // required: if it is null, the status!! step throws a NullPointerException before any model is
    // built. Its code string is mapped through PublicationStatus.fromCode. date, approvalDate and
    // lastReviewDate are parsed with FhirDateTime.fromString or FhirDate.fromString before being
    // wrapped. For the paired lists, each Canonical.of or Uri.of result is asserted non-null with
    // !!, so a pair that yields null throws.
    public fun toModel(): SpecimenDefinition =
        SpecimenDefinition(
            id = id,
            meta = meta,
            implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
            language = Code.of(value = language, element = _language),
            text = text,
            contained = contained ?: listOf(),
            extension = extension ?: listOf(),
            modifierExtension = modifierExtension ?: listOf(),
            url = Uri.of(value = url, element = _url),
            identifier = identifier,
            version = dev.ohs.fhir.model.r5.String.of(value = version, element = _version),
            versionAlgorithm = versionAlgorithm,
            name = dev.ohs.fhir.model.r5.String.of(value = name, element = _name),
            title = dev.ohs.fhir.model.r5.String.of(value = title, element = _title),
            derivedFromCanonical =
                when {
                    // A missing side is padded with nulls so values and elements pair up by index
                    derivedFromCanonical != null || _derivedFromCanonical != null ->
                        ((derivedFromCanonical ?: _derivedFromCanonical!!.indices.map { null }) zip
                                (_derivedFromCanonical ?: derivedFromCanonical!!.indices.map { null }))
                            .map { (v, e) ->
                                Canonical.of(
                                    value = v,
                                    element = e
                                )!!
                            }
                            .toList()
                    else -> listOf()
                },
            derivedFromUri =
                when {
                    // Uses the same pairing rule as derivedFromCanonical. For example,
                    // derivedFromUri = ["a", "b"] with _derivedFromUri = null pads the element
                    // side to [null, null], which yields two Uri entries built from ("a", null)
                    // and ("b", null). When both sides are present, zip stops at the shorter list,
                    // so any extra entries on the longer side are dropped. When both sides are
                    // null, the result is an empty list.
                    derivedFromUri != null || _derivedFromUri != null ->
                        ((derivedFromUri ?: _derivedFromUri!!.indices.map { null }) zip
                                (_derivedFromUri ?: derivedFromUri!!.indices.map { null }))
                            .map { (v, e) -> Uri.of(value = v, element = e)!! }
                            .toList()
                    else -> listOf()
                },
            status = Enumeration.of(value = status!!.let { PublicationStatus.fromCode(code = it) }, element = _status),
            experimental = dev.ohs.fhir.model.r5.Boolean.of(value = experimental, element = _experimental),
            subject = subject,
            date = DateTime.of(value = FhirDateTime.fromString(string = date), element = _date),
            publisher = dev.ohs.fhir.model.r5.String.of(value = publisher, element = _publisher),
            contact = contact ?: listOf(),
            description = Markdown.of(value = description, element = _description),
            useContext = useContext ?: listOf(),
            jurisdiction = jurisdiction ?: listOf(),
            purpose = Markdown.of(value = purpose, element = _purpose),
            copyright = Markdown.of(value = copyright, element = _copyright),
            copyrightLabel = dev.ohs.fhir.model.r5.String.of(value = copyrightLabel, element = _copyrightLabel),
            approvalDate = Date.of(value = FhirDate.fromString(string = approvalDate),
                element = _approvalDate),
            lastReviewDate = Date.of(value = FhirDate.fromString(string = lastReviewDate),
                element = _lastReviewDate),
            effectivePeriod = effectivePeriod,
            typeCollected = typeCollected,
            patientPreparation = patientPreparation ?: listOf(),
            timeAspect = dev.ohs.fhir.model.r5.String.of(value = timeAspect, element = _timeAspect),
            collection = collection ?: listOf(),
            typeTested = typeTested ?: listOf()
        )

    // Holds fromModel, the inverse of toModel. It is placed in the companion so that callers can
    // build a surrogate without an existing instance.
    public companion object {
        // Copies each field from the model, splitting every wrapped primitive into .value and
        // .toElement(). Model lists that are empty become null through ifEmpty, which is the null
        // that toModel turns back into an empty list. For derivedFromCanonical and derivedFromUri,
        // the value list and the element list are each dropped when every entry is null. An empty
        // model list also becomes null on both sides, because all() on an empty list is true. When
        // the element list is kept, its null slots are filled with Element() so that indexes still
        // match the values. For example, two entries where only the second has an element give the
        // values [x, y] and the elements [Element(), e2]. status is read without a null check
        // because the model's status is non-null, and its enum is written back as its code string.
        public fun fromModel(model: SpecimenDefinition): SpecimenDefinitionSurrogate = SpecimenDefinitionSurrogate(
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
            identifier = model.identifier,
            version = model.version?.value,
            _version = model.version?.toElement(),
            versionAlgorithm = model.versionAlgorithm,
            name = model.name?.value,
            _name = model.name?.toElement(),
            title = model.title?.value,
            _title = model.title?.toElement(),
            // Lists holding only nulls are left out entirely
            derivedFromCanonical =
                model.derivedFromCanonical.map { it.value }.toList()
                    .takeUnless { values -> values.all { it == null } },
            _derivedFromCanonical =
                model.derivedFromCanonical.map { it.toElement() }
                    .takeUnless { elements -> elements.all { it == null } }
                    ?.map { it ?: Element() }?.toList(),
            derivedFromUri =
                model.derivedFromUri.map { it.value }.toList()
                    .takeUnless { values -> values.all { it == null } },
            _derivedFromUri =
                model.derivedFromUri.map { it.toElement() }
                    .takeUnless { elements -> elements.all { it == null } }
                    ?.map { it ?: Element() }?.toList(),
            status = model.status.value?.let { it.code },
            _status = model.status.toElement(),
            experimental = model.experimental?.value,
            _experimental = model.experimental?.toElement(),
            subject = model.subject,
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
            copyrightLabel = model.copyrightLabel?.value,
            _copyrightLabel = model.copyrightLabel?.toElement(),
            approvalDate = model.approvalDate?.value?.toString(),
            _approvalDate = model.approvalDate?.toElement(),
            lastReviewDate = model.lastReviewDate?.value?.toString(),
            _lastReviewDate = model.lastReviewDate?.toElement(),
            effectivePeriod = model.effectivePeriod,
            typeCollected = model.typeCollected,
            patientPreparation = model.patientPreparation.ifEmpty { null },
            timeAspect = model.timeAspect?.value,
            _timeAspect = model.timeAspect?.toElement(),
            collection = model.collection.ifEmpty { null },
            typeTested = model.typeTested.ifEmpty { null }
        )
    }
}
