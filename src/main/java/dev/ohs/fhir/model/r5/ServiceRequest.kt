/*
 * Holds a service request resource, its Builder, its choice types, its backbone parts and its
 * coded value sets. The main class and its Builder pass data both ways: toBuilder turns each
 * nested value that has a builder into that builder, and Builder.build turns them back. The choice
 * values (Quantity, Occurrence, AsNeeded), the OrderDetail and PatientInstruction parts, and the
 * enumerations have no builders and pass through unchanged. Each sealed choice type has a from
 * function that picks the first non-null input, and each enum maps codes to entries through
 * fromCode and back through toString. Every type here names an external serializer in its
 * annotation.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ServiceRequestAsNeededSerializer
import dev.ohs.fhir.model.r5.serializers.ServiceRequestOccurrenceSerializer
import dev.ohs.fhir.model.r5.serializers.ServiceRequestOrderDetailParameterSerializer
import dev.ohs.fhir.model.r5.serializers.ServiceRequestOrderDetailParameterValueSerializer
import dev.ohs.fhir.model.r5.serializers.ServiceRequestOrderDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ServiceRequestPatientInstructionInstructionSerializer
import dev.ohs.fhir.model.r5.serializers.ServiceRequestPatientInstructionSerializer
import dev.ohs.fhir.model.r5.serializers.ServiceRequestQuantitySerializer
import dev.ohs.fhir.model.r5.serializers.ServiceRequestSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * status, intent and subject are the only properties that have no default and cannot be null.
 * Every other property is null or an empty list unless set, so a request needs only those three to
 * exist.
 */
