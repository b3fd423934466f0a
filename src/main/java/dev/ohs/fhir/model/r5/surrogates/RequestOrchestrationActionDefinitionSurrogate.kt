/*
 * Converts a request orchestration action's definition, either a canonical or a URI, to and from a
 * flat serializable form that stores each primitive's value and element data in paired fields.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.RequestOrchestration
import dev.ohs.fhir.model.r5.Uri

import kotlinx.serialization.Serializable

@Serializable
@Suppress("ktlint:standard:property-naming") // Surrogate fields follow the same naming as Kotlin Model
internal data class RequestOrchestrationActionDefinitionSurrogate(
    var definitionCanonical: String? = null,
    var _definitionCanonical: Element? = null,
    var definitionUri: String? = null,
    var _definitionUri: Element? = null,
) {
    /**
     * Builds both candidates and lets Definition.from choose between them; the !! turns a null
     * result into a NullPointerException.
     */
    fun toModel(): RequestOrchestration.Action.Definition = RequestOrchestration.Action.Definition.from(
        Canonical.of(definitionCanonical, _definitionCanonical),
        Uri.of(definitionUri, _definitionUri),
    )!!

    companion object {
        /**
         * Only the variant the model holds fills its pair of fields; the other pair stays null.
         */
        fun fromModel(model: RequestOrchestration.Action.Definition) = RequestOrchestrationActionDefinitionSurrogate(
            definitionCanonical = model.asCanonical()?.value?.value,
            _definitionCanonical = model.asCanonical()?.value?.toElement(),
            definitionUri = model.asUri()?.value?.value,
            _definitionUri = model.asUri()?.value?.toElement(),
        )
    }
}
