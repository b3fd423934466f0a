/*
 * Converts a coverage eligibility request item diagnosis between its model type and a flat form
 * that kotlinx.serialization can encode. toModel replaces missing extension lists with empty ones,
 * and fromModel stores empty lists as null, so the two mappings round-trip.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CoverageEligibilityRequest
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.CoverageEligibilityRequestItemDiagnosisDiagnosisSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CoverageEligibilityRequestItemDiagnosisSurrogate(
    var id : String? = null,
    var extension : List<Extension>? = null,
    var modifierExtension : List<Extension>? = null,
    @Serializable(with = CoverageEligibilityRequestItemDiagnosisDiagnosisSerializer::class)
    var diagnosis:  CoverageEligibilityRequest.Item.Diagnosis.Diagnosis_2? = null
){
    fun toModel() : CoverageEligibilityRequest.Item.Diagnosis{
        return CoverageEligibilityRequest.Item.Diagnosis(
            id = id,
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            diagnosis = diagnosis
        )
    }
    companion object{
        fun fromModel(model:CoverageEligibilityRequest.Item.Diagnosis) : CoverageEligibilityRequestItemDiagnosisSurrogate{
            return CoverageEligibilityRequestItemDiagnosisSurrogate(
                id = model.id ,
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                diagnosis = model.diagnosis
            )
        }
    }
}
