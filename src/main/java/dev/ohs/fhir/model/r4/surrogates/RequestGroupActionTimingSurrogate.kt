/*
 * Converts the RequestGroup action timing choice to and from a flat surrogate with one nullable
 * property per timing alternative, which kotlinx.serialization can read and write. fromModel
 * copies each alternative the model exposes into its own field. toModel passes every field back
 * into RequestGroup.Action.Timing.from. The date-time alternative is split into a text field and a
 * separate Element field.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Age
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Duration
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.RequestGroup
import dev.ohs.fhir.model.r4.Timing
import dev.ohs.fhir.model.r4.serializers.AgeSerializer
import dev.ohs.fhir.model.r4.serializers.DurationSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.RangeSerializer
import dev.ohs.fhir.model.r4.serializers.TimingSerializer

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so input that omits some alternatives still decodes.
 */
@Serializable
internal data class RequestGroupActionTimingSurrogate(
  var timingDateTime: String? = null,
  var _timingDateTime: Element? = null,
  @Serializable(with = AgeSerializer::class) var timingAge: Age? = null,
  @Serializable(with = PeriodSerializer::class) var timingPeriod: Period? = null,
  @Serializable(with = DurationSerializer::class) var timingDuration: Duration? = null,
  @Serializable(with = RangeSerializer::class) var timingRange: Range? = null,
  @Serializable(with = TimingSerializer::class) var timingTiming: Timing? = null
) {
  /**
   * The !! turns a null result from from into a NullPointerException.
   */
  fun toModel(): RequestGroup.Action.Timing =
    RequestGroup.Action.Timing.from(
      DateTime.of(FhirDateTime.fromString(timingDateTime), _timingDateTime),
      timingAge,
      timingPeriod,
      timingDuration,
      timingRange,
      timingTiming
    )!!

  companion object {
    /**
     * A field stays null when its as* accessor returns null. The date-time is read twice: once for
     * its string form and once for its Element.
     */
    fun fromModel(
      model: RequestGroup.Action.Timing
    ): RequestGroupActionTimingSurrogate =
      RequestGroupActionTimingSurrogate(
        timingDateTime =
          model.asDateTime()?.value?.value?.toString(),
        _timingDateTime =
          model.asDateTime()?.value?.toElement(),
        timingAge =
          model.asAge()?.value,
        timingPeriod =
          model.asPeriod()?.value,
        timingDuration =
          model.asDuration()?.value,
        timingRange =
          model.asRange()?.value,
        timingTiming =
          model.asTiming()?.value
      )
  }
}
