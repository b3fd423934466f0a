/*
 * Holds an immutable duration quantity and converts it both ways through a mutable Builder.
 * toBuilder copies each field into nested builders, and build turns them back into a new Duration.
 * Serialization goes through DurationSerializer, and a nested enum maps comparator codes to
 * constants.
 */
package dev.ohs.fhir.model.r4b

import kotlin.collections.List

import dev.ohs.fhir.model.r4b.serializers.DurationSerializer
import kotlinx.serialization.Serializable

@Serializable(with = DurationSerializer::class)
data class Duration(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  override val value: Decimal? = null,
  override val comparator: Enumeration<Quantity.QuantityComparator>? = null,
  override val unit: String? = null,
  override val system: Uri? = null,
  override val code: Code? = null
) : Quantity() {
  /** Converts this instance to a [Builder]. */
  override fun toBuilder(): Builder =
    Builder().also {
      it.id = this.id
      // map plus toMutableList gives the builder a fresh list, so adding or removing entries there
      // does not change this instance's extension list.
      it.extension = this.extension.map { el -> el.toBuilder() }.toMutableList()
      // Null fields stay null; present ones become builders through their own toBuilder, as the
      // unit field's String is the model's type rather than kotlin.String.
      it.value = this.value?.toBuilder()
      // The comparator is copied as is, since Enumeration offers no builder.
      it.comparator = this.comparator
      it.unit = this.unit?.toBuilder()
      it.system = this.system?.toBuilder()
      it.code = this.code?.toBuilder()
    }

  /** A builder for Duration. */
  open class Builder : Quantity.Builder() {
    override var id: kotlin.String? = null
    override var extension: MutableList<Extension.Builder> = mutableListOf()
    override var value: Decimal.Builder? = null
    override var comparator: Enumeration<Quantity.QuantityComparator>? = null
    override var unit: String.Builder? = null
    override var system: Uri.Builder? = null
    override var code: Code.Builder? = null

    /** Returns an instance of [Duration] created from this builder. */
    override fun build(): Duration =
      Duration(
        id = this.id,
        extension = this.extension.map { it.build() },
        value = this.value?.build(),
        comparator = this.comparator,
        unit = this.unit?.build(),
        system = this.system?.build(),
        code = this.code?.build()
      )
  }

  /** Comparators for a quantity value, rendered as their code. */
  enum class QuantityComparator(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String
  ) {
    LessThan("<", "http://hl7.org/fhir/quantity-comparator", "Less than"),
    LessThanOrEqualTo("<=", "http://hl7.org/fhir/quantity-comparator", "Less or Equal to"),
    GreaterThanOrEqualTo(">=", "http://hl7.org/fhir/quantity-comparator", "Greater or Equal to"),
    GreaterThan(">", "http://hl7.org/fhir/quantity-comparator", "Greater than");

    /**
     * The code is what prints, so LessThanOrEqualTo shows as "<=".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matching is exact: ">=" gives GreaterThanOrEqualTo, while "=<" or " <" throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): QuantityComparator =
        when (code) {
          "<" -> LessThan
          ">" -> GreaterThan
          "<=" -> LessThanOrEqualTo
          ">=" -> GreaterThanOrEqualTo
          else -> throw IllegalArgumentException("Unknown code $code for enum QuantityComparator")
        }
    }
  }
}
