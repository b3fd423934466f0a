/*
 * Models an operation's request or response as a list of named parameters, each of which can carry
 * one typed value, an embedded resource and nested parts, so a single Parameters can hold a tree
 * of entries. The immutable data classes and their open Builder classes convert in both
 * directions. toBuilder turns an instance and its nested elements into builders that can be
 * edited, and build turns the builders back into a new immutable instance. Both conversions
 * recurse down through the part tree. The value of a parameter is a closed choice between many
 * element types, and Value.from collapses a flat set of candidate fields into that one choice by
 * taking the first non-null candidate. JSON mapping is handled by the serializer classes named in
 * the annotations, not by these classes.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ParametersParameterSerializer
import dev.ohs.fhir.model.r4b.serializers.ParametersParameterValueSerializer
import dev.ohs.fhir.model.r4b.serializers.ParametersSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Operation Request or Response. */
@SerialName("Parameters")
@Serializable(with = ParametersSerializer::class)
data class Parameters(
  override val id: kotlin.String? = null,
  override val meta: dev.ohs.fhir.model.r4b.Meta? = null,
  override val implicitRules: dev.ohs.fhir.model.r4b.Uri? = null,
  override val language: dev.ohs.fhir.model.r4b.Code? = null,
  val parameter: List<Parameters.Parameter> = emptyList(),
) : Resource() {
  /**
   * Creates a fresh Builder and fills it from this instance. Nested elements become their own
   * builders rather than being assigned as finished values, while id is a plain string and is
   * assigned as it is.
   */
  override fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    // Absent optional elements stay null on the builder, so round-tripping through toBuilder and
    // then build keeps them absent instead of creating empty ones.
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    // map followed by toMutableList produces a new list in the original order, so adding, removing
    // or reordering entries on the builder leaves this instance's parameter list unchanged.
    b.parameter = parameter.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Mutable counterpart of Parameters. Every property has a default, so Builder().build() yields a
   * Parameters with no id, meta, rules or language and an empty parameter list. The class and its
   * properties are open, so subclasses can override them.
   */
  open class Builder() : Resource.Builder() {
    open var id: kotlin.String? = null
    open var meta: dev.ohs.fhir.model.r4b.Meta.Builder? = null
    open var implicitRules: dev.ohs.fhir.model.r4b.Uri.Builder? = null
    open var language: dev.ohs.fhir.model.r4b.Code.Builder? = null
    /**
     * Holds entry builders rather than finished entries, so each entry can still be edited in
     * place before build is called.
     */
    open var parameter: MutableList<Parameters.Parameter.Builder> = mutableListOf()

    /**
     * Builds every nested builder at the time of the call and wraps the results in a new
     * Parameters. The parameter list is a new list created by map, so later edits to this builder
     * do not change a Parameters that was already built.
     */
    override fun build(): Parameters = Parameters(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      parameter = parameter.map { it.build() },
    )
  }

  /**
   * One named entry. name has no default and is the only required property, while value, resource
   * and part are optional. part holds further Parameter instances, which is what lets entries nest
   * to any depth.
   */
  @Serializable(with = ParametersParameterSerializer::class)
  data class Parameter(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val name: dev.ohs.fhir.model.r4b.String,
    val value: Parameters.Parameter.Value? = null,
    val resource: Resource? = null,
    val part: List<Parameters.Parameter> = emptyList(),
  ) : BackboneElement() {
    /**
     * The Builder constructor needs the name up front, so the name's builder is passed in there
     * and the remaining properties are assigned afterwards.
     */
    open fun toBuilder(): Builder = Builder(name.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      // Value has no builder type and is assigned directly, so the builder and this instance refer
      // to the same Value object.
      b.value = value
      b.resource = resource?.toBuilder()
      // Each child part is converted through its own toBuilder, so the whole subtree is turned
      // into builders depth first, and the nesting depth is bounded only by the call stack.
      b.part = part.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Taking name as a constructor parameter means a builder cannot exist without a name, which
     * guarantees that build can always supply the required name.
     */
    open class Builder(
      open var name: dev.ohs.fhir.model.r4b.String.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      /**
       * Held as a finished Value, not a builder. To change it, assign a whole new variant, for
       * example Value.Integer wrapping an Integer element, instead of editing it in place.
       */
      open var value: Parameters.Parameter.Value? = null
      /**
       * Stored as the general Resource.Builder type, so any resource kind can be embedded. build
       * calls that builder's own build method.
       */
      open var resource: Resource.Builder? = null
      open var part: MutableList<Parameters.Parameter.Builder> = mutableListOf()

      /**
       * Produces a new Parameter by building the name, extensions, resource and every part
       * recursively. The value is passed through unchanged.
       */
      open fun build(): Parameters.Parameter = Parameters.Parameter(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        name = name.build(),
        value = value,
        resource = resource?.build(),
        part = part.map { it.build() },
      )
    }

    /**
     * Closed set of 50 variants, each wrapping exactly one element of a specific type. Because the
     * interface is sealed, a when over a Value can be exhaustive without an else branch, and
     * adding a variant makes such a when stop compiling until it handles the new case.
     */
    @Serializable(with = ParametersParameterValueSerializer::class)
    sealed interface Value {
      /**
       * Each asX accessor uses an as? cast, so it returns the receiver when it is that variant and
       * null otherwise. For example, Value.Boolean(x).asBoolean() returns the same object, while
       * asString() on it returns null.
       */
      fun asBase64Binary(): Parameters.Parameter.Value.Base64Binary? = this as? Parameters.Parameter.Value.Base64Binary
      fun asBoolean(): Parameters.Parameter.Value.Boolean? = this as? Parameters.Parameter.Value.Boolean
      fun asCanonical(): Parameters.Parameter.Value.Canonical? = this as? Parameters.Parameter.Value.Canonical
      fun asCode(): Parameters.Parameter.Value.Code? = this as? Parameters.Parameter.Value.Code
      fun asDate(): Parameters.Parameter.Value.Date? = this as? Parameters.Parameter.Value.Date
      fun asDateTime(): Parameters.Parameter.Value.DateTime? = this as? Parameters.Parameter.Value.DateTime
      fun asDecimal(): Parameters.Parameter.Value.Decimal? = this as? Parameters.Parameter.Value.Decimal
      fun asId(): Parameters.Parameter.Value.Id? = this as? Parameters.Parameter.Value.Id
      fun asInstant(): Parameters.Parameter.Value.Instant? = this as? Parameters.Parameter.Value.Instant
      fun asInteger(): Parameters.Parameter.Value.Integer? = this as? Parameters.Parameter.Value.Integer
      fun asMarkdown(): Parameters.Parameter.Value.Markdown? = this as? Parameters.Parameter.Value.Markdown
      fun asOid(): Parameters.Parameter.Value.Oid? = this as? Parameters.Parameter.Value.Oid
      fun asPositiveInt(): Parameters.Parameter.Value.PositiveInt? = this as? Parameters.Parameter.Value.PositiveInt
      fun asString(): Parameters.Parameter.Value.String? = this as? Parameters.Parameter.Value.String
      fun asTime(): Parameters.Parameter.Value.Time? = this as? Parameters.Parameter.Value.Time
      fun asUnsignedInt(): Parameters.Parameter.Value.UnsignedInt? = this as? Parameters.Parameter.Value.UnsignedInt
      fun asUri(): Parameters.Parameter.Value.Uri? = this as? Parameters.Parameter.Value.Uri
      fun asUrl(): Parameters.Parameter.Value.Url? = this as? Parameters.Parameter.Value.Url
      fun asUuid(): Parameters.Parameter.Value.Uuid? = this as? Parameters.Parameter.Value.Uuid
      fun asAddress(): Parameters.Parameter.Value.Address? = this as? Parameters.Parameter.Value.Address
      fun asAge(): Parameters.Parameter.Value.Age? = this as? Parameters.Parameter.Value.Age
      fun asAnnotation(): Parameters.Parameter.Value.Annotation? = this as? Parameters.Parameter.Value.Annotation
      fun asAttachment(): Parameters.Parameter.Value.Attachment? = this as? Parameters.Parameter.Value.Attachment
      fun asCodeableConcept(): Parameters.Parameter.Value.CodeableConcept? = this as? Parameters.Parameter.Value.CodeableConcept
      fun asCoding(): Parameters.Parameter.Value.Coding? = this as? Parameters.Parameter.Value.Coding
      fun asContactPoint(): Parameters.Parameter.Value.ContactPoint? = this as? Parameters.Parameter.Value.ContactPoint
      fun asCount(): Parameters.Parameter.Value.Count? = this as? Parameters.Parameter.Value.Count
      fun asDistance(): Parameters.Parameter.Value.Distance? = this as? Parameters.Parameter.Value.Distance
      fun asDuration(): Parameters.Parameter.Value.Duration? = this as? Parameters.Parameter.Value.Duration
      fun asHumanName(): Parameters.Parameter.Value.HumanName? = this as? Parameters.Parameter.Value.HumanName
      fun asIdentifier(): Parameters.Parameter.Value.Identifier? = this as? Parameters.Parameter.Value.Identifier
      fun asMoney(): Parameters.Parameter.Value.Money? = this as? Parameters.Parameter.Value.Money
      fun asPeriod(): Parameters.Parameter.Value.Period? = this as? Parameters.Parameter.Value.Period
      fun asQuantity(): Parameters.Parameter.Value.Quantity? = this as? Parameters.Parameter.Value.Quantity
      fun asRange(): Parameters.Parameter.Value.Range? = this as? Parameters.Parameter.Value.Range
      fun asRatio(): Parameters.Parameter.Value.Ratio? = this as? Parameters.Parameter.Value.Ratio
      fun asReference(): Parameters.Parameter.Value.Reference? = this as? Parameters.Parameter.Value.Reference
      fun asSampledData(): Parameters.Parameter.Value.SampledData? = this as? Parameters.Parameter.Value.SampledData
      fun asSignature(): Parameters.Parameter.Value.Signature? = this as? Parameters.Parameter.Value.Signature
      fun asTiming(): Parameters.Parameter.Value.Timing? = this as? Parameters.Parameter.Value.Timing
      fun asContactDetail(): Parameters.Parameter.Value.ContactDetail? = this as? Parameters.Parameter.Value.ContactDetail
      fun asContributor(): Parameters.Parameter.Value.Contributor? = this as? Parameters.Parameter.Value.Contributor
      fun asDataRequirement(): Parameters.Parameter.Value.DataRequirement? = this as? Parameters.Parameter.Value.DataRequirement
      fun asExpression(): Parameters.Parameter.Value.Expression? = this as? Parameters.Parameter.Value.Expression
      fun asParameterDefinition(): Parameters.Parameter.Value.ParameterDefinition? = this as? Parameters.Parameter.Value.ParameterDefinition
      fun asRelatedArtifact(): Parameters.Parameter.Value.RelatedArtifact? = this as? Parameters.Parameter.Value.RelatedArtifact
      fun asTriggerDefinition(): Parameters.Parameter.Value.TriggerDefinition? = this as? Parameters.Parameter.Value.TriggerDefinition
      fun asUsageContext(): Parameters.Parameter.Value.UsageContext? = this as? Parameters.Parameter.Value.UsageContext
      fun asDosage(): Parameters.Parameter.Value.Dosage? = this as? Parameters.Parameter.Value.Dosage
      fun asMeta(): Parameters.Parameter.Value.Meta? = this as? Parameters.Parameter.Value.Meta

      /**
       * Every variant is a data class with a single value property, so two variants are equal only
       * when they are the same variant holding equal elements.
       */
      data class Base64Binary(val value: dev.ohs.fhir.model.r4b.Base64Binary) : Parameters.Parameter.Value
      data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : Parameters.Parameter.Value
      data class Canonical(val value: dev.ohs.fhir.model.r4b.Canonical) : Parameters.Parameter.Value
      data class Code(val value: dev.ohs.fhir.model.r4b.Code) : Parameters.Parameter.Value
      data class Date(val value: dev.ohs.fhir.model.r4b.Date) : Parameters.Parameter.Value
      data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : Parameters.Parameter.Value
      data class Decimal(val value: dev.ohs.fhir.model.r4b.Decimal) : Parameters.Parameter.Value
      data class Id(val value: dev.ohs.fhir.model.r4b.Id) : Parameters.Parameter.Value
      data class Instant(val value: dev.ohs.fhir.model.r4b.Instant) : Parameters.Parameter.Value
      data class Integer(val value: dev.ohs.fhir.model.r4b.Integer) : Parameters.Parameter.Value
      data class Markdown(val value: dev.ohs.fhir.model.r4b.Markdown) : Parameters.Parameter.Value
      data class Oid(val value: dev.ohs.fhir.model.r4b.Oid) : Parameters.Parameter.Value
      data class PositiveInt(val value: dev.ohs.fhir.model.r4b.PositiveInt) : Parameters.Parameter.Value
      /**
       * Inside Value, the simple names String and Boolean refer to these nested variants and hide
       * both the Kotlin types and the model types. This is why the element types are written with
       * their full package name.
       */
      data class String(val value: dev.ohs.fhir.model.r4b.String) : Parameters.Parameter.Value
      data class Time(val value: dev.ohs.fhir.model.r4b.Time) : Parameters.Parameter.Value
      data class UnsignedInt(val value: dev.ohs.fhir.model.r4b.UnsignedInt) : Parameters.Parameter.Value
      data class Uri(val value: dev.ohs.fhir.model.r4b.Uri) : Parameters.Parameter.Value
      data class Url(val value: dev.ohs.fhir.model.r4b.Url) : Parameters.Parameter.Value
      data class Uuid(val value: dev.ohs.fhir.model.r4b.Uuid) : Parameters.Parameter.Value
      data class Address(val value: dev.ohs.fhir.model.r4b.Address) : Parameters.Parameter.Value
      data class Age(val value: dev.ohs.fhir.model.r4b.Age) : Parameters.Parameter.Value
      data class Annotation(val value: dev.ohs.fhir.model.r4b.Annotation) : Parameters.Parameter.Value
      data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : Parameters.Parameter.Value
      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : Parameters.Parameter.Value
      data class Coding(val value: dev.ohs.fhir.model.r4b.Coding) : Parameters.Parameter.Value
      data class ContactPoint(val value: dev.ohs.fhir.model.r4b.ContactPoint) : Parameters.Parameter.Value
      data class Count(val value: dev.ohs.fhir.model.r4b.Count) : Parameters.Parameter.Value
      data class Distance(val value: dev.ohs.fhir.model.r4b.Distance) : Parameters.Parameter.Value
      data class Duration(val value: dev.ohs.fhir.model.r4b.Duration) : Parameters.Parameter.Value
      data class HumanName(val value: dev.ohs.fhir.model.r4b.HumanName) : Parameters.Parameter.Value
      data class Identifier(val value: dev.ohs.fhir.model.r4b.Identifier) : Parameters.Parameter.Value
      data class Money(val value: dev.ohs.fhir.model.r4b.Money) : Parameters.Parameter.Value
      data class Period(val value: dev.ohs.fhir.model.r4b.Period) : Parameters.Parameter.Value
      data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : Parameters.Parameter.Value
      data class Range(val value: dev.ohs.fhir.model.r4b.Range) : Parameters.Parameter.Value
      data class Ratio(val value: dev.ohs.fhir.model.r4b.Ratio) : Parameters.Parameter.Value
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Parameters.Parameter.Value
      data class SampledData(val value: dev.ohs.fhir.model.r4b.SampledData) : Parameters.Parameter.Value
      data class Signature(val value: dev.ohs.fhir.model.r4b.Signature) : Parameters.Parameter.Value
      data class Timing(val value: dev.ohs.fhir.model.r4b.Timing) : Parameters.Parameter.Value
      data class ContactDetail(val value: dev.ohs.fhir.model.r4b.ContactDetail) : Parameters.Parameter.Value
      data class Contributor(val value: dev.ohs.fhir.model.r4b.Contributor) : Parameters.Parameter.Value
      data class DataRequirement(val value: dev.ohs.fhir.model.r4b.DataRequirement) : Parameters.Parameter.Value
      data class Expression(val value: dev.ohs.fhir.model.r4b.Expression) : Parameters.Parameter.Value
      data class ParameterDefinition(val value: dev.ohs.fhir.model.r4b.ParameterDefinition) : Parameters.Parameter.Value
      data class RelatedArtifact(val value: dev.ohs.fhir.model.r4b.RelatedArtifact) : Parameters.Parameter.Value
      data class TriggerDefinition(val value: dev.ohs.fhir.model.r4b.TriggerDefinition) : Parameters.Parameter.Value
      data class UsageContext(val value: dev.ohs.fhir.model.r4b.UsageContext) : Parameters.Parameter.Value
      data class Dosage(val value: dev.ohs.fhir.model.r4b.Dosage) : Parameters.Parameter.Value
      data class Meta(val value: dev.ohs.fhir.model.r4b.Meta) : Parameters.Parameter.Value

      /**
       * Gathers the factory that maps the separate valueX candidate slots onto a single Value.
       */
      companion object {
        /**
         * Returns the variant for the first non-null argument in the order the parameters are
         * declared, and null when every argument is null. Later non-null arguments are dropped
         * without an error. For example, if both valueBoolean and valueString are set, the result
         * is Value.Boolean and the string is discarded.
         */
        fun from(
          valueBase64Binary: dev.ohs.fhir.model.r4b.Base64Binary?,
          valueBoolean: dev.ohs.fhir.model.r4b.Boolean?,
          valueCanonical: dev.ohs.fhir.model.r4b.Canonical?,
          valueCode: dev.ohs.fhir.model.r4b.Code?,
          valueDate: dev.ohs.fhir.model.r4b.Date?,
          valueDateTime: dev.ohs.fhir.model.r4b.DateTime?,
          valueDecimal: dev.ohs.fhir.model.r4b.Decimal?,
          valueId: dev.ohs.fhir.model.r4b.Id?,
          valueInstant: dev.ohs.fhir.model.r4b.Instant?,
          valueInteger: dev.ohs.fhir.model.r4b.Integer?,
          valueMarkdown: dev.ohs.fhir.model.r4b.Markdown?,
          valueOid: dev.ohs.fhir.model.r4b.Oid?,
          valuePositiveInt: dev.ohs.fhir.model.r4b.PositiveInt?,
          valueString: dev.ohs.fhir.model.r4b.String?,
          valueTime: dev.ohs.fhir.model.r4b.Time?,
          valueUnsignedInt: dev.ohs.fhir.model.r4b.UnsignedInt?,
          valueUri: dev.ohs.fhir.model.r4b.Uri?,
          valueUrl: dev.ohs.fhir.model.r4b.Url?,
          valueUuid: dev.ohs.fhir.model.r4b.Uuid?,
          valueAddress: dev.ohs.fhir.model.r4b.Address?,
          valueAge: dev.ohs.fhir.model.r4b.Age?,
          valueAnnotation: dev.ohs.fhir.model.r4b.Annotation?,
          valueAttachment: dev.ohs.fhir.model.r4b.Attachment?,
          valueCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
          valueCoding: dev.ohs.fhir.model.r4b.Coding?,
          valueContactPoint: dev.ohs.fhir.model.r4b.ContactPoint?,
          valueCount: dev.ohs.fhir.model.r4b.Count?,
          valueDistance: dev.ohs.fhir.model.r4b.Distance?,
          valueDuration: dev.ohs.fhir.model.r4b.Duration?,
          valueHumanName: dev.ohs.fhir.model.r4b.HumanName?,
          valueIdentifier: dev.ohs.fhir.model.r4b.Identifier?,
          valueMoney: dev.ohs.fhir.model.r4b.Money?,
          valuePeriod: dev.ohs.fhir.model.r4b.Period?,
          valueQuantity: dev.ohs.fhir.model.r4b.Quantity?,
          valueRange: dev.ohs.fhir.model.r4b.Range?,
          valueRatio: dev.ohs.fhir.model.r4b.Ratio?,
          valueReference: dev.ohs.fhir.model.r4b.Reference?,
          valueSampledData: dev.ohs.fhir.model.r4b.SampledData?,
          valueSignature: dev.ohs.fhir.model.r4b.Signature?,
          valueTiming: dev.ohs.fhir.model.r4b.Timing?,
          valueContactDetail: dev.ohs.fhir.model.r4b.ContactDetail?,
          valueContributor: dev.ohs.fhir.model.r4b.Contributor?,
          valueDataRequirement: dev.ohs.fhir.model.r4b.DataRequirement?,
          valueExpression: dev.ohs.fhir.model.r4b.Expression?,
          valueParameterDefinition: dev.ohs.fhir.model.r4b.ParameterDefinition?,
          valueRelatedArtifact: dev.ohs.fhir.model.r4b.RelatedArtifact?,
          valueTriggerDefinition: dev.ohs.fhir.model.r4b.TriggerDefinition?,
          valueUsageContext: dev.ohs.fhir.model.r4b.UsageContext?,
          valueDosage: dev.ohs.fhir.model.r4b.Dosage?,
          valueMeta: dev.ohs.fhir.model.r4b.Meta?,
        ): Parameters.Parameter.Value? = when {
          // The order of the branches is the precedence order: the primitive-typed candidates are
          // checked first, in the same order as the parameter list.
          valueBase64Binary != null -> Parameters.Parameter.Value.Base64Binary(valueBase64Binary)
          valueBoolean != null -> Parameters.Parameter.Value.Boolean(valueBoolean)
          valueCanonical != null -> Parameters.Parameter.Value.Canonical(valueCanonical)
          valueCode != null -> Parameters.Parameter.Value.Code(valueCode)
          valueDate != null -> Parameters.Parameter.Value.Date(valueDate)
          valueDateTime != null -> Parameters.Parameter.Value.DateTime(valueDateTime)
          valueDecimal != null -> Parameters.Parameter.Value.Decimal(valueDecimal)
          valueId != null -> Parameters.Parameter.Value.Id(valueId)
          valueInstant != null -> Parameters.Parameter.Value.Instant(valueInstant)
          valueInteger != null -> Parameters.Parameter.Value.Integer(valueInteger)
          valueMarkdown != null -> Parameters.Parameter.Value.Markdown(valueMarkdown)
          valueOid != null -> Parameters.Parameter.Value.Oid(valueOid)
          valuePositiveInt != null -> Parameters.Parameter.Value.PositiveInt(valuePositiveInt)
          valueString != null -> Parameters.Parameter.Value.String(valueString)
          valueTime != null -> Parameters.Parameter.Value.Time(valueTime)
          valueUnsignedInt != null -> Parameters.Parameter.Value.UnsignedInt(valueUnsignedInt)
          valueUri != null -> Parameters.Parameter.Value.Uri(valueUri)
          valueUrl != null -> Parameters.Parameter.Value.Url(valueUrl)
          valueUuid != null -> Parameters.Parameter.Value.Uuid(valueUuid)
          // From this branch on, the complex element types are checked, so any primitive candidate
          // that is set takes priority over all of them.
          valueAddress != null -> Parameters.Parameter.Value.Address(valueAddress)
          valueAge != null -> Parameters.Parameter.Value.Age(valueAge)
          valueAnnotation != null -> Parameters.Parameter.Value.Annotation(valueAnnotation)
          valueAttachment != null -> Parameters.Parameter.Value.Attachment(valueAttachment)
          valueCodeableConcept != null -> Parameters.Parameter.Value.CodeableConcept(valueCodeableConcept)
          valueCoding != null -> Parameters.Parameter.Value.Coding(valueCoding)
          valueContactPoint != null -> Parameters.Parameter.Value.ContactPoint(valueContactPoint)
          valueCount != null -> Parameters.Parameter.Value.Count(valueCount)
          valueDistance != null -> Parameters.Parameter.Value.Distance(valueDistance)
          valueDuration != null -> Parameters.Parameter.Value.Duration(valueDuration)
          valueHumanName != null -> Parameters.Parameter.Value.HumanName(valueHumanName)
          valueIdentifier != null -> Parameters.Parameter.Value.Identifier(valueIdentifier)
          valueMoney != null -> Parameters.Parameter.Value.Money(valueMoney)
          valuePeriod != null -> Parameters.Parameter.Value.Period(valuePeriod)
          valueQuantity != null -> Parameters.Parameter.Value.Quantity(valueQuantity)
          valueRange != null -> Parameters.Parameter.Value.Range(valueRange)
          valueRatio != null -> Parameters.Parameter.Value.Ratio(valueRatio)
          valueReference != null -> Parameters.Parameter.Value.Reference(valueReference)
          valueSampledData != null -> Parameters.Parameter.Value.SampledData(valueSampledData)
          valueSignature != null -> Parameters.Parameter.Value.Signature(valueSignature)
          valueTiming != null -> Parameters.Parameter.Value.Timing(valueTiming)
          valueContactDetail != null -> Parameters.Parameter.Value.ContactDetail(valueContactDetail)
          valueContributor != null -> Parameters.Parameter.Value.Contributor(valueContributor)
          valueDataRequirement != null -> Parameters.Parameter.Value.DataRequirement(valueDataRequirement)
          valueExpression != null -> Parameters.Parameter.Value.Expression(valueExpression)
          valueParameterDefinition != null -> Parameters.Parameter.Value.ParameterDefinition(valueParameterDefinition)
          valueRelatedArtifact != null -> Parameters.Parameter.Value.RelatedArtifact(valueRelatedArtifact)
          valueTriggerDefinition != null -> Parameters.Parameter.Value.TriggerDefinition(valueTriggerDefinition)
          valueUsageContext != null -> Parameters.Parameter.Value.UsageContext(valueUsageContext)
          valueDosage != null -> Parameters.Parameter.Value.Dosage(valueDosage)
          // valueMeta is checked last, so it is only used when no other candidate is set, and the
          // else branch then returns null, meaning the entry has no value.
          valueMeta != null -> Parameters.Parameter.Value.Meta(valueMeta)
          else -> null
        }
      }
    }
  }
}
