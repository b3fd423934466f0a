/*
 * Converts a FHIR R4B MolecularSequence.ReferenceSeq model to and from a flat serializable form
 * whose properties follow the FHIR JSON layout. Each primitive is kept as a bare value plus an
 * underscore-prefixed Element partner. toModel joins each pair through the of factories, and
 * fromModel splits them again with value and toElement. Extension lists are stored as null when
 * empty and read back as empty lists.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Integer
import dev.ohs.fhir.model.r4b.MolecularSequence
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a JSON object that leaves out any key still
 * decodes. The SerialName annotations keep the underscore keys exactly as written.
 */
@Serializable
internal data class MolecularSequenceReferenceSeqSurrogate(
    var id: String? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    @Serializable(with = CodeableConceptSerializer::class) var chromosome: CodeableConcept? = null,
    var genomeBuild: String? = null,
    @SerialName("_genomeBuild") var _genomeBuild: Element? = null,
    var orientation: String? = null,
    @SerialName("_orientation") var _orientation: Element? = null,
    @Serializable(with = CodeableConceptSerializer::class) var referenceSeqId: CodeableConcept? = null,
    @Serializable(with = ReferenceSerializer::class) var referenceSeqPointer: Reference? = null,
    var referenceSeqString: String? = null,
    @SerialName("_referenceSeqString") var _referenceSeqString: Element? = null,
    var strand: String? = null,
    @SerialName("_strand") var _strand: Element? = null,
    var windowStart: Int? = null,
    @SerialName("_windowStart") var _windowStart: Element? = null,
    var windowEnd: Int? = null,
    @SerialName("_windowEnd") var _windowEnd: Element? = null
) {
    /**
     * Nullable lists become empty lists here, and the remaining values pass through unchanged.
     */
    fun toModel(): MolecularSequence.ReferenceSeq = MolecularSequence.ReferenceSeq(
        id = id,
        `extension` = `extension`.orEmpty(),
        modifierExtension = modifierExtension.orEmpty(),
        chromosome = chromosome,
        genomeBuild = dev.ohs.fhir.model.r4b.String.of(genomeBuild, _genomeBuild),
        orientation = orientation?.let {
            // The enumeration is built only when an orientation code string is present. If
            // orientation is null, the result is null and _orientation is not read at all.
            Enumeration.of(MolecularSequence.OrientationType.fromCode(it), _orientation)
        },
        referenceSeqId = referenceSeqId,
        referenceSeqPointer = referenceSeqPointer,
        referenceSeqString = dev.ohs.fhir.model.r4b.String.of(referenceSeqString, _referenceSeqString),
        strand = strand?.let {
            // This follows the same rule as orientation. A strand code is parsed with
            // StrandType.fromCode only when the strand string is non-null.
            Enumeration.of(MolecularSequence.StrandType.fromCode(it), _strand)
        },
        windowStart = Integer.of(windowStart, _windowStart),
        windowEnd = Integer.of(windowEnd, _windowEnd)
    )

    companion object {
        // This reverses toModel. An empty extension list becomes null, while a list of two
        // extensions is kept as it is. An orientation enumeration is split into its code text and
        // the Element that toElement returns.
        fun fromModel(
            model: MolecularSequence.ReferenceSeq
        ): MolecularSequenceReferenceSeqSurrogate = MolecularSequenceReferenceSeqSurrogate(
            id = model.id,
            extension = model.`extension`.takeIf { it.isNotEmpty() },
            modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
            chromosome = model.chromosome,
            genomeBuild = model.genomeBuild?.value,
            _genomeBuild = model.genomeBuild?.toElement(),
            orientation = model.orientation?.value?.code,
            _orientation = model.orientation?.toElement(),
            referenceSeqId = model.referenceSeqId,
            referenceSeqPointer = model.referenceSeqPointer,
            referenceSeqString = model.referenceSeqString?.value,
            _referenceSeqString = model.referenceSeqString?.toElement(),
            strand = model.strand?.value?.code,
            _strand = model.strand?.toElement(),
            windowStart = model.windowStart?.value,
            _windowStart = model.windowStart?.toElement(),
            windowEnd = model.windowEnd?.value,
            _windowEnd = model.windowEnd?.toElement()
        )
    }
}
