/*
 * Converts the SupplyDelivery occurrence choice to and from a flat serializable form that holds
 * one nullable field per variant, with the date-time split into its text and its element part.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.SupplyDelivery
import dev.ohs.fhir.model.r4b.Timing
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.TimingSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class SupplyDeliveryOccurrenceSurrogate(
  public var occurrenceDateTime: String? = null,
  public var _occurrenceDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  public var occurrencePeriod: Period? = null,
  @Serializable(with = TimingSerializer::class)
  public var occurrenceTiming: Timing? = null,
) {
  /**
   * All three candidates go to Occurrence.from, and the !! throws a NullPointerException whenever
   * from returns null.
   */
  public fun toModel(): SupplyDelivery.Occurrence = SupplyDelivery.Occurrence.from(
    DateTime.of(FhirDateTime.fromString(occurrenceDateTime), _occurrenceDateTime),
    occurrencePeriod,
    occurrenceTiming
  )!!

  public companion object {
    /**
     * Each field comes from a safe-call chain, so it stays null whenever the matching accessor
     * yields null.
     */
    public fun fromModel(model: SupplyDelivery.Occurrence): SupplyDeliveryOccurrenceSurrogate =
        SupplyDeliveryOccurrenceSurrogate(
      model.asDateTime()?.value?.value?.toString(),
      model.asDateTime()?.value?.toElement(),
      model.asPeriod()?.value,
      model.asTiming()?.value
    )
  }
}
