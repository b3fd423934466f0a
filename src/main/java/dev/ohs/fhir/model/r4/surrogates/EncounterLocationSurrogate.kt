/*
 * Maps an encounter location entry between its serializable shape and the Encounter.Location
 * model. The status travels as a code string in status, with its element data split into _status.
 * toModel joins the two back into an Enumeration, and fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Encounter
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import kotlinx.serialization.Serializable

@Serializable
internal data class EncounterLocationSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var location: Reference,
  var status: String? = null,
  var _status: Element? = null,
  var physicalType: CodeableConcept? = null,
  var period: Period? = null,
) {

  /**
   * Null extension lists become empty lists here, the inverse of fromModel, which turns empty
   * lists into null.
   */
  fun toModel(): Encounter.Location =
    Encounter.Location(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      location = location,
      status =
        status?.let {
          // _status is only read when a status code is present, so an _status that arrives without
          // a status is dropped.
          Enumeration.of(
            value = Encounter.EncounterLocationStatus.fromCode(it),
            element = _status,
          )
        },
      physicalType = physicalType,
      period = period,
    )

  companion object {

    fun fromModel(model: Encounter.Location): EncounterLocationSurrogate =
      EncounterLocationSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        location = model.location,
        status = model.status?.value?.code,
        _status = model.status?.toElement(),
        physicalType = model.physicalType,
        period = model.period,
      )
  }
}
