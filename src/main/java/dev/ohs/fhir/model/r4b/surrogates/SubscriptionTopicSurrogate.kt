/*
 * Converts a SubscriptionTopic to and from a flat serializable shape in which each primitive field
 * is split into a plain value property and an underscore-prefixed Element property. fromModel
 * takes the model apart: it splits each wrapped primitive with value and toElement() and turns
 * empty lists into null. toModel joins each pair again through the matching type's of factory and
 * turns null lists back into empty ones. The repeating derivedFrom field is carried as two
 * parallel lists whose positions must line up, so each direction pads or fills them to keep
 * indices matched. Nested parts such as Meta, Narrative and the trigger, filter and shape lists
 * pass through unchanged, encoded by the serializers named in their annotations.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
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
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.SubscriptionTopic
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.SubscriptionTopicCanFilterBySerializer
import dev.ohs.fhir.model.r4b.serializers.SubscriptionTopicEventTriggerSerializer
import dev.ohs.fhir.model.r4b.serializers.SubscriptionTopicNotificationShapeSerializer
import dev.ohs.fhir.model.r4b.serializers.SubscriptionTopicResourceTriggerSerializer
import dev.ohs.fhir.model.r4b.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Serializable form of [SubscriptionTopic], with each primitive value and its element data held in
 * separate properties.
 */
@Serializable
data class SubscriptionTopicSurrogate(
  var id: String? = null,
  @Serializable(MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var url: String? = null,
  var _url: Element? = null,
  var identifier: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
  var version: String? = null,
  var _version: Element? = null,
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
  var contact: List<@Serializable(ContactDetailSerializer::class) ContactDetail>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var useContext: List<@Serializable(UsageContextSerializer::class) UsageContext>? = null,
  var jurisdiction: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null,
  var purpose: String? = null,
  var _purpose: Element? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
  var approvalDate: String? = null,
  var _approvalDate: Element? = null,
  var lastReviewDate: String? = null,
  var _lastReviewDate: Element? = null,
  @Serializable(PeriodSerializer::class) var effectivePeriod: Period? = null,
  var resourceTrigger:
    List<
      @Serializable(SubscriptionTopicResourceTriggerSerializer::class)
      SubscriptionTopic.ResourceTrigger
    >? =
    null,
  var eventTrigger:
    List<
      @Serializable(SubscriptionTopicEventTriggerSerializer::class) SubscriptionTopic.EventTrigger
    >? =
    null,
  var canFilterBy:
    List<
      @Serializable(SubscriptionTopicCanFilterBySerializer::class) SubscriptionTopic.CanFilterBy
    >? =
    null,
  var notificationShape:
    List<
      @Serializable(SubscriptionTopicNotificationShapeSerializer::class)
      SubscriptionTopic.NotificationShape
    >? =
    null,
) {
  // Builds the model by pairing each value property with its underscore element through the
  // wrapper type's of factory, and by replacing every absent list with an empty one. Two fields
  // are required here. url is unwrapped with !!, so a null from Uri.of ends in a
  // NullPointerException. status is dereferenced with !! before PublicationStatus.fromCode reads
  // the code, so a missing status string throws as well. The date, approvalDate and lastReviewDate
  // strings are parsed by FhirDateTime.fromString or FhirDate.fromString before being wrapped with
  // their element.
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
      version = dev.ohs.fhir.model.r4b.String.of(value = version, element = _version),
      title = dev.ohs.fhir.model.r4b.String.of(value = title, element = _title),
      derivedFrom =
        if (derivedFrom == null && _derivedFrom == null) {
          // With neither list present the result is empty. Otherwise the side that is missing is
          // replaced by nulls of the other side's length, so two values and no _derivedFrom give
          // the pairs (v1, null) and (v2, null). When both lists are present, zip stops at the
          // shorter one: three values with two elements yield only two canonicals. Each pair must
          // produce a Canonical, or the !! throws.
          emptyList()
        } else {
          // A missing value or element list is padded with nulls to the other list's length.
          (derivedFrom ?: List(_derivedFrom!!.size) { null })
            .zip(_derivedFrom ?: List(derivedFrom!!.size) { null })
            .map { (value, element) -> Canonical.of(value, element)!! }
            .toList()
        },
      status =
        Enumeration.of(
          value = status!!.let { PublicationStatus.fromCode(it) },
          element = _status,
        ),
      experimental = dev.ohs.fhir.model.r4b.Boolean.of(value = experimental, element = _experimental),
      date = DateTime.of(value = FhirDateTime.fromString(date), element = _date),
      publisher = dev.ohs.fhir.model.r4b.String.of(value = publisher, element = _publisher),
      contact = contact.orEmpty(),
      description = Markdown.of(value = description, element = _description),
      useContext = useContext.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
      purpose = Markdown.of(value = purpose, element = _purpose),
      copyright = Markdown.of(value = copyright, element = _copyright),
      approvalDate = Date.of(value = FhirDate.fromString(approvalDate), element = _approvalDate),
      lastReviewDate =
        Date.of(value = FhirDate.fromString(lastReviewDate), element = _lastReviewDate),
      effectivePeriod = effectivePeriod,
      resourceTrigger = resourceTrigger.orEmpty(),
      eventTrigger = eventTrigger.orEmpty(),
      canFilterBy = canFilterBy.orEmpty(),
      notificationShape = notificationShape.orEmpty(),
    )

  // Holds the reverse conversion so a surrogate can be built from a model without an existing
  // instance.
  companion object {
    // Builds the surrogate from the model's fields. Every empty list becomes null through takeIf,
    // so an empty list and an absent one look the same in the surrogate, and toModel turns both
    // back into empty lists. For derivedFrom, the value list is kept only when at least one value
    // is non-null, and the element list only when at least one element is non-null. Null gaps in a
    // kept element list are then filled with an empty Element() so each element stays at its
    // value's index. For example, two canonicals where only the second carries element data give
    // derivedFrom [v1, v2] and _derivedFrom [Element(), e2]. url and status are read without safe
    // calls because the model holds them as non-null. Dates are written back as strings through
    // toString().
    fun fromModel(model: SubscriptionTopic): SubscriptionTopicSurrogate =
      SubscriptionTopicSurrogate(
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
        url = model.url.value,
        _url = model.url.toElement(),
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        version = model.version?.value,
        _version = model.version?.toElement(),
        title = model.title?.value,
        _title = model.title?.toElement(),
        derivedFrom =
          model.derivedFrom
            .map { it.value }
            .takeIf { it.any { value -> value != null } },
        _derivedFrom =
          model.derivedFrom
            .map { it.toElement() }
            .takeIf { it.any { element -> element != null } }
            ?.map { it ?: Element() },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        experimental = model.experimental?.value,
        _experimental = model.experimental?.toElement(),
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
        copyright = model.copyright?.value,
        _copyright = model.copyright?.toElement(),
        approvalDate = model.approvalDate?.value?.toString(),
        _approvalDate = model.approvalDate?.toElement(),
        lastReviewDate = model.lastReviewDate?.value?.toString(),
        _lastReviewDate = model.lastReviewDate?.toElement(),
        effectivePeriod = model.effectivePeriod,
        resourceTrigger = model.resourceTrigger.takeIf { it.isNotEmpty() },
        eventTrigger = model.eventTrigger.takeIf { it.isNotEmpty() },
        canFilterBy = model.canFilterBy.takeIf { it.isNotEmpty() },
        notificationShape = model.notificationShape.takeIf { it.isNotEmpty() },
      )
  }
}
