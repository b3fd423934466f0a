/*
 * Converts between the PaymentReconciliation model and a flat, serializable shape used to encode
 * and decode it with kotlinx.serialization. Each primitive-typed model field is split into a plain
 * value (a String) and a matching `_name` Element. Complex fields are bound to their own
 * serializers through @Serializable(with = ...) annotations. Outgoing data passes through
 * fromModel before it is encoded, and decoded data becomes the model through toModel. The model's
 * non-null lists are held here as nullable lists, so an empty list and an absent one are treated
 * alike.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.PaymentReconciliation
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PaymentReconciliationAllocationSerializer
import dev.ohs.fhir.model.r5.serializers.PaymentReconciliationProcessNoteSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

/**
 * Every property is a var defaulting to null except type and amount, which have no default.
 * Decoding input that lacks either of those two therefore fails inside kotlinx.serialization,
 * before toModel is reached. Pairs such as created and _created hold the raw value text and the
 * Element that carries that primitive's own id and extensions, and either side of a pair may be
 * null on its own.
 */
@Serializable
data class PaymentReconciliationSurrogate(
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
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var kind: CodeableConcept? = null,
  @Serializable(with = PeriodSerializer::class) var period: Period? = null,
  var created: String? = null,
  var _created: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var enterer: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class) var issuerType: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var paymentIssuer: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var request: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var requestor: Reference? = null,
  var outcome: String? = null,
  var _outcome: Element? = null,
  var disposition: String? = null,
  var _disposition: Element? = null,
  var date: String? = null,
  var _date: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var location: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class) var method: CodeableConcept? = null,
  var cardBrand: String? = null,
  var _cardBrand: Element? = null,
  var accountNumber: String? = null,
  var _accountNumber: Element? = null,
  var expirationDate: String? = null,
  var _expirationDate: Element? = null,
  var processor: String? = null,
  var _processor: Element? = null,
  var referenceNumber: String? = null,
  var _referenceNumber: Element? = null,
  var authorization: String? = null,
  var _authorization: Element? = null,
  @Serializable(with = MoneySerializer::class) var tenderedAmount: Money? = null,
  @Serializable(with = MoneySerializer::class) var returnedAmount: Money? = null,
  @Serializable(with = MoneySerializer::class) var amount: Money,
  @Serializable(with = IdentifierSerializer::class) var paymentIdentifier: Identifier? = null,
  var allocation: List<@Serializable(with = PaymentReconciliationAllocationSerializer::class) PaymentReconciliation.Allocation>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var formCode: CodeableConcept? = null,
  var processNote: List<@Serializable(with = PaymentReconciliationProcessNoteSerializer::class) PaymentReconciliation.ProcessNote>? = null,
) {
  // Rebuilds the typed model by joining each value/Element pair through the matching factory
  // (Uri.of, Code.of, DateTime.of, Date.of, String.of) and by turning null lists into empty ones
  // with orEmpty. For example, contained = null and contained = [] both give an empty list. Status
  // is dereferenced with !!, so a null status throws NullPointerException. The results for created
  // and date are also asserted with !!, so the call throws if DateTime.of or Date.of yields null
  // for them. expirationDate has no such assertion and may stay null. Status text goes through
  // FinancialResourceStatusCodes.fromCode before wrapping. Outcome is mapped through
  // PaymentOutcome.fromCode only when an outcome code is present; otherwise the model's outcome is
  // null.
  fun toModel(): PaymentReconciliation =
    PaymentReconciliation(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      type = type,
      status =
        Enumeration.of<PaymentReconciliation.FinancialResourceStatusCodes>(
          this.status!!.let { code -> PaymentReconciliation.FinancialResourceStatusCodes.fromCode(code) },
          _status,
        ),
      kind = kind,
      period = period,
      created =
        DateTime.of(
          value = FhirDateTime.fromString(string = this.created),
          element = this._created,
        )!!,
      enterer = enterer,
      issuerType = issuerType,
      paymentIssuer = paymentIssuer,
      request = request,
      requestor = requestor,
      outcome =
        this.outcome?.let { it -> Enumeration.of(PaymentReconciliation.PaymentOutcome.fromCode(it), _outcome) },
      disposition =
        dev.ohs.fhir.model.r5.String.of(value = this.disposition, element = this._disposition),
      date =
        Date.of(value = FhirDate.fromString(string = this.date), element = this._date)!!,
      location = location,
      method = method,
      cardBrand =
        dev.ohs.fhir.model.r5.String.of(value = this.cardBrand, element = this._cardBrand),
      accountNumber =
        dev.ohs.fhir.model.r5.String.of(value = this.accountNumber, element = this._accountNumber),
      expirationDate =
        Date.of(value = FhirDate.fromString(string = this.expirationDate), element = this._expirationDate),
      processor =
        dev.ohs.fhir.model.r5.String.of(value = this.processor, element = this._processor),
      referenceNumber =
        dev.ohs.fhir.model.r5.String.of(value = this.referenceNumber, element = this._referenceNumber),
      authorization =
        dev.ohs.fhir.model.r5.String.of(value = this.authorization, element = this._authorization),
      tenderedAmount = tenderedAmount,
      returnedAmount = returnedAmount,
      amount = amount,
      paymentIdentifier = paymentIdentifier,
      allocation = allocation.orEmpty(),
      formCode = formCode,
      processNote = processNote.orEmpty(),
    )


  // Holds the opposite direction, model to surrogate, which needs no surrogate instance to start
  // from.
  companion object {
    // Splits each model primitive into its value text and its toElement() result, so toModel can
    // later join the pair again. The wrappers for status, created and date are read without ?.
    // because the model holds them as non-null, while their inner value may still be null. Dates
    // are written back with toString, and enumerations are stored as their code string. Empty
    // model lists become null through ifEmpty, so a model with no identifiers yields identifier =
    // null, which toModel turns back into an empty list. Complex fields such as meta, type and
    // amount are passed through as the same objects.
    fun fromModel(model: PaymentReconciliation): PaymentReconciliationSurrogate =
        PaymentReconciliationSurrogate(
            id = model.id,
            meta = model.meta,
            implicitRules = model.implicitRules?.value,
            _implicitRules = model.implicitRules?.toElement(),
            language = model.language?.value,
            _language = model.language?.toElement(),
            text = model.text,
            contained = model.contained.ifEmpty{ null },
            extension = model.extension.ifEmpty{ null },
            modifierExtension = model.modifierExtension.ifEmpty{ null },
            identifier = model.identifier.ifEmpty{ null },
            type = model.type,
            status = model.status.value?.code,
            _status = model.status.toElement(),
            kind = model.kind,
            period = model.period,
            created = model.created.value?.toString(),
            _created = model.created.toElement(),
            enterer = model.enterer,
            issuerType = model.issuerType,
            paymentIssuer = model.paymentIssuer,
            request = model.request,
            requestor = model.requestor,
            outcome = model.outcome?.value?.code,
            _outcome = model.outcome?.toElement(),
            disposition = model.disposition?.value,
            _disposition = model.disposition?.toElement(),
            date = model.date.value?.toString(),
            _date = model.date.toElement(),
            location = model.location,
            method = model.method,
            cardBrand = model.cardBrand?.value,
            _cardBrand = model.cardBrand?.toElement(),
            accountNumber = model.accountNumber?.value,
            _accountNumber = model.accountNumber?.toElement(),
            expirationDate = model.expirationDate?.value?.toString(),
            _expirationDate = model.expirationDate?.toElement(),
            processor = model.processor?.value,
            _processor = model.processor?.toElement(),
            referenceNumber = model.referenceNumber?.value,
            _referenceNumber = model.referenceNumber?.toElement(),
            authorization = model.authorization?.value,
            _authorization = model.authorization?.toElement(),
            tenderedAmount = model.tenderedAmount,
            returnedAmount = model.returnedAmount,
            amount = model.amount,
            paymentIdentifier = model.paymentIdentifier,
            allocation = model.allocation.ifEmpty{ null },
            formCode = model.formCode,
            processNote = model.processNote.ifEmpty{ null },
        )
  }
}
