/*
 * Converts an observation definition's qualified interval between the model type and a flat,
 * serializable surrogate shape. In the surrogate, each enumerated or string field is split in two:
 * a raw value (category, gender, condition) and an underscore-prefixed Element holding that
 * value's own element data. toModel joins each pair back together, and fromModel splits them
 * apart. Lists that are empty in the model become null in the surrogate, and null lists become
 * empty on the way back. Ranges, concepts and extensions are handled by their own serializers.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.ObservationDefinition
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.RangeSerializer
import dev.ohs.fhir.model.r4b.terminologies.AdministrativeGender
import kotlinx.serialization.Serializable

/**
 * category and gender hold bare codes, condition holds the bare text, and each underscore field
 * carries the Element that belongs alongside that value.
 */
@Serializable
public data class ObservationDefinitionQualifiedIntervalSurrogate(
    public var id: String? = null,
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var category: String? = null,
    public var _category: Element? = null,
    @Serializable(with = RangeSerializer::class)
    public var range: Range? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    public var context: CodeableConcept? = null,
    public var appliesTo: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    public var gender: String? = null,
    public var _gender: Element? = null,
    @Serializable(with = RangeSerializer::class)
    public var age: Range? = null,
    @Serializable(with = RangeSerializer::class)
    public var gestationalAge: Range? = null,
    public var condition: String? = null,
    public var _condition: Element? = null
) {
    /**
     * Category and gender are rebuilt only when their code string is non-null, since they go
     * through let. A surrogate with _category set but category null therefore yields a null
     * category. Condition differs: it is always passed to String.of together with its element.
     */
    public fun toModel(): ObservationDefinition.QualifiedInterval {
        return ObservationDefinition.QualifiedInterval(
            id = this@ObservationDefinitionQualifiedIntervalSurrogate.id,
            extension = (this@ObservationDefinitionQualifiedIntervalSurrogate.extension) ?: emptyList(),
            modifierExtension =
                (this@ObservationDefinitionQualifiedIntervalSurrogate.modifierExtension) ?: emptyList(),
            category =
                (this@ObservationDefinitionQualifiedIntervalSurrogate.category)?.let { it ->
                    Enumeration.of(ObservationDefinition.ObservationRangeCategory.fromCode(it),
                    this@ObservationDefinitionQualifiedIntervalSurrogate._category)
                },
            range = this@ObservationDefinitionQualifiedIntervalSurrogate.range,
            context = this@ObservationDefinitionQualifiedIntervalSurrogate.context,
            appliesTo = (this@ObservationDefinitionQualifiedIntervalSurrogate.appliesTo) ?: emptyList(),
            gender =
                (this@ObservationDefinitionQualifiedIntervalSurrogate.gender)?.let { it ->
                    Enumeration.of(AdministrativeGender.fromCode(it),
                    this@ObservationDefinitionQualifiedIntervalSurrogate._gender)
                },
            age = this@ObservationDefinitionQualifiedIntervalSurrogate.age,
            gestationalAge = this@ObservationDefinitionQualifiedIntervalSurrogate.gestationalAge,
            condition =
                dev.ohs.fhir.model.r4b.String.of(
                    this@ObservationDefinitionQualifiedIntervalSurrogate.condition,
                    this@ObservationDefinitionQualifiedIntervalSurrogate._condition)
        )
    }

    public companion object {
        /**
         * For example, a model whose appliesTo is an empty list produces a surrogate with
         * appliesTo null. Calling toModel on that surrogate gives back an empty list, so the round
         * trip keeps the model's value.
         */
        public fun fromModel(model: ObservationDefinition.QualifiedInterval):
                ObservationDefinitionQualifiedIntervalSurrogate {
            // If category is present but its value is null, the code becomes null while _category
            // still gets an element from toElement.
            return ObservationDefinitionQualifiedIntervalSurrogate(
                id = model.id,
                extension = (model.extension).ifEmpty { null },
                modifierExtension = (model.modifierExtension).ifEmpty { null },
                category = (model.category)?.value?.code,
                _category = (model.category)?.toElement(),
                range = model.range,
                context = model.context,
                appliesTo = (model.appliesTo).ifEmpty { null },
                gender = (model.gender)?.value?.code,
                _gender = (model.gender)?.toElement(),
                age = model.age,
                gestationalAge = model.gestationalAge,
                condition = (model.condition)?.value,
                _condition = (model.condition)?.toElement()
            )
        }
    }
}
