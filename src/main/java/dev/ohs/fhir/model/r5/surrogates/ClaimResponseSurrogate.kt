/*
 * Converts a FHIR R5 ClaimResponse between its domain model and a flat shape that
 * kotlinx.serialization can encode and decode. Each primitive field is carried as two properties:
 * the raw value (such as status) and an underscore-named Element (such as _status) that holds the
 * rest of that primitive. toModel merges each pair back through the matching .of factory, and
 * fromModel splits them apart with value and toElement(). Nested types pass through unchanged. The
 * one change to lists is that empty model lists become null here, and null lists become empty in
 * the model. Annotations send each complex field, and each list entry, to its dedicated
 * serializer.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.ClaimResponse
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseAddItemSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseErrorSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseEventSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseInsuranceSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseItemAdjudicationSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseItemSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponsePaymentSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseProcessNoteSerializer
import dev.ohs.fhir.model.r5.serializers.ClaimResponseTotalSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

@Serializable
data class ClaimResponseSurrogate(
    var id: String? = null,
    @Serializable(MetaSerializer::class) var meta: Meta? = null,
    var implicitRules: String? = null,
    var _implicitRules: Element? = null,
    var language: String? = null,
    var _language: Element? = null,
    @Serializable(NarrativeSerializer::class) var text: Narrative? = null,
    var contained: List<Resource>? = null,
    var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    var identifier: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
    var traceNumber: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
    var status: String? = null,
    var _status: Element? = null,
    @Serializable(CodeableConceptSerializer::class) var type: CodeableConcept,
    @Serializable(CodeableConceptSerializer::class) var subType: CodeableConcept? = null,
    var use: String? = null,
    var _use: Element? = null,
    @Serializable(ReferenceSerializer::class) var patient: Reference,
    var created: String? = null,
    var _created: Element? = null,
    @Serializable(ReferenceSerializer::class) var insurer: Reference? = null,
    @Serializable(ReferenceSerializer::class) var requestor: Reference? = null,
    @Serializable(ReferenceSerializer::class) var request: Reference? = null,
    var outcome: String? = null,
    var _outcome: Element? = null,
    @Serializable(CodeableConceptSerializer::class) var decision: CodeableConcept? = null,
    var disposition: String? = null,
    var _disposition: Element? = null,
    var preAuthRef: String? = null,
    var _preAuthRef: Element? = null,
    @Serializable(PeriodSerializer::class) var preAuthPeriod: Period? = null,
    var event:
        List<
            @Serializable(ClaimResponseEventSerializer::class)
            ClaimResponse.Event
        >? =
        null,
    @Serializable(CodeableConceptSerializer::class) var payeeType: CodeableConcept? = null,
    var encounter: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
    @Serializable(CodeableConceptSerializer::class)
    var diagnosisRelatedGroup: CodeableConcept? = null,
    var item:
        List<
            @Serializable(ClaimResponseItemSerializer::class)
            ClaimResponse.Item
        >? =
        null,
    var addItem:
        List<
            @Serializable(ClaimResponseAddItemSerializer::class)
            ClaimResponse.AddItem
        >? =
        null,
    var adjudication:
        List<
            @Serializable(ClaimResponseItemAdjudicationSerializer::class)
            ClaimResponse.Item.Adjudication
        >? =
        null,
    var total:
        List<
            @Serializable(ClaimResponseTotalSerializer::class)
            ClaimResponse.Total
        >? =
        null,
    @Serializable(ClaimResponsePaymentSerializer::class)
    var payment: ClaimResponse.Payment? = null,
    @Serializable(CodeableConceptSerializer::class) var fundsReserve: CodeableConcept? = null,
    @Serializable(CodeableConceptSerializer::class) var formCode: CodeableConcept? = null,
    @Serializable(AttachmentSerializer::class) var form: Attachment? = null,
    var processNote:
        List<
            @Serializable(ClaimResponseProcessNoteSerializer::class)
            ClaimResponse.ProcessNote
        >? =
        null,
    var communicationRequest: List<@Serializable(ReferenceSerializer::class) Reference>? = null,
    var insurance:
        List<
            @Serializable(ClaimResponseInsuranceSerializer::class)
            ClaimResponse.Insurance
        >? =
        null,
    var error:
        List<
            @Serializable(ClaimResponseErrorSerializer::class)
            ClaimResponse.Error
        >? =
        null
) {
  // Builds the model by pairing each raw value with its Element sibling and replacing every null
  // list with an empty one. status, use and outcome are dereferenced with !!, so a surrogate
  // missing any of them throws NullPointerException before fromCode is ever called. created is
  // first passed through FhirDateTime.fromString, and the DateTime that DateTime.of returns must
  // be non-null, or the trailing !! throws. For example, identifier = null becomes an empty list,
  // while a two-element identifier list is passed on as the same list.
  fun toModel() =
      ClaimResponse(
          id = id,
          meta = meta,
          implicitRules = Uri.of(implicitRules, _implicitRules),
          language = Code.of(language, _language),
          text = text,
          contained = contained ?: listOf(),
          extension = extension ?: listOf(),
          modifierExtension = modifierExtension ?: listOf(),
          identifier = identifier ?: listOf(),
          traceNumber = traceNumber ?: listOf(),
          status =
              Enumeration.of(
                  ClaimResponse.FinancialResourceStatusCodes.fromCode(status!!),
                  _status,
              ),
          type = type,
          subType = subType,
          use =
              Enumeration.of(ClaimResponse.Use.fromCode(use!!), _use),
          patient = patient,
          created = DateTime.of(FhirDateTime.fromString(created), _created)!!,
          insurer = insurer,
          requestor = requestor,
          request = request,
          outcome =
              Enumeration.of(
                  ClaimResponse.ClaimProcessingCodes.fromCode(outcome!!),
                  _outcome,
              ),
          decision = decision,
          disposition =
              dev.ohs.fhir.model.r5.String.of(
                  disposition,
                  _disposition,
              ),
          preAuthRef =
              dev.ohs.fhir.model.r5.String.of(preAuthRef, _preAuthRef),
          preAuthPeriod = preAuthPeriod,
          event = event ?: listOf(),
          payeeType = payeeType,
          encounter = encounter ?: listOf(),
          diagnosisRelatedGroup = diagnosisRelatedGroup,
          item = item ?: listOf(),
          addItem = addItem ?: listOf(),
          adjudication = adjudication ?: listOf(),
          total = total ?: listOf(),
          payment = payment,
          fundsReserve = fundsReserve,
          formCode = formCode,
          form = form,
          processNote = processNote ?: listOf(),
          communicationRequest = communicationRequest ?: listOf(),
          insurance = insurance ?: listOf(),
          error = error ?: listOf(),
      )

  // Holds the model-to-surrogate direction, which is the inverse of toModel. Because it lives on
  // the companion, callers can call it with only a model in hand, before any surrogate exists.
  companion object {
    // Flattens a model into the surrogate. Optional primitives such as implicitRules, language,
    // disposition and preAuthRef use ?., so an absent field leaves both its value and its Element
    // null. status, use, outcome and created are non-null on the model, so toElement() is called
    // on them directly even when their inner value is null. Enum fields are written back as their
    // code strings, and created as the toString() of its date-time. ifEmpty { null } turns every
    // empty list into null: a model with no items produces item = null, and toModel turns that
    // back into an empty list. A round trip therefore keeps empty lists empty.
    fun fromModel(model: ClaimResponse) =
        ClaimResponseSurrogate(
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
            traceNumber = model.traceNumber.ifEmpty { null },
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
            decision = model.decision,
            disposition = model.disposition?.value,
            _disposition = model.disposition?.toElement(),
            preAuthRef = model.preAuthRef?.value,
            _preAuthRef = model.preAuthRef?.toElement(),
            preAuthPeriod = model.preAuthPeriod,
            event = model.event.ifEmpty { null },
            payeeType = model.payeeType,
            encounter = model.encounter.ifEmpty { null },
            diagnosisRelatedGroup = model.diagnosisRelatedGroup,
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
