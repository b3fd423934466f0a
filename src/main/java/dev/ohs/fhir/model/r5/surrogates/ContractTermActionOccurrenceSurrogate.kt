/*
 * Converts a contract term action occurrence, a value that can be a date-time, a Period or a
 * Timing, to and from a flat serializable form with one nullable field per alternative. A
 * date-time is split into its text and a separate Element part. fromModel fills the fields from
 * the model, and toModel rebuilds the model from them.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Timing
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.TimingSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ContractTermActionOccurrenceSurrogate(
  var occurrenceDateTime: String? = null,
  var _occurrenceDateTime: Element? = null,
  var occurrencePeriod: @Serializable(with = PeriodSerializer::class) Period? = null,
  var occurrenceTiming: @Serializable(with = TimingSerializer::class) Timing? = null,
) {
  /**
   * All three candidates are passed to from, and the !! throws NullPointerException if from
   * returns null.
   */
  fun toModel(): Contract.Term.Action.Occurrence {
    return Contract.Term.Action.Occurrence.from(
      DateTime.of(FhirDateTime.fromString(occurrenceDateTime), _occurrenceDateTime),
      occurrencePeriod,
      occurrenceTiming,
    )!!
  }

  companion object {
    fun fromModel(model: Contract.Term.Action.Occurrence): ContractTermActionOccurrenceSurrogate {
      return ContractTermActionOccurrenceSurrogate(
        occurrenceDateTime = model.asDateTime()?.value?.value?.toString(),
        _occurrenceDateTime = model.asDateTime()?.value?.toElement(),
        occurrencePeriod = model.asPeriod()?.value,
        occurrenceTiming = model.asTiming()?.value,
      )
    }
  }
}
