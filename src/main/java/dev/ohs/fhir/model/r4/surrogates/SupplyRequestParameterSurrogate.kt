/*
 * Converts SupplyRequest.Parameter to and from a flat form that kotlinx.serialization reads and
 * writes, with toModel and fromModel doing the mapping. Extension lists are empty in the model but
 * null in the surrogate, so a round trip keeps an empty list empty.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.SupplyRequest
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.SupplyRequestParameterValueSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class SupplyRequestParameterSurrogate(
    public var id: kotlin.String? = null,
    public var extension: kotlin.collections.List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension: kotlin.collections.List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    public var code: CodeableConcept? = null,
    @Serializable(with = SupplyRequestParameterValueSerializer::class)
    public var `value`: SupplyRequest.Parameter.Value? = null,
) {
    /**
     * Null extension lists from decoding become empty lists, so the model never holds null there;
     * id, code and value pass through unchanged, including null.
     */
    public fun toModel(): SupplyRequest.Parameter =
        SupplyRequest.Parameter(
            id = id,
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            code = code,
            value = value,
        )

    public companion object {
        // ifEmpty turns an empty list into null so the field is null rather than an empty array; a
        // list with one extension stays as it is.
        public fun fromModel(model: SupplyRequest.Parameter): SupplyRequestParameterSurrogate =
            SupplyRequestParameterSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                code = model.code,
                value = model.value,
            )
    }
}
