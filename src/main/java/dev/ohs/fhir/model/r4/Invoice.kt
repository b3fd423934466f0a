/*
 * Models an invoice resource as immutable data classes paired with mutable builders, along with
 * nested participant, line item, price component and charge item types and two code enums. Each
 * immutable class turns into its builder through toBuilder, which calls toBuilder on its nested
 * values. Each builder's build then calls build on its nested builders. The editing path is
 * therefore object, then builder, then changed fields, then build, then a new object. Values the
 * constructors require (status, actor, type, chargeItem) are also constructor arguments of the
 * matching builders, so no builder can exist without them.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.InvoiceLineItemChargeItemSerializer
import dev.ohs.fhir.model.r4.serializers.InvoiceLineItemPriceComponentSerializer
import dev.ohs.fhir.model.r4.serializers.InvoiceLineItemSerializer
import dev.ohs.fhir.model.r4.serializers.InvoiceParticipantSerializer
import dev.ohs.fhir.model.r4.serializers.InvoiceSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Invoice containing collected ChargeItems from an Account with calculated individual and total price for Billing purpose.
 */
@Serializable(with = InvoiceSerializer::class)
@SerialName("Invoice")
public data class Invoice(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<Invoice.InvoiceStatus>,
  public val cancelledReason: String? = null,
  public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val subject: dev.ohs.fhir.model.r4.Reference? = null,
  public val recipient: dev.ohs.fhir.model.r4.Reference? = null,
  public val date: DateTime? = null,
  public val participant: List<Invoice.Participant> = emptyList(),
  public val issuer: dev.ohs.fhir.model.r4.Reference? = null,
  public val account: dev.ohs.fhir.model.r4.Reference? = null,
  public val lineItem: List<Invoice.LineItem> = emptyList(),
  public val totalPriceComponent: List<Invoice.LineItem.PriceComponent> = emptyList(),
  public val totalNet: Money? = null,
  public val totalGross: Money? = null,
  public val paymentTerms: Markdown? = null,
  public val note: List<Annotation> = emptyList(),
) : DomainResource() {
  /**
   * Pairs an optional role with a required actor reference, and is serialized through
   * InvoiceParticipantSerializer as named in the annotation.
   */
  @Serializable(with = InvoiceParticipantSerializer::class)
  public data class Participant(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val role: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val actor: dev.ohs.fhir.model.r4.Reference,
  ) : BackboneElement() {
    /**
     * Seeds the builder with the actor converted to its builder, then fills every other field from
     * this participant.
     */
    public fun toBuilder(): Builder =
      Builder(actor.toBuilder()).apply {
        id = this@Participant.id
        // map followed by toMutableList produces a new list that the builder owns, so adding to or
        // removing from the builder's list leaves this participant's extension list unchanged.
        extension = this@Participant.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Participant.modifierExtension.map { it.toBuilder() }.toMutableList()
        // A null role stays null because the safe call skips toBuilder.
        role = this@Participant.role?.toBuilder()
      }

    /**
     * actor is a constructor parameter because Participant has no default for it; id and role
     * start null and both extension lists start empty.
     */
    public class Builder(
      public var actor: dev.ohs.fhir.model.r4.Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var role: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      /**
       * Constructs a new Participant from the builder's current state; empty extension lists give
       * empty lists and a null role builder gives a null role.
       */
      public fun build(): Invoice.Participant =
        Invoice.Participant(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          role = role?.build(),
          actor = actor.build(),
        )
    }
  }

  /**
   * Holds one required charge item, an optional sequence and the line's own price components.
   */
  @Serializable(with = InvoiceLineItemSerializer::class)
  public data class LineItem(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val sequence: PositiveInt? = null,
    public val chargeItem: Invoice.LineItem.ChargeItem,
    public val priceComponent: List<Invoice.LineItem.PriceComponent> = emptyList(),
  ) : BackboneElement() {
    /**
     * Describes a typed price part with an optional code, factor and amount; the same class also
     * backs Invoice.totalPriceComponent, so any change here affects both per-line and total
     * components.
     */
    @Serializable(with = InvoiceLineItemPriceComponentSerializer::class)
    public data class PriceComponent(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val type: Enumeration<Invoice.InvoicePriceComponentType>,
      public val code: dev.ohs.fhir.model.r4.CodeableConcept? = null,
      public val factor: Decimal? = null,
      public val amount: Money? = null,
    ) : BackboneElement() {
      /**
       * type is passed to the builder as the same Enumeration value rather than as a builder,
       * because the builder stores an Enumeration directly.
       */
      public fun toBuilder(): Builder =
        Builder(type).apply {
          id = this@PriceComponent.id
          extension = this@PriceComponent.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@PriceComponent.modifierExtension.map { it.toBuilder() }.toMutableList()
          code = this@PriceComponent.code?.toBuilder()
          factor = this@PriceComponent.factor?.toBuilder()
          amount = this@PriceComponent.amount?.toBuilder()
        }

      /**
       * type is required here because PriceComponent has no default for it; code, factor and
       * amount start null.
       */
      public class Builder(
        public var type: Enumeration<Invoice.InvoicePriceComponentType>,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var code: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

        public var factor: Decimal.Builder? = null

        public var amount: Money.Builder? = null

        /**
         * Builds each optional part only when its builder is set, so an unset factor yields a null
         * factor rather than an empty one.
         */
        public fun build(): Invoice.LineItem.PriceComponent =
          Invoice.LineItem.PriceComponent(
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

    /**
     * Models a choice between exactly two alternatives as a sealed interface, so a when over a
     * ChargeItem can cover both Reference and CodeableConcept without an else branch.
     */
    @Serializable(with = InvoiceLineItemChargeItemSerializer::class)
    public sealed interface ChargeItem {
      /**
       * Inside this interface the nested name Reference shadows the model's Reference, which is
       * why the wrapped type is written with its full package.
       */
      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : ChargeItem

      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : ChargeItem

      /**
       * Returns this value when it is the Reference alternative and null otherwise; for example, a
       * CodeableConcept charge item gives null here.
       */
      public fun asReference(): Reference? = this as? Reference

      /**
       * Mirrors asReference: a Reference charge item gives null, and a CodeableConcept charge item
       * gives itself.
       */
      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public companion object {
        /**
         * Chooses the alternative from two optional values. If both are non-null, the reference
         * branch is checked first and wins, and the codeable concept is dropped. If both are null,
         * the result is null, so the caller must decide what a missing charge item means.
         */
        internal fun from(
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
          codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
        ): ChargeItem? =
          when {
            referenceValue != null -> Reference(referenceValue)
            codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
            else -> null
          }
      }
    }

    /**
     * chargeItem goes into the builder unchanged, so the builder holds the same ChargeItem
     * instance as this line item, while sequence and each price component are converted to
     * builders.
     */
    public fun toBuilder(): Builder =
      Builder(chargeItem).apply {
        id = this@LineItem.id
        extension = this@LineItem.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@LineItem.modifierExtension.map { it.toBuilder() }.toMutableList()
        sequence = this@LineItem.sequence?.toBuilder()
        priceComponent = this@LineItem.priceComponent.map { it.toBuilder() }.toMutableList()
      }

    /**
     * chargeItem is a constructor parameter because LineItem requires it; to switch alternatives,
     * assign a new ChargeItem.Reference or ChargeItem.CodeableConcept.
     */
    public class Builder(
      public var chargeItem: Invoice.LineItem.ChargeItem,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var sequence: PositiveInt.Builder? = null

      public var priceComponent: MutableList<Invoice.LineItem.PriceComponent.Builder> = mutableListOf()

      /**
       * Builds sequence and each price component from their builders but passes chargeItem through
       * as the same instance.
       */
      public fun build(): Invoice.LineItem =
        Invoice.LineItem(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          sequence = sequence?.build(),
          chargeItem = chargeItem,
          priceComponent = priceComponent.map { it.build() },
        )
    }
  }

  /**
   * Each constant carries its wire code, its system URI and its display text; fromCode maps a code
   * back to its constant.
   */
  public enum class InvoicePriceComponentType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    /**
     * The code strings here must match the branches in fromCode exactly, otherwise a value written
     * through toString cannot be read back.
     */
    Base("base", "http://hl7.org/fhir/invoice-priceComponentType", "base price"),
    Surcharge("surcharge", "http://hl7.org/fhir/invoice-priceComponentType", "surcharge"),
    Deduction("deduction", "http://hl7.org/fhir/invoice-priceComponentType", "deduction"),
    Discount("discount", "http://hl7.org/fhir/invoice-priceComponentType", "discount"),
    Tax("tax", "http://hl7.org/fhir/invoice-priceComponentType", "tax"),
    Informational("informational", "http://hl7.org/fhir/invoice-priceComponentType", "informational");

    /**
     * Returns the code instead of the constant name, so Base prints as "base" and string templates
     * produce the wire form.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matching is exact and case-sensitive: "tax" gives Tax, but "Tax" or an empty string throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): InvoicePriceComponentType =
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
   * Lists the invoice's lifecycle codes under one system URI; Invoice.status wraps one of these in
   * an Enumeration.
   */
  public enum class InvoiceStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Draft("draft", "http://hl7.org/fhir/invoice-status", "draft"),
    Issued("issued", "http://hl7.org/fhir/invoice-status", "issued"),
    Balanced("balanced", "http://hl7.org/fhir/invoice-status", "balanced"),
    Cancelled("cancelled", "http://hl7.org/fhir/invoice-status", "cancelled"),
    /**
     * Here the constant name, the code ("entered-in-error") and the display ("entered in error")
     * all differ, so code and display cannot be derived from the name.
     */
    EnteredInError("entered-in-error", "http://hl7.org/fhir/invoice-status", "entered in error");

    /**
     * Returns the code, so EnteredInError prints as "entered-in-error".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Uses the same exact matching as the price component enum; "entered in error", with spaces,
       * is the display text and throws here.
       */
      public fun fromCode(code: kotlin.String): InvoiceStatus =
        when (code) {
          "draft" -> Draft
          "issued" -> Issued
          "balanced" -> Balanced
          "cancelled" -> Cancelled
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum InvoiceStatus")
        }
    }
  }

  /**
   * status is handed over as the same Enumeration value; every other field is converted field by
   * field, with null optional values staying null and each list rebuilt as a new mutable list.
   */
  public override fun toBuilder(): Builder =
    Builder(status).apply {
      id = this@Invoice.id
      meta = this@Invoice.meta?.toBuilder()
      implicitRules = this@Invoice.implicitRules?.toBuilder()
      language = this@Invoice.language?.toBuilder()
      text = this@Invoice.text?.toBuilder()
      // Each contained resource becomes a Resource.Builder through its own toBuilder, so the
      // builder list can hold any resource type.
      contained = this@Invoice.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Invoice.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Invoice.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Invoice.identifier.map { it.toBuilder() }.toMutableList()
      // Because the builder type is String.Builder, String here names the model's own type in this
      // package, while the file writes kotlin.String in full wherever it means the Kotlin type.
      cancelledReason = this@Invoice.cancelledReason?.toBuilder()
      type = this@Invoice.type?.toBuilder()
      subject = this@Invoice.subject?.toBuilder()
      recipient = this@Invoice.recipient?.toBuilder()
      date = this@Invoice.date?.toBuilder()
      participant = this@Invoice.participant.map { it.toBuilder() }.toMutableList()
      issuer = this@Invoice.issuer?.toBuilder()
      account = this@Invoice.account?.toBuilder()
      lineItem = this@Invoice.lineItem.map { it.toBuilder() }.toMutableList()
      // Total price components reuse the line-item PriceComponent builder, so they follow the same
      // required-type rule.
      totalPriceComponent = this@Invoice.totalPriceComponent.map { it.toBuilder() }.toMutableList()
      totalNet = this@Invoice.totalNet?.toBuilder()
      totalGross = this@Invoice.totalGross?.toBuilder()
      paymentTerms = this@Invoice.paymentTerms?.toBuilder()
      note = this@Invoice.note.map { it.toBuilder() }.toMutableList()
    }

  /**
   * status is the only constructor parameter because Invoice has no default for it; every optional
   * field starts null and every list starts empty.
   */
  public class Builder(
    public var status: Enumeration<Invoice.InvoiceStatus>,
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

    public var cancelledReason: String.Builder? = null

    public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var subject: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var recipient: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var date: DateTime.Builder? = null

    public var participant: MutableList<Invoice.Participant.Builder> = mutableListOf()

    public var issuer: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var account: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var lineItem: MutableList<Invoice.LineItem.Builder> = mutableListOf()

    public var totalPriceComponent: MutableList<Invoice.LineItem.PriceComponent.Builder> = mutableListOf()

    public var totalNet: Money.Builder? = null

    public var totalGross: Money.Builder? = null

    public var paymentTerms: Markdown.Builder? = null

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Builds each set optional builder and maps each list through build, so an Invoice built from
     * a fresh Builder has only its status and empty lists set.
     */
    public override fun build(): Invoice =
      Invoice(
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
}
