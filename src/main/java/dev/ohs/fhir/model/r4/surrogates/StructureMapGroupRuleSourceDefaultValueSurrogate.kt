/*
 * Converts the default value of a StructureMap rule source between surrogate and model; the
 * default value is a choice among many FHIR types. The surrogate has one nullable field per
 * alternative. toModel hands all of them to DefaultValue.from. fromModel asks the model for each
 * alternative in turn, so only alternatives the model returns are filled. Primitive alternatives
 * carry an underscore Element twin for id and extensions, while complex alternatives are
 * serialized whole by their own serializers.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Address
import dev.ohs.fhir.model.r4.Age
import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.Base64Binary
import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.ContactDetail
import dev.ohs.fhir.model.r4.ContactPoint
import dev.ohs.fhir.model.r4.Contributor
import dev.ohs.fhir.model.r4.Count
import dev.ohs.fhir.model.r4.DataRequirement
import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Distance
import dev.ohs.fhir.model.r4.Dosage
import dev.ohs.fhir.model.r4.Duration
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Expression
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.HumanName
import dev.ohs.fhir.model.r4.Id
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Instant
import dev.ohs.fhir.model.r4.Integer
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.Oid
import dev.ohs.fhir.model.r4.ParameterDefinition
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.Ratio
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.RelatedArtifact
import dev.ohs.fhir.model.r4.SampledData
import dev.ohs.fhir.model.r4.Signature
import dev.ohs.fhir.model.r4.StructureMap
import dev.ohs.fhir.model.r4.Time
import dev.ohs.fhir.model.r4.Timing
import dev.ohs.fhir.model.r4.TriggerDefinition
import dev.ohs.fhir.model.r4.UnsignedInt
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.Url
import dev.ohs.fhir.model.r4.UsageContext
import dev.ohs.fhir.model.r4.Uuid
import dev.ohs.fhir.model.r4.serializers.AddressSerializer
import dev.ohs.fhir.model.r4.serializers.AgeSerializer
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.CodingSerializer
import dev.ohs.fhir.model.r4.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4.serializers.ContactPointSerializer
import dev.ohs.fhir.model.r4.serializers.ContributorSerializer
import dev.ohs.fhir.model.r4.serializers.CountSerializer
import dev.ohs.fhir.model.r4.serializers.DataRequirementSerializer
import dev.ohs.fhir.model.r4.serializers.DistanceSerializer
import dev.ohs.fhir.model.r4.serializers.DosageSerializer
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.DurationSerializer
import dev.ohs.fhir.model.r4.serializers.ExpressionSerializer
import dev.ohs.fhir.model.r4.serializers.HumanNameSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.LocalTimeSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import dev.ohs.fhir.model.r4.serializers.ParameterDefinitionSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.RangeSerializer
import dev.ohs.fhir.model.r4.serializers.RatioSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r4.serializers.SampledDataSerializer
import dev.ohs.fhir.model.r4.serializers.SignatureSerializer
import dev.ohs.fhir.model.r4.serializers.TimingSerializer
import dev.ohs.fhir.model.r4.serializers.TriggerDefinitionSerializer
import dev.ohs.fhir.model.r4.serializers.UsageContextSerializer
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * Each defaultValueX field is the key of one alternative. Decimal goes through DoubleSerializer
 * and time through LocalTimeSerializer. Date, dateTime and instant are kept as strings here and
 * parsed only in toModel. Complex alternatives such as Address or Meta have no underscore twin and
 * use the serializer named on each field.
 */
