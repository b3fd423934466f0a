/*
 * Holds a flat, serializable form of a SubscriptionStatus resource and converts it to and from the
 * model. Each primitive field is stored twice: once as its raw string value, and once in an
 * underscore-prefixed Element sibling. toModel merges each such pair back into one typed model
 * value. fromModel splits them apart again. Absent lists become empty lists on the way in, and
 * empty lists become null on the way out, so a round trip keeps list contents unchanged.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.SubscriptionStatus
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.SubscriptionStatusNotificationEventSerializer
import kotlinx.serialization.Serializable

/**
 * Every field has a default of null except subscription, so any decoded input must supply a
 * subscription. Each underscore-prefixed Element travels with the plain field of the same name,
 * for example _status with status.
 */
@Serializable
data class SubscriptionStatusSurrogate(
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
    var status: String? = null,
    var _status: Element? = null,
    var type: String? = null,
    var _type: Element? = null,
    var eventsSinceSubscriptionStart: String? = null,
    var _eventsSinceSubscriptionStart: Element? = null,
    var notificationEvent:
      List<
        @Serializable(with = SubscriptionStatusNotificationEventSerializer::class)
        SubscriptionStatus.NotificationEvent
      >? = null,
    @Serializable(with = ReferenceSerializer::class)
    var subscription: Reference,
    var topic: String? = null,
    var _topic: Element? = null,
    var error: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
) {
  /**
   * Each value and Element pair is combined through the matching of factory, such as Uri.of or
   * Code.of. Null lists become empty lists. The type field is unwrapped with !!, so it must be
   * present: a surrogate whose type is null throws a NullPointerException here. By contrast, a
   * null status simply yields a null status.
   */
  fun toModel(): SubscriptionStatus =
    SubscriptionStatus(
      id = id,
      meta = meta,
      implicitRules = Uri.of(this.implicitRules, _implicitRules),
      language = Code.of(this.language, _language),
      text = this.text,
      contained = this.contained.orEmpty(),
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      status =
        this.status?.let {
          // The status code is decoded only when its raw string exists. If status is null, any
          // _status Element is not carried into the model.
          Enumeration.of(SubscriptionStatus.SubscriptionStatusCodes.fromCode(it), _status)
        },
      type =
        Enumeration.of(
          SubscriptionStatus.SubscriptionNotificationType.fromCode(this.type!!),
          _type,
        ),
      eventsSinceSubscriptionStart =
        dev.ohs.fhir.model.r4b.String.of(this.eventsSinceSubscriptionStart, _eventsSinceSubscriptionStart),
      notificationEvent = notificationEvent.orEmpty(),
      subscription = subscription,
      topic = Canonical.of(this.topic, this._topic),
      error = this.error.orEmpty(),
    )

  companion object {
    // Each model primitive is split into its value and its toElement() result. Empty lists are
    // turned into null through takeIf. For example, a model whose extension is an empty list
    // produces a surrogate whose extension is null, and toModel turns that null back into an empty
    // list. The type is read without a null check, so the model always supplies it.
    fun fromModel(model: SubscriptionStatus): SubscriptionStatusSurrogate =
      SubscriptionStatusSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.orEmpty().takeIf { it.isNotEmpty() },
        extension = model.extension.orEmpty().takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.orEmpty().takeIf { it.isNotEmpty() },
        status = model.status?.value?.code,
        _status = model.status?.toElement(),
        type = model.type.value?.code,
        _type = model.type.toElement(),
        eventsSinceSubscriptionStart = model.eventsSinceSubscriptionStart?.value,
        _eventsSinceSubscriptionStart = model.eventsSinceSubscriptionStart?.toElement(),
        notificationEvent =
          model.notificationEvent.orEmpty().takeIf { it.isNotEmpty() },
        subscription = model.subscription,
        topic = model.topic?.value,
        _topic = model.topic?.toElement(),
        error = model.error.orEmpty().takeIf { it.isNotEmpty() },
      )
  }
}
