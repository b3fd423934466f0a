/*
 * Maps a Coverage.CostToBeneficiary to and from a flat class that kotlinx.serialization can
 * encode. fromModel turns each empty list into null, and toModel turns each null list back into an
 * empty one, so a round trip keeps list contents while the surrogate never holds an empty list.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Coverage
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.CoverageCostToBeneficiaryExceptionSerializer
import dev.ohs.fhir.model.r4.serializers.CoverageCostToBeneficiaryValueSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * The value field has no default, so it is required: decoding input without it fails, unlike the
 * other fields, which fall back to null.
 */
@Serializable
public data class CoverageCostToBeneficiarySurrogate(
    public var id: String? = null,
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = CodeableConceptSerializer::class) public var type: CodeableConcept? = null,
    @Serializable(with = CoverageCostToBeneficiaryValueSerializer::class) public var `value`: Coverage.CostToBeneficiary.Value,
    public var exception: List<@Serializable(with = CoverageCostToBeneficiaryExceptionSerializer::class) Coverage.CostToBeneficiary.Exception>? = null,
) {
    /**
     * Absent lists become empty lists, so the model never receives null for extension,
     * modifierExtension or exception.
     */
    public fun toModel(): Coverage.CostToBeneficiary = Coverage.CostToBeneficiary(
        id = id,
        extension = extension ?: listOf(),
        modifierExtension = modifierExtension ?: listOf(),
        type = type,
        `value` = `value`,
        exception = exception ?: listOf(),
    )

    public companion object {
        // Fields are passed over without change except the three lists, where an empty list
        // becomes null.
        public fun fromModel(model: Coverage.CostToBeneficiary): CoverageCostToBeneficiarySurrogate =
            CoverageCostToBeneficiarySurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                type = model.type,
                `value` = model.value,
                exception = model.exception.ifEmpty { null },
            )
    }
}
