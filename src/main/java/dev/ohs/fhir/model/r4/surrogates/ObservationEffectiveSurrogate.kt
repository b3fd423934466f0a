/*
 * Maps Observation's effective choice to flat JSON properties for kotlinx.serialization and back.
 * Date-time and instant each pair a string value with an underscore-prefixed Element, while period
 * and timing use their own serializers. toModel hands all candidates to
 * Observation.Effective.from, and fromModel reads each through the model's matching accessor.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Instant
import dev.ohs.fhir.model.r4.Observation
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Timing
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.TimingSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ObservationEffectiveSurrogate(
  var effectiveDateTime: String? = null,
  var _effectiveDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) var effectivePeriod: Period? = null,
  @Serializable(with = TimingSerializer::class) var effectiveTiming: Timing? = null,
  var effectiveInstant: String? = null,
  var _effectiveInstant: Element? = null,
) {
  /**
   * Both primitives are wrapped even when their strings are null, and the !! throws
   * NullPointerException if from returns null.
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
     * The value string and its underscore Element are filled from the same accessor, so a pair
     * stays together.
     */
    fun fromModel(model: Observation.Effective): ObservationEffectiveSurrogate =
      with(model) {
        ObservationEffectiveSurrogate(
          effectiveDateTime = asDateTime()?.value?.value?.toString(),
          _effectiveDateTime = asDateTime()?.value?.toElement(),
          effectivePeriod = asPeriod()?.value,
          effectiveTiming = asTiming()?.value,
          effectiveInstant = asInstant()?.value?.value?.toString(),
          _effectiveInstant = asInstant()?.value?.toElement(),
        )
      }
  }
}
