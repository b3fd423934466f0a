/*
 * Models a FHIR R5 SubscriptionStatus resource as an immutable data class, with a nested
 * NotificationEvent element and two enums of coded values. Each data class has a mutable Builder.
 * toBuilder copies every field into that Builder, converting nested values with their own
 * toBuilder and lists into fresh mutable lists, and build reverses the copy. To change a value,
 * round-trip it through its Builder. Serialization of both classes goes through the serializer
 * classes named in their @Serializable annotations. The enums convert between code strings and
 * constants with fromCode and toString.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.SubscriptionStatusNotificationEventSerializer
import dev.ohs.fhir.model.r5.serializers.SubscriptionStatusSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The SubscriptionStatus resource describes the state of a Subscription during notifications. */
@SerialName("SubscriptionStatus")
@Serializable(with = SubscriptionStatusSerializer::class)
data class SubscriptionStatus(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = listOf(),
  override val extension: List<Extension> = listOf(),
  override val modifierExtension: List<Extension> = listOf(),
  /** The status of the subscription, which marks the server state for managing the subscription. */
  val status: Enumeration<SubscriptionStatusCodes>? = null,
  /** Detailed information about the type of the notification. */
  val type: Enumeration<SubscriptionNotificationType>,
  /**
   * The total number of actual events which have been generated since the Subscription was created
   * (inclusive of everything up to the current notification).
   */
  val eventsSinceSubscriptionStart: Integer64? = null,
  /**
   * Detailed information about any events relevant to this notification, including resource
   * references.
   */
  val notificationEvent: List<NotificationEvent> = listOf(),
  /** The reference to the Subscription which generated this notification. */
  val subscription: Reference,
  /** The reference to the SubscriptionTopic for the Subscription which generated this notification. */
  val topic: Canonical? = null,
  /**
   * Information about any errors that have been encountered during notification processing,
   * including any expected transient errors.
   */
  val error: List<CodeableConcept> = listOf(),
) : DomainResource() {
  /**
   * One entry of the notificationEvent list. eventNumber is the only field without a default, so
   * it is also the only argument the Builder's constructor demands.
   */
  @Serializable(with = SubscriptionStatusNotificationEventSerializer::class)
  data class NotificationEvent(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = listOf(),
    override val modifierExtension: List<Extension> = listOf(),
    /** The sequential number of this event in this subscription context's stream of events. */
    val eventNumber: Integer64,
    /** The actual time at which this event occurred in the server. */
    val timestamp: Instant? = null,
    /** The focus of this event - the resource that generated the event (if any). */
    val focus: Reference? = null,
    /** Additional context information for this event. */
    val additionalContext: List<Reference> = listOf(),
  ) : BackboneElement() {
    companion object {
    }

    /**
     * eventNumber goes into the constructor because the Builder cannot exist without it. Nullable
     * fields stay null through the safe calls. Each list is rebuilt with map and toMutableList, so
     * the builder's lists are new objects, and adding or removing entries there leaves this
     * event's lists unchanged.
     */
    fun toBuilder(): Builder {
      val builder = Builder(eventNumber = eventNumber.toBuilder())
      builder.id = id
      builder.extension = extension.map { it.toBuilder() }.toMutableList()
      builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      builder.timestamp = timestamp?.toBuilder()
      builder.focus = focus?.toBuilder()
      builder.additionalContext = additionalContext.map { it.toBuilder() }.toMutableList()
      return builder
    }

    /**
     * eventNumber is a var, so it can be replaced after construction, but it can never be null.
     * Every other field starts empty or null, mirroring the data class defaults.
     */
    class Builder(var eventNumber: Integer64.Builder) {
      var id: kotlin.String? = null
      var extension: MutableList<Extension.Builder> = mutableListOf()
      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      var timestamp: Instant.Builder? = null
      var focus: Reference.Builder? = null
      var additionalContext: MutableList<Reference.Builder> = mutableListOf()

      /**
       * Arguments are passed by position and must follow the constructor's parameter order: id,
       * extension, modifierExtension, eventNumber, timestamp, focus, additionalContext. If the
       * constructor is reordered, this call must change with it, or values can land in the wrong
       * field whenever the types still line up.
       */
      fun build(): NotificationEvent =
        NotificationEvent(
          id,
          extension.map { it.build() },
          modifierExtension.map { it.build() },
          eventNumber.build(),
          timestamp?.build(),
          focus?.build(),
          additionalContext.map { it.build() },
        )
    }
  }

  /**
   * Each constant carries its code, the shared system string and a display text. Constant names
   * replace hyphens with underscores, so Event_Notification holds the code "event-notification".
   */
  enum class SubscriptionNotificationType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Handshake("handshake", "http://hl7.org/fhir/subscription-notification-type", "Handshake"),
    Heartbeat("heartbeat", "http://hl7.org/fhir/subscription-notification-type", "Heartbeat"),
    Event_Notification(
      "event-notification",
      "http://hl7.org/fhir/subscription-notification-type",
      "Event Notification",
    ),
    Query_Status(
      "query-status",
      "http://hl7.org/fhir/subscription-notification-type",
      "Query Status",
    ),
    Query_Event(
      "query-event",
      "http://hl7.org/fhir/subscription-notification-type",
      "Query Event",
    ),
    ;

    /**
     * Returns the code rather than the constant name, so Query_Status prints as "query-status".
     * That string is what fromCode expects back.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matching is exact and case-sensitive. "heartbeat" yields Heartbeat, but "Heartbeat" or an
       * empty string falls to the else branch and throws IllegalArgumentException. For all five
       * constants, fromCode(x.toString()) returns x.
       */
      fun fromCode(code: kotlin.String): SubscriptionNotificationType =
        when (code) {
          "event-notification" -> Event_Notification
          "handshake" -> Handshake
          "heartbeat" -> Heartbeat
          "query-event" -> Query_Event
          "query-status" -> Query_Status
          else -> throw IllegalArgumentException("Unknown code $code for enum SubscriptionNotificationType")
        }
    }
  }

  /**
   * Same layout as SubscriptionNotificationType: code, system and display per constant, with the
   * code used as the string form.
   */
  enum class SubscriptionStatusCodes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Requested("requested", "http://hl7.org/fhir/subscription-status", "Requested"),
    Active("active", "http://hl7.org/fhir/subscription-status", "Active"),
    Error("error", "http://hl7.org/fhir/subscription-status", "Error"),
    Off("off", "http://hl7.org/fhir/subscription-status", "Off"),
    Entered_In_Error(
      "entered-in-error",
      "http://hl7.org/fhir/subscription-status",
      "Entered in Error",
    ),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Follows the same exact-match rule. "entered-in-error" maps to Entered_In_Error, while any
       * code not listed, including a differently cased one, throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): SubscriptionStatusCodes =
        when (code) {
          "active" -> Active
          "entered-in-error" -> Entered_In_Error
          "error" -> Error
          "off" -> Off
          "requested" -> Requested
          else -> throw IllegalArgumentException("Unknown code $code for enum SubscriptionStatusCodes")
        }
    }
  }

  /**
   * type and status are Enumeration values that the Builder stores as they are, so they are
   * assigned without a toBuilder call. subscription is required and is converted to a builder for
   * the constructor. The other fields are copied one by one, and each list is rebuilt as a new
   * mutable list.
   */
  override fun toBuilder(): Builder {
    val builder = Builder(type = type, subscription = subscription.toBuilder())
    builder.id = id
    builder.meta = meta?.toBuilder()
    builder.implicitRules = implicitRules?.toBuilder()
    builder.language = language?.toBuilder()
    builder.text = text?.toBuilder()
    builder.contained = contained.map { it.toBuilder() }.toMutableList()
    builder.extension = extension.map { it.toBuilder() }.toMutableList()
    builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    builder.status = status
    builder.eventsSinceSubscriptionStart = eventsSinceSubscriptionStart?.toBuilder()
    builder.notificationEvent = notificationEvent.map { it.toBuilder() }.toMutableList()
    builder.topic = topic?.toBuilder()
    builder.error = error.map { it.toBuilder() }.toMutableList()
    return builder
  }

  /**
   * Only type and subscription are required. Builder(type, subscription).build() therefore yields
   * a resource with every other field null or an empty list.
   */
  class Builder(
    var type: Enumeration<SubscriptionNotificationType>,
    var subscription: Reference.Builder,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var status: Enumeration<SubscriptionStatusCodes>? = null
    var eventsSinceSubscriptionStart: Integer64.Builder? = null
    var notificationEvent: MutableList<NotificationEvent.Builder> = mutableListOf()
    var topic: Canonical.Builder? = null
    var error: MutableList<CodeableConcept.Builder> = mutableListOf()

    /**
     * Arguments are positional. status comes before type, and the field order matches the data
     * class constructor exactly. Optional builders that are null become null fields, and every
     * list of builders is built into a new list on each call.
     */
    override fun build(): SubscriptionStatus =
      SubscriptionStatus(
        id,
        meta?.build(),
        implicitRules?.build(),
        language?.build(),
        text?.build(),
        contained.map { it.build() },
        extension.map { it.build() },
        modifierExtension.map { it.build() },
        status,
        type,
        eventsSinceSubscriptionStart?.build(),
        notificationEvent.map { it.build() },
        subscription.build(),
        topic?.build(),
        error.map { it.build() },
      )
  }

  companion object {
  }
}
