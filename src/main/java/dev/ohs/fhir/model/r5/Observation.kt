/*
 * Models an observation resource as an immutable data class, together with its builder, its
 * choice-type wrappers and its code enums, each serialized through a dedicated serializer class.
 * To edit an instance, call toBuilder, which turns most nested elements into their own builders,
 * then call Builder.build, which rebuilds each of them; status and code are required in both
 * directions. A field that can hold one of several types is a sealed interface with one wrapper
 * class per type, one as-accessor per type and an internal from factory that picks the first
 * non-null candidate. Coded fields use enums whose fromCode maps a wire code back to a constant
 * and whose toString returns that code.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ObservationComponentSerializer
import dev.ohs.fhir.model.r5.serializers.ObservationComponentValueSerializer
import dev.ohs.fhir.model.r5.serializers.ObservationEffectiveSerializer
import dev.ohs.fhir.model.r5.serializers.ObservationInstantiatesSerializer
import dev.ohs.fhir.model.r5.serializers.ObservationReferenceRangeSerializer
import dev.ohs.fhir.model.r5.serializers.ObservationSerializer
import dev.ohs.fhir.model.r5.serializers.ObservationTriggeredBySerializer
import dev.ohs.fhir.model.r5.serializers.ObservationValueSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Only status and code lack defaults, so every other field may be left out at construction; list
 * fields default to empty rather than null, so callers can iterate them without null checks.
 */
