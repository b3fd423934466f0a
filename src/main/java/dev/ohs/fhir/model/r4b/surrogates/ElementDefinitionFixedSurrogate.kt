package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Address
import dev.ohs.fhir.model.r4b.Age
import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.CodeableReference
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.ContactDetail
import dev.ohs.fhir.model.r4b.ContactPoint
import dev.ohs.fhir.model.r4b.Contributor
import dev.ohs.fhir.model.r4b.Count
import dev.ohs.fhir.model.r4b.DataRequirement
import dev.ohs.fhir.model.r4b.Distance
import dev.ohs.fhir.model.r4b.Dosage
import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Expression
import dev.ohs.fhir.model.r4b.HumanName
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.ParameterDefinition
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.Ratio
import dev.ohs.fhir.model.r4b.RatioRange
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.RelatedArtifact
import dev.ohs.fhir.model.r4b.SampledData
import dev.ohs.fhir.model.r4b.Signature
import dev.ohs.fhir.model.r4b.Timing
import dev.ohs.fhir.model.r4b.TriggerDefinition
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.Base64Binary
import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Id
import dev.ohs.fhir.model.r4b.Instant
import dev.ohs.fhir.model.r4b.Integer
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Oid
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Time
import dev.ohs.fhir.model.r4b.UnsignedInt
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.Url
import dev.ohs.fhir.model.r4b.Uuid
import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Holds the fixed-value properties of the surrogate; each primitive value is paired with its
// optional element.
@Serializable
public class ElementDefinitionFixedSurrogate(
  @SerialName("fixedBase64Binary")
  private var fixedBase64Binary: String? = null,
  @SerialName("_fixedBase64Binary")
  private var _fixedBase64Binary: Element? = null,
  @SerialName("fixedBoolean")
  private var fixedBoolean: Boolean? = null,
  @SerialName("_fixedBoolean")
  private var _fixedBoolean: Element? = null,
  @SerialName("fixedCanonical")
  private var fixedCanonical: String? = null,
  @SerialName("_fixedCanonical")
  private var _fixedCanonical: Element? = null,
  @SerialName("fixedCode")
  private var fixedCode: String? = null,
  @SerialName("_fixedCode")
  private var _fixedCode: Element? = null,
  @SerialName("fixedDate")
  private var fixedDate: String? = null,
  @SerialName("_fixedDate")
  private var _fixedDate: Element? = null,
  @SerialName("fixedDateTime")
  private var fixedDateTime: String? = null,
  @SerialName("_fixedDateTime")
  private var _fixedDateTime: Element? = null,
  @SerialName("fixedDecimal")
  private var fixedDecimal: Double? = null,
  @SerialName("_fixedDecimal")
  private var _fixedDecimal: Element? = null,
  @SerialName("fixedId")
  private var fixedId: String? = null,
  @SerialName("_fixedId")
  private var _fixedId: Element? = null,
  @SerialName("fixedInstant")
  private var fixedInstant: String? = null,
  @SerialName("_fixedInstant")
  private var _fixedInstant: Element? = null,
  @SerialName("fixedInteger")
  private var fixedInteger: Int? = null,
  @SerialName("_fixedInteger")
  private var _fixedInteger: Element? = null,
  @SerialName("fixedMarkdown")
  private var fixedMarkdown: String? = null,
  @SerialName("_fixedMarkdown")
  private var _fixedMarkdown: Element? = null,
  @SerialName("fixedOid")
  private var fixedOid: String? = null,
  @SerialName("_fixedOid")
  private var _fixedOid: Element? = null,
  @SerialName("fixedPositiveInt")
  private var fixedPositiveInt: Int? = null,
  @SerialName("_fixedPositiveInt")
  private var _fixedPositiveInt: Element? = null,
  @SerialName("fixedString")
  private var fixedString: String? = null,
  @SerialName("_fixedString")
  private var _fixedString: Element? = null,
  @SerialName("fixedTime")
  private var fixedTime: LocalTime? = null,
  @SerialName("_fixedTime")
  private var _fixedTime: Element? = null,
  @SerialName("fixedUnsignedInt")
  private var fixedUnsignedInt: Int? = null,
  @SerialName("_fixedUnsignedInt")
  private var _fixedUnsignedInt: Element? = null,
  @SerialName("fixedUri")
  private var fixedUri: String? = null,
  @SerialName("_fixedUri")
  private var _fixedUri: Element? = null,
  @SerialName("fixedUrl")
  private var fixedUrl: String? = null,
  @SerialName("_fixedUrl")
  private var _fixedUrl: Element? = null,
  @SerialName("fixedUuid")
  private var fixedUuid: String? = null,
  @SerialName("_fixedUuid")
  private var _fixedUuid: Element? = null,
  @SerialName("fixedAddress")
  private var fixedAddress: Address? = null,
  @SerialName("fixedAge")
  private var fixedAge: Age? = null,
  @SerialName("fixedAnnotation")
  private var fixedAnnotation: Annotation? = null,
  @SerialName("fixedAttachment")
  private var fixedAttachment: Attachment? = null,
  @SerialName("fixedCodeableConcept")
  private var fixedCodeableConcept: CodeableConcept? = null,
  @SerialName("fixedCodeableReference")
  private var fixedCodeableReference: CodeableReference? = null,
  @SerialName("fixedCoding")
  private var fixedCoding: Coding? = null,
  @SerialName("fixedContactPoint")
  private var fixedContactPoint: ContactPoint? = null,
  @SerialName("fixedCount")
  private var fixedCount: Count? = null,
  @SerialName("fixedDistance")
  private var fixedDistance: Distance? = null,
  @SerialName("fixedDuration")
  private var fixedDuration: Duration? = null,
  @SerialName("fixedHumanName")
  private var fixedHumanName: HumanName? = null,
  @SerialName("fixedIdentifier")
  private var fixedIdentifier: Identifier? = null,
  @SerialName("fixedMoney")
  private var fixedMoney: Money? = null,
  @SerialName("fixedPeriod")
  private var fixedPeriod: Period? = null,
  @SerialName("fixedQuantity")
  private var fixedQuantity: Quantity? = null,
  @SerialName("fixedRange")
  private var fixedRange: Range? = null,
  @SerialName("fixedRatio")
  private var fixedRatio: Ratio? = null,
  @SerialName("fixedRatioRange")
  private var fixedRatioRange: RatioRange? = null,
  @SerialName("fixedReference")
  private var fixedReference: Reference? = null,
  @SerialName("fixedSampledData")
  private var fixedSampledData: SampledData? = null,
  @SerialName("fixedSignature")
  private var fixedSignature: Signature? = null,
  @SerialName("fixedTiming")
  private var fixedTiming: Timing? = null,
  @SerialName("fixedContactDetail")
  private var fixedContactDetail: ContactDetail? = null,
  @SerialName("fixedContributor")
  private var fixedContributor: Contributor? = null,
  @SerialName("fixedDataRequirement")
  private var fixedDataRequirement: DataRequirement? = null,
  @SerialName("fixedExpression")
  private var fixedExpression: Expression? = null,
  @SerialName("fixedParameterDefinition")
  private var fixedParameterDefinition: ParameterDefinition? = null,
  @SerialName("fixedRelatedArtifact")
  private var fixedRelatedArtifact: RelatedArtifact? = null,
  @SerialName("fixedTriggerDefinition")
  private var fixedTriggerDefinition: TriggerDefinition? = null,
  @SerialName("fixedUsageContext")
  private var fixedUsageContext: UsageContext? = null,
  @SerialName("fixedDosage")
  private var fixedDosage: Dosage? = null,
) {
  // Converts the flat surrogate into the model's choice type. Each primitive wrapper is built from
  // both its value and its underscore companion, so the extension data is handed over together
  // with the value.
  fun toModel(): ElementDefinition.Fixed {
    // Arguments are positional and must keep the order of the Fixed.from parameter list. Date,
    // dateTime and instant arrive as raw strings and are parsed here. Instant goes through the
    // same FhirDateTime parser as dateTime. fixedTime is already a LocalTime after
    // deserialization, so it is passed straight through.
    val fixed =
      ElementDefinition.Fixed.from(
        Base64Binary.of(fixedBase64Binary, _fixedBase64Binary),
        dev.ohs.fhir.model.r4b.Boolean.of(fixedBoolean, _fixedBoolean),
        Canonical.of(fixedCanonical, _fixedCanonical),
        Code.of(fixedCode, _fixedCode),
        Date.of(FhirDate.fromString(fixedDate), _fixedDate),
        DateTime.of(FhirDateTime.fromString(fixedDateTime), _fixedDateTime),
        Decimal.of(fixedDecimal, _fixedDecimal),
        Id.of(fixedId, _fixedId),
        Instant.of(FhirDateTime.fromString(fixedInstant), _fixedInstant),
        Integer.of(fixedInteger, _fixedInteger),
        Markdown.of(fixedMarkdown, _fixedMarkdown),
        Oid.of(fixedOid, _fixedOid),
        PositiveInt.of(fixedPositiveInt, _fixedPositiveInt),
        dev.ohs.fhir.model.r4b.String.of(fixedString, _fixedString),
        Time.of(fixedTime, _fixedTime),
        UnsignedInt.of(fixedUnsignedInt, _fixedUnsignedInt),
        Uri.of(fixedUri, _fixedUri),
        Url.of(fixedUrl, _fixedUrl),
        Uuid.of(fixedUuid, _fixedUuid),
        fixedAddress,
        fixedAge,
        fixedAnnotation,
        fixedAttachment,
        fixedCodeableConcept,
        fixedCodeableReference,
        fixedCoding,
        fixedContactPoint,
        fixedCount,
        fixedDistance,
        fixedDuration,
        fixedHumanName,
        fixedIdentifier,
        fixedMoney,
        fixedPeriod,
        fixedQuantity,
        fixedRange,
        fixedRatio,
        fixedRatioRange,
        fixedReference,
        fixedSampledData,
        fixedSignature,
        fixedTiming,
        fixedContactDetail,
        fixedContributor,
        fixedDataRequirement,
        fixedExpression,
        fixedParameterDefinition,
        fixedRelatedArtifact,
        fixedTriggerDefinition,
        fixedUsageContext,
        fixedDosage
      )

    // Fixed.from returns a nullable result. The non-null assertion makes toModel throw
    // NullPointerException whenever from yields null, so callers never receive a nullable Fixed.
    return fixed!!
  }

  /**
   * Every field is listed in declaration order, and unset fields print as null. A field added to
   * the class is left out of this output unless it is appended here too.
   */
  override fun toString(): String {
    val builder = StringBuilder()
    builder.append("ElementDefinitionFixedSurrogate(fixedBase64Binary=").append(fixedBase64Binary)
        .append(", _fixedBase64Binary=").append(_fixedBase64Binary).append(", fixedBoolean=")
        .append(fixedBoolean).append(", _fixedBoolean=").append(_fixedBoolean)
        .append(", fixedCanonical=").append(fixedCanonical).append(", _fixedCanonical=")
        .append(_fixedCanonical).append(", fixedCode=").append(fixedCode).append(", _fixedCode=")
        .append(_fixedCode).append(", fixedDate=").append(fixedDate).append(", _fixedDate=")
        .append(_fixedDate).append(", fixedDateTime=").append(fixedDateTime)
        .append(", _fixedDateTime=")
    builder.append(_fixedDateTime).append(", fixedDecimal=").append(fixedDecimal)
        .append(", _fixedDecimal=").append(_fixedDecimal).append(", fixedId=").append(fixedId)
        .append(", _fixedId=").append(_fixedId).append(", fixedInstant=").append(fixedInstant)
        .append(", _fixedInstant=").append(_fixedInstant).append(", fixedInteger=")
        .append(fixedInteger).append(", _fixedInteger=").append(_fixedInteger)
        .append(", fixedMarkdown=").append(fixedMarkdown).append(", _fixedMarkdown=")
        .append(_fixedMarkdown).append(", fixedOid=").append(fixedOid)
    builder.append(", _fixedOid=").append(_fixedOid).append(", fixedPositiveInt=")
        .append(fixedPositiveInt).append(", _fixedPositiveInt=").append(_fixedPositiveInt)
        .append(", fixedString=").append(fixedString).append(", _fixedString=").append(_fixedString)
        .append(", fixedTime=").append(fixedTime).append(", _fixedTime=").append(_fixedTime)
        .append(", fixedUnsignedInt=").append(fixedUnsignedInt).append(", _fixedUnsignedInt=")
        .append(_fixedUnsignedInt).append(", fixedUri=").append(fixedUri).append(", _fixedUri=")
        .append(_fixedUri).append(", fixedUrl=")
    builder.append(fixedUrl).append(", _fixedUrl=").append(_fixedUrl).append(", fixedUuid=")
        .append(fixedUuid).append(", _fixedUuid=").append(_fixedUuid).append(", fixedAddress=")
        .append(fixedAddress).append(", fixedAge=").append(fixedAge).append(", fixedAnnotation=")
        .append(fixedAnnotation).append(", fixedAttachment=").append(fixedAttachment)
        .append(", fixedCodeableConcept=").append(fixedCodeableConcept)
        .append(", fixedCodeableReference=").append(fixedCodeableReference).append(", fixedCoding=")
        .append(fixedCoding).append(", fixedContactPoint=").append(fixedContactPoint)
    builder.append(", fixedCount=").append(fixedCount).append(", fixedDistance=")
        .append(fixedDistance).append(", fixedDuration=").append(fixedDuration)
        .append(", fixedHumanName=").append(fixedHumanName).append(", fixedIdentifier=")
        .append(fixedIdentifier).append(", fixedMoney=").append(fixedMoney).append(", fixedPeriod=")
        .append(fixedPeriod).append(", fixedQuantity=").append(fixedQuantity).append(", fixedRange=")
        .append(fixedRange).append(", fixedRatio=").append(fixedRatio).append(", fixedRatioRange=")
        .append(fixedRatioRange).append(", fixedReference=")
    builder.append(fixedReference).append(", fixedSampledData=").append(fixedSampledData)
        .append(", fixedSignature=").append(fixedSignature).append(", fixedTiming=")
        .append(fixedTiming).append(", fixedContactDetail=").append(fixedContactDetail)
        .append(", fixedContributor=").append(fixedContributor).append(", fixedDataRequirement=")
        .append(fixedDataRequirement).append(", fixedExpression=").append(fixedExpression)
        .append(", fixedParameterDefinition=").append(fixedParameterDefinition)
        .append(", fixedRelatedArtifact=").append(fixedRelatedArtifact)
        .append(", fixedTriggerDefinition=").append(fixedTriggerDefinition)
        .append(", fixedUsageContext=").append(fixedUsageContext)
    builder.append(", fixedDosage=").append(fixedDosage).append(')')
    return builder.toString()
  }

  public companion object {
    /**
     * A field is filled only where its accessor returns non-null, and every other field keeps its
     * null default. For primitives, value?.value takes the raw value and toElement() takes the
     * metadata, so an extension-only primitive still gets its underscore field.
     */
    public fun fromModel(model: ElementDefinition.Fixed): ElementDefinitionFixedSurrogate {
      // Decimals pass through their string form into a Double, so a value written as 1.50 is
      // carried as 1.5 and digits beyond Double precision are dropped. Date, dateTime and instant
      // are stored as their toString() text, while time stays a LocalTime.
      return ElementDefinitionFixedSurrogate(
          fixedBase64Binary = model.asBase64Binary()?.value?.value,
          _fixedBase64Binary = model.asBase64Binary()?.value?.toElement(),
          fixedBoolean = model.asBoolean()?.value?.value,
          _fixedBoolean = model.asBoolean()?.value?.toElement(),
          fixedCanonical = model.asCanonical()?.value?.value,
          _fixedCanonical = model.asCanonical()?.value?.toElement(),
          fixedCode = model.asCode()?.value?.value,
          _fixedCode = model.asCode()?.value?.toElement(),
          fixedDate = model.asDate()?.value?.value?.toString(),
          _fixedDate = model.asDate()?.value?.toElement(),
          fixedDateTime = model.asDateTime()?.value?.value?.toString(),
          _fixedDateTime = model.asDateTime()?.value?.toElement(),
          fixedDecimal = model.asDecimal()?.value?.value?.toString()?.toDouble(),
          _fixedDecimal = model.asDecimal()?.value?.toElement(),
          fixedId = model.asId()?.value?.value,
          _fixedId = model.asId()?.value?.toElement(),
          fixedInstant = model.asInstant()?.value?.value?.toString(),
          _fixedInstant = model.asInstant()?.value?.toElement(),
          fixedInteger = model.asInteger()?.value?.value,
          _fixedInteger = model.asInteger()?.value?.toElement(),
          fixedMarkdown = model.asMarkdown()?.value?.value,
          _fixedMarkdown = model.asMarkdown()?.value?.toElement(),
          fixedOid = model.asOid()?.value?.value,
          _fixedOid = model.asOid()?.value?.toElement(),
          fixedPositiveInt = model.asPositiveInt()?.value?.value,
          _fixedPositiveInt = model.asPositiveInt()?.value?.toElement(),
          fixedString = model.asString()?.value?.value,
          _fixedString = model.asString()?.value?.toElement(),
          fixedTime = model.asTime()?.value?.value,
          _fixedTime = model.asTime()?.value?.toElement(),
          fixedUnsignedInt = model.asUnsignedInt()?.value?.value,
          _fixedUnsignedInt = model.asUnsignedInt()?.value?.toElement(),
          fixedUri = model.asUri()?.value?.value,
          _fixedUri = model.asUri()?.value?.toElement(),
          fixedUrl = model.asUrl()?.value?.value,
          _fixedUrl = model.asUrl()?.value?.toElement(),
          fixedUuid = model.asUuid()?.value?.value,
          _fixedUuid = model.asUuid()?.value?.toElement(),
          fixedAddress = model.asAddress()?.value,
          fixedAge = model.asAge()?.value,
          fixedAnnotation = model.asAnnotation()?.value,
          fixedAttachment = model.asAttachment()?.value,
          fixedCodeableConcept = model.asCodeableConcept()?.value,
          fixedCodeableReference = model.asCodeableReference()?.value,
          fixedCoding = model.asCoding()?.value,
          fixedContactPoint = model.asContactPoint()?.value,
          fixedCount = model.asCount()?.value,
          fixedDistance = model.asDistance()?.value,
          fixedDuration = model.asDuration()?.value,
          fixedHumanName = model.asHumanName()?.value,
          fixedIdentifier = model.asIdentifier()?.value,
          fixedMoney = model.asMoney()?.value,
          fixedPeriod = model.asPeriod()?.value,
          fixedQuantity = model.asQuantity()?.value,
          fixedRange = model.asRange()?.value,
          fixedRatio = model.asRatio()?.value,
          fixedRatioRange = model.asRatioRange()?.value,
          fixedReference = model.asReference()?.value,
          fixedSampledData = model.asSampledData()?.value,
          fixedSignature = model.asSignature()?.value,
          fixedTiming = model.asTiming()?.value,
          fixedContactDetail = model.asContactDetail()?.value,
          fixedContributor = model.asContributor()?.value,
          fixedDataRequirement = model.asDataRequirement()?.value,
          fixedExpression = model.asExpression()?.value,
          fixedParameterDefinition = model.asParameterDefinition()?.value,
          fixedRelatedArtifact = model.asRelatedArtifact()?.value,
          fixedTriggerDefinition = model.asTriggerDefinition()?.value,
          fixedUsageContext = model.asUsageContext()?.value,
          fixedDosage = model.asDosage()?.value
          )
    }
  }
}
