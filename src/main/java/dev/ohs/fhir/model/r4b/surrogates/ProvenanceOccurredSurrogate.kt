/*
 * Holds the Provenance.Occurred choice as either a Period or a dateTime string with its underscore
 * Element, and converts between that flat form and the model choice.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Provenance
import kotlinx.serialization.Serializable

@Serializable
data class ProvenanceOccurredSurrogate(
  var occurredPeriod: Period? = null,
  var occurredDateTime: String? = null,
  var _occurredDateTime: Element? = null,
) {
  /**
   * The dateTime string is parsed by FhirDateTime.fromString and wrapped before Occurred.from
   * chooses; a null result from from makes the !! throw.
   */
  fun toModel(): Provenance.Occurred = Provenance.Occurred.from(
    occurredPeriod,
    DateTime.of(FhirDateTime.fromString(occurredDateTime), _occurredDateTime),
  )!!

  companion object {
    fun fromModel(model: Provenance.Occurred): ProvenanceOccurredSurrogate = ProvenanceOccurredSurrogate(
      occurredPeriod = model.asPeriod()?.value,
      occurredDateTime = model.asDateTime()?.value?.value?.toString(),
      _occurredDateTime = model.asDateTime()?.value?.toElement(),
    )
  }
}
