package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.SampledDataSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A series of measurements taken by a device, with upper and lower limits. There may be more than
 * one dimension in the data.
 */
@Serializable(with = SampledDataSerializer::class)
public data class SampledData(
  /** Unique id for inter-element referencing */
  override val id: kotlin.String? = null,
  /** Additional content defined by implementations */
  override val extension: List<Extension> = listOf(),
  /** Zero value and units */
  val origin: Quantity,
  /** Number of milliseconds between samples */
  val period: Decimal,
  /** Multiply data by this before adding to origin */
  val factor: Decimal? = null,
  /** Lower limit of detection */
  val lowerLimit: Decimal? = null,
  /** Upper limit of detection */
  val upperLimit: Decimal? = null,
  /** Number of sample points at each time point */
  val dimensions: PositiveInt,
  /** Decimal values with spaces, or "E" | "U" | "L" */
  val `data`: String? = null,
) : Element() {
  /**
   *   Creates a builder initialised with the values of this instance of SampledData.
   */
  public fun toBuilder(): Builder {
    // The three required fields go through the Builder constructor because they are non-null and
    // the Builder gives them no default, so toBuilder().build() never leaves them unset.
    val builder = Builder(this.origin.toBuilder(), this.period.toBuilder(),
        this.dimensions.toBuilder())
    // The id is a plain kotlin.String, so it is assigned as is, with no builder.
    builder.id = this.id
    // Extensions go into a new mutable list so the builder can add or remove entries.
    builder.extension = this.extension.map { it.toBuilder() }.toMutableList()
    // The safe call keeps an absent optional field null, and build() passes that null back, so a
    // round trip keeps absence instead of making an empty value.
    builder.factor = this.factor?.toBuilder()
    builder.lowerLimit = this.lowerLimit?.toBuilder()
    builder.upperLimit = this.upperLimit?.toBuilder()
    // The `data` field uses this package's String type, which has its own builder, unlike the
    // plain kotlin.String of id.
    builder.`data` = this.`data`?.toBuilder()
    return builder
  }
 /**
    *  The builder of the [SampledData]
    */
  public open class Builder(
    /** Zero value and units */
    public var origin: Quantity.Builder,
    /** Number of milliseconds between samples */
    public var period: Decimal.Builder,
    /** Number of sample points at each time point */
    public var dimensions: PositiveInt.Builder,
  ) {
    /** Unique id for inter-element referencing */
    public var id: kotlin.String? = null
    /** Additional content defined by implementations */
    public var extension: MutableList<Extension.Builder> = mutableListOf()
    /** Multiply data by this before adding to origin */
    public var factor: Decimal.Builder? = null
    /** Lower limit of detection */
    public var lowerLimit: Decimal.Builder? = null
    /** Upper limit of detection */
    public var upperLimit: Decimal.Builder? = null
    /** Decimal values with spaces, or "E" | "U" | "L" */
    public var `data`: String.Builder? = null
    /**
     *   Build an instance of SampledData.
     */
    public fun build(): SampledData = SampledData(
          id = this.id,
          extension = this.extension.map { it.build() },
          origin = this.origin.build(),
          period = this.period.build(),
          factor = this.factor?.build(),
          lowerLimit = this.lowerLimit?.build(),
          upperLimit = this.upperLimit?.build(),
          dimensions = this.dimensions.build(),
          `data` = this.`data`?.build()
      )
  }
}
