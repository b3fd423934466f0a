/*
 * Holds an EpisodeOfCare as an immutable data class with a mutable Builder, plus two nested
 * backbone elements, StatusHistory and Diagnosis. Each nested element has its own serializer and
 * builder. EpisodeOfCare.toBuilder calls the nested toBuilder for every statusHistory and
 * diagnosis entry, and build calls their build in turn, so one round trip converts the whole tree.
 * Required values differ by level: status and patient for the resource, status and period for
 * StatusHistory, and condition for Diagnosis. All of them are Builder constructor parameters.
 * EpisodeOfCareStatus serves both the current status and each history entry.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.EpisodeOfCareDiagnosisSerializer
import dev.ohs.fhir.model.r4.serializers.EpisodeOfCareSerializer
import dev.ohs.fhir.model.r4.serializers.EpisodeOfCareStatusHistorySerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An association between a patient and an organization / healthcare provider(s) during which time encounters may occur. The managing organization assumes a level of responsibility for the patient during this time.
 */
@Serializable(with = EpisodeOfCareSerializer::class)
@SerialName("EpisodeOfCare")
public data class EpisodeOfCare(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<EpisodeOfCare.EpisodeOfCareStatus>,
  public val statusHistory: List<EpisodeOfCare.StatusHistory> = emptyList(),
  public val type: List<CodeableConcept> = emptyList(),
  public val diagnosis: List<EpisodeOfCare.Diagnosis> = emptyList(),
  public val patient: Reference,
  public val managingOrganization: Reference? = null,
  public val period: Period? = null,
  public val referralRequest: List<Reference> = emptyList(),
  public val careManager: Reference? = null,
  public val team: List<Reference> = emptyList(),
  public val account: List<Reference> = emptyList(),
) : DomainResource() {
  /**
   * Records one past status together with the period it applied to. It uses the same
   * EpisodeOfCareStatus enum as the top-level status, so any code accepted there is accepted here.
   */
  @Serializable(with = EpisodeOfCareStatusHistorySerializer::class)
  public data class StatusHistory(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val status: Enumeration<EpisodeOfCare.EpisodeOfCareStatus>,
    public val period: Period,
  ) : BackboneElement() {
    /**
     * status and period are required, so they go through the Builder constructor. status is handed
     * over as the same Enumeration instance, and period is converted to its builder.
     */
    public fun toBuilder(): Builder =
      Builder(status, period.toBuilder()).apply {
        id = this@StatusHistory.id
        extension = this@StatusHistory.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@StatusHistory.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Unlike the top-level Builder it extends no base builder, and its build is a plain method
     * rather than an override.
     */
    public class Builder(
      public var status: Enumeration<EpisodeOfCare.EpisodeOfCareStatus>,
      public var period: Period.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Both required values are always present, so only the lists are mapped; an empty list
       * builds to an empty list.
       */
      public fun build(): EpisodeOfCare.StatusHistory =
        EpisodeOfCare.StatusHistory(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          status = status,
          period = period.build(),
        )
    }
  }

  /**
   * Links a condition to the episode. role and rank are optional and stay null unless they are
   * set.
   */
  @Serializable(with = EpisodeOfCareDiagnosisSerializer::class)
  public data class Diagnosis(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val condition: Reference,
    public val role: CodeableConcept? = null,
    public val rank: PositiveInt? = null,
  ) : BackboneElement() {
    /**
     * condition is required and goes through the constructor; role and rank are copied with safe
     * calls, so absent values stay null.
     */
    public fun toBuilder(): Builder =
      Builder(condition.toBuilder()).apply {
        id = this@Diagnosis.id
        extension = this@Diagnosis.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Diagnosis.modifierExtension.map { it.toBuilder() }.toMutableList()
        role = this@Diagnosis.role?.toBuilder()
        rank = this@Diagnosis.rank?.toBuilder()
      }

    /**
     * A Builder cannot be created without a condition builder. All other properties start as null
     * or an empty list.
     */
    public class Builder(
      public var condition: Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var role: CodeableConcept.Builder? = null

      public var rank: PositiveInt.Builder? = null

      /**
       * Builds condition unconditionally; role and rank are built only when they are set.
       */
      public fun build(): EpisodeOfCare.Diagnosis =
        EpisodeOfCare.Diagnosis(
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
   * Seven constants share one code system. The code, not the constant name, is what toString
   * returns and what fromCode reads.
   */
  public enum class EpisodeOfCareStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Planned("planned", "http://hl7.org/fhir/episode-of-care-status", "Planned"),
    Waitlist("waitlist", "http://hl7.org/fhir/episode-of-care-status", "Waitlist"),
    Active("active", "http://hl7.org/fhir/episode-of-care-status", "Active"),
    /**
     * The code is "onhold" with no separator, while the display label is "On Hold". Lookups must
     * use the code form.
     */
    Onhold("onhold", "http://hl7.org/fhir/episode-of-care-status", "On Hold"),
    Finished("finished", "http://hl7.org/fhir/episode-of-care-status", "Finished"),
    Cancelled("cancelled", "http://hl7.org/fhir/episode-of-care-status", "Cancelled"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/episode-of-care-status", "Entered in Error");

    /**
     * Prints the wire code, so "$status" for Onhold prints "onhold".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive match against the codes above. "on-hold" or "OnHold" throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): EpisodeOfCareStatus =
        when (code) {
          "planned" -> Planned
          "waitlist" -> Waitlist
          "active" -> Active
          "onhold" -> Onhold
          "finished" -> Finished
          "cancelled" -> Cancelled
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum EpisodeOfCareStatus")
        }
    }
  }

  /**
   * Required status and patient go through the Builder constructor. statusHistory and diagnosis
   * entries are each converted by their own nested toBuilder into new mutable lists, so later
   * edits to the builder's history do not alter this object.
   */
  public override fun toBuilder(): Builder =
    Builder(status, patient.toBuilder()).apply {
      id = this@EpisodeOfCare.id
      meta = this@EpisodeOfCare.meta?.toBuilder()
      implicitRules = this@EpisodeOfCare.implicitRules?.toBuilder()
      language = this@EpisodeOfCare.language?.toBuilder()
      text = this@EpisodeOfCare.text?.toBuilder()
      contained = this@EpisodeOfCare.contained.map { it.toBuilder() }.toMutableList()
      extension = this@EpisodeOfCare.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@EpisodeOfCare.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@EpisodeOfCare.identifier.map { it.toBuilder() }.toMutableList()
      statusHistory = this@EpisodeOfCare.statusHistory.map { it.toBuilder() }.toMutableList()
      type = this@EpisodeOfCare.type.map { it.toBuilder() }.toMutableList()
      diagnosis = this@EpisodeOfCare.diagnosis.map { it.toBuilder() }.toMutableList()
      managingOrganization = this@EpisodeOfCare.managingOrganization?.toBuilder()
      period = this@EpisodeOfCare.period?.toBuilder()
      referralRequest = this@EpisodeOfCare.referralRequest.map { it.toBuilder() }.toMutableList()
      careManager = this@EpisodeOfCare.careManager?.toBuilder()
      team = this@EpisodeOfCare.team.map { it.toBuilder() }.toMutableList()
      account = this@EpisodeOfCare.account.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Required fields are constructor parameters with no defaults. Optional references start as null
   * and repeating fields start as empty mutable lists.
   */
  public class Builder(
    public var status: Enumeration<EpisodeOfCare.EpisodeOfCareStatus>,
    public var patient: Reference.Builder,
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

    public var statusHistory: MutableList<EpisodeOfCare.StatusHistory.Builder> = mutableListOf()

    public var type: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var diagnosis: MutableList<EpisodeOfCare.Diagnosis.Builder> = mutableListOf()

    public var managingOrganization: Reference.Builder? = null

    public var period: Period.Builder? = null

    public var referralRequest: MutableList<Reference.Builder> = mutableListOf()

    public var careManager: Reference.Builder? = null

    public var team: MutableList<Reference.Builder> = mutableListOf()

    public var account: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Builds the nested StatusHistory and Diagnosis builders element by element, which in turn
     * build their own required period or condition. patient is built unconditionally because it
     * cannot be null here.
     */
    public override fun build(): EpisodeOfCare =
      EpisodeOfCare(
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
}