@Serializable(with = ServiceRequestSerializer::class)
data class ServiceRequest(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val instantiatesCanonical: List<Canonical> = emptyList(),
  val instantiatesUri: List<Uri> = emptyList(),
  val basedOn: List<Reference> = emptyList(),
  val replaces: List<Reference> = emptyList(),
  val requisition: Identifier? = null,
  val status: Enumeration<ServiceRequest.ServiceRequestStatus>,
  val intent: Enumeration<ServiceRequest.ServiceRequestIntent>,
  val category: List<CodeableConcept> = emptyList(),
  val priority: Enumeration<ServiceRequest.ServiceRequestPriority>? = null,
  val doNotPerform: Boolean? = null,
  val code: CodeableReference? = null,
  val orderDetail: List<ServiceRequest.OrderDetail> = emptyList(),
  val quantity: ServiceRequest.Quantity? = null,
  val subject: Reference,
  val focus: List<Reference> = emptyList(),
  val encounter: Reference? = null,
  val occurrence: ServiceRequest.Occurrence? = null,
  val asNeeded: ServiceRequest.AsNeeded? = null,
  val authoredOn: DateTime? = null,
  val requester: Reference? = null,
  val performerType: CodeableConcept? = null,
  val performer: List<Reference> = emptyList(),
  val location: List<CodeableReference> = emptyList(),
  val reason: List<CodeableReference> = emptyList(),
  val insurance: List<Reference> = emptyList(),
  val supportingInfo: List<CodeableReference> = emptyList(),
  val specimen: List<Reference> = emptyList(),
  val bodySite: List<CodeableConcept> = emptyList(),
  val bodyStructure: Reference? = null,
  val note: List<Annotation> = emptyList(),
  val patientInstruction: List<ServiceRequest.PatientInstruction> = emptyList(),
  val relevantHistory: List<Reference> = emptyList(),
) : DomainResource() {
  // Starts the Builder with the three required values; only subject is converted to a builder,
  // because status and intent are Enumeration values. The rest are set in also. A nullable value
  // becomes a builder only when present, and each list is rebuilt item by item or copied into a
  // new mutable list.
  override fun toBuilder(): Builder =
    Builder(status, intent, subject.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.instantiatesCanonical = instantiatesCanonical.map { item -> item.toBuilder() }.toMutableList()
      it.instantiatesUri = instantiatesUri.map { item -> item.toBuilder() }.toMutableList()
      it.basedOn = basedOn.map { item -> item.toBuilder() }.toMutableList()
      it.replaces = replaces.map { item -> item.toBuilder() }.toMutableList()
      it.requisition = requisition?.toBuilder()
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      // priority is an Enumeration and has no builder, so the same value is shared with this
      // instance.
      it.priority = priority
      it.doNotPerform = doNotPerform?.toBuilder()
      it.code = code?.toBuilder()
      // OrderDetail items stay as built objects, so the builder gets a new mutable list that holds
      // the same elements.
      it.orderDetail = orderDetail.toMutableList()
      // The Quantity choice wrapper has no builder and is assigned as it is; occurrence and
      // asNeeded below are handled the same way.
      it.quantity = quantity
      it.focus = focus.map { item -> item.toBuilder() }.toMutableList()
      it.encounter = encounter?.toBuilder()
      it.occurrence = occurrence
      it.asNeeded = asNeeded
      it.authoredOn = authoredOn?.toBuilder()
      it.requester = requester?.toBuilder()
      it.performerType = performerType?.toBuilder()
      it.performer = performer.map { item -> item.toBuilder() }.toMutableList()
      it.location = location.map { item -> item.toBuilder() }.toMutableList()
      it.reason = reason.map { item -> item.toBuilder() }.toMutableList()
      it.insurance = insurance.map { item -> item.toBuilder() }.toMutableList()
      it.supportingInfo = supportingInfo.map { item -> item.toBuilder() }.toMutableList()
      it.specimen = specimen.map { item -> item.toBuilder() }.toMutableList()
      it.bodySite = bodySite.map { item -> item.toBuilder() }.toMutableList()
      it.bodyStructure = bodyStructure?.toBuilder()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      it.patientInstruction = patientInstruction.toMutableList()
      it.relevantHistory = relevantHistory.map { item -> item.toBuilder() }.toMutableList()
    }

  // The three required values are constructor parameters, so the builder can never be without them
  // and build needs no checks. The other fields start empty, matching the defaults of
  // ServiceRequest.
  class Builder(
    var status: Enumeration<ServiceRequest.ServiceRequestStatus>,
    var intent: Enumeration<ServiceRequest.ServiceRequestIntent>,
    var subject: Reference.Builder,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var instantiatesCanonical: MutableList<Canonical.Builder> = mutableListOf()
    var instantiatesUri: MutableList<Uri.Builder> = mutableListOf()
    var basedOn: MutableList<Reference.Builder> = mutableListOf()
    var replaces: MutableList<Reference.Builder> = mutableListOf()
    var requisition: Identifier.Builder? = null
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var priority: Enumeration<ServiceRequest.ServiceRequestPriority>? = null
    var doNotPerform: Boolean.Builder? = null
    var code: CodeableReference.Builder? = null
    /**
     * Stores built OrderDetail values, not builders, so an order detail is changed by replacing
     * its entry in the list.
     */
    var orderDetail: MutableList<ServiceRequest.OrderDetail> = mutableListOf()
    var quantity: ServiceRequest.Quantity? = null
    var focus: MutableList<Reference.Builder> = mutableListOf()
    var encounter: Reference.Builder? = null
    var occurrence: ServiceRequest.Occurrence? = null
    var asNeeded: ServiceRequest.AsNeeded? = null
    var authoredOn: DateTime.Builder? = null
    var requester: Reference.Builder? = null
    var performerType: CodeableConcept.Builder? = null
    var performer: MutableList<Reference.Builder> = mutableListOf()
    var location: MutableList<CodeableReference.Builder> = mutableListOf()
    var reason: MutableList<CodeableReference.Builder> = mutableListOf()
    var insurance: MutableList<Reference.Builder> = mutableListOf()
    var supportingInfo: MutableList<CodeableReference.Builder> = mutableListOf()
    var specimen: MutableList<Reference.Builder> = mutableListOf()
    var bodySite: MutableList<CodeableConcept.Builder> = mutableListOf()
    var bodyStructure: Reference.Builder? = null
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var patientInstruction: MutableList<ServiceRequest.PatientInstruction> = mutableListOf()
    var relevantHistory: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Builds a new ServiceRequest, converting each builder it holds and each nullable one only
     * when set. Lists of plain values are frozen with toList and lists of builders are mapped
     * through build, so the result never shares the builder's mutable lists.
     */
    override fun build(): ServiceRequest =
      ServiceRequest(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        instantiatesCanonical = instantiatesCanonical.map { it.build() },
        instantiatesUri = instantiatesUri.map { it.build() },
        basedOn = basedOn.map { it.build() },
        replaces = replaces.map { it.build() },
        requisition = requisition?.build(),
        status = status,
        intent = intent,
        category = category.map { it.build() },
        priority = priority,
        doNotPerform = doNotPerform?.build(),
        code = code?.build(),
        orderDetail = orderDetail.toList(),
        quantity = quantity,
        subject = subject.build(),
        focus = focus.map { it.build() },
        encounter = encounter?.build(),
        occurrence = occurrence,
        asNeeded = asNeeded,
        authoredOn = authoredOn?.build(),
        requester = requester?.build(),
        performerType = performerType?.build(),
        performer = performer.map { it.build() },
        location = location.map { it.build() },
        reason = reason.map { it.build() },
        insurance = insurance.map { it.build() },
        supportingInfo = supportingInfo.map { it.build() },
        specimen = specimen.map { it.build() },
        bodySite = bodySite.map { it.build() },
        bodyStructure = bodyStructure?.build(),
        note = note.map { it.build() },
        patientInstruction = patientInstruction.toList(),
        relevantHistory = relevantHistory.map { it.build() },
      )
  }

  // Holds one of two alternatives. Inside this interface the nested Boolean and CodeableConcept
  // shadow the model types, which are therefore named with their full package paths.
  @Serializable(with = ServiceRequestAsNeededSerializer::class)
  sealed interface AsNeeded {
    data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : ServiceRequest.AsNeeded
    data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : ServiceRequest.AsNeeded

    /**
     * Returns the Boolean alternative or null; asCodeableConcept works the same way, so exactly
     * one of the two is non-null for any instance.
     */
    fun asBoolean(): Boolean? = this as? Boolean
    fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    companion object {
      /**
       * Picks the first non-null argument. The boolean is checked first, so when both are given
       * the codeable concept is dropped, and when both are null the result is null.
       */
      internal fun from(
        asNeededBoolean: dev.ohs.fhir.model.r5.Boolean?,
        asNeededCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
      ): ServiceRequest.AsNeeded? =
        when {
          asNeededBoolean != null -> Boolean(asNeededBoolean)
          asNeededCodeableConcept != null -> CodeableConcept(asNeededCodeableConcept)
          else -> null
        }
    }
  }

  // Holds exactly one of a date-time, a period or a timing. The nested classes shadow the model
  // types inside this interface.
  @Serializable(with = ServiceRequestOccurrenceSerializer::class)
  sealed interface Occurrence {
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : ServiceRequest.Occurrence
    data class Period(val value: dev.ohs.fhir.model.r5.Period) : ServiceRequest.Occurrence
    data class Timing(val value: dev.ohs.fhir.model.r5.Timing) : ServiceRequest.Occurrence

    fun asDateTime(): DateTime? = this as? DateTime
    fun asPeriod(): Period? = this as? Period
    fun asTiming(): Timing? = this as? Timing

    companion object {
      /**
       * Checks the arguments in the order date-time, period, timing. For example, with a null
       * date-time and both a period and a timing given, the result is Period and the timing is
       * ignored; with all three null the result is null.
       */
      internal fun from(
        occurrenceDateTime: dev.ohs.fhir.model.r5.DateTime?,
        occurrencePeriod: dev.ohs.fhir.model.r5.Period?,
        occurrenceTiming: dev.ohs.fhir.model.r5.Timing?,
      ): ServiceRequest.Occurrence? =
        when {
          occurrenceDateTime != null -> DateTime(occurrenceDateTime)
          occurrencePeriod != null -> Period(occurrencePeriod)
          occurrenceTiming != null -> Timing(occurrenceTiming)
          else -> null
        }
    }
  }

  // An optional focus plus a list of parameters. This class and its nested types have no builders
  // and are built directly.
  @Serializable(with = ServiceRequestOrderDetailSerializer::class)
  data class OrderDetail(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val parameterFocus: CodeableReference? = null,
    val parameter: List<ServiceRequest.OrderDetail.Parameter> = emptyList(),
  ) : BackboneElement() {

    /**
     * code and value are both required, so a Parameter always has a coded name and a value.
     */
    @Serializable(with = ServiceRequestOrderDetailParameterSerializer::class)
    data class Parameter(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val code: CodeableConcept,
      val value: ServiceRequest.OrderDetail.Parameter.Value,
    ) : BackboneElement() {

      /**
       * Holds one of seven alternatives; each nested class wraps the model type of the same name
       * and shadows it inside this interface.
       */
      @Serializable(with = ServiceRequestOrderDetailParameterValueSerializer::class)
      sealed interface Value {
        data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : ServiceRequest.OrderDetail.Parameter.Value
        data class Ratio(val value: dev.ohs.fhir.model.r5.Ratio) : ServiceRequest.OrderDetail.Parameter.Value
        data class Range(val value: dev.ohs.fhir.model.r5.Range) : ServiceRequest.OrderDetail.Parameter.Value
        data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : ServiceRequest.OrderDetail.Parameter.Value
        data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : ServiceRequest.OrderDetail.Parameter.Value
        data class String(val value: dev.ohs.fhir.model.r5.String) : ServiceRequest.OrderDetail.Parameter.Value
        data class Period(val value: dev.ohs.fhir.model.r5.Period) : ServiceRequest.OrderDetail.Parameter.Value

        /**
         * Each as* function casts to its own alternative and returns null otherwise, so at most
         * one returns non-null for a given value.
         */
        fun asQuantity(): Quantity? = this as? Quantity
        fun asRatio(): Ratio? = this as? Ratio
        fun asRange(): Range? = this as? Range
        fun asBoolean(): Boolean? = this as? Boolean
        fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
        fun asString(): String? = this as? String
        fun asPeriod(): Period? = this as? Period

        companion object {
          /**
           * Takes the first non-null argument in the order quantity, ratio, range, boolean,
           * codeable concept, string, period. For example, with only valueString and valuePeriod
           * given, it returns String and the period is dropped. With all null it returns null,
           * even though the value property of Parameter is not nullable, so a caller must handle
           * that null before it builds a Parameter.
           */
          internal fun from(
            valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
            valueRatio: dev.ohs.fhir.model.r5.Ratio?,
            valueRange: dev.ohs.fhir.model.r5.Range?,
            valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
            valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
            valueString: dev.ohs.fhir.model.r5.String?,
            valuePeriod: dev.ohs.fhir.model.r5.Period?,
          ): ServiceRequest.OrderDetail.Parameter.Value? =
            when {
              valueQuantity != null -> Quantity(valueQuantity)
              valueRatio != null -> Ratio(valueRatio)
              valueRange != null -> Range(valueRange)
              valueBoolean != null -> Boolean(valueBoolean)
              valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
              valueString != null -> String(valueString)
              valuePeriod != null -> Period(valuePeriod)
              else -> null
            }
        }
      }
    }
  }

  // Wraps an optional instruction choice. An instance with no instruction is allowed, because the
  // property defaults to null.
  @Serializable(with = ServiceRequestPatientInstructionSerializer::class)
  data class PatientInstruction(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val instruction: ServiceRequest.PatientInstruction.Instruction? = null,
  ) : BackboneElement() {

    /**
     * Holds either markdown text or a reference; the nested classes shadow the model Markdown and
     * Reference types inside this interface.
     */
    @Serializable(with = ServiceRequestPatientInstructionInstructionSerializer::class)
    sealed interface Instruction {
      data class Markdown(val value: dev.ohs.fhir.model.r5.Markdown) : ServiceRequest.PatientInstruction.Instruction
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : ServiceRequest.PatientInstruction.Instruction

      fun asMarkdown(): Markdown? = this as? Markdown
      fun asReference(): Reference? = this as? Reference

      companion object {
        /**
         * Markdown wins when both arguments are given; when both are null the result is null.
         */
        internal fun from(
          instructionMarkdown: dev.ohs.fhir.model.r5.Markdown?,
          instructionReference: dev.ohs.fhir.model.r5.Reference?,
        ): ServiceRequest.PatientInstruction.Instruction? =
          when {
            instructionMarkdown != null -> Markdown(instructionMarkdown)
            instructionReference != null -> Reference(instructionReference)
            else -> null
          }
      }
    }
  }

  // The sealed interface shares its simple name with the model Quantity, and its first alternative
  // is also called Quantity. Inside this scope an unqualified Quantity means that nested class, so
  // the model types are written with their full package paths.
  @Serializable(with = ServiceRequestQuantitySerializer::class)
  sealed interface Quantity {
    data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : ServiceRequest.Quantity
    data class Ratio(val value: dev.ohs.fhir.model.r5.Ratio) : ServiceRequest.Quantity
    data class Range(val value: dev.ohs.fhir.model.r5.Range) : ServiceRequest.Quantity

    /**
     * Inside the interface the return type Quantity means the nested alternative, so this returns
     * the wrapper and not the model Quantity. asRatio and asRange work the same way for their
     * alternatives.
     */
    fun asQuantity(): Quantity? = this as? Quantity
    fun asRatio(): Ratio? = this as? Ratio
    fun asRange(): Range? = this as? Range

    companion object {
      /**
       * Checks quantity, then ratio, then range, and returns the first one present. For example, a
       * null quantity with both a ratio and a range gives Ratio.
       */
      internal fun from(
        quantityQuantity: dev.ohs.fhir.model.r5.Quantity?,
        quantityRatio: dev.ohs.fhir.model.r5.Ratio?,
        quantityRange: dev.ohs.fhir.model.r5.Range?,
      ): ServiceRequest.Quantity? =
        when {
          quantityQuantity != null -> Quantity(quantityQuantity)
          quantityRatio != null -> Ratio(quantityRatio)
          quantityRange != null -> Range(quantityRange)
          else -> null
        }
    }
  }

  // Each entry carries a wire code, a system and a display label. Entry names turn hyphens into
  // underscores, so "original-order" is Original_Order.
  enum class ServiceRequestIntent(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Proposal("proposal", "http://hl7.org/fhir/request-intent", "Proposal"),
    Plan("plan", "http://hl7.org/fhir/request-intent", "Plan"),
    Directive("directive", "http://hl7.org/fhir/request-intent", "Directive"),
    Order("order", "http://hl7.org/fhir/request-intent", "Order"),
    Original_Order("original-order", "http://hl7.org/fhir/request-intent", "Original Order"),
    Reflex_Order("reflex-order", "http://hl7.org/fhir/request-intent", "Reflex Order"),
    Filler_Order("filler-order", "http://hl7.org/fhir/request-intent", "Filler Order"),
    Instance_Order("instance-order", "http://hl7.org/fhir/request-intent", "Instance Order"),
    Option("option", "http://hl7.org/fhir/request-intent", "Option");

    /**
     * Returns the code, so Filler_Order prints as "filler-order".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Linear, exact, case-sensitive lookup by code. For example, "reflex-order" returns
       * Reflex_Order, while "reflex_order" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ServiceRequestIntent =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ServiceRequestIntent")
    }
  }

  enum class ServiceRequestPriority(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Routine("routine", "http://hl7.org/fhir/request-priority", "Routine"),
    Urgent("urgent", "http://hl7.org/fhir/request-priority", "Urgent"),
    Asap("asap", "http://hl7.org/fhir/request-priority", "ASAP"),
    Stat("stat", "http://hl7.org/fhir/request-priority", "STAT");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Only the four codes listed resolve; for example "asap" gives Asap and "ASAP", the display
       * label, throws.
       */
      fun fromCode(code: kotlin.String): ServiceRequestPriority =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ServiceRequestPriority")
    }
  }

  enum class ServiceRequestStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Draft("draft", "http://hl7.org/fhir/request-status", "Draft"),
    Active("active", "http://hl7.org/fhir/request-status", "Active"),
    On_Hold("on-hold", "http://hl7.org/fhir/request-status", "On Hold"),
    Revoked("revoked", "http://hl7.org/fhir/request-status", "Revoked"),
    Completed("completed", "http://hl7.org/fhir/request-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/request-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/request-status", "Unknown");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches on the code only, so "on-hold" returns On_Hold, while the display "On Hold" throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ServiceRequestStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ServiceRequestStatus")
    }
  }
}
