/*
 * Holds a range of ratios as an immutable value, made of optional low and high numerators over one
 * shared denominator, which a custom serializer reads and writes. A mutable Builder supports
 * edits: toBuilder converts each nested Quantity and Extension into its own builder, and build
 * converts them back into values.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.RatioRangeSerializer
import kotlinx.serialization.Serializable

@Serializable(with = RatioRangeSerializer::class)
data class RatioRange(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = listOf(),
  /**
   * Low Numerator limit
   */
  val lowNumerator: Quantity? = null,
  /**
   * High Numerator limit
   */
  val highNumerator: Quantity? = null,
  /**
   * Denominator value
   */
  val denominator: Quantity? = null,
) : DataType() {

  companion object

  fun toBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.extension = extension.map { it.toBuilder() }.toMutableList()
    // A null quantity stays null in the builder, so an unset limit is not turned into an empty
    // Quantity.
    builder.lowNumerator = lowNumerator?.toBuilder()
    builder.highNumerator = highNumerator?.toBuilder()
    builder.denominator = denominator?.toBuilder()
    return builder
  }

  open class Builder {
    var id: kotlin.String? = null
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var lowNumerator: Quantity.Builder? = null
    var highNumerator: Quantity.Builder? = null
    var denominator: Quantity.Builder? = null
    /**
     * Each builder left null gives a null field, and the extension builders are built in list
     * order, so an empty list gives an empty extension list.
     */
    fun build(): RatioRange = RatioRange(
        id = id,
        extension = extension.map{ it.build() },
        lowNumerator = lowNumerator?.build(),
        highNumerator = highNumerator?.build(),
        denominator = denominator?.build(),
      )
  }
}
