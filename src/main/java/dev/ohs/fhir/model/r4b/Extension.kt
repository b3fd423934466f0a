/*
 * Models an extension element as an immutable data class with a required url, an optional id,
 * nested child extensions and at most one typed value, plus a mutable Builder for editing.
 * toBuilder turns the instance and, recursively, each child extension into builders. Builder.build
 * walks the same structure back into new Extension objects, so the two form a round trip. The
 * value is held as the sealed Value choice type: each variant wraps one model type, the as*
 * accessors narrow it, and Value.from picks one variant from a set of nullable candidates.
 * Serialization of the extension and of its value goes through the custom serializers named in the
 * annotations.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionValueSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/** Optional Extensions Element. */
@Serializable(with = ExtensionSerializer::class)
data class Extension(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val url: kotlin.String,
  val value: Extension.Value? = null,
) : Element() {
  /**
   * Copies the required url through the Builder constructor and sets the optional fields
   * afterward. Child extensions are converted one by one with their own toBuilder, which recurses
   * through the whole child tree. The result is a builder whose nested structure mirrors this
   * extension but can be edited without touching it.
   */
  open fun toBuilder(): Builder = Builder(url).also { b ->
    b.id = id
    // toMutableList gives the builder a list of its own, so adding or removing children on the
    // builder never changes this extension's List.
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    // The value is assigned by reference, not converted, since Value variants have no builders;
    // the builder and this extension share the same Value object until one of them is reassigned.
    b.value = value
  }

  /**
   * Mutable counterpart of Extension. url is the only constructor argument because it is the one
   * field with neither a default nor a nullable type. Everything else starts empty or null, so
   * Builder(url).build() yields an extension with no id, no children and no value.
   */
  open class Builder(
    open var url: kotlin.String,
  ) {
    /**
     * id is a plain kotlin.String rather than a model builder, so it is copied unchanged in both
     * directions.
     */
    open var id: kotlin.String? = null
    /**
     * Holds builders rather than finished extensions, so nested children stay editable until
     * build() converts them.
     */
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    /**
     * Stored as a finished Value rather than a builder; changing it means assigning a new variant,
     * for example Extension.Value.Code wrapping a Code.
     */
    open var value: Extension.Value? = null

    /**
     * Each call creates a new Extension and builds every child builder again. Calling build twice
     * therefore gives two equal but separate trees, and later changes to the builder do not reach
     * extensions already built.
     */
    open fun build(): Extension = Extension(
      id = id,
      extension = extension.map { it.build() },
      url = url,
      value = value,
    )
  }

  /**
   * Choice type for the extension's value, with one variant per wrapped model type; because the
   * interface is sealed, a when over it can be exhaustive without an else branch. Inside this
   * interface the names Boolean, String, Date and the like resolve to the nested variants. That is
   * why every wrapped type is written with its full package path, and why the enclosing class uses
   * kotlin.String for plain strings.
   */
  @Serializable(with = ExtensionValueSerializer::class)
  sealed interface Value {
    /**
     * Each as* accessor is a safe cast: it returns this when the value is that variant and null
     * otherwise. For example, a Value.String asked for asBoolean() gives null rather than
     * throwing, so callers can chain ?. without checking the type first.
     */
    fun asBase64Binary(): Extension.Value.Base64Binary? = this as? Extension.Value.Base64Binary
    fun asBoolean(): Extension.Value.Boolean? = this as? Extension.Value.Boolean
    fun asCanonical(): Extension.Value.Canonical? = this as? Extension.Value.Canonical
    fun asCode(): Extension.Value.Code? = this as? Extension.Value.Code
    fun asDate(): Extension.Value.Date? = this as? Extension.Value.Date
    fun asDateTime(): Extension.Value.DateTime? = this as? Extension.Value.DateTime
    fun asDecimal(): Extension.Value.Decimal? = this as? Extension.Value.Decimal
    fun asId(): Extension.Value.Id? = this as? Extension.Value.Id
    fun asInstant(): Extension.Value.Instant? = this as? Extension.Value.Instant
    fun asInteger(): Extension.Value.Integer? = this as? Extension.Value.Integer
    fun asMarkdown(): Extension.Value.Markdown? = this as? Extension.Value.Markdown
    fun asOid(): Extension.Value.Oid? = this as? Extension.Value.Oid
    fun asPositiveInt(): Extension.Value.PositiveInt? = this as? Extension.Value.PositiveInt
    fun asString(): Extension.Value.String? = this as? Extension.Value.String
    fun asTime(): Extension.Value.Time? = this as? Extension.Value.Time
    fun asUnsignedInt(): Extension.Value.UnsignedInt? = this as? Extension.Value.UnsignedInt
    fun asUri(): Extension.Value.Uri? = this as? Extension.Value.Uri
    fun asUrl(): Extension.Value.Url? = this as? Extension.Value.Url
    fun asUuid(): Extension.Value.Uuid? = this as? Extension.Value.Uuid
    fun asAddress(): Extension.Value.Address? = this as? Extension.Value.Address
    fun asAge(): Extension.Value.Age? = this as? Extension.Value.Age
    fun asAnnotation(): Extension.Value.Annotation? = this as? Extension.Value.Annotation
    fun asAttachment(): Extension.Value.Attachment? = this as? Extension.Value.Attachment
    fun asCodeableConcept(): Extension.Value.CodeableConcept? = this as? Extension.Value.CodeableConcept
    fun asCodeableReference(): Extension.Value.CodeableReference? = this as? Extension.Value.CodeableReference
    fun asCoding(): Extension.Value.Coding? = this as? Extension.Value.Coding
    fun asContactPoint(): Extension.Value.ContactPoint? = this as? Extension.Value.ContactPoint
    fun asCount(): Extension.Value.Count? = this as? Extension.Value.Count
    fun asDistance(): Extension.Value.Distance? = this as? Extension.Value.Distance
    fun asDuration(): Extension.Value.Duration? = this as? Extension.Value.Duration
    fun asHumanName(): Extension.Value.HumanName? = this as? Extension.Value.HumanName
    fun asIdentifier(): Extension.Value.Identifier? = this as? Extension.Value.Identifier
    fun asMoney(): Extension.Value.Money? = this as? Extension.Value.Money
    fun asPeriod(): Extension.Value.Period? = this as? Extension.Value.Period
    fun asQuantity(): Extension.Value.Quantity? = this as? Extension.Value.Quantity
    fun asRange(): Extension.Value.Range? = this as? Extension.Value.Range
    fun asRatio(): Extension.Value.Ratio? = this as? Extension.Value.Ratio
    fun asRatioRange(): Extension.Value.RatioRange? = this as? Extension.Value.RatioRange
    fun asReference(): Extension.Value.Reference? = this as? Extension.Value.Reference
    fun asSampledData(): Extension.Value.SampledData? = this as? Extension.Value.SampledData
    fun asSignature(): Extension.Value.Signature? = this as? Extension.Value.Signature
    fun asTiming(): Extension.Value.Timing? = this as? Extension.Value.Timing
    fun asContactDetail(): Extension.Value.ContactDetail? = this as? Extension.Value.ContactDetail
    fun asContributor(): Extension.Value.Contributor? = this as? Extension.Value.Contributor
    fun asDataRequirement(): Extension.Value.DataRequirement? = this as? Extension.Value.DataRequirement
    fun asExpression(): Extension.Value.Expression? = this as? Extension.Value.Expression
    fun asParameterDefinition(): Extension.Value.ParameterDefinition? = this as? Extension.Value.ParameterDefinition
    fun asRelatedArtifact(): Extension.Value.RelatedArtifact? = this as? Extension.Value.RelatedArtifact
    fun asTriggerDefinition(): Extension.Value.TriggerDefinition? = this as? Extension.Value.TriggerDefinition
    fun asUsageContext(): Extension.Value.UsageContext? = this as? Extension.Value.UsageContext
    fun asDosage(): Extension.Value.Dosage? = this as? Extension.Value.Dosage

    /**
     * Every variant is a data class with a single property, so its equals and hashCode are those
     * of the wrapped model value. Two wrappers of the same variant are equal exactly when their
     * wrapped values are equal. Wrappers of different variants are never equal, even if their
     * wrapped values would compare equal.
     */
    data class Base64Binary(val value: dev.ohs.fhir.model.r4b.Base64Binary) : Extension.Value
    data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : Extension.Value
    data class Canonical(val value: dev.ohs.fhir.model.r4b.Canonical) : Extension.Value
    data class Code(val value: dev.ohs.fhir.model.r4b.Code) : Extension.Value
    data class Date(val value: dev.ohs.fhir.model.r4b.Date) : Extension.Value
    data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : Extension.Value
    data class Decimal(val value: dev.ohs.fhir.model.r4b.Decimal) : Extension.Value
    data class Id(val value: dev.ohs.fhir.model.r4b.Id) : Extension.Value
    data class Instant(val value: dev.ohs.fhir.model.r4b.Instant) : Extension.Value
    data class Integer(val value: dev.ohs.fhir.model.r4b.Integer) : Extension.Value
    data class Markdown(val value: dev.ohs.fhir.model.r4b.Markdown) : Extension.Value
    data class Oid(val value: dev.ohs.fhir.model.r4b.Oid) : Extension.Value
    data class PositiveInt(val value: dev.ohs.fhir.model.r4b.PositiveInt) : Extension.Value
    data class String(val value: dev.ohs.fhir.model.r4b.String) : Extension.Value
    data class Time(val value: dev.ohs.fhir.model.r4b.Time) : Extension.Value
    data class UnsignedInt(val value: dev.ohs.fhir.model.r4b.UnsignedInt) : Extension.Value
    data class Uri(val value: dev.ohs.fhir.model.r4b.Uri) : Extension.Value
    data class Url(val value: dev.ohs.fhir.model.r4b.Url) : Extension.Value
    data class Uuid(val value: dev.ohs.fhir.model.r4b.Uuid) : Extension.Value
    data class Address(val value: dev.ohs.fhir.model.r4b.Address) : Extension.Value
    data class Age(val value: dev.ohs.fhir.model.r4b.Age) : Extension.Value
    data class Annotation(val value: dev.ohs.fhir.model.r4b.Annotation) : Extension.Value
    data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : Extension.Value
    data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : Extension.Value
    data class CodeableReference(val value: dev.ohs.fhir.model.r4b.CodeableReference) : Extension.Value
    data class Coding(val value: dev.ohs.fhir.model.r4b.Coding) : Extension.Value
    data class ContactPoint(val value: dev.ohs.fhir.model.r4b.ContactPoint) : Extension.Value
    data class Count(val value: dev.ohs.fhir.model.r4b.Count) : Extension.Value
    data class Distance(val value: dev.ohs.fhir.model.r4b.Distance) : Extension.Value
    data class Duration(val value: dev.ohs.fhir.model.r4b.Duration) : Extension.Value
    data class HumanName(val value: dev.ohs.fhir.model.r4b.HumanName) : Extension.Value
    data class Identifier(val value: dev.ohs.fhir.model.r4b.Identifier) : Extension.Value
    data class Money(val value: dev.ohs.fhir.model.r4b.Money) : Extension.Value
    data class Period(val value: dev.ohs.fhir.model.r4b.Period) : Extension.Value
    data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : Extension.Value
    data class Range(val value: dev.ohs.fhir.model.r4b.Range) : Extension.Value
    data class Ratio(val value: dev.ohs.fhir.model.r4b.Ratio) : Extension.Value
    data class RatioRange(val value: dev.ohs.fhir.model.r4b.RatioRange) : Extension.Value
    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Extension.Value
    data class SampledData(val value: dev.ohs.fhir.model.r4b.SampledData) : Extension.Value
    data class Signature(val value: dev.ohs.fhir.model.r4b.Signature) : Extension.Value
    data class Timing(val value: dev.ohs.fhir.model.r4b.Timing) : Extension.Value
    data class ContactDetail(val value: dev.ohs.fhir.model.r4b.ContactDetail) : Extension.Value
    data class Contributor(val value: dev.ohs.fhir.model.r4b.Contributor) : Extension.Value
    data class DataRequirement(val value: dev.ohs.fhir.model.r4b.DataRequirement) : Extension.Value
    data class Expression(val value: dev.ohs.fhir.model.r4b.Expression) : Extension.Value
    data class ParameterDefinition(val value: dev.ohs.fhir.model.r4b.ParameterDefinition) : Extension.Value
    data class RelatedArtifact(val value: dev.ohs.fhir.model.r4b.RelatedArtifact) : Extension.Value
    data class TriggerDefinition(val value: dev.ohs.fhir.model.r4b.TriggerDefinition) : Extension.Value
    data class UsageContext(val value: dev.ohs.fhir.model.r4b.UsageContext) : Extension.Value
    data class Dosage(val value: dev.ohs.fhir.model.r4b.Dosage) : Extension.Value

    companion object {
      /**
       * Builds a Value from one nullable candidate per variant. The when tests the candidates in
       * parameter order and returns a wrapper for the first non-null one, so this order sets
       * precedence when several are given. With valueBoolean and valueString both set, only the
       * Boolean variant is returned, and the string is dropped without any error. If every
       * argument is null the result is null, meaning the extension carries no value.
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
        valueCodeableReference: dev.ohs.fhir.model.r4b.CodeableReference?,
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
        valueRatioRange: dev.ohs.fhir.model.r4b.RatioRange?,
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
      ): Extension.Value? = when {
        // The branches from Base64Binary through Uuid all come before those from Address onward. A
        // non-null candidate in this first group therefore always wins over any candidate in the
        // second.
        valueBase64Binary != null -> Extension.Value.Base64Binary(valueBase64Binary)
        valueBoolean != null -> Extension.Value.Boolean(valueBoolean)
        valueCanonical != null -> Extension.Value.Canonical(valueCanonical)
        valueCode != null -> Extension.Value.Code(valueCode)
        valueDate != null -> Extension.Value.Date(valueDate)
        valueDateTime != null -> Extension.Value.DateTime(valueDateTime)
        valueDecimal != null -> Extension.Value.Decimal(valueDecimal)
        valueId != null -> Extension.Value.Id(valueId)
        valueInstant != null -> Extension.Value.Instant(valueInstant)
        valueInteger != null -> Extension.Value.Integer(valueInteger)
        valueMarkdown != null -> Extension.Value.Markdown(valueMarkdown)
        valueOid != null -> Extension.Value.Oid(valueOid)
        valuePositiveInt != null -> Extension.Value.PositiveInt(valuePositiveInt)
        valueString != null -> Extension.Value.String(valueString)
        valueTime != null -> Extension.Value.Time(valueTime)
        valueUnsignedInt != null -> Extension.Value.UnsignedInt(valueUnsignedInt)
        valueUri != null -> Extension.Value.Uri(valueUri)
        valueUrl != null -> Extension.Value.Url(valueUrl)
        valueUuid != null -> Extension.Value.Uuid(valueUuid)
        // Structured types start here; they are reached only when every candidate above is null.
        valueAddress != null -> Extension.Value.Address(valueAddress)
        valueAge != null -> Extension.Value.Age(valueAge)
        valueAnnotation != null -> Extension.Value.Annotation(valueAnnotation)
        valueAttachment != null -> Extension.Value.Attachment(valueAttachment)
        valueCodeableConcept != null -> Extension.Value.CodeableConcept(valueCodeableConcept)
        valueCodeableReference != null -> Extension.Value.CodeableReference(valueCodeableReference)
        valueCoding != null -> Extension.Value.Coding(valueCoding)
        valueContactPoint != null -> Extension.Value.ContactPoint(valueContactPoint)
        valueCount != null -> Extension.Value.Count(valueCount)
        valueDistance != null -> Extension.Value.Distance(valueDistance)
        valueDuration != null -> Extension.Value.Duration(valueDuration)
        valueHumanName != null -> Extension.Value.HumanName(valueHumanName)
        valueIdentifier != null -> Extension.Value.Identifier(valueIdentifier)
        valueMoney != null -> Extension.Value.Money(valueMoney)
        valuePeriod != null -> Extension.Value.Period(valuePeriod)
        valueQuantity != null -> Extension.Value.Quantity(valueQuantity)
        valueRange != null -> Extension.Value.Range(valueRange)
        valueRatio != null -> Extension.Value.Ratio(valueRatio)
        valueRatioRange != null -> Extension.Value.RatioRange(valueRatioRange)
        valueReference != null -> Extension.Value.Reference(valueReference)
        valueSampledData != null -> Extension.Value.SampledData(valueSampledData)
        valueSignature != null -> Extension.Value.Signature(valueSignature)
        valueTiming != null -> Extension.Value.Timing(valueTiming)
        valueContactDetail != null -> Extension.Value.ContactDetail(valueContactDetail)
        valueContributor != null -> Extension.Value.Contributor(valueContributor)
        valueDataRequirement != null -> Extension.Value.DataRequirement(valueDataRequirement)
        valueExpression != null -> Extension.Value.Expression(valueExpression)
        valueParameterDefinition != null -> Extension.Value.ParameterDefinition(valueParameterDefinition)
        valueRelatedArtifact != null -> Extension.Value.RelatedArtifact(valueRelatedArtifact)
        valueTriggerDefinition != null -> Extension.Value.TriggerDefinition(valueTriggerDefinition)
        valueUsageContext != null -> Extension.Value.UsageContext(valueUsageContext)
        // Last branch: Dosage is chosen only when all fifty candidates checked before it are null.
        valueDosage != null -> Extension.Value.Dosage(valueDosage)
        else -> null
      }
    }
  }
}
