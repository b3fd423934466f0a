/*
 * Converts an Ingredient model to and from a flat serializable form that mirrors its JSON layout.
 * Each primitive-typed field is split into a raw value plus an underscore-prefixed Element that
 * carries that value's id and extensions. fromModel does the split, and toModel joins each pair
 * again through the matching type's of factory. On the way out, empty lists are stored as null,
 * and on the way in, null lists become empty lists. Nested complex values are handled by the
 * serializers named in the annotations.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Ingredient
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.IngredientManufacturerSerializer
import dev.ohs.fhir.model.r5.serializers.IngredientSubstanceSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * role and substance are the only properties without a default, so decoding input that lacks
 * either one fails. The name for is backquoted because it is a Kotlin keyword.
 */
@Serializable
internal data class IngredientSurrogate(
    var id: String? = null,
    @Serializable(with = MetaSerializer::class)
    var meta: Meta? = null,
    var implicitRules: String? = null,
    var _implicitRules: Element? = null,
    var language: String? = null,
    var _language: Element? = null,
    @Serializable(with = NarrativeSerializer::class)
    var text: Narrative? = null,
    var contained: List<Resource>? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = IdentifierSerializer::class)
    var identifier: Identifier? = null,
    var status: String? = null,
    var _status: Element? = null,
    var `for`: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var role: CodeableConcept,
    var function: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var group: CodeableConcept? = null,
    var allergenicIndicator: Boolean? = null,
    var _allergenicIndicator: Element? = null,
    var comment: String? = null,
    var _comment: Element? = null,
    var manufacturer: List<@Serializable(with = IngredientManufacturerSerializer::class) Ingredient.Manufacturer>? = null,
    @Serializable(with = IngredientSubstanceSerializer::class)
    var substance: Ingredient.Substance,
) {
    // status is nullable here but is forced with !!, so calling this on a surrogate whose status
    // is null throws NullPointerException before any Ingredient is built, even if _status is set.
    // List fields use orEmpty, so a null contained becomes an empty list. allergenicIndicator is
    // built with the fully qualified FHIR Boolean because the unqualified name in this file means
    // kotlin.Boolean, which is the type of the surrogate field.
    fun toModel(): Ingredient =
        Ingredient(
            id = id,
            meta = meta,
            implicitRules = Uri.of(implicitRules, _implicitRules),
            language = Code.of(language, _language),
            text = text,
            contained = contained.orEmpty(),
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            identifier = identifier,
            status =
                Enumeration.of(PublicationStatus.fromCode(status!!), _status),
            `for` = `for`.orEmpty(),
            role = role,
            function = function.orEmpty(),
            group = group,
            allergenicIndicator =
                dev.ohs.fhir.model.r5.Boolean.of(allergenicIndicator, _allergenicIndicator),
            comment = Markdown.of(comment, _comment),
            manufacturer = manufacturer.orEmpty(),
            substance = substance,
        )

    companion object {
        // Every nullable primitive wrapper is read twice through ?., once for its value and once
        // for its element, so an absent model field leaves both halves null. status is always
        // present on the model, but its value may be null. In that case _status is filled while
        // status stays null, and toModel on the result would throw. ifEmpty keeps a list of two
        // function concepts as it is but turns an empty list into null.
        fun fromModel(model: Ingredient) =
            IngredientSurrogate(
                id = model.id,
                meta = model.meta,
                implicitRules = model.implicitRules?.value,
                _implicitRules = model.implicitRules?.toElement(),
                language = model.language?.value,
                _language = model.language?.toElement(),
                text = model.text,
                contained = model.contained.ifEmpty { null },
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                identifier = model.identifier,
                status = model.status.value?.code,
                _status = model.status.toElement(),
                `for` = model.`for`.ifEmpty { null },
                role = model.role,
                function = model.function.ifEmpty { null },
                group = model.group,
                allergenicIndicator = model.allergenicIndicator?.value,
                _allergenicIndicator = model.allergenicIndicator?.toElement(),
                comment = model.comment?.value,
                _comment = model.comment?.toElement(),
                manufacturer = model.manufacturer.ifEmpty { null },
                substance = model.substance,
            )
    }
}
