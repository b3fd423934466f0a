/*
 * Converts the Contract.Legal.Content choice to and from a flat serializable form. That form has
 * one nullable property for each alternative, contentAttachment and contentReference, so that each
 * variant is written under its own field name.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.Contract
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Contract.Legal.Content Choice surrogate
 */
@Serializable
internal data class ContractLegalContentSurrogate(
    @Serializable(AttachmentSerializer::class) var contentAttachment: Attachment? = null,
    @Serializable(ReferenceSerializer::class) var contentReference: Reference? = null,
) {

    fun toModel(): Contract.Legal.Content {
        // The !! throws a NullPointerException if from returns null for the two fields it is
        // given.
        return Contract.Legal.Content.from(contentAttachment, contentReference)!!
    }

    companion object {
        fun fromModel(model: Contract.Legal.Content): ContractLegalContentSurrogate {
            return ContractLegalContentSurrogate(
                contentAttachment = model.asAttachment()?.value,
                contentReference = model.asReference()?.value,
            )
        }
    }
}
