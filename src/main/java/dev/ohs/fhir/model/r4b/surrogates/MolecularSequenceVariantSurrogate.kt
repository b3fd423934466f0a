/*
 * Converts a molecular sequence variant between its domain model and a flat, serializable form. In
 * the flat form, each primitive field is split into a raw value and a companion Element named with
 * a leading underscore. toModel rejoins each pair, while fromModel splits them apart again, field
 * for field.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MolecularSequence
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so any subset of fields may be absent from the
 * input.
 */
@Serializable
data class MolecularSequenceVariantSurrogate(var id: String? = null,
                                             var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
                                             var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
                                             var start: Int? = null,
                                             var _start: Element? = null,
                                             var end: Int? = null,
                                             var _end: Element? = null,
                                             var observedAllele: String? = null,
                                             var _observedAllele: Element? = null,
                                             var referenceAllele: String? = null, 
                                             var _referenceAllele: Element? = null,
                                             var cigar: String? = null,
                                             var _cigar: Element? = null,
                                             var variantPointer: @Serializable(with = ReferenceSerializer::class) Reference? = null) {
    fun toModel(): MolecularSequence.Variant {
        // Each primitive is rebuilt from its value plus its underscore Element, so start 5 and
        // _start combine into one Integer. variantPointer has no pair and passes through
        // unchanged.
        return MolecularSequence.Variant(id = id,
            extension = extension ?: listOf(),
            modifierExtension = modifierExtension ?: listOf(),
            start = dev.ohs.fhir.model.r4b.Integer.of(start, _start),
            end = dev.ohs.fhir.model.r4b.Integer.of(end, _end),
            observedAllele = dev.ohs.fhir.model.r4b.String.of(observedAllele, _observedAllele),
            referenceAllele = dev.ohs.fhir.model.r4b.String.of(referenceAllele, _referenceAllele),
            cigar = dev.ohs.fhir.model.r4b.String.of(cigar, _cigar),
            variantPointer = variantPointer,
        )
    }

    companion object {
        fun fromModel(model: MolecularSequence.Variant): MolecularSequenceVariantSurrogate {
            // Arguments are positional, so their order must match the constructor's parameter list
            // exactly. Empty extension lists become null, which makes an empty list and a missing
            // one alike. A null start yields null for both start and _start.
            return MolecularSequenceVariantSurrogate(model.id,
                if (model.extension.isEmpty()) null else model.extension,
                if (model.modifierExtension.isEmpty()) null else model.modifierExtension,
                model.start?.value,
                model.start?.toElement(),
                model.end?.value,
                model.end?.toElement(),
                model.observedAllele?.value,
                model.observedAllele?.toElement(),
                model.referenceAllele?.value,
                model.referenceAllele?.toElement(),
                model.cigar?.value,
                model.cigar?.toElement(),
                model.variantPointer)
        }
    }
}
