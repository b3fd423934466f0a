/*
 * Models a structure map resource as immutable, serializable Kotlin data: top-level metadata plus
 * nested structures, groups, group inputs, rules, rule sources, targets, target parameters and
 * dependents, with an enum for each coded field. StructureMap and each nested element class has a
 * mutable Builder. toBuilder() walks the tree and turns every child into its builder, and build()
 * walks back down, calling build() on every child builder, so an edit goes value, then builder,
 * then new value. Constructor fields with no default are also constructor arguments of the
 * matching builder, so a builder cannot exist without them. Choice-typed fields are sealed
 * interfaces with one wrapper class per allowed type, created by an internal from() that keeps the
 * first non-null argument. Each enum maps to and from its code through fromCode(), which throws on
 * unknown codes, and toString(), which returns the code.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.StructureMapGroupInputSerializer
import dev.ohs.fhir.model.r4.serializers.StructureMapGroupRuleDependentSerializer
import dev.ohs.fhir.model.r4.serializers.StructureMapGroupRuleSerializer
import dev.ohs.fhir.model.r4.serializers.StructureMapGroupRuleSourceDefaultValueSerializer
import dev.ohs.fhir.model.r4.serializers.StructureMapGroupRuleSourceSerializer
import dev.ohs.fhir.model.r4.serializers.StructureMapGroupRuleTargetParameterSerializer
import dev.ohs.fhir.model.r4.serializers.StructureMapGroupRuleTargetParameterValueSerializer
import dev.ohs.fhir.model.r4.serializers.StructureMapGroupRuleTargetSerializer
import dev.ohs.fhir.model.r4.serializers.StructureMapGroupSerializer
import dev.ohs.fhir.model.r4.serializers.StructureMapSerializer
import dev.ohs.fhir.model.r4.serializers.StructureMapStructureSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A Map of relationships between 2 structures that can be used to transform data.
 */
