/*
 * Models a practitioner role resource: it links a practitioner and an organization to codes,
 * specialties, locations, healthcare services, contact points, endpoints and a validity period.
 * Weekly availability and periods of unavailability are nested backbone elements (AvailableTime,
 * NotAvailable), and DaysOfWeek maps day codes to enum constants. Every data class has a toBuilder
 * that turns its nested values into builders, and a Builder whose build turns them back, so an
 * edit goes toBuilder, then mutate, then build. JSON handling goes through the serializers named
 * on each annotation.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.PractitionerRoleAvailableTimeSerializer
import dev.ohs.fhir.model.r4.serializers.PractitionerRoleNotAvailableSerializer
import dev.ohs.fhir.model.r4.serializers.PractitionerRoleSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A specific set of Roles/Locations/specialties/services that a practitioner may perform at an organization for a period of time.
 */
@Serializable(with = PractitionerRoleSerializer::class)
@SerialName("PractitionerRole")
public data class PractitionerRole(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val active: Boolean? = null,
  public val period: Period? = null,
  public val practitioner: Reference? = null,
  public val organization: Reference? = null,
  public val code: List<CodeableConcept> = emptyList(),
  public val specialty: List<CodeableConcept> = emptyList(),
  public val location: List<Reference> = emptyList(),
  public val healthcareService: List<Reference> = emptyList(),
  public val telecom: List<ContactPoint> = emptyList(),
  public val availableTime: List<PractitionerRole.AvailableTime> = emptyList(),
  public val notAvailable: List<PractitionerRole.NotAvailable> = emptyList(),
  public val availabilityExceptions: String? = null,
  public val endpoint: List<Reference> = emptyList(),
) : DomainResource() {
  /**
   * One availability entry: a set of weekdays plus an all-day flag or start and end times, all
   * optional.
   */
  @Serializable(with = PractitionerRoleAvailableTimeSerializer::class)
  public data class AvailableTime(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val daysOfWeek: List<Enumeration<PractitionerRole.DaysOfWeek>> = emptyList(),
    public val allDay: Boolean? = null,
    public val availableStartTime: Time? = null,
    public val availableEndTime: Time? = null,
  ) : BackboneElement() {
    /**
     * daysOfWeek is handed over as the same list reference, because the builder stores the
     * Enumeration values directly rather than as builders; every other nested field is turned into
     * a builder.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@AvailableTime.id
        extension = this@AvailableTime.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@AvailableTime.modifierExtension.map { it.toBuilder() }.toMutableList()
        daysOfWeek = this@AvailableTime.daysOfWeek
        allDay = this@AvailableTime.allDay?.toBuilder()
        availableStartTime = this@AvailableTime.availableStartTime?.toBuilder()
        availableEndTime = this@AvailableTime.availableEndTime?.toBuilder()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Declared as a read-only List, so to change the days you assign a new list rather than
       * adding to this one.
       */
      public var daysOfWeek: List<Enumeration<PractitionerRole.DaysOfWeek>> = mutableListOf()

      public var allDay: Boolean.Builder? = null

      public var availableStartTime: Time.Builder? = null

      public var availableEndTime: Time.Builder? = null

      /**
       * Each nested builder is built again, and daysOfWeek passes through unchanged, so the new
       * element shares that list with the builder.
       */
      public fun build(): PractitionerRole.AvailableTime =
        PractitionerRole.AvailableTime(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          daysOfWeek = daysOfWeek,
          allDay = allDay?.build(),
          availableStartTime = availableStartTime?.build(),
          availableEndTime = availableEndTime?.build(),
        )
    }
  }

  /**
   * description has no default and is not nullable, so every NotAvailable must have one; during
   * limits the entry to a period when it is set.
   */
  @Serializable(with = PractitionerRoleNotAvailableSerializer::class)
  public data class NotAvailable(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val description: String,
    public val during: Period? = null,
  ) : BackboneElement() {
    /**
     * The description builder has to go into the constructor, because Builder cannot be created
     * without it; the optional fields are set afterwards.
     */
    public fun toBuilder(): Builder =
      Builder(description.toBuilder()).apply {
        id = this@NotAvailable.id
        extension = this@NotAvailable.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@NotAvailable.modifierExtension.map { it.toBuilder() }.toMutableList()
        during = this@NotAvailable.during?.toBuilder()
      }

    /**
     * Requiring description up front means build() always has a description to build, while the
     * other fields may stay null or empty.
     */
    public class Builder(
      public var description: String.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var during: Period.Builder? = null

      public fun build(): PractitionerRole.NotAvailable =
        PractitionerRole.NotAvailable(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          description = description.build(),
          during = during?.build(),
        )
    }
  }

  /**
   * Every constant carries its wire code, the code system it belongs to (the same for all seven)
   * and a display label.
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
     * Returning the code means string templates and logs show the wire form, for example "mon"
     * rather than "Mon".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matching is exact and case-sensitive, so fromCode(Mon.code) returns Mon, while "Mon" or
       * "monday" throws IllegalArgumentException.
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
   * Every list is mapped into a new mutable list of builders, so adding or removing entries in the
   * builder leaves this instance's lists as they are; null fields stay null builders.
   */
  public override fun toBuilder(): Builder =
    Builder().apply {
      id = this@PractitionerRole.id
      meta = this@PractitionerRole.meta?.toBuilder()
      implicitRules = this@PractitionerRole.implicitRules?.toBuilder()
      language = this@PractitionerRole.language?.toBuilder()
      text = this@PractitionerRole.text?.toBuilder()
      // Contained resources become generic Resource builders, and build() later turns each one
      // back into a Resource.
      contained = this@PractitionerRole.contained.map { it.toBuilder() }.toMutableList()
      extension = this@PractitionerRole.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@PractitionerRole.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@PractitionerRole.identifier.map { it.toBuilder() }.toMutableList()
      active = this@PractitionerRole.active?.toBuilder()
      period = this@PractitionerRole.period?.toBuilder()
      practitioner = this@PractitionerRole.practitioner?.toBuilder()
      organization = this@PractitionerRole.organization?.toBuilder()
      code = this@PractitionerRole.code.map { it.toBuilder() }.toMutableList()
      specialty = this@PractitionerRole.specialty.map { it.toBuilder() }.toMutableList()
      location = this@PractitionerRole.location.map { it.toBuilder() }.toMutableList()
      healthcareService = this@PractitionerRole.healthcareService.map { it.toBuilder() }.toMutableList()
      telecom = this@PractitionerRole.telecom.map { it.toBuilder() }.toMutableList()
      // Nested AvailableTime and NotAvailable entries use their own toBuilder, so their fields are
      // turned into builders too, except daysOfWeek, which passes through as is.
      availableTime = this@PractitionerRole.availableTime.map { it.toBuilder() }.toMutableList()
      notAvailable = this@PractitionerRole.notAvailable.map { it.toBuilder() }.toMutableList()
      availabilityExceptions = this@PractitionerRole.availabilityExceptions?.toBuilder()
      endpoint = this@PractitionerRole.endpoint.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Every field starts as null or an empty list, so Builder().build() gives a PractitionerRole
   * with all defaults; unlike NotAvailable.Builder, this builder needs no constructor argument.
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

    public var active: Boolean.Builder? = null

    public var period: Period.Builder? = null

    public var practitioner: Reference.Builder? = null

    public var organization: Reference.Builder? = null

    public var code: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var specialty: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var location: MutableList<Reference.Builder> = mutableListOf()

    public var healthcareService: MutableList<Reference.Builder> = mutableListOf()

    public var telecom: MutableList<ContactPoint.Builder> = mutableListOf()

    public var availableTime: MutableList<PractitionerRole.AvailableTime.Builder> = mutableListOf()

    public var notAvailable: MutableList<PractitionerRole.NotAvailable.Builder> = mutableListOf()

    /**
     * Uses the model's String builder, not kotlin.String, so the text can carry its own id and
     * extensions.
     */
    public var availabilityExceptions: String.Builder? = null

    public var endpoint: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Lists are mapped element by element, keeping their order, and each nullable builder is built
     * only when set, so a builder from toBuilder builds into a resource equal to the original.
     */
    public override fun build(): PractitionerRole =
      PractitionerRole(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        active = active?.build(),
        period = period?.build(),
        practitioner = practitioner?.build(),
        organization = organization?.build(),
        code = code.map { it.build() },
        specialty = specialty.map { it.build() },
        location = location.map { it.build() },
        healthcareService = healthcareService.map { it.build() },
        telecom = telecom.map { it.build() },
        availableTime = availableTime.map { it.build() },
        notAvailable = notAvailable.map { it.build() },
        availabilityExceptions = availabilityExceptions?.build(),
        endpoint = endpoint.map { it.build() },
      )
  }
}
