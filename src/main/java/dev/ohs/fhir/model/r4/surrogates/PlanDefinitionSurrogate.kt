/*
 * Converts a PlanDefinition model to and from a flat, kotlinx-serializable shape, and back again.
 * In this shape each primitive property is split into a plain value field and an
 * underscore-prefixed Element field. fromModel unpacks each wrapper into those two parts and turns
 * empty lists into null. toModel rebuilds the wrappers with the matching of factories and turns
 * null lists back into empty ones. Neither step keeps state, so a surrogate decoded from input
 * goes through toModel, and a model being encoded goes through fromModel first.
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
import dev.ohs.fhir.model.r4.PlanDefinition
import dev.ohs.fhir.model.r4.RelatedArtifact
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
import dev.ohs.fhir.model.r4.serializers.PlanDefinitionActionSerializer
import dev.ohs.fhir.model.r4.serializers.PlanDefinitionGoalSerializer
import dev.ohs.fhir.model.r4.serializers.PlanDefinitionSubjectSerializer
import dev.ohs.fhir.model.r4.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r4.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a key that is absent from the encoded input
 * simply leaves its field null. For list fields, the serializer annotation sits on the element
 * type, which routes each item through its own serializer while the list itself stays a plain
 * List. Each primitive pair, such as url and _url, holds the bare value and its Element side data
 * for the same model property.
 */
