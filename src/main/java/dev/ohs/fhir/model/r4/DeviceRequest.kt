/*
 * Models a request for a patient to use a device as an immutable data class with nested choice
 * types, status code enums and a mutable Builder. Choice elements such as code, occurrence and a
 * parameter's value are sealed interfaces with one wrapper class per allowed type. Their internal
 * from factories turn a set of nullable candidates into one wrapper by keeping the first non-null
 * argument. toBuilder and Builder.build convert in both directions: toBuilder turns each nested
 * value into its own builder and each list into a fresh mutable list, and build walks them back.
 * An instance is therefore edited by copying it to a builder, changing fields and building again,
 * which leaves the original untouched. Serialization of the resource and its choice types goes
 * through the serializer classes named in the annotations.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.DeviceRequestCodeSerializer
import dev.ohs.fhir.model.r4.serializers.DeviceRequestOccurrenceSerializer
import dev.ohs.fhir.model.r4.serializers.DeviceRequestParameterSerializer
import dev.ohs.fhir.model.r4.serializers.DeviceRequestParameterValueSerializer
import dev.ohs.fhir.model.r4.serializers.DeviceRequestSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents a request for a patient to employ a medical device. The device may be an implantable device, or an external assistive device, such as a walker.
 */
@Serializable(with = DeviceRequestSerializer::class)
@SerialName("DeviceRequest")
public data class DeviceRequest(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: dev.ohs.fhir.model.r4.Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val instantiatesCanonical: List<Canonical> = emptyList(),
  public val instantiatesUri: List<Uri> = emptyList(),
  public val basedOn: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val priorRequest: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val groupIdentifier: Identifier? = null,
  public val status: Enumeration<DeviceRequest.DeviceRequestStatus>? = null,
  public val intent: Enumeration<DeviceRequest.RequestIntent>,
  public val priority: Enumeration<DeviceRequest.RequestPriority>? = null,
  public val code: DeviceRequest.Code,
  public val parameter: List<DeviceRequest.Parameter> = emptyList(),
  public val subject: dev.ohs.fhir.model.r4.Reference,
  public val encounter: dev.ohs.fhir.model.r4.Reference? = null,
  public val occurrence: DeviceRequest.Occurrence? = null,
  public val authoredOn: dev.ohs.fhir.model.r4.DateTime? = null,
  public val requester: dev.ohs.fhir.model.r4.Reference? = null,
  public val performerType: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val performer: dev.ohs.fhir.model.r4.Reference? = null,
  public val reasonCode: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val reasonReference: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val insurance: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val supportingInfo: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val note: List<Annotation> = emptyList(),
  public val relevantHistory: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
) : DomainResource() {
  // One parameter entry: an optional code and an optional value of one of four types. Its Builder
  // takes no constructor arguments because no field is required, so Builder().build() yields a
  // Parameter with null code, null value and empty extension lists.
  @Serializable(with = DeviceRequestParameterSerializer::class)
  public data class Parameter(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val code: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val `value`: DeviceRequest.Parameter.Value? = null,
  ) : BackboneElement() {
    /**
     * Holds exactly one of the four allowed value types, and each wrapper class carries the
     * wrapped model value in value. Inside this interface the simple names CodeableConcept,
     * Quantity, Range and Boolean refer to the wrappers, which is why the wrapped model types are
     * written with their full package path.
     */
    @Serializable(with = DeviceRequestParameterValueSerializer::class)
    public sealed interface Value {
      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Value

      public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : Value

      public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : Value

      /**
       * Wraps the model package's Boolean type, not kotlin.Boolean. Inside Value the name Boolean
       * means this wrapper, and that wrapper is what asBoolean returns.
       */
      public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : Value

      /**
       * Each asX accessor is a safe cast that returns this when the runtime wrapper has that type
       * and null otherwise. For example, asCodeableConcept() on a Quantity value returns null
       * rather than throwing.
       */
      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public fun asQuantity(): Quantity? = this as? Quantity

      public fun asRange(): Range? = this as? Range

      public fun asBoolean(): Boolean? = this as? Boolean

      public companion object {
        /**
         * Checks the candidates in parameter order, and the first non-null one wins. With a
         * quantity and a range both set, the result is Quantity and the range is dropped. When all
         * four are null, the result is null rather than an exception.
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
     * Copies this parameter into a new Builder. Extensions and code become builders of their own,
     * and each list is mapped into a new MutableList, so adding to or removing from the builder's
     * lists leaves this Parameter's lists as they were.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Parameter.id
        extension = this@Parameter.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Parameter.modifierExtension.map { it.toBuilder() }.toMutableList()
        code = this@Parameter.code?.toBuilder()
        // The value choice has no builder form, so the builder holds the same Value object as this
        // Parameter.
        `value` = this@Parameter.`value`
      }

    /**
     * Mutable counterpart of Parameter. Every field starts null or empty and may be set in any
     * order before build.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var code: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var `value`: DeviceRequest.Parameter.Value? = null

      /**
       * Builds each nested builder again on every call, so two calls give two Parameters with
       * separately built nested parts. The value wrapper is passed through unchanged.
       */
      public fun build(): DeviceRequest.Parameter =
        DeviceRequest.Parameter(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code?.build(),
          `value` = `value`,
        )
    }
  }

  // The device being requested, required on DeviceRequest, given either as a Reference or as a
  // CodeableConcept wrapper. Because this nested Code shares its simple name with the package's
  // Code type, the name Code inside DeviceRequest means this interface, which is why language and
  // its builder spell out dev.ohs.fhir.model.r4.Code.
  @Serializable(with = DeviceRequestCodeSerializer::class)
  public sealed interface Code {
    public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Code

    public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Code

    public fun asReference(): Reference? = this as? Reference

    public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    public companion object {
      /**
       * Prefers the reference: if both arguments are non-null, the CodeableConcept is ignored. If
       * both are null, the result is null, which a caller must handle because DeviceRequest.code
       * itself is non-null.
       */
      internal fun from(
        referenceValue: dev.ohs.fhir.model.r4.Reference?,
        codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
      ): Code? =
        when {
          referenceValue != null -> Reference(referenceValue)
          codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
          else -> null
        }
    }
  }

  // The occurrence choice, held as a DateTime, Period or Timing wrapper around the model value of
  // that type. As with Value, the nested names shadow the model types, hence the full paths.
  @Serializable(with = DeviceRequestOccurrenceSerializer::class)
  public sealed interface Occurrence {
    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Occurrence

    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Occurrence

    public data class Timing(public val `value`: dev.ohs.fhir.model.r4.Timing) : Occurrence

    public fun asDateTime(): DateTime? = this as? DateTime

    public fun asPeriod(): Period? = this as? Period

    public fun asTiming(): Timing? = this as? Timing

    public companion object {
      /**
       * Checks dateTime, then period, then timing. For example, a period and a timing both
       * non-null give Period, and the result is null when none is set.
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

  // Status codes, each paired with the code system it belongs to. status itself is optional on
  // DeviceRequest and starts null in the Builder.
  public enum class DeviceRequestStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Draft("draft", "http://hl7.org/fhir/request-status", "Draft"),
    Active("active", "http://hl7.org/fhir/request-status", "Active"),
    OnHold("on-hold", "http://hl7.org/fhir/request-status", "On Hold"),
    Revoked("revoked", "http://hl7.org/fhir/request-status", "Revoked"),
    Completed("completed", "http://hl7.org/fhir/request-status", "Completed"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/request-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/request-status", "Unknown");

    /**
     * Returns the wire code, so OnHold prints as on-hold rather than as its constant name.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the code exactly and case-sensitively, as the inverse of toString:
       * fromCode("on-hold") returns OnHold. Inputs such as "On Hold" or "ONHOLD" throw
       * IllegalArgumentException naming the bad code.
       */
      public fun fromCode(code: kotlin.String): DeviceRequestStatus =
        when (code) {
          "draft" -> Draft
          "active" -> Active
          "on-hold" -> OnHold
          "revoked" -> Revoked
          "completed" -> Completed
          "entered-in-error" -> EnteredInError
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum DeviceRequestStatus")
        }
    }
  }

  // Intent codes. intent is required on DeviceRequest and is therefore a constructor argument of
  // its Builder.
  public enum class RequestIntent(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Proposal("proposal", "http://hl7.org/fhir/request-intent", "Proposal"),
    Plan("plan", "http://hl7.org/fhir/request-intent", "Plan"),
    Directive("directive", "http://hl7.org/fhir/request-intent", "Directive"),
    Order("order", "http://hl7.org/fhir/request-intent", "Order"),
    OriginalOrder("original-order", "http://hl7.org/fhir/request-intent", "Original Order"),
    ReflexOrder("reflex-order", "http://hl7.org/fhir/request-intent", "Reflex Order"),
    FillerOrder("filler-order", "http://hl7.org/fhir/request-intent", "Filler Order"),
    InstanceOrder("instance-order", "http://hl7.org/fhir/request-intent", "Instance Order"),
    Option("option", "http://hl7.org/fhir/request-intent", "Option");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Uses the same exact matching as the other fromCode methods: one of the nine codes listed
       * above, or else IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): RequestIntent =
        when (code) {
          "proposal" -> Proposal
          "plan" -> Plan
          "directive" -> Directive
          "order" -> Order
          "original-order" -> OriginalOrder
          "reflex-order" -> ReflexOrder
          "filler-order" -> FillerOrder
          "instance-order" -> InstanceOrder
          "option" -> Option
          else -> throw IllegalArgumentException("Unknown code $code for enum RequestIntent")
        }
    }
  }

  // Optional priority codes, stored on the resource as an Enumeration that may be null.
  public enum class RequestPriority(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Routine("routine", "http://hl7.org/fhir/request-priority", "Routine"),
    Urgent("urgent", "http://hl7.org/fhir/request-priority", "Urgent"),
    Asap("asap", "http://hl7.org/fhir/request-priority", "ASAP"),
    Stat("stat", "http://hl7.org/fhir/request-priority", "STAT");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Any code outside the four constants, such as "high" or "Urgent", throws
       * IllegalArgumentException.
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

  // Starts a Builder from the three required values, intent, code and subject, then copies every
  // optional field. Nested values become builders and lists are rebuilt as new mutable lists, so
  // edits through the builder never reach this instance. intent, code, status, priority and
  // occurrence have no builder form and are shared as they are.
  public override fun toBuilder(): Builder =
    Builder(intent, code, subject.toBuilder()).apply {
      id = this@DeviceRequest.id
      meta = this@DeviceRequest.meta?.toBuilder()
      implicitRules = this@DeviceRequest.implicitRules?.toBuilder()
      language = this@DeviceRequest.language?.toBuilder()
      text = this@DeviceRequest.text?.toBuilder()
      contained = this@DeviceRequest.contained.map { it.toBuilder() }.toMutableList()
      extension = this@DeviceRequest.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@DeviceRequest.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@DeviceRequest.identifier.map { it.toBuilder() }.toMutableList()
      instantiatesCanonical = this@DeviceRequest.instantiatesCanonical.map { it.toBuilder() }.toMutableList()
      instantiatesUri = this@DeviceRequest.instantiatesUri.map { it.toBuilder() }.toMutableList()
      basedOn = this@DeviceRequest.basedOn.map { it.toBuilder() }.toMutableList()
      priorRequest = this@DeviceRequest.priorRequest.map { it.toBuilder() }.toMutableList()
      groupIdentifier = this@DeviceRequest.groupIdentifier?.toBuilder()
      status = this@DeviceRequest.status
      priority = this@DeviceRequest.priority
      // Each Parameter is converted with its own toBuilder, so parameter extensions and codes are
      // copied to builders as well.
      parameter = this@DeviceRequest.parameter.map { it.toBuilder() }.toMutableList()
      encounter = this@DeviceRequest.encounter?.toBuilder()
      occurrence = this@DeviceRequest.occurrence
      authoredOn = this@DeviceRequest.authoredOn?.toBuilder()
      requester = this@DeviceRequest.requester?.toBuilder()
      performerType = this@DeviceRequest.performerType?.toBuilder()
      performer = this@DeviceRequest.performer?.toBuilder()
      reasonCode = this@DeviceRequest.reasonCode.map { it.toBuilder() }.toMutableList()
      reasonReference = this@DeviceRequest.reasonReference.map { it.toBuilder() }.toMutableList()
      insurance = this@DeviceRequest.insurance.map { it.toBuilder() }.toMutableList()
      supportingInfo = this@DeviceRequest.supportingInfo.map { it.toBuilder() }.toMutableList()
      note = this@DeviceRequest.note.map { it.toBuilder() }.toMutableList()
      relevantHistory = this@DeviceRequest.relevantHistory.map { it.toBuilder() }.toMutableList()
    }

  // Requires intent, code and subject up front because DeviceRequest declares them non-null
  // without defaults. All other fields start null or as empty lists, so a Builder can be built
  // immediately. subject is held as a Reference.Builder and built only in build, while code is
  // stored as the finished choice value.
  public class Builder(
    public var intent: Enumeration<DeviceRequest.RequestIntent>,
    public var code: DeviceRequest.Code,
    public var subject: dev.ohs.fhir.model.r4.Reference.Builder,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    /**
     * This is the builder of the model Code type, not of DeviceRequest.Code.
     */
    public var language: dev.ohs.fhir.model.r4.Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var instantiatesCanonical: MutableList<Canonical.Builder> = mutableListOf()

    public var instantiatesUri: MutableList<Uri.Builder> = mutableListOf()

    public var basedOn: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var priorRequest: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var groupIdentifier: Identifier.Builder? = null

    public var status: Enumeration<DeviceRequest.DeviceRequestStatus>? = null

    public var priority: Enumeration<DeviceRequest.RequestPriority>? = null

    public var parameter: MutableList<DeviceRequest.Parameter.Builder> = mutableListOf()

    public var encounter: dev.ohs.fhir.model.r4.Reference.Builder? = null

    /**
     * Holds the choice wrapper itself. Outside this module, where the from factory is internal, it
     * is set to a wrapper such as Occurrence.Period(...).
     */
    public var occurrence: DeviceRequest.Occurrence? = null

    public var authoredOn: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var requester: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var performerType: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var performer: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var reasonCode: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var reasonReference: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var insurance: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var supportingInfo: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    public var relevantHistory: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    /**
     * Converts every builder field to its model value by building nested builders and mapping each
     * list into a new list. An unset optional field becomes null or an empty list in the result.
     * Each call builds fresh nested parts, so the builder can be changed and built again without
     * affecting earlier results.
     */
    public override fun build(): DeviceRequest =
      DeviceRequest(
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
        priorRequest = priorRequest.map { it.build() },
        groupIdentifier = groupIdentifier?.build(),
        status = status,
        intent = intent,
        priority = priority,
        code = code,
        parameter = parameter.map { it.build() },
        subject = subject.build(),
        encounter = encounter?.build(),
        occurrence = occurrence,
        authoredOn = authoredOn?.build(),
        requester = requester?.build(),
        performerType = performerType?.build(),
        performer = performer?.build(),
        reasonCode = reasonCode.map { it.build() },
        reasonReference = reasonReference.map { it.build() },
        insurance = insurance.map { it.build() },
        supportingInfo = supportingInfo.map { it.build() },
        note = note.map { it.build() },
        relevantHistory = relevantHistory.map { it.build() },
      )
  }
}
