/*
 * Defines an immutable Subscription resource, a mutable Builder that converts to and from it, a
 * nested Channel element with the same value and builder pairing, and two code enums. Edits follow
 * one path: toBuilder turns each nested element into its own builder, callers change the builder's
 * vars, and build turns them back into a new value on every call. Required fields are exactly the
 * Builder constructor parameters, so neither direction can leave them unset.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.SubscriptionChannelSerializer
import dev.ohs.fhir.model.r4b.serializers.SubscriptionSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Server push subscription criteria. */
@SerialName("Subscription")
@Serializable(with = SubscriptionSerializer::class)
data class Subscription(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val status: Enumeration<Subscription.SubscriptionStatusCodes>,
  val contact: List<ContactPoint> = emptyList(),
  val end: Instant? = null,
  val reason: String,
  val criteria: String,
  val error: String? = null,
  val channel: Subscription.Channel,
) : DomainResource() {
  /**
   * Required fields go to the Builder constructor. status is passed as the same Enumeration object
   * rather than rebuilt, so the builder and this value share it. The unqualified String is the
   * model's own element type with a Builder, unlike the kotlin.String used for id.
   */
  override fun toBuilder(): Builder = Builder(status, reason.toBuilder(), criteria.toBuilder(), channel.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Each list becomes a fresh MutableList of element builders in the same order, so adding or
    // removing entries on the builder never changes this value's lists.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.end = end?.toBuilder()
    b.error = error?.toBuilder()
  }

  /**
   * Mutable counterpart of Subscription; it extends DomainResource.Builder and overrides its
   * build, so it can be handled through that base type.
   */
  open class Builder(
    open var status: Enumeration<Subscription.SubscriptionStatusCodes>,
    open var reason: String.Builder,
    open var criteria: String.Builder,
    open var channel: Subscription.Channel.Builder,
  ) : DomainResource.Builder() {
    /**
     * Optional fields start as null or an empty list, matching the value class defaults, so a
     * builder given only the four required arguments builds a Subscription with every optional
     * field absent.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var contact: MutableList<ContactPoint.Builder> = mutableListOf()
    open var end: Instant.Builder? = null
    open var error: String.Builder? = null

    /**
     * Each call makes a new Subscription from the current vars; null optional builders become null
     * fields and list entries are built in order, so the builder can be changed and built again
     * without touching earlier results.
     */
    override fun build(): Subscription = Subscription(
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

  /**
   * Repeating element of Subscription whose only required field, type, is the sole Builder
   * constructor argument; serialization goes through its own custom serializer.
   */
  @Serializable(with = SubscriptionChannelSerializer::class)
  data class Channel(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: Enumeration<Subscription.SubscriptionChannelType>,
    val endpoint: Url? = null,
    val payload: Code? = null,
    val header: List<String> = emptyList(),
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder(type).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.endpoint = endpoint?.toBuilder()
      b.payload = payload?.toBuilder()
      b.header = header.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var type: Enumeration<Subscription.SubscriptionChannelType>,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var endpoint: Url.Builder? = null
      open var payload: Code.Builder? = null
      open var header: MutableList<String.Builder> = mutableListOf()

      open fun build(): Subscription.Channel = Subscription.Channel(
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
   * Each constant carries its wire code, its code system and a display text; all five share one
   * system.
   */
  enum class SubscriptionChannelType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Rest_Hook("rest-hook", "http://hl7.org/fhir/subscription-channel-type", "Rest Hook"),
    Websocket("websocket", "http://hl7.org/fhir/subscription-channel-type", "Websocket"),
    Email("email", "http://hl7.org/fhir/subscription-channel-type", "Email"),
    Sms("sms", "http://hl7.org/fhir/subscription-channel-type", "SMS"),
    Message("message", "http://hl7.org/fhir/subscription-channel-type", "Message"),
    ;

    /**
     * Returning code makes string templates emit the wire form, e.g. "$Rest_Hook" yields
     * rest-hook.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive match, so fromCode("rest-hook") returns Rest_Hook, while "Rest-Hook"
       * or an empty string throws IllegalArgumentException; for every constant c,
       * fromCode(c.toString()) is c.
       */
      fun fromCode(code: kotlin.String): SubscriptionChannelType =
        when (code) {
          "rest-hook" -> Rest_Hook
          "websocket" -> Websocket
          "email" -> Email
          "sms" -> Sms
          "message" -> Message
          else -> throw IllegalArgumentException("Unknown code $code for enum SubscriptionChannelType")
        }
    }
  }

  /**
   * Distinct from SubscriptionStatus.SubscriptionStatusCodes despite identical codes, so moving a
   * value between the two types has to go through code, e.g.
   * SubscriptionStatus.SubscriptionStatusCodes.fromCode(x.code).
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
