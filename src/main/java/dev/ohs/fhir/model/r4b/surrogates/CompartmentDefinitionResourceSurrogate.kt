/*
 * Converts a CompartmentDefinition.Resource to and from a flat serializable form in which each
 * primitive is split into a plain value field and an underscore-prefixed Element field built by
 * toElement. fromModel flattens the model and toModel rebuilds it. Empty lists become null on the
 * way out, and null becomes an empty list on the way back.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CompartmentDefinition
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.terminologies.ResourceType
import kotlinx.serialization.Serializable

@Serializable
data class CompartmentDefinitionResourceSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var code: String? = null,
    var _code: Element? = null,
    var param: List<String?>? = null,
    var _param: List<Element?>? = null,
    var documentation: String? = null,
    var _documentation: Element? = null,
) {
    companion object {
        fun fromModel(model: CompartmentDefinition.Resource): CompartmentDefinitionResourceSurrogate {

            val id: String? = model.id
            // An empty list is stored as null, and toModel turns null back into an empty list.
            val extension: List<Extension>? = model.extension.ifEmpty { null }
            val modifierExtension: List<Extension>? = model.modifierExtension.ifEmpty { null }
            val code: String? = model.code.value?.code
            val _code: Element? = model.code.toElement()
            // The whole list is dropped only when every value is null, e.g. [null, null] becomes
            // null. Otherwise the nulls stay so that indexes line up with _param.
            val param: List<String?>? =
                model.param.map { it.value }.toList().takeUnless { it.all { it == null } }
            // Missing elements are padded with empty ones so positions stay aligned with param
            val _param: List<Element?>? =
                model.param
                    .map { it.toElement() }
                    .takeUnless { it.all { it == null } }
                    ?.map { it ?: Element() }
            val documentation: String? = model.documentation?.value
            val _documentation: Element? = model.documentation?.toElement()
            return CompartmentDefinitionResourceSurrogate(
                id,
                extension,
                modifierExtension,
                code,
                _code,
                param,
                _param,
                documentation,
                _documentation,
            )
        }
    }

    fun toModel(): CompartmentDefinition.Resource {

        val id: String? = this.id
        val extension: List<Extension> = this.extension ?: emptyList()
        val modifierExtension: List<Extension> = this.modifierExtension ?: emptyList()
        // code is required, so a surrogate without one throws NullPointerException here.
        val code: Enumeration<ResourceType> =
            Enumeration.of(ResourceType.fromCode(this.code!!), this._code)
        val param: List<dev.ohs.fhir.model.r4b.String> =
            if (this.param == null && this._param == null) {
                emptyList()
            } else {
                (this.param ?: MutableList(this._param!!.size) { null }).zip(
                    this._param ?: MutableList(this.param!!.size) { null }
                ) { value, element -> dev.ohs.fhir.model.r4b.String.of(value, element)!! }
            }
        // documentation is optional, so the nullable result is kept without !!.
        val documentation: dev.ohs.fhir.model.r4b.String? =
            dev.ohs.fhir.model.r4b.String.of(this.documentation, this._documentation)
        return CompartmentDefinition.Resource(
            id,
            extension,
            modifierExtension,
            code,
            param,
            documentation,
        )
    }
}
