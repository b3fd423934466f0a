/*
 * Models a payment reconciliation as an immutable data class with a mutable Builder, nested
 * Allocation and ProcessNote components, a three-way choice for an allocation's target item, and
 * three code lists. The Builder constructor takes the five fields that have no default: type,
 * status, created, date and amount. toBuilder fills it from an existing record and then copies the
 * optional fields. Allocation and ProcessNote have no builders, so those lists are copied with
 * their elements shared.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.PaymentReconciliationAllocationSerializer
import dev.ohs.fhir.model.r5.serializers.PaymentReconciliationAllocationTargetItemSerializer
import dev.ohs.fhir.model.r5.serializers.PaymentReconciliationProcessNoteSerializer
import dev.ohs.fhir.model.r5.serializers.PaymentReconciliationSerializer
import dev.ohs.fhir.model.r5.terminologies.NoteType
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * An unqualified String in this class means the model String type from this package. That is why
 * id is written as kotlin.String, and why disposition and cardBrand have builders.
 */
@Serializable(with = PaymentReconciliationSerializer::class)
data class PaymentReconciliation(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val type: CodeableConcept,
  val status: Enumeration<PaymentReconciliation.FinancialResourceStatusCodes>,
  val kind: CodeableConcept? = null,
  val period: Period? = null,
  val created: DateTime,
  val enterer: Reference? = null,
  val issuerType: CodeableConcept? = null,
  val paymentIssuer: Reference? = null,
  val request: Reference? = null,
  val requestor: Reference? = null,
  val outcome: Enumeration<PaymentReconciliation.PaymentOutcome>? = null,
  val disposition: String? = null,
  val date: Date,
  val location: Reference? = null,
  val method: CodeableConcept? = null,
  val cardBrand: String? = null,
  val accountNumber: String? = null,
  val expirationDate: Date? = null,
  val processor: String? = null,
  val referenceNumber: String? = null,
  val authorization: String? = null,
  val tenderedAmount: Money? = null,
  val returnedAmount: Money? = null,
  val amount: Money,
  val paymentIdentifier: Identifier? = null,
  val allocation: List<PaymentReconciliation.Allocation> = emptyList(),
  val formCode: CodeableConcept? = null,
  val processNote: List<PaymentReconciliation.ProcessNote> = emptyList(),
) : DomainResource() {
  // Passes the five required values into the Builder constructor, converting all but status to
  // builders, then copies every optional field. outcome is an Enumeration and is passed over as
  // the same object.
  override fun toBuilder(): Builder =
    Builder(type.toBuilder(), status, created.toBuilder(), date.toBuilder(), amount.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.kind = kind?.toBuilder()
      it.period = period?.toBuilder()
      it.enterer = enterer?.toBuilder()
      it.issuerType = issuerType?.toBuilder()
      it.paymentIssuer = paymentIssuer?.toBuilder()
      it.request = request?.toBuilder()
      it.requestor = requestor?.toBuilder()
      it.outcome = outcome
      it.disposition = disposition?.toBuilder()
      it.location = location?.toBuilder()
      it.method = method?.toBuilder()
      it.cardBrand = cardBrand?.toBuilder()
      it.accountNumber = accountNumber?.toBuilder()
      it.expirationDate = expirationDate?.toBuilder()
      it.processor = processor?.toBuilder()
      it.referenceNumber = referenceNumber?.toBuilder()
      it.authorization = authorization?.toBuilder()
      it.tenderedAmount = tenderedAmount?.toBuilder()
      it.returnedAmount = returnedAmount?.toBuilder()
      it.paymentIdentifier = paymentIdentifier?.toBuilder()
      // Allocation and ProcessNote have no builders, so only the lists are copied, and both the
      // builder and this record hold the same element objects.
      it.allocation = allocation.toMutableList()
      it.formCode = formCode?.toBuilder()
      it.processNote = processNote.toMutableList()
    }

  // The required values are constructor parameters and non-null vars, so a builder always has a
  // value for type, status, created, date and amount.
  class Builder(
    var type: CodeableConcept.Builder,
    var status: Enumeration<PaymentReconciliation.FinancialResourceStatusCodes>,
    var created: DateTime.Builder,
    var date: Date.Builder,
    var amount: Money.Builder,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var kind: CodeableConcept.Builder? = null
    var period: Period.Builder? = null
    var enterer: Reference.Builder? = null
    var issuerType: CodeableConcept.Builder? = null
    var paymentIssuer: Reference.Builder? = null
    var request: Reference.Builder? = null
    var requestor: Reference.Builder? = null
    var outcome: Enumeration<PaymentReconciliation.PaymentOutcome>? = null
    var disposition: String.Builder? = null
    var location: Reference.Builder? = null
    var method: CodeableConcept.Builder? = null
    var cardBrand: String.Builder? = null
    var accountNumber: String.Builder? = null
    var expirationDate: Date.Builder? = null
    var processor: String.Builder? = null
    var referenceNumber: String.Builder? = null
    var authorization: String.Builder? = null
    var tenderedAmount: Money.Builder? = null
    var returnedAmount: Money.Builder? = null
    var paymentIdentifier: Identifier.Builder? = null
    var allocation: MutableList<PaymentReconciliation.Allocation> = mutableListOf()
    var formCode: CodeableConcept.Builder? = null
    var processNote: MutableList<PaymentReconciliation.ProcessNote> = mutableListOf()

    /**
     * Calls build on required builders unconditionally and ?.build() on optional ones, so an unset
     * optional builder gives a null field. allocation and processNote are copied with toList, so
     * later builder edits do not reach the result.
     */
    override fun build(): PaymentReconciliation =
      PaymentReconciliation(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        type = type.build(),
        status = status,
        kind = kind?.build(),
        period = period?.build(),
        created = created.build(),
        enterer = enterer?.build(),
        issuerType = issuerType?.build(),
        paymentIssuer = paymentIssuer?.build(),
        request = request?.build(),
        requestor = requestor?.build(),
        outcome = outcome,
        disposition = disposition?.build(),
        date = date.build(),
        location = location?.build(),
        method = method?.build(),
        cardBrand = cardBrand?.build(),
        accountNumber = accountNumber?.build(),
        expirationDate = expirationDate?.build(),
        processor = processor?.build(),
        referenceNumber = referenceNumber?.build(),
        authorization = authorization?.build(),
        tenderedAmount = tenderedAmount?.build(),
        returnedAmount = returnedAmount?.build(),
        amount = amount.build(),
        paymentIdentifier = paymentIdentifier?.build(),
        allocation = allocation.toList(),
        formCode = formCode?.build(),
        processNote = processNote.toList(),
      )
  }

  // Every Allocation field is optional, so Allocation() is valid. With no builder, a change means
  // a new instance, made through the data class copy or the constructor.
  @Serializable(with = PaymentReconciliationAllocationSerializer::class)
  data class Allocation(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val identifier: Identifier? = null,
    val predecessor: Identifier? = null,
    val target: Reference? = null,
    val targetItem: PaymentReconciliation.Allocation.TargetItem? = null,
    val encounter: Reference? = null,
    val account: Reference? = null,
    val type: CodeableConcept? = null,
    val submitter: Reference? = null,
    val response: Reference? = null,
    val date: Date? = null,
    val responsible: Reference? = null,
    val payee: Reference? = null,
    val amount: Money? = null,
  ) : BackboneElement() {

    /**
     * Holds one of three value types for the target item, and absence is represented by a null
     * TargetItem.
     */
    @Serializable(with = PaymentReconciliationAllocationTargetItemSerializer::class)
    sealed interface TargetItem {
      /**
       * The nested names String, Identifier and PositiveInt shadow the model types, so the wrapped
       * types use the full package name. asString therefore returns this nested String variant,
       * not text.
       */
      data class String(val value: dev.ohs.fhir.model.r5.String) : PaymentReconciliation.Allocation.TargetItem
      data class Identifier(val value: dev.ohs.fhir.model.r5.Identifier) : PaymentReconciliation.Allocation.TargetItem
      data class PositiveInt(val value: dev.ohs.fhir.model.r5.PositiveInt) : PaymentReconciliation.Allocation.TargetItem

      fun asString(): String? = this as? String
      fun asIdentifier(): Identifier? = this as? Identifier
      fun asPositiveInt(): PositiveInt? = this as? PositiveInt

      companion object {
        /**
         * Checks the candidates in a fixed order (String, then Identifier, then PositiveInt) and
         * wraps the first non-null one. For example, from(null, id, n) returns Identifier(id) and
         * drops n, and three nulls return null.
         */
        internal fun from(
          targetItemString: dev.ohs.fhir.model.r5.String?,
          targetItemIdentifier: dev.ohs.fhir.model.r5.Identifier?,
          targetItemPositiveInt: dev.ohs.fhir.model.r5.PositiveInt?,
        ): PaymentReconciliation.Allocation.TargetItem? =
          when {
            targetItemString != null -> String(targetItemString)
            targetItemIdentifier != null -> Identifier(targetItemIdentifier)
            targetItemPositiveInt != null -> PositiveInt(targetItemPositiveInt)
            else -> null
          }
      }
    }
  }

  // Each constant pairs a code with its system and display label. fromCode matches the code
  // exactly and case-sensitively, so "entered-in-error" gives Entered_In_Error but the label
  // "Entered in Error" throws IllegalArgumentException.
  enum class FinancialResourceStatusCodes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Active("active", "http://hl7.org/fhir/fm-status", "Active"),
    Cancelled("cancelled", "http://hl7.org/fhir/fm-status", "Cancelled"),
    Draft("draft", "http://hl7.org/fhir/fm-status", "Draft"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/fm-status", "Entered in Error");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): FinancialResourceStatusCodes =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum FinancialResourceStatusCodes")
    }
  }

  // A display label can differ from its code: Complete has the code "complete" and the label
  // "Processing Complete". Only the code is printed by toString and accepted by fromCode.
  enum class PaymentOutcome(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Queued("queued", "http://hl7.org/fhir/payment-outcome", "Queued"),
    Complete("complete", "http://hl7.org/fhir/payment-outcome", "Processing Complete"),
    Error("error", "http://hl7.org/fhir/payment-outcome", "Error"),
    Partial("partial", "http://hl7.org/fhir/payment-outcome", "Partial Processing");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("partial") returns Partial; any unlisted code throws IllegalArgumentException
       * naming this enum in its message.
       */
      fun fromCode(code: kotlin.String): PaymentOutcome =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum PaymentOutcome")
    }
  }

  // Has the same four codes and system as FinancialResourceStatusCodes but is a separate type, so
  // a value of one cannot be used where the other is expected.
  enum class PaymentReconciliationStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Active("active", "http://hl7.org/fhir/fm-status", "Active"),
    Cancelled("cancelled", "http://hl7.org/fhir/fm-status", "Cancelled"),
    Draft("draft", "http://hl7.org/fhir/fm-status", "Draft"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/fm-status", "Entered in Error");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): PaymentReconciliationStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum PaymentReconciliationStatus")
    }
  }

  // Declares type and text before the inherited fields, so a positional call binds its first two
  // arguments to type and text. Both are optional, so ProcessNote() is valid.
  @Serializable(with = PaymentReconciliationProcessNoteSerializer::class)
  data class ProcessNote(
    val type: Enumeration<NoteType>? = null,
    val text: String? = null,
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
  ) : BackboneElement()
}
