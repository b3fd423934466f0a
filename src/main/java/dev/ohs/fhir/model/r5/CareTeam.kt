/*
 * Models a FHIR R5 care team as an immutable data class with a Builder that mirrors it field by
 * field. Every property has a default, so the Builder takes no constructor arguments, and both
 * CareTeam() and Builder().build() are valid. toBuilder converts nested values to builders and
 * build converts them back, while status and the participant list pass through unchanged. A
 * participant's coverage is a sealed choice between a Period and a Timing, picked by the
 * companion's from function.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.CareTeamParticipantCoverageSerializer
import dev.ohs.fhir.model.r5.serializers.CareTeamParticipantSerializer
import dev.ohs.fhir.model.r5.serializers.CareTeamSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * kotlinx.serialization uses CareTeamSerializer instead of a generated serializer, so the JSON
 * mapping of these properties is decided there.
 */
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
  val period: Period? = null,
  val participant: List<CareTeam.Participant> = emptyList(),
  val reason: List<CodeableReference> = emptyList(),
  val managingOrganization: List<Reference> = emptyList(),
  val telecom: List<ContactPoint> = emptyList(),
  val note: List<Annotation> = emptyList(),
) : DomainResource() {
  /**
   * With no required fields, this starts from an empty Builder and sets every property on it. A
   * property not copied here would come back at its default after build.
   */
  override fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      // status is the same Enumeration value, not a builder. It may be null because a team's
      // status is optional.
      it.status = status
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      it.name = name?.toBuilder()
      it.subject = subject?.toBuilder()
      it.period = period?.toBuilder()
      // Participants are carried as the same instances in a new list, since Participant declares
      // no builder here.
      it.participant = participant.toMutableList()
      it.reason = reason.map { item -> item.toBuilder() }.toMutableList()
      it.managingOrganization = managingOrganization.map { item -> item.toBuilder() }.toMutableList()
      it.telecom = telecom.map { item -> item.toBuilder() }.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
    }

  /**
   * Every field starts empty or null, matching CareTeam's defaults, so building a fresh builder
   * gives a value equal to CareTeam().
   */
  class Builder : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var status: Enumeration<CareTeam.CareTeamStatus>? = null
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var name: String.Builder? = null
    var subject: Reference.Builder? = null
    var period: Period.Builder? = null
    /**
     * Holds finished Participant values. build copies this list with toList, so later edits to it
     * do not reach a team that was already built.
     */
    var participant: MutableList<CareTeam.Participant> = mutableListOf()
    var reason: MutableList<CodeableReference.Builder> = mutableListOf()
    var managingOrganization: MutableList<Reference.Builder> = mutableListOf()
    var telecom: MutableList<ContactPoint.Builder> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Builds each nested builder, calling ?.build() on the nullable ones so that unset fields stay
     * null. status and participant are used as they are.
     */
    override fun build(): CareTeam =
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
        period = period?.build(),
        participant = participant.toList(),
        reason = reason.map { it.build() },
        managingOrganization = managingOrganization.map { it.build() },
        telecom = telecom.map { it.build() },
        note = note.map { it.build() },
      )
  }

  /**
   * Each constant holds its FHIR code, code-system URI and display label. Only code takes part in
   * toString and fromCode.
   */
  enum class CareTeamStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Proposed("proposed", "http://hl7.org/fhir/care-team-status", "Proposed"),
    Active("active", "http://hl7.org/fhir/care-team-status", "Active"),
    Suspended("suspended", "http://hl7.org/fhir/care-team-status", "Suspended"),
    Inactive("inactive", "http://hl7.org/fhir/care-team-status", "Inactive"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/care-team-status", "Entered in Error");

    /**
     * Prints the FHIR code, so Entered_In_Error prints as entered-in-error.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive match on code. suspended gives Suspended, while Suspended, the
       * display label, throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): CareTeamStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum CareTeamStatus")
    }
  }

  /**
   * Every property is optional. coverage holds at most one of its two forms.
   */
  @Serializable(with = CareTeamParticipantSerializer::class)
  data class Participant(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val role: CodeableConcept? = null,
    val member: Reference? = null,
    val onBehalfOf: Reference? = null,
    val coverage: CareTeam.Participant.Coverage? = null,
  ) : BackboneElement() {

    /**
     * Sealed, so a when over Coverage is exhaustive with just Period and Timing. Inside this
     * interface the nested Period and Timing shadow the top-level model types, which is why the
     * types of their value properties are written with the full package name.
     */
    @Serializable(with = CareTeamParticipantCoverageSerializer::class)
    sealed interface Coverage {
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : CareTeam.Participant.Coverage
      data class Timing(val value: dev.ohs.fhir.model.r5.Timing) : CareTeam.Participant.Coverage

      /**
       * Here Period means the nested wrapper. The method returns null when this coverage is a
       * Timing, and asTiming does the reverse.
       */
      fun asPeriod(): Period? = this as? Period
      fun asTiming(): Timing? = this as? Timing

      companion object {
        /**
         * Builds the choice from two separate candidates, and Period wins when both are given:
         * from(p, t) yields Period(p) and drops t, from(null, t) yields Timing(t), and from(null,
         * null) yields null. It is internal, so only code in this module can call it.
         */
        internal fun from(
          coveragePeriod: dev.ohs.fhir.model.r5.Period?,
          coverageTiming: dev.ohs.fhir.model.r5.Timing?,
        ): CareTeam.Participant.Coverage? =
          when {
            coveragePeriod != null -> Period(coveragePeriod)
            coverageTiming != null -> Timing(coverageTiming)
            else -> null
          }
      }
    }
  }
}
