package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.ClaimResponse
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
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimResponseAddItemSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimResponseErrorSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimResponseInsuranceSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimResponseItemAdjudicationSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimResponseItemSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimResponsePaymentSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimResponseProcessNoteSerializer
import dev.ohs.fhir.model.r4b.serializers.ClaimResponseTotalSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.terminologies.RemittanceOutcome
import kotlinx.serialization.Serializable

/**
* Serializable surrogate for [ClaimResponse], holding primitive values and their `_` element companions as separate fields.
*
* @property [adjudication] Adjudication details.
* @property [addItem] The first-tier service adjudications for payor added product or service lines.
* @property [contained] These resources do not have an independent existence apart from the resource that contains them - they cannot be identified independently, and nor can they have their own independent transaction scope.
* @property [created] The date this resource was created.
* @property [disposition] A description of the status of the adjudication or processing.
* @property [extension] May be used to represent additional information that is not part of the basic definition of the resource. To make the use of extensions safe and manageable, there is a strict set of governance  applied to the definition and use of extensions. Though any implementer can define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension.
* @property [form] The form to be used for printing the content.
* @property [formCode] A code for the form to be used for printing the content.
* @property [fundsReserve] Status of funds reservation (For provider, for Patient, None).
* @property [identifier] A unique identifier assigned to this claim response.
* @property [implicitRules] A reference to a set of rules that were followed when the resource was constructed, and which must be understood when processing the content. Often, this is a reference to an implementation guide that defines the special rules along with other profiles etc.
* @property [insurance] Financial instrument by which payment information for health care.
* @property [insurer] The party responsible for the entire adjudication.
* @property [language] The base language in which the resource is written.
* @property [meta] The metadata about the resource. This is content that is maintained by the infrastructure. Changes to the content might not always be associated with version changes to the resource.
* @property [modifierExtension] May be used to represent additional information that is not part of the basic definition of the resource and that modifies the understanding of the element that contains it and/or the understanding of the containing element's descendants. Usually modifier elements provide negation or qualification. To make the use of extensions safe and manageable, there is a strict set of governance applied to the definition and use of extensions. Though any implementer is allowed to define an extension, there is a set of requirements that SHALL be met as part of the definition of the extension. Applications processing a resource are required to check for modifier extensions.  Modifier extensions SHALL NOT change the meaning of any elements on Resource or DomainResource (including cannot change the meaning of modifierExtension itself).
* @property [outcome] Processing outcome.
* @property [patient] Patient Resource.
* @property [payment] Payment Details for the adjudication of the claim.
* @property [preAuthPeriod] The date this authorization is valid until.
* @property [preAuthRef] Reference number for the preauthorization.
* @property [processNote] A note that describes or explains adjudication results in a human readable form.
* @property [request] Original request resource reference.
* @property [requestor] The provider which is responsible for the bill, claim pre-determination, pre-authorization.
* @property [status] The status of the resource instance.
* @property [subType] A finer grained suite of claim subtype codes which may convey Inpatient vs Outpatient and/or a specialty service. In the US the BillType.
* @property [text] A human-readable narrative that contains a summary of the resource and can be used to represent the content of the resource to a human. The narrative need not encode all the structured data, but is required to contain sufficient detail to make it "clinically safe" for a human to just read the narrative. Resource definitions may define what content should be represented in the narrative to ensure clinical safety.
* @property [total] Categorized monetary totals.
* @property [type] A finer grained suite of claim type codes which may convey additional information such as Inpatient vs Outpatient and/or a specialty service/benefit type.
* @property [use] A code to indicate whether the nature of the request is: to request adjudication of products and services previously rendered; or requesting authorization and adjudication for provision in the future; or requesting the non-binding adjudication of the listed products and services which could be provided in the future.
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
    public var adjudication: List<@Serializable(with = ClaimResponseItemAdjudicationSerializer::class) ClaimResponse.Item.Adjudication>? = null,
    public var total: List<@Serializable(with = ClaimResponseTotalSerializer::class) ClaimResponse.Total>? = null,
    @Serializable(with = ClaimResponsePaymentSerializer::class)
    public var payment: ClaimResponse.Payment? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    public var fundsReserve: CodeableConcept? = null,
    @Serializable(with = CodeableConceptSerializer::class)
    public var formCode: CodeableConcept? = null,
    @Serializable(with = AttachmentSerializer::class)
    public var form: Attachment? = null,
    public var processNote: List<@Serializable(with = ClaimResponseProcessNoteSerializer::class) ClaimResponse.ProcessNote>? = null,
    public var communicationRequest: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
    public var insurance: List<@Serializable(with = ClaimResponseInsuranceSerializer::class) ClaimResponse.Insurance>? = null,
    public var error: List<@Serializable(with = ClaimResponseErrorSerializer::class) ClaimResponse.Error>? = null,
) {
    // Builds the [ClaimResponse] from the surrogate, merging each primitive value with its `_`
    // companion. The `!!` on status, use and outcome throws NullPointerException when that field
    // is null, so a surrogate without them can't become a model. Created is different: a null is
    // passed on to FhirDateTime.fromString, and only a null result from DateTime.of throws here.
    // The type, patient and insurer fields have no default, so deserialization fails before this
    // method runs if any of them is absent.
    public fun toModel(): ClaimResponse {
        // Each primitive's value and its `_` element go into one factory call (Uri.of, Code.of,
        // Enumeration.of, DateTime.of, String.of) so the element's id and extensions stay attached
        // to the value. Passing only the value would drop them. A null list becomes an empty list
        // through orEmpty, so an absent field and an empty array both give the model an empty
        // list. Resource- and datatype-valued fields are passed through unchanged.
        return ClaimResponse(
            id = this.id,
            meta = this.meta,
            implicitRules = Uri.of(this.implicitRules, this._implicitRules),
            language = Code.of(this.language, this._language),
            text = this.text,
            contained = this.contained.orEmpty(),
            extension = this.extension.orEmpty(),
            modifierExtension = this.modifierExtension.orEmpty(),
            identifier = this.identifier.orEmpty(),
            status = Enumeration.of(ClaimResponse.FinancialResourceStatusCodes.fromCode(this.status!!), this._status),
            type = this.type,
            subType = this.subType,
            use = Enumeration.of(ClaimResponse.Use.fromCode(this.use!!), this._use),
            patient = this.patient,
            created = DateTime.of(FhirDateTime.fromString(this.created), this._created)!!,
            insurer = this.insurer,
            requestor = this.requestor,
            request = this.request,
            outcome = Enumeration.of(RemittanceOutcome.fromCode(this.outcome!!), this._outcome),
            disposition = dev.ohs.fhir.model.r4b.String.of(this.disposition, this._disposition),
            preAuthRef = dev.ohs.fhir.model.r4b.String.of(this.preAuthRef, this._preAuthRef),
            preAuthPeriod = this.preAuthPeriod,
            payeeType = this.payeeType,
            item = this.item.orEmpty(),
            addItem = this.addItem.orEmpty(),
            adjudication = this.adjudication.orEmpty(),
            total = this.total.orEmpty(),
            payment = this.payment,
            fundsReserve = this.fundsReserve,
            formCode = this.formCode,
            form = this.form,
            processNote = this.processNote.orEmpty(),
            communicationRequest = this.communicationRequest.orEmpty(),
            insurance = this.insurance.orEmpty(),
            error = this.error.orEmpty(),
        )
    }

    // Holds the reverse conversion, so that a serializer can move between [ClaimResponse] and its
    // surrogate in both directions.
    public companion object {
        /**
         * Builds a surrogate from [model], splitting each primitive into its raw value and its `_`
         * element. Every empty list is stored as null through ifEmpty, so an empty list and a
         * missing one look the same in the surrogate. After toModel, such a list comes back empty,
         * which keeps a round trip stable. Status, use, outcome and created are read without a
         * safe call because the model holds them as non-null wrappers. The inner value can still
         * be null, and then only the `_` element is kept. Such a surrogate fails in toModel for
         * status, use and outcome.
         */
        public fun fromModel(model: ClaimResponse): ClaimResponseSurrogate {
            // Enumeration values are cast to their code type before `.code` is read, so the
            // surrogate stores the code string that toModel passes back to fromCode. A value of
            // another type at that point throws ClassCastException. For created, the FhirDateTime
            // string form is stored and then parsed again by FhirDateTime.fromString in toModel,
            // so those two must stay mutually inverse. The optional primitives (implicitRules,
            // language, disposition, preAuthRef) use safe calls on the wrapper, so a missing
            // wrapper leaves both the value and the `_` field null.
            return ClaimResponseSurrogate(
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
