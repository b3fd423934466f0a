/*
 * Models a parameter list as a read-only data class on Resource with a Builder, carrying only id,
 * meta, implicitRules and language beside the parameters. Each Parameter has a required name and
 * may carry a value, a resource or nested parts, which are Parameters of the same type and can
 * nest to any depth. The value is a sealed interface with one wrapper case per allowed type. from
 * picks a single case from a set of nullable per-type inputs, and the as accessors read it back by
 * safe cast. Parameter entries pass through toBuilder and build without conversion.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ParametersParameterSerializer
import dev.ohs.fhir.model.r5.serializers.ParametersParameterValueSerializer
import dev.ohs.fhir.model.r5.serializers.ParametersSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Derives from Resource, not DomainResource, so it has no text, contained or extension properties,
 * and its builder round trip covers just five fields.
 */
@Serializable(with = ParametersSerializer::class)
data class Parameters(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  val parameter: List<Parameters.Parameter> = emptyList(),
) : Resource() {
  /**
   * Only meta, implicitRules and language go through builders; parameter entries are placed into a
   * new MutableList unchanged.
   */
  override fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      // Nested parts are not visited; they stay inside the same Parameter objects, so editing a
      // part means replacing its enclosing Parameter.
      it.parameter = parameter.toMutableList()
    }

  class Builder : Resource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    /**
     * build copies this list with toList, so appending to it afterwards leaves instances already
     * built unchanged.
     */
    var parameter: MutableList<Parameters.Parameter> = mutableListOf()

    /**
     * With nothing set, this yields a Parameters with no id and an empty parameter list, equal to
     * Parameters().
     */
    override fun build(): Parameters =
      Parameters(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        parameter = parameter.toList(),
      )
  }

  /**
   * name has no default, so every parameter, including each nested part, must be named; the
   * constructor accepts any combination of value, resource and part.
   */
  @Serializable(with = ParametersParameterSerializer::class)
  data class Parameter(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val name: String,
    val value: Parameters.Parameter.Value? = null,
    val resource: Resource? = null,
    val part: List<Parameters.Parameter> = emptyList(),
  ) : BackboneElement() {

    /**
     * Holds 54 cases, one per allowed type, and an instance is exactly one of them, so a parameter
     * carries at most one value; a new type needs a case, an accessor, a from parameter and a from
     * branch.
     */
    @Serializable(with = ParametersParameterValueSerializer::class)
    sealed interface Value {
      data class Base64Binary(val value: dev.ohs.fhir.model.r5.Base64Binary) : Parameters.Parameter.Value
      /**
       * Inside Value the bare name Boolean refers to this case, not to kotlin.Boolean or the model
       * type it wraps.
       */
      data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : Parameters.Parameter.Value
      /**
       * Canonical, Uri, Url and Uuid are separate cases, so asUri returns null for a value built
       * as Url; a caller accepting any of them has to try each accessor.
       */
      data class Canonical(val value: dev.ohs.fhir.model.r5.Canonical) : Parameters.Parameter.Value
      data class Code(val value: dev.ohs.fhir.model.r5.Code) : Parameters.Parameter.Value
      data class Date(val value: dev.ohs.fhir.model.r5.Date) : Parameters.Parameter.Value
      data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : Parameters.Parameter.Value
      /**
       * Decimal, Integer, Integer64, PositiveInt and UnsignedInt are distinct cases; no accessor
       * converts between them.
       */
      data class Decimal(val value: dev.ohs.fhir.model.r5.Decimal) : Parameters.Parameter.Value
      data class Id(val value: dev.ohs.fhir.model.r5.Id) : Parameters.Parameter.Value
      data class Instant(val value: dev.ohs.fhir.model.r5.Instant) : Parameters.Parameter.Value
      data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : Parameters.Parameter.Value
      data class Integer64(val value: dev.ohs.fhir.model.r5.Integer64) : Parameters.Parameter.Value
      data class Markdown(val value: dev.ohs.fhir.model.r5.Markdown) : Parameters.Parameter.Value
      data class Oid(val value: dev.ohs.fhir.model.r5.Oid) : Parameters.Parameter.Value
      data class PositiveInt(val value: dev.ohs.fhir.model.r5.PositiveInt) : Parameters.Parameter.Value
      /**
       * This case shadows both kotlin.String and the model String within Value, hence the fully
       * qualified type of its field.
       */
      data class String(val value: dev.ohs.fhir.model.r5.String) : Parameters.Parameter.Value
      data class Time(val value: dev.ohs.fhir.model.r5.Time) : Parameters.Parameter.Value
      data class UnsignedInt(val value: dev.ohs.fhir.model.r5.UnsignedInt) : Parameters.Parameter.Value
      data class Uri(val value: dev.ohs.fhir.model.r5.Uri) : Parameters.Parameter.Value
      data class Url(val value: dev.ohs.fhir.model.r5.Url) : Parameters.Parameter.Value
      data class Uuid(val value: dev.ohs.fhir.model.r5.Uuid) : Parameters.Parameter.Value
      data class Address(val value: dev.ohs.fhir.model.r5.Address) : Parameters.Parameter.Value
      /**
       * Age, Count, Distance, Duration and Quantity are separate wrapper classes, so which one a
       * value is depends only on the case chosen when it was made.
       */
      data class Age(val value: dev.ohs.fhir.model.r5.Age) : Parameters.Parameter.Value
      data class Annotation(val value: dev.ohs.fhir.model.r5.Annotation) : Parameters.Parameter.Value
      data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : Parameters.Parameter.Value
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : Parameters.Parameter.Value
      data class CodeableReference(val value: dev.ohs.fhir.model.r5.CodeableReference) : Parameters.Parameter.Value
      data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : Parameters.Parameter.Value
      data class ContactPoint(val value: dev.ohs.fhir.model.r5.ContactPoint) : Parameters.Parameter.Value
      data class Count(val value: dev.ohs.fhir.model.r5.Count) : Parameters.Parameter.Value
      data class Distance(val value: dev.ohs.fhir.model.r5.Distance) : Parameters.Parameter.Value
      data class Duration(val value: dev.ohs.fhir.model.r5.Duration) : Parameters.Parameter.Value
      data class HumanName(val value: dev.ohs.fhir.model.r5.HumanName) : Parameters.Parameter.Value
      data class Identifier(val value: dev.ohs.fhir.model.r5.Identifier) : Parameters.Parameter.Value
      data class Money(val value: dev.ohs.fhir.model.r5.Money) : Parameters.Parameter.Value
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : Parameters.Parameter.Value
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : Parameters.Parameter.Value
      data class Range(val value: dev.ohs.fhir.model.r5.Range) : Parameters.Parameter.Value
      data class Ratio(val value: dev.ohs.fhir.model.r5.Ratio) : Parameters.Parameter.Value
      data class RatioRange(val value: dev.ohs.fhir.model.r5.RatioRange) : Parameters.Parameter.Value
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Parameters.Parameter.Value
      data class SampledData(val value: dev.ohs.fhir.model.r5.SampledData) : Parameters.Parameter.Value
      data class Signature(val value: dev.ohs.fhir.model.r5.Signature) : Parameters.Parameter.Value
      data class Timing(val value: dev.ohs.fhir.model.r5.Timing) : Parameters.Parameter.Value
      data class ContactDetail(val value: dev.ohs.fhir.model.r5.ContactDetail) : Parameters.Parameter.Value
      data class DataRequirement(val value: dev.ohs.fhir.model.r5.DataRequirement) : Parameters.Parameter.Value
      data class Expression(val value: dev.ohs.fhir.model.r5.Expression) : Parameters.Parameter.Value
      data class ParameterDefinition(val value: dev.ohs.fhir.model.r5.ParameterDefinition) : Parameters.Parameter.Value
      data class RelatedArtifact(val value: dev.ohs.fhir.model.r5.RelatedArtifact) : Parameters.Parameter.Value
      data class TriggerDefinition(val value: dev.ohs.fhir.model.r5.TriggerDefinition) : Parameters.Parameter.Value
      data class UsageContext(val value: dev.ohs.fhir.model.r5.UsageContext) : Parameters.Parameter.Value
      data class Availability(val value: dev.ohs.fhir.model.r5.Availability) : Parameters.Parameter.Value
      data class ExtendedContactDetail(val value: dev.ohs.fhir.model.r5.ExtendedContactDetail) : Parameters.Parameter.Value
      data class Dosage(val value: dev.ohs.fhir.model.r5.Dosage) : Parameters.Parameter.Value
      /**
       * Meta is the last case from checks, so it is chosen only when all 53 other inputs are null.
       */
      data class Meta(val value: dev.ohs.fhir.model.r5.Meta) : Parameters.Parameter.Value

      /**
       * Each accessor is a safe cast to its own case and returns null for the other 53, so the
       * caller must pick the accessor for the expected type.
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
      /**
       * Returns null for Integer64, PositiveInt and UnsignedInt values, since each is its own
       * case.
       */
      fun asInteger(): Integer? = this as? Integer
      fun asInteger64(): Integer64? = this as? Integer64
      fun asMarkdown(): Markdown? = this as? Markdown
      fun asOid(): Oid? = this as? Oid
      fun asPositiveInt(): PositiveInt? = this as? PositiveInt
      /**
       * Returns the Value.String wrapper, not text; its value field holds the model String.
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
      /**
       * Matches only the Quantity case; Age, Count, Distance, Duration and Money values give null
       * here.
       */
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
       * from is internal, so code outside this module builds a Value by constructing a case
       * directly.
       */
      companion object {
        /**
         * Takes one nullable input per case, in declaration order, and wraps the first non-null
         * one; with valueString and valueCoding both set the result is the String case and the
         * Coding is dropped without error, and with all inputs null it returns null.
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
        ): Parameters.Parameter.Value? =
          when {
            // Tested first, so a binary input takes precedence over all 53 other inputs.
            valueBase64Binary != null -> Base64Binary(valueBase64Binary)
            valueBoolean != null -> Boolean(valueBoolean)
            valueCanonical != null -> Canonical(valueCanonical)
            valueCode != null -> Code(valueCode)
            valueDate != null -> Date(valueDate)
            valueDateTime != null -> DateTime(valueDateTime)
            valueDecimal != null -> Decimal(valueDecimal)
            valueId != null -> Id(valueId)
            valueInstant != null -> Instant(valueInstant)
            valueInteger != null -> Integer(valueInteger)
            valueInteger64 != null -> Integer64(valueInteger64)
            valueMarkdown != null -> Markdown(valueMarkdown)
            valueOid != null -> Oid(valueOid)
            valuePositiveInt != null -> PositiveInt(valuePositiveInt)
            // Checked before every complex type, so a string input beats a coding, quantity or
            // reference supplied in the same call.
            valueString != null -> String(valueString)
            valueTime != null -> Time(valueTime)
            valueUnsignedInt != null -> UnsignedInt(valueUnsignedInt)
            valueUri != null -> Uri(valueUri)
            valueUrl != null -> Url(valueUrl)
            valueUuid != null -> Uuid(valueUuid)
            // Address begins the complex types and is reached only when all 20 inputs checked
            // above it are null.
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
            // A reference input loses to any of the 39 inputs checked before it, such as a string
            // or an identifier.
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
            // Last branch; if this input is null too, the when falls through to null and the
            // parameter has no value.
            valueMeta != null -> Meta(valueMeta)
            else -> null
          }
      }
    }
  }
}
