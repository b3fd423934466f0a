/*
 * Mirrors DocumentReference.Context as a plain kotlinx.serialization class, with every list
 * nullable and each nested FHIR type encoded by its own serializer. On decoding, the surrogate is
 * filled first and toModel then builds the model. On encoding, fromModel builds the surrogate that
 * is then written out. The two conversions swap null and empty lists, so a list that is absent and
 * one that is empty end up the same in the model.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DocumentReference
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

//////////////////////////// DocumentReference ////////////////////////////

@Serializable
internal data class DocumentReferenceContextSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var encounter: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
    var event: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    @Serializable(with = PeriodSerializer::class) var period: Period? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var facilityType: CodeableConcept? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var practiceSetting: CodeableConcept? = null,
    @Serializable(with = ReferenceSerializer::class) var sourcePatientInfo: Reference? = null,
    var related: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
    /**
     * Absent lists become empty lists, so the model never holds a null list. For example, a
     * decoded context with no encounter gets encounter = []. Single-valued fields such as period
     * pass through and stay null when absent.
     */
    fun toModel() =
        DocumentReference.Context(
            id = id,
            extension = extension ?: listOf(),
            modifierExtension = modifierExtension ?: listOf(),
            encounter = encounter ?: listOf(),
            event = event ?: listOf(),
            period = period,
            facilityType = facilityType,
            practiceSetting = practiceSetting,
            sourcePatientInfo = sourcePatientInfo,
            related = related ?: listOf(),
        )

    companion object {
        // Inverse of toModel: each empty list becomes null, which is also that field's default.
        // For example, related = [] gives related = null, and toModel turns it back into an empty
        // list. id and the single-valued fields are copied as they are.
        fun fromModel(model: DocumentReference.Context) =
            DocumentReferenceContextSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                encounter = model.encounter.ifEmpty { null },
                event = model.event.ifEmpty { null },
                period = model.period,
                facilityType = model.facilityType,
                practiceSetting = model.practiceSetting,
                sourcePatientInfo = model.sourcePatientInfo,
                related = model.related.ifEmpty { null },
            )
    }
}
