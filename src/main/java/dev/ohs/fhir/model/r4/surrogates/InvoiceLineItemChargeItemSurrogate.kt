/*
 * Converts the Invoice.LineItem.ChargeItem choice type to and from a flat serializable form with
 * one nullable field per alternative, Reference or CodeableConcept, so that kotlinx serialization
 * can handle it.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Invoice
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

/** The ChargeItems contained in the billing summary items. */
@Serializable
public data class InvoiceLineItemChargeItemSurrogate(
  @Serializable(with = ReferenceSerializer::class) public var chargeItemReference: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class) public var chargeItemCodeableConcept: CodeableConcept? = null,
) {
  /**
   * The non-null assertion throws if from returns null for this pair of fields.
   */
  public fun toModel(): Invoice.LineItem.ChargeItem =
    Invoice.LineItem.ChargeItem.from(this.chargeItemReference, this.chargeItemCodeableConcept)!!

  public companion object {
    /**
     * Each field gets the wrapped value only when the matching accessor returns non-null.
     */
    public fun fromModel(model: Invoice.LineItem.ChargeItem): InvoiceLineItemChargeItemSurrogate =
      InvoiceLineItemChargeItemSurrogate(model.asReference()?.value, model.asCodeableConcept()?.value)
  }
}
