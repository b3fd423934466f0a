/*
 * Distance holds a FHIR quantity (optional decimal value, comparator, unit, system and code, plus
 * id and extensions) as an immutable data class serialized through DistanceSerializer. Changes go
 * through a mutable Builder: toBuilder turns each nested element into its own builder, the caller
 * edits it, and build turns every builder back into a value to produce a new Distance.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.DistanceSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = DistanceSerializer::class)
data class Distance(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = listOf(),
  override val value: Decimal? = null,
  override val comparator: Enumeration<Quantity.QuantityComparator>? = null,
  override val unit: String? = null,
  override val system: Uri? = null,
  override val code: Code? = null
) : Quantity() {
  enum class QuantityComparator(val code: kotlin.String, val system: kotlin.String, val display: kotlin.String) {
    LessThan("<", "http://hl7.org/fhir/quantity-comparator", "Less than"),
    LessThanOrEqualTo("<=", "http://hl7.org/fhir/quantity-comparator", "Less or Equal to"),
    GreaterThanOrEqualTo(">=", "http://hl7.org/fhir/quantity-comparator", "Greater or Equal to"),
    GreaterThan(">", "http://hl7.org/fhir/quantity-comparator", "Greater than");

    /**
     * Printing a constant yields its comparison symbol, so LessThanOrEqualTo prints "<=" rather
     * than its name.
     */
    override fun toString(): kotlin.String {
      return code
    }

    companion object {
      /**
       * Maps a comparison symbol back to its constant by exact match, so input such as " <" or
       * "=<" throws IllegalArgumentException instead of returning null.
       */
      fun fromCode(code: kotlin.String): QuantityComparator {
        return when (code) {
          "<" -> LessThan
          ">" -> GreaterThan
          "<=" -> LessThanOrEqualTo
          ">=" -> GreaterThanOrEqualTo
          else -> throw IllegalArgumentException("Unknown code ${code} for enum QuantityComparator")
        }
      }
    }
  }

  override fun toBuilder(): Builder {
    return Builder().also { builder ->
      builder.id = id
      // Builds a fresh mutable list, so adding extensions to the builder leaves this Distance's
      // own list untouched.
      builder.extension = extension.map { it.toBuilder() }.toMutableList()
      builder.value = value?.toBuilder()
      // The comparator has no builder form here, so the same Enumeration reference is handed over.
      builder.comparator = comparator
      builder.unit = unit?.toBuilder()
      builder.system = system?.toBuilder()
      builder.code = code?.toBuilder()
    }
  }

  open class Builder : Quantity.Builder() {
    override var id: kotlin.String? = null

    override var extension: MutableList<Extension.Builder> = mutableListOf()

    override var value: Decimal.Builder? = null

    override var comparator: Enumeration<Quantity.QuantityComparator>? = null

    override var unit: String.Builder? = null

    override var system: Uri.Builder? = null

    override var code: Code.Builder? = null

    /**
     * Reverses toBuilder field by field: null builders stay null, and an empty extension list
     * builds an empty list.
     */
    override fun build(): Distance = Distance(
          id = id,
          extension = extension.map { it.build() },
          value = value?.build(),
          comparator = comparator,
          unit = unit?.build(),
          system = system?.build(),
          code = code?.build()
      )
  }

  companion object {
  }
}
