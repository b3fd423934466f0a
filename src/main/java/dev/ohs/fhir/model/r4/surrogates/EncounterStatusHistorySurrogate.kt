/*
 * Maps an encounter status-history entry between surrogate and model. toModel joins the status
 * code and its _status Element into one Enumeration, and fromModel splits them back. period passes
 * through as is, and extension lists switch between null and empty.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Encounter
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class EncounterStatusHistorySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var period: Period,
) {
  fun toModel(): Encounter.StatusHistory =
    Encounter.StatusHistory(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      status = Enumeration.of(Encounter.EncounterStatus.fromCode(status!!), _status),
      period = period,
    )

  companion object {
    fun fromModel(model: Encounter.StatusHistory): EncounterStatusHistorySurrogate =
      EncounterStatusHistorySurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        period = model.period,
      )
  }
}
