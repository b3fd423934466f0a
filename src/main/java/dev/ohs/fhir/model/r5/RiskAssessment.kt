/*
 * Represents a risk assessment record as an immutable data class paired with a mutable Builder.
 * toBuilder turns every nested model value into its own builder, and build turns each one back, so
 * callers can edit a copy and rebuild. Choice-typed fields (occurrence, probability and when) are
 * sealed interfaces that are held as they are rather than as builders. The class names custom
 * serializers in its annotations. Status codes map to an enum that can be looked up by its text
 * code.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.RiskAssessmentOccurrenceSerializer
import dev.ohs.fhir.model.r5.serializers.RiskAssessmentPredictionProbabilitySerializer
import dev.ohs.fhir.model.r5.serializers.RiskAssessmentPredictionSerializer
import dev.ohs.fhir.model.r5.serializers.RiskAssessmentPredictionWhenSerializer
import dev.ohs.fhir.model.r5.serializers.RiskAssessmentSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An assessment of the likely outcome(s) for a patient or other subject as well as the likelihood of each outcome.
 */
@Serializable(with = RiskAssessmentSerializer::class)
@SerialName("RiskAssessment")
data class RiskAssessment(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = listOf(),
  override val extension: List<Extension> = listOf(),
  override val modifierExtension: List<Extension> = listOf(),
  val identifier: List<Identifier> = listOf(),
  val basedOn: Reference? = null,
  val parent: Reference? = null,
  val status: Enumeration<ObservationStatus>,
  val method: CodeableConcept? = null,
  val code: CodeableConcept? = null,
  val subject: Reference,
  val encounter: Reference? = null,
  val occurrence: Occurrence? = null,
  val condition: Reference? = null,
  val performer: Reference? = null,
  val reason: List<CodeableReference> = listOf(),
  val basis: List<Reference> = listOf(),
  val prediction: List<Prediction> = listOf(),
  val mitigation: String? = null,
  val note: List<Annotation> = listOf(),
) : DomainResource() {
  /**
   * Passes the two non-null fields, status and subject, to the Builder constructor and then
   * assigns each optional field. Nested values go through their own toBuilder, and each list is
   * mapped into a new mutable list, so adding to or removing from a builder list leaves this
   * object's lists unchanged.
   */
  override fun toBuilder(): Builder {
    return Builder(
      status = status,
      subject = subject.toBuilder(),
    ).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { it.toBuilder() }.toMutableList()
      it.extension = extension.map { it.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      it.identifier = identifier.map { it.toBuilder() }.toMutableList()
      it.basedOn = basedOn?.toBuilder()
      it.parent = parent?.toBuilder()
      it.method = method?.toBuilder()
      it.code = code?.toBuilder()
      it.encounter = encounter?.toBuilder()
      // Occurrence has no builder, so the builder gets the same instance that this object holds.
      it.occurrence = occurrence
      it.condition = condition?.toBuilder()
      it.performer = performer?.toBuilder()
      it.reason = reason.map { it.toBuilder() }.toMutableList()
      it.basis = basis.map { it.toBuilder() }.toMutableList()
      it.prediction = prediction.map { it.toBuilder() }.toMutableList()
      it.mitigation = mitigation?.toBuilder()
      it.note = note.map { it.toBuilder() }.toMutableList()
    }
  }
  /**
   * The constructor takes status and subject because RiskAssessment declares them non-null with no
   * default. Every other property starts as null or as an empty list until it is assigned.
   */
  class Builder(
    var status: Enumeration<ObservationStatus>,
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
    var basedOn: Reference.Builder? = null
    var parent: Reference.Builder? = null
    var method: CodeableConcept.Builder? = null
    var code: CodeableConcept.Builder? = null
    var encounter: Reference.Builder? = null
    /**
     * Holds the finished choice value, not a builder, so build passes it through unchanged.
     */
    var occurrence: Occurrence? = null
    var condition: Reference.Builder? = null
    var performer: Reference.Builder? = null
    var reason: MutableList<CodeableReference.Builder> = mutableListOf()
    var basis: MutableList<Reference.Builder> = mutableListOf()
    var prediction: MutableList<Prediction.Builder> = mutableListOf()
    /**
     * String here resolves to the model package's own String type, which has a Builder. Plain text
     * elsewhere is spelled kotlin.String.
     */
    var mitigation: String.Builder? = null
    var note: MutableList<Annotation.Builder> = mutableListOf()
    /**
     * Calls build on each nested builder and maps each builder list to a list of built values. The
     * builder itself is not reset, so calling build twice produces two separate objects from the
     * same state.
     */
    override fun build(): RiskAssessment {
      return RiskAssessment(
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
      reason = reason.map { it.build() },
      basis = basis.map { it.build() },
      prediction = prediction.map { it.build() },
      mitigation = mitigation?.build(),
      note = note.map { it.build() },
      )
    }
  }
  companion object {
  }
  /**
   * Each constant carries its wire code, the code system and a display label.
   */
  enum class ObservationStatus(val code: kotlin.String, val system: kotlin.String?, val display: kotlin.String?) {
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
     * Returns the code rather than the constant name, so Entered_In_Error prints as
     * "entered-in-error".
     */
    override fun toString(): kotlin.String = code
    companion object {
      /**
       * Matches the exact code text with case sensitivity. For example, "final" gives Final, but
       * "Final" or "" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ObservationStatus = when (code) {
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
  @Serializable(with = RiskAssessmentOccurrenceSerializer::class)
  sealed interface Occurrence {
    /**
     * The variant classes reuse the names of model types, so their wrapped values must be written
     * with the full package name.
     */
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime): Occurrence
    data class Period(val value: dev.ohs.fhir.model.r5.Period): Occurrence
    /**
     * Lets a caller read one variant without writing a when. For example, a Period occurrence
     * returns null from asDateTime and itself from asPeriod.
     */
    fun asDateTime(): DateTime? = if (this is DateTime) this else null
    fun asPeriod(): Period? = if (this is Period) this else null
    companion object {
      /**
       * Returns the first non-null argument, checked in parameter order. If both a DateTime and a
       * Period are passed, the result is a DateTime and the period is dropped. If both are null,
       * the result is null, meaning no occurrence.
       */
      internal fun from(
        dateTimeValue: dev.ohs.fhir.model.r5.DateTime?,
        periodValue: dev.ohs.fhir.model.r5.Period?,
      ): Occurrence? {
        return when {
          dateTimeValue != null -> DateTime(dateTimeValue)
          periodValue != null -> Period(periodValue)
          else -> null
        }
      }
    }
  }
  /**
   * Describes the expected outcome for the subject.
   */
  @Serializable(with = RiskAssessmentPredictionSerializer::class)
  data class Prediction(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = listOf(),
    override val modifierExtension: List<Extension> = listOf(),
    val outcome: CodeableConcept? = null,
    val probability: Probability? = null,
    val qualitativeRisk: CodeableConcept? = null,
    val relativeRisk: Decimal? = null,
    val `when`: When? = null,
    val rationale: String? = null,
  ) : BackboneElement() {
    /**
     * Prediction has no required fields, so the builder starts empty, and every field is assigned
     * afterward.
     */
    fun toBuilder(): Builder {
      return Builder(
      ).also {
        it.id = id
        it.extension = extension.map { it.toBuilder() }.toMutableList()
        it.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        it.outcome = outcome?.toBuilder()
        // probability and when are sealed choice values with no builder, so they are copied by
        // reference.
        it.probability = probability
        it.qualitativeRisk = qualitativeRisk?.toBuilder()
        it.relativeRisk = relativeRisk?.toBuilder()
        it.`when` = `when`
        it.rationale = rationale?.toBuilder()
      }
    }
    /**
     * A mutable mirror of Prediction. Every property defaults to null or an empty list, so build()
     * can run on a new builder and returns a Prediction with nothing set.
     */
    class Builder() {
      var id: kotlin.String? = null
      var outcome: CodeableConcept.Builder? = null
      var probability: Probability? = null
      var qualitativeRisk: CodeableConcept.Builder? = null
      var relativeRisk: Decimal.Builder? = null
      var `when`: When? = null
      var rationale: String.Builder? = null
      var extension: MutableList<Extension.Builder> = mutableListOf()
      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      /**
       * Builds nested builders and maps the extension lists. probability and when pass through as
       * they are.
       */
      fun build(): Prediction {
        return Prediction(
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
    companion object {
    }
    @Serializable(with = RiskAssessmentPredictionProbabilitySerializer::class)
    sealed interface Probability {
      /**
       * Wraps the model Decimal. It is written with the full package name because this nested
       * class has the same name.
       */
      data class Decimal(val value: dev.ohs.fhir.model.r5.Decimal): Probability
      data class Range(val value: dev.ohs.fhir.model.r5.Range): Probability
      fun asDecimal(): Decimal? = if (this is Decimal) this else null
      fun asRange(): Range? = if (this is Range) this else null
      companion object {
        /**
         * A decimal takes precedence over a range. Passing (0.2, someRange) yields Decimal(0.2),
         * and passing (null, null) yields null.
         */
        internal fun from(
          decimalValue: dev.ohs.fhir.model.r5.Decimal?,
          rangeValue: dev.ohs.fhir.model.r5.Range?,
        ): Probability? {
          return when {
            decimalValue != null -> Decimal(decimalValue)
            rangeValue != null -> Range(rangeValue)
            else -> null
          }
        }
      }
    }
    /**
     * Indicates the period of time or age range of the subject to which the specified probability applies.
     */
    @Serializable(with = RiskAssessmentPredictionWhenSerializer::class)
    sealed interface When {
      /**
       * Period and Range here wrap model values of the same names, so the package-qualified names
       * are needed.
       */
      data class Period(val value: dev.ohs.fhir.model.r5.Period): When
      data class Range(val value: dev.ohs.fhir.model.r5.Range): When
      /**
       * Returns this value only when it is that variant, and null otherwise.
       */
      fun asPeriod(): Period? = if (this is Period) this else null
      fun asRange(): Range? = if (this is Range) this else null
      companion object {
        /**
         * Checks the period first, then the range. If both are set, the range is ignored. If
         * neither is set, the prediction has no when value.
         */
        internal fun from(
          periodValue: dev.ohs.fhir.model.r5.Period?,
          rangeValue: dev.ohs.fhir.model.r5.Range?,
        ): When? {
          return when {
            periodValue != null -> Period(periodValue)
            rangeValue != null -> Range(rangeValue)
            else -> null
          }
        }
      }
    }
  }
}
