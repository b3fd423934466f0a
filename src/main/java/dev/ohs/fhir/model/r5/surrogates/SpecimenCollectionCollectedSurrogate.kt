/*
 * Converts the collected choice of a specimen collection between its model form and a flat
 * serializable shape, where a date-time is split into its text value and a separate Element
 * holding its extra data.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Specimen
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SpecimenCollectionCollectedSurrogate(
  var collectedDateTime: String? = null,
  var _collectedDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var collectedPeriod: Period? = null,
) {
  /**
   * Rebuilds the choice from all three fields; the !! throws when from returns null instead of
   * handing back a null model.
   */
  fun toModel(): Specimen.Collection.Collected =
    Specimen.Collection.Collected.from(
      DateTime.of(FhirDateTime.fromString(collectedDateTime), _collectedDateTime),
      collectedPeriod,
    )!!

  companion object {
    /**
     * A field is set only when the matching variant accessor returns a value; the others stay
     * null, so only the variant present is written.
     */
    fun fromModel(model: Specimen.Collection.Collected): SpecimenCollectionCollectedSurrogate =
      SpecimenCollectionCollectedSurrogate(
        collectedDateTime = model.asDateTime()?.value?.value?.toString(),
        _collectedDateTime = model.asDateTime()?.value?.toElement(),
        collectedPeriod = model.asPeriod()?.value,
      )
  }
}
