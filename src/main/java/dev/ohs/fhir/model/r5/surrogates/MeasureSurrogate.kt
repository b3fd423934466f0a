/*
 * Converts a Measure between the typed model and a flat record laid out like FHIR JSON, where each
 * primitive is split into a plain value field and an underscore-prefixed Element field that holds
 * its id and extensions. Decoding fills MeasureSurrogate, and toModel then rebuilds the typed
 * Measure by pairing each value with its Element. Encoding runs the other way, through fromModel
 * first. Nested complex types such as Meta, Period, groups and terms pass through unchanged, and
 * the serializer named on each field encodes them.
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
import dev.ohs.fhir.model.r5.Measure
import dev.ohs.fhir.model.r5.Meta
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
import dev.ohs.fhir.model.r5.serializers.MeasureGroupSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureSubjectSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureSupplementalDataSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureTermSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r5.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a JSON object missing any key still decodes here, and required
 * values are only checked later in toModel. Primitive fields keep their raw form, so date,
 * approvalDate and lastReviewDate stay strings until toModel parses them with FhirDateTime and
 * FhirDate. library and _library are two parallel lists whose entries may each be null, and index
 * i of one belongs with index i of the other. A bare String in this file means kotlin.String,
 * which is why the model's own String and Boolean types are written fully qualified below. The
 * annotations inside each List type name the serializer for each element.
 */
