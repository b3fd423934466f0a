/*
 * Models a clinical assessment as an immutable data class paired with a mutable Builder. Alongside
 * it are a status code enum, a choice type for when the assessment took effect, and nested Finding
 * and Investigation elements that follow the same pattern. Editing goes from object to builder via
 * toBuilder, then through changes to the builder's var fields and lists, then back to an object
 * via build, which calls build on every nested builder. Status and subject are required, so the
 * Builder takes them as constructor arguments and no builder can exist without them. Reading and
 * writing each type is delegated to the serializer class named in its annotation.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ClinicalImpressionEffectiveSerializer
import dev.ohs.fhir.model.r4b.serializers.ClinicalImpressionFindingSerializer
import dev.ohs.fhir.model.r4b.serializers.ClinicalImpressionInvestigationSerializer
import dev.ohs.fhir.model.r4b.serializers.ClinicalImpressionSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A clinical assessment performed when planning treatments and management strategies for a patient. */
@SerialName("ClinicalImpression")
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
  val code: CodeableConcept? = null,
  val description: String? = null,
  val subject: Reference,
  val encounter: Reference? = null,
  val effective: ClinicalImpression.Effective? = null,
  val date: dev.ohs.fhir.model.r4b.DateTime? = null,
  val assessor: Reference? = null,
  val previous: Reference? = null,
  val problem: List<Reference> = emptyList(),
  val investigation: List<ClinicalImpression.Investigation> = emptyList(),
  val protocol: List<Uri> = emptyList(),
  val summary: String? = null,
  val finding: List<ClinicalImpression.Finding> = emptyList(),
  val prognosisCodeableConcept: List<CodeableConcept> = emptyList(),
  val prognosisReference: List<Reference> = emptyList(),
  val supportingInfo: List<Reference> = emptyList(),
  val note: List<Annotation> = emptyList(),
) : DomainResource() {
  /**
   * Status goes into the constructor unchanged and subject goes in as its builder, because both
   * are required. Nullable fields use ?.toBuilder(), so an absent value stays null. Each list is
   * mapped into a new MutableList, so adding or removing entries on the builder leaves this
   * object's lists as they were.
   */
  override fun toBuilder(): Builder = Builder(status, subject.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.statusReason = statusReason?.toBuilder()
    b.code = code?.toBuilder()
    b.description = description?.toBuilder()
    b.encounter = encounter?.toBuilder()
    // Effective has no builder, so this object and the builder share the same sealed value, and
    // build hands it back as it is.
    b.effective = effective
    b.date = date?.toBuilder()
    b.assessor = assessor?.toBuilder()
    b.previous = previous?.toBuilder()
    b.problem = problem.map { it.toBuilder() }.toMutableList()
    b.investigation = investigation.map { it.toBuilder() }.toMutableList()
    b.protocol = protocol.map { it.toBuilder() }.toMutableList()
    b.summary = summary?.toBuilder()
    b.finding = finding.map { it.toBuilder() }.toMutableList()
    b.prognosisCodeableConcept = prognosisCodeableConcept.map { it.toBuilder() }.toMutableList()
    b.prognosisReference = prognosisReference.map { it.toBuilder() }.toMutableList()
    b.supportingInfo = supportingInfo.map { it.toBuilder() }.toMutableList()
    b.note = note.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Mutable mirror of ClinicalImpression in which every model-typed field is held as its builder,
   * except status and effective, which are stored as values. All other fields start as null or an
   * empty list, so a builder made from only status and subject builds an object with every
   * optional field absent.
   */
  open class Builder(
    open var status: Enumeration<ClinicalImpression.ClinicalImpressionStatus>,
    open var subject: Reference.Builder,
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
    open var statusReason: CodeableConcept.Builder? = null
    open var code: CodeableConcept.Builder? = null
    /**
     * String here is the model's own String type from this package, which takes precedence over
     * kotlin.String's default import. That is why id is spelled kotlin.String and why description
     * has a builder at all.
     */
    open var description: String.Builder? = null
    open var encounter: Reference.Builder? = null
    open var effective: ClinicalImpression.Effective? = null
    open var date: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
    open var assessor: Reference.Builder? = null
    open var previous: Reference.Builder? = null
    open var problem: MutableList<Reference.Builder> = mutableListOf()
    open var investigation: MutableList<ClinicalImpression.Investigation.Builder> = mutableListOf()
    open var protocol: MutableList<Uri.Builder> = mutableListOf()
    open var summary: String.Builder? = null
    open var finding: MutableList<ClinicalImpression.Finding.Builder> = mutableListOf()
    open var prognosisCodeableConcept: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var prognosisReference: MutableList<Reference.Builder> = mutableListOf()
    open var supportingInfo: MutableList<Reference.Builder> = mutableListOf()
    open var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Each list is mapped in order, so entry positions survive the round trip, and empty builder
     * lists become empty lists. subject.build() always runs because subject cannot be null.
     */
    override fun build(): ClinicalImpression = ClinicalImpression(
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
      code = code?.build(),
      description = description?.build(),
      subject = subject.build(),
      encounter = encounter?.build(),
      effective = effective,
      date = date?.build(),
      assessor = assessor?.build(),
      previous = previous?.build(),
      problem = problem.map { it.build() },
      investigation = investigation.map { it.build() },
      protocol = protocol.map { it.build() },
      summary = summary?.build(),
      finding = finding.map { it.build() },
      prognosisCodeableConcept = prognosisCodeableConcept.map { it.build() },
      prognosisReference = prognosisReference.map { it.build() },
      supportingInfo = supportingInfo.map { it.build() },
      note = note.map { it.build() },
    )
  }

  /**
   * Wire codes for the status element, each tagged with the code system it belongs to; display is
   * null for all three constants.
   */
  enum class ClinicalImpressionStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    In_Progress("in-progress", "http://hl7.org/fhir/event-status", null),
    Completed("completed", "http://hl7.org/fhir/event-status", null),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/event-status", null),
    ;

    /**
     * Returning the wire code means string templates print in-progress rather than the Kotlin name
     * In_Progress.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matching is exact and case-sensitive: completed yields Completed, while Completed or any
       * unknown code throws IllegalArgumentException naming the code.
       */
      fun fromCode(code: kotlin.String): ClinicalImpressionStatus =
        when (code) {
          "in-progress" -> In_Progress
          "completed" -> Completed
          "entered-in-error" -> Entered_In_Error
          else -> throw IllegalArgumentException("Unknown code $code for enum ClinicalImpressionStatus")
        }
    }
  }

  /**
   * Choice between a single date-time and a period for when the assessment took effect; each
   * instance holds exactly one of the two.
   */
  @Serializable(with = ClinicalImpressionEffectiveSerializer::class)
  sealed interface Effective {
    /**
     * These safe casts return null instead of throwing when the value is the other variant; for
     * example, asDateTime() on a Period gives null.
     */
    fun asDateTime(): ClinicalImpression.Effective.DateTime? = this as? ClinicalImpression.Effective.DateTime
    fun asPeriod(): ClinicalImpression.Effective.Period? = this as? ClinicalImpression.Effective.Period

    /**
     * Inside Effective, the names DateTime and Period refer to these wrapper classes, so the
     * wrapped model types are written fully qualified.
     */
    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : ClinicalImpression.Effective
    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : ClinicalImpression.Effective

    companion object {
      /**
       * Checks effectiveDateTime first. If both arguments are non-null, the result is a DateTime
       * and the period is dropped; if both are null, the result is null, meaning no effective
       * value.
       */
      fun from(
        effectiveDateTime: dev.ohs.fhir.model.r4b.DateTime?,
        effectivePeriod: dev.ohs.fhir.model.r4b.Period?,
      ): ClinicalImpression.Effective? = when {
        effectiveDateTime != null -> ClinicalImpression.Effective.DateTime(effectiveDateTime)
        effectivePeriod != null -> ClinicalImpression.Effective.Period(effectivePeriod)
        else -> null
      }
    }
  }

  /**
   * Finding has no required element, so its Builder needs no constructor arguments, and toBuilder
   * and build convert the same six fields in each direction.
   */
  @Serializable(with = ClinicalImpressionFindingSerializer::class)
  data class Finding(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val itemCodeableConcept: CodeableConcept? = null,
    val itemReference: Reference? = null,
    val basis: String? = null,
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.itemCodeableConcept = itemCodeableConcept?.toBuilder()
      b.itemReference = itemReference?.toBuilder()
      b.basis = basis?.toBuilder()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var itemCodeableConcept: CodeableConcept.Builder? = null
      open var itemReference: Reference.Builder? = null
      open var basis: String.Builder? = null

      open fun build(): ClinicalImpression.Finding = ClinicalImpression.Finding(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        itemCodeableConcept = itemCodeableConcept?.build(),
        itemReference = itemReference?.build(),
        basis = basis?.build(),
      )
    }
  }

  /**
   * Pairs a required code with any number of item references; an empty item list is allowed.
   */
  @Serializable(with = ClinicalImpressionInvestigationSerializer::class)
  data class Investigation(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: CodeableConcept,
    val item: List<Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * code is required, so it is converted first and handed to the Builder constructor; only id,
     * the extension lists and item are set afterwards.
     */
    open fun toBuilder(): Builder = Builder(code.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.item = item.map { it.toBuilder() }.toMutableList()
    }

    /**
     * The builder cannot be created without a code builder, and build always calls code.build().
     */
    open class Builder(
      open var code: CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var item: MutableList<Reference.Builder> = mutableListOf()

      open fun build(): ClinicalImpression.Investigation = ClinicalImpression.Investigation(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        code = code.build(),
        item = item.map { it.build() },
      )
    }
  }
}
