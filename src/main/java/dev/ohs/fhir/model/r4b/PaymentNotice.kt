/*
 * PaymentNotice is an immutable, serializable model of a payment notice, and Builder is its
 * mutable counterpart. toBuilder turns each nested value into that type's own builder, and
 * Builder.build turns each back into a value, so a copy can be changed and rebuilt. The five
 * fields with no default (status, created, payment, recipient, amount) are constructor parameters
 * on both sides, so neither form can exist without them. FinancialResourceStatusCodes maps between
 * the enum constants and their code strings.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.PaymentNoticeSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This resource provides the status of the payment for goods and services rendered, and the request and response resource references.
 */
@Serializable(with = PaymentNoticeSerializer::class)
@SerialName(value = "PaymentNotice")
data class PaymentNotice(
    override val id: kotlin.String? = null,
    override val meta: Meta? = null,
    override val implicitRules: Uri? = null,
    override val language: Code? = null,
    override val text: Narrative? = null,
    override val contained: kotlin.collections.List<Resource> = listOf(),
    override val extension: kotlin.collections.List<Extension> = listOf(),
    override val modifierExtension: kotlin.collections.List<Extension> = listOf(),
    /**
     * A unique identifier assigned to this payment notice.
     */
    val identifier: kotlin.collections.List<Identifier> = listOf(),
    /**
     * The status of the resource instance.
     */
    val status: Enumeration<FinancialResourceStatusCodes>,
    /**
     * Reference of resource for which payment is being made.
     */
    val request: Reference? = null,
    /**
     * Reference of response to resource for which payment is being made.
     */
    val response: Reference? = null,
    /**
     * The date when this resource was created.
     */
    val created: DateTime,
    val provider: Reference? = null,
    /**
     * Reference of the payment entity.
     */
    val payment: Reference,
    /**
     * The date when the above payment action occurred.
     */
    val paymentDate: Date? = null,
    /**
     * Party being paid.
     */
    val payee: Reference? = null,
    /**
     * Party being notified.
     */
    val recipient: Reference,
    /**
     * Monetary amount of the payment.
     */
    val amount: Money,
    /**
     * A code indicating whether payment has been sent or cleared.
     */
    val paymentStatus: CodeableConcept? = null
) : DomainResource() {
    /**
     * The required fields go through the Builder constructor and the rest are assigned afterwards.
     * Nullable fields stay null through ?., and status is handed over as is rather than converted
     * to a builder.
     */
    override fun toBuilder(): Builder = Builder(
        status = status,
        created = created.toBuilder(),
        payment = payment.toBuilder(),
        recipient = recipient.toBuilder(),
        amount = amount.toBuilder()
    ).also { builder ->
        builder.id = id
        builder.meta = meta?.toBuilder()
        builder.implicitRules = implicitRules?.toBuilder()
        builder.language = language?.toBuilder()
        builder.text = text?.toBuilder()
        // Each list is mapped into a new MutableList of builders. Adding to or removing from the
        // builder's list therefore leaves this instance's list untouched.
        builder.contained = contained.map { it.toBuilder() }.toMutableList()
        builder.extension = extension.map { it.toBuilder() }.toMutableList()
        builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        builder.identifier = identifier.map { it.toBuilder() }.toMutableList()
        builder.request = request?.toBuilder()
        builder.response = response?.toBuilder()
        builder.provider = provider?.toBuilder()
        builder.paymentDate = paymentDate?.toBuilder()
        builder.payee = payee?.toBuilder()
        builder.paymentStatus = paymentStatus?.toBuilder()
    }

    /**
     * Every field without a constructor parameter starts as null or an empty list. So
     * Builder(status, created, payment, recipient, amount).build() gives a notice with only the
     * required data set.
     */
    class Builder(
        var status: Enumeration<FinancialResourceStatusCodes>,
        var created: DateTime.Builder,
        var payment: Reference.Builder,
        var recipient: Reference.Builder,
        var amount: Money.Builder
    ) : DomainResource.Builder() {
        var id: kotlin.String? = null
        var meta: Meta.Builder? = null
        var implicitRules: Uri.Builder? = null
        var language: Code.Builder? = null
        var text: Narrative.Builder? = null
        /**
         * contained holds Resource.Builder values. build relies on each element's own build to
         * produce the matching Resource.
         */
        var contained: MutableList<Resource.Builder> = mutableListOf()
        var extension: MutableList<Extension.Builder> = mutableListOf()
        var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        var identifier: MutableList<Identifier.Builder> = mutableListOf()
        var request: Reference.Builder? = null
        var response: Reference.Builder? = null
        var provider: Reference.Builder? = null
        /**
         * This is written with its full package name, so it is the same Date type as the
         * paymentDate field of PaymentNotice.
         */
        var paymentDate: dev.ohs.fhir.model.r4b.Date.Builder? = null
        var payee: Reference.Builder? = null
        var paymentStatus: CodeableConcept.Builder? = null
        
        /**
         * Each nested builder is built here. A null optional builder gives a null field, and an
         * empty list gives an empty list. status is passed through unchanged.
         */
        override fun build(): PaymentNotice = PaymentNotice(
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
            paymentStatus = paymentStatus?.build()
        )
    }

    /**
     * Each constant carries its wire code, its code-system URI and a display label. Only the code
     * is used for parsing and printing.
     */
    enum class FinancialResourceStatusCodes(
        val code: kotlin.String,
        val system: kotlin.String?,
        val display: kotlin.String?
    ) {
        Active("active", "http://hl7.org/fhir/fm-status", "Active"),
        Cancelled("cancelled", "http://hl7.org/fhir/fm-status", "Cancelled"),
        Draft("draft", "http://hl7.org/fhir/fm-status", "Draft"),
        Entered_In_Error("entered-in-error", "http://hl7.org/fhir/fm-status", "Entered in Error");
    
        /**
         * Printing a constant gives its code rather than its Kotlin name, so Entered_In_Error
         * prints as "entered-in-error".
         */
        override fun toString(): kotlin.String = code
    
        companion object {
            /**
             * Only the four exact, case-sensitive codes match, which makes this the inverse of the
             * code property. For example, fromCode("draft") returns Draft, while "Draft" or an
             * empty string reaches the else branch and throws IllegalArgumentException.
             */
            fun fromCode(code: kotlin.String): FinancialResourceStatusCodes = when (code) {
                "active" -> Active
                "draft" -> Draft
                "cancelled" -> Cancelled
                "entered-in-error" -> Entered_In_Error
                else -> throw IllegalArgumentException("Unknown code $code for enum FinancialResourceStatusCodes")
            }
        }
    }
    
    companion object {
        // serializer() returning PaymentNoticeSerializer is synthesized by the serialization plugin from the class annotation.
    }
}
