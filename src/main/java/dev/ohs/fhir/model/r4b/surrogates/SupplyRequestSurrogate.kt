/*
 * Converts a supply request between its model form and a flat shape for kotlinx.serialization, in
 * both directions. fromModel splits each wrapped primitive into a raw string field and an
 * underscore-prefixed Element field, and turns empty lists into null. toModel joins each pair back
 * into one wrapper and turns null lists back into empty ones. Nested types are encoded by the
 * per-field serializers named in the annotations. A field added to the model must be added to the
 * constructor and to both mapping methods, or it is silently lost on one side of the round trip.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.SupplyRequest
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.SupplyRequestItemSerializer
import dev.ohs.fhir.model.r4b.serializers.SupplyRequestOccurrenceSerializer
import dev.ohs.fhir.model.r4b.serializers.SupplyRequestParameterSerializer

import kotlinx.serialization.Serializable

/**
 * Flat serializable form of [SupplyRequest]: primitive values and their element extensions
 * are kept in separate fields, and empty lists are stored as null.
 */
@Serializable
internal data class SupplyRequestSurrogate(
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
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
    var status: String? = null,
    var _status: Element? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    var category: CodeableConcept? = null,
    var priority: String? = null,
    var _priority: Element? = null,
    @Serializable(with = SupplyRequestItemSerializer::class)
    var item: SupplyRequest.Item,
    @Serializable(with = QuantitySerializer::class)
    var quantity: Quantity,
    var parameter: List<@Serializable(with = SupplyRequestParameterSerializer::class) SupplyRequest.Parameter>? = null,
    @Serializable(with = SupplyRequestOccurrenceSerializer::class)
    var occurrence: SupplyRequest.Occurrence? = null,
    var authoredOn: String? = null,
    var _authoredOn: Element? = null,
    @Serializable(with = ReferenceSerializer::class)
    var requester: Reference? = null,
    var supplier: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
    var reasonCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
    var reasonReference: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
    @Serializable(with = ReferenceSerializer::class)
    var deliverFrom: Reference? = null,
    @Serializable(with = ReferenceSerializer::class)
    var deliverTo: Reference? = null,
) {
    // Rebuilds the model after decoding by joining each value string with its sibling Element
    // through the wrapper's of factory. Lists use orEmpty, so a list absent from the input becomes
    // an empty list, never null. status and priority are built only when their code string is
    // non-null; in that case fromCode maps the string to the enum constant first. If the string is
    // null, any _status or _priority Element is not carried into the model. item and quantity are
    // non-null constructor parameters with no defaults, so they pass straight through.
    fun toModel(): SupplyRequest =
        SupplyRequest(
            id = id,
            meta = meta,
            implicitRules = Uri.of(implicitRules, _implicitRules),
            language = Code.of(language, _language),
            text = text,
            contained = contained.orEmpty(),
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            identifier = identifier.orEmpty(),
            status = status?.let { Enumeration.of(SupplyRequest.SupplyRequestStatus.fromCode(it), _status) },
            category = category,
            priority = priority?.let { Enumeration.of(SupplyRequest.RequestPriority.fromCode(it), _priority) },
            item = item,
            quantity = quantity,
            parameter = parameter.orEmpty(),
            occurrence = occurrence,
            authoredOn = DateTime.of(FhirDateTime.fromString(authoredOn), _authoredOn),
            requester = requester,
            supplier = supplier.orEmpty(),
            reasonCode = reasonCode.orEmpty(),
            reasonReference = reasonReference.orEmpty(),
            deliverFrom = deliverFrom,
            deliverTo = deliverTo,
        )

    // Holds the model-to-surrogate factory, so callers can invoke it on the class itself without
    // first having an instance.
    companion object {
        // Flattens a model before encoding. Each wrapped primitive gives two fields: value for the
        // raw string (for enumerations, the enum's code) and toElement() for the rest of the
        // wrapper. For example, a model with authoredOn set yields authoredOn as value.toString()
        // and _authoredOn as that wrapper's Element. A model whose supplier list is empty yields
        // supplier = null, and toModel turns that back into an empty list. Round trip: an empty
        // list becomes null in the surrogate and an empty list again in the model.
        fun fromModel(model: SupplyRequest): SupplyRequestSurrogate {
            // Inside this block, bare names on the right of each argument read the model's
            // properties. The names before each equals sign are the surrogate constructor's
            // parameters.
            with(model) {
                return SupplyRequestSurrogate(
                    id = id,
                    meta = meta,
                    implicitRules = implicitRules?.value,
                    _implicitRules = implicitRules?.toElement(),
                    language = language?.value,
                    _language = language?.toElement(),
                    text = text,
                    contained = contained.takeIf { it.isNotEmpty() },
                    extension = extension.takeIf { it.isNotEmpty() },
                    modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
                    identifier = identifier.takeIf { it.isNotEmpty() },
                    status = status?.value?.code,
                    _status = status?.toElement(),
                    category = category,
                    priority = priority?.value?.code,
                    _priority = priority?.toElement(),
                    item = item,
                    quantity = quantity,
                    parameter = parameter.takeIf { it.isNotEmpty() },
                    occurrence = occurrence,
                    authoredOn = authoredOn?.value?.toString(),
                    _authoredOn = authoredOn?.toElement(),
                    requester = requester,
                    supplier = supplier.takeIf { it.isNotEmpty() },
                    reasonCode = reasonCode.takeIf { it.isNotEmpty() },
                    reasonReference = reasonReference.takeIf { it.isNotEmpty() },
                    deliverFrom = deliverFrom,
                    deliverTo = deliverTo,
                )
            }
        }
    }
}
