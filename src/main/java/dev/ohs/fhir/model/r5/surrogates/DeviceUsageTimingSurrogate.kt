/*
 * Converts the DeviceUsage.Timing choice to and from a flat serializable form that has one
 * nullable field per alternative: Timing, Period, or a dateTime string with its Element. toModel
 * rebuilds the choice from these fields, and fromModel fills them from the model's alternative.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.DeviceUsage
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Timing
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.TimingSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class DeviceUsageTimingSurrogate(
  @Serializable(with = TimingSerializer::class) public var timingTiming: Timing? = null,
  @Serializable(with = PeriodSerializer::class) public var timingPeriod: Period? = null,
  public var timingDateTime: String? = null,
  public var _timingDateTime: Element? = null,
) {
  /**
   * The three candidates go to DeviceUsage.Timing.from, and the !! throws if it returns null.
   */
  public fun toModel(): DeviceUsage.Timing {
    return DeviceUsage.Timing.from(
      timingTiming,
      timingPeriod,
      DateTime.of(
        FhirDateTime.fromString(timingDateTime),
        _timingDateTime,
      ),
    )!!
  }

  public companion object {
    /**
     * Each as* accessor that yields null leaves its field null; a dateTime splits into its string
     * value and its Element.
     */
    public fun fromModel(model: DeviceUsage.Timing): DeviceUsageTimingSurrogate {
      return DeviceUsageTimingSurrogate(
        timingTiming = model.asTiming()?.value,
        timingPeriod = model.asPeriod()?.value,
        timingDateTime = model.asDateTime()?.value?.value?.toString(),
        _timingDateTime = model.asDateTime()?.value?.toElement(),
      )
    }
  }
}
