/*
 * Converts a NutritionOrder.OralDiet.Texture to and from a serializable surrogate, copying id,
 * modifier and foodType unchanged. The surrogate keeps the two extension lists nullable, while the
 * model holds non-null lists. toModel and fromModel therefore swap null and empty lists in
 * opposite directions.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.NutritionOrder
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Extension and CodeableConcept fields are encoded through their own named serializers instead of
 * default ones.
 */
@Serializable
internal data class NutritionOrderOralDietTextureSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = CodeableConceptSerializer::class) var modifier: CodeableConcept? = null,
    @Serializable(with = CodeableConceptSerializer::class) var foodType: CodeableConcept? = null,
) {
    fun toModel(): NutritionOrder.OralDiet.Texture {
        return NutritionOrder.OralDiet.Texture(
            id = this.id,
            extension = this.extension ?: emptyList(),
            modifierExtension = this.modifierExtension ?: emptyList(),
            modifier = this.modifier,
            foodType = this.foodType,
        )
    }

    companion object {
        fun fromModel(model: NutritionOrder.OralDiet.Texture): NutritionOrderOralDietTextureSurrogate {
            return NutritionOrderOralDietTextureSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                modifier = model.modifier,
                foodType = model.foodType,
            )
        }
    }
}
