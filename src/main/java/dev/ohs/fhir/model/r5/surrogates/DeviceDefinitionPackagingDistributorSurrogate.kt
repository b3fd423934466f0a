/*
 * Converts a packaging distributor between its domain model and a flat serializable form that
 * keeps the name's value and its element data in separate fields. toModel and fromModel map in
 * opposite directions, trading null lists here for empty lists in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import kotlinx.serialization.Serializable

@Serializable
data class DeviceDefinitionPackagingDistributorSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var name: String? = null,
    var _name: Element? = null,
    var organizationReference: List<Reference>? = null,
) {
    /**
     * Rejoins name and _name into one model value through String.of, and turns each missing list
     * into an empty one.
     */
    fun toModel(): DeviceDefinition.Packaging.Distributor =
        DeviceDefinition.Packaging.Distributor(
            id,
            extension.orEmpty(),
            modifierExtension.orEmpty(),
            dev.ohs.fhir.model.r5.String.of(name, _name),
            organizationReference.orEmpty(),
        )

    companion object {
        // takeIf turns an empty list into null, so a distributor with no extensions leaves
        // extension null rather than empty.
        fun fromModel(model: DeviceDefinition.Packaging.Distributor): DeviceDefinitionPackagingDistributorSurrogate =
            DeviceDefinitionPackagingDistributorSurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                name = model.name?.value,
                _name = model.name?.toElement(),
                organizationReference = model.organizationReference.takeIf { it.isNotEmpty() },
            )
    }
}
