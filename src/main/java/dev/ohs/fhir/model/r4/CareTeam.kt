/*
 * Models a care team resource as an immutable data class with its own nested participant type and
 * status code set, and converts both ways with mutable builders. toBuilder copies every field into
 * a fresh builder, wrapping each nested value in its own builder and each list in a new mutable
 * list. build reverses that by building each nested builder and collecting the lists back into
 * read-only lists. A typical edit goes instance, then toBuilder, then changes on the builder, then
 * build; since the builder holds new lists, adding or removing items there does not change the
 * original's lists. Reading and writing go through the custom serializers named in the
 * annotations.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.CareTeamParticipantSerializer
import dev.ohs.fhir.model.r4.serializers.CareTeamSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Care Team includes all the people and organizations who plan to participate in the coordination and delivery of care for a patient.
 */
@Serializable(with = CareTeamSerializer::class)
@SerialName("CareTeam")
public data class CareTeam(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<CareTeam.CareTeamStatus>? = null,
  public val category: List<CodeableConcept> = emptyList(),
  public val name: String? = null,
  public val subject: Reference? = null,
  public val encounter: Reference? = null,
  public val period: Period? = null,
  public val participant: List<CareTeam.Participant> = emptyList(),
  public val reasonCode: List<CodeableConcept> = emptyList(),
  public val reasonReference: List<Reference> = emptyList(),
  public val managingOrganization: List<Reference> = emptyList(),
  public val telecom: List<ContactPoint> = emptyList(),
  public val note: List<Annotation> = emptyList(),
) : DomainResource() {
  /**
   * One participant of a team; every field has a null or empty default, so Participant() is a
   * valid value, and it is read and written through its own custom serializer.
   */
  @Serializable(with = CareTeamParticipantSerializer::class)
  public data class Participant(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val role: List<CodeableConcept> = emptyList(),
    public val member: Reference? = null,
    public val onBehalfOf: Reference? = null,
    public val period: Period? = null,
  ) : BackboneElement() {
    /**
     * Starts from an empty Builder and sets each field; lists are mapped element by element into
     * new mutable lists, and nullable single values stay null when absent rather than becoming
     * empty builders.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Participant.id
        extension = this@Participant.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Participant.modifierExtension.map { it.toBuilder() }.toMutableList()
        role = this@Participant.role.map { it.toBuilder() }.toMutableList()
        member = this@Participant.member?.toBuilder()
        onBehalfOf = this@Participant.onBehalfOf?.toBuilder()
        period = this@Participant.period?.toBuilder()
      }

    /**
     * Mutable counterpart of Participant with no required arguments; every slot starts null or as
     * an empty list, so build() on a fresh builder gives a Participant equal to Participant().
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var role: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var member: Reference.Builder? = null

      public var onBehalfOf: Reference.Builder? = null

      public var period: Period.Builder? = null

      /**
       * Builds each nested builder in list order, so role and extension order are kept, and a null
       * builder becomes a null field.
       */
      public fun build(): CareTeam.Participant =
        CareTeam.Participant(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          role = role.map { it.build() },
          member = member?.build(),
          onBehalfOf = onBehalfOf?.build(),
          period = period?.build(),
        )
    }
  }

  /**
   * Status codes for a care team, each holding its code, the system it belongs to and a display
   * text; display is nullable in the type although every entry here sets one.
   */
  public enum class CareTeamStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Proposed("proposed", "http://hl7.org/fhir/care-team-status", "Proposed"),
    Active("active", "http://hl7.org/fhir/care-team-status", "Active"),
    Suspended("suspended", "http://hl7.org/fhir/care-team-status", "Suspended"),
    Inactive("inactive", "http://hl7.org/fhir/care-team-status", "Inactive"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/care-team-status", "Entered in Error");

    /**
     * Returns the bare code, so EnteredInError prints as entered-in-error, the exact string
     * fromCode accepts, which makes fromCode(x.toString()) give back x for every entry.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Maps a code to its entry by exact, case-sensitive match: "suspended" gives Suspended,
       * while "Suspended" falls to the else branch and throws IllegalArgumentException naming the
       * bad code.
       */
      public fun fromCode(code: kotlin.String): CareTeamStatus =
        when (code) {
          "proposed" -> Proposed
          "active" -> Active
          "suspended" -> Suspended
          "inactive" -> Inactive
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum CareTeamStatus")
        }
    }
  }

  /**
   * Because CareTeam has no required fields the builder needs no constructor arguments, and each
   * field follows the same rule as in Participant: lists become new mutable lists of element
   * builders, optional values become builders only when present.
   */
  public override fun toBuilder(): Builder =
    Builder().apply {
      id = this@CareTeam.id
      meta = this@CareTeam.meta?.toBuilder()
      implicitRules = this@CareTeam.implicitRules?.toBuilder()
      language = this@CareTeam.language?.toBuilder()
      text = this@CareTeam.text?.toBuilder()
      contained = this@CareTeam.contained.map { it.toBuilder() }.toMutableList()
      extension = this@CareTeam.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@CareTeam.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@CareTeam.identifier.map { it.toBuilder() }.toMutableList()
      // Status is handed over as the same Enumeration object, not through a builder, because the
      // builder stores it in that form too.
      status = this@CareTeam.status
      category = this@CareTeam.category.map { it.toBuilder() }.toMutableList()
      // name uses this package's own String type, which has a builder, not kotlin.String as id
      // does.
      name = this@CareTeam.name?.toBuilder()
      subject = this@CareTeam.subject?.toBuilder()
      encounter = this@CareTeam.encounter?.toBuilder()
      period = this@CareTeam.period?.toBuilder()
      participant = this@CareTeam.participant.map { it.toBuilder() }.toMutableList()
      reasonCode = this@CareTeam.reasonCode.map { it.toBuilder() }.toMutableList()
      reasonReference = this@CareTeam.reasonReference.map { it.toBuilder() }.toMutableList()
      managingOrganization = this@CareTeam.managingOrganization.map { it.toBuilder() }.toMutableList()
      telecom = this@CareTeam.telecom.map { it.toBuilder() }.toMutableList()
      note = this@CareTeam.note.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Holds one mutable slot per CareTeam field; participant holds Participant builders, so a nested
   * participant can be edited in place before the outer build.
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

    public var status: Enumeration<CareTeam.CareTeamStatus>? = null

    public var category: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var name: String.Builder? = null

    public var subject: Reference.Builder? = null

    public var encounter: Reference.Builder? = null

    public var period: Period.Builder? = null

    public var participant: MutableList<CareTeam.Participant.Builder> = mutableListOf()

    public var reasonCode: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var reasonReference: MutableList<Reference.Builder> = mutableListOf()

    public var managingOrganization: MutableList<Reference.Builder> = mutableListOf()

    public var telecom: MutableList<ContactPoint.Builder> = mutableListOf()

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Calls build on every nested builder, keeping the builder's list order in the result; an
     * exception from any nested build ends the whole call.
     */
    public override fun build(): CareTeam =
      CareTeam(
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
        category = category.map { it.build() },
        name = name?.build(),
        subject = subject?.build(),
        encounter = encounter?.build(),
        period = period?.build(),
        participant = participant.map { it.build() },
        reasonCode = reasonCode.map { it.build() },
        reasonReference = reasonReference.map { it.build() },
        managingOrganization = managingOrganization.map { it.build() },
        telecom = telecom.map { it.build() },
        note = note.map { it.build() },
      )
  }
}
