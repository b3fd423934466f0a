/*
 * Models the result of evaluating a measure as immutable data classes, each with a mutable
 * Builder. They nest as report, group, stratifier and stratum, and each stratum holds its own
 * populations and components. toBuilder converts a value and all its children into builders, and
 * build converts them back, children first, keeping list order. Required fields decide each
 * Builder's constructor: the report needs status, type, measure and period, and a stratum
 * component needs code and value, while every other level starts empty. Two enums hold the status
 * and type codes and map between constants and code strings through fromCode and toString.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.MeasureReportGroupPopulationSerializer
import dev.ohs.fhir.model.r4.serializers.MeasureReportGroupSerializer
import dev.ohs.fhir.model.r4.serializers.MeasureReportGroupStratifierSerializer
import dev.ohs.fhir.model.r4.serializers.MeasureReportGroupStratifierStratumComponentSerializer
import dev.ohs.fhir.model.r4.serializers.MeasureReportGroupStratifierStratumPopulationSerializer
import dev.ohs.fhir.model.r4.serializers.MeasureReportGroupStratifierStratumSerializer
import dev.ohs.fhir.model.r4.serializers.MeasureReportSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The MeasureReport resource contains the results of the calculation of a measure; and optionally a reference to the resources involved in that calculation.
 */
