/*
 * Converts a SubstanceSpecification.Property to and from a flat serializable shape for
 * kotlinx.serialization. The model's single FHIR string `parameters` is kept here as two fields:
 * the plain value in `parameters` and its Element part in `_parameters`. The nested types use
 * their own named serializers.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.SubstanceSpecification
import dev.ohs.fhir.model.r4.String as FHIRString
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSpecificationPropertyAmountSerializer
import dev.ohs.fhir.model.r4.serializers.SubstanceSpecificationPropertyDefiningSubstanceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing key decodes without error. Each field maps one to one
 * onto the model, except the `parameters` pair.
 */
@Serializable
public data class SubstanceSpecificationPropertySurrogate (
    public var id: String? = null,
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    public var category: CodeableConcept? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    public var code: CodeableConcept? = null,
    public var parameters: String? = null,
    public var _parameters: Element? = null,
    @Serializable(with = SubstanceSpecificationPropertyDefiningSubstanceSerializer::class)
    public var definingSubstance: SubstanceSpecification.Property.DefiningSubstance? = null,
    @Serializable(with = SubstanceSpecificationPropertyAmountSerializer::class)
    public var amount: SubstanceSpecification.Property.Amount? = null
) {

    /**
     * Null extension lists become empty lists. FHIRString.of joins the `parameters` value and
     * `_parameters` element back into one model string.
     */
    public fun toModel(): SubstanceSpecification.Property = SubstanceSpecification.Property (
        id = id,
        extension = extension.orEmpty(),
        modifierExtension = modifierExtension.orEmpty(),
        category = category,
        code = code,
        parameters = FHIRString.of(parameters, _parameters),
        definingSubstance = definingSubstance,
        amount = amount)

    public companion object {
        // Reverses toModel. An empty extension list is stored as null, and toModel turns that null
        // back into an empty list. For example, extension = [] becomes null here and [] again
        // after toModel, so empty and absent lists round-trip the same way.
        public fun fromModel(model: SubstanceSpecification.Property): SubstanceSpecificationPropertySurrogate {
            return with(model) {
                SubstanceSpecificationPropertySurrogate (
                    id = id,
                    extension = extension.ifEmpty { null },
                    modifierExtension = modifierExtension.ifEmpty { null },
                    category = category,
                    code = code,
                    parameters = this@with.parameters?.value,
                    _parameters = this@with.parameters?.toElement(),
                    definingSubstance = definingSubstance,
                    amount = amount)
            }
        }

    }
}
