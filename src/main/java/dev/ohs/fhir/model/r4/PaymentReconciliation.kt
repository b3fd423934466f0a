/*
 * Models the payment reconciliation resource as an immutable data class with a mutable Builder.
 * Nested classes cover payment details, process notes and a status enum. The required fields,
 * status, created, paymentDate and paymentAmount, are taken by the Builder constructor, and
 * toBuilder passes them first before copying the optional fields. The same pattern repeats one
 * level down: Detail requires type, while ProcessNote requires nothing. build on each builder
 * calls build on every nested builder and list entry, and Enumeration values pass through
 * unchanged.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.PaymentReconciliationDetailSerializer
import dev.ohs.fhir.model.r4.serializers.PaymentReconciliationProcessNoteSerializer
import dev.ohs.fhir.model.r4.serializers.PaymentReconciliationSerializer
import dev.ohs.fhir.model.r4.terminologies.ClaimProcessingCodes
import dev.ohs.fhir.model.r4.terminologies.NoteType
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This resource provides the details including amount of a payment and allocates the payment items being paid.
 */
@Serializable(with = PaymentReconciliationSerializer::class)
@SerialName("PaymentReconciliation")
public data class PaymentReconciliation(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<PaymentReconciliation.FinancialResourceStatusCodes>,
  public val period: Period? = null,
  public val created: DateTime,
  public val paymentIssuer: Reference? = null,
  public val request: Reference? = null,
  public val requestor: Reference? = null,
  public val outcome: Enumeration<ClaimProcessingCodes>? = null,
  public val disposition: String? = null,
  public val paymentDate: Date,
  public val paymentAmount: Money,
  public val paymentIdentifier: Identifier? = null,
  public val detail: List<PaymentReconciliation.Detail> = emptyList(),
  public val formCode: CodeableConcept? = null,
  public val processNote: List<PaymentReconciliation.ProcessNote> = emptyList(),
) : DomainResource() {
  /**
   * Of all the fields, only type is required, so Detail.Builder takes a CodeableConcept.Builder
   * for it in the constructor. All other fields are optional single values, not lists, apart from
   * the two extension lists.
   */
  @Serializable(with = PaymentReconciliationDetailSerializer::class)
  public data class Detail(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val identifier: Identifier? = null,
    public val predecessor: Identifier? = null,
    public val type: CodeableConcept,
    public val request: Reference? = null,
    public val submitter: Reference? = null,
    public val response: Reference? = null,
    public val date: Date? = null,
    public val responsible: Reference? = null,
    public val payee: Reference? = null,
    public val amount: Money? = null,
  ) : BackboneElement() {
    /**
     * Builds the type builder up front for the constructor and then copies each optional field
     * with ?.toBuilder. A detail with no amount therefore yields a builder whose amount is null.
     */
    public fun toBuilder(): Builder =
      Builder(type.toBuilder()).apply {
        id = this@Detail.id
        extension = this@Detail.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Detail.modifierExtension.map { it.toBuilder() }.toMutableList()
        identifier = this@Detail.identifier?.toBuilder()
        predecessor = this@Detail.predecessor?.toBuilder()
        request = this@Detail.request?.toBuilder()
        submitter = this@Detail.submitter?.toBuilder()
        response = this@Detail.response?.toBuilder()
        date = this@Detail.date?.toBuilder()
        responsible = this@Detail.responsible?.toBuilder()
        payee = this@Detail.payee?.toBuilder()
        amount = this@Detail.amount?.toBuilder()
      }

    /**
     * type is a non-null constructor property, so it can be replaced but never cleared. Every
     * other field starts as null or as an empty list.
     */
    public class Builder(
      public var type: CodeableConcept.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var identifier: Identifier.Builder? = null

      public var predecessor: Identifier.Builder? = null

      public var request: Reference.Builder? = null

      public var submitter: Reference.Builder? = null

      public var response: Reference.Builder? = null

      public var date: Date.Builder? = null

      public var responsible: Reference.Builder? = null

      public var payee: Reference.Builder? = null

      public var amount: Money.Builder? = null

      /**
       * Calls type.build() unconditionally and builds the optional fields only when set. Calling
       * it twice reads the builder's current state each time.
       */
      public fun build(): PaymentReconciliation.Detail =
        PaymentReconciliation.Detail(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          identifier = identifier?.build(),
          predecessor = predecessor?.build(),
          type = type.build(),
          request = request?.build(),
          submitter = submitter?.build(),
          response = response?.build(),
          date = date?.build(),
          responsible = responsible?.build(),
          payee = payee?.build(),
          amount = amount?.build(),
        )
    }
  }

  /**
   * Both note type and text are optional, so the builder starts empty. text is the model's own
   * String type, which has a builder, not kotlin.String; only id is written out as kotlin.String.
   */
  @Serializable(with = PaymentReconciliationProcessNoteSerializer::class)
  public data class ProcessNote(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: Enumeration<NoteType>? = null,
    public val text: String? = null,
  ) : BackboneElement() {
    /**
     * The type Enumeration is copied as the same instance. text becomes a String.Builder, or stays
     * null when the note has no text.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@ProcessNote.id
        extension = this@ProcessNote.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@ProcessNote.modifierExtension.map { it.toBuilder() }.toMutableList()
        type = this@ProcessNote.type
        text = this@ProcessNote.text?.toBuilder()
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var type: Enumeration<NoteType>? = null

      public var text: String.Builder? = null

      public fun build(): PaymentReconciliation.ProcessNote =
        PaymentReconciliation.ProcessNote(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type,
          text = text?.build(),
        )
    }
  }

  /**
   * Has the same codes as the enum in PaymentNotice, but this is a separate nested type. A value
   * from one cannot be used as the status of the other.
   */
  public enum class FinancialResourceStatusCodes(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/fm-status", "Active"),
    Cancelled("cancelled", "http://hl7.org/fhir/fm-status", "Cancelled"),
    Draft("draft", "http://hl7.org/fhir/fm-status", "Draft"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/fm-status", "Entered in Error");

    /**
     * Returns the code, so Cancelled prints as cancelled.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive match on the code text. An unrecognised code throws
       * IllegalArgumentException instead of yielding null.
       */
      public fun fromCode(code: kotlin.String): FinancialResourceStatusCodes =
        when (code) {
          "active" -> Active
          "cancelled" -> Cancelled
          "draft" -> Draft
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum FinancialResourceStatusCodes")
        }
    }
  }

  /**
   * The four required values feed the constructor: status as the same Enumeration, and created,
   * paymentDate and paymentAmount as builders. The apply block then covers only the optional
   * fields and lists.
   */
  public override fun toBuilder(): Builder =
    Builder(status, created.toBuilder(), paymentDate.toBuilder(), paymentAmount.toBuilder()).apply {
      id = this@PaymentReconciliation.id
      meta = this@PaymentReconciliation.meta?.toBuilder()
      implicitRules = this@PaymentReconciliation.implicitRules?.toBuilder()
      language = this@PaymentReconciliation.language?.toBuilder()
      text = this@PaymentReconciliation.text?.toBuilder()
      contained = this@PaymentReconciliation.contained.map { it.toBuilder() }.toMutableList()
      extension = this@PaymentReconciliation.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@PaymentReconciliation.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@PaymentReconciliation.identifier.map { it.toBuilder() }.toMutableList()
      period = this@PaymentReconciliation.period?.toBuilder()
      paymentIssuer = this@PaymentReconciliation.paymentIssuer?.toBuilder()
      request = this@PaymentReconciliation.request?.toBuilder()
      requestor = this@PaymentReconciliation.requestor?.toBuilder()
      // outcome is an Enumeration with no builder, so the builder shares the same instance.
      outcome = this@PaymentReconciliation.outcome
      // disposition is the package's own String type, as its toBuilder call shows. Null stays null
      // here.
      disposition = this@PaymentReconciliation.disposition?.toBuilder()
      paymentIdentifier = this@PaymentReconciliation.paymentIdentifier?.toBuilder()
      detail = this@PaymentReconciliation.detail.map { it.toBuilder() }.toMutableList()
      formCode = this@PaymentReconciliation.formCode?.toBuilder()
      processNote = this@PaymentReconciliation.processNote.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Requiring status, created, paymentDate and paymentAmount as non-null constructor properties
   * keeps build from ever meeting a missing required value.
   */
  public class Builder(
    public var status: Enumeration<PaymentReconciliation.FinancialResourceStatusCodes>,
    public var created: DateTime.Builder,
    public var paymentDate: Date.Builder,
    public var paymentAmount: Money.Builder,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var period: Period.Builder? = null

    public var paymentIssuer: Reference.Builder? = null

    public var request: Reference.Builder? = null

    public var requestor: Reference.Builder? = null

    public var outcome: Enumeration<ClaimProcessingCodes>? = null

    public var disposition: String.Builder? = null

    public var paymentIdentifier: Identifier.Builder? = null

    public var detail: MutableList<PaymentReconciliation.Detail.Builder> = mutableListOf()

    public var formCode: CodeableConcept.Builder? = null

    public var processNote: MutableList<PaymentReconciliation.ProcessNote.Builder> = mutableListOf()

    /**
     * Builds required builders directly and optional ones through ?.build. Detail and process-note
     * lists are mapped into new lists, so an empty builder list gives an empty list in the result.
     */
    public override fun build(): PaymentReconciliation =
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
        status = status,
        period = period?.build(),
        created = created.build(),
        paymentIssuer = paymentIssuer?.build(),
        request = request?.build(),
        requestor = requestor?.build(),
        outcome = outcome,
        disposition = disposition?.build(),
        paymentDate = paymentDate.build(),
        paymentAmount = paymentAmount.build(),
        paymentIdentifier = paymentIdentifier?.build(),
        detail = detail.map { it.build() },
        formCode = formCode?.build(),
        processNote = processNote.map { it.build() },
      )
  }
}
