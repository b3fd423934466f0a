/*
 * Maps the Observation effective choice between its JSON fields and Observation.Effective. toModel
 * parses the two string forms and passes all four candidates to Effective.from. fromModel fills
 * each field from the matching asX accessor, leaving it null when that accessor returns null.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Instant
import dev.ohs.fhir.model.r5.Observation
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Timing
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.TimingSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ObservationEffectiveSurrogate(
  var effectiveDateTime: String? = null,
  var _effectiveDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) var effectivePeriod: Period? = null,
  @Serializable(with = TimingSerializer::class) var effectiveTiming: Timing? = null,
  var effectiveInstant: String? = null,
  var _effectiveInstant: Element? = null,
) {
  /**
   * effectiveInstant is parsed with FhirDateTime.fromString, the same parser used for
   * effectiveDateTime, before Instant.of wraps it with its element. The !! turns a null
   * Effective.from result into a NullPointerException.
   */
  fun toModel(): Observation.Effective =
    Observation.Effective.from(
      DateTime.of(FhirDateTime.fromString(effectiveDateTime), _effectiveDateTime),
      effectivePeriod,
      effectiveTiming,
      Instant.of(FhirDateTime.fromString(effectiveInstant), _effectiveInstant),
    )!!

  companion object {
    /**
     * Date-time and instant values go out as toString text, which toModel must be able to parse
     * back.
     */
    fun fromModel(model: Observation.Effective): ObservationEffectiveSurrogate =
      ObservationEffectiveSurrogate(
        effectiveDateTime = model.asDateTime()?.value?.value?.toString(),
        _effectiveDateTime = model.asDateTime()?.value?.toElement(),
        effectivePeriod = model.asPeriod()?.value,
        effectiveTiming = model.asTiming()?.value,
        effectiveInstant = model.asInstant()?.value?.value?.toString(),
        _effectiveInstant = model.asInstant()?.value?.toElement(),
      )
  }
}
