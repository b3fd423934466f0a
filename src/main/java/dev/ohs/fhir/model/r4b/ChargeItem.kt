/*
 * Models a charge item as an immutable data class with a builder, a status enum, a Performer
 * element with its own builder, and two sealed choice types, Occurrence and Product, each of whose
 * instances wraps one value of one kind. status, code and subject have no defaults, so the builder
 * takes them in its constructor. The choice types are never converted to builders: toBuilder and
 * build pass occurrence and product through unchanged, so changing either one means assigning a
 * new choice object. Their from functions turn several nullable candidates into one choice by a
 * fixed priority.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ChargeItemOccurrenceSerializer
import dev.ohs.fhir.model.r4b.serializers.ChargeItemPerformerSerializer
import dev.ohs.fhir.model.r4b.serializers.ChargeItemProductSerializer
import dev.ohs.fhir.model.r4b.serializers.ChargeItemSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Item containing charge code(s) associated with the provision of healthcare provider products. */
@SerialName("ChargeItem")
@Serializable(with = ChargeItemSerializer::class)
data class ChargeItem(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val definitionUri: List<Uri> = emptyList(),
  val definitionCanonical: List<Canonical> = emptyList(),
  val status: Enumeration<ChargeItem.ChargeItemStatus>,
  val partOf: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val code: dev.ohs.fhir.model.r4b.CodeableConcept,
  val subject: dev.ohs.fhir.model.r4b.Reference,
  val context: dev.ohs.fhir.model.r4b.Reference? = null,
  val occurrence: ChargeItem.Occurrence? = null,
  val performer: List<ChargeItem.Performer> = emptyList(),
  val performingOrganization: dev.ohs.fhir.model.r4b.Reference? = null,
  val requestingOrganization: dev.ohs.fhir.model.r4b.Reference? = null,
  val costCenter: dev.ohs.fhir.model.r4b.Reference? = null,
  val quantity: Quantity? = null,
  val bodysite: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val factorOverride: Decimal? = null,
  val priceOverride: Money? = null,
  val overrideReason: String? = null,
  val enterer: dev.ohs.fhir.model.r4b.Reference? = null,
  val enteredDate: dev.ohs.fhir.model.r4b.DateTime? = null,
  val reason: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val service: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val product: ChargeItem.Product? = null,
  val account: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val supportingInformation: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
) : DomainResource() {
  // The Builder constructor receives the three required values: status as the same Enumeration,
  // and code and subject as builders. also then fills the rest, turning present single values into
  // builders and lists into new mutable builder lists.
  override fun toBuilder(): Builder = Builder(status, code.toBuilder(), subject.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.definitionUri = definitionUri.map { it.toBuilder() }.toMutableList()
    b.definitionCanonical = definitionCanonical.map { it.toBuilder() }.toMutableList()
    b.partOf = partOf.map { it.toBuilder() }.toMutableList()
    b.context = context?.toBuilder()
    // occurrence is assigned as the same choice object, not a builder. To change its time value,
    // replace the whole choice, for example with b.occurrence = ChargeItem.Occurrence.Period(p).
    b.occurrence = occurrence
    b.performer = performer.map { it.toBuilder() }.toMutableList()
    b.performingOrganization = performingOrganization?.toBuilder()
    b.requestingOrganization = requestingOrganization?.toBuilder()
    b.costCenter = costCenter?.toBuilder()
    b.quantity = quantity?.toBuilder()
    b.bodysite = bodysite.map { it.toBuilder() }.toMutableList()
    b.factorOverride = factorOverride?.toBuilder()
    b.priceOverride = priceOverride?.toBuilder()
    // overrideReason is this package's String model type, so it converts to a String.Builder like
    // the other element values.
    b.overrideReason = overrideReason?.toBuilder()
    b.enterer = enterer?.toBuilder()
    b.enteredDate = enteredDate?.toBuilder()
    b.reason = reason.map { it.toBuilder() }.toMutableList()
    b.service = service.map { it.toBuilder() }.toMutableList()
    // product also stays a choice object. To switch from a reference to a code, assign
    // ChargeItem.Product.CodeableConcept(c).
    b.product = product
    b.account = account.map { it.toBuilder() }.toMutableList()
    b.note = note.map { it.toBuilder() }.toMutableList()
    b.supportingInformation = supportingInformation.map { it.toBuilder() }.toMutableList()
  }

  // Takes the three values ChargeItem requires: code and subject as builders, and status as the
  // Enumeration itself, since status has no builder form in this code.
  open class Builder(
    open var status: Enumeration<ChargeItem.ChargeItemStatus>,
    open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
    open var subject: dev.ohs.fhir.model.r4b.Reference.Builder,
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
    open var definitionUri: MutableList<Uri.Builder> = mutableListOf()
    open var definitionCanonical: MutableList<Canonical.Builder> = mutableListOf()
    open var partOf: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var context: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    /**
     * Unlike the other single-value fields, occurrence here and product below hold finished choice
     * objects rather than builders, so build passes them through untouched.
     */
    open var occurrence: ChargeItem.Occurrence? = null
    open var performer: MutableList<ChargeItem.Performer.Builder> = mutableListOf()
    open var performingOrganization: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var requestingOrganization: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var costCenter: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var quantity: Quantity.Builder? = null
    open var bodysite: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var factorOverride: Decimal.Builder? = null
    open var priceOverride: Money.Builder? = null
    open var overrideReason: String.Builder? = null
    open var enterer: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var enteredDate: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
    open var reason: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var service: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var product: ChargeItem.Product? = null
    open var account: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var note: MutableList<Annotation.Builder> = mutableListOf()
    open var supportingInformation: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()

    /**
     * Optional builders are built only when set, and each list builder is built entry by entry
     * into a new list. status is passed through, and code and subject are built on every call. A
     * builder given only its three constructor values yields a ChargeItem whose optional fields
     * are null and whose lists are empty.
     */
    override fun build(): ChargeItem = ChargeItem(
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

  // Each constant pairs a code with its code system and display label. toString gives the code, so
  // Not_Billable prints "not-billable" while its display is "Not billable".
  enum class ChargeItemStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Planned("planned", "http://hl7.org/fhir/chargeitem-status", "Planned"),
    Billable("billable", "http://hl7.org/fhir/chargeitem-status", "Billable"),
    Not_Billable("not-billable", "http://hl7.org/fhir/chargeitem-status", "Not billable"),
    Aborted("aborted", "http://hl7.org/fhir/chargeitem-status", "Aborted"),
    Billed("billed", "http://hl7.org/fhir/chargeitem-status", "Billed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/chargeitem-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/chargeitem-status", "Unknown"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Case-sensitive exact match over the seven codes. "unknown" maps to the Unknown constant,
       * but any unlisted text, even "Unknown" with a capital letter, throws
       * IllegalArgumentException and does not fall back to Unknown.
       */
      fun fromCode(code: kotlin.String): ChargeItemStatus =
        when (code) {
          "planned" -> Planned
          "billable" -> Billable
          "not-billable" -> Not_Billable
          "aborted" -> Aborted
          "billed" -> Billed
          "entered-in-error" -> Entered_In_Error
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum ChargeItemStatus")
        }
    }
  }

  // A closed choice of when the charge occurred. Because every implementation is nested here, a
  // when over DateTime, Period and Timing is exhaustive without an else branch.
  @Serializable(with = ChargeItemOccurrenceSerializer::class)
  sealed interface Occurrence {
    /**
     * Each as* function uses as? and returns the wrapper only for its own kind, otherwise null.
     * For example, asPeriod() on an Occurrence.DateTime gives null; the inner model value is read
     * through .value.
     */
    fun asDateTime(): ChargeItem.Occurrence.DateTime? = this as? ChargeItem.Occurrence.DateTime
    fun asPeriod(): ChargeItem.Occurrence.Period? = this as? ChargeItem.Occurrence.Period
    fun asTiming(): ChargeItem.Occurrence.Timing? = this as? ChargeItem.Occurrence.Timing

    /**
     * Inside Occurrence, the bare names DateTime, Period and Timing refer to these nested
     * wrappers, so the wrapped model types are written with their full package.
     */
    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : ChargeItem.Occurrence
    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : ChargeItem.Occurrence
    data class Timing(val value: dev.ohs.fhir.model.r4b.Timing) : ChargeItem.Occurrence

    companion object {
      /**
       * Chooses by fixed priority and does not check that only one argument is set. from(d, p,
       * null) returns DateTime(d) and drops p, from(null, null, t) returns Timing(t), and three
       * nulls give null, which matches the nullable occurrence field.
       */
      fun from(
        dateTimeValue: dev.ohs.fhir.model.r4b.DateTime?,
        periodValue: dev.ohs.fhir.model.r4b.Period?,
        timingValue: dev.ohs.fhir.model.r4b.Timing?,
      ): ChargeItem.Occurrence? = when {
        dateTimeValue != null -> ChargeItem.Occurrence.DateTime(dateTimeValue)
        periodValue != null -> ChargeItem.Occurrence.Period(periodValue)
        timingValue != null -> ChargeItem.Occurrence.Timing(timingValue)
        else -> null
      }
    }
  }

  // actor is required and function is optional, so the builder takes only actor in its
  // constructor.
  @Serializable(with = ChargeItemPerformerSerializer::class)
  data class Performer(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val function: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val actor: dev.ohs.fhir.model.r4b.Reference,
  ) : BackboneElement() {
    /**
     * Starts the builder from actor's builder, then fills id, both extension lists and function
     * when present.
     */
    open fun toBuilder(): Builder = Builder(actor.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.function = function?.toBuilder()
    }

    open class Builder(
      open var actor: dev.ohs.fhir.model.r4b.Reference.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var function: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null

      /**
       * actor is built on every call; function is built only when set.
       */
      open fun build(): ChargeItem.Performer = ChargeItem.Performer(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        function = function?.build(),
        actor = actor.build(),
      )
    }
  }

  // A closed choice between a product given as a reference and one given as a code, read with as*
  // and created with from in the same way as Occurrence.
  @Serializable(with = ChargeItemProductSerializer::class)
  sealed interface Product {
    fun asReference(): ChargeItem.Product.Reference? = this as? ChargeItem.Product.Reference
    fun asCodeableConcept(): ChargeItem.Product.CodeableConcept? = this as? ChargeItem.Product.CodeableConcept

    /**
     * Inside Product, the bare names Reference and CodeableConcept refer to these wrappers, so the
     * wrapped model types carry their full package.
     */
    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : ChargeItem.Product
    data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : ChargeItem.Product

    companion object {
      /**
       * The reference wins when both are given: from(r, c) returns Product.Reference(r) and
       * ignores c, while two nulls give null.
       */
      fun from(
        referenceValue: dev.ohs.fhir.model.r4b.Reference?,
        codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
      ): ChargeItem.Product? = when {
        referenceValue != null -> ChargeItem.Product.Reference(referenceValue)
        codeableConceptValue != null -> ChargeItem.Product.CodeableConcept(codeableConceptValue)
        else -> null
      }
    }
  }
}
