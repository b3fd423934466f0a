/*
 * Models a supply delivery resource as an immutable data class with a mutable Builder for edits,
 * turned to and from JSON by the custom serializers named in the annotations. toBuilder turns
 * datatype fields into builders and copies status, occurrence and the supplied-item list as they
 * are. build reverses this and copies the lists. Occurrence and SuppliedItem.Item are sealed
 * choices whose companion from keeps the first non-null candidate, and SupplyDeliveryStatus maps
 * the delivery status codes to enum constants.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.SupplyDeliveryOccurrenceSerializer
import dev.ohs.fhir.model.r5.serializers.SupplyDeliverySerializer
import dev.ohs.fhir.model.r5.serializers.SupplyDeliverySuppliedItemItemSerializer
import dev.ohs.fhir.model.r5.serializers.SupplyDeliverySuppliedItemSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * No field is required, so SupplyDelivery() is valid. status is wrapped in Enumeration rather than
 * stored as the bare enum.
 */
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
  val basedOn: List<Reference> = emptyList(),
  val partOf: List<Reference> = emptyList(),
  val status: Enumeration<SupplyDelivery.SupplyDeliveryStatus>? = null,
  val patient: Reference? = null,
  val type: CodeableConcept? = null,
  val suppliedItem: List<SupplyDelivery.SuppliedItem> = emptyList(),
  val occurrence: SupplyDelivery.Occurrence? = null,
  val supplier: Reference? = null,
  val destination: Reference? = null,
  val receiver: List<Reference> = emptyList(),
) : DomainResource() {
  override fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.basedOn = basedOn.map { item -> item.toBuilder() }.toMutableList()
      it.partOf = partOf.map { item -> item.toBuilder() }.toMutableList()
      // status and occurrence have no builders and are shared as they are. suppliedItem entries
      // are likewise put by reference into a new mutable list, so changing one entry means
      // replacing it with a copy.
      it.status = status
      it.patient = patient?.toBuilder()
      it.type = type?.toBuilder()
      it.suppliedItem = suppliedItem.toMutableList()
      it.occurrence = occurrence
      it.supplier = supplier?.toBuilder()
      it.destination = destination?.toBuilder()
      it.receiver = receiver.map { item -> item.toBuilder() }.toMutableList()
    }

  /**
   * Starts empty, since the resource has no required field, and exposes every property as a var.
   */
  class Builder : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var basedOn: MutableList<Reference.Builder> = mutableListOf()
    var partOf: MutableList<Reference.Builder> = mutableListOf()
    var status: Enumeration<SupplyDelivery.SupplyDeliveryStatus>? = null
    var patient: Reference.Builder? = null
    var type: CodeableConcept.Builder? = null
    var suppliedItem: MutableList<SupplyDelivery.SuppliedItem> = mutableListOf()
    var occurrence: SupplyDelivery.Occurrence? = null
    var supplier: Reference.Builder? = null
    var destination: Reference.Builder? = null
    var receiver: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Builds each nested builder into its value and copies every list, so later edits to this
     * builder's lists do not reach a resource already built.
     */
    override fun build(): SupplyDelivery =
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
        suppliedItem = suppliedItem.toList(),
        occurrence = occurrence,
        supplier = supplier?.build(),
        destination = destination?.build(),
        receiver = receiver.map { it.build() },
      )
  }

  /**
   * Delivery time as a single DateTime, a Period or a Timing. from checks DateTime, then Period,
   * then Timing, so from(null, p, t) returns Period(p) and loses t, and three nulls give null.
   */
  @Serializable(with = SupplyDeliveryOccurrenceSerializer::class)
  sealed interface Occurrence {
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : SupplyDelivery.Occurrence
    data class Period(val value: dev.ohs.fhir.model.r5.Period) : SupplyDelivery.Occurrence
    data class Timing(val value: dev.ohs.fhir.model.r5.Timing) : SupplyDelivery.Occurrence

    /**
     * Safe casts that return null when a different variant is held.
     */
    fun asDateTime(): DateTime? = this as? DateTime
    fun asPeriod(): Period? = this as? Period
    fun asTiming(): Timing? = this as? Timing

    companion object {
      internal fun from(
        occurrenceDateTime: dev.ohs.fhir.model.r5.DateTime?,
        occurrencePeriod: dev.ohs.fhir.model.r5.Period?,
        occurrenceTiming: dev.ohs.fhir.model.r5.Timing?,
      ): SupplyDelivery.Occurrence? =
        when {
          occurrenceDateTime != null -> DateTime(occurrenceDateTime)
          occurrencePeriod != null -> Period(occurrencePeriod)
          occurrenceTiming != null -> Timing(occurrenceTiming)
          else -> null
        }
    }
  }

  /**
   * quantity and item are both optional. Item is either a CodeableConcept or a Reference, and its
   * from keeps the concept when both are given.
   */
  @Serializable(with = SupplyDeliverySuppliedItemSerializer::class)
  data class SuppliedItem(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val quantity: Quantity? = null,
    val item: SupplyDelivery.SuppliedItem.Item? = null,
  ) : BackboneElement() {

    @Serializable(with = SupplyDeliverySuppliedItemItemSerializer::class)
    sealed interface Item {
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : SupplyDelivery.SuppliedItem.Item
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : SupplyDelivery.SuppliedItem.Item

      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asReference(): Reference? = this as? Reference

      companion object {
        internal fun from(
          itemCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          itemReference: dev.ohs.fhir.model.r5.Reference?,
        ): SupplyDelivery.SuppliedItem.Item? =
          when {
            itemCodeableConcept != null -> CodeableConcept(itemCodeableConcept)
            itemReference != null -> Reference(itemReference)
            else -> null
          }
      }
    }
  }

  /**
   * Each constant carries its wire code, its code system and a display text. Only code is used for
   * lookup and by toString.
   */
  enum class SupplyDeliveryStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    In_Progress("in-progress", "http://hl7.org/fhir/supplydelivery-status", "In Progress"),
    Completed("completed", "http://hl7.org/fhir/supplydelivery-status", "Delivered"),
    Abandoned("abandoned", "http://hl7.org/fhir/supplydelivery-status", "Abandoned"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/supplydelivery-status", "Entered In Error");

    /**
     * Returns the code, so In_Progress prints as in-progress, not as its constant name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Linear, case-sensitive match on code only. fromCode("completed") returns Completed, while
       * fromCode("Delivered"), which is its display text, throws IllegalArgumentException, as does
       * any other unknown code.
       */
      fun fromCode(code: kotlin.String): SupplyDeliveryStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum SupplyDeliveryStatus")
    }
  }
}
