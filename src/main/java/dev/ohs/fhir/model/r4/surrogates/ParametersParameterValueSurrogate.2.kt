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
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * Flat surrogate for a Parameters.parameter value. Each allowed value type gets its own nullable
 * property named value plus the type, so a format sees plain fields instead of one polymorphic
 * slot. Nothing in this class keeps only one of them set. writeSelf emits every non-null property,
 * so setting two produces two value keys in the output.
 */
@Serializable
public class ParametersParameterValueSurrogate {
  /**
   * Primitive types come in pairs. valueX holds the plain value and _valueX holds the Element with
   * its id and extensions, following the FHIR JSON rule that a primitive's metadata travels in a
   * sibling key with a leading underscore. Each pair sits on adjacent indices with the value
   * first: 0 and 1 for base64Binary, 2 and 3 for boolean, up to 36 and 37 for uuid.
   */
  public var valueBase64Binary: String? = null
  public var _valueBase64Binary: Element? = null // Attribute for "valueBase64Binary"
  public var valueBoolean: Boolean? = null
  public var _valueBoolean: Element? = null // Attribute for "valueBoolean"
  public var valueCanonical: String? = null
  public var _valueCanonical: Element? = null // Attribute for "valueCanonical"
  public var valueCode: String? = null
  public var _valueCode: Element? = null // Attribute for "valueCode"
  /**
   * Dates, date-times, instants and base64Binary are kept as the text they arrived in. No parsing,
   * decoding or format check happens here, so a malformed string is written back unchanged.
   */
  public var valueDate: String? = null
  public var _valueDate: Element? = null // Attribute for "valueDate"
  public var valueDateTime: String? = null
  public var _valueDateTime: Element? = null // Attribute for "valueDateTime"
  /**
   * Held as a Double, so the value has the precision of a 64-bit float. Trailing zeros are not
   * kept by the value itself; 1.50 and 1.5 are the same Double. It is written through
   * DoubleSerializer at index 12, not the built-in Double serializer.
   */
  public var valueDecimal: Double? = null
  public var _valueDecimal: Element? = null // Attribute for "valueDecimal"
  public var valueId: String? = null
  public var _valueId: Element? = null // Attribute for "valueId"
  public var valueInstant: String? = null
  public var _valueInstant: Element? = null // Attribute for "valueInstant"
  public var valueInteger: Int? = null
  public var _valueInteger: Element? = null // Attribute for "valueInteger"
  public var valueMarkdown: String? = null
  public var _valueMarkdown: Element? = null // Attribute for "valueMarkdown"
  public var valueOid: String? = null
  public var _valueOid: Element? = null // Attribute for "valueOid"
  /**
   * positiveInt and unsignedInt share Int with integer, and nothing here checks the sign. A 0 or
   * -1 in valuePositiveInt is written as given. All three are limited to the Int range,
   * -2147483648 to 2147483647.
   */
  public var valuePositiveInt: Int? = null
  public var _valuePositiveInt: Element? = null // Attribute for "valuePositiveInt"
  public var valueString: String? = null
  public var _valueString: Element? = null // Attribute for "valueString"
  /**
   * valueTime is the only primitive held as a typed value rather than text or a number. It is
   * written through LocalTimeSerializer at index 28.
   */
  public var valueTime: LocalTime? = null
  public var _valueTime: Element? = null // Attribute for "valueTime"
  public var valueUnsignedInt: Int? = null
  public var _valueUnsignedInt: Element? = null // Attribute for "valueUnsignedInt"
  public var valueUri: String? = null
  public var _valueUri: Element? = null // Attribute for "valueUri"
  public var valueUrl: String? = null
  public var _valueUrl: Element? = null // Attribute for "valueUrl"
  public var valueUuid: String? = null
  public var _valueUuid: Element? = null // Attribute for "valueUuid"
  /**
   * Complex types carry their own id and extensions, so they have no underscore partner and take
   * one index each, 38 through 68.
   */
  public var valueAddress: Address? = null
  public var valueAge: Age? = null
  public var valueAnnotation: Annotation? = null
  public var valueAttachment: Attachment? = null
  public var valueCodeableConcept: CodeableConcept? = null
  public var valueCoding: Coding? = null
  public var valueContactPoint: ContactPoint? = null
  public var valueCount: Count? = null
  public var valueDistance: Distance? = null
  public var valueDuration: Duration? = null
  public var valueHumanName: HumanName? = null
  public var valueIdentifier: Identifier? = null
  public var valueMoney: Money? = null
  public var valuePeriod: Period? = null
  public var valueQuantity: Quantity? = null
  public var valueRange: Range? = null
  public var valueRatio: Ratio? = null
  public var valueReference: Reference? = null
  public var valueSampledData: SampledData? = null
  public var valueSignature: Signature? = null
  public var valueTiming: Timing? = null
  public var valueContactDetail: ContactDetail? = null
  public var valueContributor: Contributor? = null
  public var valueDataRequirement: DataRequirement? = null
  public var valueExpression: Expression? = null
  public var valueParameterDefinition: ParameterDefinition? = null
  public var valueRelatedArtifact: RelatedArtifact? = null
  public var valueTriggerDefinition: TriggerDefinition? = null
  public var valueUsageContext: UsageContext? = null
  public var valueDosage: Dosage? = null
  public var valueMeta: Meta? = null

