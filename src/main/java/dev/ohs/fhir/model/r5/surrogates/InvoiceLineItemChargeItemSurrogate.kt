/*
 * Holds an invoice line item's charge item choice in serializable form, with one nullable field
 * for each alternative. toModel turns it into the model type, and the companion's fromModel turns
 * the model back into it.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Invoice
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class InvoiceLineItemChargeItemSurrogate(
  @Serializable(ReferenceSerializer::class) var chargeItemReference: Reference? = null,
  @Serializable(CodeableConceptSerializer::class)
  var chargeItemCodeableConcept: CodeableConcept? = null,
) {
  /**
   * Hands both fields to the model's factory. The !! makes a null result from that factory fail
   * here with a NullPointerException instead of being returned.
   */
  fun toModel(): Invoice.LineItem.ChargeItem =
    Invoice.LineItem.ChargeItem.from(
      referenceValue = chargeItemReference,
      codeableConceptValue = chargeItemCodeableConcept,
    )!!

  companion object {
    /**
     * Each field gets its accessor's value, or null when that accessor gives null, so the two
     * fields are filled independently.
     */
    fun fromModel(model: Invoice.LineItem.ChargeItem): InvoiceLineItemChargeItemSurrogate =
      InvoiceLineItemChargeItemSurrogate(
        chargeItemReference = model.asReference()?.value,
        chargeItemCodeableConcept = model.asCodeableConcept()?.value,
      )
  }
}
