/*
 * Models a message definition resource as an immutable data class with a mutable Builder. status,
 * date and event have no defaults, so the Builder takes them as constructor arguments, and
 * toBuilder() passes the current values in. Of these, date travels as a builder, while status and
 * event stay as values. Choice elements (event, versionAlgorithm) are sealed interfaces whose
 * companion from() keeps the first non-null input. Coded elements use enums that carry code,
 * system and display, plus a fromCode() lookup that throws on unknown codes.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.MessageDefinitionAllowedResponseSerializer
import dev.ohs.fhir.model.r5.serializers.MessageDefinitionEventSerializer
import dev.ohs.fhir.model.r5.serializers.MessageDefinitionFocusSerializer
import dev.ohs.fhir.model.r5.serializers.MessageDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.MessageDefinitionVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import dev.ohs.fhir.model.r5.terminologies.ResourceType
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * status, date and event are required; every other field is optional or a list that defaults to
 * empty. As elsewhere in this package, bare String and Boolean fields are the model types, while
 * id is spelled kotlin.String.
 */
@Serializable(with = MessageDefinitionSerializer::class)
data class MessageDefinition(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: Uri? = null,
  val identifier: List<Identifier> = emptyList(),
  val version: String? = null,
  val versionAlgorithm: MessageDefinition.VersionAlgorithm? = null,
  val name: String? = null,
  val title: String? = null,
  val replaces: List<Canonical> = emptyList(),
  val status: Enumeration<PublicationStatus>,
  val experimental: Boolean? = null,
  val date: DateTime,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val copyright: Markdown? = null,
  val copyrightLabel: String? = null,
  val base: Canonical? = null,
  val parent: List<Canonical> = emptyList(),
  val event: MessageDefinition.Event,
  val category: Enumeration<MessageDefinition.MessageSignificanceCategory>? = null,
  val focus: List<MessageDefinition.Focus> = emptyList(),
  val responseRequired: Enumeration<MessageDefinition.MessageheaderResponseRequest>? = null,
  val allowedResponse: List<MessageDefinition.AllowedResponse> = emptyList(),
  val graph: Canonical? = null,
) : DomainResource() {
  // Seeds the Builder with the three required values, then copies the rest. Datatypes become
  // builders. versionAlgorithm, category, responseRequired, focus and allowedResponse are carried
  // over as values; the two lists become new mutable lists holding the same elements.
  override fun toBuilder(): Builder =
    Builder(status, date.toBuilder(), event).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.url = url?.toBuilder()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.version = version?.toBuilder()
      it.versionAlgorithm = versionAlgorithm
      it.name = name?.toBuilder()
      it.title = title?.toBuilder()
      it.replaces = replaces.map { item -> item.toBuilder() }.toMutableList()
      it.experimental = experimental?.toBuilder()
      it.publisher = publisher?.toBuilder()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.description = description?.toBuilder()
      it.useContext = useContext.map { item -> item.toBuilder() }.toMutableList()
      it.jurisdiction = jurisdiction.map { item -> item.toBuilder() }.toMutableList()
      it.purpose = purpose?.toBuilder()
      it.copyright = copyright?.toBuilder()
      it.copyrightLabel = copyrightLabel?.toBuilder()
      it.base = base?.toBuilder()
      it.parent = parent.map { item -> item.toBuilder() }.toMutableList()
      it.category = category
      it.focus = focus.toMutableList()
      it.responseRequired = responseRequired
      it.allowedResponse = allowedResponse.toMutableList()
      it.graph = graph?.toBuilder()
    }

  // Required fields are constructor vars, so a Builder cannot exist without them. They can still
  // be reassigned before build().
  class Builder(
    var status: Enumeration<PublicationStatus>,
    var date: DateTime.Builder,
    var event: MessageDefinition.Event,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var url: Uri.Builder? = null
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var version: String.Builder? = null
    /**
     * Holds the finished choice value, not a builder. Assign a VersionAlgorithm.String or
     * VersionAlgorithm.Coding instance.
     */
    var versionAlgorithm: MessageDefinition.VersionAlgorithm? = null
    var name: String.Builder? = null
    var title: String.Builder? = null
    var replaces: MutableList<Canonical.Builder> = mutableListOf()
    var experimental: Boolean.Builder? = null
    var publisher: String.Builder? = null
    var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    var description: Markdown.Builder? = null
    var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    var purpose: Markdown.Builder? = null
    var copyright: Markdown.Builder? = null
    var copyrightLabel: String.Builder? = null
    var base: Canonical.Builder? = null
    var parent: MutableList<Canonical.Builder> = mutableListOf()
    var category: Enumeration<MessageDefinition.MessageSignificanceCategory>? = null
    /**
     * focus and allowedResponse hold finished backbone values, so an entry is changed by replacing
     * it in the list.
     */
    var focus: MutableList<MessageDefinition.Focus> = mutableListOf()
    var responseRequired: Enumeration<MessageDefinition.MessageheaderResponseRequest>? = null
    var allowedResponse: MutableList<MessageDefinition.AllowedResponse> = mutableListOf()
    var graph: Canonical.Builder? = null

    /**
     * Assembles the resource from the builder's current state. date.build() is always called
     * because date is required. Optional builders are built only when set, and value-typed fields
     * are passed through. The focus and allowedResponse lists are snapshotted with toList().
     */
    override fun build(): MessageDefinition =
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
        versionAlgorithm = versionAlgorithm,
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
        copyrightLabel = copyrightLabel?.build(),
        base = base?.build(),
        parent = parent.map { it.build() },
        event = event,
        category = category,
        focus = focus.toList(),
        responseRequired = responseRequired,
        allowedResponse = allowedResponse.toList(),
        graph = graph?.build(),
      )
  }

  // An allowed reply message. message is required, and situation is optional.
  @Serializable(with = MessageDefinitionAllowedResponseSerializer::class)
  data class AllowedResponse(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val message: Canonical,
    val situation: Markdown? = null,
  ) : BackboneElement()

  // Choice for the event, which is exactly one of Coding or Uri. The event field has no default
  // and is non-null, so every MessageDefinition carries one.
  @Serializable(with = MessageDefinitionEventSerializer::class)
  sealed interface Event {
    /**
     * Inside this interface the variant names shadow the model Coding and Uri types, hence the
     * fully qualified wrapped types.
     */
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : MessageDefinition.Event
    data class Uri(val value: dev.ohs.fhir.model.r5.Uri) : MessageDefinition.Event

    /**
     * Safe casts: each returns the matching variant or null. For example, asUri() on a Coding
     * event gives null.
     */
    fun asCoding(): Coding? = this as? Coding
    fun asUri(): Uri? = this as? Uri

    companion object {
      /**
       * Coding is checked first, so if both arguments are non-null, the Uri is dropped. If both
       * are null, the result is null, and that cannot be passed to the non-null event field
       * without the caller handling it first.
       */
      internal fun from(
        eventCoding: dev.ohs.fhir.model.r5.Coding?,
        eventUri: dev.ohs.fhir.model.r5.Uri?,
      ): MessageDefinition.Event? =
        when {
          eventCoding != null -> Coding(eventCoding)
          eventUri != null -> Uri(eventUri)
          else -> null
        }
    }
  }

  // Describes one focus resource. code and min are required, and profile and max are optional.
  @Serializable(with = MessageDefinitionFocusSerializer::class)
  data class Focus(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: Enumeration<ResourceType>,
    val profile: Canonical? = null,
    val min: UnsignedInt,
    val max: String? = null,
  ) : BackboneElement()

  // Enum for the significance category. Each entry carries its wire code, its code system URI and
  // its display text.
  enum class MessageSignificanceCategory(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Consequence("consequence", "http://hl7.org/fhir/message-significance-category", "Consequence"),
    Currency("currency", "http://hl7.org/fhir/message-significance-category", "Currency"),
    Notification("notification", "http://hl7.org/fhir/message-significance-category", "Notification");

    /**
     * Returns the wire code, so Currency prints as currency rather than as its Kotlin name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Performs an exact, case-sensitive linear search over entries. An unknown code, or a code
       * with different casing such as Currency, throws IllegalArgumentException instead of
       * returning null.
       */
      fun fromCode(code: kotlin.String): MessageSignificanceCategory =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum MessageSignificanceCategory")
    }
  }

  enum class MessageheaderResponseRequest(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Always("always", "http://hl7.org/fhir/messageheader-response-request", "Always"),
    /**
     * Kotlin names cannot contain hyphens, so this entry is On_Error while its code is on-error.
     * fromCode("on-error") returns it, and toString() gives back on-error.
     */
    On_Error("on-error", "http://hl7.org/fhir/messageheader-response-request", "Error/reject conditions only"),
    Never("never", "http://hl7.org/fhir/messageheader-response-request", "Never"),
    On_Success("on-success", "http://hl7.org/fhir/messageheader-response-request", "Successful completion only");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Same lookup rule as the other enums: an exact match on code, and an
       * IllegalArgumentException for anything else, such as "error".
       */
      fun fromCode(code: kotlin.String): MessageheaderResponseRequest =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum MessageheaderResponseRequest")
    }
  }

  // Choice for versionAlgorithm. Its String variant shadows the model String type, so inside this
  // interface an unqualified String means the variant.
  @Serializable(with = MessageDefinitionVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {
    data class String(val value: dev.ohs.fhir.model.r5.String) : MessageDefinition.VersionAlgorithm
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : MessageDefinition.VersionAlgorithm

    /**
     * Here String? is the nested variant type, and asString() returns null for the Coding variant.
     */
    fun asString(): String? = this as? String
    fun asCoding(): Coding? = this as? Coding

    companion object {
      internal fun from(
        versionAlgorithmString: dev.ohs.fhir.model.r5.String?,
        versionAlgorithmCoding: dev.ohs.fhir.model.r5.Coding?,
      ): MessageDefinition.VersionAlgorithm? =
        when {
          // String is checked before Coding, so when both are given, the Coding is dropped. If
          // both are null, the result is null, which the optional versionAlgorithm field accepts.
          versionAlgorithmString != null -> String(versionAlgorithmString)
          versionAlgorithmCoding != null -> Coding(versionAlgorithmCoding)
          else -> null
        }
    }
  }
}
