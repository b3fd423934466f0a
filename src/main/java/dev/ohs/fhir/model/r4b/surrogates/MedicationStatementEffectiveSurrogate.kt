/*
 * Converts the MedicationStatement.Effective choice, either a date-time or a Period, to and from a
 * surrogate that holds one nullable field per choice.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.MedicationStatement
import dev.ohs.fhir.model.r4b.Period
import kotlinx.serialization.Serializable

@Serializable
data class MedicationStatementEffectiveSurrogate(
  var effectiveDateTime: String? = null,
  var _effectiveDateTime: Element? = null,
  var effectivePeriod: Period? = null,
) {
  /**
   * The date-time string is parsed by FhirDateTime.fromString and joined with its Element, and
   * Effective.from then picks the variant. The !! throws a NullPointerException whenever from
   * returns null.
   */
  fun toModel(): MedicationStatement.Effective = MedicationStatement.Effective.from(
    DateTime.of(FhirDateTime.fromString(effectiveDateTime), _effectiveDateTime),
    effectivePeriod,
  )!!

  companion object {
    fun fromModel(model: MedicationStatement.Effective): MedicationStatementEffectiveSurrogate = MedicationStatementEffectiveSurrogate(
      effectiveDateTime = model.asDateTime()?.value?.value?.toString(),
      _effectiveDateTime = model.asDateTime()?.value?.toElement(),
      effectivePeriod = model.asPeriod()?.value,
    )
  }
}
