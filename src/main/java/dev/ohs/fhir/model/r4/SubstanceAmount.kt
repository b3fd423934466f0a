/*
 * Represents an amount as a reusable element. The value itself is a choice of Quantity, Range or
 * String, and it can have a type, a text description and a reference range. SubstanceAmount
 * extends BackboneElement and has no meta or contained fields. ReferenceRange extends Element and
 * has no modifierExtension. Builders mirror each class with every field optional. The amount
 * choice is stored on the builder as the finished value, not as a builder.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.SubstanceAmountAmountSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceAmountReferenceRangeSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceAmountSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/**
 * Chemical substances are a single substance type whose primary defining element is the molecular structure. Chemical substances shall be defined on the basis of their complete covalent molecular structure; the presence of a salt (counter-ion) and/or solvates (water, alcohols) is also captured. Purity, grade, physical form or particle size are not taken into account in the definition of a chemical substance or in the assignment of a Substance ID.
 */
@Serializable(with = SubstanceAmountSerializer::class)
public data class SubstanceAmount(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val amount: SubstanceAmount.Amount? = null,
  public val amountType: CodeableConcept? = null,
  public val amountText: dev.ohs.fhir.model.r4.String? = null,
  public val referenceRange: SubstanceAmount.ReferenceRange? = null,
) : BackboneElement() {
  /**
   * Lower and upper limits as model Quantity values. Either limit or both may be absent.
   */
  @Serializable(with = SubstanceAmountReferenceRangeSerializer::class)
  public data class ReferenceRange(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public val lowLimit: dev.ohs.fhir.model.r4.Quantity? = null,
    public val highLimit: dev.ohs.fhir.model.r4.Quantity? = null,
  ) : Element() {
    /**
     * Converts each limit to a builder only when it is present and rebuilds the extension list as
     * a new mutable list.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@ReferenceRange.id
        extension = this@ReferenceRange.extension.map { it.toBuilder() }.toMutableList()
        lowLimit = this@ReferenceRange.lowLimit?.toBuilder()
        highLimit = this@ReferenceRange.highLimit?.toBuilder()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var lowLimit: dev.ohs.fhir.model.r4.Quantity.Builder? = null

      public var highLimit: dev.ohs.fhir.model.r4.Quantity.Builder? = null

      /**
       * Builds the limits that are set; an unset limit becomes null in the result.
       */
      public fun build(): SubstanceAmount.ReferenceRange =
        SubstanceAmount.ReferenceRange(
          id = id,
          extension = extension.map { it.build() },
          lowLimit = lowLimit?.build(),
          highLimit = highLimit?.build(),
        )
    }
  }

  /**
   * Choice of one of three amount forms. Inside this interface, Quantity, Range and String name
   * the wrappers, so the model types must be fully qualified wherever they are meant.
   */
  @Serializable(with = SubstanceAmountAmountSerializer::class)
  public sealed interface Amount {
    public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : Amount

    public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : Amount

    public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Amount

    /**
     * These as? casts return null on a variant that does not match; for example, asRange() on a
     * Quantity variant returns null.
     */
    public fun asQuantity(): Quantity? = this as? Quantity

    public fun asRange(): Range? = this as? Range

    public fun asString(): String? = this as? String

    public companion object {
      /**
       * Checks its arguments in the order Quantity, Range, String and wraps the first one that is
       * non-null. A quantity together with a string yields the Quantity variant and drops the
       * string. Three nulls give null.
       */
      internal fun from(
        amountQuantity: dev.ohs.fhir.model.r4.Quantity?,
        amountRange: dev.ohs.fhir.model.r4.Range?,
        amountString: dev.ohs.fhir.model.r4.String?,
      ): Amount? =
        when {
          amountQuantity != null -> Quantity(amountQuantity)
          amountRange != null -> Range(amountRange)
          amountString != null -> String(amountString)
          else -> null
        }
    }
  }

  /**
   * amount is copied as the same value, since the choice type has no builder. The other optional
   * parts become builders when present, and the extension lists are remapped into new mutable
   * lists.
   */
  public fun toBuilder(): Builder =
    Builder().apply {
      id = this@SubstanceAmount.id
      extension = this@SubstanceAmount.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@SubstanceAmount.modifierExtension.map { it.toBuilder() }.toMutableList()
      amount = this@SubstanceAmount.amount
      amountType = this@SubstanceAmount.amountType?.toBuilder()
      amountText = this@SubstanceAmount.amountText?.toBuilder()
      referenceRange = this@SubstanceAmount.referenceRange?.toBuilder()
    }

  public class Builder {
    public var id: kotlin.String? = null

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var amount: SubstanceAmount.Amount? = null

    public var amountType: CodeableConcept.Builder? = null

    public var amountText: dev.ohs.fhir.model.r4.String.Builder? = null

    public var referenceRange: SubstanceAmount.ReferenceRange.Builder? = null

    /**
     * Builds a new SubstanceAmount, reusing the amount value directly and building amountType,
     * amountText and referenceRange from their builders.
     */
    public fun build(): SubstanceAmount =
      SubstanceAmount(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        amount = amount,
        amountType = amountType?.build(),
        amountText = amountText?.build(),
        referenceRange = referenceRange?.build(),
      )
  }
}
