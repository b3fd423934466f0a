/*
 * Models a device request resource with an immutable data class, a Builder for editing copies, two
 * choice types (occurrence and parameter value) and four coded value sets. Data moves from the
 * resource to a Builder through toBuilder and back through build. The required intent, code and
 * subject are Builder constructor arguments; all other fields start null or empty. The sealed
 * Occurrence and Parameter.Value interfaces each wrap exactly one alternative, and their internal
 * from functions collapse several nullable candidates into that single choice. Enums convert to
 * and from their wire codes through toString and fromCode.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.DeviceRequestOccurrenceSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceRequestParameterSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceRequestParameterValueSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceRequestSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = DeviceRequestSerializer::class)
data class DeviceRequest(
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
  val groupIdentifier: Identifier? = null,
  val status: Enumeration<DeviceRequest.DeviceRequestStatus>? = null,
  val intent: Enumeration<DeviceRequest.RequestIntent>,
  val priority: Enumeration<DeviceRequest.RequestPriority>? = null,
  val doNotPerform: Boolean? = null,
  val code: CodeableReference,
  val quantity: Integer? = null,
  val parameter: List<DeviceRequest.Parameter> = emptyList(),
  val subject: Reference,
  val encounter: Reference? = null,
  val occurrence: DeviceRequest.Occurrence? = null,
  val authoredOn: DateTime? = null,
  val requester: Reference? = null,
  val performer: CodeableReference? = null,
  val reason: List<CodeableReference> = emptyList(),
  val asNeeded: Boolean? = null,
  val asNeededFor: CodeableConcept? = null,
  val insurance: List<Reference> = emptyList(),
  val supportingInfo: List<Reference> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val relevantHistory: List<Reference> = emptyList(),
) : DomainResource() {
  // Copies this request into a Builder. Element fields become builders: nullable ones via
  // ?.toBuilder(), lists item by item into new mutable lists. Fields typed as enumerations or as
  // nested types of this class are handed over as they are.
  override fun toBuilder(): Builder =
    Builder(intent, code.toBuilder(), subject.toBuilder()).also {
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
      it.groupIdentifier = groupIdentifier?.toBuilder()
      // status and priority are Enumeration values with no builder step, so the Builder and this
      // object hold the same values.
      it.status = status
      it.priority = priority
      // doNotPerform and quantity use Boolean.Builder and Integer.Builder in the Builder, so they
      // are element types with builders rather than Kotlin primitives, and follow the
      // ?.toBuilder() pattern.
      it.doNotPerform = doNotPerform?.toBuilder()
      it.quantity = quantity?.toBuilder()
      // Parameter items have no builder here; only the list is copied. List edits in the Builder
      // stay local, but the items are shared with this object.
      it.parameter = parameter.toMutableList()
      it.encounter = encounter?.toBuilder()
      // occurrence is a sealed choice value passed across unchanged. To change it, assign a new
      // wrapper such as Occurrence.Period(period).
      it.occurrence = occurrence
      it.authoredOn = authoredOn?.toBuilder()
      it.requester = requester?.toBuilder()
      it.performer = performer?.toBuilder()
      it.reason = reason.map { item -> item.toBuilder() }.toMutableList()
      it.asNeeded = asNeeded?.toBuilder()
      it.asNeededFor = asNeededFor?.toBuilder()
      it.insurance = insurance.map { item -> item.toBuilder() }.toMutableList()
      it.supportingInfo = supportingInfo.map { item -> item.toBuilder() }.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      it.relevantHistory = relevantHistory.map { item -> item.toBuilder() }.toMutableList()
    }

  // Mutable counterpart of DeviceRequest. The constructor takes the three required fields; every
  // other field defaults to null or an empty list. So Builder(intent, code, subject).build()
  // yields a request with only those three set.
  class Builder(
    var intent: Enumeration<DeviceRequest.RequestIntent>,
    var code: CodeableReference.Builder,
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
    var groupIdentifier: Identifier.Builder? = null
    var status: Enumeration<DeviceRequest.DeviceRequestStatus>? = null
    var priority: Enumeration<DeviceRequest.RequestPriority>? = null
    var doNotPerform: Boolean.Builder? = null
    var quantity: Integer.Builder? = null
    var parameter: MutableList<DeviceRequest.Parameter> = mutableListOf()
    var encounter: Reference.Builder? = null
    var occurrence: DeviceRequest.Occurrence? = null
    var authoredOn: DateTime.Builder? = null
    var requester: Reference.Builder? = null
    var performer: CodeableReference.Builder? = null
    var reason: MutableList<CodeableReference.Builder> = mutableListOf()
    var asNeeded: Boolean.Builder? = null
    var asNeededFor: CodeableConcept.Builder? = null
    var insurance: MutableList<Reference.Builder> = mutableListOf()
    var supportingInfo: MutableList<Reference.Builder> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var relevantHistory: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Builds each nested builder into a value and copies each list (map for builder lists, toList
     * for parameter). The returned DeviceRequest therefore shares no list instances with this
     * Builder, and building again after more changes gives a separate request.
     */
    override fun build(): DeviceRequest =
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
        replaces = replaces.map { it.build() },
        groupIdentifier = groupIdentifier?.build(),
        status = status,
        intent = intent,
        priority = priority,
        doNotPerform = doNotPerform?.build(),
        code = code.build(),
        quantity = quantity?.build(),
        parameter = parameter.toList(),
        subject = subject.build(),
        encounter = encounter?.build(),
        occurrence = occurrence,
        authoredOn = authoredOn?.build(),
        requester = requester?.build(),
        performer = performer?.build(),
        reason = reason.map { it.build() },
        asNeeded = asNeeded?.build(),
        asNeededFor = asNeededFor?.build(),
        insurance = insurance.map { it.build() },
        supportingInfo = supportingInfo.map { it.build() },
        note = note.map { it.build() },
        relevantHistory = relevantHistory.map { it.build() },
      )
  }

  // Status value set for the request. All entries share one system, and code is the value fromCode
  // matches.
  enum class DeviceRequestStatus(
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
       * Exact, case-sensitive match on code: "on-hold" gives On_Hold, while "On Hold" or "onhold"
       * throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): DeviceRequestStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum DeviceRequestStatus")
    }
  }

  // Choice of when the request should happen; a value is exactly one of the three wrappers. Each
  // wrapped value is written with the full package path because, inside this interface, the nested
  // DateTime, Period and Timing classes shadow the top-level types of the same names.
  @Serializable(with = DeviceRequestOccurrenceSerializer::class)
  sealed interface Occurrence {
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : DeviceRequest.Occurrence
    data class Period(val value: dev.ohs.fhir.model.r5.Period) : DeviceRequest.Occurrence
    data class Timing(val value: dev.ohs.fhir.model.r5.Timing) : DeviceRequest.Occurrence

    /**
     * Safe-cast accessors return this when it is that alternative and null otherwise. For example,
     * occurrence?.asPeriod()?.value reads the period or null without a when.
     */
    fun asDateTime(): DateTime? = this as? DateTime
    fun asPeriod(): Period? = this as? Period
    fun asTiming(): Timing? = this as? Timing

    companion object {
      /**
       * Picks the first non-null argument in the order dateTime, period, timing and wraps it;
       * later arguments are ignored. For example, from(null, p, t) gives Period(p) and drops t,
       * and from(null, null, null) gives null. It is internal, so only code in this module can
       * call it.
       */
      internal fun from(
        occurrenceDateTime: dev.ohs.fhir.model.r5.DateTime?,
        occurrencePeriod: dev.ohs.fhir.model.r5.Period?,
        occurrenceTiming: dev.ohs.fhir.model.r5.Timing?,
      ): DeviceRequest.Occurrence? =
        when {
          occurrenceDateTime != null -> DateTime(occurrenceDateTime)
          occurrencePeriod != null -> Period(occurrencePeriod)
          occurrenceTiming != null -> Timing(occurrenceTiming)
          else -> null
        }
    }
  }

  // Backbone element for one requested device setting; both code and value are optional.
  @Serializable(with = DeviceRequestParameterSerializer::class)
  data class Parameter(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: CodeableConcept? = null,
    val value: DeviceRequest.Parameter.Value? = null,
  ) : BackboneElement() {

    /**
     * Choice type for a parameter value, one of four wrappers. Inside this interface the nested
     * Boolean and CodeableConcept names shadow both the package types and kotlin.Boolean, so the
     * wrapped types are fully qualified.
     */
    @Serializable(with = DeviceRequestParameterValueSerializer::class)
    sealed interface Value {
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : DeviceRequest.Parameter.Value
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : DeviceRequest.Parameter.Value
      data class Range(val value: dev.ohs.fhir.model.r5.Range) : DeviceRequest.Parameter.Value
      data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : DeviceRequest.Parameter.Value

      /**
       * Each accessor returns this cast to the named alternative, or null when the value holds a
       * different one.
       */
      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asQuantity(): Quantity? = this as? Quantity
      fun asRange(): Range? = this as? Range
      fun asBoolean(): Boolean? = this as? Boolean

      companion object {
        /**
         * Same first-non-null rule as Occurrence.from, in the order codeableConcept, quantity,
         * range, boolean. For example, from(null, q, r, null) returns Quantity(q) and discards r.
         */
        internal fun from(
          valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
          valueRange: dev.ohs.fhir.model.r5.Range?,
          valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
        ): DeviceRequest.Parameter.Value? =
          when {
            valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
            valueQuantity != null -> Quantity(valueQuantity)
            valueRange != null -> Range(valueRange)
            valueBoolean != null -> Boolean(valueBoolean)
            else -> null
          }
      }
    }
  }

  // Value set for intent, which is a required field of both DeviceRequest and its Builder.
  enum class RequestIntent(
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

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the hyphenated code only: "original-order" gives Original_Order, while the
       * constant name "Original_Order" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): RequestIntent =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum RequestIntent")
    }
  }

  // Priority value set. The display labels differ from the codes in case ("asap" versus "ASAP"),
  // and fromCode accepts only the lowercase code.
  enum class RequestPriority(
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
      fun fromCode(code: kotlin.String): RequestPriority =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum RequestPriority")
    }
  }
}
