/*
 * Converts one episode-of-care status-history entry between its surrogate and the
 * EpisodeOfCare.StatusHistory model. The status code is carried as a string plus an Element.
 * toModel resolves the string with EpisodeOfCare.EpisodeOfCareStatus.fromCode and then wraps it in
 * an Enumeration.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.EpisodeOfCare
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Period
import kotlinx.serialization.Serializable

@Serializable
data class EpisodeOfCareStatusHistorySurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var period: Period? = null,
) {
  /**
   * Status and period are required, and a missing status throws before period is checked.
   */
  fun toModel(): EpisodeOfCare.StatusHistory = EpisodeOfCare.StatusHistory(
    id = this@EpisodeOfCareStatusHistorySurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    status = Enumeration.of(EpisodeOfCare.EpisodeOfCareStatus.fromCode(status!!), _status),
    period = period!!,
  )

  companion object {
    // Status is read as model.status.value?.code. A status whose value is null is therefore
    // written with only its _status element.
    fun fromModel(model: EpisodeOfCare.StatusHistory): EpisodeOfCareStatusHistorySurrogate = EpisodeOfCareStatusHistorySurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      status = model.status.value?.code,
      _status = model.status.toElement(),
      period = model.period,
    )
  }
}
