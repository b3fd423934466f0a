/*
 * Converts the choice-typed CarePlan.Activity.Detail.Product to and from two JSON keys,
 * productCodeableConcept and productReference, each able to hold one variant.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CarePlan
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CarePlanActivityDetailProductSurrogate(
  @Serializable(with = CodeableConceptSerializer::class)
  var productCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var productReference: Reference? = null,
) {
  /**
   * from receives both keys at once; if it returns null, the !! throws NullPointerException.
   */
  fun toModel(): CarePlan.Activity.Detail.Product =
    CarePlan.Activity.Detail.Product.from(
      productCodeableConcept,
      productReference,
    )!!

  companion object {
    /**
     * Each key is filled from its as accessor's value and stays null when that accessor returns
     * null.
     */
    fun fromModel(model: CarePlan.Activity.Detail.Product): CarePlanActivityDetailProductSurrogate =
      CarePlanActivityDetailProductSurrogate(
        productCodeableConcept = model.asCodeableConcept()?.value,
        productReference = model.asReference()?.value,
      )
  }
}
