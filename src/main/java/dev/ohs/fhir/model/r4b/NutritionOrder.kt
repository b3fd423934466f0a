/*
 * Models a diet, formula or supplement request as a tree of immutable data classes. The top-level
 * order holds optional OralDiet and EnteralFormula parts and a list of Supplement entries;
 * EnteralFormula nests Administration entries whose rate is one of two variants. Every data class
 * has a toBuilder that walks its fields into a mutable Builder, and each build walks back down,
 * calling build on every nested builder. Status and intent codes come from the two nested enums,
 * and serialization goes through the serializer classes named in the annotations.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.NutritionOrderEnteralFormulaAdministrationRateSerializer
import dev.ohs.fhir.model.r4b.serializers.NutritionOrderEnteralFormulaAdministrationSerializer
import dev.ohs.fhir.model.r4b.serializers.NutritionOrderEnteralFormulaSerializer
import dev.ohs.fhir.model.r4b.serializers.NutritionOrderOralDietNutrientSerializer
import dev.ohs.fhir.model.r4b.serializers.NutritionOrderOralDietSerializer
import dev.ohs.fhir.model.r4b.serializers.NutritionOrderOralDietTextureSerializer
import dev.ohs.fhir.model.r4b.serializers.NutritionOrderSerializer
import dev.ohs.fhir.model.r4b.serializers.NutritionOrderSupplementSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Diet, formula or nutritional supplement request. */
@SerialName("NutritionOrder")
@Serializable(with = NutritionOrderSerializer::class)
data class NutritionOrder(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val instantiatesCanonical: List<Canonical> = emptyList(),
  val instantiatesUri: List<Uri> = emptyList(),
  val instantiates: List<Uri> = emptyList(),
  val status: Enumeration<NutritionOrder.NutritionOrderStatus>,
  val intent: Enumeration<NutritionOrder.NutritiionOrderIntent>,
  val patient: Reference,
  val encounter: Reference? = null,
  val dateTime: DateTime,
  val orderer: Reference? = null,
  val allergyIntolerance: List<Reference> = emptyList(),
  val foodPreferenceModifier: List<CodeableConcept> = emptyList(),
  val excludeFoodModifier: List<CodeableConcept> = emptyList(),
  val oralDiet: NutritionOrder.OralDiet? = null,
  val supplement: List<NutritionOrder.Supplement> = emptyList(),
  val enteralFormula: NutritionOrder.EnteralFormula? = null,
  val note: List<Annotation> = emptyList(),
) : DomainResource() {
  /**
   * The constructor receives the four fields without defaults: status, intent, patient and
   * dateTime. status and intent stay as the same Enumeration values, while patient and dateTime
   * become builders. Every other field is set afterwards inside also: nullable ones through
   * ?.toBuilder(), and lists as new MutableLists. So appending to b.note, for example, does not
   * change this order's note list.
   */
  override fun toBuilder(): Builder = Builder(status, intent, patient.toBuilder(), dateTime.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    // The identifier and instantiates lists are converted independently. instantiatesUri and
    // instantiates both hold Uri values, but they are separate fields and are never merged.
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.instantiatesCanonical = instantiatesCanonical.map { it.toBuilder() }.toMutableList()
    b.instantiatesUri = instantiatesUri.map { it.toBuilder() }.toMutableList()
    b.instantiates = instantiates.map { it.toBuilder() }.toMutableList()
    b.encounter = encounter?.toBuilder()
    b.orderer = orderer?.toBuilder()
    b.allergyIntolerance = allergyIntolerance.map { it.toBuilder() }.toMutableList()
    b.foodPreferenceModifier = foodPreferenceModifier.map { it.toBuilder() }.toMutableList()
    b.excludeFoodModifier = excludeFoodModifier.map { it.toBuilder() }.toMutableList()
    // oralDiet and enteralFormula are single optional parts and stay null when absent, whereas
    // supplement is a list that may be empty.
    b.oralDiet = oralDiet?.toBuilder()
    b.supplement = supplement.map { it.toBuilder() }.toMutableList()
    b.enteralFormula = enteralFormula?.toBuilder()
    b.note = note.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Mutable form of NutritionOrder. Because patient and dateTime are non-null constructor
   * arguments, build() cannot produce an order without them, and the data class has no default for
   * either.
   */
  open class Builder(
    open var status: Enumeration<NutritionOrder.NutritionOrderStatus>,
    open var intent: Enumeration<NutritionOrder.NutritiionOrderIntent>,
    open var patient: Reference.Builder,
    open var dateTime: DateTime.Builder,
  ) : DomainResource.Builder() {
    /**
     * id is a plain kotlin.String copied as-is; all other members are builders, or lists of
     * builders, of their element types.
     */
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var instantiatesCanonical: MutableList<Canonical.Builder> = mutableListOf()
    open var instantiatesUri: MutableList<Uri.Builder> = mutableListOf()
    open var instantiates: MutableList<Uri.Builder> = mutableListOf()
    open var encounter: Reference.Builder? = null
    open var orderer: Reference.Builder? = null
    open var allergyIntolerance: MutableList<Reference.Builder> = mutableListOf()
    open var foodPreferenceModifier: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var excludeFoodModifier: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var oralDiet: NutritionOrder.OralDiet.Builder? = null
    open var supplement: MutableList<NutritionOrder.Supplement.Builder> = mutableListOf()
    open var enteralFormula: NutritionOrder.EnteralFormula.Builder? = null
    open var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Turns each builder back into its value in one pass; a null builder yields a null field and
     * an empty list yields an empty list. Nested parts are built through their own build methods,
     * so an OralDiet builder holding two nutrient builders produces an OralDiet holding two
     * Nutrient values.
     */
    override fun build(): NutritionOrder = NutritionOrder(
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

  /**
   * Tube-feeding formula details. Every field has a default, so its Builder has no constructor
   * parameters, and Builder().build() gives an element whose fields are all null or empty.
   */
  @Serializable(with = NutritionOrderEnteralFormulaSerializer::class)
  data class EnteralFormula(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val baseFormulaType: CodeableConcept? = null,
    val baseFormulaProductName: String? = null,
    val additiveType: CodeableConcept? = null,
    val additiveProductName: String? = null,
    val caloricDensity: dev.ohs.fhir.model.r4b.Quantity? = null,
    val routeofAdministration: CodeableConcept? = null,
    val administration: List<NutritionOrder.EnteralFormula.Administration> = emptyList(),
    val maxVolumeToDeliver: dev.ohs.fhir.model.r4b.Quantity? = null,
    val administrationInstruction: String? = null,
  ) : BackboneElement() {
    /**
     * Copies each field into a fresh Builder. Administration entries are turned into their own
     * builders one by one, keeping their order.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.baseFormulaType = baseFormulaType?.toBuilder()
      b.baseFormulaProductName = baseFormulaProductName?.toBuilder()
      b.additiveType = additiveType?.toBuilder()
      b.additiveProductName = additiveProductName?.toBuilder()
      b.caloricDensity = caloricDensity?.toBuilder()
      b.routeofAdministration = routeofAdministration?.toBuilder()
      b.administration = administration.map { it.toBuilder() }.toMutableList()
      b.maxVolumeToDeliver = maxVolumeToDeliver?.toBuilder()
      b.administrationInstruction = administrationInstruction?.toBuilder()
    }

    /**
     * Every member starts null or empty, so only the needed members have to be set before build().
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var baseFormulaType: CodeableConcept.Builder? = null
      open var baseFormulaProductName: String.Builder? = null
      open var additiveType: CodeableConcept.Builder? = null
      open var additiveProductName: String.Builder? = null
      open var caloricDensity: dev.ohs.fhir.model.r4b.Quantity.Builder? = null
      open var routeofAdministration: CodeableConcept.Builder? = null
      open var administration: MutableList<NutritionOrder.EnteralFormula.Administration.Builder> = mutableListOf()
      open var maxVolumeToDeliver: dev.ohs.fhir.model.r4b.Quantity.Builder? = null
      open var administrationInstruction: String.Builder? = null

      /**
       * Builds the nested Administration builders in list order, so the i-th administration
       * builder becomes the i-th Administration.
       */
      open fun build(): NutritionOrder.EnteralFormula = NutritionOrder.EnteralFormula(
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

    /**
     * One entry of an enteral formula's administration list: an optional schedule and quantity,
     * plus an optional rate that is either a quantity or a ratio.
     */
    @Serializable(with = NutritionOrderEnteralFormulaAdministrationSerializer::class)
    data class Administration(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val schedule: Timing? = null,
      val quantity: dev.ohs.fhir.model.r4b.Quantity? = null,
      val rate: NutritionOrder.EnteralFormula.Administration.Rate? = null,
    ) : BackboneElement() {
      /**
       * Unlike the other members, rate is not turned into a builder. Builder.rate has the Rate
       * type itself, so the same Rate reference is handed over, and build passes it back
       * unchanged. To change the rate, assign a new Rate value, for example Rate.from(q, null).
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.schedule = schedule?.toBuilder()
        b.quantity = quantity?.toBuilder()
        b.rate = rate
      }

      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var schedule: Timing.Builder? = null
        open var quantity: dev.ohs.fhir.model.r4b.Quantity.Builder? = null
        /**
         * Holds a finished Rate value rather than a builder; null means no rate.
         */
        open var rate: NutritionOrder.EnteralFormula.Administration.Rate? = null

        /**
         * Builds schedule and quantity from their builders and passes rate through exactly as set.
         */
        open fun build(): NutritionOrder.EnteralFormula.Administration = NutritionOrder.EnteralFormula.Administration(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          schedule = schedule?.build(),
          quantity = quantity?.build(),
          rate = rate,
        )
      }

      /**
       * Choice between the two rate forms. As a sealed interface, its implementations must be
       * declared in the same module and package, which lets the compiler check a when over its
       * variants for exhaustiveness.
       */
      @Serializable(with = NutritionOrderEnteralFormulaAdministrationRateSerializer::class)
      sealed interface Rate {
        /**
         * asQuantity and asRatio use as?, so each returns this when it is that variant and null
         * otherwise. For a Ratio, for example, asQuantity() returns null rather than throwing.
         */
        fun asQuantity(): NutritionOrder.EnteralFormula.Administration.Rate.Quantity? = this as? NutritionOrder.EnteralFormula.Administration.Rate.Quantity
        fun asRatio(): NutritionOrder.EnteralFormula.Administration.Rate.Ratio? = this as? NutritionOrder.EnteralFormula.Administration.Rate.Ratio

        /**
         * Inside Rate, the simple names Quantity and Ratio refer to these nested classes, so the
         * wrapped model types are written with their full package name.
         */
        data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : NutritionOrder.EnteralFormula.Administration.Rate
        data class Ratio(val value: dev.ohs.fhir.model.r4b.Ratio) : NutritionOrder.EnteralFormula.Administration.Rate

        companion object {
          /**
           * Picks a variant from two nullable inputs. rateQuantity is checked first, so if both
           * are non-null the result is the Quantity variant and rateRatio is ignored. If both are
           * null the result is null, and from(null, r) returns Ratio(r).
           */
          fun from(
            rateQuantity: dev.ohs.fhir.model.r4b.Quantity?,
            rateRatio: dev.ohs.fhir.model.r4b.Ratio?,
          ): NutritionOrder.EnteralFormula.Administration.Rate? = when {
            rateQuantity != null -> NutritionOrder.EnteralFormula.Administration.Rate.Quantity(rateQuantity)
            rateRatio != null -> NutritionOrder.EnteralFormula.Administration.Rate.Ratio(rateRatio)
            else -> null
          }
        }
      }
    }
  }

  /**
   * Intent codes for an order. Entries whose codes contain a hyphen use underscores in their
   * names, e.g. Original_Order has code original-order.
   */
  enum class NutritiionOrderIntent(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Proposal("proposal", "http://hl7.org/fhir/request-intent", "Proposal"),
    Plan("plan", "http://hl7.org/fhir/request-intent", "Plan"),
    Directive("directive", "http://hl7.org/fhir/request-intent", "Directive"),
    Order("order", "http://hl7.org/fhir/request-intent", "Order"),
    Original_Order("original-order", "http://hl7.org/fhir/request-intent", "Original Order"),
    Reflex_Order("reflex-order", "http://hl7.org/fhir/request-intent", "Reflex Order"),
    Filler_Order("filler-order", "http://hl7.org/fhir/request-intent", "Filler Order"),
    Instance_Order("instance-order", "http://hl7.org/fhir/request-intent", "Instance Order"),
    Option("option", "http://hl7.org/fhir/request-intent", "Option"),
    ;

    /**
     * Printing yields the code, so Filler_Order prints as filler-order, the form fromCode accepts.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches codes exactly: fromCode("reflex-order") returns Reflex_Order, while the entry name
       * "Reflex_Order" or the display "Reflex Order" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): NutritiionOrderIntent =
        when (code) {
          "proposal" -> Proposal
          "plan" -> Plan
          "directive" -> Directive
          "order" -> Order
          "original-order" -> Original_Order
          "reflex-order" -> Reflex_Order
          "filler-order" -> Filler_Order
          "instance-order" -> Instance_Order
          "option" -> Option
          else -> throw IllegalArgumentException("Unknown code $code for enum NutritiionOrderIntent")
        }
    }
  }

  /**
   * Status codes for an order, with the same code, system and display layout and the same
   * hyphen-to-underscore naming as the intent enum.
   */
  enum class NutritionOrderStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Draft("draft", "http://hl7.org/fhir/request-status", "Draft"),
    Active("active", "http://hl7.org/fhir/request-status", "Active"),
    On_Hold("on-hold", "http://hl7.org/fhir/request-status", "On Hold"),
    Revoked("revoked", "http://hl7.org/fhir/request-status", "Revoked"),
    Completed("completed", "http://hl7.org/fhir/request-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/request-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/request-status", "Unknown"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("on-hold") returns On_Hold; any string other than the seven listed codes throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): NutritionOrderStatus =
        when (code) {
          "draft" -> Draft
          "active" -> Active
          "on-hold" -> On_Hold
          "revoked" -> Revoked
          "completed" -> Completed
          "entered-in-error" -> Entered_In_Error
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum NutritionOrderStatus")
        }
    }
  }

  /**
   * Oral diet part of the order. All members are optional or lists, so the Builder takes no
   * constructor arguments. Nutrient and texture entries are nested elements with their own
   * builders.
   */
  @Serializable(with = NutritionOrderOralDietSerializer::class)
  data class OralDiet(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: List<CodeableConcept> = emptyList(),
    val schedule: List<Timing> = emptyList(),
    val nutrient: List<NutritionOrder.OralDiet.Nutrient> = emptyList(),
    val texture: List<NutritionOrder.OralDiet.Texture> = emptyList(),
    val fluidConsistencyType: List<CodeableConcept> = emptyList(),
    val instruction: String? = null,
  ) : BackboneElement() {
    /**
     * Every list is copied into a new mutable list of builders in the same entry order;
     * instruction stays null when absent.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.type = type.map { it.toBuilder() }.toMutableList()
      b.schedule = schedule.map { it.toBuilder() }.toMutableList()
      b.nutrient = nutrient.map { it.toBuilder() }.toMutableList()
      b.texture = texture.map { it.toBuilder() }.toMutableList()
      b.fluidConsistencyType = fluidConsistencyType.map { it.toBuilder() }.toMutableList()
      b.instruction = instruction?.toBuilder()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: MutableList<CodeableConcept.Builder> = mutableListOf()
      open var schedule: MutableList<Timing.Builder> = mutableListOf()
      open var nutrient: MutableList<NutritionOrder.OralDiet.Nutrient.Builder> = mutableListOf()
      open var texture: MutableList<NutritionOrder.OralDiet.Texture.Builder> = mutableListOf()
      open var fluidConsistencyType: MutableList<CodeableConcept.Builder> = mutableListOf()
      open var instruction: String.Builder? = null

      /**
       * Builds every list back in order; an untouched Builder() yields an OralDiet with empty
       * lists and a null instruction.
       */
      open fun build(): NutritionOrder.OralDiet = NutritionOrder.OralDiet(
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

    /**
     * Nutrient entry: an optional modifier code and amount, both converted through their own
     * builders.
     */
    @Serializable(with = NutritionOrderOralDietNutrientSerializer::class)
    data class Nutrient(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val modifier: CodeableConcept? = null,
      val amount: dev.ohs.fhir.model.r4b.Quantity? = null,
    ) : BackboneElement() {
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.modifier = modifier?.toBuilder()
        b.amount = amount?.toBuilder()
      }

      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var modifier: CodeableConcept.Builder? = null
        open var amount: dev.ohs.fhir.model.r4b.Quantity.Builder? = null

        open fun build(): NutritionOrder.OralDiet.Nutrient = NutritionOrder.OralDiet.Nutrient(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          modifier = modifier?.build(),
          amount = amount?.build(),
        )
      }
    }

    /**
     * Texture entry: optional modifier and foodType codes, using the same toBuilder and build
     * pattern as Nutrient.
     */
    @Serializable(with = NutritionOrderOralDietTextureSerializer::class)
    data class Texture(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val modifier: CodeableConcept? = null,
      val foodType: CodeableConcept? = null,
    ) : BackboneElement() {
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.modifier = modifier?.toBuilder()
        b.foodType = foodType?.toBuilder()
      }

      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var modifier: CodeableConcept.Builder? = null
        open var foodType: CodeableConcept.Builder? = null

        open fun build(): NutritionOrder.OralDiet.Texture = NutritionOrder.OralDiet.Texture(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          modifier = modifier?.build(),
          foodType = foodType?.build(),
        )
      }
    }
  }

  /**
   * One supplement entry of the order. schedule is a list of Timing values, while quantity is a
   * single optional Quantity; the order holds any number of these entries.
   */
  @Serializable(with = NutritionOrderSupplementSerializer::class)
  data class Supplement(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept? = null,
    val productName: String? = null,
    val schedule: List<Timing> = emptyList(),
    val quantity: dev.ohs.fhir.model.r4b.Quantity? = null,
    val instruction: String? = null,
  ) : BackboneElement() {
    /**
     * Copies the schedule list into new Timing builders and leaves type, productName, quantity and
     * instruction null when they are absent.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.type = type?.toBuilder()
      b.productName = productName?.toBuilder()
      b.schedule = schedule.map { it.toBuilder() }.toMutableList()
      b.quantity = quantity?.toBuilder()
      b.instruction = instruction?.toBuilder()
    }

    /**
     * Supplement builder with no required fields; schedule starts as an empty mutable list that
     * entries can be appended to directly.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: CodeableConcept.Builder? = null
      open var productName: String.Builder? = null
      open var schedule: MutableList<Timing.Builder> = mutableListOf()
      open var quantity: dev.ohs.fhir.model.r4b.Quantity.Builder? = null
      open var instruction: String.Builder? = null

      /**
       * Rebuilds the supplement; an empty schedule builder list yields an empty schedule.
       */
      open fun build(): NutritionOrder.Supplement = NutritionOrder.Supplement(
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
}
