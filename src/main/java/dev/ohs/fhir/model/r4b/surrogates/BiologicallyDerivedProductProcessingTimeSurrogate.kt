/*
 * Converts a biologically derived product's processing time between its model choice type and a
 * flat serializable form, where a date-time is stored as a string plus companion Element, and a
 * period has its own field.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class BiologicallyDerivedProductProcessingTimeSurrogate(
  public var timeDateTime: String? = null,
  public var _timeDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  public var timePeriod: Period? = null,
) {
  /**
   * Both candidates go to Time.from, and the !! throws NullPointerException if it returns null.
   */
  public fun toModel(): BiologicallyDerivedProduct.Processing.Time =
    BiologicallyDerivedProduct.Processing.Time.from(
      DateTime.of(FhirDateTime.fromString(timeDateTime), _timeDateTime),
      timePeriod,
    )!!

  public companion object {
    /**
     * Fields are filled only from whichever as-call returns non-null, and the others stay null.
     */
    public fun fromModel(model: BiologicallyDerivedProduct.Processing.Time):
        BiologicallyDerivedProductProcessingTimeSurrogate =
      BiologicallyDerivedProductProcessingTimeSurrogate(
        timeDateTime = model.asDateTime()?.value?.value?.toString(),
        _timeDateTime = model.asDateTime()?.value?.toElement(),
        timePeriod = model.asPeriod()?.value,
      )
  }
}
