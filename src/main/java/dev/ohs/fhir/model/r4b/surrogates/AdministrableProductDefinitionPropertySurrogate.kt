/*
 * Mirrors AdministrableProductDefinition.Property as a kotlinx.serialization surrogate, with each
 * nested field encoded by its own named serializer. Conversion goes through fromModel before
 * encoding and toModel after decoding. The two sides differ only in the extension lists: the
 * surrogate holds them as nullable, while the model holds them as non-null lists.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.AdministrableProductDefinition
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import kotlinx.serialization.Serializable

/**
 * Only type has no default, so decoding input that lacks it fails.
 */
@Serializable
public data class AdministrableProductDefinitionPropertySurrogate(
    public var id: String? = null,
    public var extension:
        List<@Serializable(with = dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension:
        List<@Serializable(with = dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer::class)
    public var type: CodeableConcept,
    @Serializable(
        with = dev.ohs.fhir.model.r4b.serializers.AdministrableProductDefinitionPropertyValueSerializer::class
    )
    public var `value`: AdministrableProductDefinition.Property.Value? = null,
    @Serializable(with = dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer::class)
    public var status: CodeableConcept? = null,
) {
    /**
     * A missing extension or modifierExtension list becomes an empty list; every other field is
     * passed through unchanged.
     */
    public fun toModel(): AdministrableProductDefinition.Property = AdministrableProductDefinition.Property(
        id = id,
        extension = extension ?: emptyList(),
        modifierExtension = modifierExtension ?: emptyList(),
        type = type,
        `value` = `value`,
        status = status,
    )

    public companion object {
        // An empty extension list becomes null here and turns back into an empty list in toModel,
        // so an empty list survives a round trip.
        public fun fromModel(`model`: AdministrableProductDefinition.Property):
            AdministrableProductDefinitionPropertySurrogate = AdministrableProductDefinitionPropertySurrogate(
            id = `model`.id,
            extension = `model`.extension.takeUnless { it.isEmpty() },
            modifierExtension = `model`.modifierExtension.takeUnless { it.isEmpty() },
            type = `model`.type,
            `value` = `model`.`value`,
            status = `model`.status,
        )
    }
}
