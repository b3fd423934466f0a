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

// Serialization surrogate for the defaultValue[x] choice of an element definition.
// Each primitive variant is paired with an underscore-prefixed Element holding its
// extensions; fields left null are omitted unless defaults are encoded.
@Serializable
public class ElementDefinitionDefaultValueSurrogate() {
  /**
   * Every field defaults to null, so a payload carrying any subset of these keys decodes,
   * including none. The fields are independent and nothing here keeps the choice to a single
   * variant: if two are set, both are encoded.
   */
  public var defaultValueBase64Binary: String? = null

  /**
   * The value and its underscore companion are nullable separately, so either may appear alone,
   * such as extensions on a value that is itself absent.
   */
  public var _defaultValueBase64Binary: Element? = null

  /**
   * Null means no boolean default at all, which is different from false.
   */
  public var defaultValueBoolean: Boolean? = null

  public var _defaultValueBoolean: Element? = null

  public var defaultValueCanonical: String? = null

  public var _defaultValueCanonical: Element? = null

  public var defaultValueCode: String? = null

  public var _defaultValueCode: Element? = null

  /**
   * Date, dateTime and instant stay as raw strings with no parsing here, so any text passes
   * through unchecked. Only the time variant below is typed.
   */
  public var defaultValueDate: String? = null

  public var _defaultValueDate: Element? = null

  public var defaultValueDateTime: String? = null

  public var _defaultValueDateTime: Element? = null

  /**
   * A Double holds binary fractions, so a decimal such as 0.1 is stored approximately. How it is
   * written back is left to DoubleSerializer.
   */
  @Serializable(with = DoubleSerializer::class)
  public var defaultValueDecimal: Double? = null

  public var _defaultValueDecimal: Element? = null

  public var defaultValueId: String? = null

  public var _defaultValueId: Element? = null

  public var defaultValueInstant: String? = null

  public var _defaultValueInstant: Element? = null

  public var defaultValueInteger: Int? = null

  public var _defaultValueInteger: Element? = null

  /**
   * Kept as text rather than a number. A value past the Int range, such as 9223372036854775807, is
   * passed through without numeric conversion or any check here.
   */
  public var defaultValueInteger64: String? = null

  public var _defaultValueInteger64: Element? = null

  public var defaultValueMarkdown: String? = null

  public var _defaultValueMarkdown: Element? = null

  public var defaultValueOid: String? = null

  public var _defaultValueOid: Element? = null

  /**
   * Plain Int: this class does not reject zero or negative values for positiveInt.
   */
  public var defaultValuePositiveInt: Int? = null

  public var _defaultValuePositiveInt: Element? = null

  public var defaultValueString: String? = null

  public var _defaultValueString: Element? = null

  /**
   * Decoded into a typed LocalTime, so the accepted input format is whatever LocalTimeSerializer
   * allows, unlike the string-held date variants above.
   */
  @Serializable(with = LocalTimeSerializer::class)
  public var defaultValueTime: LocalTime? = null

  public var _defaultValueTime: Element? = null

  /**
   * Plain Int: this class does not reject negative values for unsignedInt.
   */
  public var defaultValueUnsignedInt: Int? = null

  public var _defaultValueUnsignedInt: Element? = null

  public var defaultValueUri: String? = null

  public var _defaultValueUri: Element? = null

  public var defaultValueUrl: String? = null

  public var _defaultValueUrl: Element? = null

  public var defaultValueUuid: String? = null

  public var _defaultValueUuid: Element? = null

  /**
   * Complex-type variants have no underscore companion, because their extensions are carried
   * inside the value itself. Each one names its serializer explicitly, so the wire format comes
   * from that serializer rather than from the type's default.
   */
  @Serializable(with = AddressSerializer::class)
  public var defaultValueAddress: Address? = null

  @Serializable(with = AgeSerializer::class)
  public var defaultValueAge: Age? = null

  @Serializable(with = AnnotationSerializer::class)
  public var defaultValueAnnotation: Annotation? = null

  @Serializable(with = AttachmentSerializer::class)
  public var defaultValueAttachment: Attachment? = null

  @Serializable(with = CodeableConceptSerializer::class)
  public var defaultValueCodeableConcept: CodeableConcept? = null

  @Serializable(with = CodeableReferenceSerializer::class)
  public var defaultValueCodeableReference: CodeableReference? = null

  @Serializable(with = CodingSerializer::class)
  public var defaultValueCoding: Coding? = null

  @Serializable(with = ContactPointSerializer::class)
  public var defaultValueContactPoint: ContactPoint? = null

  @Serializable(with = CountSerializer::class)
  public var defaultValueCount: Count? = null

  @Serializable(with = DistanceSerializer::class)
  public var defaultValueDistance: Distance? = null

  @Serializable(with = DurationSerializer::class)
  public var defaultValueDuration: Duration? = null

  @Serializable(with = HumanNameSerializer::class)
  public var defaultValueHumanName: HumanName? = null

  @Serializable(with = IdentifierSerializer::class)
  public var defaultValueIdentifier: Identifier? = null

  @Serializable(with = MoneySerializer::class)
  public var defaultValueMoney: Money? = null

  @Serializable(with = PeriodSerializer::class)
  public var defaultValuePeriod: Period? = null

  @Serializable(with = QuantitySerializer::class)
  public var defaultValueQuantity: Quantity? = null

  @Serializable(with = RangeSerializer::class)
  public var defaultValueRange: Range? = null

  @Serializable(with = RatioSerializer::class)
  public var defaultValueRatio: Ratio? = null

  @Serializable(with = RatioRangeSerializer::class)
  public var defaultValueRatioRange: RatioRange? = null

  @Serializable(with = ReferenceSerializer::class)
  public var defaultValueReference: Reference? = null

  @Serializable(with = SampledDataSerializer::class)
  public var defaultValueSampledData: SampledData? = null

  @Serializable(with = SignatureSerializer::class)
  public var defaultValueSignature: Signature? = null

  @Serializable(with = TimingSerializer::class)
  public var defaultValueTiming: Timing? = null

  @Serializable(with = ContactDetailSerializer::class)
  public var defaultValueContactDetail: ContactDetail? = null

  @Serializable(with = DataRequirementSerializer::class)
  public var defaultValueDataRequirement: DataRequirement? = null

  @Serializable(with = ExpressionSerializer::class)
  public var defaultValueExpression: Expression? = null

  @Serializable(with = ParameterDefinitionSerializer::class)
  public var defaultValueParameterDefinition: ParameterDefinition? = null

  @Serializable(with = RelatedArtifactSerializer::class)
  public var defaultValueRelatedArtifact: RelatedArtifact? = null

  @Serializable(with = TriggerDefinitionSerializer::class)
  public var defaultValueTriggerDefinition: TriggerDefinition? = null

  @Serializable(with = UsageContextSerializer::class)
  public var defaultValueUsageContext: UsageContext? = null

  @Serializable(with = AvailabilitySerializer::class)
  public var defaultValueAvailability: Availability? = null

  @Serializable(with = ExtendedContactDetailSerializer::class)
  public var defaultValueExtendedContactDetail: ExtendedContactDetail? = null

  @Serializable(with = DosageSerializer::class)
  public var defaultValueDosage: Dosage? = null

  @Serializable(with = MetaSerializer::class)
  public var defaultValueMeta: Meta? = null
}
