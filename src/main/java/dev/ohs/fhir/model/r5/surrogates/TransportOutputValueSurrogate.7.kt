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

// Serialization surrogate holding every possible type of the output value, each primitive
// paired with its extension element.
@Serializable
public class TransportOutputValueSurrogate(
  public val base64BinaryValue: String? = null,
  public val _base64BinaryValue: Element? = null,
  public val booleanValue: Boolean? = null,
  public val _booleanValue: Element? = null,
  public val canonicalValue: String? = null,
  public val _canonicalValue: Element? = null,
  public val codeValue: String? = null,
  public val _codeValue: Element? = null,
  public val dateValue: String? = null,
  public val _dateValue: Element? = null,
  public val dateTimeValue: String? = null,
  public val _dateTimeValue: Element? = null,
  @Serializable(with = DoubleSerializer::class)
  public val decimalValue: Double? = null,
  public val _decimalValue: Element? = null,
  public val idValue: String? = null,
  public val _idValue: Element? = null,
  public val instantValue: String? = null,
  public val _instantValue: Element? = null,
  public val integerValue: Int? = null,
  public val _integerValue: Element? = null,
  public val integer64Value: String? = null,
  public val _integer64Value: Element? = null,
  public val markdownValue: String? = null,
  public val _markdownValue: Element? = null,
  public val oidValue: String? = null,
  public val _oidValue: Element? = null,
  public val positiveIntValue: Int? = null,
  public val _positiveIntValue: Element? = null,
  public val stringValue: String? = null,
  public val _stringValue: Element? = null,
  @Serializable(with = LocalTimeSerializer::class)
  public val timeValue: LocalTime? = null,
  public val _timeValue: Element? = null,
  public val unsignedIntValue: Int? = null,
  public val _unsignedIntValue: Element? = null,
  public val urlValue: String? = null,
  public val _urlValue: Element? = null,
  public val uuidValue: String? = null,
  public val _uuidValue: Element? = null,
  public val xhtmlValue: String? = null,
  public val _xhtmlValue: Element? = null,
  @Serializable(with = AddressSerializer::class)
  public val addressValue: Address? = null,
  @Serializable(with = AgeSerializer::class)
  public val ageValue: Age? = null,
  @Serializable(with = AnnotationSerializer::class)
  public val annotationValue: Annotation? = null,
  @Serializable(with = AttachmentSerializer::class)
  public val attachmentValue: Attachment? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public val codeableConceptValue: CodeableConcept? = null,
  @Serializable(with = CodeableReferenceSerializer::class)
  public val codeableReferenceValue: CodeableReference? = null,
  @Serializable(with = CodingSerializer::class)
  public val codingValue: Coding? = null,
  @Serializable(with = ContactPointSerializer::class)
  public val contactPointValue: ContactPoint? = null,
  @Serializable(with = CountSerializer::class)
  public val countValue: Count? = null,
  @Serializable(with = DistanceSerializer::class)
  public val distanceValue: Distance? = null,
  @Serializable(with = DurationSerializer::class)
  public val durationValue: Duration? = null,
  @Serializable(with = HumanNameSerializer::class)
  public val humanNameValue: HumanName? = null,
  @Serializable(with = IdentifierSerializer::class)
  public val identifierValue: Identifier? = null,
  @Serializable(with = MoneySerializer::class)
  public val moneyValue: Money? = null,
  @Serializable(with = PeriodSerializer::class)
  public val periodValue: Period? = null,
  @Serializable(with = QuantitySerializer::class)
  public val quantityValue: Quantity? = null,
  @Serializable(with = RangeSerializer::class)
  public val rangeValue: Range? = null,
  @Serializable(with = RatioSerializer::class)
  public val ratioValue: Ratio? = null,
  @Serializable(with = RatioRangeSerializer::class)
  public val ratioRangeValue: RatioRange? = null,
  @Serializable(with = ReferenceSerializer::class)
  public val referenceValue: Reference? = null,
  @Serializable(with = SampledDataSerializer::class)
  public val sampledDataValue: SampledData? = null,
  @Serializable(with = SignatureSerializer::class)
  public val signatureValue: Signature? = null,
  @Serializable(with = TimingSerializer::class)
  public val timingValue: Timing? = null,
  @Serializable(with = ContactDetailSerializer::class)
  public val contactDetailValue: ContactDetail? = null,
  @Serializable(with = DataRequirementSerializer::class)
  public val dataRequirementValue: DataRequirement? = null,
  @Serializable(with = ExpressionSerializer::class)
  public val expressionValue: Expression? = null,
  @Serializable(with = ParameterDefinitionSerializer::class)
  public val parameterDefinitionValue: ParameterDefinition? = null,
  @Serializable(with = RelatedArtifactSerializer::class)
  public val relatedArtifactValue: RelatedArtifact? = null,
  @Serializable(with = TriggerDefinitionSerializer::class)
  public val triggerDefinitionValue: TriggerDefinition? = null,
  @Serializable(with = UsageContextSerializer::class)
  public val usageContextValue: UsageContext? = null,
  @Serializable(with = AvailabilitySerializer::class)
  public val availabilityValue: Availability? = null,
  @Serializable(with = ExtendedContactDetailSerializer::class)
  public val extendedContactDetailValue: ExtendedContactDetail? = null,
  @Serializable(with = DosageSerializer::class)
  public val dosageValue: Dosage? = null,
  @Serializable(with = MetaSerializer::class)
  public val metaValue: Meta? = null
)
