/*
 * Models a FHIR Ingredient resource as a tree of immutable data classes, each level with a mutable
 * Builder mirror: Ingredient, its Manufacturer and Substance parts, each Substance's Strength
 * entries and their ReferenceStrength entries. Each toBuilder walks its level top-down, turning
 * nested elements into their builders and copying lists into fresh mutable lists; each build walks
 * back up. The usual edit path is therefore toBuilder, change fields, then build. Fields the
 * resource requires are constructor parameters of the builders, so build cannot leave them out.
 * Value-or-range choices are sealed interfaces with Ratio and RatioRange variants, and JSON form
 * goes through the custom serializers named in the annotations.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.IngredientManufacturerSerializer
import dev.ohs.fhir.model.r4b.serializers.IngredientSerializer
import dev.ohs.fhir.model.r4b.serializers.IngredientSubstanceSerializer
import dev.ohs.fhir.model.r4b.serializers.IngredientSubstanceStrengthConcentrationSerializer
import dev.ohs.fhir.model.r4b.serializers.IngredientSubstanceStrengthPresentationSerializer
import dev.ohs.fhir.model.r4b.serializers.IngredientSubstanceStrengthReferenceStrengthSerializer
import dev.ohs.fhir.model.r4b.serializers.IngredientSubstanceStrengthReferenceStrengthStrengthSerializer
import dev.ohs.fhir.model.r4b.serializers.IngredientSubstanceStrengthSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An ingredient of a manufactured item or pharmaceutical product. */
@SerialName("Ingredient")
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
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val `for`: List<Reference> = emptyList(),
  val role: CodeableConcept,
  val function: List<CodeableConcept> = emptyList(),
  val allergenicIndicator: Boolean? = null,
  val manufacturer: List<Ingredient.Manufacturer> = emptyList(),
  val substance: Ingredient.Substance,
) : DomainResource() {
  /**
   * Starts the builder from the three required values, then copies the optional ones. status is
   * handed over as the same Enumeration instance rather than as a builder, while role and
   * substance become builders. Null optional fields stay null through the safe calls, and empty
   * lists become empty mutable lists.
   */
  override fun toBuilder(): Builder = Builder(status, role.toBuilder(), substance.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Each list is mapped to builders and collected with toMutableList, so the builder owns a
    // separate list: adding to or removing from b.contained later does not change this object's
    // contained list.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier?.toBuilder()
    // The backticks are needed because for is a Kotlin keyword; every use of this property must
    // keep them.
    b.`for` = `for`.map { it.toBuilder() }.toMutableList()
    b.function = function.map { it.toBuilder() }.toMutableList()
    // Here Boolean is the model's own type, not kotlin.Boolean, as its toBuilder call and the
    // Boolean.Builder field show.
    b.allergenicIndicator = allergenicIndicator?.toBuilder()
    b.manufacturer = manufacturer.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Mutable counterpart of Ingredient. The three constructor parameters are the fields an
   * Ingredient must have, and every other field starts null or empty. Builder(status, role,
   * substance).build() therefore already yields a complete minimal Ingredient.
   */
  open class Builder(
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
    open var role: CodeableConcept.Builder,
    open var substance: Ingredient.Substance.Builder,
  ) : DomainResource.Builder() {
    /**
     * id is a plain kotlin.String with no builder, so it is copied by value in both directions.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: Identifier.Builder? = null
    open var `for`: MutableList<Reference.Builder> = mutableListOf()
    open var function: MutableList<CodeableConcept.Builder> = mutableListOf()
    /**
     * Holds the builder of the model Boolean. build turns it back into the value, and null means
     * the indicator is absent.
     */
    open var allergenicIndicator: Boolean.Builder? = null
    open var manufacturer: MutableList<Ingredient.Manufacturer.Builder> = mutableListOf()

    /**
     * Creates a new Ingredient on each call by building every nested builder and mapping every
     * list. The builder is not consumed, so it can be changed and built again. status passes
     * through unchanged because it is kept as a value, not a builder.
     */
    override fun build(): Ingredient = Ingredient(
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
      allergenicIndicator = allergenicIndicator?.build(),
      manufacturer = manufacturer.map { it.build() },
      substance = substance.build(),
    )
  }

  /**
   * Closed set of manufacturer role codes; each constant carries its code, its code system and a
   * human-readable display text.
   */
  enum class IngredientManufacturerRole(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Allowed("allowed", "http://hl7.org/fhir/ingredient-manufacturer-role", "Manufacturer is specifically allowed for this ingredient"),
    Possible("possible", "http://hl7.org/fhir/ingredient-manufacturer-role", "Manufacturer is known to make this ingredient in general"),
    Actual("actual", "http://hl7.org/fhir/ingredient-manufacturer-role", "Manufacturer actually makes this particular ingredient"),
    ;

    /**
     * Returns the bare code rather than the constant name, so Possible.toString() is "possible".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Maps a code back to its constant by exact, case-sensitive match. fromCode("actual") gives
       * Actual, while fromCode("ACTUAL") or any unlisted code reaches else and throws
       * IllegalArgumentException, so callers reading outside data must expect that exception.
       */
      fun fromCode(code: kotlin.String): IngredientManufacturerRole =
        when (code) {
          "allowed" -> Allowed
          "possible" -> Possible
          "actual" -> Actual
          else -> throw IllegalArgumentException("Unknown code $code for enum IngredientManufacturerRole")
        }
    }
  }

  /**
   * One manufacturer linked to the ingredient: the manufacturer reference is required and the role
   * is optional.
   */
  @Serializable(with = IngredientManufacturerSerializer::class)
  data class Manufacturer(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val role: Enumeration<Ingredient.IngredientManufacturerRole>? = null,
    val manufacturer: Reference,
  ) : BackboneElement() {
    /**
     * role is an Enumeration value with no builder, so the builder receives the same instance the
     * object holds.
     */
    open fun toBuilder(): Builder = Builder(manufacturer.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.role = role
    }

    /**
     * Needs the manufacturer reference up front so that build always has one. Unlike
     * Ingredient.Builder, it extends no base builder.
     */
    open class Builder(
      open var manufacturer: Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var role: Enumeration<Ingredient.IngredientManufacturerRole>? = null

      /**
       * Builds the reference anew on each call and maps both extension lists to fresh lists.
       */
      open fun build(): Ingredient.Manufacturer = Ingredient.Manufacturer(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        role = role,
        manufacturer = manufacturer.build(),
      )
    }
  }

  /**
   * The substance the ingredient consists of. code is required, and strength may be empty or hold
   * several entries, each built separately.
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
     * Only code is required, so it alone goes to the Builder constructor. The nested strength
     * entries are turned into their own builders, so the whole subtree becomes editable.
     */
    open fun toBuilder(): Builder = Builder(code.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.strength = strength.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var code: CodeableReference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var strength: MutableList<Ingredient.Substance.Strength.Builder> = mutableListOf()

      open fun build(): Ingredient.Substance = Ingredient.Substance(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        code = code.build(),
        strength = strength.map { it.build() },
      )
    }

    /**
     * Strength of the substance. Every field is optional, which is why its Builder takes no
     * constructor arguments and a default Strength() is allowed.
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
      val measurementPoint: String? = null,
      val country: List<CodeableConcept> = emptyList(),
      val referenceStrength: List<Ingredient.Substance.Strength.ReferenceStrength> = emptyList(),
    ) : BackboneElement() {
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        // presentation and concentration are immutable sealed choice values, so the object and its
        // builder share the same instance instead of rebuilding it.
        b.presentation = presentation
        // textPresentation, textConcentration and measurementPoint use the model's String type,
        // not kotlin.String, as their toBuilder calls and String.Builder fields show.
        b.textPresentation = textPresentation?.toBuilder()
        b.concentration = concentration
        b.textConcentration = textConcentration?.toBuilder()
        b.measurementPoint = measurementPoint?.toBuilder()
        b.country = country.map { it.toBuilder() }.toMutableList()
        b.referenceStrength = referenceStrength.map { it.toBuilder() }.toMutableList()
      }

      /**
       * All fields start null or empty. A fresh Builder().build() gives a Strength with no values
       * set.
       */
      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var presentation: Ingredient.Substance.Strength.Presentation? = null
        open var textPresentation: String.Builder? = null
        open var concentration: Ingredient.Substance.Strength.Concentration? = null
        open var textConcentration: String.Builder? = null
        open var measurementPoint: String.Builder? = null
        open var country: MutableList<CodeableConcept.Builder> = mutableListOf()
        open var referenceStrength: MutableList<Ingredient.Substance.Strength.ReferenceStrength.Builder> = mutableListOf()

        /**
         * Rebuilds the nested builders and lists, while the two choice values are passed through
         * unchanged.
         */
        open fun build(): Ingredient.Substance.Strength = Ingredient.Substance.Strength(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          presentation = presentation,
          textPresentation = textPresentation?.build(),
          concentration = concentration,
          textConcentration = textConcentration?.build(),
          measurementPoint = measurementPoint?.build(),
          country = country.map { it.build() },
          referenceStrength = referenceStrength.map { it.build() },
        )
      }

      /**
       * Holds exactly one of two forms, a Ratio or a RatioRange. Because the interface is sealed,
       * a when over it needs no else branch.
       */
      @Serializable(with = IngredientSubstanceStrengthConcentrationSerializer::class)
      sealed interface Concentration {
        /**
         * Safe casts: asRatio returns null when the value is the RatioRange variant, and
         * asRatioRange returns null for the Ratio variant, so callers can test each form without
         * an is check.
         */
        fun asRatio(): Ingredient.Substance.Strength.Concentration.Ratio? = this as? Ingredient.Substance.Strength.Concentration.Ratio
        fun asRatioRange(): Ingredient.Substance.Strength.Concentration.RatioRange? = this as? Ingredient.Substance.Strength.Concentration.RatioRange

        /**
         * The variant is also named Ratio, so the wrapped top-level type must be written with its
         * full package name to avoid referring to the variant itself.
         */
        data class Ratio(val value: dev.ohs.fhir.model.r4b.Ratio) : Ingredient.Substance.Strength.Concentration
        data class RatioRange(val value: dev.ohs.fhir.model.r4b.RatioRange) : Ingredient.Substance.Strength.Concentration

        companion object {
          /**
           * Turns two nullable parts, such as separately read fields, into one choice value.
           */
          fun from(
            ratioValue: dev.ohs.fhir.model.r4b.Ratio?,
            ratioRangeValue: dev.ohs.fhir.model.r4b.RatioRange?,
          ): Ingredient.Substance.Strength.Concentration? = when {
            // Ratio is checked first. from(r, rr) with both set returns Ratio(r) and drops rr;
            // from(null, rr) gives RatioRange(rr); from(null, null) returns null.
            ratioValue != null -> Ingredient.Substance.Strength.Concentration.Ratio(ratioValue)
            ratioRangeValue != null -> Ingredient.Substance.Strength.Concentration.RatioRange(ratioRangeValue)
            else -> null
          }
        }
      }

      /**
       * Same two-form pattern as Concentration, used for the presentation strength.
       */
      @Serializable(with = IngredientSubstanceStrengthPresentationSerializer::class)
      sealed interface Presentation {
        fun asRatio(): Ingredient.Substance.Strength.Presentation.Ratio? = this as? Ingredient.Substance.Strength.Presentation.Ratio
        fun asRatioRange(): Ingredient.Substance.Strength.Presentation.RatioRange? = this as? Ingredient.Substance.Strength.Presentation.RatioRange

        data class Ratio(val value: dev.ohs.fhir.model.r4b.Ratio) : Ingredient.Substance.Strength.Presentation
        data class RatioRange(val value: dev.ohs.fhir.model.r4b.RatioRange) : Ingredient.Substance.Strength.Presentation

        companion object {
          /**
           * Same precedence as Concentration.from: a non-null ratioValue wins over
           * ratioRangeValue, and null is returned only when both are null.
           */
          fun from(
            ratioValue: dev.ohs.fhir.model.r4b.Ratio?,
            ratioRangeValue: dev.ohs.fhir.model.r4b.RatioRange?,
          ): Ingredient.Substance.Strength.Presentation? = when {
            ratioValue != null -> Ingredient.Substance.Strength.Presentation.Ratio(ratioValue)
            ratioRangeValue != null -> Ingredient.Substance.Strength.Presentation.RatioRange(ratioRangeValue)
            else -> null
          }
        }
      }

      /**
       * Strength stated against a reference substance. The strength choice is required, while
       * substance, measurementPoint and country are optional.
       */
      @Serializable(with = IngredientSubstanceStrengthReferenceStrengthSerializer::class)
      data class ReferenceStrength(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val substance: CodeableReference? = null,
        val strength: Ingredient.Substance.Strength.ReferenceStrength.Strength,
        val measurementPoint: String? = null,
        val country: List<CodeableConcept> = emptyList(),
      ) : BackboneElement() {
        /**
         * The required strength choice goes into the Builder constructor as the same immutable
         * value; the substance reference and the other optional fields are converted to builders
         * below.
         */
        open fun toBuilder(): Builder = Builder(strength).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.substance = substance?.toBuilder()
          b.measurementPoint = measurementPoint?.toBuilder()
          b.country = country.map { it.toBuilder() }.toMutableList()
        }

        /**
         * Requires the strength choice, so no ReferenceStrength can be built without one.
         */
        open class Builder(
          open var strength: Ingredient.Substance.Strength.ReferenceStrength.Strength,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var substance: CodeableReference.Builder? = null
          open var measurementPoint: String.Builder? = null
          open var country: MutableList<CodeableConcept.Builder> = mutableListOf()

          /**
           * Passes strength through as is and builds the optional substance only when it is set.
           */
          open fun build(): Ingredient.Substance.Strength.ReferenceStrength = Ingredient.Substance.Strength.ReferenceStrength(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            substance = substance?.build(),
            strength = strength,
            measurementPoint = measurementPoint?.build(),
            country = country.map { it.build() },
          )
        }

        /**
         * Same Ratio-or-RatioRange choice as above, nested here so that each choice has its own
         * type and its own serializer.
         */
        @Serializable(with = IngredientSubstanceStrengthReferenceStrengthStrengthSerializer::class)
        sealed interface Strength {
          fun asRatio(): Ingredient.Substance.Strength.ReferenceStrength.Strength.Ratio? = this as? Ingredient.Substance.Strength.ReferenceStrength.Strength.Ratio
          fun asRatioRange(): Ingredient.Substance.Strength.ReferenceStrength.Strength.RatioRange? = this as? Ingredient.Substance.Strength.ReferenceStrength.Strength.RatioRange

          data class Ratio(val value: dev.ohs.fhir.model.r4b.Ratio) : Ingredient.Substance.Strength.ReferenceStrength.Strength
          data class RatioRange(val value: dev.ohs.fhir.model.r4b.RatioRange) : Ingredient.Substance.Strength.ReferenceStrength.Strength

          companion object {
            /**
             * The parameters are named strengthRatio and strengthRatioRange, unlike the ratioValue
             * names in the sibling choices, so calls using named arguments must use these names.
             */
            fun from(
              strengthRatio: dev.ohs.fhir.model.r4b.Ratio?,
              strengthRatioRange: dev.ohs.fhir.model.r4b.RatioRange?,
            ): Ingredient.Substance.Strength.ReferenceStrength.Strength? = when {
              // strengthRatio takes precedence when both are given; null comes back only if both
              // inputs are null.
              strengthRatio != null -> Ingredient.Substance.Strength.ReferenceStrength.Strength.Ratio(strengthRatio)
              strengthRatioRange != null -> Ingredient.Substance.Strength.ReferenceStrength.Strength.RatioRange(strengthRatioRange)
              else -> null
            }
          }
        }
      }
    }
  }
}
