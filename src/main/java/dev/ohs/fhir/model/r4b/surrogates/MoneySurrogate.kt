/*
 * Converts Money between the model and a flat @Serializable form. The amount is held as a Double
 * and the currency as its code string, each with an underscore Element for the primitive's
 * metadata.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MoneySurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  @Serializable(with = DoubleSerializer::class) var value: Double? = null,
  var _value: Element? = null,
  var currency: String? = null,
  var _currency: Element? = null,
) {
  /**
   * Currency is optional: let skips the lookup when currency is null, and _currency is then not
   * used. Otherwise Currencies.fromCode resolves the code before Enumeration.of wraps it with its
   * element.
   */
  fun toModel(): Money = Money(
    id = this@MoneySurrogate.id,
    extension = extension.orEmpty(),
    value = Decimal.of(value, _value),
    currency = currency?.let { Enumeration.of(dev.ohs.fhir.model.r4b.terminologies.Currencies.fromCode(it), _currency) },
  )

  companion object {
    fun fromModel(model: Money): MoneySurrogate = MoneySurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      value = model.value?.value?.toString()?.toDouble(),
      _value = model.value?.toElement(),
      currency = model.currency?.value?.code,
      _currency = model.currency?.toElement(),
    )
  }
}
