/*
 * Converts an extension's value between the model type Extension.Value and a flat shape for
 * kotlinx.serialization, with one nullable property per possible value type. Each primitive type
 * has two properties: one for the raw value and one, prefixed with an underscore, for its Element.
 * Complex types have a single property, each read and written by its own serializer. After
 * decoding, toModel wraps each primitive pair into its model type and passes every slot to
 * Extension.Value.from, which builds the result. fromModel goes the other way: it asks the model
 * for each type with an as-accessor and fills only the fields whose accessor gives a value.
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
import dev.ohs.fhir.model.r5.Expression
import dev.ohs.fhir.model.r5.ExtendedContactDetail
import dev.ohs.fhir.model.r5.Extension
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
 * Every property defaults to null, so a key missing from the input stays null. Dates, date-times,
 * instants and integer64 values are held here as strings and parsed only in toModel. The decimal
 * is held as a Double through DoubleSerializer. The time is held as a kotlinx LocalTime through
 * LocalTimeSerializer. Each underscore property carries the Element that goes with the value
 * property of the same name. The two are merged by the matching model type's of function.
 */
@Serializable
internal data class ExtensionValueSurrogate(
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
  var valueDecimal: @Serializable(with = DoubleSerializer::class) Double? = null,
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
  var valueTime: @Serializable(with = LocalTimeSerializer::class) LocalTime? = null,
  var _valueTime: Element? = null,
  var valueUnsignedInt: Int? = null,
  var _valueUnsignedInt: Element? = null,
  var valueUri: String? = null,
  var _valueUri: Element? = null,
  var valueUrl: String? = null,
  var _valueUrl: Element? = null,
  var valueUuid: String? = null,
  var _valueUuid: Element? = null,
  @Serializable(with = AddressSerializer::class) var valueAddress: Address? = null,
  @Serializable(with = AgeSerializer::class) var valueAge: Age? = null,
  @Serializable(with = AnnotationSerializer::class) var valueAnnotation: Annotation? = null,
  @Serializable(with = AttachmentSerializer::class) var valueAttachment: Attachment? = null,
  @Serializable(with = CodeableConceptSerializer::class) var valueCodeableConcept: CodeableConcept? = null,
  @Serializable(with = CodeableReferenceSerializer::class) var valueCodeableReference: CodeableReference? = null,
  @Serializable(with = CodingSerializer::class) var valueCoding: Coding? = null,
  @Serializable(with = ContactPointSerializer::class) var valueContactPoint: ContactPoint? = null,
  @Serializable(with = CountSerializer::class) var valueCount: Count? = null,
  @Serializable(with = DistanceSerializer::class) var valueDistance: Distance? = null,
  @Serializable(with = DurationSerializer::class) var valueDuration: Duration? = null,
  @Serializable(with = HumanNameSerializer::class) var valueHumanName: HumanName? = null,
  @Serializable(with = IdentifierSerializer::class) var valueIdentifier: Identifier? = null,
  @Serializable(with = MoneySerializer::class) var valueMoney: Money? = null,
  @Serializable(with = PeriodSerializer::class) var valuePeriod: Period? = null,
  @Serializable(with = QuantitySerializer::class) var valueQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class) var valueRange: Range? = null,
  @Serializable(with = RatioSerializer::class) var valueRatio: Ratio? = null,
  @Serializable(with = RatioRangeSerializer::class) var valueRatioRange: RatioRange? = null,
  @Serializable(with = ReferenceSerializer::class) var valueReference: Reference? = null,
  @Serializable(with = SampledDataSerializer::class) var valueSampledData: SampledData? = null,
  @Serializable(with = SignatureSerializer::class) var valueSignature: Signature? = null,
  @Serializable(with = TimingSerializer::class) var valueTiming: Timing? = null,
  @Serializable(with = ContactDetailSerializer::class) var valueContactDetail: ContactDetail? = null,
  @Serializable(with = DataRequirementSerializer::class) var valueDataRequirement: DataRequirement? = null,
  @Serializable(with = ExpressionSerializer::class) var valueExpression: Expression? = null,
  @Serializable(with = ParameterDefinitionSerializer::class) var valueParameterDefinition: ParameterDefinition? = null,
  @Serializable(with = RelatedArtifactSerializer::class) var valueRelatedArtifact: RelatedArtifact? = null,
  @Serializable(with = TriggerDefinitionSerializer::class) var valueTriggerDefinition: TriggerDefinition? = null,
  @Serializable(with = UsageContextSerializer::class) var valueUsageContext: UsageContext? = null,
  @Serializable(with = AvailabilitySerializer::class) var valueAvailability: Availability? = null,
  @Serializable(with = ExtendedContactDetailSerializer::class) var valueExtendedContactDetail: ExtendedContactDetail? = null,
  @Serializable(with = DosageSerializer::class) var valueDosage: Dosage? = null,
  @Serializable(with = MetaSerializer::class) var valueMeta: Meta? = null,
) {
  // Arguments are positional, so their order must match the parameter order of
  // Extension.Value.from; swapping two of the same type would compile but give the wrong variant.
  // Each primitive pair is first turned into its model type with of. Date, DateTime and Instant
  // parse their string with FhirDate or FhirDateTime.fromString. Integer64 parses its string with
  // toLong: "42" becomes 42L, and a string that is not a whole number throws
  // NumberFormatException. The !! throws NullPointerException whenever from returns null, so the
  // caller gets either a value or an exception.
  fun toModel(): Extension.Value =
    Extension.Value.from(
      Base64Binary.of(valueBase64Binary, _valueBase64Binary),
      dev.ohs.fhir.model.r5.Boolean.of(valueBoolean, _valueBoolean),
      Canonical.of(valueCanonical, _valueCanonical),
      Code.of(valueCode, _valueCode),
      Date.of(FhirDate.fromString(valueDate), _valueDate),
      DateTime.of(FhirDateTime.fromString(valueDateTime), _valueDateTime),
      Decimal.of(valueDecimal, _valueDecimal),
      Id.of(valueId, _valueId),
      Instant.of(FhirDateTime.fromString(valueInstant), _valueInstant),
      Integer.of(valueInteger, _valueInteger),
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

  // Builds the surrogate from the model, for the encoding direction.
  companion object {
    fun fromModel(model: Extension.Value): ExtensionValueSurrogate =
      ExtensionValueSurrogate(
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
