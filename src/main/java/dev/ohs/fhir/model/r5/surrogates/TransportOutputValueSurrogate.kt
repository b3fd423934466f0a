package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Address
import dev.ohs.fhir.model.r5.Age
import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.Availability
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.ContactDetail
import dev.ohs.fhir.model.r5.ContactPoint
import dev.ohs.fhir.model.r5.Count
import dev.ohs.fhir.model.r5.DataRequirement
import dev.ohs.fhir.model.r5.Distance
import dev.ohs.fhir.model.r5.Dosage
import dev.ohs.fhir.model.r5.Duration
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Expression
import dev.ohs.fhir.model.r5.ExtendedContactDetail
import dev.ohs.fhir.model.r5.HumanName
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.ParameterDefinition
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.Ratio
import dev.ohs.fhir.model.r5.RatioRange
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.RelatedArtifact
import dev.ohs.fhir.model.r5.SampledData
import dev.ohs.fhir.model.r5.Signature
import dev.ohs.fhir.model.r5.Timing
import dev.ohs.fhir.model.r5.TriggerDefinition
import dev.ohs.fhir.model.r5.UsageContext

import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable
import dev.ohs.fhir.model.r5.Base64Binary
import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.Instant
import dev.ohs.fhir.model.r5.Integer64
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Oid
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Time
import dev.ohs.fhir.model.r5.Transport
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.Url
import dev.ohs.fhir.model.r5.Uuid

