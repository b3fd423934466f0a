/*
 * Converts a ClinicalUseDefinition.Contraindication to and from a flat, serializable form whose
 * list fields are nullable. Each nested value is encoded by its own named serializer. toModel
 * turns null lists into empty lists, and fromModel turns empty lists back into null, so the model
 * side never holds a null list.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ClinicalUseDefinition
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Expression
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.ClinicalUseDefinitionContraindicationOtherTherapySerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExpressionSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input that omits any key still decodes, and an omitted list
 * arrives here as null rather than as an empty list.
 */
@Serializable
public data class ClinicalUseDefinitionContraindicationSurrogate(
    public var id: String? = null,
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension:
        List<@Serializable(with = ExtensionSerializer::class) Extension>? =
        null,
    @Serializable(
        with = CodeableReferenceSerializer::class,
    )
    public var diseaseSymptomProcedure: CodeableReference? = null,
    @Serializable(
        with = CodeableReferenceSerializer::class,
    )
    public var diseaseStatus: CodeableReference? = null,
    public var comorbidity:
        List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? =
        null,
    public var indication: List<@Serializable(with = ReferenceSerializer::class) Reference>? =
        null,
    @Serializable(
        with = ExpressionSerializer::class,
    )
    public var applicability: Expression? = null,
    public var otherTherapy:
        List<
            @Serializable(with = ClinicalUseDefinitionContraindicationOtherTherapySerializer::class)
            ClinicalUseDefinition.Contraindication.OtherTherapy
        >? =
        null,
) {
    /**
     * Scalar and single-value fields such as id, diseaseStatus and applicability are passed
     * through unchanged, while each of the five lists falls back to emptyList(); for example, a
     * null comorbidity becomes an empty list in the model.
     */
    public fun toModel(): ClinicalUseDefinition.Contraindication =
        ClinicalUseDefinition.Contraindication(
            id = id,
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            diseaseSymptomProcedure = diseaseSymptomProcedure,
            diseaseStatus = diseaseStatus,
            comorbidity = comorbidity ?: emptyList(),
            indication = indication ?: emptyList(),
            applicability = applicability,
            otherTherapy = otherTherapy ?: emptyList(),
        )

    public companion object {
        // takeIf keeps a list only when it has items, so indication = [] becomes null while a
        // one-item list is kept; passing the result back through toModel restores the empty list,
        // so a model survives the round trip.
        public fun fromModel(
            model: ClinicalUseDefinition.Contraindication,
        ): ClinicalUseDefinitionContraindicationSurrogate =
            ClinicalUseDefinitionContraindicationSurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                diseaseSymptomProcedure = model.diseaseSymptomProcedure,
                diseaseStatus = model.diseaseStatus,
                comorbidity = model.comorbidity.takeIf { it.isNotEmpty() },
                indication = model.indication.takeIf { it.isNotEmpty() },
                applicability = model.applicability,
                otherTherapy = model.otherTherapy.takeIf { it.isNotEmpty() },
            )
    }
}
