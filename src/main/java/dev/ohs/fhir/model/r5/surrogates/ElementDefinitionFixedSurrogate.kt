/*
 * Converts the fixed[x] choice of an ElementDefinition between its model wrapper and a
 * serializable form with one property per possible type. Primitive alternatives travel as
 * value/Element pairs, and complex ones as model objects with their own serializers. On decoding,
 * toModel hands every candidate to ElementDefinition.Fixed.from. On encoding, fromModel asks the
 * model for each type through its asX() accessor and fills only what comes back. A new alternative
 * has to be added in the property list, the from call and fromModel, at matching positions.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Address
import dev.ohs.fhir.model.r5.Age
import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.Availability
import dev.ohs.fhir.model.r5.Base64Binary
import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.ContactDetail
import dev.ohs.fhir.model.r5.ContactPoint
import dev.ohs.fhir.model.r5.Count
import dev.ohs.fhir.model.r5.DataRequirement
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Distance
import dev.ohs.fhir.model.r5.Dosage
import dev.ohs.fhir.model.r5.Duration
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ElementDefinition
import dev.ohs.fhir.model.r5.Expression
import dev.ohs.fhir.model.r5.ExtendedContactDetail
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.HumanName
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Instant
import dev.ohs.fhir.model.r5.Integer
import dev.ohs.fhir.model.r5.Integer64
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.Oid
import dev.ohs.fhir.model.r5.ParameterDefinition
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.Ratio
import dev.ohs.fhir.model.r5.RatioRange
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.RelatedArtifact
import dev.ohs.fhir.model.r5.SampledData
import dev.ohs.fhir.model.r5.Signature
import dev.ohs.fhir.model.r5.Time
import dev.ohs.fhir.model.r5.Timing
import dev.ohs.fhir.model.r5.TriggerDefinition
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.Url
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.Uuid
import dev.ohs.fhir.model.r5.serializers.AddressSerializer
import dev.ohs.fhir.model.r5.serializers.AgeSerializer
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r5.serializers.AvailabilitySerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.CodingSerializer
import dev.ohs.fhir.model.r5.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ContactPointSerializer
import dev.ohs.fhir.model.r5.serializers.CountSerializer
import dev.ohs.fhir.model.r5.serializers.DataRequirementSerializer
import dev.ohs.fhir.model.r5.serializers.DistanceSerializer
import dev.ohs.fhir.model.r5.serializers.DosageSerializer
import dev.ohs.fhir.model.r5.serializers.DoubleSerializer
import dev.ohs.fhir.model.r5.serializers.DurationSerializer
import dev.ohs.fhir.model.r5.serializers.ExpressionSerializer
import dev.ohs.fhir.model.r5.serializers.ExtendedContactDetailSerializer
import dev.ohs.fhir.model.r5.serializers.HumanNameSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.LocalTimeSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.MoneySerializer
import dev.ohs.fhir.model.r5.serializers.ParameterDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.RangeSerializer
import dev.ohs.fhir.model.r5.serializers.RatioRangeSerializer
import dev.ohs.fhir.model.r5.serializers.RatioSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r5.serializers.SampledDataSerializer
import dev.ohs.fhir.model.r5.serializers.SignatureSerializer
import dev.ohs.fhir.model.r5.serializers.TimingSerializer
import dev.ohs.fhir.model.r5.serializers.TriggerDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.UsageContextSerializer
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * All properties default to null, so any single fixed[x] key can decode, and the class does not
 * itself stop several alternatives from being present at once. JSON value types differ by
 * primitive. decimal is a Double through DoubleSerializer, and integer, positiveInt and
 * unsignedInt are Int. integer64 is a String, and time is a kotlinx.datetime LocalTime through
 * LocalTimeSerializer. Dates, instants and identifiers are text. Boolean and String here are the
 * Kotlin types, which is why the model versions are written fully qualified in toModel.
 */
