/*
 * Defines a measured amount as an open class rather than a data class, so other types can extend
 * it. Because it is not a data class, it writes its own equals, hashCode and toString over the
 * seven constructor properties. toBuilder and an open Builder give the same edit-then-build round
 * trip as the resource classes. The nested enum maps comparator symbols to entries.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/** A measured amount; open, since Age, Count, Distance and Duration are quantities too. */
@Serializable(with = QuantitySerializer::class)
open class Quantity(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = listOf(),
  open val value: Decimal? = null,
  open val comparator: Enumeration<QuantityComparator>? = null,
  open val unit: String? = null,
  open val system: Uri? = null,
  open val code: Code? = null,
) : DataType() {
  /**
   * Two quantities are equal when all seven properties match. The check is other !is Quantity, so
   * a subclass instance holding the same seven values compares equal to a plain Quantity unless
   * that subclass overrides equals.
   */
  override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is Quantity) return false
    return id == other.id && extension == other.extension && value == other.value &&
      comparator == other.comparator && unit == other.unit && system == other.system &&
      code == other.code
  }

  /**
   * Hashes the same seven values that equals compares, so equal quantities get equal hash codes.
   */
  override fun hashCode(): Int =
    listOf(id, extension, value, comparator, unit, system, code).hashCode()

  override fun toString(): kotlin.String =
    "Quantity(id=$id, extension=$extension, value=$value, comparator=$comparator, unit=$unit, " +
      "system=$system, code=$code)"

  /**
   * Open so that a subtype can override it. comparator is an Enumeration and is passed through
   * as-is, while every other property converts to a builder.
   */
  open fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.value = value?.toBuilder()
      it.comparator = comparator
      it.unit = unit?.toBuilder()
      it.system = system?.toBuilder()
      it.code = code?.toBuilder()
    }

  open class Builder {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var value: Decimal.Builder? = null
    open var comparator: Enumeration<QuantityComparator>? = null
    open var unit: String.Builder? = null
    open var system: Uri.Builder? = null
    open var code: Code.Builder? = null

    open fun build(): Quantity =
      Quantity(
        id = id,
        extension = extension.map { it.build() },
        value = value?.build(),
        comparator = comparator,
        unit = unit?.build(),
        system = system?.build(),
        code = code?.build(),
      )
  }

  /**
   * Each code is the symbol itself, so LessThanOrEqualTo has code <= and toString prints <=.
   */
  enum class QuantityComparator(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    LessThan("<", "http://hl7.org/fhir/quantity-comparator", "Less than"),
    LessThanOrEqualTo("<=", "http://hl7.org/fhir/quantity-comparator", "Less or Equal to"),
    GreaterThanOrEqualTo(">=", "http://hl7.org/fhir/quantity-comparator", "Greater or Equal to"),
    GreaterThan(">", "http://hl7.org/fhir/quantity-comparator", "Greater than"),
    Ad("ad", "http://hl7.org/fhir/quantity-comparator", "Sufficient to achieve this total quantity");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the symbol exactly: > gives GreaterThan, while => or a space-padded > throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): QuantityComparator =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum QuantityComparator")
    }
  }
}
