/*
 * Models a record of supplied goods as an immutable data class extending DomainResource, with a
 * nested SuppliedItem component, two choice types and a status enum. Each immutable class pairs
 * with a mutable Builder. toBuilder turns nested elements into their builders so a copy can be
 * edited, and build converts each builder back into a new immutable instance. Choice fields are
 * sealed interfaces whose subclasses each wrap one alternative; the internal from factories
 * collapse several nullable candidates into one wrapper, and the as… accessors narrow it back with
 * a safe cast. JSON handling goes through the serializer classes named in the @Serializable
 * annotations.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.SupplyDeliveryOccurrenceSerializer
import dev.ohs.fhir.model.r4.serializers.SupplyDeliverySerializer
import dev.ohs.fhir.model.r4.serializers.SupplyDeliverySuppliedItemItemSerializer
import dev.ohs.fhir.model.r4.serializers.SupplyDeliverySuppliedItemSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Record of delivery of what is supplied.
 */
@Serializable(with = SupplyDeliverySerializer::class)
@SerialName("SupplyDelivery")
public data class SupplyDelivery(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val basedOn: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val partOf: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val status: Enumeration<SupplyDelivery.SupplyDeliveryStatus>? = null,
  public val patient: dev.ohs.fhir.model.r4.Reference? = null,
  public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val suppliedItem: SupplyDelivery.SuppliedItem? = null,
  public val occurrence: SupplyDelivery.Occurrence? = null,
  public val supplier: dev.ohs.fhir.model.r4.Reference? = null,
  public val destination: dev.ohs.fhir.model.r4.Reference? = null,
  public val receiver: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
) : DomainResource() {
  /**
   * A component of the delivery holding an optional quantity and an optional item choice. Every
   * property defaults to null or an empty list, so SuppliedItem() is a valid, fully empty
   * instance.
   */
  @Serializable(with = SupplyDeliverySuppliedItemSerializer::class)
  public data class SuppliedItem(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val quantity: Quantity? = null,
    public val item: SupplyDelivery.SuppliedItem.Item? = null,
  ) : BackboneElement() {
    /**
     * Choice of what was supplied. Each subclass wraps exactly one value, so a single Item can
     * never hold both a concept and a reference. The with argument routes serialization through
     * the named serializer instead of the default sealed-class handling.
     */
    @Serializable(with = SupplyDeliverySuppliedItemItemSerializer::class)
    public sealed interface Item {
      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Item

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Item

      /**
       * asCodeableConcept and asReference are safe casts: each returns the wrapper only when this
       * is that subclass, and null otherwise. Callers can test an alternative without a when over
       * the sealed type, then read the wrapped object through value.
       */
      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public fun asReference(): Reference? = this as? Reference

      public companion object {
        /**
         * Keeps the first non-null argument in parameter order. If both are given, the concept
         * wins and the reference is dropped: from(cc, ref) yields CodeableConcept(cc), from(null,
         * ref) yields Reference(ref), and from(null, null) yields null. Being internal, it is
         * callable only inside this module.
         */
        internal fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
        ): Item? =
          when {
            codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
            referenceValue != null -> Reference(referenceValue)
            else -> null
          }
      }
    }

    /**
     * Copies this component into a mutable Builder. Extensions and quantity become their own
     * builders so they can be edited in place. Item is assigned as is because the Item wrappers
     * declare no builder.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@SuppliedItem.id
        // Mapping into a new MutableList means adding to or removing from the builder's list
        // leaves this instance's list untouched.
        extension = this@SuppliedItem.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@SuppliedItem.modifierExtension.map { it.toBuilder() }.toMutableList()
        quantity = this@SuppliedItem.quantity?.toBuilder()
        item = this@SuppliedItem.item
      }

    /**
     * Mutable counterpart of SuppliedItem with the same properties, all optional, so
     * Builder().build() yields an empty component.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var quantity: Quantity.Builder? = null

      public var item: SupplyDelivery.SuppliedItem.Item? = null

      /**
       * Builds each nested builder and maps the lists into new lists. Later edits to the builder's
       * lists therefore do not reach a SuppliedItem that was already built, and the builder can be
       * built again.
       */
      public fun build(): SupplyDelivery.SuppliedItem =
        SupplyDelivery.SuppliedItem(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          quantity = quantity?.build(),
          item = item,
        )
    }
  }

  /**
   * When the delivery happened or is planned, given as exactly one of a point in time, a span or a
   * schedule.
   */
  @Serializable(with = SupplyDeliveryOccurrenceSerializer::class)
  public sealed interface Occurrence {
    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Occurrence

    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Occurrence

    public data class Timing(public val `value`: dev.ohs.fhir.model.r4.Timing) : Occurrence

    public fun asDateTime(): DateTime? = this as? DateTime

    public fun asPeriod(): Period? = this as? Period

    public fun asTiming(): Timing? = this as? Timing

    public companion object {
      /**
       * Uses the same first-non-null rule as Item.from, checked in the order dateTime, period,
       * timing. For example, from(null, p, t) keeps the period and discards the timing.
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

  /**
   * Status codes for a delivery. Each constant carries its wire code, the code system URI and a
   * display label.
   */
  public enum class SupplyDeliveryStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    InProgress("in-progress", "http://hl7.org/fhir/supplydelivery-status", "In Progress"),
    Completed("completed", "http://hl7.org/fhir/supplydelivery-status", "Delivered"),
    Abandoned("abandoned", "http://hl7.org/fhir/supplydelivery-status", "Abandoned"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/supplydelivery-status", "Entered In Error");

    /**
     * Returning the code means string templates and toString() yield the wire form. For example,
     * Completed prints as completed, not as the constant name or its Delivered label.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Inverse of code. Matching is exact and case-sensitive, so fromCode("completed") gives
       * Completed, while "Completed", "Delivered" or an empty string throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): SupplyDeliveryStatus =
        when (code) {
          "in-progress" -> InProgress
          "completed" -> Completed
          "abandoned" -> Abandoned
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum SupplyDeliveryStatus")
        }
    }
  }

  /**
   * Returns a builder preloaded with every property, so an altered copy is made by editing the
   * builder and calling build. Nested elements and list entries are converted to builders, while
   * status and occurrence are assigned unchanged.
   */
  public override fun toBuilder(): Builder =
    Builder().apply {
      id = this@SupplyDelivery.id
      meta = this@SupplyDelivery.meta?.toBuilder()
      implicitRules = this@SupplyDelivery.implicitRules?.toBuilder()
      language = this@SupplyDelivery.language?.toBuilder()
      text = this@SupplyDelivery.text?.toBuilder()
      contained = this@SupplyDelivery.contained.map { it.toBuilder() }.toMutableList()
      extension = this@SupplyDelivery.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@SupplyDelivery.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@SupplyDelivery.identifier.map { it.toBuilder() }.toMutableList()
      basedOn = this@SupplyDelivery.basedOn.map { it.toBuilder() }.toMutableList()
      partOf = this@SupplyDelivery.partOf.map { it.toBuilder() }.toMutableList()
      status = this@SupplyDelivery.status
      patient = this@SupplyDelivery.patient?.toBuilder()
      type = this@SupplyDelivery.type?.toBuilder()
      suppliedItem = this@SupplyDelivery.suppliedItem?.toBuilder()
      occurrence = this@SupplyDelivery.occurrence
      supplier = this@SupplyDelivery.supplier?.toBuilder()
      destination = this@SupplyDelivery.destination?.toBuilder()
      receiver = this@SupplyDelivery.receiver.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Mutable form of SupplyDelivery. Every property is optional, so the constructor needs no
   * arguments and an untouched builder builds an empty resource.
   */
  public class Builder : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var basedOn: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var partOf: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var status: Enumeration<SupplyDelivery.SupplyDeliveryStatus>? = null

    public var patient: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var suppliedItem: SupplyDelivery.SuppliedItem.Builder? = null

    public var occurrence: SupplyDelivery.Occurrence? = null

    public var supplier: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var destination: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var receiver: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    /**
     * Calls build on every nested builder and maps each list into a new list, producing a fresh
     * SupplyDelivery. The builder keeps its state and can be built again.
     */
    public override fun build(): SupplyDelivery =
      SupplyDelivery(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        basedOn = basedOn.map { it.build() },
        partOf = partOf.map { it.build() },
        status = status,
        patient = patient?.build(),
        type = type?.build(),
        suppliedItem = suppliedItem?.build(),
        occurrence = occurrence,
        supplier = supplier?.build(),
        destination = destination?.build(),
        receiver = receiver.map { it.build() },
      )
  }
}
