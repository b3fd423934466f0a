/*
 * Models a measure definition as an immutable tree of data classes, each paired with a mutable
 * Builder. Editing follows a round trip: toBuilder walks the tree and turns every nested model
 * value into its own builder, and every list into a fresh mutable list of builders. build walks
 * back down, rebuilding each child before its parent. Fields with no default (status on the
 * resource; criteria on populations, stratifier components and supplemental data) become
 * constructor parameters of the matching Builder, so no builder exists without them. Subject, a
 * sealed choice type, passes through both directions unchanged, and each class serializes through
 * the serializer named in its annotation.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.MeasureGroupPopulationSerializer
import dev.ohs.fhir.model.r4.serializers.MeasureGroupSerializer
import dev.ohs.fhir.model.r4.serializers.MeasureGroupStratifierComponentSerializer
import dev.ohs.fhir.model.r4.serializers.MeasureGroupStratifierSerializer
import dev.ohs.fhir.model.r4.serializers.MeasureSerializer
import dev.ohs.fhir.model.r4.serializers.MeasureSubjectSerializer
import dev.ohs.fhir.model.r4.serializers.MeasureSupplementalDataSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Measure resource provides the definition of a quality measure.
 */
@Serializable(with = MeasureSerializer::class)
@SerialName("Measure")
public data class Measure(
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
  public val subtitle: String? = null,
  public val status: Enumeration<PublicationStatus>,
  public val experimental: Boolean? = null,
  public val subject: Measure.Subject? = null,
  public val date: DateTime? = null,
  public val publisher: String? = null,
  public val contact: List<ContactDetail> = emptyList(),
  public val description: Markdown? = null,
  public val useContext: List<UsageContext> = emptyList(),
  public val jurisdiction: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val purpose: Markdown? = null,
  public val usage: String? = null,
  public val copyright: Markdown? = null,
  public val approvalDate: Date? = null,
  public val lastReviewDate: Date? = null,
  public val effectivePeriod: Period? = null,
  public val topic: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val author: List<ContactDetail> = emptyList(),
  public val editor: List<ContactDetail> = emptyList(),
  public val reviewer: List<ContactDetail> = emptyList(),
  public val endorser: List<ContactDetail> = emptyList(),
  public val relatedArtifact: List<RelatedArtifact> = emptyList(),
  public val library: List<Canonical> = emptyList(),
  public val disclaimer: Markdown? = null,
  public val scoring: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val compositeScoring: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val type: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val riskAdjustment: String? = null,
  public val rateAggregation: String? = null,
  public val rationale: Markdown? = null,
  public val clinicalRecommendationStatement: Markdown? = null,
  public val improvementNotation: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val definition: List<Markdown> = emptyList(),
  public val guidance: Markdown? = null,
  public val group: List<Measure.Group> = emptyList(),
  public val supplementalData: List<Measure.SupplementalData> = emptyList(),
) : DomainResource() {
  // A group of populations and stratifiers within the measure. None of its fields is required, so
  // its Builder takes no constructor arguments and every list defaults to empty.
  @Serializable(with = MeasureGroupSerializer::class)
  public data class Group(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val code: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val description: String? = null,
    public val population: List<Measure.Group.Population> = emptyList(),
    public val stratifier: List<Measure.Group.Stratifier> = emptyList(),
  ) : BackboneElement() {
    /**
     * One population within a group. criteria is non-null and has no default, so a Population
     * cannot be built without an Expression, while code and description may be absent.
     */
    @Serializable(with = MeasureGroupPopulationSerializer::class)
    public data class Population(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val code: dev.ohs.fhir.model.r4.CodeableConcept? = null,
      public val description: String? = null,
      public val criteria: Expression,
    ) : BackboneElement() {
      /**
       * Converts the required criteria first because Builder demands it at construction, then
       * fills the optional fields inside apply. Empty lists become empty mutable lists, and null
       * single values stay null.
       */
      public fun toBuilder(): Builder =
        Builder(criteria.toBuilder()).apply {
          // The this@Population label is needed because inside apply the builder is the innermost
          // receiver. A bare id on the right would read the builder's own null id instead of this
          // population's.
          id = this@Population.id
          extension = this@Population.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Population.modifierExtension.map { it.toBuilder() }.toMutableList()
          code = this@Population.code?.toBuilder()
          description = this@Population.description?.toBuilder()
        }

      /**
       * criteria is a constructor parameter and a non-null var, so it can be replaced but never
       * cleared. Every other property starts empty or null.
       */
      public class Builder(
        public var criteria: Expression.Builder,
      ) {
        /**
         * id is a plain Kotlin string rather than a model type, so it is copied as is in both
         * directions with no builder conversion.
         */
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var code: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

        public var description: String.Builder? = null

        /**
         * Builds each extension builder in list order, builds code and description only when set,
         * then builds criteria. A builder given nothing but criteria yields a Population with
         * empty lists and null code and description.
         */
        public fun build(): Measure.Group.Population =
          Measure.Group.Population(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            code = code?.build(),
            description = description?.build(),
            criteria = criteria.build(),
          )
      }
    }

    /**
     * Unlike Population, criteria here is optional, and the stratifier may carry component entries
     * instead of it or as well. The code sets no rule on which of the two must be present.
     */
    @Serializable(with = MeasureGroupStratifierSerializer::class)
    public data class Stratifier(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val code: dev.ohs.fhir.model.r4.CodeableConcept? = null,
      public val description: String? = null,
      public val criteria: Expression? = null,
      public val component: List<Measure.Group.Stratifier.Component> = emptyList(),
    ) : BackboneElement() {
      /**
       * A single component of a stratifier. As with Population, criteria is required and therefore
       * becomes the Builder's constructor argument.
       */
      @Serializable(with = MeasureGroupStratifierComponentSerializer::class)
      public data class Component(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val code: dev.ohs.fhir.model.r4.CodeableConcept? = null,
        public val description: String? = null,
        public val criteria: Expression,
      ) : BackboneElement() {
        /**
         * Same shape as Population.toBuilder: the required criteria is converted first and passed
         * in, then the optional fields are copied under the this@Component label.
         */
        public fun toBuilder(): Builder =
          Builder(criteria.toBuilder()).apply {
            id = this@Component.id
            extension = this@Component.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@Component.modifierExtension.map { it.toBuilder() }.toMutableList()
            code = this@Component.code?.toBuilder()
            description = this@Component.description?.toBuilder()
          }

        /**
         * Holds criteria as a required, non-null builder. The id, lists, code and description may
         * be set afterward in any order, since build reads them only when it runs.
         */
        public class Builder(
          public var criteria: Expression.Builder,
        ) {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          public var code: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

          public var description: String.Builder? = null

          /**
           * Converts every stored builder back into its model value. Lists keep their order, so
           * the extension at index 0 in the builder is extension 0 in the result.
           */
          public fun build(): Measure.Group.Stratifier.Component =
            Measure.Group.Stratifier.Component(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              code = code?.build(),
              description = description?.build(),
              criteria = criteria.build(),
            )
        }
      }

      /**
       * Stratifier has no required fields, so its Builder is created empty, and every value,
       * including criteria, is assigned inside apply.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Stratifier.id
          extension = this@Stratifier.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Stratifier.modifierExtension.map { it.toBuilder() }.toMutableList()
          code = this@Stratifier.code?.toBuilder()
          description = this@Stratifier.description?.toBuilder()
          // A stratifier without criteria leaves the builder's criteria null, and build maps it
          // back to null through the same ?. chain.
          criteria = this@Stratifier.criteria?.toBuilder()
          // Each component becomes its own Component.Builder, so a stratifier with two components
          // yields a builder list of two in the same order.
          component = this@Stratifier.component.map { it.toBuilder() }.toMutableList()
        }

      /**
       * Mutable counterpart of Stratifier. Every property has a default, so Builder().build()
       * gives a stratifier with null fields and empty lists.
       */
      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var code: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

        public var description: String.Builder? = null

        public var criteria: Expression.Builder? = null

        public var component: MutableList<Measure.Group.Stratifier.Component.Builder> = mutableListOf()

        /**
         * Rebuilds the stratifier, building each Component.Builder in list order. Each component
         * build needs that component's criteria builder, which its constructor guarantees.
         */
        public fun build(): Measure.Group.Stratifier =
          Measure.Group.Stratifier(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            code = code?.build(),
            description = description?.build(),
            criteria = criteria?.build(),
            component = component.map { it.build() },
          )
      }
    }

    /**
     * Converts the group depth first: each population and each stratifier, and through it each
     * component, becomes a builder. The whole subtree can then be edited through one
     * Group.Builder.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Group.id
        extension = this@Group.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Group.modifierExtension.map { it.toBuilder() }.toMutableList()
        code = this@Group.code?.toBuilder()
        description = this@Group.description?.toBuilder()
        // Replaces the builder's default empty lists with new mutable lists holding one nested
        // builder per source element.
        population = this@Group.population.map { it.toBuilder() }.toMutableList()
        stratifier = this@Group.stratifier.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Mutable counterpart of Group. It has no constructor parameters because Group has no required
     * field.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var code: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var description: String.Builder? = null

      public var population: MutableList<Measure.Group.Population.Builder> = mutableListOf()

      public var stratifier: MutableList<Measure.Group.Stratifier.Builder> = mutableListOf()

      /**
       * Builds populations and stratifiers from their builders in order. An empty population list
       * yields a group with no populations, which this code accepts.
       */
      public fun build(): Measure.Group =
        Measure.Group(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code?.build(),
          description = description?.build(),
          population = population.map { it.build() },
          stratifier = stratifier.map { it.build() },
        )
    }
  }

  // A supplemental data entry with a required criteria and an optional list of usage concepts. Its
  // Builder therefore takes criteria as its only constructor argument.
  @Serializable(with = MeasureSupplementalDataSerializer::class)
  public data class SupplementalData(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val code: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val usage: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
    public val description: String? = null,
    public val criteria: Expression,
  ) : BackboneElement() {
    /**
     * Converts criteria first for the constructor, then copies the optional fields under the
     * this@SupplementalData label.
     */
    public fun toBuilder(): Builder =
      Builder(criteria.toBuilder()).apply {
        id = this@SupplementalData.id
        extension = this@SupplementalData.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@SupplementalData.modifierExtension.map { it.toBuilder() }.toMutableList()
        code = this@SupplementalData.code?.toBuilder()
        // usage is a list, so it becomes a mutable list of CodeableConcept builders. An empty
        // usage list maps to an empty mutable list, never to null.
        usage = this@SupplementalData.usage.map { it.toBuilder() }.toMutableList()
        description = this@SupplementalData.description?.toBuilder()
      }

    /**
     * Mutable counterpart of SupplementalData, seeded with the criteria builder. The remaining
     * properties start empty or null until assigned.
     */
    public class Builder(
      public var criteria: Expression.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var code: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var usage: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

      public var description: String.Builder? = null

      /**
       * Rebuilds the entry, keeping the order of usage and extensions and building criteria
       * unconditionally, since it can never be null here.
       */
      public fun build(): Measure.SupplementalData =
        Measure.SupplementalData(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code?.build(),
          usage = usage.map { it.build() },
          description = description?.build(),
          criteria = criteria.build(),
        )
    }
  }

  // Choice between a coded concept and a reference for the measure's subject. Because the
  // interface is sealed, its two nested data classes are its only implementations, so a when
  // covering both needs no else branch.
  @Serializable(with = MeasureSubjectSerializer::class)
  public sealed interface Subject {
    /**
     * Inside Subject an unqualified CodeableConcept names this variant, so the wrapped model type
     * is written with its full package path.
     */
    public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Subject

    public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Subject

    /**
     * Returns this variant or null through as?. Calling it on a Reference variant gives null
     * instead of throwing ClassCastException.
     */
    public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    public fun asReference(): Reference? = this as? Reference

    public companion object {
      /**
       * Picks a variant from two nullable values, checking the concept first. Given both a concept
       * and a reference, the result wraps the concept and the reference is dropped. Given only a
       * reference, it wraps that; given neither, it returns null. Being internal, it is visible
       * only within its module.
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

  // Seeds a Measure.Builder with status, the one constructor parameter without a default, then
  // copies each optional field. Nullable single values go through ?.toBuilder and lists through
  // map, so every list in the builder is a new MutableList.
  public override fun toBuilder(): Builder =
    Builder(status).apply {
      id = this@Measure.id
      meta = this@Measure.meta?.toBuilder()
      implicitRules = this@Measure.implicitRules?.toBuilder()
      language = this@Measure.language?.toBuilder()
      text = this@Measure.text?.toBuilder()
      contained = this@Measure.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Measure.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Measure.modifierExtension.map { it.toBuilder() }.toMutableList()
      url = this@Measure.url?.toBuilder()
      identifier = this@Measure.identifier.map { it.toBuilder() }.toMutableList()
      version = this@Measure.version?.toBuilder()
      name = this@Measure.name?.toBuilder()
      title = this@Measure.title?.toBuilder()
      subtitle = this@Measure.subtitle?.toBuilder()
      experimental = this@Measure.experimental?.toBuilder()
      // Subject has no builder, so the same Subject instance is stored in the builder and handed
      // back by build. Changing it means assigning a different Subject value.
      subject = this@Measure.subject
      date = this@Measure.date?.toBuilder()
      publisher = this@Measure.publisher?.toBuilder()
      contact = this@Measure.contact.map { it.toBuilder() }.toMutableList()
      description = this@Measure.description?.toBuilder()
      useContext = this@Measure.useContext.map { it.toBuilder() }.toMutableList()
      jurisdiction = this@Measure.jurisdiction.map { it.toBuilder() }.toMutableList()
      purpose = this@Measure.purpose?.toBuilder()
      usage = this@Measure.usage?.toBuilder()
      copyright = this@Measure.copyright?.toBuilder()
      approvalDate = this@Measure.approvalDate?.toBuilder()
      lastReviewDate = this@Measure.lastReviewDate?.toBuilder()
      effectivePeriod = this@Measure.effectivePeriod?.toBuilder()
      topic = this@Measure.topic.map { it.toBuilder() }.toMutableList()
      author = this@Measure.author.map { it.toBuilder() }.toMutableList()
      editor = this@Measure.editor.map { it.toBuilder() }.toMutableList()
      reviewer = this@Measure.reviewer.map { it.toBuilder() }.toMutableList()
      endorser = this@Measure.endorser.map { it.toBuilder() }.toMutableList()
      relatedArtifact = this@Measure.relatedArtifact.map { it.toBuilder() }.toMutableList()
      library = this@Measure.library.map { it.toBuilder() }.toMutableList()
      disclaimer = this@Measure.disclaimer?.toBuilder()
      scoring = this@Measure.scoring?.toBuilder()
      compositeScoring = this@Measure.compositeScoring?.toBuilder()
      type = this@Measure.type.map { it.toBuilder() }.toMutableList()
      riskAdjustment = this@Measure.riskAdjustment?.toBuilder()
      rateAggregation = this@Measure.rateAggregation?.toBuilder()
      rationale = this@Measure.rationale?.toBuilder()
      clinicalRecommendationStatement = this@Measure.clinicalRecommendationStatement?.toBuilder()
      improvementNotation = this@Measure.improvementNotation?.toBuilder()
      definition = this@Measure.definition.map { it.toBuilder() }.toMutableList()
      guidance = this@Measure.guidance?.toBuilder()
      group = this@Measure.group.map { it.toBuilder() }.toMutableList()
      supplementalData = this@Measure.supplementalData.map { it.toBuilder() }.toMutableList()
    }

  // status is taken as the Enumeration value itself, not a builder, and build copies it into the
  // Measure without conversion.
  public class Builder(
    public var status: Enumeration<PublicationStatus>,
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

    public var subtitle: String.Builder? = null

    public var experimental: Boolean.Builder? = null

    /**
     * Unlike its neighbours, this property holds a finished Subject rather than a builder, so it
     * is assigned a Subject.CodeableConcept or Subject.Reference value directly.
     */
    public var subject: Measure.Subject? = null

    public var date: DateTime.Builder? = null

    public var publisher: String.Builder? = null

    public var contact: MutableList<ContactDetail.Builder> = mutableListOf()

    public var description: Markdown.Builder? = null

    public var useContext: MutableList<UsageContext.Builder> = mutableListOf()

    public var jurisdiction: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var purpose: Markdown.Builder? = null

    public var usage: String.Builder? = null

    public var copyright: Markdown.Builder? = null

    public var approvalDate: Date.Builder? = null

    public var lastReviewDate: Date.Builder? = null

    public var effectivePeriod: Period.Builder? = null

    public var topic: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var author: MutableList<ContactDetail.Builder> = mutableListOf()

    public var editor: MutableList<ContactDetail.Builder> = mutableListOf()

    public var reviewer: MutableList<ContactDetail.Builder> = mutableListOf()

    public var endorser: MutableList<ContactDetail.Builder> = mutableListOf()

    public var relatedArtifact: MutableList<RelatedArtifact.Builder> = mutableListOf()

    public var library: MutableList<Canonical.Builder> = mutableListOf()

    public var disclaimer: Markdown.Builder? = null

    public var scoring: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var compositeScoring: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var type: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var riskAdjustment: String.Builder? = null

    public var rateAggregation: String.Builder? = null

    public var rationale: Markdown.Builder? = null

    public var clinicalRecommendationStatement: Markdown.Builder? = null

    public var improvementNotation: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var definition: MutableList<Markdown.Builder> = mutableListOf()

    public var guidance: Markdown.Builder? = null

    public var group: MutableList<Measure.Group.Builder> = mutableListOf()

    public var supplementalData: MutableList<Measure.SupplementalData.Builder> = mutableListOf()

    /**
     * Overrides the DomainResource.Builder build, so a call made through the base builder type
     * still yields a Measure. Nullable fields are built only when set, and every list keeps its
     * order.
     */
    public override fun build(): Measure =
      Measure(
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
        subtitle = subtitle?.build(),
        status = status,
        experimental = experimental?.build(),
        subject = subject,
        date = date?.build(),
        publisher = publisher?.build(),
        contact = contact.map { it.build() },
        description = description?.build(),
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
        disclaimer = disclaimer?.build(),
        scoring = scoring?.build(),
        compositeScoring = compositeScoring?.build(),
        type = type.map { it.build() },
        riskAdjustment = riskAdjustment?.build(),
        rateAggregation = rateAggregation?.build(),
        rationale = rationale?.build(),
        clinicalRecommendationStatement = clinicalRecommendationStatement?.build(),
        improvementNotation = improvementNotation?.build(),
        definition = definition.map { it.build() },
        guidance = guidance?.build(),
        group = group.map { it.build() },
        supplementalData = supplementalData.map { it.build() },
      )
  }
}
