/*
 * Models an evidence record as a tree of immutable data classes with a mutable Builder at each
 * level. The top level holds metadata and lists of variable definitions, statistics and certainty
 * ratings, and each of those nests further types. toBuilder walks down the tree turning most
 * nested values into builders, and build() walks back up. Required values such as status,
 * variableRole, code and variableDefinition are constructor arguments of the matching Builder, so
 * build() needs no null checks for them. citeAs, a sealed choice between a reference and markdown,
 * rides through the builder unchanged. Certainty and AttributeEstimate each nest lists of their
 * own type.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.EvidenceCertaintySerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceCiteAsSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceStatisticAttributeEstimateSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceStatisticModelCharacteristicSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceStatisticModelCharacteristicVariableSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceStatisticSampleSizeSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceStatisticSerializer
import dev.ohs.fhir.model.r4b.serializers.EvidenceVariableDefinitionSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Single evidence bit. */
@SerialName("Evidence")
@Serializable(with = EvidenceSerializer::class)
data class Evidence(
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
  val title: String? = null,
  val citeAs: Evidence.CiteAs? = null,
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val date: DateTime? = null,
  val useContext: List<UsageContext> = emptyList(),
  val approvalDate: Date? = null,
  val lastReviewDate: Date? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val author: List<ContactDetail> = emptyList(),
  val editor: List<ContactDetail> = emptyList(),
  val reviewer: List<ContactDetail> = emptyList(),
  val endorser: List<ContactDetail> = emptyList(),
  val relatedArtifact: List<RelatedArtifact> = emptyList(),
  val description: dev.ohs.fhir.model.r4b.Markdown? = null,
  val assertion: dev.ohs.fhir.model.r4b.Markdown? = null,
  val note: List<Annotation> = emptyList(),
  val variableDefinition: List<Evidence.VariableDefinition> = emptyList(),
  val synthesisType: CodeableConcept? = null,
  val studyType: CodeableConcept? = null,
  val statistic: List<Evidence.Statistic> = emptyList(),
  val certainty: List<Evidence.Certainty> = emptyList(),
) : DomainResource() {
  // Only status is needed to construct the Builder; everything else is copied in the also block,
  // and each optional value goes through a safe call so that null stays null.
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
    b.title = title?.toBuilder()
    // citeAs has no builder, so the builder holds this same CiteAs object; changing it means
    // assigning a new Reference or Markdown variant.
    b.citeAs = citeAs
    b.date = date?.toBuilder()
    b.useContext = useContext.map { it.toBuilder() }.toMutableList()
    b.approvalDate = approvalDate?.toBuilder()
    b.lastReviewDate = lastReviewDate?.toBuilder()
    b.publisher = publisher?.toBuilder()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.author = author.map { it.toBuilder() }.toMutableList()
    b.editor = editor.map { it.toBuilder() }.toMutableList()
    b.reviewer = reviewer.map { it.toBuilder() }.toMutableList()
    b.endorser = endorser.map { it.toBuilder() }.toMutableList()
    b.relatedArtifact = relatedArtifact.map { it.toBuilder() }.toMutableList()
    b.description = description?.toBuilder()
    b.assertion = assertion?.toBuilder()
    b.note = note.map { it.toBuilder() }.toMutableList()
    // Each entry becomes a VariableDefinition.Builder whose constructor already holds the required
    // variableRole.
    b.variableDefinition = variableDefinition.map { it.toBuilder() }.toMutableList()
    b.synthesisType = synthesisType?.toBuilder()
    b.studyType = studyType?.toBuilder()
    // Statistics convert recursively: each Statistic.toBuilder also converts its sample size, its
    // attribute estimates and its model characteristics.
    b.statistic = statistic.map { it.toBuilder() }.toMutableList()
    // Certainty entries carry their subcomponent lists along, so nested ratings at any depth also
    // end up as builders.
    b.certainty = certainty.map { it.toBuilder() }.toMutableList()
  }

  // status is the only constructor argument because it is the one top-level field without a
  // default.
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
    open var title: String.Builder? = null
    /**
     * Holds the CiteAs value itself rather than a builder; build() passes it back unchanged.
     */
    open var citeAs: Evidence.CiteAs? = null
    open var date: DateTime.Builder? = null
    open var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    open var approvalDate: Date.Builder? = null
    open var lastReviewDate: Date.Builder? = null
    open var publisher: String.Builder? = null
    open var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    open var author: MutableList<ContactDetail.Builder> = mutableListOf()
    open var editor: MutableList<ContactDetail.Builder> = mutableListOf()
    open var reviewer: MutableList<ContactDetail.Builder> = mutableListOf()
    open var endorser: MutableList<ContactDetail.Builder> = mutableListOf()
    open var relatedArtifact: MutableList<RelatedArtifact.Builder> = mutableListOf()
    open var description: dev.ohs.fhir.model.r4b.Markdown.Builder? = null
    open var assertion: dev.ohs.fhir.model.r4b.Markdown.Builder? = null
    open var note: MutableList<Annotation.Builder> = mutableListOf()
    open var variableDefinition: MutableList<Evidence.VariableDefinition.Builder> = mutableListOf()
    open var synthesisType: CodeableConcept.Builder? = null
    open var studyType: CodeableConcept.Builder? = null
    open var statistic: MutableList<Evidence.Statistic.Builder> = mutableListOf()
    open var certainty: MutableList<Evidence.Certainty.Builder> = mutableListOf()

    /**
     * Lists map each builder to its result, so an emptied builder list yields an empty list rather
     * than null, and an unset status cannot happen because the constructor demands it.
     */
    override fun build(): Evidence = Evidence(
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
      title = title?.build(),
      citeAs = citeAs,
      status = status,
      date = date?.build(),
      useContext = useContext.map { it.build() },
      approvalDate = approvalDate?.build(),
      lastReviewDate = lastReviewDate?.build(),
      publisher = publisher?.build(),
      contact = contact.map { it.build() },
      author = author.map { it.build() },
      editor = editor.map { it.build() },
      reviewer = reviewer.map { it.build() },
      endorser = endorser.map { it.build() },
      relatedArtifact = relatedArtifact.map { it.build() },
      description = description?.build(),
      assertion = assertion?.build(),
      note = note.map { it.build() },
      variableDefinition = variableDefinition.map { it.build() },
      synthesisType = synthesisType?.build(),
      studyType = studyType?.build(),
      statistic = statistic.map { it.build() },
      certainty = certainty.map { it.build() },
    )
  }

  // A certainty rating with optional type, rating and rater; subcomponent holds further Certainty
  // entries, so ratings can nest to any depth.
  @Serializable(with = EvidenceCertaintySerializer::class)
  data class Certainty(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val description: String? = null,
    val note: List<Annotation> = emptyList(),
    val type: CodeableConcept? = null,
    val rating: CodeableConcept? = null,
    val rater: String? = null,
    val subcomponent: List<Evidence.Certainty> = emptyList(),
  ) : BackboneElement() {
    /**
     * No field is required, so the Builder starts empty. Each subcomponent is turned into a
     * builder by its own toBuilder, which in turn converts that child's subcomponents.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.description = description?.toBuilder()
      b.note = note.map { it.toBuilder() }.toMutableList()
      b.type = type?.toBuilder()
      b.rating = rating?.toBuilder()
      b.rater = rater?.toBuilder()
      b.subcomponent = subcomponent.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Same-type nesting: subcomponent holds builders of this class, so a whole rating tree can be
     * edited before one build() call.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var description: String.Builder? = null
      open var note: MutableList<Annotation.Builder> = mutableListOf()
      open var type: CodeableConcept.Builder? = null
      open var rating: CodeableConcept.Builder? = null
      open var rater: String.Builder? = null
      open var subcomponent: MutableList<Evidence.Certainty.Builder> = mutableListOf()

      /**
       * Mirrors toBuilder: subcomponent builders are built recursively, so a tree of n ratings
       * costs n build() calls.
       */
      open fun build(): Evidence.Certainty = Evidence.Certainty(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        description = description?.build(),
        note = note.map { it.build() },
        type = type?.build(),
        rating = rating?.build(),
        rater = rater?.build(),
        subcomponent = subcomponent.map { it.build() },
      )
    }
  }

  // Either a reference or markdown, and each variant wraps exactly one value. Because the
  // interface is sealed, a when over Reference and Markdown needs no else branch.
  @Serializable(with = EvidenceCiteAsSerializer::class)
  sealed interface CiteAs {
    /**
     * Safe casts: asReference returns null when the value is the Markdown variant, and asMarkdown
     * does the reverse, so callers can test the kind without a when.
     */
    fun asReference(): Evidence.CiteAs.Reference? = this as? Evidence.CiteAs.Reference
    fun asMarkdown(): Evidence.CiteAs.Markdown? = this as? Evidence.CiteAs.Markdown

    /**
     * The fully qualified name points at the package Reference type; inside CiteAs the bare names
     * Reference and Markdown mean these nested variants.
     */
    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Evidence.CiteAs
    data class Markdown(val value: dev.ohs.fhir.model.r4b.Markdown) : Evidence.CiteAs

    companion object {
      /**
       * Chooses a variant from two nullable inputs, reference first. With both set, from(ref, md)
       * gives Reference(ref) and drops md; with only md set it gives Markdown(md); with neither it
       * gives null.
       */
      fun from(
        referenceValue: dev.ohs.fhir.model.r4b.Reference?,
        markdownValue: dev.ohs.fhir.model.r4b.Markdown?,
      ): Evidence.CiteAs? = when {
        referenceValue != null -> Evidence.CiteAs.Reference(referenceValue)
        markdownValue != null -> Evidence.CiteAs.Markdown(markdownValue)
        else -> null
      }
    }
  }

  // Handling kinds for a model variable, declared at the Evidence level and used by
  // Statistic.ModelCharacteristic.Variable.handling; toString returns the code.
  enum class EvidenceVariableHandling(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Continuous("continuous", "http://hl7.org/fhir/variable-handling", "continuous variable"),
    Dichotomous("dichotomous", "http://hl7.org/fhir/variable-handling", "dichotomous variable"),
    Ordinal("ordinal", "http://hl7.org/fhir/variable-handling", "ordinal variable"),
    Polychotomous("polychotomous", "http://hl7.org/fhir/variable-handling", "polychotomous variable"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * "ordinal" gives Ordinal; any other text, including "Ordinal" with a capital letter, throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): EvidenceVariableHandling =
        when (code) {
          "continuous" -> Continuous
          "dichotomous" -> Dichotomous
          "ordinal" -> Ordinal
          "polychotomous" -> Polychotomous
          else -> throw IllegalArgumentException("Unknown code $code for enum EvidenceVariableHandling")
        }
    }
  }

  // One statistic with optional counts and an optional quantity. sampleSize is a single nested
  // block, while attributeEstimate and modelCharacteristic are lists of nested types.
  @Serializable(with = EvidenceStatisticSerializer::class)
  data class Statistic(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val description: String? = null,
    val note: List<Annotation> = emptyList(),
    val statisticType: CodeableConcept? = null,
    val category: CodeableConcept? = null,
    val quantity: Quantity? = null,
    val numberOfEvents: UnsignedInt? = null,
    val numberAffected: UnsignedInt? = null,
    val sampleSize: Evidence.Statistic.SampleSize? = null,
    val attributeEstimate: List<Evidence.Statistic.AttributeEstimate> = emptyList(),
    val modelCharacteristic: List<Evidence.Statistic.ModelCharacteristic> = emptyList(),
  ) : BackboneElement() {
    /**
     * sampleSize goes through a safe call since a statistic may have none, and the two nested
     * lists are converted element by element into new mutable lists.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.description = description?.toBuilder()
      b.note = note.map { it.toBuilder() }.toMutableList()
      b.statisticType = statisticType?.toBuilder()
      b.category = category?.toBuilder()
      b.quantity = quantity?.toBuilder()
      b.numberOfEvents = numberOfEvents?.toBuilder()
      b.numberAffected = numberAffected?.toBuilder()
      b.sampleSize = sampleSize?.toBuilder()
      b.attributeEstimate = attributeEstimate.map { it.toBuilder() }.toMutableList()
      b.modelCharacteristic = modelCharacteristic.map { it.toBuilder() }.toMutableList()
    }

    /**
     * No statistic field is required, so this Builder has a no-argument constructor and a bare
     * build() gives an all-empty Statistic.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var description: String.Builder? = null
      open var note: MutableList<Annotation.Builder> = mutableListOf()
      open var statisticType: CodeableConcept.Builder? = null
      open var category: CodeableConcept.Builder? = null
      open var quantity: Quantity.Builder? = null
      open var numberOfEvents: UnsignedInt.Builder? = null
      open var numberAffected: UnsignedInt.Builder? = null
      open var sampleSize: Evidence.Statistic.SampleSize.Builder? = null
      /**
       * Uses the same AttributeEstimate.Builder type as ModelCharacteristic.Builder, so estimates
       * are built the same way in both places.
       */
      open var attributeEstimate: MutableList<Evidence.Statistic.AttributeEstimate.Builder> = mutableListOf()
      open var modelCharacteristic: MutableList<Evidence.Statistic.ModelCharacteristic.Builder> = mutableListOf()

      open fun build(): Evidence.Statistic = Evidence.Statistic(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        description = description?.build(),
        note = note.map { it.build() },
        statisticType = statisticType?.build(),
        category = category?.build(),
        quantity = quantity?.build(),
        numberOfEvents = numberOfEvents?.build(),
        numberAffected = numberAffected?.build(),
        sampleSize = sampleSize?.build(),
        attributeEstimate = attributeEstimate.map { it.build() },
        modelCharacteristic = modelCharacteristic.map { it.build() },
      )
    }

    /**
     * An estimate with an optional level and range. attributeEstimate holds nested estimates of
     * this same type, and both toBuilder and build recurse into them.
     */
    @Serializable(with = EvidenceStatisticAttributeEstimateSerializer::class)
    data class AttributeEstimate(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val description: String? = null,
      val note: List<Annotation> = emptyList(),
      val type: CodeableConcept? = null,
      val quantity: Quantity? = null,
      val level: Decimal? = null,
      val range: Range? = null,
      val attributeEstimate: List<Evidence.Statistic.AttributeEstimate> = emptyList(),
    ) : BackboneElement() {
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.description = description?.toBuilder()
        b.note = note.map { it.toBuilder() }.toMutableList()
        b.type = type?.toBuilder()
        b.quantity = quantity?.toBuilder()
        b.level = level?.toBuilder()
        b.range = range?.toBuilder()
        // The recursion ends at entries whose attributeEstimate list is empty, since mapping an
        // empty list calls nothing.
        b.attributeEstimate = attributeEstimate.map { it.toBuilder() }.toMutableList()
      }

      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var description: String.Builder? = null
        open var note: MutableList<Annotation.Builder> = mutableListOf()
        open var type: CodeableConcept.Builder? = null
        open var quantity: Quantity.Builder? = null
        open var level: Decimal.Builder? = null
        open var range: Range.Builder? = null
        open var attributeEstimate: MutableList<Evidence.Statistic.AttributeEstimate.Builder> = mutableListOf()

        /**
         * Rebuilds nested estimates first through map, then constructs this estimate around them.
         */
        open fun build(): Evidence.Statistic.AttributeEstimate = Evidence.Statistic.AttributeEstimate(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          description = description?.build(),
          note = note.map { it.build() },
          type = type?.build(),
          quantity = quantity?.build(),
          level = level?.build(),
          range = range?.build(),
          attributeEstimate = attributeEstimate.map { it.build() },
        )
      }
    }

    /**
     * code is required and becomes the Builder constructor argument; value, variable and
     * attributeEstimate are optional.
     */
    @Serializable(with = EvidenceStatisticModelCharacteristicSerializer::class)
    data class ModelCharacteristic(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val code: CodeableConcept,
      val value: Quantity? = null,
      val variable: List<Evidence.Statistic.ModelCharacteristic.Variable> = emptyList(),
      val attributeEstimate: List<Evidence.Statistic.AttributeEstimate> = emptyList(),
    ) : BackboneElement() {
      /**
       * Seeds the Builder with code's builder, then copies the rest; attributeEstimate entries go
       * through AttributeEstimate.toBuilder and recurse as that type does.
       */
      open fun toBuilder(): Builder = Builder(code.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.value = value?.toBuilder()
        b.variable = variable.map { it.toBuilder() }.toMutableList()
        b.attributeEstimate = attributeEstimate.map { it.toBuilder() }.toMutableList()
      }

      open class Builder(
        open var code: CodeableConcept.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var value: Quantity.Builder? = null
        open var variable: MutableList<Evidence.Statistic.ModelCharacteristic.Variable.Builder> = mutableListOf()
        open var attributeEstimate: MutableList<Evidence.Statistic.AttributeEstimate.Builder> = mutableListOf()

        open fun build(): Evidence.Statistic.ModelCharacteristic = Evidence.Statistic.ModelCharacteristic(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code.build(),
          value = value?.build(),
          variable = variable.map { it.build() },
          attributeEstimate = attributeEstimate.map { it.build() },
        )
      }

      /**
       * One variable in a model. variableDefinition is required, so the Builder takes it as its
       * constructor argument; values may be given as any mix of the category, quantity and range
       * lists.
       */
      @Serializable(with = EvidenceStatisticModelCharacteristicVariableSerializer::class)
      data class Variable(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val variableDefinition: dev.ohs.fhir.model.r4b.Reference,
        val handling: Enumeration<Evidence.EvidenceVariableHandling>? = null,
        val valueCategory: List<CodeableConcept> = emptyList(),
        val valueQuantity: List<Quantity> = emptyList(),
        val valueRange: List<Range> = emptyList(),
      ) : BackboneElement() {
        open fun toBuilder(): Builder = Builder(variableDefinition.toBuilder()).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          // handling is an Enumeration with no builder, so the builder receives the same object.
          b.handling = handling
          b.valueCategory = valueCategory.map { it.toBuilder() }.toMutableList()
          b.valueQuantity = valueQuantity.map { it.toBuilder() }.toMutableList()
          b.valueRange = valueRange.map { it.toBuilder() }.toMutableList()
        }

        open class Builder(
          open var variableDefinition: dev.ohs.fhir.model.r4b.Reference.Builder,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var handling: Enumeration<Evidence.EvidenceVariableHandling>? = null
          open var valueCategory: MutableList<CodeableConcept.Builder> = mutableListOf()
          open var valueQuantity: MutableList<Quantity.Builder> = mutableListOf()
          open var valueRange: MutableList<Range.Builder> = mutableListOf()

          /**
           * Builds a Variable from the current builder state; variableDefinition.build() runs
           * without a safe call because that field cannot be null.
           */
          open fun build(): Evidence.Statistic.ModelCharacteristic.Variable = Evidence.Statistic.ModelCharacteristic.Variable(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            variableDefinition = variableDefinition.build(),
            handling = handling,
            valueCategory = valueCategory.map { it.build() },
            valueQuantity = valueQuantity.map { it.build() },
            valueRange = valueRange.map { it.build() },
          )
        }
      }
    }

    /**
     * Counts of studies, participants and known data, all optional UnsignedInt values; a Statistic
     * holds at most one SampleSize.
     */
    @Serializable(with = EvidenceStatisticSampleSizeSerializer::class)
    data class SampleSize(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val description: String? = null,
      val note: List<Annotation> = emptyList(),
      val numberOfStudies: UnsignedInt? = null,
      val numberOfParticipants: UnsignedInt? = null,
      val knownDataCount: UnsignedInt? = null,
    ) : BackboneElement() {
      /**
       * Nothing is required, so the Builder has a no-argument constructor, and unset counts stay
       * null through build().
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.description = description?.toBuilder()
        b.note = note.map { it.toBuilder() }.toMutableList()
        b.numberOfStudies = numberOfStudies?.toBuilder()
        b.numberOfParticipants = numberOfParticipants?.toBuilder()
        b.knownDataCount = knownDataCount?.toBuilder()
      }

      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var description: String.Builder? = null
        open var note: MutableList<Annotation.Builder> = mutableListOf()
        open var numberOfStudies: UnsignedInt.Builder? = null
        open var numberOfParticipants: UnsignedInt.Builder? = null
        open var knownDataCount: UnsignedInt.Builder? = null

        open fun build(): Evidence.Statistic.SampleSize = Evidence.Statistic.SampleSize(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          description = description?.build(),
          note = note.map { it.build() },
          numberOfStudies = numberOfStudies?.build(),
          numberOfParticipants = numberOfParticipants?.build(),
          knownDataCount = knownDataCount?.build(),
        )
      }
    }
  }

  // Describes one variable of the evidence: variableRole is required, while observed and intended
  // are optional references of the package Reference type.
  @Serializable(with = EvidenceVariableDefinitionSerializer::class)
  data class VariableDefinition(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val description: dev.ohs.fhir.model.r4b.Markdown? = null,
    val note: List<Annotation> = emptyList(),
    val variableRole: CodeableConcept,
    val observed: dev.ohs.fhir.model.r4b.Reference? = null,
    val intended: dev.ohs.fhir.model.r4b.Reference? = null,
    val directnessMatch: CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * variableRole goes to the Builder constructor, and the optional markdown description and both
     * references are copied through safe calls.
     */
    open fun toBuilder(): Builder = Builder(variableRole.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.description = description?.toBuilder()
      b.note = note.map { it.toBuilder() }.toMutableList()
      b.observed = observed?.toBuilder()
      b.intended = intended?.toBuilder()
      b.directnessMatch = directnessMatch?.toBuilder()
    }

    open class Builder(
      open var variableRole: CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var description: dev.ohs.fhir.model.r4b.Markdown.Builder? = null
      open var note: MutableList<Annotation.Builder> = mutableListOf()
      open var observed: dev.ohs.fhir.model.r4b.Reference.Builder? = null
      open var intended: dev.ohs.fhir.model.r4b.Reference.Builder? = null
      open var directnessMatch: CodeableConcept.Builder? = null

      /**
       * Unset observed or intended stay null, and an empty note list builds to an empty list.
       */
      open fun build(): Evidence.VariableDefinition = Evidence.VariableDefinition(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        description = description?.build(),
        note = note.map { it.build() },
        variableRole = variableRole.build(),
        observed = observed?.build(),
        intended = intended?.build(),
        directnessMatch = directnessMatch?.build(),
      )
    }
  }
}