// Carries one transport output value, with one optional slot per value type and, for primitive
// types, a matching slot for its extension element.
@Serializable
internal class TransportOutputValueSurrogate(
  // value[x]:
  var valueBase64Binary: String? = null,
  var _valueBase64Binary: Element? = null,
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
  var valueCanonical: String? = null,
  var _valueCanonical: Element? = null,
  var valueCode: String? = null,
  var _valueCode: Element? = null,
  var valueDate: String? = null,
  var _valueDate: Element? = null,
  var valueDateTime: String? = null,
  var _valueDateTime: Element? = null,
  var valueDecimal: Double? = null,
  var _valueDecimal: Element? = null,
  var valueId: String? = null,
  var _valueId: Element? = null,
  var valueInstant: String? = null,
  var _valueInstant: Element? = null,
  var valueInteger: Int? = null,
  var _valueInteger: Element? = null,
  var valueInteger64: String? = null,
  var _valueInteger64: Element? = null,
  var valueMarkdown: String? = null,
  var _valueMarkdown: Element? = null,
  var valueOid: String? = null,
  var _valueOid: Element? = null,
  var valuePositiveInt: Int? = null,
  var _valuePositiveInt: Element? = null,
  var valueString: String? = null,
  var _valueString: Element? = null,
  var valueTime: LocalTime? = null,
  var _valueTime: Element? = null,
  var valueUnsignedInt: Int? = null,
  var _valueUnsignedInt: Element? = null,
  var valueUri: String? = null,
  var _valueUri: Element? = null,
  var valueUrl: String? = null,
  var _valueUrl: Element? = null,
  var valueUuid: String? = null,
  var _valueUuid: Element? = null,
  var valueAddress: Address? = null,
  var valueAge: Age? = null,
  var valueAnnotation: Annotation? = null,
  var valueAttachment: Attachment? = null,
  var valueCodeableConcept: CodeableConcept? = null,
  var valueCodeableReference: CodeableReference? = null,
  var valueCoding: Coding? = null,
  var valueContactPoint: ContactPoint? = null,
  var valueCount: Count? = null,
  var valueDistance: Distance? = null,
  var valueDuration: Duration? = null,
  var valueHumanName: HumanName? = null,
  var valueIdentifier: Identifier? = null,
  var valueMoney: Money? = null,
  var valuePeriod: Period? = null,
  var valueQuantity: Quantity? = null,
  var valueRange: Range? = null,
  var valueRatio: Ratio? = null,
  var valueRatioRange: RatioRange? = null,
  var valueReference: Reference? = null,
  var valueSampledData: SampledData? = null,
  var valueSignature: Signature? = null,
  var valueTiming: Timing? = null,
  var valueContactDetail: ContactDetail? = null,
  var valueDataRequirement: DataRequirement? = null,
  var valueExpression: Expression? = null,
  var valueParameterDefinition: ParameterDefinition? = null,
  var valueRelatedArtifact: RelatedArtifact? = null,
  var valueTriggerDefinition: TriggerDefinition? = null,
  var valueUsageContext: UsageContext? = null,
  var valueAvailability: Availability? = null,
  var valueExtendedContactDetail: ExtendedContactDetail? = null,
  var valueDosage: Dosage? = null,
  var valueMeta: Meta? = null,
) {
    // Rebuilds the model value by passing every choice to Transport.Output.Value.from by position,
    // so the argument order must match that function's parameter order; a reordered or inserted
    // argument would bind to the wrong type without any error. Each primitive is paired with its
    // "_"-prefixed extension element through the type's of() call, while complex types pass
    // through unchanged. valueInteger64 is carried as a string and parsed with toLong(): a null
    // string stays null, but text that is not a whole number, or that is out of range, throws
    // NumberFormatException (for example "9223372036854775808", one above Long.MAX_VALUE).
    // valueInstant is read with the FhirDateTime parser, the same one used for valueDateTime.
    // Boolean, Integer and String are written with their package name because the bare names would
    // mean kotlin.Boolean, kotlin.Int's sibling types and kotlin.String. The trailing !! turns a
    // null result from from() into a NullPointerException, so this method never returns null.
    fun toModel(): Transport.Output.Value =
      Transport.Output.Value.from(
        Base64Binary.of(valueBase64Binary, _valueBase64Binary),
        dev.ohs.fhir.model.r5.Boolean.of(valueBoolean, _valueBoolean),
        Canonical.of(valueCanonical, _valueCanonical),
        Code.of(valueCode, _valueCode),
        Date.of(FhirDate.fromString(valueDate), _valueDate),
        DateTime.of(FhirDateTime.fromString(valueDateTime), _valueDateTime),
        Decimal.of(valueDecimal, _valueDecimal),
        Id.of(valueId, _valueId),
        Instant.of(FhirDateTime.fromString(valueInstant), _valueInstant),
        dev.ohs.fhir.model.r5.Integer.of(valueInteger, _valueInteger),
        Integer64.of(valueInteger64?.toLong(), _valueInteger64),
        Markdown.of(valueMarkdown, _valueMarkdown),
        Oid.of(valueOid, _valueOid),
        PositiveInt.of(valuePositiveInt, _valuePositiveInt),
        dev.ohs.fhir.model.r5.String.of(valueString, _valueString),
        Time.of(valueTime, _valueTime),
        UnsignedInt.of(valueUnsignedInt, _valueUnsignedInt),
        Uri.of(valueUri, _valueUri),
        Url.of(valueUrl, _valueUrl),
        Uuid.of(valueUuid, _valueUuid),
        valueAddress,
        valueAge,
        valueAnnotation,
        valueAttachment,
        valueCodeableConcept,
        valueCodeableReference,
        valueCoding,
        valueContactPoint,
        valueCount,
        valueDistance,
        valueDuration,
        valueHumanName,
        valueIdentifier,
        valueMoney,
        valuePeriod,
        valueQuantity,
        valueRange,
        valueRatio,
        valueRatioRange,
        valueReference,
        valueSampledData,
        valueSignature,
        valueTiming,
        valueContactDetail,
        valueDataRequirement,
        valueExpression,
        valueParameterDefinition,
        valueRelatedArtifact,
        valueTriggerDefinition,
        valueUsageContext,
        valueAvailability,
        valueExtendedContactDetail,
        valueDosage,
        valueMeta,
      )!!

  // Folds every property in declaration order with the multiplier 31. Reordering properties, or
  // adding one anywhere but the end, changes every hash. A null property adds 0, because Kotlin's
  // hashCode on a null receiver returns 0. An instance with everything null therefore hashes to 0.
  // If only valueMeta is set, the hash is valueMeta.hashCode(). If only valueDosage is set, it is
  // 31 * valueDosage.hashCode(), since one more step follows. Int arithmetic wraps on overflow,
  // which is expected and harmless for a hash. Each primitive and its underscore twin count
  // separately. A bare value and an Element-only form of the same choice therefore hash
  // differently.
  override fun hashCode(): Int {
    var result = valueBase64Binary.hashCode()
    result = 31 * result + _valueBase64Binary.hashCode()
    result = 31 * result + valueBoolean.hashCode()
    result = 31 * result + _valueBoolean.hashCode()
    result = 31 * result + valueCanonical.hashCode()
    result = 31 * result + _valueCanonical.hashCode()
    result = 31 * result + valueCode.hashCode()
    result = 31 * result + _valueCode.hashCode()
    result = 31 * result + valueDate.hashCode()
    result = 31 * result + _valueDate.hashCode()
    result = 31 * result + valueDateTime.hashCode()
    result = 31 * result + _valueDateTime.hashCode()
    result = 31 * result + valueDecimal.hashCode()
    result = 31 * result + _valueDecimal.hashCode()
    result = 31 * result + valueId.hashCode()
    result = 31 * result + _valueId.hashCode()
    result = 31 * result + valueInstant.hashCode()
    result = 31 * result + _valueInstant.hashCode()
    result = 31 * result + valueInteger.hashCode()
    result = 31 * result + _valueInteger.hashCode()
    result = 31 * result + valueInteger64.hashCode()
    result = 31 * result + _valueInteger64.hashCode()
    result = 31 * result + valueMarkdown.hashCode()
    result = 31 * result + _valueMarkdown.hashCode()
    result = 31 * result + valueOid.hashCode()
    result = 31 * result + _valueOid.hashCode()
    result = 31 * result + valuePositiveInt.hashCode()
    result = 31 * result + _valuePositiveInt.hashCode()
    result = 31 * result + valueString.hashCode()
    result = 31 * result + _valueString.hashCode()
    result = 31 * result + valueTime.hashCode()
    result = 31 * result + _valueTime.hashCode()
    result = 31 * result + valueUnsignedInt.hashCode()
    result = 31 * result + _valueUnsignedInt.hashCode()
    result = 31 * result + valueUri.hashCode()
    result = 31 * result + _valueUri.hashCode()
    result = 31 * result + valueUrl.hashCode()
    result = 31 * result + _valueUrl.hashCode()
    result = 31 * result + valueUuid.hashCode()
    result = 31 * result + _valueUuid.hashCode()
    result = 31 * result + valueAddress.hashCode()
    result = 31 * result + valueAge.hashCode()
    result = 31 * result + valueAnnotation.hashCode()
    result = 31 * result + valueAttachment.hashCode()
    result = 31 * result + valueCodeableConcept.hashCode()
    result = 31 * result + valueCodeableReference.hashCode()
    result = 31 * result + valueCoding.hashCode()
    result = 31 * result + valueContactPoint.hashCode()
    result = 31 * result + valueCount.hashCode()
    result = 31 * result + valueDistance.hashCode()
    result = 31 * result + valueDuration.hashCode()
    result = 31 * result + valueHumanName.hashCode()
    result = 31 * result + valueIdentifier.hashCode()
    result = 31 * result + valueMoney.hashCode()
    result = 31 * result + valuePeriod.hashCode()
    result = 31 * result + valueQuantity.hashCode()
    result = 31 * result + valueRange.hashCode()
    result = 31 * result + valueRatio.hashCode()
    result = 31 * result + valueRatioRange.hashCode()
    result = 31 * result + valueReference.hashCode()
    result = 31 * result + valueSampledData.hashCode()
    result = 31 * result + valueSignature.hashCode()
    result = 31 * result + valueTiming.hashCode()
    result = 31 * result + valueContactDetail.hashCode()
    result = 31 * result + valueDataRequirement.hashCode()
    result = 31 * result + valueExpression.hashCode()
    result = 31 * result + valueParameterDefinition.hashCode()
    result = 31 * result + valueRelatedArtifact.hashCode()
    result = 31 * result + valueTriggerDefinition.hashCode()
    result = 31 * result + valueUsageContext.hashCode()
    result = 31 * result + valueAvailability.hashCode()
    result = 31 * result + valueExtendedContactDetail.hashCode()
    result = 31 * result + valueDosage.hashCode()
    result = 31 * result + valueMeta.hashCode()
    return result
  }

  // Prints every property, nulls included, in declaration order, using each nested type's own
  // toString. The output is long, because at most a few of these properties are usually set. Keep
  // the names here in step with the constructor when properties are added or renamed. The text is
  // built by hand, so the compiler will not catch a missing or stale entry.
  override fun toString(): String =
    "TransportOutputValueSurrogate(" +
      "valueBase64Binary=$valueBase64Binary, _valueBase64Binary=$_valueBase64Binary, " +
      "valueBoolean=$valueBoolean, _valueBoolean=$_valueBoolean, " +
      "valueCanonical=$valueCanonical, _valueCanonical=$_valueCanonical, valueCode=$valueCode, " +
      "_valueCode=$_valueCode, valueDate=$valueDate, _valueDate=$_valueDate, " +
      "valueDateTime=$valueDateTime, _valueDateTime=$_valueDateTime, valueDecimal=$valueDecimal, " +
      "_valueDecimal=$_valueDecimal, valueId=$valueId, _valueId=$_valueId, " +
      "valueInstant=$valueInstant, _valueInstant=$_valueInstant, valueInteger=$valueInteger, " +
      "_valueInteger=$_valueInteger, valueInteger64=$valueInteger64, " +
      "_valueInteger64=$_valueInteger64, valueMarkdown=$valueMarkdown, " +
      "_valueMarkdown=$_valueMarkdown, valueOid=$valueOid, _valueOid=$_valueOid, " +
      "valuePositiveInt=$valuePositiveInt, _valuePositiveInt=$_valuePositiveInt, " +
      "valueString=$valueString, _valueString=$_valueString, valueTime=$valueTime, " +
      "_valueTime=$_valueTime, valueUnsignedInt=$valueUnsignedInt, " +
      "_valueUnsignedInt=$_valueUnsignedInt, valueUri=$valueUri, _valueUri=$_valueUri, " +
      "valueUrl=$valueUrl, _valueUrl=$_valueUrl, valueUuid=$valueUuid, _valueUuid=$_valueUuid, " +
      "valueAddress=$valueAddress, valueAge=$valueAge, valueAnnotation=$valueAnnotation, " +
      "valueAttachment=$valueAttachment, valueCodeableConcept=$valueCodeableConcept, " +
      "valueCodeableReference=$valueCodeableReference, valueCoding=$valueCoding, " +
      "valueContactPoint=$valueContactPoint, valueCount=$valueCount, " +
      "valueDistance=$valueDistance, valueDuration=$valueDuration, " +
      "valueHumanName=$valueHumanName, valueIdentifier=$valueIdentifier, " +
      "valueMoney=$valueMoney, valuePeriod=$valuePeriod, valueQuantity=$valueQuantity, " +
      "valueRange=$valueRange, valueRatio=$valueRatio, valueRatioRange=$valueRatioRange, " +
      "valueReference=$valueReference, valueSampledData=$valueSampledData, " +
      "valueSignature=$valueSignature, valueTiming=$valueTiming, " +
      "valueContactDetail=$valueContactDetail, valueDataRequirement=$valueDataRequirement, " +
      "valueExpression=$valueExpression, valueParameterDefinition=$valueParameterDefinition, " +
      "valueRelatedArtifact=$valueRelatedArtifact, " +
      "valueTriggerDefinition=$valueTriggerDefinition, valueUsageContext=$valueUsageContext, " +
      "valueAvailability=$valueAvailability, valueExtendedContactDetail=$valueExtendedContactDetail, " +
      "valueDosage=$valueDosage, valueMeta=$valueMeta)"

  // Builds the surrogate from the model side. The mapping only reads from the model and never
  // changes it.
  public companion object {
    /**
     * For primitive kinds, the value and its Element come from two separate asX() reads of the
     * same variant. If asX() returns null, the ?. chain leaves both fields null. The same rule
     * applies to the complex kinds, which copy the whole object. Decimal goes through its text
     * form into a Double, so "1.50" arrives as 1.5 and trailing zeros do not survive in
     * valueDecimal. Integer64, Date, DateTime and Instant are stored through toString(). Integer64
     * stays text so large values are not rounded by a Double: 9007199254740993 would round to
     * 9007199254740992 as a Double.
     */
    public fun fromModel(model: Transport.Output.Value): TransportOutputValueSurrogate {
      // Element handling (value + element)
      return TransportOutputValueSurrogate(
        valueBase64Binary = model.asBase64Binary()?.value?.value,
        _valueBase64Binary = model.asBase64Binary()?.value?.toElement(),
        valueBoolean = model.asBoolean()?.value?.value,
        _valueBoolean = model.asBoolean()?.value?.toElement(),
        valueCanonical = model.asCanonical()?.value?.value,
        _valueCanonical = model.asCanonical()?.value?.toElement(),
        valueCode = model.asCode()?.value?.value,
        _valueCode = model.asCode()?.value?.toElement(),
        valueDate = model.asDate()?.value?.value?.toString(),
        _valueDate = model.asDate()?.value?.toElement(),
        valueDateTime = model.asDateTime()?.value?.value?.toString(),
        _valueDateTime = model.asDateTime()?.value?.toElement(),
        valueDecimal = model.asDecimal()?.value?.value?.toString()?.toDouble(),
        _valueDecimal = model.asDecimal()?.value?.toElement(),
        valueId = model.asId()?.value?.value,
        _valueId = model.asId()?.value?.toElement(),
        valueInstant = model.asInstant()?.value?.value?.toString(),
        _valueInstant = model.asInstant()?.value?.toElement(),
        valueInteger = model.asInteger()?.value?.value,
        _valueInteger = model.asInteger()?.value?.toElement(),
        valueInteger64 = model.asInteger64()?.value?.value?.toString(),
        _valueInteger64 = model.asInteger64()?.value?.toElement(),
        valueMarkdown = model.asMarkdown()?.value?.value,
        _valueMarkdown = model.asMarkdown()?.value?.toElement(),
        valueOid = model.asOid()?.value?.value,
        _valueOid = model.asOid()?.value?.toElement(),
        valuePositiveInt = model.asPositiveInt()?.value?.value,
        _valuePositiveInt = model.asPositiveInt()?.value?.toElement(),
        valueString = model.asString()?.value?.value,
        _valueString = model.asString()?.value?.toElement(),
        valueTime = model.asTime()?.value?.value,
        _valueTime = model.asTime()?.value?.toElement(),
        valueUnsignedInt = model.asUnsignedInt()?.value?.value,
        _valueUnsignedInt = model.asUnsignedInt()?.value?.toElement(),
        valueUri = model.asUri()?.value?.value,
        _valueUri = model.asUri()?.value?.toElement(),
        valueUrl = model.asUrl()?.value?.value,
        _valueUrl = model.asUrl()?.value?.toElement(),
        valueUuid = model.asUuid()?.value?.value,
        _valueUuid = model.asUuid()?.value?.toElement(),
        // Non-element handling (value only)
        valueAddress = model.asAddress()?.value,
        valueAge = model.asAge()?.value,
        valueAnnotation = model.asAnnotation()?.value,
        valueAttachment = model.asAttachment()?.value,
        valueCodeableConcept = model.asCodeableConcept()?.value,
        valueCodeableReference = model.asCodeableReference()?.value,
        valueCoding = model.asCoding()?.value,
        valueContactPoint = model.asContactPoint()?.value,
        valueCount = model.asCount()?.value,
        valueDistance = model.asDistance()?.value,
        valueDuration = model.asDuration()?.value,
        valueHumanName = model.asHumanName()?.value,
        valueIdentifier = model.asIdentifier()?.value,
        valueMoney = model.asMoney()?.value,
        valuePeriod = model.asPeriod()?.value,
        valueQuantity = model.asQuantity()?.value,
        valueRange = model.asRange()?.value,
        valueRatio = model.asRatio()?.value,
        valueRatioRange = model.asRatioRange()?.value,
        valueReference = model.asReference()?.value,
        valueSampledData = model.asSampledData()?.value,
        valueSignature = model.asSignature()?.value,
        valueTiming = model.asTiming()?.value,
        valueContactDetail = model.asContactDetail()?.value,
        valueDataRequirement = model.asDataRequirement()?.value,
        valueExpression = model.asExpression()?.value,
        valueParameterDefinition = model.asParameterDefinition()?.value,
        valueRelatedArtifact = model.asRelatedArtifact()?.value,
        valueTriggerDefinition = model.asTriggerDefinition()?.value,
        valueUsageContext = model.asUsageContext()?.value,
        valueAvailability = model.asAvailability()?.value,
        valueExtendedContactDetail = model.asExtendedContactDetail()?.value,
        valueDosage = model.asDosage()?.value,
        valueMeta = model.asMeta()?.value,
      )
    }
  }
}
