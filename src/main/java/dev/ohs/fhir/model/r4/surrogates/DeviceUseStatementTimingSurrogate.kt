/*
 * Converts the device-use-statement timing choice between the model type and a flat serializable
 * shape with one property per alternative: timingTiming, timingPeriod, and a date-time string with
 * its `_timingDateTime` Element sibling. fromModel spreads the choice across these properties, and
 * toModel hands all of them back to DeviceUseStatement.Timing.from.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.DeviceUseStatement
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Timing
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.TimingSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceUseStatementTimingSurrogate(
  @Serializable(with = TimingSerializer::class)
  var timingTiming: Timing? = null,
  @Serializable(with = PeriodSerializer::class)
  var timingPeriod: Period? = null,
  var timingDateTime: String? = null,
  var _timingDateTime: Element? = null,
) {
  /**
   * The date-time text is parsed with FhirDateTime.fromString and paired with its element before
   * the call. If from returns null, the `!!` throws NullPointerException.
   */
  fun toModel(): DeviceUseStatement.Timing =
    DeviceUseStatement.Timing.from(
      timingTiming,
      timingPeriod,
      DateTime.of(FhirDateTime.fromString(timingDateTime), _timingDateTime),
    )!!

  companion object {
    fun fromModel(model: DeviceUseStatement.Timing): DeviceUseStatementTimingSurrogate =
      DeviceUseStatementTimingSurrogate(
        timingTiming = model.asTiming()?.value,
        timingPeriod = model.asPeriod()?.value,
        timingDateTime = model.asDateTime()?.value?.value?.toString(),
        _timingDateTime = model.asDateTime()?.value?.toElement(),
      )
  }
}
