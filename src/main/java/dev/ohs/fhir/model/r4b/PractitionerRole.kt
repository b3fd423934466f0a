/*
 * Models a practitioner's role resource as an immutable data class with a mutable Builder,
 * together with two nested backbone parts, AvailableTime and NotAvailable, each with its own
 * builder, and the DaysOfWeek code enum. toBuilder walks every field, giving the builder a builder
 * for each nested value and a new mutable list for each repeated one; build reverses this, so
 * edits always end in fresh immutable objects. Each @Serializable(with = ...) annotation routes
 * kotlinx.serialization to the named serializer class.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.PractitionerRoleAvailableTimeSerializer
import dev.ohs.fhir.model.r4b.serializers.PractitionerRoleNotAvailableSerializer
import dev.ohs.fhir.model.r4b.serializers.PractitionerRoleSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Roles/organizations the practitioner is associated with. */
@SerialName("PractitionerRole")
@Serializable(with = PractitionerRoleSerializer::class)
data class PractitionerRole(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val active: Boolean? = null,
  val period: Period? = null,
  val practitioner: Reference? = null,
  val organization: Reference? = null,
  val code: List<CodeableConcept> = emptyList(),
  val specialty: List<CodeableConcept> = emptyList(),
  val location: List<Reference> = emptyList(),
  val healthcareService: List<Reference> = emptyList(),
  val telecom: List<ContactPoint> = emptyList(),
  val availableTime: List<PractitionerRole.AvailableTime> = emptyList(),
  val notAvailable: List<PractitionerRole.NotAvailable> = emptyList(),
  val availabilityExceptions: String? = null,
  val endpoint: List<Reference> = emptyList(),
) : DomainResource() {
  /**
   * Unqualified Boolean and String here are this package's model types, not Kotlin's, since their
   * values have toBuilder and Builder; that is why plain ids are written kotlin.String.
   */
  override fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Each repeated field is mapped into a new MutableList of builders, so editing the builder's
    // lists leaves this resource's lists unchanged.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.active = active?.toBuilder()
    b.period = period?.toBuilder()
    b.practitioner = practitioner?.toBuilder()
    b.organization = organization?.toBuilder()
    b.code = code.map { it.toBuilder() }.toMutableList()
    b.specialty = specialty.map { it.toBuilder() }.toMutableList()
    b.location = location.map { it.toBuilder() }.toMutableList()
    b.healthcareService = healthcareService.map { it.toBuilder() }.toMutableList()
    b.telecom = telecom.map { it.toBuilder() }.toMutableList()
    b.availableTime = availableTime.map { it.toBuilder() }.toMutableList()
    b.notAvailable = notAvailable.map { it.toBuilder() }.toMutableList()
    b.availabilityExceptions = availabilityExceptions?.toBuilder()
    b.endpoint = endpoint.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Every property defaults to null or an empty list, so Builder() takes no arguments and no field
   * of this resource is required at build time.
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
    open var active: Boolean.Builder? = null
    open var period: Period.Builder? = null
    open var practitioner: Reference.Builder? = null
    open var organization: Reference.Builder? = null
    open var code: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var specialty: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var location: MutableList<Reference.Builder> = mutableListOf()
    open var healthcareService: MutableList<Reference.Builder> = mutableListOf()
    open var telecom: MutableList<ContactPoint.Builder> = mutableListOf()
    open var availableTime: MutableList<PractitionerRole.AvailableTime.Builder> = mutableListOf()
    open var notAvailable: MutableList<PractitionerRole.NotAvailable.Builder> = mutableListOf()
    open var availabilityExceptions: String.Builder? = null
    open var endpoint: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Each nullable builder becomes null or its built value, and each builder list becomes a
     * read-only list of built elements in the same order.
     */
    override fun build(): PractitionerRole = PractitionerRole(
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

  /**
   * One weekly availability slot; its builder mirrors the outer one and every field is optional.
   */
  @Serializable(with = PractitionerRoleAvailableTimeSerializer::class)
  data class AvailableTime(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val daysOfWeek: List<Enumeration<PractitionerRole.DaysOfWeek>> = emptyList(),
    val allDay: Boolean? = null,
    val availableStartTime: Time? = null,
    val availableEndTime: Time? = null,
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      // Enumeration values are copied into a new list as they are, because the builder holds
      // Enumeration values directly rather than builders.
      b.daysOfWeek = daysOfWeek.toMutableList()
      b.allDay = allDay?.toBuilder()
      b.availableStartTime = availableStartTime?.toBuilder()
      b.availableEndTime = availableEndTime?.toBuilder()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var daysOfWeek: MutableList<Enumeration<PractitionerRole.DaysOfWeek>> = mutableListOf()
      open var allDay: Boolean.Builder? = null
      open var availableStartTime: Time.Builder? = null
      open var availableEndTime: Time.Builder? = null

      open fun build(): PractitionerRole.AvailableTime = PractitionerRole.AvailableTime(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        daysOfWeek = daysOfWeek.toList(),
        allDay = allDay?.build(),
        availableStartTime = availableStartTime?.build(),
        availableEndTime = availableEndTime?.build(),
      )
    }
  }

  /**
   * Each constant carries its wire code, the code system it belongs to and a display label; all
   * seven share one system.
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
     * Returns the wire code, so string templates give "mon" rather than the constant name Mon.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Reverse of code: fromCode("sat") returns Sat. Matching is exact and case-sensitive, so
       * "Sat" or "saturday" throws IllegalArgumentException naming the code.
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
   * A stretch when the practitioner is not available; description is the one required field, which
   * is why it has no default.
   */
  @Serializable(with = PractitionerRoleNotAvailableSerializer::class)
  data class NotAvailable(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val description: String,
    val during: Period? = null,
  ) : BackboneElement() {
    /**
     * The required description goes into the Builder constructor, so a builder never exists
     * without one; optional fields are set afterwards.
     */
    open fun toBuilder(): Builder = Builder(description.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.during = during?.toBuilder()
    }

    /**
     * Taking description as a constructor parameter keeps build() always able to supply the
     * non-null description the data class demands.
     */
    open class Builder(
      open var description: String.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var during: Period.Builder? = null

      open fun build(): PractitionerRole.NotAvailable = PractitionerRole.NotAvailable(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        description = description.build(),
        during = during?.build(),
      )
    }
  }
}
