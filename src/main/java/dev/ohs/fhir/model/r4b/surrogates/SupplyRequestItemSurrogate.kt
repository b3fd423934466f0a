/*
 * Converts between SupplyRequest.Item, which holds a CodeableConcept or a Reference, and a
 * serializable form with one nullable field for each. fromModel fills the field matching the
 * model's value, and toModel rebuilds the item from both fields.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.SupplyRequest
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SupplyRequestItemSurrogate(
  @Serializable(with = CodeableConceptSerializer::class) var itemCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var itemReference: Reference? = null,
) {
  fun toModel(): SupplyRequest.Item {
    // The !! makes toModel throw NullPointerException whenever from returns null.
    return SupplyRequest.Item.from(
      itemCodeableConcept,
      itemReference,
    )!!
  }

  companion object {
    fun fromModel(model: SupplyRequest.Item): SupplyRequestItemSurrogate {
      return SupplyRequestItemSurrogate(
        itemCodeableConcept = model.asCodeableConcept()?.value,
        itemReference = model.asReference()?.value,
      )
    }
  }
}
