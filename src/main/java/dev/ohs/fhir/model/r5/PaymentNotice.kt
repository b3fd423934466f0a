/*
 * Models a payment notice as an immutable data class paired with a mutable Builder, plus the
 * status code list it uses. status, created, recipient and amount have no defaults, and the
 * Builder takes them as constructor arguments, so neither the record nor its builder can exist
 * without them. toBuilder converts nested values into their builders, and build converts them back
 * into values.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.PaymentNoticeSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = PaymentNoticeSerializer::class)
data class PaymentNotice(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<PaymentNotice.PaymentNoticeStatus>,
  val request: Reference? = null,
  val response: Reference? = null,
  val created: DateTime,
  val reporter: Reference? = null,
  val payment: Reference? = null,
  val paymentDate: Date? = null,
  val payee: Reference? = null,
  val recipient: Reference,
  val amount: Money,
  val paymentStatus: CodeableConcept? = null,
) : DomainResource() {
  /**
   * Passes the required fields to the Builder constructor first, converting created, recipient and
   * amount to builders and handing status over as is. It then copies the optional fields, and list
   * fields become new lists so edits to the builder leave this notice unchanged.
   */
  override fun toBuilder(): Builder =
    Builder(status, created.toBuilder(), recipient.toBuilder(), amount.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.request = request?.toBuilder()
      it.response = response?.toBuilder()
      it.reporter = reporter?.toBuilder()
      it.payment = payment?.toBuilder()
      it.paymentDate = paymentDate?.toBuilder()
      it.payee = payee?.toBuilder()
      it.paymentStatus = paymentStatus?.toBuilder()
    }

  /**
   * The four constructor parameters are non-null vars, so a caller can later replace a required
   * value but never clear it to null.
   */
  class Builder(
    var status: Enumeration<PaymentNotice.PaymentNoticeStatus>,
    var created: DateTime.Builder,
    var recipient: Reference.Builder,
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
    var request: Reference.Builder? = null
    var response: Reference.Builder? = null
    var reporter: Reference.Builder? = null
    var payment: Reference.Builder? = null
    var paymentDate: Date.Builder? = null
    var payee: Reference.Builder? = null
    var paymentStatus: CodeableConcept.Builder? = null

    /**
     * Calls build on created, recipient and amount unconditionally because they cannot be null.
     * Optional fields use ?.build(), so an unset builder gives a null field.
     */
    override fun build(): PaymentNotice =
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
        reporter = reporter?.build(),
        payment = payment?.build(),
        paymentDate = paymentDate?.build(),
        payee = payee?.build(),
        recipient = recipient.build(),
        amount = amount.build(),
        paymentStatus = paymentStatus?.build(),
      )
  }

  /**
   * Each constant carries its wire code, code system and display label. toString returns the code,
   * so Entered_In_Error prints as "entered-in-error".
   */
  enum class PaymentNoticeStatus(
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
      /**
       * Scans the entries for an exact code match. fromCode("cancelled") gives Cancelled, while
       * fromCode("Cancelled") throws IllegalArgumentException because matching is case-sensitive
       * and ignores the display label.
       */
      fun fromCode(code: kotlin.String): PaymentNoticeStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum PaymentNoticeStatus")
    }
  }
}
