/*
 * Models an element-constraint record as an immutable data class tree with Builders, together with
 * sealed choice interfaces and code enums. The nested components (Slicing, Base, Type, Example,
 * Constraint, Binding, Mapping) follow the same toBuilder and build round trip as the top level,
 * with required fields as Builder constructor parameters. The sealed interfaces DefaultValue,
 * Fixed, Pattern, Example.Value, MinValue and MaxValue each wrap one typed value; their internal
 * from factory picks the first non-null argument, and the asX accessors give a typed view or null.
 * Choice values and enumerations are held as finished objects in builders, and the enums convert
 * between constants and string codes through code, toString and fromCode.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ElementDefinitionBaseSerializer
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionBindingSerializer
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionConstraintSerializer
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionDefaultValueSerializer
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionExampleSerializer
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionExampleValueSerializer
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionFixedSerializer
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionMappingSerializer
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionMaxValueSerializer
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionMinValueSerializer
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionPatternSerializer
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionSerializer
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionSlicingDiscriminatorSerializer
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionSlicingSerializer
import dev.ohs.fhir.model.r4.serializers.ElementDefinitionTypeSerializer
import dev.ohs.fhir.model.r4.terminologies.BindingStrength
import kotlin.collections.List
import kotlinx.serialization.Serializable

/**
 * Captures constraints on each element within the resource, profile, or extension.
 */
