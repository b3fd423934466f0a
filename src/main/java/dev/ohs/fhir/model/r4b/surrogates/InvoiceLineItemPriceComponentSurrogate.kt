/*
 * Converts an Invoice line-item price component between the model and a flat serializable form,
 * where each primitive value and its element metadata travel as separate fields (type beside
 * _type, factor beside _factor). toModel rebuilds the model and fromModel flattens it, so the two
 * are meant to round-trip.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Invoice
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MoneySerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the input simply stay null.
 */
@Serializable
data class InvoiceLineItemPriceComponentSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  @Serializable(CodeableConceptSerializer::class)
  var code: CodeableConcept? = null,
  @Serializable(DoubleSerializer::class)
  var factor: Double? = null,
  var _factor: Element? = null,
  @Serializable(MoneySerializer::class)
  var amount: Money? = null,
) {
  /**
   * The type code is required here: a null type makes the non-null assertion throw. Null extension
   * lists become empty lists.
   */
  fun toModel(): Invoice.LineItem.PriceComponent =
    Invoice.LineItem.PriceComponent(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      type = Enumeration.of(Invoice.InvoicePriceComponentType.fromCode(type!!), _type),
      code = code,
      factor = Decimal.of(factor, _factor),
      amount = amount,
    )

  companion object {
    // Empty extension lists become null so they are omitted. The factor value is turned into text
    // and then parsed as a Double.
    fun fromModel(model: Invoice.LineItem.PriceComponent): InvoiceLineItemPriceComponentSurrogate =
      InvoiceLineItemPriceComponentSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        code = model.code,
        factor = model.factor?.value?.toString()?.toDouble(),
        _factor = model.factor?.toElement(),
        amount = model.amount,
      )
  }
}