@Serializable
internal data class PlanDefinitionSurrogate(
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
  var subtitle: String? = null,
  var _subtitle: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  var status: String? = null,
  var _status: Element? = null,
  var experimental: Boolean? = null,
  var _experimental: Element? = null,
  @Serializable(with = PlanDefinitionSubjectSerializer::class) var subject: PlanDefinition.Subject? = null,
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
  @Serializable(with = PeriodSerializer::class) var effectivePeriod: Period? = null,
  var topic: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var author: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var editor: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var reviewer: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var endorser: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var relatedArtifact: List<@Serializable(with = RelatedArtifactSerializer::class) RelatedArtifact>? = null,
  var library: List<String?>? = null,
  var _library: List<Element?>? = null,
  var goal: List<@Serializable(with = PlanDefinitionGoalSerializer::class) PlanDefinition.Goal>? = null,
  var action: List<@Serializable(with = PlanDefinitionActionSerializer::class) PlanDefinition.Action>? = null,
) {
  // Holds the model-to-surrogate direction as a factory, so callers need no surrogate instance to
  // start encoding.
  companion object {
    /**
     * Copies complex values as they are and splits each primitive wrapper into value and
     * toElement(), so both halves of a pair come from the same source. Every list-valued property
     * that is empty becomes null instead of an empty list. Status is read without a null-safe call
     * on the wrapper, while its coded value is reached through value?.code. Date fields are turned
     * into strings with toString().
     */
    fun fromModel(model: PlanDefinition) = PlanDefinitionSurrogate(
      id = model.id,
      meta = model.meta,
      implicitRules = model.implicitRules?.value,
      _implicitRules = model.implicitRules?.toElement(),
      language = model.language?.value,
      _language = model.language?.toElement(),
      text = model.text,
      contained = if (model.contained.isNotEmpty()) model.contained else null,
      extension = if (model.extension.isNotEmpty()) model.extension else null,
      modifierExtension = if (model.modifierExtension.isNotEmpty()) model.modifierExtension else null,
      url = model.url?.value,
      _url = model.url?.toElement(),
      identifier = if (model.identifier.isNotEmpty()) model.identifier else null,
      version = model.version?.value,
      _version = model.version?.toElement(),
      name = model.name?.value,
      _name = model.name?.toElement(),
      title = model.title?.value,
      _title = model.title?.toElement(),
      subtitle = model.subtitle?.value,
      _subtitle = model.subtitle?.toElement(),
      type = model.type,
      status = model.status.value?.code,
      _status = model.status.toElement(),
      experimental = model.experimental?.value,
      _experimental = model.experimental?.toElement(),
      subject = model.subject,
      date = model.date?.value?.toString(),
      _date = model.date?.toElement(),
      publisher = model.publisher?.value,
      _publisher = model.publisher?.toElement(),
      contact = if (model.contact.isNotEmpty()) model.contact else null,
      description = model.description?.value,
      _description = model.description?.toElement(),
      useContext = if (model.useContext.isNotEmpty()) model.useContext else null,
      jurisdiction = if (model.jurisdiction.isNotEmpty()) model.jurisdiction else null,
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
      topic = if (model.topic.isNotEmpty()) model.topic else null,
      author = if (model.author.isNotEmpty()) model.author else null,
      editor = if (model.editor.isNotEmpty()) model.editor else null,
      reviewer = if (model.reviewer.isNotEmpty()) model.reviewer else null,
      endorser = if (model.endorser.isNotEmpty()) model.endorser else null,
      relatedArtifact = if (model.relatedArtifact.isNotEmpty()) model.relatedArtifact else null,
      library = model.library.map { it.value }.takeIf { it.any { it != null } },
      // Missing elements are replaced by empty ones so the list stays aligned with library
      _library = model.library.map { it.toElement() }.takeIf { it.any { it != null } }?.map { it ?: Element() },
      goal = if (model.goal.isNotEmpty()) model.goal else null,
      action = if (model.action.isNotEmpty()) model.action else null,
    )
  }

  // Requires status to be non-null: status!! throws a NullPointerException when the surrogate has
  // no status value, even if _status is set. A null list field becomes an empty list. Each
  // primitive property is rebuilt from its pair through of(value, element).
  fun toModel(): PlanDefinition {
    // The library values and their Element side data arrive as two parallel lists, and either one
    // may be missing. When library is null, it is padded with nulls to the length of _library. For
    // example, library = null with two elements in _library gives [null, null].
    val values1 = library ?: List((_library ?: emptyList()).size) { null }
    // This mirrors the previous step: a missing _library becomes a list of nulls as long as
    // library, so the zip below pairs every value with an element.
    val elements1 = _library ?: List((library ?: emptyList()).size) { null }
    // When both lists are absent, the result is an empty list rather than a zip of two empty
    // lists. Otherwise zip pairs the entries by index and stops at the shorter list, so any extra
    // entries in the longer one are dropped. The !! throws whenever Canonical.of yields null for a
    // pair.
    val values1Merged = if ((library == null) && (_library == null)) emptyList() else values1.zip(elements1).map { (v, e) ->
      Canonical.of(v, e)!!
    }
    // Uses the fully qualified model String and Boolean types so the FHIR primitives do not clash
    // with Kotlin's own String and Boolean. Dates are parsed from their string form with
    // FhirDateTime.fromString and FhirDate.fromString before wrapping, which reverses the
    // toString() used in fromModel. The library list comes from the merge above, not straight from
    // a field.
    return PlanDefinition(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      url = Uri.of(url, _url),
      identifier = identifier ?: emptyList(),
      version = dev.ohs.fhir.model.r4.String.of(version, _version),
      name = dev.ohs.fhir.model.r4.String.of(name, _name),
      title = dev.ohs.fhir.model.r4.String.of(title, _title),
      subtitle = dev.ohs.fhir.model.r4.String.of(subtitle, _subtitle),
      type = type,
      status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
      experimental = dev.ohs.fhir.model.r4.Boolean.of(experimental, _experimental),
      subject = subject,
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      publisher = dev.ohs.fhir.model.r4.String.of(publisher, _publisher),
      contact = contact ?: emptyList(),
      description = Markdown.of(description, _description),
      useContext = useContext ?: emptyList(),
      jurisdiction = jurisdiction ?: emptyList(),
      purpose = Markdown.of(purpose, _purpose),
      usage = dev.ohs.fhir.model.r4.String.of(usage, _usage),
      copyright = Markdown.of(copyright, _copyright),
      approvalDate = Date.of(FhirDate.fromString(approvalDate), _approvalDate),
      lastReviewDate = Date.of(FhirDate.fromString(lastReviewDate), _lastReviewDate),
      effectivePeriod = effectivePeriod,
      topic = topic ?: emptyList(),
      author = author ?: emptyList(),
      editor = editor ?: emptyList(),
      reviewer = reviewer ?: emptyList(),
      endorser = endorser ?: emptyList(),
      relatedArtifact = relatedArtifact ?: emptyList(),
      library = values1Merged,
      goal = goal ?: emptyList(),
      action = action ?: emptyList(),
    )
  }
}
