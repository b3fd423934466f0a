/*
 * Holds the flat serialized form of an invoice line item and converts it to and from the model.
 * The sequence value is split into a raw Int and a separate Element, which are rejoined through
 * PositiveInt.of.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Invoice
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.serializers.InvoiceLineItemChargeItemSerializer
import kotlinx.serialization.Serializable

/**
 * Only chargeItem lacks a default, so decoding requires it; it is read and written through its own
 * serializer.
 */
@Serializable
internal data class InvoiceLineItemSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  @Serializable(InvoiceLineItemChargeItemSerializer::class) var chargeItem: Invoice.LineItem.ChargeItem,
  var priceComponent: List<Invoice.LineItem.PriceComponent>? = null,
) {
  /**
   * Null lists come back as empty lists, so the model never sees null collections.
   */
  fun toModel(): Invoice.LineItem =
    Invoice.LineItem(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      PositiveInt.of(sequence, _sequence),
      chargeItem,
      priceComponent.orEmpty(),
    )

  companion object {
    // Empty lists are stored as null, matching their defaults, and a missing sequence leaves both
    // sequence fields null.
    fun fromModel(model: Invoice.LineItem): InvoiceLineItemSurrogate =
      InvoiceLineItemSurrogate(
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
