/*
 * Models the FHIR R4B Substance resource as immutable data classes, each paired with a mutable
 * Builder, plus a status enum and a choice type for an ingredient's substance. toBuilder turns
 * every nested value into its builder and every list into a new mutable list of builders. build
 * walks the same fields back, calling build on each child builder. Fields without defaults (code,
 * Ingredient.substance) are builder constructor arguments, so no builder exists without them. JSON
 * conversion goes through the custom serializers named in the annotations.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.SubstanceIngredientSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceIngredientSubstanceSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceInstanceSerializer
import dev.ohs.fhir.model.r4b.serializers.SubstanceSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A homogeneous material with a definite composition. */
@SerialName("Substance")
@Serializable(with = SubstanceSerializer::class)
data class Substance(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<Substance.FHIRSubstanceStatus>? = null,
  val category: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val code: dev.ohs.fhir.model.r4b.CodeableConcept,
  val description: String? = null,
  val instance: List<Substance.Instance> = emptyList(),
  val ingredient: List<Substance.Ingredient> = emptyList(),
) : DomainResource() {
  /**
   * code has no default, so its builder is passed to the constructor first. Nullable fields then
   * go through ?.toBuilder(), so null stays null. Lists go through map and toMutableList, so the
   * builder gets its own list to add to. status is handed over as the same Enumeration object,
   * because the builder stores it unconverted.
   */
  override fun toBuilder(): Builder = Builder(code.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.status = status
    b.category = category.map { it.toBuilder() }.toMutableList()
    b.description = description?.toBuilder()
    b.instance = instance.map { it.toBuilder() }.toMutableList()
    b.ingredient = ingredient.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Every property is open. Lists start empty and optional parts start null, so a fresh
   * Builder(code) builds a Substance whose only set field is code.
   */
  open class Builder(
    open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var status: Enumeration<Substance.FHIRSubstanceStatus>? = null
    open var category: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    /**
     * Unqualified String here resolves to this package's FHIR String type, which has a Builder. id
     * names kotlin.String explicitly to get the plain Kotlin string.
     */
    open var description: String.Builder? = null
    open var instance: MutableList<Substance.Instance.Builder> = mutableListOf()
    open var ingredient: MutableList<Substance.Ingredient.Builder> = mutableListOf()

    /**
     * A null builder gives a null field and an empty builder list gives an empty list. The
     * returned lists are new, so later adds to this builder's lists don't show in the result.
     */
    override fun build(): Substance = Substance(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      identifier = identifier.map { it.build() },
      status = status,
      category = category.map { it.build() },
      code = code.build(),
      description = description?.build(),
      instance = instance.map { it.build() },
      ingredient = ingredient.map { it.build() },
    )
  }

  /**
   * Closed set of status values; each constant carries its wire code, its code-system URI and a
   * display text.
   */
  enum class FHIRSubstanceStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/substance-status", "Active"),
    Inactive("inactive", "http://hl7.org/fhir/substance-status", "Inactive"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/substance-status", "Entered in Error"),
    ;

    /**
     * Returns the wire code, not the constant name: Entered_In_Error prints as entered-in-error.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Reverse of code, with an exact, case-sensitive match. fromCode("inactive") gives Inactive,
       * while "INACTIVE" throws IllegalArgumentException with the code in its message.
       */
      fun fromCode(code: kotlin.String): FHIRSubstanceStatus =
        when (code) {
          "active" -> Active
          "inactive" -> Inactive
          "entered-in-error" -> Entered_In_Error
          else -> throw IllegalArgumentException("Unknown code $code for enum FHIRSubstanceStatus")
        }
    }
  }

  @Serializable(with = SubstanceIngredientSerializer::class)
  data class Ingredient(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val quantity: Ratio? = null,
    val substance: Substance.Ingredient.Substance_2,
  ) : BackboneElement() {
    /**
     * substance goes straight to the constructor because the builder keeps the Substance_2 value
     * itself, not a builder for it.
     */
    open fun toBuilder(): Builder = Builder(substance).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.quantity = quantity?.toBuilder()
    }

    open class Builder(
      open var substance: Substance.Ingredient.Substance_2,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var quantity: Ratio.Builder? = null

      open fun build(): Substance.Ingredient = Substance.Ingredient(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        quantity = quantity?.build(),
        substance = substance,
      )
    }

    /**
     * An ingredient's substance is either a CodeableConcept or a Reference, each in its own
     * wrapper, so a when over this sealed interface needs just those two branches.
     */
    @Serializable(with = SubstanceIngredientSubstanceSerializer::class)
    sealed interface Substance_2 {
      /**
       * Safe casts: each accessor returns the wrapper for its own variant and null otherwise, so
       * asReference() on a CodeableConcept wrapper gives null.
       */
      fun asCodeableConcept(): Substance.Ingredient.Substance_2.CodeableConcept? = this as? Substance.Ingredient.Substance_2.CodeableConcept
      fun asReference(): Substance.Ingredient.Substance_2.Reference? = this as? Substance.Ingredient.Substance_2.Reference

      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : Substance.Ingredient.Substance_2
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Substance.Ingredient.Substance_2

      companion object {
        /**
         * Wraps the first non-null input, checking the CodeableConcept first. If both are given,
         * the Reference is dropped. If neither is given, the result is null, which the caller must
         * handle because Ingredient needs a non-null substance.
         */
        fun from(
          substanceCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
          substanceReference: dev.ohs.fhir.model.r4b.Reference?,
        ): Substance.Ingredient.Substance_2? = when {
          substanceCodeableConcept != null -> Substance.Ingredient.Substance_2.CodeableConcept(substanceCodeableConcept)
          substanceReference != null -> Substance.Ingredient.Substance_2.Reference(substanceReference)
          else -> null
        }
      }
    }
  }

  @Serializable(with = SubstanceInstanceSerializer::class)
  data class Instance(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val identifier: Identifier? = null,
    val expiry: DateTime? = null,
    val quantity: Quantity? = null,
  ) : BackboneElement() {
    /**
     * No field is required, so the builder takes no arguments and is filled field by field.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.identifier = identifier?.toBuilder()
      b.expiry = expiry?.toBuilder()
      b.quantity = quantity?.toBuilder()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var identifier: Identifier.Builder? = null
      open var expiry: DateTime.Builder? = null
      open var quantity: Quantity.Builder? = null

      open fun build(): Substance.Instance = Substance.Instance(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier?.build(),
        expiry = expiry?.build(),
        quantity = quantity?.build(),
      )
    }
  }
}
