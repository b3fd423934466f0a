/*
 * Converts an invoice line item between its model form and a flat serializable shape, in both
 * directions. The sequence travels as two fields, a plain Int and its Element companion, which
 * toModel recombines through PositiveInt.of and fromModel splits apart; list fields hold null here
 * where the model holds empty lists.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Invoice
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.InvoiceLineItemChargeItemSerializer
import dev.ohs.fhir.model.r4.serializers.InvoiceLineItemPriceComponentSerializer
import kotlinx.serialization.Serializable

/**
 * chargeItem has no default, so decoding input that lacks it fails, while every other field may be
 * absent.
 */
@Serializable
internal data class InvoiceLineItemSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  @Serializable(with = InvoiceLineItemChargeItemSerializer::class)
  var chargeItem: Invoice.LineItem.ChargeItem,
  var priceComponent:
    List<@Serializable(with = InvoiceLineItemPriceComponentSerializer::class) Invoice.LineItem.PriceComponent>? =
    null,
) {
  fun toModel(): Invoice.LineItem {
    return Invoice.LineItem(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      sequence = PositiveInt.of(sequence, _sequence),
      chargeItem = chargeItem,
      priceComponent = priceComponent ?: emptyList(),
    )
  }

  companion object {
    /**
     * A null model sequence leaves both sequence fields null; an empty extension list becomes null
     * here and comes back as an empty list through toModel.
     */
    fun fromModel(model: Invoice.LineItem): InvoiceLineItemSurrogate {
      return InvoiceLineItemSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        sequence = model.sequence?.value,
        _sequence = model.sequence?.toElement(),
        chargeItem = model.chargeItem,
        priceComponent = model.priceComponent.takeIf { it.isNotEmpty() },
      )
    }
  }
}
