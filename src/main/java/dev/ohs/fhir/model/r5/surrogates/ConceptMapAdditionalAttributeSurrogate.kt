/*
 * Holds the JSON shape of a ConceptMap additional attribute for kotlinx.serialization and converts
 * it to and from the model class. Each primitive is split into a plain value field and an
 * underscore-prefixed Element that carries that primitive's id and extensions. toModel joins each
 * pair back into one typed value, and fromModel splits it again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.ConceptMap
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ConceptMapAdditionalAttributeSurrogate(
    public var id: String? = null,
    public var extension: List<Extension>? = null,
    public var modifierExtension: List<Extension>? = null,
    public var code: String? = null,
    @SerialName("_code")
    public var _code: Element? = null,
    public var uri: String? = null,
    @SerialName("_uri")
    public var _uri: Element? = null,
    public var description: String? = null,
    @SerialName("_description")
    public var _description: Element? = null,
    public var type: String? = null,
    @SerialName("_type")
    public var _type: Element? = null
) {
    /**
     * Null extension lists become empty lists. type must be non-null, since type!! throws
     * otherwise, and its text is parsed with fromCode before being paired with _type.
     */
    public fun toModel(): ConceptMap.AdditionalAttribute = with(ConceptMap.AdditionalAttribute) {
        return ConceptMap.AdditionalAttribute(
            id = id,
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            code = Code.of(code, _code)!!,
            uri = Uri.of(uri, _uri),
            description = dev.ohs.fhir.model.r5.String.of(description, _description),
            type = Enumeration.of(type!!.let {
                ConceptMap.ConceptMapAttributeType.fromCode(it)
            }, _type)
        )
    }

    public companion object {
        /**
         * Empty extension lists map to null, undoing the null-to-empty step in toModel. type keeps
         * only the enum's code string, while _type keeps its element data.
         */
        public fun fromModel(model: ConceptMap.AdditionalAttribute): ConceptMapAdditionalAttributeSurrogate = with(model) {
            return ConceptMapAdditionalAttributeSurrogate(
                id = id,
                extension = extension.takeIf(List<*>::isNotEmpty),
                modifierExtension = modifierExtension.takeIf(List<*>::isNotEmpty),
                code = code.value,
                _code = code.toElement(),
                uri = uri?.value,
                _uri = uri?.toElement(),
                description = description?.value,
                _description = description?.toElement(),
                type = type.value?.code,
                _type = type.toElement()
            )
        }
    }
}
