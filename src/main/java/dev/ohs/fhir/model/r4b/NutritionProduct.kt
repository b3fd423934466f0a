/*
 * Models a nutrition product as immutable data classes, each paired with a mutable Builder.
 * toBuilder turns an instance into a Builder by calling toBuilder on every nested element and
 * rebuilding each list as a mutable list; Builder.build reverses this by calling build on each
 * nested builder. Fields without defaults (status here, item on Ingredient, type and value on
 * ProductCharacteristic) are Builder constructor parameters, so a Builder cannot exist without
 * them. The characteristic value is a sealed choice type with no builder, so it passes between
 * instance and Builder unchanged. Serialization of each annotated type is delegated to the
 * serializer named in its annotation.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.NutritionProductIngredientSerializer
import dev.ohs.fhir.model.r4b.serializers.NutritionProductInstanceSerializer
import dev.ohs.fhir.model.r4b.serializers.NutritionProductNutrientSerializer
import dev.ohs.fhir.model.r4b.serializers.NutritionProductProductCharacteristicSerializer
import dev.ohs.fhir.model.r4b.serializers.NutritionProductProductCharacteristicValueSerializer
import dev.ohs.fhir.model.r4b.serializers.NutritionProductSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A product used for nutritional purposes. */
@SerialName("NutritionProduct")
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
  val status: Enumeration<NutritionProduct.NutritionProductStatus>,
  val category: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val code: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val manufacturer: List<Reference> = emptyList(),
  val nutrient: List<NutritionProduct.Nutrient> = emptyList(),
  val ingredient: List<NutritionProduct.Ingredient> = emptyList(),
  val knownAllergen: List<CodeableReference> = emptyList(),
  val productCharacteristic: List<NutritionProduct.ProductCharacteristic> = emptyList(),
  val instance: NutritionProduct.Instance? = null,
  val note: List<Annotation> = emptyList(),
) : DomainResource() {
  /**
   * status has no default, so it goes into the Builder constructor as the same Enumeration
   * instance, and the block then copies every other field. Nullable elements go through
   * ?.toBuilder, so a null stays null. Lists go through map and toMutableList, so the Builder gets
   * its own list that it may add to or remove from.
   */
  override fun toBuilder(): Builder = Builder(status).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.category = category.map { it.toBuilder() }.toMutableList()
    b.code = code?.toBuilder()
    b.manufacturer = manufacturer.map { it.toBuilder() }.toMutableList()
    b.nutrient = nutrient.map { it.toBuilder() }.toMutableList()
    b.ingredient = ingredient.map { it.toBuilder() }.toMutableList()
    b.knownAllergen = knownAllergen.map { it.toBuilder() }.toMutableList()
    b.productCharacteristic = productCharacteristic.map { it.toBuilder() }.toMutableList()
    b.instance = instance?.toBuilder()
    b.note = note.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Mutable counterpart of NutritionProduct. status is the only constructor parameter because it
   * is the only field without a default. Every property is open for overriding, and list
   * properties start empty rather than null.
   */
  open class Builder(
    open var status: Enumeration<NutritionProduct.NutritionProductStatus>,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var category: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var manufacturer: MutableList<Reference.Builder> = mutableListOf()
    open var nutrient: MutableList<NutritionProduct.Nutrient.Builder> = mutableListOf()
    open var ingredient: MutableList<NutritionProduct.Ingredient.Builder> = mutableListOf()
    open var knownAllergen: MutableList<CodeableReference.Builder> = mutableListOf()
    open var productCharacteristic: MutableList<NutritionProduct.ProductCharacteristic.Builder> = mutableListOf()
    open var instance: NutritionProduct.Instance.Builder? = null
    open var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Creates a new NutritionProduct by calling build on each nested builder. map returns a new
     * List, so later edits to this Builder's lists do not reach the returned instance, and the
     * Builder can be changed and built again. For example, two nutrient builders yield a nutrient
     * list of two built Nutrients in the same order.
     */
    override fun build(): NutritionProduct = NutritionProduct(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      status = status,
      category = category.map { it.build() },
      code = code?.build(),
      manufacturer = manufacturer.map { it.build() },
      nutrient = nutrient.map { it.build() },
      ingredient = ingredient.map { it.build() },
      knownAllergen = knownAllergen.map { it.build() },
      productCharacteristic = productCharacteristic.map { it.build() },
      instance = instance?.build(),
      note = note.map { it.build() },
    )
  }

  /**
   * One ingredient entry. item is required and has no default, while amount may hold any number of
   * ratios, including none.
   */
  @Serializable(with = NutritionProductIngredientSerializer::class)
  data class Ingredient(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val item: CodeableReference,
    val amount: List<Ratio> = emptyList(),
  ) : BackboneElement() {
    /**
     * item is the one required field, so its builder goes into the Builder constructor and the
     * remaining fields are copied afterwards.
     */
    open fun toBuilder(): Builder = Builder(item.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.amount = amount.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Takes an item builder up front, and build calls item.build() without a null check, so every
     * built Ingredient has an item.
     */
    open class Builder(
      open var item: CodeableReference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var amount: MutableList<Ratio.Builder> = mutableListOf()

      open fun build(): NutritionProduct.Ingredient = NutritionProduct.Ingredient(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        item = item.build(),
        amount = amount.map { it.build() },
      )
    }
  }

  /**
   * Describes one instance of the product. Every field is optional, so an Instance with every
   * default can be constructed.
   */
  @Serializable(with = NutritionProductInstanceSerializer::class)
  data class Instance(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val quantity: dev.ohs.fhir.model.r4b.Quantity? = null,
    val identifier: List<Identifier> = emptyList(),
    val lotNumber: dev.ohs.fhir.model.r4b.String? = null,
    val expiry: DateTime? = null,
    val useBy: DateTime? = null,
  ) : BackboneElement() {
    /**
     * Instance has no required field, so the Builder is created with no arguments and every field
     * is assigned in the block.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.quantity = quantity?.toBuilder()
      b.identifier = identifier.map { it.toBuilder() }.toMutableList()
      b.lotNumber = lotNumber?.toBuilder()
      b.expiry = expiry?.toBuilder()
      b.useBy = useBy?.toBuilder()
    }

    /**
     * In build, nullable builders left null give null fields, and lists left empty give empty
     * lists.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var quantity: dev.ohs.fhir.model.r4b.Quantity.Builder? = null
      open var identifier: MutableList<Identifier.Builder> = mutableListOf()
      open var lotNumber: dev.ohs.fhir.model.r4b.String.Builder? = null
      open var expiry: DateTime.Builder? = null
      open var useBy: DateTime.Builder? = null

      open fun build(): NutritionProduct.Instance = NutritionProduct.Instance(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        quantity = quantity?.build(),
        identifier = identifier.map { it.build() },
        lotNumber = lotNumber?.build(),
        expiry = expiry?.build(),
        useBy = useBy?.build(),
      )
    }
  }

  /**
   * Unlike Ingredient, item here is nullable, so a Nutrient may carry only amounts, or nothing at
   * all.
   */
  @Serializable(with = NutritionProductNutrientSerializer::class)
  data class Nutrient(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val item: CodeableReference? = null,
    val amount: List<Ratio> = emptyList(),
  ) : BackboneElement() {
    /**
     * No required field, so the Builder starts empty and item is converted only when present.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.item = item?.toBuilder()
      b.amount = amount.map { it.toBuilder() }.toMutableList()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var item: CodeableReference.Builder? = null
      open var amount: MutableList<Ratio.Builder> = mutableListOf()

      open fun build(): NutritionProduct.Nutrient = NutritionProduct.Nutrient(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        item = item?.build(),
        amount = amount.map { it.build() },
      )
    }
  }

  /**
   * Fixed status codes. Each constant carries its wire code, a code system URI and a display text,
   * and all three constants share the same system.
   */
  enum class NutritionProductStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/nutritionproduct-status", "Active"),
    Inactive("inactive", "http://hl7.org/fhir/nutritionproduct-status", "Inactive"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/nutritionproduct-status", "Entered in Error"),
    ;

    /**
     * Returns the wire code, not the constant name, so Entered_In_Error prints as
     * entered-in-error.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Maps a wire code back to its constant by exact, case-sensitive string match. For example,
       * fromCode("inactive") returns Inactive, while fromCode("Inactive") throws
       * IllegalArgumentException because only the lowercase code is listed.
       */
      fun fromCode(code: kotlin.String): NutritionProductStatus =
        when (code) {
          "active" -> Active
          "inactive" -> Inactive
          "entered-in-error" -> Entered_In_Error
          else -> throw IllegalArgumentException("Unknown code $code for enum NutritionProductStatus")
        }
    }
  }

  /**
   * A characteristic with two required fields: type, and value, which is one of the Value
   * variants.
   */
  @Serializable(with = NutritionProductProductCharacteristicSerializer::class)
  data class ProductCharacteristic(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: dev.ohs.fhir.model.r4b.CodeableConcept,
    val value: NutritionProduct.ProductCharacteristic.Value,
  ) : BackboneElement() {
    /**
     * Only type is converted to a builder. value is passed through unchanged because Value has no
     * builder.
     */
    open fun toBuilder(): Builder = Builder(type.toBuilder(), value).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
      open var value: NutritionProduct.ProductCharacteristic.Value,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * type is built anew on each call, while the same value instance is shared by every
       * ProductCharacteristic built from this Builder.
       */
      open fun build(): NutritionProduct.ProductCharacteristic = NutritionProduct.ProductCharacteristic(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type.build(),
        value = value,
      )
    }

    /**
     * Choice type for the characteristic value. Each variant wraps exactly one payload, so a value
     * holds one kind at a time, and a when over the sealed interface needs no else branch.
     */
    @Serializable(with = NutritionProductProductCharacteristicValueSerializer::class)
    sealed interface Value {
      /**
       * Each as-function is an as? cast that returns this when it is that variant and null
       * otherwise. For example, asString() on a Boolean variant yields null.
       */
      fun asCodeableConcept(): NutritionProduct.ProductCharacteristic.Value.CodeableConcept? = this as? NutritionProduct.ProductCharacteristic.Value.CodeableConcept
      fun asString(): NutritionProduct.ProductCharacteristic.Value.String? = this as? NutritionProduct.ProductCharacteristic.Value.String
      fun asQuantity(): NutritionProduct.ProductCharacteristic.Value.Quantity? = this as? NutritionProduct.ProductCharacteristic.Value.Quantity
      fun asBase64Binary(): NutritionProduct.ProductCharacteristic.Value.Base64Binary? = this as? NutritionProduct.ProductCharacteristic.Value.Base64Binary
      fun asAttachment(): NutritionProduct.ProductCharacteristic.Value.Attachment? = this as? NutritionProduct.ProductCharacteristic.Value.Attachment
      fun asBoolean(): NutritionProduct.ProductCharacteristic.Value.Boolean? = this as? NutritionProduct.ProductCharacteristic.Value.Boolean

      /**
       * Inside Value, each variant name shadows the model type of the same name, so every payload
       * type is written with its full package.
       */
      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : NutritionProduct.ProductCharacteristic.Value
      data class String(val value: dev.ohs.fhir.model.r4b.String) : NutritionProduct.ProductCharacteristic.Value
      data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : NutritionProduct.ProductCharacteristic.Value
      data class Base64Binary(val value: dev.ohs.fhir.model.r4b.Base64Binary) : NutritionProduct.ProductCharacteristic.Value
      data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : NutritionProduct.ProductCharacteristic.Value
      data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : NutritionProduct.ProductCharacteristic.Value

      companion object {
        /**
         * Collapses six nullable candidates into one Value by taking the first non-null argument
         * in parameter order, and returns null when all are null. For example, with both
         * stringValue and booleanValue set, the result is a String variant and booleanValue is
         * dropped without error.
         */
        fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
          stringValue: dev.ohs.fhir.model.r4b.String?,
          quantityValue: dev.ohs.fhir.model.r4b.Quantity?,
          base64BinaryValue: dev.ohs.fhir.model.r4b.Base64Binary?,
          attachmentValue: dev.ohs.fhir.model.r4b.Attachment?,
          booleanValue: dev.ohs.fhir.model.r4b.Boolean?,
        ): NutritionProduct.ProductCharacteristic.Value? = when {
          codeableConceptValue != null -> NutritionProduct.ProductCharacteristic.Value.CodeableConcept(codeableConceptValue)
          stringValue != null -> NutritionProduct.ProductCharacteristic.Value.String(stringValue)
          quantityValue != null -> NutritionProduct.ProductCharacteristic.Value.Quantity(quantityValue)
          base64BinaryValue != null -> NutritionProduct.ProductCharacteristic.Value.Base64Binary(base64BinaryValue)
          attachmentValue != null -> NutritionProduct.ProductCharacteristic.Value.Attachment(attachmentValue)
          booleanValue != null -> NutritionProduct.ProductCharacteristic.Value.Boolean(booleanValue)
          else -> null
        }
      }
    }
  }
}
