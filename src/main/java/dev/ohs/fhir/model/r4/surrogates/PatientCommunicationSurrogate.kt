package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Patient
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [Patient.Communication]: a language that the patient may use to communicate.
 *
 * @property id Element id
 * @property extension Extension
 * @property modifierExtension Extension
 * @property language The language which can be used to communicate with the patient.
 * @property preferred Whether this language is the patient's preferred one.
 * @property _preferred Id and extensions of the [preferred] value.
 */
@Serializable
data class PatientCommunicationSurrogate(
    var id: String? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var language: CodeableConcept,
    var preferred: Boolean? = null,
    var _preferred: Element? = null
) {
    /**
     * Absent extension lists become empty lists, so the model never holds null lists. The split
     * preferred value and its _preferred element are rejoined into one Boolean.
     */
    fun toModel(): Patient.Communication {
        return Patient.Communication(
            id = id,
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            language = language,
            preferred = dev.ohs.fhir.model.r4.Boolean.of(preferred, _preferred)
        )
    }

    companion object {
        /**
         * Inverse of toModel. Empty lists become null, so an empty list and an absent one come
         * back the same after a round trip.
         */
        fun fromModel(model: Patient.Communication): PatientCommunicationSurrogate {
            // preferred is split into its raw value and an Element holding its id and extensions.
            return PatientCommunicationSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                language = model.language,
                preferred = model.preferred?.value,
                _preferred = model.preferred?.toElement()
            )
        }
    }
}
