package dev.ohs.fhir.model.r5.surrogates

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
import dev.ohs.fhir.model.r5.NamingSystem
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.RelatedArtifact
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NamingSystemUniqueIdSerializer
import dev.ohs.fhir.model.r5.serializers.NamingSystemVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r5.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Surrogate for [NamingSystem].
 * System of unique identification.
 *
 * A curated namespace that issues unique symbols within that namespace for the identification of concepts, people, devices, etc. Represents a "System" used within the Identifier and Coding data types.
 *
 * @property id Logical id of this artifact
 * @property meta Metadata about the resource
 * @property implicitRules A set of rules under which this content was created
 * @property _implicitRules Extensions for implicitRules
 * @property language Language of the resource content
 * @property _language Extensions for language
 * @property text Text of the resource
 * @property contained Contained, inline Resources
 * @property extension Additional content defined by implementations
 * @property modifierExtension Extensions that cannot be ignored
 * @property url Canonical identifier for this naming system, represented as a URI (globally unique)
 * @property _url Extensions for url
 * @property identifier External identifiers for this naming system
 * @property version Business version of the naming system
 * @property _version Extensions for version
 * @property versionAlgorithm How to compare versions
 * @property name Name for this naming system (computer friendly)
 * @property _name Extensions for name
 * @property title Name for this naming system (human friendly)
 * @property _title Extensions for title
 * @property status draft | active | retired | unknown
 * @property _status Extensions for status
 * @property kind codesystem | identifier | root
 * @property _kind Extensions for kind
 * @property experimental For testing purposes, not real usage
 * @property _experimental Extensions for experimental
 * @property date Date last changed
 * @property _date Extensions for date
 * @property publisher Name of the publisher/steward (organization or individual)
 * @property _publisher Extensions for publisher
 * @property contact Contact details for the publisher
 * @property responsible Who maintains system namespace?
 * @property _responsible Extensions for responsible
 * @property type e.g. driver, provider, patient, bank etc.
 * @property description Natural language description of the naming system
 * @property _description Extensions for description
 * @property useContext The context that the content is intended to support
 * @property jurisdiction Intended jurisdiction for naming system (if applicable)
 * @property purpose Why this naming system is defined
 * @property _purpose Extensions for purpose
 * @property copyright Use and/or publishing restrictions
 * @property _copyright Extensions for copyright
 * @property copyrightLabel Copyright holder and year(s)
 * @property _copyrightLabel Extensions for copyrightLabel
 * @property approvalDate When NamingSystem was approved by publisher
 * @property _approvalDate Extensions for approvalDate
 * @property lastReviewDate When NamingSystem was last reviewed by the publisher
 * @property _lastReviewDate Extensions for lastReviewDate
 * @property effectivePeriod When NamingSystem is expected to be used
 * @property topic E.g. Education, Treatment, Assessment, etc
 * @property author Who authored the NamingSystem
 * @property editor Who edited the NamingSystem
 * @property reviewer Who reviewed the NamingSystem
 * @property endorser Who endorsed the NamingSystem
 * @property relatedArtifact Additional documentation, citations
 * @property usage How/where is it used
 * @property _usage Extensions for usage
 * @property uniqueId Unique identifiers used for system
 */
