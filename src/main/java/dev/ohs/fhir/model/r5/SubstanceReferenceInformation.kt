package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.SubstanceReferenceInformationGeneElementSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceReferenceInformationGeneSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceReferenceInformationSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceReferenceInformationTargetAmountSerializer
import dev.ohs.fhir.model.r5.serializers.SubstanceReferenceInformationTargetSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Substance information about a reference substance.
 *
 * Information about a reference substance.
 *
 * @property id The logical id of the resource, as used in the URL for the resource. Once
 *   assigned, this value never changes.
 * @property meta The metadata about the resource. This is content that is maintained by the
 *   infrastructure. Changes to the content might not always be associated with version changes to
 *   the resource.
 * @property implicitRules A reference to a set of rules that were followed when the resource was
 *   constructed, and which must be understood when processing the content. Often, this is a reference
 *   to an implementation guide that defines the special rules along with other profiles etc.
 * @property language The base language in which the resource is written.
 * @property text A human-readable narrative that contains a summary of the resource and can be used
 *   to represent the content of the resource to a human. The narrative need not encode all the
 *   structured data, but is required to contain sufficient detail to make it "clinically safe" for a
 *   human to just read the narrative. Resource definitions may define what content should be
 *   represented in the narrative to ensure clinical safety.
 * @property contained These resources do not have an independent existence apart from the resource
 *   that contains them - they cannot be identified independently and nor can they have their own
 *   independent transaction scope. This is allowed to be a Parameters resource if and only if it is
 *   referenced by a resource that provides context/meaning.
 * @property extension May be used to represent additional information that is not part of the basic
 *   definition of the resource. To make the use of extensions safe and manageable, there is a strict
 *   set of governance applied to the definition and use of extensions. Though any implementer is
 *   allowed to define an extension, there is a set of requirements that SHALL be met as part of the
 *   definition of the extension.
 * @property modifierExtension May be used to represent additional information that is not part of
 *   the basic definition of the resource and that modifies the understanding of the element that
 *   contains it and/or the understanding of the containing element's descendants. Usually modifier
 *   elements provide negation or qualification. To make the use of extensions safe and manageable,
 *   there is a strict set of governance applied to the definition and use of extensions. Though any
 *   implementer can define an extension, there is a set of requirements that SHALL be met as part of
 *   the definition of the extension. Applications processing a resource are required to check for
 *   modifier extensions. Modifier extensions SHALL NOT change the meaning of any elements on
 *   Resource or DomainResource (including cannot change the meaning of modifierExtension itself).
 */