@Serializable
internal data class MeasureSurrogate(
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
  @Serializable(with = MeasureVersionAlgorithmSerializer::class) var versionAlgorithm: Measure.VersionAlgorithm? = null,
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
  @Serializable(with = MeasureSubjectSerializer::class) var subject: Measure.Subject? = null,
  var basis: String? = null,
  var _basis: Element? = null,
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
  var copyrightLabel: String? = null,
  var _copyrightLabel: Element? = null,
  var approvalDate: String? = null,
  var _approvalDate: Element? = null,
  var lastReviewDate: String? = null,
  var _lastReviewDate: Element? = null,
  @Serializable(with = PeriodSerializer::class) var effectivePeriod: Period? = null,
  var topic: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var author: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var editor: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var reviewer: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var endorser: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var relatedArtifact: List<@Serializable(with = RelatedArtifactSerializer::class) RelatedArtifact>? = null,
  var library: List<String?>? = null,
  var _library: List<Element?>? = null,
  var disclaimer: String? = null,
  var _disclaimer: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var scoring: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var scoringUnit: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var compositeScoring: CodeableConcept? = null,
  var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var riskAdjustment: String? = null,
  var _riskAdjustment: Element? = null,
  var rateAggregation: String? = null,
  var _rateAggregation: Element? = null,
  var rationale: String? = null,
  var _rationale: Element? = null,
  var clinicalRecommendationStatement: String? = null,
  var _clinicalRecommendationStatement: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var improvementNotation: CodeableConcept? = null,
  var term: List<@Serializable(with = MeasureTermSerializer::class) Measure.Term>? = null,
  var guidance: String? = null,
  var _guidance: Element? = null,
  var group: List<@Serializable(with = MeasureGroupSerializer::class) Measure.Group>? = null,
  var supplementalData: List<@Serializable(with = MeasureSupplementalDataSerializer::class) Measure.SupplementalData>? = null,
) {
  // Builds the Measure by wrapping each primitive through its X.of(value, element) and replacing
  // every null list with an empty one. status is required: when it is absent, !! throws
  // NullPointerException before PublicationStatus.fromCode runs, even if _status is present. basis
  // becomes an Enumeration only when its code string is present. library is rebuilt by index. When
  // one side is null, a list of nulls the size of the other side takes its place, and zip then
  // pairs the entries and stops at the shorter list. For example, library = [a, b] with _library =
  // null gives the pairs (a, null) and (b, null), so two Canonical values result. A null from
  // Canonical.of throws.
  fun toModel(): Measure =
    Measure(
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
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
      title = dev.ohs.fhir.model.r5.String.of(title, _title),
      subtitle = dev.ohs.fhir.model.r5.String.of(subtitle, _subtitle),
      status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
      experimental = dev.ohs.fhir.model.r5.Boolean.of(experimental, _experimental),
      subject = subject,
      basis = basis?.let { Enumeration.of(Measure.BasisType.fromCode(it), _basis) },
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      publisher = dev.ohs.fhir.model.r5.String.of(publisher, _publisher),
      contact = contact.orEmpty(),
      description = Markdown.of(description, _description),
      useContext = useContext.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
      purpose = Markdown.of(purpose, _purpose),
      usage = Markdown.of(usage, _usage),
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
      library = if (library == null && _library == null) { emptyList() } else { (library ?: List(_library!!.size) { null }).zip(_library ?: List(library!!.size) { null }).map { (value, element) -> Canonical.of(value, element)!! } },
      disclaimer = Markdown.of(disclaimer, _disclaimer),
      scoring = scoring,
      scoringUnit = scoringUnit,
      compositeScoring = compositeScoring,
      type = type.orEmpty(),
      riskAdjustment = Markdown.of(riskAdjustment, _riskAdjustment),
      rateAggregation = Markdown.of(rateAggregation, _rateAggregation),
      rationale = Markdown.of(rationale, _rationale),
      clinicalRecommendationStatement = Markdown.of(clinicalRecommendationStatement, _clinicalRecommendationStatement),
      improvementNotation = improvementNotation,
      term = term.orEmpty(),
      guidance = Markdown.of(guidance, _guidance),
      group = group.orEmpty(),
      supplementalData = supplementalData.orEmpty(),
    )

  // Lets the model-to-surrogate direction be called on the class itself, as
  // MeasureSurrogate.fromModel(model). An empty list sent through fromModel and then toModel comes
  // back empty. This happens because ifEmpty turns it into null here, and orEmpty turns that null
  // back into an empty list there.
  companion object {
    // Splits each model primitive into its raw value and its toElement() result, using ?. so that
    // an absent primitive leaves both fields null. status is read without ?. on the field because
    // the model property is non-null, but its value may still be null, which leaves status null.
    // Dates are written as the toString() of the parsed value, which is the text toModel parses
    // again. Both library lists keep their full length, with null holes, so their indexes stay
    // aligned for the zip in toModel. For example, values [u, null] with elements [null, e] keep
    // both lists. Each list becomes null only when all its entries are null, and an empty library
    // counts, because all is true on an empty list.
    fun fromModel(model: Measure): MeasureSurrogate =
      MeasureSurrogate(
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
        subtitle = model.subtitle?.value,
        _subtitle = model.subtitle?.toElement(),
        status = model.status.value?.code,
        _status = model.status.toElement(),
        experimental = model.experimental?.value,
        _experimental = model.experimental?.toElement(),
        subject = model.subject,
        basis = model.basis?.value?.code,
        _basis = model.basis?.toElement(),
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
        usage = model.usage?.value,
        _usage = model.usage?.toElement(),
        copyright = model.copyright?.value,
        _copyright = model.copyright?.toElement(),
        copyrightLabel = model.copyrightLabel?.value,
        _copyrightLabel = model.copyrightLabel?.toElement(),
        approvalDate = model.approvalDate?.value?.toString(),
        _approvalDate = model.approvalDate?.toElement(),
        lastReviewDate = model.lastReviewDate?.value?.toString(),
        _lastReviewDate = model.lastReviewDate?.toElement(),
        effectivePeriod = model.effectivePeriod,
        topic = model.topic.ifEmpty { null },
        author = model.author.ifEmpty { null },
        editor = model.editor.ifEmpty { null },
        reviewer = model.reviewer.ifEmpty { null },
        endorser = model.endorser.ifEmpty { null },
        relatedArtifact = model.relatedArtifact.ifEmpty { null },
        library = model.library.map { it.value }.takeUnless { it.all { v -> v == null } },
        _library = model.library.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        disclaimer = model.disclaimer?.value,
        _disclaimer = model.disclaimer?.toElement(),
        scoring = model.scoring,
        scoringUnit = model.scoringUnit,
        compositeScoring = model.compositeScoring,
        type = model.type.ifEmpty { null },
        riskAdjustment = model.riskAdjustment?.value,
        _riskAdjustment = model.riskAdjustment?.toElement(),
        rateAggregation = model.rateAggregation?.value,
        _rateAggregation = model.rateAggregation?.toElement(),
        rationale = model.rationale?.value,
        _rationale = model.rationale?.toElement(),
        clinicalRecommendationStatement = model.clinicalRecommendationStatement?.value,
        _clinicalRecommendationStatement = model.clinicalRecommendationStatement?.toElement(),
        improvementNotation = model.improvementNotation,
        term = model.term.ifEmpty { null },
        guidance = model.guidance?.value,
        _guidance = model.guidance?.toElement(),
        group = model.group.ifEmpty { null },
        supplementalData = model.supplementalData.ifEmpty { null },
      )
  }
}
