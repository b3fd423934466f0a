/*
 * Converts a subscription status notification event between its model form and a flat serializable
 * form. In the flat form, each primitive is split into a string value plus an underscore-prefixed
 * Element. toModel builds the model from the flat form, and the companion's fromModel builds the
 * flat form from the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Instant
import dev.ohs.fhir.model.r5.Integer64
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.SubscriptionStatus
import kotlinx.serialization.Serializable

/**
 * Lists are held as null rather than empty, matching fromModel's ifEmpty { null }. toModel turns
 * null back into an empty list, so an empty list round-trips unchanged.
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
  var additionalContext: List<Reference>? = null
) {
  public fun toModel(): SubscriptionStatus.NotificationEvent {
    // eventNumber must be a decimal text that fits in a Long, such as "42" becoming 42L, or toLong
    // throws. The !! throws if Integer64.of returns null.
    val model =
      SubscriptionStatus.NotificationEvent(
        id = id,
        extension = extension.orEmpty(),
        modifierExtension = modifierExtension.orEmpty(),
        eventNumber =
          Integer64.of(
            value = eventNumber?.toLong(),
            element = _eventNumber,
          )!!,
        timestamp = Instant.of(value = FhirDateTime.fromString(string = timestamp),
            element = _timestamp,),
        focus = focus,
        additionalContext = additionalContext.orEmpty()
      )

    return model
  }

  public companion object {
    public fun fromModel(model: SubscriptionStatus.NotificationEvent): SubscriptionStatusNotificationEventSurrogate {
      // In the model, timestamp is nullable, so its string and Element are both null together.
      // eventNumber is read without a null check.
      val surrogate =
        SubscriptionStatusNotificationEventSurrogate(
          id = model.id,
          extension = model.extension.ifEmpty { null },
          modifierExtension = model.modifierExtension.ifEmpty { null },
          eventNumber = model.eventNumber.value?.toString(),
          _eventNumber = model.eventNumber.toElement(),
          timestamp = model.timestamp?.value?.toString(),
          _timestamp = model.timestamp?.toElement(),
          focus = model.focus,
          additionalContext = model.additionalContext.ifEmpty { null }
        )

      return surrogate
    }
  }
}
