/*
 * Models the parameter list passed into and back from an operation: a Parameters resource holds
 * Parameter entries, and each entry carries a required name and may carry a typed value, a whole
 * resource, or nested parts that are themselves Parameter entries. The value is a sealed Value
 * interface with one wrapper per allowed data type, read with the as* accessors and assembled from
 * many nullable candidates by Value.from. Editing follows the same toBuilder and build round trip
 * as the other resources, except that a Value is handed over unchanged because it has no builder.
 * Encoding is delegated to the three serializers named in the annotations.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ParametersParameterSerializer
import dev.ohs.fhir.model.r4.serializers.ParametersParameterValueSerializer
import dev.ohs.fhir.model.r4.serializers.ParametersSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This resource is a non-persisted resource used to pass information into and back from an [operation](operations.html). It has no other use, and there is no RESTful endpoint associated with it.
 */
@Serializable(with = ParametersSerializer::class)
@SerialName("Parameters")
public data class Parameters(
  public override val id: kotlin.String? = null,
  public override val meta: dev.ohs.fhir.model.r4.Meta? = null,
  public override val implicitRules: dev.ohs.fhir.model.r4.Uri? = null,
  public override val language: dev.ohs.fhir.model.r4.Code? = null,
  public val parameter: List<Parameters.Parameter> = emptyList(),
) : Resource() {
  /**
   * One named entry; part holds child Parameter entries, so entries can nest to any depth, and
   * both toBuilder and build recurse through them.
   */
  @Serializable(with = ParametersParameterSerializer::class)
  public data class Parameter(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val name: dev.ohs.fhir.model.r4.String,
    public val `value`: Parameters.Parameter.Value? = null,
    public val resource: Resource? = null,
    public val part: List<Parameters.Parameter> = emptyList(),
  ) : BackboneElement() {
    /**
     * Closed set of value kinds, each variant wrapping exactly one model type, so a when over a
     * Value can be exhaustive without an else branch; encoding is handled by its own serializer.
     */
    @Serializable(with = ParametersParameterValueSerializer::class)
    public sealed interface Value {
      /**
       * Variant names reuse the model type names, so inside Value a simple name such as Boolean or
       * String means the wrapper, and the wrapped type has to be written with its full package.
       */
      public data class Base64Binary(public val `value`: dev.ohs.fhir.model.r4.Base64Binary) : Value

      /**
       * Wraps the package's Boolean model type, not kotlin.Boolean.
       */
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
       * Wraps the model String; inside Value the simple name String now means this wrapper.
       */
      public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Value

      public data class Time(public val `value`: dev.ohs.fhir.model.r4.Time) : Value

      public data class UnsignedInt(public val `value`: dev.ohs.fhir.model.r4.UnsignedInt) : Value

      public data class Uri(public val `value`: dev.ohs.fhir.model.r4.Uri) : Value

      public data class Url(public val `value`: dev.ohs.fhir.model.r4.Url) : Value

      public data class Uuid(public val `value`: dev.ohs.fhir.model.r4.Uuid) : Value

      /**
       * Variants are declared in the same order as the parameters and branches of from(), which
       * keeps the two easy to compare when one is added.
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

      /**
       * Meta is the last candidate checked in from(), so it is chosen only when every other
       * argument is null.
       */
      public data class Meta(public val `value`: dev.ohs.fhir.model.r4.Meta) : Value

      /**
       * Each as* accessor returns the receiver when it is that variant and null for any other, so
       * a caller can test and unwrap in one step, for example value?.asBase64Binary()?.value.
       */
      public fun asBase64Binary(): Base64Binary? = this as? Base64Binary

      /**
       * Returns the Value.Boolean wrapper, not a model Boolean; read its value property to reach
       * the wrapped dev.ohs.fhir.model.r4.Boolean.
       */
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
       * Example: for Value.String(s), asString() returns that wrapper, while asUri() or any other
       * accessor returns null.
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
       * Holds only the factory; it is internal, so code outside this module cannot call from.
       */
      public companion object {
        /**
         * Collapses one nullable argument per variant into a single Value: the when tests them in
         * declaration order and returns the first non-null one wrapped in its variant. Arguments
         * after that one are ignored, and if all are null the result is null. Example: with
         * valueString = s and valueUri = u both set, the result is Value.String(s), because String
         * is tested before Uri.
         */
        internal fun from(
          valueBase64Binary: dev.ohs.fhir.model.r4.Base64Binary?,
          valueBoolean: dev.ohs.fhir.model.r4.Boolean?,
          valueCanonical: dev.ohs.fhir.model.r4.Canonical?,
          valueCode: dev.ohs.fhir.model.r4.Code?,
          valueDate: dev.ohs.fhir.model.r4.Date?,
          valueDateTime: dev.ohs.fhir.model.r4.DateTime?,
          valueDecimal: dev.ohs.fhir.model.r4.Decimal?,
          valueId: dev.ohs.fhir.model.r4.Id?,
          valueInstant: dev.ohs.fhir.model.r4.Instant?,
          valueInteger: dev.ohs.fhir.model.r4.Integer?,
          valueMarkdown: dev.ohs.fhir.model.r4.Markdown?,
          valueOid: dev.ohs.fhir.model.r4.Oid?,
          valuePositiveInt: dev.ohs.fhir.model.r4.PositiveInt?,
          valueString: dev.ohs.fhir.model.r4.String?,
          valueTime: dev.ohs.fhir.model.r4.Time?,
          valueUnsignedInt: dev.ohs.fhir.model.r4.UnsignedInt?,
          valueUri: dev.ohs.fhir.model.r4.Uri?,
          valueUrl: dev.ohs.fhir.model.r4.Url?,
          valueUuid: dev.ohs.fhir.model.r4.Uuid?,
          valueAddress: dev.ohs.fhir.model.r4.Address?,
          valueAge: dev.ohs.fhir.model.r4.Age?,
          valueAnnotation: dev.ohs.fhir.model.r4.Annotation?,
          valueAttachment: dev.ohs.fhir.model.r4.Attachment?,
          valueCodeableConcept: dev.ohs.fhir.model.r4.CodeableConcept?,
          valueCoding: dev.ohs.fhir.model.r4.Coding?,
          valueContactPoint: dev.ohs.fhir.model.r4.ContactPoint?,
          valueCount: dev.ohs.fhir.model.r4.Count?,
          valueDistance: dev.ohs.fhir.model.r4.Distance?,
          valueDuration: dev.ohs.fhir.model.r4.Duration?,
          valueHumanName: dev.ohs.fhir.model.r4.HumanName?,
          valueIdentifier: dev.ohs.fhir.model.r4.Identifier?,
          valueMoney: dev.ohs.fhir.model.r4.Money?,
          valuePeriod: dev.ohs.fhir.model.r4.Period?,
          valueQuantity: dev.ohs.fhir.model.r4.Quantity?,
          valueRange: dev.ohs.fhir.model.r4.Range?,
          valueRatio: dev.ohs.fhir.model.r4.Ratio?,
          valueReference: dev.ohs.fhir.model.r4.Reference?,
          valueSampledData: dev.ohs.fhir.model.r4.SampledData?,
          valueSignature: dev.ohs.fhir.model.r4.Signature?,
          valueTiming: dev.ohs.fhir.model.r4.Timing?,
          valueContactDetail: dev.ohs.fhir.model.r4.ContactDetail?,
          valueContributor: dev.ohs.fhir.model.r4.Contributor?,
          valueDataRequirement: dev.ohs.fhir.model.r4.DataRequirement?,
          valueExpression: dev.ohs.fhir.model.r4.Expression?,
          valueParameterDefinition: dev.ohs.fhir.model.r4.ParameterDefinition?,
          valueRelatedArtifact: dev.ohs.fhir.model.r4.RelatedArtifact?,
          valueTriggerDefinition: dev.ohs.fhir.model.r4.TriggerDefinition?,
          valueUsageContext: dev.ohs.fhir.model.r4.UsageContext?,
          valueDosage: dev.ohs.fhir.model.r4.Dosage?,
          valueMeta: dev.ohs.fhir.model.r4.Meta?,
        ): Value? =
          when {
            // The first matching branch wins, so a Base64Binary argument takes priority over every
            // later one.
            valueBase64Binary != null -> Base64Binary(valueBase64Binary)
            // Boolean here resolves to the Value.Boolean wrapper, since the call sits inside
            // Value.
            valueBoolean != null -> Boolean(valueBoolean)
            valueCanonical != null -> Canonical(valueCanonical)
            valueCode != null -> Code(valueCode)
            valueDate != null -> Date(valueDate)
            valueDateTime != null -> DateTime(valueDateTime)
            valueDecimal != null -> Decimal(valueDecimal)
            valueId != null -> Id(valueId)
            valueInstant != null -> Instant(valueInstant)
            valueInteger != null -> Integer(valueInteger)
            valueMarkdown != null -> Markdown(valueMarkdown)
            valueOid != null -> Oid(valueOid)
            valuePositiveInt != null -> PositiveInt(valuePositiveInt)
            // String is tested before Uri, Url and Uuid, so when more than one of these is set,
            // the String one is kept.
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
            valueReference != null -> Reference(valueReference)
            valueSampledData != null -> SampledData(valueSampledData)
            valueSignature != null -> Signature(valueSignature)
            valueTiming != null -> Timing(valueTiming)
            valueContactDetail != null -> ContactDetail(valueContactDetail)
            valueContributor != null -> Contributor(valueContributor)
            valueDataRequirement != null -> DataRequirement(valueDataRequirement)
            valueExpression != null -> Expression(valueExpression)
            valueParameterDefinition != null -> ParameterDefinition(valueParameterDefinition)
            valueRelatedArtifact != null -> RelatedArtifact(valueRelatedArtifact)
            valueTriggerDefinition != null -> TriggerDefinition(valueTriggerDefinition)
            valueUsageContext != null -> UsageContext(valueUsageContext)
            valueDosage != null -> Dosage(valueDosage)
            // Reached only when every earlier argument is null.
            valueMeta != null -> Meta(valueMeta)
            else -> null
          }
      }
    }

    /**
     * Passes the name's builder to the constructor because a Builder cannot be created without
     * one; the other fields are then filled in the same way as in the other toBuilder functions.
     */
    public fun toBuilder(): Builder =
      Builder(name.toBuilder()).apply {
        id = this@Parameter.id
        extension = this@Parameter.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Parameter.modifierExtension.map { it.toBuilder() }.toMutableList()
        // Value has no builder, so the same Value object is assigned to the builder instead of
        // being converted; to change it, assign a different Value.
        `value` = this@Parameter.`value`
        resource = this@Parameter.resource?.toBuilder()
        // Recurses into child entries, so a tree of parts becomes a matching tree of builders.
        part = this@Parameter.part.map { it.toBuilder() }.toMutableList()
      }

    /**
     * name is a constructor parameter instead of a property with a default because Parameter.name
     * is non-null; every Builder therefore has a name to build.
     */
    public class Builder(
      public var name: dev.ohs.fhir.model.r4.String.Builder,
    ) {
      /**
       * A plain kotlin.String, passed across without a builder.
       */
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Held directly as a Value instead of as a builder; build() passes it through unchanged.
       */
      public var `value`: Parameters.Parameter.Value? = null

      /**
       * Typed to the base Resource.Builder, so a resource of any kind can be attached.
       */
      public var resource: Resource.Builder? = null

      /**
       * Child entry builders; build() builds each one and so recurses through nested parts.
       */
      public var part: MutableList<Parameters.Parameter.Builder> = mutableListOf()

      /**
       * name.build() is called unconditionally to match the non-null name in Parameter, while
       * value is handed over as the same object.
       */
      public fun build(): Parameters.Parameter =
        Parameters.Parameter(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          name = name.build(),
          `value` = `value`,
          resource = resource?.build(),
          part = part.map { it.build() },
        )
    }
  }

  /**
   * Parameters extends Resource, not DomainResource, so unlike Organization it has no text,
   * contained or extension fields to carry over.
   */
  public override fun toBuilder(): Builder =
    Builder().apply {
      id = this@Parameters.id
      meta = this@Parameters.meta?.toBuilder()
      implicitRules = this@Parameters.implicitRules?.toBuilder()
      language = this@Parameters.language?.toBuilder()
      // Each entry goes through Parameter.toBuilder, which needs that entry's name to create its
      // builder.
      parameter = this@Parameters.parameter.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Starts empty; calling build() with nothing set gives a Parameters with no id, meta or
   * parameters.
   */
  public class Builder : Resource.Builder() {
    public var id: kotlin.String? = null

    public var meta: dev.ohs.fhir.model.r4.Meta.Builder? = null

    public var implicitRules: dev.ohs.fhir.model.r4.Uri.Builder? = null

    public var language: dev.ohs.fhir.model.r4.Code.Builder? = null

    /**
     * Entry builders in order; build() keeps that order because map preserves it.
     */
    public var parameter: MutableList<Parameters.Parameter.Builder> = mutableListOf()

    /**
     * Builds each Parameter builder in turn, and each of those recursively builds its own parts.
     */
    public override fun build(): Parameters =
      Parameters(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        parameter = parameter.map { it.build() },
      )
  }
}
