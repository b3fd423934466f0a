/*
 * Converts the Media.Created choice, either a date-time or a Period, to and from a surrogate that
 * holds one nullable field per choice.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Media
import dev.ohs.fhir.model.r4b.Period
import kotlinx.serialization.Serializable

@Serializable
data class MediaCreatedSurrogate(
  var createdDateTime: String? = null,
  var _createdDateTime: Element? = null,
  var createdPeriod: Period? = null,
) {
  /**
   * The date-time string is parsed and joined with its Element, and Media.Created.from then picks
   * the variant. The !! throws a NullPointerException whenever from returns null.
   */
  fun toModel(): Media.Created = Media.Created.from(
    DateTime.of(FhirDateTime.fromString(createdDateTime), _createdDateTime),
    createdPeriod,
  )!!

  companion object {
    fun fromModel(model: Media.Created): MediaCreatedSurrogate = MediaCreatedSurrogate(
      createdDateTime = model.asDateTime()?.value?.value?.toString(),
      _createdDateTime = model.asDateTime()?.value?.toElement(),
      createdPeriod = model.asPeriod()?.value,
    )
  }
}
