/*
 * Models the status report that accompanies a subscription notification as an immutable resource,
 * with NotificationEvent entries for individual events and two code enums. toBuilder converts
 * every nested element to a builder, callers edit the builder's vars, and build produces a new
 * value. type and subscription are the only Builder constructor arguments, so they are the only
 * fields a caller must supply. status is optional and is carried between value and builder as the
 * same Enumeration object.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.SubscriptionStatusNotificationEventSerializer
import dev.ohs.fhir.model.r4b.serializers.SubscriptionStatusSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Status information about a Subscription provided during event notification. */
@SerialName("SubscriptionStatus")
@Serializable(with = SubscriptionStatusSerializer::class)
data class SubscriptionStatus(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val status: Enumeration<SubscriptionStatus.SubscriptionStatusCodes>? = null,
  val type: Enumeration<SubscriptionStatus.SubscriptionNotificationType>,
  val eventsSinceSubscriptionStart: String? = null,
  val notificationEvent: List<SubscriptionStatus.NotificationEvent> = emptyList(),
  val subscription: Reference,
  val topic: Canonical? = null,
  val error: List<CodeableConcept> = emptyList(),
) : DomainResource() {
  /**
   * type and status are passed through as the same Enumeration objects, while subscription and the
   * other elements become builders; each notificationEvent entry becomes a
   * NotificationEvent.Builder in the same order.
   */
  override fun toBuilder(): Builder = Builder(type, subscription.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.status = status
    // eventsSinceSubscriptionStart is the model String element, not a numeric type, so the count
    // travels as text through builder and value alike.
    b.eventsSinceSubscriptionStart = eventsSinceSubscriptionStart?.toBuilder()
    b.notificationEvent = notificationEvent.map { it.toBuilder() }.toMutableList()
    b.topic = topic?.toBuilder()
    b.error = error.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Apart from the two constructor arguments, everything starts null or empty, so Builder(type,
   * subscriptionBuilder).build() yields a status with no status code, no events and no errors.
   */
  open class Builder(
    open var type: Enumeration<SubscriptionStatus.SubscriptionNotificationType>,
    open var subscription: Reference.Builder,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var status: Enumeration<SubscriptionStatus.SubscriptionStatusCodes>? = null
    open var eventsSinceSubscriptionStart: String.Builder? = null
    open var notificationEvent: MutableList<SubscriptionStatus.NotificationEvent.Builder> = mutableListOf()
    open var topic: Canonical.Builder? = null
    open var error: MutableList<CodeableConcept.Builder> = mutableListOf()

    /**
     * Builds a fresh SubscriptionStatus on each call; notificationEvent and error are produced by
     * map, so the returned lists are new, and adding or removing builders afterwards does not
     * change them.
     */
    override fun build(): SubscriptionStatus = SubscriptionStatus(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      status = status,
      type = type,
      eventsSinceSubscriptionStart = eventsSinceSubscriptionStart?.build(),
      notificationEvent = notificationEvent.map { it.build() },
      subscription = subscription.build(),
      topic = topic?.build(),
      error = error.map { it.build() },
    )
  }

  /**
   * One event in the notification. eventNumber is its only required field and the only Builder
   * constructor argument, and it is held as a model String rather than a number; timestamp, focus
   * and additionalContext are optional.
   */
  @Serializable(with = SubscriptionStatusNotificationEventSerializer::class)
  data class NotificationEvent(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val eventNumber: String,
    val timestamp: Instant? = null,
    val focus: Reference? = null,
    val additionalContext: List<Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * additionalContext references each become their own builder in order, and an absent timestamp
     * or focus stays null.
     */
    open fun toBuilder(): Builder = Builder(eventNumber.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.timestamp = timestamp?.toBuilder()
      b.focus = focus?.toBuilder()
      b.additionalContext = additionalContext.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var eventNumber: String.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var timestamp: Instant.Builder? = null
      open var focus: Reference.Builder? = null
      open var additionalContext: MutableList<Reference.Builder> = mutableListOf()

      /**
       * Builds eventNumber and any present optional parts, giving the new event its own extension
       * and additionalContext lists.
       */
      open fun build(): SubscriptionStatus.NotificationEvent = SubscriptionStatus.NotificationEvent(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        eventNumber = eventNumber.build(),
        timestamp = timestamp?.build(),
        focus = focus?.build(),
        additionalContext = additionalContext.map { it.build() },
      )
    }
  }

  /**
   * Values for the required type field; each constant pairs a hyphenated lower-case code with one
   * shared code system and a display text.
   */
  enum class SubscriptionNotificationType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Handshake("handshake", "http://hl7.org/fhir/subscription-notification-type", "Handshake"),
    Heartbeat("heartbeat", "http://hl7.org/fhir/subscription-notification-type", "Heartbeat"),
    Event_Notification("event-notification", "http://hl7.org/fhir/subscription-notification-type", "Event Notification"),
    Query_Status("query-status", "http://hl7.org/fhir/subscription-notification-type", "Query Status"),
    Query_Event("query-event", "http://hl7.org/fhir/subscription-notification-type", "Query Event"),
    ;

    /**
     * toString returns the code, so Event_Notification prints as event-notification and fromCode
     * of that text gives the same constant back.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Any other string, including a constant's name such as "Event_Notification" or an empty
       * string, throws IllegalArgumentException with the rejected code in the message.
       */
      fun fromCode(code: kotlin.String): SubscriptionNotificationType =
        when (code) {
          "handshake" -> Handshake
          "heartbeat" -> Heartbeat
          "event-notification" -> Event_Notification
          "query-status" -> Query_Status
          "query-event" -> Query_Event
          else -> throw IllegalArgumentException("Unknown code $code for enum SubscriptionNotificationType")
        }
    }
  }

  /**
   * Values for the optional status field, with the same four codes and system as
   * Subscription.SubscriptionStatusCodes but a separate type, so a Subscription status cannot be
   * assigned here without mapping through code.
   */
  enum class SubscriptionStatusCodes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Requested("requested", "http://hl7.org/fhir/subscription-status", "Requested"),
    Active("active", "http://hl7.org/fhir/subscription-status", "Active"),
    Error("error", "http://hl7.org/fhir/subscription-status", "Error"),
    Off("off", "http://hl7.org/fhir/subscription-status", "Off"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact-match lookup; for each constant c, fromCode(c.code) returns c, and unknown input
       * throws rather than returning null.
       */
      fun fromCode(code: kotlin.String): SubscriptionStatusCodes =
        when (code) {
          "requested" -> Requested
          "active" -> Active
          "error" -> Error
          "off" -> Off
          else -> throw IllegalArgumentException("Unknown code $code for enum SubscriptionStatusCodes")
        }
    }
  }
}
