/*
 * Holds an optional low and high Quantity together with the shared id and extension fields, and
 * converts both ways between this immutable value and a mutable Builder. toBuilder turns each
 * nested value into its own builder, and build turns them back, so an absent bound stays null and
 * an empty extension list stays empty.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.RangeSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/**
 * A set of ordered Quantities defined by a low and high limit.
 */
@Serializable(with = RangeSerializer::class)
public data class Range(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = emptyList(),
  public val low: Quantity? = null,
  public val high: Quantity? = null,
) : Element() {
  /**
   * Extensions become a new mutable list of builders, so adding to or removing from it on the
   * builder leaves this Range's own list unchanged.
   */
  public fun toBuilder(): Builder =
    Builder().apply {
      id = this@Range.id
      extension = this@Range.extension.map { it.toBuilder() }.toMutableList()
      low = this@Range.low?.toBuilder()
      high = this@Range.high?.toBuilder()
    }

  public class Builder {
    public var id: kotlin.String? = null

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var low: Quantity.Builder? = null

    public var high: Quantity.Builder? = null

    public fun build(): Range =
      Range(
        id = id,
        extension = extension.map { it.build() },
        low = low?.build(),
        high = high?.build(),
      )
  }
}
