/*
 * Maps the effective choice of MedicationAdministration between its serialized shape and the
 * model's Effective type. The serialized shape is either a dateTime string with a separate
 * _effectiveDateTime Element, or a Period. toModel rebuilds the choice and fromModel splits it
 * back.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.MedicationAdministration
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class MedicationAdministrationEffectiveSurrogate(
  public var effectiveDateTime: String? = null,
  public var _effectiveDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) public var effectivePeriod: Period? = null,
) {

  /**
   * Effective.from picks the case from both candidates; if it returns null, the !! throws
   * NullPointerException.
   */
  public fun toModel(): MedicationAdministration.Effective =
    MedicationAdministration.Effective.from(
      dateTime = DateTime.of(FhirDateTime.fromString(effectiveDateTime), _effectiveDateTime),
      period = effectivePeriod,
    )!!

  public companion object {
    /**
     * The dateTime is read twice, once as text and once as its Element; a case the model does not
     * hold leaves its fields null.
     */
    public fun fromModel(
      model: MedicationAdministration.Effective
    ): MedicationAdministrationEffectiveSurrogate =
      MedicationAdministrationEffectiveSurrogate(
        effectiveDateTime = model.asDateTime()?.value?.value?.toString(),
        _effectiveDateTime = model.asDateTime()?.value?.toElement(),
        effectivePeriod = model.asPeriod()?.value,
      )
  }
}
