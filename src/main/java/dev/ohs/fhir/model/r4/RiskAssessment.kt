/*
 * Models a risk assessment as an immutable data class with a repeated Prediction part, three
 * sealed choice types and a status enum; each data class is paired with a mutable Builder.
 * toBuilder walks down the value, turning nested elements into builders and lists into new mutable
 * lists of builders. build walks back up, calling build on each nested Prediction builder. The
 * choice values Occurrence, Probability and When are not turned into builders; the same objects
 * are handed across in both directions. The Builder constructor takes status and subject, so only
 * those two are always present, and JSON form goes through the serializers named in the
 * annotations.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.RiskAssessmentOccurrenceSerializer
import dev.ohs.fhir.model.r4.serializers.RiskAssessmentPredictionProbabilitySerializer
import dev.ohs.fhir.model.r4.serializers.RiskAssessmentPredictionSerializer
import dev.ohs.fhir.model.r4.serializers.RiskAssessmentPredictionWhenSerializer
import dev.ohs.fhir.model.r4.serializers.RiskAssessmentSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An assessment of the likely outcome(s) for a patient or other subject as well as the likelihood of each outcome.
 */
@Serializable(with = RiskAssessmentSerializer::class)
@SerialName("RiskAssessment")
public data class RiskAssessment(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val basedOn: Reference? = null,
  public val parent: Reference? = null,
  public val status: Enumeration<RiskAssessment.RiskAssessmentStatus>,
  public val method: CodeableConcept? = null,
  public val code: CodeableConcept? = null,
  public val subject: Reference,
  public val encounter: Reference? = null,
  public val occurrence: RiskAssessment.Occurrence? = null,
  public val condition: Reference? = null,
  public val performer: Reference? = null,
  public val reasonCode: List<CodeableConcept> = emptyList(),
  public val reasonReference: List<Reference> = emptyList(),
  public val basis: List<Reference> = emptyList(),
  public val prediction: List<RiskAssessment.Prediction> = emptyList(),
  public val mitigation: String? = null,
  public val note: List<Annotation> = emptyList(),
) : DomainResource() {
  /**
   * One predicted outcome; RiskAssessment holds a list of these, and its Builder holds
   * Prediction.Builder entries that build turns back into this type.
   */
  @Serializable(with = RiskAssessmentPredictionSerializer::class)
  public data class Prediction(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val outcome: CodeableConcept? = null,
    public val probability: RiskAssessment.Prediction.Probability? = null,
    public val qualitativeRisk: CodeableConcept? = null,
    public val relativeRisk: dev.ohs.fhir.model.r4.Decimal? = null,
    public val `when`: RiskAssessment.Prediction.When? = null,
    public val rationale: String? = null,
  ) : BackboneElement() {
    /**
     * A choice between a decimal and a range; an instance holds exactly one of the two, and its
     * variant class shows which.
     */
    @Serializable(with = RiskAssessmentPredictionProbabilitySerializer::class)
    public sealed interface Probability {
      /**
       * The wrapped value names the package-level Decimal in full because, inside this interface,
       * the bare name Decimal means this variant.
       */
      public data class Decimal(public val `value`: dev.ohs.fhir.model.r4.Decimal) : Probability

      public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : Probability

      /**
       * Returns the variant only when it is a Decimal, so asDecimal on a Range value gives null
       * rather than throwing; asRange works the same way the other round.
       */
      public fun asDecimal(): Decimal? = this as? Decimal

      public fun asRange(): Range? = this as? Range

      public companion object {
        /**
         * Turns a pair of nullable inputs into at most one variant, and the decimal wins. With
         * both set, the result is a Decimal and the range is dropped; with neither set, the result
         * is null.
         */
        internal fun from(
          decimalValue: dev.ohs.fhir.model.r4.Decimal?,
          rangeValue: dev.ohs.fhir.model.r4.Range?,
        ): Probability? =
          when {
            decimalValue != null -> Decimal(decimalValue)
            rangeValue != null -> Range(rangeValue)
            else -> null
          }
      }
    }

    /**
     * The same two-way choice, this time for the prediction's timing, between a period and a
     * range.
     */
    @Serializable(with = RiskAssessmentPredictionWhenSerializer::class)
    public sealed interface When {
      /**
       * Period and Range here are variant names, so their wrapped values spell out the
       * package-level types in full.
       */
      public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : When

      public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : When

      public fun asPeriod(): Period? = this as? Period

      public fun asRange(): Range? = this as? Range

      public companion object {
        /**
         * Same precedence as Probability.from: a period beats a range, and two nulls give null.
         */
        internal fun from(
          periodValue: dev.ohs.fhir.model.r4.Period?,
          rangeValue: dev.ohs.fhir.model.r4.Range?,
        ): When? =
          when {
            periodValue != null -> Period(periodValue)
            rangeValue != null -> Range(rangeValue)
            else -> null
          }
      }
    }

    /**
     * Builder takes no arguments because no Prediction field is required; probability and when are
     * handed over as the same objects, not converted.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Prediction.id
        extension = this@Prediction.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Prediction.modifierExtension.map { it.toBuilder() }.toMutableList()
        outcome = this@Prediction.outcome?.toBuilder()
        probability = this@Prediction.probability
        qualitativeRisk = this@Prediction.qualitativeRisk?.toBuilder()
        relativeRisk = this@Prediction.relativeRisk?.toBuilder()
        // Backticks are needed because when is a Kotlin keyword.
        `when` = this@Prediction.`when`
        rationale = this@Prediction.rationale?.toBuilder()
      }

    /**
     * Every field starts null or empty, so Builder().build() gives a Prediction with nothing set.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var outcome: CodeableConcept.Builder? = null

      /**
       * Holds the finished choice value, since Probability has no builder; assign a Decimal or
       * Range variant directly.
       */
      public var probability: RiskAssessment.Prediction.Probability? = null

      public var qualitativeRisk: CodeableConcept.Builder? = null

      public var relativeRisk: dev.ohs.fhir.model.r4.Decimal.Builder? = null

      public var `when`: RiskAssessment.Prediction.When? = null

      public var rationale: String.Builder? = null

      /**
       * Builds each nested builder in turn and passes probability and when through unchanged.
       */
      public fun build(): RiskAssessment.Prediction =
        RiskAssessment.Prediction(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          outcome = outcome?.build(),
          probability = probability,
          qualitativeRisk = qualitativeRisk?.build(),
          relativeRisk = relativeRisk?.build(),
          `when` = `when`,
          rationale = rationale?.build(),
        )
    }
  }

  /**
   * Choice of when the assessment occurred, either a date-time or a period.
   */
  @Serializable(with = RiskAssessmentOccurrenceSerializer::class)
  public sealed interface Occurrence {
    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Occurrence

    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Occurrence

    public fun asDateTime(): DateTime? = this as? DateTime

    public fun asPeriod(): Period? = this as? Period

    public companion object {
      /**
       * A date-time wins over a period when both are given; two nulls give no occurrence.
       */
      internal fun from(
        dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
        periodValue: dev.ohs.fhir.model.r4.Period?,
      ): Occurrence? =
        when {
          dateTimeValue != null -> DateTime(dateTimeValue)
          periodValue != null -> Period(periodValue)
          else -> null
        }
    }
  }

  /**
   * Status constants, each with its wire code, code system and display text; lookups go through
   * the code.
   */
  public enum class RiskAssessmentStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Registered("registered", "http://hl7.org/fhir/observation-status", "Registered"),
    Preliminary("preliminary", "http://hl7.org/fhir/observation-status", "Preliminary"),
    Final("final", "http://hl7.org/fhir/observation-status", "Final"),
    Amended("amended", "http://hl7.org/fhir/observation-status", "Amended"),
    Corrected("corrected", "http://hl7.org/fhir/observation-status", "Corrected"),
    Cancelled("cancelled", "http://hl7.org/fhir/observation-status", "Cancelled"),
    /**
     * EnteredInError stands for the hyphenated code entered-in-error, so map wire text with
     * fromCode, not valueOf.
     */
    EnteredInError("entered-in-error", "http://hl7.org/fhir/observation-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/observation-status", "Unknown");

    /**
     * Gives the wire code, so EnteredInError prints as entered-in-error.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive match over the eight codes; anything else, such as Final with a
       * capital F, throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): RiskAssessmentStatus =
        when (code) {
          "registered" -> Registered
          "preliminary" -> Preliminary
          "final" -> Final
          "amended" -> Amended
          "corrected" -> Corrected
          "cancelled" -> Cancelled
          "entered-in-error" -> EnteredInError
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum RiskAssessmentStatus")
        }
    }
  }

  /**
   * The constructor takes status as the same object and subject as a builder. The apply block then
   * copies the optional fields, turning each present value into its builder.
   */
  public override fun toBuilder(): Builder =
    Builder(status, subject.toBuilder()).apply {
      id = this@RiskAssessment.id
      meta = this@RiskAssessment.meta?.toBuilder()
      implicitRules = this@RiskAssessment.implicitRules?.toBuilder()
      language = this@RiskAssessment.language?.toBuilder()
      text = this@RiskAssessment.text?.toBuilder()
      // Each contained entry goes through the abstract Resource.toBuilder, so it keeps its
      // concrete builder type behind the Resource.Builder list type.
      contained = this@RiskAssessment.contained.map { it.toBuilder() }.toMutableList()
      extension = this@RiskAssessment.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@RiskAssessment.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@RiskAssessment.identifier.map { it.toBuilder() }.toMutableList()
      basedOn = this@RiskAssessment.basedOn?.toBuilder()
      parent = this@RiskAssessment.parent?.toBuilder()
      method = this@RiskAssessment.method?.toBuilder()
      code = this@RiskAssessment.code?.toBuilder()
      encounter = this@RiskAssessment.encounter?.toBuilder()
      // occurrence is handed over as the same object because Occurrence has no builder.
      occurrence = this@RiskAssessment.occurrence
      condition = this@RiskAssessment.condition?.toBuilder()
      performer = this@RiskAssessment.performer?.toBuilder()
      reasonCode = this@RiskAssessment.reasonCode.map { it.toBuilder() }.toMutableList()
      reasonReference = this@RiskAssessment.reasonReference.map { it.toBuilder() }.toMutableList()
      basis = this@RiskAssessment.basis.map { it.toBuilder() }.toMutableList()
      // Each Prediction becomes its own Prediction.Builder through Prediction.toBuilder.
      prediction = this@RiskAssessment.prediction.map { it.toBuilder() }.toMutableList()
      mitigation = this@RiskAssessment.mitigation?.toBuilder()
      note = this@RiskAssessment.note.map { it.toBuilder() }.toMutableList()
    }

  /**
   * status and subject are required, so they are constructor parameters; every other field
   * defaults to null or an empty list.
   */
  public class Builder(
    public var status: Enumeration<RiskAssessment.RiskAssessmentStatus>,
    public var subject: Reference.Builder,
  ) : DomainResource.Builder() {
    /**
     * id is a plain kotlin.String and passes through unchanged in both directions.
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

    public var basedOn: Reference.Builder? = null

    public var parent: Reference.Builder? = null

    public var method: CodeableConcept.Builder? = null

    public var code: CodeableConcept.Builder? = null

    public var encounter: Reference.Builder? = null

    /**
     * Assign an Occurrence variant here, such as Occurrence.DateTime; it is stored and built as
     * is.
     */
    public var occurrence: RiskAssessment.Occurrence? = null

    public var condition: Reference.Builder? = null

    public var performer: Reference.Builder? = null

    public var reasonCode: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var reasonReference: MutableList<Reference.Builder> = mutableListOf()

    public var basis: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Prediction builders; build builds each one in list order, so the order of predictions is
     * kept.
     */
    public var prediction: MutableList<RiskAssessment.Prediction.Builder> = mutableListOf()

    /**
     * mitigation uses the model's String element type, held as its builder.
     */
    public var mitigation: String.Builder? = null

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Builds every nested builder and passes occurrence through unchanged. An untouched Builder
     * yields a resource with only status and subject set and every list empty.
     */
    public override fun build(): RiskAssessment =
      RiskAssessment(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        basedOn = basedOn?.build(),
        parent = parent?.build(),
        status = status,
        method = method?.build(),
        code = code?.build(),
        subject = subject.build(),
        encounter = encounter?.build(),
        occurrence = occurrence,
        condition = condition?.build(),
        performer = performer?.build(),
        reasonCode = reasonCode.map { it.build() },
        reasonReference = reasonReference.map { it.build() },
        basis = basis.map { it.build() },
        prediction = prediction.map { it.build() },
        mitigation = mitigation?.build(),
        note = note.map { it.build() },
      )
  }
}
