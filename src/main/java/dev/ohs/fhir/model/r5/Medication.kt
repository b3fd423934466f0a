/*
 * Models a medication as an immutable data class paired with a mutable Builder, and converts
 * between the two forms. toBuilder copies each nested value into its own builder, the Builder's
 * fields can then be changed freely, and build turns every nested builder back into an immutable
 * value. The nested Batch and Ingredient parts, the Strength choice type and the status enum
 * values have no builder form, so they pass between the two forms unchanged. Every Medication
 * field has a default, so Builder().build() is a valid call that yields an empty resource.
 * Serialization uses the custom serializer named in each @Serializable annotation, not a generated
 * one.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.MedicationBatchSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationIngredientSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationIngredientStrengthSerializer
import dev.ohs.fhir.model.r5.serializers.MedicationSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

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
  val code: CodeableConcept? = null,
  val status: Enumeration<Medication.MedicationStatusCodes>? = null,
  val marketingAuthorizationHolder: Reference? = null,
  val doseForm: CodeableConcept? = null,
  val totalVolume: Quantity? = null,
  val ingredient: List<Medication.Ingredient> = emptyList(),
  val batch: Medication.Batch? = null,
  val definition: Reference? = null,
) : DomainResource() {
  /**
   * Each list is mapped element by element into a new MutableList, so adding to or removing from a
   * builder list never changes this instance's lists. A null optional stays null in the builder
   * rather than becoming an empty builder.
   */
  override fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.code = code?.toBuilder()
      // status is an Enumeration with no builder form, so the builder holds the same instance.
      it.status = status
      it.marketingAuthorizationHolder = marketingAuthorizationHolder?.toBuilder()
      it.doseForm = doseForm?.toBuilder()
      it.totalVolume = totalVolume?.toBuilder()
      // Ingredient items are copied into a new list but are not turned into builders, so the
      // builder holds the same immutable Ingredient instances. To change one, replace it in the
      // list, for example with a copy() of the original.
      it.ingredient = ingredient.toMutableList()
      // batch has no builder form either, so the same instance is shared.
      it.batch = batch
      it.definition = definition?.toBuilder()
    }

  /**
   * Every field starts empty or null, so the builder needs no arguments, and fields may be set in
   * any order before build.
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
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var code: CodeableConcept.Builder? = null
    var status: Enumeration<Medication.MedicationStatusCodes>? = null
    var marketingAuthorizationHolder: Reference.Builder? = null
    var doseForm: CodeableConcept.Builder? = null
    var totalVolume: Quantity.Builder? = null
    var ingredient: MutableList<Medication.Ingredient> = mutableListOf()
    var batch: Medication.Batch? = null
    var definition: Reference.Builder? = null

    /**
     * Each call builds fresh values from the builder's current state, so one builder can be built
     * several times. Edits made after a build do not reach the earlier result, and
     * ingredient.toList() copies the list for the same reason.
     */
    override fun build(): Medication =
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
        marketingAuthorizationHolder = marketingAuthorizationHolder?.build(),
        doseForm = doseForm?.build(),
        totalVolume = totalVolume?.build(),
        ingredient = ingredient.toList(),
        batch = batch,
        definition = definition?.build(),
      )
  }

  /**
   * Holds a lot number and an expiry DateTime. Both are optional and the type has no builder.
   */
  @Serializable(with = MedicationBatchSerializer::class)
  data class Batch(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val lotNumber: String? = null,
    val expirationDate: DateTime? = null,
  ) : BackboneElement()

  /**
   * item is the only field of an ingredient without a default; isActive and strength may be left
   * null.
   */
  @Serializable(with = MedicationIngredientSerializer::class)
  data class Ingredient(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val item: CodeableReference,
    val isActive: Boolean? = null,
    val strength: Medication.Ingredient.Strength? = null,
  ) : BackboneElement() {

    /**
     * Strength is a choice type: each value is exactly one of three cases, wrapping a ratio, a
     * coded concept or a quantity. Because the interface is sealed, a when over it can be
     * exhaustive with these three branches.
     */
    @Serializable(with = MedicationIngredientStrengthSerializer::class)
    sealed interface Strength {
      /**
       * The case names reuse the model type names, so the wrapped type is written fully qualified;
       * otherwise it would resolve to the nested case class itself.
       */
      data class Ratio(val value: dev.ohs.fhir.model.r5.Ratio) : Medication.Ingredient.Strength
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : Medication.Ingredient.Strength
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : Medication.Ingredient.Strength

      /**
       * Each asX accessor is a safe cast that returns null when the value holds another case. For
       * example, a Quantity strength gives null from asRatio().
       */
      fun asRatio(): Ratio? = this as? Ratio
      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asQuantity(): Quantity? = this as? Quantity

      companion object {
        /**
         * Combines three separately read nullable values into one Strength, checking them in the
         * fixed order Ratio, CodeableConcept, Quantity. The first non-null value wins and the rest
         * are dropped: given both a ratio and a quantity, the result is Ratio and the quantity is
         * lost. If all three are null, the result is null. The function is internal, so only code
         * in the same module can call it.
         */
        internal fun from(
          strengthRatio: dev.ohs.fhir.model.r5.Ratio?,
          strengthCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          strengthQuantity: dev.ohs.fhir.model.r5.Quantity?,
        ): Medication.Ingredient.Strength? =
          when {
            strengthRatio != null -> Ratio(strengthRatio)
            strengthCodeableConcept != null -> CodeableConcept(strengthCodeableConcept)
            strengthQuantity != null -> Quantity(strengthQuantity)
            else -> null
          }
      }
    }
  }

  /**
   * Carries the same three codes as MedicationStatusCodes below, but the two are distinct enum
   * types and are not interchangeable.
   */
  enum class MedicationStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Active("active", "http://hl7.org/fhir/CodeSystem/medication-status", "Active"),
    Inactive("inactive", "http://hl7.org/fhir/CodeSystem/medication-status", "Inactive"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/CodeSystem/medication-status", "Entered in Error");

    /**
     * toString returns the wire code, so Entered_In_Error prints as entered-in-error, not as the
     * constant name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Looks up an entry by exact, case-sensitive match on code. "inactive" gives Inactive, while
       * "Inactive" or any unknown code throws IllegalArgumentException; the function never returns
       * null.
       */
      fun fromCode(code: kotlin.String): MedicationStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum MedicationStatus")
    }
  }

  /**
   * This is the enum the status field is typed with, through Enumeration.
   */
  enum class MedicationStatusCodes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Active("active", "http://hl7.org/fhir/CodeSystem/medication-status", "Active"),
    Inactive("inactive", "http://hl7.org/fhir/CodeSystem/medication-status", "Inactive"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/CodeSystem/medication-status", "Entered in Error");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Same lookup rule as MedicationStatus.fromCode: an exact match or an
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): MedicationStatusCodes =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum MedicationStatusCodes")
    }
  }
}
