/*
 * Converts a FHIR R5 Citation resource to and from a flat, serializable shape that mirrors its
 * JSON form. fromModel unpacks each wrapped primitive into two fields: a plain value, and a
 * separate Element holding that primitive's id and extensions. It also turns empty lists into null
 * and passes complex parts through as they are. toModel reverses each step, wrapping values back
 * into FHIR primitive types and turning null lists into empty ones. Nested complex fields are
 * encoded by the serializers named in each field's @Serializable annotation, so this class handles
 * only the top level of the resource.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Citation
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
import dev.ohs.fhir.model.r5.RelatedArtifact
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CitationCitedArtifactSerializer
import dev.ohs.fhir.model.r5.serializers.CitationClassificationSerializer
import dev.ohs.fhir.model.r5.serializers.CitationStatusDateSerializer
import dev.ohs.fhir.model.r5.serializers.CitationSummarySerializer
import dev.ohs.fhir.model.r5.serializers.CitationVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r5.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a surrogate can be decoded from JSON that lacks
 * any field, including status, which toModel nevertheless requires. Each primitive element appears
 * twice: the plain field carries the value as a Kotlin String or Boolean, and the matching
 * underscore field carries the Element with id and extensions. This follows FHIR's JSON pairing of
 * name and _name. Dates are kept as strings here and parsed only in toModel. The class is
 * internal, so it is visible only inside its module.
 */
@Serializable
internal data class CitationSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var url: String? = null,
  var _url: Element? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var version: String? = null,
  var _version: Element? = null,
  @Serializable(with = CitationVersionAlgorithmSerializer::class)
  var versionAlgorithm: Citation.VersionAlgorithm? = null,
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
  var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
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
  @Serializable(with = PeriodSerializer::class) var effectivePeriod: Period? = null,
  var author: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var editor: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var reviewer: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var endorser: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var summary: List<@Serializable(with = CitationSummarySerializer::class) Citation.Summary>? = null,
  var classification:
    List<@Serializable(with = CitationClassificationSerializer::class) Citation.Classification>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var currentState: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var statusDate: List<@Serializable(with = CitationStatusDateSerializer::class) Citation.StatusDate>? = null,
  var relatedArtifact: List<@Serializable(with = RelatedArtifactSerializer::class) RelatedArtifact>? = null,
  @Serializable(with = CitationCitedArtifactSerializer::class)
  var citedArtifact: Citation.CitedArtifact? = null
) {
  // Holds the model-to-surrogate direction so a surrogate can be built without an existing
  // instance.
  companion object {
    /**
     * Each wrapped primitive is read twice, once for its value and once through toElement(), and a
     * null wrapper leaves both fields null. status is read without a safe call because the
     * Citation model types it as non-null, but its value can still be null, which gives a null
     * status alongside a non-null _status. Lists are mapped with ifEmpty { null }, so an empty
     * contact list becomes null, the same as the field's default, and toModel's orEmpty() turns it
     * back into an empty list. Dates become text through string templates, so their form is
     * whatever the date types' toString gives.
     */
    fun fromModel(model: Citation) =
      CitationSurrogate(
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
        versionAlgorithm = model.versionAlgorithm,
        name = model.name?.value,
        _name = model.name?.toElement(),
        title = model.title?.value,
        _title = model.title?.toElement(),
        status = model.status.value?.code,
        _status = model.status.toElement(),
        experimental = model.experimental?.value,
        _experimental = model.experimental?.toElement(),
        date = model.date?.value?.let { "$it" },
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
        approvalDate = model.approvalDate?.value?.let { "$it" },
        _approvalDate = model.approvalDate?.toElement(),
        lastReviewDate = model.lastReviewDate?.value?.let { "$it" },
        _lastReviewDate = model.lastReviewDate?.toElement(),
        effectivePeriod = model.effectivePeriod,
        author = model.author.ifEmpty { null },
        editor = model.editor.ifEmpty { null },
        reviewer = model.reviewer.ifEmpty { null },
        endorser = model.endorser.ifEmpty { null },
        summary = model.summary.ifEmpty { null },
        classification = model.classification.ifEmpty { null },
        note = model.note.ifEmpty { null },
        currentState = model.currentState.ifEmpty { null },
        statusDate = model.statusDate.ifEmpty { null },
        relatedArtifact = model.relatedArtifact.ifEmpty { null },
        citedArtifact = model.citedArtifact
      )
  }

  // Each primitive is rebuilt by an of(value, element) factory that receives both halves of the
  // pair, and FhirDateTime.fromString and FhirDate.fromString parse the stored date text first.
  // status is the one required field: if it is null, the !! throws NullPointerException before any
  // Citation is built, so JSON missing status cannot be turned into a model. FHIR String and
  // Boolean are written with their full package because the bare names here mean kotlin.String and
  // kotlin.Boolean, which the surrogate's own fields use. Complex fields such as meta, text,
  // effectivePeriod and citedArtifact are handed over unchanged.
  fun toModel(): Citation =
    Citation(
      id = this.id,
      meta = this.meta,
      implicitRules = Uri.of(value = this.implicitRules, element = this._implicitRules),
      language = Code.of(value = this.language, element = this._language),
      text = this.text,
      contained = this.contained.orEmpty(),
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      url = Uri.of(value = this.url, element = this._url),
      identifier = this.identifier.orEmpty(),
      version = dev.ohs.fhir.model.r5.String.of(value = this.version, element = this._version),
      versionAlgorithm = this.versionAlgorithm,
      name = dev.ohs.fhir.model.r5.String.of(value = this.name, element = this._name),
      title = dev.ohs.fhir.model.r5.String.of(value = this.title, element = this._title),
      status =
        Enumeration.of(value = PublicationStatus.fromCode(this.status!!), element = this._status),
      experimental =
        dev.ohs.fhir.model.r5.Boolean.of(value = this.experimental, element = this._experimental),
      date =
        DateTime.of(
          value = FhirDateTime.fromString(string = this.date),
          element = this._date
        ),
      publisher = dev.ohs.fhir.model.r5.String.of(value = this.publisher, element = this._publisher),
      contact = this.contact.orEmpty(),
      description = Markdown.of(value = this.description, element = this._description),
      useContext = this.useContext.orEmpty(),
      jurisdiction = this.jurisdiction.orEmpty(),
      purpose = Markdown.of(value = this.purpose, element = this._purpose),
      copyright = Markdown.of(value = this.copyright, element = this._copyright),
      copyrightLabel =
        dev.ohs.fhir.model.r5.String.of(value = this.copyrightLabel, element = this._copyrightLabel),
      approvalDate =
        Date.of(value = FhirDate.fromString(string = this.approvalDate), element = this._approvalDate),
      lastReviewDate =
        Date.of(
          value = FhirDate.fromString(string = this.lastReviewDate),
          element = this._lastReviewDate
        ),
      effectivePeriod = this.effectivePeriod,
      author = this.author.orEmpty(),
      editor = this.editor.orEmpty(),
      reviewer = this.reviewer.orEmpty(),
      endorser = this.endorser.orEmpty(),
      summary = this.summary.orEmpty(),
      classification = this.classification.orEmpty(),
      note = this.note.orEmpty(),
      currentState = this.currentState.orEmpty(),
      statusDate = this.statusDate.orEmpty(),
      relatedArtifact = this.relatedArtifact.orEmpty(),
      citedArtifact = this.citedArtifact
    )
}
