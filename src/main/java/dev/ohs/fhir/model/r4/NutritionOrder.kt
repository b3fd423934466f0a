/*
 * Models a nutrition order resource as an immutable data class holding three kinds of nested
 * detail: an oral diet with nutrient and texture entries, a list of supplements, and an enteral
 * formula whose administration steps carry a rate that is either a quantity or a ratio. Each class
 * has a mutable Builder. toBuilder converts every child into its builder form and build converts
 * each back, with the outer build calling the nested builds so the tree is rebuilt from the inside
 * out. status, intent, patient and dateTime are required and become the Builder's constructor
 * parameters; every other field defaults to null or an empty list. Two enums map between code
 * strings and constants.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.NutritionOrderEnteralFormulaAdministrationRateSerializer
import dev.ohs.fhir.model.r4.serializers.NutritionOrderEnteralFormulaAdministrationSerializer
import dev.ohs.fhir.model.r4.serializers.NutritionOrderEnteralFormulaSerializer
import dev.ohs.fhir.model.r4.serializers.NutritionOrderOralDietNutrientSerializer
import dev.ohs.fhir.model.r4.serializers.NutritionOrderOralDietSerializer
import dev.ohs.fhir.model.r4.serializers.NutritionOrderOralDietTextureSerializer
import dev.ohs.fhir.model.r4.serializers.NutritionOrderSerializer
import dev.ohs.fhir.model.r4.serializers.NutritionOrderSupplementSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A request to supply a diet, formula feeding (enteral) or oral nutritional supplement to a patient/resident.
 */
