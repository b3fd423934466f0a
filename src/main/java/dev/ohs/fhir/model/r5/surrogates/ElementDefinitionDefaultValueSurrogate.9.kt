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

/*
 * Flat form of a default value choice: one nullable property per possible type. Primitive values
 * are followed by an Element holding their id and extensions.
 */
@Serializable
internal class ElementDefinitionDefaultValueSurrogate(
  val defaultValueBase64Binary: String? = null,
  val _defaultValueBase64Binary: Element? = null,
  val defaultValueBoolean: Boolean? = null,
  val _defaultValueBoolean: Element? = null,
  val defaultValueCanonical: String? = null,
  val _defaultValueCanonical: Element? = null,
  val defaultValueCode: String? = null,
  val _defaultValueCode: Element? = null,
  val defaultValueDate: String? = null,
  val _defaultValueDate: Element? = null,
  val defaultValueDateTime: String? = null,
  val _defaultValueDateTime: Element? = null,
  @Serializable(with = DoubleSerializer::class) val defaultValueDecimal: Double? = null,
  val _defaultValueDecimal: Element? = null,
  val defaultValueId: String? = null,
  val _defaultValueId: Element? = null,
  val defaultValueInstant: String? = null,
  val _defaultValueInstant: Element? = null,
  val defaultValueInteger: Int? = null,
  val _defaultValueInteger: Element? = null,
  val defaultValueInteger64: String? = null,
  val _defaultValueInteger64: Element? = null,
  val defaultValueMarkdown: String? = null,
  val _defaultValueMarkdown: Element? = null,
  val defaultValueOid: String? = null,
  val _defaultValueOid: Element? = null,
  val defaultValuePositiveInt: Int? = null,
  val _defaultValuePositiveInt: Element? = null,
  val defaultValueString: String? = null,
  val _defaultValueString: Element? = null,
  @Serializable(with = LocalTimeSerializer::class) val defaultValueTime: LocalTime? = null,
  val _defaultValueTime: Element? = null,
  val defaultValueUnsignedInt: Int? = null,
  val _defaultValueUnsignedInt: Element? = null,
  val defaultValueUri: String? = null,
  val _defaultValueUri: Element? = null,
  val defaultValueUrl: String? = null,
  val _defaultValueUrl: Element? = null,
  val defaultValueUuid: String? = null,
  val _defaultValueUuid: Element? = null,
  @Serializable(with = AddressSerializer::class) val defaultValueAddress: Address? = null,
  @Serializable(with = AgeSerializer::class) val defaultValueAge: Age? = null,
  @Serializable(with = AnnotationSerializer::class) val defaultValueAnnotation: Annotation? = null,
  @Serializable(with = AttachmentSerializer::class) val defaultValueAttachment: Attachment? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  val defaultValueCodeableConcept: CodeableConcept? = null,
  @Serializable(with = CodeableReferenceSerializer::class)
  val defaultValueCodeableReference: CodeableReference? = null,
  @Serializable(with = CodingSerializer::class) val defaultValueCoding: Coding? = null,
  @Serializable(with = ContactPointSerializer::class) val defaultValueContactPoint: ContactPoint? = null,
  @Serializable(with = CountSerializer::class) val defaultValueCount: Count? = null,
  @Serializable(with = DistanceSerializer::class) val defaultValueDistance: Distance? = null,
  @Serializable(with = DurationSerializer::class) val defaultValueDuration: Duration? = null,
  @Serializable(with = HumanNameSerializer::class) val defaultValueHumanName: HumanName? = null,
  @Serializable(with = IdentifierSerializer::class) val defaultValueIdentifier: Identifier? = null,
  @Serializable(with = MoneySerializer::class) val defaultValueMoney: Money? = null,
  @Serializable(with = PeriodSerializer::class) val defaultValuePeriod: Period? = null,
  @Serializable(with = QuantitySerializer::class) val defaultValueQuantity: Quantity? = null,
  @Serializable(with = RangeSerializer::class) val defaultValueRange: Range? = null,
  @Serializable(with = RatioSerializer::class) val defaultValueRatio: Ratio? = null,
  @Serializable(with = RatioRangeSerializer::class) val defaultValueRatioRange: RatioRange? = null,
  @Serializable(with = ReferenceSerializer::class) val defaultValueReference: Reference? = null,
  @Serializable(with = SampledDataSerializer::class) val defaultValueSampledData: SampledData? = null,
  @Serializable(with = SignatureSerializer::class) val defaultValueSignature: Signature? = null,
  @Serializable(with = TimingSerializer::class) val defaultValueTiming: Timing? = null,
  @Serializable(with = ContactDetailSerializer::class)
  val defaultValueContactDetail: ContactDetail? = null,
  @Serializable(with = DataRequirementSerializer::class)
  val defaultValueDataRequirement: DataRequirement? = null,
  @Serializable(with = ExpressionSerializer::class) val defaultValueExpression: Expression? = null,
  @Serializable(with = ParameterDefinitionSerializer::class)
  val defaultValueParameterDefinition: ParameterDefinition? = null,
  @Serializable(with = RelatedArtifactSerializer::class)
  val defaultValueRelatedArtifact: RelatedArtifact? = null,
  @Serializable(with = TriggerDefinitionSerializer::class)
  val defaultValueTriggerDefinition: TriggerDefinition? = null,
  @Serializable(with = UsageContextSerializer::class) val defaultValueUsageContext: UsageContext? = null,
  @Serializable(with = AvailabilitySerializer::class) val defaultValueAvailability: Availability? = null,
  @Serializable(with = ExtendedContactDetailSerializer::class)
  val defaultValueExtendedContactDetail: ExtendedContactDetail? = null,
  @Serializable(with = DosageSerializer::class) val defaultValueDosage: Dosage? = null,
  @Serializable(with = MetaSerializer::class) val defaultValueMeta: Meta? = null,
)
