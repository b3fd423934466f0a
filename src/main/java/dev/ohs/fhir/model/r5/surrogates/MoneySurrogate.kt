/*
 * Maps Money to a serializable surrogate and back. value and currency are each split into a plain
 * value and an underscore Element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MoneySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var value: @Serializable(with = DoubleSerializer::class) Double? = null,
  var _value: Element? = null,
  var currency: String? = null,
  var _currency: Element? = null,
) {
  /**
   * value becomes a Decimal from the Double and its Element, and currency becomes a Code. Neither
   * is required.
   */
  fun toModel(): Money =
    Money(
      id = id,
      extension = extension.orEmpty(),
      value = Decimal.of(value, _value),
      currency = Code.of(currency, _currency),
    )

  companion object {
    // The amount is converted to Double by printing the model decimal and parsing that text. The
    // currency code and both Elements are copied when they are present.
    fun fromModel(model: Money): MoneySurrogate =
      MoneySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        value = model.value?.value?.toString()?.toDouble(),
        _value = model.value?.toElement(),
        currency = model.currency?.value,
        _currency = model.currency?.toElement(),
      )
  }
}
