/*
 * Maps the FHIR SampledData type to and from a flat serializable form. Each primitive field sits
 * beside an underscore-prefixed Element sibling. fromModel splits each model primitive into its
 * raw value and the result of toElement(), and toModel joins each pair back through the matching
 * of factory.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.SampledData
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import kotlinx.serialization.Serializable

/**
 * origin is the only field without a default. Every decimal field is written through
 * DoubleSerializer.
 */
@Serializable
public data class SampledDataSurrogate(
    public var id: String? = null,
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = QuantitySerializer::class)
    public var origin: Quantity,
    @Serializable(with = DoubleSerializer::class)
    public var period: Double? = null,
    public var _period: Element? = null,
    @Serializable(with = DoubleSerializer::class)
    public var factor: Double? = null,
    public var _factor: Element? = null,
    @Serializable(with = DoubleSerializer::class)
    public var lowerLimit: Double? = null,
    public var _lowerLimit: Element? = null,
    @Serializable(with = DoubleSerializer::class)
    public var upperLimit: Double? = null,
    public var _upperLimit: Element? = null,
    public var dimensions: Int? = null,
    public var _dimensions: Element? = null,
    public var data: String? = null,
    public var _data: Element? = null,
) {
    /**
     * A null extension list becomes an empty list. period and dimensions are required in the
     * model, so if Decimal.of or PositiveInt.of returns null for their pair, the !! throws a
     * NullPointerException. The other fields may stay null.
     */
    public fun toModel(): SampledData = SampledData(
        id = id,
        extension = extension.orEmpty(),
        origin = origin,
        period = Decimal.of(period, _period)!!,
        factor = Decimal.of(factor, _factor),
        lowerLimit = Decimal.of(lowerLimit, _lowerLimit),
        upperLimit = Decimal.of(upperLimit, _upperLimit),
        dimensions = PositiveInt.of(dimensions, _dimensions)!!,
        data = dev.ohs.fhir.model.r4.String.of(data, _data)
    )

    public companion object {
        public fun fromModel(model: SampledData): SampledDataSurrogate = SampledDataSurrogate(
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
            _data = model.data?.toElement()
        )
    }
}
