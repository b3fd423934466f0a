/*
 * Holds the occurred choice of a Provenance as one field per alternative: a period object, or a
 * date-time value with its Element.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Provenance
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ProvenanceOccurredSurrogate(
  @Serializable(with = PeriodSerializer::class)
  var occurredPeriod: Period? = null,
  var occurredDateTime: String? = null,
  var _occurredDateTime: Element? = null,
) {
  /**
   * Both candidates go to Provenance.Occurred.from, which picks the result. A null result makes
   * the !! throw NullPointerException.
   */
  fun toModel(): Provenance.Occurred =
    Provenance.Occurred.from(
      occurredPeriod,
      DateTime.of(FhirDateTime.fromString(occurredDateTime), _occurredDateTime),
    )!!

  companion object {
    /**
     * Each alternative is read through its own as-accessor. The date-time is written with toString
     * so that toModel can parse it back with FhirDateTime.fromString.
     */
    fun fromModel(model: Provenance.Occurred): ProvenanceOccurredSurrogate =
      ProvenanceOccurredSurrogate(
        occurredPeriod = model.asPeriod()?.value,
        occurredDateTime = model.asDateTime()?.value?.value?.toString(),
        _occurredDateTime = model.asDateTime()?.value?.toElement(),
      )
  }
}
