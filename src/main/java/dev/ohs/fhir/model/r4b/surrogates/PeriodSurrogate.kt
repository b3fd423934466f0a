/*
 * Converts a FHIR Period between its model and a flat serializable form, where each of start and
 * end is split into a string value and an underscore-prefixed Element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Period
import kotlinx.serialization.Serializable

@Serializable
internal data class PeriodSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var start: String? = null,
  var _start: dev.ohs.fhir.model.r4b.Element? = null,
  var end: String? = null,
  var _end: dev.ohs.fhir.model.r4b.Element? = null,
) {
  /**
   * A null extension list becomes empty, which undoes the empty-to-null step in fromModel.
   */
  fun toModel(): Period =
    Period(
      id = id,
      extension = extension ?: listOf(),
      start =
        DateTime.of(
          value = FhirDateTime.fromString(start),
          element = _start,
        ),
      end =
        DateTime.of(
          value = FhirDateTime.fromString(end),
          element = _end,
        ),
    )

  companion object {
    // A null start or end leaves both its string and its Element null, so neither is written.
    fun fromModel(model: Period): PeriodSurrogate =
      PeriodSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        start = model.start?.value?.toString(),
        _start = model.start?.toElement(),
        end = model.end?.value?.toString(),
        _end = model.end?.toElement(),
      )
  }
}
