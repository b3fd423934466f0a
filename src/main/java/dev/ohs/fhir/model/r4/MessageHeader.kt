package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.MessageHeaderDestinationSerializer
import dev.ohs.fhir.model.r4.serializers.MessageHeaderEventSerializer
import dev.ohs.fhir.model.r4.serializers.MessageHeaderResponseSerializer
import dev.ohs.fhir.model.r4.serializers.MessageHeaderSerializer
import dev.ohs.fhir.model.r4.serializers.MessageHeaderSourceSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The header for a message exchange that is either requesting or responding to an action. The reference(s) that are the
 * subject of the action as well as other information related to the action are typically transmitted in a bundle in
 * which the MessageHeader resource instance is the first resource in the bundle.
 */
@SerialName("MessageHeader")
@Serializable(with = MessageHeaderSerializer::class)
public data class MessageHeader(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: dev.ohs.fhir.model.r4.Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  /** Code that identifies the event this message represents and connects it with its definition. Events defined as part of the FHIR specification have the system value "http://hl7.org/fhir/message-events". Alternatively uri to the EventDefinition. */
  val event: MessageHeader.Event,
  /** The destination application which the message is intended for. */
  val destination: List<MessageHeader.Destination> = emptyList(),
  /** Identifies the sending system to allow the use of a trust relationship. */
  val sender: Reference? = null,
  /** The person or device that performed the data entry leading to this message. */
  val enterer: Reference? = null,
  /** The logical author of the message - the person or device that decided the described event should happen. When there is more than one candidate, pick the most proximal to the MessageHeader. Can provide other authors in extensions. */
  val author: Reference? = null,
  /** The source application from which this message originated. */
  val source: MessageHeader.Source,
  /** The person or organization that accepts overall responsibility for the contents of the message. The implication is that the message event happened under the policies of the responsible party. */
  val responsible: Reference? = null,
  /** Coded indication of the cause for the event indicated by the message. */
  val reason: CodeableConcept? = null,
  /** Information about the message that this message is a response to.  Only present if this message is a response. */
  val response: MessageHeader.Response? = null,
  /** The actual data of the message - a reference to the root/focus class of the event. */
  val focus: List<Reference> = emptyList(),
  /** Permanent link to the MessageDefinition for this message. */
  val definition: Canonical? = null,
) : DomainResource() {
  /**
   * The required event and source are constructor parameters, so a Builder cannot exist without
   * them, and build() never fails on a missing required field. Every other field starts as null or
   * as an empty list.
   */
  public class Builder(
    /** Code that identifies the event this message represents and connects it with its definition. Events defined as part of the FHIR specification have the system value "http://hl7.org/fhir/message-events". Alternatively uri to the EventDefinition. */
    public var event: MessageHeader.Event,
    /** The source application from which this message originated. */
    public var source: MessageHeader.Source.Builder,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: dev.ohs.fhir.model.r4.Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf<Resource.Builder>()

    public var extension: MutableList<Extension.Builder> = mutableListOf<Extension.Builder>()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf<Extension.Builder>()

    /** The destination application which the message is intended for. */
    public var destination: MutableList<MessageHeader.Destination.Builder> =
      mutableListOf<MessageHeader.Destination.Builder>()

    /** Identifies the sending system to allow the use of a trust relationship. */
    public var sender: Reference.Builder? = null

    /** The person or device that performed the data entry leading to this message. */
    public var enterer: Reference.Builder? = null

    /** The logical author of the message - the person or device that decided the described event should happen. When there is more than one candidate, pick the most proximal to the MessageHeader. Can provide other authors in extensions. */
    public var author: Reference.Builder? = null

    /** The person or organization that accepts overall responsibility for the contents of the message. The implication is that the message event happened under the policies of the responsible party. */
    public var responsible: Reference.Builder? = null

    /** Coded indication of the cause for the event indicated by the message. */
    public var reason: CodeableConcept.Builder? = null

    /** Information about the message that this message is a response to.  Only present if this message is a response. */
    public var response: MessageHeader.Response.Builder? = null

    /** The actual data of the message - a reference to the root/focus class of the event. */
    public var focus: MutableList<Reference.Builder> = mutableListOf<Reference.Builder>()

    /** Permanent link to the MessageDefinition for this message. */
    public var definition: Canonical.Builder? = null

    /**
     * Each call builds fresh child objects from the current builder state, so later edits to the
     * builder do not change a MessageHeader already built. The event is passed through unchanged
     * because the builder holds the Event itself, not a builder for it.
     */
    public override fun build(): MessageHeader = MessageHeader(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      event = this@Builder.event,
      destination = destination.map { it.build() },
      sender = sender?.build(),
      enterer = enterer?.build(),
      author = author?.build(),
      source = this@Builder.source.build(),
      responsible = responsible?.build(),
      reason = reason?.build(),
      response = response?.build(),
      focus = focus.map { it.build() },
      definition = definition?.build()
    )
  }

  override public fun toBuilder(): Builder {
    // The event goes in as the same instance. The source is turned back into its own builder so it
    // can be edited before rebuilding.
    val builder = Builder(
        this@MessageHeader.event, this@MessageHeader.source.toBuilder()
    )
    builder.id = this@MessageHeader.id
    builder.meta = this@MessageHeader.meta?.toBuilder()
    builder.implicitRules = this@MessageHeader.implicitRules?.toBuilder()
    builder.language = this@MessageHeader.language?.toBuilder()
    builder.text = this@MessageHeader.text?.toBuilder()
    // Each list is mapped into a new mutable list, so adding or removing entries on the builder
    // leaves this resource's lists untouched. An empty list yields an empty mutable list.
    builder.contained = this@MessageHeader.contained.map { it.toBuilder() }.toMutableList()
    builder.extension = this@MessageHeader.extension.map { it.toBuilder() }.toMutableList()
    builder.modifierExtension =
        this@MessageHeader.modifierExtension.map { it.toBuilder() }.toMutableList()
    builder.destination = this@MessageHeader.destination.map { it.toBuilder() }.toMutableList()
    builder.sender = this@MessageHeader.sender?.toBuilder()
    builder.enterer = this@MessageHeader.enterer?.toBuilder()
    builder.author = this@MessageHeader.author?.toBuilder()
    builder.responsible = this@MessageHeader.responsible?.toBuilder()
    builder.reason = this@MessageHeader.reason?.toBuilder()
    builder.response = this@MessageHeader.response?.toBuilder()
    builder.focus = this@MessageHeader.focus.map { it.toBuilder() }.toMutableList()
    builder.definition = this@MessageHeader.definition?.toBuilder()
    return builder
  }

  /**
   * Source is a required part of MessageHeader; within it, only endpoint is mandatory.
   */
  @Serializable(with = MessageHeaderSourceSerializer::class)
  public data class Source(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    /** Human-readable name for the source system. */
    val name: dev.ohs.fhir.model.r4.String? = null,
    /** May include configuration or other information useful in debugging. */
    val software: dev.ohs.fhir.model.r4.String? = null,
    /** Can convey versions of multiple systems in situations where a message passes through multiple hands. */
    val version: dev.ohs.fhir.model.r4.String? = null,
    /** An e-mail, phone, website or other contact point to use to resolve issues with message communications. */
    val contact: ContactPoint? = null,
    /** Identifies the routing target to send acknowledgements to. */
    val endpoint: Url,
  ) : BackboneElement() {
    /**
     * The endpoint is required at construction, matching the non-null endpoint field in Source.
     */
    public class Builder(
      /** Identifies the routing target to send acknowledgements to. */
      public var endpoint: Url.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf<Extension.Builder>()

      public var modifierExtension: MutableList<Extension.Builder> =
          mutableListOf<Extension.Builder>()

      /** Human-readable name for the source system. */
      public var name: dev.ohs.fhir.model.r4.String.Builder? = null

      /** May include configuration or other information useful in debugging. */
      public var software: dev.ohs.fhir.model.r4.String.Builder? = null

      /**
       * Can convey versions of multiple systems in situations where a message
       * passes through multiple hands.
       */
      public var version: dev.ohs.fhir.model.r4.String.Builder? = null

      /** An e-mail, phone, website or other contact point to use to resolve issues with message communications. */
      public var contact: ContactPoint.Builder? = null

      public fun build(): Source = Source(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        name = name?.build(),
        software = software?.build(),
        version = version?.build(),
        contact = contact?.build(),
        endpoint = this@Builder.endpoint.build()
      )
    }

    public fun toBuilder(): Builder {
      // The Builder constructor requires the endpoint, so it is supplied first; the optional
      // fields are copied afterwards.
      val builder = Builder(
          this@Source.endpoint.toBuilder()
      )
      builder.id = this@Source.id
      builder.extension =
          this@Source.extension.map { it.toBuilder() }.toMutableList()
      builder.modifierExtension =
          this@Source.modifierExtension.map { it.toBuilder() }.toMutableList()
      builder.name = this@Source.name?.toBuilder()
      builder.software = this@Source.software?.toBuilder()
      builder.version = this@Source.version?.toBuilder()
      builder.contact = this@Source.contact?.toBuilder()
      return builder
    }

    public companion object {
    }
  }

  /**
   * Each instance is exactly one of the two variants. The serializer named here reads and writes
   * both.
   */
  @Serializable(with = MessageHeaderEventSerializer::class)
  public sealed interface Event {
    /**
     * Returns null rather than throwing when this is the Uri variant, so callers can try each
     * accessor in turn.
     */
    public fun asCoding(): Coding? = this as? Coding

    /**
     * Mirror of asCoding: returns null for the Coding variant.
     */
    public fun asUri(): Uri? = this as? Uri

    public data class Coding(
      public val `value`: dev.ohs.fhir.model.r4.Coding,
    ) : Event

    public data class Uri(
      public val `value`: dev.ohs.fhir.model.r4.Uri,
    ) : Event

    public companion object {

      /**
       * Builds an Event from two decoded candidates. When both are non-null, the Coding wins and
       * the Uri is dropped. When both are null, the result is null, so a caller that needs the
       * required event must reject that case itself.
       */
      internal fun from(codingValue: dev.ohs.fhir.model.r4.Coding?, uriValue: dev.ohs.fhir.model.r4.Uri?):
          Event? {
        return when {
          codingValue != null -> Coding(codingValue)
          uriValue != null -> Uri(uriValue)
          else -> null
        }
      }
    }
  }

  @Serializable(with = MessageHeaderResponseSerializer::class)
  public data class Response(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    /** Id of the message that this message is a response to. */
    val identifier: Id,
    /** Code that identifies the type of response to the message - whether it was successful or not, and whether it should be resent or not. */
    val code: Enumeration<ResponseType>,
    /** Full details of any issues found in the message. */
    val details: Reference? = null,
  ) : BackboneElement() {
    /**
     * Both identifier and code are required. The code is held as the Enumeration itself rather
     * than a builder, so build() passes it through unchanged.
     */
    public class Builder(
      /** Id of the message that this message is a response to. */
      public var identifier: Id.Builder,
      /** Code that identifies the type of response to the message - whether it was successful or not, and whether it should be resent or not. */
      public var code: Enumeration<ResponseType>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf<Extension.Builder>()

      public var modifierExtension: MutableList<Extension.Builder> =
          mutableListOf<Extension.Builder>()

      /** Full details of any issues found in the message. */
      public var details: Reference.Builder? = null

      /**
       * The identifier is rebuilt on every call, while the same code instance is reused across
       * every Response built from this builder.
       */
      public fun build(): Response = Response(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = this@Builder.identifier.build(),
        code = this@Builder.code,
        details = details?.build()
      )
    }

    public fun toBuilder(): Builder {
      // The identifier is converted to a builder, while the code is shared as is.
      val builder = Builder(
          this@Response.identifier.toBuilder(),
          this@Response.code
      )
      builder.id = this@Response.id
      builder.extension =
          this@Response.extension.map { it.toBuilder() }.toMutableList()
      builder.modifierExtension =
          this@Response.modifierExtension.map { it.toBuilder() }.toMutableList()
      builder.details = this@Response.details?.toBuilder()
      return builder
    }

    public companion object {
    }
  }

  /**
   * Each constant keeps its code, code system and display together. fromCode and toString both
   * rely on code, so changing a code string changes both parsing and output.
   */
  public enum class ResponseType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String,
  ) {
    Ok("ok", "http://hl7.org/fhir/response-code", "OK"),
    Transient_Error("transient-error", "http://hl7.org/fhir/response-code", "Transient Error"),
    Fatal_Error("fatal-error", "http://hl7.org/fhir/response-code", "Fatal Error");

    /**
     * Gives the wire code rather than the constant name, so Transient_Error prints as
     * "transient-error", not "Transient_Error".
     */
    override public fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the exact, case-sensitive code only. "fatal-error" maps to Fatal_Error, while
       * "Fatal-Error" or an unknown code throws IllegalArgumentException instead of returning
       * null.
       */
      public fun fromCode(code: kotlin.String): ResponseType = when (code) {
        "ok" -> Ok
        "transient-error" -> Transient_Error
        "fatal-error" -> Fatal_Error
        else -> throw IllegalArgumentException("Unknown code $code for enum ResponseType")
      }
    }
  }

  @Serializable(with = MessageHeaderDestinationSerializer::class)
  public data class Destination(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    /** Human-readable name for the target system. */
    val name: dev.ohs.fhir.model.r4.String? = null,
    /** Intended "real-world" recipient for the data. */
    val target: Reference? = null,
    /** Indicates where the message should be routed to. */
    val endpoint: Url,
    /** Allows data conveyed by a message to be addressed to a particular person or department when routing to a specific application isn't sufficient. */
    val receiver: Reference? = null,
  ) : BackboneElement() {
    /**
     * The endpoint is required, as in Source.Builder; all other fields default to null or an empty
     * list.
     */
    public class Builder(
      /** Indicates where the message should be routed to. */
      public var endpoint: Url.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf<Extension.Builder>()

      public var modifierExtension: MutableList<Extension.Builder> =
          mutableListOf<Extension.Builder>()

      /** Human-readable name for the target system. */
      public var name: dev.ohs.fhir.model.r4.String.Builder? = null

      /** Intended "real-world" recipient for the data. */
      public var target: Reference.Builder? = null

      /**
       * Allows data conveyed by a message to be addressed to a particular person or
       * department when routing to a specific application isn't sufficient.
       */
      public var receiver: Reference.Builder? = null

      public fun build(): Destination = Destination(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        name = name?.build(),
        target = target?.build(),
        endpoint = this@Builder.endpoint.build(),
        receiver = receiver?.build()
      )
    }

    /**
     * Every field of this Destination is copied into the builder, with the endpoint supplied
     * through the constructor.
     */
    public fun toBuilder(): Builder {
      val builder = Builder(
          this@Destination.endpoint.toBuilder()
      )
      builder.id = this@Destination.id
      builder.extension =
          this@Destination.extension.map { it.toBuilder() }.toMutableList()
      builder.modifierExtension =
          this@Destination.modifierExtension.map { it.toBuilder() }.toMutableList()
      builder.name = this@Destination.name?.toBuilder()
      builder.target = this@Destination.target?.toBuilder()
      builder.receiver =
          this@Destination.receiver?.toBuilder()
      return builder
    }

    public companion object {
    }
  }

  public companion object {
  }
}
