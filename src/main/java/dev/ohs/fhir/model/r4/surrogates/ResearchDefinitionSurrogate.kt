/*
 * Converts a ResearchDefinition between its typed model and a flat, serializable mirror whose
 * fields follow the FHIR JSON layout. Each primitive is split into a raw value field and an
 * underscore-prefixed Element field that carries that primitive's extra element data. toModel
 * recombines each pair through the model types' of factories and turns absent lists into empty
 * ones. The companion's fromModel reverses this: it splits each primitive back into its two parts
 * and stores empty lists as null. Decoding therefore means deserializing into the surrogate and
 * then calling toModel, while encoding means calling fromModel and then serializing the result.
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
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.RelatedArtifact
import dev.ohs.fhir.model.r4.ResearchDefinition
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
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r4.serializers.ResearchDefinitionSubjectSerializer
import dev.ohs.fhir.model.r4.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates a serializer from this annotation, and the per-field and
 * per-element with= annotations choose the serializers for complex values. Every field has a null
 * default except population, so decoding fails when population is missing. Status is nullable
 * here, but toModel dereferences it with !!, so a surrogate built without a status can be decoded
 * but throws when converted. The comment and library fields and their Element lists are parallel
 * lists matched by index, and each entry may be null on either side.
 */
@Serializable
internal data class ResearchDefinitionSurrogate(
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
  @Serializable(with = ResearchDefinitionSubjectSerializer::class)
  var subject: ResearchDefinition.Subject? = null,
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
  @Serializable(with = PeriodSerializer::class) var effectivePeriod: Period? = null,
  var topic: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var author: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var editor: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var reviewer: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var endorser: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var relatedArtifact: List<@Serializable(with = RelatedArtifactSerializer::class) RelatedArtifact>? = null,
  var library: List<String?>? = null,
  var _library: List<Element?>? = null,
  @Serializable(with = ReferenceSerializer::class) var population: Reference,
  @Serializable(with = ReferenceSerializer::class) var exposure: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var exposureAlternative: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var outcome: Reference? = null,
) {
  // Builds the model by pairing each value field with its underscore Element field; lists that are
  // null become empty. Status must be present, because PublicationStatus.fromCode receives
  // status!!. Date strings are parsed by FhirDateTime.fromString or FhirDate.fromString before
  // being wrapped. For the repeated comment and library lists, the result is empty if both sides
  // are null. If only one side is null, it is replaced by a list of nulls as long as the other
  // side, so every value still gets a partner. For example, comment = ["a", null] with _comment =
  // null pairs ("a", null) and (null, null). zip matches entries by index and stops at the shorter
  // list when both sides are present. Each combined entry is then forced non-null with it!!, so a
  // pair whose of call yields null throws.
  fun toModel() =
    ResearchDefinition(
      id = id,
      meta = meta,
      implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
      language = Code.of(value = language, element = _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      url = Uri.of(value = url, element = _url),
      identifier = identifier.orEmpty(),
      version = dev.ohs.fhir.model.r4.String.of(value = version, element = _version),
      name = dev.ohs.fhir.model.r4.String.of(value = name, element = _name),
      title = dev.ohs.fhir.model.r4.String.of(value = title, element = _title),
      shortTitle = dev.ohs.fhir.model.r4.String.of(value = shortTitle, element = _shortTitle),
      subtitle = dev.ohs.fhir.model.r4.String.of(value = subtitle, element = _subtitle),
      status =
        Enumeration.of(value = PublicationStatus.fromCode(status!!), element = _status),
      experimental = dev.ohs.fhir.model.r4.Boolean.of(value = experimental, element = _experimental),
      subject = subject,
      date =
        DateTime.of(
          value = FhirDateTime.fromString(date),
          element = _date),
      publisher = dev.ohs.fhir.model.r4.String.of(value = publisher, element = _publisher),
      contact = contact.orEmpty(),
      description = Markdown.of(value = description, element = _description),
      comment =
        if (comment == null && _comment == null) emptyList()
        else
          (comment ?: (_comment!!.map { null }))
            .zip(_comment ?: (comment!!.map { null })) { a, b ->
              dev.ohs.fhir.model.r4.String.of(value = a, element = b)
            }
            .map { it!! },
      useContext = useContext.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
      purpose = Markdown.of(value = purpose, element = _purpose),
      usage = dev.ohs.fhir.model.r4.String.of(value = usage, element = _usage),
      copyright = Markdown.of(value = copyright, element = _copyright),
      approvalDate =
        Date.of(
          value = FhirDate.fromString(approvalDate),
          element = _approvalDate),
      lastReviewDate =
        Date.of(
          value = FhirDate.fromString(lastReviewDate),
          element = _lastReviewDate),
      effectivePeriod = effectivePeriod,
      topic = topic.orEmpty(),
      author = author.orEmpty(),
      editor = editor.orEmpty(),
      reviewer = reviewer.orEmpty(),
      endorser = endorser.orEmpty(),
      relatedArtifact = relatedArtifact.orEmpty(),
      library =
        if (library == null && _library == null) emptyList()
        else
          (library ?: (_library!!.map { null }))
            .zip(_library ?: (library!!.map { null })) { a, b -> Canonical.of(value = a, element = b) }
            .map { it!! },
      population = population,
      exposure = exposure,
      exposureAlternative = exposureAlternative,
      outcome = outcome,
    )

  // Holds the conversion in the model-to-surrogate direction, so it can be called without a
  // surrogate instance.
  companion object {
    // Splits each primitive into .value and .toElement(), turning dates into strings with
    // toString. Status is read without a safe call, so the model always supplies it, while its
    // inner value may be null. Empty model lists become null through takeIf { it.any() }, so they
    // are left out of the surrogate. For comment and library, the value list is kept only if at
    // least one value is non-null. The Element list is kept only if at least one toElement result
    // is non-null, and its null slots are then filled with Element() so positions stay aligned
    // with the values. For example, values ["a", "b"] with element results [null, e] give comment
    // = ["a", "b"] and _comment = [Element(), e]. If every element result is null, _comment is
    // null and toModel later pads it with nulls.
    fun fromModel(model: ResearchDefinition) =
      ResearchDefinitionSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeIf { it.any() },
        extension = model.extension.takeIf { it.any() },
        modifierExtension = model.modifierExtension.takeIf { it.any() },
        url = model.url?.value,
        _url = model.url?.toElement(),
        identifier = model.identifier.takeIf { it.any() },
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
        contact = model.contact.takeIf { it.any() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        comment = model.comment.map { it.value }.takeIf { it.any { it != null } },
        _comment =
          model.comment
            .map { it.toElement() }
            .takeIf { it.any { it != null } }
            ?.map { it ?: Element() },
        useContext = model.useContext.takeIf { it.any() },
        jurisdiction = model.jurisdiction.takeIf { it.any() },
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
        topic = model.topic.takeIf { it.any() },
        author = model.author.takeIf { it.any() },
        editor = model.editor.takeIf { it.any() },
        reviewer = model.reviewer.takeIf { it.any() },
        endorser = model.endorser.takeIf { it.any() },
        relatedArtifact = model.relatedArtifact.takeIf { it.any() },
        library = model.library.map { it.value }.takeIf { it.any { it != null } },
        _library =
          model.library
            .map { it.toElement() }
            .takeIf { it.any { it != null } }
            ?.map { it ?: Element() },
        population = model.population,
        exposure = model.exposure,
        exposureAlternative = model.exposureAlternative,
        outcome = model.outcome,
      )
  }
}
