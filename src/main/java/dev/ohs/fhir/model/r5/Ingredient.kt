/*
 * Models an R5 Ingredient resource as an immutable data class whose nested types hold the
 * manufacturer, substance and strength parts, each tied to its own custom serializer. Editing is a
 * round trip: toBuilder turns nested elements into mutable builders, the caller changes them, and
 * build turns them back into a new Ingredient. Strength values that allow a choice of types are
 * sealed interfaces with one wrapper per allowed type. Each companion from function reduces a set
 * of nullable candidates to at most one of those wrappers.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.IngredientManufacturerSerializer
import dev.ohs.fhir.model.r5.serializers.IngredientSerializer
import dev.ohs.fhir.model.r5.serializers.IngredientSubstanceSerializer
import dev.ohs.fhir.model.r5.serializers.IngredientSubstanceStrengthConcentrationSerializer
import dev.ohs.fhir.model.r5.serializers.IngredientSubstanceStrengthPresentationSerializer
import dev.ohs.fhir.model.r5.serializers.IngredientSubstanceStrengthReferenceStrengthSerializer
import dev.ohs.fhir.model.r5.serializers.IngredientSubstanceStrengthReferenceStrengthStrengthSerializer
import dev.ohs.fhir.model.r5.serializers.IngredientSubstanceStrengthSerializer
import dev.ohs.fhir.model.r5.terminologies.IngredientManufacturerRole
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * status, role and substance have no default, so they are the only arguments a caller must supply.
 * Every list defaults to empty rather than null, and IngredientSerializer sets the serialized form
 * instead of a generated serializer.
 */
