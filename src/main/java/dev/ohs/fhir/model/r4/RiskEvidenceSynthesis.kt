/*
 * Models a synthesis of risk results from research studies as an immutable data class with three
 * nested parts: SampleSize, RiskEstimate and Certainty. RiskEstimate nests PrecisionEstimate, and
 * Certainty nests CertaintySubcomponent. Every data class has a mutable Builder, and toBuilder and
 * build mirror each other. toBuilder turns each nested element into its builder and each list into
 * a new mutable list of builders; build walks the builders back into values, recursing through the
 * nested parts. The top-level Builder constructor takes status, population and outcome, while
 * every nested Builder takes no arguments; status values come from PublicationStatus, and JSON
 * form goes through the serializers named in the annotations.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.RiskEvidenceSynthesisCertaintyCertaintySubcomponentSerializer
import dev.ohs.fhir.model.r4.serializers.RiskEvidenceSynthesisCertaintySerializer
import dev.ohs.fhir.model.r4.serializers.RiskEvidenceSynthesisRiskEstimatePrecisionEstimateSerializer
import dev.ohs.fhir.model.r4.serializers.RiskEvidenceSynthesisRiskEstimateSerializer
import dev.ohs.fhir.model.r4.serializers.RiskEvidenceSynthesisSampleSizeSerializer
import dev.ohs.fhir.model.r4.serializers.RiskEvidenceSynthesisSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The RiskEvidenceSynthesis resource describes the likelihood of an outcome in a population plus exposure state where the risk estimate is derived from a combination of research studies.
 */
