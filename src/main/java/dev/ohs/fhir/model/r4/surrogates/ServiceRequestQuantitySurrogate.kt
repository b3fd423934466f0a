/*
 * Converts ServiceRequest.Quantity, a choice of Quantity, Ratio or Range, to and from a flat
 * serializable form with one nullable property per option. fromModel fills each property from its
 * as-accessor, and toModel passes all three to ServiceRequest.Quantity.from.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.Ratio
import dev.ohs.fhir.model.r4.ServiceRequest
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.RangeSerializer
import dev.ohs.fhir.model.r4.serializers.RatioSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ServiceRequestQuantitySurrogate(
  @Serializable(with = QuantitySerializer::class) var quantityQuantity: Quantity? = null,
  @Serializable(with = RatioSerializer::class) var quantityRatio: Ratio? = null,
  @Serializable(with = RangeSerializer::class) var quantityRange: Range? = null,
) {
  /**
   * The !! throws a NullPointerException if ServiceRequest.Quantity.from returns null, so decoding
   * fails rather than giving a null choice.
   */
  fun toModel() =
    ServiceRequest.Quantity.from(
      quantityQuantity,
      quantityRatio,
      quantityRange,
    )!!

  companion object {
    fun fromModel(model: ServiceRequest.Quantity): ServiceRequestQuantitySurrogate =
      ServiceRequestQuantitySurrogate(
        quantityQuantity = model.asQuantity()?.value,
        quantityRatio = model.asRatio()?.value,
        quantityRange = model.asRange()?.value,
      )
  }
}
