/*
 * Converts the manipulation time choice between its model form and a flat serializable shape, with
 * the date-time split into a string field plus a _timeDateTime element, next to a period field.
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
public data class BiologicallyDerivedProductManipulationTimeSurrogate(
  public var timeDateTime: String? = null,
  public var _timeDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  public var timePeriod: Period? = null,
) {
  /**
   * Rebuilds the model by passing both the date-time and the period to from; the !! turns a null
   * result into a NullPointerException.
   */
  public fun toModel(): BiologicallyDerivedProduct.Manipulation.Time =
    BiologicallyDerivedProduct.Manipulation.Time.from(
      DateTime.of(
        FhirDateTime.fromString(timeDateTime),
        _timeDateTime),
      timePeriod,
    )!!

  public companion object {
    /**
     * Each field comes through a ?. chain, so it is null wherever any step of that chain is null;
     * the date-time value is written out with toString.
     */
    public fun fromModel(model: BiologicallyDerivedProduct.Manipulation.Time):
      BiologicallyDerivedProductManipulationTimeSurrogate =
      BiologicallyDerivedProductManipulationTimeSurrogate(
        timeDateTime = model.asDateTime()?.value?.value?.toString(),
        _timeDateTime = model.asDateTime()?.value?.toElement(),
        timePeriod = model.asPeriod()?.value,
      )
  }
}
