/*
 * Represents an amount as an open element class with optional value, comparator, unit, system and
 * code, and pairs it with a mutable Builder. toBuilder turns each present child element into its
 * builder, and build turns the builders back into a new Quantity. Equality and hashing are written
 * by hand over the same seven properties. The nested QuantityComparator enum maps comparison
 * symbols to entries.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/** A measured or measurable amount. */
@Serializable(with = QuantitySerializer::class)
open class Quantity(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  open val value: Decimal? = null,
  open val comparator: Enumeration<Quantity.QuantityComparator>? = null,
  open val unit: String? = null,
  open val system: Uri? = null,
  open val code: Code? = null,
) : Element() {
  /**
   * Comparator is copied as the same Enumeration object because the builder stores it directly;
   * the extension list becomes a new mutable list of builders.
   */
  open fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.value = value?.toBuilder()
    b.comparator = comparator
    b.unit = unit?.toBuilder()
    b.system = system?.toBuilder()
    b.code = code?.toBuilder()
  }

  open class Builder {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var value: Decimal.Builder? = null
    open var comparator: Enumeration<Quantity.QuantityComparator>? = null
    open var unit: String.Builder? = null
    open var system: Uri.Builder? = null
    open var code: Code.Builder? = null

    open fun build(): Quantity = Quantity(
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
   * Checks all seven properties. List equality means extensions must match in both content and
   * order, and the is-check accepts any Quantity instance, including subclasses.
   */
  override fun equals(other: Any?): kotlin.Boolean {
    if (this === other) return true
    if (other !is Quantity) return false
    if (id != other.id) return false
    if (extension != other.extension) return false
    if (value != other.value) return false
    if (comparator != other.comparator) return false
    if (unit != other.unit) return false
    if (system != other.system) return false
    if (code != other.code) return false
    return true
  }

  /**
   * Multiply-by-31 fold that adds 0 for a null property. With all defaults only the empty
   * extension list adds 1, and five further steps turn that into 31^5 = 28629151.
   */
  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + (id?.hashCode() ?: 0)
    result = 31 * result + (extension?.hashCode() ?: 0)
    result = 31 * result + (value?.hashCode() ?: 0)
    result = 31 * result + (comparator?.hashCode() ?: 0)
    result = 31 * result + (unit?.hashCode() ?: 0)
    result = 31 * result + (system?.hashCode() ?: 0)
    result = 31 * result + (code?.hashCode() ?: 0)
    return result
  }

  enum class QuantityComparator(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    LessThan("<", "http://hl7.org/fhir/quantity-comparator", "Less than"),
    LessThanOrEqualTo("<=", "http://hl7.org/fhir/quantity-comparator", "Less or Equal to"),
    GreaterThanOrEqualTo(">=", "http://hl7.org/fhir/quantity-comparator", "Greater or Equal to"),
    GreaterThan(">", "http://hl7.org/fhir/quantity-comparator", "Greater than"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup that mirrors toString: fromCode("<=") gives
       * LessThanOrEqualTo, and "=<" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): QuantityComparator =
        when (code) {
          "<" -> LessThan
          "<=" -> LessThanOrEqualTo
          ">=" -> GreaterThanOrEqualTo
          ">" -> GreaterThan
          else -> throw IllegalArgumentException("Unknown code $code for enum QuantityComparator")
        }
    }
  }
}
