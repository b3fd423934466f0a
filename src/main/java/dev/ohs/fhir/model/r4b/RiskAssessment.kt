/*
 * Models a risk assessment resource as an immutable data class paired with a mutable Builder, plus
 * nested Prediction records, a status enum and sealed choice types for values that take one of two
 * forms. toBuilder turns each nested element into its own builder, the caller edits that builder,
 * and build turns every nested builder back into its built form. Because every field of the data
 * class is a val, editing through the builder yields a new RiskAssessment and leaves the old one
 * as it was. The choice types (Occurrence, Probability, When) are held as finished values in both
 * forms and are passed across unchanged. Serialization of the resource and of each nested type
 * goes to the serializers named in the annotations.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.RiskAssessmentOccurrenceSerializer
import dev.ohs.fhir.model.r4b.serializers.RiskAssessmentPredictionProbabilitySerializer
import dev.ohs.fhir.model.r4b.serializers.RiskAssessmentPredictionSerializer
import dev.ohs.fhir.model.r4b.serializers.RiskAssessmentPredictionWhenSerializer
import dev.ohs.fhir.model.r4b.serializers.RiskAssessmentSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Potential outcomes for a subject with likelihood. */
@SerialName("RiskAssessment")
@Serializable(with = RiskAssessmentSerializer::class)
data class RiskAssessment(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val basedOn: Reference? = null,
  val parent: Reference? = null,
  val status: Enumeration<RiskAssessment.ObservationStatus>,
  val method: CodeableConcept? = null,
  val code: CodeableConcept? = null,
  val subject: Reference,
  val encounter: Reference? = null,
  val occurrence: RiskAssessment.Occurrence? = null,
  val condition: Reference? = null,
  val performer: Reference? = null,
  val reasonCode: List<CodeableConcept> = emptyList(),
  val reasonReference: List<Reference> = emptyList(),
  val basis: List<Reference> = emptyList(),
  val prediction: List<RiskAssessment.Prediction> = emptyList(),
  val mitigation: String? = null,
  val note: List<Annotation> = emptyList(),
) : DomainResource() {
  /**
   * Passes status and subject first because the Builder requires them as constructor arguments;
   * every other field is set afterwards. Nullable elements stay null through ?.toBuilder(). Each
   * list is mapped element by element into a new MutableList, so an empty list gives an empty
   * builder list. status goes across as the same Enumeration, since the builder stores it
   * directly.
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
    b.basedOn = basedOn?.toBuilder()
    b.parent = parent?.toBuilder()
    b.method = method?.toBuilder()
    b.code = code?.toBuilder()
    b.encounter = encounter?.toBuilder()
    // occurrence is assigned without conversion because the builder keeps the sealed choice value
    // itself, not a builder of it.
    b.occurrence = occurrence
    b.condition = condition?.toBuilder()
    b.performer = performer?.toBuilder()
    b.reasonCode = reasonCode.map { it.toBuilder() }.toMutableList()
    b.reasonReference = reasonReference.map { it.toBuilder() }.toMutableList()
    b.basis = basis.map { it.toBuilder() }.toMutableList()
    b.prediction = prediction.map { it.toBuilder() }.toMutableList()
    b.mitigation = mitigation?.toBuilder()
    b.note = note.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Mutable counterpart of RiskAssessment. status and subject are required at construction because
   * the resource has no default for them. Every other property starts null or as an empty list and
   * may be set in any order before build.
   */
  open class Builder(
    open var status: Enumeration<RiskAssessment.ObservationStatus>,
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
    open var basedOn: Reference.Builder? = null
    open var parent: Reference.Builder? = null
    open var method: CodeableConcept.Builder? = null
    open var code: CodeableConcept.Builder? = null
    open var encounter: Reference.Builder? = null
    /**
     * Holds the finished choice value, unlike most neighbouring properties, which hold builders;
     * build passes it through unchanged.
     */
    open var occurrence: RiskAssessment.Occurrence? = null
    open var condition: Reference.Builder? = null
    open var performer: Reference.Builder? = null
    open var reasonCode: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var reasonReference: MutableList<Reference.Builder> = mutableListOf()
    open var basis: MutableList<Reference.Builder> = mutableListOf()
    open var prediction: MutableList<RiskAssessment.Prediction.Builder> = mutableListOf()
    open var mitigation: String.Builder? = null
    open var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Calls build on each nested builder and maps every list through build, producing a new
     * RiskAssessment. Each call builds the nested elements again, so repeated calls return
     * separate instances.
     */
    override fun build(): RiskAssessment = RiskAssessment(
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

  /**
   * Allowed status codes. Each constant carries its wire code, a code-system URI shared by all
   * constants, and a display label. The constant name differs from the code wherever the code has
   * a hyphen, as with Entered_In_Error for "entered-in-error".
   */
  enum class ObservationStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Registered("registered", "http://hl7.org/fhir/observation-status", "Registered"),
    Preliminary("preliminary", "http://hl7.org/fhir/observation-status", "Preliminary"),
    Final("final", "http://hl7.org/fhir/observation-status", "Final"),
    Amended("amended", "http://hl7.org/fhir/observation-status", "Amended"),
    Corrected("corrected", "http://hl7.org/fhir/observation-status", "Corrected"),
    Cancelled("cancelled", "http://hl7.org/fhir/observation-status", "Cancelled"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/observation-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/observation-status", "Unknown"),
    ;

    /**
     * Returns the wire code rather than the constant name, so string templates show
     * "entered-in-error", not "Entered_In_Error"; fromCode(x.toString()) returns x for each
     * constant.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Maps a wire code back to its constant by exact, case-sensitive match; "Final" or "final "
       * falls to the else branch and throws IllegalArgumentException naming the code.
       */
      fun fromCode(code: kotlin.String): ObservationStatus =
        when (code) {
          "registered" -> Registered
          "preliminary" -> Preliminary
          "final" -> Final
          "amended" -> Amended
          "corrected" -> Corrected
          "cancelled" -> Cancelled
          "entered-in-error" -> Entered_In_Error
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum ObservationStatus")
        }
    }
  }

  /**
   * Choice between a date-time and a period for the occurrence. The sealed interface limits it to
   * the two nested cases, so a when over it needs no else branch.
   */
  @Serializable(with = RiskAssessmentOccurrenceSerializer::class)
  sealed interface Occurrence {
    /**
     * Each helper uses an as? cast, returning this narrowed to its case, or null when the value is
     * the other case.
     */
    fun asDateTime(): RiskAssessment.Occurrence.DateTime? = this as? RiskAssessment.Occurrence.DateTime
    fun asPeriod(): RiskAssessment.Occurrence.Period? = this as? RiskAssessment.Occurrence.Period

    /**
     * The nested names DateTime and Period shadow the model types of the same names, so the
     * wrapped values are written with full package names.
     */
    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : RiskAssessment.Occurrence
    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : RiskAssessment.Occurrence

    companion object {
      /**
       * Builds the choice from two nullable parts, and the date-time wins when both are given. For
       * example, from(d, p) yields DateTime(d), from(null, p) yields Period(p) and from(null,
       * null) yields null.
       */
      fun from(
        dateTimeValue: dev.ohs.fhir.model.r4b.DateTime?,
        periodValue: dev.ohs.fhir.model.r4b.Period?,
      ): RiskAssessment.Occurrence? = when {
        dateTimeValue != null -> RiskAssessment.Occurrence.DateTime(dateTimeValue)
        periodValue != null -> RiskAssessment.Occurrence.Period(periodValue)
        else -> null
      }
    }
  }

  /**
   * One predicted outcome with its likelihood and timing; every field is optional, so its Builder
   * takes no constructor arguments.
   */
  @Serializable(with = RiskAssessmentPredictionSerializer::class)
  data class Prediction(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val outcome: CodeableConcept? = null,
    val probability: RiskAssessment.Prediction.Probability? = null,
    val qualitativeRisk: CodeableConcept? = null,
    val relativeRisk: dev.ohs.fhir.model.r4b.Decimal? = null,
    val `when`: RiskAssessment.Prediction.When? = null,
    val rationale: String? = null,
  ) : BackboneElement() {
    /**
     * Converts element fields to builders the way the resource does, but probability and `when`
     * are choice values assigned unchanged.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.outcome = outcome?.toBuilder()
      b.probability = probability
      b.qualitativeRisk = qualitativeRisk?.toBuilder()
      b.relativeRisk = relativeRisk?.toBuilder()
      b.`when` = `when`
      b.rationale = rationale?.toBuilder()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var outcome: CodeableConcept.Builder? = null
      open var probability: RiskAssessment.Prediction.Probability? = null
      open var qualitativeRisk: CodeableConcept.Builder? = null
      open var relativeRisk: dev.ohs.fhir.model.r4b.Decimal.Builder? = null
      /**
       * Backticks are needed because when is a Kotlin keyword; the same escaping appears wherever
       * the property is named.
       */
      open var `when`: RiskAssessment.Prediction.When? = null
      open var rationale: String.Builder? = null

      /**
       * Builds the nested builders and passes probability and `when` straight through, so two
       * builds from one builder share the same choice objects.
       */
      open fun build(): RiskAssessment.Prediction = RiskAssessment.Prediction(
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

    /**
     * Probability given either as a single decimal or as a range; any value is exactly one of the
     * two nested cases.
     */
    @Serializable(with = RiskAssessmentPredictionProbabilitySerializer::class)
    sealed interface Probability {
      fun asDecimal(): RiskAssessment.Prediction.Probability.Decimal? = this as? RiskAssessment.Prediction.Probability.Decimal
      fun asRange(): RiskAssessment.Prediction.Probability.Range? = this as? RiskAssessment.Prediction.Probability.Range

      data class Decimal(val value: dev.ohs.fhir.model.r4b.Decimal) : RiskAssessment.Prediction.Probability
      data class Range(val value: dev.ohs.fhir.model.r4b.Range) : RiskAssessment.Prediction.Probability

      companion object {
        /**
         * The decimal form wins when both arguments are non-null. from(null, r) gives Range(r),
         * and from(null, null) gives null, so an absent probability stays absent.
         */
        fun from(
          probabilityDecimal: dev.ohs.fhir.model.r4b.Decimal?,
          probabilityRange: dev.ohs.fhir.model.r4b.Range?,
        ): RiskAssessment.Prediction.Probability? = when {
          probabilityDecimal != null -> RiskAssessment.Prediction.Probability.Decimal(probabilityDecimal)
          probabilityRange != null -> RiskAssessment.Prediction.Probability.Range(probabilityRange)
          else -> null
        }
      }
    }

    /**
     * Timing of the predicted outcome, as either a period or a range; the nested Period and Range
     * shadow the model types of the same names.
     */
    @Serializable(with = RiskAssessmentPredictionWhenSerializer::class)
    sealed interface When {
      fun asPeriod(): RiskAssessment.Prediction.When.Period? = this as? RiskAssessment.Prediction.When.Period
      fun asRange(): RiskAssessment.Prediction.When.Range? = this as? RiskAssessment.Prediction.When.Range

      data class Period(val value: dev.ohs.fhir.model.r4b.Period) : RiskAssessment.Prediction.When
      data class Range(val value: dev.ohs.fhir.model.r4b.Range) : RiskAssessment.Prediction.When

      companion object {
        /**
         * Prefers the period when both are given, and returns null when neither is.
         */
        fun from(
          whenPeriod: dev.ohs.fhir.model.r4b.Period?,
          whenRange: dev.ohs.fhir.model.r4b.Range?,
        ): RiskAssessment.Prediction.When? = when {
          whenPeriod != null -> RiskAssessment.Prediction.When.Period(whenPeriod)
          whenRange != null -> RiskAssessment.Prediction.When.Range(whenRange)
          else -> null
        }
      }
    }
  }
}
