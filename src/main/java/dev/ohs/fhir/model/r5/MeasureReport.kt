/*
 * Models a report of measure evaluation results as read-only data classes with a nested tree of
 * groups, populations, stratifiers and strata, each tied to its own custom kotlinx serializer
 * through its @Serializable annotation. Changes go through MeasureReport.Builder: toBuilder turns
 * each nested value that has a builder into one, the caller edits the builder, and build converts
 * everything back into a new MeasureReport. Choice-typed values such as measure scores and stratum
 * values are sealed interfaces with one wrapper class per allowed type, and each companion's from
 * picks a single wrapper out of separate nullable inputs. Three enums map status, report type and
 * update type codes to Kotlin constants and back.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.MeasureReportGroupMeasureScoreSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureReportGroupPopulationSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureReportGroupSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureReportGroupStratifierSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureReportGroupStratifierStratumComponentSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureReportGroupStratifierStratumComponentValueSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureReportGroupStratifierStratumMeasureScoreSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureReportGroupStratifierStratumPopulationSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureReportGroupStratifierStratumSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureReportGroupStratifierStratumValueSerializer
import dev.ohs.fhir.model.r5.serializers.MeasureReportSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * status, type and period have no defaults, so every MeasureReport must be given them; every list
 * defaults to empty rather than null, so callers can iterate without null checks.
 */
