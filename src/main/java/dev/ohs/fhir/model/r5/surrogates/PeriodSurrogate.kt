/*
 * Converts a Period to and from a flat serializable form in which each date-time is split into a
 * string value and a separate underscore-prefixed Element, the way FHIR JSON carries primitives.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class PeriodSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var start: String? = null,
  var _start: Element? = null,
  var end: String? = null,
  var _end: Element? = null,
) {
  /**
   * Parses each date-time string with FhirDateTime.fromString and joins it with its matching
   * underscore Element; a null extension becomes an empty list.
   */
  fun toModel(): Period {
    return Period(
      id = id,
      extension = extension.orEmpty(),
      start = DateTime.of(FhirDateTime.fromString(start), _start),
      end = DateTime.of(FhirDateTime.fromString(end), _end),
    )
  }

  companion object {
    fun fromModel(
      model: Period,
    ): PeriodSurrogate {
      // An empty extension list is stored as null, and a missing start or end leaves both its
      // string and its Element null.
      return PeriodSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        start = model.start?.value?.toString(),
        _start = model.start?.toElement(),
        end = model.end?.value?.toString(),
        _end = model.end?.toElement(),
      )
    }
  }
}
