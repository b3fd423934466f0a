package dev.ohs.fhir.model.r4b

import kotlin.collections.List

import kotlinx.serialization.KSerializer

/**
 * A relationship of two Quantity values - expressed as a numerator and a denominator.
 *
 * @param numerator Numerator value
 * @param denominator Denominator value
 */
@kotlinx.serialization.Serializable(with = dev.ohs.fhir.model.r4b.serializers.RatioSerializer::class)
data class Ratio(
  override val id: kotlin.String? = null,
  override val extension: List<dev.ohs.fhir.model.r4b.Extension> = kotlin.collections.emptyList(),
  val numerator: dev.ohs.fhir.model.r4b.Quantity? = null,
  val denominator: dev.ohs.fhir.model.r4b.Quantity? = null,
) : dev.ohs.fhir.model.r4b.Element() {
  /**
   * Each nested value becomes its own builder and extension gets a new list, so adding to or
   * removing from the builder's list leaves this Ratio unchanged. Absent quantities stay null.
   */
  open fun toBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.extension = extension.map { it.toBuilder() }.toMutableList()
    builder.numerator = numerator?.toBuilder()
    builder.denominator = denominator?.toBuilder()
    return builder
  }

  open class Builder {
    open var id: kotlin.String? = null
    open var extension: MutableList<dev.ohs.fhir.model.r4b.Extension.Builder> = mutableListOf()
    open var numerator: dev.ohs.fhir.model.r4b.Quantity.Builder? = null
    open var denominator: dev.ohs.fhir.model.r4b.Quantity.Builder? = null
    /**
     * Nested builders are built again on every call, so one builder can yield several Ratios.
     */
    open fun build(): Ratio = Ratio(
    id = id,
    extension = extension.map { it.build() },
    numerator = numerator?.build(),
    denominator = denominator?.build(),
    )
  }

  companion object {
    /**
     * Returns the serializer the annotation names, so both lookups agree.
     */
    // serializer() returning RatioSerializer is synthesized by the serialization plugin from the class annotation.
  }
}
