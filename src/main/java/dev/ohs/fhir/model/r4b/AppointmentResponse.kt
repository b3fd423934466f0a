/*
 * Models one participant's reply to an appointment as an immutable value that converts to and from
 * a mutable builder. Two fields are required: the appointment reference and the participant
 * status. The Builder constructor takes both, so toBuilder passes them in first and sets the
 * optional fields afterwards. build converts each nested builder back into a value, and the nested
 * ParticipantStatus enum maps its codes to constants in both directions.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.AppointmentResponseSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A reply to an appointment request for a patient and/or practitioner(s), such as a confirmation or rejection. */
@SerialName("AppointmentResponse")
@Serializable(with = AppointmentResponseSerializer::class)
data class AppointmentResponse(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val appointment: Reference,
  val start: Instant? = null,
  val end: Instant? = null,
  val participantType: List<CodeableConcept> = emptyList(),
  val actor: Reference? = null,
  val participantStatus: Enumeration<AppointmentResponse.ParticipantStatus>,
  val comment: String? = null,
) : DomainResource() {
  /**
   * The appointment is turned into a builder for the constructor, while participantStatus is
   * passed as the same Enumeration value. Lists become new mutable lists of builders, so edits to
   * them leave this response untouched.
   */
  override fun toBuilder(): Builder = Builder(appointment.toBuilder(), participantStatus).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.start = start?.toBuilder()
    b.end = end?.toBuilder()
    b.participantType = participantType.map { it.toBuilder() }.toMutableList()
    b.actor = actor?.toBuilder()
    b.comment = comment?.toBuilder()
  }

  open class Builder(
    open var appointment: Reference.Builder,
    open var participantStatus: Enumeration<AppointmentResponse.ParticipantStatus>,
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
    open var start: Instant.Builder? = null
    open var end: Instant.Builder? = null
    open var participantType: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var actor: Reference.Builder? = null
    open var comment: String.Builder? = null

    /**
     * appointment.build() runs on every call because the field is non-null in the builder, and
     * optional builders still at null produce null fields. Each call produces a new response that
     * reflects the builder's state at that moment.
     */
    override fun build(): AppointmentResponse = AppointmentResponse(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      identifier = identifier.map { it.build() },
      appointment = appointment.build(),
      start = start?.build(),
      end = end?.build(),
      participantType = participantType.map { it.build() },
      actor = actor?.build(),
      participantStatus = participantStatus,
      comment = comment?.build(),
    )
  }

  /**
   * Four reply codes under one system URI, the same codes and system that
   * Appointment.ParticipationStatus uses. The two enums are separate types and convert only
   * through their codes.
   */
  enum class ParticipantStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Accepted("accepted", "http://hl7.org/fhir/participationstatus", "Accepted"),
    Declined("declined", "http://hl7.org/fhir/participationstatus", "Declined"),
    Tentative("tentative", "http://hl7.org/fhir/participationstatus", "Tentative"),
    Needs_Action("needs-action", "http://hl7.org/fhir/participationstatus", "Needs Action"),
    ;

    /**
     * Prints the wire code, so Needs_Action prints as needs-action.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup: fromCode("tentative") gives Tentative, while
       * fromCode("Tentative") or any unknown code throws IllegalArgumentException with the code in
       * the message.
       */
      fun fromCode(code: kotlin.String): ParticipantStatus =
        when (code) {
          "accepted" -> Accepted
          "declined" -> Declined
          "tentative" -> Tentative
          "needs-action" -> Needs_Action
          else -> throw IllegalArgumentException("Unknown code $code for enum ParticipantStatus")
        }
    }
  }
}
