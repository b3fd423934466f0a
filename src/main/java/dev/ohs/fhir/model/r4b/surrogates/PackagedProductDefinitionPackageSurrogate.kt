/*
 * Converts a PackagedProductDefinition.Package to and from a flat, serializable surrogate, with
 * nested packages handled recursively through their own serializer. On the surrogate side, lists
 * are nullable, and the quantity is split into a raw Int and a separate _quantity Element. toModel
 * joins these again with Integer.of and turns null lists into empty ones. fromModel does the
 * reverse, so an empty list and an absent list both come back as null. A round trip therefore
 * keeps list contents but cannot tell an empty list from a missing one.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Integer
import dev.ohs.fhir.model.r4b.PackagedProductDefinition
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.PackagedProductDefinitionPackageContainedItemSerializer
import dev.ohs.fhir.model.r4b.serializers.PackagedProductDefinitionPackagePropertySerializer
import dev.ohs.fhir.model.r4b.serializers.PackagedProductDefinitionPackageSerializer
import dev.ohs.fhir.model.r4b.serializers.PackagedProductDefinitionPackageShelfLifeStorageSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Kotlin class representing a surrogate model of [PackagedProductDefinition.Package].
 */
@Serializable
data class PackagedProductDefinitionPackageSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
    var type: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
    var quantity: Int? = null,
    var _quantity: Element? = null,
    var material: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    var alternateMaterial: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    var shelfLifeStorage: List<@Serializable(with = PackagedProductDefinitionPackageShelfLifeStorageSerializer::class) PackagedProductDefinition.Package.ShelfLifeStorage>? = null,
    var manufacturer: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
    var property: List<@Serializable(with = PackagedProductDefinitionPackagePropertySerializer::class) PackagedProductDefinition.Package.Property>? = null,
    var containedItem: List<@Serializable(with = PackagedProductDefinitionPackageContainedItemSerializer::class) PackagedProductDefinition.Package.ContainedItem>? = null,
    var `package`: List<@Serializable(with = PackagedProductDefinitionPackageSerializer::class) PackagedProductDefinition.Package>? = null,
) {
    /**
     * Rebuilds the model by replacing each null list with an empty list through orEmpty, so the
     * model never holds null lists. For example, material = null gives a Package whose material is
     * an empty list. Scalar fields such as id and type pass through unchanged. The quantity is
     * rebuilt from both the number and its element part.
     */
    fun toModel() = PackagedProductDefinition.Package(
        id = id,
        extension = extension.orEmpty(),
        modifierExtension = modifierExtension.orEmpty(),
        identifier = identifier.orEmpty(),
        type = type,
        quantity = Integer.of(quantity, _quantity),
        material = material.orEmpty(),
        alternateMaterial = alternateMaterial.orEmpty(),
        shelfLifeStorage = shelfLifeStorage.orEmpty(),
        manufacturer = manufacturer.orEmpty(),
        property = property.orEmpty(),
        containedItem = containedItem.orEmpty(),
        `package` = `package`.orEmpty(),
    )

    /**
     * Holds the reverse mapping, so a surrogate can be built from a model without first having a
     * surrogate instance.
     */
    companion object {
        // with(model) lets the model's properties be read unqualified, while the argument names
        // refer to the surrogate's parameters. takeIf turns each empty list into null, so a
        // Package with no identifiers yields identifier = null.
        fun fromModel(model: PackagedProductDefinition.Package) = with(model) {
            // The quantity is read twice: its value goes into quantity, and toElement goes into
            // _quantity. When the model has no quantity, both fields end up null.
            PackagedProductDefinitionPackageSurrogate(
                id = id,
                extension = extension.takeIf { it.isNotEmpty() },
                modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
                identifier = identifier.takeIf { it.isNotEmpty() },
                type = type,
                quantity = quantity?.value,
                _quantity = quantity?.toElement(),
                material = material.takeIf { it.isNotEmpty() },
                alternateMaterial = alternateMaterial.takeIf { it.isNotEmpty() },
                shelfLifeStorage = shelfLifeStorage.takeIf { it.isNotEmpty() },
                manufacturer = manufacturer.takeIf { it.isNotEmpty() },
                property = property.takeIf { it.isNotEmpty() },
                containedItem = containedItem.takeIf { it.isNotEmpty() },
                `package` = `package`.takeIf { it.isNotEmpty() },
            )
        }
    }
}
