/*
 * Mirrors the ProductShelfLife.Period choice as a serializable class with nullable Duration and
 * String fields, keeping the String's extra data in a separate Element; fromModel splits the model
 * through asDuration and asString, and toModel reassembles it.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Duration
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ProductShelfLife
import dev.ohs.fhir.model.r5.serializers.DurationSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ProductShelfLifePeriodSurrogate(
  @Serializable(DurationSerializer::class) var periodDuration: Duration? = null,
  var periodString: String? = null,
  var _periodString: Element? = null,
) {
  /**
   * String.of rebuilds the string from its raw value and Element; `!!` throws NullPointerException
   * if from returns null.
   */
  fun toModel(): ProductShelfLife.Period =
    ProductShelfLife.Period.from(
      periodDuration,
      dev.ohs.fhir.model.r5.String.of(periodString, _periodString),
    )!!

  companion object {
    fun fromModel(model: ProductShelfLife.Period): ProductShelfLifePeriodSurrogate =
      ProductShelfLifePeriodSurrogate(
        model.asDuration()?.value,
        model.asString()?.value?.value,
        model.asString()?.value?.toElement(),
      )
  }
}
