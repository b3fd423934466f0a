/*
 * Converts a citation's related-target choice between a flat serializable form, which has one
 * nullable field per alternative, and the model type. toModel turns the set fields back into a
 * single choice, and fromModel fills the fields from whichever alternative the model reports.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.Citation
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CitationRelatesToTargetSurrogate(
    var targetUri: String? = null,
    var _targetUri: Element? = null,
    var targetIdentifier: @Serializable(with = IdentifierSerializer::class) Identifier? = null,
    var targetReference: @Serializable(with = ReferenceSerializer::class) Reference? = null,
    var targetAttachment: @Serializable(with = AttachmentSerializer::class) Attachment? = null,
) {
    /**
     * The uri text and its companion element are merged through Uri.of before the choice is built.
     * The !! throws a NullPointerException whenever from yields null, so decoding fails instead of
     * producing a null target.
     */
    fun toModel(): Citation.RelatesTo.Target =
        Citation.RelatesTo.Target.from(
            Uri.of(
                targetUri,
                _targetUri,
            ),
            targetIdentifier,
            targetReference,
            targetAttachment,
        )!!

    companion object {

        /**
         * Each as* result is null-safe chained, so fields for alternatives the model does not
         * yield stay null. A uri is split into its text (targetUri) and its element (_targetUri).
         */
        fun fromModel(model: Citation.RelatesTo.Target) = CitationRelatesToTargetSurrogate(
            targetUri = model.asUri()?.value?.value,
            _targetUri = model.asUri()?.value?.toElement(),
            targetIdentifier = model.asIdentifier()?.value,
            targetReference = model.asReference()?.value,
            targetAttachment = model.asAttachment()?.value,
        )
    }
}
