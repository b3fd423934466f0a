package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.MedicationAdministration
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MedicationAdministrationEffectiveSurrogate(
  // Specific Start Date/time. One of [DateTime, Period].
  var effectiveDateTime: String? = null,
  var _effectiveDateTime: Element? = null,
  // Interval when administration was ongoing. One of [DateTime, Period].
  @Serializable(with = PeriodSerializer::class)
  var effectivePeriod: Period? = null,
) {
  /**
   * Rebuilds the choice value; the `!!` throws NullPointerException whenever `from` yields null
   * for these fields.
   */
  fun toModel(): MedicationAdministration.Effective {
    return MedicationAdministration.Effective.from(
      DateTime.of(FhirDateTime.fromString(effectiveDateTime), _effectiveDateTime),
      effectivePeriod,
    )!!
  }

  companion object {
    fun fromModel(
      model: MedicationAdministration.Effective
    ): MedicationAdministrationEffectiveSurrogate {
      // A DateTime choice fills both the string and `_effectiveDateTime`, since FHIR JSON keeps a
      // primitive's id and extensions apart from its value; a Period leaves both null.
      return MedicationAdministrationEffectiveSurrogate(
        // Specific Start Date/time. One of [DateTime, Period].
        effectiveDateTime = model.asDateTime()?.value?.value?.toString(),
        _effectiveDateTime = model.asDateTime()?.value?.toElement(),
        // Interval when administration was ongoing. One of [DateTime, Period].
        effectivePeriod = model.asPeriod()?.value,
      )
    }
  }
}
