/*
 * Flattens a specimen collection's collected choice into separate serializable fields (a date-time
 * string with its companion element, and a period) and converts between that flat form and
 * Specimen.Collection.Collected.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Specimen
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
data class SpecimenCollectionCollectedSurrogate(
  var collectedDateTime: String? = null,
  var _collectedDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) var collectedPeriod: Period? = null,
) {
  /**
   * Builds the date-time from its string and companion element, then passes it with the period to
   * Collected.from. The !! throws if from returns null.
   */
  fun toModel(): Specimen.Collection.Collected {
    return Specimen.Collection.Collected.from(
      DateTime.of(FhirDateTime.fromString(collectedDateTime), _collectedDateTime),
      collectedPeriod,
    )!!
  }

  companion object {
    fun fromModel(model: Specimen.Collection.Collected): SpecimenCollectionCollectedSurrogate {
      return SpecimenCollectionCollectedSurrogate(
        collectedDateTime = model.asDateTime()?.value?.value?.toString(),
        _collectedDateTime = model.asDateTime()?.value?.toElement(),
        collectedPeriod = model.asPeriod()?.value,
      )
    }
  }
}
