/*
 * Converts a Specimen.Collection.Collected choice value to and from a flat serializable shape that
 * holds either a date-time string with its companion Element or a Period, so that
 * kotlinx.serialization writes each variant under its own key.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Specimen
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SpecimenCollectionCollectedSurrogate(
  var collectedDateTime: String? = null,
  var _collectedDateTime: Element? = null,
  @Serializable(PeriodSerializer::class)
  var collectedPeriod: Period? = null,
) {
  /**
   * Rebuilds the choice by pairing the parsed string with its Element, and the !! throws
   * NullPointerException whenever from yields null.
   */
  fun toModel(): Specimen.Collection.Collected =
    Specimen.Collection.Collected.from(
      DateTime.of(FhirDateTime.fromString(collectedDateTime), _collectedDateTime),
      collectedPeriod,
    )!!

  companion object {
    /**
     * When asDateTime() returns null, both date-time fields stay null, and likewise for the
     * period.
     */
    fun fromModel(model: Specimen.Collection.Collected) =
      model.run {
        SpecimenCollectionCollectedSurrogate(
          collectedDateTime = asDateTime()?.value?.value?.toString(),
          _collectedDateTime = asDateTime()?.value?.toElement(),
          collectedPeriod = asPeriod()?.value,
        )
      }
  }
}
