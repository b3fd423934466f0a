/*
 * Models a Location resource with its Position and HoursOfOperation parts and the DaysOfWeek,
 * LocationMode and LocationStatus code enums, and pairs each part with a mutable builder.
 * toBuilder converts values into builders and build converts them back, building nested elements
 * one by one and mapping lists into new lists. Every Location property has a default, so its
 * Builder takes no arguments, and HoursOfOperation's builder is likewise argument-free, while
 * Position's builder needs longitude and latitude. The status and mode enumerations and the
 * daysOfWeek list are handed across as they are in both directions, since none of them is held as
 * a builder.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.LocationHoursOfOperationSerializer
import dev.ohs.fhir.model.r4.serializers.LocationPositionSerializer
import dev.ohs.fhir.model.r4.serializers.LocationSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Details and position information for a physical place where services are provided and resources and participants may be stored, found, contained, or accommodated.
 */
@Serializable(with = LocationSerializer::class)
@SerialName("Location")
public data class Location(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<Location.LocationStatus>? = null,
  public val operationalStatus: Coding? = null,
  public val name: String? = null,
  public val alias: List<String> = emptyList(),
  public val description: String? = null,
  public val mode: Enumeration<Location.LocationMode>? = null,
  public val type: List<CodeableConcept> = emptyList(),
  public val telecom: List<ContactPoint> = emptyList(),
  public val address: Address? = null,
  public val physicalType: CodeableConcept? = null,
  public val position: Location.Position? = null,
  public val managingOrganization: Reference? = null,
  public val partOf: Reference? = null,
  public val hoursOfOperation: List<Location.HoursOfOperation> = emptyList(),
  public val availabilityExceptions: String? = null,
  public val endpoint: List<Reference> = emptyList(),
) : DomainResource() {
  /**
   * A geographic point: longitude and latitude are required decimals and altitude is optional.
   * LocationPositionSerializer handles its encoding.
   */
  @Serializable(with = LocationPositionSerializer::class)
  public data class Position(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val longitude: Decimal,
    public val latitude: Decimal,
    public val altitude: Decimal? = null,
  ) : BackboneElement() {
    /**
     * longitude and latitude become builders for the constructor, which needs both, while altitude
     * stays null when absent through ?.toBuilder().
     */
    public fun toBuilder(): Builder =
      Builder(longitude.toBuilder(), latitude.toBuilder()).apply {
        id = this@Position.id
        extension = this@Position.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Position.modifierExtension.map { it.toBuilder() }.toMutableList()
        altitude = this@Position.altitude?.toBuilder()
      }

    /**
     * Extends no base builder, so its build is a plain method rather than an override.
     */
    public class Builder(
      public var longitude: Decimal.Builder,
      public var latitude: Decimal.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var altitude: Decimal.Builder? = null

      /**
       * Both coordinates come from the two constructor builders, so the result always has them;
       * only altitude may be null.
       */
      public fun build(): Location.Position =
        Location.Position(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          longitude = longitude.build(),
          latitude = latitude.build(),
          altitude = altitude?.build(),
        )
    }
  }

  /**
   * One opening-hours rule: which days it covers, whether it runs all day, and its opening and
   * closing times. Every field has a default, so an instance with no days and no times can be
   * constructed. LocationHoursOfOperationSerializer handles its encoding.
   */
  @Serializable(with = LocationHoursOfOperationSerializer::class)
  public data class HoursOfOperation(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val daysOfWeek: List<Enumeration<Location.DaysOfWeek>> = emptyList(),
    public val allDay: Boolean? = null,
    public val openingTime: Time? = null,
    public val closingTime: Time? = null,
  ) : BackboneElement() {
    /**
     * Starts from the no-argument Builder, since no property is required, then copies each
     * property.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@HoursOfOperation.id
        extension = this@HoursOfOperation.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@HoursOfOperation.modifierExtension.map { it.toBuilder() }.toMutableList()
        // daysOfWeek is assigned as the same list object, not remapped, since its elements are
        // enumeration values with no builder here.
        daysOfWeek = this@HoursOfOperation.daysOfWeek
        allDay = this@HoursOfOperation.allDay?.toBuilder()
        openingTime = this@HoursOfOperation.openingTime?.toBuilder()
        closingTime = this@HoursOfOperation.closingTime?.toBuilder()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Declared as a read-only List, so through this property the days are replaced by assigning
       * a new list rather than added one at a time.
       */
      public var daysOfWeek: List<Enumeration<Location.DaysOfWeek>> = mutableListOf()

      public var allDay: Boolean.Builder? = null

      public var openingTime: Time.Builder? = null

      public var closingTime: Time.Builder? = null

      /**
       * daysOfWeek is passed through as the list it holds, while the other values are built. A
       * builder left at its defaults yields an HoursOfOperation with no days and no times.
       */
      public fun build(): Location.HoursOfOperation =
        Location.HoursOfOperation(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          daysOfWeek = daysOfWeek,
          allDay = allDay?.build(),
          openingTime = openingTime?.build(),
          closingTime = closingTime?.build(),
        )
    }
  }

  /**
   * Seven constants, one per weekday, each with a three-letter lowercase code, its code system and
   * the full day name as display.
   */
  public enum class DaysOfWeek(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Mon("mon", "http://hl7.org/fhir/days-of-week", "Monday"),
    Tue("tue", "http://hl7.org/fhir/days-of-week", "Tuesday"),
    Wed("wed", "http://hl7.org/fhir/days-of-week", "Wednesday"),
    Thu("thu", "http://hl7.org/fhir/days-of-week", "Thursday"),
    Fri("fri", "http://hl7.org/fhir/days-of-week", "Friday"),
    Sat("sat", "http://hl7.org/fhir/days-of-week", "Saturday"),
    Sun("sun", "http://hl7.org/fhir/days-of-week", "Sunday");

    /**
     * Returns the code, so Mon prints as mon.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Case-sensitive lookup on the three-letter code: fromCode("wed") returns Wed, while "Wed"
       * or "wednesday" throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): DaysOfWeek =
        when (code) {
          "mon" -> Mon
          "tue" -> Tue
          "wed" -> Wed
          "thu" -> Thu
          "fri" -> Fri
          "sat" -> Sat
          "sun" -> Sun
          else -> throw IllegalArgumentException("Unknown code $code for enum DaysOfWeek")
        }
    }
  }

  /**
   * Two constants, each carrying its code, code system and display label.
   */
  public enum class LocationMode(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Instance("instance", "http://hl7.org/fhir/location-mode", "Instance"),
    Kind("kind", "http://hl7.org/fhir/location-mode", "Kind");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * fromCode("kind") returns Kind; any text other than the two codes, including a different
       * letter case, throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): LocationMode =
        when (code) {
          "instance" -> Instance
          "kind" -> Kind
          else -> throw IllegalArgumentException("Unknown code $code for enum LocationMode")
        }
    }
  }

  /**
   * Three constants, each carrying its code, code system and display label.
   */
  public enum class LocationStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/location-status", "Active"),
    Suspended("suspended", "http://hl7.org/fhir/location-status", "Suspended"),
    Inactive("inactive", "http://hl7.org/fhir/location-status", "Inactive");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches only the exact lowercase codes: fromCode("suspended") returns Suspended, and
       * "Suspended" throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): LocationStatus =
        when (code) {
          "active" -> Active
          "suspended" -> Suspended
          "inactive" -> Inactive
          else -> throw IllegalArgumentException("Unknown code $code for enum LocationStatus")
        }
    }
  }

  /**
   * Creates the argument-free Builder, then copies every property inside apply. this@Location is
   * needed there because bare names resolve to the Builder's own properties.
   */
  public override fun toBuilder(): Builder =
    Builder().apply {
      id = this@Location.id
      meta = this@Location.meta?.toBuilder()
      implicitRules = this@Location.implicitRules?.toBuilder()
      language = this@Location.language?.toBuilder()
      text = this@Location.text?.toBuilder()
      contained = this@Location.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Location.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Location.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Location.identifier.map { it.toBuilder() }.toMutableList()
      // status and mode are handed over as the same enumeration values, since the Builder holds
      // them without a builder type.
      status = this@Location.status
      operationalStatus = this@Location.operationalStatus?.toBuilder()
      name = this@Location.name?.toBuilder()
      // Each alias is a String element, so each one is converted to its own builder in a new
      // mutable list.
      alias = this@Location.alias.map { it.toBuilder() }.toMutableList()
      description = this@Location.description?.toBuilder()
      mode = this@Location.mode
      type = this@Location.type.map { it.toBuilder() }.toMutableList()
      telecom = this@Location.telecom.map { it.toBuilder() }.toMutableList()
      address = this@Location.address?.toBuilder()
      physicalType = this@Location.physicalType?.toBuilder()
      // position becomes a Position.Builder when present, bringing its required coordinates along.
      position = this@Location.position?.toBuilder()
      managingOrganization = this@Location.managingOrganization?.toBuilder()
      partOf = this@Location.partOf?.toBuilder()
      // Each opening-hours rule gets its own builder; its day list is shared with the rule, as
      // HoursOfOperation.toBuilder assigns it directly.
      hoursOfOperation = this@Location.hoursOfOperation.map { it.toBuilder() }.toMutableList()
      availabilityExceptions = this@Location.availabilityExceptions?.toBuilder()
      endpoint = this@Location.endpoint.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Mutable counterpart of Location with no constructor arguments. Every property starts null or
   * empty, matching Location's defaults, so Builder().build() yields a Location with nothing set.
   */
  public class Builder : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var status: Enumeration<Location.LocationStatus>? = null

    public var operationalStatus: Coding.Builder? = null

    /**
     * String here is the same-package element type, which outranks the default kotlin.String; id
     * is written as kotlin.String to get the plain Kotlin type.
     */
    public var name: String.Builder? = null

    public var alias: MutableList<String.Builder> = mutableListOf()

    public var description: String.Builder? = null

    public var mode: Enumeration<Location.LocationMode>? = null

    public var type: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var telecom: MutableList<ContactPoint.Builder> = mutableListOf()

    public var address: Address.Builder? = null

    public var physicalType: CodeableConcept.Builder? = null

    /**
     * To set a position, assign a Position.Builder created with both coordinate builders.
     */
    public var position: Location.Position.Builder? = null

    public var managingOrganization: Reference.Builder? = null

    public var partOf: Reference.Builder? = null

    public var hoursOfOperation: MutableList<Location.HoursOfOperation.Builder> = mutableListOf()

    public var availabilityExceptions: String.Builder? = null

    public var endpoint: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Builds a Location from the builder's current contents. status and mode pass through
     * unchanged, optional elements stay null when unset, and each list is mapped into a new list.
     */
    public override fun build(): Location =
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
        telecom = telecom.map { it.build() },
        address = address?.build(),
        physicalType = physicalType?.build(),
        position = position?.build(),
        managingOrganization = managingOrganization?.build(),
        partOf = partOf?.build(),
        hoursOfOperation = hoursOfOperation.map { it.build() },
        availabilityExceptions = availabilityExceptions?.build(),
        endpoint = endpoint.map { it.build() },
      )
  }
}
