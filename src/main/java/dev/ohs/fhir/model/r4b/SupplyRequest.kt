/*
 * Models a supply request as an immutable data class with a Builder, in which item and quantity
 * are required. The constructor gives them no defaults and the Builder takes them as constructor
 * arguments, so neither can be absent when build runs. toBuilder turns nested values into builders
 * and copies lists; build turns them back into values and new lists. The item, the occurrence and
 * each parameter's value are sealed interfaces whose from() factory wraps the first non-null
 * argument. Two enums map status and priority codes to and from their strings.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.SupplyRequestItemSerializer
import dev.ohs.fhir.model.r4b.serializers.SupplyRequestOccurrenceSerializer
import dev.ohs.fhir.model.r4b.serializers.SupplyRequestParameterSerializer
import dev.ohs.fhir.model.r4b.serializers.SupplyRequestParameterValueSerializer
import dev.ohs.fhir.model.r4b.serializers.SupplyRequestSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Request for a medication, substance or device. */
@SerialName("SupplyRequest")
@Serializable(with = SupplyRequestSerializer::class)
data class SupplyRequest(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<SupplyRequest.SupplyRequestStatus>? = null,
  val category: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val priority: Enumeration<SupplyRequest.RequestPriority>? = null,
  val item: SupplyRequest.Item,
  val quantity: dev.ohs.fhir.model.r4b.Quantity,
  val parameter: List<SupplyRequest.Parameter> = emptyList(),
  val occurrence: SupplyRequest.Occurrence? = null,
  val authoredOn: dev.ohs.fhir.model.r4b.DateTime? = null,
  val requester: dev.ohs.fhir.model.r4b.Reference? = null,
  val supplier: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val reasonCode: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val reasonReference: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val deliverFrom: dev.ohs.fhir.model.r4b.Reference? = null,
  val deliverTo: dev.ohs.fhir.model.r4b.Reference? = null,
) : DomainResource() {
  /**
   * quantity is converted to a builder, but item is passed as the same object because the Item
   * variants declare no builder. Both go to the constructor because Builder cannot be made without
   * them. All other fields are set on the new builder afterwards.
   */
  override fun toBuilder(): Builder = Builder(item, quantity.toBuilder()).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    // status, priority and occurrence are copied as the same objects, not converted. Every list
    // below is mapped into a new mutable list, keeping element order.
    b.status = status
    b.category = category?.toBuilder()
    b.priority = priority
    // Each Parameter goes through its own toBuilder, so the builder's list holds Parameter.Builder
    // entries rather than Parameter values.
    b.parameter = parameter.map { it.toBuilder() }.toMutableList()
    b.occurrence = occurrence
    b.authoredOn = authoredOn?.toBuilder()
    b.requester = requester?.toBuilder()
    b.supplier = supplier.map { it.toBuilder() }.toMutableList()
    b.reasonCode = reasonCode.map { it.toBuilder() }.toMutableList()
    b.reasonReference = reasonReference.map { it.toBuilder() }.toMutableList()
    b.deliverFrom = deliverFrom?.toBuilder()
    b.deliverTo = deliverTo?.toBuilder()
  }

  /**
   * item and quantity are non-null constructor parameters, so a builder always holds both. They
   * can be reassigned later but never set to null.
   */
  open class Builder(
    open var item: SupplyRequest.Item,
    open var quantity: dev.ohs.fhir.model.r4b.Quantity.Builder,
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
    open var status: Enumeration<SupplyRequest.SupplyRequestStatus>? = null
    open var category: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var priority: Enumeration<SupplyRequest.RequestPriority>? = null
    /**
     * Holds Parameter builders, so every entry is built in turn when build runs; an empty list
     * builds to an empty list.
     */
    open var parameter: MutableList<SupplyRequest.Parameter.Builder> = mutableListOf()
    open var occurrence: SupplyRequest.Occurrence? = null
    open var authoredOn: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
    open var requester: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var supplier: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var reasonCode: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var reasonReference: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var deliverFrom: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var deliverTo: dev.ohs.fhir.model.r4b.Reference.Builder? = null

    /**
     * quantity.build() is called without a null check because the builder's quantity is non-null,
     * and item goes straight through. Each list is rebuilt in the same order, and a null optional
     * builder gives a null field.
     */
    override fun build(): SupplyRequest = SupplyRequest(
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
      category = category?.build(),
      priority = priority,
      item = item,
      quantity = quantity.build(),
      parameter = parameter.map { it.build() },
      occurrence = occurrence,
      authoredOn = authoredOn?.build(),
      requester = requester?.build(),
      supplier = supplier.map { it.build() },
      reasonCode = reasonCode.map { it.build() },
      reasonReference = reasonReference.map { it.build() },
      deliverFrom = deliverFrom?.build(),
      deliverTo = deliverTo?.build(),
    )
  }

  /**
   * The requested item as either a coded concept or a reference. The request's item field has no
   * default, so a SupplyRequest always holds one of these two variants.
   */
  @Serializable(with = SupplyRequestItemSerializer::class)
  sealed interface Item {
    /**
     * Each asX helper is an as? cast that returns null for the other variant instead of throwing.
     */
    fun asCodeableConcept(): SupplyRequest.Item.CodeableConcept? = this as? SupplyRequest.Item.CodeableConcept
    fun asReference(): SupplyRequest.Item.Reference? = this as? SupplyRequest.Item.Reference

    /**
     * Variant names match the wrapped types, so the wrapped types carry their full package name
     * inside this interface.
     */
    data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : SupplyRequest.Item
    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : SupplyRequest.Item

    companion object {
      /**
       * With codeableConceptValue set, the reference is ignored; with neither set, the result is
       * null. A null result cannot be passed as a SupplyRequest item, since that field is
       * non-null.
       */
      fun from(
        codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
        referenceValue: dev.ohs.fhir.model.r4b.Reference?,
      ): SupplyRequest.Item? = when {
        codeableConceptValue != null -> SupplyRequest.Item.CodeableConcept(codeableConceptValue)
        referenceValue != null -> SupplyRequest.Item.Reference(referenceValue)
        else -> null
      }
    }
  }

  /**
   * The same three-way choice as SupplyDelivery.Occurrence, but a distinct type: from() prefers
   * dateTime, then period, then timing, and returns null only when all three are null.
   */
  @Serializable(with = SupplyRequestOccurrenceSerializer::class)
  sealed interface Occurrence {
    fun asDateTime(): SupplyRequest.Occurrence.DateTime? = this as? SupplyRequest.Occurrence.DateTime
    fun asPeriod(): SupplyRequest.Occurrence.Period? = this as? SupplyRequest.Occurrence.Period
    fun asTiming(): SupplyRequest.Occurrence.Timing? = this as? SupplyRequest.Occurrence.Timing

    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : SupplyRequest.Occurrence
    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : SupplyRequest.Occurrence
    data class Timing(val value: dev.ohs.fhir.model.r4b.Timing) : SupplyRequest.Occurrence

    companion object {
      fun from(
        dateTimeValue: dev.ohs.fhir.model.r4b.DateTime?,
        periodValue: dev.ohs.fhir.model.r4b.Period?,
        timingValue: dev.ohs.fhir.model.r4b.Timing?,
      ): SupplyRequest.Occurrence? = when {
        dateTimeValue != null -> SupplyRequest.Occurrence.DateTime(dateTimeValue)
        periodValue != null -> SupplyRequest.Occurrence.Period(periodValue)
        timingValue != null -> SupplyRequest.Occurrence.Timing(timingValue)
        else -> null
      }
    }
  }

  /**
   * One coded parameter of the request. code and value are both optional, so the Builder takes no
   * required arguments and an empty Parameter can be built.
   */
  @Serializable(with = SupplyRequestParameterSerializer::class)
  data class Parameter(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val value: SupplyRequest.Parameter.Value? = null,
  ) : BackboneElement() {
    /**
     * code and the extension lists become builders, while value is shared as the same object
     * because the Value variants declare no builder.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.code = code?.toBuilder()
      b.value = value
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var value: SupplyRequest.Parameter.Value? = null

      open fun build(): SupplyRequest.Parameter = SupplyRequest.Parameter(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        code = code?.build(),
        value = value,
      )
    }

    /**
     * The parameter's value as one of four types: coded concept, quantity, range or boolean.
     */
    @Serializable(with = SupplyRequestParameterValueSerializer::class)
    sealed interface Value {
      fun asCodeableConcept(): SupplyRequest.Parameter.Value.CodeableConcept? = this as? SupplyRequest.Parameter.Value.CodeableConcept
      fun asQuantity(): SupplyRequest.Parameter.Value.Quantity? = this as? SupplyRequest.Parameter.Value.Quantity
      fun asRange(): SupplyRequest.Parameter.Value.Range? = this as? SupplyRequest.Parameter.Value.Range
      fun asBoolean(): SupplyRequest.Parameter.Value.Boolean? = this as? SupplyRequest.Parameter.Value.Boolean

      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : SupplyRequest.Parameter.Value
      data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : SupplyRequest.Parameter.Value
      data class Range(val value: dev.ohs.fhir.model.r4b.Range) : SupplyRequest.Parameter.Value
      /**
       * Boolean here is a variant of Value and hides kotlin.Boolean inside this interface, which
       * is why the wrapped type is named in full.
       */
      data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : SupplyRequest.Parameter.Value

      companion object {
        /**
         * Preference follows the branch order codeableConcept, quantity, range, boolean. For
         * example, from(null, q, r, null) returns Quantity(q) and drops r, while all four null
         * gives null.
         */
        fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
          quantityValue: dev.ohs.fhir.model.r4b.Quantity?,
          rangeValue: dev.ohs.fhir.model.r4b.Range?,
          booleanValue: dev.ohs.fhir.model.r4b.Boolean?,
        ): SupplyRequest.Parameter.Value? = when {
          codeableConceptValue != null -> SupplyRequest.Parameter.Value.CodeableConcept(codeableConceptValue)
          quantityValue != null -> SupplyRequest.Parameter.Value.Quantity(quantityValue)
          rangeValue != null -> SupplyRequest.Parameter.Value.Range(rangeValue)
          booleanValue != null -> SupplyRequest.Parameter.Value.Boolean(booleanValue)
          else -> null
        }
      }
    }
  }

  /**
   * Priority codes. toString and fromCode use the lower-case code, so Asap prints as asap even
   * though its display text is ASAP.
   */
  enum class RequestPriority(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Routine("routine", "http://hl7.org/fhir/request-priority", "Routine"),
    Urgent("urgent", "http://hl7.org/fhir/request-priority", "Urgent"),
    Asap("asap", "http://hl7.org/fhir/request-priority", "ASAP"),
    Stat("stat", "http://hl7.org/fhir/request-priority", "STAT"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup over the four codes. Any other string, such as Routine,
       * throws IllegalArgumentException naming the code.
       */
      fun fromCode(code: kotlin.String): RequestPriority =
        when (code) {
          "routine" -> Routine
          "urgent" -> Urgent
          "asap" -> Asap
          "stat" -> Stat
          else -> throw IllegalArgumentException("Unknown code $code for enum RequestPriority")
        }
    }
  }

  /**
   * Request status codes, seven in all, each in the supplyrequest-status system. The hyphenated
   * code entered-in-error becomes the name Entered_In_Error.
   */
  enum class SupplyRequestStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Draft("draft", "http://hl7.org/fhir/supplyrequest-status", "Draft"),
    Active("active", "http://hl7.org/fhir/supplyrequest-status", "Active"),
    Suspended("suspended", "http://hl7.org/fhir/supplyrequest-status", "Suspended"),
    Cancelled("cancelled", "http://hl7.org/fhir/supplyrequest-status", "Cancelled"),
    Completed("completed", "http://hl7.org/fhir/supplyrequest-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/supplyrequest-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/supplyrequest-status", "Unknown"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Maps each of the seven codes to its constant. A string outside the set, including one that
       * differs only in case, throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): SupplyRequestStatus =
        when (code) {
          "draft" -> Draft
          "active" -> Active
          "suspended" -> Suspended
          "cancelled" -> Cancelled
          "completed" -> Completed
          "entered-in-error" -> Entered_In_Error
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum SupplyRequestStatus")
        }
    }
  }
}
