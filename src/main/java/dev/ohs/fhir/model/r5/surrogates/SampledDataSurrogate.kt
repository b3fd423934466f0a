/*
 * Converts SampledData to and from a flat serializable form in which each primitive field is split
 * into a plain value and an underscore-named Element sibling, the layout of FHIR JSON. toModel
 * joins each pair back into a wrapped primitive with the type's of(value, element). fromModel
 * splits each wrapper into its value and its toElement() result.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.SampledData
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * origin is the only constructor parameter without a default. intervalUnit and dimensions may be
 * null here even though the model requires them.
 */
@Serializable
data class SampledDataSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,

  @Serializable(with = QuantitySerializer::class)
  var origin: Quantity,

  var interval: @Serializable(with = DoubleSerializer::class) Double? = null,
  var _interval: Element? = null,

  var intervalUnit: String? = null,
  var _intervalUnit: Element? = null,

  var factor: @Serializable(with = DoubleSerializer::class) Double? = null,
  var _factor: Element? = null,

  var lowerLimit: @Serializable(with = DoubleSerializer::class) Double? = null,
  var _lowerLimit: Element? = null,

  var upperLimit: @Serializable(with = DoubleSerializer::class) Double? = null,
  var _upperLimit: Element? = null,

  var dimensions: Int? = null,
  var _dimensions: Element? = null,

  var codeMap: String? = null,
  var _codeMap: Element? = null,

  var offsets: String? = null,
  var _offsets: Element? = null,

  var data: String? = null,
  var _data: Element? = null,
) {

  /**
   * A missing extension list becomes an empty list. The !! on intervalUnit and dimensions throws a
   * NullPointerException whenever Code.of or PositiveInt.of returns null for that value and
   * element pair.
   */
  fun toModel(): SampledData {
    return SampledData(
      id = id,
      extension = extension ?: listOf(),
      origin = origin,
      interval = Decimal.of(interval, _interval),
      intervalUnit = Code.of(intervalUnit, _intervalUnit)!!,
      factor = Decimal.of(factor, _factor),
      lowerLimit = Decimal.of(lowerLimit, _lowerLimit),
      upperLimit = Decimal.of(upperLimit, _upperLimit),
      dimensions = PositiveInt.of(dimensions, _dimensions)!!,
      codeMap = Canonical.of(codeMap, _codeMap),
      offsets = dev.ohs.fhir.model.r5.String.of(offsets, _offsets),
      data = dev.ohs.fhir.model.r5.String.of(data, _data),
    )
  }

  companion object {
    /**
     * An empty extension list becomes null, mirroring the empty-list default in toModel. Decimal
     * values reach the Double fields by parsing their toString form, so a value printed as 0.25 is
     * stored as 0.25. Nullable wrappers leave both the value and its Element null when absent.
     */
    fun fromModel(model: SampledData): SampledDataSurrogate {
      return SampledDataSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        origin = model.origin,
        interval = model.interval?.value?.toString()?.toDouble(),
        _interval = model.interval?.toElement(),
        intervalUnit = model.intervalUnit.value,
        _intervalUnit = model.intervalUnit.toElement(),
        factor = model.factor?.value?.toString()?.toDouble(),
        _factor = model.factor?.toElement(),
        lowerLimit = model.lowerLimit?.value?.toString()?.toDouble(),
        _lowerLimit = model.lowerLimit?.toElement(),
        upperLimit = model.upperLimit?.value?.toString()?.toDouble(),
        _upperLimit = model.upperLimit?.toElement(),
        dimensions = model.dimensions.value,
        _dimensions = model.dimensions.toElement(),
        codeMap = model.codeMap?.value,
        _codeMap = model.codeMap?.toElement(),
        offsets = model.offsets?.value,
        _offsets = model.offsets?.toElement(),
        data = model.data?.value,
        _data = model.data?.toElement(),
      )
    }
  }
}
