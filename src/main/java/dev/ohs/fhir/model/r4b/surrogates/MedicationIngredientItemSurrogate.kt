package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Medication
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * An ingredient - a substance used to create this product; a part of medication for
 * ResourceType: Medication
 *
 * The actual ingredient or content.
 */
@Serializable
public data class MedicationIngredientItemSurrogate(
    /**
     * The actual ingredient or content.
     */
    @Serializable(with = CodeableConceptSerializer::class)
    public var itemCodeableConcept: CodeableConcept? = null,
    /**
     * The actual ingredient or content.
     */
    @Serializable(with = ReferenceSerializer::class)
    public var itemReference: Reference? = null,
) {
    /**
     * Throws NullPointerException whenever from yields null for this pair of fields, so a
     * surrogate must carry a value that from accepts before it is converted.
     */
    public fun toModel(): Medication.Ingredient.Item = Medication.Ingredient.Item.from(
        this.itemCodeableConcept,
        this.itemReference
    )!!

    public companion object {
        /**
         * A field stays null when its accessor returns null, so toModel hands this same pair back
         * to from.
         */
        public fun fromModel(model: Medication.Ingredient.Item): MedicationIngredientItemSurrogate = MedicationIngredientItemSurrogate(
            itemCodeableConcept = model.asCodeableConcept()?.value,
            itemReference = model.asReference()?.value
        )
    }
}
