/*
 * Models an appointment as an immutable value with nested participants and three coded
 * enumerations, and converts it to and from mutable builders. Appointment.toBuilder and
 * Participant.toBuilder turn each nested value into its own builder, starting from the one
 * required field, status, which goes into the Builder constructor. Builder.build walks the same
 * fields back into values. Each enum carries a wire code, a system URI and a display label, prints
 * as its code, and parses back from that code through fromCode, which throws on any code it does
 * not list.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.AppointmentParticipantSerializer
import dev.ohs.fhir.model.r4b.serializers.AppointmentSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A booking of a healthcare event among patient(s), practitioner(s), related person(s) and/or device(s) for a specific date/time. This may result in one or more Encounter(s). */
@SerialName("Appointment")
@Serializable(with = AppointmentSerializer::class)
data class Appointment(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<Appointment.AppointmentStatus>,
  val cancelationReason: CodeableConcept? = null,
  val serviceCategory: List<CodeableConcept> = emptyList(),
  val serviceType: List<CodeableConcept> = emptyList(),
  val specialty: List<CodeableConcept> = emptyList(),
  val appointmentType: CodeableConcept? = null,
  val reasonCode: List<CodeableConcept> = emptyList(),
  val reasonReference: List<Reference> = emptyList(),
  val priority: UnsignedInt? = null,
  val description: String? = null,
  val supportingInformation: List<Reference> = emptyList(),
  val start: Instant? = null,
  val end: Instant? = null,
  val minutesDuration: PositiveInt? = null,
  val slot: List<Reference> = emptyList(),
  val created: DateTime? = null,
  val comment: String? = null,
  val patientInstruction: String? = null,
  val basedOn: List<Reference> = emptyList(),
  val participant: List<Appointment.Participant> = emptyList(),
  val requestedPeriod: List<Period> = emptyList(),
) : DomainResource() {
  // Status is the only field the Builder constructor demands, so it goes in first and every other
  // field is set afterwards. Lists become fresh mutable lists of builders, so adding or removing
  // entries on the builder leaves this appointment's lists unchanged. Nullable single values stay
  // null when absent.
  override fun toBuilder(): Builder = Builder(status).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.cancelationReason = cancelationReason?.toBuilder()
    b.serviceCategory = serviceCategory.map { it.toBuilder() }.toMutableList()
    b.serviceType = serviceType.map { it.toBuilder() }.toMutableList()
    b.specialty = specialty.map { it.toBuilder() }.toMutableList()
    b.appointmentType = appointmentType?.toBuilder()
    b.reasonCode = reasonCode.map { it.toBuilder() }.toMutableList()
    b.reasonReference = reasonReference.map { it.toBuilder() }.toMutableList()
    b.priority = priority?.toBuilder()
    b.description = description?.toBuilder()
    b.supportingInformation = supportingInformation.map { it.toBuilder() }.toMutableList()
    b.start = start?.toBuilder()
    b.end = end?.toBuilder()
    b.minutesDuration = minutesDuration?.toBuilder()
    b.slot = slot.map { it.toBuilder() }.toMutableList()
    b.created = created?.toBuilder()
    b.comment = comment?.toBuilder()
    b.patientInstruction = patientInstruction?.toBuilder()
    b.basedOn = basedOn.map { it.toBuilder() }.toMutableList()
    b.participant = participant.map { it.toBuilder() }.toMutableList()
    b.requestedPeriod = requestedPeriod.map { it.toBuilder() }.toMutableList()
  }

  // Builder fields mirror the data class but hold nested builders instead of values, so a caller
  // can edit deep parts, such as a participant's period, before rebuilding. Status is kept as the
  // Enumeration value itself rather than as a builder.
  open class Builder(
    open var status: Enumeration<Appointment.AppointmentStatus>,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var cancelationReason: CodeableConcept.Builder? = null
    open var serviceCategory: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var serviceType: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var specialty: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var appointmentType: CodeableConcept.Builder? = null
    open var reasonCode: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var reasonReference: MutableList<Reference.Builder> = mutableListOf()
    open var priority: UnsignedInt.Builder? = null
    open var description: String.Builder? = null
    open var supportingInformation: MutableList<Reference.Builder> = mutableListOf()
    open var start: Instant.Builder? = null
    open var end: Instant.Builder? = null
    open var minutesDuration: PositiveInt.Builder? = null
    open var slot: MutableList<Reference.Builder> = mutableListOf()
    open var created: DateTime.Builder? = null
    open var comment: String.Builder? = null
    open var patientInstruction: String.Builder? = null
    open var basedOn: MutableList<Reference.Builder> = mutableListOf()
    open var participant: MutableList<Appointment.Participant.Builder> = mutableListOf()
    open var requestedPeriod: MutableList<Period.Builder> = mutableListOf()

    /**
     * Each call rebuilds every nested builder, so edits made to the builder after one build() show
     * up in the next result. Optional builders left null yield null fields, and empty lists yield
     * empty lists, matching the data class defaults.
     */
    override fun build(): Appointment = Appointment(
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

  // Lists the ten states an appointment may take. Each constant stores its wire code, a code
  // system URI that all ten share, and a display label. The display is typed nullable, though
  // every constant here sets one.
  enum class AppointmentStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Proposed("proposed", "http://hl7.org/fhir/appointmentstatus", "Proposed"),
    Pending("pending", "http://hl7.org/fhir/appointmentstatus", "Pending"),
    Booked("booked", "http://hl7.org/fhir/appointmentstatus", "Booked"),
    Arrived("arrived", "http://hl7.org/fhir/appointmentstatus", "Arrived"),
    Fulfilled("fulfilled", "http://hl7.org/fhir/appointmentstatus", "Fulfilled"),
    Cancelled("cancelled", "http://hl7.org/fhir/appointmentstatus", "Cancelled"),
    /**
     * The Kotlin name and the code differ only in case, while the display reads No Show; fromCode
     * matches on the code alone.
     */
    Noshow("noshow", "http://hl7.org/fhir/appointmentstatus", "No Show"),
    /**
     * Codes with hyphens, such as entered-in-error, cannot be Kotlin identifiers, so the constant
     * uses underscores; fromCode below maps the code back to the constant.
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/appointmentstatus", "Entered in error"),
    Checked_In("checked-in", "http://hl7.org/fhir/appointmentstatus", "Checked In"),
    Waitlist("waitlist", "http://hl7.org/fhir/appointmentstatus", "Waitlisted"),
    ;

    /**
     * Printing a constant yields its code, so Checked_In prints as checked-in, and string
     * templates and logs show the wire value rather than the Kotlin name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matching is exact and case sensitive: fromCode("booked") returns Booked, while
       * fromCode("Booked") or fromCode("No Show") throws IllegalArgumentException naming the bad
       * code. For every constant c, fromCode(c.toString()) returns c, because each of the ten
       * codes has its own branch.
       */
      fun fromCode(code: kotlin.String): AppointmentStatus =
        when (code) {
          "proposed" -> Proposed
          "pending" -> Pending
          "booked" -> Booked
          "arrived" -> Arrived
          "fulfilled" -> Fulfilled
          "cancelled" -> Cancelled
          "noshow" -> Noshow
          "entered-in-error" -> Entered_In_Error
          "checked-in" -> Checked_In
          "waitlist" -> Waitlist
          else -> throw IllegalArgumentException("Unknown code $code for enum AppointmentStatus")
        }
    }
  }

  // One party in the appointment, with an actor reference, role codes, a required flag, a reply
  // status and a period. Only status is mandatory, and it uses ParticipationStatus rather than the
  // appointment's own status enum.
  @Serializable(with = AppointmentParticipantSerializer::class)
  data class Participant(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: List<CodeableConcept> = emptyList(),
    val actor: Reference? = null,
    val required: Enumeration<Appointment.ParticipantRequired>? = null,
    val status: Enumeration<Appointment.ParticipationStatus>,
    val period: Period? = null,
  ) : BackboneElement() {
    /**
     * Works like Appointment.toBuilder one level down: status seeds the constructor, required is
     * passed over as the same Enumeration, and the remaining fields become builders or fresh lists
     * of builders.
     */
    open fun toBuilder(): Builder = Builder(status).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.type = type.map { it.toBuilder() }.toMutableList()
      b.actor = actor?.toBuilder()
      b.required = required
      b.period = period?.toBuilder()
    }

    open class Builder(
      open var status: Enumeration<Appointment.ParticipationStatus>,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: MutableList<CodeableConcept.Builder> = mutableListOf()
      open var actor: Reference.Builder? = null
      open var required: Enumeration<Appointment.ParticipantRequired>? = null
      open var period: Period.Builder? = null

      /**
       * Builds a new Participant from the current builder state. An unset actor or period gives
       * null, and an empty type list gives an empty list.
       */
      open fun build(): Appointment.Participant = Appointment.Participant(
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

  // Three codes under one system URI. The code information-only becomes the constant
  // Information_Only because hyphens are not allowed in Kotlin names.
  enum class ParticipantRequired(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Required("required", "http://hl7.org/fhir/participantrequired", "Required"),
    Optional("optional", "http://hl7.org/fhir/participantrequired", "Optional"),
    Information_Only("information-only", "http://hl7.org/fhir/participantrequired", "Information Only"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact match only: fromCode("optional") returns Optional, and fromCode("OPTIONAL") throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ParticipantRequired =
        when (code) {
          "required" -> Required
          "optional" -> Optional
          "information-only" -> Information_Only
          else -> throw IllegalArgumentException("Unknown code $code for enum ParticipantRequired")
        }
    }
  }

  // Holds four reply codes. AppointmentResponse defines its own ParticipantStatus enum with the
  // same codes and system, but the two are distinct types. Moving a value between them takes a
  // trip through the code, for example
  // AppointmentResponse.ParticipantStatus.fromCode(constant.code).
  enum class ParticipationStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Accepted("accepted", "http://hl7.org/fhir/participationstatus", "Accepted"),
    Declined("declined", "http://hl7.org/fhir/participationstatus", "Declined"),
    Tentative("tentative", "http://hl7.org/fhir/participationstatus", "Tentative"),
    Needs_Action("needs-action", "http://hl7.org/fhir/participationstatus", "Needs Action"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Each of the four codes maps back to its constant; any other string throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ParticipationStatus =
        when (code) {
          "accepted" -> Accepted
          "declined" -> Declined
          "tentative" -> Tentative
          "needs-action" -> Needs_Action
          else -> throw IllegalArgumentException("Unknown code $code for enum ParticipationStatus")
        }
    }
  }
}
