/*
 * Models a research element definition resource as an immutable data class with a mutable Builder,
 * together with its repeating Characteristic element, four sealed choice types and three coded
 * enumerations. toBuilder and Builder.build convert between the two forms field by field; status
 * and type are the required Builder constructor arguments, and a Characteristic in turn requires
 * its definition. Each choice variant wraps one value, and each choice type offers as-functions
 * for reading it and a from function that picks the first non-null of several candidates. The
 * enumerations carry a code, a system and a display, print as their code and are parsed back from
 * it by fromCode, which throws on unknown input.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ResearchElementDefinitionCharacteristicDefinitionSerializer
import dev.ohs.fhir.model.r4b.serializers.ResearchElementDefinitionCharacteristicParticipantEffectiveSerializer
import dev.ohs.fhir.model.r4b.serializers.ResearchElementDefinitionCharacteristicSerializer
import dev.ohs.fhir.model.r4b.serializers.ResearchElementDefinitionCharacteristicStudyEffectiveSerializer
import dev.ohs.fhir.model.r4b.serializers.ResearchElementDefinitionSerializer
import dev.ohs.fhir.model.r4b.serializers.ResearchElementDefinitionSubjectSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A population, intervention, or exposure definition. */
@SerialName("ResearchElementDefinition")
@Serializable(with = ResearchElementDefinitionSerializer::class)
data class ResearchElementDefinition(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: Uri? = null,
  val identifier: List<Identifier> = emptyList(),
  val version: String? = null,
  val name: String? = null,
  val title: String? = null,
  val shortTitle: String? = null,
  val subtitle: String? = null,
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val experimental: Boolean? = null,
  val subject: ResearchElementDefinition.Subject? = null,
  val date: dev.ohs.fhir.model.r4b.DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val comment: List<String> = emptyList(),
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val usage: String? = null,
  val copyright: Markdown? = null,
  val approvalDate: Date? = null,
  val lastReviewDate: Date? = null,
  val effectivePeriod: dev.ohs.fhir.model.r4b.Period? = null,
  val topic: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val author: List<ContactDetail> = emptyList(),
  val editor: List<ContactDetail> = emptyList(),
  val reviewer: List<ContactDetail> = emptyList(),
  val endorser: List<ContactDetail> = emptyList(),
  val relatedArtifact: List<RelatedArtifact> = emptyList(),
  val library: List<dev.ohs.fhir.model.r4b.Canonical> = emptyList(),
  val type: Enumeration<ResearchElementDefinition.ResearchElementType>,
  val variableType: Enumeration<ResearchElementDefinition.VariableType>? = null,
  val characteristic: List<ResearchElementDefinition.Characteristic> = emptyList(),
) : DomainResource() {
  // Seeds the Builder with status and type, which are passed unchanged, then copies the rest.
  // Nullable single fields go through ?.toBuilder(), lists are rebuilt as new MutableLists of
  // builders, and characteristic elements become Characteristic.Builders through their own
  // toBuilder. The choice value subject and the enumeration variableType are assigned as they are,
  // since neither has a builder form; build() passes them back the same way.
  override fun toBuilder(): Builder = Builder(status, type).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.url = url?.toBuilder()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.version = version?.toBuilder()
    b.name = name?.toBuilder()
    b.title = title?.toBuilder()
    b.shortTitle = shortTitle?.toBuilder()
    b.subtitle = subtitle?.toBuilder()
    b.experimental = experimental?.toBuilder()
    b.subject = subject
    b.date = date?.toBuilder()
    b.publisher = publisher?.toBuilder()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.description = description?.toBuilder()
    b.comment = comment.map { it.toBuilder() }.toMutableList()
    b.useContext = useContext.map { it.toBuilder() }.toMutableList()
    b.jurisdiction = jurisdiction.map { it.toBuilder() }.toMutableList()
    b.purpose = purpose?.toBuilder()
    b.usage = usage?.toBuilder()
    b.copyright = copyright?.toBuilder()
    b.approvalDate = approvalDate?.toBuilder()
    b.lastReviewDate = lastReviewDate?.toBuilder()
    b.effectivePeriod = effectivePeriod?.toBuilder()
    b.topic = topic.map { it.toBuilder() }.toMutableList()
    b.author = author.map { it.toBuilder() }.toMutableList()
    b.editor = editor.map { it.toBuilder() }.toMutableList()
    b.reviewer = reviewer.map { it.toBuilder() }.toMutableList()
    b.endorser = endorser.map { it.toBuilder() }.toMutableList()
    b.relatedArtifact = relatedArtifact.map { it.toBuilder() }.toMutableList()
    b.library = library.map { it.toBuilder() }.toMutableList()
    b.variableType = variableType
    b.characteristic = characteristic.map { it.toBuilder() }.toMutableList()
  }

  // Mutable staging form of ResearchElementDefinition. status and type must be given at
  // construction because the data class has no default for them; every other property starts as
  // null or an empty list and may be set or replaced in any order before build().
  open class Builder(
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
    open var type: Enumeration<ResearchElementDefinition.ResearchElementType>,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var url: Uri.Builder? = null
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var version: String.Builder? = null
    open var name: String.Builder? = null
    open var title: String.Builder? = null
    open var shortTitle: String.Builder? = null
    open var subtitle: String.Builder? = null
    open var experimental: Boolean.Builder? = null
    open var subject: ResearchElementDefinition.Subject? = null
    open var date: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
    open var publisher: String.Builder? = null
    open var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    open var description: Markdown.Builder? = null
    open var comment: MutableList<String.Builder> = mutableListOf()
    open var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    open var jurisdiction: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var purpose: Markdown.Builder? = null
    open var usage: String.Builder? = null
    open var copyright: Markdown.Builder? = null
    open var approvalDate: Date.Builder? = null
    open var lastReviewDate: Date.Builder? = null
    open var effectivePeriod: dev.ohs.fhir.model.r4b.Period.Builder? = null
    open var topic: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var author: MutableList<ContactDetail.Builder> = mutableListOf()
    open var editor: MutableList<ContactDetail.Builder> = mutableListOf()
    open var reviewer: MutableList<ContactDetail.Builder> = mutableListOf()
    open var endorser: MutableList<ContactDetail.Builder> = mutableListOf()
    open var relatedArtifact: MutableList<RelatedArtifact.Builder> = mutableListOf()
    open var library: MutableList<dev.ohs.fhir.model.r4b.Canonical.Builder> = mutableListOf()
    open var variableType: Enumeration<ResearchElementDefinition.VariableType>? = null
    /**
     * Holds Characteristic builders rather than finished elements, so a single characteristic can
     * be edited in place through its builder before the enclosing build() converts the whole list.
     */
    open var characteristic: MutableList<ResearchElementDefinition.Characteristic.Builder> = mutableListOf()

    /**
     * Converts every nested builder back: null builders give null fields, empty lists give empty
     * lists, and characteristic is built element by element in list order. status, type,
     * variableType and subject are copied unchanged. The result gets newly mapped lists, so later
     * changes to this builder's lists do not reach a result already returned.
     */
    override fun build(): ResearchElementDefinition = ResearchElementDefinition(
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

  // One characteristic of the definition. definition is the only required field. The remaining
  // fields come in two parallel groups of four, one with the studyEffective prefix and one with
  // the participantEffective prefix, each holding a free-text String, a choice value, a Duration
  // and a GroupMeasure enumeration. The class sets no rule across these fields; each is stored
  // exactly as given.
  @Serializable(with = ResearchElementDefinitionCharacteristicSerializer::class)
  data class Characteristic(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val definition: ResearchElementDefinition.Characteristic.Definition,
    val usageContext: List<UsageContext> = emptyList(),
    val exclude: Boolean? = null,
    val unitOfMeasure: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val studyEffectiveDescription: String? = null,
    val studyEffective: ResearchElementDefinition.Characteristic.StudyEffective? = null,
    val studyEffectiveTimeFromStart: dev.ohs.fhir.model.r4b.Duration? = null,
    val studyEffectiveGroupMeasure: Enumeration<ResearchElementDefinition.GroupMeasure>? = null,
    val participantEffectiveDescription: String? = null,
    val participantEffective: ResearchElementDefinition.Characteristic.ParticipantEffective? = null,
    val participantEffectiveTimeFromStart: dev.ohs.fhir.model.r4b.Duration? = null,
    val participantEffectiveGroupMeasure: Enumeration<ResearchElementDefinition.GroupMeasure>? = null,
  ) : BackboneElement() {
    /**
     * Creates a Characteristic.Builder around the same definition value, then copies the other
     * fields: extension and usage-context lists become fresh mutable lists of builders, optional
     * wrapped values go through ?.toBuilder(), and the two choice values and the two GroupMeasure
     * enumerations are assigned unchanged because they have no builder form.
     */
    open fun toBuilder(): Builder = Builder(definition).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.usageContext = usageContext.map { it.toBuilder() }.toMutableList()
      b.exclude = exclude?.toBuilder()
      b.unitOfMeasure = unitOfMeasure?.toBuilder()
      b.studyEffectiveDescription = studyEffectiveDescription?.toBuilder()
      b.studyEffective = studyEffective
      b.studyEffectiveTimeFromStart = studyEffectiveTimeFromStart?.toBuilder()
      b.studyEffectiveGroupMeasure = studyEffectiveGroupMeasure
      b.participantEffectiveDescription = participantEffectiveDescription?.toBuilder()
      b.participantEffective = participantEffective
      b.participantEffectiveTimeFromStart = participantEffectiveTimeFromStart?.toBuilder()
      b.participantEffectiveGroupMeasure = participantEffectiveGroupMeasure
    }

    /**
     * Mutable staging form of Characteristic; definition is its only constructor argument because
     * a Characteristic cannot be built without one. The choice and enumeration fields are stored
     * in final form, while the rest hold builders.
     */
    open class Builder(
      open var definition: ResearchElementDefinition.Characteristic.Definition,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var usageContext: MutableList<UsageContext.Builder> = mutableListOf()
      open var exclude: Boolean.Builder? = null
      open var unitOfMeasure: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var studyEffectiveDescription: String.Builder? = null
      open var studyEffective: ResearchElementDefinition.Characteristic.StudyEffective? = null
      open var studyEffectiveTimeFromStart: dev.ohs.fhir.model.r4b.Duration.Builder? = null
      open var studyEffectiveGroupMeasure: Enumeration<ResearchElementDefinition.GroupMeasure>? = null
      open var participantEffectiveDescription: String.Builder? = null
      open var participantEffective: ResearchElementDefinition.Characteristic.ParticipantEffective? = null
      open var participantEffectiveTimeFromStart: dev.ohs.fhir.model.r4b.Duration.Builder? = null
      open var participantEffectiveGroupMeasure: Enumeration<ResearchElementDefinition.GroupMeasure>? = null

      /**
       * Rebuilds a Characteristic from this builder, calling build() on every nested builder that
       * is set, mapping lists into new lists and passing definition, the two choice values and the
       * two group measures through as they are.
       */
      open fun build(): ResearchElementDefinition.Characteristic = ResearchElementDefinition.Characteristic(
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

    /**
     * Choice for how the characteristic is defined, wrapping a CodeableConcept, a Canonical, an
     * Expression or a DataRequirement. The four as-functions return the matching variant or null;
     * for example asExpression() on a Canonical variant returns null.
     */
    @Serializable(with = ResearchElementDefinitionCharacteristicDefinitionSerializer::class)
    sealed interface Definition {
      fun asCodeableConcept(): ResearchElementDefinition.Characteristic.Definition.CodeableConcept? = this as? ResearchElementDefinition.Characteristic.Definition.CodeableConcept
      fun asCanonical(): ResearchElementDefinition.Characteristic.Definition.Canonical? = this as? ResearchElementDefinition.Characteristic.Definition.Canonical
      fun asExpression(): ResearchElementDefinition.Characteristic.Definition.Expression? = this as? ResearchElementDefinition.Characteristic.Definition.Expression
      fun asDataRequirement(): ResearchElementDefinition.Characteristic.Definition.DataRequirement? = this as? ResearchElementDefinition.Characteristic.Definition.DataRequirement

      /**
       * Within Definition the short names CodeableConcept, Canonical, Expression and
       * DataRequirement mean these nested variants, so each wrapped type is written with its full
       * package name to reach the model type.
       */
      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : ResearchElementDefinition.Characteristic.Definition
      data class Canonical(val value: dev.ohs.fhir.model.r4b.Canonical) : ResearchElementDefinition.Characteristic.Definition
      data class Expression(val value: dev.ohs.fhir.model.r4b.Expression) : ResearchElementDefinition.Characteristic.Definition
      data class DataRequirement(val value: dev.ohs.fhir.model.r4b.DataRequirement) : ResearchElementDefinition.Characteristic.Definition

      companion object {
        /**
         * Checks the four candidates in parameter order and wraps the first one that is non-null;
         * later ones are ignored. With canonicalValue and expressionValue both set, the result is
         * the Canonical variant. If all four are null the result is null, and since
         * Characteristic.definition does not accept null, a caller must handle that before
         * constructing a Characteristic or its Builder.
         */
        fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
          canonicalValue: dev.ohs.fhir.model.r4b.Canonical?,
          expressionValue: dev.ohs.fhir.model.r4b.Expression?,
          dataRequirementValue: dev.ohs.fhir.model.r4b.DataRequirement?,
        ): ResearchElementDefinition.Characteristic.Definition? = when {
          codeableConceptValue != null -> ResearchElementDefinition.Characteristic.Definition.CodeableConcept(codeableConceptValue)
          canonicalValue != null -> ResearchElementDefinition.Characteristic.Definition.Canonical(canonicalValue)
          expressionValue != null -> ResearchElementDefinition.Characteristic.Definition.Expression(expressionValue)
          dataRequirementValue != null -> ResearchElementDefinition.Characteristic.Definition.DataRequirement(dataRequirementValue)
          else -> null
        }
      }
    }

    /**
     * Choice of a single time value for the participant: a DateTime, a Period, a Duration or a
     * Timing. It is separate from participantEffectiveTimeFromStart, which is a plain Duration
     * field on Characteristic, so a Duration can be stored in either place.
     */
    @Serializable(with = ResearchElementDefinitionCharacteristicParticipantEffectiveSerializer::class)
    sealed interface ParticipantEffective {
      fun asDateTime(): ResearchElementDefinition.Characteristic.ParticipantEffective.DateTime? = this as? ResearchElementDefinition.Characteristic.ParticipantEffective.DateTime
      fun asPeriod(): ResearchElementDefinition.Characteristic.ParticipantEffective.Period? = this as? ResearchElementDefinition.Characteristic.ParticipantEffective.Period
      fun asDuration(): ResearchElementDefinition.Characteristic.ParticipantEffective.Duration? = this as? ResearchElementDefinition.Characteristic.ParticipantEffective.Duration
      fun asTiming(): ResearchElementDefinition.Characteristic.ParticipantEffective.Timing? = this as? ResearchElementDefinition.Characteristic.ParticipantEffective.Timing

      /**
       * Each variant wraps the model type of the same name; the full package name is needed
       * because inside this interface DateTime, Period, Duration and Timing mean the variants.
       */
      data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : ResearchElementDefinition.Characteristic.ParticipantEffective
      data class Period(val value: dev.ohs.fhir.model.r4b.Period) : ResearchElementDefinition.Characteristic.ParticipantEffective
      data class Duration(val value: dev.ohs.fhir.model.r4b.Duration) : ResearchElementDefinition.Characteristic.ParticipantEffective
      data class Timing(val value: dev.ohs.fhir.model.r4b.Timing) : ResearchElementDefinition.Characteristic.ParticipantEffective

      companion object {
        /**
         * Picks by priority DateTime, then Period, then Duration, then Timing, wrapping the first
         * non-null argument. For example, a null dateTimeValue with both a period and a timing
         * gives the Period variant; four nulls give null, which Characteristic accepts since
         * participantEffective is optional.
         */
        fun from(
          dateTimeValue: dev.ohs.fhir.model.r4b.DateTime?,
          periodValue: dev.ohs.fhir.model.r4b.Period?,
          durationValue: dev.ohs.fhir.model.r4b.Duration?,
          timingValue: dev.ohs.fhir.model.r4b.Timing?,
        ): ResearchElementDefinition.Characteristic.ParticipantEffective? = when {
          dateTimeValue != null -> ResearchElementDefinition.Characteristic.ParticipantEffective.DateTime(dateTimeValue)
          periodValue != null -> ResearchElementDefinition.Characteristic.ParticipantEffective.Period(periodValue)
          durationValue != null -> ResearchElementDefinition.Characteristic.ParticipantEffective.Duration(durationValue)
          timingValue != null -> ResearchElementDefinition.Characteristic.ParticipantEffective.Timing(timingValue)
          else -> null
        }
      }
    }

    /**
     * Study-level counterpart of ParticipantEffective with the same four variants and
     * as-functions; the two are distinct types, so a value of one cannot be assigned to the
     * other's field.
     */
    @Serializable(with = ResearchElementDefinitionCharacteristicStudyEffectiveSerializer::class)
    sealed interface StudyEffective {
      fun asDateTime(): ResearchElementDefinition.Characteristic.StudyEffective.DateTime? = this as? ResearchElementDefinition.Characteristic.StudyEffective.DateTime
      fun asPeriod(): ResearchElementDefinition.Characteristic.StudyEffective.Period? = this as? ResearchElementDefinition.Characteristic.StudyEffective.Period
      fun asDuration(): ResearchElementDefinition.Characteristic.StudyEffective.Duration? = this as? ResearchElementDefinition.Characteristic.StudyEffective.Duration
      fun asTiming(): ResearchElementDefinition.Characteristic.StudyEffective.Timing? = this as? ResearchElementDefinition.Characteristic.StudyEffective.Timing

      data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : ResearchElementDefinition.Characteristic.StudyEffective
      data class Period(val value: dev.ohs.fhir.model.r4b.Period) : ResearchElementDefinition.Characteristic.StudyEffective
      data class Duration(val value: dev.ohs.fhir.model.r4b.Duration) : ResearchElementDefinition.Characteristic.StudyEffective
      data class Timing(val value: dev.ohs.fhir.model.r4b.Timing) : ResearchElementDefinition.Characteristic.StudyEffective

      companion object {
        /**
         * Same priority as ParticipantEffective.from: DateTime, Period, Duration, Timing; the
         * first non-null argument wins, and four nulls give null.
         */
        fun from(
          studyEffectiveDateTime: dev.ohs.fhir.model.r4b.DateTime?,
          studyEffectivePeriod: dev.ohs.fhir.model.r4b.Period?,
          studyEffectiveDuration: dev.ohs.fhir.model.r4b.Duration?,
          studyEffectiveTiming: dev.ohs.fhir.model.r4b.Timing?,
        ): ResearchElementDefinition.Characteristic.StudyEffective? = when {
          studyEffectiveDateTime != null -> ResearchElementDefinition.Characteristic.StudyEffective.DateTime(studyEffectiveDateTime)
          studyEffectivePeriod != null -> ResearchElementDefinition.Characteristic.StudyEffective.Period(studyEffectivePeriod)
          studyEffectiveDuration != null -> ResearchElementDefinition.Characteristic.StudyEffective.Duration(studyEffectiveDuration)
          studyEffectiveTiming != null -> ResearchElementDefinition.Characteristic.StudyEffective.Timing(studyEffectiveTiming)
          else -> null
        }
      }
    }
  }

  // Coded values for the two group-measure fields. Each constant stores its wire code, a code
  // system string shared by all six constants here, and a display text. Constant names use
  // underscores where the codes use hyphens, so Mean_Of_Median carries the code mean-of-median.
  enum class GroupMeasure(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Mean("mean", "http://hl7.org/fhir/group-measure", "Mean"),
    Median("median", "http://hl7.org/fhir/group-measure", "Median"),
    Mean_Of_Mean("mean-of-mean", "http://hl7.org/fhir/group-measure", "Mean of Study Means"),
    Mean_Of_Median("mean-of-median", "http://hl7.org/fhir/group-measure", "Mean of Study Medins"),
    Median_Of_Mean("median-of-mean", "http://hl7.org/fhir/group-measure", "Median of Study Means"),
    Median_Of_Median("median-of-median", "http://hl7.org/fhir/group-measure", "Median of Study Medians"),
    ;

    /**
     * Returns the code rather than the constant name, so string templates and concatenation yield
     * the wire form, for example mean-of-mean for Mean_Of_Mean; fromCode reverses this.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the code exactly and case-sensitively: median-of-mean gives Median_Of_Mean, while
       * Median with a capital letter or any other unlisted text throws IllegalArgumentException
       * naming the code. The system and display values play no part in the lookup.
       */
      fun fromCode(code: kotlin.String): GroupMeasure =
        when (code) {
          "mean" -> Mean
          "median" -> Median
          "mean-of-mean" -> Mean_Of_Mean
          "mean-of-median" -> Mean_Of_Median
          "median-of-mean" -> Median_Of_Mean
          "median-of-median" -> Median_Of_Median
          else -> throw IllegalArgumentException("Unknown code $code for enum GroupMeasure")
        }
    }
  }

  // Coded values for the required type field: population, exposure and outcome, each with the same
  // system string and a display equal to its constant name.
  enum class ResearchElementType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Population("population", "http://hl7.org/fhir/research-element-type", "Population"),
    Exposure("exposure", "http://hl7.org/fhir/research-element-type", "Exposure"),
    Outcome("outcome", "http://hl7.org/fhir/research-element-type", "Outcome"),
    ;

    /**
     * Prints the lowercase code, for example exposure for Exposure, which fromCode accepts back.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup of the three codes; Population spelled with a capital P is
       * not a code and throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ResearchElementType =
        when (code) {
          "population" -> Population
          "exposure" -> Exposure
          "outcome" -> Outcome
          else -> throw IllegalArgumentException("Unknown code $code for enum ResearchElementType")
        }
    }
  }

  // Subject choice for this resource, wrapping either a CodeableConcept or a Reference. It is a
  // separate type from ResearchDefinition.Subject even though the shape matches, so a value of one
  // cannot be used for the other without rewrapping its contents.
  @Serializable(with = ResearchElementDefinitionSubjectSerializer::class)
  sealed interface Subject {
    /**
     * Return the matching variant or null through as?, never throwing on a mismatch.
     */
    fun asCodeableConcept(): ResearchElementDefinition.Subject.CodeableConcept? = this as? ResearchElementDefinition.Subject.CodeableConcept
    fun asReference(): ResearchElementDefinition.Subject.Reference? = this as? ResearchElementDefinition.Subject.Reference

    data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : ResearchElementDefinition.Subject
    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : ResearchElementDefinition.Subject

    companion object {
      /**
       * CodeableConcept wins over Reference: both set gives the CodeableConcept variant, only a
       * reference gives the Reference variant, and two nulls give null, which the optional subject
       * field accepts.
       */
      fun from(
        subjectCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
        subjectReference: dev.ohs.fhir.model.r4b.Reference?,
      ): ResearchElementDefinition.Subject? = when {
        subjectCodeableConcept != null -> ResearchElementDefinition.Subject.CodeableConcept(subjectCodeableConcept)
        subjectReference != null -> ResearchElementDefinition.Subject.Reference(subjectReference)
        else -> null
      }
    }
  }

  // Coded values for the optional variableType field; as with the other enumerations, each
  // constant holds a code, the shared system string and a display.
  enum class VariableType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Dichotomous("dichotomous", "http://hl7.org/fhir/variable-type", "Dichotomous"),
    Continuous("continuous", "http://hl7.org/fhir/variable-type", "Continuous"),
    Descriptive("descriptive", "http://hl7.org/fhir/variable-type", "Descriptive"),
    ;

    /**
     * Prints the code, for example continuous for Continuous, so the value appears in its wire
     * form.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Accepts only dichotomous, continuous or descriptive exactly as written; any other code,
       * including differently cased ones, throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): VariableType =
        when (code) {
          "dichotomous" -> Dichotomous
          "continuous" -> Continuous
          "descriptive" -> Descriptive
          else -> throw IllegalArgumentException("Unknown code $code for enum VariableType")
        }
    }
  }
}
