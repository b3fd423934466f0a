/*
 * Models an evidence resource as a read-only data class with a Builder. It has nested backbone
 * types for variable definitions, statistics and certainty ratings, and choice types for citeAs
 * and versionAlgorithm. status is the only required field and the Builder's only constructor
 * parameter. toBuilder converts top-level fields that have builders into builders, and build turns
 * them back. The backbone lists and the choice values carry the same objects, with the lists
 * copied into new ones. Statistic nests SampleSize, AttributeEstimate and ModelCharacteristic, and
 * both AttributeEstimate and Certainty can contain further entries of their own type.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.EvidenceCertaintySerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceCiteAsSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceStatisticAttributeEstimateSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceStatisticModelCharacteristicSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceStatisticModelCharacteristicVariableSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceStatisticSampleSizeSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceStatisticSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceVariableDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Only status has no default. citeAs and versionAlgorithm each hold a single variant or null, and
 * every list defaults to empty.
 */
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
  val versionAlgorithm: Evidence.VersionAlgorithm? = null,
  val name: String? = null,
  val title: String? = null,
  val citeAs: Evidence.CiteAs? = null,
  val status: Enumeration<PublicationStatus>,
  val experimental: Boolean? = null,
  val date: DateTime? = null,
  val approvalDate: Date? = null,
  val lastReviewDate: Date? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val author: List<ContactDetail> = emptyList(),
  val editor: List<ContactDetail> = emptyList(),
  val reviewer: List<ContactDetail> = emptyList(),
  val endorser: List<ContactDetail> = emptyList(),
  val useContext: List<UsageContext> = emptyList(),
  val purpose: Markdown? = null,
  val copyright: Markdown? = null,
  val copyrightLabel: String? = null,
  val relatedArtifact: List<RelatedArtifact> = emptyList(),
  val description: Markdown? = null,
  val assertion: Markdown? = null,
  val note: List<Annotation> = emptyList(),
  val variableDefinition: List<Evidence.VariableDefinition> = emptyList(),
  val synthesisType: CodeableConcept? = null,
  val studyDesign: List<CodeableConcept> = emptyList(),
  val statistic: List<Evidence.Statistic> = emptyList(),
  val certainty: List<Evidence.Certainty> = emptyList(),
) : DomainResource() {
  // status goes into the Builder constructor, then the optional fields are copied one by one.
  // Nullable children go through ?.toBuilder(), so a null stays null.
  override fun toBuilder(): Builder =
    Builder(status).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.url = url?.toBuilder()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.version = version?.toBuilder()
      it.versionAlgorithm = versionAlgorithm
      it.name = name?.toBuilder()
      it.title = title?.toBuilder()
      // citeAs is a choice value with no builder, so the builder refers to the same object as this
      // resource.
      it.citeAs = citeAs
      it.experimental = experimental?.toBuilder()
      it.date = date?.toBuilder()
      it.approvalDate = approvalDate?.toBuilder()
      it.lastReviewDate = lastReviewDate?.toBuilder()
      it.publisher = publisher?.toBuilder()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.author = author.map { item -> item.toBuilder() }.toMutableList()
      it.editor = editor.map { item -> item.toBuilder() }.toMutableList()
      it.reviewer = reviewer.map { item -> item.toBuilder() }.toMutableList()
      it.endorser = endorser.map { item -> item.toBuilder() }.toMutableList()
      it.useContext = useContext.map { item -> item.toBuilder() }.toMutableList()
      it.purpose = purpose?.toBuilder()
      it.copyright = copyright?.toBuilder()
      it.copyrightLabel = copyrightLabel?.toBuilder()
      it.relatedArtifact = relatedArtifact.map { item -> item.toBuilder() }.toMutableList()
      it.description = description?.toBuilder()
      it.assertion = assertion?.toBuilder()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      // The variableDefinition, statistic and certainty lists are copied with toMutableList. The
      // builder gets new lists holding the same element objects, and since those data classes have
      // only vals, changing an element means replacing it, for example with copy.
      it.variableDefinition = variableDefinition.toMutableList()
      it.synthesisType = synthesisType?.toBuilder()
      it.studyDesign = studyDesign.map { item -> item.toBuilder() }.toMutableList()
      it.statistic = statistic.toMutableList()
      it.certainty = certainty.toMutableList()
    }

  // status must be supplied when the builder is created and stays non-null. Every other field
  // starts empty or null.
  class Builder(
    var status: Enumeration<PublicationStatus>,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var url: Uri.Builder? = null
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var version: String.Builder? = null
    var versionAlgorithm: Evidence.VersionAlgorithm? = null
    var name: String.Builder? = null
    var title: String.Builder? = null
    var citeAs: Evidence.CiteAs? = null
    var experimental: Boolean.Builder? = null
    var date: DateTime.Builder? = null
    var approvalDate: Date.Builder? = null
    var lastReviewDate: Date.Builder? = null
    var publisher: String.Builder? = null
    var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    var author: MutableList<ContactDetail.Builder> = mutableListOf()
    var editor: MutableList<ContactDetail.Builder> = mutableListOf()
    var reviewer: MutableList<ContactDetail.Builder> = mutableListOf()
    var endorser: MutableList<ContactDetail.Builder> = mutableListOf()
    var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    var purpose: Markdown.Builder? = null
    var copyright: Markdown.Builder? = null
    var copyrightLabel: String.Builder? = null
    var relatedArtifact: MutableList<RelatedArtifact.Builder> = mutableListOf()
    var description: Markdown.Builder? = null
    var assertion: Markdown.Builder? = null
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var variableDefinition: MutableList<Evidence.VariableDefinition> = mutableListOf()
    var synthesisType: CodeableConcept.Builder? = null
    var studyDesign: MutableList<CodeableConcept.Builder> = mutableListOf()
    var statistic: MutableList<Evidence.Statistic> = mutableListOf()
    var certainty: MutableList<Evidence.Certainty> = mutableListOf()

    /**
     * Builds the children, turns builder lists into read-only Lists, and snapshots the backbone
     * lists with toList, so later edits to the builder do not show in the built resource.
     */
    override fun build(): Evidence =
      Evidence(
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
        versionAlgorithm = versionAlgorithm,
        name = name?.build(),
        title = title?.build(),
        citeAs = citeAs,
        status = status,
        experimental = experimental?.build(),
        date = date?.build(),
        approvalDate = approvalDate?.build(),
        lastReviewDate = lastReviewDate?.build(),
        publisher = publisher?.build(),
        contact = contact.map { it.build() },
        author = author.map { it.build() },
        editor = editor.map { it.build() },
        reviewer = reviewer.map { it.build() },
        endorser = endorser.map { it.build() },
        useContext = useContext.map { it.build() },
        purpose = purpose?.build(),
        copyright = copyright?.build(),
        copyrightLabel = copyrightLabel?.build(),
        relatedArtifact = relatedArtifact.map { it.build() },
        description = description?.build(),
        assertion = assertion?.build(),
        note = note.map { it.build() },
        variableDefinition = variableDefinition.toList(),
        synthesisType = synthesisType?.build(),
        studyDesign = studyDesign.map { it.build() },
        statistic = statistic.toList(),
        certainty = certainty.toList(),
      )
  }

  // A certainty rating. subcomponent holds further Certainty entries, so ratings form a tree, and
  // code that reads every rating has to walk subcomponent recursively.
  @Serializable(with = EvidenceCertaintySerializer::class)
  data class Certainty(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val description: Markdown? = null,
    val note: List<Annotation> = emptyList(),
    val type: CodeableConcept? = null,
    val rating: CodeableConcept? = null,
    val rater: String? = null,
    val subcomponent: List<Evidence.Certainty> = emptyList(),
  ) : BackboneElement()

  // Citation given either as a Reference or as Markdown. The nested names shadow the model types
  // of the same names, hence the fully qualified wrapped types.
  @Serializable(with = EvidenceCiteAsSerializer::class)
  sealed interface CiteAs {
    data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Evidence.CiteAs
    data class Markdown(val value: dev.ohs.fhir.model.r5.Markdown) : Evidence.CiteAs

    fun asReference(): Reference? = this as? Reference
    fun asMarkdown(): Markdown? = this as? Markdown

    companion object {
      /**
       * Reference wins when both are given: from(r, m) returns Reference(r) and drops m.
       * from(null, m) returns Markdown(m), and both null gives null.
       */
      internal fun from(
        citeAsReference: dev.ohs.fhir.model.r5.Reference?,
        citeAsMarkdown: dev.ohs.fhir.model.r5.Markdown?,
      ): Evidence.CiteAs? =
        when {
          citeAsReference != null -> Reference(citeAsReference)
          citeAsMarkdown != null -> Markdown(citeAsMarkdown)
          else -> null
        }
    }
  }

  // Variable-handling codes, bound only by the handling field of
  // Statistic.ModelCharacteristic.Variable.
  enum class EvidenceVariableHandling(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Continuous("continuous", "http://hl7.org/fhir/variable-handling", "continuous variable"),
    Dichotomous("dichotomous", "http://hl7.org/fhir/variable-handling", "dichotomous variable"),
    Ordinal("ordinal", "http://hl7.org/fhir/variable-handling", "ordinal variable"),
    Polychotomous("polychotomous", "http://hl7.org/fhir/variable-handling", "polychotomous variable");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches on code alone, never on display text: fromCode("ordinal") returns Ordinal, while
       * fromCode("ordinal variable") throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): EvidenceVariableHandling =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum EvidenceVariableHandling")
    }
  }

  // One statistic. numberOfEvents and numberAffected are UnsignedInt values, and sampleSize,
  // attributeEstimate and modelCharacteristic hold the detail types declared inside this class.
  @Serializable(with = EvidenceStatisticSerializer::class)
  data class Statistic(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val description: Markdown? = null,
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
     * Estimate of an attribute, described by type, quantity, level and range. Its own
     * attributeEstimate list nests further estimates of the same type to any depth.
     */
    @Serializable(with = EvidenceStatisticAttributeEstimateSerializer::class)
    data class AttributeEstimate(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val description: Markdown? = null,
      val note: List<Annotation> = emptyList(),
      val type: CodeableConcept? = null,
      val quantity: Quantity? = null,
      val level: Decimal? = null,
      val range: Range? = null,
      val attributeEstimate: List<Evidence.Statistic.AttributeEstimate> = emptyList(),
    ) : BackboneElement()

    /**
     * code is required; value, variable and attributeEstimate are optional. attributeEstimate
     * reuses the Statistic-level AttributeEstimate type rather than a type of its own.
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
       * variableDefinition is required. valueCategory, valueQuantity and valueRange are separate
       * lists, so one variable can carry several values of each kind at the same time.
       */
      @Serializable(with = EvidenceStatisticModelCharacteristicVariableSerializer::class)
      data class Variable(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val variableDefinition: Reference,
        val handling: Enumeration<Evidence.EvidenceVariableHandling>? = null,
        val valueCategory: List<CodeableConcept> = emptyList(),
        val valueQuantity: List<Quantity> = emptyList(),
        val valueRange: List<Range> = emptyList(),
      ) : BackboneElement()
    }

    /**
     * Sample-size counts held as UnsignedInt values, with every field optional.
     */
    @Serializable(with = EvidenceStatisticSampleSizeSerializer::class)
    data class SampleSize(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val description: Markdown? = null,
      val note: List<Annotation> = emptyList(),
      val numberOfStudies: UnsignedInt? = null,
      val numberOfParticipants: UnsignedInt? = null,
      val knownDataCount: UnsignedInt? = null,
    ) : BackboneElement()
  }

  // variableRole is required, while observed and intended are optional references.
  @Serializable(with = EvidenceVariableDefinitionSerializer::class)
  data class VariableDefinition(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val description: Markdown? = null,
    val note: List<Annotation> = emptyList(),
    val variableRole: CodeableConcept,
    val observed: Reference? = null,
    val intended: Reference? = null,
    val directnessMatch: CodeableConcept? = null,
  ) : BackboneElement()

  // Same shape as EventDefinition.VersionAlgorithm but a distinct type, so a value of one cannot
  // be assigned where the other is expected.
  @Serializable(with = EvidenceVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {
    data class String(val value: dev.ohs.fhir.model.r5.String) : Evidence.VersionAlgorithm
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : Evidence.VersionAlgorithm

    fun asString(): String? = this as? String
    fun asCoding(): Coding? = this as? Coding

    companion object {
      /**
       * The String candidate takes precedence over Coding; both null returns null.
       */
      internal fun from(
        versionAlgorithmString: dev.ohs.fhir.model.r5.String?,
        versionAlgorithmCoding: dev.ohs.fhir.model.r5.Coding?,
      ): Evidence.VersionAlgorithm? =
        when {
          versionAlgorithmString != null -> String(versionAlgorithmString)
          versionAlgorithmCoding != null -> Coding(versionAlgorithmCoding)
          else -> null
        }
    }
  }
}
