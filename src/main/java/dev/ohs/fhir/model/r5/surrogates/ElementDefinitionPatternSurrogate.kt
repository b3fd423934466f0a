/*
 * Maps the fixed-pattern choice of an ElementDefinition between its model form and a flat
 * serializable record with one optional field per allowed type. Each of the 20 primitive variants
 * takes a value field plus an underscore-prefixed Element field, the FHIR JSON layout for a
 * primitive's id and extensions. Each of the 34 complex variants is a single field encoded by its
 * own serializer. toModel wraps every field and passes all 54 values to Pattern.from, and
 * fromModel fills the fields from the model's asX() accessors.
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
 * Every field defaults to null, so a decoded record holds only the variants present in the input;
 * the surrogate itself does not check that just one is set. Boolean and String are written with
 * their full package wherever the model types are meant, so Boolean and String in these field
 * declarations still mean the Kotlin types. Date, dateTime, instant and integer64 values are held
 * as text, decimal as Double, time as LocalTime through LocalTimeSerializer, and the integer,
 * positiveInt and unsignedInt kinds as Int.
 */
@Serializable
internal data class ElementDefinitionPatternSurrogate(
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
  var patternDecimal: @Serializable(with = DoubleSerializer::class) Double? = null,
  var _patternDecimal: Element? = null,
  var patternId: String? = null,
  var _patternId: Element? = null,
  var patternInstant: String? = null,
  var _patternInstant: Element? = null,
  var patternInteger: Int? = null,
  var _patternInteger: Element? = null,
  var patternInteger64: String? = null,
  var _patternInteger64: Element? = null,
  var patternMarkdown: String? = null,
  var _patternMarkdown: Element? = null,
  var patternOid: String? = null,
  var _patternOid: Element? = null,
  var patternPositiveInt: Int? = null,
  var _patternPositiveInt: Element? = null,
  var patternString: String? = null,
  var _patternString: Element? = null,
  var patternTime: @Serializable(with = LocalTimeSerializer::class) LocalTime? = null,
  var _patternTime: Element? = null,
  var patternUnsignedInt: Int? = null,
  var _patternUnsignedInt: Element? = null,
  var patternUri: String? = null,
  var _patternUri: Element? = null,
  var patternUrl: String? = null,
  var _patternUrl: Element? = null,
  var patternUuid: String? = null,
  var _patternUuid: Element? = null,
  @Serializable(with = AddressSerializer::class) var patternAddress: Address? = null,
  @Serializable(with = AgeSerializer::class) var patternAge: Age? = null,
  @Serializable(with = AnnotationSerializer::class) var patternAnnotation: Annotation? = null,
  @Serializable(with = AttachmentSerializer::class) var patternAttachment: Attachment? = null,
  @Serializable(with = CodeableConceptSerializer::class) var patternCodeableConcept: CodeableConcept? = null,
  @Serializable(with = CodeableReferenceSerializer::class) var patternCodeableReference: CodeableReference? = null,
  @Serializable(with = CodingSerializer::class) var patternCoding: Coding? = null,
  @Serializable(with = ContactPointSerializer::class) var patternContactPoint: ContactPoint? = null,
  @Serializable(with = CountSerializer::class) var patternCount: Count? = null,
  @Serializable(with = DistanceSerializer::class) var patternDistance: Distance? = null,
  @Serializable(with = DurationSerializer::class) var patternDuration: Duration? = null,
  @Serializable(with = HumanNameSerializer::class) var patternHumanName: HumanName? = null,
  @Serializable(with = IdentifierSerializer::class) var patternIdentifier: Identifier? = null,
  @Serializable(with = MoneySerializer::class) var patternMoney: Money? = null,
  @Serializable(with = PeriodSerializer::class) var patternPeriod: Period? = null,
  @Serializable(with = QuantitySerializer::class) var patternQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class) var patternRange: Range? = null,
  @Serializable(with = RatioSerializer::class) var patternRatio: Ratio? = null,
  @Serializable(with = RatioRangeSerializer::class) var patternRatioRange: RatioRange? = null,
  @Serializable(with = ReferenceSerializer::class) var patternReference: Reference? = null,
  @Serializable(with = SampledDataSerializer::class) var patternSampledData: SampledData? = null,
  @Serializable(with = SignatureSerializer::class) var patternSignature: Signature? = null,
  @Serializable(with = TimingSerializer::class) var patternTiming: Timing? = null,
  @Serializable(with = ContactDetailSerializer::class) var patternContactDetail: ContactDetail? = null,
  @Serializable(with = DataRequirementSerializer::class) var patternDataRequirement: DataRequirement? = null,
  @Serializable(with = ExpressionSerializer::class) var patternExpression: Expression? = null,
  @Serializable(with = ParameterDefinitionSerializer::class) var patternParameterDefinition: ParameterDefinition? = null,
  @Serializable(with = RelatedArtifactSerializer::class) var patternRelatedArtifact: RelatedArtifact? = null,
  @Serializable(with = TriggerDefinitionSerializer::class) var patternTriggerDefinition: TriggerDefinition? = null,
  @Serializable(with = UsageContextSerializer::class) var patternUsageContext: UsageContext? = null,
  @Serializable(with = AvailabilitySerializer::class) var patternAvailability: Availability? = null,
  @Serializable(with = ExtendedContactDetailSerializer::class) var patternExtendedContactDetail: ExtendedContactDetail? = null,
  @Serializable(with = DosageSerializer::class) var patternDosage: Dosage? = null,
  @Serializable(with = MetaSerializer::class) var patternMeta: Meta? = null,
) {
  // Arguments are passed by position: first the 20 wrapped primitives in field order, then the 34
  // complex values unchanged, so this order has to match the parameter list of Pattern.from. Text
  // fields are parsed on the way in. The instant variant uses the datetime parser, and integer64
  // is converted by toLong, which throws NumberFormatException on text such as "12a" and is
  // skipped when the field is null. The !! makes a null result from from surface here as a
  // NullPointerException.
  fun toModel(): ElementDefinition.Pattern =
    ElementDefinition.Pattern.from(
      Base64Binary.of(patternBase64Binary, _patternBase64Binary),
      dev.ohs.fhir.model.r5.Boolean.of(patternBoolean, _patternBoolean),
      Canonical.of(patternCanonical, _patternCanonical),
      Code.of(patternCode, _patternCode),
      Date.of(FhirDate.fromString(patternDate), _patternDate),
      DateTime.of(FhirDateTime.fromString(patternDateTime), _patternDateTime),
      Decimal.of(patternDecimal, _patternDecimal),
      Id.of(patternId, _patternId),
      Instant.of(FhirDateTime.fromString(patternInstant), _patternInstant),
      Integer.of(patternInteger, _patternInteger),
      Integer64.of(patternInteger64?.toLong(), _patternInteger64),
      Markdown.of(patternMarkdown, _patternMarkdown),
      Oid.of(patternOid, _patternOid),
      PositiveInt.of(patternPositiveInt, _patternPositiveInt),
      dev.ohs.fhir.model.r5.String.of(patternString, _patternString),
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
      patternDataRequirement,
      patternExpression,
      patternParameterDefinition,
      patternRelatedArtifact,
      patternTriggerDefinition,
      patternUsageContext,
      patternAvailability,
      patternExtendedContactDetail,
      patternDosage,
      patternMeta,
    )!!

  // Holds the model-side factory, so a record can be built with
  // ElementDefinitionPatternSurrogate.fromModel without an existing instance.
  companion object {
    fun fromModel(model: ElementDefinition.Pattern): ElementDefinitionPatternSurrogate =
      ElementDefinitionPatternSurrogate(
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
        patternInteger64 = model.asInteger64()?.value?.value?.toString(),
        _patternInteger64 = model.asInteger64()?.value?.toElement(),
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
        patternDataRequirement = model.asDataRequirement()?.value,
        patternExpression = model.asExpression()?.value,
        patternParameterDefinition = model.asParameterDefinition()?.value,
        patternRelatedArtifact = model.asRelatedArtifact()?.value,
        patternTriggerDefinition = model.asTriggerDefinition()?.value,
        patternUsageContext = model.asUsageContext()?.value,
        patternAvailability = model.asAvailability()?.value,
        patternExtendedContactDetail = model.asExtendedContactDetail()?.value,
        patternDosage = model.asDosage()?.value,
        patternMeta = model.asMeta()?.value,
      )
  }
}
