package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CarePlan
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Timing
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.TimingSerializer
import kotlinx.serialization.Serializable

/**
 * Surrogate class for [CarePlan.Activity.Detail.Scheduled]
 */
@Serializable
data class CarePlanActivityDetailScheduledSurrogate(
  @Serializable(with = TimingSerializer::class)
  var scheduledTiming: Timing? = null,
  @Serializable(with = PeriodSerializer::class)
  var scheduledPeriod: Period? = null,
  var scheduledString: String? = null,
  var _scheduledString: Element? = null,
) {

  /**
   * Returns a model representation of the surrogate
   */
  fun toModel(): CarePlan.Activity.Detail.Scheduled {
    // Hands all three scheduled choices to Scheduled.from, with scheduledString and its
    // underscore-prefixed sibling _scheduledString merged by String.of; the !! turns a null result
    // from from into a NullPointerException instead of returning null.
    return CarePlan.Activity.Detail.Scheduled.from(scheduledTiming, scheduledPeriod, dev.ohs.fhir.model.r4b.String.of(scheduledString, _scheduledString))!!
  }

  companion object {

    /**
     * Reverses toModel by asking the model for each choice type through its as* accessors; the
     * safe calls leave a field null wherever the matching accessor returns null.
     */
    fun fromModel(model: CarePlan.Activity.Detail.Scheduled): CarePlanActivityDetailScheduledSurrogate {
      // The string choice is split into two fields: its raw value and its Element part from
      // toElement.
      return CarePlanActivityDetailScheduledSurrogate(
        scheduledTiming = model.asTiming()?.value,
        scheduledPeriod = model.asPeriod()?.value,
        scheduledString = if (model.asString() != null) model.asString()?.value?.value else null,
        _scheduledString = (model.asString())?.value?.toElement()
      )
    }
  }
}
