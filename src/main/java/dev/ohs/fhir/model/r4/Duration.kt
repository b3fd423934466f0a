/*
 * Defines Duration as an immutable Quantity whose seven fields mirror Quantity's, with a nested
 * comparator enum that maps symbols to constants. Changes go through toBuilder, which turns each
 * nested value into its own builder, and Builder.build, which rebuilds them, so a round trip gives
 * an equal Duration.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.DurationSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Serialization is handed to DurationSerializer, so the wire format is set there and not by this
 * declaration.
 */
@Serializable(with = DurationSerializer::class)
data class Duration(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  override val value: Decimal? = null,
  override val comparator: Enumeration<Quantity.QuantityComparator>? = null,
  override val unit: String? = null,
  override val system: Uri? = null,
  override val code: Code? = null,
) : Quantity() {

  enum class QuantityComparator(val code: kotlin.String, val system: kotlin.String, val display: kotlin.String) {
    LessThan("<", "http://hl7.org/fhir/quantity-comparator", "Less than"),
    LessThanOrEqualTo("<=","http://hl7.org/fhir/quantity-comparator","Less or Equal to"),
    GreaterThanOrEqualTo(">=", "http://hl7.org/fhir/quantity-comparator","Greater or Equal to"),
    GreaterThan(">", "http://hl7.org/fhir/quantity-comparator", "Greater than");

    override fun toString(): kotlin.String {
      return code
    }
    companion object {
      /**
       * Only an exact symbol matches: "<=" gives LessThanOrEqualTo, while any other text,
       * including empty or padded input such as " <", throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): QuantityComparator {
        return when(code) {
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
      // The builder gets a new mutable list, so adding or removing extensions there leaves this
      // instance's list unchanged.
      builder.extension = extension.map { it.toBuilder() }.toMutableList()
      builder.value = value?.toBuilder()
      // The comparator is passed along as is, because Enumeration has no builder.
      builder.comparator = comparator
      builder.unit = unit?.toBuilder()
      builder.system = system?.toBuilder()
      builder.code = code?.toBuilder()
    }
  }

  override fun toString(): kotlin.String {
    val str = StringBuilder("Duration(")
    
    str.append("id=${id}, ")
    str.append("extension=${extension}, ")
    str.append("value=${value}, ")
    str.append("comparator=${comparator}, ")
    str.append("unit=${unit}, ")
    str.append("system=${system}, ")
    str.append("code=${code}")
    str.append(")")
    return str.toString()
  }

  open class Builder: Quantity.Builder() {

    override var id: kotlin.String? = null
    override var extension: MutableList<Extension.Builder> = mutableListOf()
    override var value: Decimal.Builder? = null
    override var comparator: Enumeration<Quantity.QuantityComparator>? = null
    override var unit: String.Builder? = null
    override var system: Uri.Builder? = null
    override var code: Code.Builder? = null
 
    /**
     * Null builders stay null, and extensions are built in list order.
     */
    override fun build(): Duration {
      return Duration(
        id = id,
        extension = extension.map { it.build() },
        value = value?.build(),
        comparator = comparator,
        unit = unit?.build(),
        system = system?.build(),
        code = code?.build()
      )
    }
  }

  companion object {
  }
}
