/*
 * Models the FHIR R5 Endpoint resource as an immutable data class with a Builder, following the
 * same round trip as the other resources: toBuilder converts nested values into builders, the
 * caller edits the builder, and build produces a new Endpoint. Both status and address are
 * required, so the Builder constructor takes them and holds address as a Url.Builder that is
 * rebuilt on every build. name, description and header use this package's String type, which has
 * its own Builder, while id stays a kotlin.String. Payload elements are carried as finished
 * objects rather than builders.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.EndpointPayloadSerializer
import dev.ohs.fhir.model.r5.serializers.EndpointSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * status and address are the only fields without defaults. Every other field is optional or
 * defaults to an empty list.
 */
@Serializable(with = EndpointSerializer::class)
data class Endpoint(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<Endpoint.EndpointStatus>,
  val connectionType: List<CodeableConcept> = emptyList(),
  val name: String? = null,
  val description: String? = null,
  val environmentType: List<CodeableConcept> = emptyList(),
  val managingOrganization: Reference? = null,
  val contact: List<ContactPoint> = emptyList(),
  val period: Period? = null,
  val payload: List<Endpoint.Payload> = emptyList(),
  val address: Url,
  val header: List<String> = emptyList(),
) : DomainResource() {
  /**
   * Converts address to a builder before anything else, because the Builder constructor needs it
   * alongside status. The remaining fields are then filled in the same way as in the other
   * resource builders.
   */
  override fun toBuilder(): Builder =
    Builder(status, address.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.connectionType = connectionType.map { item -> item.toBuilder() }.toMutableList()
      // name and description use this package's String type rather than kotlin.String, so they
      // become String.Builder here and are rebuilt in build.
      it.name = name?.toBuilder()
      it.description = description?.toBuilder()
      it.environmentType = environmentType.map { item -> item.toBuilder() }.toMutableList()
      it.managingOrganization = managingOrganization?.toBuilder()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.period = period?.toBuilder()
      // A fresh mutable list that holds the same Payload instances, since Payload has no builder.
      it.payload = payload.toMutableList()
      it.header = header.map { item -> item.toBuilder() }.toMutableList()
    }

  /**
   * Both required fields are constructor parameters, so an Endpoint always gets a status and an
   * address. Everything else starts at null or an empty list.
   */
  class Builder(
    var status: Enumeration<Endpoint.EndpointStatus>,
    var address: Url.Builder,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var connectionType: MutableList<CodeableConcept.Builder> = mutableListOf()
    var name: String.Builder? = null
    var description: String.Builder? = null
    var environmentType: MutableList<CodeableConcept.Builder> = mutableListOf()
    var managingOrganization: Reference.Builder? = null
    var contact: MutableList<ContactPoint.Builder> = mutableListOf()
    var period: Period.Builder? = null
    var payload: MutableList<Endpoint.Payload> = mutableListOf()
    /**
     * Each header is a String.Builder, and build converts each one back in list order.
     */
    var header: MutableList<String.Builder> = mutableListOf()

    /**
     * address.build() runs on every call, and every list is re-created with map or toList. Each
     * returned Endpoint is therefore separate from the builder's later state.
     */
    override fun build(): Endpoint =
      Endpoint(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        status = status,
        connectionType = connectionType.map { it.build() },
        name = name?.build(),
        description = description?.build(),
        environmentType = environmentType.map { it.build() },
        managingOrganization = managingOrganization?.build(),
        contact = contact.map { it.build() },
        period = period?.build(),
        payload = payload.toList(),
        address = address.build(),
        header = header.map { it.build() },
      )
  }

  /**
   * Supplies the values for Endpoint.status. Each constant carries its code, its code system and a
   * display label.
   */
  enum class EndpointStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Active("active", "http://hl7.org/fhir/endpoint-status", "Active"),
    Suspended("suspended", "http://hl7.org/fhir/endpoint-status", "Suspended"),
    Error("error", "http://hl7.org/fhir/endpoint-status", "Error"),
    Off("off", "http://hl7.org/fhir/endpoint-status", "Off"),
    /**
     * The display label uses lowercase "in error", while the code is "entered-in-error". Only the
     * code is used for lookup.
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/endpoint-status", "Entered in error");

    /**
     * Returns the wire code, so Error prints as "error".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Does an exact, case-sensitive match on code. fromCode("off") returns Off, while
       * fromCode("OFF"), a display label or an empty string throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): EndpointStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum EndpointStatus")
    }
  }

  /**
   * Lists the content types and MIME types an endpoint handles. Both lists default to empty.
   */
  @Serializable(with = EndpointPayloadSerializer::class)
  data class Payload(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: List<CodeableConcept> = emptyList(),
    val mimeType: List<Code> = emptyList(),
  ) : BackboneElement()
}
