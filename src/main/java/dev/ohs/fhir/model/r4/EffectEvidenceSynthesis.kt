/*
 * Models an effect-evidence-synthesis record and its nested parts as immutable data classes, each
 * paired with a mutable Builder. To change one, call toBuilder, which turns every nested value
 * into its own builder, edit the builder's vars and lists, then call build, which walks the same
 * tree back into new immutable objects. Values that must be present (status, population, exposure,
 * exposureAlternative, outcome and riskEvidenceSynthesis) are Builder constructor parameters, so
 * no builder can exist without them. Serialization of each class goes through the serializer named
 * in its annotation rather than a generated one.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.EffectEvidenceSynthesisCertaintyCertaintySubcomponentSerializer
import dev.ohs.fhir.model.r4.serializers.EffectEvidenceSynthesisCertaintySerializer
import dev.ohs.fhir.model.r4.serializers.EffectEvidenceSynthesisEffectEstimatePrecisionEstimateSerializer
import dev.ohs.fhir.model.r4.serializers.EffectEvidenceSynthesisEffectEstimateSerializer
import dev.ohs.fhir.model.r4.serializers.EffectEvidenceSynthesisResultsByExposureSerializer
import dev.ohs.fhir.model.r4.serializers.EffectEvidenceSynthesisSampleSizeSerializer
import dev.ohs.fhir.model.r4.serializers.EffectEvidenceSynthesisSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The EffectEvidenceSynthesis resource describes the difference in an outcome between exposures states in a population where the effect estimate is derived from a combination of research studies.
 */
