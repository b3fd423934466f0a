/*
 * Holds a nutrition order resource as an immutable value tree. The tree has the top-level order;
 * nested OralDiet, Supplement and EnteralFormula parts with their own Schedule, Nutrient, Texture,
 * Additive and Administration parts; and three code enums for status, intent and priority. Changes
 * go through the Builder: toBuilder turns typed fields into builders, and build reverses the step.
 * The nested part values, the priority Enumeration and the choice types are passed through
 * unchanged. Administration.Rate is a sealed one-of type whose from picks the first non-null
 * input, and each enum converts between entries and code strings with fromCode and toString.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.NutritionOrderEnteralFormulaAdditiveSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionOrderEnteralFormulaAdministrationRateSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionOrderEnteralFormulaAdministrationScheduleSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionOrderEnteralFormulaAdministrationSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionOrderEnteralFormulaSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionOrderOralDietNutrientSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionOrderOralDietScheduleSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionOrderOralDietSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionOrderOralDietTextureSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionOrderSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionOrderSupplementScheduleSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionOrderSupplementSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * status, intent, subject and dateTime have no defaults and must be supplied; the rest default to
 * empty lists or null. outsideFoodAllowed is this package's Boolean model type, as its toBuilder
 * call shows, not kotlin.Boolean.
 */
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
  val basedOn: List<Reference> = emptyList(),
  val groupIdentifier: Identifier? = null,
  val status: Enumeration<NutritionOrder.NutritionOrderStatus>,
  val intent: Enumeration<NutritionOrder.NutritiionOrderIntent>,
  val priority: Enumeration<NutritionOrder.NutritionOrderPriority>? = null,
  val subject: Reference,
  val encounter: Reference? = null,
  val supportingInformation: List<Reference> = emptyList(),
  val dateTime: DateTime,
  val orderer: Reference? = null,
  val performer: List<CodeableReference> = emptyList(),
  val allergyIntolerance: List<Reference> = emptyList(),
  val foodPreferenceModifier: List<CodeableConcept> = emptyList(),
  val excludeFoodModifier: List<CodeableConcept> = emptyList(),
  val outsideFoodAllowed: Boolean? = null,
  val oralDiet: NutritionOrder.OralDiet? = null,
  val supplement: List<NutritionOrder.Supplement> = emptyList(),
  val enteralFormula: NutritionOrder.EnteralFormula? = null,
  val note: List<Annotation> = emptyList(),
) : DomainResource() {
  // The four required values go to the Builder constructor in the order it declares them: status,
  // intent, subject, dateTime. subject and dateTime become builders, while status and intent pass
  // through as they are, since the Builder keeps Enumeration values directly.
  override fun toBuilder(): Builder =
    Builder(status, intent, subject.toBuilder(), dateTime.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.instantiatesCanonical = instantiatesCanonical.map { item -> item.toBuilder() }.toMutableList()
      it.instantiatesUri = instantiatesUri.map { item -> item.toBuilder() }.toMutableList()
      it.instantiates = instantiates.map { item -> item.toBuilder() }.toMutableList()
      it.basedOn = basedOn.map { item -> item.toBuilder() }.toMutableList()
      it.groupIdentifier = groupIdentifier?.toBuilder()
      // priority stays an Enumeration rather than a builder, because the Builder field has that
      // type; a null priority stays null.
      it.priority = priority
      it.encounter = encounter?.toBuilder()
      it.supportingInformation = supportingInformation.map { item -> item.toBuilder() }.toMutableList()
      it.orderer = orderer?.toBuilder()
      it.performer = performer.map { item -> item.toBuilder() }.toMutableList()
      it.allergyIntolerance = allergyIntolerance.map { item -> item.toBuilder() }.toMutableList()
      it.foodPreferenceModifier = foodPreferenceModifier.map { item -> item.toBuilder() }.toMutableList()
      it.excludeFoodModifier = excludeFoodModifier.map { item -> item.toBuilder() }.toMutableList()
      it.outsideFoodAllowed = outsideFoodAllowed?.toBuilder()
      // oralDiet, supplement and enteralFormula have no builders here, so the builder receives the
      // same nested values. To change one, construct a new value, for example with the data class
      // copy function, and assign it.
      it.oralDiet = oralDiet
      it.supplement = supplement.toMutableList()
      it.enteralFormula = enteralFormula
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
    }

  // Required parts are constructor parameters, so a builder always has them. Their types all
  // differ, including the two Enumeration type arguments, so a swapped argument fails to compile.
  class Builder(
    var status: Enumeration<NutritionOrder.NutritionOrderStatus>,
    var intent: Enumeration<NutritionOrder.NutritiionOrderIntent>,
    var subject: Reference.Builder,
    var dateTime: DateTime.Builder,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var instantiatesCanonical: MutableList<Canonical.Builder> = mutableListOf()
    var instantiatesUri: MutableList<Uri.Builder> = mutableListOf()
    var instantiates: MutableList<Uri.Builder> = mutableListOf()
    var basedOn: MutableList<Reference.Builder> = mutableListOf()
    var groupIdentifier: Identifier.Builder? = null
    var priority: Enumeration<NutritionOrder.NutritionOrderPriority>? = null
    var encounter: Reference.Builder? = null
    var supportingInformation: MutableList<Reference.Builder> = mutableListOf()
    var orderer: Reference.Builder? = null
    var performer: MutableList<CodeableReference.Builder> = mutableListOf()
    var allergyIntolerance: MutableList<Reference.Builder> = mutableListOf()
    var foodPreferenceModifier: MutableList<CodeableConcept.Builder> = mutableListOf()
    var excludeFoodModifier: MutableList<CodeableConcept.Builder> = mutableListOf()
    var outsideFoodAllowed: Boolean.Builder? = null
    var oralDiet: NutritionOrder.OralDiet? = null
    var supplement: MutableList<NutritionOrder.Supplement> = mutableListOf()
    var enteralFormula: NutritionOrder.EnteralFormula? = null
    var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Each nested builder is mapped through build(), and plain-value lists are copied with
     * toList(), so the returned order does not share the builder's mutable lists. priority,
     * oralDiet and enteralFormula pass through unchanged.
     */
    override fun build(): NutritionOrder =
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
        basedOn = basedOn.map { it.build() },
        groupIdentifier = groupIdentifier?.build(),
        status = status,
        intent = intent,
        priority = priority,
        subject = subject.build(),
        encounter = encounter?.build(),
        supportingInformation = supportingInformation.map { it.build() },
        dateTime = dateTime.build(),
        orderer = orderer?.build(),
        performer = performer.map { it.build() },
        allergyIntolerance = allergyIntolerance.map { it.build() },
        foodPreferenceModifier = foodPreferenceModifier.map { it.build() },
        excludeFoodModifier = excludeFoodModifier.map { it.build() },
        outsideFoodAllowed = outsideFoodAllowed?.build(),
        oralDiet = oralDiet,
        supplement = supplement.toList(),
        enteralFormula = enteralFormula,
        note = note.map { it.build() },
      )
  }

  // Every field is optional, so EnteralFormula() with no arguments is accepted by the constructor.
  // baseFormulaProductName is this package's String model type, because a same-package declaration
  // shadows kotlin.String.
  @Serializable(with = NutritionOrderEnteralFormulaSerializer::class)
  data class EnteralFormula(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val baseFormulaType: CodeableReference? = null,
    val baseFormulaProductName: String? = null,
    val deliveryDevice: List<CodeableReference> = emptyList(),
    val additive: List<NutritionOrder.EnteralFormula.Additive> = emptyList(),
    val caloricDensity: Quantity? = null,
    val routeOfAdministration: CodeableConcept? = null,
    val administration: List<NutritionOrder.EnteralFormula.Administration> = emptyList(),
    val maxVolumeToDeliver: Quantity? = null,
    val administrationInstruction: Markdown? = null,
  ) : BackboneElement() {

    /**
     * All three data fields are optional; productName is the package's String model type, not
     * kotlin.String.
     */
    @Serializable(with = NutritionOrderEnteralFormulaAdditiveSerializer::class)
    data class Additive(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: CodeableReference? = null,
      val productName: String? = null,
      val quantity: Quantity? = null,
    ) : BackboneElement()

    /**
     * All fields are optional. rate is the sealed Rate choice, so it holds either a quantity or a
     * ratio, never both.
     */
    @Serializable(with = NutritionOrderEnteralFormulaAdministrationSerializer::class)
    data class Administration(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val schedule: NutritionOrder.EnteralFormula.Administration.Schedule? = null,
      val quantity: Quantity? = null,
      val rate: NutritionOrder.EnteralFormula.Administration.Rate? = null,
    ) : BackboneElement() {

      @Serializable(with = NutritionOrderEnteralFormulaAdministrationRateSerializer::class)
      sealed interface Rate {
        data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : NutritionOrder.EnteralFormula.Administration.Rate
        data class Ratio(val value: dev.ohs.fhir.model.r5.Ratio) : NutritionOrder.EnteralFormula.Administration.Rate

        /**
         * A safe cast, so asQuantity on a Ratio alternative returns null instead of throwing.
         */
        fun asQuantity(): Quantity? = this as? Quantity
        fun asRatio(): Ratio? = this as? Ratio

        companion object {
          /**
           * Inputs are checked in order: a quantity is chosen over a ratio when both are non-null,
           * and null is returned when neither is given, so a missing rate stays absent.
           */
          internal fun from(
            rateQuantity: dev.ohs.fhir.model.r5.Quantity?,
            rateRatio: dev.ohs.fhir.model.r5.Ratio?,
          ): NutritionOrder.EnteralFormula.Administration.Rate? =
            when {
              rateQuantity != null -> Quantity(rateQuantity)
              rateRatio != null -> Ratio(rateRatio)
              else -> null
            }
        }
      }

      /**
       * Has the same fields as OralDiet.Schedule and Supplement.Schedule but is a separate type
       * with its own serializer, so a value of one cannot be passed where another is expected.
       */
      @Serializable(with = NutritionOrderEnteralFormulaAdministrationScheduleSerializer::class)
      data class Schedule(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val timing: List<Timing> = emptyList(),
        val asNeeded: Boolean? = null,
        val asNeededFor: CodeableConcept? = null,
      ) : BackboneElement()
    }
  }

  // Nine intents keyed by code. toString gives the code, so Original_Order prints as
  // original-order.
  enum class NutritiionOrderIntent(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Proposal("proposal", "http://hl7.org/fhir/request-intent", "Proposal"),
    Plan("plan", "http://hl7.org/fhir/request-intent", "Plan"),
    Directive("directive", "http://hl7.org/fhir/request-intent", "Directive"),
    Order("order", "http://hl7.org/fhir/request-intent", "Order"),
    Original_Order("original-order", "http://hl7.org/fhir/request-intent", "Original Order"),
    Reflex_Order("reflex-order", "http://hl7.org/fhir/request-intent", "Reflex Order"),
    Filler_Order("filler-order", "http://hl7.org/fhir/request-intent", "Filler Order"),
    Instance_Order("instance-order", "http://hl7.org/fhir/request-intent", "Instance Order"),
    Option("option", "http://hl7.org/fhir/request-intent", "Option");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact code match: fromCode("order") gives Order, while fromCode("Order") throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): NutritiionOrderIntent =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum NutritiionOrderIntent")
    }
  }

  // Entry names differ in case from codes: Asap has code asap and display ASAP, so lookups must
  // use the code, not the display.
  enum class NutritionOrderPriority(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Routine("routine", "http://hl7.org/fhir/request-priority", "Routine"),
    Urgent("urgent", "http://hl7.org/fhir/request-priority", "Urgent"),
    Asap("asap", "http://hl7.org/fhir/request-priority", "ASAP"),
    Stat("stat", "http://hl7.org/fhir/request-priority", "STAT");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Returns the entry whose code equals the argument. An unknown code throws rather than
       * returning null, so callers treating priority as optional must check that a code is present
       * before calling.
       */
      fun fromCode(code: kotlin.String): NutritionOrderPriority =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum NutritionOrderPriority")
    }
  }

  // Seven statuses. Multi-word codes use hyphens while entry names use underscores, for example
  // Entered_In_Error has code entered-in-error.
  enum class NutritionOrderStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Draft("draft", "http://hl7.org/fhir/request-status", "Draft"),
    Active("active", "http://hl7.org/fhir/request-status", "Active"),
    On_Hold("on-hold", "http://hl7.org/fhir/request-status", "On Hold"),
    Revoked("revoked", "http://hl7.org/fhir/request-status", "Revoked"),
    Completed("completed", "http://hl7.org/fhir/request-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/request-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/request-status", "Unknown");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Linear scan of entries that takes the first match; codes are distinct, so fromCode(s.code)
       * returns s for each entry.
       */
      fun fromCode(code: kotlin.String): NutritionOrderStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum NutritionOrderStatus")
    }
  }

  // All fields are optional and instruction is the package's String type. schedule is a single
  // value, while nutrient and texture are lists that may hold several entries.
  @Serializable(with = NutritionOrderOralDietSerializer::class)
  data class OralDiet(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: List<CodeableConcept> = emptyList(),
    val schedule: NutritionOrder.OralDiet.Schedule? = null,
    val nutrient: List<NutritionOrder.OralDiet.Nutrient> = emptyList(),
    val texture: List<NutritionOrder.OralDiet.Texture> = emptyList(),
    val fluidConsistencyType: List<CodeableConcept> = emptyList(),
    val instruction: String? = null,
  ) : BackboneElement() {

    /**
     * Both modifier and amount are optional, so a nutrient entry may carry either one alone.
     */
    @Serializable(with = NutritionOrderOralDietNutrientSerializer::class)
    data class Nutrient(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val modifier: CodeableConcept? = null,
      val amount: Quantity? = null,
    ) : BackboneElement()

    /**
     * asNeeded is the model Boolean and asNeededFor a separate optional concept; nothing here ties
     * the two together.
     */
    @Serializable(with = NutritionOrderOralDietScheduleSerializer::class)
    data class Schedule(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val timing: List<Timing> = emptyList(),
      val asNeeded: Boolean? = null,
      val asNeededFor: CodeableConcept? = null,
    ) : BackboneElement()

    /**
     * modifier and foodType are both optional and independent of each other.
     */
    @Serializable(with = NutritionOrderOralDietTextureSerializer::class)
    data class Texture(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val modifier: CodeableConcept? = null,
      val foodType: CodeableConcept? = null,
    ) : BackboneElement()
  }

  // Each field is optional. schedule is the nested Supplement.Schedule, a type distinct from the
  // OralDiet and EnteralFormula schedule types.
  @Serializable(with = NutritionOrderSupplementSerializer::class)
  data class Supplement(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableReference? = null,
    val productName: String? = null,
    val schedule: NutritionOrder.Supplement.Schedule? = null,
    val quantity: Quantity? = null,
    val instruction: String? = null,
  ) : BackboneElement() {

    @Serializable(with = NutritionOrderSupplementScheduleSerializer::class)
    data class Schedule(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val timing: List<Timing> = emptyList(),
      val asNeeded: Boolean? = null,
      val asNeededFor: CodeableConcept? = null,
    ) : BackboneElement()
  }
}
