package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.ChargeItemDefinitionApplicabilitySerializer
import dev.ohs.fhir.model.r5.serializers.ChargeItemDefinitionPropertyGroupSerializer
import dev.ohs.fhir.model.r5.serializers.ChargeItemDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.ChargeItemDefinitionVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The resource is encoded through a custom serializer rather than the generated one. The
 * SerialName gives it the name ChargeItemDefinition in serialized form.
 */
@Serializable(with = ChargeItemDefinitionSerializer::class)
@SerialName("ChargeItemDefinition")
data class ChargeItemDefinition(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  /**
   * Canonical identifier for this charge item definition, represented as a URI (globally unique)
   */
  val url: Uri? = null,
  /**
   * Additional identifier for the charge item definition
   */
  val identifier: List<Identifier> = emptyList(),
  /**
   * Business version of the charge item definition
   */
  val version: dev.ohs.fhir.model.r5.String? = null,
  /**
   * How to compare versions
   */
  val versionAlgorithm: VersionAlgorithm? = null,
  /**
   * Name for this charge item definition (computer friendly)
   */
  val name: dev.ohs.fhir.model.r5.String? = null,
  /**
   * Name for this charge item definition (human friendly)
   */
  val title: dev.ohs.fhir.model.r5.String? = null,
  /**
   * Underlying externally-defined charge item definition
   */
  val derivedFromUri: List<Uri> = emptyList(),
  /**
   * A larger definition of which this particular definition is a component or step
   */
  val partOf: List<Canonical> = emptyList(),
  /**
   * Completed or terminated request(s) whose function is taken by this new request
   */
  val replaces: List<Canonical> = emptyList(),
  /**
   * draft | active | retired | unknown
   */
  val status: Enumeration<PublicationStatus>,
  /**
   * If for testing purposes, not real usage
   */
  val experimental: Boolean? = null,
  /**
   * Date last changed
   */
  val date: DateTime? = null,
  /**
   * The name of the organization or individual that published the charge item definition
   */
  val publisher: dev.ohs.fhir.model.r5.String? = null,
  /**
   * Contact details for the publisher
   */
  val contact: List<ContactDetail> = emptyList(),
  /**
   * Natural language description of the charge item definition
   */
  val description: Markdown? = null,
  /**
   * The context that the content is intended to support
   */
  val useContext: List<UsageContext> = emptyList(),
  /**
   * Intended jurisdiction where the charge item definition is applicable
   */
  val jurisdiction: List<CodeableConcept> = emptyList(),
  /**
   * Why this charge item definition is defined
   */
  val purpose: Markdown? = null,
  /**
   * Use and/or publishing restrictions
   */
  val copyright: Markdown? = null,
  /**
   * Copyright holder and year(s)
   */
  val copyrightLabel: dev.ohs.fhir.model.r5.String? = null,
  /**
   * When the charge item definition was approved by publisher
   */
  val approvalDate: Date? = null,
  /**
   * When the charge item definition was last reviewed
   */
  val lastReviewDate: Date? = null,
  /**
   * Billing code or product type this definition applies to
   */
  val code: CodeableConcept? = null,
  /**
   * Instances this definition applies to
   */
  val instance: List<Reference> = emptyList(),
  /**
   * Whether or not the billing code is applicable
   */
  val applicability: List<Applicability> = emptyList(),
  /**
   * Group of properties which are applicable under the same conditions. If no applicability rules are established for the group, then all properties always apply.
   */
  val propertyGroup: List<PropertyGroup> = emptyList(),
) : DomainResource() {

  // A closed choice between a plain string and a coding. The serializer is bound here so the
  // choice round-trips through the custom format instead of the default sealed-class encoding.
  @Serializable(with = ChargeItemDefinitionVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {

    /**
     * This nested String shadows kotlin.String inside VersionAlgorithm, so unqualified String here
     * means this variant. The wrapped value is named by its full package to avoid that clash.
     */
    data class String(
      val value: dev.ohs.fhir.model.r5.String,
    ) : VersionAlgorithm

    data class Coding(
      val value: dev.ohs.fhir.model.r5.Coding,
    ) : VersionAlgorithm

    companion object {
      /**
       * Maps the two mutually exclusive choice slots onto one variant. When both are set, the
       * string wins and the coding is dropped; when neither is set the result is null, so the
       * property stays absent rather than empty.
       */
      internal fun from(
        stringValue: dev.ohs.fhir.model.r5.String?,
        codingValue: dev.ohs.fhir.model.r5.Coding?,
      ): VersionAlgorithm? = when {
        // Checked first, so this branch decides ties between the two inputs.
        stringValue != null -> String(stringValue)
        codingValue != null -> Coding(codingValue)
        else -> null
      }

      /**
       * Hands back the same object named in the annotation, so callers that ask the companion get
       * the custom format rather than a generated one.
       */
    }

    /**
     * Returns the String variant, not a kotlin.String, and null for any other variant instead of
     * throwing.
     */
    fun asString(): String? = this as? String

    fun asCoding(): Coding? = this as? Coding
  }

  @Serializable(with = ChargeItemDefinitionApplicabilitySerializer::class)
  /**
   * Whether or not the billing code is applicable
   */
  data class Applicability(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    /**
     * Boolean-valued expression
     */
    val condition: Expression? = null,
    /**
     * Period during which the charge item definition content was or is planned to be in active use
     */
    val effectivePeriod: Period? = null,
    /**
     * Related resource that defines applicability rule
     */
    val relatedArtifact: RelatedArtifact? = null,
  ) : BackboneElement() {
    /**
     * Mutable counterpart of Applicability. Absent optional parts stay null and lists start empty,
     * so build() on a fresh builder gives an Applicability with every field absent.
     */
    class Builder {
      var id: kotlin.String? = null
      var extension: MutableList<Extension.Builder> = mutableListOf()
      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      var condition: Expression.Builder? = null
      var effectivePeriod: Period.Builder? = null
      var relatedArtifact: RelatedArtifact.Builder? = null

      /**
       * Optional parts are built only when present, so a null builder maps to a null field rather
       * than an empty element.
       */
      fun build(): Applicability = Applicability(
          id = this.id,
          extension = this.extension.map { it.build() },
          modifierExtension = this.modifierExtension.map { it.build() },
          condition = this.condition?.build(),
          effectivePeriod = this.effectivePeriod?.build(),
          relatedArtifact = this.relatedArtifact?.build(),
      )
    }

    /**
     * Exposes the custom serializer bound in the annotation, so explicit lookups and
     * annotation-driven encoding agree.
     */
    companion object {
    }

    /**
     * Inside also, the outer it is the new builder. The lambda given to map has its own it, the
     * element being converted, so the resource is named with this@Applicability.
     */
    fun toBuilder(): Builder = Builder().also {
      it.id = this@Applicability.id
      // The it inside map is the Extension, not the builder that receives the list.
      it.extension = this@Applicability.extension.map { it.toBuilder() }.toMutableList()
      it.modifierExtension = this@Applicability.modifierExtension.map { it.toBuilder() }.toMutableList()
      it.condition = this@Applicability.condition?.toBuilder()
      it.effectivePeriod = this@Applicability.effectivePeriod?.toBuilder()
      it.relatedArtifact = this@Applicability.relatedArtifact?.toBuilder()
    }
  }

  @Serializable(with = ChargeItemDefinitionPropertyGroupSerializer::class)
  /**
   * Group of properties which are applicable under the same conditions. If no applicability rules are established for the group, then all properties always apply.
   */
  data class PropertyGroup(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    /**
     * Conditions under which the priceComponent is applicable
     */
    val applicability: List<Applicability> = emptyList(),
    /**
     * Components of total line item price
     */
    val priceComponent: List<MonetaryComponent> = emptyList(),
  ) : BackboneElement() {
    /**
     * Mutable counterpart of PropertyGroup. Its applicability list holds builders for the same
     * Applicability type used at the top level of the definition.
     */
    class Builder {
      var id: kotlin.String? = null
      var extension: MutableList<Extension.Builder> = mutableListOf()
      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      var applicability: MutableList<Applicability.Builder> = mutableListOf()
      var priceComponent: MutableList<MonetaryComponent.Builder> = mutableListOf()

      fun build(): PropertyGroup = PropertyGroup(
          id = this.id,
          extension = this.extension.map { it.build() },
          modifierExtension = this.modifierExtension.map { it.build() },
          applicability = this.applicability.map { it.build() },
          priceComponent = this.priceComponent.map { it.build() },
      )
    }

    /**
     * Same pairing as the annotation above: the companion returns the serializer the annotation
     * names.
     */
    companion object {
    }

    /**
     * Converts every nested element into its own builder. Changes to the returned builder leave
     * this group unchanged.
     */
    fun toBuilder(): Builder = Builder().also {
      it.id = this@PropertyGroup.id
      it.extension = this@PropertyGroup.extension.map { it.toBuilder() }.toMutableList()
      it.modifierExtension = this@PropertyGroup.modifierExtension.map { it.toBuilder() }.toMutableList()
      it.applicability = this@PropertyGroup.applicability.map { it.toBuilder() }.toMutableList()
      it.priceComponent = this@PropertyGroup.priceComponent.map { it.toBuilder() }.toMutableList()
    }
  }

  // Status is the only property without a default in ChargeItemDefinition, so it is demanded up
  // front. A builder can therefore never produce a definition that lacks it.
  class Builder(
    var status: dev.ohs.fhir.model.r5.Enumeration<PublicationStatus>,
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
    var version: dev.ohs.fhir.model.r5.String.Builder? = null
    /**
     * Held as the finished value, not a builder, because the variants have no builders. build()
     * and toBuilder() pass the same instance through unchanged; this is sound because the variants
     * hold only vals.
     */
    var versionAlgorithm: VersionAlgorithm? = null
    var name: dev.ohs.fhir.model.r5.String.Builder? = null
    var title: dev.ohs.fhir.model.r5.String.Builder? = null
    var derivedFromUri: MutableList<Uri.Builder> = mutableListOf()
    var partOf: MutableList<Canonical.Builder> = mutableListOf()
    var replaces: MutableList<Canonical.Builder> = mutableListOf()
    var experimental: Boolean.Builder? = null
    var date: DateTime.Builder? = null
    var publisher: dev.ohs.fhir.model.r5.String.Builder? = null
    var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    var description: Markdown.Builder? = null
    var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    var purpose: Markdown.Builder? = null
    var copyright: Markdown.Builder? = null
    var copyrightLabel: dev.ohs.fhir.model.r5.String.Builder? = null
    var approvalDate: Date.Builder? = null
    var lastReviewDate: Date.Builder? = null
    var code: CodeableConcept.Builder? = null
    var instance: MutableList<Reference.Builder> = mutableListOf()
    var applicability: MutableList<Applicability.Builder> = mutableListOf()
    var propertyGroup: MutableList<PropertyGroup.Builder> = mutableListOf()

    /**
     * Builds every nested builder afresh on each call. Calling build() twice gives two equal but
     * separate definitions, and later edits to the builder do not reach one already built.
     */
    override fun build(): ChargeItemDefinition = ChargeItemDefinition(
        id = this.id,
        meta = this.meta?.build(),
        implicitRules = this.implicitRules?.build(),
        language = this.language?.build(),
        text = this.text?.build(),
        contained = this.contained.map { it.build() },
        extension = this.extension.map { it.build() },
        modifierExtension = this.modifierExtension.map { it.build() },
        url = this.url?.build(),
        identifier = this.identifier.map { it.build() },
        version = this.version?.build(),
        versionAlgorithm = this.versionAlgorithm,
        name = this.name?.build(),
        title = this.title?.build(),
        derivedFromUri = this.derivedFromUri.map { it.build() },
        partOf = this.partOf.map { it.build() },
        replaces = this.replaces.map { it.build() },
        status = this.status,
        experimental = this.experimental?.build(),
        date = this.date?.build(),
        publisher = this.publisher?.build(),
        contact = this.contact.map { it.build() },
        description = this.description?.build(),
        useContext = this.useContext.map { it.build() },
        jurisdiction = this.jurisdiction.map { it.build() },
        purpose = this.purpose?.build(),
        copyright = this.copyright?.build(),
        copyrightLabel = this.copyrightLabel?.build(),
        approvalDate = this.approvalDate?.build(),
        lastReviewDate = this.lastReviewDate?.build(),
        code = this.code?.build(),
        instance = this.instance.map { it.build() },
        applicability = this.applicability.map { it.build() },
        propertyGroup = this.propertyGroup.map { it.build() },
    )
  }

  // Callers asking for the serializer of the resource get the custom one named in the annotation,
  // not a generated one.
  companion object {
  }

  // Status is passed through the constructor because the builder requires it. Every other property
  // is assigned afterwards inside also.
  override fun toBuilder(): Builder = Builder(status = this@ChargeItemDefinition.status).also {
    it.id = this@ChargeItemDefinition.id
    it.meta = this@ChargeItemDefinition.meta?.toBuilder()
    it.implicitRules = this@ChargeItemDefinition.implicitRules?.toBuilder()
    it.language = this@ChargeItemDefinition.language?.toBuilder()
    it.text = this@ChargeItemDefinition.text?.toBuilder()
    // Each list is rebuilt as a new mutable list of new builders. Editing the builder's lists
    // never touches this definition's lists, and an empty list stays empty.
    it.contained = this@ChargeItemDefinition.contained.map { it.toBuilder() }.toMutableList()
    it.extension = this@ChargeItemDefinition.extension.map { it.toBuilder() }.toMutableList()
    it.modifierExtension =
        this@ChargeItemDefinition.modifierExtension.map { it.toBuilder() }.toMutableList()
    it.url = this@ChargeItemDefinition.url?.toBuilder()
    it.identifier = this@ChargeItemDefinition.identifier.map { it.toBuilder() }.toMutableList()
    it.version = this@ChargeItemDefinition.version?.toBuilder()
    // Copied by reference, unlike its neighbours, which become fresh builders. A builder made from
    // a definition therefore shares this value with it.
    it.versionAlgorithm = this@ChargeItemDefinition.versionAlgorithm
    it.name = this@ChargeItemDefinition.name?.toBuilder()
    it.title = this@ChargeItemDefinition.title?.toBuilder()
    it.derivedFromUri = this@ChargeItemDefinition.derivedFromUri.map { it.toBuilder() }.toMutableList()
    it.partOf = this@ChargeItemDefinition.partOf.map { it.toBuilder() }.toMutableList()
    it.replaces = this@ChargeItemDefinition.replaces.map { it.toBuilder() }.toMutableList()
    it.experimental = this@ChargeItemDefinition.experimental?.toBuilder()
    it.date = this@ChargeItemDefinition.date?.toBuilder()
    it.publisher = this@ChargeItemDefinition.publisher?.toBuilder()
    it.contact = this@ChargeItemDefinition.contact.map { it.toBuilder() }.toMutableList()
    it.description = this@ChargeItemDefinition.description?.toBuilder()
    it.useContext = this@ChargeItemDefinition.useContext.map { it.toBuilder() }.toMutableList()
    it.jurisdiction = this@ChargeItemDefinition.jurisdiction.map { it.toBuilder() }.toMutableList()
    it.purpose = this@ChargeItemDefinition.purpose?.toBuilder()
    it.copyright = this@ChargeItemDefinition.copyright?.toBuilder()
    it.copyrightLabel = this@ChargeItemDefinition.copyrightLabel?.toBuilder()
    it.approvalDate = this@ChargeItemDefinition.approvalDate?.toBuilder()
    it.lastReviewDate = this@ChargeItemDefinition.lastReviewDate?.toBuilder()
    it.code = this@ChargeItemDefinition.code?.toBuilder()
    it.instance = this@ChargeItemDefinition.instance.map { it.toBuilder() }.toMutableList()
    it.applicability =
        this@ChargeItemDefinition.applicability.map { it.toBuilder() }.toMutableList()
    it.propertyGroup =
        this@ChargeItemDefinition.propertyGroup.map { it.toBuilder() }.toMutableList()
  }
}
