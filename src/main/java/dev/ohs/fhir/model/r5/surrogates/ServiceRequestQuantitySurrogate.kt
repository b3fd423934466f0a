/*
 * Maps a ServiceRequest.Quantity choice value to and from a flat serializable record with one
 * nullable field per alternative (Quantity, Ratio or Range), each with its own serializer.
 * fromModel fills the fields through the model's as-accessors, and toModel rebuilds the choice
 * from those three fields.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.Ratio
import dev.ohs.fhir.model.r5.ServiceRequest
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import dev.ohs.fhir.model.r5.serializers.RatioSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ServiceRequestQuantitySurrogate(
  @Serializable(with = QuantitySerializer::class)
  var quantityQuantity: Quantity? = null,
  @Serializable(with = RatioSerializer::class)
  var quantityRatio: Ratio? = null,
  @Serializable(with = RangeSerializer::class)
  var quantityRange: Range? = null,
) {
  companion object {
    fun fromModel(model: ServiceRequest.Quantity): ServiceRequestQuantitySurrogate =
      with(model) {
        ServiceRequestQuantitySurrogate(
          quantityQuantity = asQuantity()?.value,
          quantityRatio = asRatio()?.value,
          quantityRange = asRange()?.value,
        )
      }
  }

  /**
   * All three fields go to ServiceRequest.Quantity.from, and the !! throws NullPointerException
   * whenever that call returns null.
   */
  fun toModel(): ServiceRequest.Quantity =
    ServiceRequest.Quantity.from(
      quantityQuantity,
      quantityRatio,
      quantityRange,
    )!!
}
