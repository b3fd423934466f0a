/*
 * Converts a Subscription resource to and from a flat serializable shape whose properties mirror
 * FHIR JSON, with each primitive split into a raw value and an underscore-prefixed Element.
 * toModel rebuilds typed primitives such as Uri, Canonical, Instant, Url, UnsignedInt and
 * PositiveInt from those pairs. It also maps code strings through the Subscription enum lookups
 * and turns absent lists into empty ones. fromModel does the reverse. Unlike the optional fields,
 * status, topic and channelType must be present for toModel to finish.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.ContactPoint
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Instant
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Subscription
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.Url
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ContactPointSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.SubscriptionFilterBySerializer
import dev.ohs.fhir.model.r5.serializers.SubscriptionParameterSerializer
import kotlinx.serialization.Serializable

/**
 * channelType is the only constructor parameter without a default, so input that lacks it fails to
 * decode before toModel runs. status and topic are nullable here and are only checked later, in
 * toModel.
 */
@Serializable
internal data class SubscriptionSurrogate(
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
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var name: String? = null,
  var _name: Element? = null,
  var status: String? = null,
  var _status: Element? = null,
  var topic: String? = null,
  var _topic: Element? = null,
  var contact: List<@Serializable(with = ContactPointSerializer::class) ContactPoint>? = null,
  var end: String? = null,
  var _end: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var managingEntity: Reference? = null,
  var reason: String? = null,
  var _reason: Element? = null,
  var filterBy: List<@Serializable(with = SubscriptionFilterBySerializer::class) Subscription.FilterBy>? = null,
  @Serializable(with = CodingSerializer::class) var channelType: Coding,
  var endpoint: String? = null,
  var _endpoint: Element? = null,
  var parameter: List<@Serializable(with = SubscriptionParameterSerializer::class) Subscription.Parameter>? = null,
  var heartbeatPeriod: Int? = null,
  var _heartbeatPeriod: Element? = null,
  var timeout: Int? = null,
  var _timeout: Element? = null,
  var contentType: String? = null,
  var _contentType: Element? = null,
  var content: String? = null,
  var _content: Element? = null,
  var maxCount: Int? = null,
  var _maxCount: Element? = null,
) {
  // Assembles the Subscription. status!! throws NullPointerException when the input had no status,
  // before fromCode is called. The !! after Canonical.of throws when that call returns null for
  // topic. content, by contrast, goes through SubscriptionPayloadContent.fromCode only when
  // present; otherwise it stays null and any _content Element is dropped. end is parsed by
  // FhirDateTime.fromString before Instant.of pairs it with _end. heartbeatPeriod, timeout and
  // maxCount pass their Int values, together with their Elements, to UnsignedInt.of and
  // PositiveInt.of.
  fun toModel(): Subscription =
    Subscription(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
      status = Enumeration.of(Subscription.SubscriptionStatusCodes.fromCode(status!!), _status),
      topic = Canonical.of(topic, _topic)!!,
      contact = contact.orEmpty(),
      end = Instant.of(FhirDateTime.fromString(end), _end),
      managingEntity = managingEntity,
      reason = dev.ohs.fhir.model.r5.String.of(reason, _reason),
      filterBy = filterBy.orEmpty(),
      channelType = channelType,
      endpoint = Url.of(endpoint, _endpoint),
      parameter = parameter.orEmpty(),
      heartbeatPeriod = UnsignedInt.of(heartbeatPeriod, _heartbeatPeriod),
      timeout = UnsignedInt.of(timeout, _timeout),
      contentType = Code.of(contentType, _contentType),
      content = content?.let { Enumeration.of(Subscription.SubscriptionPayloadContent.fromCode(it), _content) },
      maxCount = PositiveInt.of(maxCount, _maxCount),
    )

  companion object {
    // status, topic and channelType are read directly, while every optional value uses ?. so that
    // both halves of its pair stay null when it is absent. Code strings come from value?.code, and
    // end comes from toString of its value. Empty lists become null, and toModel restores them as
    // empty lists.
    fun fromModel(model: Subscription): SubscriptionSurrogate =
      SubscriptionSurrogate(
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
        identifier = model.identifier.ifEmpty { null },
        name = model.name?.value,
        _name = model.name?.toElement(),
        status = model.status.value?.code,
        _status = model.status.toElement(),
        topic = model.topic.value,
        _topic = model.topic.toElement(),
        contact = model.contact.ifEmpty { null },
        end = model.end?.value?.toString(),
        _end = model.end?.toElement(),
        managingEntity = model.managingEntity,
        reason = model.reason?.value,
        _reason = model.reason?.toElement(),
        filterBy = model.filterBy.ifEmpty { null },
        channelType = model.channelType,
        endpoint = model.endpoint?.value,
        _endpoint = model.endpoint?.toElement(),
        parameter = model.parameter.ifEmpty { null },
        heartbeatPeriod = model.heartbeatPeriod?.value,
        _heartbeatPeriod = model.heartbeatPeriod?.toElement(),
        timeout = model.timeout?.value,
        _timeout = model.timeout?.toElement(),
        contentType = model.contentType?.value,
        _contentType = model.contentType?.toElement(),
        content = model.content?.value?.code,
        _content = model.content?.toElement(),
        maxCount = model.maxCount?.value,
        _maxCount = model.maxCount?.toElement(),
      )
  }
}
