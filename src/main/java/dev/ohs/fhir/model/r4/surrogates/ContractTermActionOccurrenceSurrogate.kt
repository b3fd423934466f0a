/*
 * Converts a contract term action occurrence between its model form and a flat serializable shape,
 * which splits the date-time choice into a string value and a separate Element carrying its extra
 * data.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Contract
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Timing
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.TimingSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ContractTermActionOccurrenceSurrogate(
  var occurrenceDateTime: String? = null,
  var `_occurrenceDateTime`: Element? = null,
  @Serializable(with = PeriodSerializer::class) var occurrencePeriod: Period? = null,
  @Serializable(with = TimingSerializer::class) var occurrenceTiming: Timing? = null
) {
  /**
   * The string and its Element are joined into one DateTime before all three candidates go to
   * from; the !! throws a NullPointerException if from returns null.
   */
  fun toModel(): Contract.Term.Action.Occurrence {
    return Contract.Term.Action.Occurrence.from(
      DateTime.of(FhirDateTime.fromString(occurrenceDateTime),
        `_occurrenceDateTime`),
      occurrencePeriod,
      occurrenceTiming)!!
  }

  companion object {
    /**
     * Each field is copied from the matching as* accessor and stays null when that accessor or its
     * value is null.
     */
    fun fromModel(model: Contract.Term.Action.Occurrence): ContractTermActionOccurrenceSurrogate {
      return ContractTermActionOccurrenceSurrogate(
        occurrenceDateTime = model.asDateTime()?.value?.value?.toString(),
        `_occurrenceDateTime` = model.asDateTime()?.value?.toElement(),
        occurrencePeriod = model.asPeriod()?.value,
        occurrenceTiming = model.asTiming()?.value)
    }
  }
}
