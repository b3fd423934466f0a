/*
 * Converts a care plan activity detail's scheduled choice value to and from a flat serializable
 * form, with one nullable property per variant plus the string variant's element data under an
 * underscore-prefixed name.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CarePlan
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Timing
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.TimingSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CarePlanActivityDetailScheduledSurrogate(
  @Serializable(TimingSerializer::class) public var scheduledTiming: Timing? = null,
  @Serializable(PeriodSerializer::class) public var scheduledPeriod: Period? = null,
  public var scheduledString: String? = null,
  public var _scheduledString: Element? = null,
) {
  public companion object {
    /**
     * Each property is filled only when the model yields that variant, and the string variant
     * supplies both its raw text and its element part.
     */
    public fun fromModel(model: CarePlan.Activity.Detail.Scheduled): CarePlanActivityDetailScheduledSurrogate =
      CarePlanActivityDetailScheduledSurrogate(
        scheduledTiming = model.asTiming()?.value,
        scheduledPeriod = model.asPeriod()?.value,
        scheduledString = model.asString()?.value?.value,
        _scheduledString = model.asString()?.value?.toElement(),
      )
  }
  /**
   * Hands all three candidates to the model's factory, and the trailing !! turns a null factory
   * result into a NullPointerException.
   */
  public fun toModel(): CarePlan.Activity.Detail.Scheduled = CarePlan.Activity.Detail.Scheduled.from(
    scheduledTiming,
    scheduledPeriod,
    dev.ohs.fhir.model.r4.String.of(
      scheduledString,
      _scheduledString,
    ),
  )!!
}
