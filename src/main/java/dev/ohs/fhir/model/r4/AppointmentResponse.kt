/*
 * Models a reply to an appointment as an immutable data class in which the appointment reference
 * and participantStatus are the only fields without defaults. toBuilder copies each field into a
 * mutable Builder, turning nested values into their builders, and Builder.build turns them back.
 * The two required fields are the Builder's constructor arguments. ParticipantStatus supplies the
 * status codes and their lookup, and serialization goes through AppointmentResponseSerializer.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.AppointmentResponseSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A reply to an appointment request for a patient and/or practitioner(s), such as a confirmation or rejection.
 */
@Serializable(with = AppointmentResponseSerializer::class)
@SerialName("AppointmentResponse")
public data class AppointmentResponse(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val appointment: Reference,
  public val start: Instant? = null,
  public val end: Instant? = null,
  public val participantType: List<CodeableConcept> = emptyList(),
  public val actor: Reference? = null,
  public val participantStatus: Enumeration<AppointmentResponse.ParticipantStatus>,
  public val comment: String? = null,
) : DomainResource() {
  /**
   * Has the same four codes and display texts as Appointment.ParticipationStatus, but it is a
   * separate type. Moving a status between an appointment participant and a response therefore
   * needs a conversion such as fromCode(other.code).
   */
  public enum class ParticipantStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Accepted("accepted", "http://hl7.org/fhir/participationstatus", "Accepted"),
    Declined("declined", "http://hl7.org/fhir/participationstatus", "Declined"),
    Tentative("tentative", "http://hl7.org/fhir/participationstatus", "Tentative"),
    NeedsAction("needs-action", "http://hl7.org/fhir/participationstatus", "Needs Action");

    /**
     * Returns the code, so a status prints as accepted rather than Accepted.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * The match is exact and case-sensitive: fromCode("tentative") gives Tentative, while
       * fromCode("Tentative") throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): ParticipantStatus =
        when (code) {
          "accepted" -> Accepted
          "declined" -> Declined
          "tentative" -> Tentative
          "needs-action" -> NeedsAction
          else -> throw IllegalArgumentException("Unknown code $code for enum ParticipantStatus")
        }
    }
  }

  /**
   * The appointment reference is turned into its builder, and participantStatus is passed
   * unchanged to the constructor. The optional fields are then copied inside apply, with nulls
   * kept as null and lists rebuilt as new MutableLists of builders.
   */
  public override fun toBuilder(): Builder =
    Builder(appointment.toBuilder(), participantStatus).apply {
      id = this@AppointmentResponse.id
      meta = this@AppointmentResponse.meta?.toBuilder()
      implicitRules = this@AppointmentResponse.implicitRules?.toBuilder()
      language = this@AppointmentResponse.language?.toBuilder()
      text = this@AppointmentResponse.text?.toBuilder()
      contained = this@AppointmentResponse.contained.map { it.toBuilder() }.toMutableList()
      extension = this@AppointmentResponse.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@AppointmentResponse.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@AppointmentResponse.identifier.map { it.toBuilder() }.toMutableList()
      start = this@AppointmentResponse.start?.toBuilder()
      end = this@AppointmentResponse.end?.toBuilder()
      participantType = this@AppointmentResponse.participantType.map { it.toBuilder() }.toMutableList()
      actor = this@AppointmentResponse.actor?.toBuilder()
      comment = this@AppointmentResponse.comment?.toBuilder()
    }

  /**
   * Holds mutable state between toBuilder and build. appointment and participantStatus must be
   * given at construction, and everything else defaults to null or an empty list.
   */
  public class Builder(
    public var appointment: Reference.Builder,
    public var participantStatus: Enumeration<AppointmentResponse.ParticipantStatus>,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var start: Instant.Builder? = null

    public var end: Instant.Builder? = null

    public var participantType: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var actor: Reference.Builder? = null

    public var comment: String.Builder? = null

    /**
     * Each call builds a new AppointmentResponse from the current state. The appointment builder
     * is always built, and optional builders left null give null fields.
     */
    public override fun build(): AppointmentResponse =
      AppointmentResponse(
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
}
