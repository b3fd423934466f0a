/*
 * Converts an invoice line item between its model form and a flat serializable shape. fromModel
 * turns empty lists into null and splits the positive-integer sequence into a raw Int plus an
 * Element. toModel does the reverse: null lists become empty lists, and the sequence is rebuilt
 * from both parts. chargeItem is the only field without a default, so it is required.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Invoice
import dev.ohs.fhir.model.r5.MonetaryComponent
import dev.ohs.fhir.model.r5.PositiveInt
import kotlinx.serialization.Serializable

@Serializable
internal data class InvoiceLineItemSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var sequence: Int? = null,
  var _sequence: Element? = null,
  var serviced: Invoice.LineItem.Serviced? = null,
  var chargeItem: Invoice.LineItem.ChargeItem,
  var priceComponent: List<MonetaryComponent>? = null,
) {
  /**
   * A null list becomes empty here, and fromModel turns empty back into null, so lists keep their
   * contents both ways.
   */
  fun toModel(): Invoice.LineItem {
    return Invoice.LineItem(
      id = id,
      `extension` = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      sequence = PositiveInt.of(value = sequence, element = _sequence),
      serviced = serviced,
      chargeItem = chargeItem,
      priceComponent = priceComponent.orEmpty(),
    )
  }

  companion object {
    fun fromModel(model: Invoice.LineItem): InvoiceLineItemSurrogate {
      val id = model.id
      // An empty list is stored as null, which matches this field's default.
      val `extension` = model.extension.ifEmpty { null }
      val modifierExtension = model.modifierExtension.ifEmpty { null }
      // A null sequence gives null for both the raw value and its Element.
      val sequence = model.sequence?.value
      val _sequence = model.sequence?.toElement()
      val serviced = model.serviced
      val chargeItem = model.chargeItem
      val priceComponent = model.priceComponent.ifEmpty { null }
      return InvoiceLineItemSurrogate(
        id = id,
        extension = `extension`,
        modifierExtension = modifierExtension,
        sequence = sequence,
        _sequence = _sequence,
        serviced = serviced,
        chargeItem = chargeItem,
        priceComponent = priceComponent,
      )
    }
  }
}
