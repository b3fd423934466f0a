/*
 * Converts an immunization recommendation date criterion between its serialized form and its model
 * class. The surrogate stores the date as a string, with its element data kept apart in _value,
 * and stores empty extension lists as null. toModel merges these fields back together, and
 * fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.ImmunizationRecommendation
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/** Vaccine date recommendations. For example, earliest date to administer, latest date to administer, etc. */
@Serializable
public data class ImmunizationRecommendationRecommendationDateCriterionSurrogate(
    public var id: String? = null,
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    public var code: CodeableConcept,
    public var `value`: String? = null,
    public var _value: Element? = null,
) {
    /**
     * Null extension lists become empty lists. The date string and _value are combined through
     * DateTime.of, and the !! throws if that call returns null.
     */
    public fun toModel(): ImmunizationRecommendation.Recommendation.DateCriterion {
        return ImmunizationRecommendation.Recommendation.DateCriterion(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            code = code,
            value = DateTime.of(FhirDateTime.fromString(value), _value)!!,
        )
    }

    public companion object {
        /**
         * The takeIf calls turn empty lists into null, so extension goes from null to an empty
         * list and back to null over a round trip. A null inner date gives a null value string.
         */
        public fun fromModel(model: ImmunizationRecommendation.Recommendation.DateCriterion): ImmunizationRecommendationRecommendationDateCriterionSurrogate {
            return ImmunizationRecommendationRecommendationDateCriterionSurrogate(
                id = model.id,
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                code = model.code,
                value = model.value.value?.toString(),
                _value = model.value.toElement(),
            )
        }
    }
}
