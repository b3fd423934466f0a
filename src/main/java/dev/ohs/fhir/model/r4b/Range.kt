/*
 * Holds an interval as optional low and high Quantity bounds, with a Builder that mirrors each
 * field. toBuilder and build convert the bounds and the extension list in opposite directions and
 * keep null bounds null.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.RangeSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/** Set of values bounded by low and high. */
@Serializable(with = RangeSerializer::class)
data class Range(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val low: Quantity? = null,
  val high: Quantity? = null,
) : Element() {
  open fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.low = low?.toBuilder()
    b.high = high?.toBuilder()
  }

  open class Builder {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var low: Quantity.Builder? = null
    open var high: Quantity.Builder? = null

    /**
     * Either bound may be absent, and build does not compare low with high.
     */
    open fun build(): Range = Range(
      id = id,
      extension = extension.map { it.build() },
      low = low?.build(),
      high = high?.build(),
    )
  }
}
