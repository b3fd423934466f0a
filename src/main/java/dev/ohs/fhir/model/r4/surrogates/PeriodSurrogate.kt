/*
 * Converts between the Period model and a flat @Serializable form in which start and end are each
 * split into a string value and a separate Element, following FHIR JSON's name/_name pairing for
 * primitives. toModel parses each string with FhirDateTime.fromString and rejoins it with its
 * Element through DateTime.of. fromModel writes the value back with toString and the Element with
 * toElement.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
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
   * orEmpty turns an absent extension list into an empty one, and fromModel's takeIf turns an
   * empty list back into null, so absent and empty extensions round-trip the same way.
   */
  fun toModel(): Period =
    Period(
      id = id,
      extension = extension.orEmpty(),
      start = DateTime.of(FhirDateTime.fromString(start), _start),
      end = DateTime.of(FhirDateTime.fromString(end), _end),
    )

  companion object {
    fun fromModel(model: Period): PeriodSurrogate =
      PeriodSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        start = model.start?.value?.toString(),
        _start = model.start?.toElement(),
        end = model.end?.value?.toString(),
        _end = model.end?.toElement(),
      )
  }
}
