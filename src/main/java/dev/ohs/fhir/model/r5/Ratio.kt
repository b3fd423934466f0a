/*
 * Holds a ratio of two optional quantities as an immutable value that a custom serializer reads
 * and writes, with a mutable Builder for edits. toBuilder turns each nested value into its own
 * builder, and build turns each one back, so a round trip gives a new, equal Ratio.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.RatioSerializer
import kotlinx.serialization.Serializable

@Serializable(with = RatioSerializer::class)
data class Ratio(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = listOf(),
  /**
   * The value of the numerator
   */
  val numerator: Quantity? = null,
  /**
   * The value of the denominator
   */
  val denominator: Quantity? = null,
) : DataType() {

  companion object

  fun toBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    // The extensions are mapped into a new mutable list, so adding to or removing from the
    // builder's list leaves this instance's list as it was.
    builder.extension = extension.map { it.toBuilder() }.toMutableList()
    builder.numerator = numerator?.toBuilder()
    builder.denominator = denominator?.toBuilder()
    return builder
  }

  open class Builder {
    var id: kotlin.String? = null
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var numerator: Quantity.Builder? = null
    var denominator: Quantity.Builder? = null
    fun build(): Ratio = Ratio(
        id = id,
        extension = extension.map{ it.build() },
        numerator = numerator?.build(),
        denominator = denominator?.build(),
      )
  }
}
