/*
 * Converts a SubscriptionStatus between the domain model and a flat form that
 * kotlinx.serialization can encode. Each primitive field is split into a raw value and an
 * underscore-prefixed Element holding that value's own id and extensions. toModel joins each pair
 * back into one typed value, and fromModel splits them apart again. Lists that are null on input
 * become empty in the model, and empty model lists become null on output, so they can be left out
 * when encoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Integer64
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.SubscriptionStatus
import dev.ohs.fhir.model.r5.SubscriptionStatus.SubscriptionNotificationType
import dev.ohs.fhir.model.r5.SubscriptionStatus.SubscriptionStatusCodes
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.SubscriptionStatusNotificationEventSerializer

import kotlinx.serialization.Serializable

/**
 * The subscription property is the only one without a default, so a decode without it fails. Each
 * other pair, such as topic and _topic, may carry either half alone.
 */
@Serializable
public data class SubscriptionStatusSurrogate(
  public var id: String? = null,
  @Serializable(MetaSerializer::class) public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  @Serializable(NarrativeSerializer::class) public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  public var status: String? = null,
  public var _status: Element? = null,
  public var type: String? = null,
  public var _type: Element? = null,
  public var eventsSinceSubscriptionStart: String? = null,
  public var _eventsSinceSubscriptionStart: Element? = null,
  public var notificationEvent: List<@Serializable(SubscriptionStatusNotificationEventSerializer::class) SubscriptionStatus.NotificationEvent>? = null,
  @Serializable(ReferenceSerializer::class) public var subscription: Reference,
  public var topic: String? = null,
  public var _topic: Element? = null,
  public var error: List<@Serializable(CodeableConceptSerializer::class) CodeableConcept>? = null
) {
  /**
   * The type field is required: a null type throws NullPointerException at the !! before any
   * lookup. The status field is built only when its code string is present, so a lone _status is
   * dropped. The eventsSinceSubscriptionStart field is held as text and parsed with toLong: "42"
   * becomes 42L, and a non-numeric string throws NumberFormatException.
   */
  public fun toModel(): SubscriptionStatus =
    SubscriptionStatus(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained?: listOf(),
      extension = extension?: listOf(),
      modifierExtension = modifierExtension?: listOf(),
      status =
        status?.let{ Enumeration.of(SubscriptionStatusCodes.fromCode(it), _status) },
      type =
        Enumeration.of(SubscriptionNotificationType.fromCode(type!!), _type),
      eventsSinceSubscriptionStart =
        Integer64.of(eventsSinceSubscriptionStart?.toLong(), _eventsSinceSubscriptionStart),
      notificationEvent = notificationEvent?: listOf(),
      subscription = subscription,
      topic =
        Canonical.of(topic, _topic),
      error = error?: listOf()
    )

  public companion object {
    // This reverses toModel. Each typed value is read into its code or raw value plus toElement(),
    // and a 42L counter is written back as "42". The model's type is read without a null check,
    // but its value may still yield a null code.
    public fun fromModel(model: SubscriptionStatus): SubscriptionStatusSurrogate =
      SubscriptionStatusSurrogate(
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
        status =
          model.status?.value?.code,
        _status =
          model.status?.toElement(),
        type =
          model.type.value?.code,
        _type =
          model.type.toElement(),
        eventsSinceSubscriptionStart =
          model.eventsSinceSubscriptionStart?.value?.toString(),
        _eventsSinceSubscriptionStart =
          model.eventsSinceSubscriptionStart?.toElement(),
        notificationEvent = model.notificationEvent.ifEmpty { null },
        subscription = model.subscription,
        topic =
          model.topic?.value,
        _topic =
          model.topic?.toElement(),
        error = model.error.ifEmpty { null }
      )
  }
}
