/*
 * Converts a SubstancePolymer.Repeat.RepeatUnit to and from a flat kotlinx.serialization form for
 * FHIR JSON. fromModel builds this surrogate from the model, and toModel builds the model back.
 * Empty lists become null, and null lists become empty lists again. The repeatUnit primitive is
 * split into a value field and an underscore-prefixed Element field, as FHIR JSON does for
 * primitives.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.SubstanceAmount
import dev.ohs.fhir.model.r4.SubstancePolymer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceAmountSerializer
import dev.ohs.fhir.model.r4.serializers.SubstancePolymerRepeatRepeatUnitDegreeOfPolymerisationSerializer
import dev.ohs.fhir.model.r4.serializers.SubstancePolymerRepeatRepeatUnitStructuralRepresentationSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON that lacks any of these keys still decodes. List items
 * and complex values use the named custom serializers.
 */
@Serializable
internal data class SubstancePolymerRepeatRepeatUnitSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var orientationOfPolymerisation: CodeableConcept? = null,
    var repeatUnit: String? = null,
    var _repeatUnit: Element? = null,
    @Serializable(with = SubstanceAmountSerializer::class)
    var amount: SubstanceAmount? = null,
    var degreeOfPolymerisation: List<
        @Serializable(with = SubstancePolymerRepeatRepeatUnitDegreeOfPolymerisationSerializer::class)
        SubstancePolymer.Repeat.RepeatUnit.DegreeOfPolymerisation
    >? = null,
    var structuralRepresentation: List<
        @Serializable(with = SubstancePolymerRepeatRepeatUnitStructuralRepresentationSerializer::class)
        SubstancePolymer.Repeat.RepeatUnit.StructuralRepresentation
    >? = null
) {
    companion object {
        /**
         * Here an empty extension list becomes null, and toModel turns that null back into an
         * empty list, so an empty list stays empty after a round trip. A null repeatUnit leaves
         * both repeatUnit and _repeatUnit null.
         */
        fun fromModel(model: SubstancePolymer.Repeat.RepeatUnit): SubstancePolymerRepeatRepeatUnitSurrogate {
            return SubstancePolymerRepeatRepeatUnitSurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                orientationOfPolymerisation = model.orientationOfPolymerisation,
                repeatUnit = model.repeatUnit?.value,
                _repeatUnit = model.repeatUnit?.toElement(),
                amount = model.amount,
                degreeOfPolymerisation = model.degreeOfPolymerisation.takeIf { it.isNotEmpty() },
                structuralRepresentation = model.structuralRepresentation.takeIf { it.isNotEmpty() }
            )
        }
    }

    fun toModel(): SubstancePolymer.Repeat.RepeatUnit {
        // repeatUnit is rebuilt by String.of from both the plain value and its _repeatUnit
        // element.
        return SubstancePolymer.Repeat.RepeatUnit(
            id = id,
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            orientationOfPolymerisation = orientationOfPolymerisation,
            repeatUnit = dev.ohs.fhir.model.r4.String.of(repeatUnit, _repeatUnit),
            amount = amount,
            degreeOfPolymerisation = degreeOfPolymerisation ?: emptyList(),
            structuralRepresentation = structuralRepresentation ?: emptyList()
        )
    }
}
