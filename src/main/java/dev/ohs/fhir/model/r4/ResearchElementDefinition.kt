/*
 * Represents a ResearchElementDefinition resource as immutable data classes that convert to and
 * from mutable builders. Fields that can hold one of several types are sealed interfaces with one
 * wrapper class per allowed type: subject, and a characteristic's definition and its study and
 * participant effective times. Each interface's companion from function picks a wrapper from
 * nullable candidates, and its as... accessors narrow back to one variant without throwing. Coded
 * fields use nested enums that carry a code, system and display, parse with fromCode and print as
 * their code. To change an instance, call toBuilder, change the builder's vars, then call build,
 * which builds each nested builder into a new immutable value.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ResearchElementDefinitionCharacteristicDefinitionSerializer
import dev.ohs.fhir.model.r4.serializers.ResearchElementDefinitionCharacteristicParticipantEffectiveSerializer
import dev.ohs.fhir.model.r4.serializers.ResearchElementDefinitionCharacteristicSerializer
import dev.ohs.fhir.model.r4.serializers.ResearchElementDefinitionCharacteristicStudyEffectiveSerializer
import dev.ohs.fhir.model.r4.serializers.ResearchElementDefinitionSerializer
import dev.ohs.fhir.model.r4.serializers.ResearchElementDefinitionSubjectSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The ResearchElementDefinition resource describes a "PICO" element that knowledge (evidence, assertion, recommendation) is about.
 */
