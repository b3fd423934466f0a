/*
 * Converts between the `MolecularSequence` model and a flat serializable form in which each
 * primitive field is split into a raw value plus a sibling underscore-prefixed `Element`.
 * `toModel` joins each pair back into its typed wrapper (`Uri`, `Code`, `FhirInteger`,
 * `FhirString`, `Enumeration`), and `fromModel` splits them apart again. Lists are null in the
 * surrogate when empty, while the model holds empty lists, so a round trip keeps list contents but
 * not the null/empty distinction. Complex fields such as `Reference`, `Quantity` and the nested
 * `MolecularSequence` types are passed through unchanged in both directions.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Integer as FhirInteger
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.MolecularSequence
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.String as FhirString
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

/**
 * Raw surrogate of `MolecularSequence`.
 */
@Serializable
public data class MolecularSequenceSurrogate(
    var id: String? = null,
    var meta: Meta? = null,
    var implicitRules: String? = null,
    var _implicitRules: Element? = null,
    var language: String? = null,
    var _language: Element? = null,
    var text: Narrative? = null,
    var contained: List<Resource>? = null,
    var extension: List<Extension>? = null,
    var modifierExtension: List<Extension>? = null,
    var identifier: List<Identifier>? = null,
    var type: String? = null,
    var _type: Element? = null,
    var coordinateSystem: Int? = null,
    var _coordinateSystem: Element? = null,
    var patient: Reference? = null,
    var specimen: Reference? = null,
    var device: Reference? = null,
    var performer: Reference? = null,
    var quantity: Quantity? = null,
    var referenceSeq: MolecularSequence.ReferenceSeq? = null,
    var variant: List<MolecularSequence.Variant>? = null,
    var observedSeq: String? = null,
    var _observedSeq: Element? = null,
    var quality: List<MolecularSequence.Quality>? = null,
    var readCoverage: Int? = null,
    var _readCoverage: Element? = null,
    var repository: List<MolecularSequence.Repository>? = null,
    var pointer: List<Reference>? = null,
    var structureVariant: List<MolecularSequence.StructureVariant>? = null,
) {

    /**
     * Each value/element pair is handed to the matching wrapper's `of` factory, and each null list
     * becomes `emptyList()`, so the model never receives a null list.
     */
    public fun toModel(): MolecularSequence {
        // `coordinateSystem` is the one field forced non-null with `!!`; if `FhirInteger.of`
        // returns null for its pair, this call throws `NullPointerException` instead of building
        // the model.
        return MolecularSequence(
            id = id,
            meta = meta,
            implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
            language = Code.of(value = language, element = _language),
            text = text,
            contained = contained ?: emptyList(),
            extension = extension ?: emptyList(),
            modifierExtension = modifierExtension ?: emptyList(),
            identifier = identifier ?: emptyList(),
            type = type?.let {
                // The `Enumeration` is built only when the `type` string is non-null, so `_type`
                // is read only in that case; the string is mapped to a `SequenceType` through
                // `fromCode`.
                Enumeration.of(
                    value = MolecularSequence.SequenceType.fromCode(it),
                    element = _type
                )
            },
            coordinateSystem = FhirInteger.of(value = coordinateSystem, element = _coordinateSystem)!!,
            patient = patient,
            specimen = specimen,
            device = device,
            performer = performer,
            quantity = quantity,
            referenceSeq = referenceSeq,
            variant = variant ?: emptyList(),
            observedSeq = FhirString.of(value = observedSeq, element = _observedSeq),
            quality = quality ?: emptyList(),
            readCoverage = FhirInteger.of(value = readCoverage, element = _readCoverage),
            repository = repository ?: emptyList(),
            pointer = pointer ?: emptyList(),
            structureVariant = structureVariant ?: emptyList()
        )
    }

    /**
     * Holds the reverse mapping, so callers can turn a model into this surrogate without an
     * existing instance.
     */
    public companion object {

        /**
         * Each wrapped primitive is split into its `value` and its `toElement()` result. For
         * example, `model.language` yields `language` from its value and `_language` from its
         * element, and both stay null when the model field is null.
         */
        public fun fromModel(model: MolecularSequence): MolecularSequenceSurrogate {
            // `ifEmpty { null }` turns each empty list into null, so an empty list is carried as
            // absent. `coordinateSystem` is read without a safe call, which means the model always
            // supplies it and it is always copied.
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
                coordinateSystem = model.coordinateSystem.value,
                _coordinateSystem = model.coordinateSystem.toElement(),
                patient = model.patient,
                specimen = model.specimen,
                device = model.device,
                performer = model.performer,
                quantity = model.quantity,
                referenceSeq = model.referenceSeq,
                variant = model.variant.ifEmpty { null },
                observedSeq = model.observedSeq?.value,
                _observedSeq = model.observedSeq?.toElement(),
                quality = model.quality.ifEmpty { null },
                readCoverage = model.readCoverage?.value,
                _readCoverage = model.readCoverage?.toElement(),
                repository = model.repository.ifEmpty { null },
                pointer = model.pointer.ifEmpty { null },
                structureVariant = model.structureVariant.ifEmpty { null },
            )
        }
    }
}
