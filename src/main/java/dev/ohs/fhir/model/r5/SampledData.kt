/*
 * Holds a sampled-data value whose origin, intervalUnit and dimensions are required, serialized
 * through SampledDataSerializer. toBuilder copies each field into a mutable Builder, turning every
 * nested value into its own builder. Builder.build turns them back, so the two form a round trip.
 * Builder takes the three required fields as constructor arguments; the rest start null or empty.
 */
package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.SampledDataSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = SampledDataSerializer::class)
public data class SampledData(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = listOf(),
  public val origin: Quantity,
  public val interval: Decimal? = null,
  public val intervalUnit: Code,
  public val factor: Decimal? = null,
  public val lowerLimit: Decimal? = null,
  public val upperLimit: Decimal? = null,
  public val dimensions: PositiveInt,
  public val codeMap: Canonical? = null,
  public val offsets: String? = null,
  public val `data`: String? = null,
) : DataType() {
  /**
   * Required fields go through the Builder constructor. Optional ones are set in apply, where ?.
   * keeps absent values null instead of creating empty builders.
   */
  fun toBuilder(): Builder = Builder(
    origin = origin.toBuilder(),
    intervalUnit = intervalUnit.toBuilder(),
    dimensions = dimensions.toBuilder(),
  ).apply {
    id = this@SampledData.id
    // The builder gets its own mutable list, so adding or removing entries there leaves this
    // instance's list unchanged.
    extension = this@SampledData.extension.map { it.toBuilder() }.toMutableList()
    interval = this@SampledData.interval?.toBuilder()
    factor = this@SampledData.factor?.toBuilder()
    lowerLimit = this@SampledData.lowerLimit?.toBuilder()
    upperLimit = this@SampledData.upperLimit?.toBuilder()
    codeMap = this@SampledData.codeMap?.toBuilder()
    offsets = this@SampledData.offsets?.toBuilder()
    data = this@SampledData.`data`?.toBuilder()
  }

  public open class Builder(
    public open var origin: Quantity.Builder,
    public open var intervalUnit: Code.Builder,
    public open var dimensions: PositiveInt.Builder,
  ) {
    public open var id: kotlin.String? = null

    public open var extension: MutableList<Extension.Builder> = mutableListOf()

    public open var interval: Decimal.Builder? = null

    public open var factor: Decimal.Builder? = null

    public open var lowerLimit: Decimal.Builder? = null

    public open var upperLimit: Decimal.Builder? = null

    public open var codeMap: Canonical.Builder? = null

    /**
     * String here is the model's String type, which has a Builder, not kotlin.String as used for
     * id.
     */
    public open var offsets: String.Builder? = null

    public open var `data`: String.Builder? = null

    /**
     * Calls build on each nested builder. Null optional builders stay null, and the extension list
     * comes back as a read-only List.
     */
    public open fun build(): SampledData = SampledData(
      id = id,
      extension = extension.map { it.build() },
      origin = origin.build(),
      interval = interval?.build(),
      intervalUnit = intervalUnit.build(),
      factor = factor?.build(),
      lowerLimit = lowerLimit?.build(),
      upperLimit = upperLimit?.build(),
      dimensions = dimensions.build(),
      codeMap = codeMap?.build(),
      offsets = offsets?.build(),
      `data` = `data`?.build(),
    )
  }

  public companion object {
  }
}
