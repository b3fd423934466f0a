/*
 * Converts a ClaimResponse model to and from a flat, serializable shape that follows the FHIR JSON
 * layout. Each primitive field is split into a raw value and an underscore-prefixed Element
 * sibling, and nested parts go through their own serializers. Decoding fills a
 * ClaimResponseSurrogate and then calls toModel to rebuild the model. Encoding goes the other way:
 * fromModel flattens the model into a surrogate, and the surrogate is serialized. Lists are
 * nullable on the surrogate side but non-null on the model side, so the two methods turn empty
 * into null and back.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.ClaimResponse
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
import dev.ohs.fhir.model.r4.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimResponseAddItemSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimResponseErrorSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimResponseInsuranceSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimResponseItemAdjudicationSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimResponseItemSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimResponseProcessNoteSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimResponseTotalSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimResponsePaymentSerializer
import kotlinx.serialization.Serializable

/**
 * Only type, patient and insurer have no default value, so kotlinx.serialization fails to decode a
 * document that lacks any of them. Every other field defaults to null. The underscore fields, such
 * as _status next to status, carry the Element half of a FHIR primitive, which can hold an id and
 * extensions. The raw value and its Element are stored apart here and joined again in toModel.
 */
@Serializable
public data class ClaimResponseSurrogate(
    public var id: String? = null,
    @Serializable(with = MetaSerializer::class)
    public var meta: Meta? = null,
    public var implicitRules: String? = null,
    public var _implicitRules: Element? = null,
    public var language: String? = null,
    public var _language: Element? = null,
    @Serializable(with = NarrativeSerializer::class)
    public var text: Narrative? = null,
    public var contained: List<Resource>? = null,
    public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    public var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
    public var status: String? = null,
    public var _status: Element? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    public var type: CodeableConcept,
    @Serializable(with = CodeableConceptSerializer::class)
    public var subType: CodeableConcept? = null,
    public var use: String? = null,
    public var _use: Element? = null,
    @Serializable(with = ReferenceSerializer::class)
    public var patient: Reference,
    public var created: String? = null,
    public var _created: Element? = null,
    @Serializable(with = ReferenceSerializer::class)
    public var insurer: Reference,
    @Serializable(with = ReferenceSerializer::class)
    public var requestor: Reference? = null,
    @Serializable(with = ReferenceSerializer::class)
    public var request: Reference? = null,
    public var outcome: String? = null,
    public var _outcome: Element? = null,
    public var disposition: String? = null,
    public var _disposition: Element? = null,
    public var preAuthRef: String? = null,
    public var _preAuthRef: Element? = null,
    @Serializable(with = PeriodSerializer::class)
    public var preAuthPeriod: Period? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    public var payeeType: CodeableConcept? = null,
    public var item: List<@Serializable(with = ClaimResponseItemSerializer::class) ClaimResponse.Item>? = null,
    public var addItem: List<@Serializable(with = ClaimResponseAddItemSerializer::class) ClaimResponse.AddItem>? = null,
    public var adjudication:
        List<@Serializable(with = ClaimResponseItemAdjudicationSerializer::class) ClaimResponse.Item.Adjudication>? = null,
    public var total: List<@Serializable(with = ClaimResponseTotalSerializer::class) ClaimResponse.Total>? = null,
    @Serializable(with = ClaimResponsePaymentSerializer::class)
    public var payment: ClaimResponse.Payment? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    public var fundsReserve: CodeableConcept? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    public var formCode: CodeableConcept? = null,
    @Serializable(with = AttachmentSerializer::class)
    public var form: Attachment? = null,
    public var processNote:
        List<@Serializable(with = ClaimResponseProcessNoteSerializer::class) ClaimResponse.ProcessNote>? = null,
    public var communicationRequest: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
    public var insurance:
        List<@Serializable(with = ClaimResponseInsuranceSerializer::class) ClaimResponse.Insurance>? = null,
    public var error: List<@Serializable(with = ClaimResponseErrorSerializer::class) ClaimResponse.Error>? = null,
) {
    // Rebuilds the model by pairing each raw value with its underscore Element through the
    // matching primitive factory, such as Uri.of, Code.of or Enumeration.of. Null lists become
    // empty lists. status, use and outcome are preconditions: if any of them is null, the `!!`
    // throws NullPointerException before fromCode runs. created is parsed with
    // FhirDateTime.fromString and passed to DateTime.of together with _created, and a null result
    // from that call also throws.
    public fun toModel(): ClaimResponse {
        // The argument order follows the named parameters, so reordering is harmless. disposition
        // and preAuthRef name dev.ohs.fhir.model.r4.String in full because a bare String in this
        // file means kotlin.String, which the surrogate fields themselves use. Required references
        // and codeable concepts are passed through unchanged, because their serializers already
        // produced model objects.
        return ClaimResponse(
            id = id,
            meta = meta,
            implicitRules = Uri.of(implicitRules, _implicitRules),
            language = Code.of(language, _language),
            text = text,
            contained = contained.orEmpty(),
            extension = extension.orEmpty(),
            modifierExtension = modifierExtension.orEmpty(),
            identifier = identifier.orEmpty(),
            status = Enumeration.of(
                ClaimResponse.FinancialResourceStatusCodes.fromCode(status!!),
                _status,
            ),
            type = type,
            subType = subType,
            use = Enumeration.of(ClaimResponse.Use.fromCode(use!!), _use),
            patient = patient,
            created = DateTime.of(FhirDateTime.fromString(created), _created)!!,
            insurer = insurer,
            requestor = requestor,
            request = request,
            outcome = Enumeration.of(ClaimResponse.ClaimProcessingCodes.fromCode(outcome!!), _outcome),
            disposition = dev.ohs.fhir.model.r4.String.of(disposition, _disposition),
            preAuthRef = dev.ohs.fhir.model.r4.String.of(preAuthRef, _preAuthRef),
            preAuthPeriod = preAuthPeriod,
            payeeType = payeeType,
            item = item.orEmpty(),
            addItem = addItem.orEmpty(),
            adjudication = adjudication.orEmpty(),
            total = total.orEmpty(),
            payment = payment,
            fundsReserve = fundsReserve,
            formCode = formCode,
            form = form,
            processNote = processNote.orEmpty(),
            communicationRequest = communicationRequest.orEmpty(),
            insurance = insurance.orEmpty(),
            error = error.orEmpty(),
        )
    }

    // Holds the encoding direction, so a caller can build a surrogate from a model without first
    // having an instance.
    public companion object {
        /**
         * Flattens the model into the surrogate. Each optional primitive is read through `?.`, so
         * an absent disposition sets both disposition and _disposition to null. Required
         * primitives such as status, use, outcome and created are always present as objects, so
         * their Element is always taken from toElement(). Their raw value can still be null when
         * the wrapped value is null. Enumerations store their code string, and created stores
         * value.toString(). Lists use ifEmpty { null }. For example, a model with no identifiers
         * gives identifier = null here, and toModel turns that back into an empty list, so the
         * round trip keeps the list empty.
         */
        public fun fromModel(model: ClaimResponse): ClaimResponseSurrogate {
            return ClaimResponseSurrogate(
                id = model.id,
                meta = model.meta,
                implicitRules = model.implicitRules?.value,
                _implicitRules = model.implicitRules?.toElement(),
                language = model.language?.value,
                _language = model.language?.toElement(),
                text = model.text,
                contained = model.contained.ifEmpty { null },
                extension = model.`extension`.ifEmpty { null },
                modifierExtension = model.modifierExtension.ifEmpty { null },
                identifier = model.identifier.ifEmpty { null },
                status = model.status.value?.code,
                _status = model.status.toElement(),
                type = model.type,
                subType = model.subType,
                use = model.use.value?.code,
                _use = model.use.toElement(),
                patient = model.patient,
                created = model.created.value?.toString(),
                _created = model.created.toElement(),
                insurer = model.insurer,
                requestor = model.requestor,
                request = model.request,
                outcome = model.outcome.value?.code,
                _outcome = model.outcome.toElement(),
                disposition = model.disposition?.value,
                _disposition = model.disposition?.toElement(),
                preAuthRef = model.preAuthRef?.value,
                _preAuthRef = model.preAuthRef?.toElement(),
                preAuthPeriod = model.preAuthPeriod,
                payeeType = model.payeeType,
                item = model.item.ifEmpty { null },
                addItem = model.addItem.ifEmpty { null },
                adjudication = model.adjudication.ifEmpty { null },
                total = model.total.ifEmpty { null },
                payment = model.payment,
                fundsReserve = model.fundsReserve,
                formCode = model.formCode,
                form = model.form,
                processNote = model.processNote.ifEmpty { null },
                communicationRequest = model.communicationRequest.ifEmpty { null },
                insurance = model.insurance.ifEmpty { null },
                error = model.error.ifEmpty { null },
            )
        }
    }
}
