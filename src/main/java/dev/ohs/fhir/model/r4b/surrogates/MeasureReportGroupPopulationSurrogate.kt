/*
 * Converts a MeasureReport group population between the model class and a flat serializable form
 * used with kotlinx.serialization. toModel rebuilds the model from the flat fields, and the
 * companion's fromModel splits a model back into those fields.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MeasureReport
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
internal data class MeasureReportGroupPopulationSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var code: CodeableConcept? = null,
    var count: Int? = null,
    var _count: Element? = null,
    var subjectResults: Reference? = null,
) {
    /**
     * Missing extension lists become empty lists, and the raw count is joined with its _count
     * element through Integer.of into one count value.
     */
    fun toModel(): MeasureReport.Group.Population {
        return MeasureReport.Group.Population(
            id = id,
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            code = code,
            count = dev.ohs.fhir.model.r4b.Integer.of(count, _count),
            subjectResults = subjectResults,
        )
    }

    companion object {
        /**
         * Works in reverse: empty extension lists are stored as null, and a null model count
         * leaves both count and _count null.
         */
        fun fromModel(model: MeasureReport.Group.Population): MeasureReportGroupPopulationSurrogate {
            return MeasureReportGroupPopulationSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                code = model.code,
                count = model.count?.value,
                _count = model.count?.toElement(),
                subjectResults = model.subjectResults,
            )
        }
    }
}