@Serializable(with = ElementDefinitionSerializer::class)
public data class ElementDefinition(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val path: dev.ohs.fhir.model.r4.String,
  public val representation: List<Enumeration<ElementDefinition.PropertyRepresentation>> = emptyList(),
  public val sliceName: dev.ohs.fhir.model.r4.String? = null,
  public val sliceIsConstraining: dev.ohs.fhir.model.r4.Boolean? = null,
  public val label: dev.ohs.fhir.model.r4.String? = null,
  public val code: List<dev.ohs.fhir.model.r4.Coding> = emptyList(),
  public val slicing: ElementDefinition.Slicing? = null,
  public val short: dev.ohs.fhir.model.r4.String? = null,
  public val definition: dev.ohs.fhir.model.r4.Markdown? = null,
  public val comment: dev.ohs.fhir.model.r4.Markdown? = null,
  public val requirements: dev.ohs.fhir.model.r4.Markdown? = null,
  public val alias: List<dev.ohs.fhir.model.r4.String> = emptyList(),
  public val min: dev.ohs.fhir.model.r4.UnsignedInt? = null,
  public val max: dev.ohs.fhir.model.r4.String? = null,
  public val base: ElementDefinition.Base? = null,
  public val contentReference: dev.ohs.fhir.model.r4.Uri? = null,
  public val type: List<ElementDefinition.Type> = emptyList(),
  public val defaultValue: ElementDefinition.DefaultValue? = null,
  public val meaningWhenMissing: dev.ohs.fhir.model.r4.Markdown? = null,
  public val orderMeaning: dev.ohs.fhir.model.r4.String? = null,
  public val fixed: ElementDefinition.Fixed? = null,
  public val pattern: ElementDefinition.Pattern? = null,
  public val example: List<ElementDefinition.Example> = emptyList(),
  public val minValue: ElementDefinition.MinValue? = null,
  public val maxValue: ElementDefinition.MaxValue? = null,
  public val maxLength: dev.ohs.fhir.model.r4.Integer? = null,
  public val condition: List<dev.ohs.fhir.model.r4.Id> = emptyList(),
  public val constraint: List<ElementDefinition.Constraint> = emptyList(),
  public val mustSupport: dev.ohs.fhir.model.r4.Boolean? = null,
  public val isModifier: dev.ohs.fhir.model.r4.Boolean? = null,
  public val isModifierReason: dev.ohs.fhir.model.r4.String? = null,
  public val isSummary: dev.ohs.fhir.model.r4.Boolean? = null,
  public val binding: ElementDefinition.Binding? = null,
  public val mapping: List<ElementDefinition.Mapping> = emptyList(),
) : BackboneElement() {
  // Describes how repeated occurrences of an element are split into slices. Unlike
  // ElementDefinition it extends Element, so it has extension but no modifierExtension. rules is
  // the only required field and so the only Builder constructor argument; discriminator entries
  // keep their list order.
  @Serializable(with = ElementDefinitionSlicingSerializer::class)
  public data class Slicing(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public val discriminator: List<ElementDefinition.Slicing.Discriminator> = emptyList(),
    public val description: dev.ohs.fhir.model.r4.String? = null,
    public val ordered: dev.ohs.fhir.model.r4.Boolean? = null,
    public val rules: Enumeration<ElementDefinition.SlicingRules>,
  ) : Element() {
    /**
     * One rule for telling slices apart, made of a DiscriminatorType and a path; both are
     * required, so both become Builder constructor parameters, type as the Enumeration itself and
     * path as a String.Builder.
     */
    @Serializable(with = ElementDefinitionSlicingDiscriminatorSerializer::class)
    public data class Discriminator(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public val type: Enumeration<ElementDefinition.DiscriminatorType>,
      public val path: dev.ohs.fhir.model.r4.String,
    ) : Element() {
      /**
       * Passes type through unchanged and path as a builder to the constructor, then copies id and
       * the extensions; there are no other fields to carry.
       */
      public fun toBuilder(): Builder =
        Builder(type, path.toBuilder()).apply {
          id = this@Discriminator.id
          extension = this@Discriminator.extension.map { it.toBuilder() }.toMutableList()
        }

      /**
       * Both required values are public vars and can be swapped later, but their non-null types
       * mean build() always has them.
       */
      public class Builder(
        public var type: Enumeration<ElementDefinition.DiscriminatorType>,
        public var path: dev.ohs.fhir.model.r4.String.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Builds path and each extension; type is reused as is.
         */
        public fun build(): ElementDefinition.Slicing.Discriminator =
          ElementDefinition.Slicing.Discriminator(
            id = id,
            extension = extension.map { it.build() },
            type = type,
            path = path.build(),
          )
      }
    }

    /**
     * rules goes straight into the constructor because it has no builder form; each discriminator
     * becomes a Discriminator.Builder through its own toBuilder, preserving order.
     */
    public fun toBuilder(): Builder =
      Builder(rules).apply {
        id = this@Slicing.id
        extension = this@Slicing.extension.map { it.toBuilder() }.toMutableList()
        discriminator = this@Slicing.discriminator.map { it.toBuilder() }.toMutableList()
        description = this@Slicing.description?.toBuilder()
        ordered = this@Slicing.ordered?.toBuilder()
      }

    /**
     * Starts with no discriminators, description or ordered flag, so a Slicing built from a fresh
     * Builder(rules) has only rules set.
     */
    public class Builder(
      public var rules: Enumeration<ElementDefinition.SlicingRules>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Mutable list of child builders; adding to it before build() adds a discriminator to the
       * result, placed by its list position.
       */
      public var discriminator: MutableList<ElementDefinition.Slicing.Discriminator.Builder> = mutableListOf()

      public var description: dev.ohs.fhir.model.r4.String.Builder? = null

      public var ordered: dev.ohs.fhir.model.r4.Boolean.Builder? = null

      /**
       * Builds each discriminator in order and carries rules through unchanged; description and
       * ordered stay null unless set.
       */
      public fun build(): ElementDefinition.Slicing =
        ElementDefinition.Slicing(
          id = id,
          extension = extension.map { it.build() },
          discriminator = discriminator.map { it.build() },
          description = description?.build(),
          ordered = ordered?.build(),
          rules = rules,
        )
    }
  }

  // Path and cardinality of the base element. Unlike the top-level min and max, which are
  // optional, all three of path, min and max are required here, so Base.Builder needs three
  // builders up front.
  @Serializable(with = ElementDefinitionBaseSerializer::class)
  public data class Base(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public val path: dev.ohs.fhir.model.r4.String,
    public val min: dev.ohs.fhir.model.r4.UnsignedInt,
    public val max: dev.ohs.fhir.model.r4.String,
  ) : Element() {
    /**
     * Converts path, min and max in the same order as the Builder's parameters; only id and
     * extension are left for apply.
     */
    public fun toBuilder(): Builder =
      Builder(path.toBuilder(), min.toBuilder(), max.toBuilder()).apply {
        id = this@Base.id
        extension = this@Base.extension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Holds builders rather than finished values for the three required fields, so each can be
     * edited in place before build().
     */
    public class Builder(
      public var path: dev.ohs.fhir.model.r4.String.Builder,
      public var min: dev.ohs.fhir.model.r4.UnsignedInt.Builder,
      public var max: dev.ohs.fhir.model.r4.String.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Calls build on all three required builders unconditionally; none of them can be null.
       */
      public fun build(): ElementDefinition.Base =
        ElementDefinition.Base(
          id = id,
          extension = extension.map { it.build() },
          path = path.build(),
          min = min.build(),
          max = max.build(),
        )
    }
  }

  // One allowed data type for the element, identified by a required code Uri, with optional
  // profile lists, aggregation modes and a versioning rule. aggregation holds Enumeration values
  // directly rather than builders, which changes how it is copied in toBuilder.
  @Serializable(with = ElementDefinitionTypeSerializer::class)
  public data class Type(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public val code: dev.ohs.fhir.model.r4.Uri,
    public val profile: List<dev.ohs.fhir.model.r4.Canonical> = emptyList(),
    public val targetProfile: List<dev.ohs.fhir.model.r4.Canonical> = emptyList(),
    public val aggregation: List<Enumeration<ElementDefinition.AggregationMode>> = emptyList(),
    public val versioning: Enumeration<ElementDefinition.ReferenceVersionRules>? = null,
  ) : Element() {
    /**
     * code is the only required field, so it alone is converted for the constructor; profile and
     * targetProfile are converted entry by entry into new mutable builder lists.
     */
    public fun toBuilder(): Builder =
      Builder(code.toBuilder()).apply {
        id = this@Type.id
        extension = this@Type.extension.map { it.toBuilder() }.toMutableList()
        profile = this@Type.profile.map { it.toBuilder() }.toMutableList()
        targetProfile = this@Type.targetProfile.map { it.toBuilder() }.toMutableList()
        // aggregation is assigned, not mapped: the builder's var points at the very list this Type
        // holds, and since that var is typed as read-only List, changing the modes means assigning
        // a new list.
        aggregation = this@Type.aggregation
        // versioning is an optional Enumeration copied by reference; null here leaves the
        // builder's versioning null.
        versioning = this@Type.versioning
      }

    /**
     * Holds the required code as a builder; every other var starts empty or null.
     */
    public class Builder(
      public var code: dev.ohs.fhir.model.r4.Uri.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var profile: MutableList<dev.ohs.fhir.model.r4.Canonical.Builder> = mutableListOf()

      public var targetProfile: MutableList<dev.ohs.fhir.model.r4.Canonical.Builder> = mutableListOf()

      /**
       * Declared as List though initialized with mutableListOf, so entries cannot be added through
       * it without a cast; assign a new list to change the modes. build() passes it through as is.
       */
      public var aggregation: List<Enumeration<ElementDefinition.AggregationMode>> = mutableListOf()

      public var versioning: Enumeration<ElementDefinition.ReferenceVersionRules>? = null

      /**
       * profile and targetProfile are built entry by entry; aggregation and versioning pass
       * through unchanged, so the built Type holds the same aggregation list the builder holds.
       */
      public fun build(): ElementDefinition.Type =
        ElementDefinition.Type(
          id = id,
          extension = extension.map { it.build() },
          code = code.build(),
          profile = profile.map { it.build() },
          targetProfile = targetProfile.map { it.build() },
          aggregation = aggregation,
          versioning = versioning,
        )
    }
  }

  // A labelled sample value for the element. Both label and value are required; value is an
  // Example.Value choice with no builder, so it is handed to Builder as the finished object.
  @Serializable(with = ElementDefinitionExampleSerializer::class)
  public data class Example(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public val label: dev.ohs.fhir.model.r4.String,
    public val `value`: ElementDefinition.Example.Value,
  ) : Element() {
    /**
     * Closed set of single-value wrappers, one per type the example may take. Inside this
     * interface the short names such as String, Boolean or Date mean the nested wrappers, not the
     * model types, which is why every wrapped type is written with its full package. Because the
     * interface is sealed, a when over a Value can be exhaustive without an else branch, and any
     * such when must gain a branch if a variant is added.
     */
    @Serializable(with = ElementDefinitionExampleValueSerializer::class)
    public sealed interface Value {
      /**
       * Each wrapper is a data class around one required value, so two wrappers are equal only
       * when they are the same wrapper class and their wrapped values are equal; a Base64Binary
       * wrapper never equals a String wrapper.
       */
      public data class Base64Binary(public val `value`: dev.ohs.fhir.model.r4.Base64Binary) : Value

      public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : Value

      public data class Canonical(public val `value`: dev.ohs.fhir.model.r4.Canonical) : Value

      public data class Code(public val `value`: dev.ohs.fhir.model.r4.Code) : Value

      public data class Date(public val `value`: dev.ohs.fhir.model.r4.Date) : Value

      public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Value

      public data class Decimal(public val `value`: dev.ohs.fhir.model.r4.Decimal) : Value

      public data class Id(public val `value`: dev.ohs.fhir.model.r4.Id) : Value

      public data class Instant(public val `value`: dev.ohs.fhir.model.r4.Instant) : Value

      public data class Integer(public val `value`: dev.ohs.fhir.model.r4.Integer) : Value

      public data class Markdown(public val `value`: dev.ohs.fhir.model.r4.Markdown) : Value

      public data class Oid(public val `value`: dev.ohs.fhir.model.r4.Oid) : Value

      public data class PositiveInt(public val `value`: dev.ohs.fhir.model.r4.PositiveInt) : Value

      /**
       * Here String means this wrapper, while its value is the model's String type; within Value a
       * bare String never refers to kotlin.String.
       */
      public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Value

      public data class Time(public val `value`: dev.ohs.fhir.model.r4.Time) : Value

      public data class UnsignedInt(public val `value`: dev.ohs.fhir.model.r4.UnsignedInt) : Value

      public data class Uri(public val `value`: dev.ohs.fhir.model.r4.Uri) : Value

      public data class Url(public val `value`: dev.ohs.fhir.model.r4.Url) : Value

      public data class Uuid(public val `value`: dev.ohs.fhir.model.r4.Uuid) : Value

      /**
       * Complex types start here; they are listed after the nineteen primitive-typed wrappers, and
       * from checks them in the same order.
       */
      public data class Address(public val `value`: dev.ohs.fhir.model.r4.Address) : Value

      public data class Age(public val `value`: dev.ohs.fhir.model.r4.Age) : Value

      public data class Annotation(public val `value`: dev.ohs.fhir.model.r4.Annotation) : Value

      public data class Attachment(public val `value`: dev.ohs.fhir.model.r4.Attachment) : Value

      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Value

      public data class Coding(public val `value`: dev.ohs.fhir.model.r4.Coding) : Value

      public data class ContactPoint(public val `value`: dev.ohs.fhir.model.r4.ContactPoint) : Value

      public data class Count(public val `value`: dev.ohs.fhir.model.r4.Count) : Value

      public data class Distance(public val `value`: dev.ohs.fhir.model.r4.Distance) : Value

      public data class Duration(public val `value`: dev.ohs.fhir.model.r4.Duration) : Value

      public data class HumanName(public val `value`: dev.ohs.fhir.model.r4.HumanName) : Value

      public data class Identifier(public val `value`: dev.ohs.fhir.model.r4.Identifier) : Value

      public data class Money(public val `value`: dev.ohs.fhir.model.r4.Money) : Value

      public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Value

      public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : Value

      public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : Value

      public data class Ratio(public val `value`: dev.ohs.fhir.model.r4.Ratio) : Value

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Value

      public data class SampledData(public val `value`: dev.ohs.fhir.model.r4.SampledData) : Value

      public data class Signature(public val `value`: dev.ohs.fhir.model.r4.Signature) : Value

      public data class Timing(public val `value`: dev.ohs.fhir.model.r4.Timing) : Value

      public data class ContactDetail(public val `value`: dev.ohs.fhir.model.r4.ContactDetail) : Value

      public data class Contributor(public val `value`: dev.ohs.fhir.model.r4.Contributor) : Value

      public data class DataRequirement(public val `value`: dev.ohs.fhir.model.r4.DataRequirement) : Value

      public data class Expression(public val `value`: dev.ohs.fhir.model.r4.Expression) : Value

      public data class ParameterDefinition(public val `value`: dev.ohs.fhir.model.r4.ParameterDefinition) : Value

      public data class RelatedArtifact(public val `value`: dev.ohs.fhir.model.r4.RelatedArtifact) : Value

      public data class TriggerDefinition(public val `value`: dev.ohs.fhir.model.r4.TriggerDefinition) : Value

      public data class UsageContext(public val `value`: dev.ohs.fhir.model.r4.UsageContext) : Value

      public data class Dosage(public val `value`: dev.ohs.fhir.model.r4.Dosage) : Value

      public data class Meta(public val `value`: dev.ohs.fhir.model.r4.Meta) : Value

      /**
       * Typed views of the choice: each asX returns this cast to the wrapper when it is that
       * variant and null otherwise, never throwing. Value.Boolean(b).asBoolean() returns the
       * wrapper, whose inner value is then read through value, while asString() on the same object
       * returns null.
       */
      public fun asBase64Binary(): Base64Binary? = this as? Base64Binary

      public fun asBoolean(): Boolean? = this as? Boolean

      public fun asCanonical(): Canonical? = this as? Canonical

      public fun asCode(): Code? = this as? Code

      public fun asDate(): Date? = this as? Date

      public fun asDateTime(): DateTime? = this as? DateTime

      public fun asDecimal(): Decimal? = this as? Decimal

      public fun asId(): Id? = this as? Id

      public fun asInstant(): Instant? = this as? Instant

      public fun asInteger(): Integer? = this as? Integer

      public fun asMarkdown(): Markdown? = this as? Markdown

      public fun asOid(): Oid? = this as? Oid

      public fun asPositiveInt(): PositiveInt? = this as? PositiveInt

      /**
       * Returns the String wrapper, not a kotlin.String; the model String is one level further in,
       * through value.
       */
      public fun asString(): String? = this as? String

      public fun asTime(): Time? = this as? Time

      public fun asUnsignedInt(): UnsignedInt? = this as? UnsignedInt

      public fun asUri(): Uri? = this as? Uri

      public fun asUrl(): Url? = this as? Url

      public fun asUuid(): Uuid? = this as? Uuid

      public fun asAddress(): Address? = this as? Address

      public fun asAge(): Age? = this as? Age

      public fun asAnnotation(): Annotation? = this as? Annotation

      public fun asAttachment(): Attachment? = this as? Attachment

      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public fun asCoding(): Coding? = this as? Coding

      public fun asContactPoint(): ContactPoint? = this as? ContactPoint

      public fun asCount(): Count? = this as? Count

      public fun asDistance(): Distance? = this as? Distance

      public fun asDuration(): Duration? = this as? Duration

      public fun asHumanName(): HumanName? = this as? HumanName

      public fun asIdentifier(): Identifier? = this as? Identifier

      public fun asMoney(): Money? = this as? Money

      public fun asPeriod(): Period? = this as? Period

      public fun asQuantity(): Quantity? = this as? Quantity

      public fun asRange(): Range? = this as? Range

      public fun asRatio(): Ratio? = this as? Ratio

      public fun asReference(): Reference? = this as? Reference

      public fun asSampledData(): SampledData? = this as? SampledData

      public fun asSignature(): Signature? = this as? Signature

      public fun asTiming(): Timing? = this as? Timing

      public fun asContactDetail(): ContactDetail? = this as? ContactDetail

      public fun asContributor(): Contributor? = this as? Contributor

      public fun asDataRequirement(): DataRequirement? = this as? DataRequirement

      public fun asExpression(): Expression? = this as? Expression

      public fun asParameterDefinition(): ParameterDefinition? = this as? ParameterDefinition

      public fun asRelatedArtifact(): RelatedArtifact? = this as? RelatedArtifact

      public fun asTriggerDefinition(): TriggerDefinition? = this as? TriggerDefinition

      public fun asUsageContext(): UsageContext? = this as? UsageContext

      public fun asDosage(): Dosage? = this as? Dosage

      public fun asMeta(): Meta? = this as? Meta

      /**
       * The companion holds only the internal factory, so code outside this module creates
       * wrappers through their constructors.
       */
      public companion object {
        /**
         * Turns one nullable argument per variant into a single wrapper. The when tests arguments
         * top to bottom and wraps the first non-null one, so parameter order is also priority
         * order; any later non-null arguments are discarded without error, and all-null input
         * returns null rather than throwing. Being internal, it is callable only from the same
         * module.
         */
        internal fun from(
          base64BinaryValue: dev.ohs.fhir.model.r4.Base64Binary?,
          booleanValue: dev.ohs.fhir.model.r4.Boolean?,
          canonicalValue: dev.ohs.fhir.model.r4.Canonical?,
          codeValue: dev.ohs.fhir.model.r4.Code?,
          dateValue: dev.ohs.fhir.model.r4.Date?,
          dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
          decimalValue: dev.ohs.fhir.model.r4.Decimal?,
          idValue: dev.ohs.fhir.model.r4.Id?,
          instantValue: dev.ohs.fhir.model.r4.Instant?,
          integerValue: dev.ohs.fhir.model.r4.Integer?,
          markdownValue: dev.ohs.fhir.model.r4.Markdown?,
          oidValue: dev.ohs.fhir.model.r4.Oid?,
          positiveIntValue: dev.ohs.fhir.model.r4.PositiveInt?,
          stringValue: dev.ohs.fhir.model.r4.String?,
          timeValue: dev.ohs.fhir.model.r4.Time?,
          unsignedIntValue: dev.ohs.fhir.model.r4.UnsignedInt?,
          uriValue: dev.ohs.fhir.model.r4.Uri?,
          urlValue: dev.ohs.fhir.model.r4.Url?,
          uuidValue: dev.ohs.fhir.model.r4.Uuid?,
          addressValue: dev.ohs.fhir.model.r4.Address?,
          ageValue: dev.ohs.fhir.model.r4.Age?,
          annotationValue: dev.ohs.fhir.model.r4.Annotation?,
          attachmentValue: dev.ohs.fhir.model.r4.Attachment?,
          codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
          codingValue: dev.ohs.fhir.model.r4.Coding?,
          contactPointValue: dev.ohs.fhir.model.r4.ContactPoint?,
          countValue: dev.ohs.fhir.model.r4.Count?,
          distanceValue: dev.ohs.fhir.model.r4.Distance?,
          durationValue: dev.ohs.fhir.model.r4.Duration?,
          humanNameValue: dev.ohs.fhir.model.r4.HumanName?,
          identifierValue: dev.ohs.fhir.model.r4.Identifier?,
          moneyValue: dev.ohs.fhir.model.r4.Money?,
          periodValue: dev.ohs.fhir.model.r4.Period?,
          quantityValue: dev.ohs.fhir.model.r4.Quantity?,
          rangeValue: dev.ohs.fhir.model.r4.Range?,
          ratioValue: dev.ohs.fhir.model.r4.Ratio?,
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
          sampledDataValue: dev.ohs.fhir.model.r4.SampledData?,
          signatureValue: dev.ohs.fhir.model.r4.Signature?,
          timingValue: dev.ohs.fhir.model.r4.Timing?,
          contactDetailValue: dev.ohs.fhir.model.r4.ContactDetail?,
          contributorValue: dev.ohs.fhir.model.r4.Contributor?,
          dataRequirementValue: dev.ohs.fhir.model.r4.DataRequirement?,
          expressionValue: dev.ohs.fhir.model.r4.Expression?,
          parameterDefinitionValue: dev.ohs.fhir.model.r4.ParameterDefinition?,
          relatedArtifactValue: dev.ohs.fhir.model.r4.RelatedArtifact?,
          triggerDefinitionValue: dev.ohs.fhir.model.r4.TriggerDefinition?,
          usageContextValue: dev.ohs.fhir.model.r4.UsageContext?,
          dosageValue: dev.ohs.fhir.model.r4.Dosage?,
          metaValue: dev.ohs.fhir.model.r4.Meta?,
        ): Value? =
          when {
            // Checked first: if base64BinaryValue and stringValue are both non-null, the result is
            // Base64Binary and the string is dropped.
            base64BinaryValue != null -> Base64Binary(base64BinaryValue)
            // Boolean resolves to the Value wrapper here, so this constructs Value.Boolean around
            // the model Boolean, not a kotlin.Boolean.
            booleanValue != null -> Boolean(booleanValue)
            canonicalValue != null -> Canonical(canonicalValue)
            codeValue != null -> Code(codeValue)
            dateValue != null -> Date(dateValue)
            dateTimeValue != null -> DateTime(dateTimeValue)
            decimalValue != null -> Decimal(decimalValue)
            idValue != null -> Id(idValue)
            instantValue != null -> Instant(instantValue)
            integerValue != null -> Integer(integerValue)
            markdownValue != null -> Markdown(markdownValue)
            oidValue != null -> Oid(oidValue)
            positiveIntValue != null -> PositiveInt(positiveIntValue)
            // Reached only when all thirteen arguments above are null; a string is used only if no
            // earlier primitive type was supplied.
            stringValue != null -> String(stringValue)
            timeValue != null -> Time(timeValue)
            unsignedIntValue != null -> UnsignedInt(unsignedIntValue)
            uriValue != null -> Uri(uriValue)
            urlValue != null -> Url(urlValue)
            uuidValue != null -> Uuid(uuidValue)
            // Complex types come after all primitives, so any primitive argument outranks any
            // complex one; integerValue together with addressValue gives Integer.
            addressValue != null -> Address(addressValue)
            ageValue != null -> Age(ageValue)
            annotationValue != null -> Annotation(annotationValue)
            attachmentValue != null -> Attachment(attachmentValue)
            codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
            codingValue != null -> Coding(codingValue)
            contactPointValue != null -> ContactPoint(contactPointValue)
            countValue != null -> Count(countValue)
            distanceValue != null -> Distance(distanceValue)
            durationValue != null -> Duration(durationValue)
            humanNameValue != null -> HumanName(humanNameValue)
            identifierValue != null -> Identifier(identifierValue)
            moneyValue != null -> Money(moneyValue)
            periodValue != null -> Period(periodValue)
            quantityValue != null -> Quantity(quantityValue)
            rangeValue != null -> Range(rangeValue)
            ratioValue != null -> Ratio(ratioValue)
            referenceValue != null -> Reference(referenceValue)
            sampledDataValue != null -> SampledData(sampledDataValue)
            signatureValue != null -> Signature(signatureValue)
            timingValue != null -> Timing(timingValue)
            contactDetailValue != null -> ContactDetail(contactDetailValue)
            contributorValue != null -> Contributor(contributorValue)
            dataRequirementValue != null -> DataRequirement(dataRequirementValue)
            expressionValue != null -> Expression(expressionValue)
            parameterDefinitionValue != null -> ParameterDefinition(parameterDefinitionValue)
            relatedArtifactValue != null -> RelatedArtifact(relatedArtifactValue)
            triggerDefinitionValue != null -> TriggerDefinition(triggerDefinitionValue)
            usageContextValue != null -> UsageContext(usageContextValue)
            dosageValue != null -> Dosage(dosageValue)
            // Last branch: metaValue is used only when all 49 earlier arguments are null;
            // otherwise the else yields null.
            metaValue != null -> Meta(metaValue)
            else -> null
          }
      }
    }

    /**
     * label is converted to a builder for the constructor while value goes in as the same Value
     * object, so toBuilder().build() carries the identical wrapper instance.
     */
    public fun toBuilder(): Builder =
      Builder(label.toBuilder(), `value`).apply {
        id = this@Example.id
        extension = this@Example.extension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * value is a public var of the sealed type; changing the example's type means assigning a
     * different wrapper, such as a Value.Integer.
     */
    public class Builder(
      public var label: dev.ohs.fhir.model.r4.String.Builder,
      public var `value`: ElementDefinition.Example.Value,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Only label and the extensions are built; value passes straight through.
       */
      public fun build(): ElementDefinition.Example =
        ElementDefinition.Example(
          id = id,
          extension = extension.map { it.build() },
          label = label.build(),
          `value` = `value`,
        )
    }
  }

  // An invariant attached to the element: key, severity and human are required, while
  // requirements, expression, xpath and source are optional, and the Builder mirrors that split.
  @Serializable(with = ElementDefinitionConstraintSerializer::class)
  public data class Constraint(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public val key: dev.ohs.fhir.model.r4.Id,
    public val requirements: dev.ohs.fhir.model.r4.String? = null,
    public val severity: Enumeration<ElementDefinition.ConstraintSeverity>,
    public val human: dev.ohs.fhir.model.r4.String,
    public val expression: dev.ohs.fhir.model.r4.String? = null,
    public val xpath: dev.ohs.fhir.model.r4.String? = null,
    public val source: dev.ohs.fhir.model.r4.Canonical? = null,
  ) : Element() {
    /**
     * key and human become builders and severity is passed as is, in the Builder's parameter
     * order; requirements, expression, xpath and source are then copied only when present.
     */
    public fun toBuilder(): Builder =
      Builder(key.toBuilder(), severity, human.toBuilder()).apply {
        id = this@Constraint.id
        extension = this@Constraint.extension.map { it.toBuilder() }.toMutableList()
        requirements = this@Constraint.requirements?.toBuilder()
        expression = this@Constraint.expression?.toBuilder()
        xpath = this@Constraint.xpath?.toBuilder()
        source = this@Constraint.source?.toBuilder()
      }

    /**
     * severity sits between the two builders, so positional calls must keep the order key,
     * severity, human.
     */
    public class Builder(
      public var key: dev.ohs.fhir.model.r4.Id.Builder,
      public var severity: Enumeration<ElementDefinition.ConstraintSeverity>,
      public var human: dev.ohs.fhir.model.r4.String.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var requirements: dev.ohs.fhir.model.r4.String.Builder? = null

      public var expression: dev.ohs.fhir.model.r4.String.Builder? = null

      public var xpath: dev.ohs.fhir.model.r4.String.Builder? = null

      public var source: dev.ohs.fhir.model.r4.Canonical.Builder? = null

      /**
       * Builds key and human unconditionally and each optional only when set; severity is reused.
       */
      public fun build(): ElementDefinition.Constraint =
        ElementDefinition.Constraint(
          id = id,
          extension = extension.map { it.build() },
          key = key.build(),
          requirements = requirements?.build(),
          severity = severity,
          human = human.build(),
          expression = expression?.build(),
          xpath = xpath?.build(),
          source = source?.build(),
        )
    }
  }

  // Links the element to allowed codes; strength is required and uses the BindingStrength
  // enumeration from the terminologies package, while description and valueSet are optional.
  @Serializable(with = ElementDefinitionBindingSerializer::class)
  public data class Binding(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public val strength: Enumeration<BindingStrength>,
    public val description: dev.ohs.fhir.model.r4.String? = null,
    public val valueSet: dev.ohs.fhir.model.r4.Canonical? = null,
  ) : Element() {
    /**
     * strength passes straight to the constructor; description and valueSet are converted only
     * when non-null.
     */
    public fun toBuilder(): Builder =
      Builder(strength).apply {
        id = this@Binding.id
        extension = this@Binding.extension.map { it.toBuilder() }.toMutableList()
        description = this@Binding.description?.toBuilder()
        valueSet = this@Binding.valueSet?.toBuilder()
      }

    /**
     * Only strength is needed to start; a Binding built right away has no description or valueSet.
     */
    public class Builder(
      public var strength: Enumeration<BindingStrength>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var description: dev.ohs.fhir.model.r4.String.Builder? = null

      public var valueSet: dev.ohs.fhir.model.r4.Canonical.Builder? = null

      /**
       * description and valueSet stay null unless they were set on the builder.
       */
      public fun build(): ElementDefinition.Binding =
        ElementDefinition.Binding(
          id = id,
          extension = extension.map { it.build() },
          strength = strength,
          description = description?.build(),
          valueSet = valueSet?.build(),
        )
    }
  }

  // One mapping entry: identity and map are required Id and String values, language and comment
  // are optional.
  @Serializable(with = ElementDefinitionMappingSerializer::class)
  public data class Mapping(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public val identity: dev.ohs.fhir.model.r4.Id,
    public val language: dev.ohs.fhir.model.r4.Code? = null,
    public val map: dev.ohs.fhir.model.r4.String,
    public val comment: dev.ohs.fhir.model.r4.String? = null,
  ) : Element() {
    /**
     * map.toBuilder() reads the map property of Mapping; the extension.map call is the list
     * function, untouched by the property because that property belongs to Mapping, not to List.
     */
    public fun toBuilder(): Builder =
      Builder(identity.toBuilder(), map.toBuilder()).apply {
        id = this@Mapping.id
        extension = this@Mapping.extension.map { it.toBuilder() }.toMutableList()
        language = this@Mapping.language?.toBuilder()
        comment = this@Mapping.comment?.toBuilder()
      }

    /**
     * identity and map are required builders; language and comment start null.
     */
    public class Builder(
      public var identity: dev.ohs.fhir.model.r4.Id.Builder,
      public var map: dev.ohs.fhir.model.r4.String.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var language: dev.ohs.fhir.model.r4.Code.Builder? = null

      public var comment: dev.ohs.fhir.model.r4.String.Builder? = null

      /**
       * Builds the two required fields unconditionally and the two optional ones only when set.
       */
      public fun build(): ElementDefinition.Mapping =
        ElementDefinition.Mapping(
          id = id,
          extension = extension.map { it.build() },
          identity = identity.build(),
          language = language?.build(),
          map = map.build(),
          comment = comment?.build(),
        )
    }
  }

  // Choice type for defaultValue, one wrapper per allowed type; its variants, asX accessors and
  // from factory cover the same fifty types as Example.Value in the same order, so the same
  // first-non-null priority applies. ElementDefinition and its Builder hold it directly, so
  // toBuilder hands over the same object.
  @Serializable(with = ElementDefinitionDefaultValueSerializer::class)
  public sealed interface DefaultValue {
    /**
     * The wrapped type carries its full package because inside DefaultValue the bare name
     * Base64Binary means this wrapper.
     */
    public data class Base64Binary(public val `value`: dev.ohs.fhir.model.r4.Base64Binary) : DefaultValue

    public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : DefaultValue

    public data class Canonical(public val `value`: dev.ohs.fhir.model.r4.Canonical) : DefaultValue

    public data class Code(public val `value`: dev.ohs.fhir.model.r4.Code) : DefaultValue

    public data class Date(public val `value`: dev.ohs.fhir.model.r4.Date) : DefaultValue

    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : DefaultValue

    public data class Decimal(public val `value`: dev.ohs.fhir.model.r4.Decimal) : DefaultValue

    public data class Id(public val `value`: dev.ohs.fhir.model.r4.Id) : DefaultValue

    public data class Instant(public val `value`: dev.ohs.fhir.model.r4.Instant) : DefaultValue

    public data class Integer(public val `value`: dev.ohs.fhir.model.r4.Integer) : DefaultValue

    public data class Markdown(public val `value`: dev.ohs.fhir.model.r4.Markdown) : DefaultValue

    public data class Oid(public val `value`: dev.ohs.fhir.model.r4.Oid) : DefaultValue

    public data class PositiveInt(public val `value`: dev.ohs.fhir.model.r4.PositiveInt) : DefaultValue

    public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : DefaultValue

    public data class Time(public val `value`: dev.ohs.fhir.model.r4.Time) : DefaultValue

    public data class UnsignedInt(public val `value`: dev.ohs.fhir.model.r4.UnsignedInt) : DefaultValue

    public data class Uri(public val `value`: dev.ohs.fhir.model.r4.Uri) : DefaultValue

    public data class Url(public val `value`: dev.ohs.fhir.model.r4.Url) : DefaultValue

    public data class Uuid(public val `value`: dev.ohs.fhir.model.r4.Uuid) : DefaultValue

    /**
     * Like every wrapper from here on, this one wraps a complex type and ranks below all
     * primitive-typed wrappers in from.
     */
    public data class Address(public val `value`: dev.ohs.fhir.model.r4.Address) : DefaultValue

    public data class Age(public val `value`: dev.ohs.fhir.model.r4.Age) : DefaultValue

    public data class Annotation(public val `value`: dev.ohs.fhir.model.r4.Annotation) : DefaultValue

    public data class Attachment(public val `value`: dev.ohs.fhir.model.r4.Attachment) : DefaultValue

    public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : DefaultValue

    public data class Coding(public val `value`: dev.ohs.fhir.model.r4.Coding) : DefaultValue

    public data class ContactPoint(public val `value`: dev.ohs.fhir.model.r4.ContactPoint) : DefaultValue

    public data class Count(public val `value`: dev.ohs.fhir.model.r4.Count) : DefaultValue

    public data class Distance(public val `value`: dev.ohs.fhir.model.r4.Distance) : DefaultValue

    public data class Duration(public val `value`: dev.ohs.fhir.model.r4.Duration) : DefaultValue

    public data class HumanName(public val `value`: dev.ohs.fhir.model.r4.HumanName) : DefaultValue

    public data class Identifier(public val `value`: dev.ohs.fhir.model.r4.Identifier) : DefaultValue

    public data class Money(public val `value`: dev.ohs.fhir.model.r4.Money) : DefaultValue

    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : DefaultValue

    public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : DefaultValue

    public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : DefaultValue

    public data class Ratio(public val `value`: dev.ohs.fhir.model.r4.Ratio) : DefaultValue

    public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : DefaultValue

    public data class SampledData(public val `value`: dev.ohs.fhir.model.r4.SampledData) : DefaultValue

    public data class Signature(public val `value`: dev.ohs.fhir.model.r4.Signature) : DefaultValue

    public data class Timing(public val `value`: dev.ohs.fhir.model.r4.Timing) : DefaultValue

    public data class ContactDetail(public val `value`: dev.ohs.fhir.model.r4.ContactDetail) : DefaultValue

    public data class Contributor(public val `value`: dev.ohs.fhir.model.r4.Contributor) : DefaultValue

    public data class DataRequirement(public val `value`: dev.ohs.fhir.model.r4.DataRequirement) : DefaultValue

    public data class Expression(public val `value`: dev.ohs.fhir.model.r4.Expression) : DefaultValue

    public data class ParameterDefinition(public val `value`: dev.ohs.fhir.model.r4.ParameterDefinition) : DefaultValue

    public data class RelatedArtifact(public val `value`: dev.ohs.fhir.model.r4.RelatedArtifact) : DefaultValue

    public data class TriggerDefinition(public val `value`: dev.ohs.fhir.model.r4.TriggerDefinition) : DefaultValue

    public data class UsageContext(public val `value`: dev.ohs.fhir.model.r4.UsageContext) : DefaultValue

    public data class Dosage(public val `value`: dev.ohs.fhir.model.r4.Dosage) : DefaultValue

    public data class Meta(public val `value`: dev.ohs.fhir.model.r4.Meta) : DefaultValue

    /**
     * Safe casts: asBase64Binary() on a DefaultValue.String returns null, and on a
     * DefaultValue.Base64Binary returns that wrapper.
     */
    public fun asBase64Binary(): Base64Binary? = this as? Base64Binary

    public fun asBoolean(): Boolean? = this as? Boolean

    public fun asCanonical(): Canonical? = this as? Canonical

    public fun asCode(): Code? = this as? Code

    public fun asDate(): Date? = this as? Date

    public fun asDateTime(): DateTime? = this as? DateTime

    public fun asDecimal(): Decimal? = this as? Decimal

    public fun asId(): Id? = this as? Id

    public fun asInstant(): Instant? = this as? Instant

    public fun asInteger(): Integer? = this as? Integer

    public fun asMarkdown(): Markdown? = this as? Markdown

    public fun asOid(): Oid? = this as? Oid

    public fun asPositiveInt(): PositiveInt? = this as? PositiveInt

    public fun asString(): String? = this as? String

    public fun asTime(): Time? = this as? Time

    public fun asUnsignedInt(): UnsignedInt? = this as? UnsignedInt

    public fun asUri(): Uri? = this as? Uri

    public fun asUrl(): Url? = this as? Url

    public fun asUuid(): Uuid? = this as? Uuid

    public fun asAddress(): Address? = this as? Address

    public fun asAge(): Age? = this as? Age

    public fun asAnnotation(): Annotation? = this as? Annotation

    public fun asAttachment(): Attachment? = this as? Attachment

    public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    public fun asCoding(): Coding? = this as? Coding

    public fun asContactPoint(): ContactPoint? = this as? ContactPoint

    public fun asCount(): Count? = this as? Count

    public fun asDistance(): Distance? = this as? Distance

    public fun asDuration(): Duration? = this as? Duration

    public fun asHumanName(): HumanName? = this as? HumanName

    public fun asIdentifier(): Identifier? = this as? Identifier

    public fun asMoney(): Money? = this as? Money

    public fun asPeriod(): Period? = this as? Period

    public fun asQuantity(): Quantity? = this as? Quantity

    public fun asRange(): Range? = this as? Range

    public fun asRatio(): Ratio? = this as? Ratio

    public fun asReference(): Reference? = this as? Reference

    public fun asSampledData(): SampledData? = this as? SampledData

    public fun asSignature(): Signature? = this as? Signature

    public fun asTiming(): Timing? = this as? Timing

    public fun asContactDetail(): ContactDetail? = this as? ContactDetail

    public fun asContributor(): Contributor? = this as? Contributor

    public fun asDataRequirement(): DataRequirement? = this as? DataRequirement

    public fun asExpression(): Expression? = this as? Expression

    public fun asParameterDefinition(): ParameterDefinition? = this as? ParameterDefinition

    public fun asRelatedArtifact(): RelatedArtifact? = this as? RelatedArtifact

    public fun asTriggerDefinition(): TriggerDefinition? = this as? TriggerDefinition

    public fun asUsageContext(): UsageContext? = this as? UsageContext

    public fun asDosage(): Dosage? = this as? Dosage

    public fun asMeta(): Meta? = this as? Meta

    public companion object {
      /**
       * Same priority rule as Example.Value.from but returning DefaultValue: with decimalValue and
       * integerValue both set, Decimal is checked first and the integer is dropped. With every
       * argument null the result is null, which the nullable defaultValue field accepts.
       */
      internal fun from(
        base64BinaryValue: dev.ohs.fhir.model.r4.Base64Binary?,
        booleanValue: dev.ohs.fhir.model.r4.Boolean?,
        canonicalValue: dev.ohs.fhir.model.r4.Canonical?,
        codeValue: dev.ohs.fhir.model.r4.Code?,
        dateValue: dev.ohs.fhir.model.r4.Date?,
        dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
        decimalValue: dev.ohs.fhir.model.r4.Decimal?,
        idValue: dev.ohs.fhir.model.r4.Id?,
        instantValue: dev.ohs.fhir.model.r4.Instant?,
        integerValue: dev.ohs.fhir.model.r4.Integer?,
        markdownValue: dev.ohs.fhir.model.r4.Markdown?,
        oidValue: dev.ohs.fhir.model.r4.Oid?,
        positiveIntValue: dev.ohs.fhir.model.r4.PositiveInt?,
        stringValue: dev.ohs.fhir.model.r4.String?,
        timeValue: dev.ohs.fhir.model.r4.Time?,
        unsignedIntValue: dev.ohs.fhir.model.r4.UnsignedInt?,
        uriValue: dev.ohs.fhir.model.r4.Uri?,
        urlValue: dev.ohs.fhir.model.r4.Url?,
        uuidValue: dev.ohs.fhir.model.r4.Uuid?,
        addressValue: dev.ohs.fhir.model.r4.Address?,
        ageValue: dev.ohs.fhir.model.r4.Age?,
        annotationValue: dev.ohs.fhir.model.r4.Annotation?,
        attachmentValue: dev.ohs.fhir.model.r4.Attachment?,
        codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
        codingValue: dev.ohs.fhir.model.r4.Coding?,
        contactPointValue: dev.ohs.fhir.model.r4.ContactPoint?,
        countValue: dev.ohs.fhir.model.r4.Count?,
        distanceValue: dev.ohs.fhir.model.r4.Distance?,
        durationValue: dev.ohs.fhir.model.r4.Duration?,
        humanNameValue: dev.ohs.fhir.model.r4.HumanName?,
        identifierValue: dev.ohs.fhir.model.r4.Identifier?,
        moneyValue: dev.ohs.fhir.model.r4.Money?,
        periodValue: dev.ohs.fhir.model.r4.Period?,
        quantityValue: dev.ohs.fhir.model.r4.Quantity?,
        rangeValue: dev.ohs.fhir.model.r4.Range?,
        ratioValue: dev.ohs.fhir.model.r4.Ratio?,
        referenceValue: dev.ohs.fhir.model.r4.Reference?,
        sampledDataValue: dev.ohs.fhir.model.r4.SampledData?,
        signatureValue: dev.ohs.fhir.model.r4.Signature?,
        timingValue: dev.ohs.fhir.model.r4.Timing?,
        contactDetailValue: dev.ohs.fhir.model.r4.ContactDetail?,
        contributorValue: dev.ohs.fhir.model.r4.Contributor?,
        dataRequirementValue: dev.ohs.fhir.model.r4.DataRequirement?,
        expressionValue: dev.ohs.fhir.model.r4.Expression?,
        parameterDefinitionValue: dev.ohs.fhir.model.r4.ParameterDefinition?,
        relatedArtifactValue: dev.ohs.fhir.model.r4.RelatedArtifact?,
        triggerDefinitionValue: dev.ohs.fhir.model.r4.TriggerDefinition?,
        usageContextValue: dev.ohs.fhir.model.r4.UsageContext?,
        dosageValue: dev.ohs.fhir.model.r4.Dosage?,
        metaValue: dev.ohs.fhir.model.r4.Meta?,
      ): DefaultValue? =
        when {
          // Branch order mirrors the parameter order, so reordering either changes which type wins
          // when several arguments are set.
          base64BinaryValue != null -> Base64Binary(base64BinaryValue)
          booleanValue != null -> Boolean(booleanValue)
          canonicalValue != null -> Canonical(canonicalValue)
          codeValue != null -> Code(codeValue)
          dateValue != null -> Date(dateValue)
          dateTimeValue != null -> DateTime(dateTimeValue)
          decimalValue != null -> Decimal(decimalValue)
          idValue != null -> Id(idValue)
          instantValue != null -> Instant(instantValue)
          integerValue != null -> Integer(integerValue)
          markdownValue != null -> Markdown(markdownValue)
          oidValue != null -> Oid(oidValue)
          positiveIntValue != null -> PositiveInt(positiveIntValue)
          // String here constructs DefaultValue.String around the model String.
          stringValue != null -> String(stringValue)
          timeValue != null -> Time(timeValue)
          unsignedIntValue != null -> UnsignedInt(unsignedIntValue)
          uriValue != null -> Uri(uriValue)
          urlValue != null -> Url(urlValue)
          uuidValue != null -> Uuid(uuidValue)
          addressValue != null -> Address(addressValue)
          ageValue != null -> Age(ageValue)
          annotationValue != null -> Annotation(annotationValue)
          attachmentValue != null -> Attachment(attachmentValue)
          codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
          codingValue != null -> Coding(codingValue)
          contactPointValue != null -> ContactPoint(contactPointValue)
          countValue != null -> Count(countValue)
          distanceValue != null -> Distance(distanceValue)
          durationValue != null -> Duration(durationValue)
          humanNameValue != null -> HumanName(humanNameValue)
          identifierValue != null -> Identifier(identifierValue)
          moneyValue != null -> Money(moneyValue)
          periodValue != null -> Period(periodValue)
          quantityValue != null -> Quantity(quantityValue)
          rangeValue != null -> Range(rangeValue)
          ratioValue != null -> Ratio(ratioValue)
          referenceValue != null -> Reference(referenceValue)
          sampledDataValue != null -> SampledData(sampledDataValue)
          signatureValue != null -> Signature(signatureValue)
          timingValue != null -> Timing(timingValue)
          contactDetailValue != null -> ContactDetail(contactDetailValue)
          contributorValue != null -> Contributor(contributorValue)
          dataRequirementValue != null -> DataRequirement(dataRequirementValue)
          expressionValue != null -> Expression(expressionValue)
          parameterDefinitionValue != null -> ParameterDefinition(parameterDefinitionValue)
          relatedArtifactValue != null -> RelatedArtifact(relatedArtifactValue)
          triggerDefinitionValue != null -> TriggerDefinition(triggerDefinitionValue)
          usageContextValue != null -> UsageContext(usageContextValue)
          dosageValue != null -> Dosage(dosageValue)
          // Meta is checked last; reaching the else means no argument was set.
          metaValue != null -> Meta(metaValue)
          else -> null
        }
    }
  }

  // Choice type for fixed, with the same fifty wrappers, accessors and factory as DefaultValue but
  // as distinct classes: a Fixed.String and a DefaultValue.String around equal values are not
  // equal, because data class equality also compares the class.
  @Serializable(with = ElementDefinitionFixedSerializer::class)
  public sealed interface Fixed {
    public data class Base64Binary(public val `value`: dev.ohs.fhir.model.r4.Base64Binary) : Fixed

    public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : Fixed

    public data class Canonical(public val `value`: dev.ohs.fhir.model.r4.Canonical) : Fixed

    public data class Code(public val `value`: dev.ohs.fhir.model.r4.Code) : Fixed

    public data class Date(public val `value`: dev.ohs.fhir.model.r4.Date) : Fixed

    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Fixed

    public data class Decimal(public val `value`: dev.ohs.fhir.model.r4.Decimal) : Fixed

    public data class Id(public val `value`: dev.ohs.fhir.model.r4.Id) : Fixed

    public data class Instant(public val `value`: dev.ohs.fhir.model.r4.Instant) : Fixed

    public data class Integer(public val `value`: dev.ohs.fhir.model.r4.Integer) : Fixed

    public data class Markdown(public val `value`: dev.ohs.fhir.model.r4.Markdown) : Fixed

    public data class Oid(public val `value`: dev.ohs.fhir.model.r4.Oid) : Fixed

    public data class PositiveInt(public val `value`: dev.ohs.fhir.model.r4.PositiveInt) : Fixed

    public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Fixed

    public data class Time(public val `value`: dev.ohs.fhir.model.r4.Time) : Fixed

    public data class UnsignedInt(public val `value`: dev.ohs.fhir.model.r4.UnsignedInt) : Fixed

    public data class Uri(public val `value`: dev.ohs.fhir.model.r4.Uri) : Fixed

    public data class Url(public val `value`: dev.ohs.fhir.model.r4.Url) : Fixed

    public data class Uuid(public val `value`: dev.ohs.fhir.model.r4.Uuid) : Fixed

    /**
     * Address is the first complex-typed variant of Fixed, matching its position in from.
     */
    public data class Address(public val `value`: dev.ohs.fhir.model.r4.Address) : Fixed

    public data class Age(public val `value`: dev.ohs.fhir.model.r4.Age) : Fixed

    public data class Annotation(public val `value`: dev.ohs.fhir.model.r4.Annotation) : Fixed

    public data class Attachment(public val `value`: dev.ohs.fhir.model.r4.Attachment) : Fixed

    public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Fixed

    public data class Coding(public val `value`: dev.ohs.fhir.model.r4.Coding) : Fixed

    public data class ContactPoint(public val `value`: dev.ohs.fhir.model.r4.ContactPoint) : Fixed

    public data class Count(public val `value`: dev.ohs.fhir.model.r4.Count) : Fixed

    public data class Distance(public val `value`: dev.ohs.fhir.model.r4.Distance) : Fixed

    public data class Duration(public val `value`: dev.ohs.fhir.model.r4.Duration) : Fixed

    public data class HumanName(public val `value`: dev.ohs.fhir.model.r4.HumanName) : Fixed

    public data class Identifier(public val `value`: dev.ohs.fhir.model.r4.Identifier) : Fixed

    public data class Money(public val `value`: dev.ohs.fhir.model.r4.Money) : Fixed

    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Fixed

    public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : Fixed

    public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : Fixed

    public data class Ratio(public val `value`: dev.ohs.fhir.model.r4.Ratio) : Fixed

    public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Fixed

    public data class SampledData(public val `value`: dev.ohs.fhir.model.r4.SampledData) : Fixed

    public data class Signature(public val `value`: dev.ohs.fhir.model.r4.Signature) : Fixed

    public data class Timing(public val `value`: dev.ohs.fhir.model.r4.Timing) : Fixed

    public data class ContactDetail(public val `value`: dev.ohs.fhir.model.r4.ContactDetail) : Fixed

    public data class Contributor(public val `value`: dev.ohs.fhir.model.r4.Contributor) : Fixed

    public data class DataRequirement(public val `value`: dev.ohs.fhir.model.r4.DataRequirement) : Fixed

    public data class Expression(public val `value`: dev.ohs.fhir.model.r4.Expression) : Fixed

    public data class ParameterDefinition(public val `value`: dev.ohs.fhir.model.r4.ParameterDefinition) : Fixed

    public data class RelatedArtifact(public val `value`: dev.ohs.fhir.model.r4.RelatedArtifact) : Fixed

    public data class TriggerDefinition(public val `value`: dev.ohs.fhir.model.r4.TriggerDefinition) : Fixed

    public data class UsageContext(public val `value`: dev.ohs.fhir.model.r4.UsageContext) : Fixed

    public data class Dosage(public val `value`: dev.ohs.fhir.model.r4.Dosage) : Fixed

    public data class Meta(public val `value`: dev.ohs.fhir.model.r4.Meta) : Fixed

    /**
     * Returns null for any other variant, so these accessors never raise a ClassCastException.
     */
    public fun asBase64Binary(): Base64Binary? = this as? Base64Binary

    public fun asBoolean(): Boolean? = this as? Boolean

    public fun asCanonical(): Canonical? = this as? Canonical

    public fun asCode(): Code? = this as? Code

    public fun asDate(): Date? = this as? Date

    public fun asDateTime(): DateTime? = this as? DateTime

    public fun asDecimal(): Decimal? = this as? Decimal

    public fun asId(): Id? = this as? Id

    public fun asInstant(): Instant? = this as? Instant

    public fun asInteger(): Integer? = this as? Integer

    public fun asMarkdown(): Markdown? = this as? Markdown

    public fun asOid(): Oid? = this as? Oid

    public fun asPositiveInt(): PositiveInt? = this as? PositiveInt

    public fun asString(): String? = this as? String

    public fun asTime(): Time? = this as? Time

    public fun asUnsignedInt(): UnsignedInt? = this as? UnsignedInt

    public fun asUri(): Uri? = this as? Uri

    public fun asUrl(): Url? = this as? Url

    public fun asUuid(): Uuid? = this as? Uuid

    public fun asAddress(): Address? = this as? Address

    public fun asAge(): Age? = this as? Age

    public fun asAnnotation(): Annotation? = this as? Annotation

    public fun asAttachment(): Attachment? = this as? Attachment

    public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    public fun asCoding(): Coding? = this as? Coding

    public fun asContactPoint(): ContactPoint? = this as? ContactPoint

    public fun asCount(): Count? = this as? Count

    public fun asDistance(): Distance? = this as? Distance

    public fun asDuration(): Duration? = this as? Duration

    public fun asHumanName(): HumanName? = this as? HumanName

    public fun asIdentifier(): Identifier? = this as? Identifier

    public fun asMoney(): Money? = this as? Money

    public fun asPeriod(): Period? = this as? Period

    public fun asQuantity(): Quantity? = this as? Quantity

    public fun asRange(): Range? = this as? Range

    public fun asRatio(): Ratio? = this as? Ratio

    public fun asReference(): Reference? = this as? Reference

    public fun asSampledData(): SampledData? = this as? SampledData

    public fun asSignature(): Signature? = this as? Signature

    public fun asTiming(): Timing? = this as? Timing

    public fun asContactDetail(): ContactDetail? = this as? ContactDetail

    public fun asContributor(): Contributor? = this as? Contributor

    public fun asDataRequirement(): DataRequirement? = this as? DataRequirement

    public fun asExpression(): Expression? = this as? Expression

    public fun asParameterDefinition(): ParameterDefinition? = this as? ParameterDefinition

    public fun asRelatedArtifact(): RelatedArtifact? = this as? RelatedArtifact

    public fun asTriggerDefinition(): TriggerDefinition? = this as? TriggerDefinition

    public fun asUsageContext(): UsageContext? = this as? UsageContext

    public fun asDosage(): Dosage? = this as? Dosage

    public fun asMeta(): Meta? = this as? Meta

    public companion object {
      /**
       * Factory for Fixed: wraps the first non-null argument in declaration order, or returns null
       * when none is set; only uuidValue set gives Fixed.Uuid.
       */
      internal fun from(
        base64BinaryValue: dev.ohs.fhir.model.r4.Base64Binary?,
        booleanValue: dev.ohs.fhir.model.r4.Boolean?,
        canonicalValue: dev.ohs.fhir.model.r4.Canonical?,
        codeValue: dev.ohs.fhir.model.r4.Code?,
        dateValue: dev.ohs.fhir.model.r4.Date?,
        dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
        decimalValue: dev.ohs.fhir.model.r4.Decimal?,
        idValue: dev.ohs.fhir.model.r4.Id?,
        instantValue: dev.ohs.fhir.model.r4.Instant?,
        integerValue: dev.ohs.fhir.model.r4.Integer?,
        markdownValue: dev.ohs.fhir.model.r4.Markdown?,
        oidValue: dev.ohs.fhir.model.r4.Oid?,
        positiveIntValue: dev.ohs.fhir.model.r4.PositiveInt?,
        stringValue: dev.ohs.fhir.model.r4.String?,
        timeValue: dev.ohs.fhir.model.r4.Time?,
        unsignedIntValue: dev.ohs.fhir.model.r4.UnsignedInt?,
        uriValue: dev.ohs.fhir.model.r4.Uri?,
        urlValue: dev.ohs.fhir.model.r4.Url?,
        uuidValue: dev.ohs.fhir.model.r4.Uuid?,
        addressValue: dev.ohs.fhir.model.r4.Address?,
        ageValue: dev.ohs.fhir.model.r4.Age?,
        annotationValue: dev.ohs.fhir.model.r4.Annotation?,
        attachmentValue: dev.ohs.fhir.model.r4.Attachment?,
        codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
        codingValue: dev.ohs.fhir.model.r4.Coding?,
        contactPointValue: dev.ohs.fhir.model.r4.ContactPoint?,
        countValue: dev.ohs.fhir.model.r4.Count?,
        distanceValue: dev.ohs.fhir.model.r4.Distance?,
        durationValue: dev.ohs.fhir.model.r4.Duration?,
        humanNameValue: dev.ohs.fhir.model.r4.HumanName?,
        identifierValue: dev.ohs.fhir.model.r4.Identifier?,
        moneyValue: dev.ohs.fhir.model.r4.Money?,
        periodValue: dev.ohs.fhir.model.r4.Period?,
        quantityValue: dev.ohs.fhir.model.r4.Quantity?,
        rangeValue: dev.ohs.fhir.model.r4.Range?,
        ratioValue: dev.ohs.fhir.model.r4.Ratio?,
        referenceValue: dev.ohs.fhir.model.r4.Reference?,
        sampledDataValue: dev.ohs.fhir.model.r4.SampledData?,
        signatureValue: dev.ohs.fhir.model.r4.Signature?,
        timingValue: dev.ohs.fhir.model.r4.Timing?,
        contactDetailValue: dev.ohs.fhir.model.r4.ContactDetail?,
        contributorValue: dev.ohs.fhir.model.r4.Contributor?,
        dataRequirementValue: dev.ohs.fhir.model.r4.DataRequirement?,
        expressionValue: dev.ohs.fhir.model.r4.Expression?,
        parameterDefinitionValue: dev.ohs.fhir.model.r4.ParameterDefinition?,
        relatedArtifactValue: dev.ohs.fhir.model.r4.RelatedArtifact?,
        triggerDefinitionValue: dev.ohs.fhir.model.r4.TriggerDefinition?,
        usageContextValue: dev.ohs.fhir.model.r4.UsageContext?,
        dosageValue: dev.ohs.fhir.model.r4.Dosage?,
        metaValue: dev.ohs.fhir.model.r4.Meta?,
      ): Fixed? =
        when {
          // Every branch builds a Fixed wrapper, because inside Fixed the short type names resolve
          // to its own nested classes.
          base64BinaryValue != null -> Base64Binary(base64BinaryValue)
          booleanValue != null -> Boolean(booleanValue)
          canonicalValue != null -> Canonical(canonicalValue)
          codeValue != null -> Code(codeValue)
          dateValue != null -> Date(dateValue)
          dateTimeValue != null -> DateTime(dateTimeValue)
          decimalValue != null -> Decimal(decimalValue)
          idValue != null -> Id(idValue)
          instantValue != null -> Instant(instantValue)
          integerValue != null -> Integer(integerValue)
          markdownValue != null -> Markdown(markdownValue)
          oidValue != null -> Oid(oidValue)
          positiveIntValue != null -> PositiveInt(positiveIntValue)
          stringValue != null -> String(stringValue)
          timeValue != null -> Time(timeValue)
          unsignedIntValue != null -> UnsignedInt(unsignedIntValue)
          uriValue != null -> Uri(uriValue)
          urlValue != null -> Url(urlValue)
          uuidValue != null -> Uuid(uuidValue)
          addressValue != null -> Address(addressValue)
          ageValue != null -> Age(ageValue)
          annotationValue != null -> Annotation(annotationValue)
          attachmentValue != null -> Attachment(attachmentValue)
          codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
          codingValue != null -> Coding(codingValue)
          contactPointValue != null -> ContactPoint(contactPointValue)
          countValue != null -> Count(countValue)
          distanceValue != null -> Distance(distanceValue)
          durationValue != null -> Duration(durationValue)
          humanNameValue != null -> HumanName(humanNameValue)
          identifierValue != null -> Identifier(identifierValue)
          moneyValue != null -> Money(moneyValue)
          periodValue != null -> Period(periodValue)
          quantityValue != null -> Quantity(quantityValue)
          rangeValue != null -> Range(rangeValue)
          ratioValue != null -> Ratio(ratioValue)
          referenceValue != null -> Reference(referenceValue)
          sampledDataValue != null -> SampledData(sampledDataValue)
          signatureValue != null -> Signature(signatureValue)
          timingValue != null -> Timing(timingValue)
          contactDetailValue != null -> ContactDetail(contactDetailValue)
          contributorValue != null -> Contributor(contributorValue)
          dataRequirementValue != null -> DataRequirement(dataRequirementValue)
          expressionValue != null -> Expression(expressionValue)
          parameterDefinitionValue != null -> ParameterDefinition(parameterDefinitionValue)
          relatedArtifactValue != null -> RelatedArtifact(relatedArtifactValue)
          triggerDefinitionValue != null -> TriggerDefinition(triggerDefinitionValue)
          usageContextValue != null -> UsageContext(usageContextValue)
          dosageValue != null -> Dosage(dosageValue)
          // Meta is chosen only when all 49 earlier arguments are null.
          metaValue != null -> Meta(metaValue)
          else -> null
        }
    }
  }

  // Choice type for pattern, with the same fifty wrappers, accessors and first-non-null factory as
  // Fixed; because the two are separate sealed types, a Fixed value cannot be assigned to pattern.
  @Serializable(with = ElementDefinitionPatternSerializer::class)
  public sealed interface Pattern {
    public data class Base64Binary(public val `value`: dev.ohs.fhir.model.r4.Base64Binary) : Pattern

    public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : Pattern

    public data class Canonical(public val `value`: dev.ohs.fhir.model.r4.Canonical) : Pattern

    public data class Code(public val `value`: dev.ohs.fhir.model.r4.Code) : Pattern

    public data class Date(public val `value`: dev.ohs.fhir.model.r4.Date) : Pattern

    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Pattern

    public data class Decimal(public val `value`: dev.ohs.fhir.model.r4.Decimal) : Pattern

    public data class Id(public val `value`: dev.ohs.fhir.model.r4.Id) : Pattern

    public data class Instant(public val `value`: dev.ohs.fhir.model.r4.Instant) : Pattern

    public data class Integer(public val `value`: dev.ohs.fhir.model.r4.Integer) : Pattern

    public data class Markdown(public val `value`: dev.ohs.fhir.model.r4.Markdown) : Pattern

    public data class Oid(public val `value`: dev.ohs.fhir.model.r4.Oid) : Pattern

    public data class PositiveInt(public val `value`: dev.ohs.fhir.model.r4.PositiveInt) : Pattern

    public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Pattern

    public data class Time(public val `value`: dev.ohs.fhir.model.r4.Time) : Pattern

    public data class UnsignedInt(public val `value`: dev.ohs.fhir.model.r4.UnsignedInt) : Pattern

    public data class Uri(public val `value`: dev.ohs.fhir.model.r4.Uri) : Pattern

    public data class Url(public val `value`: dev.ohs.fhir.model.r4.Url) : Pattern

    public data class Uuid(public val `value`: dev.ohs.fhir.model.r4.Uuid) : Pattern

    public data class Address(public val `value`: dev.ohs.fhir.model.r4.Address) : Pattern

    public data class Age(public val `value`: dev.ohs.fhir.model.r4.Age) : Pattern

    public data class Annotation(public val `value`: dev.ohs.fhir.model.r4.Annotation) : Pattern

    public data class Attachment(public val `value`: dev.ohs.fhir.model.r4.Attachment) : Pattern

    public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Pattern

    public data class Coding(public val `value`: dev.ohs.fhir.model.r4.Coding) : Pattern

    public data class ContactPoint(public val `value`: dev.ohs.fhir.model.r4.ContactPoint) : Pattern

    public data class Count(public val `value`: dev.ohs.fhir.model.r4.Count) : Pattern

    public data class Distance(public val `value`: dev.ohs.fhir.model.r4.Distance) : Pattern

    public data class Duration(public val `value`: dev.ohs.fhir.model.r4.Duration) : Pattern

    public data class HumanName(public val `value`: dev.ohs.fhir.model.r4.HumanName) : Pattern

    public data class Identifier(public val `value`: dev.ohs.fhir.model.r4.Identifier) : Pattern

    public data class Money(public val `value`: dev.ohs.fhir.model.r4.Money) : Pattern

    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Pattern

    public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : Pattern

    public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : Pattern

    public data class Ratio(public val `value`: dev.ohs.fhir.model.r4.Ratio) : Pattern

    public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Pattern

    public data class SampledData(public val `value`: dev.ohs.fhir.model.r4.SampledData) : Pattern

    public data class Signature(public val `value`: dev.ohs.fhir.model.r4.Signature) : Pattern

    public data class Timing(public val `value`: dev.ohs.fhir.model.r4.Timing) : Pattern

    public data class ContactDetail(public val `value`: dev.ohs.fhir.model.r4.ContactDetail) : Pattern

    public data class Contributor(public val `value`: dev.ohs.fhir.model.r4.Contributor) : Pattern

    public data class DataRequirement(public val `value`: dev.ohs.fhir.model.r4.DataRequirement) : Pattern

    public data class Expression(public val `value`: dev.ohs.fhir.model.r4.Expression) : Pattern

    public data class ParameterDefinition(public val `value`: dev.ohs.fhir.model.r4.ParameterDefinition) : Pattern

    public data class RelatedArtifact(public val `value`: dev.ohs.fhir.model.r4.RelatedArtifact) : Pattern

    public data class TriggerDefinition(public val `value`: dev.ohs.fhir.model.r4.TriggerDefinition) : Pattern

    public data class UsageContext(public val `value`: dev.ohs.fhir.model.r4.UsageContext) : Pattern

    public data class Dosage(public val `value`: dev.ohs.fhir.model.r4.Dosage) : Pattern

    public data class Meta(public val `value`: dev.ohs.fhir.model.r4.Meta) : Pattern

    /**
     * Safe-cast accessors; the Boolean in asBoolean() means Pattern.Boolean, so it never yields a
     * plain true or false.
     */
    public fun asBase64Binary(): Base64Binary? = this as? Base64Binary

    public fun asBoolean(): Boolean? = this as? Boolean

    public fun asCanonical(): Canonical? = this as? Canonical

    public fun asCode(): Code? = this as? Code

    public fun asDate(): Date? = this as? Date

    public fun asDateTime(): DateTime? = this as? DateTime

    public fun asDecimal(): Decimal? = this as? Decimal

    public fun asId(): Id? = this as? Id

    public fun asInstant(): Instant? = this as? Instant

    public fun asInteger(): Integer? = this as? Integer

    public fun asMarkdown(): Markdown? = this as? Markdown

    public fun asOid(): Oid? = this as? Oid

    public fun asPositiveInt(): PositiveInt? = this as? PositiveInt

    public fun asString(): String? = this as? String

    public fun asTime(): Time? = this as? Time

    public fun asUnsignedInt(): UnsignedInt? = this as? UnsignedInt

    public fun asUri(): Uri? = this as? Uri

    public fun asUrl(): Url? = this as? Url

    public fun asUuid(): Uuid? = this as? Uuid

    public fun asAddress(): Address? = this as? Address

    public fun asAge(): Age? = this as? Age

    public fun asAnnotation(): Annotation? = this as? Annotation

    public fun asAttachment(): Attachment? = this as? Attachment

    public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    public fun asCoding(): Coding? = this as? Coding

    public fun asContactPoint(): ContactPoint? = this as? ContactPoint

    public fun asCount(): Count? = this as? Count

    public fun asDistance(): Distance? = this as? Distance

    public fun asDuration(): Duration? = this as? Duration

    public fun asHumanName(): HumanName? = this as? HumanName

    public fun asIdentifier(): Identifier? = this as? Identifier

    public fun asMoney(): Money? = this as? Money

    public fun asPeriod(): Period? = this as? Period

    public fun asQuantity(): Quantity? = this as? Quantity

    public fun asRange(): Range? = this as? Range

    public fun asRatio(): Ratio? = this as? Ratio

    public fun asReference(): Reference? = this as? Reference

    public fun asSampledData(): SampledData? = this as? SampledData

    public fun asSignature(): Signature? = this as? Signature

    public fun asTiming(): Timing? = this as? Timing

    public fun asContactDetail(): ContactDetail? = this as? ContactDetail

    public fun asContributor(): Contributor? = this as? Contributor

    public fun asDataRequirement(): DataRequirement? = this as? DataRequirement

    public fun asExpression(): Expression? = this as? Expression

    public fun asParameterDefinition(): ParameterDefinition? = this as? ParameterDefinition

    public fun asRelatedArtifact(): RelatedArtifact? = this as? RelatedArtifact

    public fun asTriggerDefinition(): TriggerDefinition? = this as? TriggerDefinition

    public fun asUsageContext(): UsageContext? = this as? UsageContext

    public fun asDosage(): Dosage? = this as? Dosage

    public fun asMeta(): Meta? = this as? Meta

    public companion object {
      /**
       * Builds a Pattern from at most one used argument: given both codeableConceptValue and
       * codingValue, CodeableConcept wins because its branch comes first.
       */
      internal fun from(
        base64BinaryValue: dev.ohs.fhir.model.r4.Base64Binary?,
        booleanValue: dev.ohs.fhir.model.r4.Boolean?,
        canonicalValue: dev.ohs.fhir.model.r4.Canonical?,
        codeValue: dev.ohs.fhir.model.r4.Code?,
        dateValue: dev.ohs.fhir.model.r4.Date?,
        dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
        decimalValue: dev.ohs.fhir.model.r4.Decimal?,
        idValue: dev.ohs.fhir.model.r4.Id?,
        instantValue: dev.ohs.fhir.model.r4.Instant?,
        integerValue: dev.ohs.fhir.model.r4.Integer?,
        markdownValue: dev.ohs.fhir.model.r4.Markdown?,
        oidValue: dev.ohs.fhir.model.r4.Oid?,
        positiveIntValue: dev.ohs.fhir.model.r4.PositiveInt?,
        stringValue: dev.ohs.fhir.model.r4.String?,
        timeValue: dev.ohs.fhir.model.r4.Time?,
        unsignedIntValue: dev.ohs.fhir.model.r4.UnsignedInt?,
        uriValue: dev.ohs.fhir.model.r4.Uri?,
        urlValue: dev.ohs.fhir.model.r4.Url?,
        uuidValue: dev.ohs.fhir.model.r4.Uuid?,
        addressValue: dev.ohs.fhir.model.r4.Address?,
        ageValue: dev.ohs.fhir.model.r4.Age?,
        annotationValue: dev.ohs.fhir.model.r4.Annotation?,
        attachmentValue: dev.ohs.fhir.model.r4.Attachment?,
        codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
        codingValue: dev.ohs.fhir.model.r4.Coding?,
        contactPointValue: dev.ohs.fhir.model.r4.ContactPoint?,
        countValue: dev.ohs.fhir.model.r4.Count?,
        distanceValue: dev.ohs.fhir.model.r4.Distance?,
        durationValue: dev.ohs.fhir.model.r4.Duration?,
        humanNameValue: dev.ohs.fhir.model.r4.HumanName?,
        identifierValue: dev.ohs.fhir.model.r4.Identifier?,
        moneyValue: dev.ohs.fhir.model.r4.Money?,
        periodValue: dev.ohs.fhir.model.r4.Period?,
        quantityValue: dev.ohs.fhir.model.r4.Quantity?,
        rangeValue: dev.ohs.fhir.model.r4.Range?,
        ratioValue: dev.ohs.fhir.model.r4.Ratio?,
        referenceValue: dev.ohs.fhir.model.r4.Reference?,
        sampledDataValue: dev.ohs.fhir.model.r4.SampledData?,
        signatureValue: dev.ohs.fhir.model.r4.Signature?,
        timingValue: dev.ohs.fhir.model.r4.Timing?,
        contactDetailValue: dev.ohs.fhir.model.r4.ContactDetail?,
        contributorValue: dev.ohs.fhir.model.r4.Contributor?,
        dataRequirementValue: dev.ohs.fhir.model.r4.DataRequirement?,
        expressionValue: dev.ohs.fhir.model.r4.Expression?,
        parameterDefinitionValue: dev.ohs.fhir.model.r4.ParameterDefinition?,
        relatedArtifactValue: dev.ohs.fhir.model.r4.RelatedArtifact?,
        triggerDefinitionValue: dev.ohs.fhir.model.r4.TriggerDefinition?,
        usageContextValue: dev.ohs.fhir.model.r4.UsageContext?,
        dosageValue: dev.ohs.fhir.model.r4.Dosage?,
        metaValue: dev.ohs.fhir.model.r4.Meta?,
      ): Pattern? =
        when {
          // Primitive-typed arguments fill the first nineteen branches, so they are always
          // preferred over complex ones.
          base64BinaryValue != null -> Base64Binary(base64BinaryValue)
          booleanValue != null -> Boolean(booleanValue)
          canonicalValue != null -> Canonical(canonicalValue)
          codeValue != null -> Code(codeValue)
          dateValue != null -> Date(dateValue)
          dateTimeValue != null -> DateTime(dateTimeValue)
          decimalValue != null -> Decimal(decimalValue)
          idValue != null -> Id(idValue)
          instantValue != null -> Instant(instantValue)
          integerValue != null -> Integer(integerValue)
          markdownValue != null -> Markdown(markdownValue)
          oidValue != null -> Oid(oidValue)
          positiveIntValue != null -> PositiveInt(positiveIntValue)
          stringValue != null -> String(stringValue)
          timeValue != null -> Time(timeValue)
          unsignedIntValue != null -> UnsignedInt(unsignedIntValue)
          uriValue != null -> Uri(uriValue)
          urlValue != null -> Url(urlValue)
          uuidValue != null -> Uuid(uuidValue)
          addressValue != null -> Address(addressValue)
          ageValue != null -> Age(ageValue)
          annotationValue != null -> Annotation(annotationValue)
          attachmentValue != null -> Attachment(attachmentValue)
          codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
          codingValue != null -> Coding(codingValue)
          contactPointValue != null -> ContactPoint(contactPointValue)
          countValue != null -> Count(countValue)
          distanceValue != null -> Distance(distanceValue)
          durationValue != null -> Duration(durationValue)
          humanNameValue != null -> HumanName(humanNameValue)
          identifierValue != null -> Identifier(identifierValue)
          moneyValue != null -> Money(moneyValue)
          periodValue != null -> Period(periodValue)
          quantityValue != null -> Quantity(quantityValue)
          rangeValue != null -> Range(rangeValue)
          ratioValue != null -> Ratio(ratioValue)
          referenceValue != null -> Reference(referenceValue)
          sampledDataValue != null -> SampledData(sampledDataValue)
          signatureValue != null -> Signature(signatureValue)
          timingValue != null -> Timing(timingValue)
          contactDetailValue != null -> ContactDetail(contactDetailValue)
          contributorValue != null -> Contributor(contributorValue)
          dataRequirementValue != null -> DataRequirement(dataRequirementValue)
          expressionValue != null -> Expression(expressionValue)
          parameterDefinitionValue != null -> ParameterDefinition(parameterDefinitionValue)
          relatedArtifactValue != null -> RelatedArtifact(relatedArtifactValue)
          triggerDefinitionValue != null -> TriggerDefinition(triggerDefinitionValue)
          usageContextValue != null -> UsageContext(usageContextValue)
          dosageValue != null -> Dosage(dosageValue)
          metaValue != null -> Meta(metaValue)
          else -> null
        }
    }
  }

  // Narrower choice type for minValue with nine wrappers covering dates, times, numbers and
  // Quantity; types such as String or Coding have no variant here, so a minimum of those kinds
  // cannot be stored.
  @Serializable(with = ElementDefinitionMinValueSerializer::class)
  public sealed interface MinValue {
    /**
     * Variant order differs from DefaultValue: date and time types come before numbers, and from
     * checks them in this same order.
     */
    public data class Date(public val `value`: dev.ohs.fhir.model.r4.Date) : MinValue

    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : MinValue

    public data class Instant(public val `value`: dev.ohs.fhir.model.r4.Instant) : MinValue

    public data class Time(public val `value`: dev.ohs.fhir.model.r4.Time) : MinValue

    public data class Decimal(public val `value`: dev.ohs.fhir.model.r4.Decimal) : MinValue

    public data class Integer(public val `value`: dev.ohs.fhir.model.r4.Integer) : MinValue

    public data class PositiveInt(public val `value`: dev.ohs.fhir.model.r4.PositiveInt) : MinValue

    public data class UnsignedInt(public val `value`: dev.ohs.fhir.model.r4.UnsignedInt) : MinValue

    public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : MinValue

    /**
     * Same safe-cast accessors over the nine variants; MinValue.Integer(i).asPositiveInt() is null
     * even when the integer is positive, since only the wrapper class is checked.
     */
    public fun asDate(): Date? = this as? Date

    public fun asDateTime(): DateTime? = this as? DateTime

    public fun asInstant(): Instant? = this as? Instant

    public fun asTime(): Time? = this as? Time

    public fun asDecimal(): Decimal? = this as? Decimal

    public fun asInteger(): Integer? = this as? Integer

    public fun asPositiveInt(): PositiveInt? = this as? PositiveInt

    public fun asUnsignedInt(): UnsignedInt? = this as? UnsignedInt

    public fun asQuantity(): Quantity? = this as? Quantity

    public companion object {
      /**
       * Nine-argument factory checked in the order Date, DateTime, Instant, Time, Decimal,
       * Integer, PositiveInt, UnsignedInt, Quantity; the first non-null argument is wrapped, the
       * rest ignored, and all-null gives null.
       */
      internal fun from(
        dateValue: dev.ohs.fhir.model.r4.Date?,
        dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
        instantValue: dev.ohs.fhir.model.r4.Instant?,
        timeValue: dev.ohs.fhir.model.r4.Time?,
        decimalValue: dev.ohs.fhir.model.r4.Decimal?,
        integerValue: dev.ohs.fhir.model.r4.Integer?,
        positiveIntValue: dev.ohs.fhir.model.r4.PositiveInt?,
        unsignedIntValue: dev.ohs.fhir.model.r4.UnsignedInt?,
        quantityValue: dev.ohs.fhir.model.r4.Quantity?,
      ): MinValue? =
        when {
          // With dateValue and dateTimeValue null and both instantValue and decimalValue set,
          // Instant is returned because its branch is reached first.
          dateValue != null -> Date(dateValue)
          dateTimeValue != null -> DateTime(dateTimeValue)
          instantValue != null -> Instant(instantValue)
          timeValue != null -> Time(timeValue)
          decimalValue != null -> Decimal(decimalValue)
          integerValue != null -> Integer(integerValue)
          positiveIntValue != null -> PositiveInt(positiveIntValue)
          unsignedIntValue != null -> UnsignedInt(unsignedIntValue)
          // Quantity is tried last, so it is used only when no date, time or number argument was
          // given.
          quantityValue != null -> Quantity(quantityValue)
          else -> null
        }
    }
  }

  // Counterpart of MinValue for maxValue, with the same nine variants in the same order; the two
  // are distinct types, so a MinValue cannot be stored in maxValue.
  @Serializable(with = ElementDefinitionMaxValueSerializer::class)
  public sealed interface MaxValue {
    public data class Date(public val `value`: dev.ohs.fhir.model.r4.Date) : MaxValue

    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : MaxValue

    public data class Instant(public val `value`: dev.ohs.fhir.model.r4.Instant) : MaxValue

    public data class Time(public val `value`: dev.ohs.fhir.model.r4.Time) : MaxValue

    public data class Decimal(public val `value`: dev.ohs.fhir.model.r4.Decimal) : MaxValue

    public data class Integer(public val `value`: dev.ohs.fhir.model.r4.Integer) : MaxValue

    public data class PositiveInt(public val `value`: dev.ohs.fhir.model.r4.PositiveInt) : MaxValue

    public data class UnsignedInt(public val `value`: dev.ohs.fhir.model.r4.UnsignedInt) : MaxValue

    public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : MaxValue

    /**
     * Null-returning accessors, one per variant, matching those of MinValue.
     */
    public fun asDate(): Date? = this as? Date

    public fun asDateTime(): DateTime? = this as? DateTime

    public fun asInstant(): Instant? = this as? Instant

    public fun asTime(): Time? = this as? Time

    public fun asDecimal(): Decimal? = this as? Decimal

    public fun asInteger(): Integer? = this as? Integer

    public fun asPositiveInt(): PositiveInt? = this as? PositiveInt

    public fun asUnsignedInt(): UnsignedInt? = this as? UnsignedInt

    public fun asQuantity(): Quantity? = this as? Quantity

    public companion object {
      /**
       * Same nine-way priority as MinValue.from: passing only integerValue gives MaxValue.Integer,
       * and passing nothing gives null.
       */
      internal fun from(
        dateValue: dev.ohs.fhir.model.r4.Date?,
        dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
        instantValue: dev.ohs.fhir.model.r4.Instant?,
        timeValue: dev.ohs.fhir.model.r4.Time?,
        decimalValue: dev.ohs.fhir.model.r4.Decimal?,
        integerValue: dev.ohs.fhir.model.r4.Integer?,
        positiveIntValue: dev.ohs.fhir.model.r4.PositiveInt?,
        unsignedIntValue: dev.ohs.fhir.model.r4.UnsignedInt?,
        quantityValue: dev.ohs.fhir.model.r4.Quantity?,
      ): MaxValue? =
        when {
          // Date is checked first, so a Date argument overrides every other one supplied with it.
          dateValue != null -> Date(dateValue)
          dateTimeValue != null -> DateTime(dateTimeValue)
          instantValue != null -> Instant(instantValue)
          timeValue != null -> Time(timeValue)
          decimalValue != null -> Decimal(decimalValue)
          integerValue != null -> Integer(integerValue)
          positiveIntValue != null -> PositiveInt(positiveIntValue)
          unsignedIntValue != null -> UnsignedInt(unsignedIntValue)
          quantityValue != null -> Quantity(quantityValue)
          else -> null
        }
    }
  }

  // The codes allowed in Type.aggregation. Each constant stores its code, the code-system URI
  // shared by all three and a display label; Type holds them as a list of Enumeration values, so
  // several modes can be listed.
  public enum class AggregationMode(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Contained("contained", "http://hl7.org/fhir/resource-aggregation-mode", "Contained"),
    Referenced("referenced", "http://hl7.org/fhir/resource-aggregation-mode", "Referenced"),
    Bundled("bundled", "http://hl7.org/fhir/resource-aggregation-mode", "Bundled");

    /**
     * Returns the code, so Bundled prints as bundled and string templates emit the code rather
     * than the constant name.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the exact code text: fromCode("referenced") gives Referenced, while "Referenced"
       * or any unlisted code throws IllegalArgumentException with the code in the message; name
       * and display are never tried.
       */
      public fun fromCode(code: kotlin.String): AggregationMode =
        when (code) {
          "contained" -> Contained
          "referenced" -> Referenced
          "bundled" -> Bundled
          else -> throw IllegalArgumentException("Unknown code $code for enum AggregationMode")
        }
    }
  }

  // Severity of a Constraint, two constants sharing one system URI; Constraint.severity is
  // required, so every Constraint carries one of these.
  public enum class ConstraintSeverity(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Error("error", "http://hl7.org/fhir/constraint-severity", "Error"),
    Warning("warning", "http://hl7.org/fhir/constraint-severity", "Warning");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * "error" maps to Error and "warning" to Warning; any other text, including upper case,
       * throws.
       */
      public fun fromCode(code: kotlin.String): ConstraintSeverity =
        when (code) {
          "error" -> Error
          "warning" -> Warning
          else -> throw IllegalArgumentException("Unknown code $code for enum ConstraintSeverity")
        }
    }
  }

  // The five kinds a Slicing.Discriminator may use. Inside this enum Value, Pattern and Type are
  // the constants, while elsewhere in ElementDefinition those names mean the nested types of the
  // same names, so outside the enum they must be qualified, as in DiscriminatorType.Type.
  public enum class DiscriminatorType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    /**
     * display equals the constant name for all five constants; only code is lower case.
     */
    Value("value", "http://hl7.org/fhir/discriminator-type", "Value"),
    Exists("exists", "http://hl7.org/fhir/discriminator-type", "Exists"),
    Pattern("pattern", "http://hl7.org/fhir/discriminator-type", "Pattern"),
    Type("type", "http://hl7.org/fhir/discriminator-type", "Type"),
    Profile("profile", "http://hl7.org/fhir/discriminator-type", "Profile");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * In this when, Type and Pattern resolve to the enum constants because the companion sits
       * inside the enum; fromCode("type") returns DiscriminatorType.Type, not the
       * ElementDefinition.Type class.
       */
      public fun fromCode(code: kotlin.String): DiscriminatorType =
        when (code) {
          "value" -> Value
          "exists" -> Exists
          "pattern" -> Pattern
          "type" -> Type
          "profile" -> Profile
          else -> throw IllegalArgumentException("Unknown code $code for enum DiscriminatorType")
        }
    }
  }

  // Ways a property may be represented, held as a list of Enumeration values in
  // ElementDefinition.representation; the codes are camel case, so their exact spelling matters to
  // fromCode.
  public enum class PropertyRepresentation(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    /**
     * code and display differ here: XmlAttr has code xmlAttr and display XML Attribute, and
     * toString returns xmlAttr.
     */
    XmlAttr("xmlAttr", "http://hl7.org/fhir/property-representation", "XML Attribute"),
    XmlText("xmlText", "http://hl7.org/fhir/property-representation", "XML Text"),
    TypeAttr("typeAttr", "http://hl7.org/fhir/property-representation", "Type Attribute"),
    CdaText("cdaText", "http://hl7.org/fhir/property-representation", "CDA Text Format"),
    Xhtml("xhtml", "http://hl7.org/fhir/property-representation", "XHTML");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Case-sensitive: "xmlAttr" gives XmlAttr, while "xmlattr" or "XmlAttr" throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): PropertyRepresentation =
        when (code) {
          "xmlAttr" -> XmlAttr
          "xmlText" -> XmlText
          "typeAttr" -> TypeAttr
          "cdaText" -> CdaText
          "xhtml" -> Xhtml
          else -> throw IllegalArgumentException("Unknown code $code for enum PropertyRepresentation")
        }
    }
  }

  // Allowed values of the optional Type.versioning; the display labels are longer phrases than the
  // codes, for example Either has display Either Specific or independent.
  public enum class ReferenceVersionRules(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Either("either", "http://hl7.org/fhir/reference-version-rules", "Either Specific or independent"),
    Independent("independent", "http://hl7.org/fhir/reference-version-rules", "Version independent"),
    Specific("specific", "http://hl7.org/fhir/reference-version-rules", "Version Specific");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Maps the three codes either, independent and specific; anything else throws with the
       * offending code named.
       */
      public fun fromCode(code: kotlin.String): ReferenceVersionRules =
        when (code) {
          "either" -> Either
          "independent" -> Independent
          "specific" -> Specific
          else -> throw IllegalArgumentException("Unknown code $code for enum ReferenceVersionRules")
        }
    }
  }

  // Values for Slicing.rules, which is required, so every Slicing carries one of these three.
  public enum class SlicingRules(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Closed("closed", "http://hl7.org/fhir/resource-slicing-rules", "Closed"),
    Open("open", "http://hl7.org/fhir/resource-slicing-rules", "Open"),
    /**
     * OpenAtEnd has code openAtEnd with a capital A and display Open at End; fromCode accepts only
     * the exact openAtEnd spelling.
     */
    OpenAtEnd("openAtEnd", "http://hl7.org/fhir/resource-slicing-rules", "Open at End");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Inverse of toString: for each constant c, fromCode(c.toString()) returns c, since toString
       * yields code and every code has a branch.
       */
      public fun fromCode(code: kotlin.String): SlicingRules =
        when (code) {
          "closed" -> Closed
          "open" -> Open
          "openAtEnd" -> OpenAtEnd
          else -> throw IllegalArgumentException("Unknown code $code for enum SlicingRules")
        }
    }
  }

  // Only path is required, so it alone is converted for the Builder constructor. Inside apply each
  // field is copied one of three ways: optionals by safe-call toBuilder, lists by mapping to
  // builders into a new mutable list, and representation plus the choice values defaultValue,
  // fixed, pattern, minValue and maxValue by plain assignment of the same object. Unlike
  // EffectEvidenceSynthesis.toBuilder it overrides nothing.
  public fun toBuilder(): Builder =
    Builder(path.toBuilder()).apply {
      id = this@ElementDefinition.id
      extension = this@ElementDefinition.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@ElementDefinition.modifierExtension.map { it.toBuilder() }.toMutableList()
      // representation is shared, not rebuilt: the builder holds the very list this definition
      // holds, typed as read-only List.
      representation = this@ElementDefinition.representation
      sliceName = this@ElementDefinition.sliceName?.toBuilder()
      sliceIsConstraining = this@ElementDefinition.sliceIsConstraining?.toBuilder()
      label = this@ElementDefinition.label?.toBuilder()
      code = this@ElementDefinition.code.map { it.toBuilder() }.toMutableList()
      // slicing brings its whole subtree along, since its toBuilder also converts every
      // discriminator.
      slicing = this@ElementDefinition.slicing?.toBuilder()
      short = this@ElementDefinition.short?.toBuilder()
      definition = this@ElementDefinition.definition?.toBuilder()
      comment = this@ElementDefinition.comment?.toBuilder()
      requirements = this@ElementDefinition.requirements?.toBuilder()
      alias = this@ElementDefinition.alias.map { it.toBuilder() }.toMutableList()
      min = this@ElementDefinition.min?.toBuilder()
      max = this@ElementDefinition.max?.toBuilder()
      base = this@ElementDefinition.base?.toBuilder()
      contentReference = this@ElementDefinition.contentReference?.toBuilder()
      type = this@ElementDefinition.type.map { it.toBuilder() }.toMutableList()
      // Choice values have no builders, so the same DefaultValue object is reused; changing it
      // means assigning a new wrapper to the builder's var.
      defaultValue = this@ElementDefinition.defaultValue
      meaningWhenMissing = this@ElementDefinition.meaningWhenMissing?.toBuilder()
      orderMeaning = this@ElementDefinition.orderMeaning?.toBuilder()
      fixed = this@ElementDefinition.fixed
      pattern = this@ElementDefinition.pattern
      // Each Example becomes an Example.Builder whose value is the same Value wrapper as here.
      example = this@ElementDefinition.example.map { it.toBuilder() }.toMutableList()
      minValue = this@ElementDefinition.minValue
      maxValue = this@ElementDefinition.maxValue
      maxLength = this@ElementDefinition.maxLength?.toBuilder()
      condition = this@ElementDefinition.condition.map { it.toBuilder() }.toMutableList()
      // Constraints keep their list order; each is rebuilt through Constraint.toBuilder with its
      // required key, severity and human.
      constraint = this@ElementDefinition.constraint.map { it.toBuilder() }.toMutableList()
      mustSupport = this@ElementDefinition.mustSupport?.toBuilder()
      isModifier = this@ElementDefinition.isModifier?.toBuilder()
      isModifierReason = this@ElementDefinition.isModifierReason?.toBuilder()
      isSummary = this@ElementDefinition.isSummary?.toBuilder()
      binding = this@ElementDefinition.binding?.toBuilder()
      mapping = this@ElementDefinition.mapping.map { it.toBuilder() }.toMutableList()
    }

  // Mutable form of ElementDefinition with path as its one constructor argument, matching the one
  // field without a default; it extends no other builder type. Every other var starts null or
  // empty, so Builder(path).build() yields a definition with only path set.
  public class Builder(
    public var path: dev.ohs.fhir.model.r4.String.Builder,
  ) {
    public var id: kotlin.String? = null

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    /**
     * Declared as read-only List though it starts as a mutable list; changing the representation
     * codes means assigning a new list.
     */
    public var representation: List<Enumeration<ElementDefinition.PropertyRepresentation>> = mutableListOf()

    public var sliceName: dev.ohs.fhir.model.r4.String.Builder? = null

    public var sliceIsConstraining: dev.ohs.fhir.model.r4.Boolean.Builder? = null

    public var label: dev.ohs.fhir.model.r4.String.Builder? = null

    public var code: MutableList<dev.ohs.fhir.model.r4.Coding.Builder> = mutableListOf()

    public var slicing: ElementDefinition.Slicing.Builder? = null

    public var short: dev.ohs.fhir.model.r4.String.Builder? = null

    public var definition: dev.ohs.fhir.model.r4.Markdown.Builder? = null

    public var comment: dev.ohs.fhir.model.r4.Markdown.Builder? = null

    public var requirements: dev.ohs.fhir.model.r4.Markdown.Builder? = null

    public var alias: MutableList<dev.ohs.fhir.model.r4.String.Builder> = mutableListOf()

    /**
     * min is optional here, unlike Base.min; a null builder leaves min null after build().
     */
    public var min: dev.ohs.fhir.model.r4.UnsignedInt.Builder? = null

    public var max: dev.ohs.fhir.model.r4.String.Builder? = null

    public var base: ElementDefinition.Base.Builder? = null

    public var contentReference: dev.ohs.fhir.model.r4.Uri.Builder? = null

    public var type: MutableList<ElementDefinition.Type.Builder> = mutableListOf()

    /**
     * Holds the finished choice value rather than a builder, so it is set whole, for example to an
     * ElementDefinition.DefaultValue.Boolean wrapping a model Boolean.
     */
    public var defaultValue: ElementDefinition.DefaultValue? = null

    public var meaningWhenMissing: dev.ohs.fhir.model.r4.Markdown.Builder? = null

    public var orderMeaning: dev.ohs.fhir.model.r4.String.Builder? = null

    /**
     * fixed and pattern have separate sealed types, so one wrapper cannot be assigned to both;
     * each needs its own instance.
     */
    public var fixed: ElementDefinition.Fixed? = null

    public var pattern: ElementDefinition.Pattern? = null

    public var example: MutableList<ElementDefinition.Example.Builder> = mutableListOf()

    /**
     * Only the nine MinValue variants fit here: a date, time, number or quantity.
     */
    public var minValue: ElementDefinition.MinValue? = null

    public var maxValue: ElementDefinition.MaxValue? = null

    public var maxLength: dev.ohs.fhir.model.r4.Integer.Builder? = null

    public var condition: MutableList<dev.ohs.fhir.model.r4.Id.Builder> = mutableListOf()

    public var constraint: MutableList<ElementDefinition.Constraint.Builder> = mutableListOf()

    public var mustSupport: dev.ohs.fhir.model.r4.Boolean.Builder? = null

    public var isModifier: dev.ohs.fhir.model.r4.Boolean.Builder? = null

    public var isModifierReason: dev.ohs.fhir.model.r4.String.Builder? = null

    public var isSummary: dev.ohs.fhir.model.r4.Boolean.Builder? = null

    public var binding: ElementDefinition.Binding.Builder? = null

    public var mapping: MutableList<ElementDefinition.Mapping.Builder> = mutableListOf()

    /**
     * Builds every nested builder once per call, in field order, and passes representation and the
     * five choice values through unchanged; an exception from any nested build propagates and no
     * ElementDefinition is returned. Lists rebuilt with map are new lists, so later edits to the
     * builder's mutable lists do not reach an object already built.
     */
    public fun build(): ElementDefinition =
      ElementDefinition(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        path = path.build(),
        representation = representation,
        sliceName = sliceName?.build(),
        sliceIsConstraining = sliceIsConstraining?.build(),
        label = label?.build(),
        code = code.map { it.build() },
        slicing = slicing?.build(),
        short = short?.build(),
        definition = definition?.build(),
        comment = comment?.build(),
        requirements = requirements?.build(),
        alias = alias.map { it.build() },
        min = min?.build(),
        max = max?.build(),
        base = base?.build(),
        contentReference = contentReference?.build(),
        type = type.map { it.build() },
        defaultValue = defaultValue,
        meaningWhenMissing = meaningWhenMissing?.build(),
        orderMeaning = orderMeaning?.build(),
        fixed = fixed,
        pattern = pattern,
        example = example.map { it.build() },
        minValue = minValue,
        maxValue = maxValue,
        maxLength = maxLength?.build(),
        condition = condition.map { it.build() },
        constraint = constraint.map { it.build() },
        mustSupport = mustSupport?.build(),
        isModifier = isModifier?.build(),
        isModifierReason = isModifierReason?.build(),
        isSummary = isSummary?.build(),
        binding = binding?.build(),
        mapping = mapping.map { it.build() },
      )
  }
}
