/*
 * Converts the fixed pattern of an ElementDefinition between the model's ElementDefinition.Pattern
 * and a flat serializable class. The pattern may be any one of 19 primitive or 32 complex types,
 * the same set the example-value surrogate accepts. Decoding fills the flat class; toModel then
 * wraps each primitive value with its underscore Element and passes all 51 candidates to
 * Pattern.from. fromModel reverses this by querying the model through one asX accessor per type. A
 * type added or removed must be changed in the constructor, toModel and fromModel together.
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
 * Each property is nullable with a null default, so a payload carrying a single pattern type still
 * decodes. A primitive type is split into its raw value and an underscore twin holding the Element
 * part, matching the FHIR JSON convention for a primitive's id and extensions. Complex types are
 * stored directly as model objects and have no twin. Date, dateTime and instant stay strings until
 * toModel parses them. Decimal and time use DoubleSerializer and LocalTimeSerializer. The Boolean
 * and String properties here use Kotlin's built-in types.
 */
@Serializable
data class ElementDefinitionPatternSurrogate(
  var patternBase64Binary: String? = null,
  var _patternBase64Binary: Element? = null,
  var patternBoolean: Boolean? = null,
  var _patternBoolean: Element? = null,
  var patternCanonical: String? = null,
  var _patternCanonical: Element? = null,
  var patternCode: String? = null,
  var _patternCode: Element? = null,
  var patternDate: String? = null,
  var _patternDate: Element? = null,
  var patternDateTime: String? = null,
  var _patternDateTime: Element? = null,
  @Serializable(with = DoubleSerializer::class) var patternDecimal: Double? = null,
  var _patternDecimal: Element? = null,
  var patternId: String? = null,
  var _patternId: Element? = null,
  var patternInstant: String? = null,
  var _patternInstant: Element? = null,
  var patternInteger: Int? = null,
  var _patternInteger: Element? = null,
  var patternMarkdown: String? = null,
  var _patternMarkdown: Element? = null,
  var patternOid: String? = null,
  var _patternOid: Element? = null,
  var patternPositiveInt: Int? = null,
  var _patternPositiveInt: Element? = null,
  var patternString: String? = null,
  var _patternString: Element? = null,
  @Serializable(with = LocalTimeSerializer::class) var patternTime: kotlinx.datetime.LocalTime? = null,
  var _patternTime: Element? = null,
  var patternUnsignedInt: Int? = null,
  var _patternUnsignedInt: Element? = null,
  var patternUri: String? = null,
  var _patternUri: Element? = null,
  var patternUrl: String? = null,
  var _patternUrl: Element? = null,
  var patternUuid: String? = null,
  var _patternUuid: Element? = null,
  var patternAddress: Address? = null,
  var patternAge: Age? = null,
  var patternAnnotation: Annotation? = null,
  var patternAttachment: Attachment? = null,
  var patternCodeableConcept: CodeableConcept? = null,
  var patternCodeableReference: CodeableReference? = null,
  var patternCoding: Coding? = null,
  var patternContactPoint: ContactPoint? = null,
  var patternCount: Count? = null,
  var patternDistance: Distance? = null,
  var patternDuration: Duration? = null,
  var patternHumanName: HumanName? = null,
  var patternIdentifier: Identifier? = null,
  var patternMoney: Money? = null,
  var patternPeriod: Period? = null,
  var patternQuantity: Quantity? = null,
  var patternRange: Range? = null,
  var patternRatio: Ratio? = null,
  var patternRatioRange: RatioRange? = null,
  var patternReference: Reference? = null,
  var patternSampledData: SampledData? = null,
  var patternSignature: Signature? = null,
  var patternTiming: Timing? = null,
  var patternContactDetail: ContactDetail? = null,
  var patternContributor: Contributor? = null,
  var patternDataRequirement: DataRequirement? = null,
  var patternExpression: Expression? = null,
  var patternParameterDefinition: ParameterDefinition? = null,
  var patternRelatedArtifact: RelatedArtifact? = null,
  var patternTriggerDefinition: TriggerDefinition? = null,
  var patternUsageContext: UsageContext? = null,
  var patternDosage: Dosage? = null,
) {
  // Pattern.from takes its 51 arguments by position, so this list must keep the same order as its
  // parameters. Primitives are rebuilt with their of(value, element) factories first. The date
  // string is parsed by FhirDate.fromString, and both dateTime and instant strings are parsed by
  // FhirDateTime.fromString. Complex values pass through untouched. The full package names on
  // Boolean and String are needed because the bare names in this file refer to Kotlin's types. The
  // non-null assertion turns a null result from from into a NullPointerException.
  fun toModel(): ElementDefinition.Pattern = ElementDefinition.Pattern.from(
    Base64Binary.of(patternBase64Binary, _patternBase64Binary),
    dev.ohs.fhir.model.r4b.Boolean.of(patternBoolean, _patternBoolean),
    Canonical.of(patternCanonical, _patternCanonical),
    Code.of(patternCode, _patternCode),
    Date.of(FhirDate.fromString(patternDate), _patternDate),
    DateTime.of(FhirDateTime.fromString(patternDateTime), _patternDateTime),
    Decimal.of(patternDecimal, _patternDecimal),
    Id.of(patternId, _patternId),
    Instant.of(FhirDateTime.fromString(patternInstant), _patternInstant),
    Integer.of(patternInteger, _patternInteger),
    Markdown.of(patternMarkdown, _patternMarkdown),
    Oid.of(patternOid, _patternOid),
    PositiveInt.of(patternPositiveInt, _patternPositiveInt),
    dev.ohs.fhir.model.r4b.String.of(patternString, _patternString),
    Time.of(patternTime, _patternTime),
    UnsignedInt.of(patternUnsignedInt, _patternUnsignedInt),
    Uri.of(patternUri, _patternUri),
    Url.of(patternUrl, _patternUrl),
    Uuid.of(patternUuid, _patternUuid),
    patternAddress,
    patternAge,
    patternAnnotation,
    patternAttachment,
    patternCodeableConcept,
    patternCodeableReference,
    patternCoding,
    patternContactPoint,
    patternCount,
    patternDistance,
    patternDuration,
    patternHumanName,
    patternIdentifier,
    patternMoney,
    patternPeriod,
    patternQuantity,
    patternRange,
    patternRatio,
    patternRatioRange,
    patternReference,
    patternSampledData,
    patternSignature,
    patternTiming,
    patternContactDetail,
    patternContributor,
    patternDataRequirement,
    patternExpression,
    patternParameterDefinition,
    patternRelatedArtifact,
    patternTriggerDefinition,
    patternUsageContext,
    patternDosage,
  )!!

  // Makes fromModel callable on the class itself, as
  // ElementDefinitionPatternSurrogate.fromModel(model).
  companion object {
    /**
     * Each field comes from a safe-call chain on the matching asX accessor, so a field stays null
     * whenever its accessor gives null. Primitives call the accessor twice: once reading
     * value.value for the raw value, and once calling value.toElement() for the underscore twin.
     * Date, dateTime and instant are turned into text with toString and are parsed back by toModel
     * with fromString, so a round trip depends on those two matching. A decimal is converted to a
     * Double through its text, so "1.50" is stored as 1.5. Time and complex values are copied
     * unchanged.
     */
    fun fromModel(model: ElementDefinition.Pattern): ElementDefinitionPatternSurrogate = ElementDefinitionPatternSurrogate(
      patternBase64Binary = model.asBase64Binary()?.value?.value,
      _patternBase64Binary = model.asBase64Binary()?.value?.toElement(),
      patternBoolean = model.asBoolean()?.value?.value,
      _patternBoolean = model.asBoolean()?.value?.toElement(),
      patternCanonical = model.asCanonical()?.value?.value,
      _patternCanonical = model.asCanonical()?.value?.toElement(),
      patternCode = model.asCode()?.value?.value,
      _patternCode = model.asCode()?.value?.toElement(),
      patternDate = model.asDate()?.value?.value?.toString(),
      _patternDate = model.asDate()?.value?.toElement(),
      patternDateTime = model.asDateTime()?.value?.value?.toString(),
      _patternDateTime = model.asDateTime()?.value?.toElement(),
      patternDecimal = model.asDecimal()?.value?.value?.toString()?.toDouble(),
      _patternDecimal = model.asDecimal()?.value?.toElement(),
      patternId = model.asId()?.value?.value,
      _patternId = model.asId()?.value?.toElement(),
      patternInstant = model.asInstant()?.value?.value?.toString(),
      _patternInstant = model.asInstant()?.value?.toElement(),
      patternInteger = model.asInteger()?.value?.value,
      _patternInteger = model.asInteger()?.value?.toElement(),
      patternMarkdown = model.asMarkdown()?.value?.value,
      _patternMarkdown = model.asMarkdown()?.value?.toElement(),
      patternOid = model.asOid()?.value?.value,
      _patternOid = model.asOid()?.value?.toElement(),
      patternPositiveInt = model.asPositiveInt()?.value?.value,
      _patternPositiveInt = model.asPositiveInt()?.value?.toElement(),
      patternString = model.asString()?.value?.value,
      _patternString = model.asString()?.value?.toElement(),
      patternTime = model.asTime()?.value?.value,
      _patternTime = model.asTime()?.value?.toElement(),
      patternUnsignedInt = model.asUnsignedInt()?.value?.value,
      _patternUnsignedInt = model.asUnsignedInt()?.value?.toElement(),
      patternUri = model.asUri()?.value?.value,
      _patternUri = model.asUri()?.value?.toElement(),
      patternUrl = model.asUrl()?.value?.value,
      _patternUrl = model.asUrl()?.value?.toElement(),
      patternUuid = model.asUuid()?.value?.value,
      _patternUuid = model.asUuid()?.value?.toElement(),
      patternAddress = model.asAddress()?.value,
      patternAge = model.asAge()?.value,
      patternAnnotation = model.asAnnotation()?.value,
      patternAttachment = model.asAttachment()?.value,
      patternCodeableConcept = model.asCodeableConcept()?.value,
      patternCodeableReference = model.asCodeableReference()?.value,
      patternCoding = model.asCoding()?.value,
      patternContactPoint = model.asContactPoint()?.value,
      patternCount = model.asCount()?.value,
      patternDistance = model.asDistance()?.value,
      patternDuration = model.asDuration()?.value,
      patternHumanName = model.asHumanName()?.value,
      patternIdentifier = model.asIdentifier()?.value,
      patternMoney = model.asMoney()?.value,
      patternPeriod = model.asPeriod()?.value,
      patternQuantity = model.asQuantity()?.value,
      patternRange = model.asRange()?.value,
      patternRatio = model.asRatio()?.value,
      patternRatioRange = model.asRatioRange()?.value,
      patternReference = model.asReference()?.value,
      patternSampledData = model.asSampledData()?.value,
      patternSignature = model.asSignature()?.value,
      patternTiming = model.asTiming()?.value,
      patternContactDetail = model.asContactDetail()?.value,
      patternContributor = model.asContributor()?.value,
      patternDataRequirement = model.asDataRequirement()?.value,
      patternExpression = model.asExpression()?.value,
      patternParameterDefinition = model.asParameterDefinition()?.value,
      patternRelatedArtifact = model.asRelatedArtifact()?.value,
      patternTriggerDefinition = model.asTriggerDefinition()?.value,
      patternUsageContext = model.asUsageContext()?.value,
      patternDosage = model.asDosage()?.value,
    )
  }
}
