/*
 * Converts a SubscriptionTopic between the typed model and a flat, serializable shape in both
 * directions. In the flat shape, each primitive is split into a raw value field and an
 * underscore-prefixed Element field, following the FHIR JSON convention for primitive extensions.
 * On input, the decoder fills the surrogate and toModel then joins each value/Element pair back
 * into a typed primitive. On output, fromModel splits the model into those pairs and the result is
 * serialized. Empty model lists map to null surrogate lists and back.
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
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.SubscriptionTopic
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the input still decode. Required data is only
 * enforced later, when toModel runs. Each value field and its underscore partner describe one
 * primitive, and both must be kept in step when a property is added or renamed.
 */
@Serializable
internal data class SubscriptionTopicSurrogate(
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
  var versionAlgorithm: SubscriptionTopic.VersionAlgorithm? = null,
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
  var copyrightLabel: String? = null,
  var _copyrightLabel: Element? = null,
  var approvalDate: String? = null,
  var _approvalDate: Element? = null,
  var lastReviewDate: String? = null,
  var _lastReviewDate: Element? = null,
  var effectivePeriod: Period? = null,
  var resourceTrigger: List<SubscriptionTopic.ResourceTrigger>? = null,
  var eventTrigger: List<SubscriptionTopic.EventTrigger>? = null,
  var canFilterBy: List<SubscriptionTopic.CanFilterBy>? = null,
  var notificationShape: List<SubscriptionTopic.NotificationShape>? = null,
) {
  // Builds the model by passing each value/Element pair to the matching primitive's of factory.
  // Null lists become empty lists. Date and dateTime strings are parsed through FhirDate and
  // FhirDateTime before wrapping. The url and status properties are non-null in the model. A
  // missing status throws a NullPointerException at status!!, and url throws if Uri.of returns
  // null. Callers should expect decoding to fail at this point, not in the serializer.
  fun toModel(): SubscriptionTopic =
    SubscriptionTopic(
      id = id,
      meta = meta,
      implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
      language = Code.of(value = language, element = _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      url = Uri.of(value = url, element = _url)!!,
      identifier = identifier.orEmpty(),
      version = dev.ohs.fhir.model.r5.String.of(value = version, element = _version),
      versionAlgorithm = versionAlgorithm,
      name = dev.ohs.fhir.model.r5.String.of(value = name, element = _name),
      title = dev.ohs.fhir.model.r5.String.of(value = title, element = _title),
      derivedFrom =
        if (derivedFrom == null && _derivedFrom == null) {
          // The result is empty only when both lists are absent. For example, with derivedFrom =
          // ["a", "b"] and _derivedFrom absent, the pairs are ("a", null) and ("b", null), giving
          // two Canonicals. When both lists are present but differ in length, zip stops at the
          // shorter one. The !! throws for any pair where Canonical.of returns null.
          emptyList()
        } else {
          // Pad the missing side with nulls so values and extensions pair up by position
          (derivedFrom ?: List(_derivedFrom!!.size) { null })
            .zip(_derivedFrom ?: List(derivedFrom!!.size) { null })
            .map { (derivedFrom, _derivedFrom) ->
              Canonical.of(value = derivedFrom, element = _derivedFrom)!!
            }
            .toList()
        },
      status =
        Enumeration.of(
          value = PublicationStatus.fromCode(code = status!!),
          element = _status,
        ),
      experimental =
        dev.ohs.fhir.model.r5.Boolean.of(value = experimental, element = _experimental),
      date = DateTime.of(value = FhirDateTime.fromString(string = date), element = _date),
      publisher = dev.ohs.fhir.model.r5.String.of(value = publisher, element = _publisher),
      contact = contact.orEmpty(),
      description = Markdown.of(value = description, element = _description),
      useContext = useContext.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
      purpose = Markdown.of(value = purpose, element = _purpose),
      copyright = Markdown.of(value = copyright, element = _copyright),
      copyrightLabel =
        dev.ohs.fhir.model.r5.String.of(value = copyrightLabel, element = _copyrightLabel),
      approvalDate =
        Date.of(value = FhirDate.fromString(string = approvalDate), element = _approvalDate),
      lastReviewDate =
        Date.of(value = FhirDate.fromString(string = lastReviewDate), element = _lastReviewDate),
      effectivePeriod = effectivePeriod,
      resourceTrigger = resourceTrigger.orEmpty(),
      eventTrigger = eventTrigger.orEmpty(),
      canFilterBy = canFilterBy.orEmpty(),
      notificationShape = notificationShape.orEmpty(),
    )

  // Holds the model-to-surrogate direction, so it can be called without a surrogate instance.
  companion object {
    // Reverses toModel: each primitive's value and toElement() fill the field pair, and empty
    // lists are stored as null. Dates are written with toString. For derivedFrom, each list
    // becomes null when every entry is null. Otherwise, null Elements are replaced by an empty
    // Element() so both lists keep the same length and stay aligned by position. For example, if
    // the first entry has only an Element and the second only the value "b", the lists are [null,
    // "b"] and [that Element, Element()].
    fun fromModel(model: SubscriptionTopic): SubscriptionTopicSurrogate =
      SubscriptionTopicSurrogate(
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
        url = model.url.value,
        _url = model.url.toElement(),
        identifier = model.identifier.ifEmpty { null },
        version = model.version?.value,
        _version = model.version?.toElement(),
        versionAlgorithm = model.versionAlgorithm,
        name = model.name?.value,
        _name = model.name?.toElement(),
        title = model.title?.value,
        _title = model.title?.toElement(),
        derivedFrom =
          model.derivedFrom
            .map { derivedFrom -> derivedFrom.value }
            .toList()
            .takeUnless { values -> values.all { value -> value == null } },
        _derivedFrom =
          model.derivedFrom
            .map { derivedFrom -> derivedFrom.toElement() }
            .takeUnless { elements -> elements.all { element -> element == null } }
            ?.map { _derivedFrom -> _derivedFrom ?: Element() }
            ?.toList(),
        status = model.status.value?.code,
        _status = model.status.toElement(),
        experimental = model.experimental?.value,
        _experimental = model.experimental?.toElement(),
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
        copyright = model.copyright?.value,
        _copyright = model.copyright?.toElement(),
        copyrightLabel = model.copyrightLabel?.value,
        _copyrightLabel = model.copyrightLabel?.toElement(),
        approvalDate = model.approvalDate?.value?.toString(),
        _approvalDate = model.approvalDate?.toElement(),
        lastReviewDate = model.lastReviewDate?.value?.toString(),
        _lastReviewDate = model.lastReviewDate?.toElement(),
        effectivePeriod = model.effectivePeriod,
        resourceTrigger = model.resourceTrigger.ifEmpty { null },
        eventTrigger = model.eventTrigger.ifEmpty { null },
        canFilterBy = model.canFilterBy.ifEmpty { null },
        notificationShape = model.notificationShape.ifEmpty { null },
      )
  }
}
