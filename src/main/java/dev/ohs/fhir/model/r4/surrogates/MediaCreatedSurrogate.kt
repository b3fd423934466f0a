/*
 * Converts the Media.Created choice to and from a flat serializable shape with one nullable
 * property per alternative; toModel rebuilds the choice and fromModel flattens it.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Media
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class MediaCreatedSurrogate(
  public var createdDateTime: String? = null,
  public var _createdDateTime: Element? = null,
  @Serializable(with = PeriodSerializer::class) public var createdPeriod: Period? = null,
) {
  /**
   * The string and its Element are joined back into one DateTime before from picks the
   * alternative; !! throws NullPointerException if from returns null.
   */
  public fun toModel(): Media.Created =
    Media.Created.from(
      DateTime.of(
        FhirDateTime.fromString(createdDateTime),
        _createdDateTime,
      ),
      createdPeriod,
    )!!

  public companion object {
    public fun fromModel(model: Media.Created): MediaCreatedSurrogate =
      MediaCreatedSurrogate(
        model.asDateTime()?.value?.value?.toString(),
        model.asDateTime()?.value?.toElement(),
        model.asPeriod()?.value,
      )
  }
}
