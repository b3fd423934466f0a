/*
 * Converts between the PaymentReconciliation model and a flat, serializable form in which each
 * primitive field is split into a plain string value and a matching underscore-prefixed Element.
 * toModel rebuilds the model by pairing each value with its Element through the model types' of
 * factories. fromModel splits them apart again. Lists go one way: absent lists become empty on
 * read, and empty lists become null on write. A round trip therefore cannot tell an absent list
 * from an empty one.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.PaymentReconciliation
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.terminologies.RemittanceOutcome
import kotlinx.serialization.Serializable

/**
 * Each underscore field carries the Element part of the primitive named after it, and pairs with
 * the plain value beside it. paymentAmount is the only property without a default, so a decoded
 * input that lacks it cannot produce this class.
 */
@Serializable
public data class PaymentReconciliationSurrogate(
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
  var status: String? = null,
  var _status: Element? = null,
  var period: Period? = null,
  var created: String? = null,
  var _created: Element? = null,
  var paymentIssuer: Reference? = null,
  var request: Reference? = null,
  var requestor: Reference? = null,
  var outcome: String? = null,
  var _outcome: Element? = null,
  var disposition: String? = null,
  var _disposition: Element? = null,
  var paymentDate: String? = null,
  var _paymentDate: Element? = null,
  var paymentAmount: Money,
  var paymentIdentifier: Identifier? = null,
  var detail: List<PaymentReconciliation.Detail>? = null,
  var formCode: CodeableConcept? = null,
  var processNote: List<PaymentReconciliation.ProcessNote>? = null,
) {
  /**
   * status is required here: a null status makes the !! throw before fromCode runs, and the !!
   * after DateTime.of and Date.of makes the call fail whenever those factories yield null. outcome
   * is built only when its code string is present, so an _outcome without a code is dropped.
   * disposition names the model String type in full because the bare name String in this class
   * means the Kotlin type used by the surrogate's fields.
   */
  public fun toModel(): PaymentReconciliation = PaymentReconciliation(
    id = id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier.orEmpty(),
    status = Enumeration.of(PaymentReconciliation.FinancialResourceStatusCodes.fromCode(status!!), _status),
    period = period,
    created = DateTime.of(FhirDateTime.fromString(created), _created)!!,
    paymentIssuer = paymentIssuer,
    request = request,
    requestor = requestor,
    outcome = outcome?.let { Enumeration.of(RemittanceOutcome.fromCode(it), _outcome) },
    disposition = dev.ohs.fhir.model.r4b.String.of(disposition, _disposition),
    paymentDate = Date.of(FhirDate.fromString(paymentDate), _paymentDate)!!,
    paymentAmount = paymentAmount,
    paymentIdentifier = paymentIdentifier,
    detail = detail.orEmpty(),
    formCode = formCode,
    processNote = processNote.orEmpty(),
  )

  public companion object {
    // Enumerations are written as their code, and the two dates as the toString of their value. A
    // status whose value is null leaves status null while _status is still filled, and toModel
    // would then reject that surrogate. Lists are stored only when non-empty, so empty lists are
    // left out of the serialized output.
    public fun fromModel(model: PaymentReconciliation): PaymentReconciliationSurrogate =
    PaymentReconciliationSurrogate(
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
      detail = model.detail.takeIf { it.isNotEmpty() },
      formCode = model.formCode,
      processNote = model.processNote.takeIf { it.isNotEmpty() },
    )
  }
}
