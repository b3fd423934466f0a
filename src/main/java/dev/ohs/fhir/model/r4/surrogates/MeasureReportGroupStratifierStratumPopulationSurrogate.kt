/*
 * Converts a stratum population between its model type and this flat serializable form, where the
 * count's number and its element data sit in two fields, count and _count. toModel rebuilds the
 * model and fromModel flattens it.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Integer
import dev.ohs.fhir.model.r4.MeasureReport
import dev.ohs.fhir.model.r4.Reference
import kotlinx.serialization.Serializable

@Serializable
data class MeasureReportGroupStratifierStratumPopulationSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var code: CodeableConcept? = null,
    var count: Int? = null,
    var _count: Element? = null,
    var subjectResults: Reference? = null,
) {

    /**
     * Null extension lists become empty lists, and Integer.of joins count and _count back into one
     * value.
     */
    fun toModel() = MeasureReport.Group.Stratifier.Stratum.Population(
        id = id,
        extension = extension ?: emptyList(),
        modifierExtension = modifierExtension ?: emptyList(),
        code = code,
        count = Integer.of(count, _count),
        subjectResults = subjectResults,
    )

    companion object {
        // Empty extension lists become null, the reverse of toModel. A null model count leaves
        // both count and _count null.
        fun fromModel(model: MeasureReport.Group.Stratifier.Stratum.Population) = MeasureReportGroupStratifierStratumPopulationSurrogate(
            id = model.id,
            extension = model.extension.takeIf { it.isNotEmpty() },
            modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
            code = model.code,
            count = model.count?.value,
            _count = model.count?.toElement(),
            subjectResults = model.subjectResults,
        )
    }
}
