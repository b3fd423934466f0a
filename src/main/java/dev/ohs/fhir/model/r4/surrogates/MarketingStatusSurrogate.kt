/*
 * Converts MarketingStatus to and from a flat serializable form in which restoreDate is split into
 * a string value and a separate _restoreDate element, the way FHIR JSON carries a primitive's
 * value apart from its id and extensions. toModel rebuilds the model, and fromModel flattens it.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.MarketingStatus
import dev.ohs.fhir.model.r4.Period
import kotlinx.serialization.Serializable

@Serializable
internal data class MarketingStatusSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var country: CodeableConcept,
    var jurisdiction: CodeableConcept? = null,
    var status: CodeableConcept,
    var dateRange: Period,
    var restoreDate: String? = null,
    var _restoreDate: Element? = null,
)
{
    /**
     * Absent extension lists become empty lists. The date string is parsed with
     * FhirDateTime.fromString and joined with its _restoreDate element through DateTime.of.
     */
    fun toModel() = MarketingStatus(
        id = id,
        extension = extension.orEmpty(),
        modifierExtension = modifierExtension.orEmpty(),
        country = country,
        jurisdiction = jurisdiction,
        status = status,
        dateRange = dateRange,
        restoreDate = DateTime.of(
            value = FhirDateTime.fromString(string = restoreDate),
            element = _restoreDate
        ),
    )

    companion object {
        // Empty lists become null, the reverse of toModel, so absent and empty lists round-trip to
        // the same model. A null restoreDate leaves both date fields null.
        fun fromModel(model: MarketingStatus) = MarketingStatusSurrogate(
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
