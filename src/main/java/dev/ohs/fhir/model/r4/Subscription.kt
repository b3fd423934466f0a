/*
 * Models a subscription resource as an immutable data class with a mutable Builder, a nested
 * Channel element, and two coded enums for status and channel type. Serialization uses the custom
 * serializers named in the annotations. toBuilder turns each nested value into its own builder,
 * edits happen on the builders, and build() walks them back into new immutable values. The
 * Enumeration-typed status and channel type pass across unchanged in both directions. The Builder
 * constructor takes the four fields that have no default in the data class, so a Subscription
 * cannot be built without them.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.SubscriptionChannelSerializer
import dev.ohs.fhir.model.r4.serializers.SubscriptionSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The subscription resource is used to define a push-based subscription from a server to another system. Once a subscription is registered with the server, the server checks every resource that is created or updated, and if the resource matches the given criteria, it sends a message on the defined "channel" so that another system can take an appropriate action.
 */
@Serializable(with = SubscriptionSerializer::class)
@SerialName("Subscription")
public data class Subscription(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val status: Enumeration<Subscription.SubscriptionStatus>,
  public val contact: List<ContactPoint> = emptyList(),
  public val end: Instant? = null,
  public val reason: String,
  public val criteria: String,
  public val error: String? = null,
  public val channel: Subscription.Channel,
) : DomainResource() {
  /**
   * Delivery settings for a subscription. Only type has no default, so Channel.Builder requires it
   * at construction, while endpoint, payload and header may stay null or empty.
   */
  @Serializable(with = SubscriptionChannelSerializer::class)
  public data class Channel(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: Enumeration<Subscription.SubscriptionChannelType>,
    public val endpoint: Url? = null,
    public val payload: Code? = null,
    public val header: List<String> = emptyList(),
  ) : BackboneElement() {
    /**
     * type goes into the builder as the same Enumeration. Optional fields become builders only
     * when present. Each list is mapped into a new MutableList, so adding or removing builder
     * entries leaves this Channel's lists as they were.
     */
    public fun toBuilder(): Builder =
      Builder(type).apply {
        id = this@Channel.id
        extension = this@Channel.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Channel.modifierExtension.map { it.toBuilder() }.toMutableList()
        endpoint = this@Channel.endpoint?.toBuilder()
        payload = this@Channel.payload?.toBuilder()
        header = this@Channel.header.map { it.toBuilder() }.toMutableList()
      }

    public class Builder(
      public var type: Enumeration<Subscription.SubscriptionChannelType>,
    ) {
      /**
       * id is a plain kotlin.String rather than a model element, so it is copied directly and has
       * no builder of its own.
       */
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var endpoint: Url.Builder? = null

      public var payload: Code.Builder? = null

      /**
       * header holds builders of the model's String type, not kotlin.String, and build() builds
       * each entry separately, keeping list order.
       */
      public var header: MutableList<String.Builder> = mutableListOf()

      /**
       * Each call makes a new Channel from the builder's current state, so one builder can produce
       * several separate Channels. A null endpoint or payload builder yields a null field.
       */
      public fun build(): Subscription.Channel =
        Subscription.Channel(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type,
          endpoint = endpoint?.build(),
          payload = payload?.build(),
          header = header.map { it.build() },
        )
    }
  }

  /**
   * Allowed channel types. code is the value written on the wire, system is the code system URI,
   * and display is the human label.
   */
  public enum class SubscriptionChannelType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    RestHook("rest-hook", "http://hl7.org/fhir/subscription-channel-type", "Rest Hook"),
    Websocket("websocket", "http://hl7.org/fhir/subscription-channel-type", "Websocket"),
    Email("email", "http://hl7.org/fhir/subscription-channel-type", "Email"),
    Sms("sms", "http://hl7.org/fhir/subscription-channel-type", "SMS"),
    Message("message", "http://hl7.org/fhir/subscription-channel-type", "Message");

    /**
     * Prints the wire code rather than the constant name. For example, Sms prints as sms, while
     * its display stays SMS.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Uses an exact, case-sensitive match. fromCode("sms") returns Sms, but "SMS" falls to else
       * and throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): SubscriptionChannelType =
        when (code) {
          "rest-hook" -> RestHook
          "websocket" -> Websocket
          "email" -> Email
          "sms" -> Sms
          "message" -> Message
          else -> throw IllegalArgumentException("Unknown code $code for enum SubscriptionChannelType")
        }
    }
  }

  /**
   * Lifecycle states of a subscription, laid out the same way as SubscriptionChannelType with
   * code, system and display.
   */
  public enum class SubscriptionStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Requested("requested", "http://hl7.org/fhir/subscription-status", "Requested"),
    Active("active", "http://hl7.org/fhir/subscription-status", "Active"),
    Error("error", "http://hl7.org/fhir/subscription-status", "Error"),
    Off("off", "http://hl7.org/fhir/subscription-status", "Off");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Uses the same strict lookup: "off" gives Off. Any code not listed throws
       * IllegalArgumentException instead of returning null, so callers decoding external input
       * must catch it or check the code first.
       */
      public fun fromCode(code: kotlin.String): SubscriptionStatus =
        when (code) {
          "requested" -> Requested
          "active" -> Active
          "error" -> Error
          "off" -> Off
          else -> throw IllegalArgumentException("Unknown code $code for enum SubscriptionStatus")
        }
    }
  }

  /**
   * The required reason, criteria and channel are converted to builders and passed to the
   * constructor along with status. Everything else is set inside apply, where this@Subscription
   * names the source object, because bare names there would resolve to the builder's own
   * properties.
   */
  public override fun toBuilder(): Builder =
    Builder(status, reason.toBuilder(), criteria.toBuilder(), channel.toBuilder()).apply {
      id = this@Subscription.id
      meta = this@Subscription.meta?.toBuilder()
      implicitRules = this@Subscription.implicitRules?.toBuilder()
      language = this@Subscription.language?.toBuilder()
      text = this@Subscription.text?.toBuilder()
      contained = this@Subscription.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Subscription.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Subscription.modifierExtension.map { it.toBuilder() }.toMutableList()
      contact = this@Subscription.contact.map { it.toBuilder() }.toMutableList()
      end = this@Subscription.end?.toBuilder()
      error = this@Subscription.error?.toBuilder()
    }

  /**
   * Mutable counterpart of Subscription. The four constructor parameters match the required
   * fields, and every other property starts as null or an empty list.
   */
  public class Builder(
    public var status: Enumeration<Subscription.SubscriptionStatus>,
    public var reason: String.Builder,
    public var criteria: String.Builder,
    public var channel: Subscription.Channel.Builder,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var contact: MutableList<ContactPoint.Builder> = mutableListOf()

    public var end: Instant.Builder? = null

    public var error: String.Builder? = null

    /**
     * Builds each nested builder in turn. A null builder gives a null field and an empty builder
     * list gives an empty list. Any exception thrown by a nested build() propagates out of this
     * call.
     */
    public override fun build(): Subscription =
      Subscription(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        status = status,
        contact = contact.map { it.build() },
        end = end?.build(),
        reason = reason.build(),
        criteria = criteria.build(),
        error = error?.build(),
        channel = channel.build(),
      )
  }
}
