/*
 * Models an observation resource as an immutable data class with nested backbone elements, each
 * class paired with a mutable Builder. toBuilder walks the tree, turning each nested element into
 * its own builder and each list into a new mutable list of builders, and build walks back the same
 * way. The choice-typed fields (effective, value and component value) are sealed interfaces that
 * hold exactly one wrapped datatype, and their internal from functions pick the variant from a set
 * of nullable candidates. Status codes are an enum with a strict fromCode lookup. Serialization
 * goes through the custom serializers named in each annotation.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ObservationComponentSerializer
import dev.ohs.fhir.model.r4.serializers.ObservationComponentValueSerializer
import dev.ohs.fhir.model.r4.serializers.ObservationEffectiveSerializer
import dev.ohs.fhir.model.r4.serializers.ObservationReferenceRangeSerializer
import dev.ohs.fhir.model.r4.serializers.ObservationSerializer
import dev.ohs.fhir.model.r4.serializers.ObservationValueSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Measurements and simple assertions made about a patient, device or other subject.
 */
@Serializable(with = ObservationSerializer::class)
@SerialName("Observation")
public data class Observation(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val basedOn: List<Reference> = emptyList(),
  public val partOf: List<Reference> = emptyList(),
  public val status: Enumeration<Observation.ObservationStatus>,
  public val category: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val code: dev.ohs.fhir.model.r4.CodeableConcept,
  public val subject: Reference? = null,
  public val focus: List<Reference> = emptyList(),
  public val encounter: Reference? = null,
  public val effective: Observation.Effective? = null,
  public val issued: dev.ohs.fhir.model.r4.Instant? = null,
  public val performer: List<Reference> = emptyList(),
  public val `value`: Observation.Value? = null,
  public val dataAbsentReason: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val interpretation: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val note: List<Annotation> = emptyList(),
  public val bodySite: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val method: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val specimen: Reference? = null,
  public val device: Reference? = null,
  public val referenceRange: List<Observation.ReferenceRange> = emptyList(),
  public val hasMember: List<Reference> = emptyList(),
  public val derivedFrom: List<Reference> = emptyList(),
  public val component: List<Observation.Component> = emptyList(),
) : DomainResource() {
  // A reference range entry. Every property is optional, so its Builder has a no-argument
  // constructor and a fresh builder builds a range with all nulls and empty lists.
  // Component.referenceRange reuses this same type, so a change here affects both levels.
  @Serializable(with = ObservationReferenceRangeSerializer::class)
  public data class ReferenceRange(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val low: dev.ohs.fhir.model.r4.Quantity? = null,
    public val high: dev.ohs.fhir.model.r4.Quantity? = null,
    public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val appliesTo: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
    public val age: dev.ohs.fhir.model.r4.Range? = null,
    public val text: dev.ohs.fhir.model.r4.String? = null,
  ) : BackboneElement() {
    /**
     * Converts each nested value to its builder. Nullable fields use ?., so null stays null. Each
     * list is mapped into a new MutableList, so adding to or removing from a builder list leaves
     * this instance's lists as they are. id is a plain kotlin.String and is assigned directly.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@ReferenceRange.id
        extension = this@ReferenceRange.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@ReferenceRange.modifierExtension.map { it.toBuilder() }.toMutableList()
        low = this@ReferenceRange.low?.toBuilder()
        high = this@ReferenceRange.high?.toBuilder()
        type = this@ReferenceRange.type?.toBuilder()
        appliesTo = this@ReferenceRange.appliesTo.map { it.toBuilder() }.toMutableList()
        age = this@ReferenceRange.age?.toBuilder()
        text = this@ReferenceRange.text?.toBuilder()
      }

    /**
     * Mutable counterpart of ReferenceRange. Its defaults match the data class defaults (null or
     * empty), so any field left unset comes out the same as when ReferenceRange is constructed
     * directly.
     */
    public class Builder {
      public var id: kotlin.String? = null

      /**
       * Each list builder starts empty; add Extension builders to it or replace the whole list.
       */
      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var low: dev.ohs.fhir.model.r4.Quantity.Builder? = null

      public var high: dev.ohs.fhir.model.r4.Quantity.Builder? = null

      public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var appliesTo: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

      public var age: dev.ohs.fhir.model.r4.Range.Builder? = null

      public var text: dev.ohs.fhir.model.r4.String.Builder? = null

      /**
       * Builds each nested builder in turn. Lists keep their order, and an empty builder list
       * becomes an empty list rather than null.
       */
      public fun build(): Observation.ReferenceRange =
        Observation.ReferenceRange(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          low = low?.build(),
          high = high?.build(),
          type = type?.build(),
          appliesTo = appliesTo.map { it.build() },
          age = age?.build(),
          text = text?.build(),
        )
    }
  }

  // A component of the observation, with its own required code and an optional value. code has no
  // default, so Component.Builder takes a code builder in its constructor and build cannot produce
  // a component without one.
  @Serializable(with = ObservationComponentSerializer::class)
  public data class Component(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val code: dev.ohs.fhir.model.r4.CodeableConcept,
    public val `value`: Observation.Component.Value? = null,
    public val dataAbsentReason: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val interpretation: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
    public val referenceRange: List<Observation.ReferenceRange> = emptyList(),
  ) : BackboneElement() {
    /**
     * Choice of value type for a component. Each variant wraps exactly one model datatype. Inside
     * this interface the bare names Quantity, String and so on mean the variants, which is why the
     * wrapped types are written with the full package name.
     */
    @Serializable(with = ObservationComponentValueSerializer::class)
    public sealed interface Value {
      /**
       * Wraps a model Quantity. Each variant's name matches the simple name of the type it wraps,
       * and this holds for every variant below.
       */
      public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : Value

      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Value

      public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Value

      public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : Value

      public data class Integer(public val `value`: dev.ohs.fhir.model.r4.Integer) : Value

      public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : Value

      public data class Ratio(public val `value`: dev.ohs.fhir.model.r4.Ratio) : Value

      public data class SampledData(public val `value`: dev.ohs.fhir.model.r4.SampledData) : Value

      public data class Time(public val `value`: dev.ohs.fhir.model.r4.Time) : Value

      public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Value

      public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Value

      /**
       * Each as* accessor is a safe cast. It returns the variant when it matches and null
       * otherwise, so asQuantity() on a String variant gives null instead of throwing.
       */
      public fun asQuantity(): Quantity? = this as? Quantity

      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public fun asString(): String? = this as? String

      public fun asBoolean(): Boolean? = this as? Boolean

      public fun asInteger(): Integer? = this as? Integer

      public fun asRange(): Range? = this as? Range

      public fun asRatio(): Ratio? = this as? Ratio

      public fun asSampledData(): SampledData? = this as? SampledData

      public fun asTime(): Time? = this as? Time

      public fun asDateTime(): DateTime? = this as? DateTime

      public fun asPeriod(): Period? = this as? Period

      public companion object {
        /**
         * Builds the variant from one nullable candidate per type. The checks run in the listed
         * order and the first non-null candidate wins, so the rest are ignored: given both a
         * quantity and a string, the result is Quantity. When all eleven arguments are null it
         * returns null, which leaves the component without a value.
         */
        internal fun from(
          quantityValue: dev.ohs.fhir.model.r4.Quantity?,
          codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
          stringValue: dev.ohs.fhir.model.r4.String?,
          booleanValue: dev.ohs.fhir.model.r4.Boolean?,
          integerValue: dev.ohs.fhir.model.r4.Integer?,
          rangeValue: dev.ohs.fhir.model.r4.Range?,
          ratioValue: dev.ohs.fhir.model.r4.Ratio?,
          sampledDataValue: dev.ohs.fhir.model.r4.SampledData?,
          timeValue: dev.ohs.fhir.model.r4.Time?,
          dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
          periodValue: dev.ohs.fhir.model.r4.Period?,
        ): Value? =
          when {
            quantityValue != null -> Quantity(quantityValue)
            codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
            stringValue != null -> String(stringValue)
            booleanValue != null -> Boolean(booleanValue)
            integerValue != null -> Integer(integerValue)
            rangeValue != null -> Range(rangeValue)
            ratioValue != null -> Ratio(ratioValue)
            sampledDataValue != null -> SampledData(sampledDataValue)
            timeValue != null -> Time(timeValue)
            dateTimeValue != null -> DateTime(dateTimeValue)
            // Period is checked last, so it is chosen only when all ten earlier arguments are
            // null.
            periodValue != null -> Period(periodValue)
            else -> null
          }
      }
    }

    /**
     * code is required, so its builder goes to the constructor. value is an immutable sealed Value
     * with no builder form, so the builder shares the same instance, while every other nested
     * element becomes a builder.
     */
    public fun toBuilder(): Builder =
      Builder(code.toBuilder()).apply {
        id = this@Component.id
        extension = this@Component.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Component.modifierExtension.map { it.toBuilder() }.toMutableList()
        `value` = this@Component.`value`
        dataAbsentReason = this@Component.dataAbsentReason?.toBuilder()
        interpretation = this@Component.interpretation.map { it.toBuilder() }.toMutableList()
        referenceRange = this@Component.referenceRange.map { it.toBuilder() }.toMutableList()
      }

    public class Builder(
      public var code: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Held as a finished Value rather than a builder. To change it, assign a new variant instead
       * of editing it in place.
       */
      public var `value`: Observation.Component.Value? = null

      public var dataAbsentReason: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var interpretation: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

      public var referenceRange: MutableList<Observation.ReferenceRange.Builder> = mutableListOf()

      /**
       * Builds code and every nested builder, and passes value through as it is.
       */
      public fun build(): Observation.Component =
        Observation.Component(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code.build(),
          `value` = `value`,
          dataAbsentReason = dataAbsentReason?.build(),
          interpretation = interpretation.map { it.build() },
          referenceRange = referenceRange.map { it.build() },
        )
    }
  }

  // Choice of time form for when the observation applies: a date-time, a period, a timing or an
  // instant, each wrapping one model datatype.
  @Serializable(with = ObservationEffectiveSerializer::class)
  public sealed interface Effective {
    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Effective

    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Effective

    public data class Timing(public val `value`: dev.ohs.fhir.model.r4.Timing) : Effective

    public data class Instant(public val `value`: dev.ohs.fhir.model.r4.Instant) : Effective

    public fun asDateTime(): DateTime? = this as? DateTime

    public fun asPeriod(): Period? = this as? Period

    public fun asTiming(): Timing? = this as? Timing

    public fun asInstant(): Instant? = this as? Instant

    public companion object {
      /**
       * Checks dateTime, period, timing and then instant, and returns the first non-null one as
       * its variant. For example, if both a period and an instant are given, Period wins and the
       * instant is dropped. If all are null the result is null.
       */
      internal fun from(
        dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
        periodValue: dev.ohs.fhir.model.r4.Period?,
        timingValue: dev.ohs.fhir.model.r4.Timing?,
        instantValue: dev.ohs.fhir.model.r4.Instant?,
      ): Effective? =
        when {
          dateTimeValue != null -> DateTime(dateTimeValue)
          periodValue != null -> Period(periodValue)
          timingValue != null -> Timing(timingValue)
          // Instant is checked last, so it is used only when dateTime, period and timing are all
          // null.
          instantValue != null -> Instant(instantValue)
          else -> null
        }
    }
  }

  // Choice of value for the observation itself. It has the same eleven variants as Component.Value
  // but is a separate type, so a Component.Value cannot be assigned to Observation.value, or the
  // reverse, without rewrapping.
  @Serializable(with = ObservationValueSerializer::class)
  public sealed interface Value {
    public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : Value

    public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Value

    public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Value

    public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : Value

    public data class Integer(public val `value`: dev.ohs.fhir.model.r4.Integer) : Value

    public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : Value

    public data class Ratio(public val `value`: dev.ohs.fhir.model.r4.Ratio) : Value

    public data class SampledData(public val `value`: dev.ohs.fhir.model.r4.SampledData) : Value

    public data class Time(public val `value`: dev.ohs.fhir.model.r4.Time) : Value

    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Value

    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Value

    public fun asQuantity(): Quantity? = this as? Quantity

    public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    public fun asString(): String? = this as? String

    public fun asBoolean(): Boolean? = this as? Boolean

    public fun asInteger(): Integer? = this as? Integer

    public fun asRange(): Range? = this as? Range

    public fun asRatio(): Ratio? = this as? Ratio

    public fun asSampledData(): SampledData? = this as? SampledData

    public fun asTime(): Time? = this as? Time

    public fun asDateTime(): DateTime? = this as? DateTime

    public fun asPeriod(): Period? = this as? Period

    public companion object {
      /**
       * Uses the same first-non-null rule as Component.Value.from, in the same order: quantity,
       * codeable concept, string, boolean, integer, range, ratio, sampled data, time, date-time,
       * period.
       */
      internal fun from(
        quantityValue: dev.ohs.fhir.model.r4.Quantity?,
        codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
        stringValue: dev.ohs.fhir.model.r4.String?,
        booleanValue: dev.ohs.fhir.model.r4.Boolean?,
        integerValue: dev.ohs.fhir.model.r4.Integer?,
        rangeValue: dev.ohs.fhir.model.r4.Range?,
        ratioValue: dev.ohs.fhir.model.r4.Ratio?,
        sampledDataValue: dev.ohs.fhir.model.r4.SampledData?,
        timeValue: dev.ohs.fhir.model.r4.Time?,
        dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
        periodValue: dev.ohs.fhir.model.r4.Period?,
      ): Value? =
        when {
          quantityValue != null -> Quantity(quantityValue)
          codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
          stringValue != null -> String(stringValue)
          booleanValue != null -> Boolean(booleanValue)
          integerValue != null -> Integer(integerValue)
          rangeValue != null -> Range(rangeValue)
          ratioValue != null -> Ratio(ratioValue)
          sampledDataValue != null -> SampledData(sampledDataValue)
          timeValue != null -> Time(timeValue)
          dateTimeValue != null -> DateTime(dateTimeValue)
          // Reached only when every earlier candidate is null, so any non-null argument above
          // takes precedence over a period.
          periodValue != null -> Period(periodValue)
          else -> null
        }
    }
  }

  // The allowed status codes. Each constant carries its wire code, its code system and a display
  // text, and all eight constants share the same system.
  public enum class ObservationStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Registered("registered", "http://hl7.org/fhir/observation-status", "Registered"),
    Preliminary("preliminary", "http://hl7.org/fhir/observation-status", "Preliminary"),
    Final("final", "http://hl7.org/fhir/observation-status", "Final"),
    Amended("amended", "http://hl7.org/fhir/observation-status", "Amended"),
    Corrected("corrected", "http://hl7.org/fhir/observation-status", "Corrected"),
    Cancelled("cancelled", "http://hl7.org/fhir/observation-status", "Cancelled"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/observation-status", "Entered in Error"),
    /**
     * Unknown is a real status with its own wire code, not a fallback. fromCode throws on an
     * unrecognized code rather than returning Unknown.
     */
    Unknown("unknown", "http://hl7.org/fhir/observation-status", "Unknown");

    /**
     * Returns the wire code, not the constant name: EnteredInError.toString() gives
     * "entered-in-error".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * The inverse of code. It matches exactly and case-sensitively, so "final" gives Final,
       * while "Final" throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): ObservationStatus =
        when (code) {
          "registered" -> Registered
          "preliminary" -> Preliminary
          "final" -> Final
          "amended" -> Amended
          "corrected" -> Corrected
          "cancelled" -> Cancelled
          "entered-in-error" -> EnteredInError
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum ObservationStatus")
        }
    }
  }

  // status and code are the required arguments of Builder. status is an Enumeration passed through
  // unchanged, and effective and value are immutable sealed choices that the builder shares. Every
  // other nested element is converted to its builder, and each list into a new mutable list.
  public override fun toBuilder(): Builder =
    Builder(status, code.toBuilder()).apply {
      id = this@Observation.id
      meta = this@Observation.meta?.toBuilder()
      implicitRules = this@Observation.implicitRules?.toBuilder()
      language = this@Observation.language?.toBuilder()
      text = this@Observation.text?.toBuilder()
      // contained holds resources of any type. Each one maps through its own toBuilder, so the
      // builder list is typed as Resource.Builder.
      contained = this@Observation.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Observation.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Observation.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Observation.identifier.map { it.toBuilder() }.toMutableList()
      basedOn = this@Observation.basedOn.map { it.toBuilder() }.toMutableList()
      partOf = this@Observation.partOf.map { it.toBuilder() }.toMutableList()
      category = this@Observation.category.map { it.toBuilder() }.toMutableList()
      subject = this@Observation.subject?.toBuilder()
      focus = this@Observation.focus.map { it.toBuilder() }.toMutableList()
      encounter = this@Observation.encounter?.toBuilder()
      effective = this@Observation.effective
      issued = this@Observation.issued?.toBuilder()
      performer = this@Observation.performer.map { it.toBuilder() }.toMutableList()
      `value` = this@Observation.`value`
      dataAbsentReason = this@Observation.dataAbsentReason?.toBuilder()
      interpretation = this@Observation.interpretation.map { it.toBuilder() }.toMutableList()
      note = this@Observation.note.map { it.toBuilder() }.toMutableList()
      bodySite = this@Observation.bodySite?.toBuilder()
      method = this@Observation.method?.toBuilder()
      specimen = this@Observation.specimen?.toBuilder()
      device = this@Observation.device?.toBuilder()
      referenceRange = this@Observation.referenceRange.map { it.toBuilder() }.toMutableList()
      hasMember = this@Observation.hasMember.map { it.toBuilder() }.toMutableList()
      derivedFrom = this@Observation.derivedFrom.map { it.toBuilder() }.toMutableList()
      component = this@Observation.component.map { it.toBuilder() }.toMutableList()
    }

  // Mutable counterpart of Observation. status and code have no defaults in the data class, so
  // they must be given here. Every other property starts null or empty, matching the data class
  // defaults.
  public class Builder(
    public var status: Enumeration<Observation.ObservationStatus>,
    public var code: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    /**
     * Builders of any resource type; build() calls each one's build, which returns a Resource.
     */
    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var basedOn: MutableList<Reference.Builder> = mutableListOf()

    public var partOf: MutableList<Reference.Builder> = mutableListOf()

    public var category: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var subject: Reference.Builder? = null

    public var focus: MutableList<Reference.Builder> = mutableListOf()

    public var encounter: Reference.Builder? = null

    /**
     * Kept as a finished Effective choice rather than a builder, the same as value below.
     */
    public var effective: Observation.Effective? = null

    public var issued: dev.ohs.fhir.model.r4.Instant.Builder? = null

    public var performer: MutableList<Reference.Builder> = mutableListOf()

    public var `value`: Observation.Value? = null

    public var dataAbsentReason: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var interpretation: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    public var bodySite: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var method: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var specimen: Reference.Builder? = null

    public var device: Reference.Builder? = null

    public var referenceRange: MutableList<Observation.ReferenceRange.Builder> = mutableListOf()

    public var hasMember: MutableList<Reference.Builder> = mutableListOf()

    public var derivedFrom: MutableList<Reference.Builder> = mutableListOf()

    public var component: MutableList<Observation.Component.Builder> = mutableListOf()

    /**
     * Builds the observation by building each nested builder. status, effective and value are
     * passed through unchanged, and lists keep their order.
     */
    public override fun build(): Observation =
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
        basedOn = basedOn.map { it.build() },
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
        `value` = `value`,
        dataAbsentReason = dataAbsentReason?.build(),
        interpretation = interpretation.map { it.build() },
        note = note.map { it.build() },
        bodySite = bodySite?.build(),
        method = method?.build(),
        specimen = specimen?.build(),
        device = device?.build(),
        referenceRange = referenceRange.map { it.build() },
        hasMember = hasMember.map { it.build() },
        derivedFrom = derivedFrom.map { it.build() },
        component = component.map { it.build() },
      )
  }
}