@Serializable
internal data class StructureMapGroupRuleSourceDefaultValueSurrogate(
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
  @Serializable(with = LocalTimeSerializer::class) var defaultValueTime: LocalTime? = null,
  var _defaultValueTime: Element? = null,
  var defaultValueUnsignedInt: Int? = null,
  var _defaultValueUnsignedInt: Element? = null,
  var defaultValueUri: String? = null,
  var _defaultValueUri: Element? = null,
  var defaultValueUrl: String? = null,
  var _defaultValueUrl: Element? = null,
  var defaultValueUuid: String? = null,
  var _defaultValueUuid: Element? = null,
  @Serializable(with = AddressSerializer::class)
  var defaultValueAddress: Address? = null,
  @Serializable(with = AgeSerializer::class)
  var defaultValueAge: Age? = null,
  @Serializable(with = AnnotationSerializer::class)
  var defaultValueAnnotation: Annotation? = null,
  @Serializable(with = AttachmentSerializer::class)
  var defaultValueAttachment: Attachment? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var defaultValueCodeableConcept: CodeableConcept? = null,
  @Serializable(with = CodingSerializer::class)
  var defaultValueCoding: Coding? = null,
  @Serializable(with = ContactPointSerializer::class)
  var defaultValueContactPoint: ContactPoint? = null,
  @Serializable(with = CountSerializer::class)
  var defaultValueCount: Count? = null,
  @Serializable(with = DistanceSerializer::class)
  var defaultValueDistance: Distance? = null,
  @Serializable(with = DurationSerializer::class)
  var defaultValueDuration: Duration? = null,
  @Serializable(with = HumanNameSerializer::class)
  var defaultValueHumanName: HumanName? = null,
  @Serializable(with = IdentifierSerializer::class)
  var defaultValueIdentifier: Identifier? = null,
  @Serializable(with = MoneySerializer::class)
  var defaultValueMoney: Money? = null,
  @Serializable(with = PeriodSerializer::class)
  var defaultValuePeriod: Period? = null,
  @Serializable(with = QuantitySerializer::class)
  var defaultValueQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class)
  var defaultValueRange: Range? = null,
  @Serializable(with = RatioSerializer::class)
  var defaultValueRatio: Ratio? = null,
  @Serializable(with = ReferenceSerializer::class)
  var defaultValueReference: Reference? = null,
  @Serializable(with = SampledDataSerializer::class)
  var defaultValueSampledData: SampledData? = null,
  @Serializable(with = SignatureSerializer::class)
  var defaultValueSignature: Signature? = null,
  @Serializable(with = TimingSerializer::class)
  var defaultValueTiming: Timing? = null,
  @Serializable(with = ContactDetailSerializer::class)
  var defaultValueContactDetail: ContactDetail? = null,
  @Serializable(with = ContributorSerializer::class)
  var defaultValueContributor: Contributor? = null,
  @Serializable(with = DataRequirementSerializer::class)
  var defaultValueDataRequirement: DataRequirement? = null,
  @Serializable(with = ExpressionSerializer::class)
  var defaultValueExpression: Expression? = null,
  @Serializable(with = ParameterDefinitionSerializer::class)
  var defaultValueParameterDefinition: ParameterDefinition? = null,
  @Serializable(with = RelatedArtifactSerializer::class)
  var defaultValueRelatedArtifact: RelatedArtifact? = null,
  @Serializable(with = TriggerDefinitionSerializer::class)
  var defaultValueTriggerDefinition: TriggerDefinition? = null,
  @Serializable(with = UsageContextSerializer::class)
  var defaultValueUsageContext: UsageContext? = null,
  @Serializable(with = DosageSerializer::class)
  var defaultValueDosage: Dosage? = null,
  @Serializable(with = MetaSerializer::class)
  var defaultValueMeta: Meta? = null,
) {
  // The arguments are positional, so their order must match the parameter order of
  // DefaultValue.from; several share a type, and a swap would still compile. Date text is parsed
  // with FhirDate.fromString, and dateTime and instant text with FhirDateTime.fromString, before
  // being wrapped with their Elements. Time is passed as the decoded LocalTime. The trailing !!
  // throws whenever from returns null.
  fun toModel(): StructureMap.Group.Rule.Source.DefaultValue =
    StructureMap.Group.Rule.Source.DefaultValue.from(
      Base64Binary.of(defaultValueBase64Binary, _defaultValueBase64Binary),
      dev.ohs.fhir.model.r4.Boolean.of(defaultValueBoolean, _defaultValueBoolean),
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
      dev.ohs.fhir.model.r4.String.of(defaultValueString, _defaultValueString),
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
      defaultValueMeta,
    )!!

  companion object {
    fun fromModel(model: StructureMap.Group.Rule.Source.DefaultValue): StructureMapGroupRuleSourceDefaultValueSurrogate =
      StructureMapGroupRuleSourceDefaultValueSurrogate(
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
        defaultValueMeta = model.asMeta()?.value,
      )
  }
}
