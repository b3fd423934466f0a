/*
 * Models a care team as an immutable data class paired with a mutable builder, along with a status
 * enum and a nested Participant element that follows the same pattern. toBuilder turns each stored
 * value into its builder form, the builder's open vars are edited, and build converts every
 * builder back into a new value. Every team field has a default, so the builder needs no
 * constructor arguments. Participants travel through the participant list, and each one converts
 * itself with its own toBuilder and build.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.CareTeamParticipantSerializer
import dev.ohs.fhir.model.r4b.serializers.CareTeamSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Planned participants in the coordination and delivery of care for a patient or group. */
@SerialName("CareTeam")
@Serializable(with = CareTeamSerializer::class)
data class CareTeam(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<CareTeam.CareTeamStatus>? = null,
  val category: List<CodeableConcept> = emptyList(),
  val name: String? = null,
  val subject: Reference? = null,
  val encounter: Reference? = null,
  val period: Period? = null,
  val participant: List<CareTeam.Participant> = emptyList(),
  val reasonCode: List<CodeableConcept> = emptyList(),
  val reasonReference: List<Reference> = emptyList(),
  val managingOrganization: List<Reference> = emptyList(),
  val telecom: List<ContactPoint> = emptyList(),
  val note: List<Annotation> = emptyList(),
) : DomainResource() {
  /**
   * Fills a fresh Builder inside also and returns it. Optional single values become builders only
   * when present, because ?. leaves null as null. Each list is mapped to builders and copied into
   * a new MutableList, so adding or removing builder entries does not change this object's lists.
   */
  override fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // contained holds Resource values of any kind, so each entry's own toBuilder override decides
    // which builder subtype goes into the list.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    // status is not converted: the builder stores the same Enumeration value, and build passes it
    // back unchanged.
    b.status = status
    b.category = category.map { it.toBuilder() }.toMutableList()
    // name is this package's String model type, not kotlin.String, which is why it has toBuilder
    // and the builder field is a String.Builder; id is declared as kotlin.String and is copied as
    // is.
    b.name = name?.toBuilder()
    b.subject = subject?.toBuilder()
    b.encounter = encounter?.toBuilder()
    b.period = period?.toBuilder()
    b.participant = participant.map { it.toBuilder() }.toMutableList()
    b.reasonCode = reasonCode.map { it.toBuilder() }.toMutableList()
    b.reasonReference = reasonReference.map { it.toBuilder() }.toMutableList()
    b.managingOrganization = managingOrganization.map { it.toBuilder() }.toMutableList()
    b.telecom = telecom.map { it.toBuilder() }.toMutableList()
    b.note = note.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Builder().build() with nothing set yields a team with null single values and empty lists.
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
    open var status: Enumeration<CareTeam.CareTeamStatus>? = null
    open var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var name: String.Builder? = null
    open var subject: Reference.Builder? = null
    open var encounter: Reference.Builder? = null
    open var period: Period.Builder? = null
    open var participant: MutableList<CareTeam.Participant.Builder> = mutableListOf()
    open var reasonCode: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var reasonReference: MutableList<Reference.Builder> = mutableListOf()
    open var managingOrganization: MutableList<Reference.Builder> = mutableListOf()
    open var telecom: MutableList<ContactPoint.Builder> = mutableListOf()
    open var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Calls build on each non-null builder and on every list entry. map creates new lists, so
     * later edits to this builder's lists do not reach the returned team, and two build calls
     * return two separate CareTeam instances.
     */
    override fun build(): CareTeam = CareTeam(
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

  /**
   * Each constant carries its code, code system and display label; only the code is used by
   * fromCode and toString.
   */
  enum class CareTeamStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Proposed("proposed", "http://hl7.org/fhir/care-team-status", "Proposed"),
    Active("active", "http://hl7.org/fhir/care-team-status", "Active"),
    Suspended("suspended", "http://hl7.org/fhir/care-team-status", "Suspended"),
    Inactive("inactive", "http://hl7.org/fhir/care-team-status", "Inactive"),
    /**
     * The constant name uses underscores where the code uses hyphens, so Entered_In_Error.name is
     * not the code; use code or toString to get "entered-in-error".
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/care-team-status", "Entered in Error"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the code text exactly and case-sensitively: "active" returns Active, while
       * "Active" or any unlisted text throws IllegalArgumentException, which callers parsing
       * outside input must handle.
       */
      fun fromCode(code: kotlin.String): CareTeamStatus =
        when (code) {
          "proposed" -> Proposed
          "active" -> Active
          "suspended" -> Suspended
          "inactive" -> Inactive
          "entered-in-error" -> Entered_In_Error
          else -> throw IllegalArgumentException("Unknown code $code for enum CareTeamStatus")
        }
    }
  }

  /**
   * All seven Participant fields are optional, so its Builder also takes no arguments, and the
   * pair converts field by field in the same way as the team and its builder.
   */
  @Serializable(with = CareTeamParticipantSerializer::class)
  data class Participant(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val role: List<CodeableConcept> = emptyList(),
    val member: Reference? = null,
    val onBehalfOf: Reference? = null,
    val period: Period? = null,
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.role = role.map { it.toBuilder() }.toMutableList()
      b.member = member?.toBuilder()
      b.onBehalfOf = onBehalfOf?.toBuilder()
      b.period = period?.toBuilder()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var role: MutableList<CodeableConcept.Builder> = mutableListOf()
      open var member: Reference.Builder? = null
      open var onBehalfOf: Reference.Builder? = null
      open var period: Period.Builder? = null

      open fun build(): CareTeam.Participant = CareTeam.Participant(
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
}
