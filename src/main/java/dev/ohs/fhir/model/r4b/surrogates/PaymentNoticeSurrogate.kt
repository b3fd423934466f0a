/*
 * Converts a PaymentNotice to and from a flat serializable form in which each primitive field is
 * split into a raw string and an underscore-prefixed Element companion. toModel joins each pair
 * through the wrapper types' of factories, and fromModel splits them again with value and
 * toElement. Lists are empty in the model but null in the surrogate. Within this class, status and
 * created are required only by toModel.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.PaymentNotice
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * payment, recipient and amount have no default, so a surrogate cannot be built or decoded without
 * them, unlike every other field.
 */
@Serializable
public data class PaymentNoticeSurrogate(
  public var id: String? = null,
  public var meta: dev.ohs.fhir.model.r4b.Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: dev.ohs.fhir.model.r4b.Element? = null,
  public var language: String? = null,
  public var _language: dev.ohs.fhir.model.r4b.Element? = null,
  public var text: dev.ohs.fhir.model.r4b.Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<dev.ohs.fhir.model.r4b.Extension>? = null,
  public var modifierExtension: List<dev.ohs.fhir.model.r4b.Extension>? = null,
  public var identifier: List<dev.ohs.fhir.model.r4b.Identifier>? = null,
  public var status: String? = null,
  public var _status: dev.ohs.fhir.model.r4b.Element? = null,
  public var request: dev.ohs.fhir.model.r4b.Reference? = null,
  public var response: dev.ohs.fhir.model.r4b.Reference? = null,
  public var created: String? = null,
  public var _created: dev.ohs.fhir.model.r4b.Element? = null,
  public var provider: dev.ohs.fhir.model.r4b.Reference? = null,
  public var payment: dev.ohs.fhir.model.r4b.Reference,
  public var paymentDate: String? = null,
  public var _paymentDate: dev.ohs.fhir.model.r4b.Element? = null,
  public var payee: dev.ohs.fhir.model.r4b.Reference? = null,
  public var recipient: dev.ohs.fhir.model.r4b.Reference,
  public var amount: dev.ohs.fhir.model.r4b.Money,
  public var paymentStatus: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
) {
  /**
   * A null status throws NullPointerException at status!!, and so does a null result from
   * DateTime.of for created. Null lists become empty lists through orEmpty. Each primitive's
   * string and its underscore Element are handed together to the matching of factory.
   */
  public fun toModel(): PaymentNotice = PaymentNotice(
    id = id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier.orEmpty(),
    status = Enumeration.of(PaymentNotice.FinancialResourceStatusCodes.fromCode(status!!),
        _status),
    request = request,
    response = response,
    created = DateTime.of(FhirDateTime.fromString(created), _created)!!,
    provider = provider,
    payment = payment,
    paymentDate = Date.of(FhirDate.fromString(paymentDate), _paymentDate),
    payee = payee,
    recipient = recipient,
    amount = amount,
    paymentStatus = paymentStatus,
  )

  public companion object {
    // Lists go through takeIf { it.isNotEmpty() }, so an empty identifier list is stored as null,
    // and toModel turns it back into an empty list. status and created are read without a safe
    // call on the wrapper itself. Their values, and paymentDate's, are stored via value?.code or
    // toString.
    public fun fromModel(model: PaymentNotice): PaymentNoticeSurrogate =
        PaymentNoticeSurrogate(
      id = model.id,
      meta = model.meta,
      implicitRules = model.implicitRules?.`value`,
      _implicitRules = model.implicitRules?.toElement(),
      language = model.language?.`value`,
      _language = model.language?.toElement(),
      text = model.text,
      contained = model.contained.takeIf { it.isNotEmpty() },
      extension = model.extension.takeIf { it.isNotEmpty() },
      modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
      identifier = model.identifier.takeIf { it.isNotEmpty() },
      status = model.status.value?.code,
      _status = model.status.toElement(),
      request = model.request,
      response = model.response,
      created = model.created.`value`?.toString(),
      _created = model.created.toElement(),
      provider = model.provider,
      payment = model.payment,
      paymentDate = model.paymentDate?.`value`?.toString(),
      _paymentDate = model.paymentDate?.toElement(),
      payee = model.payee,
      recipient = model.recipient,
      amount = model.amount,
      paymentStatus = model.paymentStatus,
    )
  }
}
