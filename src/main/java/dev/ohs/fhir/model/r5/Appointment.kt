/*
 * Models an appointment resource as an immutable data class with a required status and many
 * optional or list-valued fields, serialized by AppointmentSerializer. toBuilder copies every
 * field into a mutable Builder, turning most values into their own builders, and Builder.build
 * turns them back. An edit therefore goes through toBuilder, then changes to the Builder, then
 * build. Participant and RecurrenceTemplate, with its weekly, monthly and yearly templates, are
 * nested data classes with their own serializers. The status enums map each constant to its wire
 * code through code and fromCode.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.AppointmentParticipantSerializer
import dev.ohs.fhir.model.r5.serializers.AppointmentRecurrenceTemplateMonthlyTemplateSerializer
import dev.ohs.fhir.model.r5.serializers.AppointmentRecurrenceTemplateSerializer
import dev.ohs.fhir.model.r5.serializers.AppointmentRecurrenceTemplateWeeklyTemplateSerializer
import dev.ohs.fhir.model.r5.serializers.AppointmentRecurrenceTemplateYearlyTemplateSerializer
import dev.ohs.fhir.model.r5.serializers.AppointmentSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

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
  val cancellationReason: CodeableConcept? = null,
  val `class`: List<CodeableConcept> = emptyList(),
  val serviceCategory: List<CodeableConcept> = emptyList(),
  val serviceType: List<CodeableReference> = emptyList(),
  val specialty: List<CodeableConcept> = emptyList(),
  val appointmentType: CodeableConcept? = null,
  val reason: List<CodeableReference> = emptyList(),
  val priority: CodeableConcept? = null,
  val description: String? = null,
  val replaces: List<Reference> = emptyList(),
  val virtualService: List<VirtualServiceDetail> = emptyList(),
  val supportingInformation: List<Reference> = emptyList(),
  val previousAppointment: Reference? = null,
  val originatingAppointment: Reference? = null,
  val start: Instant? = null,
  val end: Instant? = null,
  val minutesDuration: PositiveInt? = null,
  val requestedPeriod: List<Period> = emptyList(),
  val slot: List<Reference> = emptyList(),
  val account: List<Reference> = emptyList(),
  val created: DateTime? = null,
  val cancellationDate: DateTime? = null,
  val note: List<Annotation> = emptyList(),
  val patientInstruction: List<CodeableReference> = emptyList(),
  val basedOn: List<Reference> = emptyList(),
  val subject: Reference? = null,
  val participant: List<Appointment.Participant> = emptyList(),
  val recurrenceId: PositiveInt? = null,
  val occurrenceChanged: Boolean? = null,
  val recurrenceTemplate: List<Appointment.RecurrenceTemplate> = emptyList(),
) : DomainResource() {
  // Status is passed to the Builder constructor because it is the only non-defaulted field, so a
  // Builder can never lack it. Every other field is assigned afterwards. Nullable fields use
  // ?.toBuilder, so null stays null, and lists are mapped element by element into fresh mutable
  // lists.
  override fun toBuilder(): Builder =
    Builder(status).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.cancellationReason = cancellationReason?.toBuilder()
      // The name is back-quoted because class is a Kotlin keyword; it is still an ordinary list of
      // CodeableConcept.
      it.`class` = `class`.map { item -> item.toBuilder() }.toMutableList()
      it.serviceCategory = serviceCategory.map { item -> item.toBuilder() }.toMutableList()
      it.serviceType = serviceType.map { item -> item.toBuilder() }.toMutableList()
      it.specialty = specialty.map { item -> item.toBuilder() }.toMutableList()
      it.appointmentType = appointmentType?.toBuilder()
      it.reason = reason.map { item -> item.toBuilder() }.toMutableList()
      it.priority = priority?.toBuilder()
      it.description = description?.toBuilder()
      it.replaces = replaces.map { item -> item.toBuilder() }.toMutableList()
      // Unlike most lists, virtualService keeps the VirtualServiceDetail values themselves,
      // because the Builder declares that list with the element type and not with a builder type.
      // Only the list is copied; its elements are shared with this appointment.
      it.virtualService = virtualService.toMutableList()
      it.supportingInformation = supportingInformation.map { item -> item.toBuilder() }.toMutableList()
      it.previousAppointment = previousAppointment?.toBuilder()
      it.originatingAppointment = originatingAppointment?.toBuilder()
      it.start = start?.toBuilder()
      it.end = end?.toBuilder()
      it.minutesDuration = minutesDuration?.toBuilder()
      it.requestedPeriod = requestedPeriod.map { item -> item.toBuilder() }.toMutableList()
      it.slot = slot.map { item -> item.toBuilder() }.toMutableList()
      it.account = account.map { item -> item.toBuilder() }.toMutableList()
      it.created = created?.toBuilder()
      it.cancellationDate = cancellationDate?.toBuilder()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      it.patientInstruction = patientInstruction.map { item -> item.toBuilder() }.toMutableList()
      it.basedOn = basedOn.map { item -> item.toBuilder() }.toMutableList()
      it.subject = subject?.toBuilder()
      // Participant values are copied as they are for the same reason: the Builder's participant
      // list holds Appointment.Participant, not builders.
      it.participant = participant.toMutableList()
      it.recurrenceId = recurrenceId?.toBuilder()
      it.occurrenceChanged = occurrenceChanged?.toBuilder()
      // RecurrenceTemplate values are likewise copied as they are, into a new mutable list.
      it.recurrenceTemplate = recurrenceTemplate.toMutableList()
    }

  // The Builder mirrors every appointment field as a var. Most hold builders of the field type,
  // and list fields start as empty mutable lists, so an untouched Builder builds an appointment
  // with only status set and every list empty.
  class Builder(
    var status: Enumeration<Appointment.AppointmentStatus>,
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
    var cancellationReason: CodeableConcept.Builder? = null
    var `class`: MutableList<CodeableConcept.Builder> = mutableListOf()
    var serviceCategory: MutableList<CodeableConcept.Builder> = mutableListOf()
    var serviceType: MutableList<CodeableReference.Builder> = mutableListOf()
    var specialty: MutableList<CodeableConcept.Builder> = mutableListOf()
    var appointmentType: CodeableConcept.Builder? = null
    var reason: MutableList<CodeableReference.Builder> = mutableListOf()
    var priority: CodeableConcept.Builder? = null
    /**
     * String here resolves to this package's model String, which has a Builder. For that reason id
     * spells out kotlin.String.
     */
    var description: String.Builder? = null
    var replaces: MutableList<Reference.Builder> = mutableListOf()
    var virtualService: MutableList<VirtualServiceDetail> = mutableListOf()
    var supportingInformation: MutableList<Reference.Builder> = mutableListOf()
    var previousAppointment: Reference.Builder? = null
    var originatingAppointment: Reference.Builder? = null
    var start: Instant.Builder? = null
    var end: Instant.Builder? = null
    var minutesDuration: PositiveInt.Builder? = null
    var requestedPeriod: MutableList<Period.Builder> = mutableListOf()
    var slot: MutableList<Reference.Builder> = mutableListOf()
    var account: MutableList<Reference.Builder> = mutableListOf()
    var created: DateTime.Builder? = null
    var cancellationDate: DateTime.Builder? = null
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var patientInstruction: MutableList<CodeableReference.Builder> = mutableListOf()
    var basedOn: MutableList<Reference.Builder> = mutableListOf()
    var subject: Reference.Builder? = null
    var participant: MutableList<Appointment.Participant> = mutableListOf()
    var recurrenceId: PositiveInt.Builder? = null
    /**
     * Boolean is the model Boolean of this package, as its Builder type shows, not kotlin.Boolean.
     */
    var occurrenceChanged: Boolean.Builder? = null
    var recurrenceTemplate: MutableList<Appointment.RecurrenceTemplate> = mutableListOf()

    /**
     * Each builder field is built, and each plain list is copied with toList. Later changes to
     * this Builder's lists therefore do not reach the returned appointment. Status is passed
     * through as the same Enumeration value.
     */
    override fun build(): Appointment =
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
        cancellationReason = cancellationReason?.build(),
        `class` = `class`.map { it.build() },
        serviceCategory = serviceCategory.map { it.build() },
        serviceType = serviceType.map { it.build() },
        specialty = specialty.map { it.build() },
        appointmentType = appointmentType?.build(),
        reason = reason.map { it.build() },
        priority = priority?.build(),
        description = description?.build(),
        replaces = replaces.map { it.build() },
        virtualService = virtualService.toList(),
        supportingInformation = supportingInformation.map { it.build() },
        previousAppointment = previousAppointment?.build(),
        originatingAppointment = originatingAppointment?.build(),
        start = start?.build(),
        end = end?.build(),
        minutesDuration = minutesDuration?.build(),
        requestedPeriod = requestedPeriod.map { it.build() },
        slot = slot.map { it.build() },
        account = account.map { it.build() },
        created = created?.build(),
        cancellationDate = cancellationDate?.build(),
        note = note.map { it.build() },
        patientInstruction = patientInstruction.map { it.build() },
        basedOn = basedOn.map { it.build() },
        subject = subject?.build(),
        participant = participant.toList(),
        recurrenceId = recurrenceId?.build(),
        occurrenceChanged = occurrenceChanged?.build(),
        recurrenceTemplate = recurrenceTemplate.toList(),
      )
  }

  // Each constant carries its wire code, a system string shared by all constants, and a display
  // text. Only code is used for lookup and printing.
  enum class AppointmentStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Proposed("proposed", "http://hl7.org/fhir/appointmentstatus", "Proposed"),
    Pending("pending", "http://hl7.org/fhir/appointmentstatus", "Pending"),
    Booked("booked", "http://hl7.org/fhir/appointmentstatus", "Booked"),
    Arrived("arrived", "http://hl7.org/fhir/appointmentstatus", "Arrived"),
    Fulfilled("fulfilled", "http://hl7.org/fhir/appointmentstatus", "Fulfilled"),
    Cancelled("cancelled", "http://hl7.org/fhir/appointmentstatus", "Cancelled"),
    Noshow("noshow", "http://hl7.org/fhir/appointmentstatus", "No Show"),
    /**
     * Constant names swap hyphens for underscores, so the code must be read from the code
     * property, not from name. This constant's name is Entered_In_Error but its code is
     * entered-in-error.
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/appointmentstatus", "Entered in error"),
    Checked_In("checked-in", "http://hl7.org/fhir/appointmentstatus", "Checked In"),
    Waitlist("waitlist", "http://hl7.org/fhir/appointmentstatus", "Waitlisted");

    /**
     * Printing or interpolating a status gives its code, so Checked_In prints as checked-in and
     * not as the constant name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Lookup is an exact, case-sensitive match on code only. fromCode("checked-in") returns
       * Checked_In, while the display text "Checked In" or an unknown code throws
       * IllegalArgumentException rather than returning null.
       */
      fun fromCode(code: kotlin.String): AppointmentStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum AppointmentStatus")
    }
  }

  // A participant needs a status. Type, period, actor and required may all be absent, and the
  // class has no builder of its own, so it is copied as a whole value.
  @Serializable(with = AppointmentParticipantSerializer::class)
  data class Participant(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: List<CodeableConcept> = emptyList(),
    val period: Period? = null,
    val actor: Reference? = null,
    val required: Boolean? = null,
    val status: Enumeration<Appointment.ParticipationStatus>,
  ) : BackboneElement()

  // These constants all share one system string and follow the same name, code and display scheme
  // as AppointmentStatus.
  enum class ParticipationStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Accepted("accepted", "http://hl7.org/fhir/participationstatus", "Accepted"),
    Declined("declined", "http://hl7.org/fhir/participationstatus", "Declined"),
    Tentative("tentative", "http://hl7.org/fhir/participationstatus", "Tentative"),
    Needs_Action("needs-action", "http://hl7.org/fhir/participationstatus", "Needs Action");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Only exact codes match, so needs-action returns Needs_Action and "Needs Action" throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ParticipationStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ParticipationStatus")
    }
  }

  // A recurrence template needs recurrenceType. Its weekly, monthly and yearly templates are each
  // optional and independent, so any mix of them, including none, can be built. The excluding
  // lists default to empty.
  @Serializable(with = AppointmentRecurrenceTemplateSerializer::class)
  data class RecurrenceTemplate(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val timezone: CodeableConcept? = null,
    val recurrenceType: CodeableConcept,
    val lastOccurrenceDate: Date? = null,
    val occurrenceCount: PositiveInt? = null,
    val occurrenceDate: List<Date> = emptyList(),
    val weeklyTemplate: Appointment.RecurrenceTemplate.WeeklyTemplate? = null,
    val monthlyTemplate: Appointment.RecurrenceTemplate.MonthlyTemplate? = null,
    val yearlyTemplate: Appointment.RecurrenceTemplate.YearlyTemplate? = null,
    val excludingDate: List<Date> = emptyList(),
    val excludingRecurrenceId: List<PositiveInt> = emptyList(),
  ) : BackboneElement() {

    /**
     * monthInterval is required. dayOfMonth, nthWeekOfMonth and dayOfWeek are all optional and
     * separate, so nothing here stops none or all of them from being set.
     */
    @Serializable(with = AppointmentRecurrenceTemplateMonthlyTemplateSerializer::class)
    data class MonthlyTemplate(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val dayOfMonth: PositiveInt? = null,
      val nthWeekOfMonth: Coding? = null,
      val dayOfWeek: Coding? = null,
      val monthInterval: PositiveInt,
    ) : BackboneElement()

    /**
     * Every day flag is a nullable model Boolean, so null is distinct from false, and weekInterval
     * may be left unset.
     */
    @Serializable(with = AppointmentRecurrenceTemplateWeeklyTemplateSerializer::class)
    data class WeeklyTemplate(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val monday: Boolean? = null,
      val tuesday: Boolean? = null,
      val wednesday: Boolean? = null,
      val thursday: Boolean? = null,
      val friday: Boolean? = null,
      val saturday: Boolean? = null,
      val sunday: Boolean? = null,
      val weekInterval: PositiveInt? = null,
    ) : BackboneElement()

    /**
     * yearInterval is the only value beyond id and extensions, and it must be given.
     */
    @Serializable(with = AppointmentRecurrenceTemplateYearlyTemplateSerializer::class)
    data class YearlyTemplate(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val yearInterval: PositiveInt,
    ) : BackboneElement()
  }
}
