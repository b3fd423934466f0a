/*
 * Models one element definition as immutable Kotlin data: a top-level data class holds the
 * element's path, cardinality, types, constraints, binding and mappings, with nested data classes
 * for its structured parts, nested enums for its coded values and sealed interfaces for fields
 * that may take one of several data types. Each nested enum carries a code, a system and a
 * display, prints as its code, and maps a code back through fromCode, which throws on an unknown
 * code. Each sealed choice interface has one wrapper class per allowed type, safe-cast as*()
 * accessors, and an internal from() factory that wraps the first non-null argument it is given.
 * The top-level class and the serializable nested types hand their serialization to the serializer
 * classes named in their @Serializable annotations.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ElementDefinitionBaseSerializer
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionBindingAdditionalSerializer
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionBindingSerializer
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionConstraintSerializer
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionDefaultValueSerializer
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionExampleSerializer
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionExampleValueSerializer
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionFixedSerializer
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionMappingSerializer
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionMaxValueSerializer
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionMinValueSerializer
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionPatternSerializer
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionSlicingDiscriminatorSerializer
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionSlicingSerializer
import dev.ohs.fhir.model.r5.serializers.ElementDefinitionTypeSerializer
import dev.ohs.fhir.model.r5.terminologies.BindingStrength
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Only path is required; every other parameter defaults to null or to an empty list. So
 * ElementDefinition(path = p) is a complete instance, and a repeated field that is absent reads as
 * empty, not null. In this package the bare names String, Boolean and Integer resolve to the
 * same-package model types ahead of Kotlin's default imports, which is why id alone is written
 * kotlin.String. As a data class it gets copy(), which takes every constructor property as a named
 * argument, so one field can be changed with copy(label = x) without restating the rest.
 */