@Serializable(with = IngredientSerializer::class)
data class Ingredient(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: Identifier? = null,
  val status: Enumeration<PublicationStatus>,
  val `for`: List<Reference> = emptyList(),
  val role: CodeableConcept,
  val function: List<CodeableConcept> = emptyList(),
  val group: CodeableConcept? = null,
  val allergenicIndicator: Boolean? = null,
  val comment: Markdown? = null,
  val manufacturer: List<Ingredient.Manufacturer> = emptyList(),
  val substance: Ingredient.Substance,
) : DomainResource() {
  /**
   * The three required values go straight into the Builder constructor, so a builder cannot exist
   * without them. status and substance are passed as the same instances, while role becomes a
   * CodeableConcept.Builder.
   */
  override fun toBuilder(): Builder =
    Builder(status, role.toBuilder(), substance).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // Each list is mapped to builders and collected into a fresh MutableList, so adding or
      // removing entries on the builder leaves this instance's lists untouched.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier?.toBuilder()
      it.`for` = `for`.map { item -> item.toBuilder() }.toMutableList()
      it.function = function.map { item -> item.toBuilder() }.toMutableList()
      it.group = group?.toBuilder()
      // A null allergenicIndicator stays null and only a present value becomes a builder; build
      // reverses this with the same null check.
      it.allergenicIndicator = allergenicIndicator?.toBuilder()
      it.comment = comment?.toBuilder()
      // Manufacturer entries are not turned into builders, unlike the other lists. The new list
      // holds the same Manufacturer instances, so they can only be replaced, not edited field by
      // field.
      it.manufacturer = manufacturer.toMutableList()
    }

  /**
   * Required values are constructor parameters and optional ones start as null or empty, matching
   * the defaults of Ingredient. build can therefore be called on a builder that has received only
   * its constructor arguments.
   */
  class Builder(
    var status: Enumeration<PublicationStatus>,
    var role: CodeableConcept.Builder,
    var substance: Ingredient.Substance,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: Identifier.Builder? = null
    var `for`: MutableList<Reference.Builder> = mutableListOf()
    var function: MutableList<CodeableConcept.Builder> = mutableListOf()
    var group: CodeableConcept.Builder? = null
    /**
     * Boolean here resolves to the package's model type, because kotlin.Boolean has no Builder. id
     * is spelled kotlin.String to get the plain Kotlin type rather than the package String.
     */
    var allergenicIndicator: Boolean.Builder? = null
    var comment: Markdown.Builder? = null
    var manufacturer: MutableList<Ingredient.Manufacturer> = mutableListOf()

    /**
     * Every nested builder is built again on each call, so each call returns a separate
     * Ingredient. manufacturer.toList takes a snapshot, so later edits to the builder's list do
     * not reach the result.
     */
    override fun build(): Ingredient =
      Ingredient(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier?.build(),
        status = status,
        `for` = `for`.map { it.build() },
        role = role.build(),
        function = function.map { it.build() },
        group = group?.build(),
        allergenicIndicator = allergenicIndicator?.build(),
        comment = comment?.build(),
        manufacturer = manufacturer.toList(),
        substance = substance,
      )
  }

  /**
   * role may be absent, but every Manufacturer must name the manufacturer it refers to.
   */
  @Serializable(with = IngredientManufacturerSerializer::class)
  data class Manufacturer(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val role: Enumeration<IngredientManufacturerRole>? = null,
    val manufacturer: Reference,
  ) : BackboneElement()

  /**
   * code is required; strength may hold any number of entries, including none.
   */
  @Serializable(with = IngredientSubstanceSerializer::class)
  data class Substance(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: CodeableReference,
    val strength: List<Ingredient.Substance.Strength> = emptyList(),
  ) : BackboneElement() {

    /**
     * Each measure appears twice, once as a typed choice (presentation, concentration) and once as
     * a String. Nothing in this class stops both from being set or both from being null.
     */
    @Serializable(with = IngredientSubstanceStrengthSerializer::class)
    data class Strength(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val presentation: Ingredient.Substance.Strength.Presentation? = null,
      val textPresentation: String? = null,
      val concentration: Ingredient.Substance.Strength.Concentration? = null,
      val textConcentration: String? = null,
      val basis: CodeableConcept? = null,
      val measurementPoint: String? = null,
      val country: List<CodeableConcept> = emptyList(),
      val referenceStrength: List<Ingredient.Substance.Strength.ReferenceStrength> = emptyList(),
    ) : BackboneElement() {

      /**
       * The serializer is attached to the sealed interface itself, and the four wrappers below
       * carry no annotation of their own.
       */
      @Serializable(with = IngredientSubstanceStrengthConcentrationSerializer::class)
      sealed interface Concentration {
        /**
         * Inside this interface the wrapper classes shadow the model types of the same name, so
         * each value is typed with its full package path.
         */
        data class Ratio(val value: dev.ohs.fhir.model.r5.Ratio) : Ingredient.Substance.Strength.Concentration
        data class RatioRange(val value: dev.ohs.fhir.model.r5.RatioRange) : Ingredient.Substance.Strength.Concentration
        data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : Ingredient.Substance.Strength.Concentration
        data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : Ingredient.Substance.Strength.Concentration

        /**
         * Each as function is a safe cast. It returns the wrapper when this is that variant and
         * null for any other, so a caller can test for one type without a when over all four.
         */
        fun asRatio(): Ratio? = this as? Ratio
        fun asRatioRange(): RatioRange? = this as? RatioRange
        fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
        fun asQuantity(): Quantity? = this as? Quantity

        companion object {
          /**
           * Checks the candidates in a fixed order and keeps only the first non-null one. For
           * example, if ratio is null and both ratioRange and quantity are set, the result is
           * RatioRange and the quantity is dropped. If all four are null, the result is null.
           */
          internal fun from(
            concentrationRatio: dev.ohs.fhir.model.r5.Ratio?,
            concentrationRatioRange: dev.ohs.fhir.model.r5.RatioRange?,
            concentrationCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
            concentrationQuantity: dev.ohs.fhir.model.r5.Quantity?,
          ): Ingredient.Substance.Strength.Concentration? =
            when {
              concentrationRatio != null -> Ratio(concentrationRatio)
              concentrationRatioRange != null -> RatioRange(concentrationRatioRange)
              concentrationCodeableConcept != null -> CodeableConcept(concentrationCodeableConcept)
              concentrationQuantity != null -> Quantity(concentrationQuantity)
              else -> null
            }
        }
      }

      /**
       * Has the same shape and ordering rules as Concentration, but is a separate sealed type, so
       * a presentation value cannot be assigned where a concentration is expected.
       */
      @Serializable(with = IngredientSubstanceStrengthPresentationSerializer::class)
      sealed interface Presentation {
        data class Ratio(val value: dev.ohs.fhir.model.r5.Ratio) : Ingredient.Substance.Strength.Presentation
        data class RatioRange(val value: dev.ohs.fhir.model.r5.RatioRange) : Ingredient.Substance.Strength.Presentation
        data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : Ingredient.Substance.Strength.Presentation
        data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : Ingredient.Substance.Strength.Presentation

        fun asRatio(): Ratio? = this as? Ratio
        fun asRatioRange(): RatioRange? = this as? RatioRange
        fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
        fun asQuantity(): Quantity? = this as? Quantity

        companion object {
          /**
           * The order is Ratio, RatioRange, CodeableConcept, then Quantity; only the first
           * non-null argument survives.
           */
          internal fun from(
            presentationRatio: dev.ohs.fhir.model.r5.Ratio?,
            presentationRatioRange: dev.ohs.fhir.model.r5.RatioRange?,
            presentationCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
            presentationQuantity: dev.ohs.fhir.model.r5.Quantity?,
          ): Ingredient.Substance.Strength.Presentation? =
            when {
              presentationRatio != null -> Ratio(presentationRatio)
              presentationRatioRange != null -> RatioRange(presentationRatioRange)
              presentationCodeableConcept != null -> CodeableConcept(presentationCodeableConcept)
              presentationQuantity != null -> Quantity(presentationQuantity)
              else -> null
            }
        }
      }

      /**
       * Both substance and strength are required, so a ReferenceStrength always carries a value,
       * unlike the optional measures of its parent Strength.
       */
      @Serializable(with = IngredientSubstanceStrengthReferenceStrengthSerializer::class)
      data class ReferenceStrength(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val substance: CodeableReference,
        val strength: Ingredient.Substance.Strength.ReferenceStrength.Strength,
        val measurementPoint: String? = null,
        val country: List<CodeableConcept> = emptyList(),
      ) : BackboneElement() {

        /**
         * There are only three variants, with no CodeableConcept case, so a coded value cannot be
         * stored as a reference strength.
         */
        @Serializable(with = IngredientSubstanceStrengthReferenceStrengthStrengthSerializer::class)
        sealed interface Strength {
          data class Ratio(val value: dev.ohs.fhir.model.r5.Ratio) : Ingredient.Substance.Strength.ReferenceStrength.Strength
          data class RatioRange(val value: dev.ohs.fhir.model.r5.RatioRange) : Ingredient.Substance.Strength.ReferenceStrength.Strength
          data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : Ingredient.Substance.Strength.ReferenceStrength.Strength

          fun asRatio(): Ratio? = this as? Ratio
          fun asRatioRange(): RatioRange? = this as? RatioRange
          fun asQuantity(): Quantity? = this as? Quantity

          companion object {
            /**
             * For example, if strengthRatio and strengthRatioRange are null and strengthQuantity
             * is set, the result is Quantity. If strengthRatio is also set, Ratio wins and the
             * quantity is discarded.
             */
            internal fun from(
              strengthRatio: dev.ohs.fhir.model.r5.Ratio?,
              strengthRatioRange: dev.ohs.fhir.model.r5.RatioRange?,
              strengthQuantity: dev.ohs.fhir.model.r5.Quantity?,
            ): Ingredient.Substance.Strength.ReferenceStrength.Strength? =
              when {
                strengthRatio != null -> Ratio(strengthRatio)
                strengthRatioRange != null -> RatioRange(strengthRatioRange)
                strengthQuantity != null -> Quantity(strengthQuantity)
                else -> null
              }
          }
        }
      }
    }
  }
}
