/*
 * Models an R5 location resource as an immutable data class with a builder, two coded enums and a
 * nested geographic position. Nothing at the top level is required, so the builder has a
 * no-argument constructor and build on a fresh one returns a Location with every field null or
 * empty. toBuilder converts most nested elements into their builders and build converts them back.
 * status, mode, position, hoursOfOperation and virtualService, however, are carried through as
 * finished values. Position is the only nested data class with required fields, longitude and
 * latitude.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.LocationPositionSerializer
import dev.ohs.fhir.model.r5.serializers.LocationSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Serialization uses LocationSerializer rather than a generated serializer. Here status and mode
 * are nullable and default to null.
 */
@Serializable(with = LocationSerializer::class)
data class Location(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<Location.LocationStatus>? = null,
  val operationalStatus: Coding? = null,
  val name: String? = null,
  val alias: List<String> = emptyList(),
  val description: Markdown? = null,
  val mode: Enumeration<Location.LocationMode>? = null,
  val type: List<CodeableConcept> = emptyList(),
  val contact: List<ExtendedContactDetail> = emptyList(),
  val address: Address? = null,
  val form: CodeableConcept? = null,
  val position: Location.Position? = null,
  val managingOrganization: Reference? = null,
  val partOf: Reference? = null,
  val characteristic: List<CodeableConcept> = emptyList(),
  val hoursOfOperation: List<Availability> = emptyList(),
  val virtualService: List<VirtualServiceDetail> = emptyList(),
  val endpoint: List<Reference> = emptyList(),
) : DomainResource() {
  /**
   * Starts from an empty builder and copies every field. Optional elements become builders only
   * when present, and each list becomes a new mutable list.
   */
  override fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      // status and mode are Enumeration values that are held directly in the builder, so they are
      // assigned without conversion.
      it.status = status
      it.operationalStatus = operationalStatus?.toBuilder()
      it.name = name?.toBuilder()
      // alias holds model String values, so each becomes a String.Builder rather than a Kotlin
      // StringBuilder.
      it.alias = alias.map { item -> item.toBuilder() }.toMutableList()
      it.description = description?.toBuilder()
      it.mode = mode
      it.type = type.map { item -> item.toBuilder() }.toMutableList()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.address = address?.toBuilder()
      it.form = form?.toBuilder()
      // position is held by value in the builder. Changing one coordinate means assigning a new
      // Position, for example one made with copy().
      it.position = position
      it.managingOrganization = managingOrganization?.toBuilder()
      it.partOf = partOf?.toBuilder()
      it.characteristic = characteristic.map { item -> item.toBuilder() }.toMutableList()
      // hoursOfOperation and virtualService are kept as values. The lists are fresh, but their
      // Availability and VirtualServiceDetail elements are the same instances as in this Location.
      it.hoursOfOperation = hoursOfOperation.toMutableList()
      it.virtualService = virtualService.toMutableList()
      it.endpoint = endpoint.map { item -> item.toBuilder() }.toMutableList()
    }

  /**
   * Every field starts null or empty; set the needed fields, then call build.
   */
  class Builder : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var status: Enumeration<Location.LocationStatus>? = null
    var operationalStatus: Coding.Builder? = null
    var name: String.Builder? = null
    var alias: MutableList<String.Builder> = mutableListOf()
    var description: Markdown.Builder? = null
    var mode: Enumeration<Location.LocationMode>? = null
    var type: MutableList<CodeableConcept.Builder> = mutableListOf()
    var contact: MutableList<ExtendedContactDetail.Builder> = mutableListOf()
    var address: Address.Builder? = null
    var form: CodeableConcept.Builder? = null
    var position: Location.Position? = null
    var managingOrganization: Reference.Builder? = null
    var partOf: Reference.Builder? = null
    var characteristic: MutableList<CodeableConcept.Builder> = mutableListOf()
    var hoursOfOperation: MutableList<Availability> = mutableListOf()
    var virtualService: MutableList<VirtualServiceDetail> = mutableListOf()
    var endpoint: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Converts each builder back to a value and copies each list. Adding to or removing from this
     * builder's lists afterwards therefore does not change the returned Location.
     */
    override fun build(): Location =
      Location(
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
        operationalStatus = operationalStatus?.build(),
        name = name?.build(),
        alias = alias.map { it.build() },
        description = description?.build(),
        mode = mode,
        type = type.map { it.build() },
        contact = contact.map { it.build() },
        address = address?.build(),
        form = form?.build(),
        position = position,
        managingOrganization = managingOrganization?.build(),
        partOf = partOf?.build(),
        characteristic = characteristic.map { it.build() },
        hoursOfOperation = hoursOfOperation.toList(),
        virtualService = virtualService.toList(),
        endpoint = endpoint.map { it.build() },
      )
  }

  /**
   * Each constant carries a code, system and display. toString returns the code, so Kind prints as
   * kind.
   */
  enum class LocationMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Instance("instance", "http://hl7.org/fhir/location-mode", "Instance"),
    Kind("kind", "http://hl7.org/fhir/location-mode", "Kind");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact-match lookup: "instance" gives Instance, while "Instance" throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): LocationMode =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum LocationMode")
    }
  }

  /**
   * Operating states, each with a code, the shared location-status system URI and a display label.
   */
  enum class LocationStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Active("active", "http://hl7.org/fhir/location-status", "Active"),
    Suspended("suspended", "http://hl7.org/fhir/location-status", "Suspended"),
    Inactive("inactive", "http://hl7.org/fhir/location-status", "Inactive");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Linear scan over the three entries. Unknown or differently cased codes throw
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): LocationStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum LocationStatus")
    }
  }

  /**
   * Coordinates of the location. longitude and latitude are required Decimal values and altitude
   * is optional, so a Position may carry only two coordinates.
   */
  @Serializable(with = LocationPositionSerializer::class)
  data class Position(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val longitude: Decimal,
    val latitude: Decimal,
    val altitude: Decimal? = null,
  ) : BackboneElement()
}
