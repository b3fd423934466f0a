/*
 * Converts a contract term action's occurrence between the model and a flat serializable form. The
 * date-time is kept as a string plus an Element for its extra data, and period and timing use
 * their own serializers.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Contract
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Timing
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.TimingSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ContractTermActionOccurrenceSurrogate(
  var occurrenceDateTime: String? = null,
  var _occurrenceDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) var occurrencePeriod: Period? = null,
  @Serializable(with = TimingSerializer::class) var occurrenceTiming: Timing? = null
) {

  /**
   * Passes all three fields to from and asserts a non-null result with !!, so a null return throws
   * NullPointerException.
   */
  fun toModel(): Contract.Term.Action.Occurrence =
    Contract.Term.Action.Occurrence.from(
      dateTime = DateTime.of(FhirDateTime.fromString(occurrenceDateTime), _occurrenceDateTime),
      period = occurrencePeriod,
      timing = occurrenceTiming
    )!!

  companion object {
    /**
     * Fills each field from whichever of asDateTime, asPeriod or asTiming gives a value. The
     * date-time text comes from its inner value's toString.
     */
    fun fromModel(
      model: Contract.Term.Action.Occurrence
    ): ContractTermActionOccurrenceSurrogate =
      ContractTermActionOccurrenceSurrogate(
        occurrenceDateTime = model.asDateTime()?.value?.value?.toString(),
        _occurrenceDateTime = model.asDateTime()?.value?.toElement(),
        occurrencePeriod = model.asPeriod()?.value,
        occurrenceTiming = model.asTiming()?.value
      )
  }
}
