/*
 * Converts a PaymentNotice to and from a flat serializable shape in which each primitive field is
 * split into a plain value (such as status) and a sibling underscore field (such as _status)
 * holding its Element. toModel merges each pair back into a typed primitive through the matching
 * of factory (Uri, Code, Enumeration, DateTime, Date) and replaces missing lists with empty ones.
 * fromModel does the reverse, splitting values from elements and turning empty lists into null.
 * payment, recipient and amount have no defaults, so they must be present to construct a
 * surrogate, and toModel also requires status and created.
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
import dev.ohs.fhir.model.r4.PaymentNotice
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable form of [PaymentNotice], with each primitive value kept apart from its element.
 */
@Serializable
internal data class PaymentNoticeSurrogate(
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
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(ReferenceSerializer::class) var request: Reference? = null,
  @Serializable(ReferenceSerializer::class) var response: Reference? = null,
  var created: String? = null,
  var _created: Element? = null,
  @Serializable(ReferenceSerializer::class) var provider: Reference? = null,
  @Serializable(ReferenceSerializer::class) var payment: Reference,
  var paymentDate: String? = null,
  var _paymentDate: Element? = null,
  @Serializable(ReferenceSerializer::class) var payee: Reference? = null,
  @Serializable(ReferenceSerializer::class) var recipient: Reference,
  @Serializable(MoneySerializer::class) var amount: Money,
  @Serializable(CodeableConceptSerializer::class) var paymentStatus: CodeableConcept? = null,
) {
  /**
   * Builds the model by pairing each value with its element. The status code is parsed with
   * fromCode, and the date strings are parsed with FhirDateTime.fromString and
   * FhirDate.fromString. The !! on status throws a NullPointerException when the status value is
   * absent, even if _status carries an element. The !! on created throws when DateTime.of yields
   * null, because the model's created field is non-null. Absent lists become empty lists: for
   * example, identifier = null gives identifier = listOf().
   */
  fun toModel(): PaymentNotice =
    PaymentNotice(
      id = id,
      meta = meta,
      implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
      language = Code.of(value = language, element = _language),
      text = text,
      contained = contained ?: listOf(),
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      identifier = identifier ?: listOf(),
      status =
        Enumeration.of(
          value =
            PaymentNotice.FinancialResourceStatusCodes.fromCode(
              code = status!!,
            ),
          element = _status,
        ),
      request = request,
      response = response,
      created =
        DateTime.of(value = FhirDateTime.fromString(string = created), element = _created)!!,
      provider = provider,
      payment = payment,
      paymentDate =
        Date.of(value = FhirDate.fromString(string = paymentDate), element = _paymentDate),
      payee = payee,
      recipient = recipient,
      amount = amount,
      paymentStatus = paymentStatus,
    )

  /**
   * Holds the model-to-surrogate direction, so a surrogate can be built without an existing
   * instance.
   */
  companion object {
    // Splits each primitive into its value (the enum's code, or the toString form of a date) and
    // its toElement part, which toModel parses and merges back. Empty lists are stored as null,
    // and toModel maps null back to an empty list, so an empty identifier list survives the round
    // trip as an empty list. Required references and amount are copied directly.
    fun fromModel(model: PaymentNotice): PaymentNoticeSurrogate =
      PaymentNoticeSurrogate(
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
        request = model.request,
        response = model.response,
        created = model.created.value?.toString(),
        _created = model.created.toElement(),
        provider = model.provider,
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
