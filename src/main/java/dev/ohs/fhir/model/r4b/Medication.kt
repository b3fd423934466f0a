/*
 * Models a medication as an immutable data class that is changed through a mutable Builder.
 * toBuilder turns each nested element into its own builder and copies every list into a fresh
 * mutable list, and build turns them back into values. Batch and Ingredient repeat this
 * value-and-builder pairing one level down. The ingredient's item is a sealed choice between a
 * coded concept and a reference, and it is carried as a value, never as a builder. Status codes
 * live in an enum that converts to and from its code string, and each type is encoded and decoded
 * by the serializer its annotation names.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.MedicationBatchSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationIngredientItemSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationIngredientSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Definition of a Medication. */
@SerialName("Medication")
@Serializable(with = MedicationSerializer::class)
data class Medication(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val code: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val status: Enumeration<Medication.MedicationStatusCodes>? = null,
  val manufacturer: dev.ohs.fhir.model.r4b.Reference? = null,
  val form: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val amount: Ratio? = null,
  val ingredient: List<Medication.Ingredient> = emptyList(),
  val batch: Medication.Batch? = null,
) : DomainResource() {
  /**
   * Each list is mapped to new builders inside a new MutableList, so adding to or removing from
   * b.identifier or b.ingredient leaves this instance's lists untouched. status is copied as the
   * same object because the builder holds the Enumeration itself rather than a builder of it.
   */
  override fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.code = code?.toBuilder()
    b.status = status
    b.manufacturer = manufacturer?.toBuilder()
    b.form = form?.toBuilder()
    b.amount = amount?.toBuilder()
    b.ingredient = ingredient.map { it.toBuilder() }.toMutableList()
    b.batch = batch?.toBuilder()
  }

  /**
   * None of the resource's own fields is required, so the constructor takes no arguments.
   * Builder().build() gives a Medication with every field null or empty.
   */
  open class Builder() : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var status: Enumeration<Medication.MedicationStatusCodes>? = null
    open var manufacturer: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var form: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var amount: Ratio.Builder? = null
    open var ingredient: MutableList<Medication.Ingredient.Builder> = mutableListOf()
    open var batch: Medication.Batch.Builder? = null

    /**
     * Nullable builders map to null and empty builder lists map to empty lists, so fields that are
     * absent on the builder stay absent on the result.
     */
    override fun build(): Medication = Medication(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      identifier = identifier.map { it.build() },
      code = code?.build(),
      status = status,
      manufacturer = manufacturer?.build(),
      form = form?.build(),
      amount = amount?.build(),
      ingredient = ingredient.map { it.build() },
      batch = batch?.build(),
    )
  }

  @Serializable(with = MedicationBatchSerializer::class)
  data class Batch(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val lotNumber: String? = null,
    val expirationDate: DateTime? = null,
  ) : BackboneElement() {
    /**
     * lotNumber and expirationDate use the model's String and DateTime types, which have builders,
     * not kotlin.String. That is why they are converted with toBuilder like any other element.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.lotNumber = lotNumber?.toBuilder()
      b.expirationDate = expirationDate?.toBuilder()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var lotNumber: String.Builder? = null
      open var expirationDate: DateTime.Builder? = null

      open fun build(): Medication.Batch = Medication.Batch(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        lotNumber = lotNumber?.build(),
        expirationDate = expirationDate?.build(),
      )
    }
  }

  @Serializable(with = MedicationIngredientSerializer::class)
  data class Ingredient(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val item: Medication.Ingredient.Item,
    val isActive: Boolean? = null,
    val strength: Ratio? = null,
  ) : BackboneElement() {
    /**
     * The required item is passed straight into the Builder constructor, so an Ingredient builder
     * never exists without one. The item is shared as the same value, not rebuilt.
     */
    open fun toBuilder(): Builder = Builder(item).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.isActive = isActive?.toBuilder()
      b.strength = strength?.toBuilder()
    }

    /**
     * item is a non-null constructor var to match the non-null item of Ingredient, and build
     * copies it through unchanged. isActive is the model's Boolean type, which has a Builder.
     */
    open class Builder(
      open var item: Medication.Ingredient.Item,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var isActive: Boolean.Builder? = null
      open var strength: Ratio.Builder? = null

      open fun build(): Medication.Ingredient = Medication.Ingredient(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        item = item,
        isActive = isActive?.build(),
        strength = strength?.build(),
      )
    }

    /**
     * Exactly one variant wraps the chosen value. Callers tell the variants apart with the
     * as-methods or with a when over the sealed type, which the compiler checks for
     * exhaustiveness.
     */
    @Serializable(with = MedicationIngredientItemSerializer::class)
    sealed interface Item {
      /**
       * This is a safe cast, so it returns null rather than throwing when the item is the
       * Reference variant.
       */
      fun asCodeableConcept(): Medication.Ingredient.Item.CodeableConcept? = this as? Medication.Ingredient.Item.CodeableConcept
      fun asReference(): Medication.Ingredient.Item.Reference? = this as? Medication.Ingredient.Item.Reference

      /**
       * Inside Item these nested names shadow the package's CodeableConcept and Reference, which
       * is why the wrapped types are written with their full package path.
       */
      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : Medication.Ingredient.Item
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Medication.Ingredient.Item

      companion object {
        /**
         * Keeps the first non-null argument. With both given, the concept wins and the reference
         * is dropped. With both null the result is null, which the caller must resolve first
         * because Ingredient requires an item.
         */
        fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
          referenceValue: dev.ohs.fhir.model.r4b.Reference?,
        ): Medication.Ingredient.Item? = when {
          codeableConceptValue != null -> Medication.Ingredient.Item.CodeableConcept(codeableConceptValue)
          referenceValue != null -> Medication.Ingredient.Item.Reference(referenceValue)
          else -> null
        }
      }
    }
  }

  enum class MedicationStatusCodes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/CodeSystem/medication-status", "Active"),
    Inactive("inactive", "http://hl7.org/fhir/CodeSystem/medication-status", "Inactive"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/CodeSystem/medication-status", "Entered in Error"),
    ;

    /**
     * Returns code, so fromCode(x.toString()) gives back x for all three constants; for example,
     * Entered_In_Error prints as entered-in-error.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matching is exact and case-sensitive. "active" gives Active, but "Active" throws
       * IllegalArgumentException, and the message names the code.
       */
      fun fromCode(code: kotlin.String): MedicationStatusCodes =
        when (code) {
          "active" -> Active
          "inactive" -> Inactive
          "entered-in-error" -> Entered_In_Error
          else -> throw IllegalArgumentException("Unknown code $code for enum MedicationStatusCodes")
        }
    }
  }
}
