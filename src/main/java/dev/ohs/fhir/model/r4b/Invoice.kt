/*
 * Models an immutable Invoice resource, with nested line items, price components, participants, a
 * two-way charge-item choice and two coded enums. To edit an instance, call toBuilder, change the
 * mutable builder fields, then call build. toBuilder turns each nested value or list element into
 * its own builder, and build turns them back in the same shape. Required fields have no default in
 * the data class, so they also appear as builder constructor parameters. JSON mapping is done by
 * the serializer classes named in the annotations. Bare String here means this package's String
 * type, so plain text ids use kotlin.String.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.InvoiceLineItemChargeItemSerializer
import dev.ohs.fhir.model.r4b.serializers.InvoiceLineItemPriceComponentSerializer
import dev.ohs.fhir.model.r4b.serializers.InvoiceLineItemSerializer
import dev.ohs.fhir.model.r4b.serializers.InvoiceParticipantSerializer
import dev.ohs.fhir.model.r4b.serializers.InvoiceSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Invoice containing ChargeItems from an Account. */
@SerialName("Invoice")
@Serializable(with = InvoiceSerializer::class)
data class Invoice(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<Invoice.InvoiceStatus>,
  val cancelledReason: String? = null,
  val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val subject: dev.ohs.fhir.model.r4b.Reference? = null,
  val recipient: dev.ohs.fhir.model.r4b.Reference? = null,
  val date: DateTime? = null,
  val participant: List<Invoice.Participant> = emptyList(),
  val issuer: dev.ohs.fhir.model.r4b.Reference? = null,
  val account: dev.ohs.fhir.model.r4b.Reference? = null,
  val lineItem: List<Invoice.LineItem> = emptyList(),
  val totalPriceComponent: List<Invoice.LineItem.PriceComponent> = emptyList(),
  val totalNet: Money? = null,
  val totalGross: Money? = null,
  val paymentTerms: Markdown? = null,
  val note: List<Annotation> = emptyList(),
) : DomainResource() {
  /**
   * Creates a mutable builder holding the same content. status goes into the constructor unchanged
   * because the builder stores the Enumeration itself, not a builder for it. Every other field is
   * converted with its own toBuilder, and null stays null. Each list becomes a new MutableList, so
   * adding or removing builder elements never changes this instance's lists. An empty list gives
   * an empty mutable list.
   */
  override fun toBuilder(): Builder = Builder(status).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Each contained resource supplies its own builder through Resource.toBuilder, so mixed
    // resource kinds keep their per-element builder.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    // cancelledReason is this package's String element, not kotlin.String, which is why it has a
    // toBuilder like the other element fields.
    b.cancelledReason = cancelledReason?.toBuilder()
    b.type = type?.toBuilder()
    b.subject = subject?.toBuilder()
    b.recipient = recipient?.toBuilder()
    b.date = date?.toBuilder()
    // Participants and line items are converted element by element, so their nested extensions and
    // price components also become builders.
    b.participant = participant.map { it.toBuilder() }.toMutableList()
    b.issuer = issuer?.toBuilder()
    b.account = account?.toBuilder()
    b.lineItem = lineItem.map { it.toBuilder() }.toMutableList()
    // Invoice-level totals reuse the line item's PriceComponent type, so these builders are the
    // same kind as those under each LineItem.
    b.totalPriceComponent = totalPriceComponent.map { it.toBuilder() }.toMutableList()
    b.totalNet = totalNet?.toBuilder()
    b.totalGross = totalGross?.toBuilder()
    b.paymentTerms = paymentTerms?.toBuilder()
    b.note = note.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Mutable counterpart of Invoice. status is the only field without a default, so it is the only
   * constructor argument. Builder(status).build() yields an invoice with status set, nulls for
   * optional single fields and empty lists for repeating ones. The fields are open vars, so
   * callers may replace whole lists or nested builders, not just mutate them.
   */
  open class Builder(
    open var status: Enumeration<Invoice.InvoiceStatus>,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    /**
     * Holds a builder for the package's String element. build calls its build only when it is
     * non-null.
     */
    open var cancelledReason: String.Builder? = null
    open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var subject: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var recipient: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var date: DateTime.Builder? = null
    open var participant: MutableList<Invoice.Participant.Builder> = mutableListOf()
    open var issuer: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var account: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var lineItem: MutableList<Invoice.LineItem.Builder> = mutableListOf()
    open var totalPriceComponent: MutableList<Invoice.LineItem.PriceComponent.Builder> = mutableListOf()
    open var totalNet: Money.Builder? = null
    open var totalGross: Money.Builder? = null
    open var paymentTerms: Markdown.Builder? = null
    open var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Builds every nested builder again and passes status through unchanged. Each call maps the
     * builder lists into new lists, so the list objects are not shared between the builder and the
     * result, nor between two results of build.
     */
    override fun build(): Invoice = Invoice(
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
      cancelledReason = cancelledReason?.build(),
      type = type?.build(),
      subject = subject?.build(),
      recipient = recipient?.build(),
      date = date?.build(),
      participant = participant.map { it.build() },
      issuer = issuer?.build(),
      account = account?.build(),
      lineItem = lineItem.map { it.build() },
      totalPriceComponent = totalPriceComponent.map { it.build() },
      totalNet = totalNet?.build(),
      totalGross = totalGross?.build(),
      paymentTerms = paymentTerms?.build(),
      note = note.map { it.build() },
    )
  }

  /**
   * FHIR price-component type codes. code is the wire value, system is the code system URI and
   * display is the human label. display is declared nullable, but every constant here supplies
   * one.
   */
  enum class InvoicePriceComponentType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Base("base", "http://hl7.org/fhir/invoice-priceComponentType", "base price"),
    Surcharge("surcharge", "http://hl7.org/fhir/invoice-priceComponentType", "surcharge"),
    Deduction("deduction", "http://hl7.org/fhir/invoice-priceComponentType", "deduction"),
    Discount("discount", "http://hl7.org/fhir/invoice-priceComponentType", "discount"),
    Tax("tax", "http://hl7.org/fhir/invoice-priceComponentType", "tax"),
    Informational("informational", "http://hl7.org/fhir/invoice-priceComponentType", "informational"),
    ;

    /**
     * Gives the wire code rather than the constant name. For example, Base.toString() is "base",
     * so string templates print the code.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Inverse of code, matching exact and case-sensitive text. "tax" gives Tax. "Tax", " tax" or
       * "" reach the else branch and throw IllegalArgumentException, so callers that parse
       * untrusted input must catch it or check the value first.
       */
      fun fromCode(code: kotlin.String): InvoicePriceComponentType =
        when (code) {
          "base" -> Base
          "surcharge" -> Surcharge
          "deduction" -> Deduction
          "discount" -> Discount
          "tax" -> Tax
          "informational" -> Informational
          else -> throw IllegalArgumentException("Unknown code $code for enum InvoicePriceComponentType")
        }
    }
  }

  /**
   * Lifecycle states of an invoice, with each constant carrying its FHIR code, code system URI and
   * display text.
   */
  enum class InvoiceStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Draft("draft", "http://hl7.org/fhir/invoice-status", "draft"),
    Issued("issued", "http://hl7.org/fhir/invoice-status", "issued"),
    Balanced("balanced", "http://hl7.org/fhir/invoice-status", "balanced"),
    Cancelled("cancelled", "http://hl7.org/fhir/invoice-status", "cancelled"),
    /**
     * The constant name uses underscores because a Kotlin identifier cannot contain hyphens. The
     * code keeps the hyphenated wire form, and fromCode maps it back.
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/invoice-status", "entered in error"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches only the five exact codes, so "entered_in_error" or "Draft" throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): InvoiceStatus =
        when (code) {
          "draft" -> Draft
          "issued" -> Issued
          "balanced" -> Balanced
          "cancelled" -> Cancelled
          "entered-in-error" -> Entered_In_Error
          else -> throw IllegalArgumentException("Unknown code $code for enum InvoiceStatus")
        }
    }
  }

  /**
   * One invoice line. chargeItem is required and has no default, so it becomes the builder's
   * constructor argument. sequence and priceComponent are optional.
   */
  @Serializable(with = InvoiceLineItemSerializer::class)
  data class LineItem(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val sequence: PositiveInt? = null,
    val chargeItem: Invoice.LineItem.ChargeItem,
    val priceComponent: List<Invoice.LineItem.PriceComponent> = emptyList(),
  ) : BackboneElement() {
    /**
     * chargeItem is handed to the builder as the same object, not converted, because it is a
     * choice wrapper with no builder of its own. Its variants are data classes with a val, so
     * sharing it does not expose mutable state through the wrapper itself.
     */
    open fun toBuilder(): Builder = Builder(chargeItem).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.sequence = sequence?.toBuilder()
      b.priceComponent = priceComponent.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Keeps chargeItem as a finished ChargeItem value, not as a builder. To change what it wraps,
     * assign a new Reference or CodeableConcept variant.
     */
    open class Builder(
      open var chargeItem: Invoice.LineItem.ChargeItem,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var sequence: PositiveInt.Builder? = null
      open var priceComponent: MutableList<Invoice.LineItem.PriceComponent.Builder> = mutableListOf()

      /**
       * chargeItem passes through unchanged, while sequence and price components are rebuilt from
       * their builders.
       */
      open fun build(): Invoice.LineItem = Invoice.LineItem(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        sequence = sequence?.build(),
        chargeItem = chargeItem,
        priceComponent = priceComponent.map { it.build() },
      )
    }

    /**
     * Choice type for the line item's charged thing, holding either a Reference or a
     * CodeableConcept. Because the interface is sealed, a when over it needs only these two
     * branches to be exhaustive.
     */
    @Serializable(with = InvoiceLineItemChargeItemSerializer::class)
    sealed interface ChargeItem {
      /**
       * Both accessors use as?, so each returns the wrapper when the variant matches and null
       * otherwise. Exactly one of the two returns non-null for any instance.
       */
      fun asReference(): Invoice.LineItem.ChargeItem.Reference? = this as? Invoice.LineItem.ChargeItem.Reference
      fun asCodeableConcept(): Invoice.LineItem.ChargeItem.CodeableConcept? = this as? Invoice.LineItem.ChargeItem.CodeableConcept

      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Invoice.LineItem.ChargeItem
      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : Invoice.LineItem.ChargeItem

      companion object {
        /**
         * Turns two nullable alternatives into one choice value. Reference is checked first: with
         * both arguments non-null, the result is Reference and the concept is dropped. With only
         * the concept, it is CodeableConcept. With both null, the result is null, so a caller
         * building a LineItem must handle null itself because chargeItem is non-nullable.
         */
        fun from(
          chargeItemReference: dev.ohs.fhir.model.r4b.Reference?,
          chargeItemCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
        ): Invoice.LineItem.ChargeItem? = when {
          chargeItemReference != null -> Invoice.LineItem.ChargeItem.Reference(chargeItemReference)
          chargeItemCodeableConcept != null -> Invoice.LineItem.ChargeItem.CodeableConcept(chargeItemCodeableConcept)
          else -> null
        }
      }
    }

    /**
     * One price part, such as a base price, tax or discount. type is required. factor and amount
     * are optional, and nothing here computes one from the other.
     */
    @Serializable(with = InvoiceLineItemPriceComponentSerializer::class)
    data class PriceComponent(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: Enumeration<Invoice.InvoicePriceComponentType>,
      val code: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
      val factor: Decimal? = null,
      val amount: Money? = null,
    ) : BackboneElement() {
      /**
       * type goes to the builder unchanged. code, factor and amount become builders only when
       * present.
       */
      open fun toBuilder(): Builder = Builder(type).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.code = code?.toBuilder()
        b.factor = factor?.toBuilder()
        b.amount = amount?.toBuilder()
      }

      /**
       * type is a constructor argument because PriceComponent has no default for it.
       */
      open class Builder(
        open var type: Enumeration<Invoice.InvoicePriceComponentType>,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
        open var factor: Decimal.Builder? = null
        open var amount: Money.Builder? = null

        /**
         * Rebuilds the optional fields and passes type through as given.
         */
        open fun build(): Invoice.LineItem.PriceComponent = Invoice.LineItem.PriceComponent(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type,
          code = code?.build(),
          factor = factor?.build(),
          amount = amount?.build(),
        )
      }
    }
  }

  /**
   * An actor involved in the invoice, with an optional role. actor is required, so it is the
   * builder's constructor argument.
   */
  @Serializable(with = InvoiceParticipantSerializer::class)
  data class Participant(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val role: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val actor: dev.ohs.fhir.model.r4b.Reference,
  ) : BackboneElement() {
    /**
     * Unlike LineItem's chargeItem, actor is a plain Reference, so it is converted into a
     * Reference builder before it is passed to the constructor.
     */
    open fun toBuilder(): Builder = Builder(actor.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.role = role?.toBuilder()
    }

    /**
     * actor is a non-null Reference builder, so build always produces an actor and needs no null
     * check.
     */
    open class Builder(
      open var actor: dev.ohs.fhir.model.r4b.Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var role: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null

      /**
       * build is called on actor without ?. because the builder cannot hold null there.
       */
      open fun build(): Invoice.Participant = Invoice.Participant(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        role = role?.build(),
        actor = actor.build(),
      )
    }
  }
}
