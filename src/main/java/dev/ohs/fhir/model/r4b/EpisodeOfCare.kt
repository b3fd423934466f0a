/*
 * Models an episode of care, with its status history and its diagnoses, as immutable data classes,
 * each paired with a mutable Builder for edits. status and patient have no defaults, so the
 * top-level Builder takes them as constructor arguments and build() passes them on without null
 * checks. Diagnosis and StatusHistory keep the same rule for condition, status and period.
 * toBuilder hands nested values to their builders and build() turns them back, descending into
 * statusHistory and diagnosis entries through their own Builders. One status enum serves both the
 * current status and each history entry.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.EpisodeOfCareDiagnosisSerializer
import dev.ohs.fhir.model.r4b.serializers.EpisodeOfCareSerializer
import dev.ohs.fhir.model.r4b.serializers.EpisodeOfCareStatusHistorySerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An association of a Patient with an Organization and  Healthcare Provider(s) for a period of time that the Organization assumes some level of responsibility. */
@SerialName("EpisodeOfCare")
@Serializable(with = EpisodeOfCareSerializer::class)
data class EpisodeOfCare(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<EpisodeOfCare.EpisodeOfCareStatus>,
  val statusHistory: List<EpisodeOfCare.StatusHistory> = emptyList(),
  val type: List<CodeableConcept> = emptyList(),
  val diagnosis: List<EpisodeOfCare.Diagnosis> = emptyList(),
  val patient: Reference,
  val managingOrganization: Reference? = null,
  val period: Period? = null,
  val referralRequest: List<Reference> = emptyList(),
  val careManager: Reference? = null,
  val team: List<Reference> = emptyList(),
  val account: List<Reference> = emptyList(),
) : DomainResource() {
  /**
   * The required fields go into the Builder constructor first, and the rest are set afterwards
   * inside also, where the builder already holds a status and a patient.
   */
  override fun toBuilder(): Builder = Builder(status, patient.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    // Each history entry becomes its own StatusHistory.Builder, so entries can be edited in place
    // and are turned back into StatusHistory objects by build().
    b.statusHistory = statusHistory.map { it.toBuilder() }.toMutableList()
    b.type = type.map { it.toBuilder() }.toMutableList()
    // Each diagnosis becomes a Diagnosis.Builder that already holds its required condition.
    b.diagnosis = diagnosis.map { it.toBuilder() }.toMutableList()
    b.managingOrganization = managingOrganization?.toBuilder()
    b.period = period?.toBuilder()
    b.referralRequest = referralRequest.map { it.toBuilder() }.toMutableList()
    b.careManager = careManager?.toBuilder()
    b.team = team.map { it.toBuilder() }.toMutableList()
    b.account = account.map { it.toBuilder() }.toMutableList()
  }

  /**
   * status and patient are open var, so they can be replaced after construction, but their types
   * are non-null, so build() cannot produce an episode without them.
   */
  open class Builder(
    open var status: Enumeration<EpisodeOfCare.EpisodeOfCareStatus>,
    open var patient: Reference.Builder,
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
    open var statusHistory: MutableList<EpisodeOfCare.StatusHistory.Builder> = mutableListOf()
    open var type: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var diagnosis: MutableList<EpisodeOfCare.Diagnosis.Builder> = mutableListOf()
    open var managingOrganization: Reference.Builder? = null
    open var period: Period.Builder? = null
    open var referralRequest: MutableList<Reference.Builder> = mutableListOf()
    open var careManager: Reference.Builder? = null
    open var team: MutableList<Reference.Builder> = mutableListOf()
    open var account: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Each call constructs a new EpisodeOfCare from the current builder state, so calling build()
     * twice yields two separate instances; patient.build() needs no safe call because patient is
     * non-null.
     */
    override fun build(): EpisodeOfCare = EpisodeOfCare(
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
      statusHistory = statusHistory.map { it.build() },
      type = type.map { it.build() },
      diagnosis = diagnosis.map { it.build() },
      patient = patient.build(),
      managingOrganization = managingOrganization?.build(),
      period = period?.build(),
      referralRequest = referralRequest.map { it.build() },
      careManager = careManager?.build(),
      team = team.map { it.build() },
      account = account.map { it.build() },
    )
  }

  /**
   * One diagnosis entry: condition is mandatory and is therefore passed to the Builder
   * constructor, while role and rank are optional.
   */
  @Serializable(with = EpisodeOfCareDiagnosisSerializer::class)
  data class Diagnosis(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val condition: Reference,
    val role: CodeableConcept? = null,
    val rank: PositiveInt? = null,
  ) : BackboneElement() {
    /**
     * Seeds the Builder with condition's builder, then copies id, the extension lists and the
     * optional fields; role and rank stay null when unset.
     */
    open fun toBuilder(): Builder = Builder(condition.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.role = role?.toBuilder()
      b.rank = rank?.toBuilder()
    }

    /**
     * Unlike the top-level Builder, this one extends no base builder, so it offers only its own
     * fields and build().
     */
    open class Builder(
      open var condition: Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var role: CodeableConcept.Builder? = null
      open var rank: PositiveInt.Builder? = null

      open fun build(): EpisodeOfCare.Diagnosis = EpisodeOfCare.Diagnosis(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        condition = condition.build(),
        role = role?.build(),
        rank = rank?.build(),
      )
    }
  }

  /**
   * Seven statuses in declared order. toString gives the code, so Onhold prints as onhold while
   * its display text is On Hold.
   */
  enum class EpisodeOfCareStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Planned("planned", "http://hl7.org/fhir/episode-of-care-status", "Planned"),
    Waitlist("waitlist", "http://hl7.org/fhir/episode-of-care-status", "Waitlist"),
    Active("active", "http://hl7.org/fhir/episode-of-care-status", "Active"),
    Onhold("onhold", "http://hl7.org/fhir/episode-of-care-status", "On Hold"),
    Finished("finished", "http://hl7.org/fhir/episode-of-care-status", "Finished"),
    Cancelled("cancelled", "http://hl7.org/fhir/episode-of-care-status", "Cancelled"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/episode-of-care-status", "Entered in Error"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Maps text back to a constant by exact match: "onhold" gives Onhold, but "on-hold" or "On
       * Hold" throws IllegalArgumentException naming the code.
       */
      fun fromCode(code: kotlin.String): EpisodeOfCareStatus =
        when (code) {
          "planned" -> Planned
          "waitlist" -> Waitlist
          "active" -> Active
          "onhold" -> Onhold
          "finished" -> Finished
          "cancelled" -> Cancelled
          "entered-in-error" -> Entered_In_Error
          else -> throw IllegalArgumentException("Unknown code $code for enum EpisodeOfCareStatus")
        }
    }
  }

  /**
   * One past status together with the period it held; both are required, so the Builder takes both
   * in its constructor.
   */
  @Serializable(with = EpisodeOfCareStatusHistorySerializer::class)
  data class StatusHistory(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val status: Enumeration<EpisodeOfCare.EpisodeOfCareStatus>,
    val period: Period,
  ) : BackboneElement() {
    /**
     * The status enumeration goes to the new Builder as it is, while period is converted to its
     * builder.
     */
    open fun toBuilder(): Builder = Builder(status, period.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var status: Enumeration<EpisodeOfCare.EpisodeOfCareStatus>,
      open var period: Period.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * A period must be present on the builder, so the result is never missing one.
       */
      open fun build(): EpisodeOfCare.StatusHistory = EpisodeOfCare.StatusHistory(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        status = status,
        period = period.build(),
      )
    }
  }
}