@Serializable(with = ObservationSerializer::class)
data class Observation(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val instantiates: Observation.Instantiates? = null,
  val basedOn: List<Reference> = emptyList(),
  val triggeredBy: List<Observation.TriggeredBy> = emptyList(),
  val partOf: List<Reference> = emptyList(),
  val status: Enumeration<Observation.ObservationStatus>,
  val category: List<CodeableConcept> = emptyList(),
  val code: CodeableConcept,
  val subject: Reference? = null,
  val focus: List<Reference> = emptyList(),
  val encounter: Reference? = null,
  val effective: Observation.Effective? = null,
  val issued: Instant? = null,
  val performer: List<Reference> = emptyList(),
  val value: Observation.Value? = null,
  val dataAbsentReason: CodeableConcept? = null,
  val interpretation: List<CodeableConcept> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val bodySite: CodeableConcept? = null,
  val bodyStructure: Reference? = null,
  val method: CodeableConcept? = null,
  val specimen: Reference? = null,
  val device: Reference? = null,
  val referenceRange: List<Observation.ReferenceRange> = emptyList(),
  val hasMember: List<Reference> = emptyList(),
  val derivedFrom: List<Reference> = emptyList(),
  val component: List<Observation.Component> = emptyList(),
) : DomainResource() {
  // Produces a mutable copy for editing: nullable single elements become builders only when
  // present, and each list is mapped entry by entry to builders and collected into a new mutable
  // list, so changes made through the builder leave this instance untouched.
  override fun toBuilder(): Builder =
    Builder(status, code.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      // Choice values such as instantiates, effective and value have no builder form, so the same
      // immutable wrapper is assigned directly and is shared between this instance and the
      // builder.
      it.instantiates = instantiates
      it.basedOn = basedOn.map { item -> item.toBuilder() }.toMutableList()
      // triggeredBy, referenceRange and component hold finished backbone elements rather than
      // builders; toMutableList copies the list itself, but the entries remain the same immutable
      // objects.
      it.triggeredBy = triggeredBy.toMutableList()
      it.partOf = partOf.map { item -> item.toBuilder() }.toMutableList()
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      it.subject = subject?.toBuilder()
      it.focus = focus.map { item -> item.toBuilder() }.toMutableList()
      it.encounter = encounter?.toBuilder()
      it.effective = effective
      it.issued = issued?.toBuilder()
      it.performer = performer.map { item -> item.toBuilder() }.toMutableList()
      it.value = value
      it.dataAbsentReason = dataAbsentReason?.toBuilder()
      it.interpretation = interpretation.map { item -> item.toBuilder() }.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      it.bodySite = bodySite?.toBuilder()
      it.bodyStructure = bodyStructure?.toBuilder()
      it.method = method?.toBuilder()
      it.specimen = specimen?.toBuilder()
      it.device = device?.toBuilder()
      it.referenceRange = referenceRange.toMutableList()
      it.hasMember = hasMember.map { item -> item.toBuilder() }.toMutableList()
      it.derivedFrom = derivedFrom.map { item -> item.toBuilder() }.toMutableList()
      it.component = component.toMutableList()
    }

  // Mutable counterpart of Observation. The two required fields are constructor parameters, so a
  // builder can never exist without them, and every other field starts as null or as an empty
  // list, matching the data class defaults.
  class Builder(
    var status: Enumeration<Observation.ObservationStatus>,
    var code: CodeableConcept.Builder,
  ) : DomainResource.Builder() {
    /**
     * id stays a plain Kotlin string, unlike meta, text and the other element fields, which hold
     * builders.
     */
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    /**
     * Holds an immutable choice wrapper, so changing it means assigning a new wrapper rather than
     * editing the existing one in place.
     */
    var instantiates: Observation.Instantiates? = null
    var basedOn: MutableList<Reference.Builder> = mutableListOf()
    /**
     * Lists of backbone elements (triggeredBy here, and referenceRange and component below) hold
     * finished elements, so entries must be added already built.
     */
    var triggeredBy: MutableList<Observation.TriggeredBy> = mutableListOf()
    var partOf: MutableList<Reference.Builder> = mutableListOf()
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var subject: Reference.Builder? = null
    var focus: MutableList<Reference.Builder> = mutableListOf()
    var encounter: Reference.Builder? = null
    var effective: Observation.Effective? = null
    var issued: Instant.Builder? = null
    var performer: MutableList<Reference.Builder> = mutableListOf()
    var value: Observation.Value? = null
    var dataAbsentReason: CodeableConcept.Builder? = null
    var interpretation: MutableList<CodeableConcept.Builder> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var bodySite: CodeableConcept.Builder? = null
    var bodyStructure: Reference.Builder? = null
    var method: CodeableConcept.Builder? = null
    var specimen: Reference.Builder? = null
    var device: Reference.Builder? = null
    var referenceRange: MutableList<Observation.ReferenceRange> = mutableListOf()
    var hasMember: MutableList<Reference.Builder> = mutableListOf()
    var derivedFrom: MutableList<Reference.Builder> = mutableListOf()
    var component: MutableList<Observation.Component> = mutableListOf()

    /**
     * Each call constructs a new Observation from the builder's current state. Nested builders are
     * built with map, and lists of finished elements are copied with toList, so later edits to the
     * builder's lists do not reach an instance that has already been built.
     */
    override fun build(): Observation =
      Observation(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        instantiates = instantiates,
        basedOn = basedOn.map { it.build() },
        triggeredBy = triggeredBy.toList(),
        partOf = partOf.map { it.build() },
        status = status,
        category = category.map { it.build() },
        code = code.build(),
        subject = subject?.build(),
        focus = focus.map { it.build() },
        encounter = encounter?.build(),
        effective = effective,
        issued = issued?.build(),
        performer = performer.map { it.build() },
        value = value,
        dataAbsentReason = dataAbsentReason?.build(),
        interpretation = interpretation.map { it.build() },
        note = note.map { it.build() },
        bodySite = bodySite?.build(),
        bodyStructure = bodyStructure?.build(),
        method = method?.build(),
        specimen = specimen?.build(),
        device = device?.build(),
        referenceRange = referenceRange.toList(),
        hasMember = hasMember.map { it.build() },
        derivedFrom = derivedFrom.map { it.build() },
        component = component.toList(),
      )
  }

  // One entry of the component list. Only code is required, and each entry carries its own value
  // choice, absence reason, interpretations and reference ranges, reusing the parent's
  // ReferenceRange type.
  @Serializable(with = ObservationComponentSerializer::class)
  data class Component(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: CodeableConcept,
    val value: Observation.Component.Value? = null,
    val dataAbsentReason: CodeableConcept? = null,
    val interpretation: List<CodeableConcept> = emptyList(),
    val referenceRange: List<Observation.ReferenceRange> = emptyList(),
  ) : BackboneElement() {

    /**
     * Offers the same thirteen value types as Observation.Value but as a separate sealed
     * hierarchy, so a component value must be rewrapped before it can be used where an observation
     * value is expected.
     */
    @Serializable(with = ObservationComponentValueSerializer::class)
    sealed interface Value {
      /**
       * Each wrapper shares its name with a model type, so the payload type is written fully
       * qualified; otherwise it would resolve to the wrapper itself, or to kotlin.String or
       * kotlin.Boolean.
       */
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : Observation.Component.Value
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : Observation.Component.Value
      data class String(val value: dev.ohs.fhir.model.r5.String) : Observation.Component.Value
      data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : Observation.Component.Value
      data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : Observation.Component.Value
      data class Range(val value: dev.ohs.fhir.model.r5.Range) : Observation.Component.Value
      data class Ratio(val value: dev.ohs.fhir.model.r5.Ratio) : Observation.Component.Value
      data class SampledData(val value: dev.ohs.fhir.model.r5.SampledData) : Observation.Component.Value
      data class Time(val value: dev.ohs.fhir.model.r5.Time) : Observation.Component.Value
      data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : Observation.Component.Value
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : Observation.Component.Value
      data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : Observation.Component.Value
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Observation.Component.Value

      /**
       * Each accessor is a safe cast that returns the wrapper when this value is that option and
       * null otherwise; for example, a String value gives null from asQuantity.
       */
      fun asQuantity(): Quantity? = this as? Quantity
      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asString(): String? = this as? String
      fun asBoolean(): Boolean? = this as? Boolean
      fun asInteger(): Integer? = this as? Integer
      fun asRange(): Range? = this as? Range
      fun asRatio(): Ratio? = this as? Ratio
      fun asSampledData(): SampledData? = this as? SampledData
      fun asTime(): Time? = this as? Time
      fun asDateTime(): DateTime? = this as? DateTime
      fun asPeriod(): Period? = this as? Period
      fun asAttachment(): Attachment? = this as? Attachment
      fun asReference(): Reference? = this as? Reference

      companion object {
        /**
         * Collapses the separate per-type candidates into one choice. When several candidates are
         * non-null, the earliest in the when order wins and the rest are dropped.
         */
        internal fun from(
          valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
          valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          valueString: dev.ohs.fhir.model.r5.String?,
          valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
          valueInteger: dev.ohs.fhir.model.r5.Integer?,
          valueRange: dev.ohs.fhir.model.r5.Range?,
          valueRatio: dev.ohs.fhir.model.r5.Ratio?,
          valueSampledData: dev.ohs.fhir.model.r5.SampledData?,
          valueTime: dev.ohs.fhir.model.r5.Time?,
          valueDateTime: dev.ohs.fhir.model.r5.DateTime?,
          valuePeriod: dev.ohs.fhir.model.r5.Period?,
          valueAttachment: dev.ohs.fhir.model.r5.Attachment?,
          valueReference: dev.ohs.fhir.model.r5.Reference?,
        ): Observation.Component.Value? =
          when {
            // The order of the checks sets the precedence. With valueQuantity null and both
            // valueString and valueBoolean set, the result is String(valueString); with all
            // thirteen candidates null, the result is null.
            valueQuantity != null -> Quantity(valueQuantity)
            valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
            valueString != null -> String(valueString)
            valueBoolean != null -> Boolean(valueBoolean)
            valueInteger != null -> Integer(valueInteger)
            valueRange != null -> Range(valueRange)
            valueRatio != null -> Ratio(valueRatio)
            valueSampledData != null -> SampledData(valueSampledData)
            valueTime != null -> Time(valueTime)
            valueDateTime != null -> DateTime(valueDateTime)
            valuePeriod != null -> Period(valuePeriod)
            valueAttachment != null -> Attachment(valueAttachment)
            valueReference != null -> Reference(valueReference)
            else -> null
          }
      }
    }
  }

  // Choice with four options for when the observation applies; like the value choices, it is
  // assigned whole rather than built.
  @Serializable(with = ObservationEffectiveSerializer::class)
  sealed interface Effective {
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : Observation.Effective
    data class Period(val value: dev.ohs.fhir.model.r5.Period) : Observation.Effective
    data class Timing(val value: dev.ohs.fhir.model.r5.Timing) : Observation.Effective
    data class Instant(val value: dev.ohs.fhir.model.r5.Instant) : Observation.Effective

    /**
     * These are safe casts like those of the value choices; for example, asTiming on a Period
     * effective returns null.
     */
    fun asDateTime(): DateTime? = this as? DateTime
    fun asPeriod(): Period? = this as? Period
    fun asTiming(): Timing? = this as? Timing
    fun asInstant(): Instant? = this as? Instant

    companion object {
      /**
       * Picks the first non-null of the four candidates in the order DateTime, Period, Timing,
       * Instant, or returns null when none is set.
       */
      internal fun from(
        effectiveDateTime: dev.ohs.fhir.model.r5.DateTime?,
        effectivePeriod: dev.ohs.fhir.model.r5.Period?,
        effectiveTiming: dev.ohs.fhir.model.r5.Timing?,
        effectiveInstant: dev.ohs.fhir.model.r5.Instant?,
      ): Observation.Effective? =
        when {
          effectiveDateTime != null -> DateTime(effectiveDateTime)
          effectivePeriod != null -> Period(effectivePeriod)
          effectiveTiming != null -> Timing(effectiveTiming)
          effectiveInstant != null -> Instant(effectiveInstant)
          else -> null
        }
    }
  }

  // Choice between a canonical link and a reference. from checks the canonical first, so when both
  // are given the reference is ignored.
  @Serializable(with = ObservationInstantiatesSerializer::class)
  sealed interface Instantiates {
    data class Canonical(val value: dev.ohs.fhir.model.r5.Canonical) : Observation.Instantiates
    data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Observation.Instantiates

    fun asCanonical(): Canonical? = this as? Canonical
    fun asReference(): Reference? = this as? Reference

    companion object {
      internal fun from(
        instantiatesCanonical: dev.ohs.fhir.model.r5.Canonical?,
        instantiatesReference: dev.ohs.fhir.model.r5.Reference?,
      ): Observation.Instantiates? =
        when {
          instantiatesCanonical != null -> Canonical(instantiatesCanonical)
          instantiatesReference != null -> Reference(instantiatesReference)
          else -> null
        }
    }
  }

  // Status codes for an observation; each constant carries its wire code, its code system URI and
  // its display text.
  enum class ObservationStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Registered("registered", "http://hl7.org/fhir/observation-status", "Registered"),
    Preliminary("preliminary", "http://hl7.org/fhir/observation-status", "Preliminary"),
    Final("final", "http://hl7.org/fhir/observation-status", "Final"),
    Amended("amended", "http://hl7.org/fhir/observation-status", "Amended"),
    Corrected("corrected", "http://hl7.org/fhir/observation-status", "Corrected"),
    Cancelled("cancelled", "http://hl7.org/fhir/observation-status", "Cancelled"),
    /**
     * The Kotlin name uses underscores because the wire code contains hyphens; fromCode matches on
     * code, not on the constant name.
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/observation-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/observation-status", "Unknown");

    /**
     * Returning code makes string interpolation and logging print the wire value; for example,
     * Entered_In_Error prints entered-in-error.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Searches entries linearly for an exact, case-sensitive match. Any unmatched input, such as
       * the differently cased Final, throws IllegalArgumentException rather than returning null.
       */
      fun fromCode(code: kotlin.String): ObservationStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ObservationStatus")
    }
  }

  // Backbone element in which every field is optional; low and high are separate quantities, so
  // either end of the range may be left open.
  @Serializable(with = ObservationReferenceRangeSerializer::class)
  data class ReferenceRange(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val low: Quantity? = null,
    val high: Quantity? = null,
    val normalValue: CodeableConcept? = null,
    val type: CodeableConcept? = null,
    val appliesTo: List<CodeableConcept> = emptyList(),
    val age: Range? = null,
    val text: Markdown? = null,
  ) : BackboneElement()

  // Links this observation to the observation that triggered it; observation and type are
  // required, and type is an Enumeration of TriggeredBytype.
  @Serializable(with = ObservationTriggeredBySerializer::class)
  data class TriggeredBy(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val observation: Reference,
    val type: Enumeration<Observation.TriggeredBytype>,
    val reason: String? = null,
  ) : BackboneElement()

  // Maps trigger codes to constants carrying their code system URI and display text; fromCode
  // throws IllegalArgumentException for any code other than the three listed.
  enum class TriggeredByType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Reflex("reflex", "http://hl7.org/fhir/observation-triggeredbytype", "Reflex"),
    Repeat("repeat", "http://hl7.org/fhir/observation-triggeredbytype", "Repeat (per policy)"),
    Re_Run("re-run", "http://hl7.org/fhir/observation-triggeredbytype", "Re-run (per policy)");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): TriggeredByType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum TriggeredByType")
    }
  }

  // TriggeredBy.type is typed with this enum; its fromCode resolves reflex, repeat and re-run and
  // throws on anything else.
  enum class TriggeredBytype(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Reflex("reflex", "http://hl7.org/fhir/observation-triggeredbytype", "Reflex"),
    Repeat("repeat", "http://hl7.org/fhir/observation-triggeredbytype", "Repeat (per policy)"),
    Re_Run("re-run", "http://hl7.org/fhir/observation-triggeredbytype", "Re-run (per policy)");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): TriggeredBytype =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum TriggeredBytype")
    }
  }

  // Choice for the observation's own result among thirteen types. Because it is a sealed
  // interface, a when over it can be exhaustive without an else branch.
  @Serializable(with = ObservationValueSerializer::class)
  sealed interface Value {
    data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : Observation.Value
    data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : Observation.Value
    data class String(val value: dev.ohs.fhir.model.r5.String) : Observation.Value
    data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : Observation.Value
    data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : Observation.Value
    data class Range(val value: dev.ohs.fhir.model.r5.Range) : Observation.Value
    data class Ratio(val value: dev.ohs.fhir.model.r5.Ratio) : Observation.Value
    data class SampledData(val value: dev.ohs.fhir.model.r5.SampledData) : Observation.Value
    data class Time(val value: dev.ohs.fhir.model.r5.Time) : Observation.Value
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : Observation.Value
    data class Period(val value: dev.ohs.fhir.model.r5.Period) : Observation.Value
    data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : Observation.Value
    data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Observation.Value

    /**
     * These are safe casts; each returns null unless this value is the named option.
     */
    fun asQuantity(): Quantity? = this as? Quantity
    fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
    fun asString(): String? = this as? String
    fun asBoolean(): Boolean? = this as? Boolean
    fun asInteger(): Integer? = this as? Integer
    fun asRange(): Range? = this as? Range
    fun asRatio(): Ratio? = this as? Ratio
    fun asSampledData(): SampledData? = this as? SampledData
    fun asTime(): Time? = this as? Time
    fun asDateTime(): DateTime? = this as? DateTime
    fun asPeriod(): Period? = this as? Period
    fun asAttachment(): Attachment? = this as? Attachment
    fun asReference(): Reference? = this as? Reference

    companion object {
      /**
       * Uses the same first-non-null precedence as Component.Value.from, but produces the
       * top-level Observation.Value wrappers.
       */
      internal fun from(
        valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
        valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
        valueString: dev.ohs.fhir.model.r5.String?,
        valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
        valueInteger: dev.ohs.fhir.model.r5.Integer?,
        valueRange: dev.ohs.fhir.model.r5.Range?,
        valueRatio: dev.ohs.fhir.model.r5.Ratio?,
        valueSampledData: dev.ohs.fhir.model.r5.SampledData?,
        valueTime: dev.ohs.fhir.model.r5.Time?,
        valueDateTime: dev.ohs.fhir.model.r5.DateTime?,
        valuePeriod: dev.ohs.fhir.model.r5.Period?,
        valueAttachment: dev.ohs.fhir.model.r5.Attachment?,
        valueReference: dev.ohs.fhir.model.r5.Reference?,
      ): Observation.Value? =
        when {
          // With only valueReference set, every earlier check fails and the result is
          // Reference(valueReference).
          valueQuantity != null -> Quantity(valueQuantity)
          valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
          valueString != null -> String(valueString)
          valueBoolean != null -> Boolean(valueBoolean)
          valueInteger != null -> Integer(valueInteger)
          valueRange != null -> Range(valueRange)
          valueRatio != null -> Ratio(valueRatio)
          valueSampledData != null -> SampledData(valueSampledData)
          valueTime != null -> Time(valueTime)
          valueDateTime != null -> DateTime(valueDateTime)
          valuePeriod != null -> Period(valuePeriod)
          valueAttachment != null -> Attachment(valueAttachment)
          valueReference != null -> Reference(valueReference)
          else -> null
        }
    }
  }
}