@Serializable(with = ElementDefinitionSerializer::class)
data class ElementDefinition(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val path: String,
  val representation: List<Enumeration<ElementDefinition.PropertyRepresentation>> = emptyList(),
  val sliceName: String? = null,
  val sliceIsConstraining: Boolean? = null,
  val label: String? = null,
  val code: List<Coding> = emptyList(),
  val slicing: ElementDefinition.Slicing? = null,
  val short: String? = null,
  val definition: Markdown? = null,
  val comment: Markdown? = null,
  val requirements: Markdown? = null,
  val alias: List<String> = emptyList(),
  val min: UnsignedInt? = null,
  val max: String? = null,
  val base: ElementDefinition.Base? = null,
  val contentReference: Uri? = null,
  val type: List<ElementDefinition.Type> = emptyList(),
  val defaultValue: ElementDefinition.DefaultValue? = null,
  val meaningWhenMissing: Markdown? = null,
  val orderMeaning: String? = null,
  val fixed: ElementDefinition.Fixed? = null,
  val pattern: ElementDefinition.Pattern? = null,
  val example: List<ElementDefinition.Example> = emptyList(),
  val minValue: ElementDefinition.MinValue? = null,
  val maxValue: ElementDefinition.MaxValue? = null,
  val maxLength: Integer? = null,
  val condition: List<Id> = emptyList(),
  val constraint: List<ElementDefinition.Constraint> = emptyList(),
  val mustHaveValue: Boolean? = null,
  val valueAlternatives: List<Canonical> = emptyList(),
  val mustSupport: Boolean? = null,
  val isModifier: Boolean? = null,
  val isModifierReason: String? = null,
  val isSummary: Boolean? = null,
  val binding: ElementDefinition.Binding? = null,
  val mapping: List<ElementDefinition.Mapping> = emptyList(),
) : BackboneType() {

  // Purposes for an additional binding; Binding.Additional.purpose holds one of these wrapped in
  // Enumeration. All ten entries share one system value and differ in code and display.
  enum class AdditionalBindingPurpose(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * Declaration order fixes each entry's ordinal and the order in which fromCode scans entries.
     * Inserting or moving constants here therefore changes ordinal-based comparisons and any
     * sorting by the enum's natural order.
     */
    Maximum("maximum", "http://hl7.org/fhir/CodeSystem/additional-binding-purpose", "Maximum Binding"),
    Minimum("minimum", "http://hl7.org/fhir/CodeSystem/additional-binding-purpose", "Minimum Binding"),
    Required("required", "http://hl7.org/fhir/CodeSystem/additional-binding-purpose", "Required Binding"),
    /**
     * The display text here does not repeat the constant's name. Only code takes part in toString
     * and fromCode, and within this enum display is just stored, so editing it alters no lookup.
     */
    Extensible("extensible", "http://hl7.org/fhir/CodeSystem/additional-binding-purpose", "Conformance Binding"),
    Candidate("candidate", "http://hl7.org/fhir/CodeSystem/additional-binding-purpose", "Candidate Binding"),
    Current("current", "http://hl7.org/fhir/CodeSystem/additional-binding-purpose", "Current Binding"),
    Preferred("preferred", "http://hl7.org/fhir/CodeSystem/additional-binding-purpose", "Preferred Binding"),
    /**
     * The constant is named Ui while its code is lower-case ui. fromCode matches on code, so
     * fromCode("ui") returns this entry, whereas the built-in valueOf("ui") would throw because
     * valueOf matches constant names such as Ui.
     */
    Ui("ui", "http://hl7.org/fhir/CodeSystem/additional-binding-purpose", "UI Suggested Binding"),
    Starter("starter", "http://hl7.org/fhir/CodeSystem/additional-binding-purpose", "Starter Binding"),
    /**
     * The semicolon after this last entry is required because the enum goes on to declare members.
     */
    Component("component", "http://hl7.org/fhir/CodeSystem/additional-binding-purpose", "Component Binding");

    /**
     * Returning code instead of the constant name means string templates and logs print the
     * lower-case code; for example "$p" for Ui gives ui. Since the codes here are distinct,
     * fromCode(p.toString()) yields p again for every entry.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Scans entries in declaration order and returns the first whose code equals the argument
       * exactly, so the match is case-sensitive. fromCode("maximum") gives Maximum, while
       * fromCode("Maximum") throws IllegalArgumentException with the rejected code in its message.
       * The scan is linear over the ten entries, and nothing is cached between calls.
       */
      fun fromCode(code: kotlin.String): AdditionalBindingPurpose =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum AdditionalBindingPurpose")
    }
  }

  // Codes for how a referenced resource is held. ElementDefinition.Type keeps a list of these,
  // each wrapped in Enumeration, in its aggregation property.
  enum class AggregationMode(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * Contained is declared first, so it has ordinal 0 and is the first entry that fromCode
     * compares against.
     */
    Contained("contained", "http://hl7.org/fhir/resource-aggregation-mode", "Contained"),
    Referenced("referenced", "http://hl7.org/fhir/resource-aggregation-mode", "Referenced"),
    Bundled("bundled", "http://hl7.org/fhir/resource-aggregation-mode", "Bundled");

    /**
     * As in the other enums here, printing yields the code, which for these three entries is the
     * constant name in lower case.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * An unmatched code, such as "Bundled" with a capital B, is not mapped to a default and
       * throws. Callers that take codes from outside and must not fail can check
       * AggregationMode.entries.any { it.code == c } first, or catch IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): AggregationMode =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum AggregationMode")
    }
  }

  // Unlike the other nested data classes, the required path, min and max come before id and
  // extension, so a positional call reads Base(path, min, max) with no named arguments. max is
  // typed as the model String, not a number, so it carries whatever text the source gives, while
  // min uses UnsignedInt. Base declares no modifierExtension parameter.
  @Serializable(with = ElementDefinitionBaseSerializer::class)
  data class Base(
    val path: String,
    val min: UnsignedInt,
    val max: String,
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
  ) : Element()

  // strength has no default, so every Binding must be built with one, while valueSet may stay null
  // and additional defaults to an empty list. Its type, BindingStrength, is imported from the
  // terminologies package rather than nested here, unlike the AdditionalBindingPurpose used by
  // Additional.
  @Serializable(with = ElementDefinitionBindingSerializer::class)
  data class Binding(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    val strength: Enumeration<BindingStrength>,
    val description: Markdown? = null,
    val valueSet: Canonical? = null,
    val additional: List<ElementDefinition.Binding.Additional> = emptyList(),
  ) : Element() {

    /**
     * Here valueSet is required, unlike the optional valueSet of the enclosing Binding, and
     * purpose must be given as an Enumeration of AdditionalBindingPurpose. any is a nullable model
     * Boolean, so readers must treat null as distinct from an explicit value; usage defaults to an
     * empty list.
     */
    @Serializable(with = ElementDefinitionBindingAdditionalSerializer::class)
    data class Additional(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      val purpose: Enumeration<ElementDefinition.AdditionalBindingPurpose>,
      val valueSet: Canonical,
      val documentation: Markdown? = null,
      val shortDoco: String? = null,
      val usage: List<UsageContext> = emptyList(),
      val any: Boolean? = null,
    ) : Element()
  }

  // key, severity and human are required and have no defaults; requirements, suppress, expression
  // and source may be null. severity refers to ConstraintSeverity, which is declared after this
  // class; Kotlin resolves nested declarations regardless of their order in the body.
  @Serializable(with = ElementDefinitionConstraintSerializer::class)
  data class Constraint(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    val key: Id,
    val requirements: Markdown? = null,
    val severity: Enumeration<ElementDefinition.ConstraintSeverity>,
    val suppress: Boolean? = null,
    val human: String,
    val expression: String? = null,
    val source: Canonical? = null,
  ) : Element()

  // Two-entry severity scale used by Constraint.severity, wrapped in Enumeration there.
  enum class ConstraintSeverity(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * fromCode below accepts only the exact codes error and warning. Any other code, including a
     * capitalised Error, makes it throw.
     */
    Error("error", "http://hl7.org/fhir/constraint-severity", "Error"),
    Warning("warning", "http://hl7.org/fhir/constraint-severity", "Warning");

    /**
     * A severity prints as its code, so Warning appears as warning in templates and logs.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact-match lookup over two entries. On failure the exception message embeds the unknown
       * code, so an input such as "fatal" surfaces as Unknown code fatal for enum
       * ConstraintSeverity.
       */
      fun fromCode(code: kotlin.String): ConstraintSeverity =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ConstraintSeverity")
    }
  }

  // Holds the one data type a default value may take. The interface is sealed and all its
  // implementations are nested inside it, so a when on a DefaultValue can be exhaustive without an
  // else branch, and adding a variant makes such whens fail to compile until they are updated.
  // Inside this interface each wrapper's nested name hides the same-named package type, which is
  // why each value is typed with its fully qualified name.
  @Serializable(with = ElementDefinitionDefaultValueSerializer::class)
  sealed interface DefaultValue {
    /**
     * This is the first variant declared and also the first one from() tests, so it wins over any
     * other argument that is also non-null.
     */
    data class Base64Binary(val value: dev.ohs.fhir.model.r5.Base64Binary) : ElementDefinition.DefaultValue
    /**
     * Inside DefaultValue the name Boolean means this wrapper, hiding both kotlin.Boolean and the
     * package Boolean. Code in this interface must qualify either of those to mean them, as the
     * value type here does.
     */
    data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : ElementDefinition.DefaultValue
    data class Canonical(val value: dev.ohs.fhir.model.r5.Canonical) : ElementDefinition.DefaultValue
    data class Code(val value: dev.ohs.fhir.model.r5.Code) : ElementDefinition.DefaultValue
    data class Date(val value: dev.ohs.fhir.model.r5.Date) : ElementDefinition.DefaultValue
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : ElementDefinition.DefaultValue
    data class Decimal(val value: dev.ohs.fhir.model.r5.Decimal) : ElementDefinition.DefaultValue
    data class Id(val value: dev.ohs.fhir.model.r5.Id) : ElementDefinition.DefaultValue
    data class Instant(val value: dev.ohs.fhir.model.r5.Instant) : ElementDefinition.DefaultValue
    /**
     * Integer and Integer64 are separate variants wrapping separate package types. from() checks
     * integer before integer64, and asInteger() returns null for an Integer64 value rather than
     * converting it.
     */
    data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : ElementDefinition.DefaultValue
    data class Integer64(val value: dev.ohs.fhir.model.r5.Integer64) : ElementDefinition.DefaultValue
    data class Markdown(val value: dev.ohs.fhir.model.r5.Markdown) : ElementDefinition.DefaultValue
    data class Oid(val value: dev.ohs.fhir.model.r5.Oid) : ElementDefinition.DefaultValue
    data class PositiveInt(val value: dev.ohs.fhir.model.r5.PositiveInt) : ElementDefinition.DefaultValue
    /**
     * This String is the wrapper. Outside the interface, for example in ElementDefinition.path,
     * the bare name String still means the package type.
     */
    data class String(val value: dev.ohs.fhir.model.r5.String) : ElementDefinition.DefaultValue
    data class Time(val value: dev.ohs.fhir.model.r5.Time) : ElementDefinition.DefaultValue
    data class UnsignedInt(val value: dev.ohs.fhir.model.r5.UnsignedInt) : ElementDefinition.DefaultValue
    data class Uri(val value: dev.ohs.fhir.model.r5.Uri) : ElementDefinition.DefaultValue
    data class Url(val value: dev.ohs.fhir.model.r5.Url) : ElementDefinition.DefaultValue
    data class Uuid(val value: dev.ohs.fhir.model.r5.Uuid) : ElementDefinition.DefaultValue
    data class Address(val value: dev.ohs.fhir.model.r5.Address) : ElementDefinition.DefaultValue
    data class Age(val value: dev.ohs.fhir.model.r5.Age) : ElementDefinition.DefaultValue
    data class Annotation(val value: dev.ohs.fhir.model.r5.Annotation) : ElementDefinition.DefaultValue
    data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : ElementDefinition.DefaultValue
    data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : ElementDefinition.DefaultValue
    data class CodeableReference(val value: dev.ohs.fhir.model.r5.CodeableReference) : ElementDefinition.DefaultValue
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : ElementDefinition.DefaultValue
    data class ContactPoint(val value: dev.ohs.fhir.model.r5.ContactPoint) : ElementDefinition.DefaultValue
    data class Count(val value: dev.ohs.fhir.model.r5.Count) : ElementDefinition.DefaultValue
    data class Distance(val value: dev.ohs.fhir.model.r5.Distance) : ElementDefinition.DefaultValue
    data class Duration(val value: dev.ohs.fhir.model.r5.Duration) : ElementDefinition.DefaultValue
    data class HumanName(val value: dev.ohs.fhir.model.r5.HumanName) : ElementDefinition.DefaultValue
    data class Identifier(val value: dev.ohs.fhir.model.r5.Identifier) : ElementDefinition.DefaultValue
    data class Money(val value: dev.ohs.fhir.model.r5.Money) : ElementDefinition.DefaultValue
    data class Period(val value: dev.ohs.fhir.model.r5.Period) : ElementDefinition.DefaultValue
    data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : ElementDefinition.DefaultValue
    data class Range(val value: dev.ohs.fhir.model.r5.Range) : ElementDefinition.DefaultValue
    data class Ratio(val value: dev.ohs.fhir.model.r5.Ratio) : ElementDefinition.DefaultValue
    data class RatioRange(val value: dev.ohs.fhir.model.r5.RatioRange) : ElementDefinition.DefaultValue
    data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : ElementDefinition.DefaultValue
    data class SampledData(val value: dev.ohs.fhir.model.r5.SampledData) : ElementDefinition.DefaultValue
    data class Signature(val value: dev.ohs.fhir.model.r5.Signature) : ElementDefinition.DefaultValue
    data class Timing(val value: dev.ohs.fhir.model.r5.Timing) : ElementDefinition.DefaultValue
    data class ContactDetail(val value: dev.ohs.fhir.model.r5.ContactDetail) : ElementDefinition.DefaultValue
    data class DataRequirement(val value: dev.ohs.fhir.model.r5.DataRequirement) : ElementDefinition.DefaultValue
    data class Expression(val value: dev.ohs.fhir.model.r5.Expression) : ElementDefinition.DefaultValue
    data class ParameterDefinition(val value: dev.ohs.fhir.model.r5.ParameterDefinition) : ElementDefinition.DefaultValue
    data class RelatedArtifact(val value: dev.ohs.fhir.model.r5.RelatedArtifact) : ElementDefinition.DefaultValue
    data class TriggerDefinition(val value: dev.ohs.fhir.model.r5.TriggerDefinition) : ElementDefinition.DefaultValue
    data class UsageContext(val value: dev.ohs.fhir.model.r5.UsageContext) : ElementDefinition.DefaultValue
    data class Availability(val value: dev.ohs.fhir.model.r5.Availability) : ElementDefinition.DefaultValue
    data class ExtendedContactDetail(val value: dev.ohs.fhir.model.r5.ExtendedContactDetail) : ElementDefinition.DefaultValue
    data class Dosage(val value: dev.ohs.fhir.model.r5.Dosage) : ElementDefinition.DefaultValue
    /**
     * This is the last variant and the last one from() checks, so it is chosen only when every
     * other argument is null.
     */
    data class Meta(val value: dev.ohs.fhir.model.r5.Meta) : ElementDefinition.DefaultValue

    /**
     * Each as*() call is a safe cast: it returns this, typed as the named wrapper, when the value
     * is that variant, and null otherwise, and it never throws. The result is the wrapper, so the
     * wrapped value is read through .value, as in dv.asBase64Binary()?.value.
     */
    fun asBase64Binary(): Base64Binary? = this as? Base64Binary
    /**
     * For DefaultValue.Boolean(b), asBoolean() returns the same object, while asString() or any
     * other accessor on it returns null.
     */
    fun asBoolean(): Boolean? = this as? Boolean
    fun asCanonical(): Canonical? = this as? Canonical
    fun asCode(): Code? = this as? Code
    fun asDate(): Date? = this as? Date
    fun asDateTime(): DateTime? = this as? DateTime
    fun asDecimal(): Decimal? = this as? Decimal
    fun asId(): Id? = this as? Id
    fun asInstant(): Instant? = this as? Instant
    fun asInteger(): Integer? = this as? Integer
    fun asInteger64(): Integer64? = this as? Integer64
    fun asMarkdown(): Markdown? = this as? Markdown
    fun asOid(): Oid? = this as? Oid
    fun asPositiveInt(): PositiveInt? = this as? PositiveInt
    /**
     * The return type String? here means DefaultValue.String?, the wrapper, not a Kotlin string.
     * asString()?.value yields the wrapped package String.
     */
    fun asString(): String? = this as? String
    fun asTime(): Time? = this as? Time
    fun asUnsignedInt(): UnsignedInt? = this as? UnsignedInt
    fun asUri(): Uri? = this as? Uri
    fun asUrl(): Url? = this as? Url
    fun asUuid(): Uuid? = this as? Uuid
    fun asAddress(): Address? = this as? Address
    fun asAge(): Age? = this as? Age
    fun asAnnotation(): Annotation? = this as? Annotation
    fun asAttachment(): Attachment? = this as? Attachment
    fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
    fun asCodeableReference(): CodeableReference? = this as? CodeableReference
    fun asCoding(): Coding? = this as? Coding
    fun asContactPoint(): ContactPoint? = this as? ContactPoint
    fun asCount(): Count? = this as? Count
    fun asDistance(): Distance? = this as? Distance
    fun asDuration(): Duration? = this as? Duration
    fun asHumanName(): HumanName? = this as? HumanName
    fun asIdentifier(): Identifier? = this as? Identifier
    fun asMoney(): Money? = this as? Money
    fun asPeriod(): Period? = this as? Period
    fun asQuantity(): Quantity? = this as? Quantity
    fun asRange(): Range? = this as? Range
    fun asRatio(): Ratio? = this as? Ratio
    fun asRatioRange(): RatioRange? = this as? RatioRange
    fun asReference(): Reference? = this as? Reference
    fun asSampledData(): SampledData? = this as? SampledData
    fun asSignature(): Signature? = this as? Signature
    fun asTiming(): Timing? = this as? Timing
    fun asContactDetail(): ContactDetail? = this as? ContactDetail
    fun asDataRequirement(): DataRequirement? = this as? DataRequirement
    fun asExpression(): Expression? = this as? Expression
    fun asParameterDefinition(): ParameterDefinition? = this as? ParameterDefinition
    fun asRelatedArtifact(): RelatedArtifact? = this as? RelatedArtifact
    fun asTriggerDefinition(): TriggerDefinition? = this as? TriggerDefinition
    fun asUsageContext(): UsageContext? = this as? UsageContext
    fun asAvailability(): Availability? = this as? Availability
    fun asExtendedContactDetail(): ExtendedContactDetail? = this as? ExtendedContactDetail
    fun asDosage(): Dosage? = this as? Dosage
    /**
     * The accessors mirror the wrapper list one for one. A new variant without a matching as*()
     * method can still be matched with is or when, but not through this accessor style.
     */
    fun asMeta(): Meta? = this as? Meta

    /**
     * The companion exists to host from(), so callers write DefaultValue.from(...) without needing
     * an instance.
     */
    companion object {
      /**
       * Turns a set of per-type nullable fields into at most one DefaultValue. It is internal, so
       * it can be called only inside this module, and none of its 54 parameters has a default, so
       * every call passes all of them, most as null. The when tests them in parameter order and
       * wraps the first non-null one. Later non-null arguments are discarded without error, and if
       * all are null it returns null.
       */
      internal fun from(
        base64Binary: dev.ohs.fhir.model.r5.Base64Binary?,
        boolean: dev.ohs.fhir.model.r5.Boolean?,
        canonical: dev.ohs.fhir.model.r5.Canonical?,
        code: dev.ohs.fhir.model.r5.Code?,
        date: dev.ohs.fhir.model.r5.Date?,
        dateTime: dev.ohs.fhir.model.r5.DateTime?,
        decimal: dev.ohs.fhir.model.r5.Decimal?,
        id: dev.ohs.fhir.model.r5.Id?,
        instant: dev.ohs.fhir.model.r5.Instant?,
        integer: dev.ohs.fhir.model.r5.Integer?,
        integer64: dev.ohs.fhir.model.r5.Integer64?,
        markdown: dev.ohs.fhir.model.r5.Markdown?,
        oid: dev.ohs.fhir.model.r5.Oid?,
        positiveInt: dev.ohs.fhir.model.r5.PositiveInt?,
        string: dev.ohs.fhir.model.r5.String?,
        time: dev.ohs.fhir.model.r5.Time?,
        unsignedInt: dev.ohs.fhir.model.r5.UnsignedInt?,
        uri: dev.ohs.fhir.model.r5.Uri?,
        url: dev.ohs.fhir.model.r5.Url?,
        uuid: dev.ohs.fhir.model.r5.Uuid?,
        address: dev.ohs.fhir.model.r5.Address?,
        age: dev.ohs.fhir.model.r5.Age?,
        annotation: dev.ohs.fhir.model.r5.Annotation?,
        attachment: dev.ohs.fhir.model.r5.Attachment?,
        codeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
        codeableReference: dev.ohs.fhir.model.r5.CodeableReference?,
        coding: dev.ohs.fhir.model.r5.Coding?,
        contactPoint: dev.ohs.fhir.model.r5.ContactPoint?,
        count: dev.ohs.fhir.model.r5.Count?,
        distance: dev.ohs.fhir.model.r5.Distance?,
        duration: dev.ohs.fhir.model.r5.Duration?,
        humanName: dev.ohs.fhir.model.r5.HumanName?,
        identifier: dev.ohs.fhir.model.r5.Identifier?,
        money: dev.ohs.fhir.model.r5.Money?,
        period: dev.ohs.fhir.model.r5.Period?,
        quantity: dev.ohs.fhir.model.r5.Quantity?,
        range: dev.ohs.fhir.model.r5.Range?,
        ratio: dev.ohs.fhir.model.r5.Ratio?,
        ratioRange: dev.ohs.fhir.model.r5.RatioRange?,
        reference: dev.ohs.fhir.model.r5.Reference?,
        sampledData: dev.ohs.fhir.model.r5.SampledData?,
        signature: dev.ohs.fhir.model.r5.Signature?,
        timing: dev.ohs.fhir.model.r5.Timing?,
        contactDetail: dev.ohs.fhir.model.r5.ContactDetail?,
        dataRequirement: dev.ohs.fhir.model.r5.DataRequirement?,
        expression: dev.ohs.fhir.model.r5.Expression?,
        parameterDefinition: dev.ohs.fhir.model.r5.ParameterDefinition?,
        relatedArtifact: dev.ohs.fhir.model.r5.RelatedArtifact?,
        triggerDefinition: dev.ohs.fhir.model.r5.TriggerDefinition?,
        usageContext: dev.ohs.fhir.model.r5.UsageContext?,
        availability: dev.ohs.fhir.model.r5.Availability?,
        extendedContactDetail: dev.ohs.fhir.model.r5.ExtendedContactDetail?,
        dosage: dev.ohs.fhir.model.r5.Dosage?,
        meta: dev.ohs.fhir.model.r5.Meta?,
      ): ElementDefinition.DefaultValue? =
        when {
          // The order of these branches is the tie-break rule. With base64Binary = x and boolean =
          // y both non-null, the result is Base64Binary(x) and y is dropped, so reordering
          // branches changes which value survives such input.
          base64Binary != null -> Base64Binary(base64Binary)
          boolean != null -> Boolean(boolean)
          canonical != null -> Canonical(canonical)
          code != null -> Code(code)
          date != null -> Date(date)
          dateTime != null -> DateTime(dateTime)
          decimal != null -> Decimal(decimal)
          id != null -> Id(id)
          instant != null -> Instant(instant)
          integer != null -> Integer(integer)
          integer64 != null -> Integer64(integer64)
          // markdown is tested before string, so a call carrying both, say markdown = m and string
          // = s, yields Markdown(m) and loses s.
          markdown != null -> Markdown(markdown)
          oid != null -> Oid(oid)
          positiveInt != null -> PositiveInt(positiveInt)
          string != null -> String(string)
          time != null -> Time(time)
          unsignedInt != null -> UnsignedInt(unsignedInt)
          uri != null -> Uri(uri)
          url != null -> Url(url)
          uuid != null -> Uuid(uuid)
          address != null -> Address(address)
          age != null -> Age(age)
          annotation != null -> Annotation(annotation)
          attachment != null -> Attachment(attachment)
          codeableConcept != null -> CodeableConcept(codeableConcept)
          codeableReference != null -> CodeableReference(codeableReference)
          coding != null -> Coding(coding)
          contactPoint != null -> ContactPoint(contactPoint)
          count != null -> Count(count)
          distance != null -> Distance(distance)
          duration != null -> Duration(duration)
          humanName != null -> HumanName(humanName)
          identifier != null -> Identifier(identifier)
          money != null -> Money(money)
          period != null -> Period(period)
          quantity != null -> Quantity(quantity)
          range != null -> Range(range)
          ratio != null -> Ratio(ratio)
          ratioRange != null -> RatioRange(ratioRange)
          reference != null -> Reference(reference)
          sampledData != null -> SampledData(sampledData)
          signature != null -> Signature(signature)
          timing != null -> Timing(timing)
          contactDetail != null -> ContactDetail(contactDetail)
          dataRequirement != null -> DataRequirement(dataRequirement)
          expression != null -> Expression(expression)
          parameterDefinition != null -> ParameterDefinition(parameterDefinition)
          relatedArtifact != null -> RelatedArtifact(relatedArtifact)
          triggerDefinition != null -> TriggerDefinition(triggerDefinition)
          usageContext != null -> UsageContext(usageContext)
          availability != null -> Availability(availability)
          extendedContactDetail != null -> ExtendedContactDetail(extendedContactDetail)
          dosage != null -> Dosage(dosage)
          // Reached only when all 53 earlier arguments are null. If meta is null too, the else
          // below returns null, which a caller can store directly in
          // ElementDefinition.defaultValue because that property is nullable.
          meta != null -> Meta(meta)
          else -> null
        }
    }
  }

  // Kinds of slice discriminator; Slicing.Discriminator holds one of these, wrapped in
  // Enumeration, as its type.
  enum class DiscriminatorType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Value("value", "http://hl7.org/fhir/discriminator-type", "Value"),
    Exists("exists", "http://hl7.org/fhir/discriminator-type", "Exists"),
    /**
     * This constant shares its name with the sealed interface ElementDefinition.Pattern. Elsewhere
     * in ElementDefinition a bare Pattern means the interface, so the constant has to be written
     * DiscriminatorType.Pattern.
     */
    Pattern("pattern", "http://hl7.org/fhir/discriminator-type", "Pattern"),
    /**
     * Likewise, Type here collides with the data class ElementDefinition.Type. Outside this enum,
     * refer to the constant as DiscriminatorType.Type to avoid picking up the class.
     */
    Type("type", "http://hl7.org/fhir/discriminator-type", "Type"),
    Profile("profile", "http://hl7.org/fhir/discriminator-type", "Profile"),
    Position("position", "http://hl7.org/fhir/discriminator-type", "Position");

    /**
     * A DiscriminatorType prints as its code; for example, Position prints as position.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Linear, case-sensitive lookup over six entries. fromCode("profile") returns Profile, while
       * fromCode("Profile") throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): DiscriminatorType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum DiscriminatorType")
    }
  }

  // Both label and value are required. value is non-null here, but Example.Value.from() returns a
  // nullable result. Code that builds an Example from per-type fields must therefore handle the
  // null case, by skipping the example or by failing, before calling this constructor.
  @Serializable(with = ElementDefinitionExampleSerializer::class)
  data class Example(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    val label: String,
    val value: ElementDefinition.Example.Value,
  ) : Element() {

    /**
     * Has the same 54 variants as DefaultValue but declares them one level deeper as distinct
     * classes. Example.Value.Boolean and DefaultValue.Boolean are unrelated types, so a value of
     * one is never equal to, or castable to, the other, even when both wrap the same value.
     */
    @Serializable(with = ElementDefinitionExampleValueSerializer::class)
    sealed interface Value {
      /**
       * Tested first by from(), so a non-null valueBase64Binary decides the result whatever the
       * other arguments hold.
       */
      data class Base64Binary(val value: dev.ohs.fhir.model.r5.Base64Binary) : ElementDefinition.Example.Value
      data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : ElementDefinition.Example.Value
      data class Canonical(val value: dev.ohs.fhir.model.r5.Canonical) : ElementDefinition.Example.Value
      data class Code(val value: dev.ohs.fhir.model.r5.Code) : ElementDefinition.Example.Value
      data class Date(val value: dev.ohs.fhir.model.r5.Date) : ElementDefinition.Example.Value
      data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : ElementDefinition.Example.Value
      data class Decimal(val value: dev.ohs.fhir.model.r5.Decimal) : ElementDefinition.Example.Value
      data class Id(val value: dev.ohs.fhir.model.r5.Id) : ElementDefinition.Example.Value
      data class Instant(val value: dev.ohs.fhir.model.r5.Instant) : ElementDefinition.Example.Value
      data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : ElementDefinition.Example.Value
      data class Integer64(val value: dev.ohs.fhir.model.r5.Integer64) : ElementDefinition.Example.Value
      data class Markdown(val value: dev.ohs.fhir.model.r5.Markdown) : ElementDefinition.Example.Value
      data class Oid(val value: dev.ohs.fhir.model.r5.Oid) : ElementDefinition.Example.Value
      data class PositiveInt(val value: dev.ohs.fhir.model.r5.PositiveInt) : ElementDefinition.Example.Value
      /**
       * A wrapper named String; within Value it hides the package String, hence the fully
       * qualified value type.
       */
      data class String(val value: dev.ohs.fhir.model.r5.String) : ElementDefinition.Example.Value
      data class Time(val value: dev.ohs.fhir.model.r5.Time) : ElementDefinition.Example.Value
      data class UnsignedInt(val value: dev.ohs.fhir.model.r5.UnsignedInt) : ElementDefinition.Example.Value
      data class Uri(val value: dev.ohs.fhir.model.r5.Uri) : ElementDefinition.Example.Value
      data class Url(val value: dev.ohs.fhir.model.r5.Url) : ElementDefinition.Example.Value
      data class Uuid(val value: dev.ohs.fhir.model.r5.Uuid) : ElementDefinition.Example.Value
      data class Address(val value: dev.ohs.fhir.model.r5.Address) : ElementDefinition.Example.Value
      data class Age(val value: dev.ohs.fhir.model.r5.Age) : ElementDefinition.Example.Value
      data class Annotation(val value: dev.ohs.fhir.model.r5.Annotation) : ElementDefinition.Example.Value
      data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : ElementDefinition.Example.Value
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : ElementDefinition.Example.Value
      data class CodeableReference(val value: dev.ohs.fhir.model.r5.CodeableReference) : ElementDefinition.Example.Value
      data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : ElementDefinition.Example.Value
      data class ContactPoint(val value: dev.ohs.fhir.model.r5.ContactPoint) : ElementDefinition.Example.Value
      data class Count(val value: dev.ohs.fhir.model.r5.Count) : ElementDefinition.Example.Value
      data class Distance(val value: dev.ohs.fhir.model.r5.Distance) : ElementDefinition.Example.Value
      data class Duration(val value: dev.ohs.fhir.model.r5.Duration) : ElementDefinition.Example.Value
      data class HumanName(val value: dev.ohs.fhir.model.r5.HumanName) : ElementDefinition.Example.Value
      data class Identifier(val value: dev.ohs.fhir.model.r5.Identifier) : ElementDefinition.Example.Value
      data class Money(val value: dev.ohs.fhir.model.r5.Money) : ElementDefinition.Example.Value
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : ElementDefinition.Example.Value
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : ElementDefinition.Example.Value
      data class Range(val value: dev.ohs.fhir.model.r5.Range) : ElementDefinition.Example.Value
      data class Ratio(val value: dev.ohs.fhir.model.r5.Ratio) : ElementDefinition.Example.Value
      data class RatioRange(val value: dev.ohs.fhir.model.r5.RatioRange) : ElementDefinition.Example.Value
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : ElementDefinition.Example.Value
      data class SampledData(val value: dev.ohs.fhir.model.r5.SampledData) : ElementDefinition.Example.Value
      data class Signature(val value: dev.ohs.fhir.model.r5.Signature) : ElementDefinition.Example.Value
      data class Timing(val value: dev.ohs.fhir.model.r5.Timing) : ElementDefinition.Example.Value
      data class ContactDetail(val value: dev.ohs.fhir.model.r5.ContactDetail) : ElementDefinition.Example.Value
      data class DataRequirement(val value: dev.ohs.fhir.model.r5.DataRequirement) : ElementDefinition.Example.Value
      data class Expression(val value: dev.ohs.fhir.model.r5.Expression) : ElementDefinition.Example.Value
      data class ParameterDefinition(val value: dev.ohs.fhir.model.r5.ParameterDefinition) : ElementDefinition.Example.Value
      data class RelatedArtifact(val value: dev.ohs.fhir.model.r5.RelatedArtifact) : ElementDefinition.Example.Value
      data class TriggerDefinition(val value: dev.ohs.fhir.model.r5.TriggerDefinition) : ElementDefinition.Example.Value
      data class UsageContext(val value: dev.ohs.fhir.model.r5.UsageContext) : ElementDefinition.Example.Value
      data class Availability(val value: dev.ohs.fhir.model.r5.Availability) : ElementDefinition.Example.Value
      data class ExtendedContactDetail(val value: dev.ohs.fhir.model.r5.ExtendedContactDetail) : ElementDefinition.Example.Value
      data class Dosage(val value: dev.ohs.fhir.model.r5.Dosage) : ElementDefinition.Example.Value
      data class Meta(val value: dev.ohs.fhir.model.r5.Meta) : ElementDefinition.Example.Value

      /**
       * A safe-cast accessor like those on DefaultValue: it returns this as the wrapper when it
       * matches, and null otherwise. Because these return Example.Value wrappers, their results
       * cannot be passed to code that expects DefaultValue wrappers.
       */
      fun asBase64Binary(): Base64Binary? = this as? Base64Binary
      fun asBoolean(): Boolean? = this as? Boolean
      fun asCanonical(): Canonical? = this as? Canonical
      fun asCode(): Code? = this as? Code
      fun asDate(): Date? = this as? Date
      fun asDateTime(): DateTime? = this as? DateTime
      fun asDecimal(): Decimal? = this as? Decimal
      fun asId(): Id? = this as? Id
      fun asInstant(): Instant? = this as? Instant
      fun asInteger(): Integer? = this as? Integer
      fun asInteger64(): Integer64? = this as? Integer64
      fun asMarkdown(): Markdown? = this as? Markdown
      fun asOid(): Oid? = this as? Oid
      fun asPositiveInt(): PositiveInt? = this as? PositiveInt
      /**
       * asString() returns the Example.Value.String wrapper or null; the text itself is in .value.
       */
      fun asString(): String? = this as? String
      fun asTime(): Time? = this as? Time
      fun asUnsignedInt(): UnsignedInt? = this as? UnsignedInt
      fun asUri(): Uri? = this as? Uri
      fun asUrl(): Url? = this as? Url
      fun asUuid(): Uuid? = this as? Uuid
      fun asAddress(): Address? = this as? Address
      fun asAge(): Age? = this as? Age
      fun asAnnotation(): Annotation? = this as? Annotation
      fun asAttachment(): Attachment? = this as? Attachment
      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asCodeableReference(): CodeableReference? = this as? CodeableReference
      fun asCoding(): Coding? = this as? Coding
      fun asContactPoint(): ContactPoint? = this as? ContactPoint
      fun asCount(): Count? = this as? Count
      fun asDistance(): Distance? = this as? Distance
      fun asDuration(): Duration? = this as? Duration
      fun asHumanName(): HumanName? = this as? HumanName
      fun asIdentifier(): Identifier? = this as? Identifier
      fun asMoney(): Money? = this as? Money
      fun asPeriod(): Period? = this as? Period
      fun asQuantity(): Quantity? = this as? Quantity
      fun asRange(): Range? = this as? Range
      fun asRatio(): Ratio? = this as? Ratio
      fun asRatioRange(): RatioRange? = this as? RatioRange
      fun asReference(): Reference? = this as? Reference
      fun asSampledData(): SampledData? = this as? SampledData
      fun asSignature(): Signature? = this as? Signature
      fun asTiming(): Timing? = this as? Timing
      fun asContactDetail(): ContactDetail? = this as? ContactDetail
      fun asDataRequirement(): DataRequirement? = this as? DataRequirement
      fun asExpression(): Expression? = this as? Expression
      fun asParameterDefinition(): ParameterDefinition? = this as? ParameterDefinition
      fun asRelatedArtifact(): RelatedArtifact? = this as? RelatedArtifact
      fun asTriggerDefinition(): TriggerDefinition? = this as? TriggerDefinition
      fun asUsageContext(): UsageContext? = this as? UsageContext
      fun asAvailability(): Availability? = this as? Availability
      fun asExtendedContactDetail(): ExtendedContactDetail? = this as? ExtendedContactDetail
      fun asDosage(): Dosage? = this as? Dosage
      fun asMeta(): Meta? = this as? Meta

      /**
       * Hosts from(), so it is called as Example.Value.from(...).
       */
      companion object {
        /**
         * Uses the same first-non-null rule as DefaultValue.from(), with every parameter prefixed
         * value. For example, passing valueString = s with every other argument null returns
         * Value.String(s). Passing all nulls returns null, which the Example constructor does not
         * accept.
         */
        internal fun from(
          valueBase64Binary: dev.ohs.fhir.model.r5.Base64Binary?,
          valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
          valueCanonical: dev.ohs.fhir.model.r5.Canonical?,
          valueCode: dev.ohs.fhir.model.r5.Code?,
          valueDate: dev.ohs.fhir.model.r5.Date?,
          valueDateTime: dev.ohs.fhir.model.r5.DateTime?,
          valueDecimal: dev.ohs.fhir.model.r5.Decimal?,
          valueId: dev.ohs.fhir.model.r5.Id?,
          valueInstant: dev.ohs.fhir.model.r5.Instant?,
          valueInteger: dev.ohs.fhir.model.r5.Integer?,
          valueInteger64: dev.ohs.fhir.model.r5.Integer64?,
          valueMarkdown: dev.ohs.fhir.model.r5.Markdown?,
          valueOid: dev.ohs.fhir.model.r5.Oid?,
          valuePositiveInt: dev.ohs.fhir.model.r5.PositiveInt?,
          valueString: dev.ohs.fhir.model.r5.String?,
          valueTime: dev.ohs.fhir.model.r5.Time?,
          valueUnsignedInt: dev.ohs.fhir.model.r5.UnsignedInt?,
          valueUri: dev.ohs.fhir.model.r5.Uri?,
          valueUrl: dev.ohs.fhir.model.r5.Url?,
          valueUuid: dev.ohs.fhir.model.r5.Uuid?,
          valueAddress: dev.ohs.fhir.model.r5.Address?,
          valueAge: dev.ohs.fhir.model.r5.Age?,
          valueAnnotation: dev.ohs.fhir.model.r5.Annotation?,
          valueAttachment: dev.ohs.fhir.model.r5.Attachment?,
          valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          valueCodeableReference: dev.ohs.fhir.model.r5.CodeableReference?,
          valueCoding: dev.ohs.fhir.model.r5.Coding?,
          valueContactPoint: dev.ohs.fhir.model.r5.ContactPoint?,
          valueCount: dev.ohs.fhir.model.r5.Count?,
          valueDistance: dev.ohs.fhir.model.r5.Distance?,
          valueDuration: dev.ohs.fhir.model.r5.Duration?,
          valueHumanName: dev.ohs.fhir.model.r5.HumanName?,
          valueIdentifier: dev.ohs.fhir.model.r5.Identifier?,
          valueMoney: dev.ohs.fhir.model.r5.Money?,
          valuePeriod: dev.ohs.fhir.model.r5.Period?,
          valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
          valueRange: dev.ohs.fhir.model.r5.Range?,
          valueRatio: dev.ohs.fhir.model.r5.Ratio?,
          valueRatioRange: dev.ohs.fhir.model.r5.RatioRange?,
          valueReference: dev.ohs.fhir.model.r5.Reference?,
          valueSampledData: dev.ohs.fhir.model.r5.SampledData?,
          valueSignature: dev.ohs.fhir.model.r5.Signature?,
          valueTiming: dev.ohs.fhir.model.r5.Timing?,
          valueContactDetail: dev.ohs.fhir.model.r5.ContactDetail?,
          valueDataRequirement: dev.ohs.fhir.model.r5.DataRequirement?,
          valueExpression: dev.ohs.fhir.model.r5.Expression?,
          valueParameterDefinition: dev.ohs.fhir.model.r5.ParameterDefinition?,
          valueRelatedArtifact: dev.ohs.fhir.model.r5.RelatedArtifact?,
          valueTriggerDefinition: dev.ohs.fhir.model.r5.TriggerDefinition?,
          valueUsageContext: dev.ohs.fhir.model.r5.UsageContext?,
          valueAvailability: dev.ohs.fhir.model.r5.Availability?,
          valueExtendedContactDetail: dev.ohs.fhir.model.r5.ExtendedContactDetail?,
          valueDosage: dev.ohs.fhir.model.r5.Dosage?,
          valueMeta: dev.ohs.fhir.model.r5.Meta?,
        ): ElementDefinition.Example.Value? =
          when {
            // The first branch has the highest precedence: valueBase64Binary beats any later
            // argument that is also non-null.
            valueBase64Binary != null -> Base64Binary(valueBase64Binary)
            valueBoolean != null -> Boolean(valueBoolean)
            valueCanonical != null -> Canonical(valueCanonical)
            valueCode != null -> Code(valueCode)
            valueDate != null -> Date(valueDate)
            valueDateTime != null -> DateTime(valueDateTime)
            valueDecimal != null -> Decimal(valueDecimal)
            valueId != null -> Id(valueId)
            valueInstant != null -> Instant(valueInstant)
            // valueInteger is checked before valueInteger64, so when both are set the Integer
            // wrapper is produced and the 64-bit value is dropped.
            valueInteger != null -> Integer(valueInteger)
            valueInteger64 != null -> Integer64(valueInteger64)
            valueMarkdown != null -> Markdown(valueMarkdown)
            valueOid != null -> Oid(valueOid)
            valuePositiveInt != null -> PositiveInt(valuePositiveInt)
            valueString != null -> String(valueString)
            valueTime != null -> Time(valueTime)
            valueUnsignedInt != null -> UnsignedInt(valueUnsignedInt)
            valueUri != null -> Uri(valueUri)
            valueUrl != null -> Url(valueUrl)
            valueUuid != null -> Uuid(valueUuid)
            valueAddress != null -> Address(valueAddress)
            valueAge != null -> Age(valueAge)
            valueAnnotation != null -> Annotation(valueAnnotation)
            valueAttachment != null -> Attachment(valueAttachment)
            valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
            valueCodeableReference != null -> CodeableReference(valueCodeableReference)
            valueCoding != null -> Coding(valueCoding)
            valueContactPoint != null -> ContactPoint(valueContactPoint)
            valueCount != null -> Count(valueCount)
            valueDistance != null -> Distance(valueDistance)
            valueDuration != null -> Duration(valueDuration)
            valueHumanName != null -> HumanName(valueHumanName)
            valueIdentifier != null -> Identifier(valueIdentifier)
            valueMoney != null -> Money(valueMoney)
            valuePeriod != null -> Period(valuePeriod)
            valueQuantity != null -> Quantity(valueQuantity)
            valueRange != null -> Range(valueRange)
            valueRatio != null -> Ratio(valueRatio)
            valueRatioRange != null -> RatioRange(valueRatioRange)
            valueReference != null -> Reference(valueReference)
            valueSampledData != null -> SampledData(valueSampledData)
            valueSignature != null -> Signature(valueSignature)
            valueTiming != null -> Timing(valueTiming)
            valueContactDetail != null -> ContactDetail(valueContactDetail)
            valueDataRequirement != null -> DataRequirement(valueDataRequirement)
            valueExpression != null -> Expression(valueExpression)
            valueParameterDefinition != null -> ParameterDefinition(valueParameterDefinition)
            valueRelatedArtifact != null -> RelatedArtifact(valueRelatedArtifact)
            valueTriggerDefinition != null -> TriggerDefinition(valueTriggerDefinition)
            valueUsageContext != null -> UsageContext(valueUsageContext)
            valueAvailability != null -> Availability(valueAvailability)
            valueExtendedContactDetail != null -> ExtendedContactDetail(valueExtendedContactDetail)
            valueDosage != null -> Dosage(valueDosage)
            // Lowest precedence; the else after it yields null only when all 54 arguments are
            // null.
            valueMeta != null -> Meta(valueMeta)
            else -> null
          }
      }
    }
  }

  // Has the same 54-variant shape as DefaultValue and is used for ElementDefinition.fixed. The
  // variants are data classes, so two Fixed values are equal exactly when they are the same
  // variant and their wrapped values are equal under the wrapped type's own equals.
  @Serializable(with = ElementDefinitionFixedSerializer::class)
  sealed interface Fixed {
    data class Base64Binary(val value: dev.ohs.fhir.model.r5.Base64Binary) : ElementDefinition.Fixed
    data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : ElementDefinition.Fixed
    data class Canonical(val value: dev.ohs.fhir.model.r5.Canonical) : ElementDefinition.Fixed
    data class Code(val value: dev.ohs.fhir.model.r5.Code) : ElementDefinition.Fixed
    data class Date(val value: dev.ohs.fhir.model.r5.Date) : ElementDefinition.Fixed
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : ElementDefinition.Fixed
    data class Decimal(val value: dev.ohs.fhir.model.r5.Decimal) : ElementDefinition.Fixed
    data class Id(val value: dev.ohs.fhir.model.r5.Id) : ElementDefinition.Fixed
    data class Instant(val value: dev.ohs.fhir.model.r5.Instant) : ElementDefinition.Fixed
    data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : ElementDefinition.Fixed
    data class Integer64(val value: dev.ohs.fhir.model.r5.Integer64) : ElementDefinition.Fixed
    data class Markdown(val value: dev.ohs.fhir.model.r5.Markdown) : ElementDefinition.Fixed
    data class Oid(val value: dev.ohs.fhir.model.r5.Oid) : ElementDefinition.Fixed
    data class PositiveInt(val value: dev.ohs.fhir.model.r5.PositiveInt) : ElementDefinition.Fixed
    /**
     * The String wrapper for fixed values. Fixed and Pattern keep separate wrapper classes, so a
     * Fixed.String is never equal to a Pattern.String holding the same value.
     */
    data class String(val value: dev.ohs.fhir.model.r5.String) : ElementDefinition.Fixed
    data class Time(val value: dev.ohs.fhir.model.r5.Time) : ElementDefinition.Fixed
    data class UnsignedInt(val value: dev.ohs.fhir.model.r5.UnsignedInt) : ElementDefinition.Fixed
    data class Uri(val value: dev.ohs.fhir.model.r5.Uri) : ElementDefinition.Fixed
    data class Url(val value: dev.ohs.fhir.model.r5.Url) : ElementDefinition.Fixed
    data class Uuid(val value: dev.ohs.fhir.model.r5.Uuid) : ElementDefinition.Fixed
    data class Address(val value: dev.ohs.fhir.model.r5.Address) : ElementDefinition.Fixed
    data class Age(val value: dev.ohs.fhir.model.r5.Age) : ElementDefinition.Fixed
    data class Annotation(val value: dev.ohs.fhir.model.r5.Annotation) : ElementDefinition.Fixed
    data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : ElementDefinition.Fixed
    data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : ElementDefinition.Fixed
    data class CodeableReference(val value: dev.ohs.fhir.model.r5.CodeableReference) : ElementDefinition.Fixed
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : ElementDefinition.Fixed
    data class ContactPoint(val value: dev.ohs.fhir.model.r5.ContactPoint) : ElementDefinition.Fixed
    data class Count(val value: dev.ohs.fhir.model.r5.Count) : ElementDefinition.Fixed
    data class Distance(val value: dev.ohs.fhir.model.r5.Distance) : ElementDefinition.Fixed
    data class Duration(val value: dev.ohs.fhir.model.r5.Duration) : ElementDefinition.Fixed
    data class HumanName(val value: dev.ohs.fhir.model.r5.HumanName) : ElementDefinition.Fixed
    data class Identifier(val value: dev.ohs.fhir.model.r5.Identifier) : ElementDefinition.Fixed
    data class Money(val value: dev.ohs.fhir.model.r5.Money) : ElementDefinition.Fixed
    data class Period(val value: dev.ohs.fhir.model.r5.Period) : ElementDefinition.Fixed
    data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : ElementDefinition.Fixed
    data class Range(val value: dev.ohs.fhir.model.r5.Range) : ElementDefinition.Fixed
    data class Ratio(val value: dev.ohs.fhir.model.r5.Ratio) : ElementDefinition.Fixed
    data class RatioRange(val value: dev.ohs.fhir.model.r5.RatioRange) : ElementDefinition.Fixed
    data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : ElementDefinition.Fixed
    data class SampledData(val value: dev.ohs.fhir.model.r5.SampledData) : ElementDefinition.Fixed
    data class Signature(val value: dev.ohs.fhir.model.r5.Signature) : ElementDefinition.Fixed
    data class Timing(val value: dev.ohs.fhir.model.r5.Timing) : ElementDefinition.Fixed
    data class ContactDetail(val value: dev.ohs.fhir.model.r5.ContactDetail) : ElementDefinition.Fixed
    data class DataRequirement(val value: dev.ohs.fhir.model.r5.DataRequirement) : ElementDefinition.Fixed
    data class Expression(val value: dev.ohs.fhir.model.r5.Expression) : ElementDefinition.Fixed
    data class ParameterDefinition(val value: dev.ohs.fhir.model.r5.ParameterDefinition) : ElementDefinition.Fixed
    data class RelatedArtifact(val value: dev.ohs.fhir.model.r5.RelatedArtifact) : ElementDefinition.Fixed
    data class TriggerDefinition(val value: dev.ohs.fhir.model.r5.TriggerDefinition) : ElementDefinition.Fixed
    data class UsageContext(val value: dev.ohs.fhir.model.r5.UsageContext) : ElementDefinition.Fixed
    data class Availability(val value: dev.ohs.fhir.model.r5.Availability) : ElementDefinition.Fixed
    data class ExtendedContactDetail(val value: dev.ohs.fhir.model.r5.ExtendedContactDetail) : ElementDefinition.Fixed
    data class Dosage(val value: dev.ohs.fhir.model.r5.Dosage) : ElementDefinition.Fixed
    data class Meta(val value: dev.ohs.fhir.model.r5.Meta) : ElementDefinition.Fixed

    /**
     * Returns this as Fixed.Base64Binary when it is that variant, and null otherwise. Like the
     * other as*() methods it does no conversion between variants, so a Fixed.String holding digits
     * still gives null from asInteger().
     */
    fun asBase64Binary(): Base64Binary? = this as? Base64Binary
    fun asBoolean(): Boolean? = this as? Boolean
    fun asCanonical(): Canonical? = this as? Canonical
    fun asCode(): Code? = this as? Code
    fun asDate(): Date? = this as? Date
    fun asDateTime(): DateTime? = this as? DateTime
    fun asDecimal(): Decimal? = this as? Decimal
    fun asId(): Id? = this as? Id
    fun asInstant(): Instant? = this as? Instant
    fun asInteger(): Integer? = this as? Integer
    fun asInteger64(): Integer64? = this as? Integer64
    fun asMarkdown(): Markdown? = this as? Markdown
    fun asOid(): Oid? = this as? Oid
    fun asPositiveInt(): PositiveInt? = this as? PositiveInt
    fun asString(): String? = this as? String
    fun asTime(): Time? = this as? Time
    fun asUnsignedInt(): UnsignedInt? = this as? UnsignedInt
    fun asUri(): Uri? = this as? Uri
    fun asUrl(): Url? = this as? Url
    fun asUuid(): Uuid? = this as? Uuid
    fun asAddress(): Address? = this as? Address
    fun asAge(): Age? = this as? Age
    fun asAnnotation(): Annotation? = this as? Annotation
    fun asAttachment(): Attachment? = this as? Attachment
    fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
    fun asCodeableReference(): CodeableReference? = this as? CodeableReference
    fun asCoding(): Coding? = this as? Coding
    fun asContactPoint(): ContactPoint? = this as? ContactPoint
    fun asCount(): Count? = this as? Count
    fun asDistance(): Distance? = this as? Distance
    fun asDuration(): Duration? = this as? Duration
    fun asHumanName(): HumanName? = this as? HumanName
    fun asIdentifier(): Identifier? = this as? Identifier
    fun asMoney(): Money? = this as? Money
    fun asPeriod(): Period? = this as? Period
    fun asQuantity(): Quantity? = this as? Quantity
    fun asRange(): Range? = this as? Range
    fun asRatio(): Ratio? = this as? Ratio
    fun asRatioRange(): RatioRange? = this as? RatioRange
    fun asReference(): Reference? = this as? Reference
    fun asSampledData(): SampledData? = this as? SampledData
    fun asSignature(): Signature? = this as? Signature
    fun asTiming(): Timing? = this as? Timing
    fun asContactDetail(): ContactDetail? = this as? ContactDetail
    fun asDataRequirement(): DataRequirement? = this as? DataRequirement
    fun asExpression(): Expression? = this as? Expression
    fun asParameterDefinition(): ParameterDefinition? = this as? ParameterDefinition
    fun asRelatedArtifact(): RelatedArtifact? = this as? RelatedArtifact
    fun asTriggerDefinition(): TriggerDefinition? = this as? TriggerDefinition
    fun asUsageContext(): UsageContext? = this as? UsageContext
    fun asAvailability(): Availability? = this as? Availability
    fun asExtendedContactDetail(): ExtendedContactDetail? = this as? ExtendedContactDetail
    fun asDosage(): Dosage? = this as? Dosage
    fun asMeta(): Meta? = this as? Meta

    /**
     * Hosts from(), called as Fixed.from(...).
     */
    companion object {
      /**
       * Builds ElementDefinition.fixed from parameters prefixed fixed, following the same rule:
       * the first non-null argument in declared order is wrapped, later ones are ignored, and all
       * nulls give null.
       */
      internal fun from(
        fixedBase64Binary: dev.ohs.fhir.model.r5.Base64Binary?,
        fixedBoolean: dev.ohs.fhir.model.r5.Boolean?,
        fixedCanonical: dev.ohs.fhir.model.r5.Canonical?,
        fixedCode: dev.ohs.fhir.model.r5.Code?,
        fixedDate: dev.ohs.fhir.model.r5.Date?,
        fixedDateTime: dev.ohs.fhir.model.r5.DateTime?,
        fixedDecimal: dev.ohs.fhir.model.r5.Decimal?,
        fixedId: dev.ohs.fhir.model.r5.Id?,
        fixedInstant: dev.ohs.fhir.model.r5.Instant?,
        fixedInteger: dev.ohs.fhir.model.r5.Integer?,
        fixedInteger64: dev.ohs.fhir.model.r5.Integer64?,
        fixedMarkdown: dev.ohs.fhir.model.r5.Markdown?,
        fixedOid: dev.ohs.fhir.model.r5.Oid?,
        fixedPositiveInt: dev.ohs.fhir.model.r5.PositiveInt?,
        fixedString: dev.ohs.fhir.model.r5.String?,
        fixedTime: dev.ohs.fhir.model.r5.Time?,
        fixedUnsignedInt: dev.ohs.fhir.model.r5.UnsignedInt?,
        fixedUri: dev.ohs.fhir.model.r5.Uri?,
        fixedUrl: dev.ohs.fhir.model.r5.Url?,
        fixedUuid: dev.ohs.fhir.model.r5.Uuid?,
        fixedAddress: dev.ohs.fhir.model.r5.Address?,
        fixedAge: dev.ohs.fhir.model.r5.Age?,
        fixedAnnotation: dev.ohs.fhir.model.r5.Annotation?,
        fixedAttachment: dev.ohs.fhir.model.r5.Attachment?,
        fixedCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
        fixedCodeableReference: dev.ohs.fhir.model.r5.CodeableReference?,
        fixedCoding: dev.ohs.fhir.model.r5.Coding?,
        fixedContactPoint: dev.ohs.fhir.model.r5.ContactPoint?,
        fixedCount: dev.ohs.fhir.model.r5.Count?,
        fixedDistance: dev.ohs.fhir.model.r5.Distance?,
        fixedDuration: dev.ohs.fhir.model.r5.Duration?,
        fixedHumanName: dev.ohs.fhir.model.r5.HumanName?,
        fixedIdentifier: dev.ohs.fhir.model.r5.Identifier?,
        fixedMoney: dev.ohs.fhir.model.r5.Money?,
        fixedPeriod: dev.ohs.fhir.model.r5.Period?,
        fixedQuantity: dev.ohs.fhir.model.r5.Quantity?,
        fixedRange: dev.ohs.fhir.model.r5.Range?,
        fixedRatio: dev.ohs.fhir.model.r5.Ratio?,
        fixedRatioRange: dev.ohs.fhir.model.r5.RatioRange?,
        fixedReference: dev.ohs.fhir.model.r5.Reference?,
        fixedSampledData: dev.ohs.fhir.model.r5.SampledData?,
        fixedSignature: dev.ohs.fhir.model.r5.Signature?,
        fixedTiming: dev.ohs.fhir.model.r5.Timing?,
        fixedContactDetail: dev.ohs.fhir.model.r5.ContactDetail?,
        fixedDataRequirement: dev.ohs.fhir.model.r5.DataRequirement?,
        fixedExpression: dev.ohs.fhir.model.r5.Expression?,
        fixedParameterDefinition: dev.ohs.fhir.model.r5.ParameterDefinition?,
        fixedRelatedArtifact: dev.ohs.fhir.model.r5.RelatedArtifact?,
        fixedTriggerDefinition: dev.ohs.fhir.model.r5.TriggerDefinition?,
        fixedUsageContext: dev.ohs.fhir.model.r5.UsageContext?,
        fixedAvailability: dev.ohs.fhir.model.r5.Availability?,
        fixedExtendedContactDetail: dev.ohs.fhir.model.r5.ExtendedContactDetail?,
        fixedDosage: dev.ohs.fhir.model.r5.Dosage?,
        fixedMeta: dev.ohs.fhir.model.r5.Meta?,
      ): ElementDefinition.Fixed? =
        when {
          fixedBase64Binary != null -> Base64Binary(fixedBase64Binary)
          fixedBoolean != null -> Boolean(fixedBoolean)
          fixedCanonical != null -> Canonical(fixedCanonical)
          fixedCode != null -> Code(fixedCode)
          fixedDate != null -> Date(fixedDate)
          fixedDateTime != null -> DateTime(fixedDateTime)
          // fixedDecimal is tested before fixedInteger and fixedInteger64, so a call with both
          // fixedDecimal and fixedInteger set yields Decimal.
          fixedDecimal != null -> Decimal(fixedDecimal)
          fixedId != null -> Id(fixedId)
          fixedInstant != null -> Instant(fixedInstant)
          fixedInteger != null -> Integer(fixedInteger)
          fixedInteger64 != null -> Integer64(fixedInteger64)
          fixedMarkdown != null -> Markdown(fixedMarkdown)
          fixedOid != null -> Oid(fixedOid)
          fixedPositiveInt != null -> PositiveInt(fixedPositiveInt)
          fixedString != null -> String(fixedString)
          fixedTime != null -> Time(fixedTime)
          fixedUnsignedInt != null -> UnsignedInt(fixedUnsignedInt)
          fixedUri != null -> Uri(fixedUri)
          fixedUrl != null -> Url(fixedUrl)
          fixedUuid != null -> Uuid(fixedUuid)
          fixedAddress != null -> Address(fixedAddress)
          fixedAge != null -> Age(fixedAge)
          fixedAnnotation != null -> Annotation(fixedAnnotation)
          fixedAttachment != null -> Attachment(fixedAttachment)
          fixedCodeableConcept != null -> CodeableConcept(fixedCodeableConcept)
          fixedCodeableReference != null -> CodeableReference(fixedCodeableReference)
          fixedCoding != null -> Coding(fixedCoding)
          fixedContactPoint != null -> ContactPoint(fixedContactPoint)
          fixedCount != null -> Count(fixedCount)
          fixedDistance != null -> Distance(fixedDistance)
          fixedDuration != null -> Duration(fixedDuration)
          fixedHumanName != null -> HumanName(fixedHumanName)
          fixedIdentifier != null -> Identifier(fixedIdentifier)
          fixedMoney != null -> Money(fixedMoney)
          fixedPeriod != null -> Period(fixedPeriod)
          fixedQuantity != null -> Quantity(fixedQuantity)
          fixedRange != null -> Range(fixedRange)
          fixedRatio != null -> Ratio(fixedRatio)
          fixedRatioRange != null -> RatioRange(fixedRatioRange)
          fixedReference != null -> Reference(fixedReference)
          fixedSampledData != null -> SampledData(fixedSampledData)
          fixedSignature != null -> Signature(fixedSignature)
          fixedTiming != null -> Timing(fixedTiming)
          fixedContactDetail != null -> ContactDetail(fixedContactDetail)
          fixedDataRequirement != null -> DataRequirement(fixedDataRequirement)
          fixedExpression != null -> Expression(fixedExpression)
          fixedParameterDefinition != null -> ParameterDefinition(fixedParameterDefinition)
          fixedRelatedArtifact != null -> RelatedArtifact(fixedRelatedArtifact)
          fixedTriggerDefinition != null -> TriggerDefinition(fixedTriggerDefinition)
          fixedUsageContext != null -> UsageContext(fixedUsageContext)
          fixedAvailability != null -> Availability(fixedAvailability)
          fixedExtendedContactDetail != null -> ExtendedContactDetail(fixedExtendedContactDetail)
          fixedDosage != null -> Dosage(fixedDosage)
          // fixedMeta is considered only when every earlier fixed argument is null. If it is null
          // too, the result is null and the element has no fixed value.
          fixedMeta != null -> Meta(fixedMeta)
          else -> null
        }
    }
  }

  // identity and map are required, map being the package String; language and comment may be null.
  // Like the other Element subclasses here, it takes id and extension but no modifierExtension.
  @Serializable(with = ElementDefinitionMappingSerializer::class)
  data class Mapping(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    val identity: Id,
    val language: Code? = null,
    val map: String,
    val comment: Markdown? = null,
  ) : Element()

  // Unlike the wide choice types, a maximum may be only one of ten types: four date or time types,
  // five numeric types and Quantity. A when over MaxValue therefore needs just these ten branches
  // to be exhaustive.
  @Serializable(with = ElementDefinitionMaxValueSerializer::class)
  sealed interface MaxValue {
    /**
     * Date is listed first and tested first in from(), so it outranks every other maximum type.
     */
    data class Date(val value: dev.ohs.fhir.model.r5.Date) : ElementDefinition.MaxValue
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : ElementDefinition.MaxValue
    data class Instant(val value: dev.ohs.fhir.model.r5.Instant) : ElementDefinition.MaxValue
    data class Time(val value: dev.ohs.fhir.model.r5.Time) : ElementDefinition.MaxValue
    data class Decimal(val value: dev.ohs.fhir.model.r5.Decimal) : ElementDefinition.MaxValue
    data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : ElementDefinition.MaxValue
    data class Integer64(val value: dev.ohs.fhir.model.r5.Integer64) : ElementDefinition.MaxValue
    data class PositiveInt(val value: dev.ohs.fhir.model.r5.PositiveInt) : ElementDefinition.MaxValue
    data class UnsignedInt(val value: dev.ohs.fhir.model.r5.UnsignedInt) : ElementDefinition.MaxValue
    /**
     * Quantity is the one non-primitive variant and the last one from() checks.
     */
    data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : ElementDefinition.MaxValue

    /**
     * Safe cast to the Date wrapper, or null for any other variant; no parsing or conversion is
     * done.
     */
    fun asDate(): Date? = this as? Date
    fun asDateTime(): DateTime? = this as? DateTime
    fun asInstant(): Instant? = this as? Instant
    fun asTime(): Time? = this as? Time
    fun asDecimal(): Decimal? = this as? Decimal
    fun asInteger(): Integer? = this as? Integer
    fun asInteger64(): Integer64? = this as? Integer64
    fun asPositiveInt(): PositiveInt? = this as? PositiveInt
    fun asUnsignedInt(): UnsignedInt? = this as? UnsignedInt
    fun asQuantity(): Quantity? = this as? Quantity

    companion object {
      /**
       * Picks one maximum from ten nullable arguments in declared order: date and time types, then
       * numbers, then Quantity. For example, maxValueInteger = i together with maxValueQuantity =
       * q gives Integer(i) and drops q; all nulls give null and leave maxValue unset.
       */
      internal fun from(
        maxValueDate: dev.ohs.fhir.model.r5.Date?,
        maxValueDateTime: dev.ohs.fhir.model.r5.DateTime?,
        maxValueInstant: dev.ohs.fhir.model.r5.Instant?,
        maxValueTime: dev.ohs.fhir.model.r5.Time?,
        maxValueDecimal: dev.ohs.fhir.model.r5.Decimal?,
        maxValueInteger: dev.ohs.fhir.model.r5.Integer?,
        maxValueInteger64: dev.ohs.fhir.model.r5.Integer64?,
        maxValuePositiveInt: dev.ohs.fhir.model.r5.PositiveInt?,
        maxValueUnsignedInt: dev.ohs.fhir.model.r5.UnsignedInt?,
        maxValueQuantity: dev.ohs.fhir.model.r5.Quantity?,
      ): ElementDefinition.MaxValue? =
        when {
          maxValueDate != null -> Date(maxValueDate)
          maxValueDateTime != null -> DateTime(maxValueDateTime)
          maxValueInstant != null -> Instant(maxValueInstant)
          maxValueTime != null -> Time(maxValueTime)
          maxValueDecimal != null -> Decimal(maxValueDecimal)
          maxValueInteger != null -> Integer(maxValueInteger)
          maxValueInteger64 != null -> Integer64(maxValueInteger64)
          maxValuePositiveInt != null -> PositiveInt(maxValuePositiveInt)
          maxValueUnsignedInt != null -> UnsignedInt(maxValueUnsignedInt)
          // Reached only when the nine earlier maxValue arguments are null.
          maxValueQuantity != null -> Quantity(maxValueQuantity)
          else -> null
        }
    }
  }

  // Mirrors MaxValue with the same ten variants, but as separate classes. MinValue.Integer and
  // MaxValue.Integer are different types, so a value taken from one must be rewrapped before it
  // can be assigned to the other property.
  @Serializable(with = ElementDefinitionMinValueSerializer::class)
  sealed interface MinValue {
    /**
     * Date comes first, so it outranks the other nine in from().
     */
    data class Date(val value: dev.ohs.fhir.model.r5.Date) : ElementDefinition.MinValue
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : ElementDefinition.MinValue
    data class Instant(val value: dev.ohs.fhir.model.r5.Instant) : ElementDefinition.MinValue
    data class Time(val value: dev.ohs.fhir.model.r5.Time) : ElementDefinition.MinValue
    data class Decimal(val value: dev.ohs.fhir.model.r5.Decimal) : ElementDefinition.MinValue
    data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : ElementDefinition.MinValue
    data class Integer64(val value: dev.ohs.fhir.model.r5.Integer64) : ElementDefinition.MinValue
    data class PositiveInt(val value: dev.ohs.fhir.model.r5.PositiveInt) : ElementDefinition.MinValue
    data class UnsignedInt(val value: dev.ohs.fhir.model.r5.UnsignedInt) : ElementDefinition.MinValue
    data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : ElementDefinition.MinValue

    /**
     * Returns the Date wrapper when this minimum is a date, and null for the other nine variants.
     */
    fun asDate(): Date? = this as? Date
    fun asDateTime(): DateTime? = this as? DateTime
    fun asInstant(): Instant? = this as? Instant
    fun asTime(): Time? = this as? Time
    fun asDecimal(): Decimal? = this as? Decimal
    fun asInteger(): Integer? = this as? Integer
    fun asInteger64(): Integer64? = this as? Integer64
    fun asPositiveInt(): PositiveInt? = this as? PositiveInt
    fun asUnsignedInt(): UnsignedInt? = this as? UnsignedInt
    fun asQuantity(): Quantity? = this as? Quantity

    companion object {
      /**
       * Same precedence as MaxValue.from(): minValueDate is checked first and minValueQuantity
       * last, and the first non-null argument decides the variant.
       */
      internal fun from(
        minValueDate: dev.ohs.fhir.model.r5.Date?,
        minValueDateTime: dev.ohs.fhir.model.r5.DateTime?,
        minValueInstant: dev.ohs.fhir.model.r5.Instant?,
        minValueTime: dev.ohs.fhir.model.r5.Time?,
        minValueDecimal: dev.ohs.fhir.model.r5.Decimal?,
        minValueInteger: dev.ohs.fhir.model.r5.Integer?,
        minValueInteger64: dev.ohs.fhir.model.r5.Integer64?,
        minValuePositiveInt: dev.ohs.fhir.model.r5.PositiveInt?,
        minValueUnsignedInt: dev.ohs.fhir.model.r5.UnsignedInt?,
        minValueQuantity: dev.ohs.fhir.model.r5.Quantity?,
      ): ElementDefinition.MinValue? =
        when {
          minValueDate != null -> Date(minValueDate)
          minValueDateTime != null -> DateTime(minValueDateTime)
          minValueInstant != null -> Instant(minValueInstant)
          minValueTime != null -> Time(minValueTime)
          minValueDecimal != null -> Decimal(minValueDecimal)
          minValueInteger != null -> Integer(minValueInteger)
          minValueInteger64 != null -> Integer64(minValueInteger64)
          minValuePositiveInt != null -> PositiveInt(minValuePositiveInt)
          minValueUnsignedInt != null -> UnsignedInt(minValueUnsignedInt)
          // The last check; if this is null too, from() returns null and minValue stays unset.
          minValueQuantity != null -> Quantity(minValueQuantity)
          else -> null
        }
    }
  }

  // The choice type for ElementDefinition.pattern, with the same 54 variants as Fixed and
  // DefaultValue but its own classes. The DiscriminatorType.Pattern constant shares its name;
  // inside ElementDefinition the bare name resolves to this interface.
  @Serializable(with = ElementDefinitionPatternSerializer::class)
  sealed interface Pattern {
    /**
     * The highest-precedence pattern variant in from().
     */
    data class Base64Binary(val value: dev.ohs.fhir.model.r5.Base64Binary) : ElementDefinition.Pattern
    data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : ElementDefinition.Pattern
    data class Canonical(val value: dev.ohs.fhir.model.r5.Canonical) : ElementDefinition.Pattern
    data class Code(val value: dev.ohs.fhir.model.r5.Code) : ElementDefinition.Pattern
    data class Date(val value: dev.ohs.fhir.model.r5.Date) : ElementDefinition.Pattern
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : ElementDefinition.Pattern
    data class Decimal(val value: dev.ohs.fhir.model.r5.Decimal) : ElementDefinition.Pattern
    data class Id(val value: dev.ohs.fhir.model.r5.Id) : ElementDefinition.Pattern
    data class Instant(val value: dev.ohs.fhir.model.r5.Instant) : ElementDefinition.Pattern
    data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : ElementDefinition.Pattern
    data class Integer64(val value: dev.ohs.fhir.model.r5.Integer64) : ElementDefinition.Pattern
    data class Markdown(val value: dev.ohs.fhir.model.r5.Markdown) : ElementDefinition.Pattern
    data class Oid(val value: dev.ohs.fhir.model.r5.Oid) : ElementDefinition.Pattern
    data class PositiveInt(val value: dev.ohs.fhir.model.r5.PositiveInt) : ElementDefinition.Pattern
    /**
     * Inside Pattern, String is this wrapper; the package String must be named in full, as the
     * value type shows.
     */
    data class String(val value: dev.ohs.fhir.model.r5.String) : ElementDefinition.Pattern
    data class Time(val value: dev.ohs.fhir.model.r5.Time) : ElementDefinition.Pattern
    data class UnsignedInt(val value: dev.ohs.fhir.model.r5.UnsignedInt) : ElementDefinition.Pattern
    data class Uri(val value: dev.ohs.fhir.model.r5.Uri) : ElementDefinition.Pattern
    data class Url(val value: dev.ohs.fhir.model.r5.Url) : ElementDefinition.Pattern
    data class Uuid(val value: dev.ohs.fhir.model.r5.Uuid) : ElementDefinition.Pattern
    data class Address(val value: dev.ohs.fhir.model.r5.Address) : ElementDefinition.Pattern
    data class Age(val value: dev.ohs.fhir.model.r5.Age) : ElementDefinition.Pattern
    data class Annotation(val value: dev.ohs.fhir.model.r5.Annotation) : ElementDefinition.Pattern
    data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : ElementDefinition.Pattern
    data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : ElementDefinition.Pattern
    data class CodeableReference(val value: dev.ohs.fhir.model.r5.CodeableReference) : ElementDefinition.Pattern
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : ElementDefinition.Pattern
    data class ContactPoint(val value: dev.ohs.fhir.model.r5.ContactPoint) : ElementDefinition.Pattern
    data class Count(val value: dev.ohs.fhir.model.r5.Count) : ElementDefinition.Pattern
    data class Distance(val value: dev.ohs.fhir.model.r5.Distance) : ElementDefinition.Pattern
    data class Duration(val value: dev.ohs.fhir.model.r5.Duration) : ElementDefinition.Pattern
    data class HumanName(val value: dev.ohs.fhir.model.r5.HumanName) : ElementDefinition.Pattern
    data class Identifier(val value: dev.ohs.fhir.model.r5.Identifier) : ElementDefinition.Pattern
    data class Money(val value: dev.ohs.fhir.model.r5.Money) : ElementDefinition.Pattern
    data class Period(val value: dev.ohs.fhir.model.r5.Period) : ElementDefinition.Pattern
    data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : ElementDefinition.Pattern
    data class Range(val value: dev.ohs.fhir.model.r5.Range) : ElementDefinition.Pattern
    data class Ratio(val value: dev.ohs.fhir.model.r5.Ratio) : ElementDefinition.Pattern
    data class RatioRange(val value: dev.ohs.fhir.model.r5.RatioRange) : ElementDefinition.Pattern
    data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : ElementDefinition.Pattern
    data class SampledData(val value: dev.ohs.fhir.model.r5.SampledData) : ElementDefinition.Pattern
    data class Signature(val value: dev.ohs.fhir.model.r5.Signature) : ElementDefinition.Pattern
    data class Timing(val value: dev.ohs.fhir.model.r5.Timing) : ElementDefinition.Pattern
    data class ContactDetail(val value: dev.ohs.fhir.model.r5.ContactDetail) : ElementDefinition.Pattern
    data class DataRequirement(val value: dev.ohs.fhir.model.r5.DataRequirement) : ElementDefinition.Pattern
    data class Expression(val value: dev.ohs.fhir.model.r5.Expression) : ElementDefinition.Pattern
    data class ParameterDefinition(val value: dev.ohs.fhir.model.r5.ParameterDefinition) : ElementDefinition.Pattern
    data class RelatedArtifact(val value: dev.ohs.fhir.model.r5.RelatedArtifact) : ElementDefinition.Pattern
    data class TriggerDefinition(val value: dev.ohs.fhir.model.r5.TriggerDefinition) : ElementDefinition.Pattern
    data class UsageContext(val value: dev.ohs.fhir.model.r5.UsageContext) : ElementDefinition.Pattern
    data class Availability(val value: dev.ohs.fhir.model.r5.Availability) : ElementDefinition.Pattern
    data class ExtendedContactDetail(val value: dev.ohs.fhir.model.r5.ExtendedContactDetail) : ElementDefinition.Pattern
    data class Dosage(val value: dev.ohs.fhir.model.r5.Dosage) : ElementDefinition.Pattern
    data class Meta(val value: dev.ohs.fhir.model.r5.Meta) : ElementDefinition.Pattern

    /**
     * Safe cast returning Pattern.Base64Binary or null. It never matches DefaultValue, Fixed or
     * Example values, which are separate types.
     */
    fun asBase64Binary(): Base64Binary? = this as? Base64Binary
    fun asBoolean(): Boolean? = this as? Boolean
    fun asCanonical(): Canonical? = this as? Canonical
    fun asCode(): Code? = this as? Code
    fun asDate(): Date? = this as? Date
    fun asDateTime(): DateTime? = this as? DateTime
    fun asDecimal(): Decimal? = this as? Decimal
    fun asId(): Id? = this as? Id
    fun asInstant(): Instant? = this as? Instant
    fun asInteger(): Integer? = this as? Integer
    fun asInteger64(): Integer64? = this as? Integer64
    fun asMarkdown(): Markdown? = this as? Markdown
    fun asOid(): Oid? = this as? Oid
    fun asPositiveInt(): PositiveInt? = this as? PositiveInt
    fun asString(): String? = this as? String
    fun asTime(): Time? = this as? Time
    fun asUnsignedInt(): UnsignedInt? = this as? UnsignedInt
    fun asUri(): Uri? = this as? Uri
    fun asUrl(): Url? = this as? Url
    fun asUuid(): Uuid? = this as? Uuid
    fun asAddress(): Address? = this as? Address
    fun asAge(): Age? = this as? Age
    fun asAnnotation(): Annotation? = this as? Annotation
    fun asAttachment(): Attachment? = this as? Attachment
    fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
    fun asCodeableReference(): CodeableReference? = this as? CodeableReference
    fun asCoding(): Coding? = this as? Coding
    fun asContactPoint(): ContactPoint? = this as? ContactPoint
    fun asCount(): Count? = this as? Count
    fun asDistance(): Distance? = this as? Distance
    fun asDuration(): Duration? = this as? Duration
    fun asHumanName(): HumanName? = this as? HumanName
    fun asIdentifier(): Identifier? = this as? Identifier
    fun asMoney(): Money? = this as? Money
    fun asPeriod(): Period? = this as? Period
    fun asQuantity(): Quantity? = this as? Quantity
    fun asRange(): Range? = this as? Range
    fun asRatio(): Ratio? = this as? Ratio
    fun asRatioRange(): RatioRange? = this as? RatioRange
    fun asReference(): Reference? = this as? Reference
    fun asSampledData(): SampledData? = this as? SampledData
    fun asSignature(): Signature? = this as? Signature
    fun asTiming(): Timing? = this as? Timing
    fun asContactDetail(): ContactDetail? = this as? ContactDetail
    fun asDataRequirement(): DataRequirement? = this as? DataRequirement
    fun asExpression(): Expression? = this as? Expression
    fun asParameterDefinition(): ParameterDefinition? = this as? ParameterDefinition
    fun asRelatedArtifact(): RelatedArtifact? = this as? RelatedArtifact
    fun asTriggerDefinition(): TriggerDefinition? = this as? TriggerDefinition
    fun asUsageContext(): UsageContext? = this as? UsageContext
    fun asAvailability(): Availability? = this as? Availability
    fun asExtendedContactDetail(): ExtendedContactDetail? = this as? ExtendedContactDetail
    fun asDosage(): Dosage? = this as? Dosage
    fun asMeta(): Meta? = this as? Meta

    companion object {
      /**
       * Uses the same first-non-null selection as Fixed.from(), with parameters prefixed pattern.
       * Since it is internal and has no default arguments, a caller in this module supplies all
       * 54, normally by name.
       */
      internal fun from(
        patternBase64Binary: dev.ohs.fhir.model.r5.Base64Binary?,
        patternBoolean: dev.ohs.fhir.model.r5.Boolean?,
        patternCanonical: dev.ohs.fhir.model.r5.Canonical?,
        patternCode: dev.ohs.fhir.model.r5.Code?,
        patternDate: dev.ohs.fhir.model.r5.Date?,
        patternDateTime: dev.ohs.fhir.model.r5.DateTime?,
        patternDecimal: dev.ohs.fhir.model.r5.Decimal?,
        patternId: dev.ohs.fhir.model.r5.Id?,
        patternInstant: dev.ohs.fhir.model.r5.Instant?,
        patternInteger: dev.ohs.fhir.model.r5.Integer?,
        patternInteger64: dev.ohs.fhir.model.r5.Integer64?,
        patternMarkdown: dev.ohs.fhir.model.r5.Markdown?,
        patternOid: dev.ohs.fhir.model.r5.Oid?,
        patternPositiveInt: dev.ohs.fhir.model.r5.PositiveInt?,
        patternString: dev.ohs.fhir.model.r5.String?,
        patternTime: dev.ohs.fhir.model.r5.Time?,
        patternUnsignedInt: dev.ohs.fhir.model.r5.UnsignedInt?,
        patternUri: dev.ohs.fhir.model.r5.Uri?,
        patternUrl: dev.ohs.fhir.model.r5.Url?,
        patternUuid: dev.ohs.fhir.model.r5.Uuid?,
        patternAddress: dev.ohs.fhir.model.r5.Address?,
        patternAge: dev.ohs.fhir.model.r5.Age?,
        patternAnnotation: dev.ohs.fhir.model.r5.Annotation?,
        patternAttachment: dev.ohs.fhir.model.r5.Attachment?,
        patternCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
        patternCodeableReference: dev.ohs.fhir.model.r5.CodeableReference?,
        patternCoding: dev.ohs.fhir.model.r5.Coding?,
        patternContactPoint: dev.ohs.fhir.model.r5.ContactPoint?,
        patternCount: dev.ohs.fhir.model.r5.Count?,
        patternDistance: dev.ohs.fhir.model.r5.Distance?,
        patternDuration: dev.ohs.fhir.model.r5.Duration?,
        patternHumanName: dev.ohs.fhir.model.r5.HumanName?,
        patternIdentifier: dev.ohs.fhir.model.r5.Identifier?,
        patternMoney: dev.ohs.fhir.model.r5.Money?,
        patternPeriod: dev.ohs.fhir.model.r5.Period?,
        patternQuantity: dev.ohs.fhir.model.r5.Quantity?,
        patternRange: dev.ohs.fhir.model.r5.Range?,
        patternRatio: dev.ohs.fhir.model.r5.Ratio?,
        patternRatioRange: dev.ohs.fhir.model.r5.RatioRange?,
        patternReference: dev.ohs.fhir.model.r5.Reference?,
        patternSampledData: dev.ohs.fhir.model.r5.SampledData?,
        patternSignature: dev.ohs.fhir.model.r5.Signature?,
        patternTiming: dev.ohs.fhir.model.r5.Timing?,
        patternContactDetail: dev.ohs.fhir.model.r5.ContactDetail?,
        patternDataRequirement: dev.ohs.fhir.model.r5.DataRequirement?,
        patternExpression: dev.ohs.fhir.model.r5.Expression?,
        patternParameterDefinition: dev.ohs.fhir.model.r5.ParameterDefinition?,
        patternRelatedArtifact: dev.ohs.fhir.model.r5.RelatedArtifact?,
        patternTriggerDefinition: dev.ohs.fhir.model.r5.TriggerDefinition?,
        patternUsageContext: dev.ohs.fhir.model.r5.UsageContext?,
        patternAvailability: dev.ohs.fhir.model.r5.Availability?,
        patternExtendedContactDetail: dev.ohs.fhir.model.r5.ExtendedContactDetail?,
        patternDosage: dev.ohs.fhir.model.r5.Dosage?,
        patternMeta: dev.ohs.fhir.model.r5.Meta?,
      ): ElementDefinition.Pattern? =
        when {
          patternBase64Binary != null -> Base64Binary(patternBase64Binary)
          patternBoolean != null -> Boolean(patternBoolean)
          patternCanonical != null -> Canonical(patternCanonical)
          patternCode != null -> Code(patternCode)
          patternDate != null -> Date(patternDate)
          patternDateTime != null -> DateTime(patternDateTime)
          patternDecimal != null -> Decimal(patternDecimal)
          patternId != null -> Id(patternId)
          patternInstant != null -> Instant(patternInstant)
          patternInteger != null -> Integer(patternInteger)
          patternInteger64 != null -> Integer64(patternInteger64)
          // patternMarkdown comes before patternString here, so when both are present the Markdown
          // wrapper wins and the string is discarded.
          patternMarkdown != null -> Markdown(patternMarkdown)
          patternOid != null -> Oid(patternOid)
          patternPositiveInt != null -> PositiveInt(patternPositiveInt)
          patternString != null -> String(patternString)
          patternTime != null -> Time(patternTime)
          patternUnsignedInt != null -> UnsignedInt(patternUnsignedInt)
          patternUri != null -> Uri(patternUri)
          patternUrl != null -> Url(patternUrl)
          patternUuid != null -> Uuid(patternUuid)
          patternAddress != null -> Address(patternAddress)
          patternAge != null -> Age(patternAge)
          patternAnnotation != null -> Annotation(patternAnnotation)
          patternAttachment != null -> Attachment(patternAttachment)
          patternCodeableConcept != null -> CodeableConcept(patternCodeableConcept)
          patternCodeableReference != null -> CodeableReference(patternCodeableReference)
          patternCoding != null -> Coding(patternCoding)
          patternContactPoint != null -> ContactPoint(patternContactPoint)
          patternCount != null -> Count(patternCount)
          patternDistance != null -> Distance(patternDistance)
          patternDuration != null -> Duration(patternDuration)
          patternHumanName != null -> HumanName(patternHumanName)
          patternIdentifier != null -> Identifier(patternIdentifier)
          patternMoney != null -> Money(patternMoney)
          patternPeriod != null -> Period(patternPeriod)
          patternQuantity != null -> Quantity(patternQuantity)
          patternRange != null -> Range(patternRange)
          patternRatio != null -> Ratio(patternRatio)
          patternRatioRange != null -> RatioRange(patternRatioRange)
          patternReference != null -> Reference(patternReference)
          patternSampledData != null -> SampledData(patternSampledData)
          patternSignature != null -> Signature(patternSignature)
          patternTiming != null -> Timing(patternTiming)
          patternContactDetail != null -> ContactDetail(patternContactDetail)
          patternDataRequirement != null -> DataRequirement(patternDataRequirement)
          patternExpression != null -> Expression(patternExpression)
          patternParameterDefinition != null -> ParameterDefinition(patternParameterDefinition)
          patternRelatedArtifact != null -> RelatedArtifact(patternRelatedArtifact)
          patternTriggerDefinition != null -> TriggerDefinition(patternTriggerDefinition)
          patternUsageContext != null -> UsageContext(patternUsageContext)
          patternAvailability != null -> Availability(patternAvailability)
          patternExtendedContactDetail != null -> ExtendedContactDetail(patternExtendedContactDetail)
          patternDosage != null -> Dosage(patternDosage)
          // Lowest precedence; if this is also null, the else returns null and no pattern is
          // recorded.
          patternMeta != null -> Meta(patternMeta)
          else -> null
        }
    }
  }

  // Representation codes for a property. ElementDefinition.representation holds a list of these
  // wrapped in Enumeration and defaults to empty.
  enum class PropertyRepresentation(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * The codes here are camel case, such as xmlAttr. fromCode compares exactly, so xmlattr or
     * XmlAttr is rejected with IllegalArgumentException.
     */
    XmlAttr("xmlAttr", "http://hl7.org/fhir/property-representation", "XML Attribute"),
    XmlText("xmlText", "http://hl7.org/fhir/property-representation", "XML Text"),
    TypeAttr("typeAttr", "http://hl7.org/fhir/property-representation", "Type Attribute"),
    /**
     * The constant CdaText prints as cdaText; its display text is separate and plays no part in
     * lookup.
     */
    CdaText("cdaText", "http://hl7.org/fhir/property-representation", "CDA Text Format"),
    Xhtml("xhtml", "http://hl7.org/fhir/property-representation", "XHTML");

    /**
     * toString returns the camel-case code; for example, Xhtml prints as xhtml.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Scans the five entries in order for an exact code match; a miss throws rather than
       * returning null.
       */
      fun fromCode(code: kotlin.String): PropertyRepresentation =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum PropertyRepresentation")
    }
  }

  // Version rules for references. ElementDefinition.Type.versioning holds one of these wrapped in
  // Enumeration, and that property may be null.
  enum class ReferenceVersionRules(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * The constant name and the code differ only in the case of the first letter, and fromCode
     * matches only the code.
     */
    Either("either", "http://hl7.org/fhir/reference-version-rules", "Either Specific or independent"),
    Independent("independent", "http://hl7.org/fhir/reference-version-rules", "Version independent"),
    Specific("specific", "http://hl7.org/fhir/reference-version-rules", "Version Specific");

    /**
     * Printing gives the code, for example independent for Independent, and fromCode(r.toString())
     * returns r for all three entries.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact match over the three codes either, independent and specific; anything else throws
       * IllegalArgumentException naming the code.
       */
      fun fromCode(code: kotlin.String): ReferenceVersionRules =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ReferenceVersionRules")
    }
  }

  // rules is the one required property and is declared last, after the defaulted ones, so Slicing
  // is most easily built with named arguments, as in Slicing(rules = r). discriminator keeps the
  // order the caller gives it. ordered is a nullable model Boolean, so an unset value stays
  // distinct from an explicit one.
  @Serializable(with = ElementDefinitionSlicingSerializer::class)
  data class Slicing(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    val discriminator: List<ElementDefinition.Slicing.Discriminator> = emptyList(),
    val description: String? = null,
    val ordered: Boolean? = null,
    val rules: Enumeration<ElementDefinition.SlicingRules>,
  ) : Element() {

    /**
     * Both type and path are required: type is a DiscriminatorType wrapped in Enumeration, and
     * path is the package String.
     */
    @Serializable(with = ElementDefinitionSlicingDiscriminatorSerializer::class)
    data class Discriminator(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      val type: Enumeration<ElementDefinition.DiscriminatorType>,
      val path: String,
    ) : Element()
  }

  // Slicing rules for Slicing.rules, a required property; each Slicing holds one, wrapped in
  // Enumeration.
  enum class SlicingRules(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Closed("closed", "http://hl7.org/fhir/resource-slicing-rules", "Closed"),
    Open("open", "http://hl7.org/fhir/resource-slicing-rules", "Open"),
    /**
     * The code openAtEnd is camel case, so fromCode("openatend") throws, while toString() returns
     * openAtEnd.
     */
    OpenAtEnd("openAtEnd", "http://hl7.org/fhir/resource-slicing-rules", "Open at End");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Linear exact-match lookup over three entries; the exception message names the unknown code
       * and this enum.
       */
      fun fromCode(code: kotlin.String): SlicingRules =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum SlicingRules")
    }
  }

  // code is the only required property and is a Uri; profile, targetProfile and aggregation
  // default to empty lists, and versioning defaults to null. This class shares its name with the
  // DiscriminatorType.Type constant; within ElementDefinition, Type means this class, as the type:
  // List<ElementDefinition.Type> property shows.
  @Serializable(with = ElementDefinitionTypeSerializer::class)
  data class Type(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    val code: Uri,
    val profile: List<Canonical> = emptyList(),
    val targetProfile: List<Canonical> = emptyList(),
    val aggregation: List<Enumeration<ElementDefinition.AggregationMode>> = emptyList(),
    val versioning: Enumeration<ElementDefinition.ReferenceVersionRules>? = null,
  ) : Element()
}
