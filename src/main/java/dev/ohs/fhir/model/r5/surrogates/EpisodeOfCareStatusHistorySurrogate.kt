/*
 * Converts an EpisodeOfCare.StatusHistory to and from a flat serializable form. The status
 * enumeration is split into a plain code string plus an Element for its id and extensions, then
 * rejoined by Enumeration.of. fromModel maps empty extension lists to null, and toModel maps null
 * back to empty lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.EpisodeOfCare
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class EpisodeOfCareStatusHistorySurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = PeriodSerializer::class) var period: Period,
) {
  companion object {
    fun fromModel(model: EpisodeOfCare.StatusHistory): EpisodeOfCareStatusHistorySurrogate {
      return EpisodeOfCareStatusHistorySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        period = model.period,
      )
    }
  }

  fun toModel(): EpisodeOfCare.StatusHistory {
    return EpisodeOfCare.StatusHistory(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      status =
        Enumeration.of(
          EpisodeOfCare.EpisodeOfCareStatus.fromCode(status!!),
          _status,
        ),
      period = period,
    )
  }
}
