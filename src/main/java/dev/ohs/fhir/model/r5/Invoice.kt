package dev.ohs.fhir.model.r5

import kotlin.collections.List

import dev.ohs.fhir.model.r5.serializers.InvoiceLineItemChargeItemSerializer
import dev.ohs.fhir.model.r5.serializers.InvoiceLineItemSerializer
import dev.ohs.fhir.model.r5.serializers.InvoiceLineItemServicedSerializer
import dev.ohs.fhir.model.r5.serializers.InvoiceParticipantSerializer
import dev.ohs.fhir.model.r5.serializers.InvoicePeriodSerializer
import dev.ohs.fhir.model.r5.serializers.InvoiceSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Invoice containing collected ChargeItems from an Account with calculated individual and total
 * price for Billing purpose.
 *
 * An invoice that contains sales information, the content of the invoice might be published in an
 * Electronic Data Interchange (ECI) format.
 *
 * @param cancelledReason In case of Invoice cancellation a reason must be given (entered in error,
 *   superseded by X, etc.).
 * @param type Type of Invoice depending on domain, realm an usage (e.g. internal/external,
 *   dental, preliminary).
 * @param subject The individual or set of individuals receiving the goods and services billed in
 *   this invoice.
 * @param recipient The individual or Organization responsible for balancing of this invoice.
 * @param creation Date/time(s) of when this Invoice was posted. The list of types may be constrained
 *   as a permanent local requirement, (e.g. Add an extension for 'Expert Witness Date' on an
 *   Invoice as well as path=Invoice.date).
 * @param issuer The individual or Organization responsible for the completion of this Invoice.
 * @param account Account which is supposed to be balanced with this Invoice.
 * @param paymentTerms Payment details such as banking details, bank ID, or code word.
 */
