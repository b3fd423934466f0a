/*
 * Represents a clinical impression as an immutable data class and pairs it with a mutable Builder
 * for editing. Editing is a round trip: toBuilder turns each nested element into its own builder
 * and each list into a new mutable list of builders, and build reverses that step by step. The
 * Builder constructor takes status and subject because the data class gives them no default. The
 * effective choice is held as a sealed interface with one variant per allowed type. Findings and
 * the effective value pass between the class and its Builder as plain values, not as builders.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ClinicalImpressionEffectiveSerializer
import dev.ohs.fhir.model.r5.serializers.ClinicalImpressionFindingSerializer
import dev.ohs.fhir.model.r5.serializers.ClinicalImpressionSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = ClinicalImpressionSerializer::class)
data class ClinicalImpression(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<ClinicalImpression.ClinicalImpressionStatus>,
  val statusReason: CodeableConcept? = null,
  val description: String? = null,
  val subject: Reference,
  val encounter: Reference? = null,
  val effective: ClinicalImpression.Effective? = null,
  val date: DateTime? = null,
  val performer: Reference? = null,
  val previous: Reference? = null,
  val problem: List<Reference> = emptyList(),
  val changePattern: CodeableConcept? = null,
  val protocol: List<Uri> = emptyList(),
  val summary: String? = null,
  val finding: List<ClinicalImpression.Finding> = emptyList(),
  val prognosisCodeableConcept: List<CodeableConcept> = emptyList(),
  val prognosisReference: List<Reference> = emptyList(),
  val supportingInfo: List<Reference> = emptyList(),
  val note: List<Annotation> = emptyList(),
) : DomainResource() {
  /**
   * The Builder starts from status, used as is, and from a builder of subject; every other field
   * is then copied across. Optional fields keep null when absent, and each list becomes a new
   * mutable list, so adding to or removing from a Builder list leaves this resource's lists
   * unchanged.
   */
  override fun toBuilder(): Builder =
    Builder(status, subject.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // Each contained resource goes through its own toBuilder, so the new list holds builders
      // rather than the original resources.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.statusReason = statusReason?.toBuilder()
      it.description = description?.toBuilder()
      it.encounter = encounter?.toBuilder()
      // effective has no builder form, so the Builder holds the same Effective instance as this
      // resource; to change it, assign a new variant.
      it.effective = effective
      it.date = date?.toBuilder()
      it.performer = performer?.toBuilder()
      it.previous = previous?.toBuilder()
      it.problem = problem.map { item -> item.toBuilder() }.toMutableList()
      it.changePattern = changePattern?.toBuilder()
      it.protocol = protocol.map { item -> item.toBuilder() }.toMutableList()
      it.summary = summary?.toBuilder()
      // Only the list is new here; its elements are the same Finding instances. Replace an entry,
      // for example with a copy(...) of it, rather than expecting a builder to edit it.
      it.finding = finding.toMutableList()
      it.prognosisCodeableConcept = prognosisCodeableConcept.map { item -> item.toBuilder() }.toMutableList()
      it.prognosisReference = prognosisReference.map { item -> item.toBuilder() }.toMutableList()
      it.supportingInfo = supportingInfo.map { item -> item.toBuilder() }.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
    }

  /**
   * With only status and subject set, build() gives a resource in which every optional field is
   * null and every list is empty.
   */
  class Builder(
    var status: Enumeration<ClinicalImpression.ClinicalImpressionStatus>,
    var subject: Reference.Builder,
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
    var statusReason: CodeableConcept.Builder? = null
    var description: String.Builder? = null
    var encounter: Reference.Builder? = null
    var effective: ClinicalImpression.Effective? = null
    var date: DateTime.Builder? = null
    var performer: Reference.Builder? = null
    var previous: Reference.Builder? = null
    var problem: MutableList<Reference.Builder> = mutableListOf()
    var changePattern: CodeableConcept.Builder? = null
    var protocol: MutableList<Uri.Builder> = mutableListOf()
    var summary: String.Builder? = null
    var finding: MutableList<ClinicalImpression.Finding> = mutableListOf()
    var prognosisCodeableConcept: MutableList<CodeableConcept.Builder> = mutableListOf()
    var prognosisReference: MutableList<Reference.Builder> = mutableListOf()
    var supportingInfo: MutableList<Reference.Builder> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Reads the Builder's fields at the time of the call, so changes made after one build show up
     * only in the next build. Each list of builders is mapped to a new read-only list of built
     * values.
     */
    override fun build(): ClinicalImpression =
      ClinicalImpression(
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
        statusReason = statusReason?.build(),
        description = description?.build(),
        subject = subject.build(),
        encounter = encounter?.build(),
        effective = effective,
        date = date?.build(),
        performer = performer?.build(),
        previous = previous?.build(),
        problem = problem.map { it.build() },
        changePattern = changePattern?.build(),
        protocol = protocol.map { it.build() },
        summary = summary?.build(),
        finding = finding.toList(),
        prognosisCodeableConcept = prognosisCodeableConcept.map { it.build() },
        prognosisReference = prognosisReference.map { it.build() },
        supportingInfo = supportingInfo.map { it.build() },
        note = note.map { it.build() },
      )
  }

  /**
   * Each constant carries its wire code, the code system it belongs to, and a display label.
   */
  enum class ClinicalImpressionStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Preparation("preparation", "http://hl7.org/fhir/event-status", "Preparation"),
    In_Progress("in-progress", "http://hl7.org/fhir/event-status", "In Progress"),
    Not_Done("not-done", "http://hl7.org/fhir/event-status", "Not Done"),
    On_Hold("on-hold", "http://hl7.org/fhir/event-status", "On Hold"),
    Stopped("stopped", "http://hl7.org/fhir/event-status", "Stopped"),
    Completed("completed", "http://hl7.org/fhir/event-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/event-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/event-status", "Unknown");

    /**
     * Returns the wire code, so string interpolation of In_Progress gives "in-progress" rather
     * than the Kotlin constant name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Scans the entries in order for an exact, case-sensitive match on code. "completed" gives
       * Completed, while "Completed" or an empty string throws IllegalArgumentException instead of
       * returning null.
       */
      fun fromCode(code: kotlin.String): ClinicalImpressionStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ClinicalImpressionStatus")
    }
  }

  /**
   * Holds at most one form of the effective value: a point in time or a period.
   */
  @Serializable(with = ClinicalImpressionEffectiveSerializer::class)
  sealed interface Effective {
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : ClinicalImpression.Effective
    data class Period(val value: dev.ohs.fhir.model.r5.Period) : ClinicalImpression.Effective

    /**
     * Each as-method returns null when the value is the other variant, so asDateTime() on a Period
     * gives null.
     */
    fun asDateTime(): DateTime? = this as? DateTime
    fun asPeriod(): Period? = this as? Period

    companion object {
      /**
       * The date-time candidate is checked first. When both arguments are non-null, the period is
       * dropped, and when both are null the result is null. Being internal, it is callable only
       * from within this module.
       */
      internal fun from(
        effectiveDateTime: dev.ohs.fhir.model.r5.DateTime?,
        effectivePeriod: dev.ohs.fhir.model.r5.Period?,
      ): ClinicalImpression.Effective? =
        when {
          effectiveDateTime != null -> DateTime(effectiveDateTime)
          effectivePeriod != null -> Period(effectivePeriod)
          else -> null
        }
    }
  }

  /**
   * Every field is optional, so Finding() with no arguments is a valid, empty finding.
   */
  @Serializable(with = ClinicalImpressionFindingSerializer::class)
  data class Finding(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val item: CodeableReference? = null,
    val basis: String? = null,
  ) : BackboneElement()
}
