/*
 * Converts between the EpisodeOfCare.StatusHistory model and a serializable form that splits the
 * status into a plain code string and a separate _status Element. toModel rebuilds the model and
 * fromModel flattens it.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.EpisodeOfCare
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Period
import kotlinx.serialization.Serializable

@Serializable
internal data class EpisodeOfCareStatusHistorySurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var status: String? = null,
    var _status: Element? = null,
    var period: Period,
) {
    /**
     * Null extension lists become empty lists. The status code is required: if it is null, the !!
     * throws a NullPointerException before any lookup.
     */
    fun toModel(): EpisodeOfCare.StatusHistory {
        return EpisodeOfCare.StatusHistory(
            id = id,
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            status = Enumeration.of(EpisodeOfCare.EpisodeOfCareStatus.fromCode(status!!), _status),
            period = period,
        )
    }

    companion object {
        /**
         * Empty extension lists become null, the reverse of toModel. The status code and its
         * element data are stored in separate fields.
         */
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
}