@Serializable
internal data class ElementDefinitionFixedSurrogate(
  var fixedBase64Binary: String? = null,
  var _fixedBase64Binary: Element? = null,
  var fixedBoolean: Boolean? = null,
  var _fixedBoolean: Element? = null,
  var fixedCanonical: String? = null,
  var _fixedCanonical: Element? = null,
  var fixedCode: String? = null,
  var _fixedCode: Element? = null,
  var fixedDate: String? = null,
  var _fixedDate: Element? = null,
  var fixedDateTime: String? = null,
  var _fixedDateTime: Element? = null,
  var fixedDecimal: @Serializable(with = DoubleSerializer::class) Double? = null,
  var _fixedDecimal: Element? = null,
  var fixedId: String? = null,
  var _fixedId: Element? = null,
  var fixedInstant: String? = null,
  var _fixedInstant: Element? = null,
  var fixedInteger: Int? = null,
  var _fixedInteger: Element? = null,
  var fixedInteger64: String? = null,
  var _fixedInteger64: Element? = null,
  var fixedMarkdown: String? = null,
  var _fixedMarkdown: Element? = null,
  var fixedOid: String? = null,
  var _fixedOid: Element? = null,
  var fixedPositiveInt: Int? = null,
  var _fixedPositiveInt: Element? = null,
  var fixedString: String? = null,
  var _fixedString: Element? = null,
  var fixedTime: @Serializable(with = LocalTimeSerializer::class) LocalTime? = null,
  var _fixedTime: Element? = null,
  var fixedUnsignedInt: Int? = null,
  var _fixedUnsignedInt: Element? = null,
  var fixedUri: String? = null,
  var _fixedUri: Element? = null,
  var fixedUrl: String? = null,
  var _fixedUrl: Element? = null,
  var fixedUuid: String? = null,
  var _fixedUuid: Element? = null,
  @Serializable(with = AddressSerializer::class) var fixedAddress: Address? = null,
  @Serializable(with = AgeSerializer::class) var fixedAge: Age? = null,
  @Serializable(with = AnnotationSerializer::class) var fixedAnnotation: Annotation? = null,
  @Serializable(with = AttachmentSerializer::class) var fixedAttachment: Attachment? = null,
  @Serializable(with = CodeableConceptSerializer::class) var fixedCodeableConcept: CodeableConcept? = null,
  @Serializable(with = CodeableReferenceSerializer::class) var fixedCodeableReference: CodeableReference? = null,
  @Serializable(with = CodingSerializer::class) var fixedCoding: Coding? = null,
  @Serializable(with = ContactPointSerializer::class) var fixedContactPoint: ContactPoint? = null,
  @Serializable(with = CountSerializer::class) var fixedCount: Count? = null,
  @Serializable(with = DistanceSerializer::class) var fixedDistance: Distance? = null,
  @Serializable(with = DurationSerializer::class) var fixedDuration: Duration? = null,
  @Serializable(with = HumanNameSerializer::class) var fixedHumanName: HumanName? = null,
  @Serializable(with = IdentifierSerializer::class) var fixedIdentifier: Identifier? = null,
  @Serializable(with = MoneySerializer::class) var fixedMoney: Money? = null,
  @Serializable(with = PeriodSerializer::class) var fixedPeriod: Period? = null,
  @Serializable(with = QuantitySerializer::class) var fixedQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class) var fixedRange: Range? = null,
  @Serializable(with = RatioSerializer::class) var fixedRatio: Ratio? = null,
  @Serializable(with = RatioRangeSerializer::class) var fixedRatioRange: RatioRange? = null,
  @Serializable(with = ReferenceSerializer::class) var fixedReference: Reference? = null,
  @Serializable(with = SampledDataSerializer::class) var fixedSampledData: SampledData? = null,
  @Serializable(with = SignatureSerializer::class) var fixedSignature: Signature? = null,
  @Serializable(with = TimingSerializer::class) var fixedTiming: Timing? = null,
  @Serializable(with = ContactDetailSerializer::class) var fixedContactDetail: ContactDetail? = null,
  @Serializable(with = DataRequirementSerializer::class) var fixedDataRequirement: DataRequirement? = null,
  @Serializable(with = ExpressionSerializer::class) var fixedExpression: Expression? = null,
  @Serializable(with = ParameterDefinitionSerializer::class) var fixedParameterDefinition: ParameterDefinition? = null,
  @Serializable(with = RelatedArtifactSerializer::class) var fixedRelatedArtifact: RelatedArtifact? = null,
  @Serializable(with = TriggerDefinitionSerializer::class) var fixedTriggerDefinition: TriggerDefinition? = null,
  @Serializable(with = UsageContextSerializer::class) var fixedUsageContext: UsageContext? = null,
  @Serializable(with = AvailabilitySerializer::class) var fixedAvailability: Availability? = null,
  @Serializable(with = ExtendedContactDetailSerializer::class) var fixedExtendedContactDetail: ExtendedContactDetail? = null,
  @Serializable(with = DosageSerializer::class) var fixedDosage: Dosage? = null,
  @Serializable(with = MetaSerializer::class) var fixedMeta: Meta? = null,
) {
  // Arguments are positional, so their order must follow the parameter list of Fixed.from exactly.
  // Integer64 text is parsed with toLong, so "42" becomes 42L. A non-numeric string, or one past
  // Long range such as 9223372036854775808, throws NumberFormatException. Date uses
  // FhirDate.fromString, while DateTime and Instant both go through FhirDateTime.fromString. Time
  // is wrapped straight from the decoded LocalTime. The trailing !! throws NullPointerException
  // when from returns null.
  fun toModel(): ElementDefinition.Fixed =
    ElementDefinition.Fixed.from(
      Base64Binary.of(fixedBase64Binary, _fixedBase64Binary),
      dev.ohs.fhir.model.r5.Boolean.of(fixedBoolean, _fixedBoolean),
      Canonical.of(fixedCanonical, _fixedCanonical),
      Code.of(fixedCode, _fixedCode),
      Date.of(FhirDate.fromString(fixedDate), _fixedDate),
      DateTime.of(FhirDateTime.fromString(fixedDateTime), _fixedDateTime),
      Decimal.of(fixedDecimal, _fixedDecimal),
      Id.of(fixedId, _fixedId),
      Instant.of(FhirDateTime.fromString(fixedInstant), _fixedInstant),
      Integer.of(fixedInteger, _fixedInteger),
      Integer64.of(fixedInteger64?.toLong(), _fixedInteger64),
      Markdown.of(fixedMarkdown, _fixedMarkdown),
      Oid.of(fixedOid, _fixedOid),
      PositiveInt.of(fixedPositiveInt, _fixedPositiveInt),
      dev.ohs.fhir.model.r5.String.of(fixedString, _fixedString),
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
      fixedDataRequirement,
      fixedExpression,
      fixedParameterDefinition,
      fixedRelatedArtifact,
      fixedTriggerDefinition,
      fixedUsageContext,
      fixedAvailability,
      fixedExtendedContactDetail,
      fixedDosage,
      fixedMeta,
    )!!

  // Holds the reverse conversion so the serializer for Fixed can produce a surrogate from a model
  // value directly.
  companion object {
    /**
     * Each primitive alternative calls its asX() twice, once for the bare value and once for the
     * Element; when asX() returns null, both halves stay null. Integer64 and the date types are
     * written as text with toString. The decimal is printed and re-parsed into a Double, so a
     * value printing as 1.50 is encoded as 1.5. Time is passed as the LocalTime itself, and
     * complex alternatives take the asX() value directly.
     */
    fun fromModel(model: ElementDefinition.Fixed): ElementDefinitionFixedSurrogate =
      ElementDefinitionFixedSurrogate(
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
        fixedInteger64 = model.asInteger64()?.value?.value?.toString(),
        _fixedInteger64 = model.asInteger64()?.value?.toElement(),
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
        fixedDataRequirement = model.asDataRequirement()?.value,
        fixedExpression = model.asExpression()?.value,
        fixedParameterDefinition = model.asParameterDefinition()?.value,
        fixedRelatedArtifact = model.asRelatedArtifact()?.value,
        fixedTriggerDefinition = model.asTriggerDefinition()?.value,
        fixedUsageContext = model.asUsageContext()?.value,
        fixedAvailability = model.asAvailability()?.value,
        fixedExtendedContactDetail = model.asExtendedContactDetail()?.value,
        fixedDosage = model.asDosage()?.value,
        fixedMeta = model.asMeta()?.value,
      )
  }
}
