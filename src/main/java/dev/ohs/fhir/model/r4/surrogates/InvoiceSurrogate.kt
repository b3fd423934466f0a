/*
 * Holds an Invoice in the flat shape used for serialization, and converts it to and from the
 * Invoice model. Each primitive field is split into a plain value and an underscore-prefixed
 * Element that holds the same field's id and extensions. toModel joins each pair back into one
 * typed primitive, and fromModel splits them again. Lists differ between the two shapes: they are
 * nullable here but never null in the model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Invoice
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

// --------------------------------------------------
// Invoice
// --------------------------------------------------

@Serializable
internal data class InvoiceSurrogate(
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
  var cancelledReason: String? = null,
  var _cancelledReason: Element? = null,
  var type: CodeableConcept? = null,
  var subject: Reference? = null,
  var recipient: Reference? = null,
  var date: String? = null,
  var _date: Element? = null,
  var participant: List<Invoice.Participant>? = null,
  var issuer: Reference? = null,
  var account: Reference? = null,
  var lineItem: List<Invoice.LineItem>? = null,
  var totalPriceComponent: List<Invoice.LineItem.PriceComponent>? = null,
  var totalNet: Money? = null,
  var totalGross: Money? = null,
  var paymentTerms: String? = null,
  var _paymentTerms: Element? = null,
  var note: List<Annotation>? = null,
) {
  /**
   * Builds the Invoice model from the decoded fields, turning each missing list into an empty one.
   * An absent status makes it throw, so the status code must have been decoded before this is
   * called.
   */
  fun toModel(): Invoice {
    // This local value shadows the status property, so the status argument below gets the wrapped
    // enumeration rather than the raw string. The `!!` throws a NullPointerException when the
    // status code is null. The code is mapped through InvoiceStatus.fromCode and paired with the
    // _status element.
    val status = Enumeration.of<Invoice.InvoiceStatus>(Invoice.InvoiceStatus.fromCode(status!!), _status)
    // Each X.of(value, _element) call puts one split primitive back together: for example,
    // implicitRules and _implicitRules become one Uri.
    return Invoice(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      status = status,
      cancelledReason = dev.ohs.fhir.model.r4.String.of(cancelledReason, _cancelledReason),
      type = type,
      subject = subject,
      recipient = recipient,
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      participant = participant ?: emptyList(),
      issuer = issuer,
      account = account,
      lineItem = lineItem ?: emptyList(),
      totalPriceComponent = totalPriceComponent ?: emptyList(),
      totalNet = totalNet,
      totalGross = totalGross,
      paymentTerms = Markdown.of(paymentTerms, _paymentTerms),
      note = note ?: emptyList(),
    )
  }

  companion object {
    /**
     * Flattens a model into this shape. Each primitive gives its value and its toElement() result
     * to the paired fields. The ?. operator leaves both fields null when the model field is
     * absent. takeIf turns an empty list into null. For example, an Invoice with no identifiers
     * gets identifier = null here, and toModel then gives back emptyList().
     */
    fun fromModel(model: Invoice): InvoiceSurrogate =
      InvoiceSurrogate(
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
        cancelledReason = model.cancelledReason?.value,
        _cancelledReason = model.cancelledReason?.toElement(),
        type = model.type,
        subject = model.subject,
        recipient = model.recipient,
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        participant = model.participant.takeIf { it.isNotEmpty() },
        issuer = model.issuer,
        account = model.account,
        lineItem = model.lineItem.takeIf { it.isNotEmpty() },
        totalPriceComponent = model.totalPriceComponent.takeIf { it.isNotEmpty() },
        totalNet = model.totalNet,
        totalGross = model.totalGross,
        paymentTerms = model.paymentTerms?.value,
        _paymentTerms = model.paymentTerms?.toElement(),
        note = model.note.takeIf { it.isNotEmpty() },
      )
  }
}
