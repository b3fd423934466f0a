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

@Serializable
class TransportOutputValueSurrogate(
  val valueBase64Binary: String? = null,
  val _valueBase64Binary: Element? = null,
  val valueBoolean: Boolean? = null,
  val _valueBoolean: Element? = null,
  val valueCanonical: String? = null,
  val _valueCanonical: Element? = null,
  val valueCode: String? = null,
  val _valueCode: Element? = null,
  val valueDate: String? = null,
  val _valueDate: Element? = null,
  val valueDateTime: String? = null,
  val _valueDateTime: Element? = null,
  @Serializable(with = DoubleSerializer::class) val valueDecimal: Double? = null,
  val _valueDecimal: Element? = null,
  val valueId: String? = null,
  val _valueId: Element? = null,
  val valueInstant: String? = null,
  val _valueInstant: Element? = null,
  val valueInteger: Int? = null,
  val _valueInteger: Element? = null,
  val valueInteger64: String? = null,
  val _valueInteger64: Element? = null,
  val valueMarkdown: String? = null,
  val _valueMarkdown: Element? = null,
  val valueOid: String? = null,
  val _valueOid: Element? = null,
  val valuePositiveInt: Int? = null,
  val _valuePositiveInt: Element? = null,
  val valueString: String? = null,
  val _valueString: Element? = null,
  @Serializable(with = LocalTimeSerializer::class) val valueTime: LocalTime? = null,
  val _valueTime: Element? = null,
  val valueUnsignedInt: Int? = null,
  val _valueUnsignedInt: Element? = null,
  val valueUri: String? = null,
  val _valueUri: Element? = null,
  val valueUrl: String? = null,
  val _valueUrl: Element? = null,
  val valueUuid: String? = null,
  val _valueUuid: Element? = null,
  @Serializable(with = AddressSerializer::class) val valueAddress: Address? = null,
  @Serializable(with = AgeSerializer::class) val valueAge: Age? = null,
  @Serializable(with = AnnotationSerializer::class) val valueAnnotation: Annotation? = null,
  @Serializable(with = AttachmentSerializer::class) val valueAttachment: Attachment? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  val valueCodeableConcept: CodeableConcept? = null,
  @Serializable(with = CodeableReferenceSerializer::class)
  val valueCodeableReference: CodeableReference? = null,
  @Serializable(with = CodingSerializer::class) val valueCoding: Coding? = null,
  @Serializable(with = ContactPointSerializer::class) val valueContactPoint: ContactPoint? = null,
  @Serializable(with = CountSerializer::class) val valueCount: Count? = null,
  @Serializable(with = DistanceSerializer::class) val valueDistance: Distance? = null,
  @Serializable(with = DurationSerializer::class) val valueDuration: Duration? = null,
  @Serializable(with = HumanNameSerializer::class) val valueHumanName: HumanName? = null,
  @Serializable(with = IdentifierSerializer::class) val valueIdentifier: Identifier? = null,
  @Serializable(with = MoneySerializer::class) val valueMoney: Money? = null,
  @Serializable(with = PeriodSerializer::class) val valuePeriod: Period? = null,
  @Serializable(with = QuantitySerializer::class) val valueQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class) val valueRange: Range? = null,
  @Serializable(with = RatioSerializer::class) val valueRatio: Ratio? = null,
  @Serializable(with = RatioRangeSerializer::class) val valueRatioRange: RatioRange? = null,
  @Serializable(with = ReferenceSerializer::class) val valueReference: Reference? = null,
  @Serializable(with = SampledDataSerializer::class) val valueSampledData: SampledData? = null,
  @Serializable(with = SignatureSerializer::class) val valueSignature: Signature? = null,
  @Serializable(with = TimingSerializer::class) val valueTiming: Timing? = null,
  @Serializable(with = ContactDetailSerializer::class)
  val valueContactDetail: ContactDetail? = null,
  @Serializable(with = DataRequirementSerializer::class)
  val valueDataRequirement: DataRequirement? = null,
  @Serializable(with = ExpressionSerializer::class) val valueExpression: Expression? = null,
  @Serializable(with = ParameterDefinitionSerializer::class)
  val valueParameterDefinition: ParameterDefinition? = null,
  @Serializable(with = RelatedArtifactSerializer::class)
  val valueRelatedArtifact: RelatedArtifact? = null,
  @Serializable(with = TriggerDefinitionSerializer::class)
  val valueTriggerDefinition: TriggerDefinition? = null,
  @Serializable(with = UsageContextSerializer::class)
  val valueUsageContext: UsageContext? = null,
  @Serializable(with = AvailabilitySerializer::class)
  val valueAvailability: Availability? = null,
  @Serializable(with = ExtendedContactDetailSerializer::class)
  val valueExtendedContactDetail: ExtendedContactDetail? = null,
  @Serializable(with = DosageSerializer::class) val valueDosage: Dosage? = null,
  @Serializable(with = MetaSerializer::class) val valueMeta: Meta? = null,
)
