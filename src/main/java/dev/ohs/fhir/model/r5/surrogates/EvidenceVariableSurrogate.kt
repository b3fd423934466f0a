/*
 * Converts between the EvidenceVariable model and a flat serializable form that mirrors its JSON
 * layout, where each primitive field is split into a raw value and a companion underscore-prefixed
 * Element. fromModel takes each model primitive apart into those two pieces, turns codes and dates
 * into strings, and stores empty lists as null. toModel runs the reverse path: it rejoins every
 * value and Element pair through the target type's of factory, parses code and date strings back
 * into typed values, and turns null lists back into empty ones. The surrogate holds no state
 * beyond its constructor fields, so the two directions can be called in any order.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.ContactDetail
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.EvidenceVariable
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.RelatedArtifact
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Flat, serializable mirror of EvidenceVariable in which every property is nullable and defaults
 * to null, so a decoder can fill in only the keys present in the input. A primitive such as url
 * travels as two properties, url for the raw value and _url for its Element. List properties stay
 * null rather than empty when there is nothing to hold, and nested complex types like Meta, Period
 * and EvidenceVariable.Characteristic are kept as model objects because they carry their own
 * serialization.
 */
@Serializable
public data class EvidenceVariableSurrogate(
    public var id: String? = null,
    public var meta: Meta? = null,
    public var implicitRules: String? = null,
    public var _implicitRules: Element? = null,
    public var language: String? = null,
    public var _language: Element? = null,
    public var text: Narrative? = null,
    public var contained: List<Resource>? = null,
    public var extension: List<Extension>? = null,
    public var modifierExtension: List<Extension>? = null,
    public var url: String? = null,
    public var _url: Element? = null,
    public var identifier: List<Identifier>? = null,
    public var version: String? = null,
    public var _version: Element? = null,
    public var versionAlgorithm: EvidenceVariable.VersionAlgorithm? = null,
    public var name: String? = null,
    public var _name: Element? = null,
    public var title: String? = null,
    public var _title: Element? = null,
    public var shortTitle: String? = null,
    public var _shortTitle: Element? = null,
    public var status: String? = null,
    public var _status: Element? = null,
    public var experimental: Boolean? = null,
    public var _experimental: Element? = null,
    public var date: String? = null,
    public var _date: Element? = null,
    public var publisher: String? = null,
    public var _publisher: Element? = null,
    public var contact: List<ContactDetail>? = null,
    public var description: String? = null,
    public var _description: Element? = null,
    public var note: List<Annotation>? = null,
    public var useContext: List<UsageContext>? = null,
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
    public var effectivePeriod: Period? = null,
    public var author: List<ContactDetail>? = null,
    public var editor: List<ContactDetail>? = null,
    public var reviewer: List<ContactDetail>? = null,
    public var endorser: List<ContactDetail>? = null,
    public var relatedArtifact: List<RelatedArtifact>? = null,
    public var actual: Boolean? = null,
    public var _actual: Element? = null,
    public var characteristic: List<EvidenceVariable.Characteristic>? = null,
    public var handling: String? = null,
    public var _handling: Element? = null,
    public var category: List<EvidenceVariable.Category>? = null,
) {
    // Builds the model by pairing each raw value with its underscore Element through the matching
    // type's of factory, while complex fields pass through unchanged. Status is the one field that
    // must be present: if status is null the non-null assertion throws NullPointerException, even
    // when _status is set. Null lists become empty lists, so a surrogate with contained = null
    // yields a model with an empty contained list.
    public fun toModel(): EvidenceVariable {
        val id = this.id
        val meta = this.meta
        val implicitRules = Uri.of(this.implicitRules, this._implicitRules)
        val language = Code.of(this.language, this._language)
        val text = this.text
        // orEmpty reverses the null-for-empty rule applied in fromModel, so the model always
        // receives a list rather than null.
        val contained = this.contained.orEmpty()
        val extension = this.extension.orEmpty()
        val modifierExtension = this.modifierExtension.orEmpty()
        val url = Uri.of(this.url, this._url)
        val identifier = this.identifier.orEmpty()
        // Fully qualified because the model's String and Boolean types would otherwise clash with
        // kotlin.String and kotlin.Boolean, which the constructor parameters also use.
        val version = dev.ohs.fhir.model.r5.String.of(this.version, this._version)
        val versionAlgorithm = this.versionAlgorithm
        val name = dev.ohs.fhir.model.r5.String.of(this.name, this._name)
        val title = dev.ohs.fhir.model.r5.String.of(this.title, this._title)
        val shortTitle = dev.ohs.fhir.model.r5.String.of(this.shortTitle, this._shortTitle)
        // The status code string is turned into a PublicationStatus before it is wrapped with its
        // Element, so an unrecognised code fails inside fromCode rather than being stored as raw
        // text.
        val status =
            Enumeration.of(
                PublicationStatus.fromCode(this.status!!),
                this._status,
            )
        val experimental =
            dev.ohs.fhir.model.r5.Boolean.of(
                this.experimental,
                this._experimental,
            )
        // The date string is parsed into a FhirDateTime before being paired with _date; fromModel
        // produces that string with toString, so the two directions rely on toString and
        // fromString using the same text form.
        val date =
            DateTime.of(
                FhirDateTime.fromString(this.date),
                this._date,
            )
        val publisher = dev.ohs.fhir.model.r5.String.of(this.publisher, this._publisher)
        val contact = this.contact.orEmpty()
        val description =
            Markdown.of(
                this.description,
                this._description,
            )
        val note = this.note.orEmpty()
        val useContext = this.useContext.orEmpty()
        val purpose = Markdown.of(this.purpose, this._purpose)
        val copyright = Markdown.of(this.copyright, this._copyright)
        val copyrightLabel = dev.ohs.fhir.model.r5.String.of(this.copyrightLabel, this._copyrightLabel)
        // Uses FhirDate rather than FhirDateTime, so approvalDate and lastReviewDate hold a
        // calendar date, whereas the date field holds a date-time.
        val approvalDate =
            Date.of(
                FhirDate.fromString(this.approvalDate),
                this._approvalDate,
            )
        val lastReviewDate =
            Date.of(
                FhirDate.fromString(this.lastReviewDate),
                this._lastReviewDate,
            )
        val effectivePeriod = this.effectivePeriod
        val author = this.author.orEmpty()
        val editor = this.editor.orEmpty()
        val reviewer = this.reviewer.orEmpty()
        val endorser = this.endorser.orEmpty()
        val relatedArtifact = this.relatedArtifact.orEmpty()
        val actual = dev.ohs.fhir.model.r5.Boolean.of(this.actual, this._actual)
        val characteristic = this.characteristic.orEmpty()
        // Unlike status, handling is optional: when handling is null the let block is skipped,
        // fromCode is never called, and the result is null. _handling is read only inside that
        // block, so a surrogate carrying _handling without handling gives the model no handling at
        // all.
        val handling =
            this.handling?.let { handlingValue ->
                Enumeration.of(
                    EvidenceVariable.EvidenceVariableHandling.fromCode(handlingValue),
                    this._handling,
                )
            }
        val category = this.category.orEmpty()
        return EvidenceVariable(
            id,
            meta,
            implicitRules,
            language,
            text,
            contained,
            extension,
            modifierExtension,
            url,
            identifier,
            version,
            versionAlgorithm,
            name,
            title,
            shortTitle,
            status,
            experimental,
            date,
            publisher,
            contact,
            description,
            note,
            useContext,
            purpose,
            copyright,
            copyrightLabel,
            approvalDate,
            lastReviewDate,
            effectivePeriod,
            author,
            editor,
            reviewer,
            endorser,
            relatedArtifact,
            actual,
            characteristic,
            handling,
            category,
        )
    }

    public companion object {
        /**
         * Takes a model apart into surrogate form. Each optional primitive is split with ?.value
         * and ?.toElement(), so an absent model field leaves both the value and its underscore
         * twin null. Every list goes through ifEmpty { null }, so an empty list becomes null here
         * and toModel turns it back into an empty list.
         */
        public fun fromModel(model: EvidenceVariable): EvidenceVariableSurrogate {
            val id = model.id
            val meta = model.meta
            val implicitRules = model.implicitRules?.value
            val _implicitRules = model.implicitRules?.toElement()
            val language = model.language?.value
            val _language = model.language?.toElement()
            val text = model.text
            // ifEmpty { null } returns the list itself when it has items and null when it has
            // none, so a contained list of two resources is kept as is, while an empty one becomes
            // null.
            val contained = model.contained.ifEmpty { null }
            val extension = model.`extension`.ifEmpty { null }
            val modifierExtension = model.modifierExtension.ifEmpty { null }
            val url = model.url?.value
            val _url = model.url?.toElement()
            val identifier = model.identifier.ifEmpty { null }
            val version = model.version?.value
            val _version = model.version?.toElement()
            val versionAlgorithm = model.versionAlgorithm
            val name = model.name?.value
            val _name = model.name?.toElement()
            val title = model.title?.value
            val _title = model.title?.toElement()
            val shortTitle = model.shortTitle?.value
            val _shortTitle = model.shortTitle?.toElement()
            // status is read without a safe call on the model property itself, unlike the optional
            // fields, but its inner value may still be null, in which case the status string is
            // null while _status still holds the Element.
            val status = model.status.value?.code
            val _status = model.status.toElement()
            val experimental = model.experimental?.value
            val _experimental = model.experimental?.toElement()
            // The date is kept as its string form so it can be written as a plain JSON value;
            // toModel reverses this with FhirDateTime.fromString.
            val date = model.date?.value?.toString()
            val _date = model.date?.toElement()
            val publisher = model.publisher?.value
            val _publisher = model.publisher?.toElement()
            val contact = model.contact.ifEmpty { null }
            val description = model.description?.value
            val _description = model.description?.toElement()
            val note = model.note.ifEmpty { null }
            val useContext = model.useContext.ifEmpty { null }
            val purpose = model.purpose?.value
            val _purpose = model.purpose?.toElement()
            val copyright = model.copyright?.value
            val _copyright = model.copyright?.toElement()
            val copyrightLabel = model.copyrightLabel?.value
            val _copyrightLabel = model.copyrightLabel?.toElement()
            val approvalDate = model.approvalDate?.value?.toString()
            val _approvalDate = model.approvalDate?.toElement()
            val lastReviewDate = model.lastReviewDate?.value?.toString()
            val _lastReviewDate = model.lastReviewDate?.toElement()
            val effectivePeriod = model.effectivePeriod
            val author = model.author.ifEmpty { null }
            val editor = model.editor.ifEmpty { null }
            val reviewer = model.reviewer.ifEmpty { null }
            val endorser = model.endorser.ifEmpty { null }
            val relatedArtifact = model.relatedArtifact.ifEmpty { null }
            val actual = model.actual?.value
            val _actual = model.actual?.toElement()
            val characteristic = model.characteristic.ifEmpty { null }
            // Only the code string of the handling enum is kept, and fromCode recovers the enum
            // from it in toModel.
            val handling = model.handling?.value?.code
            val _handling = model.handling?.toElement()
            val category = model.category.ifEmpty { null }
            // Named arguments make every value go into the property of the same name, which guards
            // against mix-ups among the many adjacent String? and Element? parameters, such as
            // version and _version.
            return EvidenceVariableSurrogate(
                id = id,
                meta = meta,
                implicitRules = implicitRules,
                _implicitRules = _implicitRules,
                language = language,
                _language = _language,
                text = text,
                contained = contained,
                extension = extension,
                modifierExtension = modifierExtension,
                url = url,
                _url = _url,
                identifier = identifier,
                version = version,
                _version = _version,
                versionAlgorithm = versionAlgorithm,
                name = name,
                _name = _name,
                title = title,
                _title = _title,
                shortTitle = shortTitle,
                _shortTitle = _shortTitle,
                status = status,
                _status = _status,
                experimental = experimental,
                _experimental = _experimental,
                date = date,
                _date = _date,
                publisher = publisher,
                _publisher = _publisher,
                contact = contact,
                description = description,
                _description = _description,
                note = note,
                useContext = useContext,
                purpose = purpose,
                _purpose = _purpose,
                copyright = copyright,
                _copyright = _copyright,
                copyrightLabel = copyrightLabel,
                _copyrightLabel = _copyrightLabel,
                approvalDate = approvalDate,
                _approvalDate = _approvalDate,
                lastReviewDate = lastReviewDate,
                _lastReviewDate = _lastReviewDate,
                effectivePeriod = effectivePeriod,
                author = author,
                editor = editor,
                reviewer = reviewer,
                endorser = endorser,
                relatedArtifact = relatedArtifact,
                actual = actual,
                _actual = _actual,
                characteristic = characteristic,
                handling = handling,
                _handling = _handling,
                category = category,
            )
        }
    }
}
