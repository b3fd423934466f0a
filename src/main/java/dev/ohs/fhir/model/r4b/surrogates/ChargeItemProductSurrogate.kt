/*
 * Flattens the ChargeItem product choice into two nullable fields for kotlinx serialization, and
 * converts back and forth with the model through toModel and fromModel.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ChargeItem
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ChargeItemProductSurrogate(
  @Serializable(with = ReferenceSerializer::class)
  var productReference: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var productCodeableConcept: CodeableConcept? = null
) {
  fun toModel(): ChargeItem.Product {
    // The !! throws NullPointerException whenever from returns null for this pair of fields.
    return ChargeItem.Product.from(productReference, productCodeableConcept)!!
  }
  companion object {
    fun fromModel(model: ChargeItem.Product): ChargeItemProductSurrogate {
      // Each field gets a value only when the model's matching accessor returns one; otherwise it
      // stays null.
      return ChargeItemProductSurrogate(
        productReference = model.asReference()?.value,
        productCodeableConcept = model.asCodeableConcept()?.value
      )
    }
  }
}
