/*
 * Represents an extension element as an immutable value: a required url, an optional id, nested
 * child extensions, and at most one typed value. The value is held as one variant of the sealed
 * Value interface, and each variant wraps a single model type. toBuilder and Builder.build convert
 * between this immutable form and a mutable builder, recursing through child extensions.
 * Value.from turns a set of nullable per-type fields into the single variant, and the as*
 * accessors read it back out. Encoding is handled by the two custom serializers named in the
 * annotations.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionValueSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Because a custom serializer is named, the plugin generates no serializer for this class, so a
 * new property is only encoded once ExtensionSerializer handles it. Inside this package, String
 * names the model type, so id is declared as kotlin.String to stay a plain string.
 */
@Serializable(with = ExtensionSerializer::class)
data class Extension(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val url: kotlin.String,
  val value: Extension.Value? = null,
) : DataType() {
  /**
   * The required url goes through the Builder constructor and the rest is assigned afterwards. For
   * an unchanged builder, e.toBuilder().build() equals e under data-class equality, because every
   * field maps back one to one.
   */
  fun toBuilder(): Builder =
    Builder(url).also {
      it.id = id
      // Each child extension becomes its own Builder, recursively, so editing the builder tree
      // never touches this instance's children. toMutableList gives the builder a list it may add
      // to or remove from.
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      // The value is not converted to a builder: the same Value object is shared by the original
      // and the builder.
      it.value = value
    }

  /**
   * url is the only constructor parameter because it is the only field without a default. Every
   * other field starts empty or null and may be set in any order before build.
   */
  class Builder(
    var url: kotlin.String,
  ) {
    var id: kotlin.String? = null
    /**
     * Holds builders rather than finished extensions, so nested extensions can still be edited in
     * place before build is called.
     */
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var value: Extension.Value? = null

    /**
     * Each call builds every child builder again and creates a fresh list. Two calls therefore
     * give equal but separate Extension trees, and later builder edits do not reach an already
     * built instance.
     */
    fun build(): Extension =
      Extension(
        id = id,
        extension = extension.map { it.build() },
        url = url,
        value = value,
      )
  }

  /**
   * Inside this interface, each variant's simple name shadows the model type it wraps, and String
   * and Boolean shadow the Kotlin types as well. That is why every wrapped type is written fully
   * qualified. Because the interface is sealed, a when over Value can be exhaustive, and adding a
   * variant makes such whens fail to compile until they handle it.
   */
  @Serializable(with = ExtensionValueSerializer::class)
  sealed interface Value {
    data class Base64Binary(val value: dev.ohs.fhir.model.r5.Base64Binary) : Extension.Value
    data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : Extension.Value
    data class Canonical(val value: dev.ohs.fhir.model.r5.Canonical) : Extension.Value
    data class Code(val value: dev.ohs.fhir.model.r5.Code) : Extension.Value
    data class Date(val value: dev.ohs.fhir.model.r5.Date) : Extension.Value
    data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : Extension.Value
    data class Decimal(val value: dev.ohs.fhir.model.r5.Decimal) : Extension.Value
    data class Id(val value: dev.ohs.fhir.model.r5.Id) : Extension.Value
    data class Instant(val value: dev.ohs.fhir.model.r5.Instant) : Extension.Value
    data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : Extension.Value
    data class Integer64(val value: dev.ohs.fhir.model.r5.Integer64) : Extension.Value
    data class Markdown(val value: dev.ohs.fhir.model.r5.Markdown) : Extension.Value
    data class Oid(val value: dev.ohs.fhir.model.r5.Oid) : Extension.Value
    data class PositiveInt(val value: dev.ohs.fhir.model.r5.PositiveInt) : Extension.Value
    /**
     * Wraps the model String type, not kotlin.String; the text is reached through value.
     */
    data class String(val value: dev.ohs.fhir.model.r5.String) : Extension.Value
    data class Time(val value: dev.ohs.fhir.model.r5.Time) : Extension.Value
    data class UnsignedInt(val value: dev.ohs.fhir.model.r5.UnsignedInt) : Extension.Value
    data class Uri(val value: dev.ohs.fhir.model.r5.Uri) : Extension.Value
    data class Url(val value: dev.ohs.fhir.model.r5.Url) : Extension.Value
    data class Uuid(val value: dev.ohs.fhir.model.r5.Uuid) : Extension.Value
    data class Address(val value: dev.ohs.fhir.model.r5.Address) : Extension.Value
    data class Age(val value: dev.ohs.fhir.model.r5.Age) : Extension.Value
    data class Annotation(val value: dev.ohs.fhir.model.r5.Annotation) : Extension.Value
    data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : Extension.Value
    data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : Extension.Value
    data class CodeableReference(val value: dev.ohs.fhir.model.r5.CodeableReference) : Extension.Value
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : Extension.Value
    data class ContactPoint(val value: dev.ohs.fhir.model.r5.ContactPoint) : Extension.Value
    data class Count(val value: dev.ohs.fhir.model.r5.Count) : Extension.Value
    data class Distance(val value: dev.ohs.fhir.model.r5.Distance) : Extension.Value
    data class Duration(val value: dev.ohs.fhir.model.r5.Duration) : Extension.Value
    data class HumanName(val value: dev.ohs.fhir.model.r5.HumanName) : Extension.Value
    data class Identifier(val value: dev.ohs.fhir.model.r5.Identifier) : Extension.Value
    data class Money(val value: dev.ohs.fhir.model.r5.Money) : Extension.Value
    data class Period(val value: dev.ohs.fhir.model.r5.Period) : Extension.Value
    data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : Extension.Value
    data class Range(val value: dev.ohs.fhir.model.r5.Range) : Extension.Value
    data class Ratio(val value: dev.ohs.fhir.model.r5.Ratio) : Extension.Value
    data class RatioRange(val value: dev.ohs.fhir.model.r5.RatioRange) : Extension.Value
    data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Extension.Value
    data class SampledData(val value: dev.ohs.fhir.model.r5.SampledData) : Extension.Value
    data class Signature(val value: dev.ohs.fhir.model.r5.Signature) : Extension.Value
    data class Timing(val value: dev.ohs.fhir.model.r5.Timing) : Extension.Value
    data class ContactDetail(val value: dev.ohs.fhir.model.r5.ContactDetail) : Extension.Value
    data class DataRequirement(val value: dev.ohs.fhir.model.r5.DataRequirement) : Extension.Value
    data class Expression(val value: dev.ohs.fhir.model.r5.Expression) : Extension.Value
    data class ParameterDefinition(val value: dev.ohs.fhir.model.r5.ParameterDefinition) : Extension.Value
    data class RelatedArtifact(val value: dev.ohs.fhir.model.r5.RelatedArtifact) : Extension.Value
    data class TriggerDefinition(val value: dev.ohs.fhir.model.r5.TriggerDefinition) : Extension.Value
    data class UsageContext(val value: dev.ohs.fhir.model.r5.UsageContext) : Extension.Value
    data class Availability(val value: dev.ohs.fhir.model.r5.Availability) : Extension.Value
    data class ExtendedContactDetail(val value: dev.ohs.fhir.model.r5.ExtendedContactDetail) : Extension.Value
    data class Dosage(val value: dev.ohs.fhir.model.r5.Dosage) : Extension.Value
    data class Meta(val value: dev.ohs.fhir.model.r5.Meta) : Extension.Value

    /**
     * Each accessor is a safe cast that returns the variant when it matches and null otherwise,
     * never throwing. For example, a Code value gives null from asBoolean and itself from asCode.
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
     * Returns the Value.String wrapper, not text; read .value on the result to get the model
     * String.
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
     * from is internal, so only code in the same module can call it.
     */
    companion object {
      /**
       * Takes one nullable argument per variant, in the same order as the declarations above. It
       * returns the variant for the first non-null argument and null when all are null. Arguments
       * after the first non-null one are ignored without error. For example, if valueCode and
       * valueString are both set, the result is Value.Code, because the Code branch is tested
       * earlier.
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
      ): Extension.Value? =
        when {
          // Branch order sets precedence, so moving a branch changes which value survives when
          // more than one is given.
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
          // Here String resolves to Value.String, because the companion sits inside Value, so the
          // model String is wrapped rather than returned.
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
          // This is the last typed branch. When no argument is set, the else branch yields null,
          // which is an extension with no value.
          valueMeta != null -> Meta(valueMeta)
          else -> null
        }
    }
  }
}
