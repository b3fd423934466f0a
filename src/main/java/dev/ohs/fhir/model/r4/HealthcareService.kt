/*
 * Models a healthcare service resource and its three repeating parts (eligibility rules, weekly
 * available times and periods of unavailability) as immutable data classes, each paired with a
 * mutable Builder. Editing follows the same path at every level: toBuilder turns each nested value
 * into its builder, callers change the builder, and build converts each builder back, recursing
 * into Eligibility, AvailableTime and NotAvailable through their own methods. DaysOfWeek maps
 * weekday codes to constants for AvailableTime. In this package, String and Boolean name the
 * model's own element types, which is why plain Kotlin text fields such as id are written as
 * kotlin.String.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.HealthcareServiceAvailableTimeSerializer
import dev.ohs.fhir.model.r4.serializers.HealthcareServiceEligibilitySerializer
import dev.ohs.fhir.model.r4.serializers.HealthcareServiceNotAvailableSerializer
import dev.ohs.fhir.model.r4.serializers.HealthcareServiceSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The details of a healthcare service available at a location.
 */
@Serializable(with = HealthcareServiceSerializer::class)
@SerialName("HealthcareService")
public data class HealthcareService(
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
  public val providedBy: Reference? = null,
  public val category: List<CodeableConcept> = emptyList(),
  public val type: List<CodeableConcept> = emptyList(),
  public val specialty: List<CodeableConcept> = emptyList(),
  public val location: List<Reference> = emptyList(),
  public val name: String? = null,
  public val comment: String? = null,
  public val extraDetails: Markdown? = null,
  public val photo: Attachment? = null,
  public val telecom: List<ContactPoint> = emptyList(),
  public val coverageArea: List<Reference> = emptyList(),
  public val serviceProvisionCode: List<CodeableConcept> = emptyList(),
  public val eligibility: List<HealthcareService.Eligibility> = emptyList(),
  public val program: List<CodeableConcept> = emptyList(),
  public val characteristic: List<CodeableConcept> = emptyList(),
  public val communication: List<CodeableConcept> = emptyList(),
  public val referralMethod: List<CodeableConcept> = emptyList(),
  public val appointmentRequired: Boolean? = null,
  public val availableTime: List<HealthcareService.AvailableTime> = emptyList(),
  public val notAvailable: List<HealthcareService.NotAvailable> = emptyList(),
  public val availabilityExceptions: String? = null,
  public val endpoint: List<Reference> = emptyList(),
) : DomainResource() {
  // Nothing here is required, so both toBuilder and the Builder start from an empty builder. An
  // Eligibility built from a fresh Builder has empty extension lists and null code and comment.
  @Serializable(with = HealthcareServiceEligibilitySerializer::class)
  public data class Eligibility(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val code: CodeableConcept? = null,
    public val comment: Markdown? = null,
  ) : BackboneElement() {
    /**
     * Copies id directly, since it is plain Kotlin text, while the extension lists and the two
     * optional elements are turned into builders. Each list is mapped into a new MutableList, so
     * edits made through the builder do not reach this instance.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Eligibility.id
        extension = this@Eligibility.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Eligibility.modifierExtension.map { it.toBuilder() }.toMutableList()
        code = this@Eligibility.code?.toBuilder()
        comment = this@Eligibility.comment?.toBuilder()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var code: CodeableConcept.Builder? = null

      public var comment: Markdown.Builder? = null

      /**
       * Rebuilds both extension lists in their original order and calls build only on the optional
       * elements that are set.
       */
      public fun build(): HealthcareService.Eligibility =
        HealthcareService.Eligibility(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code?.build(),
          comment = comment?.build(),
        )
    }
  }

  // daysOfWeek lists the weekdays this time slot covers, and allDay together with the start and
  // end times gives the hours. No code here relates allDay to the two times or compares start with
  // end; build passes on whatever is set.
  @Serializable(with = HealthcareServiceAvailableTimeSerializer::class)
  public data class AvailableTime(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val daysOfWeek: List<Enumeration<HealthcareService.DaysOfWeek>> = emptyList(),
    public val allDay: Boolean? = null,
    public val availableStartTime: Time? = null,
    public val availableEndTime: Time? = null,
  ) : BackboneElement() {
    /**
     * daysOfWeek is handed over as the same list, not mapped, because it holds Enumeration values
     * that have no builder form. The other optional elements become builders or stay null.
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
       * This field is typed as a read-only List, so callers replace the whole list rather than
       * adding to it, unlike the MutableList fields beside it. It starts empty.
       */
      public var daysOfWeek: List<Enumeration<HealthcareService.DaysOfWeek>> = mutableListOf()

      public var allDay: Boolean.Builder? = null

      public var availableStartTime: Time.Builder? = null

      public var availableEndTime: Time.Builder? = null

      /**
       * Passes daysOfWeek through unchanged and builds the three optional elements only when they
       * are set. For example, a builder with only allDay set yields an AvailableTime with allDay
       * present and both times null.
       */
      public fun build(): HealthcareService.AvailableTime =
        HealthcareService.AvailableTime(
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

  // description is the one required property, so it has no default and the Builder takes it as a
  // constructor argument. during is an optional Period for the unavailability.
  @Serializable(with = HealthcareServiceNotAvailableSerializer::class)
  public data class NotAvailable(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val description: String,
    public val during: Period? = null,
  ) : BackboneElement() {
    /**
     * Converts description to its builder first, because the Builder cannot be created without
     * one, and then fills in the optional parts.
     */
    public fun toBuilder(): Builder =
      Builder(description.toBuilder()).apply {
        id = this@NotAvailable.id
        extension = this@NotAvailable.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@NotAvailable.modifierExtension.map { it.toBuilder() }.toMutableList()
        during = this@NotAvailable.during?.toBuilder()
      }

    /**
     * Because description is held as a non-null builder, build always has a builder to call. To
     * change the description, assign a new builder; it can never be set to null.
     */
    public class Builder(
      public var description: String.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var during: Period.Builder? = null

      /**
       * Calls description.build() on every run, so the built text reflects any edits made to the
       * description builder since it was created.
       */
      public fun build(): HealthcareService.NotAvailable =
        HealthcareService.NotAvailable(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          description = description.build(),
          during = during?.build(),
        )
    }
  }

  // Seven weekday constants in order from Monday to Sunday, so ordinal runs from 0 for Mon to 6
  // for Sun. Each constant carries its code, the shared code system text and an English display
  // name.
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
     * Printing a day gives its code, so listOf(Mon, Fri).joinToString() produces "mon, fri".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the lower-case three-letter code exactly: fromCode("wed") gives Wed, while "Wed",
       * "wednesday" or an empty string throws IllegalArgumentException with the bad code in the
       * message.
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

  // Starts from an empty Builder because no property is required. Each list field, including the
  // nested eligibility, availableTime and notAvailable parts, is mapped in order into a new
  // MutableList of builders. Each optional element becomes a builder or stays null, and id is
  // copied directly.
  public override fun toBuilder(): Builder =
    Builder().apply {
      id = this@HealthcareService.id
      meta = this@HealthcareService.meta?.toBuilder()
      implicitRules = this@HealthcareService.implicitRules?.toBuilder()
      language = this@HealthcareService.language?.toBuilder()
      text = this@HealthcareService.text?.toBuilder()
      contained = this@HealthcareService.contained.map { it.toBuilder() }.toMutableList()
      extension = this@HealthcareService.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@HealthcareService.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@HealthcareService.identifier.map { it.toBuilder() }.toMutableList()
      active = this@HealthcareService.active?.toBuilder()
      providedBy = this@HealthcareService.providedBy?.toBuilder()
      category = this@HealthcareService.category.map { it.toBuilder() }.toMutableList()
      type = this@HealthcareService.type.map { it.toBuilder() }.toMutableList()
      specialty = this@HealthcareService.specialty.map { it.toBuilder() }.toMutableList()
      location = this@HealthcareService.location.map { it.toBuilder() }.toMutableList()
      name = this@HealthcareService.name?.toBuilder()
      comment = this@HealthcareService.comment?.toBuilder()
      extraDetails = this@HealthcareService.extraDetails?.toBuilder()
      photo = this@HealthcareService.photo?.toBuilder()
      telecom = this@HealthcareService.telecom.map { it.toBuilder() }.toMutableList()
      coverageArea = this@HealthcareService.coverageArea.map { it.toBuilder() }.toMutableList()
      serviceProvisionCode = this@HealthcareService.serviceProvisionCode.map { it.toBuilder() }.toMutableList()
      eligibility = this@HealthcareService.eligibility.map { it.toBuilder() }.toMutableList()
      program = this@HealthcareService.program.map { it.toBuilder() }.toMutableList()
      characteristic = this@HealthcareService.characteristic.map { it.toBuilder() }.toMutableList()
      communication = this@HealthcareService.communication.map { it.toBuilder() }.toMutableList()
      referralMethod = this@HealthcareService.referralMethod.map { it.toBuilder() }.toMutableList()
      appointmentRequired = this@HealthcareService.appointmentRequired?.toBuilder()
      availableTime = this@HealthcareService.availableTime.map { it.toBuilder() }.toMutableList()
      notAvailable = this@HealthcareService.notAvailable.map { it.toBuilder() }.toMutableList()
      availabilityExceptions = this@HealthcareService.availabilityExceptions?.toBuilder()
      endpoint = this@HealthcareService.endpoint.map { it.toBuilder() }.toMutableList()
    }

  // Every property is optional: lists start empty and single elements start null, so an untouched
  // Builder builds a HealthcareService with every field empty. The lists are mutable, so callers
  // can add entries directly instead of replacing the list.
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

    /**
     * Boolean here is the package's own element type with its own builder, not kotlin.Boolean, so
     * flags such as active and appointmentRequired are edited through builders like the other
     * elements.
     */
    public var active: Boolean.Builder? = null

    public var providedBy: Reference.Builder? = null

    public var category: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var type: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var specialty: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var location: MutableList<Reference.Builder> = mutableListOf()

    public var name: String.Builder? = null

    public var comment: String.Builder? = null

    public var extraDetails: Markdown.Builder? = null

    public var photo: Attachment.Builder? = null

    public var telecom: MutableList<ContactPoint.Builder> = mutableListOf()

    public var coverageArea: MutableList<Reference.Builder> = mutableListOf()

    public var serviceProvisionCode: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var eligibility: MutableList<HealthcareService.Eligibility.Builder> = mutableListOf()

    public var program: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var characteristic: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var communication: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var referralMethod: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var appointmentRequired: Boolean.Builder? = null

    public var availableTime: MutableList<HealthcareService.AvailableTime.Builder> = mutableListOf()

    /**
     * Each NotAvailable builder already holds its required description builder, so calling build
     * on every entry always has a description to build.
     */
    public var notAvailable: MutableList<HealthcareService.NotAvailable.Builder> = mutableListOf()

    public var availabilityExceptions: String.Builder? = null

    public var endpoint: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Calls each nested builder's build in turn. List order is kept, and a null builder gives a
     * null property.
     */
    public override fun build(): HealthcareService =
      HealthcareService(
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
        providedBy = providedBy?.build(),
        category = category.map { it.build() },
        type = type.map { it.build() },
        specialty = specialty.map { it.build() },
        location = location.map { it.build() },
        name = name?.build(),
        comment = comment?.build(),
        extraDetails = extraDetails?.build(),
        photo = photo?.build(),
        telecom = telecom.map { it.build() },
        coverageArea = coverageArea.map { it.build() },
        serviceProvisionCode = serviceProvisionCode.map { it.build() },
        eligibility = eligibility.map { it.build() },
        program = program.map { it.build() },
        characteristic = characteristic.map { it.build() },
        communication = communication.map { it.build() },
        referralMethod = referralMethod.map { it.build() },
        appointmentRequired = appointmentRequired?.build(),
        availableTime = availableTime.map { it.build() },
        notAvailable = notAvailable.map { it.build() },
        availabilityExceptions = availabilityExceptions?.build(),
        endpoint = endpoint.map { it.build() },
      )
  }
}
