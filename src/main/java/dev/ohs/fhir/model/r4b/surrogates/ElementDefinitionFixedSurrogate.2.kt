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
import dev.ohs.fhir.model.r4b.serializers.AddressSerializer
import dev.ohs.fhir.model.r4b.serializers.AgeSerializer
import dev.ohs.fhir.model.r4b.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4b.serializers.AttachmentSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.CodingSerializer
import dev.ohs.fhir.model.r4b.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.ContactPointSerializer
import dev.ohs.fhir.model.r4b.serializers.ContributorSerializer
import dev.ohs.fhir.model.r4b.serializers.CountSerializer
import dev.ohs.fhir.model.r4b.serializers.DataRequirementSerializer
import dev.ohs.fhir.model.r4b.serializers.DistanceSerializer
import dev.ohs.fhir.model.r4b.serializers.DosageSerializer
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4b.serializers.DurationSerializer
import dev.ohs.fhir.model.r4b.serializers.ExpressionSerializer
import dev.ohs.fhir.model.r4b.serializers.HumanNameSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.LocalTimeSerializer
import dev.ohs.fhir.model.r4b.serializers.MoneySerializer
import dev.ohs.fhir.model.r4b.serializers.ParameterDefinitionSerializer
import dev.ohs.fhir.model.r4b.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.RangeSerializer
import dev.ohs.fhir.model.r4b.serializers.RatioRangeSerializer
import dev.ohs.fhir.model.r4b.serializers.RatioSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4b.serializers.RelatedArtifactSerializer
import dev.ohs.fhir.model.r4b.serializers.SampledDataSerializer
import dev.ohs.fhir.model.r4b.serializers.SignatureSerializer
import dev.ohs.fhir.model.r4b.serializers.TimingSerializer
import dev.ohs.fhir.model.r4b.serializers.TriggerDefinitionSerializer
import dev.ohs.fhir.model.r4b.serializers.UsageContextSerializer
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

// Surrogate for the fixed[x] choice values of an element definition; primitive
// values are accompanied by their extension element.
@Serializable
public class ElementDefinitionFixedSurrogate(
  public val fixedBase64Binary: String? = null,
  public val _fixedBase64Binary: Element? = null,
  public val fixedBoolean: Boolean? = null,
  public val _fixedBoolean: Element? = null,
  public val fixedCanonical: String? = null,
  public val _fixedCanonical: Element? = null,
  public val fixedCode: String? = null,
  public val _fixedCode: Element? = null,
  public val fixedDate: String? = null,
  public val _fixedDate: Element? = null,
  public val fixedDateTime: String? = null,
  public val _fixedDateTime: Element? = null,
  @Serializable(with = DoubleSerializer::class)
  public val fixedDecimal: Double? = null,
  public val _fixedDecimal: Element? = null,
  public val fixedId: String? = null,
  public val _fixedId: Element? = null,
  public val fixedInstant: String? = null,
  public val _fixedInstant: Element? = null,
  public val fixedInteger: Int? = null,
  public val _fixedInteger: Element? = null,
  public val fixedMarkdown: String? = null,
  public val _fixedMarkdown: Element? = null,
  public val fixedOid: String? = null,
  public val _fixedOid: Element? = null,
  public val fixedPositiveInt: Int? = null,
  public val _fixedPositiveInt: Element? = null,
  public val fixedString: String? = null,
  public val _fixedString: Element? = null,
  @Serializable(with = LocalTimeSerializer::class)
  public val fixedTime: LocalTime? = null,
  public val _fixedTime: Element? = null,
  public val fixedUnsignedInt: Int? = null,
  public val _fixedUnsignedInt: Element? = null,
  public val fixedUri: String? = null,
  public val _fixedUri: Element? = null,
  public val fixedUrl: String? = null,
  public val _fixedUrl: Element? = null,
  public val fixedUuid: String? = null,
  public val _fixedUuid: Element? = null,
  @Serializable(with = AddressSerializer::class)
  public val fixedAddress: Address? = null,
  @Serializable(with = AgeSerializer::class)
  public val fixedAge: Age? = null,
  @Serializable(with = AnnotationSerializer::class)
  public val fixedAnnotation: Annotation? = null,
  @Serializable(with = AttachmentSerializer::class)
  public val fixedAttachment: Attachment? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public val fixedCodeableConcept: CodeableConcept? = null,
  @Serializable(with = CodeableReferenceSerializer::class)
  public val fixedCodeableReference: CodeableReference? = null,
  @Serializable(with = CodingSerializer::class)
  public val fixedCoding: Coding? = null,
  @Serializable(with = ContactPointSerializer::class)
  public val fixedContactPoint: ContactPoint? = null,
  @Serializable(with = CountSerializer::class)
  public val fixedCount: Count? = null,
  @Serializable(with = DistanceSerializer::class)
  public val fixedDistance: Distance? = null,
  @Serializable(with = DurationSerializer::class)
  public val fixedDuration: Duration? = null,
  @Serializable(with = HumanNameSerializer::class)
  public val fixedHumanName: HumanName? = null,
  @Serializable(with = IdentifierSerializer::class)
  public val fixedIdentifier: Identifier? = null,
  @Serializable(with = MoneySerializer::class)
  public val fixedMoney: Money? = null,
  @Serializable(with = PeriodSerializer::class)
  public val fixedPeriod: Period? = null,
  @Serializable(with = QuantitySerializer::class)
  public val fixedQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class)
  public val fixedRange: Range? = null,
  @Serializable(with = RatioSerializer::class)
  public val fixedRatio: Ratio? = null,
  @Serializable(with = RatioRangeSerializer::class)
  public val fixedRatioRange: RatioRange? = null,
  @Serializable(with = ReferenceSerializer::class)
  public val fixedReference: Reference? = null,
  @Serializable(with = SampledDataSerializer::class)
  public val fixedSampledData: SampledData? = null,
  @Serializable(with = SignatureSerializer::class)
  public val fixedSignature: Signature? = null,
  @Serializable(with = TimingSerializer::class)
  public val fixedTiming: Timing? = null,
  @Serializable(with = ContactDetailSerializer::class)
  public val fixedContactDetail: ContactDetail? = null,
  @Serializable(with = ContributorSerializer::class)
  public val fixedContributor: Contributor? = null,
  @Serializable(with = DataRequirementSerializer::class)
  public val fixedDataRequirement: DataRequirement? = null,
  @Serializable(with = ExpressionSerializer::class)
  public val fixedExpression: Expression? = null,
  @Serializable(with = ParameterDefinitionSerializer::class)
  public val fixedParameterDefinition: ParameterDefinition? = null,
  @Serializable(with = RelatedArtifactSerializer::class)
  public val fixedRelatedArtifact: RelatedArtifact? = null,
  @Serializable(with = TriggerDefinitionSerializer::class)
  public val fixedTriggerDefinition: TriggerDefinition? = null,
  @Serializable(with = UsageContextSerializer::class)
  public val fixedUsageContext: UsageContext? = null,
  @Serializable(with = DosageSerializer::class)
  public val fixedDosage: Dosage? = null,
)
