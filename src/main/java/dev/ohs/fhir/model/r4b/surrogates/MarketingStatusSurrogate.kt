/*
 * Converts a MarketingStatus to and from its serializable surrogate. restoreDate is carried as a
 * date-time string plus an Element, and the nested types are carried as model objects.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.MarketingStatus
import dev.ohs.fhir.model.r4b.Period
import kotlinx.serialization.Serializable

@Serializable
data class MarketingStatusSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var country: CodeableConcept? = null,
  var jurisdiction: CodeableConcept? = null,
  var status: CodeableConcept? = null,
  var dateRange: Period? = null,
  var restoreDate: String? = null,
  var _restoreDate: Element? = null,
) {
  /**
   * status is required: the !! throws a NullPointerException when it was absent from the input.
   * restoreDate is parsed by FhirDateTime.fromString and joined with its Element through
   * DateTime.of. Null extension lists become empty.
   */
  fun toModel(): MarketingStatus = MarketingStatus(
    id = this@MarketingStatusSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    country = country,
    jurisdiction = jurisdiction,
    status = status!!,
    dateRange = dateRange,
    restoreDate = DateTime.of(FhirDateTime.fromString(restoreDate), _restoreDate),
  )

  companion object {
    // Writes restoreDate from the toString of the model's date-time value, which toModel parses
    // again. Empty extension lists are stored as null.
    fun fromModel(model: MarketingStatus): MarketingStatusSurrogate = MarketingStatusSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      country = model.country,
      jurisdiction = model.jurisdiction,
      status = model.status,
      dateRange = model.dateRange,
      restoreDate = model.restoreDate?.value?.toString(),
      _restoreDate = model.restoreDate?.toElement(),
    )
  }
}
