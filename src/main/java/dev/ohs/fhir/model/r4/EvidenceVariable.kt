/*
 * Holds the EvidenceVariable resource as an immutable Kotlin data class, with nested
 * Characteristic entries, two choice types and two coded enums. The choice types cover a
 * characteristic's definition and its participant timing. Custom serializers named in the
 * annotations handle reading and writing. Each companion from function turns a set of nullable
 * candidates into a single variant. Editing goes value to builder and back: toBuilder turns each
 * nested element into its builder, callers change the mutable fields, and build turns every
 * builder back into a value. Values without defaults (status, characteristic, definition) must
 * therefore be passed to the Builder constructors up front.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.EvidenceVariableCharacteristicDefinitionSerializer
import dev.ohs.fhir.model.r4.serializers.EvidenceVariableCharacteristicParticipantEffectiveSerializer
import dev.ohs.fhir.model.r4.serializers.EvidenceVariableCharacteristicSerializer
import dev.ohs.fhir.model.r4.serializers.EvidenceVariableSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The EvidenceVariable resource describes a "PICO" element that knowledge (evidence, assertion, recommendation) is about.
 */
@Serializable(with = EvidenceVariableSerializer::class)
@SerialName("EvidenceVariable")
public data class EvidenceVariable(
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
  public val date: dev.ohs.fhir.model.r4.DateTime? = null,
  public val publisher: String? = null,
  public val contact: List<ContactDetail> = emptyList(),
  public val description: Markdown? = null,
  public val note: List<Annotation> = emptyList(),
  public val useContext: List<UsageContext> = emptyList(),
  public val jurisdiction: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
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
  public val type: Enumeration<EvidenceVariable.EvidenceVariableType>? = null,
  public val characteristic: List<EvidenceVariable.Characteristic>,
) : DomainResource() {
  // One characteristic of the variable. definition is the only constructor parameter without a
  // default, so it is the one value a caller must always supply. The choice-typed
  // participantEffective and the enum-typed groupMeasure are stored directly, not through element
  // builders.
  @Serializable(with = EvidenceVariableCharacteristicSerializer::class)
  public data class Characteristic(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val description: String? = null,
    public val definition: EvidenceVariable.Characteristic.Definition,
    public val usageContext: List<UsageContext> = emptyList(),
    public val exclude: Boolean? = null,
    public val participantEffective: EvidenceVariable.Characteristic.ParticipantEffective? = null,
    public val timeFromStart: dev.ohs.fhir.model.r4.Duration? = null,
    public val groupMeasure: Enumeration<EvidenceVariable.GroupMeasure>? = null,
  ) : BackboneElement() {
    /**
     * Choice type: each instance is exactly one of six variants, and each variant wraps a single
     * value of the top-level type with the same simple name. Those types are written fully
     * qualified so the name does not resolve to the nested variant itself. Because the interface
     * is sealed, an exhaustive when expression over it stops compiling when a variant is added,
     * and from below needs a matching branch by hand.
     */
    @Serializable(with = EvidenceVariableCharacteristicDefinitionSerializer::class)
    public sealed interface Definition {
      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Definition

      public data class Canonical(public val `value`: dev.ohs.fhir.model.r4.Canonical) : Definition

      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Definition

      public data class Expression(public val `value`: dev.ohs.fhir.model.r4.Expression) : Definition

      public data class DataRequirement(public val `value`: dev.ohs.fhir.model.r4.DataRequirement) : Definition

      public data class TriggerDefinition(public val `value`: dev.ohs.fhir.model.r4.TriggerDefinition) : Definition

      /**
       * Each asX accessor is a safe cast: it returns this when the instance is that variant and
       * null otherwise. For example, definition.asCanonical()?.value reads the wrapped Canonical
       * without a when.
       */
      public fun asReference(): Reference? = this as? Reference

      public fun asCanonical(): Canonical? = this as? Canonical

      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public fun asExpression(): Expression? = this as? Expression

      public fun asDataRequirement(): DataRequirement? = this as? DataRequirement

      public fun asTriggerDefinition(): TriggerDefinition? = this as? TriggerDefinition

      public companion object {
        /**
         * Picks the variant from the first non-null argument, in parameter order, so precedence
         * runs reference, canonical, codeableConcept, expression, dataRequirement,
         * triggerDefinition. If several are non-null only the first is kept. For example, with
         * reference null, canonical c and codeableConcept k, the result is Canonical(c) and k is
         * dropped. All six null yields null, which the caller has to deal with because
         * Characteristic.definition is non-null. Being internal, it is reachable only from this
         * module.
         */
        internal fun from(
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
          canonicalValue: dev.ohs.fhir.model.r4.Canonical?,
          codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
          expressionValue: dev.ohs.fhir.model.r4.Expression?,
          dataRequirementValue: dev.ohs.fhir.model.r4.DataRequirement?,
          triggerDefinitionValue: dev.ohs.fhir.model.r4.TriggerDefinition?,
        ): Definition? =
          when {
            referenceValue != null -> Reference(referenceValue)
            canonicalValue != null -> Canonical(canonicalValue)
            codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
            expressionValue != null -> Expression(expressionValue)
            dataRequirementValue != null -> DataRequirement(dataRequirementValue)
            triggerDefinitionValue != null -> TriggerDefinition(triggerDefinitionValue)
            else -> null
          }
      }
    }

    /**
     * Second choice type, with four variants for the participant's effective time. It follows the
     * same pattern as Definition: fully qualified wrapped types and safe-cast accessors.
     */
    @Serializable(with = EvidenceVariableCharacteristicParticipantEffectiveSerializer::class)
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
         * Same first-non-null rule, in the order dateTime, period, duration, timing. For example,
         * with only periodValue and timingValue set, the result is Period and the timing is
         * ignored. All four null returns null, which fits the optional participantEffective field.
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
     * Seeds the builder with the required definition, then fills the rest in apply. Element fields
     * go through their own toBuilder, and null optionals stay null through the safe call. Lists
     * are mapped in order into new mutable lists, so adding to the builder's list leaves this
     * instance's list unchanged. definition, participantEffective and groupMeasure are handed over
     * as the same object references, since they have no builder form here.
     */
    public fun toBuilder(): Builder =
      Builder(definition).apply {
        id = this@Characteristic.id
        extension = this@Characteristic.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Characteristic.modifierExtension.map { it.toBuilder() }.toMutableList()
        description = this@Characteristic.description?.toBuilder()
        usageContext = this@Characteristic.usageContext.map { it.toBuilder() }.toMutableList()
        exclude = this@Characteristic.exclude?.toBuilder()
        participantEffective = this@Characteristic.participantEffective
        timeFromStart = this@Characteristic.timeFromStart?.toBuilder()
        groupMeasure = this@Characteristic.groupMeasure
      }

    /**
     * Mutable counterpart of Characteristic. definition is a constructor argument because the data
     * class has no default for it. Every other field starts null or empty, matching the data class
     * defaults, so building an untouched builder gives a characteristic with only definition set.
     */
    public class Builder(
      public var definition: EvidenceVariable.Characteristic.Definition,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var description: String.Builder? = null

      public var usageContext: MutableList<UsageContext.Builder> = mutableListOf()

      public var exclude: Boolean.Builder? = null

      public var participantEffective: EvidenceVariable.Characteristic.ParticipantEffective? = null

      public var timeFromStart: dev.ohs.fhir.model.r4.Duration.Builder? = null

      public var groupMeasure: Enumeration<EvidenceVariable.GroupMeasure>? = null

      /**
       * Each call constructs a new Characteristic from the builder's current state, building
       * nested builders in list order. The builder stays usable afterwards, and because every list
       * is re-mapped, later additions to the builder lists do not reach earlier results' lists.
       */
      public fun build(): EvidenceVariable.Characteristic =
        EvidenceVariable.Characteristic(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          description = description?.build(),
          definition = definition,
          usageContext = usageContext.map { it.build() },
          exclude = exclude?.build(),
          participantEffective = participantEffective,
          timeFromStart = timeFromStart?.build(),
          groupMeasure = groupMeasure,
        )
    }
  }

  // Coded value set: each entry carries its code, a code system URI shared by all three entries,
  // and a display text. toString returns the code, not the constant name, so string interpolation
  // gives dichotomous rather than Dichotomous.
  public enum class EvidenceVariableType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Dichotomous("dichotomous", "http://hl7.org/fhir/variable-type", "Dichotomous"),
    Continuous("continuous", "http://hl7.org/fhir/variable-type", "Continuous"),
    Descriptive("descriptive", "http://hl7.org/fhir/variable-type", "Descriptive");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive match on the code. An input of Dichotomous is not a code and throws
       * IllegalArgumentException, as does any other unknown string, so callers handling outside
       * data must catch it or check first.
       */
      public fun fromCode(code: kotlin.String): EvidenceVariableType =
        when (code) {
          "dichotomous" -> Dichotomous
          "continuous" -> Continuous
          "descriptive" -> Descriptive
          else -> throw IllegalArgumentException("Unknown code $code for enum EvidenceVariableType")
        }
    }
  }

  // Same layout as the type enum, with six entries. Codes use hyphens where the constant names use
  // camel case: MeanOfMedian has code mean-of-median. valueOf with a code therefore fails, and
  // lookups by code must use fromCode.
  public enum class GroupMeasure(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Mean("mean", "http://hl7.org/fhir/group-measure", "Mean"),
    Median("median", "http://hl7.org/fhir/group-measure", "Median"),
    MeanOfMean("mean-of-mean", "http://hl7.org/fhir/group-measure", "Mean of Study Means"),
    MeanOfMedian("mean-of-median", "http://hl7.org/fhir/group-measure", "Mean of Study Medins"),
    MedianOfMean("median-of-mean", "http://hl7.org/fhir/group-measure", "Median of Study Means"),
    MedianOfMedian("median-of-median", "http://hl7.org/fhir/group-measure", "Median of Study Medians");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Maps each hyphenated code to its constant. Anything else, including the constant names
       * themselves, throws IllegalArgumentException with the rejected code in the message.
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

  // Overrides the DomainResource method. status and the converted characteristic list go into the
  // constructor because both are required there, so the characteristic builders exist before the
  // apply block runs. The other fields follow the Characteristic pattern: elements become
  // builders, lists become fresh mutable lists in the same order, and id and type pass through
  // unchanged.
  public override fun toBuilder(): Builder =
    Builder(status, characteristic.map { it.toBuilder() }.toMutableList()).apply {
      id = this@EvidenceVariable.id
      meta = this@EvidenceVariable.meta?.toBuilder()
      implicitRules = this@EvidenceVariable.implicitRules?.toBuilder()
      language = this@EvidenceVariable.language?.toBuilder()
      text = this@EvidenceVariable.text?.toBuilder()
      contained = this@EvidenceVariable.contained.map { it.toBuilder() }.toMutableList()
      extension = this@EvidenceVariable.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@EvidenceVariable.modifierExtension.map { it.toBuilder() }.toMutableList()
      url = this@EvidenceVariable.url?.toBuilder()
      identifier = this@EvidenceVariable.identifier.map { it.toBuilder() }.toMutableList()
      version = this@EvidenceVariable.version?.toBuilder()
      name = this@EvidenceVariable.name?.toBuilder()
      title = this@EvidenceVariable.title?.toBuilder()
      shortTitle = this@EvidenceVariable.shortTitle?.toBuilder()
      subtitle = this@EvidenceVariable.subtitle?.toBuilder()
      date = this@EvidenceVariable.date?.toBuilder()
      publisher = this@EvidenceVariable.publisher?.toBuilder()
      contact = this@EvidenceVariable.contact.map { it.toBuilder() }.toMutableList()
      description = this@EvidenceVariable.description?.toBuilder()
      note = this@EvidenceVariable.note.map { it.toBuilder() }.toMutableList()
      useContext = this@EvidenceVariable.useContext.map { it.toBuilder() }.toMutableList()
      jurisdiction = this@EvidenceVariable.jurisdiction.map { it.toBuilder() }.toMutableList()
      copyright = this@EvidenceVariable.copyright?.toBuilder()
      approvalDate = this@EvidenceVariable.approvalDate?.toBuilder()
      lastReviewDate = this@EvidenceVariable.lastReviewDate?.toBuilder()
      effectivePeriod = this@EvidenceVariable.effectivePeriod?.toBuilder()
      topic = this@EvidenceVariable.topic.map { it.toBuilder() }.toMutableList()
      author = this@EvidenceVariable.author.map { it.toBuilder() }.toMutableList()
      editor = this@EvidenceVariable.editor.map { it.toBuilder() }.toMutableList()
      reviewer = this@EvidenceVariable.reviewer.map { it.toBuilder() }.toMutableList()
      endorser = this@EvidenceVariable.endorser.map { it.toBuilder() }.toMutableList()
      relatedArtifact = this@EvidenceVariable.relatedArtifact.map { it.toBuilder() }.toMutableList()
      type = this@EvidenceVariable.type
    }

  // Extends DomainResource.Builder, so code holding only the base builder reaches this build
  // through the override. status and characteristic have no defaults in the data class, so they
  // are constructor arguments. The characteristic list may start empty and be filled later.
  public class Builder(
    public var status: Enumeration<PublicationStatus>,
    public var characteristic: MutableList<EvidenceVariable.Characteristic.Builder>,
  ) : DomainResource.Builder() {
    /**
     * A plain kotlin.String, unlike the other text fields, which use the model's own String type
     * with its Builder. It is passed straight through in build.
     */
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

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

    public var date: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var publisher: String.Builder? = null

    public var contact: MutableList<ContactDetail.Builder> = mutableListOf()

    public var description: Markdown.Builder? = null

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    public var useContext: MutableList<UsageContext.Builder> = mutableListOf()

    public var jurisdiction: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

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

    public var type: Enumeration<EvidenceVariable.EvidenceVariableType>? = null

    /**
     * Builds every nested builder and assembles a new EvidenceVariable. characteristic is built
     * last in the call but keeps its list order. The builder can be edited and built again to get
     * further, independent values.
     */
    public override fun build(): EvidenceVariable =
      EvidenceVariable(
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
        date = date?.build(),
        publisher = publisher?.build(),
        contact = contact.map { it.build() },
        description = description?.build(),
        note = note.map { it.build() },
        useContext = useContext.map { it.build() },
        jurisdiction = jurisdiction.map { it.build() },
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
        type = type,
        characteristic = characteristic.map { it.build() },
      )
  }
}
