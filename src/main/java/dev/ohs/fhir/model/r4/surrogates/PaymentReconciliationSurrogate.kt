/*
 * Converts between the PaymentReconciliation model and a flat serializable form that mirrors its
 * JSON layout. Each primitive field is held as a plain value plus an underscore-prefixed Element
 * that carries that primitive's extra data. toModel joins each pair into one typed wrapper (Uri,
 * Code, Enumeration, DateTime, Date or String) and turns absent lists into empty ones. fromModel
 * splits the wrappers back apart and turns empty lists into null. Nested structures such as Meta,
 * Money, Reference and the detail and process-note entries are passed through unchanged, with the
 * named serializers handling them.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.PaymentReconciliation
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PaymentReconciliationDetailSerializer
import dev.ohs.fhir.model.r4.serializers.PaymentReconciliationProcessNoteSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.terminologies.ClaimProcessingCodes
import kotlinx.serialization.Serializable

/**
 * Every property except paymentAmount defaults to null, so paymentAmount is the only one a
 * constructor call must supply. Property names match JSON keys, so a value string and its
 * underscore Element are filled independently during decoding. For example, "language": "en" with
 * no "_language" key gives language = "en" and _language = null.
 */
@Serializable
internal data class PaymentReconciliationSurrogate(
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
  @Serializable(with = PeriodSerializer::class)
  var period: Period? = null,
  var created: String? = null,
  var _created: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var paymentIssuer: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var request: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var requestor: Reference? = null,
  var outcome: String? = null,
  var _outcome: Element? = null,
  var disposition: String? = null,
  var _disposition: Element? = null,
  var paymentDate: String? = null,
  var _paymentDate: Element? = null,
  @Serializable(with = MoneySerializer::class)
  var paymentAmount: Money,
  @Serializable(with = IdentifierSerializer::class)
  var paymentIdentifier: Identifier? = null,
  var detail:
    List<
      @Serializable(with = PaymentReconciliationDetailSerializer::class) PaymentReconciliation.Detail
    >? =
    null,
  @Serializable(with = CodeableConceptSerializer::class)
  var formCode: CodeableConcept? = null,
  var processNote:
    List<
      @Serializable(with = PaymentReconciliationProcessNoteSerializer::class)
      PaymentReconciliation.ProcessNote
    >? =
    null,
) {

  // Builds the model by pairing each value string with its Element. status must be present: the
  // status!! call throws a NullPointerException when it is null, before fromCode runs. The !! on
  // created and paymentDate throws when DateTime.of or Date.of returns null. outcome is converted
  // only when its code string is present, so an _outcome Element without a code is not carried
  // into the model. Null lists become empty lists, so the model never holds a null list.
  fun toModel(): PaymentReconciliation =
    PaymentReconciliation(
      id = id,
      meta = meta,
      implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
      language = Code.of(value = language, element = _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status =
        Enumeration.of(
          value = PaymentReconciliation.FinancialResourceStatusCodes.fromCode(status!!),
          element = _status
        ),
      period = period,
      created =
        DateTime.of(value = FhirDateTime.fromString(created), element = _created)!!,
      paymentIssuer = paymentIssuer,
      request = request,
      requestor = requestor,
      outcome = outcome?.let { Enumeration.of(value = ClaimProcessingCodes.fromCode(it), element = _outcome) },
      disposition = dev.ohs.fhir.model.r4.String.of(
        value = disposition,
        element = _disposition
      ),
      paymentDate =
        Date.of(value = FhirDate.fromString(paymentDate), element = _paymentDate)!!,
      paymentAmount = paymentAmount,
      paymentIdentifier = paymentIdentifier,
      detail = detail.orEmpty(),
      formCode = formCode,
      processNote = processNote.orEmpty()
    )

  companion object {
    // Reverses toModel. Each wrapper is split into its value and its element via toElement(), and
    // a missing optional wrapper leaves both halves null. Codes are written back through their
    // code property, and dates through toString(). Empty lists become null, matching the
    // constructor defaults, so an empty list and an absent list give the same surrogate. status,
    // created and paymentDate are read without null checks on the wrapper, but their inner value
    // may still be null.
    fun fromModel(model: PaymentReconciliation): PaymentReconciliationSurrogate =
      PaymentReconciliationSurrogate(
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
        period = model.period,
        created = model.created.value?.toString(),
        _created = model.created.toElement(),
        paymentIssuer = model.paymentIssuer,
        request = model.request,
        requestor = model.requestor,
        outcome = model.outcome?.value?.code,
        _outcome = model.outcome?.toElement(),
        disposition = model.disposition?.value,
        _disposition = model.disposition?.toElement(),
        paymentDate = model.paymentDate.value?.toString(),
        _paymentDate = model.paymentDate.toElement(),
        paymentAmount = model.paymentAmount,
        paymentIdentifier = model.paymentIdentifier,
        detail = model.detail.ifEmpty { null },
        formCode = model.formCode,
        processNote = model.processNote.ifEmpty { null }
      )
  }
}
