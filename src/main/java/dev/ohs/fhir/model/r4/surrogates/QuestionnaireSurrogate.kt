/*
 * Converts between the Questionnaire model and a flat serializable form that keeps each
 * primitive's value and its Element companion (the underscore-prefixed property) as separate
 * fields. toModel recombines every value/companion pair through the matching of() factory, turns
 * null lists into empty lists, and aligns repeated primitives by index. fromModel does the
 * reverse: it splits each primitive into value and toElement(), and turns empty lists into null.
 * The two directions share no state and can be called in any order.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Coding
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
import dev.ohs.fhir.model.r4.Questionnaire
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.UsageContext
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import dev.ohs.fhir.model.r4.terminologies.ResourceType
import kotlinx.serialization.Serializable

/**
 * Every property is a nullable var defaulting to null, so any subset may be absent when decoding.
 * A list field stays null rather than empty when there is nothing to hold.
 */
@Serializable
public data class QuestionnaireSurrogate(
    var id: String? = null,
    var meta: Meta? = null,
    var implicitRules: String? = null,
    var _implicitRules: Element? = null,
    var language: String? = null,
    var _language: Element? = null,
    var text: Narrative? = null,
    var contained: List<Resource>? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var url: String? = null,
    var _url: Element? = null,
    var identifier: List<Identifier>? = null,
    var version: String? = null,
    var _version: Element? = null,
    var name: String? = null,
    var _name: Element? = null,
    var title: String? = null,
    var _title: Element? = null,
    var derivedFrom: List<String?>? = null,
    var _derivedFrom: List<Element?>? = null,
    var status: String? = null,
    var _status: Element? = null,
    var experimental: Boolean? = null,
    var _experimental: Element? = null,
    var subjectType: List<String?>? = null,
    var _subjectType: List<Element?>? = null,
    var date: String? = null,
    var _date: Element? = null,
    var publisher: String? = null,
    var _publisher: Element? = null,
    var contact: List<ContactDetail>? = null,
    var description: String? = null,
    var _description: Element? = null,
    var useContext: List<UsageContext>? = null,
    var jurisdiction: List<CodeableConcept>? = null,
    var purpose: String? = null,
    var _purpose: Element? = null,
    var copyright: String? = null,
    var _copyright: Element? = null,
    var approvalDate: String? = null,
    var _approvalDate: Element? = null,
    var lastReviewDate: String? = null,
    var _lastReviewDate: Element? = null,
    var effectivePeriod: Period? = null,
    var code: List<Coding>? = null,
    var item: List<Questionnaire.Item>? = null,
) {
  // Throws if status is null, because of the !! before PublicationStatus.fromCode. Every other
  // absent scalar pair is handed to its of() factory as-is.
  public fun toModel(): Questionnaire = Questionnaire(
          id=id,
          meta=meta,
          implicitRules=Uri.of(implicitRules, _implicitRules),
          language=Code.of(language, _language),
          text=text,
          contained=contained ?: emptyList(),
          extension=extension ?: emptyList(),
          modifierExtension=modifierExtension ?: emptyList(),
          url=Uri.of(url, _url),
          identifier=identifier ?: emptyList(),
          version=dev.ohs.fhir.model.r4.String.of(version, _version),
          name=dev.ohs.fhir.model.r4.String.of(name, _name),
          title=dev.ohs.fhir.model.r4.String.of(title, _title),
          derivedFrom=if (this.derivedFrom == null && this._derivedFrom == null)
               emptyList() else {
            // When only _derivedFrom is present, a list of nulls of the same size stands in for
            // the values, so each Element still gets a slot.
            val withNullValue = this.derivedFrom ?: MutableList<String?>(_derivedFrom!!.size) { null }
            // Same padding in the other direction: with values only, each value pairs with a null
            // Element.
            val withNullElement = _derivedFrom ?: MutableList(this.derivedFrom!!.size) { null }
            // zip pairs entries by position and stops at the shorter list. For example, ["a","b"]
            // with _derivedFrom absent yields (a,null) and (b,null), giving two Canonicals;
            // Canonical.of must return non-null for each pair, or !! throws.
            withNullValue.zip(withNullElement).map { (derivedFrom, _derivedFrom) ->
              Canonical.of(derivedFrom, _derivedFrom)!!
            }.toList()
          },
          status=Enumeration.of(PublicationStatus.fromCode(status!!),
                  _status),
          experimental=dev.ohs.fhir.model.r4.Boolean.of(experimental,
                  _experimental),
          subjectType=if (this.subjectType == null && this._subjectType ==
                  null) emptyList() else {
            // Pads the values with nulls when only _subjectType is present, as for derivedFrom.
            val withNullValue = this.subjectType ?: MutableList<String?>(_subjectType!!.size) { null }
            // Pads the Elements with nulls when only the subjectType values are present.
            val withNullElement = _subjectType ?: MutableList(this.subjectType!!.size) { null }
            // Unlike derivedFrom, each paired value must be non-null here, because
            // ResourceType.fromCode is called with subjectType!!. An entry that has only an
            // Element therefore throws.
            withNullValue.zip(withNullElement).map { (subjectType, _subjectType) ->
              Enumeration.of(ResourceType.fromCode(subjectType!!),
                      _subjectType)
            }.toList()
          },
          date=DateTime.of(FhirDateTime.fromString(date), _date),
          publisher=dev.ohs.fhir.model.r4.String.of(publisher, _publisher),
          contact=contact ?: emptyList(),
          description=Markdown.of(description, _description),
          useContext=useContext ?: emptyList(),
          jurisdiction=jurisdiction ?: emptyList(),
          purpose=Markdown.of(purpose, _purpose),
          copyright=Markdown.of(copyright, _copyright),
          approvalDate=Date.of(FhirDate.fromString(approvalDate), _approvalDate),
          lastReviewDate=Date.of(FhirDate.fromString(lastReviewDate), _lastReviewDate),
          effectivePeriod=effectivePeriod,
          code=code ?: emptyList(),
          item=item ?: emptyList(),
      )

  // Holds the reverse mapping, so that a surrogate can be built from a model without an existing
  // instance.
  public companion object {
    // Uses ?. on single primitives, so an absent field yields null for both value and companion.
    // status is read without ?., so the model is expected to always have it.
    public fun fromModel(model: Questionnaire): QuestionnaireSurrogate =
        QuestionnaireSurrogate(
          id=model.id,
          meta=model.meta,
          implicitRules=model.implicitRules?.value,
          _implicitRules=model.implicitRules?.toElement(),
          language=model.language?.value,
          _language=model.language?.toElement(),
          text=model.text,
          contained=model.contained.takeIf { it.isNotEmpty() },
          extension=model.extension.takeIf { it.isNotEmpty() },
          modifierExtension=model.modifierExtension.takeIf { it.isNotEmpty() },
          url=model.url?.value,
          _url=model.url?.toElement(),
          identifier=model.identifier.takeIf { it.isNotEmpty() },
          version=model.version?.value,
          _version=model.version?.toElement(),
          name=model.name?.value,
          _name=model.name?.toElement(),
          title=model.title?.value,
          _title=model.title?.toElement(),
          derivedFrom=model.derivedFrom.map { it.value }.toList().takeIf { it.any {
              // The value list is kept only if at least one entry has a value. For example, two
              // derivedFrom entries with no values but with extensions give derivedFrom = null.
              it != null } },
          _derivedFrom=model.derivedFrom.map { it.toElement() }.takeIf { it.any {
              // The Element list is kept only if some entry has a non-null toElement(). Null
              // entries then become Element() so that positions still line up with the value list.
              // For example, [ext, null] becomes [Element(ext), Element()].
              it != null } }?.map { it ?: Element() }?.toList(),
          status=model.status.value?.code,
          _status=model.status.toElement(),
          experimental=model.experimental?.value,
          _experimental=model.experimental?.toElement(),
          subjectType=model.subjectType.map { it.value?.code
              }.toList().takeIf { it.any { it != null } },
          _subjectType=model.subjectType.map { it.toElement() }.takeIf { it.any {
              // Applies the same keep-if-any-non-null rule and fill-with-Element() step to
              // subjectType, keeping its Elements aligned with the codes.
              it != null } }?.map { it ?: Element() }?.toList(),
          date=model.date?.value?.toString(),
          _date=model.date?.toElement(),
          publisher=model.publisher?.value,
          _publisher=model.publisher?.toElement(),
          contact=model.contact.takeIf { it.isNotEmpty() },
          description=model.description?.value,
          _description=model.description?.toElement(),
          useContext=model.useContext.takeIf { it.isNotEmpty() },
          jurisdiction=model.jurisdiction.takeIf { it.isNotEmpty() },
          purpose=model.purpose?.value,
          _purpose=model.purpose?.toElement(),
          copyright=model.copyright?.value,
          _copyright=model.copyright?.toElement(),
          approvalDate=model.approvalDate?.value?.toString(),
          _approvalDate=model.approvalDate?.toElement(),
          lastReviewDate=model.lastReviewDate?.value?.toString(),
          _lastReviewDate=model.lastReviewDate?.toElement(),
          effectivePeriod=model.effectivePeriod,
          code=model.code.takeIf { it.isNotEmpty() },
          item=model.item.takeIf { it.isNotEmpty() },
      )
  }
}
