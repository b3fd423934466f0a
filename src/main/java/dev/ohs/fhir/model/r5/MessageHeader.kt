/*
 * Models a message header resource as an immutable data class with a mutable Builder. event and
 * source are required, so the Builder receives them as constructor arguments, and toBuilder()
 * passes the current ones through unchanged. The other datatype fields become builders, while
 * destination and response stay as values. The endpoint and event choices are sealed interfaces
 * whose companion from() keeps the first non-null input. The response code uses an enum with a
 * fromCode() lookup that throws on unknown codes.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.MessageHeaderDestinationEndpointSerializer
import dev.ohs.fhir.model.r5.serializers.MessageHeaderDestinationSerializer
import dev.ohs.fhir.model.r5.serializers.MessageHeaderEventSerializer
import dev.ohs.fhir.model.r5.serializers.MessageHeaderResponseSerializer
import dev.ohs.fhir.model.r5.serializers.MessageHeaderSerializer
import dev.ohs.fhir.model.r5.serializers.MessageHeaderSourceEndpointSerializer
import dev.ohs.fhir.model.r5.serializers.MessageHeaderSourceSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * event and source have no defaults; everything else is optional or an empty list.
 */
@Serializable(with = MessageHeaderSerializer::class)
data class MessageHeader(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val event: MessageHeader.Event,
  val destination: List<MessageHeader.Destination> = emptyList(),
  val sender: Reference? = null,
  val author: Reference? = null,
  val source: MessageHeader.Source,
  val responsible: Reference? = null,
  val reason: CodeableConcept? = null,
  val response: MessageHeader.Response? = null,
  val focus: List<Reference> = emptyList(),
  val definition: Canonical? = null,
) : DomainResource() {
  /**
   * source is passed as the finished Source value, not a builder. To change a field inside the
   * source, replace the whole value.
   */
  override fun toBuilder(): Builder =
    Builder(event, source).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      // Destinations are copied into a new mutable list that holds the same immutable instances.
      it.destination = destination.toMutableList()
      it.sender = sender?.toBuilder()
      it.author = author?.toBuilder()
      it.responsible = responsible?.toBuilder()
      it.reason = reason?.toBuilder()
      // response is copied as the same value, because there is no builder form for it here.
      it.response = response
      it.focus = focus.map { item -> item.toBuilder() }.toMutableList()
      it.definition = definition?.toBuilder()
    }

  /**
   * Required event and source are constructor vars, so a Builder always has them and they can be
   * reassigned before build().
   */
  class Builder(
    var event: MessageHeader.Event,
    var source: MessageHeader.Source,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var destination: MutableList<MessageHeader.Destination> = mutableListOf()
    var sender: Reference.Builder? = null
    var author: Reference.Builder? = null
    var responsible: Reference.Builder? = null
    var reason: CodeableConcept.Builder? = null
    var response: MessageHeader.Response? = null
    var focus: MutableList<Reference.Builder> = mutableListOf()
    var definition: Canonical.Builder? = null

    /**
     * Builds optional builders only when set and builds each focus builder in order. event, source
     * and response pass through as values, and destination is snapshotted with toList().
     */
    override fun build(): MessageHeader =
      MessageHeader(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        event = event,
        destination = destination.toList(),
        sender = sender?.build(),
        author = author?.build(),
        source = source,
        responsible = responsible?.build(),
        reason = reason?.build(),
        response = response,
        focus = focus.map { it.build() },
        definition = definition?.build(),
      )
  }

  /**
   * A destination entry. All fields are optional, so an empty Destination is valid.
   */
  @Serializable(with = MessageHeaderDestinationSerializer::class)
  data class Destination(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val endpoint: MessageHeader.Destination.Endpoint? = null,
    val name: String? = null,
    val target: Reference? = null,
    val receiver: Reference? = null,
  ) : BackboneElement() {

    /**
     * An endpoint choice distinct from Source.Endpoint. Inside this interface the Reference and
     * Url variant names shadow the model types.
     */
    @Serializable(with = MessageHeaderDestinationEndpointSerializer::class)
    sealed interface Endpoint {
      data class Url(val value: dev.ohs.fhir.model.r5.Url) : MessageHeader.Destination.Endpoint
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : MessageHeader.Destination.Endpoint

      fun asUrl(): Url? = this as? Url
      fun asReference(): Reference? = this as? Reference

      companion object {
        internal fun from(
          endpointUrl: dev.ohs.fhir.model.r5.Url?,
          endpointReference: dev.ohs.fhir.model.r5.Reference?,
        ): MessageHeader.Destination.Endpoint? =
          when {
            // Url wins when both are given. If both are null, the result is null, which the
            // optional endpoint field accepts.
            endpointUrl != null -> Url(endpointUrl)
            endpointReference != null -> Reference(endpointReference)
            else -> null
          }
      }
    }
  }

  /**
   * Choice for the header's event. Its Canonical and Coding variant names shadow the model types
   * inside this interface.
   */
  @Serializable(with = MessageHeaderEventSerializer::class)
  sealed interface Event {
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : MessageHeader.Event
    data class Canonical(val value: dev.ohs.fhir.model.r5.Canonical) : MessageHeader.Event

    fun asCoding(): Coding? = this as? Coding
    fun asCanonical(): Canonical? = this as? Canonical

    companion object {
      internal fun from(
        eventCoding: dev.ohs.fhir.model.r5.Coding?,
        eventCanonical: dev.ohs.fhir.model.r5.Canonical?,
      ): MessageHeader.Event? =
        when {
          // Coding is checked before Canonical, so a Canonical given alongside a Coding is
          // dropped. If both are null, the result is null, which the non-null event field cannot
          // take.
          eventCoding != null -> Coding(eventCoding)
          eventCanonical != null -> Canonical(eventCanonical)
          else -> null
        }
    }
  }

  /**
   * The reply details. identifier and code are required, and details is optional.
   */
  @Serializable(with = MessageHeaderResponseSerializer::class)
  data class Response(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val identifier: Identifier,
    val code: Enumeration<MessageHeader.ResponseType>,
    val details: Reference? = null,
  ) : BackboneElement()

  /**
   * Enum for the response code. Each entry carries its wire code, its system URI and its display
   * text.
   */
  enum class ResponseType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Ok("ok", "http://hl7.org/fhir/response-code", "OK"),
    Transient_Error("transient-error", "http://hl7.org/fhir/response-code", "Transient Error"),
    Fatal_Error("fatal-error", "http://hl7.org/fhir/response-code", "Fatal Error");

    /**
     * Returns the wire code; for example, Transient_Error prints as transient-error.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches codes exactly, so "ok" returns Ok, while "OK" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ResponseType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ResponseType")
    }
  }

  /**
   * The message source. All fields are optional, so Source() with no arguments is a valid value
   * for the required source field.
   */
  @Serializable(with = MessageHeaderSourceSerializer::class)
  data class Source(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val endpoint: MessageHeader.Source.Endpoint? = null,
    val name: String? = null,
    val software: String? = null,
    val version: String? = null,
    val contact: ContactPoint? = null,
  ) : BackboneElement() {

    /**
     * An endpoint choice distinct from Destination.Endpoint, with the same Url and Reference
     * shadowing inside the interface.
     */
    @Serializable(with = MessageHeaderSourceEndpointSerializer::class)
    sealed interface Endpoint {
      data class Url(val value: dev.ohs.fhir.model.r5.Url) : MessageHeader.Source.Endpoint
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : MessageHeader.Source.Endpoint

      fun asUrl(): Url? = this as? Url
      fun asReference(): Reference? = this as? Reference

      companion object {
        internal fun from(
          endpointUrl: dev.ohs.fhir.model.r5.Url?,
          endpointReference: dev.ohs.fhir.model.r5.Reference?,
        ): MessageHeader.Source.Endpoint? =
          when {
            // Url wins when both are given, and null is returned when neither is present.
            endpointUrl != null -> Url(endpointUrl)
            endpointReference != null -> Reference(endpointReference)
            else -> null
          }
      }
    }
  }
}
