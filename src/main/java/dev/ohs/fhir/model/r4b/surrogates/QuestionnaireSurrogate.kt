/*
 * Converts a Questionnaire to and from a flat serializable form in which each primitive field is
 * split into a plain Kotlin value and an underscore-prefixed Element holding that primitive's
 * extra data. kotlinx.serialization reads and writes the @Serializable surrogate. toModel folds
 * each value/element pair back into a typed wrapper through the wrapper's of() factory, and
 * fromModel splits the model back out with value and toElement(). Complex fields pass through
 * their own serializers untouched. Both directions run field by field with no shared state. Empty
 * model lists become absent fields and absent fields become empty lists, so null and empty
 * collapse together on a round trip.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Boolean
import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.ContactDetail
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Questionnaire
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.String
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.CodingSerializer
import dev.ohs.fhir.model.r4b.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.QuestionnaireItemSerializer
import dev.ohs.fhir.model.r4b.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus
import dev.ohs.fhir.model.r4b.terminologies.ResourceType
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a JSON object that lacks any key still decodes.
 * Repeating primitives such as derivedFrom and subjectType are held as parallel lists: index i of
 * the value list and index i of the underscore list describe the same entry, and either list may
 * be absent.
 */
@Serializable
data class QuestionnaireSurrogate(
  var id: kotlin.String? = null,
  var meta: @Serializable(with = MetaSerializer::class) Meta? = null,
  var implicitRules: kotlin.String? = null,
  var _implicitRules: Element? = null,
  var language: kotlin.String? = null,
  var _language: Element? = null,
  var text: @Serializable(with = NarrativeSerializer::class) Narrative? = null,
  var contained: kotlin.collections.List<Resource>? = null,
  var extension: kotlin.collections.List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: kotlin.collections.List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var url: kotlin.String? = null,
  var _url: Element? = null,
  var identifier: kotlin.collections.List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var version: kotlin.String? = null,
  var _version: Element? = null,
  var name: kotlin.String? = null,
  var _name: Element? = null,
  var title: kotlin.String? = null,
  var _title: Element? = null,
  var derivedFrom: kotlin.collections.List<kotlin.String?>? = null,
  var _derivedFrom: kotlin.collections.List<Element?>? = null,
  var status: kotlin.String? = null,
  var _status: Element? = null,
  var experimental: kotlin.Boolean? = null,
  var _experimental: Element? = null,
  var subjectType: kotlin.collections.List<kotlin.String?>? = null,
  var _subjectType: kotlin.collections.List<Element?>? = null,
  var date: kotlin.String? = null,
  var _date: Element? = null,
  var publisher: kotlin.String? = null,
  var _publisher: Element? = null,
  var contact: kotlin.collections.List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var description: kotlin.String? = null,
  var _description: Element? = null,
  var useContext: kotlin.collections.List<@Serializable(with = UsageContextSerializer::class) UsageContext>? = null,
  var jurisdiction: kotlin.collections.List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var purpose: kotlin.String? = null,
  var _purpose: Element? = null,
  var copyright: kotlin.String? = null,
  var _copyright: Element? = null,
  var approvalDate: kotlin.String? = null,
  var _approvalDate: Element? = null,
  var lastReviewDate: kotlin.String? = null,
  var _lastReviewDate: Element? = null,
  var effectivePeriod: @Serializable(with = PeriodSerializer::class) Period? = null,
  var code: kotlin.collections.List<@Serializable(with = CodingSerializer::class) Coding>? = null,
  var item: kotlin.collections.List<@Serializable(with = QuestionnaireItemSerializer::class) Questionnaire.Item>? = null,
) {
  // Builds the model one field at a time, and null lists become empty lists. Status is required:
  // this.status!! throws NullPointerException when the JSON carried no status. Kotlin zip stops at
  // the shorter list. So with derivedFrom of size 3 and _derivedFrom of size 2, only two Canonical
  // values are produced. With derivedFrom of size 2 and no _derivedFrom, two null elements are
  // padded in and two entries result. Date strings pass through FhirDate.fromString or
  // FhirDateTime.fromString before being wrapped with their element.
  fun toModel(): Questionnaire =
    Questionnaire(
      id = this.id,
      meta = this.meta,
      implicitRules = Uri.of(value = this.implicitRules, element = this._implicitRules),
      language = Code.of(value = this.language, element = this._language),
      text = this.text,
      contained = this.contained ?: emptyList(),
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      url = Uri.of(value = this.url, element = this._url),
      identifier = this.identifier ?: emptyList(),
      version = String.of(value = this.version, element = this._version),
      name = String.of(value = this.name, element = this._name),
      title = String.of(value = this.title, element = this._title),
      // Values and their elements are paired by index; a missing side is padded with nulls
      derivedFrom =
        if (this.derivedFrom != null || this._derivedFrom != null) {
          (this.derivedFrom ?: List(this._derivedFrom!!.size) { null }).zip(
            this._derivedFrom ?: List(this.derivedFrom!!.size) { null },
          ) { value, element ->
            Canonical.of(value = value, element = element)!!
          }
        } else {
          // Neither the values nor their elements were present, so the model gets an empty list
          // rather than null.
          emptyList()
        },
      status =
        Enumeration.of(
          value = PublicationStatus.fromCode(this.status!!),
          element = this._status,
        ),
      experimental = Boolean.of(value = this.experimental, element = this._experimental),
      subjectType =
        if (this.subjectType != null || this._subjectType != null) {
          (this.subjectType ?: List(this._subjectType!!.size) { null }).zip(
            this._subjectType ?: List(this.subjectType!!.size) { null },
          ) { value, element ->
            Enumeration.of(value = ResourceType.fromCode(value!!), element = element)
          }
        } else {
          // Same fallback as derivedFrom: no subjectType codes and no _subjectType elements give
          // an empty list. Inside the zip, each entry must carry a code, because value!! throws
          // for an index that has only an element, such as a padded null when subjectType itself
          // was absent.
          emptyList()
        },
      date = DateTime.of(value = FhirDateTime.fromString(this.date), element = this._date),
      publisher = String.of(value = this.publisher, element = this._publisher),
      contact = this.contact ?: emptyList(),
      description = Markdown.of(value = this.description, element = this._description),
      useContext = this.useContext ?: emptyList(),
      jurisdiction = this.jurisdiction ?: emptyList(),
      purpose = Markdown.of(value = this.purpose, element = this._purpose),
      copyright = Markdown.of(value = this.copyright, element = this._copyright),
      approvalDate =
        Date.of(value = FhirDate.fromString(this.approvalDate), element = this._approvalDate),
      lastReviewDate =
        Date.of(value = FhirDate.fromString(this.lastReviewDate), element = this._lastReviewDate),
      effectivePeriod = this.effectivePeriod,
      code = this.code ?: emptyList(),
      item = this.item ?: emptyList(),
    )

  // Holds the reverse conversion, so a surrogate can be built from a model without first having a
  // surrogate instance.
  companion object {
    // Splits each primitive wrapper into its value and its toElement() result, and maps empty
    // model lists to null so those keys are left out. For derivedFrom and subjectType, each side
    // is dropped only when every entry is null. Otherwise, null elements are replaced by an empty
    // Element() so indices stay aligned with the values. For example, two derivedFrom entries
    // where only the first has an element give _derivedFrom = [element, Element()], and toModel
    // later zips the two lists back by position. Dates are written with toString on their value.
    // Status is always written, since the model's status is not nullable.
    fun fromModel(model: Questionnaire): QuestionnaireSurrogate =
      QuestionnaireSurrogate(
        id = model.id?.let { it },
        meta = model.meta?.let { it },
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text?.let { it },
        contained = model.contained.takeUnless { it.isEmpty() }?.let { it },
        extension = model.extension.takeUnless { it.isEmpty() }?.let { it },
        modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() }?.let { it },
        url = model.url?.value,
        _url = model.url?.toElement(),
        identifier = model.identifier.takeUnless { it.isEmpty() }?.let { it },
        version = model.version?.value,
        _version = model.version?.toElement(),
        name = model.name?.value,
        _name = model.name?.toElement(),
        title = model.title?.value,
        _title = model.title?.toElement(),
        derivedFrom =
          model.derivedFrom.map { it.value }.takeUnless { it.all { it == null } }?.let { it },
        _derivedFrom =
          model.derivedFrom
            .map { it.toElement() }
            .takeUnless { it.all { it == null } }
            ?.map { it ?: Element() },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        experimental = model.experimental?.value,
        _experimental = model.experimental?.toElement(),
        subjectType =
          model.subjectType.map { it.value?.code }.takeUnless { it.all { it == null } }?.let { it },
        _subjectType =
          model.subjectType
            .map { it.toElement() }
            .takeUnless { it.all { it == null } }
            ?.map { it ?: Element() },
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        publisher = model.publisher?.value,
        _publisher = model.publisher?.toElement(),
        contact = model.contact.takeIf { it.isNotEmpty() }?.let { it },
        description = model.description?.value,
        _description = model.description?.toElement(),
        useContext = model.useContext.takeIf { it.isNotEmpty() }?.let { it },
        jurisdiction = model.jurisdiction.takeIf { it.isNotEmpty() }?.let { it },
        purpose = model.purpose?.value,
        _purpose = model.purpose?.toElement(),
        copyright = model.copyright?.value,
        _copyright = model.copyright?.toElement(),
        approvalDate = model.approvalDate?.value?.toString(),
        _approvalDate = model.approvalDate?.toElement(),
        lastReviewDate = model.lastReviewDate?.value?.toString(),
        _lastReviewDate = model.lastReviewDate?.toElement(),
        effectivePeriod = model.effectivePeriod?.let { it },
        code = model.code.takeIf { it.isNotEmpty() }?.let { it },
        item = model.item.takeIf { it.isNotEmpty() }?.let { it },
      )
  }
}
