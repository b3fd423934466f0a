/*
 * Holds an Endpoint as an immutable data class paired with a mutable Builder, and converts between
 * them with toBuilder and build. Editing an Endpoint means calling toBuilder, changing the
 * builder's fields, then calling build. Serialization is delegated to EndpointSerializer rather
 * than generated. The nested EndpointStatus enum converts between Kotlin constants and the wire
 * codes carried by the status Enumeration. Four values (status, connectionType, payloadType and
 * address) have no defaults, so they must be supplied both to the constructor and to the Builder
 * constructor.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.EndpointSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The technical details of an endpoint that can be used for electronic services, such as for web services providing XDS.b or a REST endpoint for another FHIR server. This may include any security context information.
 */
@Serializable(with = EndpointSerializer::class)
@SerialName("Endpoint")
public data class Endpoint(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<Endpoint.EndpointStatus>,
  public val connectionType: Coding,
  public val name: String? = null,
  public val managingOrganization: Reference? = null,
  public val contact: List<ContactPoint> = emptyList(),
  public val period: Period? = null,
  public val payloadType: List<CodeableConcept>,
  public val payloadMimeType: List<Code> = emptyList(),
  public val address: Url,
  public val header: List<String> = emptyList(),
) : DomainResource() {
  /**
   * Each constant carries three values: its wire code, its code system and a display label. All
   * six constants share the same system.
   */
  public enum class EndpointStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/endpoint-status", "Active"),
    Suspended("suspended", "http://hl7.org/fhir/endpoint-status", "Suspended"),
    Error("error", "http://hl7.org/fhir/endpoint-status", "Error"),
    Off("off", "http://hl7.org/fhir/endpoint-status", "Off"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/endpoint-status", "Entered in error"),
    Test("test", "http://hl7.org/fhir/endpoint-status", "Test");

    /**
     * Returns the wire code instead of the constant name. String interpolation of EnteredInError
     * therefore prints "entered-in-error".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Reverses code with an exact, case-sensitive match, so "Active" or " active" reaches the
       * else branch and throws IllegalArgumentException. A new constant must also be added here,
       * or values carrying it cannot be turned back from a code.
       */
      public fun fromCode(code: kotlin.String): EndpointStatus =
        when (code) {
          "active" -> Active
          "suspended" -> Suspended
          "error" -> Error
          "off" -> Off
          "entered-in-error" -> EnteredInError
          "test" -> Test
          else -> throw IllegalArgumentException("Unknown code $code for enum EndpointStatus")
        }
    }
  }

  /**
   * The four required values go through the Builder constructor and the rest are set in apply.
   * Status is handed over as the same Enumeration instance, while every other non-string field is
   * converted through its own toBuilder. Each list is mapped into a new mutable list, so adding to
   * or removing from the builder's lists never changes this Endpoint's lists.
   */
  public override fun toBuilder(): Builder =
    Builder(status, connectionType.toBuilder(), payloadType.map { it.toBuilder() }.toMutableList(), address.toBuilder()).apply {
      id = this@Endpoint.id
      meta = this@Endpoint.meta?.toBuilder()
      implicitRules = this@Endpoint.implicitRules?.toBuilder()
      language = this@Endpoint.language?.toBuilder()
      text = this@Endpoint.text?.toBuilder()
      contained = this@Endpoint.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Endpoint.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Endpoint.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Endpoint.identifier.map { it.toBuilder() }.toMutableList()
      name = this@Endpoint.name?.toBuilder()
      managingOrganization = this@Endpoint.managingOrganization?.toBuilder()
      contact = this@Endpoint.contact.map { it.toBuilder() }.toMutableList()
      period = this@Endpoint.period?.toBuilder()
      payloadMimeType = this@Endpoint.payloadMimeType.map { it.toBuilder() }.toMutableList()
      header = this@Endpoint.header.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Required fields are constructor parameters without defaults, so a Builder cannot be created
   * without them. Optional fields start as null and list fields start as empty mutable lists,
   * matching the Endpoint defaults.
   */
  public class Builder(
    public var status: Enumeration<Endpoint.EndpointStatus>,
    public var connectionType: Coding.Builder,
    public var payloadType: MutableList<CodeableConcept.Builder>,
    public var address: Url.Builder,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var name: String.Builder? = null

    public var managingOrganization: Reference.Builder? = null

    public var contact: MutableList<ContactPoint.Builder> = mutableListOf()

    public var period: Period.Builder? = null

    public var payloadMimeType: MutableList<Code.Builder> = mutableListOf()

    public var header: MutableList<String.Builder> = mutableListOf()

    /**
     * Calls build on every child builder; a null optional stays null and an empty list stays
     * empty. build only reads the builder's fields, so the same builder can be edited further and
     * built again.
     */
    public override fun build(): Endpoint =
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
        connectionType = connectionType.build(),
        name = name?.build(),
        managingOrganization = managingOrganization?.build(),
        contact = contact.map { it.build() },
        period = period?.build(),
        payloadType = payloadType.map { it.build() },
        payloadMimeType = payloadMimeType.map { it.build() },
        address = address.build(),
        header = header.map { it.build() },
      )
  }
}
