/*
 * Defines the Measure resource as an immutable data class, with nested Group, Population,
 * Stratifier, Component and SupplementalData elements and a sealed Subject choice. status on
 * Measure, and criteria on Population, Component and SupplementalData, are required and have no
 * defaults, so their Builders take them as constructor arguments, while Group and Stratifier have
 * all-optional fields and no-argument Builders. toBuilder turns each nested value into its builder
 * and each list into a new mutable list, and build reverses that level by level, so a whole tree
 * of groups, populations and stratifier components can be edited and rebuilt from the top. Subject
 * is kept as a finished value in both directions because it has no builder.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.MeasureGroupPopulationSerializer
import dev.ohs.fhir.model.r4b.serializers.MeasureGroupSerializer
import dev.ohs.fhir.model.r4b.serializers.MeasureGroupStratifierComponentSerializer
import dev.ohs.fhir.model.r4b.serializers.MeasureGroupStratifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MeasureSerializer
import dev.ohs.fhir.model.r4b.serializers.MeasureSubjectSerializer
import dev.ohs.fhir.model.r4b.serializers.MeasureSupplementalDataSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A quality measure definition. */
@SerialName("Measure")
@Serializable(with = MeasureSerializer::class)
data class Measure(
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
  val subtitle: String? = null,
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val experimental: Boolean? = null,
  val subject: Measure.Subject? = null,
  val date: DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val usage: String? = null,
  val copyright: Markdown? = null,
  val approvalDate: Date? = null,
  val lastReviewDate: Date? = null,
  val effectivePeriod: Period? = null,
  val topic: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val author: List<ContactDetail> = emptyList(),
  val editor: List<ContactDetail> = emptyList(),
  val reviewer: List<ContactDetail> = emptyList(),
  val endorser: List<ContactDetail> = emptyList(),
  val relatedArtifact: List<RelatedArtifact> = emptyList(),
  val library: List<Canonical> = emptyList(),
  val disclaimer: Markdown? = null,
  val scoring: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val compositeScoring: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val type: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val riskAdjustment: String? = null,
  val rateAggregation: String? = null,
  val rationale: Markdown? = null,
  val clinicalRecommendationStatement: Markdown? = null,
  val improvementNotation: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val definition: List<Markdown> = emptyList(),
  val guidance: Markdown? = null,
  val group: List<Measure.Group> = emptyList(),
  val supplementalData: List<Measure.SupplementalData> = emptyList(),
) : DomainResource() {
  // Starts a Builder from the required status, then copies every other field. Nullable values
  // become builders through ?.toBuilder(), lists are mapped into new MutableLists, and subject is
  // assigned as it is.
  override fun toBuilder(): Builder = Builder(status).also { b ->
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
    b.subtitle = subtitle?.toBuilder()
    b.experimental = experimental?.toBuilder()
    // Subject is a sealed choice without a builder, so the Builder holds the same Subject object
    // as this Measure.
    b.subject = subject
    b.date = date?.toBuilder()
    b.publisher = publisher?.toBuilder()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.description = description?.toBuilder()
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
    b.disclaimer = disclaimer?.toBuilder()
    b.scoring = scoring?.toBuilder()
    b.compositeScoring = compositeScoring?.toBuilder()
    b.type = type.map { it.toBuilder() }.toMutableList()
    b.riskAdjustment = riskAdjustment?.toBuilder()
    b.rateAggregation = rateAggregation?.toBuilder()
    b.rationale = rationale?.toBuilder()
    b.clinicalRecommendationStatement = clinicalRecommendationStatement?.toBuilder()
    b.improvementNotation = improvementNotation?.toBuilder()
    b.definition = definition.map { it.toBuilder() }.toMutableList()
    b.guidance = guidance?.toBuilder()
    b.group = group.map { it.toBuilder() }.toMutableList()
    b.supplementalData = supplementalData.map { it.toBuilder() }.toMutableList()
  }

  // Taking status in the constructor guarantees it is set before build, which needs it as a
  // non-null value. The other fields default to null or empty lists.
  open class Builder(
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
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
    open var subtitle: String.Builder? = null
    open var experimental: Boolean.Builder? = null
    /**
     * Stored as a finished Subject rather than a builder. Replacing it means assigning a new
     * CodeableConcept or Reference variant, or the result of Subject.from.
     */
    open var subject: Measure.Subject? = null
    open var date: DateTime.Builder? = null
    open var publisher: String.Builder? = null
    open var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    open var description: Markdown.Builder? = null
    open var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    open var jurisdiction: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var purpose: Markdown.Builder? = null
    open var usage: String.Builder? = null
    open var copyright: Markdown.Builder? = null
    open var approvalDate: Date.Builder? = null
    open var lastReviewDate: Date.Builder? = null
    open var effectivePeriod: Period.Builder? = null
    open var topic: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var author: MutableList<ContactDetail.Builder> = mutableListOf()
    open var editor: MutableList<ContactDetail.Builder> = mutableListOf()
    open var reviewer: MutableList<ContactDetail.Builder> = mutableListOf()
    open var endorser: MutableList<ContactDetail.Builder> = mutableListOf()
    open var relatedArtifact: MutableList<RelatedArtifact.Builder> = mutableListOf()
    open var library: MutableList<Canonical.Builder> = mutableListOf()
    open var disclaimer: Markdown.Builder? = null
    open var scoring: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var compositeScoring: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var type: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var riskAdjustment: String.Builder? = null
    open var rateAggregation: String.Builder? = null
    open var rationale: Markdown.Builder? = null
    open var clinicalRecommendationStatement: Markdown.Builder? = null
    open var improvementNotation: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var definition: MutableList<Markdown.Builder> = mutableListOf()
    open var guidance: Markdown.Builder? = null
    open var group: MutableList<Measure.Group.Builder> = mutableListOf()
    open var supplementalData: MutableList<Measure.SupplementalData.Builder> = mutableListOf()

    /**
     * Passes status and subject through unchanged, builds each nullable builder only when it is
     * set, and maps every list to a new read-only list in the same order. Nested group and
     * supplementalData builders are built recursively, so one call produces the whole Measure
     * tree.
     */
    override fun build(): Measure = Measure(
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

  // Bundles an optional code and description with ordered lists of populations and stratifiers.
  // Every field is optional, so an empty Group is valid.
  @Serializable(with = MeasureGroupSerializer::class)
  data class Group(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val description: String? = null,
    val population: List<Measure.Group.Population> = emptyList(),
    val stratifier: List<Measure.Group.Stratifier> = emptyList(),
  ) : BackboneElement() {
    /**
     * Uses the no-argument Builder and converts both the population and the stratifier lists into
     * lists of their builders, so the nested elements can be edited in place before the group is
     * rebuilt.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.code = code?.toBuilder()
      b.description = description?.toBuilder()
      b.population = population.map { it.toBuilder() }.toMutableList()
      b.stratifier = stratifier.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Because every property has a default, Builder().build() gives a Group with no code, no
     * description and empty lists.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var description: String.Builder? = null
      open var population: MutableList<Measure.Group.Population.Builder> = mutableListOf()
      open var stratifier: MutableList<Measure.Group.Stratifier.Builder> = mutableListOf()

      /**
       * Builds the nested population and stratifier builders in list order, so the order of their
       * entries is kept in the result.
       */
      open fun build(): Measure.Group = Measure.Group(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        code = code?.build(),
        description = description?.build(),
        population = population.map { it.build() },
        stratifier = stratifier.map { it.build() },
      )
    }

    /**
     * criteria is a required Expression with no default, while code and description are optional.
     */
    @Serializable(with = MeasureGroupPopulationSerializer::class)
    data class Population(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val code: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
      val description: String? = null,
      val criteria: Expression,
    ) : BackboneElement() {
      /**
       * Sends a builder of the required criteria into the constructor, and the also block copies
       * only the optional fields, leaving criteria as the constructor set it.
       */
      open fun toBuilder(): Builder = Builder(criteria.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.code = code?.toBuilder()
        b.description = description?.toBuilder()
      }

      /**
       * Needs the criteria builder up front, so every Population built from it has criteria set;
       * it stays var and can be replaced later.
       */
      open class Builder(
        open var criteria: Expression.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
        open var description: String.Builder? = null

        /**
         * Builds criteria without a null check, which the constructor parameter makes possible.
         */
        open fun build(): Measure.Group.Population = Measure.Group.Population(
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
     * Unlike Population and Component, criteria here is optional. A stratifier can carry its own
     * criteria, a list of components, both or neither.
     */
    @Serializable(with = MeasureGroupStratifierSerializer::class)
    data class Stratifier(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val code: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
      val description: String? = null,
      val criteria: Expression? = null,
      val component: List<Measure.Group.Stratifier.Component> = emptyList(),
    ) : BackboneElement() {
      /**
       * Uses the no-argument Builder because no field is required. criteria goes through
       * ?.toBuilder(), so a null criteria stays null on the builder.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.code = code?.toBuilder()
        b.description = description?.toBuilder()
        b.criteria = criteria?.toBuilder()
        b.component = component.map { it.toBuilder() }.toMutableList()
      }

      /**
       * Every property starts as null or empty, so criteria must be assigned explicitly if the
       * built Stratifier needs one.
       */
      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
        open var description: String.Builder? = null
        open var criteria: Expression.Builder? = null
        open var component: MutableList<Measure.Group.Stratifier.Component.Builder> = mutableListOf()

        /**
         * Builds criteria only when it is set and builds each component builder in list order.
         */
        open fun build(): Measure.Group.Stratifier = Measure.Group.Stratifier(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code?.build(),
          description = description?.build(),
          criteria = criteria?.build(),
          component = component.map { it.build() },
        )
      }

      /**
       * Has the same shape as Population, with a required criteria expression and an optional code
       * and description.
       */
      @Serializable(with = MeasureGroupStratifierComponentSerializer::class)
      data class Component(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val code: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
        val description: String? = null,
        val criteria: Expression,
      ) : BackboneElement() {
        /**
         * Passes a criteria builder into the constructor, then copies the optional fields onto the
         * new builder.
         */
        open fun toBuilder(): Builder = Builder(criteria.toBuilder()).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.code = code?.toBuilder()
          b.description = description?.toBuilder()
        }

        /**
         * Requiring criteria at construction means build can call criteria.build() without a null
         * check.
         */
        open class Builder(
          open var criteria: Expression.Builder,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
          open var description: String.Builder? = null

          /**
           * Builds every field from the builder's current state, so edits made after one build do
           * not affect Components built earlier.
           */
          open fun build(): Measure.Group.Stratifier.Component = Measure.Group.Stratifier.Component(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            code = code?.build(),
            description = description?.build(),
            criteria = criteria.build(),
          )
        }
      }
    }
  }

  // Restricts subject to exactly one of two forms: a coded concept or a reference. A when over
  // this sealed interface only needs these two branches.
  @Serializable(with = MeasureSubjectSerializer::class)
  sealed interface Subject {
    /**
     * Both accessors are safe casts and return null for the other variant. For example, a
     * Reference variant gives null from asCodeableConcept.
     */
    fun asCodeableConcept(): Measure.Subject.CodeableConcept? = this as? Measure.Subject.CodeableConcept
    fun asReference(): Measure.Subject.Reference? = this as? Measure.Subject.Reference

    /**
     * The variant names hide the top-level CodeableConcept and Reference types here, which is why
     * the wrapped values use fully qualified type names.
     */
    data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : Measure.Subject
    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Measure.Subject

    companion object {
      /**
       * Gives precedence to the CodeableConcept candidate. When both arguments are non-null, the
       * reference is dropped, and when both are null the result is null and no Subject is set.
       */
      fun from(
        codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
        referenceValue: dev.ohs.fhir.model.r4b.Reference?,
      ): Measure.Subject? = when {
        codeableConceptValue != null -> Measure.Subject.CodeableConcept(codeableConceptValue)
        referenceValue != null -> Measure.Subject.Reference(referenceValue)
        else -> null
      }
    }
  }

  // Requires a criteria expression and carries an optional code, description and list of usage
  // concepts.
  @Serializable(with = MeasureSupplementalDataSerializer::class)
  data class SupplementalData(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val usage: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val description: String? = null,
    val criteria: Expression,
  ) : BackboneElement() {
    /**
     * Builds the Builder around a criteria builder, then converts each usage concept into its
     * builder in a new mutable list.
     */
    open fun toBuilder(): Builder = Builder(criteria.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.code = code?.toBuilder()
      b.usage = usage.map { it.toBuilder() }.toMutableList()
      b.description = description?.toBuilder()
    }

    /**
     * Criteria is a constructor argument so it cannot be missing; the other properties start as
     * null or empty.
     */
    open class Builder(
      open var criteria: Expression.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var usage: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var description: String.Builder? = null

      /**
       * Maps usage back to a read-only list in the same order and builds criteria without a null
       * check.
       */
      open fun build(): Measure.SupplementalData = Measure.SupplementalData(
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
}
