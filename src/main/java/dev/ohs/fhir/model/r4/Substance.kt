/*
 * Models a substance resource: an immutable Substance with optional Instance and Ingredient parts,
 * a sealed choice for what an ingredient is, and a status enum, each paired with a Builder where
 * editing is needed. Data moves from the object through toBuilder() into mutable builder fields,
 * then back through build() into a new object. Lists are rebuilt element by element in both
 * directions. Only code is mandatory at the top level and only substance inside Ingredient, and
 * these become the Builders' constructor parameters. CodeableConcept and Substance are written
 * fully qualified because nested declarations here reuse those names and would otherwise shadow
 * the model types.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.SubstanceIngredientSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceIngredientSubstanceSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceInstanceSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A homogeneous material with a definite composition.
 */
@Serializable(with = SubstanceSerializer::class)
@SerialName("Substance")
public data class Substance(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<dev.ohs.fhir.model.r4.Substance.FHIRSubstanceStatus>? = null,
  public val category: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val code: dev.ohs.fhir.model.r4.CodeableConcept,
  public val description: String? = null,
  public val instance: List<dev.ohs.fhir.model.r4.Substance.Instance> = emptyList(),
  public val ingredient: List<dev.ohs.fhir.model.r4.Substance.Ingredient> = emptyList(),
) : DomainResource() {
  /**
   * A single piece or package of the substance, with an identifier, expiry and quantity. Every
   * field is optional, so its Builder takes no arguments.
   */
  @Serializable(with = SubstanceInstanceSerializer::class)
  public data class Instance(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val identifier: Identifier? = null,
    public val expiry: DateTime? = null,
    public val quantity: Quantity? = null,
  ) : BackboneElement() {
    /**
     * Converts each present field to a builder and maps both extension lists into new mutable
     * lists. Absent fields stay null on the builder.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Instance.id
        extension = this@Instance.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Instance.modifierExtension.map { it.toBuilder() }.toMutableList()
        identifier = this@Instance.identifier?.toBuilder()
        expiry = this@Instance.expiry?.toBuilder()
        quantity = this@Instance.quantity?.toBuilder()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var identifier: Identifier.Builder? = null

      public var expiry: DateTime.Builder? = null

      public var quantity: Quantity.Builder? = null

      /**
       * Each call returns a new Instance built from the builder's current state. An unset
       * identifier, expiry or quantity becomes null.
       */
      public fun build(): dev.ohs.fhir.model.r4.Substance.Instance =
        dev.ohs.fhir.model.r4.Substance.Instance(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          identifier = identifier?.build(),
          expiry = expiry?.build(),
          quantity = quantity?.build(),
        )
    }
  }

  /**
   * An ingredient has an optional Ratio quantity and a mandatory substance. The substance is a
   * choice between a coded concept and a reference.
   */
  @Serializable(with = SubstanceIngredientSerializer::class)
  public data class Ingredient(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val quantity: Ratio? = null,
    public val substance: dev.ohs.fhir.model.r4.Substance.Ingredient.Substance,
  ) : BackboneElement() {
    /**
     * Choice type whose shown variants each wrap one model value. Inside this interface,
     * CodeableConcept and Reference mean the wrapper classes, which is why the model types are
     * written in full.
     */
    @Serializable(with = SubstanceIngredientSubstanceSerializer::class)
    public sealed interface Substance {
      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Substance

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Substance

      /**
       * These use as? casts. asCodeableConcept() on a Reference variant returns null instead of
       * throwing, so callers can branch with ?.value.
       */
      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public fun asReference(): Reference? = this as? Reference

      public companion object {
        /**
         * Returns the first non-null argument in order. If both a concept and a reference are
         * supplied, the concept wins and the reference is dropped. If neither is supplied, it
         * returns null and leaves the caller to decide whether that is an error.
         */
        internal fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
        ): Substance? =
          when {
            codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
            referenceValue != null -> Reference(referenceValue)
            else -> null
          }
      }
    }

    /**
     * substance is handed to the Builder as the same value, not as a builder, since the choice
     * type has no Builder. The remaining fields are converted.
     */
    public fun toBuilder(): Builder =
      Builder(substance).apply {
        id = this@Ingredient.id
        extension = this@Ingredient.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Ingredient.modifierExtension.map { it.toBuilder() }.toMutableList()
        quantity = this@Ingredient.quantity?.toBuilder()
      }

    /**
     * substance is required at construction and can be replaced with the other variant before
     * build() is called.
     */
    public class Builder(
      public var substance: dev.ohs.fhir.model.r4.Substance.Ingredient.Substance,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var quantity: Ratio.Builder? = null

      public fun build(): dev.ohs.fhir.model.r4.Substance.Ingredient =
        dev.ohs.fhir.model.r4.Substance.Ingredient(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          quantity = quantity?.build(),
          substance = substance,
        )
    }
  }

  /**
   * Status codes for a substance, each with its code, code system and display label. The display
   * can differ from the constant name; for example, EnteredInError shows as "Entered in Error".
   */
  public enum class FHIRSubstanceStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/substance-status", "Active"),
    Inactive("inactive", "http://hl7.org/fhir/substance-status", "Inactive"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/substance-status", "Entered in Error");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Case-sensitive lookup: "entered-in-error" maps to EnteredInError. Any string not listed
       * throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): FHIRSubstanceStatus =
        when (code) {
          "active" -> Active
          "inactive" -> Inactive
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum FHIRSubstanceStatus")
        }
    }
  }

  /**
   * code is the only required field, so it is converted first and passed to the constructor.
   * status is copied as the same Enumeration, since the builder stores Enumeration directly. Each
   * list field is remapped into a new mutable list of builders, so later edits to those lists do
   * not touch this Substance.
   */
  public override fun toBuilder(): Builder =
    Builder(code.toBuilder()).apply {
      id = this@Substance.id
      meta = this@Substance.meta?.toBuilder()
      implicitRules = this@Substance.implicitRules?.toBuilder()
      language = this@Substance.language?.toBuilder()
      text = this@Substance.text?.toBuilder()
      contained = this@Substance.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Substance.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Substance.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Substance.identifier.map { it.toBuilder() }.toMutableList()
      status = this@Substance.status
      category = this@Substance.category.map { it.toBuilder() }.toMutableList()
      description = this@Substance.description?.toBuilder()
      instance = this@Substance.instance.map { it.toBuilder() }.toMutableList()
      ingredient = this@Substance.ingredient.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Mutable form of Substance. Only code has no default; everything else starts as null or an
   * empty list until it is set.
   */
  public class Builder(
    public var code: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    /**
     * Unlike the other fields, status is held as a finished Enumeration rather than a builder, so
     * replacing it means assigning a new value.
     */
    public var status: Enumeration<dev.ohs.fhir.model.r4.Substance.FHIRSubstanceStatus>? = null

    public var category: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var description: String.Builder? = null

    public var instance: MutableList<dev.ohs.fhir.model.r4.Substance.Instance.Builder> = mutableListOf()

    public var ingredient: MutableList<dev.ohs.fhir.model.r4.Substance.Ingredient.Builder> = mutableListOf()

    /**
     * Turns each builder back into its element and each builder list into an immutable list in the
     * same order. status passes through unchanged, including when it is null.
     */
    public override fun build(): dev.ohs.fhir.model.r4.Substance =
      dev.ohs.fhir.model.r4.Substance(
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
}