@Serializable(with = MeasureReportSerializer::class)
@SerialName("MeasureReport")
public data class MeasureReport(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<MeasureReport.MeasureReportStatus>,
  public val type: Enumeration<MeasureReport.MeasureReportType>,
  public val measure: Canonical,
  public val subject: Reference? = null,
  public val date: DateTime? = null,
  public val reporter: Reference? = null,
  public val period: Period,
  public val improvementNotation: CodeableConcept? = null,
  public val group: List<MeasureReport.Group> = emptyList(),
  public val evaluatedResource: List<Reference> = emptyList(),
) : DomainResource() {
  /**
   * A group of results in the report. Unlike the group in Measure, it carries a measureScore, and
   * its populations hold counts rather than criteria.
   */
  @Serializable(with = MeasureReportGroupSerializer::class)
  public data class Group(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val code: CodeableConcept? = null,
    public val population: List<MeasureReport.Group.Population> = emptyList(),
    public val measureScore: Quantity? = null,
    public val stratifier: List<MeasureReport.Group.Stratifier> = emptyList(),
  ) : BackboneElement() {
    /**
     * One population result with an optional count and an optional reference to subject results.
     * Every field is optional, so its Builder has no constructor arguments.
     */
    @Serializable(with = MeasureReportGroupPopulationSerializer::class)
    public data class Population(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val code: CodeableConcept? = null,
      public val count: Integer? = null,
      public val subjectResults: Reference? = null,
    ) : BackboneElement() {
      /**
       * Copies each field into a new builder under the this@Population label. Without the label,
       * the builder's same-named properties would shadow the population's inside apply.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Population.id
          extension = this@Population.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Population.modifierExtension.map { it.toBuilder() }.toMutableList()
          code = this@Population.code?.toBuilder()
          count = this@Population.count?.toBuilder()
          subjectResults = this@Population.subjectResults?.toBuilder()
        }

      /**
       * Mutable counterpart of Population. Builder().build() yields a Population with null code,
       * count and subjectResults and empty extension lists.
       */
      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var code: CodeableConcept.Builder? = null

        public var count: Integer.Builder? = null

        public var subjectResults: Reference.Builder? = null

        /**
         * Builds code, count and subjectResults only when set, and builds each extension builder
         * in list order.
         */
        public fun build(): MeasureReport.Group.Population =
          MeasureReport.Group.Population(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            code = code?.build(),
            count = count?.build(),
            subjectResults = subjectResults?.build(),
          )
      }
    }

    /**
     * Result for one stratifier. Here code is a list rather than a single concept, so it maps to a
     * mutable list of builders.
     */
    @Serializable(with = MeasureReportGroupStratifierSerializer::class)
    public data class Stratifier(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val code: List<CodeableConcept> = emptyList(),
      public val stratum: List<MeasureReport.Group.Stratifier.Stratum> = emptyList(),
    ) : BackboneElement() {
      /**
       * One stratum of a stratifier. It may name its value directly, split that value into
       * components, or both, and the code enforces neither; it also holds its own populations and
       * score.
       */
      @Serializable(with = MeasureReportGroupStratifierStratumSerializer::class)
      public data class Stratum(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val `value`: CodeableConcept? = null,
        public val component: List<MeasureReport.Group.Stratifier.Stratum.Component> = emptyList(),
        public val population: List<MeasureReport.Group.Stratifier.Stratum.Population> = emptyList(),
        public val measureScore: Quantity? = null,
      ) : BackboneElement() {
        /**
         * A code and value pair within a stratum. Both fields are non-null with no default, so
         * both are constructor parameters of its Builder.
         */
        @Serializable(with = MeasureReportGroupStratifierStratumComponentSerializer::class)
        public data class Component(
          public override val id: kotlin.String? = null,
          public override val extension: List<Extension> = emptyList(),
          public override val modifierExtension: List<Extension> = emptyList(),
          public val code: CodeableConcept,
          public val `value`: CodeableConcept,
        ) : BackboneElement() {
          /**
           * Converts code and value before the builder exists, because its constructor needs both,
           * then copies id and the extension lists inside apply.
           */
          public fun toBuilder(): Builder =
            Builder(code.toBuilder(), `value`.toBuilder()).apply {
              id = this@Component.id
              extension = this@Component.extension.map { it.toBuilder() }.toMutableList()
              modifierExtension = this@Component.modifierExtension.map { it.toBuilder() }.toMutableList()
            }

          /**
           * code and value are non-null vars, so they can be replaced with another builder but
           * never left unset.
           */
          public class Builder(
            public var code: CodeableConcept.Builder,
            public var `value`: CodeableConcept.Builder,
          ) {
            public var id: kotlin.String? = null

            public var extension: MutableList<Extension.Builder> = mutableListOf()

            public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

            /**
             * Builds both required concepts together with the extensions. Unlike the optional
             * fields elsewhere, code and value have no null path.
             */
            public fun build(): MeasureReport.Group.Stratifier.Stratum.Component =
              MeasureReport.Group.Stratifier.Stratum.Component(
                id = id,
                extension = extension.map { it.build() },
                modifierExtension = modifierExtension.map { it.build() },
                code = code.build(),
                `value` = `value`.build(),
              )
          }
        }

        /**
         * Has the same fields as Group.Population but is a separate class with its own serializer.
         * Data class equals between a value of each class is therefore false.
         */
        @Serializable(with = MeasureReportGroupStratifierStratumPopulationSerializer::class)
        public data class Population(
          public override val id: kotlin.String? = null,
          public override val extension: List<Extension> = emptyList(),
          public override val modifierExtension: List<Extension> = emptyList(),
          public val code: CodeableConcept? = null,
          public val count: Integer? = null,
          public val subjectResults: Reference? = null,
        ) : BackboneElement() {
          public fun toBuilder(): Builder =
            Builder().apply {
              id = this@Population.id
              extension = this@Population.extension.map { it.toBuilder() }.toMutableList()
              modifierExtension = this@Population.modifierExtension.map { it.toBuilder() }.toMutableList()
              code = this@Population.code?.toBuilder()
              count = this@Population.count?.toBuilder()
              subjectResults = this@Population.subjectResults?.toBuilder()
            }

          public class Builder {
            public var id: kotlin.String? = null

            public var extension: MutableList<Extension.Builder> = mutableListOf()

            public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

            public var code: CodeableConcept.Builder? = null

            public var count: Integer.Builder? = null

            public var subjectResults: Reference.Builder? = null

            public fun build(): MeasureReport.Group.Stratifier.Stratum.Population =
              MeasureReport.Group.Stratifier.Stratum.Population(
                id = id,
                extension = extension.map { it.build() },
                modifierExtension = modifierExtension.map { it.build() },
                code = code?.build(),
                count = count?.build(),
                subjectResults = subjectResults?.build(),
              )
          }
        }

        /**
         * Converts the stratum's value, components, populations and score. Each component goes
         * through Component.toBuilder, which always finds its code and value present.
         */
        public fun toBuilder(): Builder =
          Builder().apply {
            id = this@Stratum.id
            extension = this@Stratum.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@Stratum.modifierExtension.map { it.toBuilder() }.toMutableList()
            // A stratum with no single value keeps a null builder here, and build turns that back
            // into null.
            `value` = this@Stratum.`value`?.toBuilder()
            component = this@Stratum.component.map { it.toBuilder() }.toMutableList()
            population = this@Stratum.population.map { it.toBuilder() }.toMutableList()
            measureScore = this@Stratum.measureScore?.toBuilder()
          }

        /**
         * Mutable counterpart of Stratum with no required fields, so it starts with null value and
         * score and empty lists.
         */
        public class Builder {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          public var `value`: CodeableConcept.Builder? = null

          public var component: MutableList<MeasureReport.Group.Stratifier.Stratum.Component.Builder> = mutableListOf()

          public var population: MutableList<MeasureReport.Group.Stratifier.Stratum.Population.Builder> = mutableListOf()

          public var measureScore: Quantity.Builder? = null

          /**
           * Rebuilds components and populations in their list order, and value and measureScore
           * only when set.
           */
          public fun build(): MeasureReport.Group.Stratifier.Stratum =
            MeasureReport.Group.Stratifier.Stratum(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              `value` = `value`?.build(),
              component = component.map { it.build() },
              population = population.map { it.build() },
              measureScore = measureScore?.build(),
            )
        }
      }

      /**
       * Starts from an empty builder and copies the stratifier's codes and strata, each converted
       * by its own toBuilder.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Stratifier.id
          extension = this@Stratifier.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Stratifier.modifierExtension.map { it.toBuilder() }.toMutableList()
          // Each code becomes its own builder, so a stratifier with two codes yields two builders
          // in the same order.
          code = this@Stratifier.code.map { it.toBuilder() }.toMutableList()
          stratum = this@Stratifier.stratum.map { it.toBuilder() }.toMutableList()
        }

      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var code: MutableList<CodeableConcept.Builder> = mutableListOf()

        public var stratum: MutableList<MeasureReport.Group.Stratifier.Stratum.Builder> = mutableListOf()

        /**
         * Builds codes and strata back into immutable lists. A builder with no strata yields a
         * stratifier with an empty stratum list.
         */
        public fun build(): MeasureReport.Group.Stratifier =
          MeasureReport.Group.Stratifier(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            code = code.map { it.build() },
            stratum = stratum.map { it.build() },
          )
      }
    }

    /**
     * Converts the group depth first, through populations, stratifiers, strata and their children.
     * A null measureScore stays null.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Group.id
        extension = this@Group.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Group.modifierExtension.map { it.toBuilder() }.toMutableList()
        code = this@Group.code?.toBuilder()
        population = this@Group.population.map { it.toBuilder() }.toMutableList()
        measureScore = this@Group.measureScore?.toBuilder()
        stratifier = this@Group.stratifier.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Mutable counterpart of the report group. It has no constructor parameters because the group
     * has no required field.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var code: CodeableConcept.Builder? = null

      public var population: MutableList<MeasureReport.Group.Population.Builder> = mutableListOf()

      public var measureScore: Quantity.Builder? = null

      public var stratifier: MutableList<MeasureReport.Group.Stratifier.Builder> = mutableListOf()

      /**
       * Builds populations and stratifiers in order, and code and measureScore only when set.
       */
      public fun build(): MeasureReport.Group =
        MeasureReport.Group(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code?.build(),
          population = population.map { it.build() },
          measureScore = measureScore?.build(),
          stratifier = stratifier.map { it.build() },
        )
    }
  }

  /**
   * Status of a report, with a code, coding system and display text. All three constants share one
   * system string, and each has a non-null display, though the property type allows null.
   */
  public enum class MeasureReportStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Complete("complete", "http://hl7.org/fhir/measure-report-status", "Complete"),
    Pending("pending", "http://hl7.org/fhir/measure-report-status", "Pending"),
    Error("error", "http://hl7.org/fhir/measure-report-status", "Error");

    /**
     * Returns the code, so Pending.toString() gives "pending", and printing or string templates
     * show the code rather than the constant name.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the code exactly and case-sensitively. "complete" gives Complete, while the
       * display text "Complete" throws IllegalArgumentException naming the code.
       */
      public fun fromCode(code: kotlin.String): MeasureReportStatus =
        when (code) {
          "complete" -> Complete
          "pending" -> Pending
          "error" -> Error
          else -> throw IllegalArgumentException("Unknown code $code for enum MeasureReportStatus")
        }
    }
  }

  /**
   * Kind of report, laid out like MeasureReportStatus with a code, system and display for each of
   * its four constants.
   */
  public enum class MeasureReportType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Individual("individual", "http://hl7.org/fhir/measure-report-type", "Individual"),
    /**
     * Code and display differ here: the code is hyphenated and lower case, the display contains a
     * space, and fromCode accepts only the code.
     */
    SubjectList("subject-list", "http://hl7.org/fhir/measure-report-type", "Subject List"),
    Summary("summary", "http://hl7.org/fhir/measure-report-type", "Summary"),
    DataCollection("data-collection", "http://hl7.org/fhir/measure-report-type", "Data Collection");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * fromCode("data-collection") returns DataCollection, whose toString gives back
       * "data-collection". fromCode and toString round trip for every constant, while "Data
       * Collection" throws.
       */
      public fun fromCode(code: kotlin.String): MeasureReportType =
        when (code) {
          "individual" -> Individual
          "subject-list" -> SubjectList
          "summary" -> Summary
          "data-collection" -> DataCollection
          else -> throw IllegalArgumentException("Unknown code $code for enum MeasureReportType")
        }
    }
  }

  /**
   * Starts the builder from the four required fields. measure and period are converted into
   * builders, while status and type pass as the same Enumeration values, and the optional fields
   * follow inside apply.
   */
  public override fun toBuilder(): Builder =
    Builder(status, type, measure.toBuilder(), period.toBuilder()).apply {
      // The this@MeasureReport label makes each right-hand side read from the report rather than
      // from the builder being filled.
      id = this@MeasureReport.id
      meta = this@MeasureReport.meta?.toBuilder()
      implicitRules = this@MeasureReport.implicitRules?.toBuilder()
      language = this@MeasureReport.language?.toBuilder()
      text = this@MeasureReport.text?.toBuilder()
      contained = this@MeasureReport.contained.map { it.toBuilder() }.toMutableList()
      extension = this@MeasureReport.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@MeasureReport.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@MeasureReport.identifier.map { it.toBuilder() }.toMutableList()
      subject = this@MeasureReport.subject?.toBuilder()
      date = this@MeasureReport.date?.toBuilder()
      reporter = this@MeasureReport.reporter?.toBuilder()
      improvementNotation = this@MeasureReport.improvementNotation?.toBuilder()
      group = this@MeasureReport.group.map { it.toBuilder() }.toMutableList()
      evaluatedResource = this@MeasureReport.evaluatedResource.map { it.toBuilder() }.toMutableList()
    }

  /**
   * The four required fields are constructor parameters held as non-null vars. status and type
   * stay Enumeration values, while measure and period are builders.
   */
  public class Builder(
    public var status: Enumeration<MeasureReport.MeasureReportStatus>,
    public var type: Enumeration<MeasureReport.MeasureReportType>,
    public var measure: Canonical.Builder,
    public var period: Period.Builder,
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

    public var subject: Reference.Builder? = null

    public var date: DateTime.Builder? = null

    public var reporter: Reference.Builder? = null

    public var improvementNotation: CodeableConcept.Builder? = null

    public var group: MutableList<MeasureReport.Group.Builder> = mutableListOf()

    public var evaluatedResource: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Overrides the base builder's build to return a MeasureReport. measure and period are built
     * unconditionally, the optional fields only when set, and group and evaluatedResource keep
     * their order.
     */
    public override fun build(): MeasureReport =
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
        measure = measure.build(),
        subject = subject?.build(),
        date = date?.build(),
        reporter = reporter?.build(),
        period = period.build(),
        improvementNotation = improvementNotation?.build(),
        group = group.map { it.build() },
        evaluatedResource = evaluatedResource.map { it.build() },
      )
  }
}
