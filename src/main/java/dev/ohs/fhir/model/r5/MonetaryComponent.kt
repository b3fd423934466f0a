/*
 * Models one component of a price as an immutable value whose type is required, with a Builder
 * that takes that type in its constructor so a builder can never lack it. toBuilder converts the
 * optional nested values into builders and build converts them back, while type passes through
 * unchanged as an Enumeration of PriceComponentType.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.MonetaryComponentSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = MonetaryComponentSerializer::class)
data class MonetaryComponent(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val type: Enumeration<MonetaryComponent.PriceComponentType>,
  val code: CodeableConcept? = null,
  val factor: Decimal? = null,
  val amount: Money? = null,
) : DataType() {
  /**
   * type goes through the Builder constructor rather than a setter, and the same Enumeration
   * instance is shared rather than rebuilt.
   */
  fun toBuilder(): Builder =
    Builder(type).also {
      it.id = id
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.code = code?.toBuilder()
      it.factor = factor?.toBuilder()
      it.amount = amount?.toBuilder()
    }

  class Builder(
    var type: Enumeration<MonetaryComponent.PriceComponentType>,
  ) {
    var id: kotlin.String? = null
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var code: CodeableConcept.Builder? = null
    var factor: Decimal.Builder? = null
    var amount: Money.Builder? = null

    /**
     * Each call builds fresh nested values, so changing the builder afterwards does not alter a
     * MonetaryComponent already built.
     */
    fun build(): MonetaryComponent =
      MonetaryComponent(
        id = id,
        extension = extension.map { it.build() },
        type = type,
        code = code?.build(),
        factor = factor?.build(),
        amount = amount?.build(),
      )
  }

  /**
   * fromCode matches exact lowercase codes, e.g. "tax" gives Tax while "Tax" throws
   * IllegalArgumentException.
   */
  enum class PriceComponentType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Base("base", "http://hl7.org/fhir/price-component-type", "base price"),
    Surcharge("surcharge", "http://hl7.org/fhir/price-component-type", "surcharge"),
    Deduction("deduction", "http://hl7.org/fhir/price-component-type", "deduction"),
    Discount("discount", "http://hl7.org/fhir/price-component-type", "discount"),
    Tax("tax", "http://hl7.org/fhir/price-component-type", "tax"),
    Informational("informational", "http://hl7.org/fhir/price-component-type", "informational");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): PriceComponentType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum PriceComponentType")
    }
  }
}
