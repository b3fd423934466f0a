/*
 * Converts a SubscriptionStatus.NotificationEvent to and from this flat surrogate, which a
 * serializer can handle directly. fromModel splits each primitive into a raw value and its
 * Element, and toModel joins them back.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Instant
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.SubscriptionStatus
import kotlinx.serialization.Serializable

/**
 * Serializable flat form of [SubscriptionStatus.NotificationEvent], with primitive values and
 * their element data kept in separate properties.
 */
@Serializable
public data class SubscriptionStatusNotificationEventSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var eventNumber: String? = null,
  var _eventNumber: Element? = null,
  var timestamp: String? = null,
  var _timestamp: Element? = null,
  var focus: Reference? = null,
  var additionalContext: List<Reference>? = null,
) {
  /**
   * Null lists become empty lists. The eventNumber value and its element are merged by String.of,
   * and the !! throws if that merge yields null. The timestamp string is parsed by
   * FhirDateTime.fromString before Instant.of rejoins it with its element.
   */
  public fun toModel(): SubscriptionStatus.NotificationEvent =
    SubscriptionStatus.NotificationEvent(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      eventNumber = dev.ohs.fhir.model.r4b.String.of(eventNumber, _eventNumber)!!,
      timestamp = Instant.of(FhirDateTime.fromString(timestamp), _timestamp),
      focus = focus,
      additionalContext = additionalContext ?: emptyList()
    )

  public companion object {
    // Empty lists are stored as null, the reverse of toModel. Because timestamp is nullable, both
    // timestamp and _timestamp are null when the model has no timestamp.
    public fun fromModel(model: SubscriptionStatus.NotificationEvent):
        SubscriptionStatusNotificationEventSurrogate = with(model) {
      SubscriptionStatusNotificationEventSurrogate(
        id = id,
        extension = extension.ifEmpty { null },
        modifierExtension = modifierExtension.ifEmpty { null },
        eventNumber = eventNumber.value,
        _eventNumber = eventNumber.toElement(),
        timestamp = timestamp?.value?.toString(),
        _timestamp = timestamp?.toElement(),
        focus = focus,
        additionalContext = additionalContext.ifEmpty { null }
      )
    }
  }
}
