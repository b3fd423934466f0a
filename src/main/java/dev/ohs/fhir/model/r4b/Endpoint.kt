/*
 * Holds an Endpoint resource as an immutable record that is serialized through EndpointSerializer,
 * plus a mutable Builder that mirrors each field with a nested builder. Builder.build turns every
 * nested builder into its value, and toBuilder goes the other way, so a record can be copied,
 * edited and rebuilt. Four fields (status, connectionType, payloadType and address) have no
 * default and must be passed to the Builder constructor, while the rest start as null or empty
 * lists. EndpointStatus maps status codes to enum constants, with fromCode for parsing and
 * toString for writing the code back.
 */
package dev.ohs.fhir.model.r4b

import kotlin.collections.List

import dev.ohs.fhir.model.r4b.serializers.EndpointSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("Endpoint")
@Serializable(with = EndpointSerializer::class)
data class Endpoint(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = listOf(),
  override val extension: List<Extension> = listOf(),
  override val modifierExtension: List<Extension> = listOf(),
  val identifier: List<Identifier> = listOf(),
  val status: Enumeration<EndpointStatus>,
  val connectionType: Coding,
  val name: String? = null,
  val managingOrganization: Reference? = null,
  val contact: List<ContactPoint> = listOf(),
  val period: Period? = null,
  val payloadType: List<CodeableConcept>,
  val payloadMimeType: List<Code> = listOf(),
  val address: Url,
  val header: List<String> = listOf()) : DomainResource() {


  /**
   * The constructor takes only the fields without defaults. status stays a plain Enumeration
   * rather than a builder, so build passes it through unchanged.
   */
  class Builder(
    var status: Enumeration<EndpointStatus>,
    var connectionType: Coding.Builder,
    var payloadType: MutableList<CodeableConcept.Builder>,
    var address: Url.Builder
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

    var name: String.Builder? = null

    var managingOrganization: Reference.Builder? = null

    var contact: MutableList<ContactPoint.Builder> = mutableListOf()

    var period: Period.Builder? = null

    var payloadMimeType: MutableList<Code.Builder> = mutableListOf()

    var header: MutableList<String.Builder> = mutableListOf()

    /**
     * Optional builders are built only when set, and each list maps its element builders to
     * values. The arguments are positional, so they must follow the order of Endpoint's
     * constructor parameters.
     */
    override fun build(): Endpoint =
      Endpoint(
        id,
        meta?.build(),
        implicitRules?.build(),
        language?.build(),
        text?.build(),
        contained.map { it.build() },
        extension.map { it.build() },
        modifierExtension.map { it.build() },
        identifier.map { it.build() },
        status,
        connectionType.build(),
        name?.build(),
        managingOrganization?.build(),
        contact.map { it.build() },
        period?.build(),
        payloadType.map { it.build() },
        payloadMimeType.map { it.build() },
        address.build(),
        header.map { it.build() },
        )
  }

  override fun toBuilder(): Builder {
    // The required values are converted first because the Builder constructor needs them. Each
    // list is copied into a new mutable list by map and toMutableList, so adding to or removing
    // from the builder's lists leaves this instance's lists untouched.
    val builder = Builder(status, connectionType.toBuilder(), payloadType.map { it.toBuilder() }.toMutableList(), address.toBuilder())

    // id is a plain kotlin.String with no builder, so it is copied as is.
    builder.id = id
    builder.meta = meta?.toBuilder()
    builder.implicitRules = implicitRules?.toBuilder()
    builder.language = language?.toBuilder()
    builder.text = text?.toBuilder()
    builder.contained = contained.map { it.toBuilder() }.toMutableList()
    builder.extension = extension.map { it.toBuilder() }.toMutableList()
    builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    builder.identifier = identifier.map { it.toBuilder() }.toMutableList()
    builder.name = name?.toBuilder()
    builder.managingOrganization = managingOrganization?.toBuilder()
    builder.contact = contact.map { it.toBuilder() }.toMutableList()
    builder.period = period?.toBuilder()
    builder.payloadMimeType = payloadMimeType.map { it.toBuilder() }.toMutableList()
    builder.header = header.map { it.toBuilder() }.toMutableList()
    return builder
  }

  /**
   * Each constant carries its wire code, a display label and a system, and the system is the same
   * for all six constants.
   */
  enum class EndpointStatus(val code: kotlin.String, val system: kotlin.String, val display: kotlin.String) {

    Active(code = "active", system = "http://hl7.org/fhir/endpoint-status", display = "Active"),
    Suspended(code = "suspended", system = "http://hl7.org/fhir/endpoint-status", display =
    "Suspended"),
    Error(code = "error", system = "http://hl7.org/fhir/endpoint-status", display = "Error"),
    Off(code = "off", system = "http://hl7.org/fhir/endpoint-status", display = "Off"),
    Entered_In_Error(code = "entered-in-error", system = "http://hl7.org/fhir/endpoint-status",
        display = "Entered in error"),
    Test(code = "test", system = "http://hl7.org/fhir/endpoint-status", display = "Test");

    /**
     * toString returns the code rather than the constant name, so Entered_In_Error prints as
     * "entered-in-error".
     */
    override fun toString(): kotlin.String = code

    /**
     * fromCode matches the code exactly and is case-sensitive, so "Active" or any code outside the
     * six known ones throws IllegalArgumentException.
     */
    companion object {

      /**
       * Helper method for creating an instance of EndpointStatus from its textual `code` value.
       */
      fun fromCode(code: kotlin.String): EndpointStatus =
          when(code) {
            "suspended" -> Suspended
            "active" -> Active
            "off" -> Off
            "test" -> Test
            "error" -> Error
            "entered-in-error" -> Entered_In_Error
            else -> throw IllegalArgumentException("Unknown code $code for enum EndpointStatus")
          }
    }
  }

  /**
   * The companion object has no members. Its presence lets extension functions declared on
   * Endpoint.Companion be called as Endpoint.functionName(...).
   */
  companion object
}
