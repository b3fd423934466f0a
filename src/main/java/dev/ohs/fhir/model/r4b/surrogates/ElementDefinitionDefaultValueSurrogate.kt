/*
 * Maps ElementDefinition.DefaultValue, a choice type with one alternative per FHIR data type,
 * between the model's single typed value and a serializable form. The serializable form has a
 * separate defaultValue<Type> property for each alternative. Primitive alternatives come as a raw
 * value plus an underscore-prefixed Element carrying id and extensions. Complex alternatives such
 * as Address, Dosage or UsageContext are carried as model objects. toModel hands every candidate
 * to DefaultValue.from, which decides the result, and fromModel spreads the model back out with
 * one asX() call per alternative.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Address
import dev.ohs.fhir.model.r4b.Age
import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.Base64Binary
import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.CodeableReference
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.ContactDetail
import dev.ohs.fhir.model.r4b.ContactPoint
import dev.ohs.fhir.model.r4b.Contributor
import dev.ohs.fhir.model.r4b.Count
import dev.ohs.fhir.model.r4b.DataRequirement
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Distance
import dev.ohs.fhir.model.r4b.Dosage
import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.Expression
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.HumanName
import dev.ohs.fhir.model.r4b.Id
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Instant
import dev.ohs.fhir.model.r4b.Integer
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.Oid
import dev.ohs.fhir.model.r4b.ParameterDefinition
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.Ratio
import dev.ohs.fhir.model.r4b.RatioRange
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.RelatedArtifact
import dev.ohs.fhir.model.r4b.SampledData
import dev.ohs.fhir.model.r4b.Signature
import dev.ohs.fhir.model.r4b.Time
import dev.ohs.fhir.model.r4b.Timing
import dev.ohs.fhir.model.r4b.TriggerDefinition
import dev.ohs.fhir.model.r4b.UnsignedInt
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.Url
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.Uuid
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4b.serializers.LocalTimeSerializer
import kotlinx.serialization.Serializable

/**
 * Field types follow each primitive's JSON form. Most are text. Boolean and the integer kinds use
 * Kotlin's Boolean and Int. Decimal is a Double written with DoubleSerializer, and time is a
 * kotlinx.datetime LocalTime encoded by LocalTimeSerializer rather than text parsed later. Date,
 * DateTime and Instant stay as text until toModel parses them.
 */
