package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Address
import dev.ohs.fhir.model.r4.Age
import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Attachment
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Coding
import dev.ohs.fhir.model.r4.ContactDetail
import dev.ohs.fhir.model.r4.ContactPoint
import dev.ohs.fhir.model.r4.Contributor
import dev.ohs.fhir.model.r4.Count
import dev.ohs.fhir.model.r4.DataRequirement
import dev.ohs.fhir.model.r4.Distance
import dev.ohs.fhir.model.r4.Dosage
import dev.ohs.fhir.model.r4.Duration
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Expression
import dev.ohs.fhir.model.r4.HumanName
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.ParameterDefinition
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.Ratio
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.RelatedArtifact
import dev.ohs.fhir.model.r4.SampledData
import dev.ohs.fhir.model.r4.Signature
import dev.ohs.fhir.model.r4.Timing
import dev.ohs.fhir.model.r4.TriggerDefinition
import dev.ohs.fhir.model.r4.UsageContext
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

// Holds the value fields of a task output, each primitive paired with its
// underscore-prefixed element extension.
@Serializable
internal data class TaskOutputValueSurrogate(
  public var valueBase64Binary: String? = null,
  public var _valueBase64Binary: Element? = null,
  public var valueBoolean: Boolean? = null,
  public var _valueBoolean: Element? = null,
  public var valueCanonical: String? = null,
  public var _valueCanonical: Element? = null,
  public var valueCode: String? = null,
  public var _valueCode: Element? = null,
  public var valueDate: String? = null,
  public var _valueDate: Element? = null,
  public var valueDateTime: String? = null,
  public var _valueDateTime: Element? = null,
  @Serializable(with = DoubleSerializer::class)
  public var valueDecimal: Double? = null,
  public var _valueDecimal: Element? = null,
  public var valueId: String? = null,
  public var _valueId: Element? = null,
  public var valueInstant: String? = null,
  public var _valueInstant: Element? = null,
  public var valueInteger: Int? = null,
  public var _valueInteger: Element? = null,
  public var valueMarkdown: String? = null,
  public var _valueMarkdown: Element? = null,
  public var valueOid: String? = null,
  public var _valueOid: Element? = null,
  public var valuePositiveInt: Int? = null,
  public var _valuePositiveInt: Element? = null,
  public var valueString: String? = null,
  public var _valueString: Element? = null,
  @Serializable(with = LocalTimeSerializer::class)
  public var valueTime: LocalTime? = null,
  public var _valueTime: Element? = null,
  public var valueUnsignedInt: Int? = null,
  public var _valueUnsignedInt: Element? = null,
  public var valueUri: String? = null,
  public var _valueUri: Element? = null,
  public var valueUrl: String? = null,
  public var _valueUrl: Element? = null,
  public var valueUuid: String? = null,
  public var _valueUuid: Element? = null,
  @Serializable(with = AddressSerializer::class)
  public var valueAddress: Address? = null,
  @Serializable(with = AgeSerializer::class)
  public var valueAge: Age? = null,
  @Serializable(with = AnnotationSerializer::class)
  public var valueAnnotation: Annotation? = null,
  @Serializable(with = AttachmentSerializer::class)
  public var valueAttachment: Attachment? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var valueCodeableConcept: CodeableConcept? = null,
  @Serializable(with = CodingSerializer::class)
  public var valueCoding: Coding? = null,
  @Serializable(with = ContactPointSerializer::class)
  public var valueContactPoint: ContactPoint? = null,
  @Serializable(with = CountSerializer::class)
  public var valueCount: Count? = null,
  @Serializable(with = DistanceSerializer::class)
  public var valueDistance: Distance? = null,
  @Serializable(with = DurationSerializer::class)
  public var valueDuration: Duration? = null,
  @Serializable(with = HumanNameSerializer::class)
  public var valueHumanName: HumanName? = null,
  @Serializable(with = IdentifierSerializer::class)
  public var valueIdentifier: Identifier? = null,
  @Serializable(with = MoneySerializer::class)
  public var valueMoney: Money? = null,
  @Serializable(with = PeriodSerializer::class)
  public var valuePeriod: Period? = null,
  @Serializable(with = QuantitySerializer::class)
  public var valueQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class)
  public var valueRange: Range? = null,
  @Serializable(with = RatioSerializer::class)
  public var valueRatio: Ratio? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var valueReference: Reference? = null,
  @Serializable(with = SampledDataSerializer::class)
  public var valueSampledData: SampledData? = null,
  @Serializable(with = SignatureSerializer::class)
  public var valueSignature: Signature? = null,
  @Serializable(with = TimingSerializer::class)
  public var valueTiming: Timing? = null,
  @Serializable(with = ContactDetailSerializer::class)
  public var valueContactDetail: ContactDetail? = null,
  @Serializable(with = ContributorSerializer::class)
  public var valueContributor: Contributor? = null,
  @Serializable(with = DataRequirementSerializer::class)
  public var valueDataRequirement: DataRequirement? = null,
  @Serializable(with = ExpressionSerializer::class)
  public var valueExpression: Expression? = null,
  @Serializable(with = ParameterDefinitionSerializer::class)
  public var valueParameterDefinition: ParameterDefinition? = null,
  @Serializable(with = RelatedArtifactSerializer::class)
  public var valueRelatedArtifact: RelatedArtifact? = null,
  @Serializable(with = TriggerDefinitionSerializer::class)
  public var valueTriggerDefinition: TriggerDefinition? = null,
  @Serializable(with = UsageContextSerializer::class)
  public var valueUsageContext: UsageContext? = null,
  @Serializable(with = DosageSerializer::class)
  public var valueDosage: Dosage? = null,
  @Serializable(with = MetaSerializer::class)
  public var valueMeta: Meta? = null
) {
  // This explicit override replaces the generated data-class toString, so any property added to
  // the constructor must also be added here or it will be left out of the output. Fields appear in
  // declaration order, each primitive followed by its underscore Element, and unset fields print
  // as "null"; for example, a surrogate holding only valueBoolean = true prints
  // "valueBoolean=true" with every other entry "=null".
  override fun toString(): String =
      "TaskOutputValueSurrogate(valueBase64Binary=$valueBase64Binary, _valueBase64Binary=$_valueBase64Binary, valueBoolean=$valueBoolean, _valueBoolean=$_valueBoolean, valueCanonical=$valueCanonical, _valueCanonical=$_valueCanonical, valueCode=$valueCode, _valueCode=$_valueCode, valueDate=$valueDate, _valueDate=$_valueDate, valueDateTime=$valueDateTime, _valueDateTime=$_valueDateTime, valueDecimal=$valueDecimal, _valueDecimal=$_valueDecimal, valueId=$valueId, _valueId=$_valueId, valueInstant=$valueInstant, _valueInstant=$_valueInstant, valueInteger=$valueInteger, _valueInteger=$_valueInteger, valueMarkdown=$valueMarkdown, _valueMarkdown=$_valueMarkdown, valueOid=$valueOid, _valueOid=$_valueOid, valuePositiveInt=$valuePositiveInt, _valuePositiveInt=$_valuePositiveInt, valueString=$valueString, _valueString=$_valueString, valueTime=$valueTime, _valueTime=$_valueTime, valueUnsignedInt=$valueUnsignedInt, _valueUnsignedInt=$_valueUnsignedInt, valueUri=$valueUri, _valueUri=$_valueUri, valueUrl=$valueUrl, _valueUrl=$_valueUrl, valueUuid=$valueUuid, _valueUuid=$_valueUuid, valueAddress=$valueAddress, valueAge=$valueAge, valueAnnotation=$valueAnnotation, valueAttachment=$valueAttachment, valueCodeableConcept=$valueCodeableConcept, valueCoding=$valueCoding, valueContactPoint=$valueContactPoint, valueCount=$valueCount, valueDistance=$valueDistance, valueDuration=$valueDuration, valueHumanName=$valueHumanName, valueIdentifier=$valueIdentifier, valueMoney=$valueMoney, valuePeriod=$valuePeriod, valueQuantity=$valueQuantity, valueRange=$valueRange, valueRatio=$valueRatio, valueReference=$valueReference, valueSampledData=$valueSampledData, valueSignature=$valueSignature, valueTiming=$valueTiming, valueContactDetail=$valueContactDetail, valueContributor=$valueContributor, valueDataRequirement=$valueDataRequirement, valueExpression=$valueExpression, valueParameterDefinition=$valueParameterDefinition, valueRelatedArtifact=$valueRelatedArtifact, valueTriggerDefinition=$valueTriggerDefinition, valueUsageContext=$valueUsageContext, valueDosage=$valueDosage, valueMeta=$valueMeta)"
}
