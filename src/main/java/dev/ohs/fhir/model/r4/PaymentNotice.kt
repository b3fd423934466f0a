/*
 * Models the payment notice resource as an immutable data class with a mutable Builder and a
 * status enum. Five fields are required and have no defaults: status, created, payment, recipient
 * and amount. These are the Builder's constructor arguments, so toBuilder passes them first and
 * then copies the optional fields. Builder.build reverses the trip by building every nested
 * builder, while the status Enumeration passes through unchanged in both directions.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.PaymentNoticeSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This resource provides the status of the payment for goods and services rendered, and the request and response resource references.
 */
@Serializable(with = PaymentNoticeSerializer::class)
@SerialName("PaymentNotice")
public data class PaymentNotice(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<PaymentNotice.FinancialResourceStatusCodes>,
  public val request: Reference? = null,
  public val response: Reference? = null,
  public val created: DateTime,
  public val provider: Reference? = null,
  public val payment: Reference,
  public val paymentDate: Date? = null,
  public val payee: Reference? = null,
  public val recipient: Reference,
  public val amount: Money,
  public val paymentStatus: CodeableConcept? = null,
) : DomainResource() {
  /**
   * Each constant pairs a wire code with its code system and display text. PaymentReconciliation
   * declares its own enum with the same name and codes, so the two are distinct types and cannot
   * be assigned to each other.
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
     * Returns the code, so EnteredInError prints as entered-in-error.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the exact code text. Any other value, for example Active with a capital A, throws
       * IllegalArgumentException.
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
   * The required values go straight into the Builder constructor, which is why they are not in the
   * apply block below. status is passed as the same Enumeration instance, while created, payment,
   * recipient and amount are converted into builders.
   */
  public override fun toBuilder(): Builder =
    Builder(status, created.toBuilder(), payment.toBuilder(), recipient.toBuilder(), amount.toBuilder()).apply {
      id = this@PaymentNotice.id
      meta = this@PaymentNotice.meta?.toBuilder()
      implicitRules = this@PaymentNotice.implicitRules?.toBuilder()
      language = this@PaymentNotice.language?.toBuilder()
      text = this@PaymentNotice.text?.toBuilder()
      contained = this@PaymentNotice.contained.map { it.toBuilder() }.toMutableList()
      extension = this@PaymentNotice.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@PaymentNotice.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@PaymentNotice.identifier.map { it.toBuilder() }.toMutableList()
      request = this@PaymentNotice.request?.toBuilder()
      response = this@PaymentNotice.response?.toBuilder()
      provider = this@PaymentNotice.provider?.toBuilder()
      paymentDate = this@PaymentNotice.paymentDate?.toBuilder()
      payee = this@PaymentNotice.payee?.toBuilder()
      paymentStatus = this@PaymentNotice.paymentStatus?.toBuilder()
    }

  /**
   * Taking these five in the constructor as non-null properties means the builder always has a
   * value for each. As a result, build never has to handle a missing required field.
   */
  public class Builder(
    public var status: Enumeration<PaymentNotice.FinancialResourceStatusCodes>,
    public var created: DateTime.Builder,
    public var payment: Reference.Builder,
    public var recipient: Reference.Builder,
    public var amount: Money.Builder,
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

    public var request: Reference.Builder? = null

    public var response: Reference.Builder? = null

    public var provider: Reference.Builder? = null

    public var paymentDate: Date.Builder? = null

    public var payee: Reference.Builder? = null

    public var paymentStatus: CodeableConcept.Builder? = null

    /**
     * Required builders are built without a null check and optional ones through ?.build, so an
     * optional builder left unset becomes null in the result. Each list is mapped into a new list.
     */
    public override fun build(): PaymentNotice =
      PaymentNotice(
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
        request = request?.build(),
        response = response?.build(),
        created = created.build(),
        provider = provider?.build(),
        payment = payment.build(),
        paymentDate = paymentDate?.build(),
        payee = payee?.build(),
        recipient = recipient.build(),
        amount = amount.build(),
        paymentStatus = paymentStatus?.build(),
      )
  }
}
