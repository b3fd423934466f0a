/*
 * Maps an AuditEvent.Source to a serializable surrogate and back. The model always holds lists,
 * while the surrogate holds null where a list is empty, so reading null or empty input gives the
 * same model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.AuditEvent
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field except observer defaults to null, so decoding needs observer to be present. List
 * elements and references are handled by their own custom serializers.
 */
@Serializable
internal data class AuditEventSourceSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = ReferenceSerializer::class) var site: Reference? = null,
    @Serializable(with = ReferenceSerializer::class) var observer: Reference,
    var type: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
) {
    /**
     * Missing lists become empty lists here. For example, a surrogate with type = null gives a
     * Source whose type is emptyList().
     */
    fun toModel(): AuditEvent.Source {
        return AuditEvent.Source(
            id = id,
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            site = site,
            observer = observer,
            type = type.orEmpty(),
        )
    }

    companion object {
        /**
         * This is the reverse of toModel. An empty extension list becomes null, and toModel turns
         * it back into an empty list, so a round trip keeps the model unchanged.
         */
        fun fromModel(model: AuditEvent.Source): AuditEventSourceSurrogate {
            return AuditEventSourceSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                site = model.site,
                observer = model.observer,
                type = model.type.ifEmpty { null },
            )
        }
    }
}