@Serializable
internal data class NamingSystemSurrogate(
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
    @Serializable(with = NamingSystemVersionAlgorithmSerializer::class)
    var versionAlgorithm: NamingSystem.VersionAlgorithm? = null,
    var name: String? = null,
    var _name: Element? = null,
    var title: String? = null,
    var _title: Element? = null,
    var status: String? = null,
    var _status: Element? = null,
    var kind: String? = null,
    var _kind: Element? = null,
    var experimental: Boolean? = null,
    var _experimental: Element? = null,
    var date: String? = null,
    var _date: Element? = null,
    var publisher: String? = null,
    var _publisher: Element? = null,
    var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
    var responsible: String? = null,
    var _responsible: Element? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var type: CodeableConcept? = null,
    var description: String? = null,
    var _description: Element? = null,
    var useContext: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? = null,
    var jurisdiction: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    var purpose: String? = null,
    var _purpose: Element? = null,
    var copyright: String? = null,
    var _copyright: Element? = null,
    var copyrightLabel: String? = null,
    var _copyrightLabel: Element? = null,
    var approvalDate: String? = null,
    var _approvalDate: Element? = null,
    var lastReviewDate: String? = null,
    var _lastReviewDate: Element? = null,
    @Serializable(with = PeriodSerializer::class)
    var effectivePeriod: Period? = null,
    var topic: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    var author: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
    var editor: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
    var reviewer: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
    var endorser: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
    var relatedArtifact: List<@Serializable(with = RelatedArtifactSerializer::class) RelatedArtifact>? = null,
    var usage: String? = null,
    var _usage: Element? = null,
    var uniqueId: List<@Serializable(with = NamingSystemUniqueIdSerializer::class) NamingSystem.UniqueId>? = null,
) {
    // Rebuilds the typed model from the flat JSON shape. FHIR JSON splits each primitive into its
    // value under the plain name and its id and extensions under the same name with a leading
    // underscore, so each pair is merged back through the matching `of` factory. Four fields are
    // required here: name, status, kind and date. A missing name or date ends in a
    // NullPointerException from `!!` on the merged result. A missing status or kind string throws
    // before any lookup, even when its underscore element is present. An unknown code fails inside
    // `fromCode`, so a surrogate with extensions but no value is rejected for these four fields.
    fun toModel(): NamingSystem {
        // Lists absent from the input become empty lists, never null, so the model always holds a
        // list for every repeating field. Complex values such as meta, text, type, effectivePeriod
        // and versionAlgorithm are passed through unchanged, because their own serializers already
        // built them during decoding. Dates are parsed from text here. For example, date
        // "2023-05-01T10:00:00Z" goes through `FhirDateTime.fromString`, while approvalDate and
        // lastReviewDate use `FhirDate.fromString`.
        return NamingSystem(
            id = id,
            meta = meta,
            implicitRules = Uri.of(implicitRules, _implicitRules),
            language = Code.of(language, _language),
            text = text,
            contained = contained.orEmpty(),
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            url = Uri.of(url, _url),
            identifier = identifier.orEmpty(),
            version = dev.ohs.fhir.model.r5.String.of(version, _version),
            versionAlgorithm = versionAlgorithm,
            name = dev.ohs.fhir.model.r5.String.of(name, _name)!!,
            title = dev.ohs.fhir.model.r5.String.of(title, _title),
            status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
            kind = Enumeration.of(NamingSystem.NamingSystemType.fromCode(kind!!), _kind),
            experimental = dev.ohs.fhir.model.r5.Boolean.of(experimental, _experimental),
            date = DateTime.of(FhirDateTime.fromString(date), _date)!!,
            publisher = dev.ohs.fhir.model.r5.String.of(publisher, _publisher),
            contact = contact.orEmpty(),
            responsible = dev.ohs.fhir.model.r5.String.of(responsible, _responsible),
            type = type,
            description = Markdown.of(description, _description),
            useContext = useContext.orEmpty(),
            jurisdiction = jurisdiction.orEmpty(),
            purpose = Markdown.of(purpose, _purpose),
            copyright = Markdown.of(copyright, _copyright),
            copyrightLabel = dev.ohs.fhir.model.r5.String.of(copyrightLabel, _copyrightLabel),
            approvalDate = Date.of(FhirDate.fromString(approvalDate), _approvalDate),
            lastReviewDate = Date.of(FhirDate.fromString(lastReviewDate), _lastReviewDate),
            effectivePeriod = effectivePeriod,
            topic = topic.orEmpty(),
            author = author.orEmpty(),
            editor = editor.orEmpty(),
            reviewer = reviewer.orEmpty(),
            endorser = endorser.orEmpty(),
            relatedArtifact = relatedArtifact.orEmpty(),
            usage = dev.ohs.fhir.model.r5.String.of(usage, _usage),
            uniqueId = uniqueId.orEmpty(),
        )
    }

    // Kept in the companion so callers can build a surrogate from a model without an existing
    // instance, mirroring `toModel` on the instance side.
    companion object {
        /**
         * Inverse of `toModel`. Each primitive is split again into its value and its underscore
         * element so both halves land under the names FHIR JSON expects. Empty lists are stored as
         * null, which `toModel` reads back as empty, so a round trip keeps an empty list empty.
         * The model's name, status, kind and date are read without `?.`, matching the four fields
         * `toModel` requires. If the status or kind enumeration carries no value, its code is
         * written as null, and the result no longer converts back through `toModel`.
         */
        fun fromModel(model: NamingSystem): NamingSystemSurrogate {
            // Dates are written with `toString()` and read back with `fromString`, so a round trip
            // only holds while those two agree on one text form. For example, a date that prints
            // as "2023-05-01" must parse back to the same date. Optional primitives use `?.` on
            // both halves, so an absent model value leaves both the value and its underscore
            // element null.
            return NamingSystemSurrogate(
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
                url = model.url?.value,
                _url = model.url?.toElement(),
                identifier = model.identifier.takeIf { it.isNotEmpty() },
                version = model.version?.value,
                _version = model.version?.toElement(),
                versionAlgorithm = model.versionAlgorithm,
                name = model.name.value,
                _name = model.name.toElement(),
                title = model.title?.value,
                _title = model.title?.toElement(),
                status = model.status.value?.code,
                _status = model.status.toElement(),
                kind = model.kind.value?.code,
                _kind = model.kind.toElement(),
                experimental = model.experimental?.value,
                _experimental = model.experimental?.toElement(),
                date = model.date.value?.toString(),
                _date = model.date.toElement(),
                publisher = model.publisher?.value,
                _publisher = model.publisher?.toElement(),
                contact = model.contact.takeIf { it.isNotEmpty() },
                responsible = model.responsible?.value,
                _responsible = model.responsible?.toElement(),
                type = model.type,
                description = model.description?.value,
                _description = model.description?.toElement(),
                useContext = model.useContext.takeIf { it.isNotEmpty() },
                jurisdiction = model.jurisdiction.takeIf { it.isNotEmpty() },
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
                topic = model.topic.takeIf { it.isNotEmpty() },
                author = model.author.takeIf { it.isNotEmpty() },
                editor = model.editor.takeIf { it.isNotEmpty() },
                reviewer = model.reviewer.takeIf { it.isNotEmpty() },
                endorser = model.endorser.takeIf { it.isNotEmpty() },
                relatedArtifact = model.relatedArtifact.takeIf { it.isNotEmpty() },
                usage = model.usage?.value,
                _usage = model.usage?.toElement(),
                uniqueId = model.uniqueId.takeIf { it.isNotEmpty() },
            )
        }
    }
}
