/*
 * Models a payment reconciliation resource as an immutable data class. Its parts are the nested
 * Detail and ProcessNote records and the FinancialResourceStatusCodes enum, and
 * kotlinx.serialization is handed to the custom serializers named in the annotations. Each
 * immutable type pairs with a mutable Builder. toBuilder turns every nested value into its own
 * builder, callers edit the mutable fields and lists, and build walks the same fields back into a
 * new immutable instance. The fields with no default (status, created, paymentDate, paymentAmount,
 * and Detail.type) are Builder constructor arguments, so no builder can exist without them.
 * Enumeration values are handed between object and builder by reference rather than rebuilt.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.PaymentReconciliationDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.PaymentReconciliationProcessNoteSerializer
import dev.ohs.fhir.model.r4b.serializers.PaymentReconciliationSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** PaymentReconciliation resource. */
@SerialName("PaymentReconciliation")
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
  val status: Enumeration<PaymentReconciliation.FinancialResourceStatusCodes>,
  val period: Period? = null,
  val created: DateTime,
  val paymentIssuer: Reference? = null,
  val request: Reference? = null,
  val requestor: Reference? = null,
  val outcome: Enumeration<dev.ohs.fhir.model.r4b.terminologies.RemittanceOutcome>? = null,
  val disposition: String? = null,
  val paymentDate: Date,
  val paymentAmount: Money,
  val paymentIdentifier: Identifier? = null,
  val detail: List<PaymentReconciliation.Detail> = emptyList(),
  val formCode: CodeableConcept? = null,
  val processNote: List<PaymentReconciliation.ProcessNote> = emptyList(),
) : DomainResource() {
  /**
   * Starts the builder from the four required values: created, paymentDate and paymentAmount
   * become builders, and the status Enumeration is passed unchanged. It then fills every optional
   * field inside also, so the filled builder is what gets returned. Null optionals stay null
   * through ?., and each list becomes a new MutableList of element builders.
   */
  override fun toBuilder(): Builder = Builder(status, created.toBuilder(), paymentDate.toBuilder(), paymentAmount.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.period = period?.toBuilder()
    b.paymentIssuer = paymentIssuer?.toBuilder()
    b.request = request?.toBuilder()
    b.requestor = requestor?.toBuilder()
    // outcome is an Enumeration, which has no builder here, so the same reference is handed over
    // and builder and object share it.
    b.outcome = outcome
    // disposition uses the model's own String type, which has a Builder, not kotlin.String; id is
    // a plain kotlin.String and is copied as is.
    b.disposition = disposition?.toBuilder()
    b.paymentIdentifier = paymentIdentifier?.toBuilder()
    b.detail = detail.map { it.toBuilder() }.toMutableList()
    b.formCode = formCode?.toBuilder()
    b.processNote = processNote.map { it.toBuilder() }.toMutableList()
  }

  /**
   * The constructor parameters are the required fields, and every other property starts as null or
   * an empty list. They are still open vars, so a required value can be replaced after
   * construction but never left unset.
   */
  open class Builder(
    open var status: Enumeration<PaymentReconciliation.FinancialResourceStatusCodes>,
    open var created: DateTime.Builder,
    open var paymentDate: Date.Builder,
    open var paymentAmount: Money.Builder,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    /**
     * Lists are MutableLists of element builders, so items can be added, removed or edited in
     * place before build.
     */
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var period: Period.Builder? = null
    open var paymentIssuer: Reference.Builder? = null
    open var request: Reference.Builder? = null
    open var requestor: Reference.Builder? = null
    open var outcome: Enumeration<dev.ohs.fhir.model.r4b.terminologies.RemittanceOutcome>? = null
    open var disposition: String.Builder? = null
    open var paymentIdentifier: Identifier.Builder? = null
    open var detail: MutableList<PaymentReconciliation.Detail.Builder> = mutableListOf()
    open var formCode: CodeableConcept.Builder? = null
    open var processNote: MutableList<PaymentReconciliation.ProcessNote.Builder> = mutableListOf()

    /**
     * Builds every sub-builder and maps each builder list into a new read-only List, so adding to
     * a builder list after build does not change the result. Calling build twice gives two
     * separate instances from the same state. Example: a builder with two detail builders and no
     * processNote yields detail of size 2 and an empty processNote.
     */
    override fun build(): PaymentReconciliation = PaymentReconciliation(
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

  /**
   * One detail entry of the reconciliation; type is its only field without a default, and
   * everything else is null or empty unless set.
   */
  @Serializable(with = PaymentReconciliationDetailSerializer::class)
  data class Detail(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val identifier: Identifier? = null,
    val predecessor: Identifier? = null,
    val type: CodeableConcept,
    val request: Reference? = null,
    val submitter: Reference? = null,
    val response: Reference? = null,
    val date: Date? = null,
    val responsible: Reference? = null,
    val payee: Reference? = null,
    val amount: Money? = null,
  ) : BackboneElement() {
    /**
     * Declared open rather than override, so it is reached through the concrete Detail type. The
     * required type becomes the builder's constructor argument first, then the optional
     * identifiers, references, date and amount follow through ?., staying null when absent.
     */
    open fun toBuilder(): Builder = Builder(type.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.identifier = identifier?.toBuilder()
      b.predecessor = predecessor?.toBuilder()
      b.request = request?.toBuilder()
      b.submitter = submitter?.toBuilder()
      b.response = response?.toBuilder()
      b.date = date?.toBuilder()
      b.responsible = responsible?.toBuilder()
      b.payee = payee?.toBuilder()
      b.amount = amount?.toBuilder()
    }

    open class Builder(
      open var type: CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var identifier: Identifier.Builder? = null
      open var predecessor: Identifier.Builder? = null
      open var request: Reference.Builder? = null
      open var submitter: Reference.Builder? = null
      open var response: Reference.Builder? = null
      open var date: Date.Builder? = null
      open var responsible: Reference.Builder? = null
      open var payee: Reference.Builder? = null
      open var amount: Money.Builder? = null

      /**
       * Mirrors toBuilder field for field. A field added to Detail must also be added to
       * toBuilder, the Builder and this call, or it falls back to its default on a round trip.
       */
      open fun build(): PaymentReconciliation.Detail = PaymentReconciliation.Detail(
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
   * Status constants, each carrying its code, a shared system string and display text; the code is
   * what fromCode matches and toString returns.
   */
  enum class FinancialResourceStatusCodes(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/fm-status", "Active"),
    Cancelled("cancelled", "http://hl7.org/fhir/fm-status", "Cancelled"),
    Draft("draft", "http://hl7.org/fhir/fm-status", "Draft"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/fm-status", "Entered in Error"),
    ;

    /**
     * Returns the code, so interpolating Entered_In_Error into a string gives "entered-in-error",
     * not the constant name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the code exactly and case-sensitively: "draft" gives Draft, while "Draft" or any
       * unlisted value throws IllegalArgumentException naming the code.
       */
      fun fromCode(code: kotlin.String): FinancialResourceStatusCodes =
        when (code) {
          "active" -> Active
          "cancelled" -> Cancelled
          "draft" -> Draft
          "entered-in-error" -> Entered_In_Error
          else -> throw IllegalArgumentException("Unknown code $code for enum FinancialResourceStatusCodes")
        }
    }
  }

  /**
   * A note with no required fields, so its Builder takes no arguments; type is an Enumeration over
   * NoteType and text uses the model's String type.
   */
  @Serializable(with = PaymentReconciliationProcessNoteSerializer::class)
  data class ProcessNote(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: Enumeration<dev.ohs.fhir.model.r4b.terminologies.NoteType>? = null,
    val text: String? = null,
  ) : BackboneElement() {
    /**
     * Copies id, the extension lists and text into builder form; type is assigned directly because
     * an Enumeration has no builder.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.type = type
      b.text = text?.toBuilder()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var type: Enumeration<dev.ohs.fhir.model.r4b.terminologies.NoteType>? = null
      open var text: String.Builder? = null

      /**
       * Rebuilds the note; a fresh Builder().build() with nothing set gives a ProcessNote equal to
       * ProcessNote(), with all fields at their defaults.
       */
      open fun build(): PaymentReconciliation.ProcessNote = PaymentReconciliation.ProcessNote(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type,
        text = text?.build(),
      )
    }
  }
}
