/*
 * Holds the serialized form of a nutrition product characteristic and converts it to and from the
 * model class. Optional extension lists are nullable here, while type and value have no defaults,
 * so decoding input that lacks either of them fails. toModel and fromModel together map a missing
 * list and an empty list to the same result.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.NutritionProduct
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.NutritionProductCharacteristicValueSerializer
import kotlinx.serialization.Serializable

/**
 * A category of specified concepts that characterize a nutrition product.
 */
@Serializable
public data class NutritionProductCharacteristicSurrogate(
    /**
     * Unique id for inter-element referencing
     */
    public var id: String? = null,
    /**
     * Additional content defined by implementations
     */
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    /**
     * Extensions that cannot be ignored
     */
    public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    /**
     * Code specifying the type of characteristic
     */
    @Serializable(with = CodeableConceptSerializer::class)
    public var type: CodeableConcept,
    /**
     * The value of the attribute
     */
    @Serializable(with = NutritionProductCharacteristicValueSerializer::class)
    public var value: NutritionProduct.Characteristic.Value
) {
    /**
     * A null extension or modifierExtension list becomes an empty list, so the model receives
     * lists rather than null for these two fields.
     */
    public fun toModel(): NutritionProduct.Characteristic =
        NutritionProduct.Characteristic(
            id = this.id,
            extension = this.extension ?: emptyList(),
            modifierExtension = this.modifierExtension ?: emptyList(),
            `type` = this.type,
            value = this.value
        )

    public companion object {
        // Empty extension lists become null here, so an empty list and an absent one are encoded
        // the same way. Other fields are copied as they are.
        public fun fromModel(model: NutritionProduct.Characteristic): NutritionProductCharacteristicSurrogate {
            return NutritionProductCharacteristicSurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                `type` = model.type,
                value = model.value
            )
        }
    }
}
