/*
 * Models an observation with nested components and reference ranges, as immutable data classes
 * each paired with a mutable Builder. toBuilder walks every field into its builder form and
 * Builder.build walks back, so an edit goes from instance to toBuilder, then changes, then build.
 * status and code have no defaults and enter through the Builder constructor; Component likewise
 * requires code. Three choice fields (the observation value, the component value and effective)
 * are sealed interfaces whose variants each wrap one payload. Each is made through a from function
 * that keeps the first non-null argument, and each is carried between instance and Builder without
 * conversion.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ObservationComponentSerializer
import dev.ohs.fhir.model.r4b.serializers.ObservationComponentValueSerializer
import dev.ohs.fhir.model.r4b.serializers.ObservationEffectiveSerializer
import dev.ohs.fhir.model.r4b.serializers.ObservationReferenceRangeSerializer
import dev.ohs.fhir.model.r4b.serializers.ObservationSerializer
import dev.ohs.fhir.model.r4b.serializers.ObservationValueSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Measurements and simple assertions. */
@SerialName("Observation")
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
  val basedOn: List<Reference> = emptyList(),
  val partOf: List<Reference> = emptyList(),
  val status: Enumeration<Observation.ObservationStatus>,
  val category: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val code: dev.ohs.fhir.model.r4b.CodeableConcept,
  val subject: Reference? = null,
  val focus: List<Reference> = emptyList(),
  val encounter: Reference? = null,
  val effective: Observation.Effective? = null,
  val issued: dev.ohs.fhir.model.r4b.Instant? = null,
  val performer: List<Reference> = emptyList(),
  val value: Observation.Value? = null,
  val dataAbsentReason: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val interpretation: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val bodySite: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val method: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val specimen: Reference? = null,
  val device: Reference? = null,
  val referenceRange: List<Observation.ReferenceRange> = emptyList(),
  val hasMember: List<Reference> = emptyList(),
  val derivedFrom: List<Reference> = emptyList(),
  val component: List<Observation.Component> = emptyList(),
) : DomainResource() {
  // status and code lack defaults, so both go into the Builder constructor: code is converted with
  // toBuilder, and status is passed as the same Enumeration. The block then copies every other
  // field. Nullable elements go through ?.toBuilder, so null stays null, and lists go through map
  // and toMutableList, so the Builder holds its own mutable list.
  override fun toBuilder(): Builder = Builder(status, code.toBuilder()).also { b ->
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
    b.category = category.map { it.toBuilder() }.toMutableList()
    b.subject = subject?.toBuilder()
    b.focus = focus.map { it.toBuilder() }.toMutableList()
    b.encounter = encounter?.toBuilder()
    // effective and value are sealed choice types without builders, so the Builder receives the
    // same instances.
    b.effective = effective
    b.issued = issued?.toBuilder()
    b.performer = performer.map { it.toBuilder() }.toMutableList()
    b.value = value
    b.dataAbsentReason = dataAbsentReason?.toBuilder()
    b.interpretation = interpretation.map { it.toBuilder() }.toMutableList()
    b.note = note.map { it.toBuilder() }.toMutableList()
    b.bodySite = bodySite?.toBuilder()
    b.method = method?.toBuilder()
    b.specimen = specimen?.toBuilder()
    b.device = device?.toBuilder()
    b.referenceRange = referenceRange.map { it.toBuilder() }.toMutableList()
    b.hasMember = hasMember.map { it.toBuilder() }.toMutableList()
    b.derivedFrom = derivedFrom.map { it.toBuilder() }.toMutableList()
    b.component = component.map { it.toBuilder() }.toMutableList()
  }

  // Mutable form of Observation. Its constructor takes the two fields that have no default; every
  // other property starts as null or an empty list and is open for overriding.
  open class Builder(
    open var status: Enumeration<Observation.ObservationStatus>,
    open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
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
    open var basedOn: MutableList<Reference.Builder> = mutableListOf()
    open var partOf: MutableList<Reference.Builder> = mutableListOf()
    open var category: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var subject: Reference.Builder? = null
    open var focus: MutableList<Reference.Builder> = mutableListOf()
    open var encounter: Reference.Builder? = null
    /**
     * Held as a finished choice value rather than a builder. To change it, assign a new variant;
     * for example, Observation.Effective.from(null, period, null, null) gives a Period variant.
     */
    open var effective: Observation.Effective? = null
    open var issued: dev.ohs.fhir.model.r4b.Instant.Builder? = null
    open var performer: MutableList<Reference.Builder> = mutableListOf()
    /**
     * As with effective, build hands this instance to the new Observation unchanged, so null here
     * leaves the Observation without a value.
     */
    open var value: Observation.Value? = null
    open var dataAbsentReason: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var interpretation: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var note: MutableList<Annotation.Builder> = mutableListOf()
    open var bodySite: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var method: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var specimen: Reference.Builder? = null
    open var device: Reference.Builder? = null
    open var referenceRange: MutableList<Observation.ReferenceRange.Builder> = mutableListOf()
    open var hasMember: MutableList<Reference.Builder> = mutableListOf()
    open var derivedFrom: MutableList<Reference.Builder> = mutableListOf()
    open var component: MutableList<Observation.Component.Builder> = mutableListOf()

    /**
     * Creates a new Observation by calling build on each nested builder and copying status,
     * effective and value as they stand. The lists come from map, so they are new lists, and later
     * additions to this Builder leave the returned Observation unchanged. For example, a Builder
     * with three component builders yields three built Components in the same order.
     */
    override fun build(): Observation = Observation(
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
      value = value,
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

  // One component of an observation. code is required, the value is a choice of its own type
  // Component.Value, and referenceRange reuses the parent's ReferenceRange type.
  @Serializable(with = ObservationComponentSerializer::class)
  data class Component(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val code: dev.ohs.fhir.model.r4b.CodeableConcept,
    val value: Observation.Component.Value? = null,
    val dataAbsentReason: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val interpretation: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val referenceRange: List<Observation.ReferenceRange> = emptyList(),
  ) : BackboneElement() {
    /**
     * code is the only required field, so its builder goes into the constructor. value is copied
     * as the same instance because Component.Value has no builder.
     */
    open fun toBuilder(): Builder = Builder(code.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.value = value
      b.dataAbsentReason = dataAbsentReason?.toBuilder()
      b.interpretation = interpretation.map { it.toBuilder() }.toMutableList()
      b.referenceRange = referenceRange.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Takes a code builder up front, and build calls code.build() directly, so every built
     * Component has a code.
     */
    open class Builder(
      open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var value: Observation.Component.Value? = null
      open var dataAbsentReason: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var interpretation: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var referenceRange: MutableList<Observation.ReferenceRange.Builder> = mutableListOf()

      /**
       * Each call builds new lists from the builders, while value is shared as the same instance
       * with every Component built.
       */
      open fun build(): Observation.Component = Observation.Component(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        code = code.build(),
        value = value,
        dataAbsentReason = dataAbsentReason?.build(),
        interpretation = interpretation.map { it.build() },
        referenceRange = referenceRange.map { it.build() },
      )
    }

    /**
     * Choice type for a component value. It has the same eleven variant names as Observation.Value
     * but is a separate type, so a value of one cannot be assigned where the other is expected
     * without unwrapping and rewrapping it.
     */
    @Serializable(with = ObservationComponentValueSerializer::class)
    sealed interface Value {
      /**
       * Each as-function is an as? cast that returns this when it is that variant and null
       * otherwise. For example, Quantity(q).asRatio() returns null.
       */
      fun asQuantity(): Observation.Component.Value.Quantity? = this as? Observation.Component.Value.Quantity
      fun asCodeableConcept(): Observation.Component.Value.CodeableConcept? = this as? Observation.Component.Value.CodeableConcept
      fun asString(): Observation.Component.Value.String? = this as? Observation.Component.Value.String
      fun asBoolean(): Observation.Component.Value.Boolean? = this as? Observation.Component.Value.Boolean
      fun asInteger(): Observation.Component.Value.Integer? = this as? Observation.Component.Value.Integer
      fun asRange(): Observation.Component.Value.Range? = this as? Observation.Component.Value.Range
      fun asRatio(): Observation.Component.Value.Ratio? = this as? Observation.Component.Value.Ratio
      fun asSampledData(): Observation.Component.Value.SampledData? = this as? Observation.Component.Value.SampledData
      fun asTime(): Observation.Component.Value.Time? = this as? Observation.Component.Value.Time
      fun asDateTime(): Observation.Component.Value.DateTime? = this as? Observation.Component.Value.DateTime
      fun asPeriod(): Observation.Component.Value.Period? = this as? Observation.Component.Value.Period

      data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : Observation.Component.Value
      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : Observation.Component.Value
      /**
       * Inside Value, each nested variant name shadows the model type of the same name, which is
       * why every payload type is spelled with its package.
       */
      data class String(val value: dev.ohs.fhir.model.r4b.String) : Observation.Component.Value
      data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : Observation.Component.Value
      data class Integer(val value: dev.ohs.fhir.model.r4b.Integer) : Observation.Component.Value
      data class Range(val value: dev.ohs.fhir.model.r4b.Range) : Observation.Component.Value
      data class Ratio(val value: dev.ohs.fhir.model.r4b.Ratio) : Observation.Component.Value
      data class SampledData(val value: dev.ohs.fhir.model.r4b.SampledData) : Observation.Component.Value
      data class Time(val value: dev.ohs.fhir.model.r4b.Time) : Observation.Component.Value
      data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : Observation.Component.Value
      data class Period(val value: dev.ohs.fhir.model.r4b.Period) : Observation.Component.Value

      companion object {
        /**
         * Picks the first non-null argument in parameter order and wraps it in the matching
         * variant. All null gives null, and any further non-null arguments are dropped without
         * error. The parameters here are named valueX, whereas Observation.Value.from uses xValue,
         * so callers passing arguments by name must use the right form. For example, with
         * valueString and valueInteger both set, the result is a String variant.
         */
        fun from(
          valueQuantity: dev.ohs.fhir.model.r4b.Quantity?,
          valueCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
          valueString: dev.ohs.fhir.model.r4b.String?,
          valueBoolean: dev.ohs.fhir.model.r4b.Boolean?,
          valueInteger: dev.ohs.fhir.model.r4b.Integer?,
          valueRange: dev.ohs.fhir.model.r4b.Range?,
          valueRatio: dev.ohs.fhir.model.r4b.Ratio?,
          valueSampledData: dev.ohs.fhir.model.r4b.SampledData?,
          valueTime: dev.ohs.fhir.model.r4b.Time?,
          valueDateTime: dev.ohs.fhir.model.r4b.DateTime?,
          valuePeriod: dev.ohs.fhir.model.r4b.Period?,
        ): Observation.Component.Value? = when {
          valueQuantity != null -> Observation.Component.Value.Quantity(valueQuantity)
          valueCodeableConcept != null -> Observation.Component.Value.CodeableConcept(valueCodeableConcept)
          valueString != null -> Observation.Component.Value.String(valueString)
          valueBoolean != null -> Observation.Component.Value.Boolean(valueBoolean)
          valueInteger != null -> Observation.Component.Value.Integer(valueInteger)
          valueRange != null -> Observation.Component.Value.Range(valueRange)
          valueRatio != null -> Observation.Component.Value.Ratio(valueRatio)
          valueSampledData != null -> Observation.Component.Value.SampledData(valueSampledData)
          valueTime != null -> Observation.Component.Value.Time(valueTime)
          valueDateTime != null -> Observation.Component.Value.DateTime(valueDateTime)
          // Period is checked last, so it is chosen only when every other argument is null.
          valuePeriod != null -> Observation.Component.Value.Period(valuePeriod)
          else -> null
        }
      }
    }
  }

  // Choice type for the effective field. Each of the four variants wraps one date-time, period,
  // timing or instant payload.
  @Serializable(with = ObservationEffectiveSerializer::class)
  sealed interface Effective {
    /**
     * Each as-function is an as? cast that returns null on a mismatch; for example,
     * Timing(t).asInstant() is null.
     */
    fun asDateTime(): Observation.Effective.DateTime? = this as? Observation.Effective.DateTime
    fun asPeriod(): Observation.Effective.Period? = this as? Observation.Effective.Period
    fun asTiming(): Observation.Effective.Timing? = this as? Observation.Effective.Timing
    fun asInstant(): Observation.Effective.Instant? = this as? Observation.Effective.Instant

    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : Observation.Effective
    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : Observation.Effective
    data class Timing(val value: dev.ohs.fhir.model.r4b.Timing) : Observation.Effective
    data class Instant(val value: dev.ohs.fhir.model.r4b.Instant) : Observation.Effective

    companion object {
      /**
       * The first non-null argument wins, in the order date-time, period, timing, instant, and the
       * result is null when every argument is null. For example, with periodValue and instantValue
       * both set, a Period variant is returned.
       */
      fun from(
        dateTimeValue: dev.ohs.fhir.model.r4b.DateTime?,
        periodValue: dev.ohs.fhir.model.r4b.Period?,
        timingValue: dev.ohs.fhir.model.r4b.Timing?,
        instantValue: dev.ohs.fhir.model.r4b.Instant?,
      ): Observation.Effective? = when {
        dateTimeValue != null -> Observation.Effective.DateTime(dateTimeValue)
        periodValue != null -> Observation.Effective.Period(periodValue)
        timingValue != null -> Observation.Effective.Timing(timingValue)
        instantValue != null -> Observation.Effective.Instant(instantValue)
        else -> null
      }
    }
  }

  // Status codes for an observation, each with a wire code, a code system URI and a display text.
  // All eight share one system.
  enum class ObservationStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Registered("registered", "http://hl7.org/fhir/observation-status", "Registered"),
    Preliminary("preliminary", "http://hl7.org/fhir/observation-status", "Preliminary"),
    Final("final", "http://hl7.org/fhir/observation-status", "Final"),
    Amended("amended", "http://hl7.org/fhir/observation-status", "Amended"),
    Corrected("corrected", "http://hl7.org/fhir/observation-status", "Corrected"),
    Cancelled("cancelled", "http://hl7.org/fhir/observation-status", "Cancelled"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/observation-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/observation-status", "Unknown"),
    ;

    /**
     * Returns the wire code, so Entered_In_Error prints as entered-in-error rather than as its
     * constant name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup of a wire code. fromCode("final") returns Final, while
       * fromCode("FINAL") or any unlisted code throws IllegalArgumentException with a message
       * naming the code.
       */
      fun fromCode(code: kotlin.String): ObservationStatus =
        when (code) {
          "registered" -> Registered
          "preliminary" -> Preliminary
          "final" -> Final
          "amended" -> Amended
          "corrected" -> Corrected
          "cancelled" -> Cancelled
          "entered-in-error" -> Entered_In_Error
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum ObservationStatus")
        }
    }
  }

  // Holds optional low and high quantities plus type, appliesTo, age and text. No field is
  // required, so a ReferenceRange with every default can be constructed.
  @Serializable(with = ObservationReferenceRangeSerializer::class)
  data class ReferenceRange(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val low: dev.ohs.fhir.model.r4b.Quantity? = null,
    val high: dev.ohs.fhir.model.r4b.Quantity? = null,
    val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val appliesTo: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val age: dev.ohs.fhir.model.r4b.Range? = null,
    val text: dev.ohs.fhir.model.r4b.String? = null,
  ) : BackboneElement() {
    /**
     * No required field, so the Builder is created with no arguments and every field is set in the
     * block.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.low = low?.toBuilder()
      b.high = high?.toBuilder()
      b.type = type?.toBuilder()
      b.appliesTo = appliesTo.map { it.toBuilder() }.toMutableList()
      b.age = age?.toBuilder()
      b.text = text?.toBuilder()
    }

    /**
     * Used by both Observation.Builder and Component.Builder for their referenceRange lists.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var low: dev.ohs.fhir.model.r4b.Quantity.Builder? = null
      open var high: dev.ohs.fhir.model.r4b.Quantity.Builder? = null
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var appliesTo: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var age: dev.ohs.fhir.model.r4b.Range.Builder? = null
      open var text: dev.ohs.fhir.model.r4b.String.Builder? = null

      /**
       * Null builders give null fields and empty lists give empty lists, so an untouched Builder
       * builds a ReferenceRange equal to one made with all defaults.
       */
      open fun build(): Observation.ReferenceRange = Observation.ReferenceRange(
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

  // Choice type for the observation's own value. Each variant wraps one payload, and a null
  // Observation.value means no variant is set.
  @Serializable(with = ObservationValueSerializer::class)
  sealed interface Value {
    /**
     * Each as-function is an as? cast; for example, Integer(i).asQuantity() returns null, and only
     * asInteger returns that variant.
     */
    fun asQuantity(): Observation.Value.Quantity? = this as? Observation.Value.Quantity
    fun asCodeableConcept(): Observation.Value.CodeableConcept? = this as? Observation.Value.CodeableConcept
    fun asString(): Observation.Value.String? = this as? Observation.Value.String
    fun asBoolean(): Observation.Value.Boolean? = this as? Observation.Value.Boolean
    fun asInteger(): Observation.Value.Integer? = this as? Observation.Value.Integer
    fun asRange(): Observation.Value.Range? = this as? Observation.Value.Range
    fun asRatio(): Observation.Value.Ratio? = this as? Observation.Value.Ratio
    fun asSampledData(): Observation.Value.SampledData? = this as? Observation.Value.SampledData
    fun asTime(): Observation.Value.Time? = this as? Observation.Value.Time
    fun asDateTime(): Observation.Value.DateTime? = this as? Observation.Value.DateTime
    fun asPeriod(): Observation.Value.Period? = this as? Observation.Value.Period

    data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : Observation.Value
    data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : Observation.Value
    /**
     * Inside Value, the nested variant names shadow the model types of the same name, so each
     * payload type carries its full package.
     */
    data class String(val value: dev.ohs.fhir.model.r4b.String) : Observation.Value
    data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : Observation.Value
    data class Integer(val value: dev.ohs.fhir.model.r4b.Integer) : Observation.Value
    data class Range(val value: dev.ohs.fhir.model.r4b.Range) : Observation.Value
    data class Ratio(val value: dev.ohs.fhir.model.r4b.Ratio) : Observation.Value
    data class SampledData(val value: dev.ohs.fhir.model.r4b.SampledData) : Observation.Value
    data class Time(val value: dev.ohs.fhir.model.r4b.Time) : Observation.Value
    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : Observation.Value
    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : Observation.Value

    companion object {
      /**
       * Takes the first non-null argument in the listed order, from quantityValue to periodValue,
       * wraps it, and returns null when all are null. For example, with quantityValue and
       * codeableConceptValue both set, the result is a Quantity variant and the concept is
       * dropped.
       */
      fun from(
        quantityValue: dev.ohs.fhir.model.r4b.Quantity?,
        codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
        stringValue: dev.ohs.fhir.model.r4b.String?,
        booleanValue: dev.ohs.fhir.model.r4b.Boolean?,
        integerValue: dev.ohs.fhir.model.r4b.Integer?,
        rangeValue: dev.ohs.fhir.model.r4b.Range?,
        ratioValue: dev.ohs.fhir.model.r4b.Ratio?,
        sampledDataValue: dev.ohs.fhir.model.r4b.SampledData?,
        timeValue: dev.ohs.fhir.model.r4b.Time?,
        dateTimeValue: dev.ohs.fhir.model.r4b.DateTime?,
        periodValue: dev.ohs.fhir.model.r4b.Period?,
      ): Observation.Value? = when {
        quantityValue != null -> Observation.Value.Quantity(quantityValue)
        codeableConceptValue != null -> Observation.Value.CodeableConcept(codeableConceptValue)
        stringValue != null -> Observation.Value.String(stringValue)
        booleanValue != null -> Observation.Value.Boolean(booleanValue)
        integerValue != null -> Observation.Value.Integer(integerValue)
        rangeValue != null -> Observation.Value.Range(rangeValue)
        ratioValue != null -> Observation.Value.Ratio(ratioValue)
        sampledDataValue != null -> Observation.Value.SampledData(sampledDataValue)
        timeValue != null -> Observation.Value.Time(timeValue)
        dateTimeValue != null -> Observation.Value.DateTime(dateTimeValue)
        // Reached only when all ten arguments before it are null.
        periodValue != null -> Observation.Value.Period(periodValue)
        else -> null
      }
    }
  }
}
