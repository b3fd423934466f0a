/*
 * Defines the Location resource as an immutable data class, with nested HoursOfOperation and
 * Position elements and three code enums used by its fields. Each data class has a mutable Builder
 * for edits: toBuilder turns every nested value into its builder and every list into a new mutable
 * list, and build reverses that to produce a fresh immutable object. The DaysOfWeek, LocationMode
 * and LocationStatus enums map between constants and their lowercase wire codes through fromCode
 * and toString. JSON handling is delegated to the custom serializers named in the @Serializable
 * annotations rather than generated from the constructors.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.LocationHoursOfOperationSerializer
import dev.ohs.fhir.model.r4b.serializers.LocationPositionSerializer
import dev.ohs.fhir.model.r4b.serializers.LocationSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Details and position information for a physical place. */
@SerialName("Location")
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
  val description: String? = null,
  val mode: Enumeration<Location.LocationMode>? = null,
  val type: List<CodeableConcept> = emptyList(),
  val telecom: List<ContactPoint> = emptyList(),
  val address: Address? = null,
  val physicalType: CodeableConcept? = null,
  val position: Location.Position? = null,
  val managingOrganization: Reference? = null,
  val partOf: Reference? = null,
  val hoursOfOperation: List<Location.HoursOfOperation> = emptyList(),
  val availabilityExceptions: String? = null,
  val endpoint: List<Reference> = emptyList(),
) : DomainResource() {
  /**
   * Creates a no-argument Builder and fills every property from this instance. The id string and
   * the status and mode enumerations are assigned as they are, nullable nested values become
   * builders through ?.toBuilder(), and each list is mapped into a new MutableList. Because of
   * that, adding or removing entries on the builder's lists never changes the lists held by this
   * Location.
   */
  override fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.status = status
    b.operationalStatus = operationalStatus?.toBuilder()
    b.name = name?.toBuilder()
    b.alias = alias.map { it.toBuilder() }.toMutableList()
    b.description = description?.toBuilder()
    b.mode = mode
    b.type = type.map { it.toBuilder() }.toMutableList()
    b.telecom = telecom.map { it.toBuilder() }.toMutableList()
    b.address = address?.toBuilder()
    b.physicalType = physicalType?.toBuilder()
    b.position = position?.toBuilder()
    b.managingOrganization = managingOrganization?.toBuilder()
    b.partOf = partOf?.toBuilder()
    b.hoursOfOperation = hoursOfOperation.map { it.toBuilder() }.toMutableList()
    b.availabilityExceptions = availabilityExceptions?.toBuilder()
    b.endpoint = endpoint.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Has a no-argument constructor because no Location field is required. Every property starts as
   * null or as an empty list, so Builder().build() yields a Location with all constructor
   * defaults.
   */
  open class Builder() : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    /**
     * Holds the finished Enumeration rather than a builder, so build passes this same reference
     * into the new Location; the same is true of mode.
     */
    open var status: Enumeration<Location.LocationStatus>? = null
    open var operationalStatus: Coding.Builder? = null
    open var name: String.Builder? = null
    open var alias: MutableList<String.Builder> = mutableListOf()
    open var description: String.Builder? = null
    open var mode: Enumeration<Location.LocationMode>? = null
    open var type: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var telecom: MutableList<ContactPoint.Builder> = mutableListOf()
    open var address: Address.Builder? = null
    open var physicalType: CodeableConcept.Builder? = null
    open var position: Location.Position.Builder? = null
    open var managingOrganization: Reference.Builder? = null
    open var partOf: Reference.Builder? = null
    /**
     * Each entry is built in list order by build, so the order here becomes the order of
     * hoursOfOperation in the result.
     */
    open var hoursOfOperation: MutableList<Location.HoursOfOperation.Builder> = mutableListOf()
    open var availabilityExceptions: String.Builder? = null
    open var endpoint: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Calls build on every nested builder, keeps null builders as null fields, and maps each
     * mutable list to a new read-only list. Each call reads the builder's current state, so
     * calling it twice gives two separate Location objects, and later builder edits do not reach
     * an object built earlier.
     */
    override fun build(): Location = Location(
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

  /**
   * The code is the value matched by fromCode and returned by toString. All seven entries share
   * one system URI, and display is a readable label.
   */
  enum class DaysOfWeek(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Mon("mon", "http://hl7.org/fhir/days-of-week", "Monday"),
    Tue("tue", "http://hl7.org/fhir/days-of-week", "Tuesday"),
    Wed("wed", "http://hl7.org/fhir/days-of-week", "Wednesday"),
    Thu("thu", "http://hl7.org/fhir/days-of-week", "Thursday"),
    Fri("fri", "http://hl7.org/fhir/days-of-week", "Friday"),
    Sat("sat", "http://hl7.org/fhir/days-of-week", "Saturday"),
    Sun("sun", "http://hl7.org/fhir/days-of-week", "Sunday"),
    ;

    /**
     * Returns the wire code rather than the constant name, so Fri.toString() is "fri", not "Fri".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches only the exact lowercase codes listed. Input such as "Mon" or "monday" throws
       * IllegalArgumentException instead of returning null, so callers with unchecked input must
       * be ready for the exception. For all seven codes it is the inverse of toString.
       */
      fun fromCode(code: kotlin.String): DaysOfWeek =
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
   * Combines a list of days with an allDay flag and optional opening and closing times. None of
   * these fields is required, so its Builder takes no constructor arguments.
   */
  @Serializable(with = LocationHoursOfOperationSerializer::class)
  data class HoursOfOperation(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val daysOfWeek: List<Enumeration<Location.DaysOfWeek>> = emptyList(),
    val allDay: Boolean? = null,
    val openingTime: Time? = null,
    val closingTime: Time? = null,
  ) : BackboneElement() {
    /**
     * Copies each field into a new no-argument Builder. Extensions and the Boolean and Time values
     * become builders.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      // The day entries are copied into a new list, but each Enumeration element is reused as it
      // is rather than converted to a builder.
      b.daysOfWeek = daysOfWeek.toMutableList()
      b.allDay = allDay?.toBuilder()
      b.openingTime = openingTime?.toBuilder()
      b.closingTime = closingTime?.toBuilder()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var daysOfWeek: MutableList<Enumeration<Location.DaysOfWeek>> = mutableListOf()
      open var allDay: Boolean.Builder? = null
      open var openingTime: Time.Builder? = null
      open var closingTime: Time.Builder? = null

      /**
       * Uses toList on daysOfWeek so the built object gets its own list, and later edits to the
       * builder's list do not appear in it.
       */
      open fun build(): Location.HoursOfOperation = Location.HoursOfOperation(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        daysOfWeek = daysOfWeek.toList(),
        allDay = allDay?.build(),
        openingTime = openingTime?.build(),
        closingTime = closingTime?.build(),
      )
    }
  }

  /**
   * Two codes share one system URI; toString and fromCode work the same way as in DaysOfWeek.
   */
  enum class LocationMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Instance("instance", "http://hl7.org/fhir/location-mode", "Instance"),
    Kind("kind", "http://hl7.org/fhir/location-mode", "Kind"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Maps "instance" and "kind" to their constants and throws IllegalArgumentException for any
       * other string, including an empty one or one with different case.
       */
      fun fromCode(code: kotlin.String): LocationMode =
        when (code) {
          "instance" -> Instance
          "kind" -> Kind
          else -> throw IllegalArgumentException("Unknown code $code for enum LocationMode")
        }
    }
  }

  /**
   * Each of the three entries carries its lowercase code, the shared location-status system URI
   * and a display label.
   */
  enum class LocationStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/location-status", "Active"),
    Suspended("suspended", "http://hl7.org/fhir/location-status", "Suspended"),
    Inactive("inactive", "http://hl7.org/fhir/location-status", "Inactive"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Accepts exactly "active", "suspended" or "inactive"; for example, "Active" throws
       * IllegalArgumentException because the match is case-sensitive.
       */
      fun fromCode(code: kotlin.String): LocationStatus =
        when (code) {
          "active" -> Active
          "suspended" -> Suspended
          "inactive" -> Inactive
          else -> throw IllegalArgumentException("Unknown code $code for enum LocationStatus")
        }
    }
  }

  /**
   * Longitude and latitude are non-null with no default, so every Position must have both, while
   * altitude is optional.
   */
  @Serializable(with = LocationPositionSerializer::class)
  data class Position(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val longitude: Decimal,
    val latitude: Decimal,
    val altitude: Decimal? = null,
  ) : BackboneElement() {
    /**
     * Passes builders of the two required coordinates to the Builder constructor, because that
     * Builder has no default for them. The optional fields are then filled in the also block.
     */
    open fun toBuilder(): Builder = Builder(longitude.toBuilder(), latitude.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.altitude = altitude?.toBuilder()
    }

    /**
     * Asks for both coordinate builders up front, so a Position cannot be built without them. They
     * stay var, so either one can be replaced before build.
     */
    open class Builder(
      open var longitude: Decimal.Builder,
      open var latitude: Decimal.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var altitude: Decimal.Builder? = null

      /**
       * Builds longitude and latitude without a null check, since the constructor guarantees both.
       * Altitude stays null when it was never set.
       */
      open fun build(): Location.Position = Location.Position(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        longitude = longitude.build(),
        latitude = latitude.build(),
        altitude = altitude?.build(),
      )
    }
  }
}
