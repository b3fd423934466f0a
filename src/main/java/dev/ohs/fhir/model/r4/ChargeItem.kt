/*
 * Represents a charge item as an immutable data class paired with a mutable Builder, and converts
 * between the two in both directions. toBuilder turns each nested value into its own builder and
 * each list into a new mutable list of builders. build reverses this: it calls build on each
 * nested builder and turns each builder list back into a read-only list. The three required
 * values, status, code and subject, are constructor arguments of Builder, while every other field
 * defaults to null or an empty list. The occurrence and product choices are sealed interfaces that
 * hold one variant at a time, and status codes map to enum constants through fromCode.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ChargeItemOccurrenceSerializer
import dev.ohs.fhir.model.r4.serializers.ChargeItemPerformerSerializer
import dev.ohs.fhir.model.r4.serializers.ChargeItemProductSerializer
import dev.ohs.fhir.model.r4.serializers.ChargeItemSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The resource ChargeItem describes the provision of healthcare provider products for a certain patient, therefore referring not only to the product, but containing in addition details of the provision, like date, time, amounts and participating organizations and persons. Main Usage of the ChargeItem is to enable the billing process and internal cost allocation.
 */
@Serializable(with = ChargeItemSerializer::class)
@SerialName("ChargeItem")
public data class ChargeItem(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val definitionUri: List<Uri> = emptyList(),
  public val definitionCanonical: List<Canonical> = emptyList(),
  public val status: Enumeration<ChargeItem.ChargeItemStatus>,
  public val partOf: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val code: dev.ohs.fhir.model.r4.CodeableConcept,
  public val subject: dev.ohs.fhir.model.r4.Reference,
  public val context: dev.ohs.fhir.model.r4.Reference? = null,
  public val occurrence: ChargeItem.Occurrence? = null,
  public val performer: List<ChargeItem.Performer> = emptyList(),
  public val performingOrganization: dev.ohs.fhir.model.r4.Reference? = null,
  public val requestingOrganization: dev.ohs.fhir.model.r4.Reference? = null,
  public val costCenter: dev.ohs.fhir.model.r4.Reference? = null,
  public val quantity: Quantity? = null,
  public val bodysite: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val factorOverride: Decimal? = null,
  public val priceOverride: Money? = null,
  public val overrideReason: String? = null,
  public val enterer: dev.ohs.fhir.model.r4.Reference? = null,
  public val enteredDate: dev.ohs.fhir.model.r4.DateTime? = null,
  public val reason: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val service: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val product: ChargeItem.Product? = null,
  public val account: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val note: List<Annotation> = emptyList(),
  public val supportingInformation: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
) : DomainResource() {
  // Records one participant in the charge. actor is required, while function, id and the extension
  // lists are optional; it converts to and from Performer.Builder the same way the enclosing
  // resource does.
  @Serializable(with = ChargeItemPerformerSerializer::class)
  public data class Performer(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val function: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val actor: dev.ohs.fhir.model.r4.Reference,
  ) : BackboneElement() {
    /**
     * Starts the builder from actor's builder, because Builder cannot be constructed without one,
     * then copies each optional field. The extension lists are rebuilt with map and toMutableList,
     * so adding to or removing from the builder's lists leaves this instance's lists unchanged.
     */
    public fun toBuilder(): Builder =
      Builder(actor.toBuilder()).apply {
        // id is a plain kotlin.String with no builder, so it is copied as is.
        id = this@Performer.id
        extension = this@Performer.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Performer.modifierExtension.map { it.toBuilder() }.toMutableList()
        // A null function stays null in the builder through the safe call.
        function = this@Performer.function?.toBuilder()
      }

    /**
     * Mutable counterpart of Performer; actor is a constructor argument because Performer gives it
     * no default.
     */
    public class Builder(
      public var actor: dev.ohs.fhir.model.r4.Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var function: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      /**
       * Converts each nested builder with build. An unset function gives null, and empty builder
       * lists give empty lists.
       */
      public fun build(): ChargeItem.Performer =
        ChargeItem.Performer(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          function = function?.build(),
          actor = actor.build(),
        )
    }
  }

  // Holds the single form the occurrence takes: a date-time, a period or a timing. Because the
  // interface is sealed, a when over it that covers these three variants needs no else branch.
  @Serializable(with = ChargeItemOccurrenceSerializer::class)
  public sealed interface Occurrence {
    /**
     * The variant names shadow the top-level DateTime, Period and Timing types inside this
     * interface, so each wrapped value's type is written with its full package name.
     */
    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Occurrence

    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Occurrence

    public data class Timing(public val `value`: dev.ohs.fhir.model.r4.Timing) : Occurrence

    /**
     * Returns null instead of throwing when another variant is held; for example, a Period gives
     * null here.
     */
    public fun asDateTime(): DateTime? = this as? DateTime

    public fun asPeriod(): Period? = this as? Period

    public fun asTiming(): Timing? = this as? Timing

    public companion object {
      /**
       * Chooses the variant from separately supplied candidates in a fixed priority: date-time
       * first, then period, then timing. Any later non-null candidates are dropped. For example,
       * from(null, p, t) gives Period(p), from(d, p, null) gives DateTime(d), and three nulls give
       * null.
       */
      internal fun from(
        dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
        periodValue: dev.ohs.fhir.model.r4.Period?,
        timingValue: dev.ohs.fhir.model.r4.Timing?,
      ): Occurrence? =
        when {
          dateTimeValue != null -> DateTime(dateTimeValue)
          periodValue != null -> Period(periodValue)
          timingValue != null -> Timing(timingValue)
          else -> null
        }
    }
  }

  // Holds the product either as a reference or as a codeable concept, never both.
  @Serializable(with = ChargeItemProductSerializer::class)
  public sealed interface Product {
    /**
     * The variants share their names with the top-level Reference and CodeableConcept types.
     * Inside this interface, the wrapped types are therefore written with their full package names
     * so they do not resolve to the variants themselves.
     */
    public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Product

    public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Product

    /**
     * Safe-cast accessors: each returns null when the other variant is held.
     */
    public fun asReference(): Reference? = this as? Reference

    public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    public companion object {
      /**
       * Picks the reference whenever it is non-null, even if a codeable concept is also given.
       * With only a codeable concept it wraps that, and with neither it returns null.
       */
      internal fun from(
        referenceValue: dev.ohs.fhir.model.r4.Reference?,
        codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
      ): Product? =
        when {
          referenceValue != null -> Reference(referenceValue)
          codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
          else -> null
        }
    }
  }

  // Status values of the charge item; each carries its wire code, the code system it belongs to
  // and a display text.
  public enum class ChargeItemStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Planned("planned", "http://hl7.org/fhir/chargeitem-status", "Planned"),
    Billable("billable", "http://hl7.org/fhir/chargeitem-status", "Billable"),
    NotBillable("not-billable", "http://hl7.org/fhir/chargeitem-status", "Not billable"),
    Aborted("aborted", "http://hl7.org/fhir/chargeitem-status", "Aborted"),
    Billed("billed", "http://hl7.org/fhir/chargeitem-status", "Billed"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/chargeitem-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/chargeitem-status", "Unknown");

    /**
     * Returns the wire code, so string templates produce "not-billable" rather than the constant
     * name NotBillable.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the code exactly and case-sensitively against the seven codes. "Billed" throws
       * IllegalArgumentException instead of falling back to Unknown, which is returned only for
       * the literal "unknown".
       */
      public fun fromCode(code: kotlin.String): ChargeItemStatus =
        when (code) {
          "planned" -> Planned
          "billable" -> Billable
          "not-billable" -> NotBillable
          "aborted" -> Aborted
          "billed" -> Billed
          "entered-in-error" -> EnteredInError
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum ChargeItemStatus")
        }
    }
  }

  // Passes the three required values into the Builder constructor, converting code and subject to
  // builders while handing status over as the same Enumeration object. It then fills in the
  // optional fields from this instance.
  public override fun toBuilder(): Builder =
    Builder(status, code.toBuilder(), subject.toBuilder()).apply {
      id = this@ChargeItem.id
      meta = this@ChargeItem.meta?.toBuilder()
      implicitRules = this@ChargeItem.implicitRules?.toBuilder()
      language = this@ChargeItem.language?.toBuilder()
      text = this@ChargeItem.text?.toBuilder()
      // Each list is mapped into a new mutable list of builders, so the builder's lists can be
      // edited without touching this resource's lists.
      contained = this@ChargeItem.contained.map { it.toBuilder() }.toMutableList()
      extension = this@ChargeItem.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@ChargeItem.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@ChargeItem.identifier.map { it.toBuilder() }.toMutableList()
      definitionUri = this@ChargeItem.definitionUri.map { it.toBuilder() }.toMutableList()
      definitionCanonical = this@ChargeItem.definitionCanonical.map { it.toBuilder() }.toMutableList()
      partOf = this@ChargeItem.partOf.map { it.toBuilder() }.toMutableList()
      context = this@ChargeItem.context?.toBuilder()
      // Occurrence has no builder, so the builder holds the same sealed-interface value; to change
      // it, assign a new variant.
      occurrence = this@ChargeItem.occurrence
      performer = this@ChargeItem.performer.map { it.toBuilder() }.toMutableList()
      performingOrganization = this@ChargeItem.performingOrganization?.toBuilder()
      requestingOrganization = this@ChargeItem.requestingOrganization?.toBuilder()
      costCenter = this@ChargeItem.costCenter?.toBuilder()
      quantity = this@ChargeItem.quantity?.toBuilder()
      bodysite = this@ChargeItem.bodysite.map { it.toBuilder() }.toMutableList()
      factorOverride = this@ChargeItem.factorOverride?.toBuilder()
      priceOverride = this@ChargeItem.priceOverride?.toBuilder()
      overrideReason = this@ChargeItem.overrideReason?.toBuilder()
      enterer = this@ChargeItem.enterer?.toBuilder()
      enteredDate = this@ChargeItem.enteredDate?.toBuilder()
      reason = this@ChargeItem.reason.map { it.toBuilder() }.toMutableList()
      service = this@ChargeItem.service.map { it.toBuilder() }.toMutableList()
      product = this@ChargeItem.product
      account = this@ChargeItem.account.map { it.toBuilder() }.toMutableList()
      note = this@ChargeItem.note.map { it.toBuilder() }.toMutableList()
      supportingInformation = this@ChargeItem.supportingInformation.map { it.toBuilder() }.toMutableList()
    }

  // Mutable counterpart of ChargeItem. status, code and subject are required constructor arguments
  // because ChargeItem gives them no defaults, and build reads whatever values are set at the
  // moment it is called.
  public class Builder(
    public var status: Enumeration<ChargeItem.ChargeItemStatus>,
    public var code: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
    public var subject: dev.ohs.fhir.model.r4.Reference.Builder,
  ) : DomainResource.Builder() {
    /**
     * id is a plain kotlin.String. An unqualified String in this file names the model type that
     * has a Builder, as overrideReason shows.
     */
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var definitionUri: MutableList<Uri.Builder> = mutableListOf()

    public var definitionCanonical: MutableList<Canonical.Builder> = mutableListOf()

    public var partOf: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var context: dev.ohs.fhir.model.r4.Reference.Builder? = null

    /**
     * Stored as a finished value rather than a builder. Set it to one of the Occurrence variants,
     * or leave it null to build without an occurrence.
     */
    public var occurrence: ChargeItem.Occurrence? = null

    /**
     * Each Performer.Builder here must already hold an actor, so build never meets a missing one.
     */
    public var performer: MutableList<ChargeItem.Performer.Builder> = mutableListOf()

    public var performingOrganization: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var requestingOrganization: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var costCenter: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var quantity: Quantity.Builder? = null

    public var bodysite: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var factorOverride: Decimal.Builder? = null

    public var priceOverride: Money.Builder? = null

    public var overrideReason: String.Builder? = null

    public var enterer: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var enteredDate: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var reason: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var service: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    /**
     * Like occurrence, this is a finished value: assign a Product.Reference or a
     * Product.CodeableConcept.
     */
    public var product: ChargeItem.Product? = null

    public var account: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    public var supportingInformation: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    /**
     * Converts every builder field with build, using a safe call for nullable ones so unset fields
     * become null. status, occurrence and product are passed through unchanged.
     */
    public override fun build(): ChargeItem =
      ChargeItem(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        definitionUri = definitionUri.map { it.build() },
        definitionCanonical = definitionCanonical.map { it.build() },
        status = status,
        partOf = partOf.map { it.build() },
        code = code.build(),
        subject = subject.build(),
        context = context?.build(),
        occurrence = occurrence,
        performer = performer.map { it.build() },
        performingOrganization = performingOrganization?.build(),
        requestingOrganization = requestingOrganization?.build(),
        costCenter = costCenter?.build(),
        quantity = quantity?.build(),
        bodysite = bodysite.map { it.build() },
        factorOverride = factorOverride?.build(),
        priceOverride = priceOverride?.build(),
        overrideReason = overrideReason?.build(),
        enterer = enterer?.build(),
        enteredDate = enteredDate?.build(),
        reason = reason.map { it.build() },
        service = service.map { it.build() },
        product = product,
        account = account.map { it.build() },
        note = note.map { it.build() },
        supportingInformation = supportingInformation.map { it.build() },
      )
  }
}
