/*
 * Converts the effective choice of a clinical impression between its model form and a flat
 * surrogate with one field per alternative: date-time text with its Element, or a period.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ClinicalImpression
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Period
import kotlinx.serialization.Serializable

@Serializable
data class ClinicalImpressionEffectiveSurrogate(
  var effectiveDateTime: String? = null,
  var _effectiveDateTime: Element? = null,
  var effectivePeriod: Period? = null,
) {
  /**
   * Both candidates go to from(). The !! throws NullPointerException when from() returns null. The
   * date-time text is parsed with FhirDateTime.fromString before it is paired with its element.
   */
  fun toModel(): ClinicalImpression.Effective = ClinicalImpression.Effective.from(
    DateTime.of(FhirDateTime.fromString(effectiveDateTime), _effectiveDateTime),
    effectivePeriod,
  )!!

  companion object {
    fun fromModel(model: ClinicalImpression.Effective): ClinicalImpressionEffectiveSurrogate = ClinicalImpressionEffectiveSurrogate(
      effectiveDateTime = model.asDateTime()?.value?.value?.toString(),
      _effectiveDateTime = model.asDateTime()?.value?.toElement(),
      effectivePeriod = model.asPeriod()?.value,
    )
  }
}
