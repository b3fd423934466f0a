/*
 * Models a clinical assessment record as an immutable data class whose fields mirror the resource
 * elements, with nested types for investigation groups, findings, the effective-time choice and
 * the status code set. Editing goes through a matching mutable Builder. toBuilder turns each
 * nested element into its own builder, callers change fields, and build() turns every builder back
 * into an element. The required elements, status and subject, are constructor arguments of the
 * Builder, so a builder cannot be created without them. JSON encoding is delegated to the
 * serializer classes named in the annotations.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ClinicalImpressionEffectiveSerializer
import dev.ohs.fhir.model.r4.serializers.ClinicalImpressionFindingSerializer
import dev.ohs.fhir.model.r4.serializers.ClinicalImpressionInvestigationSerializer
import dev.ohs.fhir.model.r4.serializers.ClinicalImpressionSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A record of a clinical assessment performed to determine what problem(s) may affect the patient and before planning the treatments or management strategies that are best to manage a patient's condition. Assessments are often 1:1 with a clinical consultation / encounter,  but this varies greatly depending on the clinical workflow. This resource is called "ClinicalImpression" rather than "ClinicalAssessment" to avoid confusion with the recording of assessment tools such as Apgar score.
 */
@Serializable(with = ClinicalImpressionSerializer::class)
@SerialName("ClinicalImpression")
public data class ClinicalImpression(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<ClinicalImpression.ClinicalImpressionStatus>,
  public val statusReason: CodeableConcept? = null,
  public val code: CodeableConcept? = null,
  public val description: String? = null,
  public val subject: Reference,
  public val encounter: Reference? = null,
  public val effective: ClinicalImpression.Effective? = null,
  public val date: dev.ohs.fhir.model.r4.DateTime? = null,
  public val assessor: Reference? = null,
  public val previous: Reference? = null,
  public val problem: List<Reference> = emptyList(),
  public val investigation: List<ClinicalImpression.Investigation> = emptyList(),
  public val protocol: List<Uri> = emptyList(),
  public val summary: String? = null,
  public val finding: List<ClinicalImpression.Finding> = emptyList(),
  public val prognosisCodeableConcept: List<CodeableConcept> = emptyList(),
  public val prognosisReference: List<Reference> = emptyList(),
  public val supportingInfo: List<Reference> = emptyList(),
  public val note: List<Annotation> = emptyList(),
) : DomainResource() {
  // Groups the references examined during the assessment under one required code. code has no
  // default, so it is a constructor argument of the Builder, while item defaults to an empty list.
  @Serializable(with = ClinicalImpressionInvestigationSerializer::class)
  public data class Investigation(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val code: CodeableConcept,
    public val item: List<Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * Seeds the Builder with a builder for the required code, then fills the optional fields
     * inside apply. The label this@Investigation is needed because inside apply an unlabelled id
     * or item would resolve to the Builder's own property of the same name. Each list is mapped
     * element by element into builders and collected into a fresh MutableList, so adding to or
     * removing from the builder's lists leaves this instance's lists as they were.
     */
    public fun toBuilder(): Builder =
      Builder(code.toBuilder()).apply {
        id = this@Investigation.id
        extension = this@Investigation.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Investigation.modifierExtension.map { it.toBuilder() }.toMutableList()
        item = this@Investigation.item.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Mutable counterpart with all-public vars. Each build() call constructs a new Investigation
     * from the builder's current state, so the builder can be edited and built again.
     */
    public class Builder(
      public var code: CodeableConcept.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var item: MutableList<Reference.Builder> = mutableListOf()

      /**
       * Converts each child builder back with build(). An empty extension or item list yields an
       * empty list, which matches the constructor defaults.
       */
      public fun build(): ClinicalImpression.Investigation =
        ClinicalImpression.Investigation(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code.build(),
          item = item.map { it.build() },
        )
    }
  }

  // A Finding is one assessed item, either a coded concept or a reference, plus basis text. Every
  // element field is optional, so the Builder takes no constructor arguments.
  @Serializable(with = ClinicalImpressionFindingSerializer::class)
  public data class Finding(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val itemCodeableConcept: CodeableConcept? = null,
    public val itemReference: Reference? = null,
    public val basis: String? = null,
  ) : BackboneElement() {
    /**
     * Nullable elements use safe calls, so an absent itemCodeableConcept, itemReference or basis
     * stays null in the builder instead of becoming an empty builder.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Finding.id
        extension = this@Finding.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Finding.modifierExtension.map { it.toBuilder() }.toMutableList()
        itemCodeableConcept = this@Finding.itemCodeableConcept?.toBuilder()
        itemReference = this@Finding.itemReference?.toBuilder()
        basis = this@Finding.basis?.toBuilder()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var itemCodeableConcept: CodeableConcept.Builder? = null

      public var itemReference: Reference.Builder? = null

      /**
       * basis holds the builder of this package's String type, not a kotlin.String, so its text
       * reaches the Finding only through String.Builder.build().
       */
      public var basis: String.Builder? = null

      /**
       * Mirrors toBuilder. Null builders become null fields, and each list is rebuilt element by
       * element in its original order.
       */
      public fun build(): ClinicalImpression.Finding =
        ClinicalImpression.Finding(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          itemCodeableConcept = itemCodeableConcept?.build(),
          itemReference = itemReference?.build(),
          basis = basis?.build(),
        )
    }
  }

  // Effective is a choice element whose value is either a single date-time or a period. It is a
  // sealed interface with one wrapper per alternative, so a when over it can be exhaustive without
  // an else branch.
  @Serializable(with = ClinicalImpressionEffectiveSerializer::class)
  public sealed interface Effective {
    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Effective

    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Effective

    /**
     * These typed accessors return the wrapper when this value is that alternative and null
     * otherwise. For example, asPeriod() on a DateTime wrapper returns null.
     */
    public fun asDateTime(): DateTime? = this as? DateTime

    public fun asPeriod(): Period? = this as? Period

    public companion object {
      /**
       * Picks the alternative from two nullable candidates, giving dateTime precedence. (dt, null)
       * gives DateTime and (null, p) gives Period. (dt, p) also gives DateTime, and p is ignored.
       * (null, null) gives null, meaning there is no effective value. The function is internal, so
       * only code in this module can call it.
       */
      internal fun from(
        dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
        periodValue: dev.ohs.fhir.model.r4.Period?,
      ): Effective? =
        when {
          dateTimeValue != null -> DateTime(dateTimeValue)
          periodValue != null -> Period(periodValue)
          else -> null
        }
    }
  }

  // Fixed status codes, each paired with its code system URI, and display is null for all three.
  // code, system and display are written as kotlin.String because this package declares its own
  // String type, which an unqualified String would refer to.
  public enum class ClinicalImpressionStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    InProgress("in-progress", "http://hl7.org/fhir/event-status", null),
    Completed("completed", "http://hl7.org/fhir/event-status", null),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/event-status", null);

    /**
     * Returns the wire code, so string templates print "in-progress" rather than the constant name
     * InProgress.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive lookup from wire code to constant. "completed" maps to Completed,
       * while "Completed" or "done" throws IllegalArgumentException with the offending code in the
       * message.
       */
      public fun fromCode(code: kotlin.String): ClinicalImpressionStatus =
        when (code) {
          "in-progress" -> InProgress
          "completed" -> Completed
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum ClinicalImpressionStatus")
        }
    }
  }

  // status is an Enumeration rather than a builder, so it is passed through unchanged, while
  // subject is converted to a builder for the other required parameter. effective is assigned as
  // the same object, because the Builder stores the sealed value itself. Every other nullable
  // element uses a safe call, and every list is mapped into a new MutableList of builders.
  public override fun toBuilder(): Builder =
    Builder(status, subject.toBuilder()).apply {
      id = this@ClinicalImpression.id
      meta = this@ClinicalImpression.meta?.toBuilder()
      implicitRules = this@ClinicalImpression.implicitRules?.toBuilder()
      language = this@ClinicalImpression.language?.toBuilder()
      text = this@ClinicalImpression.text?.toBuilder()
      contained = this@ClinicalImpression.contained.map { it.toBuilder() }.toMutableList()
      extension = this@ClinicalImpression.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@ClinicalImpression.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@ClinicalImpression.identifier.map { it.toBuilder() }.toMutableList()
      statusReason = this@ClinicalImpression.statusReason?.toBuilder()
      code = this@ClinicalImpression.code?.toBuilder()
      description = this@ClinicalImpression.description?.toBuilder()
      encounter = this@ClinicalImpression.encounter?.toBuilder()
      effective = this@ClinicalImpression.effective
      date = this@ClinicalImpression.date?.toBuilder()
      assessor = this@ClinicalImpression.assessor?.toBuilder()
      previous = this@ClinicalImpression.previous?.toBuilder()
      problem = this@ClinicalImpression.problem.map { it.toBuilder() }.toMutableList()
      investigation = this@ClinicalImpression.investigation.map { it.toBuilder() }.toMutableList()
      protocol = this@ClinicalImpression.protocol.map { it.toBuilder() }.toMutableList()
      summary = this@ClinicalImpression.summary?.toBuilder()
      finding = this@ClinicalImpression.finding.map { it.toBuilder() }.toMutableList()
      prognosisCodeableConcept = this@ClinicalImpression.prognosisCodeableConcept.map { it.toBuilder() }.toMutableList()
      prognosisReference = this@ClinicalImpression.prognosisReference.map { it.toBuilder() }.toMutableList()
      supportingInfo = this@ClinicalImpression.supportingInfo.map { it.toBuilder() }.toMutableList()
      note = this@ClinicalImpression.note.map { it.toBuilder() }.toMutableList()
    }

  // Mutable form of the resource. status and subject are required at construction and remain
  // public vars, so callers may replace them but cannot leave them unset. build() overrides the
  // base builder's method, so calling it through a DomainResource.Builder reference produces a
  // ClinicalImpression.
  public class Builder(
    public var status: Enumeration<ClinicalImpression.ClinicalImpressionStatus>,
    public var subject: Reference.Builder,
  ) : DomainResource.Builder() {
    /**
     * id is a plain kotlin.String, unlike description and summary, which use the model String
     * builder. It is stored and handed to the resource as is.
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

    public var statusReason: CodeableConcept.Builder? = null

    public var code: CodeableConcept.Builder? = null

    public var description: String.Builder? = null

    public var encounter: Reference.Builder? = null

    /**
     * Holds the choice value directly. Assign Effective.DateTime or Effective.Period, or leave it
     * null for no effective time.
     */
    public var effective: ClinicalImpression.Effective? = null

    public var date: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var assessor: Reference.Builder? = null

    public var previous: Reference.Builder? = null

    public var problem: MutableList<Reference.Builder> = mutableListOf()

    public var investigation: MutableList<ClinicalImpression.Investigation.Builder> = mutableListOf()

    public var protocol: MutableList<Uri.Builder> = mutableListOf()

    public var summary: String.Builder? = null

    public var finding: MutableList<ClinicalImpression.Finding.Builder> = mutableListOf()

    public var prognosisCodeableConcept: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var prognosisReference: MutableList<Reference.Builder> = mutableListOf()

    public var supportingInfo: MutableList<Reference.Builder> = mutableListOf()

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Builds every nested builder in place and leaves the builders usable. A further call after
     * more edits produces a new resource that reflects those edits.
     */
    public override fun build(): ClinicalImpression =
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
}
