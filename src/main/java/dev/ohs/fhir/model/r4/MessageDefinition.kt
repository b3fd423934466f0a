/*
 * Models a message definition as an immutable resource with two nested backbone element types,
 * Focus and AllowedResponse, a sealed Event choice of either a Coding or a Uri, and two enums
 * whose values are stored wrapped in Enumeration. toBuilder and Builder.build convert between the
 * resource and a mutable builder, turning nested data types into builders and lists into new
 * MutableLists. Fields typed as Enumeration or Event are not converted: the same objects are
 * handed to the builder and back into the new instance. The Builder requires status, date and
 * event, the three fields without defaults.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.MessageDefinitionAllowedResponseSerializer
import dev.ohs.fhir.model.r4.serializers.MessageDefinitionEventSerializer
import dev.ohs.fhir.model.r4.serializers.MessageDefinitionFocusSerializer
import dev.ohs.fhir.model.r4.serializers.MessageDefinitionSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import dev.ohs.fhir.model.r4.terminologies.ResourceType
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defines the characteristics of a message that can be shared between systems, including the type of event that initiates the message, the content to be transmitted and what response(s), if any, are permitted.
 */
@Serializable(with = MessageDefinitionSerializer::class)
@SerialName("MessageDefinition")
public data class MessageDefinition(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: dev.ohs.fhir.model.r4.Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val url: dev.ohs.fhir.model.r4.Uri? = null,
  public val identifier: List<Identifier> = emptyList(),
  public val version: String? = null,
  public val name: String? = null,
  public val title: String? = null,
  public val replaces: List<Canonical> = emptyList(),
  public val status: Enumeration<PublicationStatus>,
  public val experimental: Boolean? = null,
  public val date: DateTime,
  public val publisher: String? = null,
  public val contact: List<ContactDetail> = emptyList(),
  public val description: Markdown? = null,
  public val useContext: List<UsageContext> = emptyList(),
  public val jurisdiction: List<CodeableConcept> = emptyList(),
  public val purpose: Markdown? = null,
  public val copyright: Markdown? = null,
  public val base: Canonical? = null,
  public val parent: List<Canonical> = emptyList(),
  public val event: MessageDefinition.Event,
  public val category: Enumeration<MessageDefinition.MessageSignificanceCategory>? = null,
  public val focus: List<MessageDefinition.Focus> = emptyList(),
  public val responseRequired: Enumeration<MessageDefinition.MessageheaderResponseRequest>? = null,
  public val allowedResponse: List<MessageDefinition.AllowedResponse> = emptyList(),
  public val graph: List<Canonical> = emptyList(),
) : DomainResource() {
  // One kind of resource carried in the message: code names the resource type and is required, min
  // is a required UnsignedInt, and max is an optional value of the package's String type.
  @Serializable(with = MessageDefinitionFocusSerializer::class)
  public data class Focus(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val code: Enumeration<ResourceType>,
    public val profile: Canonical? = null,
    public val min: UnsignedInt,
    public val max: String? = null,
  ) : BackboneElement() {
    /**
     * code is passed to the Builder as the same Enumeration object, while min is converted to an
     * UnsignedInt.Builder; profile and max stay null when absent.
     */
    public fun toBuilder(): Builder =
      Builder(code, min.toBuilder()).apply {
        id = this@Focus.id
        extension = this@Focus.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Focus.modifierExtension.map { it.toBuilder() }.toMutableList()
        profile = this@Focus.profile?.toBuilder()
        max = this@Focus.max?.toBuilder()
      }

    /**
     * The builder keeps code as a finished Enumeration, so changing it means assigning a new one
     * rather than editing a nested builder.
     */
    public class Builder(
      public var code: Enumeration<ResourceType>,
      public var min: UnsignedInt.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var profile: Canonical.Builder? = null

      public var max: String.Builder? = null

      /**
       * Returns a Focus that shares the code object with this builder, calling build on min and on
       * profile and max when they are set.
       */
      public fun build(): MessageDefinition.Focus =
        MessageDefinition.Focus(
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

  // One permitted reply: message is a required Canonical and situation an optional Markdown; both
  // go through their own builders in toBuilder and build.
  @Serializable(with = MessageDefinitionAllowedResponseSerializer::class)
  public data class AllowedResponse(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val message: Canonical,
    public val situation: Markdown? = null,
  ) : BackboneElement() {
    public fun toBuilder(): Builder =
      Builder(message.toBuilder()).apply {
        id = this@AllowedResponse.id
        extension = this@AllowedResponse.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@AllowedResponse.modifierExtension.map { it.toBuilder() }.toMutableList()
        situation = this@AllowedResponse.situation?.toBuilder()
      }

    public class Builder(
      public var message: Canonical.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var situation: Markdown.Builder? = null

      public fun build(): MessageDefinition.AllowedResponse =
        MessageDefinition.AllowedResponse(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          message = message.build(),
          situation = situation?.build(),
        )
    }
  }

  // A value of either variant stands for the event; being sealed, Coding and Uri are its only
  // implementations, so a when over Event needs no else branch.
  @Serializable(with = MessageDefinitionEventSerializer::class)
  public sealed interface Event {
    /**
     * The value types are written with the full package path because inside Event the short names
     * Coding and Uri mean these nested variants.
     */
    public data class Coding(public val `value`: dev.ohs.fhir.model.r4.Coding) : Event

    public data class Uri(public val `value`: dev.ohs.fhir.model.r4.Uri) : Event

    /**
     * Uses as? so the wrong variant yields null: for Event.Uri(u), asCoding() returns null and
     * asUri() returns that same instance.
     */
    public fun asCoding(): Coding? = this as? Coding

    public fun asUri(): Uri? = this as? Uri

    public companion object {
      /**
       * Picks the variant from two nullable inputs, checking Coding first: from(c, u) with both
       * set returns Coding(c) and drops u, from(null, u) returns Uri(u), and from(null, null)
       * returns null; internal limits callers to the same module.
       */
      internal fun from(
        codingValue: dev.ohs.fhir.model.r4.Coding?,
        uriValue: dev.ohs.fhir.model.r4.Uri?,
      ): Event? =
        when {
          codingValue != null -> Coding(codingValue)
          uriValue != null -> Uri(uriValue)
          else -> null
        }
    }
  }

  // Each constant carries its code, code system and display text; all three constants share one
  // system string, and display is nullable though every constant here sets it.
  public enum class MessageSignificanceCategory(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Consequence("consequence", "http://hl7.org/fhir/message-significance-category", "Consequence"),
    Currency("currency", "http://hl7.org/fhir/message-significance-category", "Currency"),
    Notification("notification", "http://hl7.org/fhir/message-significance-category", "Notification");

    /**
     * Returns the code, not the constant name, so Currency prints as currency and
     * fromCode(x.toString()) returns x for each constant.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the exact code, case-sensitive: fromCode("currency") is Currency, while
       * fromCode("Currency") throws IllegalArgumentException naming the unknown code.
       */
      public fun fromCode(code: kotlin.String): MessageSignificanceCategory =
        when (code) {
          "consequence" -> Consequence
          "currency" -> Currency
          "notification" -> Notification
          else -> throw IllegalArgumentException("Unknown code $code for enum MessageSignificanceCategory")
        }
    }
  }

  // Constant names differ from their codes where the code has a hyphen, as OnError with code
  // on-error and OnSuccess with code on-success.
  public enum class MessageheaderResponseRequest(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Always("always", "http://hl7.org/fhir/messageheader-response-request", "Always"),
    OnError("on-error", "http://hl7.org/fhir/messageheader-response-request", "Error/reject conditions only"),
    Never("never", "http://hl7.org/fhir/messageheader-response-request", "Never"),
    OnSuccess("on-success", "http://hl7.org/fhir/messageheader-response-request", "Successful completion only");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Only the four listed lowercase codes match; fromCode("on-error") gives OnError, while
       * "onError" or "ON-ERROR" throw IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): MessageheaderResponseRequest =
        when (code) {
          "always" -> Always
          "on-error" -> OnError
          "never" -> Never
          "on-success" -> OnSuccess
          else -> throw IllegalArgumentException("Unknown code $code for enum MessageheaderResponseRequest")
        }
    }
  }

  // status and event go into the Builder unchanged and date is converted to a DateTime.Builder,
  // because these three have no defaults; the remaining fields are set inside apply.
  public override fun toBuilder(): Builder =
    Builder(status, date.toBuilder(), event).apply {
      id = this@MessageDefinition.id
      meta = this@MessageDefinition.meta?.toBuilder()
      implicitRules = this@MessageDefinition.implicitRules?.toBuilder()
      language = this@MessageDefinition.language?.toBuilder()
      text = this@MessageDefinition.text?.toBuilder()
      contained = this@MessageDefinition.contained.map { it.toBuilder() }.toMutableList()
      extension = this@MessageDefinition.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@MessageDefinition.modifierExtension.map { it.toBuilder() }.toMutableList()
      url = this@MessageDefinition.url?.toBuilder()
      identifier = this@MessageDefinition.identifier.map { it.toBuilder() }.toMutableList()
      version = this@MessageDefinition.version?.toBuilder()
      name = this@MessageDefinition.name?.toBuilder()
      title = this@MessageDefinition.title?.toBuilder()
      replaces = this@MessageDefinition.replaces.map { it.toBuilder() }.toMutableList()
      experimental = this@MessageDefinition.experimental?.toBuilder()
      publisher = this@MessageDefinition.publisher?.toBuilder()
      contact = this@MessageDefinition.contact.map { it.toBuilder() }.toMutableList()
      description = this@MessageDefinition.description?.toBuilder()
      useContext = this@MessageDefinition.useContext.map { it.toBuilder() }.toMutableList()
      jurisdiction = this@MessageDefinition.jurisdiction.map { it.toBuilder() }.toMutableList()
      purpose = this@MessageDefinition.purpose?.toBuilder()
      copyright = this@MessageDefinition.copyright?.toBuilder()
      base = this@MessageDefinition.base?.toBuilder()
      parent = this@MessageDefinition.parent.map { it.toBuilder() }.toMutableList()
      // category and responseRequired are copied as the same Enumeration references, not builders,
      // so a null stays null without a ?. call.
      category = this@MessageDefinition.category
      focus = this@MessageDefinition.focus.map { it.toBuilder() }.toMutableList()
      responseRequired = this@MessageDefinition.responseRequired
      allowedResponse = this@MessageDefinition.allowedResponse.map { it.toBuilder() }.toMutableList()
      graph = this@MessageDefinition.graph.map { it.toBuilder() }.toMutableList()
    }

  // Requires the three values the data class has no defaults for; a builder made with only these
  // builds a resource whose other fields are null or empty.
  public class Builder(
    public var status: Enumeration<PublicationStatus>,
    public var date: DateTime.Builder,
    public var event: MessageDefinition.Event,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: dev.ohs.fhir.model.r4.Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var url: dev.ohs.fhir.model.r4.Uri.Builder? = null

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    /**
     * version, name, title and publisher hold builders of this package's String type, not
     * kotlin.String, which only id uses.
     */
    public var version: String.Builder? = null

    public var name: String.Builder? = null

    public var title: String.Builder? = null

    public var replaces: MutableList<Canonical.Builder> = mutableListOf()

    /**
     * Holds a builder of this package's Boolean model type, which has a Builder, rather than
     * kotlin.Boolean.
     */
    public var experimental: Boolean.Builder? = null

    public var publisher: String.Builder? = null

    public var contact: MutableList<ContactDetail.Builder> = mutableListOf()

    public var description: Markdown.Builder? = null

    public var useContext: MutableList<UsageContext.Builder> = mutableListOf()

    public var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var purpose: Markdown.Builder? = null

    public var copyright: Markdown.Builder? = null

    public var base: Canonical.Builder? = null

    public var parent: MutableList<Canonical.Builder> = mutableListOf()

    /**
     * Stored as a finished Enumeration and passed straight to the built resource, unlike the
     * data-type fields above that are builders.
     */
    public var category: Enumeration<MessageDefinition.MessageSignificanceCategory>? = null

    /**
     * Focus builders, each carrying its own code and min builder.
     */
    public var focus: MutableList<MessageDefinition.Focus.Builder> = mutableListOf()

    public var responseRequired: Enumeration<MessageDefinition.MessageheaderResponseRequest>? = null

    public var allowedResponse: MutableList<MessageDefinition.AllowedResponse.Builder> = mutableListOf()

    public var graph: MutableList<Canonical.Builder> = mutableListOf()

    /**
     * Calls build on every nested builder and list entry, while status, event, category and
     * responseRequired pass through as they are; date is built without a null check since its
     * builder is a required constructor argument.
     */
    public override fun build(): MessageDefinition =
      MessageDefinition(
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
}
