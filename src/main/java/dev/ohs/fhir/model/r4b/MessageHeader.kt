/*
 * Holds a message header as an immutable data class, with a mutable Builder at each level: the
 * header itself, Destination, Response and Source. toBuilder turns each nested value into its
 * builder and copies lists into new mutable lists; build reverses this field by field. Required
 * values appear as builder constructor arguments: event and source for the header, endpoint for
 * Destination and Source, and identifier and code for Response. The event choice is a sealed
 * coding-or-uri type, and ResponseType maps between constants and wire codes.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.MessageHeaderDestinationSerializer
import dev.ohs.fhir.model.r4b.serializers.MessageHeaderEventSerializer
import dev.ohs.fhir.model.r4b.serializers.MessageHeaderResponseSerializer
import dev.ohs.fhir.model.r4b.serializers.MessageHeaderSerializer
import dev.ohs.fhir.model.r4b.serializers.MessageHeaderSourceSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A resource that describes a message that is exchanged between systems. */
@SerialName("MessageHeader")
@Serializable(with = MessageHeaderSerializer::class)
data class MessageHeader(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: dev.ohs.fhir.model.r4b.Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val event: MessageHeader.Event,
  val destination: List<MessageHeader.Destination> = emptyList(),
  val sender: Reference? = null,
  val enterer: Reference? = null,
  val author: Reference? = null,
  val source: MessageHeader.Source,
  val responsible: Reference? = null,
  val reason: CodeableConcept? = null,
  val response: MessageHeader.Response? = null,
  val focus: List<Reference> = emptyList(),
  val definition: Canonical? = null,
) : DomainResource() {
  /**
   * Both event and source are required, so they go through the constructor before any optional
   * field is copied. event is passed as is because the builder stores the sealed value, while
   * source becomes its builder.
   */
  override fun toBuilder(): Builder = Builder(event, source.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    // Each destination becomes its own builder, so the header builder holds an editable tree
    // rather than the immutable elements.
    b.destination = destination.map { it.toBuilder() }.toMutableList()
    b.sender = sender?.toBuilder()
    b.enterer = enterer?.toBuilder()
    b.author = author?.toBuilder()
    b.responsible = responsible?.toBuilder()
    b.reason = reason?.toBuilder()
    // A missing response stays null; a present one is converted so its fields can be edited
    // through the header builder.
    b.response = response?.toBuilder()
    b.focus = focus.map { it.toBuilder() }.toMutableList()
    b.definition = definition?.toBuilder()
  }

  /**
   * source is held as a builder but event as a finished value, so changing the event means
   * assigning a new Event rather than editing one in place.
   */
  open class Builder(
    open var event: MessageHeader.Event,
    open var source: MessageHeader.Source.Builder,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: dev.ohs.fhir.model.r4b.Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var destination: MutableList<MessageHeader.Destination.Builder> = mutableListOf()
    open var sender: Reference.Builder? = null
    open var enterer: Reference.Builder? = null
    open var author: Reference.Builder? = null
    open var responsible: Reference.Builder? = null
    open var reason: CodeableConcept.Builder? = null
    open var response: MessageHeader.Response.Builder? = null
    open var focus: MutableList<Reference.Builder> = mutableListOf()
    open var definition: Canonical.Builder? = null

    /**
     * source is not nullable here, so every built header has a source built from the builder's
     * current state. All other nested builders are rebuilt on each call.
     */
    override fun build(): MessageHeader = MessageHeader(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      event = event,
      destination = destination.map { it.build() },
      sender = sender?.build(),
      enterer = enterer?.build(),
      author = author?.build(),
      source = source.build(),
      responsible = responsible?.build(),
      reason = reason?.build(),
      response = response?.build(),
      focus = focus.map { it.build() },
      definition = definition?.build(),
    )
  }

  /**
   * endpoint is the only required field; name, target and receiver are optional.
   */
  @Serializable(with = MessageHeaderDestinationSerializer::class)
  data class Destination(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val name: String? = null,
    val target: Reference? = null,
    val endpoint: Url,
    val receiver: Reference? = null,
  ) : BackboneElement() {
    /**
     * The required endpoint becomes the constructor argument, and the optional fields are copied
     * with null preserved.
     */
    open fun toBuilder(): Builder = Builder(endpoint.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.name = name?.toBuilder()
      b.target = target?.toBuilder()
      b.receiver = receiver?.toBuilder()
    }

    open class Builder(
      open var endpoint: Url.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var name: String.Builder? = null
      open var target: Reference.Builder? = null
      open var receiver: Reference.Builder? = null

      /**
       * endpoint.build runs on every call, so each built Destination gets a newly built endpoint.
       */
      open fun build(): MessageHeader.Destination = MessageHeader.Destination(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        name = name?.build(),
        target = target?.build(),
        endpoint = endpoint.build(),
        receiver = receiver?.build(),
      )
    }
  }

  /**
   * Same shape as the definition's event choice but a separate type, so values of the two are not
   * interchangeable.
   */
  @Serializable(with = MessageHeaderEventSerializer::class)
  sealed interface Event {
    fun asCoding(): MessageHeader.Event.Coding? = this as? MessageHeader.Event.Coding
    fun asUri(): MessageHeader.Event.Uri? = this as? MessageHeader.Event.Uri

    data class Coding(val value: dev.ohs.fhir.model.r4b.Coding) : MessageHeader.Event
    data class Uri(val value: dev.ohs.fhir.model.r4b.Uri) : MessageHeader.Event

    companion object {
      /**
       * The coding wins when both arguments are given; the uri is used only when the coding is
       * null. Returns null when both are null.
       */
      fun from(
        eventCoding: dev.ohs.fhir.model.r4b.Coding?,
        eventUri: dev.ohs.fhir.model.r4b.Uri?,
      ): MessageHeader.Event? = when {
        eventCoding != null -> MessageHeader.Event.Coding(eventCoding)
        eventUri != null -> MessageHeader.Event.Uri(eventUri)
        else -> null
      }
    }
  }

  /**
   * identifier and code are required. code is an Enumeration of ResponseType, and details is an
   * optional reference.
   */
  @Serializable(with = MessageHeaderResponseSerializer::class)
  data class Response(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val identifier: Id,
    val code: Enumeration<MessageHeader.ResponseType>,
    val details: Reference? = null,
  ) : BackboneElement() {
    /**
     * identifier is converted to its builder, while code is passed as the same Enumeration object,
     * which has no builder form here.
     */
    open fun toBuilder(): Builder = Builder(identifier.toBuilder(), code).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.details = details?.toBuilder()
    }

    open class Builder(
      open var identifier: Id.Builder,
      open var code: Enumeration<MessageHeader.ResponseType>,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var details: Reference.Builder? = null

      /**
       * Rebuilds identifier on each call and reuses the stored code unchanged.
       */
      open fun build(): MessageHeader.Response = MessageHeader.Response(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.build(),
        code = code,
        details = details?.build(),
      )
    }
  }

  /**
   * Underscore names stand for hyphenated codes; for example, Transient_Error has the code
   * transient-error.
   */
  enum class ResponseType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Ok("ok", "http://hl7.org/fhir/response-code", "OK"),
    Transient_Error("transient-error", "http://hl7.org/fhir/response-code", "Transient Error"),
    Fatal_Error("fatal-error", "http://hl7.org/fhir/response-code", "Fatal Error"),
    ;

    /**
     * Yields the wire code; for example, Fatal_Error prints as fatal-error.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup by wire code. For example, ok gives Ok, but OK, the display
       * text, throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ResponseType =
        when (code) {
          "ok" -> Ok
          "transient-error" -> Transient_Error
          "fatal-error" -> Fatal_Error
          else -> throw IllegalArgumentException("Unknown code $code for enum ResponseType")
        }
    }
  }

  /**
   * endpoint is the only required field. name, software, version and contact are optional and
   * start null in the builder.
   */
  @Serializable(with = MessageHeaderSourceSerializer::class)
  data class Source(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val name: String? = null,
    val software: String? = null,
    val version: String? = null,
    val contact: ContactPoint? = null,
    val endpoint: Url,
  ) : BackboneElement() {
    /**
     * The required endpoint becomes the constructor argument; every optional field keeps its null
     * when absent.
     */
    open fun toBuilder(): Builder = Builder(endpoint.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.name = name?.toBuilder()
      b.software = software?.toBuilder()
      b.version = version?.toBuilder()
      b.contact = contact?.toBuilder()
    }

    open class Builder(
      open var endpoint: Url.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var name: String.Builder? = null
      open var software: String.Builder? = null
      open var version: String.Builder? = null
      open var contact: ContactPoint.Builder? = null

      /**
       * Every nullable builder maps to null or to its built value, and endpoint is always built.
       */
      open fun build(): MessageHeader.Source = MessageHeader.Source(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        name = name?.build(),
        software = software?.build(),
        version = version?.build(),
        contact = contact?.build(),
        endpoint = endpoint.build(),
      )
    }
  }
}
