/*
 * Holds one research-subject record as an immutable data class, with a mutable Builder for edits
 * and a nested enum for its status codes. toBuilder converts each nested element into its own
 * builder and each list into a new mutable list of builders. Builder.build reverses that by
 * calling build on every nested builder. The Builder constructor takes status, study and
 * individual, so a Builder always has them; every other field starts null or empty. JSON reading
 * and writing go through ResearchSubjectSerializer, named in the annotation.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ResearchSubjectSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A physical entity which is the primary unit of operational and/or administrative interest in a study.
 */
@Serializable(with = ResearchSubjectSerializer::class)
@SerialName("ResearchSubject")
public data class ResearchSubject(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<ResearchSubject.ResearchSubjectStatus>,
  public val period: Period? = null,
  public val study: Reference,
  public val individual: Reference,
  public val assignedArm: String? = null,
  public val actualArm: String? = null,
  public val consent: Reference? = null,
) : DomainResource() {
  /**
   * Each constant carries its wire code, its code system and a display text; toString and fromCode
   * use only the code.
   */
  public enum class ResearchSubjectStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Candidate("candidate", "http://hl7.org/fhir/research-subject-status", "Candidate"),
    Eligible("eligible", "http://hl7.org/fhir/research-subject-status", "Eligible"),
    /**
     * Constant names drop the hyphens of their codes, so FollowUp stands for follow-up; map wire
     * text through fromCode, because valueOf("follow-up") finds no constant.
     */
    FollowUp("follow-up", "http://hl7.org/fhir/research-subject-status", "Follow-up"),
    Ineligible("ineligible", "http://hl7.org/fhir/research-subject-status", "Ineligible"),
    NotRegistered("not-registered", "http://hl7.org/fhir/research-subject-status", "Not Registered"),
    OffStudy("off-study", "http://hl7.org/fhir/research-subject-status", "Off-study"),
    OnStudy("on-study", "http://hl7.org/fhir/research-subject-status", "On-study"),
    OnStudyIntervention("on-study-intervention", "http://hl7.org/fhir/research-subject-status", "On-study-intervention"),
    OnStudyObservation("on-study-observation", "http://hl7.org/fhir/research-subject-status", "On-study-observation"),
    PendingOnStudy("pending-on-study", "http://hl7.org/fhir/research-subject-status", "Pending on-study"),
    PotentialCandidate("potential-candidate", "http://hl7.org/fhir/research-subject-status", "Potential Candidate"),
    Screening("screening", "http://hl7.org/fhir/research-subject-status", "Screening"),
    Withdrawn("withdrawn", "http://hl7.org/fhir/research-subject-status", "Withdrawn");

    /**
     * Returning the code makes string templates and logs show follow-up rather than the constant
     * name FollowUp.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the code exactly and case-sensitively: on-study gives OnStudy, while On-Study or
       * any other unlisted text throws IllegalArgumentException naming the code.
       */
      public fun fromCode(code: kotlin.String): ResearchSubjectStatus =
        when (code) {
          "candidate" -> Candidate
          "eligible" -> Eligible
          "follow-up" -> FollowUp
          "ineligible" -> Ineligible
          "not-registered" -> NotRegistered
          "off-study" -> OffStudy
          "on-study" -> OnStudy
          "on-study-intervention" -> OnStudyIntervention
          "on-study-observation" -> OnStudyObservation
          "pending-on-study" -> PendingOnStudy
          "potential-candidate" -> PotentialCandidate
          "screening" -> Screening
          "withdrawn" -> Withdrawn
          else -> throw IllegalArgumentException("Unknown code $code for enum ResearchSubjectStatus")
        }
    }
  }

  /**
   * Required fields go into the constructor first: status is passed as the same Enumeration
   * object, while study and individual become builders. The apply block then fills in the optional
   * fields.
   */
  public override fun toBuilder(): Builder =
    Builder(status, study.toBuilder(), individual.toBuilder()).apply {
      id = this@ResearchSubject.id
      meta = this@ResearchSubject.meta?.toBuilder()
      implicitRules = this@ResearchSubject.implicitRules?.toBuilder()
      language = this@ResearchSubject.language?.toBuilder()
      text = this@ResearchSubject.text?.toBuilder()
      // map followed by toMutableList gives the builder a list of its own, so adding or removing
      // entries there leaves this resource's list unchanged.
      contained = this@ResearchSubject.contained.map { it.toBuilder() }.toMutableList()
      extension = this@ResearchSubject.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@ResearchSubject.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@ResearchSubject.identifier.map { it.toBuilder() }.toMutableList()
      period = this@ResearchSubject.period?.toBuilder()
      // assignedArm and actualArm use the model's String element type, which has its own builder,
      // not kotlin.String.
      assignedArm = this@ResearchSubject.assignedArm?.toBuilder()
      actualArm = this@ResearchSubject.actualArm?.toBuilder()
      consent = this@ResearchSubject.consent?.toBuilder()
    }

  /**
   * Fields the resource requires are constructor parameters, so a Builder cannot exist without
   * them; they are still public vars and can be replaced before build.
   */
  public class Builder(
    public var status: Enumeration<ResearchSubject.ResearchSubjectStatus>,
    public var study: Reference.Builder,
    public var individual: Reference.Builder,
  ) : DomainResource.Builder() {
    /**
     * id is a plain kotlin.String and is carried over as is, unlike the other scalar fields, which
     * are held as builders.
     */
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var period: Period.Builder? = null

    public var assignedArm: String.Builder? = null

    public var actualArm: String.Builder? = null

    public var consent: Reference.Builder? = null

    /**
     * A null optional builder gives a null field and an empty list gives an empty list, so an
     * untouched Builder yields a resource with only status, study and individual set.
     */
    public override fun build(): ResearchSubject =
      ResearchSubject(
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
        period = period?.build(),
        study = study.build(),
        individual = individual.build(),
        assignedArm = assignedArm?.build(),
        actualArm = actualArm?.build(),
        consent = consent?.build(),
      )
  }
}
