/*
 * Converts the SupplyDelivery supplied-item choice value to and from a serializable form that
 * holds one nullable field per choice type.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.SupplyDelivery
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SupplyDeliverySuppliedItemItemSurrogate(
  @Serializable(with = CodeableConceptSerializer::class) var itemCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var itemReference: Reference? = null,
) {
  fun toModel(): SupplyDelivery.SuppliedItem.Item {
    // If from returns null, the !! makes this throw a NullPointerException instead of returning
    // null.
    return SupplyDelivery.SuppliedItem.Item.from(itemCodeableConcept, itemReference)!!
  }

  companion object {
    fun fromModel(model: SupplyDelivery.SuppliedItem.Item): SupplyDeliverySuppliedItemItemSurrogate {
      // A field is set only when its as-call returns non-null, and is null otherwise.
      return SupplyDeliverySuppliedItemItemSurrogate(
        itemCodeableConcept = model.asCodeableConcept()?.value,
        itemReference = model.asReference()?.value,
      )
    }
  }
}
