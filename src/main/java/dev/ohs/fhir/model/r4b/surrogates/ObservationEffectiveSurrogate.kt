/*
 * Converts the Observation.Effective choice to and from a flat serializable form with one nullable
 * field per variant. toModel rebuilds the choice from whatever fields are set, and fromModel fills
 * fields from the model's accessors.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Instant
import dev.ohs.fhir.model.r4b.Observation
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Timing
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.TimingSerializer
import kotlinx.serialization.Serializable

/**
 * DateTime and Instant are each split into a string value and an underscore-prefixed Element taken
 * from toElement; Period and Timing use their own serializers.
 */
@Serializable
public data class ObservationEffectiveSurrogate(
  public var effectiveDateTime: String? = null,
  public var _effectiveDateTime: Element? = null,
  @Serializable(with=PeriodSerializer::class)
  public var effectivePeriod: Period? = null,
  @Serializable(with=TimingSerializer::class)
  public var effectiveTiming: Timing? = null,
  public var effectiveInstant: String? = null,
  public var _effectiveInstant: Element? = null,
) {
  /**
   * Builds candidates for all four variants and hands them to Observation.Effective.from; the !!
   * throws NullPointerException if from returns null.
   */
  public fun toModel(): Observation.Effective =
    Observation.Effective.from(
      DateTime.of(
        FhirDateTime.fromString(effectiveDateTime),
        _effectiveDateTime
      ),
      effectivePeriod,
      effectiveTiming,
      Instant.of(
        FhirDateTime.fromString(effectiveInstant),
        _effectiveInstant
      ),
    )!!

  public companion object {
    /**
     * Any field whose asX accessor chain yields null stays null.
     */
    public fun fromModel(model: Observation.Effective): ObservationEffectiveSurrogate =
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
