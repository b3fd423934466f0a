/*
 * Converts a MolecularSequence model to and from a flat serializable form used by
 * kotlinx.serialization. Each primitive field is split into a raw value property and an
 * underscore-prefixed Element property, so the value and its element data travel as separate
 * entries. fromModel turns the model into this shape, and toModel rebuilds the model by pairing
 * each value with its element again. Lists run both ways: empty lists become null on the way out,
 * and null lists come back as empty lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.MolecularSequence
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.MolecularSequenceRelativeSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [MolecularSequence].
 */
@Serializable
data class MolecularSequenceSurrogate(
    var id: String? = null,
    @Serializable(with = MetaSerializer::class)
    var meta: Meta? = null,
    var implicitRules: String? = null,
    var _implicitRules: Element? = null,
    var language: String? = null,
    var _language: Element? = null,
    @Serializable(with = NarrativeSerializer::class)
    var text: Narrative? = null,
    var contained: List<Resource>? = null,
    var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    var identifier: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
    var type: String? = null,
    var _type: Element? = null,
    @Serializable(with = ReferenceSerializer::class)
    var subject: Reference? = null,
    var focus: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
    @Serializable(with = ReferenceSerializer::class)
    var specimen: Reference? = null,
    @Serializable(with = ReferenceSerializer::class)
    var device: Reference? = null,
    @Serializable(with = ReferenceSerializer::class)
    var performer: Reference? = null,
    var literal: String? = null,
    var _literal: Element? = null,
    var formatted: List<@Serializable(AttachmentSerializer::class) Attachment>? = null,
    var relative: List<@Serializable(MolecularSequenceRelativeSerializer::class) MolecularSequence.Relative>? = null,
) {
    /**
     * Factory half of the pair; toModel below is its inverse.
     */
    companion object {
        /**
         * Reads each primitive twice, once through ?.value for the raw property and once through
         * toElement() for the sidecar, so a null model field leaves both null.
         */
        fun fromModel(model: MolecularSequence): MolecularSequenceSurrogate {
            // ifEmpty { null } keeps a non-empty list as it is and replaces an empty one with
            // null, so a list of size 0 is stored as null rather than as an empty array; toModel
            // restores it to listOf().
            return MolecularSequenceSurrogate(
                id = model.id,
                meta = model.meta,
                implicitRules = model.implicitRules?.value,
                _implicitRules = model.implicitRules?.toElement(),
                language = model.language?.value,
                _language = model.language?.toElement(),
                text = model.text,
                contained = model.contained.ifEmpty { null },
                extension = model.extension.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                identifier = model.identifier.ifEmpty { null },
                type = model.type?.value?.code,
                _type = model.type?.toElement(),
                subject = model.subject,
                focus = model.focus.ifEmpty { null },
                specimen = model.specimen,
                device = model.device,
                performer = model.performer,
                literal = model.literal?.value,
                _literal = model.literal?.toElement(),
                formatted = model.formatted.ifEmpty { null },
                relative = model.relative.ifEmpty { null },
            )
        }
    }

    /**
     * Rebuilds the model from the flat fields, restoring every nullable list to an empty list, so
     * a field holding null or an empty list comes back as listOf().
     */
    fun toModel(): MolecularSequence {
        // Uri.of, Code.of and String.of each receive both the raw value and its Element, joining
        // the pair that fromModel split apart.
        return MolecularSequence(
            id = id,
            meta = meta,
            implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
            language = Code.of(value = language, element = _language),
            text = text,
            contained = contained ?: listOf(),
            extension = extension ?: listOf(),
            modifierExtension = modifierExtension ?: listOf(),
            identifier = identifier ?: listOf(),
            type = type?.let {
                // Runs only when the type code string is non-null, so a _type element without a
                // code yields a null type; otherwise the code is mapped back through
                // SequenceType.fromCode and paired with _type.
                Enumeration.of(value = MolecularSequence.SequenceType.fromCode(it), element = _type)
            },
            subject = subject,
            focus = focus ?: listOf(),
            specimen = specimen,
            device = device,
            performer = performer,
            literal = dev.ohs.fhir.model.r5.String.of(value = literal, element = _literal),
            formatted = formatted ?: listOf(),
            relative = relative ?: listOf(),
        )
    }
}
