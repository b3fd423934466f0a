/*
 * Maps the product choice of a care plan activity detail, a CodeableConcept or a Reference, to and
 * from two JSON fields.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CarePlan
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class CarePlanActivityDetailProductSurrogate(
  var productCodeableConcept: CodeableConcept? = null,
  var productReference: Reference? = null,
) {
  /**
   * from chooses the variant from whichever field is set, and the `!!` throws a
   * NullPointerException when it returns null.
   */
  fun toModel(): CarePlan.Activity.Detail.Product = CarePlan.Activity.Detail.Product.from(
    productCodeableConcept,
    productReference,
  )!!

  companion object {
    fun fromModel(model: CarePlan.Activity.Detail.Product): CarePlanActivityDetailProductSurrogate = CarePlanActivityDetailProductSurrogate(
      productCodeableConcept = model.asCodeableConcept()?.value,
      productReference = model.asReference()?.value,
    )
  }
}