@Serializable(with = MeasureReportSerializer::class)
data class MeasureReport(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<MeasureReport.MeasureReportStatus>,
  val type: Enumeration<MeasureReport.MeasureReportType>,
  val dataUpdateType: Enumeration<MeasureReport.SubmitDataUpdateType>? = null,
  val measure: Canonical? = null,
  val subject: Reference? = null,
  val date: DateTime? = null,
  val reporter: Reference? = null,
  val reportingVendor: Reference? = null,
  val location: Reference? = null,
  val period: Period,
  val inputParameters: Reference? = null,
  val scoring: CodeableConcept? = null,
  val improvementNotation: CodeableConcept? = null,
  val group: List<MeasureReport.Group> = emptyList(),
  val supplementalData: List<Reference> = emptyList(),
  val evaluatedResource: List<Reference> = emptyList(),
) : DomainResource() {
  /**
   * Builds a mutable copy: the three required fields go into the Builder constructor and every
   * other field is set afterward. Nullable nested values use ?.toBuilder(), so a null field stays
   * null in the builder. Lists are mapped item by item into fresh MutableLists, so editing the
   * builder's lists does not touch this instance's lists.
   */
  override fun toBuilder(): Builder =
    Builder(status, type, period.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      // dataUpdateType is assigned as is, because the Builder keeps it as an Enumeration rather
      // than a builder; status and type are passed the same way in the constructor call.
      it.dataUpdateType = dataUpdateType
      it.measure = measure?.toBuilder()
      it.subject = subject?.toBuilder()
      it.date = date?.toBuilder()
      it.reporter = reporter?.toBuilder()
      it.reportingVendor = reportingVendor?.toBuilder()
      it.location = location?.toBuilder()
      it.inputParameters = inputParameters?.toBuilder()
      it.scoring = scoring?.toBuilder()
      it.improvementNotation = improvementNotation?.toBuilder()
      // Groups are copied into a new list but not converted to builders, because Builder.group
      // holds finished Group values; to change a group, replace the element with a new Group, for
      // example one made with the data class copy.
      it.group = group.toMutableList()
      it.supplementalData = supplementalData.map { item -> item.toBuilder() }.toMutableList()
      it.evaluatedResource = evaluatedResource.map { item -> item.toBuilder() }.toMutableList()
    }

  /**
   * Required fields are constructor parameters, so a builder can never lack them; period is held
   * as a Period.Builder and is only built in build().
   */
  class Builder(
    var status: Enumeration<MeasureReport.MeasureReportStatus>,
    var type: Enumeration<MeasureReport.MeasureReportType>,
    var period: Period.Builder,
  ) : DomainResource.Builder() {
    /**
     * id is a plain kotlin.String, while the other single-valued fields are builders of their own
     * types.
     */
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var dataUpdateType: Enumeration<MeasureReport.SubmitDataUpdateType>? = null
    var measure: Canonical.Builder? = null
    var subject: Reference.Builder? = null
    var date: DateTime.Builder? = null
    var reporter: Reference.Builder? = null
    var reportingVendor: Reference.Builder? = null
    var location: Reference.Builder? = null
    var inputParameters: Reference.Builder? = null
    var scoring: CodeableConcept.Builder? = null
    var improvementNotation: CodeableConcept.Builder? = null
    /**
     * Unlike the other list fields, this holds finished Group values, which build() copies without
     * calling build on them.
     */
    var group: MutableList<MeasureReport.Group> = mutableListOf()
    var supplementalData: MutableList<Reference.Builder> = mutableListOf()
    var evaluatedResource: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Creates a new MeasureReport by calling build on every nested builder, including period.
     * Lists become new read-only lists through map or toList, so later edits to this builder's
     * lists do not show up in the result, and each call constructs a new MeasureReport from the
     * current builder state.
     */
    override fun build(): MeasureReport =
      MeasureReport(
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
        type = type,
        dataUpdateType = dataUpdateType,
        measure = measure?.build(),
        subject = subject?.build(),
        date = date?.build(),
        reporter = reporter?.build(),
        reportingVendor = reportingVendor?.build(),
        location = location?.build(),
        period = period.build(),
        inputParameters = inputParameters?.build(),
        scoring = scoring?.build(),
        improvementNotation = improvementNotation?.build(),
        group = group.toList(),
        supplementalData = supplementalData.map { it.build() },
        evaluatedResource = evaluatedResource.map { it.build() },
      )
  }

  /**
   * One group of results within a report, holding populations, an optional score and stratifiers.
   * It declares no nested Builder, so the MeasureReport builder keeps it as a finished value and
   * changes are made with copy.
   */
  @Serializable(with = MeasureReportGroupSerializer::class)
  data class Group(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val linkId: String? = null,
    val code: CodeableConcept? = null,
    val subject: Reference? = null,
    val population: List<MeasureReport.Group.Population> = emptyList(),
    val measureScore: MeasureReport.Group.MeasureScore? = null,
    val stratifier: List<MeasureReport.Group.Stratifier> = emptyList(),
  ) : BackboneElement() {

    /**
     * Holds exactly one score value of one of six types, with one wrapper class per allowed type;
     * the annotation gives the whole interface a single custom serializer.
     */
    @Serializable(with = MeasureReportGroupMeasureScoreSerializer::class)
    sealed interface MeasureScore {
      /**
       * Inside this interface the wrapper names shadow the model types of the same name, which is
       * why each wrapped value uses a fully qualified type.
       */
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : MeasureReport.Group.MeasureScore
      data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : MeasureReport.Group.MeasureScore
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : MeasureReport.Group.MeasureScore
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : MeasureReport.Group.MeasureScore
      data class Range(val value: dev.ohs.fhir.model.r5.Range) : MeasureReport.Group.MeasureScore
      data class Duration(val value: dev.ohs.fhir.model.r5.Duration) : MeasureReport.Group.MeasureScore

      /**
       * Each as* accessor is a safe cast that returns this wrapper when the score holds that type
       * and null otherwise; for example, asQuantity() on a DateTime score returns null instead of
       * throwing.
       */
      fun asQuantity(): Quantity? = this as? Quantity
      fun asDateTime(): DateTime? = this as? DateTime
      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asPeriod(): Period? = this as? Period
      fun asRange(): Range? = this as? Range
      fun asDuration(): Duration? = this as? Duration

      companion object {
        /**
         * Turns separate nullable inputs, one per allowed type, into a single score. The checks
         * run in the order listed, so the first non-null input wins and any later non-null inputs
         * are dropped without error: given both a Quantity and a DateTime, the result is a
         * Quantity wrapper. With all six null the result is null, which fits the nullable
         * measureScore field.
         */
        internal fun from(
          measureScoreQuantity: dev.ohs.fhir.model.r5.Quantity?,
          measureScoreDateTime: dev.ohs.fhir.model.r5.DateTime?,
          measureScoreCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          measureScorePeriod: dev.ohs.fhir.model.r5.Period?,
          measureScoreRange: dev.ohs.fhir.model.r5.Range?,
          measureScoreDuration: dev.ohs.fhir.model.r5.Duration?,
        ): MeasureReport.Group.MeasureScore? =
          when {
            measureScoreQuantity != null -> Quantity(measureScoreQuantity)
            measureScoreDateTime != null -> DateTime(measureScoreDateTime)
            measureScoreCodeableConcept != null -> CodeableConcept(measureScoreCodeableConcept)
            measureScorePeriod != null -> Period(measureScorePeriod)
            measureScoreRange != null -> Range(measureScoreRange)
            measureScoreDuration != null -> Duration(measureScoreDuration)
            else -> null
          }
      }
    }

    /**
     * count, subjectResults, subjectReport and subjects are independent optional fields; nothing
     * here checks that they agree with one another.
     */
    @Serializable(with = MeasureReportGroupPopulationSerializer::class)
    data class Population(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val linkId: String? = null,
      val code: CodeableConcept? = null,
      val count: Integer? = null,
      val subjectResults: Reference? = null,
      val subjectReport: List<Reference> = emptyList(),
      val subjects: Reference? = null,
    ) : BackboneElement()

    /**
     * Divides a group's results by one criterion into strata, and each Stratum carries its own
     * value, populations and score.
     */
    @Serializable(with = MeasureReportGroupStratifierSerializer::class)
    data class Stratifier(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val linkId: String? = null,
      val code: CodeableConcept? = null,
      val stratum: List<MeasureReport.Group.Stratifier.Stratum> = emptyList(),
    ) : BackboneElement() {

      /**
       * value and component are both optional; nothing in this class requires either to be set or
       * stops both from being set together.
       */
      @Serializable(with = MeasureReportGroupStratifierStratumSerializer::class)
      data class Stratum(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val value: MeasureReport.Group.Stratifier.Stratum.Value? = null,
        val component: List<MeasureReport.Group.Stratifier.Stratum.Component> = emptyList(),
        val population: List<MeasureReport.Group.Stratifier.Stratum.Population> = emptyList(),
        val measureScore: MeasureReport.Group.Stratifier.Stratum.MeasureScore? = null,
      ) : BackboneElement() {

        /**
         * Unlike the stratum's own value, code and value are required here, so a Component cannot
         * be constructed without both.
         */
        @Serializable(with = MeasureReportGroupStratifierStratumComponentSerializer::class)
        data class Component(
          override val id: kotlin.String? = null,
          override val extension: List<Extension> = emptyList(),
          override val modifierExtension: List<Extension> = emptyList(),
          val linkId: String? = null,
          val code: CodeableConcept,
          val value: MeasureReport.Group.Stratifier.Stratum.Component.Value,
        ) : BackboneElement() {

          /**
           * Five wrapper types; inside this interface Boolean names the wrapper, not
           * kotlin.Boolean, so asBoolean returns the wrapper whose value is the model's own
           * Boolean type.
           */
          @Serializable(with = MeasureReportGroupStratifierStratumComponentValueSerializer::class)
          sealed interface Value {
            data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : MeasureReport.Group.Stratifier.Stratum.Component.Value
            data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : MeasureReport.Group.Stratifier.Stratum.Component.Value
            data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : MeasureReport.Group.Stratifier.Stratum.Component.Value
            data class Range(val value: dev.ohs.fhir.model.r5.Range) : MeasureReport.Group.Stratifier.Stratum.Component.Value
            data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : MeasureReport.Group.Stratifier.Stratum.Component.Value

            fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
            fun asBoolean(): Boolean? = this as? Boolean
            fun asQuantity(): Quantity? = this as? Quantity
            fun asRange(): Range? = this as? Range
            fun asReference(): Reference? = this as? Reference

            companion object {
              /**
               * Uses the same first-non-null rule as the score factories, in the order
               * CodeableConcept, Boolean, Quantity, Range, Reference. It returns null when every
               * input is null even though Component.value is not nullable, so a caller must handle
               * null before constructing a Component.
               */
              internal fun from(
                valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
                valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
                valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
                valueRange: dev.ohs.fhir.model.r5.Range?,
                valueReference: dev.ohs.fhir.model.r5.Reference?,
              ): MeasureReport.Group.Stratifier.Stratum.Component.Value? =
                when {
                  valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
                  valueBoolean != null -> Boolean(valueBoolean)
                  valueQuantity != null -> Quantity(valueQuantity)
                  valueRange != null -> Range(valueRange)
                  valueReference != null -> Reference(valueReference)
                  else -> null
                }
            }
          }
        }

        /**
         * Offers the same six choices and the same from rules as the group-level MeasureScore, but
         * it is a separate type with its own serializer, so a group score cannot be assigned to a
         * stratum or the reverse.
         */
        @Serializable(with = MeasureReportGroupStratifierStratumMeasureScoreSerializer::class)
        sealed interface MeasureScore {
          data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : MeasureReport.Group.Stratifier.Stratum.MeasureScore
          data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : MeasureReport.Group.Stratifier.Stratum.MeasureScore
          data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : MeasureReport.Group.Stratifier.Stratum.MeasureScore
          data class Period(val value: dev.ohs.fhir.model.r5.Period) : MeasureReport.Group.Stratifier.Stratum.MeasureScore
          data class Range(val value: dev.ohs.fhir.model.r5.Range) : MeasureReport.Group.Stratifier.Stratum.MeasureScore
          data class Duration(val value: dev.ohs.fhir.model.r5.Duration) : MeasureReport.Group.Stratifier.Stratum.MeasureScore

          fun asQuantity(): Quantity? = this as? Quantity
          fun asDateTime(): DateTime? = this as? DateTime
          fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
          fun asPeriod(): Period? = this as? Period
          fun asRange(): Range? = this as? Range
          fun asDuration(): Duration? = this as? Duration

          companion object {
            /**
             * The first non-null input wins, in the order Quantity, DateTime, CodeableConcept,
             * Period, Range, Duration; all null gives null.
             */
            internal fun from(
              measureScoreQuantity: dev.ohs.fhir.model.r5.Quantity?,
              measureScoreDateTime: dev.ohs.fhir.model.r5.DateTime?,
              measureScoreCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
              measureScorePeriod: dev.ohs.fhir.model.r5.Period?,
              measureScoreRange: dev.ohs.fhir.model.r5.Range?,
              measureScoreDuration: dev.ohs.fhir.model.r5.Duration?,
            ): MeasureReport.Group.Stratifier.Stratum.MeasureScore? =
              when {
                measureScoreQuantity != null -> Quantity(measureScoreQuantity)
                measureScoreDateTime != null -> DateTime(measureScoreDateTime)
                measureScoreCodeableConcept != null -> CodeableConcept(measureScoreCodeableConcept)
                measureScorePeriod != null -> Period(measureScorePeriod)
                measureScoreRange != null -> Range(measureScoreRange)
                measureScoreDuration != null -> Duration(measureScoreDuration)
                else -> null
              }
          }
        }

        /**
         * Has the same fields as Group.Population but is a distinct type with its own serializer,
         * so moving a population between the two levels means constructing a new instance.
         */
        @Serializable(with = MeasureReportGroupStratifierStratumPopulationSerializer::class)
        data class Population(
          override val id: kotlin.String? = null,
          override val extension: List<Extension> = emptyList(),
          override val modifierExtension: List<Extension> = emptyList(),
          val linkId: String? = null,
          val code: CodeableConcept? = null,
          val count: Integer? = null,
          val subjectResults: Reference? = null,
          val subjectReport: List<Reference> = emptyList(),
          val subjects: Reference? = null,
        ) : BackboneElement()

        /**
         * Optional value of a stratum, with the same five choices as Component.Value; as there,
         * Boolean inside this interface is the wrapper class.
         */
        @Serializable(with = MeasureReportGroupStratifierStratumValueSerializer::class)
        sealed interface Value {
          data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : MeasureReport.Group.Stratifier.Stratum.Value
          data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : MeasureReport.Group.Stratifier.Stratum.Value
          data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : MeasureReport.Group.Stratifier.Stratum.Value
          data class Range(val value: dev.ohs.fhir.model.r5.Range) : MeasureReport.Group.Stratifier.Stratum.Value
          data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : MeasureReport.Group.Stratifier.Stratum.Value

          fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
          fun asBoolean(): Boolean? = this as? Boolean
          fun asQuantity(): Quantity? = this as? Quantity
          fun asRange(): Range? = this as? Range
          fun asReference(): Reference? = this as? Reference

          companion object {
            /**
             * When several inputs are non-null, only the first in declaration order is kept; for
             * example, a CodeableConcept and a Reference together yield a CodeableConcept wrapper.
             */
            internal fun from(
              valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
              valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
              valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
              valueRange: dev.ohs.fhir.model.r5.Range?,
              valueReference: dev.ohs.fhir.model.r5.Reference?,
            ): MeasureReport.Group.Stratifier.Stratum.Value? =
              when {
                valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
                valueBoolean != null -> Boolean(valueBoolean)
                valueQuantity != null -> Quantity(valueQuantity)
                valueRange != null -> Range(valueRange)
                valueReference != null -> Reference(valueReference)
                else -> null
              }
          }
        }
      }
    }
  }

  /**
   * Each constant carries its wire code, its code-system URI and a display label.
   */
  enum class MeasureReportStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Complete("complete", "http://hl7.org/fhir/measure-report-status", "Complete"),
    Pending("pending", "http://hl7.org/fhir/measure-report-status", "Pending"),
    Error("error", "http://hl7.org/fhir/measure-report-status", "Error");

    /**
     * Returning code means string templates and logging show the wire code, for example complete
     * rather than the constant name Complete.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Does a linear, case-sensitive match on code: "pending" gives Pending, while "Pending"
       * throws IllegalArgumentException with the bad code in the message.
       */
      fun fromCode(code: kotlin.String): MeasureReportStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum MeasureReportStatus")
    }
  }

  /**
   * Constant names use underscores where the code has a hyphen, so Subject_List maps to the code
   * subject-list. Because of this, codes must be looked up through fromCode;
   * valueOf("subject-list") would throw.
   */
  enum class MeasureReportType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Individual("individual", "http://hl7.org/fhir/measure-report-type", "Individual"),
    Subject_List("subject-list", "http://hl7.org/fhir/measure-report-type", "Subject List"),
    Summary("summary", "http://hl7.org/fhir/measure-report-type", "Summary"),
    Data_Exchange("data-exchange", "http://hl7.org/fhir/measure-report-type", "Data Exchange");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Works the same way as MeasureReportStatus.fromCode: "data-exchange" returns Data_Exchange,
       * while "Data_Exchange" throws.
       */
      fun fromCode(code: kotlin.String): MeasureReportType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum MeasureReportType")
    }
  }

  /**
   * Backs MeasureReport.dataUpdateType, the only one of the three enums used for an optional
   * field.
   */
  enum class SubmitDataUpdateType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Incremental("incremental", "http://hl7.org/fhir/CodeSystem/submit-data-update-type", "Incremental"),
    Snapshot("snapshot", "http://hl7.org/fhir/CodeSystem/submit-data-update-type", "Snapshot");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Unknown codes throw instead of returning null, so a caller that wants to treat an
       * unrecognized code as absent must catch IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): SubmitDataUpdateType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum SubmitDataUpdateType")
    }
  }
}
