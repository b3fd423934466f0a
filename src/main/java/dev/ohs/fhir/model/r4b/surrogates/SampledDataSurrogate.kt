/*
 * Converts SampledData between its model class and a serializable surrogate in FHIR JSON layout,
 * where each primitive is split into a value property and an underscore element property. The
 * decimal fields are held as Double and serialized with DoubleSerializer, and toModel wraps each
 * pair again with Decimal.of, PositiveInt.of or the model String type.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.SampledData
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SampledDataSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var origin: Quantity? = null,
  @Serializable(with = DoubleSerializer::class) var period: Double? = null,
  var _period: Element? = null,
  @Serializable(with = DoubleSerializer::class) var factor: Double? = null,
  var _factor: Element? = null,
  @Serializable(with = DoubleSerializer::class) var lowerLimit: Double? = null,
  var _lowerLimit: Element? = null,
  @Serializable(with = DoubleSerializer::class) var upperLimit: Double? = null,
  var _upperLimit: Element? = null,
  var dimensions: Int? = null,
  var _dimensions: Element? = null,
  var data: String? = null,
  var _data: Element? = null,
) {
  /**
   * origin, period and dimensions are required. origin!! throws NullPointerException when origin
   * is missing, and the !! after Decimal.of and PositiveInt.of throws when those factories yield
   * null. factor, both limits and data stay nullable.
   */
  fun toModel(): SampledData = SampledData(
    id = this@SampledDataSurrogate.id,
    extension = extension.orEmpty(),
    origin = origin!!,
    period = Decimal.of(period, _period)!!,
    factor = Decimal.of(factor, _factor),
    lowerLimit = Decimal.of(lowerLimit, _lowerLimit),
    upperLimit = Decimal.of(upperLimit, _upperLimit),
    dimensions = PositiveInt.of(dimensions, _dimensions)!!,
    data = dev.ohs.fhir.model.r4b.String.of(data, _data),
  )

  companion object {
    // Decimals reach Double through their string form, so a period whose value prints as 0.5
    // becomes 0.5. period and dimensions are read without safe calls on the field itself, because
    // the model holds them non-null.
    fun fromModel(model: SampledData): SampledDataSurrogate = SampledDataSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      origin = model.origin,
      period = model.period.value?.toString()?.toDouble(),
      _period = model.period.toElement(),
      factor = model.factor?.value?.toString()?.toDouble(),
      _factor = model.factor?.toElement(),
      lowerLimit = model.lowerLimit?.value?.toString()?.toDouble(),
      _lowerLimit = model.lowerLimit?.toElement(),
      upperLimit = model.upperLimit?.value?.toString()?.toDouble(),
      _upperLimit = model.upperLimit?.toElement(),
      dimensions = model.dimensions.value,
      _dimensions = model.dimensions.toElement(),
      data = model.data?.value,
      _data = model.data?.toElement(),
    )
  }
}
