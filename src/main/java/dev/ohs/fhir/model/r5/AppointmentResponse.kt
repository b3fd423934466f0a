/*
 * Holds an immutable reply to an appointment and converts it to and from a mutable builder.
 * toBuilder turns each nested value into its own builder and copies lists into new mutable lists.
 * Builder.build walks the same fields back, so an edit goes toBuilder, change fields, build.
 * appointment and participantStatus are required on both sides, while every other field defaults
 * to null or an empty list. Participant status codes live in a nested enum whose fromCode and
 * toString convert between a constant and its code text.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.AppointmentResponseSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A reply to an appointment request for a patient and/or practitioner(s), such as a
 * confirmation or rejection.
 */
@Serializable(with = AppointmentResponseSerializer::class)
@SerialName("AppointmentResponse")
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
    val proposedNewTime: Boolean? = null,
    val start: Instant? = null,
    val end: Instant? = null,
    val participantType: List<CodeableConcept> = emptyList(),
    val actor: Reference? = null,
    val participantStatus: Enumeration<AppointmentResponseStatus>,
    val comment: Markdown? = null,
    val recurring: Boolean? = null,
    val occurrenceDate: Date? = null,
    val recurrenceId: PositiveInt? = null
) : DomainResource() {
  /**
   * The participation status of the responding participant.
   */
  enum class AppointmentResponseStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String
  ) {
    /**
     * Each constant carries its code text, a code system and a display label; the code text is
     * what fromCode matches and what toString returns.
     */
    Accepted("accepted", "http://hl7.org/fhir/participationstatus", "Accepted"),
    Declined("declined", "http://hl7.org/fhir/participationstatus", "Declined"),
    Tentative("tentative", "http://hl7.org/fhir/participationstatus", "Tentative"),
    Needs_Action("needs-action", "http://hl7.org/fhir/participationstatus", "Needs Action"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/appointmentstatus", "Entered in error");

    /**
     * Returning the bare code means string templates print "needs-action" rather than the constant
     * name Needs_Action.
     */
    override fun toString(): kotlin.String {
      return code
    }

    companion object {
      /**
       * Matching is exact and case-sensitive, so "Accepted" or " accepted" reaches the else branch
       * and throws IllegalArgumentException. fromCode("needs-action") yields Needs_Action,
       * reversing toString.
       */
      fun fromCode(code: kotlin.String): AppointmentResponseStatus {
        return when(code) {
          "accepted" -> Accepted
          "tentative" -> Tentative
          "needs-action" -> Needs_Action
          "declined" -> Declined
          "entered-in-error" -> Entered_In_Error
          else -> throw IllegalArgumentException("Unknown code ${code} for enum AppointmentResponseStatus")
        }
      }
    }
  }

  override fun toBuilder(): Builder {
    // The two required fields go through the constructor. participantStatus is handed over as the
    // same Enumeration value, not turned into a builder.
    val _builder = Builder(
      appointment = appointment.toBuilder(),
      participantStatus = participantStatus
    )
    _builder.id = id
    _builder.meta = meta?.toBuilder()
    _builder.implicitRules = implicitRules?.toBuilder()
    _builder.language = language?.toBuilder()
    _builder.text = text?.toBuilder()
    // Mapping into fresh mutable lists lets callers add to or remove from the builder's lists
    // without touching this instance's lists; an empty list becomes an empty mutable list.
    _builder.contained = contained.map { it.toBuilder() }.toMutableList()
    _builder.extension = extension.map { it.toBuilder() }.toMutableList()
    _builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    _builder.identifier = identifier.map { it.toBuilder() }.toMutableList()
    // A null optional field stays null through ?. here, and build maps it back to null.
    _builder.proposedNewTime = proposedNewTime?.toBuilder()
    _builder.start = start?.toBuilder()
    _builder.end = end?.toBuilder()
    _builder.participantType = participantType.map { it.toBuilder() }.toMutableList()
    _builder.actor = actor?.toBuilder()
    _builder.comment = comment?.toBuilder()
    _builder.recurring = recurring?.toBuilder()
    _builder.occurrenceDate = occurrenceDate?.toBuilder()
    _builder.recurrenceId = recurrenceId?.toBuilder()
    return _builder
  }

  /**
   * Its fields mirror the resource but hold builders. Only appointment and participantStatus must
   * be supplied up front, so any Builder already has both required fields set.
   */
  class Builder(
    var appointment: Reference.Builder,
    var participantStatus: Enumeration<AppointmentResponseStatus>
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
    var proposedNewTime: Boolean.Builder? = null
    var start: Instant.Builder? = null
    var end: Instant.Builder? = null
    var participantType: MutableList<CodeableConcept.Builder> = mutableListOf()
    var actor: Reference.Builder? = null
    var comment: Markdown.Builder? = null
    var recurring: Boolean.Builder? = null
    var occurrenceDate: Date.Builder? = null
    var recurrenceId: PositiveInt.Builder? = null

    /**
     * Builds every nested builder again on each call, so later changes to the Builder do not reach
     * a resource already built. Lists come back as read-only List values through map.
     */
    override fun build(): AppointmentResponse {
      return AppointmentResponse(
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
          proposedNewTime = proposedNewTime?.build(),
          start = start?.build(),
          end = end?.build(),
          participantType = participantType.map { it.build() },
          actor = actor?.build(),
          participantStatus = participantStatus,
          comment = comment?.build(),
          recurring = recurring?.build(),
          occurrenceDate = occurrenceDate?.build(),
          recurrenceId = recurrenceId?.build()
      )
    }
  }

  /**
   * Declared with no members; it still gives the class a companion object that can be referenced
   * as AppointmentResponse.Companion.
   */
  companion object
}
