/*
 * Converts one encounter status-history entry between its surrogate and the
 * Encounter.StatusHistory model. The status code travels as a plain string beside an Element
 * holding its id and extensions. toModel looks the string up with
 * Encounter.EncounterStatus.fromCode and then wraps both in an Enumeration.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Encounter
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Period
import kotlinx.serialization.Serializable

@Serializable
data class EncounterStatusHistorySurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var period: Period? = null,
) {
  /**
   * Status and period are both required. Arguments are evaluated in order, so a surrogate missing
   * both fails on status!! before period!! is reached.
   */
  fun toModel(): Encounter.StatusHistory = Encounter.StatusHistory(
    id = this@EncounterStatusHistorySurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    status = Enumeration.of(Encounter.EncounterStatus.fromCode(status!!), _status),
    period = period!!,
  )

  companion object {
    fun fromModel(model: Encounter.StatusHistory): EncounterStatusHistorySurrogate = EncounterStatusHistorySurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      status = model.status.value?.code,
      _status = model.status.toElement(),
      period = model.period,
    )
  }
}
