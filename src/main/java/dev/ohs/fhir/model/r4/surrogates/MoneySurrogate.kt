/*
 * Converts between the Money model and a flat serializable form that keeps each primitive and its
 * element metadata in paired fields; toModel merges each pair and fromModel splits them.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.terminologies.Currencies
import kotlinx.serialization.Serializable

@Serializable
data class MoneySurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(DoubleSerializer::class)
    var value: Double? = null,
    var _value: Element? = null,
    var currency: String? = null,
    var _currency: Element? = null,
) {
    fun toModel(): Money {
        return Money(
            id = id,
            extension = extension ?: listOf(),
            value = Decimal.of(value = value, element = _value),
            currency =
                currency?.let {
                    // Runs only when a currency code is present, so a _currency without a code is
                    // dropped; the code is resolved through Currencies.fromCode.
                    Enumeration.of(value = Currencies.fromCode(it), element = _currency)
                },
        )
    }

    companion object {
        fun fromModel(model: Money): MoneySurrogate {
            return MoneySurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                value = model.value?.value?.toString()?.toDouble(),
                _value = model.value?.toElement(),
                currency = model.currency?.value?.code,
                _currency = model.currency?.toElement(),
            )
        }
    }
}