@Serializable
data class ElementDefinitionDefaultValueSurrogate(
  var defaultValueBase64Binary: String? = null,
  var _defaultValueBase64Binary: Element? = null,
  var defaultValueBoolean: Boolean? = null,
  var _defaultValueBoolean: Element? = null,
  var defaultValueCanonical: String? = null,
  var _defaultValueCanonical: Element? = null,
  var defaultValueCode: String? = null,
  var _defaultValueCode: Element? = null,
  var defaultValueDate: String? = null,
  var _defaultValueDate: Element? = null,
  var defaultValueDateTime: String? = null,
  var _defaultValueDateTime: Element? = null,
  @Serializable(with = DoubleSerializer::class) var defaultValueDecimal: Double? = null,
  var _defaultValueDecimal: Element? = null,
  var defaultValueId: String? = null,
  var _defaultValueId: Element? = null,
  var defaultValueInstant: String? = null,
  var _defaultValueInstant: Element? = null,
  var defaultValueInteger: Int? = null,
  var _defaultValueInteger: Element? = null,
  var defaultValueMarkdown: String? = null,
  var _defaultValueMarkdown: Element? = null,
  var defaultValueOid: String? = null,
  var _defaultValueOid: Element? = null,
  var defaultValuePositiveInt: Int? = null,
  var _defaultValuePositiveInt: Element? = null,
  var defaultValueString: String? = null,
  var _defaultValueString: Element? = null,
  @Serializable(with = LocalTimeSerializer::class) var defaultValueTime: kotlinx.datetime.LocalTime? = null,
  var _defaultValueTime: Element? = null,
  var defaultValueUnsignedInt: Int? = null,
  var _defaultValueUnsignedInt: Element? = null,
  var defaultValueUri: String? = null,
  var _defaultValueUri: Element? = null,
  var defaultValueUrl: String? = null,
  var _defaultValueUrl: Element? = null,
  var defaultValueUuid: String? = null,
  var _defaultValueUuid: Element? = null,
  var defaultValueAddress: Address? = null,
  var defaultValueAge: Age? = null,
  var defaultValueAnnotation: Annotation? = null,
  var defaultValueAttachment: Attachment? = null,
  var defaultValueCodeableConcept: CodeableConcept? = null,
  var defaultValueCodeableReference: CodeableReference? = null,
  var defaultValueCoding: Coding? = null,
  var defaultValueContactPoint: ContactPoint? = null,
  var defaultValueCount: Count? = null,
  var defaultValueDistance: Distance? = null,
  var defaultValueDuration: Duration? = null,
  var defaultValueHumanName: HumanName? = null,
  var defaultValueIdentifier: Identifier? = null,
  var defaultValueMoney: Money? = null,
  var defaultValuePeriod: Period? = null,
  var defaultValueQuantity: Quantity? = null,
  var defaultValueRange: Range? = null,
  var defaultValueRatio: Ratio? = null,
  var defaultValueRatioRange: RatioRange? = null,
  var defaultValueReference: Reference? = null,
  var defaultValueSampledData: SampledData? = null,
  var defaultValueSignature: Signature? = null,
  var defaultValueTiming: Timing? = null,
  var defaultValueContactDetail: ContactDetail? = null,
  var defaultValueContributor: Contributor? = null,
  var defaultValueDataRequirement: DataRequirement? = null,
  var defaultValueExpression: Expression? = null,
  var defaultValueParameterDefinition: ParameterDefinition? = null,
  var defaultValueRelatedArtifact: RelatedArtifact? = null,
  var defaultValueTriggerDefinition: TriggerDefinition? = null,
  var defaultValueUsageContext: UsageContext? = null,
  var defaultValueDosage: Dosage? = null,
) {
  // Arguments reach DefaultValue.from by position, so their order must match the parameter order
  // of from. The compiler catches a swap only where the two parameter types differ. Date text goes
  // through FhirDate.fromString, DateTime and Instant text through FhirDateTime.fromString, and
  // Time takes the LocalTime directly. Boolean and String use their full package names because the
  // fields' Kotlin Boolean and String have the same simple names. If from returns null, the !!
  // throws a NullPointerException.
  fun toModel(): ElementDefinition.DefaultValue = ElementDefinition.DefaultValue.from(
    Base64Binary.of(defaultValueBase64Binary, _defaultValueBase64Binary),
    dev.ohs.fhir.model.r4b.Boolean.of(defaultValueBoolean, _defaultValueBoolean),
    Canonical.of(defaultValueCanonical, _defaultValueCanonical),
    Code.of(defaultValueCode, _defaultValueCode),
    Date.of(FhirDate.fromString(defaultValueDate), _defaultValueDate),
    DateTime.of(FhirDateTime.fromString(defaultValueDateTime), _defaultValueDateTime),
    Decimal.of(defaultValueDecimal, _defaultValueDecimal),
    Id.of(defaultValueId, _defaultValueId),
    Instant.of(FhirDateTime.fromString(defaultValueInstant), _defaultValueInstant),
    Integer.of(defaultValueInteger, _defaultValueInteger),
    Markdown.of(defaultValueMarkdown, _defaultValueMarkdown),
    Oid.of(defaultValueOid, _defaultValueOid),
    PositiveInt.of(defaultValuePositiveInt, _defaultValuePositiveInt),
    dev.ohs.fhir.model.r4b.String.of(defaultValueString, _defaultValueString),
    Time.of(defaultValueTime, _defaultValueTime),
    UnsignedInt.of(defaultValueUnsignedInt, _defaultValueUnsignedInt),
    Uri.of(defaultValueUri, _defaultValueUri),
    Url.of(defaultValueUrl, _defaultValueUrl),
    Uuid.of(defaultValueUuid, _defaultValueUuid),
    defaultValueAddress,
    defaultValueAge,
    defaultValueAnnotation,
    defaultValueAttachment,
    defaultValueCodeableConcept,
    defaultValueCodeableReference,
    defaultValueCoding,
    defaultValueContactPoint,
    defaultValueCount,
    defaultValueDistance,
    defaultValueDuration,
    defaultValueHumanName,
    defaultValueIdentifier,
    defaultValueMoney,
    defaultValuePeriod,
    defaultValueQuantity,
    defaultValueRange,
    defaultValueRatio,
    defaultValueRatioRange,
    defaultValueReference,
    defaultValueSampledData,
    defaultValueSignature,
    defaultValueTiming,
    defaultValueContactDetail,
    defaultValueContributor,
    defaultValueDataRequirement,
    defaultValueExpression,
    defaultValueParameterDefinition,
    defaultValueRelatedArtifact,
    defaultValueTriggerDefinition,
    defaultValueUsageContext,
    defaultValueDosage,
  )!!

  companion object {
    /**
     * Each alternative is read with its own asX() call, and a property stays null wherever that
     * call returns null. Primitive alternatives are split into value and toElement(), calling
     * asX() once for each field of the pair. Date, DateTime and Instant are written with toString,
     * the text toModel parses again. Decimal is turned into a Double by way of its toString text,
     * since the field holds the Double that DoubleSerializer writes.
     */
    fun fromModel(model: ElementDefinition.DefaultValue): ElementDefinitionDefaultValueSurrogate = ElementDefinitionDefaultValueSurrogate(
      defaultValueBase64Binary = model.asBase64Binary()?.value?.value,
      _defaultValueBase64Binary = model.asBase64Binary()?.value?.toElement(),
      defaultValueBoolean = model.asBoolean()?.value?.value,
      _defaultValueBoolean = model.asBoolean()?.value?.toElement(),
      defaultValueCanonical = model.asCanonical()?.value?.value,
      _defaultValueCanonical = model.asCanonical()?.value?.toElement(),
      defaultValueCode = model.asCode()?.value?.value,
      _defaultValueCode = model.asCode()?.value?.toElement(),
      defaultValueDate = model.asDate()?.value?.value?.toString(),
      _defaultValueDate = model.asDate()?.value?.toElement(),
      defaultValueDateTime = model.asDateTime()?.value?.value?.toString(),
      _defaultValueDateTime = model.asDateTime()?.value?.toElement(),
      defaultValueDecimal = model.asDecimal()?.value?.value?.toString()?.toDouble(),
      _defaultValueDecimal = model.asDecimal()?.value?.toElement(),
      defaultValueId = model.asId()?.value?.value,
      _defaultValueId = model.asId()?.value?.toElement(),
      defaultValueInstant = model.asInstant()?.value?.value?.toString(),
      _defaultValueInstant = model.asInstant()?.value?.toElement(),
      defaultValueInteger = model.asInteger()?.value?.value,
      _defaultValueInteger = model.asInteger()?.value?.toElement(),
      defaultValueMarkdown = model.asMarkdown()?.value?.value,
      _defaultValueMarkdown = model.asMarkdown()?.value?.toElement(),
      defaultValueOid = model.asOid()?.value?.value,
      _defaultValueOid = model.asOid()?.value?.toElement(),
      defaultValuePositiveInt = model.asPositiveInt()?.value?.value,
      _defaultValuePositiveInt = model.asPositiveInt()?.value?.toElement(),
      defaultValueString = model.asString()?.value?.value,
      _defaultValueString = model.asString()?.value?.toElement(),
      defaultValueTime = model.asTime()?.value?.value,
      _defaultValueTime = model.asTime()?.value?.toElement(),
      defaultValueUnsignedInt = model.asUnsignedInt()?.value?.value,
      _defaultValueUnsignedInt = model.asUnsignedInt()?.value?.toElement(),
      defaultValueUri = model.asUri()?.value?.value,
      _defaultValueUri = model.asUri()?.value?.toElement(),
      defaultValueUrl = model.asUrl()?.value?.value,
      _defaultValueUrl = model.asUrl()?.value?.toElement(),
      defaultValueUuid = model.asUuid()?.value?.value,
      _defaultValueUuid = model.asUuid()?.value?.toElement(),
      defaultValueAddress = model.asAddress()?.value,
      defaultValueAge = model.asAge()?.value,
      defaultValueAnnotation = model.asAnnotation()?.value,
      defaultValueAttachment = model.asAttachment()?.value,
      defaultValueCodeableConcept = model.asCodeableConcept()?.value,
      defaultValueCodeableReference = model.asCodeableReference()?.value,
      defaultValueCoding = model.asCoding()?.value,
      defaultValueContactPoint = model.asContactPoint()?.value,
      defaultValueCount = model.asCount()?.value,
      defaultValueDistance = model.asDistance()?.value,
      defaultValueDuration = model.asDuration()?.value,
      defaultValueHumanName = model.asHumanName()?.value,
      defaultValueIdentifier = model.asIdentifier()?.value,
      defaultValueMoney = model.asMoney()?.value,
      defaultValuePeriod = model.asPeriod()?.value,
      defaultValueQuantity = model.asQuantity()?.value,
      defaultValueRange = model.asRange()?.value,
      defaultValueRatio = model.asRatio()?.value,
      defaultValueRatioRange = model.asRatioRange()?.value,
      defaultValueReference = model.asReference()?.value,
      defaultValueSampledData = model.asSampledData()?.value,
      defaultValueSignature = model.asSignature()?.value,
      defaultValueTiming = model.asTiming()?.value,
      defaultValueContactDetail = model.asContactDetail()?.value,
      defaultValueContributor = model.asContributor()?.value,
      defaultValueDataRequirement = model.asDataRequirement()?.value,
      defaultValueExpression = model.asExpression()?.value,
      defaultValueParameterDefinition = model.asParameterDefinition()?.value,
      defaultValueRelatedArtifact = model.asRelatedArtifact()?.value,
      defaultValueTriggerDefinition = model.asTriggerDefinition()?.value,
      defaultValueUsageContext = model.asUsageContext()?.value,
      defaultValueDosage = model.asDosage()?.value,
    )
  }
}
