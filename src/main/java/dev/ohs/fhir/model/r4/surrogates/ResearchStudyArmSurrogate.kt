/*
 * Converts a ResearchStudy.Arm to and from a flat serializable form that splits each string into a
 * plain value and an underscore-prefixed Element. fromModel builds the surrogate and toModel
 * rebuilds the arm. Empty extension lists become null going out, and null lists become empty lists
 * coming back.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.ResearchStudy
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so keys missing from the input decode as null.
 */
@Serializable
internal data class ResearchStudyArmSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var name: String? = null,
    var _name: Element? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var type: CodeableConcept? = null,
    var description: String? = null,
    var _description: Element? = null,
) {
    companion object {
        /**
         * The arm's name is read without a null check, while description may be absent and is read
         * through safe calls.
         */
        fun fromModel(model: ResearchStudy.Arm) =
            ResearchStudyArmSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                name = model.name.value,
                _name = model.name.toElement(),
                type = model.type,
                description = model.description?.value,
                _description = model.description?.toElement(),
            )
    }

    /**
     * If String.of yields null for name, the !! throws NullPointerException, so a surrogate
     * without a usable name cannot become an arm.
     */
    fun toModel() =
        ResearchStudy.Arm(
            id = this.id,
            extension = this.extension ?: listOf(),
            modifierExtension = this.modifierExtension ?: listOf(),
            name = dev.ohs.fhir.model.r4.String.of(this.name, this._name)!!,
            type = this.type,
            description = dev.ohs.fhir.model.r4.String.of(this.description, this._description),
        )
}
