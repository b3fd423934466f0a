/*
 * Models a Medication resource as an immutable data class, with nested Ingredient and Batch parts
 * and a MedicationStatusCodes enum. Each data-holding class has a matching Builder: toBuilder
 * converts nested values into builders, and build converts them back, so edits follow the order
 * toBuilder, change, build. No field of Medication is required, so its Builder takes no
 * constructor arguments, whereas an Ingredient still needs its item. Serialization is delegated to
 * the named serializers for the resource, the ingredient, its item choice and the batch.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.MedicationBatchSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationIngredientItemSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationIngredientSerializer
import dev.ohs.fhir.model.r4.serializers.MedicationSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This resource is primarily used for the identification and definition of a medication for the purposes of prescribing, dispensing, and administering a medication as well as for making statements about medication use.
 */
@Serializable(with = MedicationSerializer::class)
@SerialName("Medication")
public data class Medication(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val code: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val status: Enumeration<Medication.MedicationStatusCodes>? = null,
  public val manufacturer: dev.ohs.fhir.model.r4.Reference? = null,
  public val form: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val amount: Ratio? = null,
  public val ingredient: List<Medication.Ingredient> = emptyList(),
  public val batch: Medication.Batch? = null,
) : DomainResource() {
  /**
   * One component of the medication. Item is required and holds either a coded concept or a
   * reference, while isActive and strength are optional. isActive uses the package's Boolean
   * element type, as its toBuilder call shows, not kotlin.Boolean.
   */
  @Serializable(with = MedicationIngredientSerializer::class)
  public data class Ingredient(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val item: Medication.Ingredient.Item,
    public val isActive: Boolean? = null,
    public val strength: Ratio? = null,
  ) : BackboneElement() {
    /**
     * Choice between a CodeableConcept and a Reference. The nested wrapper names shadow the model
     * types inside this interface, so the wrapped values carry their full package names. For the
     * same reason, asCodeableConcept returns the wrapper, not the concept itself.
     */
    @Serializable(with = MedicationIngredientItemSerializer::class)
    public sealed interface Item {
      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Item

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Item

      /**
       * Yields null when the item is a Reference; read value to get the concept.
       */
      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public fun asReference(): Reference? = this as? Reference

      public companion object {
        /**
         * Picks the wrapper from two optional values. The concept wins when both are set, so the
         * reference is then ignored, and null comes back when neither is set. Ingredient requires
         * an item, so a null result cannot be used to build one.
         */
        internal fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
        ): Item? =
          when {
            codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
            referenceValue != null -> Reference(referenceValue)
            else -> null
          }
      }
    }

    /**
     * Copies into a Builder. Item is handed over as the same value, while the extension lists
     * become new mutable lists of builders.
     */
    public fun toBuilder(): Builder =
      Builder(item).apply {
        id = this@Ingredient.id
        extension = this@Ingredient.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Ingredient.modifierExtension.map { it.toBuilder() }.toMutableList()
        isActive = this@Ingredient.isActive?.toBuilder()
        strength = this@Ingredient.strength?.toBuilder()
      }

    /**
     * Takes item up front, so build always has one to pass on.
     */
    public class Builder(
      public var item: Medication.Ingredient.Item,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var isActive: Boolean.Builder? = null

      public var strength: Ratio.Builder? = null

      /**
       * Each call returns a new Ingredient from the current fields; null builders become null
       * values.
       */
      public fun build(): Medication.Ingredient =
        Medication.Ingredient(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          item = item,
          isActive = isActive?.build(),
          strength = strength?.build(),
        )
    }
  }

  /**
   * Lot details. Every field has a default, so Batch() and Builder().build() both succeed with
   * only empty lists.
   */
  @Serializable(with = MedicationBatchSerializer::class)
  public data class Batch(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val lotNumber: String? = null,
    public val expirationDate: DateTime? = null,
  ) : BackboneElement() {
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Batch.id
        extension = this@Batch.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Batch.modifierExtension.map { it.toBuilder() }.toMutableList()
        lotNumber = this@Batch.lotNumber?.toBuilder()
        expirationDate = this@Batch.expirationDate?.toBuilder()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var lotNumber: String.Builder? = null

      public var expirationDate: DateTime.Builder? = null

      public fun build(): Medication.Batch =
        Medication.Batch(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          lotNumber = lotNumber?.build(),
          expirationDate = expirationDate?.build(),
        )
    }
  }

  /**
   * Status codes for a Medication, all from the same medication-status code system; the resource
   * field that holds them is optional.
   */
  public enum class MedicationStatusCodes(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/CodeSystem/medication-status", "Active"),
    Inactive("inactive", "http://hl7.org/fhir/CodeSystem/medication-status", "Inactive"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/CodeSystem/medication-status", "Entered in Error");

    /**
     * Prints the code, so EnteredInError shows as entered-in-error.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive lookup; anything else, such as Active with a capital letter, throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): MedicationStatusCodes =
        when (code) {
          "active" -> Active
          "inactive" -> Inactive
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum MedicationStatusCodes")
        }
    }
  }

  /**
   * Copies this Medication into a fresh Builder. Nested Ingredient and Batch values become their
   * own builders, so the whole tree can be edited. Each list is a new MutableList, so changes to
   * list membership do not reach this object.
   */
  public override fun toBuilder(): Builder =
    Builder().apply {
      id = this@Medication.id
      meta = this@Medication.meta?.toBuilder()
      implicitRules = this@Medication.implicitRules?.toBuilder()
      language = this@Medication.language?.toBuilder()
      text = this@Medication.text?.toBuilder()
      contained = this@Medication.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Medication.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Medication.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Medication.identifier.map { it.toBuilder() }.toMutableList()
      code = this@Medication.code?.toBuilder()
      // Status is carried over as the same Enumeration value, since the Builder field holds the
      // Enumeration itself rather than a builder.
      status = this@Medication.status
      manufacturer = this@Medication.manufacturer?.toBuilder()
      form = this@Medication.form?.toBuilder()
      amount = this@Medication.amount?.toBuilder()
      ingredient = this@Medication.ingredient.map { it.toBuilder() }.toMutableList()
      batch = this@Medication.batch?.toBuilder()
    }

  /**
   * All fields default to null or an empty list, matching the resource, so Builder().build()
   * yields a Medication with nothing set.
   */
  public class Builder : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var code: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var status: Enumeration<Medication.MedicationStatusCodes>? = null

    public var manufacturer: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var form: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var amount: Ratio.Builder? = null

    public var ingredient: MutableList<Medication.Ingredient.Builder> = mutableListOf()

    public var batch: Medication.Batch.Builder? = null

    /**
     * Builds each nested builder in turn: ingredient entries go through Ingredient.Builder.build
     * and batch through Batch.Builder.build, while null stays null.
     */
    public override fun build(): Medication =
      Medication(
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
}
