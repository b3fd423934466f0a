/*
 * Moves a ResearchElementDefinition resource between its model and a serializable surrogate laid
 * out as FHIR JSON. Each primitive is a raw value plus an underscore Element holding its id and
 * extensions, and repeating elements are nullable lists. toModel rebuilds the resource after
 * deserialization, and fromModel flattens it before serialization. The repeating primitives
 * comment and library need two parallel lists, one of values and one of elements, kept in step by
 * position. Both methods build and merge those lists. Nested structures such as subject and
 * characteristic are handled by their named serializers.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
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
import dev.ohs.fhir.model.r4.RelatedArtifact
import dev.ohs.fhir.model.r4.ResearchElementDefinition
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.UsageContext
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r4.serializers.ResearchElementDefinitionCharacteristicSerializer
import dev.ohs.fhir.model.r4.serializers.ResearchElementDefinitionSubjectSerializer
import dev.ohs.fhir.model.r4.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * status and type are read with !! in toModel, yet both default to null here, so missing codes are
 * caught when toModel runs rather than during decoding. comment and library are paired with
 * _comment and _library as List<String?> and List<Element?>. A slot may be null in one list and
 * set in the other, which lets an item carry only an id or extensions. Dates, date-times and
 * enumeration codes stay strings until toModel parses them with FhirDate, FhirDateTime or the
 * enum's fromCode.
 */
@Serializable
internal data class ResearchElementDefinitionSurrogate(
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
  var shortTitle: String? = null,
  var _shortTitle: Element? = null,
  var subtitle: String? = null,
  var _subtitle: Element? = null,
  var status: String? = null,
  var _status: Element? = null,
  var experimental: Boolean? = null,
  var _experimental: Element? = null,
  @Serializable(with = ResearchElementDefinitionSubjectSerializer::class)
  var subject: ResearchElementDefinition.Subject? = null,
  var date: String? = null,
  var _date: Element? = null,
  var publisher: String? = null,
  var _publisher: Element? = null,
  var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var comment: List<String?>? = null,
  var _comment: List<Element?>? = null,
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
  var library: List<String?>? = null,
  var _library: List<Element?>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var variableType: String? = null,
  var _variableType: Element? = null,
  var characteristic: List<@Serializable(with = ResearchElementDefinitionCharacteristicSerializer::class) ResearchElementDefinition.Characteristic>? = null,
) {
  // A missing status or type throws NullPointerException at !! before fromCode runs, while
  // variableType is resolved only when present. For comment and library, a missing side is padded
  // with nulls to the other side's size, the two lists are zipped by position, and pairs for which
  // the of factory returns null are dropped. For example, comment = ["a", null] with _comment =
  // null pads to [null, null] and gives the pairs ("a", null) and (null, null). When both lists
  // exist with different lengths, zip stops at the shorter one, so 3 values and 2 elements give 2
  // pairs.
  fun toModel(): ResearchElementDefinition =
    ResearchElementDefinition(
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
      version = dev.ohs.fhir.model.r4.String.of(version, _version),
      name = dev.ohs.fhir.model.r4.String.of(name, _name),
      title = dev.ohs.fhir.model.r4.String.of(title, _title),
      shortTitle = dev.ohs.fhir.model.r4.String.of(shortTitle, _shortTitle),
      subtitle = dev.ohs.fhir.model.r4.String.of(subtitle, _subtitle),
      status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
      experimental = dev.ohs.fhir.model.r4.Boolean.of(experimental, _experimental),
      subject = subject,
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      publisher = dev.ohs.fhir.model.r4.String.of(publisher, _publisher),
      contact = contact.orEmpty(),
      description = Markdown.of(description, _description),
      comment = if (comment == null && _comment == null) emptyList() else (comment ?: List(_comment!!.size) { null }).zip(_comment ?: List(comment!!.size) { null }).mapNotNull { (v, e) -> dev.ohs.fhir.model.r4.String.of(v, e) },
      useContext = useContext.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
      purpose = Markdown.of(purpose, _purpose),
      usage = dev.ohs.fhir.model.r4.String.of(usage, _usage),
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
      library = if (library == null && _library == null) emptyList() else (library ?: List(_library!!.size) { null }).zip(_library ?: List(library!!.size) { null }).mapNotNull { (v, e) -> Canonical.of(v, e) },
      type = Enumeration.of(ResearchElementDefinition.ResearchElementType.fromCode(type!!), _type),
      variableType = variableType?.let { Enumeration.of(ResearchElementDefinition.VariableType.fromCode(it), _variableType) },
      characteristic = characteristic.orEmpty(),
    )

  companion object {
    // For comment and library, the values and the elements are mapped from the same model list, so
    // both keep its length and order. Each list is kept whole, nulls included, when any slot is
    // non-null, and becomes null otherwise. For example, entries with values ["a", null] and
    // elements [null, e] give comment = ["a", null] and _comment = [null, e], which toModel zips
    // back into two entries. When both sides come out null, toModel reads the field back as an
    // empty list.
    fun fromModel(model: ResearchElementDefinition): ResearchElementDefinitionSurrogate =
      ResearchElementDefinitionSurrogate(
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
        shortTitle = model.shortTitle?.value,
        _shortTitle = model.shortTitle?.toElement(),
        subtitle = model.subtitle?.value,
        _subtitle = model.subtitle?.toElement(),
        status = model.status.value?.code,
        _status = model.status.toElement(),
        experimental = model.experimental?.value,
        _experimental = model.experimental?.toElement(),
        subject = model.subject,
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        publisher = model.publisher?.value,
        _publisher = model.publisher?.toElement(),
        contact = model.contact.takeIf { it.isNotEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        comment = model.comment.map { it.value }.takeIf { it.any { v -> v != null } },
        _comment = model.comment.map { it.toElement() }.takeIf { it.any { e -> e != null } },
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
        library = model.library.map { it.value }.takeIf { it.any { v -> v != null } },
        _library = model.library.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        variableType = model.variableType?.value?.code,
        _variableType = model.variableType?.toElement(),
        characteristic = model.characteristic.takeIf { it.isNotEmpty() },
      )
  }
}
