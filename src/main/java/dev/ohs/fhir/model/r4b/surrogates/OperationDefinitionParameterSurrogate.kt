/*
 * Maps an OperationDefinition parameter between the domain model and a flat, serializable form in
 * which each primitive value sits beside a parallel underscore-prefixed Element field. Decoding
 * builds the surrogate from input, and toModel then folds each value and Element pair back into a
 * typed wrapper. Encoding runs the other way: fromModel splits each wrapper into its raw value and
 * its Element. Nested binding, referencedFrom and part entries are delegated to their own
 * serializers, and part reuses this parameter serializer for nested parameters.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.OperationDefinition.OperationParameterUse
import dev.ohs.fhir.model.r4b.OperationDefinition.Parameter
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.OperationDefinitionParameterBindingSerializer
import dev.ohs.fhir.model.r4b.serializers.OperationDefinitionParameterReferencedFromSerializer
import dev.ohs.fhir.model.r4b.serializers.OperationDefinitionParameterSerializer
import dev.ohs.fhir.model.r4b.terminologies.FHIRAllTypes
import dev.ohs.fhir.model.r4b.terminologies.SearchParamType
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so any property may be absent on decode. The
 * model's required values are checked only when toModel runs.
 */
@Serializable
data class OperationDefinitionParameterSurrogate (
        var id: String? = null,
        var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
        var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
        var name: String? = null,
        var _name: Element? = null,
        var use: String? = null,
        var _use: Element? = null,
        var min: Int? = null,
        var _min: Element? = null,
        var max: String? = null,
        var _max: Element? = null,
        var documentation: String? = null,
        var _documentation: Element? = null,
        var type: String? = null,
        var _type: Element? = null,
        var targetProfile: List<String?>? = null,
        var _targetProfile: List<Element?>? = null,
        var searchType: String? = null,
        var _searchType: Element? = null,
        @Serializable(with = OperationDefinitionParameterBindingSerializer::class)
        var binding: Parameter.Binding? = null,
        var referencedFrom: List<@Serializable(with = OperationDefinitionParameterReferencedFromSerializer::class) Parameter.ReferencedFrom>? = null,
        var part: List<@Serializable(with = OperationDefinitionParameterSerializer::class) Parameter>? = null,
) {
        /**
         * Fails with NullPointerException when use is null, or when the Code.of, Integer.of or
         * String.of call for name, min or max returns null. Documentation, type and searchType
         * stay null when absent. Null lists become empty lists.
         */
        fun toModel(): Parameter =
                Parameter(
                id = id,
                extension = extension ?: emptyList(),
                modifierExtension = modifierExtension ?: emptyList(),
                name = Code.of(value = name, element = _name)!!,
                use =
                Enumeration.of(
                        value = OperationParameterUse.fromCode(use!!),
                        element = _use,
                ),
                min =
                dev.ohs.fhir.model.r4b.Integer.of(
                        value = min,
                        element = _min,
                )!!,
                max =
                dev.ohs.fhir.model.r4b.String.of(
                        value = max,
                        element = _max,
                )!!,
                documentation =
                dev.ohs.fhir.model.r4b.String.of(
                        value = documentation,
                        element = _documentation,
                ),
                type =
                type?.let {
                        // This wrapper is built only when the type code string is present. A _type
                        // Element that arrives without a code is not carried into the model.
                        Enumeration.of(
                                value = FHIRAllTypes.fromCode(it),
                                element = _type,
                        )
                },
                targetProfile =
                if (targetProfile == null && _targetProfile == null) {
                        // Example: with targetProfile ["a","b"] and no _targetProfile, the
                        // elements side becomes [null,null], giving the pairs (a,null) and
                        // (b,null). If both lists are present, zip keeps only as many pairs as the
                        // shorter list has.
                        emptyList()
                } else {
                        // a missing side is padded with nulls so values and elements pair up
                        (targetProfile ?: List(_targetProfile!!.size) { null })
                                .zip(_targetProfile ?: List(targetProfile!!.size) { null })
                                .map { (value, element) ->
                                        Canonical.of(
                                                value = value,
                                                element = element,
                                        )!!
                                }
                                .toList()
                },
                searchType =
                searchType?.let {
                        // As with type, the wrapper exists only when the searchType code is
                        // present, and its Element comes from _searchType.
                        Enumeration.of(
                                value = SearchParamType.fromCode(it),
                                element = _searchType,
                        )
                },
                binding = binding,
                referencedFrom = referencedFrom ?: emptyList(),
                part = part ?: emptyList(),
                )

        companion object {
                // Empty model lists are mapped to null. targetProfile becomes null when every
                // value is null, which includes an empty list. _targetProfile becomes null when
                // every element is null; otherwise each null entry is replaced by an empty
                // Element() so the two lists stay index-aligned. Example: for two profiles, the
                // first carrying only an element and the second only the value "x", the result is
                // targetProfile [null,"x"] and _targetProfile [first element, Element()].
                fun fromModel(model: Parameter) =
                        OperationDefinitionParameterSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                name = model.name.value,
                _name = model.name.toElement(),
                use = model.use.value?.code,
                _use = model.use.toElement(),
                min = model.min.value,
                _min = model.min.toElement(),
                max = model.max.value,
                _max = model.max.toElement(),
                documentation = model.documentation?.value,
                _documentation = model.documentation?.toElement(),
                type = model.type?.value?.code,
                _type = model.type?.toElement(),
                targetProfile =
                model.targetProfile
                        .map { it.value }
                        .toList()
                        .takeUnless { values -> values.all { it == null } },
                _targetProfile =
                model.targetProfile
                        .map { it.toElement() }
                        .takeUnless { elements -> elements.all { it == null } }
                        ?.map { it ?: Element() }
                        ?.toList(),
                searchType = model.searchType?.value?.code,
                _searchType = model.searchType?.toElement(),
                binding = model.binding,
                referencedFrom = model.referencedFrom.ifEmpty { null },
                part = model.part.ifEmpty { null },
                        )
                }
}
