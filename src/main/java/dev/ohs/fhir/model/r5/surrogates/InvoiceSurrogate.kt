/*
 * Converts between the Invoice model and a flat, serializable mirror of it, which
 * kotlinx.serialization reads and writes using the listed per-type serializers. Each primitive
 * field is split into a raw value and an underscore-prefixed Element, following the FHIR JSON
 * convention that keeps a primitive's id and extensions beside its value. Decoded data reaches the
 * model through toModel, and a model becomes serializable through fromModel. Empty lists and null
 * lists are mapped onto each other in both directions, so lists survive a round trip.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Invoice
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.MonetaryComponent
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.InvoiceLineItemSerializer
import dev.ohs.fhir.model.r5.serializers.InvoiceParticipantSerializer
import dev.ohs.fhir.model.r5.serializers.InvoicePeriodSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.MonetaryComponentSerializer
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

/**
 * Fields default to null so that any property missing from the input still decodes. Nested complex
 * values keep their model types and are handled by the serializer named on each field, while
 * primitives stay as plain strings here. Each string is paired with an Element holding that
 * primitive's metadata. The pair is merged only in toModel.
 */
@Serializable
public data class InvoiceSurrogate(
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
  var creation: String? = null,
  var _creation: Element? = null,
  @Serializable(with = InvoicePeriodSerializer::class)
  var period: Invoice.Period? = null,
  var participant: List<@Serializable(with = InvoiceParticipantSerializer::class) Invoice.Participant>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var issuer: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var account: Reference? = null,
  var lineItem: List<@Serializable(with = InvoiceLineItemSerializer::class) Invoice.LineItem>? = null,
  var totalPriceComponent: List<@Serializable(with = MonetaryComponentSerializer::class) MonetaryComponent>? = null,
  @Serializable(with = MoneySerializer::class)
  var totalNet: Money? = null,
  @Serializable(with = MoneySerializer::class)
  var totalGross: Money? = null,
  var paymentTerms: String? = null,
  var _paymentTerms: Element? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null
) {
    // Builds the model by combining each value string with its underscore Element through the
    // matching of factory. Null lists become empty lists. Status is required: if it is null, the
    // !! throws a NullPointerException, and otherwise its code string goes through
    // InvoiceStatus.fromCode. The date and creation strings are parsed with
    // FhirDateTime.fromString before being wrapped. cancelledReason uses the fully qualified model
    // String type, which keeps it apart from Kotlin's own String.
    public fun toModel(): Invoice = Invoice(
        id = this.id,
        meta = this.meta,
        implicitRules = Uri.of(this.implicitRules, this._implicitRules),
        language = Code.of(this.language, this._language),
        text = this.text,
        contained = this.contained ?: emptyList(),
        extension = this.extension ?: emptyList(),
        modifierExtension = this.modifierExtension ?: emptyList(),
        identifier = this.identifier ?: emptyList(),
        status = Enumeration.of(Invoice.InvoiceStatus.fromCode(this.status!!), this._status),
        cancelledReason = dev.ohs.fhir.model.r5.String.of(this.cancelledReason, this._cancelledReason),
        type = this.type,
        subject = this.subject,
        recipient = this.recipient,
        date = DateTime.of(FhirDateTime.fromString(this.date), this._date),
        creation = DateTime.of(FhirDateTime.fromString(this.creation), this._creation),
        period = this.period,
        participant = this.participant ?: emptyList(),
        issuer = this.issuer,
        account = this.account,
        lineItem = this.lineItem ?: emptyList(),
        totalPriceComponent = this.totalPriceComponent ?: emptyList(),
        totalNet = this.totalNet,
        totalGross = this.totalGross,
        paymentTerms = Markdown.of(this.paymentTerms, this._paymentTerms),
        note = this.note ?: emptyList()
    )

    // Holds the conversion from a model, so a surrogate can be made without an existing instance.
    public companion object {
        // Reverses toModel by splitting each wrapped primitive into its value and its toElement
        // metadata, and by turning empty lists into null. For example, a model with extension =
        // emptyList() gives a surrogate with extension = null, and toModel then restores
        // emptyList(). Status is read without a null check on the wrapper, with its code taken
        // from value. Dates are written with toString so that FhirDateTime.fromString can read
        // them back.
        public fun fromModel(model: Invoice): InvoiceSurrogate = InvoiceSurrogate(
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
            creation = model.creation?.value?.toString(),
            _creation = model.creation?.toElement(),
            period = model.period,
            participant = model.participant.ifEmpty { null },
            issuer = model.issuer,
            account = model.account,
            lineItem = model.lineItem.ifEmpty { null },
            totalPriceComponent = model.totalPriceComponent.ifEmpty { null },
            totalNet = model.totalNet,
            totalGross = model.totalGross,
            paymentTerms = model.paymentTerms?.value,
            _paymentTerms = model.paymentTerms?.toElement(),
            note = model.note.ifEmpty { null }
        )
    }
}
