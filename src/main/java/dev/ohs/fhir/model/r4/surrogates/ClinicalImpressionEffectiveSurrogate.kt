/*
 * Converts the effective choice of a clinical impression between its model form and a flat
 * serializable form. That form has one field per variant, plus an Element beside the date-time
 * string. toModel rebuilds the choice and fromModel splits it.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ClinicalImpression.Effective
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class ClinicalImpressionEffectiveSurrogate(
  public var effectiveDateTime: String? = null,
  public var _effectiveDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  public var effectivePeriod: Period? = null,
) {
  /**
   * Effective.from's result is forced non-null with !!, so input for which it returns null throws
   * NullPointerException.
   */
  public fun toModel(): Effective =
    Effective.from(
      DateTime.of(FhirDateTime.fromString(effectiveDateTime), _effectiveDateTime),
      effectivePeriod,
    )!!

  public companion object {
    /**
     * The safe calls leave each field null whenever its accessor returns null, so only the fields
     * of the variant present get set.
     */
    public fun fromModel(model: Effective): ClinicalImpressionEffectiveSurrogate =
      ClinicalImpressionEffectiveSurrogate(
        model.asDateTime()?.value?.value?.toString(),
        model.asDateTime()?.value?.toElement(),
        model.asPeriod()?.let { it.value },
      )
  }
}
