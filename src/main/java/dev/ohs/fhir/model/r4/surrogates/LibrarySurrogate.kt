/*
 * Converts between the Library model and a flat, serializable record whose fields follow Library's
 * JSON form, so kotlinx.serialization can read and write it. Each FHIR primitive is split into a
 * plain value field and an underscore-prefixed Element field that carries that primitive's id and
 * extensions, as FHIR JSON does. Complex fields keep their model types and name their serializer
 * on each property. Decoding fills a LibrarySurrogate and then calls toModel; encoding calls
 * fromModel and serializes the result. The two methods must stay symmetric: a field added to one
 * but not mapped in the other is lost on a round trip.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.ContactDetail
import dev.ohs.fhir.model.r4.DataRequirement
import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Library
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.ParameterDefinition
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.RelatedArtifact
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.UsageContext
import dev.ohs.fhir.model.r4.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4.serializers.DataRequirementSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.LibrarySubjectSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ParameterDefinitionSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r4.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import dev.ohs.fhir.model.r4.Boolean as FhirBoolean
import dev.ohs.fhir.model.r4.String as FhirString

/**
 * Mutable record of every Library field. kotlinx.serialization writes keys in declaration order,
 * so the order of these properties is also the output order. Every property except type defaults
 * to null, so input may omit any of them. type has no default, so it is required: input without it
 * fails decoding with a missing-field error. Lists are nullable here while the model's are not, so
 * null stands for an absent list. The annotations inside each List type set the serializer for
 * each item, not for the list itself.
 */
@Serializable
internal data class LibrarySurrogate(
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
    var name: String? = null,
    var _name: Element? = null,
    var title: String? = null,
    var _title: Element? = null,
    var subtitle: String? = null,
    var _subtitle: Element? = null,
    var status: String? = null,
    var _status: Element? = null,
    var experimental: Boolean? = null,
    var _experimental: Element? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var type: CodeableConcept,
    @Serializable(with = LibrarySubjectSerializer::class)
    var subject: Library.Subject? = null,
    var date: String? = null,
    var _date: Element? = null,
    var publisher: String? = null,
    var _publisher: Element? = null,
    var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
    var description: String? = null,
    var _description: Element? = null,
    var useContext: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? = null,
    var jurisdiction: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    var purpose: String? = null,
    var _purpose: Element? = null,
    var usage: String? = null,
    var _usage: Element? = null,
    var copyright: String? = null,
    var _copyright: Element? = null,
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
    var parameter: List<@Serializable(with = ParameterDefinitionSerializer::class) ParameterDefinition>? = null,
    var dataRequirement: List<@Serializable(with = DataRequirementSerializer::class) DataRequirement>? = null,
    var content: List<@Serializable(with = AttachmentSerializer::class) Attachment>? = null,
) {
    // Builds a Library by pairing each value field with its underscore Element through the target
    // type's of factory, such as Uri.of or Markdown.of. Null lists become empty lists through
    // orEmpty, so the model never receives a null collection: a surrogate with extension = null
    // yields a Library whose extension is an empty list. Date and dateTime strings are parsed with
    // FhirDate.fromString or FhirDateTime.fromString before they are wrapped. status is
    // dereferenced with !!, so a surrogate whose status is null makes this method throw
    // NullPointerException, even if _status is set. meta, text, type, subject and effectivePeriod
    // are passed through as the same objects.
    fun toModel(): Library =
        Library(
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
            version = FhirString.of(version, _version),
            name = FhirString.of(name, _name),
            title = FhirString.of(title, _title),
            subtitle = FhirString.of(subtitle, _subtitle),
            status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
            experimental = FhirBoolean.of(experimental, _experimental),
            type = type,
            subject = subject,
            date = DateTime.of(FhirDateTime.fromString(date), _date),
            publisher = FhirString.of(publisher, _publisher),
            contact = contact.orEmpty(),
            description = Markdown.of(description, _description),
            useContext = useContext.orEmpty(),
            jurisdiction = jurisdiction.orEmpty(),
            purpose = Markdown.of(purpose, _purpose),
            usage = FhirString.of(usage, _usage),
            copyright = Markdown.of(copyright, _copyright),
            approvalDate = Date.of(FhirDate.fromString(approvalDate), _approvalDate),
            lastReviewDate = Date.of(FhirDate.fromString(lastReviewDate), _lastReviewDate),
            effectivePeriod = effectivePeriod,
            topic = topic.orEmpty(),
            author = author.orEmpty(),
            editor = editor.orEmpty(),
            reviewer = reviewer.orEmpty(),
            endorser = endorser.orEmpty(),
            relatedArtifact = relatedArtifact.orEmpty(),
            parameter = parameter.orEmpty(),
            dataRequirement = dataRequirement.orEmpty(),
            content = content.orEmpty(),
        )

    // Holds the encoding-side entry point, so a surrogate can be built from a Library without an
    // existing surrogate instance.
    companion object {
        // Reverses toModel: each primitive is split into its raw value and its toElement() form,
        // and complex fields are handed across as they are. takeIf turns empty model lists into
        // null, so an empty list and an absent one look the same in the surrogate. For example,
        // extension = emptyList() becomes null here and, back through toModel, an empty list
        // again. The status wrapper is read without a null check and only its value uses a safe
        // call, so the model must always carry a status object. If its value is null, status here
        // is null while _status is still filled. Dates are written with toString and read back by
        // toModel with fromString, so both must agree on the text form.
        fun fromModel(model: Library): LibrarySurrogate =
            LibrarySurrogate(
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
                name = model.name?.value,
                _name = model.name?.toElement(),
                title = model.title?.value,
                _title = model.title?.toElement(),
                subtitle = model.subtitle?.value,
                _subtitle = model.subtitle?.toElement(),
                status = model.status.value?.code,
                _status = model.status.toElement(),
                experimental = model.experimental?.value,
                _experimental = model.experimental?.toElement(),
                type = model.type,
                subject = model.subject,
                date = model.date?.value?.toString(),
                _date = model.date?.toElement(),
                publisher = model.publisher?.value,
                _publisher = model.publisher?.toElement(),
                contact = model.contact.takeIf { it.isNotEmpty() },
                description = model.description?.value,
                _description = model.description?.toElement(),
                useContext = model.useContext.takeIf { it.isNotEmpty() },
                jurisdiction = model.jurisdiction.takeIf { it.isNotEmpty() },
                purpose = model.purpose?.value,
                _purpose = model.purpose?.toElement(),
                usage = model.usage?.value,
                _usage = model.usage?.toElement(),
                copyright = model.copyright?.value,
                _copyright = model.copyright?.toElement(),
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
                parameter = model.parameter.takeIf { it.isNotEmpty() },
                dataRequirement = model.dataRequirement.takeIf { it.isNotEmpty() },
                content = model.content.takeIf { it.isNotEmpty() },
            )
    }
}
