/*
 * Holds a nutrition product resource as an immutable value, with a Builder for making changed
 * copies. Only status is required. toBuilder turns typed fields into builders but places nutrient,
 * ingredient, characteristic and instance values into the builder's lists unchanged, and build
 * converts back. Characteristic.Value is a sealed one-of type over six alternatives, and its from
 * chooses the first non-null input. NutritionProductStatus converts between entries and code
 * strings with fromCode and toString.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.NutritionProductCharacteristicSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionProductCharacteristicValueSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionProductIngredientSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionProductInstanceSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionProductNutrientSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionProductSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = NutritionProductSerializer::class)
data class NutritionProduct(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val code: CodeableConcept? = null,
  val status: Enumeration<NutritionProduct.NutritionProductStatus>,
  val category: List<CodeableConcept> = emptyList(),
  val manufacturer: List<Reference> = emptyList(),
  val nutrient: List<NutritionProduct.Nutrient> = emptyList(),
  val ingredient: List<NutritionProduct.Ingredient> = emptyList(),
  val knownAllergen: List<CodeableReference> = emptyList(),
  val characteristic: List<NutritionProduct.Characteristic> = emptyList(),
  val instance: List<NutritionProduct.Instance> = emptyList(),
  val note: List<Annotation> = emptyList(),
) : DomainResource() {
  /**
   * Only status goes to the constructor. Every list becomes a new MutableList, so builder edits
   * leave this object's lists untouched.
   */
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
      it.code = code?.toBuilder()
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      it.manufacturer = manufacturer.map { item -> item.toBuilder() }.toMutableList()
      // These nested parts lack builders, so their lists are copied with toMutableList and hold
      // the same element values.
      it.nutrient = nutrient.toMutableList()
      it.ingredient = ingredient.toMutableList()
      it.knownAllergen = knownAllergen.map { item -> item.toBuilder() }.toMutableList()
      it.characteristic = characteristic.toMutableList()
      it.instance = instance.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
    }

  /**
   * status is the only constructor parameter, so Builder(status).build() gives a product with
   * every other field empty or null.
   */
  class Builder(
    var status: Enumeration<NutritionProduct.NutritionProductStatus>,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var code: CodeableConcept.Builder? = null
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var manufacturer: MutableList<Reference.Builder> = mutableListOf()
    var nutrient: MutableList<NutritionProduct.Nutrient> = mutableListOf()
    var ingredient: MutableList<NutritionProduct.Ingredient> = mutableListOf()
    var knownAllergen: MutableList<CodeableReference.Builder> = mutableListOf()
    var characteristic: MutableList<NutritionProduct.Characteristic> = mutableListOf()
    var instance: MutableList<NutritionProduct.Instance> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Lists of builders go through build(); lists of nested values go through toList(), so the
     * result does not share the builder's mutable lists.
     */
    override fun build(): NutritionProduct =
      NutritionProduct(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        code = code?.build(),
        status = status,
        category = category.map { it.build() },
        manufacturer = manufacturer.map { it.build() },
        nutrient = nutrient.toList(),
        ingredient = ingredient.toList(),
        knownAllergen = knownAllergen.map { it.build() },
        characteristic = characteristic.toList(),
        instance = instance.toList(),
        note = note.map { it.build() },
      )
  }

  /**
   * type and value are both required, and value holds one of six alternatives.
   */
  @Serializable(with = NutritionProductCharacteristicSerializer::class)
  data class Characteristic(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val value: NutritionProduct.Characteristic.Value,
  ) : BackboneElement() {

    /**
     * Inside this interface the nested classes shadow the model types of the same names, so
     * wrapped values use full package paths. asString returns the wrapper, whose value is the
     * model String.
     */
    @Serializable(with = NutritionProductCharacteristicValueSerializer::class)
    sealed interface Value {
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : NutritionProduct.Characteristic.Value
      data class String(val value: dev.ohs.fhir.model.r5.String) : NutritionProduct.Characteristic.Value
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : NutritionProduct.Characteristic.Value
      data class Base64Binary(val value: dev.ohs.fhir.model.r5.Base64Binary) : NutritionProduct.Characteristic.Value
      data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : NutritionProduct.Characteristic.Value
      data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : NutritionProduct.Characteristic.Value

      /**
       * Each as function is a safe cast that returns null for any other alternative, so
       * asQuantity() on a String alternative gives null.
       */
      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asString(): String? = this as? String
      fun asQuantity(): Quantity? = this as? Quantity
      fun asBase64Binary(): Base64Binary? = this as? Base64Binary
      fun asAttachment(): Attachment? = this as? Attachment
      fun asBoolean(): Boolean? = this as? Boolean

      companion object {
        /**
         * Checks inputs in parameter order and wraps the first non-null one. If both valueString
         * and valueBoolean are given, the String alternative is chosen and the Boolean is dropped.
         * If all six are null, the result is null.
         */
        internal fun from(
          valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          valueString: dev.ohs.fhir.model.r5.String?,
          valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
          valueBase64Binary: dev.ohs.fhir.model.r5.Base64Binary?,
          valueAttachment: dev.ohs.fhir.model.r5.Attachment?,
          valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
        ): NutritionProduct.Characteristic.Value? =
          when {
            valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
            valueString != null -> String(valueString)
            valueQuantity != null -> Quantity(valueQuantity)
            valueBase64Binary != null -> Base64Binary(valueBase64Binary)
            valueAttachment != null -> Attachment(valueAttachment)
            valueBoolean != null -> Boolean(valueBoolean)
            else -> null
          }
      }
    }
  }

  /**
   * item is required; amount is a list of ratios and may be empty.
   */
  @Serializable(with = NutritionProductIngredientSerializer::class)
  data class Ingredient(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val item: CodeableReference,
    val amount: List<Ratio> = emptyList(),
  ) : BackboneElement()

  /**
   * All fields are optional. expiry and useBy are both DateTime values, and nothing here orders
   * one against the other.
   */
  @Serializable(with = NutritionProductInstanceSerializer::class)
  data class Instance(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val quantity: Quantity? = null,
    val identifier: List<Identifier> = emptyList(),
    val name: String? = null,
    val lotNumber: String? = null,
    val expiry: DateTime? = null,
    val useBy: DateTime? = null,
    val biologicalSourceEvent: Identifier? = null,
  ) : BackboneElement()

  /**
   * Unlike Ingredient, item is optional here, so a Nutrient can carry amounts with no item.
   */
  @Serializable(with = NutritionProductNutrientSerializer::class)
  data class Nutrient(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val item: CodeableReference? = null,
    val amount: List<Ratio> = emptyList(),
  ) : BackboneElement()

  /**
   * Three statuses. toString gives the code, so Entered_In_Error prints as entered-in-error.
   */
  enum class NutritionProductStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Active("active", "http://hl7.org/fhir/nutritionproduct-status", "Active"),
    Inactive("inactive", "http://hl7.org/fhir/nutritionproduct-status", "Inactive"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/nutritionproduct-status", "Entered in Error");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive match over the three entries; unknown input throws
       * IllegalArgumentException instead of returning null.
       */
      fun fromCode(code: kotlin.String): NutritionProductStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum NutritionProductStatus")
    }
  }
}
