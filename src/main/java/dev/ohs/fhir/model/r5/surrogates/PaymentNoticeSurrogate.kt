/*
 * Converts a PaymentNotice resource between its serialized surrogate and the model. Optional lists
 * are null in the surrogate when empty and empty in the model when absent. Primitives such as
 * status, created and paymentDate travel as a string plus an underscore Element. Decoding demands
 * recipient and amount, and toModel demands status and created.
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
import dev.ohs.fhir.model.r5.PaymentNotice
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * created and paymentDate stay as text and are parsed only in toModel. recipient and amount have
 * no default, so decoding input without them fails with a MissingFieldException before toModel
 * runs.
 */
@Serializable
internal data class PaymentNoticeSurrogate(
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
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var request: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var response: Reference? = null,
  var created: String? = null,
  var _created: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var reporter: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var payment: Reference? = null,
  var paymentDate: String? = null,
  var _paymentDate: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var payee: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var recipient: Reference,
  @Serializable(with = MoneySerializer::class) var amount: Money,
  @Serializable(with = CodeableConceptSerializer::class) var paymentStatus: CodeableConcept? = null,
) {
  // status!! throws NullPointerException when no status code was read, and the code is mapped by
  // PaymentNoticeStatus.fromCode. created must give a non-null DateTime from DateTime.of or its !!
  // throws, while paymentDate may stay null. implicitRules and language are rebuilt by Uri.of and
  // Code.of. Absent contained, extension, modifierExtension and identifier lists become empty
  // lists.
  fun toModel(): PaymentNotice =
    PaymentNotice(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status = Enumeration.of(PaymentNotice.PaymentNoticeStatus.fromCode(status!!), _status),
      request = request,
      response = response,
      created = DateTime.of(FhirDateTime.fromString(created), _created)!!,
      reporter = reporter,
      payment = payment,
      paymentDate = Date.of(FhirDate.fromString(paymentDate), _paymentDate),
      payee = payee,
      recipient = recipient,
      amount = amount,
      paymentStatus = paymentStatus,
    )

  companion object {
    // status and created are read without safe calls because the model holds them as non-null.
    // paymentDate uses safe calls because it may be absent. Dates are written with toString, the
    // text toModel later hands to FhirDateTime.fromString or FhirDate.fromString. Empty lists are
    // stored as null.
    fun fromModel(model: PaymentNotice): PaymentNoticeSurrogate =
      PaymentNoticeSurrogate(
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
        request = model.request,
        response = model.response,
        created = model.created.value?.toString(),
        _created = model.created.toElement(),
        reporter = model.reporter,
        payment = model.payment,
        paymentDate = model.paymentDate?.value?.toString(),
        _paymentDate = model.paymentDate?.toElement(),
        payee = model.payee,
        recipient = model.recipient,
        amount = model.amount,
        paymentStatus = model.paymentStatus,
      )
  }
}
