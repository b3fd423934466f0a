/*
 * Holds the three variants of a MedicationStatement's effective value as separate nullable fields
 * for serialization: a date-time string with its Element, a Period or a Timing. It converts them
 * to and from the model's Effective type.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.MedicationStatement
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Timing
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.TimingSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicationStatementEffectiveSurrogate(
  var effectiveDateTime: String? = null,
  var _effectiveDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) var effectivePeriod: Period? = null,
  @Serializable(with = TimingSerializer::class) var effectiveTiming: Timing? = null,
) {
  /**
   * Parses the date-time text with FhirDateTime.fromString and combines it with its Element before
   * Effective.from chooses among the three candidates. The !! throws when from returns null.
   */
  fun toModel(): MedicationStatement.Effective =
    MedicationStatement.Effective.from(
      DateTime.of(FhirDateTime.fromString(effectiveDateTime), _effectiveDateTime),
      effectivePeriod,
      effectiveTiming,
    )!!

  companion object {
    /**
     * Writes the date-time variant as its toString text next to its Element. Fields whose accessor
     * returns null stay null.
     */
    fun fromModel(model: MedicationStatement.Effective): MedicationStatementEffectiveSurrogate =
      MedicationStatementEffectiveSurrogate(
        effectiveDateTime = model.asDateTime()?.value?.value?.toString(),
        _effectiveDateTime = model.asDateTime()?.value?.toElement(),
        effectivePeriod = model.asPeriod()?.value,
        effectiveTiming = model.asTiming()?.value,
      )
  }
}
