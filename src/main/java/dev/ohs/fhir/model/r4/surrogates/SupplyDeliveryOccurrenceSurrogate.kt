/*
 * Converts the SupplyDelivery occurrence choice between its model form and a flat serializable
 * shape with one nullable field per alternative. The date-time alternative is split into a string
 * value and its companion Element, so toModel recombines them and fromModel splits them again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.SupplyDelivery
import dev.ohs.fhir.model.r4.Timing
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.TimingSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class SupplyDeliveryOccurrenceSurrogate(
    public var occurrenceDateTime: String? = null,
    public var _occurrenceDateTime: Element? = null,
    @Serializable(with = PeriodSerializer::class) public var occurrencePeriod: Period? = null,
    @Serializable(with = TimingSerializer::class) public var occurrenceTiming: Timing? = null,
) {
  /**
   * Passes all three alternatives to Occurrence.from; if it returns null, the !! throws a
   * NullPointerException instead of returning a model.
   */
  public fun toModel(): SupplyDelivery.Occurrence =
      SupplyDelivery.Occurrence.from(
          DateTime.of(FhirDateTime.fromString(occurrenceDateTime), _occurrenceDateTime),
          occurrencePeriod,
          occurrenceTiming,
      )!!

  public companion object {
    /**
     * Each field is filled through null-safe calls, so when an asX accessor returns null, that
     * field and its Element stay null.
     */
    public fun fromModel(model: SupplyDelivery.Occurrence): SupplyDeliveryOccurrenceSurrogate =
        SupplyDeliveryOccurrenceSurrogate(
            occurrenceDateTime = model.asDateTime()?.value?.value?.toString(),
            _occurrenceDateTime = model.asDateTime()?.value?.toElement(),
            occurrencePeriod = model.asPeriod()?.value,
            occurrenceTiming = model.asTiming()?.value,
        )
  }
}
