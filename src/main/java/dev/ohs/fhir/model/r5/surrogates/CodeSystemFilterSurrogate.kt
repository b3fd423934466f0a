/*
 * Converts between the flat serializable form of a code system filter and the CodeSystem.Filter
 * model. Each primitive is stored as a plain value plus an underscore Element that carries its id
 * and extensions. toModel merges each pair back into one typed value, and fromModel splits them
 * apart again. Empty lists become null on the way out and become empty lists on the way in.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeSystem
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import kotlinx.serialization.Serializable

@Serializable
internal data class CodeSystemFilterSurrogate(
    var id: String? = null, // Unique id for inter-element referencing
    var extension: List<Extension>? = null, // Additional content defined by implementations
    var modifierExtension: List<Extension>? = null, // Extensions that cannot be ignored
    var code: String? = null, // Code that identifies the filter
    var _code: Element? = null,
    var description: String? = null, // How or why the filter is used
    var _description: Element? = null,
    var operator: List<String?>? = null,
    var _operator: List<Element?>? = null,
    var value: String? = null, // What to use for the value
    var _value: Element? = null,
) {
    /**
     * Code and value are required: if Code.of or String.of returns null, the !! throws a
     * NullPointerException.
     */
    fun toModel(): CodeSystem.Filter =
        CodeSystem.Filter(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            code = Code.of(code, _code)!!,
            description = dev.ohs.fhir.model.r5.String.of(description, _description),
            operator =
                when {
                    // When neither list is present there are no operators.
                    operator == null && _operator == null -> emptyList()

                    else -> {
                        // Pad the missing side with nulls so values and elements line up
                        val values = operator ?: MutableList(_operator!!.size) { null }
                        // For example, operator ["=", "is-a"] with no _operator pairs each code
                        // with a null element.
                        val elements = _operator ?: MutableList(operator!!.size) { null }
                        // zip stops at the shorter list, so 3 codes with 2 elements yield 2
                        // operators; a null code makes value!! throw.
                        values.zip(elements).map { (value, element) ->
                            Enumeration.of(CodeSystem.FilterOperator.fromCode(value!!), element)
                        }.toList()
                    }
                },
            value = dev.ohs.fhir.model.r5.String.of(value, _value)!!,
        )

    companion object {
        // Each operator list becomes null when all its entries are null; otherwise null elements
        // become empty Element() so positions stay aligned with the codes.
        fun fromModel(model: CodeSystem.Filter) =
            CodeSystemFilterSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                code = model.code.value,
                _code = model.code.toElement(),
                description = model.description?.value,
                _description = model.description?.toElement(),
                operator =
                    model.operator.map { it.value?.code }.toList().takeUnless { it.all { it == null } },
                _operator =
                    model.operator.map { it.toElement() }.takeUnless { it.all { it == null } }
                        ?.map { it ?: Element() }?.toList(),
                value = model.value.value,
                _value = model.value.toElement(),
            )
    }
}
