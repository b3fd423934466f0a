package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Invoice
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Indicates who or what performed or participated in the charged service.
 *
 * @property role Invoice.participant.role - Describes the type of involvement (e.g. transcriptionist, creator etc.). If the invoice has been created automatically, the Participant may be a machine.
 * @property actor Invoice.participant.actor - The device, practitioner, etc. who performed or participated in the service.
 */
@Serializable
internal data class InvoiceParticipantSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var role: CodeableConcept? = null,
    @Serializable(with = ReferenceSerializer::class)
    var actor: Reference
) {
    /**
     * Missing lists become empty lists, so the model never holds null lists and missing or empty
     * arrays decode the same.
     */
    fun toModel(): Invoice.Participant = Invoice.Participant(
        id = id,
        extension = extension ?: listOf(),
        modifierExtension = modifierExtension ?: listOf(),
        role = role,
        actor = actor
    )

    companion object {
        // Empty lists become null, the same as the property default, so default encoding leaves
        // them out instead of writing an empty array.
        fun fromModel(model: Invoice.Participant): InvoiceParticipantSurrogate {
            // Actor has no default, so input without it fails to decode.
            return InvoiceParticipantSurrogate(
                id = model.id,
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                role = model.role,
                actor = model.actor
            )
        }
    }
}
