/*
 * Converts an element definition example value, a choice among 19 primitive and 31 complex types,
 * between the model and a serializable shape with one nullable property per alternative, each
 * named value followed by the type. A primitive alternative is kept as raw data beside an
 * underscore-prefixed Element that holds its id and extensions. A complex alternative is kept as
 * its model object with a dedicated serializer. fromModel reads every alternative through the
 * model's asX accessors, and toModel rebuilds the primitive wrappers and passes all fifty
 * candidates positionally to ElementDefinition.Example.Value.from.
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
import dev.ohs.fhir.model.r4.ElementDefinition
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
 * All properties default to null, so decoding input that carries a single alternative leaves the
 * rest null. Date, dateTime and instant arrive as plain strings and are parsed only in toModel.
 * valueDecimal is annotated with DoubleSerializer, and valueTime is a kotlinx.datetime.LocalTime
 * annotated with LocalTimeSerializer. Each complex alternative from valueAddress to valueMeta
 * names its own serializer, while each primitive from valueBase64Binary to valueUuid has a
 * matching underscore Element property.
 */
@Serializable
internal data class ElementDefinitionExampleValueSurrogate(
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
  @Serializable(with = DoubleSerializer::class) var valueDecimal: Double? = null,
  var _valueDecimal: Element? = null,
  var valueId: String? = null,
  var _valueId: Element? = null,
  var valueInstant: String? = null,
  var _valueInstant: Element? = null,
  var valueInteger: Int? = null,
  var _valueInteger: Element? = null,
  var valueMarkdown: String? = null,
  var _valueMarkdown: Element? = null,
  var valueOid: String? = null,
  var _valueOid: Element? = null,
  var valuePositiveInt: Int? = null,
  var _valuePositiveInt: Element? = null,
  var valueString: String? = null,
  var _valueString: Element? = null,
  @Serializable(with = LocalTimeSerializer::class) var valueTime: LocalTime? = null,
  var _valueTime: Element? = null,
  var valueUnsignedInt: Int? = null,
  var _valueUnsignedInt: Element? = null,
  var valueUri: String? = null,
  var _valueUri: Element? = null,
  var valueUrl: String? = null,
  var _valueUrl: Element? = null,
  var valueUuid: String? = null,
  var _valueUuid: Element? = null,
  @Serializable(with = AddressSerializer::class)
  var valueAddress: Address? = null,
  @Serializable(with = AgeSerializer::class)
  var valueAge: Age? = null,
  @Serializable(with = AnnotationSerializer::class)
  var valueAnnotation: Annotation? = null,
  @Serializable(with = AttachmentSerializer::class)
  var valueAttachment: Attachment? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var valueCodeableConcept: CodeableConcept? = null,
  @Serializable(with = CodingSerializer::class)
  var valueCoding: Coding? = null,
  @Serializable(with = ContactPointSerializer::class)
  var valueContactPoint: ContactPoint? = null,
  @Serializable(with = CountSerializer::class)
  var valueCount: Count? = null,
  @Serializable(with = DistanceSerializer::class)
  var valueDistance: Distance? = null,
  @Serializable(with = DurationSerializer::class)
  var valueDuration: Duration? = null,
  @Serializable(with = HumanNameSerializer::class)
  var valueHumanName: HumanName? = null,
  @Serializable(with = IdentifierSerializer::class)
  var valueIdentifier: Identifier? = null,
  @Serializable(with = MoneySerializer::class)
  var valueMoney: Money? = null,
  @Serializable(with = PeriodSerializer::class)
  var valuePeriod: Period? = null,
  @Serializable(with = QuantitySerializer::class)
  var valueQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class)
  var valueRange: Range? = null,
  @Serializable(with = RatioSerializer::class)
  var valueRatio: Ratio? = null,
  @Serializable(with = ReferenceSerializer::class)
  var valueReference: Reference? = null,
  @Serializable(with = SampledDataSerializer::class)
  var valueSampledData: SampledData? = null,
  @Serializable(with = SignatureSerializer::class)
  var valueSignature: Signature? = null,
  @Serializable(with = TimingSerializer::class)
  var valueTiming: Timing? = null,
  @Serializable(with = ContactDetailSerializer::class)
  var valueContactDetail: ContactDetail? = null,
  @Serializable(with = ContributorSerializer::class)
  var valueContributor: Contributor? = null,
  @Serializable(with = DataRequirementSerializer::class)
  var valueDataRequirement: DataRequirement? = null,
  @Serializable(with = ExpressionSerializer::class)
  var valueExpression: Expression? = null,
  @Serializable(with = ParameterDefinitionSerializer::class)
  var valueParameterDefinition: ParameterDefinition? = null,
  @Serializable(with = RelatedArtifactSerializer::class)
  var valueRelatedArtifact: RelatedArtifact? = null,
  @Serializable(with = TriggerDefinitionSerializer::class)
  var valueTriggerDefinition: TriggerDefinition? = null,
  @Serializable(with = UsageContextSerializer::class)
  var valueUsageContext: UsageContext? = null,
  @Serializable(with = DosageSerializer::class)
  var valueDosage: Dosage? = null,
  @Serializable(with = MetaSerializer::class)
  var valueMeta: Meta? = null,
) {
  // The argument order must match the parameters of Example.Value.from exactly, since nothing here
  // is named, and a new alternative also needs a property and a line in fromModel. Date text goes
  // through FhirDate.fromString, while both dateTime and instant text go through
  // FhirDateTime.fromString. Boolean and String are written with the r4 package because the bare
  // names mean the Kotlin types of the properties. The closing `!!` turns a null result from from
  // into a NullPointerException.
  fun toModel(): ElementDefinition.Example.Value =
    ElementDefinition.Example.Value.from(
      Base64Binary.of(valueBase64Binary, _valueBase64Binary),
      dev.ohs.fhir.model.r4.Boolean.of(valueBoolean, _valueBoolean),
      Canonical.of(valueCanonical, _valueCanonical),
      Code.of(valueCode, _valueCode),
      Date.of(FhirDate.fromString(valueDate), _valueDate),
      DateTime.of(FhirDateTime.fromString(valueDateTime), _valueDateTime),
      Decimal.of(valueDecimal, _valueDecimal),
      Id.of(valueId, _valueId),
      Instant.of(FhirDateTime.fromString(valueInstant), _valueInstant),
      Integer.of(valueInteger, _valueInteger),
      Markdown.of(valueMarkdown, _valueMarkdown),
      Oid.of(valueOid, _valueOid),
      PositiveInt.of(valuePositiveInt, _valuePositiveInt),
      dev.ohs.fhir.model.r4.String.of(valueString, _valueString),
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
      valueReference,
      valueSampledData,
      valueSignature,
      valueTiming,
      valueContactDetail,
      valueContributor,
      valueDataRequirement,
      valueExpression,
      valueParameterDefinition,
      valueRelatedArtifact,
      valueTriggerDefinition,
      valueUsageContext,
      valueDosage,
      valueMeta,
    )!!

  companion object {
    fun fromModel(model: ElementDefinition.Example.Value): ElementDefinitionExampleValueSurrogate =
      ElementDefinitionExampleValueSurrogate(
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
        valueReference = model.asReference()?.value,
        valueSampledData = model.asSampledData()?.value,
        valueSignature = model.asSignature()?.value,
        valueTiming = model.asTiming()?.value,
        valueContactDetail = model.asContactDetail()?.value,
        valueContributor = model.asContributor()?.value,
        valueDataRequirement = model.asDataRequirement()?.value,
        valueExpression = model.asExpression()?.value,
        valueParameterDefinition = model.asParameterDefinition()?.value,
        valueRelatedArtifact = model.asRelatedArtifact()?.value,
        valueTriggerDefinition = model.asTriggerDefinition()?.value,
        valueUsageContext = model.asUsageContext()?.value,
        valueDosage = model.asDosage()?.value,
        valueMeta = model.asMeta()?.value,
      )
  }
}