@Serializable(with = NutritionOrderSerializer::class)
@SerialName("NutritionOrder")
public data class NutritionOrder(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val instantiatesCanonical: List<Canonical> = emptyList(),
  public val instantiatesUri: List<Uri> = emptyList(),
  public val instantiates: List<Uri> = emptyList(),
  public val status: Enumeration<NutritionOrder.NutritionOrderStatus>,
  public val intent: Enumeration<NutritionOrder.NutritiionOrderIntent>,
  public val patient: Reference,
  public val encounter: Reference? = null,
  public val dateTime: DateTime,
  public val orderer: Reference? = null,
  public val allergyIntolerance: List<Reference> = emptyList(),
  public val foodPreferenceModifier: List<CodeableConcept> = emptyList(),
  public val excludeFoodModifier: List<CodeableConcept> = emptyList(),
  public val oralDiet: NutritionOrder.OralDiet? = null,
  public val supplement: List<NutritionOrder.Supplement> = emptyList(),
  public val enteralFormula: NutritionOrder.EnteralFormula? = null,
  public val note: List<Annotation> = emptyList(),
) : DomainResource() {
  // The oral diet part of the order. Every field is optional, so OralDiet() with no arguments is a
  // valid instance with empty lists and a null instruction, and its Builder takes no constructor
  // arguments.
  @Serializable(with = NutritionOrderOralDietSerializer::class)
  public data class OralDiet(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: List<CodeableConcept> = emptyList(),
    public val schedule: List<Timing> = emptyList(),
    public val nutrient: List<NutritionOrder.OralDiet.Nutrient> = emptyList(),
    public val texture: List<NutritionOrder.OralDiet.Texture> = emptyList(),
    public val fluidConsistencyType: List<CodeableConcept> = emptyList(),
    public val instruction: String? = null,
  ) : BackboneElement() {
    /**
     * One nutrient line of the oral diet; both payload fields are optional, so a Nutrient may
     * carry only extensions.
     */
    @Serializable(with = NutritionOrderOralDietNutrientSerializer::class)
    public data class Nutrient(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val modifier: CodeableConcept? = null,
      public val amount: dev.ohs.fhir.model.r4.Quantity? = null,
    ) : BackboneElement() {
      /**
       * Copies every field into a fresh builder. Extension lists are rebuilt with map and
       * toMutableList, so the builder owns separate lists, and the safe calls keep an absent
       * modifier or amount as null.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Nutrient.id
          extension = this@Nutrient.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Nutrient.modifierExtension.map { it.toBuilder() }.toMutableList()
          modifier = this@Nutrient.modifier?.toBuilder()
          amount = this@Nutrient.amount?.toBuilder()
        }

      /**
       * Has a no-argument constructor because Nutrient has no required field; all state lives in
       * these public vars until build is called.
       */
      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var modifier: CodeableConcept.Builder? = null

        public var amount: dev.ohs.fhir.model.r4.Quantity.Builder? = null

        public fun build(): NutritionOrder.OralDiet.Nutrient =
          NutritionOrder.OralDiet.Nutrient(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            modifier = modifier?.build(),
            amount = amount?.build(),
          )
      }
    }

    /**
     * One texture line of the oral diet, an optional modifier with the optional food type it
     * applies to; it round-trips through its Builder the same way Nutrient does.
     */
    @Serializable(with = NutritionOrderOralDietTextureSerializer::class)
    public data class Texture(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val modifier: CodeableConcept? = null,
      public val foodType: CodeableConcept? = null,
    ) : BackboneElement() {
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Texture.id
          extension = this@Texture.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Texture.modifierExtension.map { it.toBuilder() }.toMutableList()
          modifier = this@Texture.modifier?.toBuilder()
          foodType = this@Texture.foodType?.toBuilder()
        }

      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var modifier: CodeableConcept.Builder? = null

        public var foodType: CodeableConcept.Builder? = null

        public fun build(): NutritionOrder.OralDiet.Texture =
          NutritionOrder.OralDiet.Texture(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            modifier = modifier?.build(),
            foodType = foodType?.build(),
          )
      }
    }

    /**
     * Converts the diet and, one level down, each nutrient and texture entry through their own
     * toBuilder. The returned builder tree can therefore be edited at any depth before build turns
     * it back.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@OralDiet.id
        extension = this@OralDiet.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@OralDiet.modifierExtension.map { it.toBuilder() }.toMutableList()
        type = this@OralDiet.type.map { it.toBuilder() }.toMutableList()
        schedule = this@OralDiet.schedule.map { it.toBuilder() }.toMutableList()
        nutrient = this@OralDiet.nutrient.map { it.toBuilder() }.toMutableList()
        texture = this@OralDiet.texture.map { it.toBuilder() }.toMutableList()
        fluidConsistencyType = this@OralDiet.fluidConsistencyType.map { it.toBuilder() }.toMutableList()
        instruction = this@OralDiet.instruction?.toBuilder()
      }

    /**
     * Holds the nested Nutrient and Texture builders in mutable lists; appending a new
     * Nutrient.Builder() here adds an entry to the built diet.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var type: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var schedule: MutableList<Timing.Builder> = mutableListOf()

      public var nutrient: MutableList<NutritionOrder.OralDiet.Nutrient.Builder> = mutableListOf()

      public var texture: MutableList<NutritionOrder.OralDiet.Texture.Builder> = mutableListOf()

      public var fluidConsistencyType: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var instruction: String.Builder? = null

      /**
       * Builds the children through map before the constructor runs, so an exception from any
       * nested build propagates and no OralDiet is returned. Empty builder lists give empty lists,
       * not null.
       */
      public fun build(): NutritionOrder.OralDiet =
        NutritionOrder.OralDiet(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type.map { it.build() },
          schedule = schedule.map { it.build() },
          nutrient = nutrient.map { it.build() },
          texture = texture.map { it.build() },
          fluidConsistencyType = fluidConsistencyType.map { it.build() },
          instruction = instruction?.build(),
        )
    }
  }

  // One oral supplement item; all fields are optional, and schedule is a list, so a supplement can
  // be given on several timings.
  @Serializable(with = NutritionOrderSupplementSerializer::class)
  public data class Supplement(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: CodeableConcept? = null,
    public val productName: String? = null,
    public val schedule: List<Timing> = emptyList(),
    public val quantity: dev.ohs.fhir.model.r4.Quantity? = null,
    public val instruction: String? = null,
  ) : BackboneElement() {
    /**
     * Optional single values go through a safe call and lists are mapped into new mutable lists,
     * so a supplement without a type yields a builder whose type is null.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Supplement.id
        extension = this@Supplement.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Supplement.modifierExtension.map { it.toBuilder() }.toMutableList()
        type = this@Supplement.type?.toBuilder()
        productName = this@Supplement.productName?.toBuilder()
        schedule = this@Supplement.schedule.map { it.toBuilder() }.toMutableList()
        quantity = this@Supplement.quantity?.toBuilder()
        instruction = this@Supplement.instruction?.toBuilder()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var type: CodeableConcept.Builder? = null

      public var productName: String.Builder? = null

      public var schedule: MutableList<Timing.Builder> = mutableListOf()

      public var quantity: dev.ohs.fhir.model.r4.Quantity.Builder? = null

      public var instruction: String.Builder? = null

      /**
       * Returns a new Supplement on each call; the builder can be reused, and the lists built here
       * are separate from the builder's own.
       */
      public fun build(): NutritionOrder.Supplement =
        NutritionOrder.Supplement(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type?.build(),
          productName = productName?.build(),
          schedule = schedule.map { it.build() },
          quantity = quantity?.build(),
          instruction = instruction?.build(),
        )
    }
  }

  // Enteral formula details: base formula and additive each have a type code plus a product name,
  // and administration is a list of timed steps, each with its own quantity or rate.
  @Serializable(with = NutritionOrderEnteralFormulaSerializer::class)
  public data class EnteralFormula(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val baseFormulaType: CodeableConcept? = null,
    public val baseFormulaProductName: String? = null,
    public val additiveType: CodeableConcept? = null,
    public val additiveProductName: String? = null,
    public val caloricDensity: dev.ohs.fhir.model.r4.Quantity? = null,
    public val routeofAdministration: CodeableConcept? = null,
    public val administration: List<NutritionOrder.EnteralFormula.Administration> = emptyList(),
    public val maxVolumeToDeliver: dev.ohs.fhir.model.r4.Quantity? = null,
    public val administrationInstruction: String? = null,
  ) : BackboneElement() {
    /**
     * One administration step of the formula; schedule, quantity and rate are each optional and
     * independent of one another in this class.
     */
    @Serializable(with = NutritionOrderEnteralFormulaAdministrationSerializer::class)
    public data class Administration(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val schedule: Timing? = null,
      public val quantity: dev.ohs.fhir.model.r4.Quantity? = null,
      public val rate: NutritionOrder.EnteralFormula.Administration.Rate? = null,
    ) : BackboneElement() {
      /**
       * Choice type for the administration rate: a value is either the Quantity wrapper or the
       * Ratio wrapper. Inside this interface the bare names Quantity and Ratio refer to the nested
       * wrappers, so the model types have to be written with their full package path.
       */
      @Serializable(with = NutritionOrderEnteralFormulaAdministrationRateSerializer::class)
      public sealed interface Rate {
        /**
         * Wraps a model Quantity so the kind of rate can be told by type; as a data class, its
         * equality compares the wrapped value.
         */
        public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : Rate

        public data class Ratio(public val `value`: dev.ohs.fhir.model.r4.Ratio) : Rate

        /**
         * Returns this as the Quantity wrapper, or null when the rate is a Ratio, so callers can
         * read one variant without a when block.
         */
        public fun asQuantity(): Quantity? = this as? Quantity

        /**
         * Mirror of asQuantity: null when the rate holds a Quantity.
         */
        public fun asRatio(): Ratio? = this as? Ratio

        public companion object {
          /**
           * Builds a Rate from two nullable candidates, such as separately read quantity and ratio
           * values. Being internal, it can only be called inside this module.
           */
          internal fun from(
            quantityValue: dev.ohs.fhir.model.r4.Quantity?,
            ratioValue: dev.ohs.fhir.model.r4.Ratio?,
          ): Rate? =
            when {
              // Quantity is checked first, so if both arguments are non-null the ratio is dropped:
              // from(q, r) returns Quantity(q). With both null the result is null, meaning no
              // rate.
              quantityValue != null -> Quantity(quantityValue)
              ratioValue != null -> Ratio(ratioValue)
              else -> null
            }
        }
      }

      /**
       * schedule and quantity are converted to builders, while rate is kept as the same object
       * because the Builder stores a finished Rate rather than a builder for it.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Administration.id
          extension = this@Administration.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Administration.modifierExtension.map { it.toBuilder() }.toMutableList()
          schedule = this@Administration.schedule?.toBuilder()
          quantity = this@Administration.quantity?.toBuilder()
          rate = this@Administration.rate
        }

      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var schedule: Timing.Builder? = null

        public var quantity: dev.ohs.fhir.model.r4.Quantity.Builder? = null

        /**
         * To change the rate, assign a new Rate.Quantity or Rate.Ratio here; the wrappers expose
         * only a val.
         */
        public var rate: NutritionOrder.EnteralFormula.Administration.Rate? = null

        /**
         * rate is passed straight through, so the built Administration and this builder refer to
         * the same Rate object.
         */
        public fun build(): NutritionOrder.EnteralFormula.Administration =
          NutritionOrder.EnteralFormula.Administration(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            schedule = schedule?.build(),
            quantity = quantity?.build(),
            rate = rate,
          )
      }
    }

    /**
     * Converts each optional field with a safe call and each administration step through
     * Administration.toBuilder, giving a builder tree two levels deep.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@EnteralFormula.id
        extension = this@EnteralFormula.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@EnteralFormula.modifierExtension.map { it.toBuilder() }.toMutableList()
        baseFormulaType = this@EnteralFormula.baseFormulaType?.toBuilder()
        baseFormulaProductName = this@EnteralFormula.baseFormulaProductName?.toBuilder()
        additiveType = this@EnteralFormula.additiveType?.toBuilder()
        additiveProductName = this@EnteralFormula.additiveProductName?.toBuilder()
        caloricDensity = this@EnteralFormula.caloricDensity?.toBuilder()
        routeofAdministration = this@EnteralFormula.routeofAdministration?.toBuilder()
        administration = this@EnteralFormula.administration.map { it.toBuilder() }.toMutableList()
        maxVolumeToDeliver = this@EnteralFormula.maxVolumeToDeliver?.toBuilder()
        administrationInstruction = this@EnteralFormula.administrationInstruction?.toBuilder()
      }

    /**
     * No required fields, so it starts empty; build turns the administration step builders back
     * into Administration values in list order.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var baseFormulaType: CodeableConcept.Builder? = null

      public var baseFormulaProductName: String.Builder? = null

      public var additiveType: CodeableConcept.Builder? = null

      public var additiveProductName: String.Builder? = null

      public var caloricDensity: dev.ohs.fhir.model.r4.Quantity.Builder? = null

      public var routeofAdministration: CodeableConcept.Builder? = null

      public var administration: MutableList<NutritionOrder.EnteralFormula.Administration.Builder> = mutableListOf()

      public var maxVolumeToDeliver: dev.ohs.fhir.model.r4.Quantity.Builder? = null

      public var administrationInstruction: String.Builder? = null

      public fun build(): NutritionOrder.EnteralFormula =
        NutritionOrder.EnteralFormula(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          baseFormulaType = baseFormulaType?.build(),
          baseFormulaProductName = baseFormulaProductName?.build(),
          additiveType = additiveType?.build(),
          additiveProductName = additiveProductName?.build(),
          caloricDensity = caloricDensity?.build(),
          routeofAdministration = routeofAdministration?.build(),
          administration = administration.map { it.build() },
          maxVolumeToDeliver = maxVolumeToDeliver?.build(),
          administrationInstruction = administrationInstruction?.build(),
        )
    }
  }

  // Intent codes for the order. Each constant holds its code, a system string shared by all nine,
  // and a display label; hyphenated codes such as original-order map to camel-case constants.
  public enum class NutritiionOrderIntent(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Proposal("proposal", "http://hl7.org/fhir/request-intent", "Proposal"),
    Plan("plan", "http://hl7.org/fhir/request-intent", "Plan"),
    Directive("directive", "http://hl7.org/fhir/request-intent", "Directive"),
    Order("order", "http://hl7.org/fhir/request-intent", "Order"),
    OriginalOrder("original-order", "http://hl7.org/fhir/request-intent", "Original Order"),
    ReflexOrder("reflex-order", "http://hl7.org/fhir/request-intent", "Reflex Order"),
    FillerOrder("filler-order", "http://hl7.org/fhir/request-intent", "Filler Order"),
    InstanceOrder("instance-order", "http://hl7.org/fhir/request-intent", "Instance Order"),
    Option("option", "http://hl7.org/fhir/request-intent", "Option");

    /**
     * Returns the code, so printing OriginalOrder yields original-order; fromCode is the inverse.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact string match on the code; anything else, including a constant name like
       * "OriginalOrder", throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): NutritiionOrderIntent =
        when (code) {
          "proposal" -> Proposal
          "plan" -> Plan
          "directive" -> Directive
          "order" -> Order
          "original-order" -> OriginalOrder
          "reflex-order" -> ReflexOrder
          "filler-order" -> FillerOrder
          "instance-order" -> InstanceOrder
          "option" -> Option
          else -> throw IllegalArgumentException("Unknown code $code for enum NutritiionOrderIntent")
        }
    }
  }

  // Status codes for the order, each with its code, a system string shared by all seven, and a
  // display label.
  public enum class NutritionOrderStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Draft("draft", "http://hl7.org/fhir/request-status", "Draft"),
    Active("active", "http://hl7.org/fhir/request-status", "Active"),
    OnHold("on-hold", "http://hl7.org/fhir/request-status", "On Hold"),
    Revoked("revoked", "http://hl7.org/fhir/request-status", "Revoked"),
    Completed("completed", "http://hl7.org/fhir/request-status", "Completed"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/request-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/request-status", "Unknown");

    /**
     * Returns the hyphenated code, for example on-hold for OnHold.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Inverse of code: "on-hold" gives OnHold, while "onhold" or "OnHold" throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): NutritionOrderStatus =
        when (code) {
          "draft" -> Draft
          "active" -> Active
          "on-hold" -> OnHold
          "revoked" -> Revoked
          "completed" -> Completed
          "entered-in-error" -> EnteredInError
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum NutritionOrderStatus")
        }
    }
  }

  // Seeds the builder with the four required values, then copies the optional fields in apply.
  // status and intent stay the same objects, while patient, dateTime and all other children become
  // builders. oralDiet and enteralFormula bring their own nested builders with them.
  public override fun toBuilder(): Builder =
    Builder(status, intent, patient.toBuilder(), dateTime.toBuilder()).apply {
      // The this@NutritionOrder label is required: inside apply the bare names resolve to the
      // builder's properties, so unqualified names would copy the builder onto itself.
      id = this@NutritionOrder.id
      meta = this@NutritionOrder.meta?.toBuilder()
      implicitRules = this@NutritionOrder.implicitRules?.toBuilder()
      language = this@NutritionOrder.language?.toBuilder()
      text = this@NutritionOrder.text?.toBuilder()
      contained = this@NutritionOrder.contained.map { it.toBuilder() }.toMutableList()
      extension = this@NutritionOrder.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@NutritionOrder.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@NutritionOrder.identifier.map { it.toBuilder() }.toMutableList()
      instantiatesCanonical = this@NutritionOrder.instantiatesCanonical.map { it.toBuilder() }.toMutableList()
      instantiatesUri = this@NutritionOrder.instantiatesUri.map { it.toBuilder() }.toMutableList()
      instantiates = this@NutritionOrder.instantiates.map { it.toBuilder() }.toMutableList()
      encounter = this@NutritionOrder.encounter?.toBuilder()
      orderer = this@NutritionOrder.orderer?.toBuilder()
      // Each reference in the list is converted separately, and the new mutable list belongs to
      // the builder alone.
      allergyIntolerance = this@NutritionOrder.allergyIntolerance.map { it.toBuilder() }.toMutableList()
      foodPreferenceModifier = this@NutritionOrder.foodPreferenceModifier.map { it.toBuilder() }.toMutableList()
      excludeFoodModifier = this@NutritionOrder.excludeFoodModifier.map { it.toBuilder() }.toMutableList()
      oralDiet = this@NutritionOrder.oralDiet?.toBuilder()
      supplement = this@NutritionOrder.supplement.map { it.toBuilder() }.toMutableList()
      enteralFormula = this@NutritionOrder.enteralFormula?.toBuilder()
      note = this@NutritionOrder.note.map { it.toBuilder() }.toMutableList()
    }

  // Mutable form of NutritionOrder. The four constructor parameters match the resource's required
  // fields, so a builder cannot be created without them.
  public class Builder(
    public var status: Enumeration<NutritionOrder.NutritionOrderStatus>,
    public var intent: Enumeration<NutritionOrder.NutritiionOrderIntent>,
    public var patient: Reference.Builder,
    public var dateTime: DateTime.Builder,
  ) : DomainResource.Builder() {
    /**
     * Plain kotlin.String, unlike the text fields of the nested builders, because the bare name
     * String in this package denotes the model string type with a Builder.
     */
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var instantiatesCanonical: MutableList<Canonical.Builder> = mutableListOf()

    public var instantiatesUri: MutableList<Uri.Builder> = mutableListOf()

    public var instantiates: MutableList<Uri.Builder> = mutableListOf()

    public var encounter: Reference.Builder? = null

    public var orderer: Reference.Builder? = null

    public var allergyIntolerance: MutableList<Reference.Builder> = mutableListOf()

    public var foodPreferenceModifier: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var excludeFoodModifier: MutableList<CodeableConcept.Builder> = mutableListOf()

    /**
     * Null means the order has no oral diet; set it to OralDiet.Builder() to start one, or keep
     * the builder taken from an existing order's toBuilder.
     */
    public var oralDiet: NutritionOrder.OralDiet.Builder? = null

    public var supplement: MutableList<NutritionOrder.Supplement.Builder> = mutableListOf()

    /**
     * Same null-means-absent rule as oralDiet; the order holds at most one enteral formula, while
     * supplements form a list.
     */
    public var enteralFormula: NutritionOrder.EnteralFormula.Builder? = null

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Builds the whole tree from the inside out. Each child builder's build runs as its argument
     * is evaluated, and an exception from any child stops construction. The result reflects the
     * builder's state at the moment of the call, so later edits to the builder need another build.
     */
    public override fun build(): NutritionOrder =
      NutritionOrder(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        instantiatesCanonical = instantiatesCanonical.map { it.build() },
        instantiatesUri = instantiatesUri.map { it.build() },
        instantiates = instantiates.map { it.build() },
        status = status,
        intent = intent,
        patient = patient.build(),
        encounter = encounter?.build(),
        dateTime = dateTime.build(),
        orderer = orderer?.build(),
        allergyIntolerance = allergyIntolerance.map { it.build() },
        foodPreferenceModifier = foodPreferenceModifier.map { it.build() },
        excludeFoodModifier = excludeFoodModifier.map { it.build() },
        oralDiet = oralDiet?.build(),
        supplement = supplement.map { it.build() },
        enteralFormula = enteralFormula?.build(),
        note = note.map { it.build() },
      )
  }
}
