/*
 * Distance is an immutable, serializable quantity value, and its nested Builder is the mutable
 * form for editing it. toBuilder turns each nested value into that value's own builder, and build
 * turns each one back, so a round trip gives an equal Distance. A nested enum maps comparator
 * codes to named constants and back.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.DistanceSerializer
import kotlinx.serialization.Serializable

/**
 * Serialization goes through DistanceSerializer instead of a generated serializer.
 */
@Serializable(with = DistanceSerializer::class)
data class Distance(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = listOf(),
  override val value: Decimal? = null,
  override val comparator: Enumeration<Quantity.QuantityComparator>? = null,
  override val unit: String? = null,
  override val system: Uri? = null,
  override val code: Code? = null,
) : Quantity() {
    /**
     * The comparator is assigned directly rather than converted, while every other nested value
     * becomes its own builder.
     */
    override fun toBuilder(): Builder {
        val _builder = Builder()
      _builder.id = id
      // toMutableList creates a new list, so adding to or removing from the builder's list leaves
      // this instance's extensions unchanged.
      _builder.extension = extension.map { it.toBuilder() }.toMutableList()
      _builder.value = value?.toBuilder()
      _builder.comparator = comparator
      _builder.unit = unit?.toBuilder()
      _builder.system = system?.toBuilder()
      _builder.code = code?.toBuilder()
      return _builder
    }

  /**
   * A fresh Builder has every field null and an empty extension list, so calling build on it right
   * away yields a Distance with all defaults.
   */
  open class Builder : Quantity.Builder() {
      override var id: kotlin.String? = null
      override var extension : MutableList<Extension.Builder> = mutableListOf()
      override var value: Decimal.Builder? = null
      override var comparator: Enumeration<Quantity.QuantityComparator>? = null
      override var unit: String.Builder? = null
      override var system: Uri.Builder? = null
      override var code: Code.Builder? = null

    /**
     * A null builder field stays null in the result, and each extension builder is built in its
     * original order.
     */
    override fun build(): Distance = Distance(
        id = id,
        extension = extension.map { it.build() },
        value = value?.build(),
        comparator = comparator,
        unit = unit?.build(),
        system = system?.build(),
        code = code?.build(),
    )
  }

  public enum class QuantityComparator (
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String,
  ) {
    LessThan(
      code = "<",
      system = "http://hl7.org/fhir/quantity-comparator",
      display = "Less than",
    ),
    LessThanOrEqualTo(
      code = "<=",
      system = "http://hl7.org/fhir/quantity-comparator",
      display = "Less or Equal to",
    ),
    GreaterThanOrEqualTo(
      code = ">=",
      system = "http://hl7.org/fhir/quantity-comparator",
      display = "Greater or Equal to",
    ),
    GreaterThan(
      code = ">",
      system = "http://hl7.org/fhir/quantity-comparator",
      display = "Greater than",
    ),
    Ad(
      code = "ad",
      system = "http://hl7.org/fhir/quantity-comparator",
      display = "Sufficient to achieve this total quantity",
    ),
    ;

    /**
     * Printing gives the code rather than the constant name; for example, LessThanOrEqualTo prints
     * as "<=".
     */
    override fun toString(): kotlin.String = code

    public companion object {
        /**
         * The lookup matches case-sensitively, so "ad" returns Ad, while "AD" or "=" throws
         * IllegalArgumentException.
         */
        public fun fromCode(code: kotlin.String): QuantityComparator = when(code) {
          "<" -> QuantityComparator.LessThan
          ">" -> QuantityComparator.GreaterThan
          "<=" -> QuantityComparator.LessThanOrEqualTo
          ">=" -> QuantityComparator.GreaterThanOrEqualTo
          "ad" -> QuantityComparator.Ad
          else -> throw IllegalArgumentException("Unknown code $code for enum QuantityComparator")
        }
    }
  }
}
