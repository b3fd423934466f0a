/*
 * Converts a DeviceUseStatement timing choice value to and from a flat serializable form. Each
 * alternative gets its own nullable field: Timing, Period, or a dateTime string paired with its
 * Element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.DeviceUseStatement
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Timing
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.TimingSerializer
import kotlinx.serialization.Serializable

@Serializable
data class DeviceUseStatementTimingSurrogate(
  // A collection of related choice types.
  @Serializable(with = TimingSerializer::class) var timingTiming: Timing? = null,

  // A collection of related choice types.
  @Serializable(with = PeriodSerializer::class) var timingPeriod: Period? = null,

  // A collection of related choice types.
  var timingDateTime: String? = null,
  var _timingDateTime: Element? = null,
) {
  /**
   * Passes all three alternatives to DeviceUseStatement.Timing.from; the !! throws a
   * NullPointerException if from returns null.
   */
  fun toModel(): DeviceUseStatement.Timing =
    DeviceUseStatement.Timing.from(
      timingTiming,
      timingPeriod,
      DateTime.of(FhirDateTime.fromString(timingDateTime), _timingDateTime))!!

  companion object {
    /**
     * Fills each field from its as-accessor, leaving it null when that accessor yields null. The
     * date-time is split into its string value and its toElement part.
     */
    fun fromModel(model: DeviceUseStatement.Timing): DeviceUseStatementTimingSurrogate =
      DeviceUseStatementTimingSurrogate(
        model.asTiming()?.value,
        model.asPeriod()?.value,
        model.asDateTime()?.value?.value?.toString(),
        model.asDateTime()?.value?.toElement())
  }
}