@Serializable(with = EffectEvidenceSynthesisSerializer::class)
@SerialName("EffectEvidenceSynthesis")
public data class EffectEvidenceSynthesis(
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
  public val exposure: Reference,
  public val exposureAlternative: Reference,
  public val outcome: Reference,
  public val sampleSize: EffectEvidenceSynthesis.SampleSize? = null,
  public val resultsByExposure: List<EffectEvidenceSynthesis.ResultsByExposure> = emptyList(),
  public val effectEstimate: List<EffectEvidenceSynthesis.EffectEstimate> = emptyList(),
  public val certainty: List<EffectEvidenceSynthesis.Certainty> = emptyList(),
) : DomainResource() {
  // Optional study and participant counts with a free-text note; every field is nullable or
  // defaults to an empty list, so SampleSize() with no arguments is valid and its Builder takes no
  // constructor arguments. It extends BackboneElement, which is why it carries modifierExtension
  // beside extension.
  @Serializable(with = EffectEvidenceSynthesisSampleSizeSerializer::class)
  public data class SampleSize(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val description: String? = null,
    public val numberOfStudies: Integer? = null,
    public val numberOfParticipants: Integer? = null,
  ) : BackboneElement() {
    /**
     * Creates a blank Builder and fills it inside apply, where the bare names are the builder's
     * vars, so source values are reached through this@SampleSize. Each list is mapped to builders
     * and collected with toMutableList, which yields a new list, so adding or removing entries on
     * the builder leaves this object's lists untouched. Null optionals stay null through the safe
     * call.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        // id is a plain kotlin.String with no builder form, so it is copied directly.
        id = this@SampleSize.id
        extension = this@SampleSize.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@SampleSize.modifierExtension.map { it.toBuilder() }.toMutableList()
        description = this@SampleSize.description?.toBuilder()
        numberOfStudies = this@SampleSize.numberOfStudies?.toBuilder()
        numberOfParticipants = this@SampleSize.numberOfParticipants?.toBuilder()
      }

    /**
     * Mutable counterpart of SampleSize; every var starts empty or null, so build() on a fresh
     * Builder gives an object equal in its fields to SampleSize().
     */
    public class Builder {
      /**
       * kotlin.String is spelled out because a bare String in this package means the model's own
       * String type, the one description uses and that has a Builder.
       */
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var description: String.Builder? = null

      public var numberOfStudies: Integer.Builder? = null

      public var numberOfParticipants: Integer.Builder? = null

      /**
       * Reads the vars at call time and builds each child, mapping lists in order and keeping
       * nulls as nulls; calling it twice with an edit in between gives two different objects.
       */
      public fun build(): EffectEvidenceSynthesis.SampleSize =
        EffectEvidenceSynthesis.SampleSize(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          description = description?.build(),
          numberOfStudies = numberOfStudies?.build(),
          numberOfParticipants = numberOfParticipants?.build(),
        )
    }
  }

  // One exposure-specific entry pointing at a separate risk synthesis. riskEvidenceSynthesis is
  // the only field without a default, so it is also the only constructor parameter of its Builder.
  @Serializable(with = EffectEvidenceSynthesisResultsByExposureSerializer::class)
  public data class ResultsByExposure(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val description: String? = null,
    public val exposureState: Enumeration<EffectEvidenceSynthesis.ExposureState>? = null,
    public val variantState: CodeableConcept? = null,
    public val riskEvidenceSynthesis: Reference,
  ) : BackboneElement() {
    /**
     * The required reference is converted first and handed to the Builder constructor, because the
     * Builder cannot be created without it; the optional fields are then copied inside apply.
     */
    public fun toBuilder(): Builder =
      Builder(riskEvidenceSynthesis.toBuilder()).apply {
        id = this@ResultsByExposure.id
        extension = this@ResultsByExposure.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@ResultsByExposure.modifierExtension.map { it.toBuilder() }.toMutableList()
        description = this@ResultsByExposure.description?.toBuilder()
        // exposureState has no builder form, so the same Enumeration object is placed into the
        // builder rather than a converted one.
        exposureState = this@ResultsByExposure.exposureState
        variantState = this@ResultsByExposure.variantState?.toBuilder()
      }

    /**
     * riskEvidenceSynthesis is a public var and can be replaced later, but its type is not
     * nullable, so build() always has a reference to build.
     */
    public class Builder(
      public var riskEvidenceSynthesis: Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var description: String.Builder? = null

      public var exposureState: Enumeration<EffectEvidenceSynthesis.ExposureState>? = null

      public var variantState: CodeableConcept.Builder? = null

      /**
       * Named arguments make the order here irrelevant; a new field needs a matching named
       * argument here and an assignment in toBuilder, or it is silently dropped on a round trip.
       */
      public fun build(): EffectEvidenceSynthesis.ResultsByExposure =
        EffectEvidenceSynthesis.ResultsByExposure(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          description = description?.build(),
          exposureState = exposureState,
          variantState = variantState?.build(),
          riskEvidenceSynthesis = riskEvidenceSynthesis.build(),
        )
    }
  }

  // A single effect estimate: an optional decimal value with its type, unit and variant, plus any
  // number of precision estimates one level below. Nothing is required, so its Builder has no
  // constructor parameters.
  @Serializable(with = EffectEvidenceSynthesisEffectEstimateSerializer::class)
  public data class EffectEstimate(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val description: String? = null,
    public val type: CodeableConcept? = null,
    public val variantState: CodeableConcept? = null,
    public val `value`: Decimal? = null,
    public val unitOfMeasure: CodeableConcept? = null,
    public val precisionEstimate: List<EffectEvidenceSynthesis.EffectEstimate.PrecisionEstimate> = emptyList(),
  ) : BackboneElement() {
    /**
     * An interval around the estimate; level, from and to are independent optional Decimals, and
     * construction accepts any combination, including a single bound.
     */
    @Serializable(with = EffectEvidenceSynthesisEffectEstimatePrecisionEstimateSerializer::class)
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
       * Same copy pattern as the outer toBuilder: optionals through a safe call to toBuilder,
       * extension lists rebuilt as new mutable lists of builders.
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

      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var type: CodeableConcept.Builder? = null

        public var level: Decimal.Builder? = null

        public var from: Decimal.Builder? = null

        public var to: Decimal.Builder? = null

        /**
         * Builds each present Decimal and the optional type; absent ones stay null in the result.
         */
        public fun build(): EffectEvidenceSynthesis.EffectEstimate.PrecisionEstimate =
          EffectEvidenceSynthesis.EffectEstimate.PrecisionEstimate(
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
     * Belongs to EffectEstimate although it follows the nested class. Each PrecisionEstimate is
     * converted through its own toBuilder, so the two-level tree becomes editable through one
     * builder.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@EffectEstimate.id
        extension = this@EffectEstimate.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@EffectEstimate.modifierExtension.map { it.toBuilder() }.toMutableList()
        description = this@EffectEstimate.description?.toBuilder()
        type = this@EffectEstimate.type?.toBuilder()
        variantState = this@EffectEstimate.variantState?.toBuilder()
        `value` = this@EffectEstimate.`value`?.toBuilder()
        unitOfMeasure = this@EffectEstimate.unitOfMeasure?.toBuilder()
        // The nested list becomes a new MutableList of PrecisionEstimate.Builder; appending to it
        // adds an interval to the next build without touching this estimate.
        precisionEstimate = this@EffectEstimate.precisionEstimate.map { it.toBuilder() }.toMutableList()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var description: String.Builder? = null

      public var type: CodeableConcept.Builder? = null

      public var variantState: CodeableConcept.Builder? = null

      public var `value`: Decimal.Builder? = null

      public var unitOfMeasure: CodeableConcept.Builder? = null

      /**
       * Entries are built in list order, so the precision estimates in the result keep the order
       * they have here.
       */
      public var precisionEstimate: MutableList<EffectEvidenceSynthesis.EffectEstimate.PrecisionEstimate.Builder> = mutableListOf()

      /**
       * precisionEstimate.map always returns a list, so an empty builder list yields an empty
       * list, never null.
       */
      public fun build(): EffectEvidenceSynthesis.EffectEstimate =
        EffectEvidenceSynthesis.EffectEstimate(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          description = description?.build(),
          type = type?.build(),
          variantState = variantState?.build(),
          `value` = `value`?.build(),
          unitOfMeasure = unitOfMeasure?.build(),
          precisionEstimate = precisionEstimate.map { it.build() },
        )
    }
  }

  // Certainty for the synthesis, holding rating codes, notes and optional finer subcomponents;
  // every field is optional.
  @Serializable(with = EffectEvidenceSynthesisCertaintySerializer::class)
  public data class Certainty(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val rating: List<CodeableConcept> = emptyList(),
    public val note: List<Annotation> = emptyList(),
    public val certaintySubcomponent: List<EffectEvidenceSynthesis.Certainty.CertaintySubcomponent> = emptyList(),
  ) : BackboneElement() {
    /**
     * One aspect of certainty with its own optional type, rating codes and notes; it mirrors
     * Certainty without deeper nesting.
     */
    @Serializable(with = EffectEvidenceSynthesisCertaintyCertaintySubcomponentSerializer::class)
    public data class CertaintySubcomponent(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val type: CodeableConcept? = null,
      public val rating: List<CodeableConcept> = emptyList(),
      public val note: List<Annotation> = emptyList(),
    ) : BackboneElement() {
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@CertaintySubcomponent.id
          extension = this@CertaintySubcomponent.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@CertaintySubcomponent.modifierExtension.map { it.toBuilder() }.toMutableList()
          type = this@CertaintySubcomponent.type?.toBuilder()
          rating = this@CertaintySubcomponent.rating.map { it.toBuilder() }.toMutableList()
          note = this@CertaintySubcomponent.note.map { it.toBuilder() }.toMutableList()
        }

      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var type: CodeableConcept.Builder? = null

        public var rating: MutableList<CodeableConcept.Builder> = mutableListOf()

        public var note: MutableList<Annotation.Builder> = mutableListOf()

        public fun build(): EffectEvidenceSynthesis.Certainty.CertaintySubcomponent =
          EffectEvidenceSynthesis.Certainty.CertaintySubcomponent(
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
     * Converts rating, note and subcomponent lists element by element; a Certainty with two
     * subcomponents gives a builder whose certaintySubcomponent list holds two
     * CertaintySubcomponent.Builder entries, in the same order.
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

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var rating: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var note: MutableList<Annotation.Builder> = mutableListOf()

      public var certaintySubcomponent: MutableList<EffectEvidenceSynthesis.Certainty.CertaintySubcomponent.Builder> = mutableListOf()

      /**
       * Rebuilds each of the three lists independently, one result entry per builder.
       */
      public fun build(): EffectEvidenceSynthesis.Certainty =
        EffectEvidenceSynthesis.Certainty(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          rating = rating.map { it.build() },
          note = note.map { it.build() },
          certaintySubcomponent = certaintySubcomponent.map { it.build() },
        )
    }
  }

  // Closed set of exposure states, each carrying its string code, the code-system URI it belongs
  // to and a display label; ResultsByExposure stores one inside an Enumeration.
  public enum class ExposureState(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Exposure("exposure", "http://hl7.org/fhir/exposure-state", "Exposure"),
    ExposureAlternative("exposure-alternative", "http://hl7.org/fhir/exposure-state", "Exposure Alternative");

    /**
     * Returns the code rather than the constant name, so ExposureAlternative prints as
     * exposure-alternative.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive match on code: fromCode("exposure-alternative") gives
       * ExposureAlternative, while "Exposure" or "exposure_alternative" throws
       * IllegalArgumentException naming the code, so callers parsing outside input must be ready
       * for it.
       */
      public fun fromCode(code: kotlin.String): ExposureState =
        when (code) {
          "exposure" -> Exposure
          "exposure-alternative" -> ExposureAlternative
          else -> throw IllegalArgumentException("Unknown code $code for enum ExposureState")
        }
    }
  }

  // Overrides the DomainResource contract. The five required values go to the Builder constructor
  // first: status as the same Enumeration object, the four references converted with toBuilder.
  // Inside apply every other property is assigned, each optional through a safe call and each list
  // rebuilt as a new mutable list of builders, so editing the builder leaves this object unchanged
  // and build() afterwards returns a new instance.
  public override fun toBuilder(): Builder =
    Builder(status, population.toBuilder(), exposure.toBuilder(), exposureAlternative.toBuilder(), outcome.toBuilder()).apply {
      id = this@EffectEvidenceSynthesis.id
      meta = this@EffectEvidenceSynthesis.meta?.toBuilder()
      implicitRules = this@EffectEvidenceSynthesis.implicitRules?.toBuilder()
      language = this@EffectEvidenceSynthesis.language?.toBuilder()
      text = this@EffectEvidenceSynthesis.text?.toBuilder()
      contained = this@EffectEvidenceSynthesis.contained.map { it.toBuilder() }.toMutableList()
      extension = this@EffectEvidenceSynthesis.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@EffectEvidenceSynthesis.modifierExtension.map { it.toBuilder() }.toMutableList()
      url = this@EffectEvidenceSynthesis.url?.toBuilder()
      identifier = this@EffectEvidenceSynthesis.identifier.map { it.toBuilder() }.toMutableList()
      version = this@EffectEvidenceSynthesis.version?.toBuilder()
      name = this@EffectEvidenceSynthesis.name?.toBuilder()
      title = this@EffectEvidenceSynthesis.title?.toBuilder()
      date = this@EffectEvidenceSynthesis.date?.toBuilder()
      publisher = this@EffectEvidenceSynthesis.publisher?.toBuilder()
      contact = this@EffectEvidenceSynthesis.contact.map { it.toBuilder() }.toMutableList()
      description = this@EffectEvidenceSynthesis.description?.toBuilder()
      note = this@EffectEvidenceSynthesis.note.map { it.toBuilder() }.toMutableList()
      useContext = this@EffectEvidenceSynthesis.useContext.map { it.toBuilder() }.toMutableList()
      jurisdiction = this@EffectEvidenceSynthesis.jurisdiction.map { it.toBuilder() }.toMutableList()
      copyright = this@EffectEvidenceSynthesis.copyright?.toBuilder()
      approvalDate = this@EffectEvidenceSynthesis.approvalDate?.toBuilder()
      lastReviewDate = this@EffectEvidenceSynthesis.lastReviewDate?.toBuilder()
      effectivePeriod = this@EffectEvidenceSynthesis.effectivePeriod?.toBuilder()
      topic = this@EffectEvidenceSynthesis.topic.map { it.toBuilder() }.toMutableList()
      author = this@EffectEvidenceSynthesis.author.map { it.toBuilder() }.toMutableList()
      editor = this@EffectEvidenceSynthesis.editor.map { it.toBuilder() }.toMutableList()
      reviewer = this@EffectEvidenceSynthesis.reviewer.map { it.toBuilder() }.toMutableList()
      endorser = this@EffectEvidenceSynthesis.endorser.map { it.toBuilder() }.toMutableList()
      relatedArtifact = this@EffectEvidenceSynthesis.relatedArtifact.map { it.toBuilder() }.toMutableList()
      synthesisType = this@EffectEvidenceSynthesis.synthesisType?.toBuilder()
      studyType = this@EffectEvidenceSynthesis.studyType?.toBuilder()
      sampleSize = this@EffectEvidenceSynthesis.sampleSize?.toBuilder()
      resultsByExposure = this@EffectEvidenceSynthesis.resultsByExposure.map { it.toBuilder() }.toMutableList()
      effectEstimate = this@EffectEvidenceSynthesis.effectEstimate.map { it.toBuilder() }.toMutableList()
      certainty = this@EffectEvidenceSynthesis.certainty.map { it.toBuilder() }.toMutableList()
    }

  // Extends DomainResource.Builder, and its build overrides that type's build with an
  // EffectEvidenceSynthesis result. The five constructor parameters are exactly the fields of
  // EffectEvidenceSynthesis without defaults; their types are not nullable, so a Builder can never
  // reach build() missing one. Everything else starts null or empty.
  public class Builder(
    public var status: Enumeration<PublicationStatus>,
    public var population: Reference.Builder,
    public var exposure: Reference.Builder,
    public var exposureAlternative: Reference.Builder,
    public var outcome: Reference.Builder,
  ) : DomainResource.Builder() {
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

    public var sampleSize: EffectEvidenceSynthesis.SampleSize.Builder? = null

    public var resultsByExposure: MutableList<EffectEvidenceSynthesis.ResultsByExposure.Builder> = mutableListOf()

    public var effectEstimate: MutableList<EffectEvidenceSynthesis.EffectEstimate.Builder> = mutableListOf()

    public var certainty: MutableList<EffectEvidenceSynthesis.Certainty.Builder> = mutableListOf()

    /**
     * Builds nested builders in one pass: required references unconditionally, optional ones only
     * when non-null, status passed through as is. An exception from any nested build propagates
     * out and no partial object is returned.
     */
    public override fun build(): EffectEvidenceSynthesis =
      EffectEvidenceSynthesis(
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
        exposure = exposure.build(),
        exposureAlternative = exposureAlternative.build(),
        outcome = outcome.build(),
        sampleSize = sampleSize?.build(),
        resultsByExposure = resultsByExposure.map { it.build() },
        effectEstimate = effectEstimate.map { it.build() },
        certainty = certainty.map { it.build() },
      )
  }
}
