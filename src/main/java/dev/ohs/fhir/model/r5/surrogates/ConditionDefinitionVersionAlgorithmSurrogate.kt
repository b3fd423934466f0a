/*
 * Converts a ConditionDefinition.VersionAlgorithm choice value to and from a flat serializable
 * form. The string variant is split into its raw value and its Element metadata, while the Coding
 * variant goes through CodingSerializer.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.ConditionDefinition
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ConditionDefinitionVersionAlgorithmSurrogate(
    var versionAlgorithmString: String? = null,
    var _versionAlgorithmString: Element? = null,
    @Serializable(with = CodingSerializer::class) var versionAlgorithmCoding: Coding? = null,
) {
    /**
     * Rejoins the string value with its element data and passes both alternatives to from. The !!
     * throws if from returns null.
     */
    fun toModel(): ConditionDefinition.VersionAlgorithm =
        ConditionDefinition.VersionAlgorithm.from(
                dev.ohs.fhir.model.r5.String.of(versionAlgorithmString, _versionAlgorithmString),
                versionAlgorithmCoding,
            )!!

    companion object {
        fun fromModel(model: ConditionDefinition.VersionAlgorithm) =
            with(model) {
                // Whichever of asString or asCoding yields null leaves its fields null.
                ConditionDefinitionVersionAlgorithmSurrogate(
                    versionAlgorithmString = model.asString()?.value?.value,
                    _versionAlgorithmString = model.asString()?.value?.toElement(),
                    versionAlgorithmCoding = model.asCoding()?.value,
                )
            }
    }
}
