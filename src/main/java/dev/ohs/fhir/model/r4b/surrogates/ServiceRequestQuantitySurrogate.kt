/*
 * Flattens a ServiceRequest.Quantity choice value into one nullable serializable field per
 * alternative (Quantity, Ratio, Range), and builds it back from those fields.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.Ratio
import dev.ohs.fhir.model.r4b.ServiceRequest
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.RangeSerializer
import dev.ohs.fhir.model.r4b.serializers.RatioSerializer

import kotlinx.serialization.Serializable

@Serializable
internal data class ServiceRequestQuantitySurrogate(
  @Serializable(with = QuantitySerializer::class) var quantityQuantity: Quantity? = null,
  @Serializable(with = RatioSerializer::class) var quantityRatio: Ratio? = null,
  @Serializable(with = RangeSerializer::class) var quantityRange: Range? = null,
) {
  /**
   * Passes all three fields to ServiceRequest.Quantity.from; the !! throws NullPointerException
   * whenever from returns null.
   */
  fun toModel(): ServiceRequest.Quantity =
    ServiceRequest.Quantity.from(
      quantityQuantity,
      quantityRatio,
      quantityRange,
    )!!

  companion object {
    /**
     * Each asX()?.value yields null unless the model holds that alternative, so only the matching
     * field is set.
     */
    fun fromModel(model: ServiceRequest.Quantity) = with(model) {
      ServiceRequestQuantitySurrogate(
        quantityQuantity = asQuantity()?.value,
        quantityRatio = asRatio()?.value,
        quantityRange = asRange()?.value,
      )
    }
  }
}
