/*
 * Holds a message definition as an immutable data class, with a mutable Builder for editing it.
 * toBuilder turns each nested value into its own builder and copies each list into a new mutable
 * list. build walks the same fields back, calling build on every nested builder. The required
 * values status, date and event are constructor arguments of the outer Builder, so a builder can
 * never lack them; every other field starts null or empty. The event choice is a sealed
 * coding-or-uri type, and the two coded enums map between constants and wire codes through
 * toString and fromCode.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.MessageDefinitionAllowedResponseSerializer
import dev.ohs.fhir.model.r4b.serializers.MessageDefinitionEventSerializer
import dev.ohs.fhir.model.r4b.serializers.MessageDefinitionFocusSerializer
import dev.ohs.fhir.model.r4b.serializers.MessageDefinitionSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A resource that defines a type of message that can be exchanged between systems. */
@SerialName("MessageDefinition")
@Serializable(with = MessageDefinitionSerializer::class)
data class MessageDefinition(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: dev.ohs.fhir.model.r4b.Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: dev.ohs.fhir.model.r4b.Uri? = null,
  val identifier: List<Identifier> = emptyList(),
  val version: String? = null,
  val name: String? = null,
  val title: String? = null,
  val replaces: List<Canonical> = emptyList(),
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val experimental: Boolean? = null,
  val date: DateTime,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val copyright: Markdown? = null,
  val base: Canonical? = null,
  val parent: List<Canonical> = emptyList(),
  val event: MessageDefinition.Event,
  val category: Enumeration<MessageDefinition.MessageSignificanceCategory>? = null,
  val focus: List<MessageDefinition.Focus> = emptyList(),
  val responseRequired: Enumeration<MessageDefinition.MessageheaderResponseRequest>? = null,
  val allowedResponse: List<MessageDefinition.AllowedResponse> = emptyList(),
  val graph: List<Canonical> = emptyList(),
) : DomainResource() {
  // Seeds the builder with the three required values. Only date becomes a builder; status and
  // event are passed as they are because the Builder stores them as plain values. The optional
  // fields are then copied in, each nullable one through ?.toBuilder, so a null field stays null.
  override fun toBuilder(): Builder = Builder(status, date.toBuilder(), event).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Each list is mapped element by element into a new MutableList, so adding to or removing from
    // the builder's lists never changes this instance's lists.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.url = url?.toBuilder()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.version = version?.toBuilder()
    b.name = name?.toBuilder()
    b.title = title?.toBuilder()
    b.replaces = replaces.map { it.toBuilder() }.toMutableList()
    b.experimental = experimental?.toBuilder()
    b.publisher = publisher?.toBuilder()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.description = description?.toBuilder()
    b.useContext = useContext.map { it.toBuilder() }.toMutableList()
    b.jurisdiction = jurisdiction.map { it.toBuilder() }.toMutableList()
    b.purpose = purpose?.toBuilder()
    b.copyright = copyright?.toBuilder()
    b.base = base?.toBuilder()
    b.parent = parent.map { it.toBuilder() }.toMutableList()
    // category and responseRequired are Enumeration values with no builder form here, so the
    // builder receives the same objects.
    b.category = category
    b.focus = focus.map { it.toBuilder() }.toMutableList()
    b.responseRequired = responseRequired
    b.allowedResponse = allowedResponse.map { it.toBuilder() }.toMutableList()
    b.graph = graph.map { it.toBuilder() }.toMutableList()
  }

  // Every property is open, so a subclass can override any of them. The constructor takes exactly
  // the fields the resource cannot be built without, which keeps build from ever meeting a missing
  // required value.
  open class Builder(
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
    open var date: DateTime.Builder,
    open var event: MessageDefinition.Event,
  ) : DomainResource.Builder() {
    /**
     * id is a plain kotlin.String rather than a builder, so it is copied across unchanged in both
     * directions.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: dev.ohs.fhir.model.r4b.Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var url: dev.ohs.fhir.model.r4b.Uri.Builder? = null
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var version: String.Builder? = null
    open var name: String.Builder? = null
    open var title: String.Builder? = null
    open var replaces: MutableList<Canonical.Builder> = mutableListOf()
    open var experimental: Boolean.Builder? = null
    open var publisher: String.Builder? = null
    open var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    open var description: Markdown.Builder? = null
    open var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    open var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var purpose: Markdown.Builder? = null
    open var copyright: Markdown.Builder? = null
    open var base: Canonical.Builder? = null
    open var parent: MutableList<Canonical.Builder> = mutableListOf()
    open var category: Enumeration<MessageDefinition.MessageSignificanceCategory>? = null
    open var focus: MutableList<MessageDefinition.Focus.Builder> = mutableListOf()
    open var responseRequired: Enumeration<MessageDefinition.MessageheaderResponseRequest>? = null
    open var allowedResponse: MutableList<MessageDefinition.AllowedResponse.Builder> = mutableListOf()
    open var graph: MutableList<Canonical.Builder> = mutableListOf()

    /**
     * Calls build on every nested builder each time it runs, so two calls produce two separate
     * object trees. An empty builder list yields an empty list, and a null builder yields a null
     * field. status and event are passed through as stored.
     */
    override fun build(): MessageDefinition = MessageDefinition(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      url = url?.build(),
      identifier = identifier.map { it.build() },
      version = version?.build(),
      name = name?.build(),
      title = title?.build(),
      replaces = replaces.map { it.build() },
      status = status,
      experimental = experimental?.build(),
      date = date.build(),
      publisher = publisher?.build(),
      contact = contact.map { it.build() },
      description = description?.build(),
      useContext = useContext.map { it.build() },
      jurisdiction = jurisdiction.map { it.build() },
      purpose = purpose?.build(),
      copyright = copyright?.build(),
      base = base?.build(),
      parent = parent.map { it.build() },
      event = event,
      category = category,
      focus = focus.map { it.build() },
      responseRequired = responseRequired,
      allowedResponse = allowedResponse.map { it.build() },
      graph = graph.map { it.build() },
    )
  }

  // Nested element with one required canonical, message, which is also the only constructor
  // argument of its builder. situation and the inherited element fields are optional.
  @Serializable(with = MessageDefinitionAllowedResponseSerializer::class)
  data class AllowedResponse(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val message: Canonical,
    val situation: Markdown? = null,
  ) : BackboneElement() {
    /**
     * Follows the outer toBuilder pattern: the required message becomes the constructor argument,
     * and the rest is copied with null and empty values preserved.
     */
    open fun toBuilder(): Builder = Builder(message.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.situation = situation?.toBuilder()
    }

    /**
     * Unlike the outer Builder, this one names no supertype and declares build itself without
     * override.
     */
    open class Builder(
      open var message: Canonical.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var situation: Markdown.Builder? = null

      open fun build(): MessageDefinition.AllowedResponse = MessageDefinition.AllowedResponse(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        message = message.build(),
        situation = situation?.build(),
      )
    }
  }

  // Choice type whose value is exactly one of its two variants. Because the interface is sealed, a
  // when over it covers every case with Coding and Uri alone.
  @Serializable(with = MessageDefinitionEventSerializer::class)
  sealed interface Event {
    /**
     * Each accessor returns the value only when it is that variant and null otherwise, so callers
     * can branch with ?. instead of an is-check.
     */
    fun asCoding(): MessageDefinition.Event.Coding? = this as? MessageDefinition.Event.Coding
    fun asUri(): MessageDefinition.Event.Uri? = this as? MessageDefinition.Event.Uri

    data class Coding(val value: dev.ohs.fhir.model.r4b.Coding) : MessageDefinition.Event
    data class Uri(val value: dev.ohs.fhir.model.r4b.Uri) : MessageDefinition.Event

    companion object {
      /**
       * Coding takes precedence: the uri is used only when the coding is null, so from(c, u) with
       * both present returns Coding(c) and drops u. When both are null the result is null, which
       * the caller must handle before using it as the required event.
       */
      fun from(
        codingValue: dev.ohs.fhir.model.r4b.Coding?,
        uriValue: dev.ohs.fhir.model.r4b.Uri?,
      ): MessageDefinition.Event? = when {
        codingValue != null -> MessageDefinition.Event.Coding(codingValue)
        uriValue != null -> MessageDefinition.Event.Uri(uriValue)
        else -> null
      }
    }
  }

  // Nested element with a required code and min and an optional profile and max. max is typed as
  // String, not as a number like min.
  @Serializable(with = MessageDefinitionFocusSerializer::class)
  data class Focus(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: Enumeration<dev.ohs.fhir.model.r4b.terminologies.ResourceType>,
    val profile: Canonical? = null,
    val min: UnsignedInt,
    val max: String? = null,
  ) : BackboneElement() {
    /**
     * Arguments follow the Builder's constructor order: code goes across as is, and min goes as
     * its builder.
     */
    open fun toBuilder(): Builder = Builder(code, min.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.profile = profile?.toBuilder()
      b.max = max?.toBuilder()
    }

    /**
     * code and min are constructor arguments because Focus declares them without defaults.
     */
    open class Builder(
      open var code: Enumeration<dev.ohs.fhir.model.r4b.terminologies.ResourceType>,
      open var min: UnsignedInt.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var profile: Canonical.Builder? = null
      open var max: String.Builder? = null

      /**
       * min is rebuilt from its builder on each call, while code is passed through as stored.
       */
      open fun build(): MessageDefinition.Focus = MessageDefinition.Focus(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        code = code,
        profile = profile?.build(),
        min = min.build(),
        max = max?.build(),
      )
    }
  }

  // Each constant carries its wire code, its code system and a display text. The display is
  // nullable, although every constant here supplies one.
  enum class MessageSignificanceCategory(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Consequence("consequence", "http://hl7.org/fhir/message-significance-category", "Consequence"),
    Currency("currency", "http://hl7.org/fhir/message-significance-category", "Currency"),
    Notification("notification", "http://hl7.org/fhir/message-significance-category", "Notification"),
    ;

    /**
     * Prints the wire code rather than the constant name; for example, Consequence prints as
     * consequence.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Reverse of code, by exact and case-sensitive match. For example, currency gives Currency,
       * but Currency in capitals matches no branch and throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): MessageSignificanceCategory =
        when (code) {
          "consequence" -> Consequence
          "currency" -> Currency
          "notification" -> Notification
          else -> throw IllegalArgumentException("Unknown code $code for enum MessageSignificanceCategory")
        }
    }
  }

  // Constant names use underscores where the codes use hyphens, so a name and its code can differ.
  // For example, On_Success has the code on-success.
  enum class MessageheaderResponseRequest(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Always("always", "http://hl7.org/fhir/messageheader-response-request", "Always"),
    On_Error("on-error", "http://hl7.org/fhir/messageheader-response-request", "Error/reject conditions only"),
    Never("never", "http://hl7.org/fhir/messageheader-response-request", "Never"),
    On_Success("on-success", "http://hl7.org/fhir/messageheader-response-request", "Successful completion only"),
    ;

    /**
     * Returns the hyphenated code; for example, On_Error prints as on-error, not On_Error.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Accepts only the hyphenated codes. on-error maps to On_Error, while the constant's own
       * name, On_Error, throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): MessageheaderResponseRequest =
        when (code) {
          "always" -> Always
          "on-error" -> On_Error
          "never" -> Never
          "on-success" -> On_Success
          else -> throw IllegalArgumentException("Unknown code $code for enum MessageheaderResponseRequest")
        }
    }
  }
}
