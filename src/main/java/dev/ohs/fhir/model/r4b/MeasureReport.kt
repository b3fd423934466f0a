/*
 * Defines the MeasureReport resource as nested immutable data classes, with a mutable Builder at
 * every level. toBuilder turns a value into editable builders and build turns them back. The
 * nesting runs from the report to Group, then to Group.Population and Group.Stratifier, then to
 * Stratifier.Stratum, then to Stratum.Component and Stratum.Population. At each level, toBuilder
 * converts every nested element and list into builders and build converts them back. Fields with
 * no default (status, type, measure and period on the report, code and value on a Component)
 * become Builder constructor arguments, so a builder can't be made without them. Two nested enums
 * map status and type codes to constants and back.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.MeasureReportGroupPopulationSerializer
import dev.ohs.fhir.model.r4b.serializers.MeasureReportGroupSerializer
import dev.ohs.fhir.model.r4b.serializers.MeasureReportGroupStratifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MeasureReportGroupStratifierStratumComponentSerializer
import dev.ohs.fhir.model.r4b.serializers.MeasureReportGroupStratifierStratumPopulationSerializer
import dev.ohs.fhir.model.r4b.serializers.MeasureReportGroupStratifierStratumSerializer
import dev.ohs.fhir.model.r4b.serializers.MeasureReportSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Results of a measure evaluation. */
@SerialName("MeasureReport")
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
  val measure: Canonical,
  val subject: Reference? = null,
  val date: DateTime? = null,
  val reporter: Reference? = null,
  val period: Period,
  val improvementNotation: CodeableConcept? = null,
  val group: List<MeasureReport.Group> = emptyList(),
  val evaluatedResource: List<Reference> = emptyList(),
) : DomainResource() {
  /**
   * Starts the builder from the four required values: status and type are passed unchanged because
   * Enumeration is not converted to a builder here, and measure and period are converted. The
   * remaining fields are then set inside also. Optional fields use a safe call, so null stays
   * null. Each list is mapped into a fresh MutableList, so adding to or removing from the
   * builder's lists leaves this report's lists alone.
   */
  override fun toBuilder(): Builder = Builder(status, type, measure.toBuilder(), period.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.subject = subject?.toBuilder()
    b.date = date?.toBuilder()
    b.reporter = reporter?.toBuilder()
    b.improvementNotation = improvementNotation?.toBuilder()
    // Each Group goes through Group.toBuilder, which converts its populations and stratifiers in
    // turn, so the whole group subtree becomes builders.
    b.group = group.map { it.toBuilder() }.toMutableList()
    b.evaluatedResource = evaluatedResource.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Every property other than the four constructor parameters starts as null or an empty list,
   * matching the report's defaults. All properties are open, so a subclass can override them.
   */
  open class Builder(
    open var status: Enumeration<MeasureReport.MeasureReportStatus>,
    open var type: Enumeration<MeasureReport.MeasureReportType>,
    open var measure: Canonical.Builder,
    open var period: Period.Builder,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    /**
     * Lists start empty rather than null, so build can map them without null checks.
     */
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var subject: Reference.Builder? = null
    open var date: DateTime.Builder? = null
    open var reporter: Reference.Builder? = null
    open var improvementNotation: CodeableConcept.Builder? = null
    open var group: MutableList<MeasureReport.Group.Builder> = mutableListOf()
    open var evaluatedResource: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Calls build on every nested builder and on each list element in list order, and passes
     * status and type through as they are. An empty builder list gives an empty list and a null
     * optional builder gives a null field.
     */
    override fun build(): MeasureReport = MeasureReport(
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

  /**
   * One result group. Every field is optional or a list, so its Builder takes no arguments and
   * build never lacks a required value.
   */
  @Serializable(with = MeasureReportGroupSerializer::class)
  data class Group(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: CodeableConcept? = null,
    val population: List<MeasureReport.Group.Population> = emptyList(),
    val measureScore: Quantity? = null,
    val stratifier: List<MeasureReport.Group.Stratifier> = emptyList(),
  ) : BackboneElement() {
    /**
     * Copies id as is and converts everything else to builders. The population and stratifier
     * lists are rebuilt as new mutable lists of child builders in the same order.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.code = code?.toBuilder()
      b.population = population.map { it.toBuilder() }.toMutableList()
      b.measureScore = measureScore?.toBuilder()
      b.stratifier = stratifier.map { it.toBuilder() }.toMutableList()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var code: CodeableConcept.Builder? = null
      open var population: MutableList<MeasureReport.Group.Population.Builder> = mutableListOf()
      open var measureScore: Quantity.Builder? = null
      open var stratifier: MutableList<MeasureReport.Group.Stratifier.Builder> = mutableListOf()

      /**
       * Converts each population and stratifier builder back in list order, so any reordering done
       * on the builder shows up in the Group.
       */
      open fun build(): MeasureReport.Group = MeasureReport.Group(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        code = code?.build(),
        population = population.map { it.build() },
        measureScore = measureScore?.build(),
        stratifier = stratifier.map { it.build() },
      )
    }

    /**
     * A Group population with optional code, count and subjectResults. It has the same fields as
     * Stratum.Population but is a separate class, so values of one can't be put in a list of the
     * other.
     */
    @Serializable(with = MeasureReportGroupPopulationSerializer::class)
    data class Population(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val code: CodeableConcept? = null,
      val count: Integer? = null,
      val subjectResults: Reference? = null,
    ) : BackboneElement() {
      /**
       * All fields are optional, so the no-argument Builder is used and each field is converted
       * with a safe call.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.code = code?.toBuilder()
        b.count = count?.toBuilder()
        b.subjectResults = subjectResults?.toBuilder()
      }

      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var code: CodeableConcept.Builder? = null
        open var count: Integer.Builder? = null
        open var subjectResults: Reference.Builder? = null

        /**
         * Null builders give null fields, so an untouched Builder produces a Population with every
         * field null or empty.
         */
        open fun build(): MeasureReport.Group.Population = MeasureReport.Group.Population(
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
     * Unlike Group.code, code here is a list, so toBuilder and build map it element by element
     * instead of using a safe call.
     */
    @Serializable(with = MeasureReportGroupStratifierSerializer::class)
    data class Stratifier(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val code: List<CodeableConcept> = emptyList(),
      val stratum: List<MeasureReport.Group.Stratifier.Stratum> = emptyList(),
    ) : BackboneElement() {
      /**
       * The stratum list is converted through Stratum.toBuilder, which also converts each
       * stratum's components and populations.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.code = code.map { it.toBuilder() }.toMutableList()
        b.stratum = stratum.map { it.toBuilder() }.toMutableList()
      }

      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var code: MutableList<CodeableConcept.Builder> = mutableListOf()
        open var stratum: MutableList<MeasureReport.Group.Stratifier.Stratum.Builder> = mutableListOf()

        /**
         * Rebuilds the code and stratum lists in order from their builders.
         */
        open fun build(): MeasureReport.Group.Stratifier = MeasureReport.Group.Stratifier(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code.map { it.build() },
          stratum = stratum.map { it.build() },
        )
      }

      /**
       * The code doesn't relate value and component to each other: both can be set, or both left
       * empty.
       */
      @Serializable(with = MeasureReportGroupStratifierStratumSerializer::class)
      data class Stratum(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val value: CodeableConcept? = null,
        val component: List<MeasureReport.Group.Stratifier.Stratum.Component> = emptyList(),
        val population: List<MeasureReport.Group.Stratifier.Stratum.Population> = emptyList(),
        val measureScore: Quantity? = null,
      ) : BackboneElement() {
        /**
         * value and measureScore go through safe calls. The component and population lists become
         * new mutable lists of builders.
         */
        open fun toBuilder(): Builder = Builder().also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.value = value?.toBuilder()
          b.component = component.map { it.toBuilder() }.toMutableList()
          b.population = population.map { it.toBuilder() }.toMutableList()
          b.measureScore = measureScore?.toBuilder()
        }

        open class Builder {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var value: CodeableConcept.Builder? = null
          open var component: MutableList<MeasureReport.Group.Stratifier.Stratum.Component.Builder> = mutableListOf()
          open var population: MutableList<MeasureReport.Group.Stratifier.Stratum.Population.Builder> = mutableListOf()
          open var measureScore: Quantity.Builder? = null

          /**
           * Each component builder must hold its code and value, since Component.Builder requires
           * them, so build here can't yield a Component missing either.
           */
          open fun build(): MeasureReport.Group.Stratifier.Stratum = MeasureReport.Group.Stratifier.Stratum(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            value = value?.build(),
            component = component.map { it.build() },
            population = population.map { it.build() },
            measureScore = measureScore?.build(),
          )
        }

        /**
         * code and value have no defaults, unlike every other field in this file's nested types,
         * so a Component always carries both.
         */
        @Serializable(with = MeasureReportGroupStratifierStratumComponentSerializer::class)
        data class Component(
          override val id: kotlin.String? = null,
          override val extension: List<Extension> = emptyList(),
          override val modifierExtension: List<Extension> = emptyList(),
          val code: CodeableConcept,
          val value: CodeableConcept,
        ) : BackboneElement() {
          /**
           * Passes code and value as builders into the constructor because Component.Builder
           * requires them. Only id and the extension lists are set afterwards.
           */
          open fun toBuilder(): Builder = Builder(code.toBuilder(), value.toBuilder()).also { b ->
            b.id = id
            b.extension = extension.map { it.toBuilder() }.toMutableList()
            b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          }

          /**
           * code and value are non-null vars: they can be replaced with another builder but never
           * cleared, so build always has both.
           */
          open class Builder(
            open var code: CodeableConcept.Builder,
            open var value: CodeableConcept.Builder,
          ) {
            open var id: kotlin.String? = null
            open var extension: MutableList<Extension.Builder> = mutableListOf()
            open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

            open fun build(): MeasureReport.Group.Stratifier.Stratum.Component = MeasureReport.Group.Stratifier.Stratum.Component(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              code = code.build(),
              value = value.build(),
            )
          }
        }

        /**
         * A stratum-level population, with the same optional fields as Group.Population but a
         * distinct type.
         */
        @Serializable(with = MeasureReportGroupStratifierStratumPopulationSerializer::class)
        data class Population(
          override val id: kotlin.String? = null,
          override val extension: List<Extension> = emptyList(),
          override val modifierExtension: List<Extension> = emptyList(),
          val code: CodeableConcept? = null,
          val count: Integer? = null,
          val subjectResults: Reference? = null,
        ) : BackboneElement() {
          /**
           * Same conversion as Group.Population.toBuilder: every field is optional and goes
           * through a safe call.
           */
          open fun toBuilder(): Builder = Builder().also { b ->
            b.id = id
            b.extension = extension.map { it.toBuilder() }.toMutableList()
            b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
            b.code = code?.toBuilder()
            b.count = count?.toBuilder()
            b.subjectResults = subjectResults?.toBuilder()
          }

          open class Builder {
            open var id: kotlin.String? = null
            open var extension: MutableList<Extension.Builder> = mutableListOf()
            open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
            open var code: CodeableConcept.Builder? = null
            open var count: Integer.Builder? = null
            open var subjectResults: Reference.Builder? = null

            open fun build(): MeasureReport.Group.Stratifier.Stratum.Population = MeasureReport.Group.Stratifier.Stratum.Population(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              code = code?.build(),
              count = count?.build(),
              subjectResults = subjectResults?.build(),
            )
          }
        }
      }
    }
  }

  /**
   * Each constant carries its code, its code-system URI and a display text.
   */
  enum class MeasureReportStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Complete("complete", "http://hl7.org/fhir/measure-report-status", "Complete"),
    Pending("pending", "http://hl7.org/fhir/measure-report-status", "Pending"),
    Error("error", "http://hl7.org/fhir/measure-report-status", "Error"),
    ;

    /**
     * Returning code means string templates and concatenation produce the code, not the constant
     * name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the exact, case-sensitive code. For example, "complete" gives Complete, while
       * "Complete" or " complete" throws IllegalArgumentException instead of falling back to a
       * default.
       */
      fun fromCode(code: kotlin.String): MeasureReportStatus =
        when (code) {
          "complete" -> Complete
          "pending" -> Pending
          "error" -> Error
          else -> throw IllegalArgumentException("Unknown code $code for enum MeasureReportStatus")
        }
    }
  }

  enum class MeasureReportType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Individual("individual", "http://hl7.org/fhir/measure-report-type", "Individual"),
    /**
     * Constant names swap the code's hyphen for an underscore: Subject_List has code subject-list.
     * When writing values out, use code or toString rather than name.
     */
    Subject_List("subject-list", "http://hl7.org/fhir/measure-report-type", "Subject List"),
    Summary("summary", "http://hl7.org/fhir/measure-report-type", "Summary"),
    Data_Collection("data-collection", "http://hl7.org/fhir/measure-report-type", "Data Collection"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Only codes are matched. For example, fromCode("data-collection") returns Data_Collection,
       * while fromCode("Data_Collection") throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): MeasureReportType =
        when (code) {
          "individual" -> Individual
          "subject-list" -> Subject_List
          "summary" -> Summary
          "data-collection" -> Data_Collection
          else -> throw IllegalArgumentException("Unknown code $code for enum MeasureReportType")
        }
    }
  }
}
