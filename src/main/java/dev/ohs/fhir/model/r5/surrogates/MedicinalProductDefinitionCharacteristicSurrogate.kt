/*
 * Converts a MedicinalProductDefinition.Characteristic to and from a flat form that
 * kotlinx.serialization can read and write. Decoding produces this surrogate, and toModel then
 * builds the model; encoding goes through fromModel first.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicinalProductDefinition
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MedicinalProductDefinitionCharacteristicValueSerializer
import kotlinx.serialization.Serializable

/**
 * type has no default, so decoding input without it fails, while the other fields may be absent.
 */
@Serializable
data class MedicinalProductDefinitionCharacteristicSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var type: CodeableConcept,
    @Serializable(with = MedicinalProductDefinitionCharacteristicValueSerializer::class)
    var value: MedicinalProductDefinition.Characteristic.Value? = null,
) {

    /**
     * Null extension lists become empty lists, so the model never holds null lists.
     */
    fun toModel(): MedicinalProductDefinition.Characteristic =  MedicinalProductDefinition.Characteristic(
        id=id,
        extension=extension.orEmpty(),
        modifierExtension=modifierExtension.orEmpty(),
        type=type,
        value=value,
    )


    companion object {
        // Empty lists turn back into null, so an empty extension list and an absent one give the
        // same surrogate.
        fun fromModel(model: MedicinalProductDefinition.Characteristic): MedicinalProductDefinitionCharacteristicSurrogate = MedicinalProductDefinitionCharacteristicSurrogate(
            id=model.id,
            extension=model.extension.ifEmpty { null },
            modifierExtension=model.modifierExtension.ifEmpty { null },
            type=model.type,
            value=model.value,
        )

    }
}