@Serializable(with = StructureMapSerializer::class)
@SerialName("StructureMap")
public data class StructureMap(
  public override val id: kotlin.String? = null,
  public override val meta: dev.ohs.fhir.model.r4.Meta? = null,
  public override val implicitRules: dev.ohs.fhir.model.r4.Uri? = null,
  public override val language: dev.ohs.fhir.model.r4.Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val url: dev.ohs.fhir.model.r4.Uri,
  public val identifier: List<dev.ohs.fhir.model.r4.Identifier> = emptyList(),
  public val version: dev.ohs.fhir.model.r4.String? = null,
  public val name: dev.ohs.fhir.model.r4.String,
  public val title: dev.ohs.fhir.model.r4.String? = null,
  public val status: Enumeration<PublicationStatus>,
  public val experimental: dev.ohs.fhir.model.r4.Boolean? = null,
  public val date: dev.ohs.fhir.model.r4.DateTime? = null,
  public val publisher: dev.ohs.fhir.model.r4.String? = null,
  public val contact: List<dev.ohs.fhir.model.r4.ContactDetail> = emptyList(),
  public val description: dev.ohs.fhir.model.r4.Markdown? = null,
  public val useContext: List<dev.ohs.fhir.model.r4.UsageContext> = emptyList(),
  public val jurisdiction: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val purpose: dev.ohs.fhir.model.r4.Markdown? = null,
  public val copyright: dev.ohs.fhir.model.r4.Markdown? = null,
  public val structure: List<StructureMap.Structure> = emptyList(),
  public val import: List<dev.ohs.fhir.model.r4.Canonical> = emptyList(),
  public val group: List<StructureMap.Group>,
) : DomainResource() {
  // A structure the map refers to, identified by the canonical url and with a required mode. Both
  // have no default, so Builder takes them as constructor arguments while alias, documentation and
  // the extension lists start empty or null.
  @Serializable(with = StructureMapStructureSerializer::class)
  public data class Structure(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val url: dev.ohs.fhir.model.r4.Canonical,
    public val mode: Enumeration<StructureMap.StructureMapModelMode>,
    public val alias: dev.ohs.fhir.model.r4.String? = null,
    public val documentation: dev.ohs.fhir.model.r4.String? = null,
  ) : BackboneElement() {
    /**
     * Starts the builder from the two required fields and then copies every optional field onto
     * it. Each present primitive is turned into its own builder, so editing the builder does not
     * touch this instance.
     */
    public fun toBuilder(): Builder =
      Builder(url.toBuilder(), mode).apply {
        id = this@Structure.id
        // Builds a fresh MutableList of extension builders rather than reusing the immutable list,
        // so callers can add or remove entries on the builder without affecting this Structure.
        extension = this@Structure.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Structure.modifierExtension.map { it.toBuilder() }.toMutableList()
        alias = this@Structure.alias?.toBuilder()
        documentation = this@Structure.documentation?.toBuilder()
      }

    /**
     * url is held as a Canonical builder and converted only in build(); mode is an enumeration
     * value stored as is, because enumerations here have no builder of their own.
     */
    public class Builder(
      public var url: dev.ohs.fhir.model.r4.Canonical.Builder,
      public var mode: Enumeration<StructureMap.StructureMapModelMode>,
    ) {
      /**
       * This is kotlin.String, not the model's own String type. The package defines a String
       * class, so the plain Kotlin type has to be written fully wherever an element id is meant.
       */
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var alias: dev.ohs.fhir.model.r4.String.Builder? = null

      public var documentation: dev.ohs.fhir.model.r4.String.Builder? = null

      /**
       * Each call creates a new Structure and new child objects from the builder's current state.
       * Later changes to the builder therefore do not alter a Structure built earlier, except for
       * the shared mode value.
       */
      public fun build(): StructureMap.Structure =
        StructureMap.Structure(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          url = url.build(),
          mode = mode,
          alias = alias?.build(),
          documentation = documentation?.build(),
        )
    }
  }

  // A named group of transformation rules. name, typeMode, input and rule have no defaults, so all
  // four are required by Group.Builder as well. extends is an optional Id that only holds the
  // value.
  @Serializable(with = StructureMapGroupSerializer::class)
  public data class Group(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val name: dev.ohs.fhir.model.r4.Id,
    public val extends: dev.ohs.fhir.model.r4.Id? = null,
    public val typeMode: Enumeration<StructureMap.StructureMapGroupTypeMode>,
    public val documentation: dev.ohs.fhir.model.r4.String? = null,
    public val input: List<StructureMap.Group.Input>,
    public val rule: List<StructureMap.Group.Rule>,
  ) : BackboneElement() {
    /**
     * Declares one named input of a group with a required mode from StructureMapInputMode; type is
     * optional free text, carried as the model's String type.
     */
    @Serializable(with = StructureMapGroupInputSerializer::class)
    public data class Input(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val name: dev.ohs.fhir.model.r4.Id,
      public val type: dev.ohs.fhir.model.r4.String? = null,
      public val mode: Enumeration<StructureMap.StructureMapInputMode>,
      public val documentation: dev.ohs.fhir.model.r4.String? = null,
    ) : BackboneElement() {
      /**
       * Passes the required name, converted to a builder, and mode into Builder, then fills the
       * optional fields. Absent type or documentation stays null, because the safe call skips
       * toBuilder() on null.
       */
      public fun toBuilder(): Builder =
        Builder(name.toBuilder(), mode).apply {
          id = this@Input.id
          extension = this@Input.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Input.modifierExtension.map { it.toBuilder() }.toMutableList()
          type = this@Input.type?.toBuilder()
          documentation = this@Input.documentation?.toBuilder()
        }

      /**
       * The required name and mode are constructor parameters, so Input.Builder cannot be created
       * half-filled. Everything else defaults to empty lists or null and is optional at build
       * time.
       */
      public class Builder(
        public var name: dev.ohs.fhir.model.r4.Id.Builder,
        public var mode: Enumeration<StructureMap.StructureMapInputMode>,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var type: dev.ohs.fhir.model.r4.String.Builder? = null

        public var documentation: dev.ohs.fhir.model.r4.String.Builder? = null

        /**
         * Null builders become null fields and empty extension lists become empty lists, so a
         * builder with only name and mode set yields an Input with defaults for everything else.
         */
        public fun build(): StructureMap.Group.Input =
          StructureMap.Group.Input(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            name = name.build(),
            type = type?.build(),
            mode = mode,
            documentation = documentation?.build(),
          )
      }
    }

    /**
     * A rule holds its own nested rules in the rule field, so rules form a tree of any depth.
     * toBuilder() and build() recurse through that field. source has no default and is required,
     * while target, rule and dependent default to empty lists.
     */
    @Serializable(with = StructureMapGroupRuleSerializer::class)
    public data class Rule(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val name: dev.ohs.fhir.model.r4.Id,
      public val source: List<StructureMap.Group.Rule.Source>,
      public val target: List<StructureMap.Group.Rule.Target> = emptyList(),
      public val rule: List<StructureMap.Group.Rule> = emptyList(),
      public val dependent: List<StructureMap.Group.Rule.Dependent> = emptyList(),
      public val documentation: dev.ohs.fhir.model.r4.String? = null,
    ) : BackboneElement() {
      /**
       * Declares one source of a rule. Only context is required. The remaining fields, including
       * the choice-typed defaultValue and the listMode enumeration, are optional and default to
       * null.
       */
      @Serializable(with = StructureMapGroupRuleSourceSerializer::class)
      public data class Source(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val context: dev.ohs.fhir.model.r4.Id,
        public val min: dev.ohs.fhir.model.r4.Integer? = null,
        public val max: dev.ohs.fhir.model.r4.String? = null,
        public val type: dev.ohs.fhir.model.r4.String? = null,
        public val defaultValue: StructureMap.Group.Rule.Source.DefaultValue? = null,
        public val element: dev.ohs.fhir.model.r4.String? = null,
        public val listMode: Enumeration<StructureMap.StructureMapSourceListMode>? = null,
        public val variable: dev.ohs.fhir.model.r4.Id? = null,
        public val condition: dev.ohs.fhir.model.r4.String? = null,
        public val check: dev.ohs.fhir.model.r4.String? = null,
        public val logMessage: dev.ohs.fhir.model.r4.String? = null,
      ) : BackboneElement() {
        /**
         * Choice type for a source's default value, with one data-class wrapper per allowed value
         * type, each holding exactly one non-null value. Because it is sealed, a when over its
         * variants can be exhaustive, and adding a variant makes existing exhaustive whens fail to
         * compile until they handle it.
         */
        @Serializable(with = StructureMapGroupRuleSourceDefaultValueSerializer::class)
        public sealed interface DefaultValue {
          /**
           * Each wrapper is a data class, so two wrappers are equal when they are the same variant
           * and their wrapped values are equal.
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

          /**
           * Inside DefaultValue, the names String, Boolean, Integer and the like refer to these
           * nested wrappers, not to Kotlin's types. The wrapped value is therefore spelled with
           * its full package name.
           */
          public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : DefaultValue

          public data class Time(public val `value`: dev.ohs.fhir.model.r4.Time) : DefaultValue

          public data class UnsignedInt(public val `value`: dev.ohs.fhir.model.r4.UnsignedInt) : DefaultValue

          public data class Uri(public val `value`: dev.ohs.fhir.model.r4.Uri) : DefaultValue

          public data class Url(public val `value`: dev.ohs.fhir.model.r4.Url) : DefaultValue

          public data class Uuid(public val `value`: dev.ohs.fhir.model.r4.Uuid) : DefaultValue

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
           * Each as* accessor is a safe cast: it returns this instance when it is that variant and
           * null otherwise, so asBoolean() on a String wrapper gives null instead of throwing.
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
           * Returns the nested String wrapper, not a Kotlin string. The text is one level further
           * down, in the wrapped model String held by value.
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

          public companion object {
            /**
             * Turns a set of nullable candidates, one per allowed type, into a single
             * DefaultValue. It is internal, so only code in the same module can call it. It
             * returns null when every argument is null.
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
                // Checks run top to bottom and the first non-null argument wins; the others are
                // ignored. For example, if booleanValue and stringValue are both set, Boolean is
                // returned, because its arm comes before String's.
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
                // Because of that ordering, a non-null stringValue is only used when every earlier
                // candidate, base64 through unsignedInt in this list except itself, is null.
                stringValue != null -> String(stringValue)
                timeValue != null -> Time(timeValue)
                unsignedIntValue != null -> UnsignedInt(unsignedIntValue)
                uriValue != null -> Uri(uriValue)
                urlValue != null -> Url(urlValue)
                uuidValue != null -> Uuid(uuidValue)
                // From here on the arms cover complex data types instead of primitives. Their
                // order matches both the parameter list and the variant declarations, which keeps
                // a new type easy to add in all three places.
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
                // Last candidate checked. If metaValue is the only non-null argument it is
                // returned; if it is null as well, the else branch yields null and the source has
                // no default value.
                metaValue != null -> Meta(metaValue)
                else -> null
              }
          }
        }

        /**
         * Only context is a constructor argument; everything else is assigned after construction.
         * Primitive fields are converted to builders so they can be edited without changing this
         * Source.
         */
        public fun toBuilder(): Builder =
          Builder(context.toBuilder()).apply {
            id = this@Source.id
            extension = this@Source.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@Source.modifierExtension.map { it.toBuilder() }.toMutableList()
            min = this@Source.min?.toBuilder()
            max = this@Source.max?.toBuilder()
            type = this@Source.type?.toBuilder()
            // defaultValue has no builder form, so the same DefaultValue instance is shared
            // between this Source and the builder. To change it, assign a different wrapper rather
            // than trying to edit the wrapped value in place.
            defaultValue = this@Source.defaultValue
            element = this@Source.element?.toBuilder()
            // The listMode enumeration is copied by reference as well. Like defaultValue it is
            // stored directly, not as a builder.
            listMode = this@Source.listMode
            variable = this@Source.variable?.toBuilder()
            condition = this@Source.condition?.toBuilder()
            check = this@Source.check?.toBuilder()
            logMessage = this@Source.logMessage?.toBuilder()
          }

        /**
         * Only context is required, matching the Source constructor, where it is the single field
         * without a default.
         */
        public class Builder(
          public var context: dev.ohs.fhir.model.r4.Id.Builder,
        ) {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          public var min: dev.ohs.fhir.model.r4.Integer.Builder? = null

          public var max: dev.ohs.fhir.model.r4.String.Builder? = null

          public var type: dev.ohs.fhir.model.r4.String.Builder? = null

          /**
           * Held as the finished choice value rather than a builder. Set it by constructing one of
           * the DefaultValue wrappers directly, for example DefaultValue.Integer(someInteger).
           */
          public var defaultValue: StructureMap.Group.Rule.Source.DefaultValue? = null

          public var element: dev.ohs.fhir.model.r4.String.Builder? = null

          public var listMode: Enumeration<StructureMap.StructureMapSourceListMode>? = null

          public var variable: dev.ohs.fhir.model.r4.Id.Builder? = null

          public var condition: dev.ohs.fhir.model.r4.String.Builder? = null

          public var check: dev.ohs.fhir.model.r4.String.Builder? = null

          public var logMessage: dev.ohs.fhir.model.r4.String.Builder? = null

          /**
           * Rebuilds each present primitive from its builder, and passes defaultValue and listMode
           * through unchanged, so consecutive builds share those two values but not the rebuilt
           * primitives.
           */
          public fun build(): StructureMap.Group.Rule.Source =
            StructureMap.Group.Rule.Source(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              context = context.build(),
              min = min?.build(),
              max = max?.build(),
              type = type?.build(),
              defaultValue = defaultValue,
              element = element?.build(),
              listMode = listMode,
              variable = variable?.build(),
              condition = condition?.build(),
              check = check?.build(),
              logMessage = logMessage?.build(),
            )
        }
      }

      /**
       * Declares one target of a rule. Every field has a default, so an empty Target is valid as
       * far as this class goes, and its Builder takes no constructor arguments.
       */
      @Serializable(with = StructureMapGroupRuleTargetSerializer::class)
      public data class Target(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val context: dev.ohs.fhir.model.r4.Id? = null,
        public val contextType: Enumeration<StructureMap.StructureMapContextType>? = null,
        public val element: dev.ohs.fhir.model.r4.String? = null,
        public val variable: dev.ohs.fhir.model.r4.Id? = null,
        public val listMode: List<Enumeration<StructureMap.StructureMapTargetListMode>> = emptyList(),
        public val listRuleId: dev.ohs.fhir.model.r4.Id? = null,
        public val transform: Enumeration<StructureMap.StructureMapTransform>? = null,
        public val parameter: List<StructureMap.Group.Rule.Target.Parameter> = emptyList(),
      ) : BackboneElement() {
        /**
         * A single parameter of a target transform. Its value is a required choice from five
         * primitive types, and there is no default for it.
         */
        @Serializable(with = StructureMapGroupRuleTargetParameterSerializer::class)
        public data class Parameter(
          public override val id: kotlin.String? = null,
          public override val extension: List<Extension> = emptyList(),
          public override val modifierExtension: List<Extension> = emptyList(),
          public val `value`: StructureMap.Group.Rule.Target.Parameter.Value,
        ) : BackboneElement() {
          /**
           * Choice type for a parameter value, limited to Id, String, Boolean, Integer and
           * Decimal. The nested names shadow both Kotlin's and the model's types of the same name
           * inside this interface.
           */
          @Serializable(with = StructureMapGroupRuleTargetParameterValueSerializer::class)
          public sealed interface Value {
            public data class Id(public val `value`: dev.ohs.fhir.model.r4.Id) : Value

            public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Value

            public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : Value

            public data class Integer(public val `value`: dev.ohs.fhir.model.r4.Integer) : Value

            public data class Decimal(public val `value`: dev.ohs.fhir.model.r4.Decimal) : Value

            public fun asId(): Id? = this as? Id

            public fun asString(): String? = this as? String

            public fun asBoolean(): Boolean? = this as? Boolean

            public fun asInteger(): Integer? = this as? Integer

            public fun asDecimal(): Decimal? = this as? Decimal

            public companion object {
              /**
               * Works like DefaultValue.from over a shorter list. The first non-null argument in
               * the order id, string, boolean, integer, decimal is wrapped. For example, with only
               * integerValue and decimalValue set, an Integer wrapper results, and with all five
               * null the result is null.
               */
              internal fun from(
                idValue: dev.ohs.fhir.model.r4.Id?,
                stringValue: dev.ohs.fhir.model.r4.String?,
                booleanValue: dev.ohs.fhir.model.r4.Boolean?,
                integerValue: dev.ohs.fhir.model.r4.Integer?,
                decimalValue: dev.ohs.fhir.model.r4.Decimal?,
              ): Value? =
                when {
                  idValue != null -> Id(idValue)
                  stringValue != null -> String(stringValue)
                  booleanValue != null -> Boolean(booleanValue)
                  integerValue != null -> Integer(integerValue)
                  decimalValue != null -> Decimal(decimalValue)
                  else -> null
                }
            }
          }

          /**
           * The value is passed to the builder as the same instance, because Value has no builder.
           * Only the extension lists are converted into fresh builder lists.
           */
          public fun toBuilder(): Builder =
            Builder(`value`).apply {
              id = this@Parameter.id
              extension = this@Parameter.extension.map { it.toBuilder() }.toMutableList()
              modifierExtension = this@Parameter.modifierExtension.map { it.toBuilder() }.toMutableList()
            }

          /**
           * value is a constructor argument because Parameter requires it; replace it by assigning
           * a new Value wrapper.
           */
          public class Builder(
            public var `value`: StructureMap.Group.Rule.Target.Parameter.Value,
          ) {
            public var id: kotlin.String? = null

            public var extension: MutableList<Extension.Builder> = mutableListOf()

            public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

            public fun build(): StructureMap.Group.Rule.Target.Parameter =
              StructureMap.Group.Rule.Target.Parameter(
                id = id,
                extension = extension.map { it.build() },
                modifierExtension = modifierExtension.map { it.build() },
                `value` = `value`,
              )
          }
        }

        /**
         * Builder() takes no arguments because Target has no required fields; every field,
         * including the parameter list, is then filled from this Target.
         */
        public fun toBuilder(): Builder =
          Builder().apply {
            id = this@Target.id
            extension = this@Target.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@Target.modifierExtension.map { it.toBuilder() }.toMutableList()
            context = this@Target.context?.toBuilder()
            contextType = this@Target.contextType
            element = this@Target.element?.toBuilder()
            variable = this@Target.variable?.toBuilder()
            // The listMode list is handed over as the same list object, not converted or copied.
            // It holds enumeration values, which have no builders here.
            listMode = this@Target.listMode
            listRuleId = this@Target.listRuleId?.toBuilder()
            transform = this@Target.transform
            // Each parameter gets its own Parameter.Builder in a new mutable list, so parameters
            // can be added, removed or edited without changing this Target.
            parameter = this@Target.parameter.map { it.toBuilder() }.toMutableList()
          }

        /**
         * All fields start empty or null. With no changes, build() yields a Target equal to one
         * made with the constructor's defaults, as long as Extension and Parameter builders are
         * not added.
         */
        public class Builder {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          public var context: dev.ohs.fhir.model.r4.Id.Builder? = null

          public var contextType: Enumeration<StructureMap.StructureMapContextType>? = null

          public var element: dev.ohs.fhir.model.r4.String.Builder? = null

          public var variable: dev.ohs.fhir.model.r4.Id.Builder? = null

          /**
           * Declared as a read-only List, so to change the modes assign a new list. build() passes
           * this list object to the new Target as it is.
           */
          public var listMode: List<Enumeration<StructureMap.StructureMapTargetListMode>> = mutableListOf()

          public var listRuleId: dev.ohs.fhir.model.r4.Id.Builder? = null

          public var transform: Enumeration<StructureMap.StructureMapTransform>? = null

          public var parameter: MutableList<StructureMap.Group.Rule.Target.Parameter.Builder> = mutableListOf()

          /**
           * Converts each optional builder with a safe call and each parameter builder with
           * build(), while contextType, listMode and transform pass through unchanged.
           */
          public fun build(): StructureMap.Group.Rule.Target =
            StructureMap.Group.Rule.Target(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              context = context?.build(),
              contextType = contextType,
              element = element?.build(),
              variable = variable?.build(),
              listMode = listMode,
              listRuleId = listRuleId?.build(),
              transform = transform,
              parameter = parameter.map { it.build() },
            )
        }
      }

      /**
       * Names another rule or group to call and lists the variables passed to it. Both name and
       * variable are required, although the list type by itself does not stop variable from being
       * empty.
       */
      @Serializable(with = StructureMapGroupRuleDependentSerializer::class)
      public data class Dependent(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val name: dev.ohs.fhir.model.r4.Id,
        public val variable: List<dev.ohs.fhir.model.r4.String>,
      ) : BackboneElement() {
        /**
         * Both required fields go into the constructor: name as an Id builder and variable as a
         * new mutable list of String builders, one per entry, keeping their order.
         */
        public fun toBuilder(): Builder =
          Builder(name.toBuilder(), variable.map { it.toBuilder() }.toMutableList()).apply {
            id = this@Dependent.id
            extension = this@Dependent.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@Dependent.modifierExtension.map { it.toBuilder() }.toMutableList()
          }

        /**
         * variable is a constructor argument, so a Dependent.Builder always starts with an
         * explicit list, which may be empty.
         */
        public class Builder(
          public var name: dev.ohs.fhir.model.r4.Id.Builder,
          public var variable: MutableList<dev.ohs.fhir.model.r4.String.Builder>,
        ) {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          /**
           * Each variable builder is built in list order, so the order of variables in the builder
           * is the order in the resulting Dependent.
           */
          public fun build(): StructureMap.Group.Rule.Dependent =
            StructureMap.Group.Rule.Dependent(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              name = name.build(),
              variable = variable.map { it.build() },
            )
        }
      }

      /**
       * Deep conversion: sources, targets, dependents and nested rules are each turned into
       * builders. Nested rules call this same method, so a tree of rules becomes a tree of
       * builders of the same shape.
       */
      public fun toBuilder(): Builder =
        Builder(name.toBuilder(), source.map { it.toBuilder() }.toMutableList()).apply {
          id = this@Rule.id
          extension = this@Rule.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Rule.modifierExtension.map { it.toBuilder() }.toMutableList()
          target = this@Rule.target.map { it.toBuilder() }.toMutableList()
          // Recursion point for nested rules. Each child rule's toBuilder() converts its own
          // children in turn, and recursion stops at rules whose rule list is empty.
          rule = this@Rule.rule.map { it.toBuilder() }.toMutableList()
          dependent = this@Rule.dependent.map { it.toBuilder() }.toMutableList()
          documentation = this@Rule.documentation?.toBuilder()
        }

      /**
       * name and source are required. source takes a list of Source builders, and each of those
       * must already carry its own required context.
       */
      public class Builder(
        public var name: dev.ohs.fhir.model.r4.Id.Builder,
        public var source: MutableList<StructureMap.Group.Rule.Source.Builder>,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var target: MutableList<StructureMap.Group.Rule.Target.Builder> = mutableListOf()

        /**
         * Builders of child rules. build() calls build() on each one, so the nested rules are
         * rebuilt recursively in list order.
         */
        public var rule: MutableList<StructureMap.Group.Rule.Builder> = mutableListOf()

        public var dependent: MutableList<StructureMap.Group.Rule.Dependent.Builder> = mutableListOf()

        public var documentation: dev.ohs.fhir.model.r4.String.Builder? = null

        /**
         * Builds children depth-first through the map calls. A rule with two child rules, each
         * with one child, makes five Rule instances in total, one per node.
         */
        public fun build(): StructureMap.Group.Rule =
          StructureMap.Group.Rule(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            name = name.build(),
            source = source.map { it.build() },
            target = target.map { it.build() },
            rule = rule.map { it.build() },
            dependent = dependent.map { it.build() },
            documentation = documentation?.build(),
          )
      }
    }

    /**
     * The builder's four constructor arguments match the four Group fields that have no default.
     * Inputs and rules are converted into new builder lists, rules recursively.
     */
    public fun toBuilder(): Builder =
      Builder(name.toBuilder(), typeMode, input.map { it.toBuilder() }.toMutableList(), rule.map { it.toBuilder() }.toMutableList()).apply {
        id = this@Group.id
        extension = this@Group.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Group.modifierExtension.map { it.toBuilder() }.toMutableList()
        extends = this@Group.extends?.toBuilder()
        documentation = this@Group.documentation?.toBuilder()
      }

    /**
     * typeMode is stored as the enumeration value; name, input and rule are builders that build()
     * converts back.
     */
    public class Builder(
      public var name: dev.ohs.fhir.model.r4.Id.Builder,
      public var typeMode: Enumeration<StructureMap.StructureMapGroupTypeMode>,
      public var input: MutableList<StructureMap.Group.Input.Builder>,
      public var rule: MutableList<StructureMap.Group.Rule.Builder>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var extends: dev.ohs.fhir.model.r4.Id.Builder? = null

      public var documentation: dev.ohs.fhir.model.r4.String.Builder? = null

      /**
       * Converts inputs and rules in their list order, so rule order in the builder is the order
       * in the resulting Group.
       */
      public fun build(): StructureMap.Group =
        StructureMap.Group(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          name = name.build(),
          extends = extends?.build(),
          typeMode = typeMode,
          documentation = documentation?.build(),
          input = input.map { it.build() },
          rule = rule.map { it.build() },
        )
    }
  }

  // Each constant carries its code, the system it belongs to and a display text. fromCode and
  // toString use only code; system and display are data for callers.
  public enum class StructureMapContextType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Type("type", "http://hl7.org/fhir/map-context-type", "Type"),
    Variable("variable", "http://hl7.org/fhir/map-context-type", "Variable");

    /**
     * Returns the code, so string templates and concatenation give the code text, such as "type",
     * rather than the constant name Type.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive match on the code. Any other text, including an empty string or
       * "Type", throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): StructureMapContextType =
        when (code) {
          "type" -> Type
          "variable" -> Variable
          else -> throw IllegalArgumentException("Unknown code $code for enum StructureMapContextType")
        }
    }
  }

  // Coded modes for a group's typeMode. The constant names differ from the codes, so translate
  // with fromCode and code instead of name.
  public enum class StructureMapGroupTypeMode(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    None("none", "http://hl7.org/fhir/map-group-type-mode", "Not a Default"),
    Types("types", "http://hl7.org/fhir/map-group-type-mode", "Default for Type Combination"),
    TypeAndTypes("type-and-types", "http://hl7.org/fhir/map-group-type-mode", "Default for type + combination");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * "type-and-types" uses hyphens, so valueOf() on the constant name TypeAndTypes is not a
       * substitute for this lookup.
       */
      public fun fromCode(code: kotlin.String): StructureMapGroupTypeMode =
        when (code) {
          "none" -> None
          "types" -> Types
          "type-and-types" -> TypeAndTypes
          else -> throw IllegalArgumentException("Unknown code $code for enum StructureMapGroupTypeMode")
        }
    }
  }

  // Input modes for Group.Input. The constants Source and Target share names with nested classes
  // and with StructureMapModelMode constants, so qualify them with the enum name where more than
  // one is in scope.
  public enum class StructureMapInputMode(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Source("source", "http://hl7.org/fhir/map-input-mode", "Source Instance"),
    Target("target", "http://hl7.org/fhir/map-input-mode", "Target Instance");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Accepts only "source" and "target" and throws IllegalArgumentException for anything else.
       */
      public fun fromCode(code: kotlin.String): StructureMapInputMode =
        when (code) {
          "source" -> Source
          "target" -> Target
          else -> throw IllegalArgumentException("Unknown code $code for enum StructureMapInputMode")
        }
    }
  }

  // Modes for Structure.mode. Its "source" and "target" codes equal those of
  // StructureMapInputMode, but the two enums are separate types and are not interchangeable.
  public enum class StructureMapModelMode(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Source("source", "http://hl7.org/fhir/map-model-mode", "Source Structure Definition"),
    Queried("queried", "http://hl7.org/fhir/map-model-mode", "Queried Structure Definition"),
    Target("target", "http://hl7.org/fhir/map-model-mode", "Target Structure Definition"),
    Produced("produced", "http://hl7.org/fhir/map-model-mode", "Produced Structure Definition");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Maps each of the four codes to its constant and throws on any other input, so a decoder
       * calling this fails loudly instead of silently defaulting.
       */
      public fun fromCode(code: kotlin.String): StructureMapModelMode =
        when (code) {
          "source" -> Source
          "queried" -> Queried
          "target" -> Target
          "produced" -> Produced
          else -> throw IllegalArgumentException("Unknown code $code for enum StructureMapModelMode")
        }
    }
  }

  // List modes for a rule source, used by Source.listMode as a single optional value.
  public enum class StructureMapSourceListMode(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    First("first", "http://hl7.org/fhir/map-source-list-mode", "First"),
    /**
     * These codes use underscores, so "not_first" parses and "not-first" or "notFirst" throws.
     */
    NotFirst("not_first", "http://hl7.org/fhir/map-source-list-mode", "All but the first"),
    Last("last", "http://hl7.org/fhir/map-source-list-mode", "Last"),
    NotLast("not_last", "http://hl7.org/fhir/map-source-list-mode", "All but the last"),
    OnlyOne("only_one", "http://hl7.org/fhir/map-source-list-mode", "Enforce only one");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Five codes map to five constants in declaration order; anything else throws
       * IllegalArgumentException with the unknown code in the message.
       */
      public fun fromCode(code: kotlin.String): StructureMapSourceListMode =
        when (code) {
          "first" -> First
          "not_first" -> NotFirst
          "last" -> Last
          "not_last" -> NotLast
          "only_one" -> OnlyOne
          else -> throw IllegalArgumentException("Unknown code $code for enum StructureMapSourceListMode")
        }
    }
  }

  // List modes for a rule target. Target.listMode holds a list of these, unlike the single value
  // used by rule sources.
  public enum class StructureMapTargetListMode(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    First("first", "http://hl7.org/fhir/map-target-list-mode", "First"),
    Share("share", "http://hl7.org/fhir/map-target-list-mode", "Share"),
    Last("last", "http://hl7.org/fhir/map-target-list-mode", "Last"),
    Collate("collate", "http://hl7.org/fhir/map-target-list-mode", "Collate");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * "first" and "last" appear in both list-mode enums. This function returns the target
       * variants, so the result cannot be stored where the source enum is expected.
       */
      public fun fromCode(code: kotlin.String): StructureMapTargetListMode =
        when (code) {
          "first" -> First
          "share" -> Share
          "last" -> Last
          "collate" -> Collate
          else -> throw IllegalArgumentException("Unknown code $code for enum StructureMapTargetListMode")
        }
    }
  }

  // Transform names for Target.transform, seventeen in all. Each code equals its display text and
  // the constant names are capitalized forms of the codes.
  public enum class StructureMapTransform(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Create("create", "http://hl7.org/fhir/map-transform", "create"),
    Copy("copy", "http://hl7.org/fhir/map-transform", "copy"),
    Truncate("truncate", "http://hl7.org/fhir/map-transform", "truncate"),
    Escape("escape", "http://hl7.org/fhir/map-transform", "escape"),
    Cast("cast", "http://hl7.org/fhir/map-transform", "cast"),
    Append("append", "http://hl7.org/fhir/map-transform", "append"),
    Translate("translate", "http://hl7.org/fhir/map-transform", "translate"),
    Reference("reference", "http://hl7.org/fhir/map-transform", "reference"),
    /**
     * The only camel-case code here, so matching needs "dateOp" exactly; "dateop" throws.
     */
    DateOp("dateOp", "http://hl7.org/fhir/map-transform", "dateOp"),
    Uuid("uuid", "http://hl7.org/fhir/map-transform", "uuid"),
    Pointer("pointer", "http://hl7.org/fhir/map-transform", "pointer"),
    Evaluate("evaluate", "http://hl7.org/fhir/map-transform", "evaluate"),
    Cc("cc", "http://hl7.org/fhir/map-transform", "cc"),
    C("c", "http://hl7.org/fhir/map-transform", "c"),
    Qty("qty", "http://hl7.org/fhir/map-transform", "qty"),
    Id("id", "http://hl7.org/fhir/map-transform", "id"),
    Cp("cp", "http://hl7.org/fhir/map-transform", "cp");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * One arm per constant, in declaration order. A new transform needs both a constant and an
       * arm here, otherwise fromCode rejects its code.
       */
      public fun fromCode(code: kotlin.String): StructureMapTransform =
        when (code) {
          "create" -> Create
          "copy" -> Copy
          "truncate" -> Truncate
          "escape" -> Escape
          "cast" -> Cast
          "append" -> Append
          "translate" -> Translate
          "reference" -> Reference
          "dateOp" -> DateOp
          "uuid" -> Uuid
          "pointer" -> Pointer
          "evaluate" -> Evaluate
          "cc" -> Cc
          "c" -> C
          "qty" -> Qty
          "id" -> Id
          "cp" -> Cp
          else -> throw IllegalArgumentException("Unknown code $code for enum StructureMapTransform")
        }
    }
  }

  // The four required fields, with group converted into a list of Group builders, go into the
  // constructor. Then every optional field and list is copied as a builder, which deep-converts
  // the whole map, including nested rules.
  public override fun toBuilder(): Builder =
    Builder(url.toBuilder(), name.toBuilder(), status, group.map { it.toBuilder() }.toMutableList()).apply {
      // id is a plain kotlin.String with no builder, so it is copied as it is.
      id = this@StructureMap.id
      meta = this@StructureMap.meta?.toBuilder()
      implicitRules = this@StructureMap.implicitRules?.toBuilder()
      language = this@StructureMap.language?.toBuilder()
      text = this@StructureMap.text?.toBuilder()
      // Contained resources are converted through Resource.toBuilder(), so each entry keeps its
      // own resource-specific builder type inside the common Resource.Builder list.
      contained = this@StructureMap.contained.map { it.toBuilder() }.toMutableList()
      extension = this@StructureMap.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@StructureMap.modifierExtension.map { it.toBuilder() }.toMutableList()
      // The list conversions that follow each make a new mutable list, so adding to the builder's
      // list never changes this instance's lists.
      identifier = this@StructureMap.identifier.map { it.toBuilder() }.toMutableList()
      version = this@StructureMap.version?.toBuilder()
      title = this@StructureMap.title?.toBuilder()
      experimental = this@StructureMap.experimental?.toBuilder()
      date = this@StructureMap.date?.toBuilder()
      publisher = this@StructureMap.publisher?.toBuilder()
      contact = this@StructureMap.contact.map { it.toBuilder() }.toMutableList()
      description = this@StructureMap.description?.toBuilder()
      useContext = this@StructureMap.useContext.map { it.toBuilder() }.toMutableList()
      jurisdiction = this@StructureMap.jurisdiction.map { it.toBuilder() }.toMutableList()
      purpose = this@StructureMap.purpose?.toBuilder()
      copyright = this@StructureMap.copyright?.toBuilder()
      structure = this@StructureMap.structure.map { it.toBuilder() }.toMutableList()
      import = this@StructureMap.import.map { it.toBuilder() }.toMutableList()
    }

  // Mutable counterpart of StructureMap. url, name, status and group must be given at construction
  // because the resource declares no defaults for them. All other fields start as null or empty
  // lists.
  public class Builder(
    public var url: dev.ohs.fhir.model.r4.Uri.Builder,
    public var name: dev.ohs.fhir.model.r4.String.Builder,
    public var status: Enumeration<PublicationStatus>,
    public var group: MutableList<StructureMap.Group.Builder>,
  ) : DomainResource.Builder() {
    /**
     * Holds the resource id as plain text; unlike most fields here it is not wrapped in a builder.
     */
    public var id: kotlin.String? = null

    public var meta: dev.ohs.fhir.model.r4.Meta.Builder? = null

    public var implicitRules: dev.ohs.fhir.model.r4.Uri.Builder? = null

    public var language: dev.ohs.fhir.model.r4.Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<dev.ohs.fhir.model.r4.Identifier.Builder> = mutableListOf()

    public var version: dev.ohs.fhir.model.r4.String.Builder? = null

    public var title: dev.ohs.fhir.model.r4.String.Builder? = null

    public var experimental: dev.ohs.fhir.model.r4.Boolean.Builder? = null

    public var date: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var publisher: dev.ohs.fhir.model.r4.String.Builder? = null

    public var contact: MutableList<dev.ohs.fhir.model.r4.ContactDetail.Builder> = mutableListOf()

    public var description: dev.ohs.fhir.model.r4.Markdown.Builder? = null

    public var useContext: MutableList<dev.ohs.fhir.model.r4.UsageContext.Builder> = mutableListOf()

    public var jurisdiction: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var purpose: dev.ohs.fhir.model.r4.Markdown.Builder? = null

    public var copyright: dev.ohs.fhir.model.r4.Markdown.Builder? = null

    public var structure: MutableList<StructureMap.Structure.Builder> = mutableListOf()

    public var import: MutableList<dev.ohs.fhir.model.r4.Canonical.Builder> = mutableListOf()

    /**
     * Each call makes a new StructureMap from the builder's current contents, converting every
     * builder field and list entry, so the builder can be changed and built again without touching
     * earlier results.
     */
    public override fun build(): StructureMap =
      StructureMap(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        url = url.build(),
        identifier = identifier.map { it.build() },
        version = version?.build(),
        name = name.build(),
        title = title?.build(),
        status = status,
        experimental = experimental?.build(),
        date = date?.build(),
        publisher = publisher?.build(),
        contact = contact.map { it.build() },
        description = description?.build(),
        useContext = useContext.map { it.build() },
        jurisdiction = jurisdiction.map { it.build() },
        purpose = purpose?.build(),
        copyright = copyright?.build(),
        structure = structure.map { it.build() },
        import = import.map { it.build() },
        group = group.map { it.build() },
      )
  }
}
