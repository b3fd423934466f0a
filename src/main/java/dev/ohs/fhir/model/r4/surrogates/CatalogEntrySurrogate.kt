/*
 * Converts between a flat, kotlinx-serializable form of a catalog entry and the CatalogEntry
 * model, which is the path data takes after decoding and before encoding. Each primitive FHIR
 * field is held as two properties: the raw value, and an Element under the same name with a
 * leading underscore. toModel joins each pair back into one typed wrapper, and fromModel splits
 * them apart again. Lists use null in this class and empty lists in the model, so an absent list
 * and an empty list come out the same after a round trip.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CatalogEntry
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CatalogEntryRelatedEntrySerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Only referencedItem has no default, so the decoder needs it present to build an instance. Every
 * other property may be missing.
 */
@Serializable
internal data class CatalogEntrySurrogate(
    var id: String? = null,
    @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
    var implicitRules: String? = null,
    var _implicitRules: Element? = null,
    var language: String? = null,
    var _language: Element? = null,
    @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
    var contained: List<Resource>? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
    @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
    var orderable: Boolean? = null,
    var _orderable: Element? = null,
    @Serializable(with = ReferenceSerializer::class) var referencedItem: Reference,
    var additionalIdentifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
    var classification: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    var status: String? = null,
    var _status: Element? = null,
    @Serializable(with = PeriodSerializer::class) var validityPeriod: Period? = null,
    var validTo: String? = null,
    var _validTo: Element? = null,
    var lastUpdated: String? = null,
    var _lastUpdated: Element? = null,
    var additionalCharacteristic:
        List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    var additionalClassification:
        List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    var relatedEntry:
        List<@Serializable(with = CatalogEntryRelatedEntrySerializer::class) CatalogEntry.RelatedEntry>? = null,
) {
    // Builds the model field by field, and each null list becomes an empty list. The typed
    // wrappers for implicitRules, language, orderable, validTo and lastUpdated are built from
    // their value and underscore Element pairs. Because of the !! on orderable, this throws
    // NullPointerException whenever Boolean.of returns null for the pair.
    fun toModel(): CatalogEntry =
        CatalogEntry(
            id = this.id,
            meta = this.meta,
            implicitRules = Uri.of(value = this.implicitRules, element = this._implicitRules),
            language = Code.of(value = this.language, element = this._language),
            text = this.text,
            contained = this.contained.orEmpty(),
            extension = this.extension.orEmpty(),
            modifierExtension = this.modifierExtension.orEmpty(),
            identifier = this.identifier.orEmpty(),
            type = this.type,
            orderable =
                dev.ohs.fhir.model.r4.Boolean.of(value = this.orderable, element = this._orderable)!!,
            referencedItem = this.referencedItem,
            additionalIdentifier = this.additionalIdentifier.orEmpty(),
            classification = this.classification.orEmpty(),
            status =
                this.status?.let {
                    // The status is built only when the status string is present. If _status
                    // arrives without status, that Element is dropped. PublicationStatus.fromCode
                    // maps the text code to its enum constant, and the result is wrapped together
                    // with _status.
                    Enumeration.of(
                        value = PublicationStatus.fromCode(code = it),
                        element = this._status,
                    )
                },
            validityPeriod = this.validityPeriod,
            validTo =
                DateTime.of(
                    value = FhirDateTime.fromString(string = this.validTo),
                    element = this._validTo,
                ),
            lastUpdated =
                DateTime.of(
                    value = FhirDateTime.fromString(string = this.lastUpdated),
                    element = this._lastUpdated,
                ),
            additionalCharacteristic = this.additionalCharacteristic.orEmpty(),
            additionalClassification = this.additionalClassification.orEmpty(),
            relatedEntry = this.relatedEntry.orEmpty(),
        )

    // fromModel lives on the companion, so a surrogate can be made from a model without an
    // existing instance. This is the reverse of toModel.
    companion object {
        // Splits each typed wrapper into its value and its toElement() result. A null wrapper
        // leaves both properties null. Any list that is empty in the model is stored as null here,
        // and toModel turns it back into an empty list. The status is stored by its code string.
        // validTo and lastUpdated are stored through toString(), and toModel reads them back with
        // FhirDateTime.fromString. orderable and referencedItem are copied without a null check,
        // because the model does not allow them to be null.
        fun fromModel(model: CatalogEntry): CatalogEntrySurrogate =
            CatalogEntrySurrogate(
                id = model.id,
                meta = model.meta,
                implicitRules = model.implicitRules?.value,
                _implicitRules = model.implicitRules?.toElement(),
                language = model.language?.value,
                _language = model.language?.toElement(),
                text = model.text,
                contained = model.contained.takeIf { it.isNotEmpty() },
                extension = model.extension.takeIf { it.isNotEmpty() },
                modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
                identifier = model.identifier.takeIf { it.isNotEmpty() },
                type = model.type,
                orderable = model.orderable.value,
                _orderable = model.orderable.toElement(),
                referencedItem = model.referencedItem,
                additionalIdentifier = model.additionalIdentifier.takeIf { it.isNotEmpty() },
                classification = model.classification.takeIf { it.isNotEmpty() },
                status = model.status?.value?.code,
                _status = model.status?.toElement(),
                validityPeriod = model.validityPeriod,
                validTo = model.validTo?.value?.toString(),
                _validTo = model.validTo?.toElement(),
                lastUpdated = model.lastUpdated?.value?.toString(),
                _lastUpdated = model.lastUpdated?.toElement(),
                additionalCharacteristic =
                    model.additionalCharacteristic.takeIf { it.isNotEmpty() },
                additionalClassification =
                    model.additionalClassification.takeIf { it.isNotEmpty() },
                relatedEntry = model.relatedEntry.takeIf { it.isNotEmpty() },
            )
    }
}
