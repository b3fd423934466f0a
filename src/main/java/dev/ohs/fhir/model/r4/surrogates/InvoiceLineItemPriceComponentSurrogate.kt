/*
 * Converts an invoice line item's price component between the model type
 * Invoice.LineItem.PriceComponent and a flat @Serializable shape laid out as FHIR JSON. In that
 * layout a primitive's id and extensions sit in an underscore-prefixed sibling such as _type or
 * _factor. Decoding fills the surrogate, toModel rebuilds the model from it, and fromModel splits
 * a model apart for encoding.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Invoice
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class InvoiceLineItemPriceComponentSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept? = null,
  @Serializable(with = DoubleSerializer::class) var factor: Double? = null,
  var _factor: Element? = null,
  @Serializable(with = MoneySerializer::class)
  var amount: Money? = null,
) {
  /**
   * type is required: type!! throws a NullPointerException when the code is absent, even if _type
   * is set. Null extension lists become empty lists.
   */
  fun toModel(): Invoice.LineItem.PriceComponent =
    Invoice.LineItem.PriceComponent(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = Enumeration.of(Invoice.InvoicePriceComponentType.fromCode(type!!), _type),
      code = code,
      factor = Decimal.of(factor, _factor),
      amount = amount,
    )

  companion object {
    // factor reaches a Double through the string form of its value, so 0.25 becomes 0.25. Empty
    // extension lists become null, which toModel turns back into empty lists.
    fun fromModel(model: Invoice.LineItem.PriceComponent): InvoiceLineItemPriceComponentSurrogate =
      InvoiceLineItemPriceComponentSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        code = model.code,
        factor = model.factor?.value?.toString()?.toDouble(),
        _factor = model.factor?.toElement(),
        amount = model.amount,
      )
  }
}
