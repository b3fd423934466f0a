/*
 * Holds a supply delivery record as an immutable data class paired with a mutable Builder.
 * toBuilder turns each nested value into its own builder and copies each list into a new
 * MutableList. Builder.build reverses this by building every child into new lists, so adding to or
 * removing from a builder's lists leaves the source object's lists unchanged. The delivery time
 * and the supplied item may each take one of several types, so each is a sealed interface with one
 * wrapper class per type and a from() factory that keeps the first non-null argument. Status codes
 * live in an enum that converts to and from its code string.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.SupplyDeliveryOccurrenceSerializer
import dev.ohs.fhir.model.r4b.serializers.SupplyDeliverySerializer
import dev.ohs.fhir.model.r4b.serializers.SupplyDeliverySuppliedItemItemSerializer
import dev.ohs.fhir.model.r4b.serializers.SupplyDeliverySuppliedItemSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Delivery of bulk Supplies. */
@SerialName("SupplyDelivery")
@Serializable(with = SupplyDeliverySerializer::class)
data class SupplyDelivery(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val basedOn: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val partOf: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val status: Enumeration<SupplyDelivery.SupplyDeliveryStatus>? = null,
  val patient: dev.ohs.fhir.model.r4b.Reference? = null,
  val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val suppliedItem: SupplyDelivery.SuppliedItem? = null,
  val occurrence: SupplyDelivery.Occurrence? = null,
  val supplier: dev.ohs.fhir.model.r4b.Reference? = null,
  val destination: dev.ohs.fhir.model.r4b.Reference? = null,
  val receiver: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
) : DomainResource() {
  /**
   * Fills a fresh Builder field by field. Nested values go through their own toBuilder, and each
   * list is mapped element by element into a new mutable list in the same order. A null field
   * stays null through ?., so absent values remain absent.
   */
  override fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.basedOn = basedOn.map { it.toBuilder() }.toMutableList()
    b.partOf = partOf.map { it.toBuilder() }.toMutableList()
    // status is assigned as the same Enumeration object rather than converted, because the
    // builder's status property holds an Enumeration directly.
    b.status = status
    b.patient = patient?.toBuilder()
    b.type = type?.toBuilder()
    b.suppliedItem = suppliedItem?.toBuilder()
    // occurrence is one of the Occurrence variants, which declare no builder, so this object and
    // the builder share it.
    b.occurrence = occurrence
    b.supplier = supplier?.toBuilder()
    b.destination = destination?.toBuilder()
    b.receiver = receiver.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Every property starts as null or an empty list, so Builder().build() needs no setup and yields
   * a SupplyDelivery with every field absent. Properties are open var, so subclasses may override
   * them.
   */
  open class Builder() : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var basedOn: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var partOf: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var status: Enumeration<SupplyDelivery.SupplyDeliveryStatus>? = null
    open var patient: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var suppliedItem: SupplyDelivery.SuppliedItem.Builder? = null
    open var occurrence: SupplyDelivery.Occurrence? = null
    open var supplier: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var destination: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var receiver: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()

    /**
     * Builds each child builder. A null builder gives a null field, and each mutable list becomes
     * a new list of built elements in the same order. status and occurrence pass through
     * unchanged.
     */
    override fun build(): SupplyDelivery = SupplyDelivery(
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

  /**
   * The delivery time as exactly one of a dateTime, a period or a timing. kotlinx.serialization
   * encodes it through the serializer class named in the annotation.
   */
  @Serializable(with = SupplyDeliveryOccurrenceSerializer::class)
  sealed interface Occurrence {
    /**
     * Each asX helper is an as? cast that returns this when it is that variant and null otherwise.
     * For example, asPeriod() on a DateTime gives null instead of throwing.
     */
    fun asDateTime(): SupplyDelivery.Occurrence.DateTime? = this as? SupplyDelivery.Occurrence.DateTime
    fun asPeriod(): SupplyDelivery.Occurrence.Period? = this as? SupplyDelivery.Occurrence.Period
    fun asTiming(): SupplyDelivery.Occurrence.Timing? = this as? SupplyDelivery.Occurrence.Timing

    /**
     * Each variant wraps a single value. The wrapped type is written with its package name
     * because, inside this interface, the short names DateTime, Period and Timing mean the
     * variants themselves.
     */
    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : SupplyDelivery.Occurrence
    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : SupplyDelivery.Occurrence
    data class Timing(val value: dev.ohs.fhir.model.r4b.Timing) : SupplyDelivery.Occurrence

    companion object {
      /**
       * Tests dateTimeValue, then periodValue, then timingValue, and wraps the first that is
       * non-null; with all three null it returns null. Later arguments are dropped when an earlier
       * one is set: from(d, p, null) returns DateTime(d) and p is lost.
       */
      fun from(
        dateTimeValue: dev.ohs.fhir.model.r4b.DateTime?,
        periodValue: dev.ohs.fhir.model.r4b.Period?,
        timingValue: dev.ohs.fhir.model.r4b.Timing?,
      ): SupplyDelivery.Occurrence? = when {
        dateTimeValue != null -> SupplyDelivery.Occurrence.DateTime(dateTimeValue)
        periodValue != null -> SupplyDelivery.Occurrence.Period(periodValue)
        timingValue != null -> SupplyDelivery.Occurrence.Timing(timingValue)
        else -> null
      }
    }
  }

  /**
   * One supplied item, pairing an optional quantity with an optional item choice; both may be
   * absent together.
   */
  @Serializable(with = SupplyDeliverySuppliedItemSerializer::class)
  data class SuppliedItem(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val quantity: Quantity? = null,
    val item: SupplyDelivery.SuppliedItem.Item? = null,
  ) : BackboneElement() {
    /**
     * quantity and the extension lists become builders, while item has no builder of its own and
     * is shared as the same object.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.quantity = quantity?.toBuilder()
      b.item = item
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var quantity: Quantity.Builder? = null
      open var item: SupplyDelivery.SuppliedItem.Item? = null

      open fun build(): SupplyDelivery.SuppliedItem = SupplyDelivery.SuppliedItem(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        quantity = quantity?.build(),
        item = item,
      )
    }

    /**
     * The supplied thing as either a coded concept or a reference. Wrapped types are named in full
     * because Item.CodeableConcept and Item.Reference would otherwise shadow them here.
     */
    @Serializable(with = SupplyDeliverySuppliedItemItemSerializer::class)
    sealed interface Item {
      fun asCodeableConcept(): SupplyDelivery.SuppliedItem.Item.CodeableConcept? = this as? SupplyDelivery.SuppliedItem.Item.CodeableConcept
      fun asReference(): SupplyDelivery.SuppliedItem.Item.Reference? = this as? SupplyDelivery.SuppliedItem.Item.Reference

      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : SupplyDelivery.SuppliedItem.Item
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : SupplyDelivery.SuppliedItem.Item

      companion object {
        /**
         * Returns CodeableConcept whenever codeableConceptValue is set, even if referenceValue is
         * set too. It wraps referenceValue only when the first argument is null, and returns null
         * when both are null.
         */
        fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
          referenceValue: dev.ohs.fhir.model.r4b.Reference?,
        ): SupplyDelivery.SuppliedItem.Item? = when {
          codeableConceptValue != null -> SupplyDelivery.SuppliedItem.Item.CodeableConcept(codeableConceptValue)
          referenceValue != null -> SupplyDelivery.SuppliedItem.Item.Reference(referenceValue)
          else -> null
        }
      }
    }
  }

  /**
   * Status codes, each carrying its code system and display text. A constant's name swaps the
   * hyphens of its code for underscores, so Entered_In_Error carries entered-in-error.
   */
  enum class SupplyDeliveryStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    In_Progress("in-progress", "http://hl7.org/fhir/supplydelivery-status", "In Progress"),
    Completed("completed", "http://hl7.org/fhir/supplydelivery-status", "Delivered"),
    Abandoned("abandoned", "http://hl7.org/fhir/supplydelivery-status", "Abandoned"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/supplydelivery-status", "Entered In Error"),
    ;

    /**
     * toString returns the code rather than the constant name, so Completed prints as completed
     * while Completed.name stays Completed; its display text is Delivered.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the code exactly and case-sensitively. Any other string, such as In-Progress or
       * Completed, throws IllegalArgumentException whose message includes the rejected code.
       */
      fun fromCode(code: kotlin.String): SupplyDeliveryStatus =
        when (code) {
          "in-progress" -> In_Progress
          "completed" -> Completed
          "abandoned" -> Abandoned
          "entered-in-error" -> Entered_In_Error
          else -> throw IllegalArgumentException("Unknown code $code for enum SupplyDeliveryStatus")
        }
    }
  }
}
