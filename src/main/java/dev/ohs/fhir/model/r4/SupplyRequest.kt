/*
 * Models a request for supplies as an immutable data class extending DomainResource, with a
 * Parameter component, three choice types and two code enums. Unlike the other properties, item
 * and quantity have no default, so every SupplyRequest is created with both. Its Builder takes
 * them as constructor arguments to keep that rule. toBuilder and build convert the object graph
 * between immutable values and mutable builders; nested elements become builders, while choice
 * wrappers and enumerations pass through unchanged. The choice types' internal from factories keep
 * the first non-null candidate, and each enum maps wire codes to constants through fromCode, which
 * throws on any other string.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.SupplyRequestItemSerializer
import dev.ohs.fhir.model.r4.serializers.SupplyRequestOccurrenceSerializer
import dev.ohs.fhir.model.r4.serializers.SupplyRequestParameterSerializer
import dev.ohs.fhir.model.r4.serializers.SupplyRequestParameterValueSerializer
import dev.ohs.fhir.model.r4.serializers.SupplyRequestSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A record of a request for a medication, substance or device used in the healthcare setting.
 */
@Serializable(with = SupplyRequestSerializer::class)
@SerialName("SupplyRequest")
public data class SupplyRequest(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<SupplyRequest.SupplyRequestStatus>? = null,
  public val category: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val priority: Enumeration<SupplyRequest.RequestPriority>? = null,
  public val item: SupplyRequest.Item,
  public val quantity: dev.ohs.fhir.model.r4.Quantity,
  public val parameter: List<SupplyRequest.Parameter> = emptyList(),
  public val occurrence: SupplyRequest.Occurrence? = null,
  public val authoredOn: dev.ohs.fhir.model.r4.DateTime? = null,
  public val requester: dev.ohs.fhir.model.r4.Reference? = null,
  public val supplier: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val reasonCode: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val reasonReference: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val deliverFrom: dev.ohs.fhir.model.r4.Reference? = null,
  public val deliverTo: dev.ohs.fhir.model.r4.Reference? = null,
) : DomainResource() {
  // A detail of the request: code says what is being described and value gives its setting as one
  // of four kinds. Both may be null and every field has a default, so Parameter() is valid.
  @Serializable(with = SupplyRequestParameterSerializer::class)
  public data class Parameter(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val code: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val `value`: SupplyRequest.Parameter.Value? = null,
  ) : BackboneElement() {
    /**
     * Four-way choice for the parameter value, with each subclass wrapping one value. Inside this
     * interface, the nested names Quantity and Boolean shadow the outer model types and
     * kotlin.Boolean. That is why the wrapped types are written with full package names.
     */
    @Serializable(with = SupplyRequestParameterValueSerializer::class)
    public sealed interface Value {
      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Value

      public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : Value

      public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : Value

      public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : Value

      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public fun asQuantity(): Quantity? = this as? Quantity

      public fun asRange(): Range? = this as? Range

      /**
       * asBoolean returns the Value.Boolean wrapper, not a kotlin.Boolean, or null for any other
       * subclass. The wrapped model value is read through value.
       */
      public fun asBoolean(): Boolean? = this as? Boolean

      public companion object {
        /**
         * Keeps the first non-null argument in the order concept, quantity, range, boolean, so
         * precedence follows parameter position. For example, from(null, q, r, null) yields
         * Quantity(q) and r is lost, and all four null yields null.
         */
        internal fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
          quantityValue: dev.ohs.fhir.model.r4.Quantity?,
          rangeValue: dev.ohs.fhir.model.r4.Range?,
          booleanValue: dev.ohs.fhir.model.r4.Boolean?,
        ): Value? =
          when {
            codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
            quantityValue != null -> Quantity(quantityValue)
            rangeValue != null -> Range(rangeValue)
            booleanValue != null -> Boolean(booleanValue)
            else -> null
          }
      }
    }

    /**
     * Copies into a Builder, turning code and the extensions into builders and assigning value
     * unchanged, since the Value wrappers have no builder.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Parameter.id
        extension = this@Parameter.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Parameter.modifierExtension.map { it.toBuilder() }.toMutableList()
        code = this@Parameter.code?.toBuilder()
        `value` = this@Parameter.`value`
      }

    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var code: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var `value`: SupplyRequest.Parameter.Value? = null

      /**
       * Builds the nested builders and maps the extension lists into new lists, so edits to the
       * builder after build do not alter the returned Parameter.
       */
      public fun build(): SupplyRequest.Parameter =
        SupplyRequest.Parameter(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code?.build(),
          `value` = `value`,
        )
    }
  }

  // What is requested, either a coded concept or a reference. This is the type of the required
  // item property, so every request carries exactly one of the two.
  @Serializable(with = SupplyRequestItemSerializer::class)
  public sealed interface Item {
    public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Item

    public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Item

    public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    public fun asReference(): Reference? = this as? Reference

    public companion object {
      /**
       * The first non-null argument wins, concept before reference. It returns null when both are
       * null, and the caller must handle that case because SupplyRequest.item does not accept
       * null.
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

  // When the request should be fulfilled, as one of a point in time, a span or a schedule. It is
  // optional on the request.
  @Serializable(with = SupplyRequestOccurrenceSerializer::class)
  public sealed interface Occurrence {
    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Occurrence

    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Occurrence

    public data class Timing(public val `value`: dev.ohs.fhir.model.r4.Timing) : Occurrence

    public fun asDateTime(): DateTime? = this as? DateTime

    public fun asPeriod(): Period? = this as? Period

    public fun asTiming(): Timing? = this as? Timing

    public companion object {
      /**
       * Checks dateTime, then period, then timing, keeping only the first non-null. For example,
       * from(d, p, null) yields DateTime(d).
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

  // Urgency levels for the request's priority property. toString and fromCode convert between
  // constants and wire codes.
  public enum class RequestPriority(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Routine("routine", "http://hl7.org/fhir/request-priority", "Routine"),
    Urgent("urgent", "http://hl7.org/fhir/request-priority", "Urgent"),
    Asap("asap", "http://hl7.org/fhir/request-priority", "ASAP"),
    /**
     * The display labels ASAP and STAT differ in case from the codes asap and stat. fromCode
     * matches only the lower-case codes.
     */
    Stat("stat", "http://hl7.org/fhir/request-priority", "STAT");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive match on the code only. fromCode("stat") gives Stat, while "STAT"
       * throws IllegalArgumentException naming the rejected code.
       */
      public fun fromCode(code: kotlin.String): RequestPriority =
        when (code) {
          "routine" -> Routine
          "urgent" -> Urgent
          "asap" -> Asap
          "stat" -> Stat
          else -> throw IllegalArgumentException("Unknown code $code for enum RequestPriority")
        }
    }
  }

  // Lifecycle codes for the request's status property. They use the same code, system and display
  // layout and the same toString and fromCode contract as RequestPriority.
  public enum class SupplyRequestStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Draft("draft", "http://hl7.org/fhir/supplyrequest-status", "Draft"),
    Active("active", "http://hl7.org/fhir/supplyrequest-status", "Active"),
    Suspended("suspended", "http://hl7.org/fhir/supplyrequest-status", "Suspended"),
    Cancelled("cancelled", "http://hl7.org/fhir/supplyrequest-status", "Cancelled"),
    Completed("completed", "http://hl7.org/fhir/supplyrequest-status", "Completed"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/supplyrequest-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/supplyrequest-status", "Unknown");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Each of the seven codes maps to one constant. Any other string, including a display label
       * such as "Entered in Error", throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): SupplyRequestStatus =
        when (code) {
          "draft" -> Draft
          "active" -> Active
          "suspended" -> Suspended
          "cancelled" -> Cancelled
          "completed" -> Completed
          "entered-in-error" -> EnteredInError
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum SupplyRequestStatus")
        }
    }
  }

  // Passes the required item and a builder of quantity to the Builder constructor, then fills the
  // optional properties. Item, status, priority and occurrence are assigned unchanged, while
  // nested elements become builders and lists become new mutable lists detached from this
  // instance.
  public override fun toBuilder(): Builder =
    Builder(item, quantity.toBuilder()).apply {
      id = this@SupplyRequest.id
      meta = this@SupplyRequest.meta?.toBuilder()
      implicitRules = this@SupplyRequest.implicitRules?.toBuilder()
      language = this@SupplyRequest.language?.toBuilder()
      text = this@SupplyRequest.text?.toBuilder()
      contained = this@SupplyRequest.contained.map { it.toBuilder() }.toMutableList()
      extension = this@SupplyRequest.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@SupplyRequest.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@SupplyRequest.identifier.map { it.toBuilder() }.toMutableList()
      status = this@SupplyRequest.status
      category = this@SupplyRequest.category?.toBuilder()
      priority = this@SupplyRequest.priority
      parameter = this@SupplyRequest.parameter.map { it.toBuilder() }.toMutableList()
      occurrence = this@SupplyRequest.occurrence
      authoredOn = this@SupplyRequest.authoredOn?.toBuilder()
      requester = this@SupplyRequest.requester?.toBuilder()
      supplier = this@SupplyRequest.supplier.map { it.toBuilder() }.toMutableList()
      reasonCode = this@SupplyRequest.reasonCode.map { it.toBuilder() }.toMutableList()
      reasonReference = this@SupplyRequest.reasonReference.map { it.toBuilder() }.toMutableList()
      deliverFrom = this@SupplyRequest.deliverFrom?.toBuilder()
      deliverTo = this@SupplyRequest.deliverTo?.toBuilder()
    }

  // Mutable form of SupplyRequest. item and quantity are constructor parameters with no default,
  // so a builder cannot exist without them and build never lacks a value. They remain var and can
  // be replaced afterwards.
  public class Builder(
    public var item: SupplyRequest.Item,
    public var quantity: dev.ohs.fhir.model.r4.Quantity.Builder,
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

    public var status: Enumeration<SupplyRequest.SupplyRequestStatus>? = null

    public var category: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var priority: Enumeration<SupplyRequest.RequestPriority>? = null

    public var parameter: MutableList<SupplyRequest.Parameter.Builder> = mutableListOf()

    public var occurrence: SupplyRequest.Occurrence? = null

    public var authoredOn: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var requester: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var supplier: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var reasonCode: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var reasonReference: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var deliverFrom: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var deliverTo: dev.ohs.fhir.model.r4.Reference.Builder? = null

    /**
     * Calls build on each nested builder, including quantity, which is never null, and maps every
     * list into a new list. The builder keeps its state and can be built again into another
     * instance.
     */
    public override fun build(): SupplyRequest =
      SupplyRequest(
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
}