@SerialName("Invoice")
@Serializable(with = InvoiceSerializer::class)
data class Invoice(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: dev.ohs.fhir.model.r5.Code? = null,
  override val text: dev.ohs.fhir.model.r5.Narrative? = null,
  override val contained: List<Resource> = listOf(),
  override val extension: List<Extension> = listOf(),
  override val modifierExtension: List<Extension> = listOf(),
  val identifier: List<Identifier> = listOf(),
  val status: Enumeration<InvoiceStatus>, /* draft | issued | balanced | cancelled | ... */
  val cancelledReason: String? = null,
  val type: CodeableConcept? = null,
  val subject: Reference? = null,
  val recipient: Reference? = null,
  val date: DateTime? = null,
  val creation: dev.ohs.fhir.model.r5.DateTime? = null,
  val period: Period? = null,
  val participant: List<Participant> = listOf(),
  val issuer: Reference? = null,
  val account: Reference? = null,
  val lineItem: List<LineItem> = listOf(),
  val totalPriceComponent: List<MonetaryComponent> = listOf(),
  val totalNet: Money? = null,
  val totalGross: Money? = null,
  val paymentTerms: dev.ohs.fhir.model.r5.Markdown? = null,
  val note: List<Annotation> = listOf(),
) : DomainResource() {

  /** Builder for [Invoice] */
  class Builder(
    var status: Enumeration<InvoiceStatus>,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: dev.ohs.fhir.model.r5.Code.Builder? = null
    var text: dev.ohs.fhir.model.r5.Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    /**
     * Within this package, the unqualified String is dev.ohs.fhir.model.r5.String, not
     * kotlin.String. That is why it has a Builder and why id spells out kotlin.String.
     */
    var cancelledReason: String.Builder? = null
    var type: CodeableConcept.Builder? = null
    var subject: Reference.Builder? = null
    var recipient: Reference.Builder? = null
    var date: DateTime.Builder? = null
    var creation: DateTime.Builder? = null
    /**
     * Period here resolves to the nested choice type Invoice.Period, not the model Period. It is
     * held as the finished value rather than as a builder, so build() and toBuilder() pass the
     * same instance through unchanged.
     */
    var period: Period? = null
    var participant: MutableList<Participant.Builder> = mutableListOf()
    var issuer: Reference.Builder? = null
    var account: Reference.Builder? = null
    var lineItem: MutableList<LineItem.Builder> = mutableListOf()
    var totalPriceComponent: MutableList<MonetaryComponent.Builder> = mutableListOf()
    var totalNet: Money.Builder? = null
    var totalGross: Money.Builder? = null
    var paymentTerms: dev.ohs.fhir.model.r5.Markdown.Builder? = null
    var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Arguments are positional and must follow the constructor order exactly. Several neighbours
     * share a type (subject, recipient, issuer and account are all Reference), so swapping two of
     * them would still compile but would silently misplace the data.
     */
    override fun build(): Invoice =
      Invoice(
        id,
        meta?.build(),
        implicitRules?.build(),
        language?.build(),
        text?.build(),
        contained.map { it.build() },
        extension.map { it.build() },
        modifierExtension.map { it.build() },
        identifier.map { it.build() },
        status,
        cancelledReason?.build(),
        type?.build(),
        subject?.build(),
        recipient?.build(),
        date?.build(),
        creation?.build(),
        period,
        participant.map { it.build() },
        issuer?.build(),
        account?.build(),
        lineItem.map { it.build() },
        totalPriceComponent.map { it.build() },
        totalNet?.build(),
        totalGross?.build(),
        paymentTerms?.build(),
        note.map { it.build() },
      )
  }

  override fun toBuilder(): Builder =
    Builder(
        status,
      )
      .apply {
        // The this@Invoice qualifier is required. Inside apply, a bare id names the builder's own
        // property, so dropping the qualifier would assign each field to itself and leave the
        // builder defaults.
        id = this@Invoice.id
        meta = this@Invoice.meta?.toBuilder()
        implicitRules = this@Invoice.implicitRules?.toBuilder()
        language = this@Invoice.language?.toBuilder()
        text = this@Invoice.text?.toBuilder()
        // Each list is rebuilt into a fresh MutableList of builders, so adding or removing entries
        // on the builder never changes this Invoice's lists.
        contained = this@Invoice.contained.map { it.toBuilder() }.toMutableList()
        extension = this@Invoice.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension =
          this@Invoice.modifierExtension.map { it.toBuilder() }.toMutableList()
        identifier = this@Invoice.identifier.map { it.toBuilder() }.toMutableList()
        cancelledReason = this@Invoice.cancelledReason?.toBuilder()
        type = this@Invoice.type?.toBuilder()
        subject = this@Invoice.subject?.toBuilder()
        recipient = this@Invoice.recipient?.toBuilder()
        date = this@Invoice.date?.toBuilder()
        creation = this@Invoice.creation?.toBuilder()
        period = this@Invoice.period
        participant = this@Invoice.participant.map { it.toBuilder() }.toMutableList()
        issuer = this@Invoice.issuer?.toBuilder()
        account = this@Invoice.account?.toBuilder()
        lineItem = this@Invoice.lineItem.map { it.toBuilder() }.toMutableList()
        totalPriceComponent =
          this@Invoice.totalPriceComponent.map { it.toBuilder() }.toMutableList()
        totalNet = this@Invoice.totalNet?.toBuilder()
        totalGross = this@Invoice.totalGross?.toBuilder()
        paymentTerms = this@Invoice.paymentTerms?.toBuilder()
        note = this@Invoice.note.map { it.toBuilder() }.toMutableList()
      }

  /**
   * Codes identifying the lifecycle stage of an invoice.
   *
   * From:
   * [http://hl7.org/fhir/ValueSet/invoice-status](http://hl7.org/fhir/ValueSet/invoice-status) The
   * current state of the Invoice.
   */
  enum class InvoiceStatus(val code: kotlin.String, val system: kotlin.String, val display: kotlin.String) {
    /**
     * The code 'draft' from Invoice Status
     * [http://hl7.org/fhir/invoice-status](http://hl7.org/fhir/invoice-status)
     *
     * The invoice is not yet finalized.
     */
    Draft(
      "draft",
      "http://hl7.org/fhir/invoice-status",
      "draft",
    ),
    /**
     * The code 'issued' from Invoice Status
     * [http://hl7.org/fhir/invoice-status](http://hl7.org/fhir/invoice-status)
     *
     * The invoice has been finalized.
     */
    Issued(
      "issued",
      "http://hl7.org/fhir/invoice-status",
      "issued",
    ),
    /**
     * The code 'balanced' from Invoice Status
     * [http://hl7.org/fhir/invoice-status](http://hl7.org/fhir/invoice-status)
     *
     * The invoice has been reconciled.
     */
    Balanced(
      "balanced",
      "http://hl7.org/fhir/invoice-status",
      "balanced",
    ),
    /**
     * The code 'cancelled' from Invoice Status
     * [http://hl7.org/fhir/invoice-status](http://hl7.org/fhir/invoice-status)
     *
     * The invoice was cancelled.
     */
    Cancelled(
      "cancelled",
      "http://hl7.org/fhir/invoice-status",
      "cancelled",
    ),
    /**
     * The code 'entered-in-error' from Invoice Status
     * [http://hl7.org/fhir/invoice-status](http://hl7.org/fhir/invoice-status)
     *
     * The invoice has been cancelled.
     */
    Entered_In_Error(
      "entered-in-error",
      "http://hl7.org/fhir/invoice-status",
      "entered in error",
    ),
    /**
     * This semicolon ends the entry list. Kotlin requires it before the members that follow.
     */
    ;

    /**
     * Returns the wire code, so string templates yield "entered-in-error" rather than the constant
     * name Entered_In_Error.
     */
    override fun toString(): kotlin.String = code

    /**
     * fromCode matches only on code, never on the constant name or display. Those differ for
     * Entered_In_Error, whose display is "entered in error". An unknown code throws
     * IllegalArgumentException from requireNotNull rather than returning null.
     */
    companion object {
      /** Convenience method for finding the [InvoiceStatus] by its code. */
      fun fromCode(code: kotlin.String) =
        requireNotNull(values().find { it.code == code }) { "Unknown code ${code} for enum InvoiceStatus" }
    }
  }

  /**
   * Each line item represents one charge for goods and services rendered. Details such as date,
   * code and amount are found in the referenced ChargeItem resource.
   *
   * Each line item represents one charge for goods and services rendered. Details such as date,
   * code and amount are found in the referenced ChargeItem resource.
   *
   * @param id The FHIR-defined "id" value.
   * @param extension May be used to represent additional information that is not part of the basic
   *   definition of the resource. To make the use of extensions safe and manageable, there is a
   *   strict set of governance applied to the definition and use of extensions. Though any
   *   implementer can define an extension, there is a set of requirements that SHALL be met as
   *   part of the definition of the extension.
   * @param chargeItem The ChargeItem contains information such as the billing code, date, amount
   *   etc. If no further details are required, this reference may point to a ChargeItemDefinition.
   * @param priceComponent The price for a ChargeItem may be calculated as a base price with
   *   surcharges/deductions that apply in certain conditions. A ChargeItemDefinition resource that
   *   defines the prices, factors and conditions that apply to a billing code is currently under
   *   developement. The priceComponent element can be used to offer transparency to the recipient
   *   of the Invoice as to how the prices have been calculated.
   */
  @Serializable(with = InvoiceLineItemSerializer::class)
  data class LineItem(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = listOf(),
    override val modifierExtension: List<Extension> = listOf(),
    val sequence: PositiveInt? = null,
    val serviced: Serviced? = null,
    val chargeItem: ChargeItem,
    val priceComponent: List<MonetaryComponent> = listOf(),
  ) : BackboneElement() {

    /** Builder for [LineItem] */
    class Builder(
      var chargeItem: ChargeItem,
    ) {
      var id: kotlin.String? = null
      var extension: MutableList<Extension.Builder> = mutableListOf()
      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      var sequence: PositiveInt.Builder? = null
      /**
       * Like chargeItem, the serviced choice is kept as a value rather than a builder, so it is
       * shared as-is between the builder and every LineItem it builds.
       */
      var serviced: Serviced? = null
      var priceComponent: MutableList<MonetaryComponent.Builder> = mutableListOf()

      fun build(): LineItem =
        LineItem(
          id,
          extension.map { it.build() },
          modifierExtension.map { it.build() },
          sequence?.build(),
          serviced,
          chargeItem,
          priceComponent.map { it.build() },
        )
    }

    /**
     * chargeItem is passed through as the same choice value. Only the list and primitive fields
     * are turned into builders, and the lists are fresh copies.
     */
    fun toBuilder(): Builder =
      Builder(
          chargeItem,
        )
        .apply {
          id = this@LineItem.id
          extension = this@LineItem.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension =
            this@LineItem.modifierExtension.map { it.toBuilder() }.toMutableList()
          sequence = this@LineItem.sequence?.toBuilder()
          serviced = this@LineItem.serviced
          priceComponent =
            this@LineItem.priceComponent.map { it.toBuilder() }.toMutableList()
        }

    /**
     * Choice Type:
     * Identifies the delivered item or service via a code or resource that identifies or describes
     * an chargeable entity, e.g. devices, procedures etc.
     *
     * Identifies the delivered item or service via a code or resource that identifies or describes
     * an chargeable entity, e.g. devices, procedures etc.
     */
    @Serializable(with = InvoiceLineItemChargeItemSerializer::class)
    sealed interface ChargeItem {
      /**
       * Reference here is the nested ChargeItem.Reference wrapper, which shadows the model
       * Reference inside this interface. Callers must read .value to reach the model object.
       */
      fun asReference(): Reference? = if (this is Reference) { this } else null

      data class Reference(
        val value: dev.ohs.fhir.model.r5.Reference,
      ) : ChargeItem

      fun asCodeableConcept(): CodeableConcept? = if (this is CodeableConcept) { this } else null

      data class CodeableConcept(
        val value: dev.ohs.fhir.model.r5.CodeableConcept,
      ) : ChargeItem

      companion object {
        /**
         * When both inputs are non-null, the reference wins and the CodeableConcept is dropped.
         * When both are null, this returns null, which cannot be passed to LineItem because
         * chargeItem is non-nullable.
         */
        internal fun from(
          referenceValue: dev.ohs.fhir.model.r5.Reference?,
          codeableConceptValue: dev.ohs.fhir.model.r5.CodeableConcept?,
        ): ChargeItem? = when {
          referenceValue != null -> {
            ChargeItem.Reference(referenceValue)
          }
          codeableConceptValue != null -> {
            ChargeItem.CodeableConcept(codeableConceptValue)
          }
          else -> {
            null
          }
        }
      }
    }

    /**
     * Choice Type:
     * Date/time(s) or duration when the charged service was applied.
     *
     * Date/time(s) or duration when the charged service was applied.
     */
    @Serializable(with = InvoiceLineItemServicedSerializer::class)
    sealed interface Serviced {
      /**
       * Date resolves to the nested Serviced.Date wrapper, not the model Date.
       */
      fun asDate(): Date? = if (this is Date) { this } else null

      data class Date(
        val value: dev.ohs.fhir.model.r5.Date,
      ) : Serviced

      fun asPeriod(): Period? = if (this is Period) { this } else null

      data class Period(
        val value: dev.ohs.fhir.model.r5.Period,
      ) : Serviced

      companion object {
        /**
         * Same precedence as ChargeItem.from: a date beats a period, and null is returned when
         * neither is present.
         */
        internal fun from(
          dateValue: dev.ohs.fhir.model.r5.Date?,
          periodValue: dev.ohs.fhir.model.r5.Period?,
        ): Serviced? = when {
          dateValue != null -> {
            Serviced.Date(dateValue)
          }
          periodValue != null -> {
            Serviced.Period(periodValue)
          }
          else -> {
            null
          }
        }
      }
    }

    companion object {
    }
  }

  /**
   * Indicates who or what performed or participated in the charged service.
   *
   * Indicates who or what performed or participated in the charged service.
   *
   * @param id The FHIR-defined "id" value.
   * @param extension May be used to represent additional information that is not part of the basic
   *   definition of the resource. To make the use of extensions safe and manageable, there is a
   *   strict set of governance applied to the definition and use of extensions. Though any
   *   implementer can define an extension, there is a set of requirements that SHALL be met as
   *   part of the definition of the extension.
   * @param role Indicates who or what performed or participated in the charged service.
   * @param actor The device, practitioner, etc. who performed or participated in the service.
   */
  @Serializable(with = InvoiceParticipantSerializer::class)
  data class Participant(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = listOf(),
    override val modifierExtension: List<Extension> = listOf(),
    val role: CodeableConcept? = null,
    val actor: Reference,
  ) : BackboneElement() {

    /** Builder for [Participant] */
    class Builder(
      var actor: Reference.Builder,
    ) {
      var id: kotlin.String? = null
      var extension: MutableList<Extension.Builder> = mutableListOf()
      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      var role: CodeableConcept.Builder? = null

      fun build(): Participant =
        Participant(
          id,
          extension.map { it.build() },
          modifierExtension.map { it.build() },
          role?.build(),
          actor.build(),
        )
    }

    /**
     * The required actor is converted to a builder before the constructor call, because Builder
     * demands a non-null Reference.Builder. role stays null when absent.
     */
    fun toBuilder(): Builder =
      Builder(
          actor.toBuilder(),
        )
        .apply {
          id = this@Participant.id
          extension = this@Participant.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension =
            this@Participant.modifierExtension.map { it.toBuilder() }.toMutableList()
          role = this@Participant.role?.toBuilder()
        }

    companion object {
    }
  }

  /**
   * Date range of invoice.
   *
   * Choice Type:
   * Date/time(s) or duration of service on which the invoice is based.
   */
  @Serializable(with = InvoicePeriodSerializer::class)
  sealed interface Period {
    /**
     * Date resolves to the nested Invoice.Period.Date wrapper, because nested names shadow outer
     * ones inside this interface.
     */
    fun asDate(): Date? = if (this is Date) { this } else null

    /**
     * The supertype is written as Invoice.Period because a bare Period inside this body names the
     * nested data class declared below, not this interface.
     */
    data class Date(
      val value: dev.ohs.fhir.model.r5.Date,
    ) : Invoice.Period

    /**
     * The return type Period is the nested Invoice.Period.Period wrapper, not the enclosing
     * interface and not the model Period.
     */
    fun asPeriod(): Period? = if (this is Period) { this } else null

    data class Period(
      val value: dev.ohs.fhir.model.r5.Period,
    ) : Invoice.Period

    companion object {
      /**
       * A date beats a period when both are given. Null is returned when neither is present, which
       * leaves Invoice.period unset.
       */
      internal fun from(
        dateValue: dev.ohs.fhir.model.r5.Date?,
        periodValue: dev.ohs.fhir.model.r5.Period?,
      ): Invoice.Period? = when {
        dateValue != null -> {
          Invoice.Period.Date(dateValue)
        }
        periodValue != null -> {
          Invoice.Period.Period(periodValue)
        }
        else -> {
          null
        }
      }
    }
  }

  companion object {
  }
}
