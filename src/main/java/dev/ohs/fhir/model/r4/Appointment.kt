/*
 * Models an appointment as an immutable data class in which status and the participant list are
 * the only parameters without defaults; a nested Participant type and three code enums sit
 * alongside it. Editing follows one round trip. toBuilder copies every field into a mutable
 * Builder and converts each nested value through its own toBuilder. Builder.build then converts
 * everything back through each child's build. Enum values travel inside Enumeration wrappers, and
 * both directions pass those wrappers along unchanged. Serialization is routed to
 * AppointmentSerializer and AppointmentParticipantSerializer.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.AppointmentParticipantSerializer
import dev.ohs.fhir.model.r4.serializers.AppointmentSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A booking of a healthcare event among patient(s), practitioner(s), related person(s) and/or device(s) for a specific date/time. This may result in one or more Encounter(s).
 */
@Serializable(with = AppointmentSerializer::class)
@SerialName("Appointment")
public data class Appointment(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<Appointment.AppointmentStatus>,
  public val cancelationReason: CodeableConcept? = null,
  public val serviceCategory: List<CodeableConcept> = emptyList(),
  public val serviceType: List<CodeableConcept> = emptyList(),
  public val specialty: List<CodeableConcept> = emptyList(),
  public val appointmentType: CodeableConcept? = null,
  public val reasonCode: List<CodeableConcept> = emptyList(),
  public val reasonReference: List<Reference> = emptyList(),
  public val priority: UnsignedInt? = null,
  public val description: String? = null,
  public val supportingInformation: List<Reference> = emptyList(),
  public val start: Instant? = null,
  public val end: Instant? = null,
  public val minutesDuration: PositiveInt? = null,
  public val slot: List<Reference> = emptyList(),
  public val created: DateTime? = null,
  public val comment: String? = null,
  public val patientInstruction: String? = null,
  public val basedOn: List<Reference> = emptyList(),
  public val participant: List<Appointment.Participant>,
  public val requestedPeriod: List<Period> = emptyList(),
) : DomainResource() {
  // A participant entry. Status is the one field without a default, so it is also the one Builder
  // constructor argument. Actor, required and period may be null, and type may be empty.
  @Serializable(with = AppointmentParticipantSerializer::class)
  public data class Participant(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: List<CodeableConcept> = emptyList(),
    public val actor: Reference? = null,
    public val required: Enumeration<Appointment.ParticipantRequired>? = null,
    public val status: Enumeration<Appointment.ParticipationStatus>,
    public val period: Period? = null,
  ) : BackboneElement() {
    /**
     * Starts the builder from status, then overwrites each default field inside apply. Every list
     * is mapped to a new MutableList of child builders, so adding or removing entries on the
     * builder leaves this participant's own lists unchanged.
     */
    public fun toBuilder(): Builder =
      Builder(status).apply {
        id = this@Participant.id
        extension = this@Participant.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Participant.modifierExtension.map { it.toBuilder() }.toMutableList()
        type = this@Participant.type.map { it.toBuilder() }.toMutableList()
        actor = this@Participant.actor?.toBuilder()
        // Enumeration values have no builder form here, so the builder receives the same instance.
        // Status is handled the same way in the constructor call.
        required = this@Participant.required
        period = this@Participant.period?.toBuilder()
      }

    public class Builder(
      public var status: Enumeration<Appointment.ParticipationStatus>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var type: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var actor: Reference.Builder? = null

      public var required: Enumeration<Appointment.ParticipantRequired>? = null

      public var period: Period.Builder? = null

      /**
       * Reverses toBuilder field by field. Null builders become null values, and each list is
       * rebuilt by calling build on every element, so an empty list stays empty.
       */
      public fun build(): Appointment.Participant =
        Appointment.Participant(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type.map { it.build() },
          actor = actor?.build(),
          required = required,
          status = status,
          period = period?.build(),
        )
    }
  }

  // Each constant carries its code, a system URI shared by all ten constants, and display text.
  // The constant name is not the code: Noshow, for example, has code noshow and display No Show.
  public enum class AppointmentStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Proposed("proposed", "http://hl7.org/fhir/appointmentstatus", "Proposed"),
    Pending("pending", "http://hl7.org/fhir/appointmentstatus", "Pending"),
    Booked("booked", "http://hl7.org/fhir/appointmentstatus", "Booked"),
    Arrived("arrived", "http://hl7.org/fhir/appointmentstatus", "Arrived"),
    Fulfilled("fulfilled", "http://hl7.org/fhir/appointmentstatus", "Fulfilled"),
    Cancelled("cancelled", "http://hl7.org/fhir/appointmentstatus", "Cancelled"),
    Noshow("noshow", "http://hl7.org/fhir/appointmentstatus", "No Show"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/appointmentstatus", "Entered in error"),
    CheckedIn("checked-in", "http://hl7.org/fhir/appointmentstatus", "Checked In"),
    Waitlist("waitlist", "http://hl7.org/fhir/appointmentstatus", "Waitlisted");

    /**
     * Because toString returns the code, string templates and concatenation produce checked-in for
     * CheckedIn rather than the constant name.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the exact lowercase code only. fromCode("entered-in-error") returns
       * EnteredInError, while fromCode("EnteredInError") or fromCode("Entered in error") throws
       * IllegalArgumentException naming the unmatched code.
       */
      public fun fromCode(code: kotlin.String): AppointmentStatus =
        when (code) {
          "proposed" -> Proposed
          "pending" -> Pending
          "booked" -> Booked
          "arrived" -> Arrived
          "fulfilled" -> Fulfilled
          "cancelled" -> Cancelled
          "noshow" -> Noshow
          "entered-in-error" -> EnteredInError
          "checked-in" -> CheckedIn
          "waitlist" -> Waitlist
          else -> throw IllegalArgumentException("Unknown code $code for enum AppointmentStatus")
        }
    }
  }

  // Three codes with the same code, system and display shape as AppointmentStatus.
  // information-only is the only hyphenated code and maps to InformationOnly.
  public enum class ParticipantRequired(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Required("required", "http://hl7.org/fhir/participantrequired", "Required"),
    Optional("optional", "http://hl7.org/fhir/participantrequired", "Optional"),
    InformationOnly("information-only", "http://hl7.org/fhir/participantrequired", "Information Only");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Follows the same exact-match rule as the other lookups: any string outside the three
       * codes, including one that differs only in casing, throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): ParticipantRequired =
        when (code) {
          "required" -> Required
          "optional" -> Optional
          "information-only" -> InformationOnly
          else -> throw IllegalArgumentException("Unknown code $code for enum ParticipantRequired")
        }
    }
  }

  // Codes for a participant's reply. AppointmentResponse declares its own enum with the same four
  // codes, but the two are distinct types, so a value of one cannot be assigned where the other is
  // expected.
  public enum class ParticipationStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Accepted("accepted", "http://hl7.org/fhir/participationstatus", "Accepted"),
    Declined("declined", "http://hl7.org/fhir/participationstatus", "Declined"),
    Tentative("tentative", "http://hl7.org/fhir/participationstatus", "Tentative"),
    NeedsAction("needs-action", "http://hl7.org/fhir/participationstatus", "Needs Action");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * For example, fromCode("needs-action") returns NeedsAction, while fromCode("needs_action")
       * throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): ParticipationStatus =
        when (code) {
          "accepted" -> Accepted
          "declined" -> Declined
          "tentative" -> Tentative
          "needs-action" -> NeedsAction
          else -> throw IllegalArgumentException("Unknown code $code for enum ParticipationStatus")
        }
    }
  }

  // Status and the participant list go to the Builder constructor because they have no defaults,
  // and the participants are converted to builders first. The remaining fields are then copied
  // inside apply: each nullable field through a safe call, and each list into a fresh MutableList
  // of builders.
  public override fun toBuilder(): Builder =
    Builder(status, participant.map { it.toBuilder() }.toMutableList()).apply {
      // id is a plain kotlin.String with no builder, so it is copied directly in both directions.
      id = this@Appointment.id
      meta = this@Appointment.meta?.toBuilder()
      implicitRules = this@Appointment.implicitRules?.toBuilder()
      language = this@Appointment.language?.toBuilder()
      text = this@Appointment.text?.toBuilder()
      contained = this@Appointment.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Appointment.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Appointment.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Appointment.identifier.map { it.toBuilder() }.toMutableList()
      cancelationReason = this@Appointment.cancelationReason?.toBuilder()
      serviceCategory = this@Appointment.serviceCategory.map { it.toBuilder() }.toMutableList()
      serviceType = this@Appointment.serviceType.map { it.toBuilder() }.toMutableList()
      specialty = this@Appointment.specialty.map { it.toBuilder() }.toMutableList()
      appointmentType = this@Appointment.appointmentType?.toBuilder()
      reasonCode = this@Appointment.reasonCode.map { it.toBuilder() }.toMutableList()
      reasonReference = this@Appointment.reasonReference.map { it.toBuilder() }.toMutableList()
      priority = this@Appointment.priority?.toBuilder()
      description = this@Appointment.description?.toBuilder()
      supportingInformation = this@Appointment.supportingInformation.map { it.toBuilder() }.toMutableList()
      start = this@Appointment.start?.toBuilder()
      end = this@Appointment.end?.toBuilder()
      minutesDuration = this@Appointment.minutesDuration?.toBuilder()
      slot = this@Appointment.slot.map { it.toBuilder() }.toMutableList()
      created = this@Appointment.created?.toBuilder()
      comment = this@Appointment.comment?.toBuilder()
      patientInstruction = this@Appointment.patientInstruction?.toBuilder()
      basedOn = this@Appointment.basedOn.map { it.toBuilder() }.toMutableList()
      requestedPeriod = this@Appointment.requestedPeriod.map { it.toBuilder() }.toMutableList()
    }

  // Mutable counterpart of Appointment, used by toBuilder. Only status and participant must be
  // supplied; every other property starts as null or an empty list. It extends
  // DomainResource.Builder, so it can be handled through that base type.
  public class Builder(
    public var status: Enumeration<Appointment.AppointmentStatus>,
    public var participant: MutableList<Appointment.Participant.Builder>,
  ) : DomainResource.Builder() {
    /**
     * Declared as kotlin.String because the unqualified String in this package is the FHIR String
     * type, the one used for description and comment.
     */
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var cancelationReason: CodeableConcept.Builder? = null

    public var serviceCategory: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var serviceType: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var specialty: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var appointmentType: CodeableConcept.Builder? = null

    public var reasonCode: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var reasonReference: MutableList<Reference.Builder> = mutableListOf()

    public var priority: UnsignedInt.Builder? = null

    public var description: String.Builder? = null

    public var supportingInformation: MutableList<Reference.Builder> = mutableListOf()

    public var start: Instant.Builder? = null

    public var end: Instant.Builder? = null

    public var minutesDuration: PositiveInt.Builder? = null

    public var slot: MutableList<Reference.Builder> = mutableListOf()

    public var created: DateTime.Builder? = null

    public var comment: String.Builder? = null

    public var patientInstruction: String.Builder? = null

    public var basedOn: MutableList<Reference.Builder> = mutableListOf()

    public var requestedPeriod: MutableList<Period.Builder> = mutableListOf()

    /**
     * Creates a new Appointment from the current builder state on each call. Values are passed
     * straight through without cross-field checks, so start, end and minutesDuration are stored
     * exactly as they were set.
     */
    public override fun build(): Appointment =
      Appointment(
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
        cancelationReason = cancelationReason?.build(),
        serviceCategory = serviceCategory.map { it.build() },
        serviceType = serviceType.map { it.build() },
        specialty = specialty.map { it.build() },
        appointmentType = appointmentType?.build(),
        reasonCode = reasonCode.map { it.build() },
        reasonReference = reasonReference.map { it.build() },
        priority = priority?.build(),
        description = description?.build(),
        supportingInformation = supportingInformation.map { it.build() },
        start = start?.build(),
        end = end?.build(),
        minutesDuration = minutesDuration?.build(),
        slot = slot.map { it.build() },
        created = created?.build(),
        comment = comment?.build(),
        patientInstruction = patientInstruction?.build(),
        basedOn = basedOn.map { it.build() },
        participant = participant.map { it.build() },
        requestedPeriod = requestedPeriod.map { it.build() },
      )
  }
}
