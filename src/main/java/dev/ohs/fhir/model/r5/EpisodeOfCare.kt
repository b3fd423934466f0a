/*
 * Models an episode-of-care resource with a read-only data class, a Builder, and nested backbone
 * types for diagnosis, reason and status history. status and patient are required, so they are the
 * Builder's only constructor parameters, and toBuilder must pass them first. Fields that have
 * builders are converted to builders and back. The backbone lists and the status Enumeration carry
 * the same element objects in new lists.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.EpisodeOfCareDiagnosisSerializer
import dev.ohs.fhir.model.r5.serializers.EpisodeOfCareReasonSerializer
import dev.ohs.fhir.model.r5.serializers.EpisodeOfCareSerializer
import dev.ohs.fhir.model.r5.serializers.EpisodeOfCareStatusHistorySerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * status and patient have no default, so the resource cannot be constructed without them. Every
 * other field defaults to empty or null.
 */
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
  val reason: List<EpisodeOfCare.Reason> = emptyList(),
  val diagnosis: List<EpisodeOfCare.Diagnosis> = emptyList(),
  val patient: Reference,
  val managingOrganization: Reference? = null,
  val period: Period? = null,
  val referralRequest: List<Reference> = emptyList(),
  val careManager: Reference? = null,
  val careTeam: List<Reference> = emptyList(),
  val account: List<Reference> = emptyList(),
) : DomainResource() {
  /**
   * The required pair goes into the Builder constructor: patient is converted to a builder and
   * status is passed unchanged. The also block then copies the optional fields.
   */
  override fun toBuilder(): Builder =
    Builder(status, patient.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      // StatusHistory, Reason and Diagnosis have no builder, so toMutableList copies only the
      // list. The builder's list is new, but its elements are the same objects held by this
      // resource.
      it.statusHistory = statusHistory.toMutableList()
      it.type = type.map { item -> item.toBuilder() }.toMutableList()
      it.reason = reason.toMutableList()
      it.diagnosis = diagnosis.toMutableList()
      it.managingOrganization = managingOrganization?.toBuilder()
      it.period = period?.toBuilder()
      it.referralRequest = referralRequest.map { item -> item.toBuilder() }.toMutableList()
      it.careManager = careManager?.toBuilder()
      it.careTeam = careTeam.map { item -> item.toBuilder() }.toMutableList()
      it.account = account.map { item -> item.toBuilder() }.toMutableList()
    }

  /**
   * The required fields are constructor vars. They can be reassigned but are non-nullable, so
   * build always has a status and a patient to pass.
   */
  class Builder(
    var status: Enumeration<EpisodeOfCare.EpisodeOfCareStatus>,
    var patient: Reference.Builder,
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
    var statusHistory: MutableList<EpisodeOfCare.StatusHistory> = mutableListOf()
    var type: MutableList<CodeableConcept.Builder> = mutableListOf()
    var reason: MutableList<EpisodeOfCare.Reason> = mutableListOf()
    var diagnosis: MutableList<EpisodeOfCare.Diagnosis> = mutableListOf()
    var managingOrganization: Reference.Builder? = null
    var period: Period.Builder? = null
    var referralRequest: MutableList<Reference.Builder> = mutableListOf()
    var careManager: Reference.Builder? = null
    var careTeam: MutableList<Reference.Builder> = mutableListOf()
    var account: MutableList<Reference.Builder> = mutableListOf()

    /**
     * patient is built unconditionally because it is required. The backbone lists go through
     * toList, which gives the resource a snapshot that later additions to the builder lists do not
     * change.
     */
    override fun build(): EpisodeOfCare =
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
        statusHistory = statusHistory.toList(),
        type = type.map { it.build() },
        reason = reason.toList(),
        diagnosis = diagnosis.toList(),
        patient = patient.build(),
        managingOrganization = managingOrganization?.build(),
        period = period?.build(),
        referralRequest = referralRequest.map { it.build() },
        careManager = careManager?.build(),
        careTeam = careTeam.map { it.build() },
        account = account.map { it.build() },
      )
  }

  /**
   * Diagnosis entry in which every field is optional: condition defaults to an empty list and use
   * to null.
   */
  @Serializable(with = EpisodeOfCareDiagnosisSerializer::class)
  data class Diagnosis(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val condition: List<CodeableReference> = emptyList(),
    val use: CodeableConcept? = null,
  ) : BackboneElement()

  /**
   * Seven lifecycle codes. Entry names follow Kotlin naming rules, so Onhold has code onhold and
   * display On Hold, and Entered_In_Error has code entered-in-error.
   */
  enum class EpisodeOfCareStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Planned("planned", "http://hl7.org/fhir/episode-of-care-status", "Planned"),
    Waitlist("waitlist", "http://hl7.org/fhir/episode-of-care-status", "Waitlist"),
    Active("active", "http://hl7.org/fhir/episode-of-care-status", "Active"),
    Onhold("onhold", "http://hl7.org/fhir/episode-of-care-status", "On Hold"),
    Finished("finished", "http://hl7.org/fhir/episode-of-care-status", "Finished"),
    Cancelled("cancelled", "http://hl7.org/fhir/episode-of-care-status", "Cancelled"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/episode-of-care-status", "Entered in Error");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup on code. fromCode("onhold") returns Onhold, while
       * fromCode("on-hold") throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): EpisodeOfCareStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum EpisodeOfCareStatus")
    }
  }

  @Serializable(with = EpisodeOfCareReasonSerializer::class)
  data class Reason(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val use: CodeableConcept? = null,
    val value: List<CodeableReference> = emptyList(),
  ) : BackboneElement()

  /**
   * A status-history entry requires both a status and a Period, unlike Reason and Diagnosis, whose
   * fields are all optional.
   */
  @Serializable(with = EpisodeOfCareStatusHistorySerializer::class)
  data class StatusHistory(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val status: Enumeration<EpisodeOfCare.EpisodeOfCareStatus>,
    val period: Period,
  ) : BackboneElement()
}
