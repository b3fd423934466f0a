/*
 * Models the FHIR AuditEvent resource with several kinds of type. An immutable data class holds
 * the event, nested classes hold its backbone parts (agent, entity with its details, outcome,
 * source), sealed interfaces hold fields that take one of several types, and code-backed enums
 * hold action and severity. Edits go through Builder: toBuilder copies the event into a Builder,
 * and build assembles a new AuditEvent. The builder keeps builder forms only for some fields, and
 * the nested AuditEvent types and enumerations pass through as the same objects. Each choice
 * interface wraps one model value and offers as-casts plus an internal from that picks a case from
 * nullable candidates.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.AuditEventAgentNetworkSerializer
import dev.ohs.fhir.model.r5.serializers.AuditEventAgentSerializer
import dev.ohs.fhir.model.r5.serializers.AuditEventEntityDetailSerializer
import dev.ohs.fhir.model.r5.serializers.AuditEventEntityDetailValueSerializer
import dev.ohs.fhir.model.r5.serializers.AuditEventEntitySerializer
import dev.ohs.fhir.model.r5.serializers.AuditEventOccurredSerializer
import dev.ohs.fhir.model.r5.serializers.AuditEventOutcomeSerializer
import dev.ohs.fhir.model.r5.serializers.AuditEventSerializer
import dev.ohs.fhir.model.r5.serializers.AuditEventSourceSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * code, recorded and source have no default and are non-null, so every AuditEvent must be given
 * them. All other fields default to null or an empty list.
 */
