/*
 * Flattens the choice-typed target of a Citation cited artifact's relatesTo entry into separate
 * nullable fields for serialization, and rebuilds it. fromModel copies whichever variant the model
 * yields into its field, splitting a Uri into its string value and Element part; toModel joins
 * those two back and passes all four to Target.from.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CitationCitedArtifactRelatesToTargetSurrogate(
    public var targetUri: String? = null,
    public var _targetUri: Element? = null,
    @Serializable(with = IdentifierSerializer::class)
    public var targetIdentifier: Identifier? = null,
    @Serializable(with = ReferenceSerializer::class)
    public var targetReference: Reference? = null,
    @Serializable(with = AttachmentSerializer::class)
    public var targetAttachment: Attachment? = null,
) {
    /**
     * Uri.of combines targetUri with its companion _targetUri; the !! throws a
     * NullPointerException whenever Target.from returns null.
     */
    public fun toModel(): dev.ohs.fhir.model.r4b.Citation.CitedArtifact.RelatesTo.Target =
        dev.ohs.fhir.model.r4b.Citation.CitedArtifact.RelatesTo.Target.from(
            Uri.of(targetUri, _targetUri),
            targetIdentifier,
            targetReference,
            targetAttachment,
        )!!

    public companion object {
        /**
         * Each field comes from its own as* accessor, so a null accessor leaves that field null.
         */
        public fun fromModel(model: dev.ohs.fhir.model.r4b.Citation.CitedArtifact.RelatesTo.Target):
            CitationCitedArtifactRelatesToTargetSurrogate = CitationCitedArtifactRelatesToTargetSurrogate(
                targetUri = model.asUri()?.value?.value,
                _targetUri = model.asUri()?.value?.toElement(),
                targetIdentifier = model.asIdentifier()?.value,
                targetReference = model.asReference()?.value,
                targetAttachment = model.asAttachment()?.value,
            )
    }
}
