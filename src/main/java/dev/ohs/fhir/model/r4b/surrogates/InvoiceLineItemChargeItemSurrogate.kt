/*
 * Converts an invoice line item's charge item, which can be a Reference or a CodeableConcept, to
 * and from a flat serializable form with one nullable field per option. The surrogate is what gets
 * serialized. toModel rebuilds the model value and fromModel flattens it.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Invoice
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class InvoiceLineItemChargeItemSurrogate(
  @Serializable(ReferenceSerializer::class) var chargeItemReference: Reference? = null,
  @Serializable(CodeableConceptSerializer::class)
  var chargeItemCodeableConcept: CodeableConcept? = null,
) {

  fun toModel(): Invoice.LineItem.ChargeItem {
    // The `!!` makes a null result from `from` throw a NullPointerException instead of returning
    // null.
    return Invoice.LineItem.ChargeItem.from(
      chargeItemReference = chargeItemReference,
      chargeItemCodeableConcept = chargeItemCodeableConcept,
    )!!
  }

  companion object {
    fun fromModel(model: Invoice.LineItem.ChargeItem): InvoiceLineItemChargeItemSurrogate {
      // Each field is null when its accessor returns null.
      return InvoiceLineItemChargeItemSurrogate(
        chargeItemReference = model.asReference()?.value,
        chargeItemCodeableConcept = model.asCodeableConcept()?.value,
      )
    }
  }
}