@Serializable(with = RiskEvidenceSynthesisSerializer::class)
@SerialName("RiskEvidenceSynthesis")
public data class RiskEvidenceSynthesis(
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
  public val status: Enumeration<PublicationStatus>,
  public val date: DateTime? = null,
  public val publisher: String? = null,
  public val contact: List<ContactDetail> = emptyList(),
  public val description: Markdown? = null,
  public val note: List<Annotation> = emptyList(),
  public val useContext: List<UsageContext> = emptyList(),
  public val jurisdiction: List<CodeableConcept> = emptyList(),
  public val copyright: Markdown? = null,
  public val approvalDate: Date? = null,
  public val lastReviewDate: Date? = null,
  public val effectivePeriod: Period? = null,
  public val topic: List<CodeableConcept> = emptyList(),
  public val author: List<ContactDetail> = emptyList(),
  public val editor: List<ContactDetail> = emptyList(),
  public val reviewer: List<ContactDetail> = emptyList(),
  public val endorser: List<ContactDetail> = emptyList(),
  public val relatedArtifact: List<RelatedArtifact> = emptyList(),
  public val synthesisType: CodeableConcept? = null,
  public val studyType: CodeableConcept? = null,
  public val population: Reference,
  public val exposure: Reference? = null,
  public val outcome: Reference,
  public val sampleSize: RiskEvidenceSynthesis.SampleSize? = null,
  public val riskEstimate: RiskEvidenceSynthesis.RiskEstimate? = null,
  public val certainty: List<RiskEvidenceSynthesis.Certainty> = emptyList(),
) : DomainResource() {
  // Study and participant counts with a description; the values are stored as given, and nothing
  // here relates the two counts to each other.
  @Serializable(with = RiskEvidenceSynthesisSampleSizeSerializer::class)
  public data class SampleSize(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val description: String? = null,
    public val numberOfStudies: Integer? = null,
    public val numberOfParticipants: Integer? = null,
  ) : BackboneElement() {
    /**
     * No field is required, so the Builder is made with no arguments, and the apply block copies
     * each field, turning each present value into its builder.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@SampleSize.id
        extension = this@SampleSize.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@SampleSize.modifierExtension.map { it.toBuilder() }.toMutableList()
        description = this@SampleSize.description?.toBuilder()
        // Integer here is the model's element type with its own builder, not kotlin.Int.
        numberOfStudies = this@SampleSize.numberOfStudies?.toBuilder()
        numberOfParticipants = this@SampleSize.numberOfParticipants?.toBuilder()
      }

    /**
     * Fields start null or empty; build turns each set builder into its value and leaves the rest
     * null or empty.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * description uses the model's String element type, held as its builder.
       */
      public var description: String.Builder? = null

      /**
       * An unset count builds to null, not to zero.
       */
      public var numberOfStudies: Integer.Builder? = null

      public var numberOfParticipants: Integer.Builder? = null

      public fun build(): RiskEvidenceSynthesis.SampleSize =
        RiskEvidenceSynthesis.SampleSize(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          description = description?.build(),
          numberOfStudies = numberOfStudies?.build(),
          numberOfParticipants = numberOfParticipants?.build(),
        )
    }
  }

  // The risk figure with its unit, its counts and a list of precision estimates; value,
  // numeratorCount and denominatorCount are independent fields.
  @Serializable(with = RiskEvidenceSynthesisRiskEstimateSerializer::class)
  public data class RiskEstimate(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val description: String? = null,
    public val type: CodeableConcept? = null,
    public val `value`: Decimal? = null,
    public val unitOfMeasure: CodeableConcept? = null,
    public val denominatorCount: Integer? = null,
    public val numeratorCount: Integer? = null,
    public val precisionEstimate: List<RiskEvidenceSynthesis.RiskEstimate.PrecisionEstimate> = emptyList(),
  ) : BackboneElement() {
    /**
     * An interval around the estimate: the bounds from and to plus a level, all optional decimals
     * held as given.
     */
    @Serializable(with = RiskEvidenceSynthesisRiskEstimatePrecisionEstimateSerializer::class)
    public data class PrecisionEstimate(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val type: CodeableConcept? = null,
      public val level: Decimal? = null,
      public val from: Decimal? = null,
      public val to: Decimal? = null,
    ) : BackboneElement() {
      /**
       * Copies type, level and both bounds as builders; the extension lists are mapped into new
       * mutable lists.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@PrecisionEstimate.id
          extension = this@PrecisionEstimate.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@PrecisionEstimate.modifierExtension.map { it.toBuilder() }.toMutableList()
          type = this@PrecisionEstimate.type?.toBuilder()
          level = this@PrecisionEstimate.level?.toBuilder()
          from = this@PrecisionEstimate.from?.toBuilder()
          to = this@PrecisionEstimate.to?.toBuilder()
        }

      /**
       * Values are kept as set: build copies from and to without comparing them, so from 0.9 with
       * to 0.1 builds as given.
       */
      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var type: CodeableConcept.Builder? = null

        /**
         * level, from and to are separate Decimal builders; any of them may stay null, and build
         * then leaves that part null.
         */
        public var level: Decimal.Builder? = null

        public var from: Decimal.Builder? = null

        public var to: Decimal.Builder? = null

        /**
         * Builds each set part; unset parts stay null and the extension lists are built in order.
         */
        public fun build(): RiskEvidenceSynthesis.RiskEstimate.PrecisionEstimate =
          RiskEvidenceSynthesis.RiskEstimate.PrecisionEstimate(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            type = type?.build(),
            level = level?.build(),
            from = from?.build(),
            to = to?.build(),
          )
      }
    }

    /**
     * Copies the scalar parts as builders and maps each PrecisionEstimate to its own builder, so
     * editing the builder's list leaves this estimate's list as it was.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@RiskEstimate.id
        extension = this@RiskEstimate.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@RiskEstimate.modifierExtension.map { it.toBuilder() }.toMutableList()
        description = this@RiskEstimate.description?.toBuilder()
        type = this@RiskEstimate.type?.toBuilder()
        `value` = this@RiskEstimate.`value`?.toBuilder()
        unitOfMeasure = this@RiskEstimate.unitOfMeasure?.toBuilder()
        // Counts are copied separately from value: a numerator of 3 over a denominator of 10 does
        // not set value to 0.3, and value keeps whatever was stored.
        denominatorCount = this@RiskEstimate.denominatorCount?.toBuilder()
        numeratorCount = this@RiskEstimate.numeratorCount?.toBuilder()
        precisionEstimate = this@RiskEstimate.precisionEstimate.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Every field starts null or empty; precisionEstimate holds nested builders that build turns
     * into PrecisionEstimate values.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var description: String.Builder? = null

      public var type: CodeableConcept.Builder? = null

      /**
       * A null value means no estimate figure; it is not derived from the counts below.
       */
      public var `value`: Decimal.Builder? = null

      public var unitOfMeasure: CodeableConcept.Builder? = null

      public var denominatorCount: Integer.Builder? = null

      public var numeratorCount: Integer.Builder? = null

      public var precisionEstimate: MutableList<RiskEvidenceSynthesis.RiskEstimate.PrecisionEstimate.Builder> = mutableListOf()

      /**
       * Builds the scalar parts and then the nested precision estimates, first to last, so their
       * order is kept.
       */
      public fun build(): RiskEvidenceSynthesis.RiskEstimate =
        RiskEvidenceSynthesis.RiskEstimate(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          description = description?.build(),
          type = type?.build(),
          `value` = `value`?.build(),
          unitOfMeasure = unitOfMeasure?.build(),
          denominatorCount = denominatorCount?.build(),
          numeratorCount = numeratorCount?.build(),
          precisionEstimate = precisionEstimate.map { it.build() },
        )
    }
  }

  // A certainty rating with notes and a list of finer subcomponents, each subcomponent carrying
  // its own type, ratings and notes.
  @Serializable(with = RiskEvidenceSynthesisCertaintySerializer::class)
  public data class Certainty(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val rating: List<CodeableConcept> = emptyList(),
    public val note: List<Annotation> = emptyList(),
    public val certaintySubcomponent: List<RiskEvidenceSynthesis.Certainty.CertaintySubcomponent> = emptyList(),
  ) : BackboneElement() {
    /**
     * The deepest nesting level under Certainty; its builder holds only element builders and no
     * further nested part.
     */
    @Serializable(with = RiskEvidenceSynthesisCertaintyCertaintySubcomponentSerializer::class)
    public data class CertaintySubcomponent(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val type: CodeableConcept? = null,
      public val rating: List<CodeableConcept> = emptyList(),
      public val note: List<Annotation> = emptyList(),
    ) : BackboneElement() {
      /**
       * Turns type into a builder and each rating and note into its own builder in new lists.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@CertaintySubcomponent.id
          extension = this@CertaintySubcomponent.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@CertaintySubcomponent.modifierExtension.map { it.toBuilder() }.toMutableList()
          type = this@CertaintySubcomponent.type?.toBuilder()
          rating = this@CertaintySubcomponent.rating.map { it.toBuilder() }.toMutableList()
          note = this@CertaintySubcomponent.note.map { it.toBuilder() }.toMutableList()
        }

      /**
       * No field is required, so Builder() alone builds a subcomponent with no type and empty
       * lists.
       */
      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var type: CodeableConcept.Builder? = null

        /**
         * rating is a list, so a subcomponent may carry several ratings or none.
         */
        public var rating: MutableList<CodeableConcept.Builder> = mutableListOf()

        public var note: MutableList<Annotation.Builder> = mutableListOf()

        public fun build(): RiskEvidenceSynthesis.Certainty.CertaintySubcomponent =
          RiskEvidenceSynthesis.Certainty.CertaintySubcomponent(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            type = type?.build(),
            rating = rating.map { it.build() },
            note = note.map { it.build() },
          )
      }
    }

    /**
     * Maps the subcomponents through their own toBuilder, so the whole tree under this certainty
     * becomes builders in one call.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Certainty.id
        extension = this@Certainty.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Certainty.modifierExtension.map { it.toBuilder() }.toMutableList()
        rating = this@Certainty.rating.map { it.toBuilder() }.toMutableList()
        note = this@Certainty.note.map { it.toBuilder() }.toMutableList()
        certaintySubcomponent = this@Certainty.certaintySubcomponent.map { it.toBuilder() }.toMutableList()
      }

    /**
     * certaintySubcomponent holds nested builders, and build calls build on each, recursing one
     * level down.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var rating: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var note: MutableList<Annotation.Builder> = mutableListOf()

      public var certaintySubcomponent: MutableList<RiskEvidenceSynthesis.Certainty.CertaintySubcomponent.Builder> = mutableListOf()

      /**
       * Builds the rating and note lists and then each subcomponent, keeping list order.
       */
      public fun build(): RiskEvidenceSynthesis.Certainty =
        RiskEvidenceSynthesis.Certainty(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          rating = rating.map { it.build() },
          note = note.map { it.build() },
          certaintySubcomponent = certaintySubcomponent.map { it.build() },
        )
    }
  }

  // The three required fields go into the constructor: status as the same Enumeration object,
  // population and outcome as builders. exposure, though also a Reference, is optional and is
  // copied in the apply block.
  public override fun toBuilder(): Builder =
    Builder(status, population.toBuilder(), outcome.toBuilder()).apply {
      id = this@RiskEvidenceSynthesis.id
      meta = this@RiskEvidenceSynthesis.meta?.toBuilder()
      implicitRules = this@RiskEvidenceSynthesis.implicitRules?.toBuilder()
      language = this@RiskEvidenceSynthesis.language?.toBuilder()
      text = this@RiskEvidenceSynthesis.text?.toBuilder()
      // Each contained entry dispatches to its concrete resource's toBuilder through the abstract
      // Resource method.
      contained = this@RiskEvidenceSynthesis.contained.map { it.toBuilder() }.toMutableList()
      extension = this@RiskEvidenceSynthesis.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@RiskEvidenceSynthesis.modifierExtension.map { it.toBuilder() }.toMutableList()
      url = this@RiskEvidenceSynthesis.url?.toBuilder()
      identifier = this@RiskEvidenceSynthesis.identifier.map { it.toBuilder() }.toMutableList()
      // version, name, title and publisher use the model's String element type, so each becomes a
      // String.Builder.
      version = this@RiskEvidenceSynthesis.version?.toBuilder()
      name = this@RiskEvidenceSynthesis.name?.toBuilder()
      title = this@RiskEvidenceSynthesis.title?.toBuilder()
      date = this@RiskEvidenceSynthesis.date?.toBuilder()
      publisher = this@RiskEvidenceSynthesis.publisher?.toBuilder()
      // contact, author, editor, reviewer and endorser all hold ContactDetail values and are
      // copied the same way, each into a separate list.
      contact = this@RiskEvidenceSynthesis.contact.map { it.toBuilder() }.toMutableList()
      description = this@RiskEvidenceSynthesis.description?.toBuilder()
      note = this@RiskEvidenceSynthesis.note.map { it.toBuilder() }.toMutableList()
      useContext = this@RiskEvidenceSynthesis.useContext.map { it.toBuilder() }.toMutableList()
      jurisdiction = this@RiskEvidenceSynthesis.jurisdiction.map { it.toBuilder() }.toMutableList()
      copyright = this@RiskEvidenceSynthesis.copyright?.toBuilder()
      approvalDate = this@RiskEvidenceSynthesis.approvalDate?.toBuilder()
      lastReviewDate = this@RiskEvidenceSynthesis.lastReviewDate?.toBuilder()
      effectivePeriod = this@RiskEvidenceSynthesis.effectivePeriod?.toBuilder()
      topic = this@RiskEvidenceSynthesis.topic.map { it.toBuilder() }.toMutableList()
      author = this@RiskEvidenceSynthesis.author.map { it.toBuilder() }.toMutableList()
      editor = this@RiskEvidenceSynthesis.editor.map { it.toBuilder() }.toMutableList()
      reviewer = this@RiskEvidenceSynthesis.reviewer.map { it.toBuilder() }.toMutableList()
      endorser = this@RiskEvidenceSynthesis.endorser.map { it.toBuilder() }.toMutableList()
      relatedArtifact = this@RiskEvidenceSynthesis.relatedArtifact.map { it.toBuilder() }.toMutableList()
      synthesisType = this@RiskEvidenceSynthesis.synthesisType?.toBuilder()
      studyType = this@RiskEvidenceSynthesis.studyType?.toBuilder()
      // A null exposure leaves the builder's exposure null, and build then gives null again.
      exposure = this@RiskEvidenceSynthesis.exposure?.toBuilder()
      // sampleSize and riskEstimate each recurse into their own toBuilder, and certainty maps
      // every entry, so nested parts become builders at every depth.
      sampleSize = this@RiskEvidenceSynthesis.sampleSize?.toBuilder()
      riskEstimate = this@RiskEvidenceSynthesis.riskEstimate?.toBuilder()
      certainty = this@RiskEvidenceSynthesis.certainty.map { it.toBuilder() }.toMutableList()
    }

  // status, population and outcome are constructor parameters because the resource requires them;
  // they stay public vars and can be replaced before build.
  public class Builder(
    public var status: Enumeration<PublicationStatus>,
    public var population: Reference.Builder,
    public var outcome: Reference.Builder,
  ) : DomainResource.Builder() {
    /**
     * id is a plain kotlin.String and passes through unchanged in both directions.
     */
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    /**
     * Builders of any resource type may be added, since the list is typed by the abstract
     * Resource.Builder.
     */
    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var url: Uri.Builder? = null

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var version: String.Builder? = null

    public var name: String.Builder? = null

    public var title: String.Builder? = null

    /**
     * date is a DateTime builder, while approvalDate and lastReviewDate use the Date builder, so
     * the two kinds cannot be swapped here.
     */
    public var date: DateTime.Builder? = null

    public var publisher: String.Builder? = null

    public var contact: MutableList<ContactDetail.Builder> = mutableListOf()

    public var description: Markdown.Builder? = null

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    public var useContext: MutableList<UsageContext.Builder> = mutableListOf()

    public var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var copyright: Markdown.Builder? = null

    public var approvalDate: Date.Builder? = null

    public var lastReviewDate: Date.Builder? = null

    public var effectivePeriod: Period.Builder? = null

    public var topic: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var author: MutableList<ContactDetail.Builder> = mutableListOf()

    public var editor: MutableList<ContactDetail.Builder> = mutableListOf()

    public var reviewer: MutableList<ContactDetail.Builder> = mutableListOf()

    public var endorser: MutableList<ContactDetail.Builder> = mutableListOf()

    public var relatedArtifact: MutableList<RelatedArtifact.Builder> = mutableListOf()

    public var synthesisType: CodeableConcept.Builder? = null

    public var studyType: CodeableConcept.Builder? = null

    public var exposure: Reference.Builder? = null

    /**
     * Null means no sample size; assign a SampleSize.Builder to have build produce one.
     */
    public var sampleSize: RiskEvidenceSynthesis.SampleSize.Builder? = null

    public var riskEstimate: RiskEvidenceSynthesis.RiskEstimate.Builder? = null

    /**
     * Certainty builders, each built in list order.
     */
    public var certainty: MutableList<RiskEvidenceSynthesis.Certainty.Builder> = mutableListOf()

    /**
     * Builds every nested builder, recursing through riskEstimate's precision estimates and
     * certainty's subcomponents. An untouched Builder gives a resource with only status,
     * population and outcome set and every list empty.
     */
    public override fun build(): RiskEvidenceSynthesis =
      RiskEvidenceSynthesis(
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
        synthesisType = synthesisType?.build(),
        studyType = studyType?.build(),
        population = population.build(),
        exposure = exposure?.build(),
        outcome = outcome.build(),
        sampleSize = sampleSize?.build(),
        riskEstimate = riskEstimate?.build(),
        certainty = certainty.map { it.build() },
      )
  }
}
