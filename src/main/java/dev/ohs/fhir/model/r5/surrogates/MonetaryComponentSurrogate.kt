/*
 * Converts MonetaryComponent to and from a serializable surrogate. The coded type and the decimal
 * factor are each split into a value and an Element, and code and amount pass through their own
 * serializers.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MonetaryComponent
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MonetaryComponentSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  var factor: @Serializable(with = DoubleSerializer::class) Double? = null,
  var _factor: Element? = null,
  @Serializable(with = MoneySerializer::class) var amount: Money? = null,
) {
  /**
   * type is mandatory: a null type fails at the !! before fromCode turns the text into a
   * PriceComponentType. factor, read as a Double, is wrapped with its Element by Decimal.of.
   */
  fun toModel(): MonetaryComponent =
    MonetaryComponent(
      id = id,
      extension = extension.orEmpty(),
      type = Enumeration.of(MonetaryComponent.PriceComponentType.fromCode(type!!), _type),
      code = code,
      factor = Decimal.of(factor, _factor),
      amount = amount,
    )

  companion object {
    // factor goes from the model's decimal value to Double through its string form, so a value
    // printing as 0.15 becomes 0.15. type's code is read through value?, so an enumeration with no
    // value leaves type null while _type still takes its Element.
    fun fromModel(model: MonetaryComponent): MonetaryComponentSurrogate =
      MonetaryComponentSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        code = model.code,
        factor = model.factor?.value?.toString()?.toDouble(),
        _factor = model.factor?.toElement(),
        amount = model.amount,
      )
  }
}
