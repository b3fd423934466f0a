/*
 * Holds an Invoice in a flat, serializable shape. Each primitive field is split into a plain
 * string and an underscore-prefixed Element that carries that value's id and extensions, and
 * complex members go through their own custom serializers. After deserialization fills the
 * surrogate, toModel rebuilds the typed wrappers by pairing each string with its Element through
 * factories such as Uri.of, Code.of and Markdown.of, and it turns null lists into empty lists.
 * fromModel goes the other way, splitting each wrapper back into its value and its element for
 * serialization. toModel needs status to be present: it is unwrapped with a non-null assertion, so
 * a missing status throws NullPointerException before InvoiceStatus.fromCode runs.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Invoice
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.InvoiceLineItemPriceComponentSerializer
import dev.ohs.fhir.model.r4b.serializers.InvoiceLineItemSerializer
import dev.ohs.fhir.model.r4b.serializers.InvoiceParticipantSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.MoneySerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Surrogate class for serialization and deserialization of Invoice.
 * Some complex properties are serialized with custom serializers.
 */
@Serializable
data class InvoiceSurrogate(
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
  var cancelledReason: String? = null,
  var _cancelledReason: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  var subject: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var recipient: Reference? = null,
  var date: String? = null,
  var _date: Element? = null,
  var participant: List<@Serializable(with = InvoiceParticipantSerializer::class) Invoice.Participant>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var issuer: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var account: Reference? = null,
  var lineItem: List<@Serializable(with = InvoiceLineItemSerializer::class) Invoice.LineItem>? = null,
  var totalPriceComponent:
    List<@Serializable(with = InvoiceLineItemPriceComponentSerializer::class) Invoice.LineItem.PriceComponent>? =
    null,
  @Serializable(with = MoneySerializer::class)
  var totalNet: Money? = null,
  @Serializable(with = MoneySerializer::class)
  var totalGross: Money? = null,
  var paymentTerms: String? = null,
  var _paymentTerms: Element? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  /**
   * Converts the surrogate into an Invoice domain model.
   */
  fun toModel(): Invoice =
    Invoice(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status = Enumeration.of(Invoice.InvoiceStatus.fromCode(status!!), _status),
      cancelledReason = dev.ohs.fhir.model.r4b.String.of(cancelledReason, _cancelledReason),
      type = type,
      subject = subject,
      recipient = recipient,
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      participant = participant.orEmpty(),
      issuer = issuer,
      account = account,
      lineItem = lineItem.orEmpty(),
      totalPriceComponent = totalPriceComponent.orEmpty(),
      totalNet = totalNet,
      totalGross = totalGross,
      paymentTerms = Markdown.of(paymentTerms, _paymentTerms),
      note = note.orEmpty(),
    )

  // fromModel reads each optional primitive with safe calls, so an absent wrapper leaves both its
  // string and its Element null. Status is read from a wrapper that is always present, and only
  // its code may be null. Empty lists are stored as null, matching the constructor defaults, and
  // toModel turns null back into an empty list with orEmpty. For example, an Invoice with no notes
  // gives note = null here and an empty note list after toModel. The date is written in its
  // toString form, which is the text toModel later hands to FhirDateTime.fromString.
  companion object {
    /**
     * Creates an [InvoiceSurrogate] from an [Invoice] domain model.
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
        contained = model.contained.ifEmpty { null },
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        identifier = model.identifier.ifEmpty { null },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        cancelledReason = model.cancelledReason?.value,
        _cancelledReason = model.cancelledReason?.toElement(),
        type = model.type,
        subject = model.subject,
        recipient = model.recipient,
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        participant = model.participant.ifEmpty { null },
        issuer = model.issuer,
        account = model.account,
        lineItem = model.lineItem.ifEmpty { null },
        totalPriceComponent = model.totalPriceComponent.ifEmpty { null },
        totalNet = model.totalNet,
        totalGross = model.totalGross,
        paymentTerms = model.paymentTerms?.value,
        _paymentTerms = model.paymentTerms?.toElement(),
        note = model.note.ifEmpty { null },
      )
  }
}
