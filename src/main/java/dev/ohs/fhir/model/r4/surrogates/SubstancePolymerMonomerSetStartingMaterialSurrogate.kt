/*
 * Converts a polymer monomer-set starting material between its model form and a flat serializable
 * form. toModel rebuilds the model and fromModel flattens it, splitting the boolean into value and
 * element fields.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.SubstanceAmount
import dev.ohs.fhir.model.r4.SubstancePolymer
import kotlinx.serialization.Serializable

/**
 * _isDefining holds the element part (id, extensions) of isDefining, kept apart from its raw
 * value.
 */
@Serializable
data class SubstancePolymerMonomerSetStartingMaterialSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var material: CodeableConcept? = null,
    var type: CodeableConcept? = null,
    var isDefining: Boolean? = null,
    var _isDefining: Element? = null,
    var amount: SubstanceAmount? = null,
) {
    /**
     * Null extension lists become empty lists, and isDefining is rebuilt from both the raw value
     * and its element through Boolean.of.
     */
    fun toModel() = SubstancePolymer.MonomerSet.StartingMaterial(
        id = id,
        extension = extension.orEmpty(),
        modifierExtension = modifierExtension.orEmpty(),
        material = material,
        type = type,
        isDefining = dev.ohs.fhir.model.r4.Boolean.of(isDefining, _isDefining),
        amount = amount,
    )

    companion object {
        // Empty extension lists are stored as null. A null isDefining leaves both isDefining and
        // _isDefining null.
        fun fromModel(model: SubstancePolymer.MonomerSet.StartingMaterial) =
            SubstancePolymerMonomerSetStartingMaterialSurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                material = model.material,
                type = model.type,
                isDefining = model.isDefining?.value,
                _isDefining = model.isDefining?.toElement(),
                amount = model.amount,
            )
    }
}