  /**
   * writeSelf addresses elements by number. Those numbers are positions in serialDesc, which
   * kotlinx.serialization builds from the property declaration order above. Inserting, removing or
   * moving a property shifts every later index, so every call from that point on must be
   * renumbered to match. Otherwise values land under the wrong key or pass through the wrong
   * serializer.
   */
  public companion object {
    // Writes every element that is set, or whose default the encoder asks for.
    @JvmStatic
    internal fun writeSelf(
      self: ParametersParameterValueSurrogate,
      output: CompositeEncoder,
      serialDesc: SerialDescriptor,
    ) {
      // A null element is written only when the encoder asks for defaults. With kotlinx Json's
      // default settings encodeDefaults is false, so an instance holding only valueBoolean = true
      // writes that one key. With encodeDefaults on, all 69 elements are offered, 68 of them as
      // null, and the format decides whether those nulls appear. Writes go in ascending index
      // order, so output keys follow declaration order.
      if (output.shouldEncodeElementDefault(serialDesc, 0) || self.valueBase64Binary != null)
          output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.valueBase64Binary)
      // The underscore partner is tested on its own, not together with its plain value. An Element
      // with no plain value beside it is still written, which carries a primitive that has only an
      // id or extensions.
      if (output.shouldEncodeElementDefault(serialDesc, 1) || self._valueBase64Binary != null)
          output.encodeNullableSerializableElement(serialDesc, 1, Element.serializer(), self._valueBase64Binary)
      if (output.shouldEncodeElementDefault(serialDesc, 2) || self.valueBoolean != null)
          output.encodeNullableSerializableElement(serialDesc, 2, Boolean.serializer(), self.valueBoolean)
      if (output.shouldEncodeElementDefault(serialDesc, 3) || self._valueBoolean != null)
          output.encodeNullableSerializableElement(serialDesc, 3, Element.serializer(), self._valueBoolean)
      if (output.shouldEncodeElementDefault(serialDesc, 4) || self.valueCanonical != null)
          output.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), self.valueCanonical)
      if (output.shouldEncodeElementDefault(serialDesc, 5) || self._valueCanonical != null)
          output.encodeNullableSerializableElement(serialDesc, 5, Element.serializer(), self._valueCanonical)
      if (output.shouldEncodeElementDefault(serialDesc, 6) || self.valueCode != null)
          output.encodeNullableSerializableElement(serialDesc, 6, String.serializer(), self.valueCode)
      if (output.shouldEncodeElementDefault(serialDesc, 7) || self._valueCode != null)
          output.encodeNullableSerializableElement(serialDesc, 7, Element.serializer(), self._valueCode)
      if (output.shouldEncodeElementDefault(serialDesc, 8) || self.valueDate != null)
          output.encodeNullableSerializableElement(serialDesc, 8, String.serializer(), self.valueDate)
      if (output.shouldEncodeElementDefault(serialDesc, 9) || self._valueDate != null)
          output.encodeNullableSerializableElement(serialDesc, 9, Element.serializer(), self._valueDate)
      if (output.shouldEncodeElementDefault(serialDesc, 10) || self.valueDateTime != null)
          output.encodeNullableSerializableElement(serialDesc, 10, String.serializer(), self.valueDateTime)
      if (output.shouldEncodeElementDefault(serialDesc, 11) || self._valueDateTime != null)
          output.encodeNullableSerializableElement(serialDesc, 11, Element.serializer(), self._valueDateTime)
      if (output.shouldEncodeElementDefault(serialDesc, 12) || self.valueDecimal != null)
          output.encodeNullableSerializableElement(serialDesc, 12, DoubleSerializer, self.valueDecimal)
      if (output.shouldEncodeElementDefault(serialDesc, 13) || self._valueDecimal != null)
          output.encodeNullableSerializableElement(serialDesc, 13, Element.serializer(), self._valueDecimal)
      if (output.shouldEncodeElementDefault(serialDesc, 14) || self.valueId != null)
          output.encodeNullableSerializableElement(serialDesc, 14, String.serializer(), self.valueId)
      if (output.shouldEncodeElementDefault(serialDesc, 15) || self._valueId != null)
          output.encodeNullableSerializableElement(serialDesc, 15, Element.serializer(), self._valueId)
      if (output.shouldEncodeElementDefault(serialDesc, 16) || self.valueInstant != null)
          output.encodeNullableSerializableElement(serialDesc, 16, String.serializer(), self.valueInstant)
      if (output.shouldEncodeElementDefault(serialDesc, 17) || self._valueInstant != null)
          output.encodeNullableSerializableElement(serialDesc, 17, Element.serializer(), self._valueInstant)
      if (output.shouldEncodeElementDefault(serialDesc, 18) || self.valueInteger != null)
          output.encodeNullableSerializableElement(serialDesc, 18, Int.serializer(), self.valueInteger)
      if (output.shouldEncodeElementDefault(serialDesc, 19) || self._valueInteger != null)
          output.encodeNullableSerializableElement(serialDesc, 19, Element.serializer(), self._valueInteger)
      if (output.shouldEncodeElementDefault(serialDesc, 20) || self.valueMarkdown != null)
          output.encodeNullableSerializableElement(serialDesc, 20, String.serializer(), self.valueMarkdown)
      if (output.shouldEncodeElementDefault(serialDesc, 21) || self._valueMarkdown != null)
          output.encodeNullableSerializableElement(serialDesc, 21, Element.serializer(), self._valueMarkdown)
      if (output.shouldEncodeElementDefault(serialDesc, 22) || self.valueOid != null)
          output.encodeNullableSerializableElement(serialDesc, 22, String.serializer(), self.valueOid)
      if (output.shouldEncodeElementDefault(serialDesc, 23) || self._valueOid != null)
          output.encodeNullableSerializableElement(serialDesc, 23, Element.serializer(), self._valueOid)
      if (output.shouldEncodeElementDefault(serialDesc, 24) || self.valuePositiveInt != null)
          output.encodeNullableSerializableElement(serialDesc, 24, Int.serializer(), self.valuePositiveInt)
      if (output.shouldEncodeElementDefault(serialDesc, 25) || self._valuePositiveInt != null)
          output.encodeNullableSerializableElement(serialDesc, 25, Element.serializer(), self._valuePositiveInt)
      if (output.shouldEncodeElementDefault(serialDesc, 26) || self.valueString != null)
          output.encodeNullableSerializableElement(serialDesc, 26, String.serializer(), self.valueString)
      if (output.shouldEncodeElementDefault(serialDesc, 27) || self._valueString != null)
          output.encodeNullableSerializableElement(serialDesc, 27, Element.serializer(), self._valueString)
      if (output.shouldEncodeElementDefault(serialDesc, 28) || self.valueTime != null)
          output.encodeNullableSerializableElement(serialDesc, 28, LocalTimeSerializer, self.valueTime)
      if (output.shouldEncodeElementDefault(serialDesc, 29) || self._valueTime != null)
          output.encodeNullableSerializableElement(serialDesc, 29, Element.serializer(), self._valueTime)
      if (output.shouldEncodeElementDefault(serialDesc, 30) || self.valueUnsignedInt != null)
          output.encodeNullableSerializableElement(serialDesc, 30, Int.serializer(), self.valueUnsignedInt)
      if (output.shouldEncodeElementDefault(serialDesc, 31) || self._valueUnsignedInt != null)
          output.encodeNullableSerializableElement(serialDesc, 31, Element.serializer(), self._valueUnsignedInt)
      if (output.shouldEncodeElementDefault(serialDesc, 32) || self.valueUri != null)
          output.encodeNullableSerializableElement(serialDesc, 32, String.serializer(), self.valueUri)
      if (output.shouldEncodeElementDefault(serialDesc, 33) || self._valueUri != null)
          output.encodeNullableSerializableElement(serialDesc, 33, Element.serializer(), self._valueUri)
      if (output.shouldEncodeElementDefault(serialDesc, 34) || self.valueUrl != null)
          output.encodeNullableSerializableElement(serialDesc, 34, String.serializer(), self.valueUrl)
      if (output.shouldEncodeElementDefault(serialDesc, 35) || self._valueUrl != null)
          output.encodeNullableSerializableElement(serialDesc, 35, Element.serializer(), self._valueUrl)
      if (output.shouldEncodeElementDefault(serialDesc, 36) || self.valueUuid != null)
          output.encodeNullableSerializableElement(serialDesc, 36, String.serializer(), self.valueUuid)
      if (output.shouldEncodeElementDefault(serialDesc, 37) || self._valueUuid != null)
          output.encodeNullableSerializableElement(serialDesc, 37, Element.serializer(), self._valueUuid)
      if (output.shouldEncodeElementDefault(serialDesc, 38) || self.valueAddress != null)
          output.encodeNullableSerializableElement(serialDesc, 38, AddressSerializer, self.valueAddress)
      if (output.shouldEncodeElementDefault(serialDesc, 39) || self.valueAge != null)
          output.encodeNullableSerializableElement(serialDesc, 39, AgeSerializer, self.valueAge)
      if (output.shouldEncodeElementDefault(serialDesc, 40) || self.valueAnnotation != null)
          output.encodeNullableSerializableElement(serialDesc, 40, AnnotationSerializer, self.valueAnnotation)
      if (output.shouldEncodeElementDefault(serialDesc, 41) || self.valueAttachment != null)
          output.encodeNullableSerializableElement(serialDesc, 41, AttachmentSerializer, self.valueAttachment)
      if (output.shouldEncodeElementDefault(serialDesc, 42) || self.valueCodeableConcept != null)
        output.encodeNullableSerializableElement(
            serialDesc,
            42,
            CodeableConceptSerializer,
            self.valueCodeableConcept,
          )
      if (output.shouldEncodeElementDefault(serialDesc, 43) || self.valueCoding != null)
          output.encodeNullableSerializableElement(serialDesc, 43, CodingSerializer, self.valueCoding)
      if (output.shouldEncodeElementDefault(serialDesc, 44) || self.valueContactPoint != null)
        output.encodeNullableSerializableElement(serialDesc, 44, ContactPointSerializer,
            self.valueContactPoint)
      if (output.shouldEncodeElementDefault(serialDesc, 45) || self.valueCount != null)
          output.encodeNullableSerializableElement(serialDesc, 45, CountSerializer, self.valueCount)
      if (output.shouldEncodeElementDefault(serialDesc, 46) || self.valueDistance != null)
          output.encodeNullableSerializableElement(serialDesc, 46, DistanceSerializer, self.valueDistance)
      if (output.shouldEncodeElementDefault(serialDesc, 47) || self.valueDuration != null)
          output.encodeNullableSerializableElement(serialDesc, 47, DurationSerializer, self.valueDuration)
      if (output.shouldEncodeElementDefault(serialDesc, 48) || self.valueHumanName != null)
          output.encodeNullableSerializableElement(serialDesc, 48, HumanNameSerializer, self.valueHumanName)
      if (output.shouldEncodeElementDefault(serialDesc, 49) || self.valueIdentifier != null)
        output.encodeNullableSerializableElement(serialDesc, 49, IdentifierSerializer,
            self.valueIdentifier)
      if (output.shouldEncodeElementDefault(serialDesc, 50) || self.valueMoney != null)
          output.encodeNullableSerializableElement(serialDesc, 50, MoneySerializer, self.valueMoney)
      if (output.shouldEncodeElementDefault(serialDesc, 51) || self.valuePeriod != null)
          output.encodeNullableSerializableElement(serialDesc, 51, PeriodSerializer, self.valuePeriod)
      if (output.shouldEncodeElementDefault(serialDesc, 52) || self.valueQuantity != null)
        output.encodeNullableSerializableElement(serialDesc, 52, QuantitySerializer,
            self.valueQuantity)
      if (output.shouldEncodeElementDefault(serialDesc, 53) || self.valueRange != null)
          output.encodeNullableSerializableElement(serialDesc, 53, RangeSerializer, self.valueRange)
      if (output.shouldEncodeElementDefault(serialDesc, 54) || self.valueRatio != null)
          output.encodeNullableSerializableElement(serialDesc, 54, RatioSerializer, self.valueRatio)
      if (output.shouldEncodeElementDefault(serialDesc, 55) || self.valueReference != null)
        output.encodeNullableSerializableElement(serialDesc, 55, ReferenceSerializer,
            self.valueReference)
      if (output.shouldEncodeElementDefault(serialDesc, 56) || self.valueSampledData != null)
        output.encodeNullableSerializableElement(serialDesc, 56, SampledDataSerializer,
            self.valueSampledData)
      if (output.shouldEncodeElementDefault(serialDesc, 57) || self.valueSignature != null)
        output.encodeNullableSerializableElement(serialDesc, 57, SignatureSerializer,
            self.valueSignature)
      if (output.shouldEncodeElementDefault(serialDesc, 58) || self.valueTiming != null)
          output.encodeNullableSerializableElement(serialDesc, 58, TimingSerializer, self.valueTiming)
      if (output.shouldEncodeElementDefault(serialDesc, 59) || self.valueContactDetail != null)
        output.encodeNullableSerializableElement(serialDesc, 59, ContactDetailSerializer,
            self.valueContactDetail)
      if (output.shouldEncodeElementDefault(serialDesc, 60) || self.valueContributor != null)
        output.encodeNullableSerializableElement(serialDesc, 60, ContributorSerializer,
            self.valueContributor)
      if (output.shouldEncodeElementDefault(serialDesc, 61) || self.valueDataRequirement != null)
        output.encodeNullableSerializableElement(serialDesc, 61, DataRequirementSerializer,
            self.valueDataRequirement)
      if (output.shouldEncodeElementDefault(serialDesc, 62) || self.valueExpression != null)
        output.encodeNullableSerializableElement(serialDesc, 62, ExpressionSerializer,
            self.valueExpression)
      if (output.shouldEncodeElementDefault(serialDesc, 63) || self.valueParameterDefinition != null)
        output.encodeNullableSerializableElement(serialDesc, 63, ParameterDefinitionSerializer,
            self.valueParameterDefinition)
      if (output.shouldEncodeElementDefault(serialDesc, 64) || self.valueRelatedArtifact != null)
        output.encodeNullableSerializableElement(serialDesc, 64, RelatedArtifactSerializer,
            self.valueRelatedArtifact)
      if (output.shouldEncodeElementDefault(serialDesc, 65) || self.valueTriggerDefinition != null)
        output.encodeNullableSerializableElement(serialDesc, 65, TriggerDefinitionSerializer,
            self.valueTriggerDefinition)
      if (output.shouldEncodeElementDefault(serialDesc, 66) || self.valueUsageContext != null)
        output.encodeNullableSerializableElement(serialDesc, 66, UsageContextSerializer,
            self.valueUsageContext)
      if (output.shouldEncodeElementDefault(serialDesc, 67) || self.valueDosage != null)
          output.encodeNullableSerializableElement(serialDesc, 67, DosageSerializer, self.valueDosage)
      // 68 is the last index. A property added after valueMeta needs its own write here at index
      // 69, or it is never encoded.
      if (output.shouldEncodeElementDefault(serialDesc, 68) || self.valueMeta != null)
          output.encodeNullableSerializableElement(serialDesc, 68, MetaSerializer, self.valueMeta)
    }
  }
}