@SerialName("SubstanceReferenceInformation")
@Serializable(with = SubstanceReferenceInformationSerializer::class)
data class SubstanceReferenceInformation(
    override val id: kotlin.String? = null,
    override val meta: Meta? = null,
    override val implicitRules: Uri? = null,
    override val language: Code? = null,
    override val text: Narrative? = null,
    override val contained: List<Resource> = emptyList(),
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val comment: String? = null,
    val gene: List<Gene> = emptyList(),
    val geneElement: List<GeneElement> = emptyList(),
    val target: List<Target> = emptyList()
) : DomainResource() {

  /**
   * Produces an editable copy. Calling build() on the result with no changes gives a resource with
   * the same field values.
   */
  override fun toBuilder(): Builder = Builder().also { builder ->
    builder.id = id
    builder.meta = meta?.toBuilder()
    builder.implicitRules = implicitRules?.toBuilder()
    builder.language = language?.toBuilder()
    builder.text = text?.toBuilder()
    // Each list is mapped into a new mutable list, so adding or removing entries on the builder
    // never alters this resource's lists.
    builder.contained = contained.map { it.toBuilder() }.toMutableList()
    builder.extension = extension.map { it.toBuilder() }.toMutableList()
    builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    // `comment` is the FHIR String element type from this package, with its own builder, not
    // kotlin.String. Only `id` uses the plain Kotlin string, which is why it is copied without
    // conversion.
    builder.comment = comment?.toBuilder()
    builder.gene = gene.map { it.toBuilder() }.toMutableList()
    builder.geneElement = geneElement.map { it.toBuilder() }.toMutableList()
    builder.target = target.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Mirrors every constructor property as a mutable slot. Nested elements are held as builders so
   * they can be edited before build(). It extends DomainResource.Builder so the base type's
   * toBuilder() can return it.
   */
  class Builder : DomainResource.Builder() {

    var id: kotlin.String? = null

    var meta: Meta.Builder? = null

    var implicitRules: Uri.Builder? = null

    var language: Code.Builder? = null

    var text: Narrative.Builder? = null

    var contained: MutableList<Resource.Builder> = mutableListOf()

    var extension: MutableList<Extension.Builder> = mutableListOf()

    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    var comment: String.Builder? = null

    var gene: MutableList<Gene.Builder> = mutableListOf()

    var geneElement: MutableList<GeneElement.Builder> = mutableListOf()

    var target: MutableList<Target.Builder> = mutableListOf()

    /**
     * Null nested builders become null fields, and empty builder lists become empty lists,
     * matching the constructor defaults. A builder fresh from Builder() therefore builds a
     * resource with every field unset.
     */
    override fun build(): SubstanceReferenceInformation = SubstanceReferenceInformation(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      comment = comment?.build(),
      gene = gene.map { it.build() },
      geneElement = geneElement.map { it.build() },
      target = target.map { it.build() }
    )

  }

  companion object {
  }

  /**
   * Gene or receptor of the reference substance.
   */
  @Serializable(with = SubstanceReferenceInformationGeneSerializer::class)
  data class Gene(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val geneSequenceOrigin: CodeableConcept? = null,
    val gene: CodeableConcept? = null,
    val source: List<Reference> = emptyList()
  ) : BackboneElement() {

    /**
     * Same copy rules as the resource's toBuilder(). Lists are rebuilt as new mutable lists, and
     * absent elements stay null.
     */
    fun toBuilder(): Builder = Builder().also { builder ->
      builder.id = id
      builder.extension = extension.map { it.toBuilder() }.toMutableList()
      builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      builder.geneSequenceOrigin = geneSequenceOrigin?.toBuilder()
      builder.gene = gene?.toBuilder()
      builder.source = source.map { it.toBuilder() }.toMutableList()
    }

    class Builder {

      var id: kotlin.String? = null

      var extension: MutableList<Extension.Builder> = mutableListOf()

      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      var geneSequenceOrigin: CodeableConcept.Builder? = null

      var gene: CodeableConcept.Builder? = null

      var source: MutableList<Reference.Builder> = mutableListOf()

      fun build(): Gene = Gene(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        geneSequenceOrigin = geneSequenceOrigin?.build(),
        gene = gene?.build(),
        source = source.map { it.build() }
      )

    }

    companion object {
    }

  }

  /**
   * Links a gene element, given by an identifier and a type, to the sources that report it.
   */
  @Serializable(with = SubstanceReferenceInformationGeneElementSerializer::class)
  data class GeneElement(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept? = null,
    val element: Identifier? = null,
    val source: List<Reference> = emptyList()
  ) : BackboneElement() {

    /**
     * Same copy rules as the resource's toBuilder(). Lists are rebuilt as new mutable lists, and
     * absent elements stay null.
     */
    fun toBuilder(): Builder = Builder().also { builder ->
      builder.id = id
      builder.extension = extension.map { it.toBuilder() }.toMutableList()
      builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      builder.type = type?.toBuilder()
      builder.element = element?.toBuilder()
      builder.source = source.map { it.toBuilder() }.toMutableList()
    }

    class Builder {

      var id: kotlin.String? = null

      var extension: MutableList<Extension.Builder> = mutableListOf()

      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      var type: CodeableConcept.Builder? = null

      var element: Identifier.Builder? = null

      var source: MutableList<Reference.Builder> = mutableListOf()

      fun build(): GeneElement = GeneElement(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type?.build(),
        element = element?.build(),
        source = source.map { it.build() }
      )

    }

    companion object {
    }

  }

  /**
   * Describes one target of the substance. The `amount` choice is stored as a single sealed value,
   * so only one of its options can be present.
   */
  @Serializable(with = SubstanceReferenceInformationTargetSerializer::class)
  data class Target(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val target: Identifier? = null,
    val type: CodeableConcept? = null,
    val interaction: CodeableConcept? = null,
    val organism: CodeableConcept? = null,
    val organismType: CodeableConcept? = null,
    val amount: Amount? = null,
    val amountType: CodeableConcept? = null,
    val source: List<Reference> = emptyList()
  ) : BackboneElement() {

    /**
     * Every nested element except `amount` is turned into a builder. `amount` is copied by
     * reference, as noted below.
     */
    fun toBuilder(): Builder = Builder().also { builder ->
      builder.id = id
      builder.extension = extension.map { it.toBuilder() }.toMutableList()
      builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      builder.target = target?.toBuilder()
      builder.type = type?.toBuilder()
      builder.interaction = interaction?.toBuilder()
      builder.organism = organism?.toBuilder()
      builder.organismType = organismType?.toBuilder()
      // Amount has no builder, so the same instance is shared by this element and the builder.
      // Changing the option means assigning a new Amount, not editing it in place.
      builder.amount = amount
      builder.amountType = amountType?.toBuilder()
      builder.source = source.map { it.toBuilder() }.toMutableList()
    }

    class Builder {

      var id: kotlin.String? = null

      var extension: MutableList<Extension.Builder> = mutableListOf()

      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      var target: Identifier.Builder? = null

      var type: CodeableConcept.Builder? = null

      var interaction: CodeableConcept.Builder? = null

      var organism: CodeableConcept.Builder? = null

      var organismType: CodeableConcept.Builder? = null

      /**
       * Holds the finished choice value rather than a builder. build() passes it through
       * unchanged.
       */
      var amount: Amount? = null

      var amountType: CodeableConcept.Builder? = null

      var source: MutableList<Reference.Builder> = mutableListOf()

      fun build(): Target = Target(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        target = target?.build(),
        type = type?.build(),
        interaction = interaction?.build(),
        organism = organism?.build(),
        organismType = organismType?.build(),
        amount = amount,
        amountType = amountType?.build(),
        source = source.map { it.build() }
      )

    }

    companion object {
    }

    /**
     * A sealed, type-safe union representing the [Target].amount choice[x] field.
     *
     * Target amount.
     */
    @Serializable(with = SubstanceReferenceInformationTargetAmountSerializer::class)
    sealed interface Amount {
      /**
       * Implementation of the choice[x] option "Quantity".
       *
       * Target amount.
       */
      data class Quantity(val `value`: dev.ohs.fhir.model.r5.Quantity) :
          Amount

      /**
       * Implementation of the choice[x] option "Range".
       *
       * Target amount.
       */
      data class Range(val `value`: dev.ohs.fhir.model.r5.Range) :
          Amount

      /**
       * Implementation of the choice[x] option "string".
       *
       * Target amount.
       */
      data class String(val `value`: dev.ohs.fhir.model.r5.String) :
          Amount

      /**
       * Returns null when this choice holds another option, so callers test the option without a
       * `when` over every subtype.
       */
      fun asQuantity(): Quantity? = this as? Quantity

      fun asRange(): Range? = this as? Range

      fun asString(): String? = this as? String

      companion object {
        /**
         * Builds the choice from one nullable value per option. Callers pass whichever one the
         * input carried, and at most one is expected to be set.
         */
        internal fun from(
          amountQuantityValue: dev.ohs.fhir.model.r5.Quantity?,
          amountRangeValue: dev.ohs.fhir.model.r5.Range?,
          amountStringValue: dev.ohs.fhir.model.r5.String?
        ): Amount? = when {
          // Order sets precedence: if more than one value is non-null, Quantity wins over Range,
          // and Range over String. The rest are dropped. With all three null the result is null,
          // so the amount field stays absent.
          amountQuantityValue != null -> Quantity(amountQuantityValue)
          amountRangeValue != null -> Range(amountRangeValue)
          // Inside Amount, `String` resolves to the nested Amount.String option, not the FHIR
          // primitive. That is why the parameters spell out dev.ohs.fhir.model.r5.String in full.
          amountStringValue != null -> String(amountStringValue)
          else -> null
        }

        /**
         * Same serializer as named in the Amount annotation. It reads and writes the choice under
         * one option key and is also used by the Target serializer.
         */
      }
    }
  }
}
