/*
 * Converts the occurence choice of MedicationAdministration between the model's single variant and
 * three serializable fields, one for each allowed type.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.MedicationAdministration
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Timing
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.TimingSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class MedicationAdministrationOccurenceSurrogate(
  var occurenceDateTime: String? = null,
  var _occurenceDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) var occurencePeriod: Period? = null,
  @Serializable(with = TimingSerializer::class) var occurenceTiming: Timing? = null,
) {
  /**
   * Passes all three candidates to Occurence.from. Before that, the date-time text is parsed by
   * FhirDateTime.fromString and paired with its Element. If from returns null, !! throws
   * NullPointerException.
   */
  fun toModel(): MedicationAdministration.Occurence =
    MedicationAdministration.Occurence.from(
      DateTime.of(FhirDateTime.fromString(occurenceDateTime), _occurenceDateTime),
      occurencePeriod,
      occurenceTiming,
    )!!

  companion object {
    /**
     * Fills each field through the matching as-accessor. The ?. chains leave a field null whenever
     * that accessor yields null.
     */
    fun fromModel(model: MedicationAdministration.Occurence): MedicationAdministrationOccurenceSurrogate =
      MedicationAdministrationOccurenceSurrogate(
        occurenceDateTime = model.asDateTime()?.value?.value?.toString(),
        _occurenceDateTime = model.asDateTime()?.value?.toElement(),
        occurencePeriod = model.asPeriod()?.value,
        occurenceTiming = model.asTiming()?.value,
      )
  }
}