@Serializable(with = ResearchElementDefinitionSerializer::class)
@SerialName("ResearchElementDefinition")
public data class ResearchElementDefinition(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val url: Uri? = null,
  public val identifier: List<Identifier> = emptyList(),
  public val version: String? = null,
  public val name: String? = null,
  public val title: String? = null,
  public val shortTitle: String? = null,
  public val subtitle: String? = null,
  public val status: Enumeration<PublicationStatus>,
  public val experimental: Boolean? = null,
  public val subject: ResearchElementDefinition.Subject? = null,
  public val date: dev.ohs.fhir.model.r4.DateTime? = null,
  public val publisher: String? = null,
  public val contact: List<ContactDetail> = emptyList(),
  public val description: Markdown? = null,
  public val comment: List<String> = emptyList(),
  public val useContext: List<UsageContext> = emptyList(),
  public val jurisdiction: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val purpose: Markdown? = null,
  public val usage: String? = null,
  public val copyright: Markdown? = null,
  public val approvalDate: Date? = null,
  public val lastReviewDate: Date? = null,
  public val effectivePeriod: dev.ohs.fhir.model.r4.Period? = null,
  public val topic: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val author: List<ContactDetail> = emptyList(),
  public val editor: List<ContactDetail> = emptyList(),
  public val reviewer: List<ContactDetail> = emptyList(),
  public val endorser: List<ContactDetail> = emptyList(),
  public val relatedArtifact: List<RelatedArtifact> = emptyList(),
  public val library: List<dev.ohs.fhir.model.r4.Canonical> = emptyList(),
  public val type: Enumeration<ResearchElementDefinition.ResearchElementType>,
  public val variableType: Enumeration<ResearchElementDefinition.VariableType>? = null,
  public val characteristic: List<ResearchElementDefinition.Characteristic>,
) : DomainResource() {
  // One characteristic of the element, with a required definition and optional timing at study
  // level and at participant level. The description, time-from-start and group-measure fields come
  // in parallel study and participant sets that toBuilder and build copy independently.
  // kotlinx.serialization uses the serializer named in the annotation instead of generating one
  // from these properties.
  @Serializable(with = ResearchElementDefinitionCharacteristicSerializer::class)
  public data class Characteristic(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val definition: ResearchElementDefinition.Characteristic.Definition,
    public val usageContext: List<UsageContext> = emptyList(),
    public val exclude: Boolean? = null,
    public val unitOfMeasure: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val studyEffectiveDescription: String? = null,
    public val studyEffective: ResearchElementDefinition.Characteristic.StudyEffective? = null,
    public val studyEffectiveTimeFromStart: dev.ohs.fhir.model.r4.Duration? = null,
    public val studyEffectiveGroupMeasure: Enumeration<ResearchElementDefinition.GroupMeasure>? = null,
    public val participantEffectiveDescription: String? = null,
    public val participantEffective: ResearchElementDefinition.Characteristic.ParticipantEffective? = null,
    public val participantEffectiveTimeFromStart: dev.ohs.fhir.model.r4.Duration? = null,
    public val participantEffectiveGroupMeasure: Enumeration<ResearchElementDefinition.GroupMeasure>? = null,
  ) : BackboneElement() {
    /**
     * The characteristic's definition as exactly one of four types, each wrapper holding the model
     * value in value. Inside this interface the simple names CodeableConcept, Canonical,
     * Expression and DataRequirement refer to the wrapper classes. That is why the wrapped types
     * are written fully qualified.
     */
    @Serializable(with = ResearchElementDefinitionCharacteristicDefinitionSerializer::class)
    public sealed interface Definition {
      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Definition

      public data class Canonical(public val `value`: dev.ohs.fhir.model.r4.Canonical) : Definition

      public data class Expression(public val `value`: dev.ohs.fhir.model.r4.Expression) : Definition

      public data class DataRequirement(public val `value`: dev.ohs.fhir.model.r4.DataRequirement) : Definition

      /**
       * Narrows this definition to the CodeableConcept wrapper, or returns null for any other
       * variant. The as? cast never throws, and the three accessors below work the same way for
       * their own variants.
       */
      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public fun asCanonical(): Canonical? = this as? Canonical

      public fun asExpression(): Expression? = this as? Expression

      public fun asDataRequirement(): DataRequirement? = this as? DataRequirement

      public companion object {
        /**
         * Builds the wrapper for the first non-null argument, checked in parameter order, so
         * earlier arguments win. For example, with both codeableConceptValue and expressionValue
         * non-null the result is CodeableConcept and the expression is dropped. If all four are
         * null the result is null, which a caller must handle because Characteristic.definition is
         * non-nullable.
         */
        internal fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
          canonicalValue: dev.ohs.fhir.model.r4.Canonical?,
          expressionValue: dev.ohs.fhir.model.r4.Expression?,
          dataRequirementValue: dev.ohs.fhir.model.r4.DataRequirement?,
        ): Definition? =
          when {
            codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
            canonicalValue != null -> Canonical(canonicalValue)
            expressionValue != null -> Expression(expressionValue)
            dataRequirementValue != null -> DataRequirement(dataRequirementValue)
            else -> null
          }
      }
    }

    /**
     * When the characteristic applies at study level, as one of four time types. Inside this
     * interface DateTime, Period, Duration and Timing name the wrappers, so the wrapped values use
     * qualified names.
     */
    @Serializable(with = ResearchElementDefinitionCharacteristicStudyEffectiveSerializer::class)
    public sealed interface StudyEffective {
      public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : StudyEffective

      public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : StudyEffective

      public data class Duration(public val `value`: dev.ohs.fhir.model.r4.Duration) : StudyEffective

      public data class Timing(public val `value`: dev.ohs.fhir.model.r4.Timing) : StudyEffective

      /**
       * Returns the DateTime wrapper or null; the other three accessors narrow to their own
       * variant the same way.
       */
      public fun asDateTime(): DateTime? = this as? DateTime

      public fun asPeriod(): Period? = this as? Period

      public fun asDuration(): Duration? = this as? Duration

      public fun asTiming(): Timing? = this as? Timing

      public companion object {
        /**
         * Uses the same first-non-null rule as Definition.from, in the order date-time, period,
         * duration, timing. For example, a non-null period and a non-null timing give a Period
         * wrapper, and all four null gives null.
         */
        internal fun from(
          dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
          periodValue: dev.ohs.fhir.model.r4.Period?,
          durationValue: dev.ohs.fhir.model.r4.Duration?,
          timingValue: dev.ohs.fhir.model.r4.Timing?,
        ): StudyEffective? =
          when {
            dateTimeValue != null -> DateTime(dateTimeValue)
            periodValue != null -> Period(periodValue)
            durationValue != null -> Duration(durationValue)
            timingValue != null -> Timing(timingValue)
            else -> null
          }
      }
    }

    /**
     * Has the same four variants as StudyEffective but is a separate type. A study-level wrapper
     * therefore cannot be assigned to participantEffective; its value must be rewrapped in the
     * matching ParticipantEffective class.
     */
    @Serializable(with = ResearchElementDefinitionCharacteristicParticipantEffectiveSerializer::class)
    public sealed interface ParticipantEffective {
      public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : ParticipantEffective

      public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : ParticipantEffective

      public data class Duration(public val `value`: dev.ohs.fhir.model.r4.Duration) : ParticipantEffective

      public data class Timing(public val `value`: dev.ohs.fhir.model.r4.Timing) : ParticipantEffective

      public fun asDateTime(): DateTime? = this as? DateTime

      public fun asPeriod(): Period? = this as? Period

      public fun asDuration(): Duration? = this as? Duration

      public fun asTiming(): Timing? = this as? Timing

      public companion object {
        /**
         * The first non-null of date-time, period, duration and timing wins; if all are null the
         * result is null.
         */
        internal fun from(
          dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
          periodValue: dev.ohs.fhir.model.r4.Period?,
          durationValue: dev.ohs.fhir.model.r4.Duration?,
          timingValue: dev.ohs.fhir.model.r4.Timing?,
        ): ParticipantEffective? =
          when {
            dateTimeValue != null -> DateTime(dateTimeValue)
            periodValue != null -> Period(periodValue)
            durationValue != null -> Duration(durationValue)
            timingValue != null -> Timing(timingValue)
            else -> null
          }
      }
    }

    /**
     * Creates a mutable copy: the required definition goes to the Builder constructor and every
     * other field is set inside apply. Element-typed fields become their own builders. The choice
     * wrappers and group-measure enumerations are assigned unchanged, so the builder and this
     * object share those references.
     */
    public fun toBuilder(): Builder =
      Builder(definition).apply {
        // id is a plain kotlin.String with no builder, so it is copied directly.
        id = this@Characteristic.id
        // Each list is rebuilt element by element into a new mutable list, keeping order; an empty
        // list gives an empty mutable list, never null.
        extension = this@Characteristic.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Characteristic.modifierExtension.map { it.toBuilder() }.toMutableList()
        usageContext = this@Characteristic.usageContext.map { it.toBuilder() }.toMutableList()
        // The ?. call keeps an absent value null and turns a present one into its builder; the
        // other optional element fields below follow this pattern.
        exclude = this@Characteristic.exclude?.toBuilder()
        unitOfMeasure = this@Characteristic.unitOfMeasure?.toBuilder()
        studyEffectiveDescription = this@Characteristic.studyEffectiveDescription?.toBuilder()
        // Choice wrappers have no builder, so to change the variant you assign a new wrapper such
        // as StudyEffective.Period(...).
        studyEffective = this@Characteristic.studyEffective
        studyEffectiveTimeFromStart = this@Characteristic.studyEffectiveTimeFromStart?.toBuilder()
        // Enumeration values pass through unchanged here and in build.
        studyEffectiveGroupMeasure = this@Characteristic.studyEffectiveGroupMeasure
        participantEffectiveDescription = this@Characteristic.participantEffectiveDescription?.toBuilder()
        participantEffective = this@Characteristic.participantEffective
        participantEffectiveTimeFromStart = this@Characteristic.participantEffectiveTimeFromStart?.toBuilder()
        participantEffectiveGroupMeasure = this@Characteristic.participantEffectiveGroupMeasure
      }

    /**
     * Mutable counterpart of Characteristic. Its only constructor parameter is definition, the one
     * Characteristic property without a default. All other vars start null or as empty lists, and
     * build passes these on as null or empty.
     */
    public class Builder(
      public var definition: ResearchElementDefinition.Characteristic.Definition,
    ) {
      /**
       * Written as kotlin.String because in this package the simple name String resolves to the
       * model's own type, which has a Builder.
       */
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var usageContext: MutableList<UsageContext.Builder> = mutableListOf()

      /**
       * Holds the builder of the model's Boolean type, not kotlin.Boolean; null leaves exclude
       * absent from the built characteristic.
       */
      public var exclude: Boolean.Builder? = null

      public var unitOfMeasure: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var studyEffectiveDescription: String.Builder? = null

      /**
       * Holds the chosen study-level variant directly, because wrappers have no builders.
       */
      public var studyEffective: ResearchElementDefinition.Characteristic.StudyEffective? = null

      public var studyEffectiveTimeFromStart: dev.ohs.fhir.model.r4.Duration.Builder? = null

      public var studyEffectiveGroupMeasure: Enumeration<ResearchElementDefinition.GroupMeasure>? = null

      public var participantEffectiveDescription: String.Builder? = null

      /**
       * Holds the participant-level variant directly; to change it, assign a ParticipantEffective
       * wrapper.
       */
      public var participantEffective: ResearchElementDefinition.Characteristic.ParticipantEffective? = null

      public var participantEffectiveTimeFromStart: dev.ohs.fhir.model.r4.Duration.Builder? = null

      public var participantEffectiveGroupMeasure: Enumeration<ResearchElementDefinition.GroupMeasure>? = null

      /**
       * Builds each nested builder into its immutable value and passes definition, the wrappers
       * and the enumerations through as they are. Lists keep their order. If any nested build
       * throws, the exception propagates and no Characteristic is returned.
       */
      public fun build(): ResearchElementDefinition.Characteristic =
        ResearchElementDefinition.Characteristic(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          definition = definition,
          usageContext = usageContext.map { it.build() },
          exclude = exclude?.build(),
          unitOfMeasure = unitOfMeasure?.build(),
          studyEffectiveDescription = studyEffectiveDescription?.build(),
          studyEffective = studyEffective,
          studyEffectiveTimeFromStart = studyEffectiveTimeFromStart?.build(),
          studyEffectiveGroupMeasure = studyEffectiveGroupMeasure,
          participantEffectiveDescription = participantEffectiveDescription?.build(),
          participantEffective = participantEffective,
          participantEffectiveTimeFromStart = participantEffectiveTimeFromStart?.build(),
          participantEffectiveGroupMeasure = participantEffectiveGroupMeasure,
        )
    }
  }

  // Subject of the definition, either a concept or a reference. Within this interface
  // CodeableConcept and Reference name the wrappers, so the wrapped values are written fully
  // qualified.
  @Serializable(with = ResearchElementDefinitionSubjectSerializer::class)
  public sealed interface Subject {
    public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Subject

    public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Subject

    /**
     * Narrows to the CodeableConcept wrapper, or returns null for a Reference; asReference below
     * does the reverse. Neither throws.
     */
    public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    public fun asReference(): Reference? = this as? Reference

    public companion object {
      /**
       * A concept wins over a reference when both are given; if both are null the result is null,
       * which matches the nullable subject field.
       */
      internal fun from(
        codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
        referenceValue: dev.ohs.fhir.model.r4.Reference?,
      ): Subject? =
        when {
          codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
          referenceValue != null -> Reference(referenceValue)
          else -> null
        }
    }
  }

  // Codes for how a measure is summarised across a group, each entry holding its wire code, code
  // system and display text. All six entries share one system.
  public enum class GroupMeasure(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    /**
     * The first argument of each entry is the string that fromCode accepts and toString returns.
     */
    Mean("mean", "http://hl7.org/fhir/group-measure", "Mean"),
    Median("median", "http://hl7.org/fhir/group-measure", "Median"),
    MeanOfMean("mean-of-mean", "http://hl7.org/fhir/group-measure", "Mean of Study Means"),
    MeanOfMedian("mean-of-median", "http://hl7.org/fhir/group-measure", "Mean of Study Medins"),
    MedianOfMean("median-of-mean", "http://hl7.org/fhir/group-measure", "Median of Study Means"),
    MedianOfMedian("median-of-median", "http://hl7.org/fhir/group-measure", "Median of Study Medians");

    /**
     * Printing an entry gives its code, so MeanOfMedian appears as mean-of-median in a string
     * template rather than as its enum name.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive lookup by wire code: fromCode("median") returns Median. "Median"
       * matches no branch and throws IllegalArgumentException, whose message names the code and
       * the enum.
       */
      public fun fromCode(code: kotlin.String): GroupMeasure =
        when (code) {
          "mean" -> Mean
          "median" -> Median
          "mean-of-mean" -> MeanOfMean
          "mean-of-median" -> MeanOfMedian
          "median-of-mean" -> MedianOfMean
          "median-of-median" -> MedianOfMedian
          else -> throw IllegalArgumentException("Unknown code $code for enum GroupMeasure")
        }
    }
  }

  // The kind of element defined: population, exposure or outcome. The resource's required type
  // field wraps one of these.
  public enum class ResearchElementType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Population("population", "http://hl7.org/fhir/research-element-type", "Population"),
    Exposure("exposure", "http://hl7.org/fhir/research-element-type", "Exposure"),
    Outcome("outcome", "http://hl7.org/fhir/research-element-type", "Outcome");

    /**
     * Prints the code, so Population appears as population.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * The inverse of code for all three entries, so fromCode(Exposure.code) returns Exposure.
       * Any other string throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): ResearchElementType =
        when (code) {
          "population" -> Population
          "exposure" -> Exposure
          "outcome" -> Outcome
          else -> throw IllegalArgumentException("Unknown code $code for enum ResearchElementType")
        }
    }
  }

  // How the element's variable is expressed; the optional variableType field wraps one of these
  // three entries.
  public enum class VariableType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Dichotomous("dichotomous", "http://hl7.org/fhir/variable-type", "Dichotomous"),
    Continuous("continuous", "http://hl7.org/fhir/variable-type", "Continuous"),
    Descriptive("descriptive", "http://hl7.org/fhir/variable-type", "Descriptive");

    /**
     * Prints the code, so Continuous appears as continuous.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact match on the three codes; any other value, including a differently cased one, throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): VariableType =
        when (code) {
          "dichotomous" -> Dichotomous
          "continuous" -> Continuous
          "descriptive" -> Descriptive
          else -> throw IllegalArgumentException("Unknown code $code for enum VariableType")
        }
    }
  }

  // Copies this resource into a Builder. The constructor receives the three fields without
  // defaults: status, type, and the characteristics converted one by one to builders in order.
  // Inside apply the builder's properties have the same names as this resource's, so each source
  // is qualified with this@ResearchElementDefinition; an unqualified name would read the builder's
  // own field.
  public override fun toBuilder(): Builder =
    Builder(status, type, characteristic.map { it.toBuilder() }.toMutableList()).apply {
      id = this@ResearchElementDefinition.id
      meta = this@ResearchElementDefinition.meta?.toBuilder()
      implicitRules = this@ResearchElementDefinition.implicitRules?.toBuilder()
      language = this@ResearchElementDefinition.language?.toBuilder()
      text = this@ResearchElementDefinition.text?.toBuilder()
      // Each contained resource becomes a Resource.Builder, and build later calls build on each
      // one.
      contained = this@ResearchElementDefinition.contained.map { it.toBuilder() }.toMutableList()
      extension = this@ResearchElementDefinition.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@ResearchElementDefinition.modifierExtension.map { it.toBuilder() }.toMutableList()
      url = this@ResearchElementDefinition.url?.toBuilder()
      identifier = this@ResearchElementDefinition.identifier.map { it.toBuilder() }.toMutableList()
      version = this@ResearchElementDefinition.version?.toBuilder()
      name = this@ResearchElementDefinition.name?.toBuilder()
      title = this@ResearchElementDefinition.title?.toBuilder()
      shortTitle = this@ResearchElementDefinition.shortTitle?.toBuilder()
      subtitle = this@ResearchElementDefinition.subtitle?.toBuilder()
      experimental = this@ResearchElementDefinition.experimental?.toBuilder()
      // subject is shared rather than rebuilt, because Subject wrappers have no builder.
      subject = this@ResearchElementDefinition.subject
      date = this@ResearchElementDefinition.date?.toBuilder()
      publisher = this@ResearchElementDefinition.publisher?.toBuilder()
      contact = this@ResearchElementDefinition.contact.map { it.toBuilder() }.toMutableList()
      description = this@ResearchElementDefinition.description?.toBuilder()
      // comment holds model String values, so each one becomes a String.Builder.
      comment = this@ResearchElementDefinition.comment.map { it.toBuilder() }.toMutableList()
      useContext = this@ResearchElementDefinition.useContext.map { it.toBuilder() }.toMutableList()
      jurisdiction = this@ResearchElementDefinition.jurisdiction.map { it.toBuilder() }.toMutableList()
      purpose = this@ResearchElementDefinition.purpose?.toBuilder()
      usage = this@ResearchElementDefinition.usage?.toBuilder()
      copyright = this@ResearchElementDefinition.copyright?.toBuilder()
      approvalDate = this@ResearchElementDefinition.approvalDate?.toBuilder()
      lastReviewDate = this@ResearchElementDefinition.lastReviewDate?.toBuilder()
      effectivePeriod = this@ResearchElementDefinition.effectivePeriod?.toBuilder()
      topic = this@ResearchElementDefinition.topic.map { it.toBuilder() }.toMutableList()
      author = this@ResearchElementDefinition.author.map { it.toBuilder() }.toMutableList()
      editor = this@ResearchElementDefinition.editor.map { it.toBuilder() }.toMutableList()
      reviewer = this@ResearchElementDefinition.reviewer.map { it.toBuilder() }.toMutableList()
      endorser = this@ResearchElementDefinition.endorser.map { it.toBuilder() }.toMutableList()
      relatedArtifact = this@ResearchElementDefinition.relatedArtifact.map { it.toBuilder() }.toMutableList()
      library = this@ResearchElementDefinition.library.map { it.toBuilder() }.toMutableList()
      // variableType is optional and copied as is; a null stays null after build.
      variableType = this@ResearchElementDefinition.variableType
    }

  // Mutable form of the resource, constructed with the three values the data class requires. It
  // extends DomainResource.Builder, and its build overrides that class's build. Code holding a
  // DomainResource.Builder can therefore produce this resource.
  public class Builder(
    public var status: Enumeration<PublicationStatus>,
    public var type: Enumeration<ResearchElementDefinition.ResearchElementType>,
    public var characteristic: MutableList<ResearchElementDefinition.Characteristic.Builder>,
  ) : DomainResource.Builder() {
    /**
     * The properties shared with DomainResource start unset; only what is assigned before build
     * appears in the result.
     */
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    /**
     * Holds builders of any resource type, so the contained list can be edited before build.
     */
    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var url: Uri.Builder? = null

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var version: String.Builder? = null

    public var name: String.Builder? = null

    public var title: String.Builder? = null

    public var shortTitle: String.Builder? = null

    public var subtitle: String.Builder? = null

    public var experimental: Boolean.Builder? = null

    /**
     * Holds the chosen Subject wrapper directly; assign SubjectCodeableConcept or Reference
     * wrappers, or null to omit the subject.
     */
    public var subject: ResearchElementDefinition.Subject? = null

    public var date: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var publisher: String.Builder? = null

    public var contact: MutableList<ContactDetail.Builder> = mutableListOf()

    public var description: Markdown.Builder? = null

    /**
     * Each comment entry is a separate String.Builder, and build keeps their order.
     */
    public var comment: MutableList<String.Builder> = mutableListOf()

    public var useContext: MutableList<UsageContext.Builder> = mutableListOf()

    public var jurisdiction: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var purpose: Markdown.Builder? = null

    public var usage: String.Builder? = null

    public var copyright: Markdown.Builder? = null

    public var approvalDate: Date.Builder? = null

    public var lastReviewDate: Date.Builder? = null

    public var effectivePeriod: dev.ohs.fhir.model.r4.Period.Builder? = null

    public var topic: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var author: MutableList<ContactDetail.Builder> = mutableListOf()

    public var editor: MutableList<ContactDetail.Builder> = mutableListOf()

    public var reviewer: MutableList<ContactDetail.Builder> = mutableListOf()

    public var endorser: MutableList<ContactDetail.Builder> = mutableListOf()

    public var relatedArtifact: MutableList<RelatedArtifact.Builder> = mutableListOf()

    /**
     * Canonical builders for the library list, built in order by build.
     */
    public var library: MutableList<dev.ohs.fhir.model.r4.Canonical.Builder> = mutableListOf()

    public var variableType: Enumeration<ResearchElementDefinition.VariableType>? = null

    /**
     * Converts back to the immutable resource: optional builders through ?. calls, lists through
     * map, and status, type, subject and variableType passed through unchanged. characteristic is
     * mapped even when empty. build does not reset any of this builder's vars, so the builder can
     * be changed and built again to produce another resource.
     */
    public override fun build(): ResearchElementDefinition =
      ResearchElementDefinition(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        url = url?.build(),
        identifier = identifier.map { it.build() },
        version = version?.build(),
        name = name?.build(),
        title = title?.build(),
        shortTitle = shortTitle?.build(),
        subtitle = subtitle?.build(),
        status = status,
        experimental = experimental?.build(),
        subject = subject,
        date = date?.build(),
        publisher = publisher?.build(),
        contact = contact.map { it.build() },
        description = description?.build(),
        comment = comment.map { it.build() },
        useContext = useContext.map { it.build() },
        jurisdiction = jurisdiction.map { it.build() },
        purpose = purpose?.build(),
        usage = usage?.build(),
        copyright = copyright?.build(),
        approvalDate = approvalDate?.build(),
        lastReviewDate = lastReviewDate?.build(),
        effectivePeriod = effectivePeriod?.build(),
        topic = topic.map { it.build() },
        author = author.map { it.build() },
        editor = editor.map { it.build() },
        reviewer = reviewer.map { it.build() },
        endorser = endorser.map { it.build() },
        relatedArtifact = relatedArtifact.map { it.build() },
        library = library.map { it.build() },
        type = type,
        variableType = variableType,
        characteristic = characteristic.map { it.build() },
      )
  }
}
