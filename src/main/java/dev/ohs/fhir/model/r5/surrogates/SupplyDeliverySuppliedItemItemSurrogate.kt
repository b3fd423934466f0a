/*
 * Converts a delivered item's choice value between its model form and a serializable record
 * holding one nullable field per alternative, CodeableConcept or Reference. fromModel fills the
 * fields and toModel joins them again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.SupplyDelivery
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SupplyDeliverySuppliedItemItemSurrogate(
  @Serializable(with = CodeableConceptSerializer::class) var itemCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var itemReference: Reference? = null,
) {
  /**
   * Both fields go to from in declared order, and !! makes a null result from it throw rather than
   * return.
   */
  fun toModel(): SupplyDelivery.SuppliedItem.Item =
    SupplyDelivery.SuppliedItem.Item.from(
      itemCodeableConcept,
      itemReference,
    )!!

  companion object {
    fun fromModel(model: SupplyDelivery.SuppliedItem.Item): SupplyDeliverySuppliedItemItemSurrogate =
      SupplyDeliverySuppliedItemItemSurrogate(
        itemCodeableConcept = model.asCodeableConcept()?.value,
        itemReference = model.asReference()?.value,
      )
  }
}