@Serializable(with = AuditEventSerializer::class)
data class AuditEvent(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val category: List<CodeableConcept> = emptyList(),
  val code: CodeableConcept,
  val action: Enumeration<AuditEvent.AuditEventAction>? = null,
  val severity: Enumeration<AuditEvent.AuditEventSeverity>? = null,
  val occurred: AuditEvent.Occurred? = null,
  val recorded: Instant,
  val outcome: AuditEvent.Outcome? = null,
  val authorization: List<CodeableConcept> = emptyList(),
  val basedOn: List<Reference> = emptyList(),
  val patient: Reference? = null,
  val encounter: Reference? = null,
  val agent: List<AuditEvent.Agent> = emptyList(),
  val source: AuditEvent.Source,
  val entity: List<AuditEvent.Entity> = emptyList(),
) : DomainResource() {
  /**
   * The three required fields go into the Builder constructor first. code and recorded become
   * builders, while source is handed over as the same Source object. action, severity, occurred
   * and outcome are assigned as they are. agent and entity are copied into new mutable lists that
   * still hold the same Agent and Entity objects, so adding or replacing entries in the builder
   * does not change this event.
   */
  override fun toBuilder(): Builder =
    Builder(code.toBuilder(), recorded.toBuilder(), source).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      it.action = action
      it.severity = severity
      it.occurred = occurred
      it.outcome = outcome
      it.authorization = authorization.map { item -> item.toBuilder() }.toMutableList()
      it.basedOn = basedOn.map { item -> item.toBuilder() }.toMutableList()
      it.patient = patient?.toBuilder()
      it.encounter = encounter?.toBuilder()
      it.agent = agent.toMutableList()
      it.entity = entity.toMutableList()
    }

  /**
   * Required fields are constructor parameters, so build can pass them straight through without
   * null checks. The rest start as null or empty lists, matching the data class defaults.
   */
  class Builder(
    var code: CodeableConcept.Builder,
    var recorded: Instant.Builder,
    var source: AuditEvent.Source,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var action: Enumeration<AuditEvent.AuditEventAction>? = null
    var severity: Enumeration<AuditEvent.AuditEventSeverity>? = null
    var occurred: AuditEvent.Occurred? = null
    var outcome: AuditEvent.Outcome? = null
    var authorization: MutableList<CodeableConcept.Builder> = mutableListOf()
    var basedOn: MutableList<Reference.Builder> = mutableListOf()
    var patient: Reference.Builder? = null
    var encounter: Reference.Builder? = null
    var agent: MutableList<AuditEvent.Agent> = mutableListOf()
    var entity: MutableList<AuditEvent.Entity> = mutableListOf()

    /**
     * Builder-typed fields are turned back with build(), and fields held as plain values are
     * passed through. agent and entity are copied with toList, so later changes to the builder's
     * lists do not reach the built event.
     */
    override fun build(): AuditEvent =
      AuditEvent(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        category = category.map { it.build() },
        code = code.build(),
        action = action,
        severity = severity,
        occurred = occurred,
        recorded = recorded.build(),
        outcome = outcome,
        authorization = authorization.map { it.build() },
        basedOn = basedOn.map { it.build() },
        patient = patient?.build(),
        encounter = encounter?.build(),
        agent = agent.toList(),
        source = source,
        entity = entity.toList(),
      )
  }

  /**
   * who is the only field without a default; every other field may be null or empty.
   */
  @Serializable(with = AuditEventAgentSerializer::class)
  data class Agent(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept? = null,
    val role: List<CodeableConcept> = emptyList(),
    val who: Reference,
    val requestor: Boolean? = null,
    val location: Reference? = null,
    val policy: List<Uri> = emptyList(),
    val network: AuditEvent.Agent.Network? = null,
    val authorization: List<CodeableConcept> = emptyList(),
  ) : BackboneElement() {

    /**
     * Choice type for the agent's network address: an instance wraps one of a Reference, a Uri or
     * a String. The case classes reuse those type names, so inside this interface the bare names
     * mean the wrappers, and the wrapped model types must be fully qualified.
     */
    @Serializable(with = AuditEventAgentNetworkSerializer::class)
    sealed interface Network {
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : AuditEvent.Agent.Network
      data class Uri(val value: dev.ohs.fhir.model.r5.Uri) : AuditEvent.Agent.Network
      data class String(val value: dev.ohs.fhir.model.r5.String) : AuditEvent.Agent.Network

      /**
       * Each as-method is a safe cast that returns this when it is that case and null otherwise,
       * so asUri() on a Reference case gives null rather than throwing.
       */
      fun asReference(): Reference? = this as? Reference
      fun asUri(): Uri? = this as? Uri
      fun asString(): String? = this as? String

      companion object {
        /**
         * Checks the arguments in the order Reference, Uri, String and wraps the first non-null
         * one, ignoring the rest. For example, a null reference with a non-null Uri and String
         * yields Uri(networkUri). All null gives null.
         */
        internal fun from(
          networkReference: dev.ohs.fhir.model.r5.Reference?,
          networkUri: dev.ohs.fhir.model.r5.Uri?,
          networkString: dev.ohs.fhir.model.r5.String?,
        ): AuditEvent.Agent.Network? =
          when {
            networkReference != null -> Reference(networkReference)
            networkUri != null -> Uri(networkUri)
            networkString != null -> String(networkString)
            else -> null
          }
      }
    }
  }

  /**
   * Action codes, each with its code system and display text; here the constant names match the
   * codes.
   */
  enum class AuditEventAction(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    C("C", "http://hl7.org/fhir/audit-event-action", "Create"),
    R("R", "http://hl7.org/fhir/audit-event-action", "Read"),
    U("U", "http://hl7.org/fhir/audit-event-action", "Update"),
    D("D", "http://hl7.org/fhir/audit-event-action", "Delete"),
    E("E", "http://hl7.org/fhir/audit-event-action", "Execute");

    /**
     * toString yields the code rather than the constant name, so fromCode(x.toString()) returns x
     * for each entry.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Searches entries one by one for an exact, case-sensitive code match. fromCode("U") gives
       * U, while "u" or the display text "Update" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): AuditEventAction =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum AuditEventAction")
    }
  }

  /**
   * Severity levels listed from Emergency down to Debug. The constant names are capitalised, while
   * the codes are lower case.
   */
  enum class AuditEventSeverity(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Emergency("emergency", "http://hl7.org/fhir/audit-event-severity", "Emergency"),
    Alert("alert", "http://hl7.org/fhir/audit-event-severity", "Alert"),
    Critical("critical", "http://hl7.org/fhir/audit-event-severity", "Critical"),
    Error("error", "http://hl7.org/fhir/audit-event-severity", "Error"),
    Warning("warning", "http://hl7.org/fhir/audit-event-severity", "Warning"),
    Notice("notice", "http://hl7.org/fhir/audit-event-severity", "Notice"),
    Informational("informational", "http://hl7.org/fhir/audit-event-severity", "Informational"),
    Debug("debug", "http://hl7.org/fhir/audit-event-severity", "Debug");

    /**
     * Returns the lower-case code, so Warning prints as warning, which is the form fromCode
     * accepts.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches the lower-case code only: fromCode("warning") gives Warning, but "Warning", which
       * is the constant name and display text, throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): AuditEventSeverity =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum AuditEventSeverity")
    }
  }

  /**
   * Every field is optional. agent here is a list of AuditEvent.Agent values, the same type as the
   * event's own agent list.
   */
  @Serializable(with = AuditEventEntitySerializer::class)
  data class Entity(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val what: Reference? = null,
    val role: CodeableConcept? = null,
    val securityLabel: List<CodeableConcept> = emptyList(),
    val query: Base64Binary? = null,
    val detail: List<AuditEvent.Entity.Detail> = emptyList(),
    val agent: List<AuditEvent.Agent> = emptyList(),
  ) : BackboneElement() {

    /**
     * type and value are both required, so a Detail always carries exactly one value case.
     */
    @Serializable(with = AuditEventEntityDetailSerializer::class)
    data class Detail(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: CodeableConcept,
      val value: AuditEvent.Entity.Detail.Value,
    ) : BackboneElement() {

      /**
       * Eleven-way choice for a detail value. As with Network, the case names shadow the model
       * types, so wrapped types are fully qualified.
       */
      @Serializable(with = AuditEventEntityDetailValueSerializer::class)
      sealed interface Value {
        data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : AuditEvent.Entity.Detail.Value
        data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : AuditEvent.Entity.Detail.Value
        data class String(val value: dev.ohs.fhir.model.r5.String) : AuditEvent.Entity.Detail.Value
        data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : AuditEvent.Entity.Detail.Value
        data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : AuditEvent.Entity.Detail.Value
        data class Range(val value: dev.ohs.fhir.model.r5.Range) : AuditEvent.Entity.Detail.Value
        data class Ratio(val value: dev.ohs.fhir.model.r5.Ratio) : AuditEvent.Entity.Detail.Value
        data class Time(val value: dev.ohs.fhir.model.r5.Time) : AuditEvent.Entity.Detail.Value
        data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : AuditEvent.Entity.Detail.Value
        data class Period(val value: dev.ohs.fhir.model.r5.Period) : AuditEvent.Entity.Detail.Value
        data class Base64Binary(val value: dev.ohs.fhir.model.r5.Base64Binary) : AuditEvent.Entity.Detail.Value

        /**
         * Each returns this when the value is that case and null otherwise. asBoolean() yields the
         * wrapper, whose value is the model Boolean, not a kotlin.Boolean.
         */
        fun asQuantity(): Quantity? = this as? Quantity
        fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
        fun asString(): String? = this as? String
        fun asBoolean(): Boolean? = this as? Boolean
        fun asInteger(): Integer? = this as? Integer
        fun asRange(): Range? = this as? Range
        fun asRatio(): Ratio? = this as? Ratio
        fun asTime(): Time? = this as? Time
        fun asDateTime(): DateTime? = this as? DateTime
        fun asPeriod(): Period? = this as? Period
        fun asBase64Binary(): Base64Binary? = this as? Base64Binary

        companion object {
          /**
           * Takes one nullable candidate per case in the interface's order and wraps the first
           * non-null one. For instance, with valueString and valueInteger both set, String wins
           * because it is tested first, and the integer is dropped. All null returns null.
           */
          internal fun from(
            valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
            valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
            valueString: dev.ohs.fhir.model.r5.String?,
            valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
            valueInteger: dev.ohs.fhir.model.r5.Integer?,
            valueRange: dev.ohs.fhir.model.r5.Range?,
            valueRatio: dev.ohs.fhir.model.r5.Ratio?,
            valueTime: dev.ohs.fhir.model.r5.Time?,
            valueDateTime: dev.ohs.fhir.model.r5.DateTime?,
            valuePeriod: dev.ohs.fhir.model.r5.Period?,
            valueBase64Binary: dev.ohs.fhir.model.r5.Base64Binary?,
          ): AuditEvent.Entity.Detail.Value? =
            when {
              valueQuantity != null -> Quantity(valueQuantity)
              valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
              valueString != null -> String(valueString)
              valueBoolean != null -> Boolean(valueBoolean)
              valueInteger != null -> Integer(valueInteger)
              valueRange != null -> Range(valueRange)
              valueRatio != null -> Ratio(valueRatio)
              valueTime != null -> Time(valueTime)
              valueDateTime != null -> DateTime(valueDateTime)
              valuePeriod != null -> Period(valuePeriod)
              valueBase64Binary != null -> Base64Binary(valueBase64Binary)
              else -> null
            }
        }
      }
    }
  }

  /**
   * Time of the event, held as either a Period or a DateTime.
   */
  @Serializable(with = AuditEventOccurredSerializer::class)
  sealed interface Occurred {
    data class Period(val value: dev.ohs.fhir.model.r5.Period) : AuditEvent.Occurred
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : AuditEvent.Occurred

    fun asPeriod(): Period? = this as? Period
    fun asDateTime(): DateTime? = this as? DateTime

    companion object {
      /**
       * Period is tested before DateTime, so if both are passed the DateTime is discarded. Both
       * null gives null, which fits the optional occurred field.
       */
      internal fun from(
        occurredPeriod: dev.ohs.fhir.model.r5.Period?,
        occurredDateTime: dev.ohs.fhir.model.r5.DateTime?,
      ): AuditEvent.Occurred? =
        when {
          occurredPeriod != null -> Period(occurredPeriod)
          occurredDateTime != null -> DateTime(occurredDateTime)
          else -> null
        }
    }
  }

  /**
   * code must be given, while detail defaults to an empty list.
   */
  @Serializable(with = AuditEventOutcomeSerializer::class)
  data class Outcome(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: Coding,
    val detail: List<CodeableConcept> = emptyList(),
  ) : BackboneElement()

  /**
   * observer is required and site is optional, and since source is required every AuditEvent
   * carries one Source.
   */
  @Serializable(with = AuditEventSourceSerializer::class)
  data class Source(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val site: Reference? = null,
    val observer: Reference,
    val type: List<CodeableConcept> = emptyList(),
  ) : BackboneElement()
}
