/*
 * Converts a RequestGroup.Action.Timing choice value to and from a flat serializable shape in
 * which each alternative (dateTime, Age, Period, Duration, Range, Timing) has its own nullable
 * property. fromModel copies the model into these properties, and toModel passes them all to
 * RequestGroup.Action.Timing.from to rebuild the model. The dateTime alternative is split into its
 * text in timingDateTime and its element data in _timingDateTime, following the FHIR JSON pairing
 * of a primitive with an underscore-prefixed sibling.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Age
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.RequestGroup
import dev.ohs.fhir.model.r4b.Timing
import dev.ohs.fhir.model.r4b.serializers.AgeSerializer
import dev.ohs.fhir.model.r4b.serializers.DurationSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.RangeSerializer
import dev.ohs.fhir.model.r4b.serializers.TimingSerializer

import kotlinx.serialization.Serializable

@Serializable
public data class RequestGroupActionTimingSurrogate(
  public var timingDateTime: String? = null,
  public var _timingDateTime: Element? = null,
  @Serializable(with = AgeSerializer::class)
  public var timingAge: dev.ohs.fhir.model.r4b.Age? = null,
  @Serializable(with = PeriodSerializer::class)
  public var timingPeriod: dev.ohs.fhir.model.r4b.Period? = null,
  @Serializable(with = DurationSerializer::class)
  public var timingDuration: dev.ohs.fhir.model.r4b.Duration? = null,
  @Serializable(with = RangeSerializer::class)
  public var timingRange: dev.ohs.fhir.model.r4b.Range? = null,
  @Serializable(with = TimingSerializer::class)
  public var timingTiming: dev.ohs.fhir.model.r4b.Timing? = null,
) {
  public fun toModel():
    RequestGroup.Action.Timing {
    // The text is parsed with FhirDateTime.fromString and joined with _timingDateTime before from
    // picks the alternative; the !! throws a NullPointerException when from returns null.
    val timing: RequestGroup.Action.Timing = RequestGroup.Action.Timing.from(
        DateTime.of(FhirDateTime.fromString(timingDateTime), _timingDateTime), timingAge, timingPeriod,
        timingDuration, timingRange, timingTiming)!!
    return timing
  }

  public companion object {
    public fun fromModel(model: RequestGroup.Action.Timing): RequestGroupActionTimingSurrogate {
      return RequestGroupActionTimingSurrogate(
          timingDateTime = model.asDateTime()?.value?.value?.toString(),
          _timingDateTime = model.asDateTime()?.value?.toElement(),
          timingAge = model.asAge()?.value,
          timingPeriod = model.asPeriod()?.value,
          timingDuration = model.asDuration()?.value,
          timingRange = model.asRange()?.value,
          timingTiming = model.asTiming()?.value)
    }
  }
}
