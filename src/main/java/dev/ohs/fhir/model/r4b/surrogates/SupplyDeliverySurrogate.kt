/*
 * Mirrors a SupplyDelivery resource as a flat serializable class, so that kotlinx.serialization
 * can encode and decode it through the per-field serializers named on each property. Each typed
 * primitive of the model (implicitRules, language, status) is held here as two properties: a plain
 * string value and an underscore-prefixed Element carrying that primitive's own id and extensions.
 * toModel joins each pair back into one typed field and turns absent lists into empty ones.
 * fromModel splits the fields apart again and stores empty lists as null, so an empty list
 * survives the round trip as an empty list.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.SupplyDelivery
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.SupplyDeliveryOccurrenceSerializer
import dev.ohs.fhir.model.r4b.serializers.SupplyDeliverySuppliedItemSerializer
import kotlinx.serialization.Serializable

/**
 * Property names match the wire field names, including the underscore companions, so a rename
 * changes the encoded form.
 */
@Serializable
data class SupplyDeliverySurrogate(
    var id: String? = null,
    @Serializable(MetaSerializer::class)
    var meta: Meta? = null,
    var implicitRules: String? = null,
    var _implicitRules: Element? = null,
    var language: String? = null,
    var _language: Element? = null,
    @Serializable(NarrativeSerializer::class)
    var text: Narrative? = null,
    var contained: List<Resource>? = null,
    var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    var identifier: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
    var basedOn: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
    var partOf: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
    var status: String? = null,
    var _status: Element? = null,
    @Serializable(ReferenceSerializer::class)
    var patient: Reference? = null,
    @Serializable(CodeableConceptSerializer::class)
    var type: CodeableConcept? = null,
    @Serializable(SupplyDeliverySuppliedItemSerializer::class)
    var suppliedItem: SupplyDelivery.SuppliedItem? = null,
    @Serializable(SupplyDeliveryOccurrenceSerializer::class)
    var occurrence: SupplyDelivery.Occurrence? = null,
    @Serializable(ReferenceSerializer::class)
    var supplier: Reference? = null,
    @Serializable(ReferenceSerializer::class)
    var destination: Reference? = null,
    var receiver: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
) {
    // Rebuilds the model by pairing each value string with its underscore Element through Uri.of,
    // Code.of and Enumeration.of, and by replacing each null list with an empty list; every other
    // property is passed through unchanged.
    fun toModel(): SupplyDelivery =
        SupplyDelivery(
            id = id,
            meta = meta,
            implicitRules = Uri.of(implicitRules, _implicitRules),
            language = Code.of(language, _language),
            text = text,
            contained = contained ?: listOf(),
            extension = extension ?: listOf(),
            modifierExtension = modifierExtension ?: listOf(),
            identifier = identifier ?: listOf(),
            basedOn = basedOn ?: listOf(),
            partOf = partOf ?: listOf(),
            status = status?.let {
                // Runs only when status is non-null, so a _status Element with no status string is
                // not read; fromCode maps the string to a SupplyDeliveryStatus, and the result is
                // wrapped together with its Element.
                Enumeration.of(
                    value = SupplyDelivery.SupplyDeliveryStatus.fromCode(it),
                    element = _status,
                )
            },
            patient = patient,
            type = type,
            suppliedItem = suppliedItem,
            occurrence = occurrence,
            supplier = supplier,
            destination = destination,
            receiver = receiver ?: listOf(),
        )

    // Holds the reverse conversion, so callers can build a surrogate without an existing instance.
    companion object {
        // Splits each typed primitive into its raw value and its toElement() form, and writes
        // status as its enum's code string. Empty lists become null through ifEmpty, so for
        // example a model whose receiver is empty yields receiver = null here, and toModel turns
        // that back into an empty list.
        fun fromModel(model: SupplyDelivery): SupplyDeliverySurrogate =
            SupplyDeliverySurrogate(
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
                basedOn = model.basedOn.ifEmpty { null },
                partOf = model.partOf.ifEmpty { null },
                status = model.status?.value?.code,
                _status = model.status?.toElement(),
                patient = model.patient,
                type = model.type,
                suppliedItem = model.suppliedItem,
                occurrence = model.occurrence,
                supplier = model.supplier,
                destination = model.destination,
                receiver = model.receiver.ifEmpty { null },
            )
    }
}
