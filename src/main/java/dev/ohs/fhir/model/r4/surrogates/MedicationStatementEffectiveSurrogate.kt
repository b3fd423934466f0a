/*
 * Maps the MedicationStatement effective choice, either a date-time or a Period, to a surrogate
 * with one nullable property per alternative, and back.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.MedicationStatement
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicationStatementEffectiveSurrogate(
  var effectiveDateTime: String? = null,
  var _effectiveDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var effectivePeriod: Period? = null,
) {
  /**
   * Rebuilds the date-time wrapper from its value and Element, then passes both candidates to
   * Effective.from. The !! throws a NullPointerException whenever from yields null, instead of
   * returning a null model.
   */
  fun toModel(): MedicationStatement.Effective =
    MedicationStatement.Effective.from(
      DateTime.of(FhirDateTime.fromString(effectiveDateTime), _effectiveDateTime),
      effectivePeriod,
    )!!

  companion object {
    fun fromModel(model: MedicationStatement.Effective): MedicationStatementEffectiveSurrogate =
      MedicationStatementEffectiveSurrogate(
        effectiveDateTime = model.asDateTime()?.value?.value?.toString(),
        _effectiveDateTime = model.asDateTime()?.value?.toElement(),
        effectivePeriod = model.asPeriod()?.value,
      )
  }
}
