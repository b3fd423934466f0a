package dev.ohs.fhir.model.r4b

import kotlin.collections.List

import kotlinx.serialization.KSerializer

/**
 * A range of ratios expressed as a low and high numerator and a denominator.
 *
 * @param lowNumerator Low Numerator limit
 * @param highNumerator High Numerator limit
 * @param denominator Denominator value
 */
@kotlinx.serialization.Serializable(with = dev.ohs.fhir.model.r4b.serializers.RatioRangeSerializer::class)
data class RatioRange(
  override val id: kotlin.String? = null,
  override val extension: List<dev.ohs.fhir.model.r4b.Extension> = kotlin.collections.emptyList(),
  val lowNumerator: dev.ohs.fhir.model.r4b.Quantity? = null,
  val highNumerator: dev.ohs.fhir.model.r4b.Quantity? = null,
  val denominator: dev.ohs.fhir.model.r4b.Quantity? = null,
) : dev.ohs.fhir.model.r4b.Element() {
  /**
   * Each field goes into a fresh builder, and extension gets a new list, so list edits on the
   * builder leave this range unchanged. A missing low, high or denominator stays null.
   */
  open fun toBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.extension = extension.map { it.toBuilder() }.toMutableList()
    builder.lowNumerator = lowNumerator?.toBuilder()
    builder.highNumerator = highNumerator?.toBuilder()
    builder.denominator = denominator?.toBuilder()
    return builder
  }

  open class Builder {
    open var id: kotlin.String? = null
    open var extension: MutableList<dev.ohs.fhir.model.r4b.Extension.Builder> = mutableListOf()
    open var lowNumerator: dev.ohs.fhir.model.r4b.Quantity.Builder? = null
    open var highNumerator: dev.ohs.fhir.model.r4b.Quantity.Builder? = null
    open var denominator: dev.ohs.fhir.model.r4b.Quantity.Builder? = null
    /**
     * Nested builders are built again on each call. No ordering between lowNumerator and
     * highNumerator is checked here, and any field may be null.
     */
    open fun build(): RatioRange = RatioRange(
    id = id,
    extension = extension.map { it.build() },
    lowNumerator = lowNumerator?.build(),
    highNumerator = highNumerator?.build(),
    denominator = denominator?.build(),
    )
  }

  companion object {
    /**
     * Returns the same serializer the annotation names, so explicit and annotation-driven lookups
     * agree.
     */
    // serializer() returning RatioRangeSerializer is synthesized by the serialization plugin from the class annotation.
  }
}
