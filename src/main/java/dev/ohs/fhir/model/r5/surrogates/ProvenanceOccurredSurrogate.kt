/*
 * Converts a Provenance.Occurred choice value to and from a flat serializable form that carries
 * the Period alternative and the dateTime alternative as separate optional properties. toModel
 * passes both candidates to Provenance.Occurred.from, and fromModel fills only the properties
 * whose accessor returns a value.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Provenance
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ProvenanceOccurredSurrogate(
  @Serializable(with = PeriodSerializer::class) var occurredPeriod: Period? = null,
  var occurredDateTime: String? = null,
  var _occurredDateTime: Element? = null,
) {
  /**
   * The !! throws a NullPointerException whenever Provenance.Occurred.from returns null.
   */
  fun toModel(): Provenance.Occurred =
    Provenance.Occurred.from(
      occurredPeriod,
      DateTime.of(FhirDateTime.fromString(occurredDateTime), _occurredDateTime),
    )!!

  companion object {
    fun fromModel(model: Provenance.Occurred): ProvenanceOccurredSurrogate =
      ProvenanceOccurredSurrogate(
        occurredPeriod = model.asPeriod()?.value,
        occurredDateTime = model.asDateTime()?.value?.value?.toString(),
        _occurredDateTime = model.asDateTime()?.value?.toElement(),
      )
  }
}
