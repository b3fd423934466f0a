/*
 * Pairs an immutable sampled-data value with a mutable builder: toBuilder() turns each field into
 * its builder and build() turns each one back, so the two round-trip. origin, period and
 * dimensions are required and go to the builder's constructor, while the other fields default to
 * null or empty.
 */
package dev.ohs.fhir.model.r4b

import kotlin.collections.List

import dev.ohs.fhir.model.r4b.serializers.SampledDataSerializer
import kotlinx.serialization.Serializable

/**
 * Serialization goes through SampledDataSerializer rather than generated code.
 */
@Serializable(with = SampledDataSerializer::class)
data class SampledData(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val origin: Quantity,
  val period: Decimal,
  val factor: Decimal? = null,
  val lowerLimit: Decimal? = null,
  val upperLimit: Decimal? = null,
  val dimensions: PositiveInt,
  val data: String? = null
) : Element() {
  open class Builder(
    open var origin: Quantity.Builder,
    open var period: Decimal.Builder,
    open var dimensions: PositiveInt.Builder
  ) {
    open var id: kotlin.String? = null

    open var extension: MutableList<Extension.Builder> = mutableListOf<Extension.Builder>()

    open var factor: Decimal.Builder? = null

    open var lowerLimit: Decimal.Builder? = null

    open var upperLimit: Decimal.Builder? = null

    open var data: String.Builder? = null

    /**
     * Optional builders pass through ?. so unset fields stay null, and extensions are built one by
     * one in list order.
     */
    open fun build(): SampledData =
        SampledData(
            id = id,
            extension = extension.map { it.build() },
            origin = origin.build(),
            period = period.build(),
            factor = factor?.build(),
            lowerLimit = lowerLimit?.build(),
            upperLimit = upperLimit?.build(),
            dimensions = dimensions.build(),
            data = data?.build()
        )
  }

  fun toBuilder(): Builder {
    val _builder = Builder(origin = origin.toBuilder(), period = period.toBuilder(),
        dimensions = dimensions.toBuilder())
    _builder.id = id
    // The fresh mutable list means edits to the builder's list do not touch this instance's list.
    _builder.extension = extension.map { it.toBuilder() }.toMutableList()
    _builder.factor = factor?.toBuilder()
    _builder.lowerLimit = lowerLimit?.toBuilder()
    _builder.upperLimit = upperLimit?.toBuilder()
    _builder.data = data?.toBuilder()
    return _builder
  }
}
