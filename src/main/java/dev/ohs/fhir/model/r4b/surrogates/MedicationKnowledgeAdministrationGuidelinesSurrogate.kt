/*
 * Converts a MedicationKnowledge.AdministrationGuidelines to and from a kotlinx-serializable shape
 * whose list fields are nullable. fromModel turns empty lists into null and toModel turns null
 * back into empty lists, so a round trip keeps every list's contents, with an empty list and an
 * absent one read back the same.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MedicationKnowledge
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeAdministrationGuidelinesDosageSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeAdministrationGuidelinesIndicationSerializer
import dev.ohs.fhir.model.r4b.serializers.MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so input that lacks a field still decodes; element
 * serializers are bound per list item through type-use annotations.
 */
@Serializable
public data class MedicationKnowledgeAdministrationGuidelinesSurrogate(

    public var id: String? = null,

    public var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,

    public var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,

    public var dosage: List<@Serializable(MedicationKnowledgeAdministrationGuidelinesDosageSerializer::class) MedicationKnowledge.AdministrationGuidelines.Dosage>? = null,

    @Serializable(MedicationKnowledgeAdministrationGuidelinesIndicationSerializer::class)
    public var indication: MedicationKnowledge.AdministrationGuidelines.Indication? = null,

    public var patientCharacteristics: List<@Serializable(MedicationKnowledgeAdministrationGuidelinesPatientCharacteristicsSerializer::class) MedicationKnowledge.AdministrationGuidelines.PatientCharacteristics>? = null,
) {
    /**
     * Each null list becomes an empty list (a missing dosage yields emptyList()), while id and
     * indication pass through unchanged, null included.
     */
    public fun toModel(): MedicationKnowledge.AdministrationGuidelines = MedicationKnowledge.AdministrationGuidelines(
        id = id,
        extension = extension.orEmpty(),
        modifierExtension = modifierExtension.orEmpty(),
        dosage = dosage.orEmpty(),
        indication = indication,
        patientCharacteristics = patientCharacteristics.orEmpty(),
    )

    public companion object {
        // Each empty model list is stored as null, e.g. an empty modifierExtension yields null,
        // and a non-empty list is passed as the same reference; id and indication are copied as
        // they stand.
        public fun fromModel(model: MedicationKnowledge.AdministrationGuidelines): MedicationKnowledgeAdministrationGuidelinesSurrogate =
            MedicationKnowledgeAdministrationGuidelinesSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                dosage = model.dosage.ifEmpty { null },
                indication = model.indication,
                patientCharacteristics = model.patientCharacteristics.ifEmpty { null },
            )
    }
}
