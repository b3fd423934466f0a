/*
 * Converts a parameter's value choice between the model type Parameters.Parameter.Value and a flat
 * serializable class with one nullable property per allowed type. When reading, the serializer
 * fills the surrogate and toModel rebuilds the model. Each raw primitive is wrapped with its
 * sibling Element, and every candidate is handed to Value.from. When writing, fromModel copies the
 * model into the surrogate, and the companion's writeSelf encodes it field by field. That encoding
 * uses element indices that must follow the constructor's parameter order. toString, writeSelf and
 * fromModel all walk the properties in that same order, so any change to the list has to be made
 * in all four places.
 */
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

import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable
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
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import dev.ohs.fhir.model.r4.Base64Binary
import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.Date
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Id
import dev.ohs.fhir.model.r4.Instant
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.Oid
import dev.ohs.fhir.model.r4.Parameters
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Time
import dev.ohs.fhir.model.r4.UnsignedInt
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.Url
import dev.ohs.fhir.model.r4.Uuid

/**
 * Holds 69 nullable properties, all defaulting to null, so any key missing from the input stays
 * null after decoding. The first 38 come in pairs for the primitive types: the raw value (String,
 * Boolean, Int, Double or LocalTime) followed by an underscore-named Element, matching the FHIR
 * JSON convention of carrying a primitive's id and extensions under the same name prefixed with an
 * underscore. Date, DateTime and Instant are kept as plain strings here and parsed only in
 * toModel. The last 31 are complex types, held as model objects directly with no sidecar.
 */
@Serializable
public class ParametersParameterValueSurrogate(
  // [start] value[x]
  private var valueBase64Binary: String? = null,
  private var _valueBase64Binary: Element? = null,
  private var valueBoolean: Boolean? = null,
  private var _valueBoolean: Element? = null,
  private var valueCanonical: String? = null,
  private var _valueCanonical: Element? = null,
  private var valueCode: String? = null,
  private var _valueCode: Element? = null,
  private var valueDate: String? = null,
  private var _valueDate: Element? = null,
  private var valueDateTime: String? = null,
  private var _valueDateTime: Element? = null,
  private var valueDecimal: Double? = null,
  private var _valueDecimal: Element? = null,
  private var valueId: String? = null,
  private var _valueId: Element? = null,
  private var valueInstant: String? = null,
  private var _valueInstant: Element? = null,
  private var valueInteger: Int? = null,
  private var _valueInteger: Element? = null,
  private var valueMarkdown: String? = null,
  private var _valueMarkdown: Element? = null,
  private var valueOid: String? = null,
  private var _valueOid: Element? = null,
  private var valuePositiveInt: Int? = null,
  private var _valuePositiveInt: Element? = null,
  private var valueString: String? = null,
  private var _valueString: Element? = null,
  private var valueTime: LocalTime? = null,
  private var _valueTime: Element? = null,
  private var valueUnsignedInt: Int? = null,
  private var _valueUnsignedInt: Element? = null,
  private var valueUri: String? = null,
  private var _valueUri: Element? = null,
  private var valueUrl: String? = null,
  private var _valueUrl: Element? = null,
  private var valueUuid: String? = null,
  private var _valueUuid: Element? = null,
  private var valueAddress: Address? = null,
  private var valueAge: Age? = null,
  private var valueAnnotation: Annotation? = null,
  private var valueAttachment: Attachment? = null,
  private var valueCodeableConcept: CodeableConcept? = null,
  private var valueCoding: Coding? = null,
  private var valueContactPoint: ContactPoint? = null,
  private var valueCount: Count? = null,
  private var valueDistance: Distance? = null,
  private var valueDuration: Duration? = null,
  private var valueHumanName: HumanName? = null,
  private var valueIdentifier: Identifier? = null,
  private var valueMoney: Money? = null,
  private var valuePeriod: Period? = null,
  private var valueQuantity: Quantity? = null,
  private var valueRange: Range? = null,
  private var valueRatio: Ratio? = null,
  private var valueReference: Reference? = null,
  private var valueSampledData: SampledData? = null,
  private var valueSignature: Signature? = null,
  private var valueTiming: Timing? = null,
  private var valueContactDetail: ContactDetail? = null,
  private var valueContributor: Contributor? = null,
  private var valueDataRequirement: DataRequirement? = null,
  private var valueExpression: Expression? = null,
  private var valueParameterDefinition: ParameterDefinition? = null,
  private var valueRelatedArtifact: RelatedArtifact? = null,
  private var valueTriggerDefinition: TriggerDefinition? = null,
  private var valueUsageContext: UsageContext? = null,
  private var valueDosage: Dosage? = null,
  private var valueMeta: Meta? = null, // [end] value[x]
) {
  // Builds the model value by pairing each of the 19 primitive raw values with its Element through
  // that type's `of` factory. The 31 complex values pass through unchanged, so Value.from receives
  // 50 candidates and alone decides which one the result holds. Date strings go through
  // FhirDate.fromString, while DateTime and Instant strings both go through
  // FhirDateTime.fromString. These parsers must accept the strings fromModel produces with
  // toString, or a round trip fails. Boolean, Integer and String are written with their full
  // package because the short names resolve to the language's or platform's own types, which the
  // properties themselves use.
  fun toModel(): Parameters.Parameter.Value {
    // The trailing `!!` turns a null result from Value.from into a NullPointerException, so
    // callers converting decoded input must be ready for that exception rather than a null return.
    return Parameters.Parameter.Value.from(
      valueBase64Binary = Base64Binary.of(valueBase64Binary, _valueBase64Binary),
      valueBoolean = dev.ohs.fhir.model.r4.Boolean.of(valueBoolean, _valueBoolean),
      valueCanonical = Canonical.of(valueCanonical, _valueCanonical),
      valueCode = Code.of(valueCode, _valueCode),
      valueDate = Date.of(FhirDate.fromString(valueDate), _valueDate),
      valueDateTime = DateTime.of(FhirDateTime.fromString(valueDateTime), _valueDateTime),
      valueDecimal = Decimal.of(valueDecimal, _valueDecimal),
      valueId = Id.of(valueId, _valueId),
      valueInstant = Instant.of(FhirDateTime.fromString(valueInstant), _valueInstant),
      valueInteger = dev.ohs.fhir.model.r4.Integer.of(valueInteger, _valueInteger),
      valueMarkdown = Markdown.of(valueMarkdown, _valueMarkdown),
      valueOid = Oid.of(valueOid, _valueOid),
      valuePositiveInt = PositiveInt.of(valuePositiveInt, _valuePositiveInt),
      valueString = dev.ohs.fhir.model.r4.String.of(valueString, _valueString),
      valueTime = Time.of(valueTime, _valueTime),
      valueUnsignedInt = UnsignedInt.of(valueUnsignedInt, _valueUnsignedInt),
      valueUri = Uri.of(valueUri, _valueUri),
      valueUrl = Url.of(valueUrl, _valueUrl),
      valueUuid = Uuid.of(valueUuid, _valueUuid),
      valueAddress = valueAddress,
      valueAge = valueAge,
      valueAnnotation = valueAnnotation,
      valueAttachment = valueAttachment,
      valueCodeableConcept = valueCodeableConcept,
      valueCoding = valueCoding,
      valueContactPoint = valueContactPoint,
      valueCount = valueCount,
      valueDistance = valueDistance,
      valueDuration = valueDuration,
      valueHumanName = valueHumanName,
      valueIdentifier = valueIdentifier,
      valueMoney = valueMoney,
      valuePeriod = valuePeriod,
      valueQuantity = valueQuantity,
      valueRange = valueRange,
      valueRatio = valueRatio,
      valueReference = valueReference,
      valueSampledData = valueSampledData,
      valueSignature = valueSignature,
      valueTiming = valueTiming,
      valueContactDetail = valueContactDetail,
      valueContributor = valueContributor,
      valueDataRequirement = valueDataRequirement,
      valueExpression = valueExpression,
      valueParameterDefinition = valueParameterDefinition,
      valueRelatedArtifact = valueRelatedArtifact,
      valueTriggerDefinition = valueTriggerDefinition,
      valueUsageContext = valueUsageContext,
      valueDosage = valueDosage,
      valueMeta = valueMeta,
    )!!
  }

  // Prints every property by name in constructor order, separated by ", ". A null property appears
  // as the text "null", because StringBuilder.append(Any?) writes that. Nested model objects print
  // through their own toString. Example: a surrogate with only valueBoolean set to true prints
  // "ParametersParameterValueSurrogate(valueBase64Binary=null, _valueBase64Binary=null,
  // valueBoolean=true, ..." followed by null for each remaining field.
  override fun toString(): String =
    buildString {
      // The class name is a literal here, so renaming the class leaves this prefix unchanged
      // unless it is edited too.
      append("ParametersParameterValueSurrogate(")
      // Each field takes two appends, its name literal and then its value. The ", " separator is
      // appended before the next name, not after the last one.
      append("valueBase64Binary=")
      append(valueBase64Binary)
      append(", ")
      append("_valueBase64Binary=")
      append(_valueBase64Binary)
      append(", ")
      append("valueBoolean=")
      append(valueBoolean)
      append(", ")
      append("_valueBoolean=")
      append(_valueBoolean)
      append(", ")
      append("valueCanonical=")
      append(valueCanonical)
      append(", ")
      append("_valueCanonical=")
      append(_valueCanonical)
      append(", ")
      append("valueCode=")
      append(valueCode)
      append(", ")
      append("_valueCode=")
      append(_valueCode)
      append(", ")
      // The date is printed as the raw string held in the surrogate, not as a parsed FhirDate, so
      // malformed input shows here exactly as received.
      append("valueDate=")
      append(valueDate)
      append(", ")
      append("_valueDate=")
      append(_valueDate)
      append(", ")
      append("valueDateTime=")
      append(valueDateTime)
      append(", ")
      append("_valueDateTime=")
      append(_valueDateTime)
      append(", ")
      // valueDecimal prints the Double's own text, so a value set as 1.50 prints as 1.5.
      append("valueDecimal=")
      append(valueDecimal)
      append(", ")
      append("_valueDecimal=")
      append(_valueDecimal)
      append(", ")
      append("valueId=")
      append(valueId)
      append(", ")
      append("_valueId=")
      append(_valueId)
      append(", ")
      append("valueInstant=")
      append(valueInstant)
      append(", ")
      append("_valueInstant=")
      append(_valueInstant)
      append(", ")
      append("valueInteger=")
      append(valueInteger)
      append(", ")
      append("_valueInteger=")
      append(_valueInteger)
      append(", ")
      append("valueMarkdown=")
      append(valueMarkdown)
      append(", ")
      append("_valueMarkdown=")
      append(_valueMarkdown)
      append(", ")
      append("valueOid=")
      append(valueOid)
      append(", ")
      append("_valueOid=")
      append(_valueOid)
      append(", ")
      append("valuePositiveInt=")
      append(valuePositiveInt)
      append(", ")
      append("_valuePositiveInt=")
      append(_valuePositiveInt)
      append(", ")
      append("valueString=")
      append(valueString)
      append(", ")
      append("_valueString=")
      append(_valueString)
      append(", ")
      // valueTime is a LocalTime, so it prints in that type's toString form rather than as an
      // input string.
      append("valueTime=")
      append(valueTime)
      append(", ")
      append("_valueTime=")
      append(_valueTime)
      append(", ")
      append("valueUnsignedInt=")
      append(valueUnsignedInt)
      append(", ")
      append("_valueUnsignedInt=")
      append(_valueUnsignedInt)
      append(", ")
      append("valueUri=")
      append(valueUri)
      append(", ")
      append("_valueUri=")
      append(_valueUri)
      append(", ")
      append("valueUrl=")
      append(valueUrl)
      append(", ")
      append("_valueUrl=")
      append(_valueUrl)
      append(", ")
      append("valueUuid=")
      append(valueUuid)
      append(", ")
      append("_valueUuid=")
      append(_valueUuid)
      append(", ")
      // Complex types begin here; they have no underscore sidecar, so each contributes one
      // name=value entry instead of two.
      append("valueAddress=")
      append(valueAddress)
      append(", ")
      append("valueAge=")
      append(valueAge)
      append(", ")
      append("valueAnnotation=")
      append(valueAnnotation)
      append(", ")
      append("valueAttachment=")
      append(valueAttachment)
      append(", ")
      append("valueCodeableConcept=")
      append(valueCodeableConcept)
      append(", ")
      append("valueCoding=")
      append(valueCoding)
      append(", ")
      append("valueContactPoint=")
      append(valueContactPoint)
      append(", ")
      append("valueCount=")
      append(valueCount)
      append(", ")
      append("valueDistance=")
      append(valueDistance)
      append(", ")
      append("valueDuration=")
      append(valueDuration)
      append(", ")
      append("valueHumanName=")
      append(valueHumanName)
      append(", ")
      append("valueIdentifier=")
      append(valueIdentifier)
      append(", ")
      append("valueMoney=")
      append(valueMoney)
      append(", ")
      append("valuePeriod=")
      append(valuePeriod)
      append(", ")
      append("valueQuantity=")
      append(valueQuantity)
      append(", ")
      append("valueRange=")
      append(valueRange)
      append(", ")
      append("valueRatio=")
      append(valueRatio)
      append(", ")
      append("valueReference=")
      append(valueReference)
      append(", ")
      append("valueSampledData=")
      append(valueSampledData)
      append(", ")
      append("valueSignature=")
      append(valueSignature)
      append(", ")
      append("valueTiming=")
      append(valueTiming)
      append(", ")
      append("valueContactDetail=")
      append(valueContactDetail)
      append(", ")
      append("valueContributor=")
      append(valueContributor)
      append(", ")
      append("valueDataRequirement=")
      append(valueDataRequirement)
      append(", ")
      append("valueExpression=")
      append(valueExpression)
      append(", ")
      append("valueParameterDefinition=")
      append(valueParameterDefinition)
      append(", ")
      append("valueRelatedArtifact=")
      append(valueRelatedArtifact)
      append(", ")
      append("valueTriggerDefinition=")
      append(valueTriggerDefinition)
      append(", ")
      append("valueUsageContext=")
      append(valueUsageContext)
      append(", ")
      append("valueDosage=")
      append(valueDosage)
      append(", ")
      append("valueMeta=")
      append(valueMeta)
      // The closing parenthesis follows valueMeta directly. A new last property needs a ", "
      // appended after valueMeta's value before its own name.
      append(")")
    }

  // Both members here depend on the constructor's parameter order: writeSelf through the
  // descriptor indices it passes, and fromModel through positional arguments.
  public companion object {
    // Writes every element that is set, or whose default the encoder asks for.
    @JvmStatic
    internal fun writeSelf(
      self: ParametersParameterValueSurrogate,
      output: CompositeEncoder,
      serialDesc: SerialDescriptor,
    ) {
      // Index 0 is valueBase64Binary because a generated descriptor numbers elements in
      // declaration order. Adding or reordering a constructor parameter shifts every later index
      // here, and a stale index pairs a value with the wrong element. Example: with defaults not
      // requested and only valueBoolean set to true, every guard but the one for index 2 is false.
      // In that case only element 2 is written.
      if (output.shouldEncodeElementDefault(serialDesc, 0) || self.valueBase64Binary != null)
          // A nullable encode call is used because when the encoder does ask for defaults, a null
          // field passes the guard and is then written as an explicit null.
          output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.valueBase64Binary)
      if (output.shouldEncodeElementDefault(serialDesc, 1) || self._valueBase64Binary != null)
          // Underscore sidecars are encoded with Element.serializer(), the generated serializer.
          // The complex types further down instead use named serializer objects from the
          // serializers package.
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
      // Date, DateTime and Instant strings are written as held, with String.serializer(); nothing
      // here checks their format.
      if (output.shouldEncodeElementDefault(serialDesc, 8) || self.valueDate != null)
          output.encodeNullableSerializableElement(serialDesc, 8, String.serializer(), self.valueDate)
      if (output.shouldEncodeElementDefault(serialDesc, 9) || self._valueDate != null)
          output.encodeNullableSerializableElement(serialDesc, 9, Element.serializer(), self._valueDate)
      if (output.shouldEncodeElementDefault(serialDesc, 10) || self.valueDateTime != null)
          output.encodeNullableSerializableElement(serialDesc, 10, String.serializer(), self.valueDateTime)
      if (output.shouldEncodeElementDefault(serialDesc, 11) || self._valueDateTime != null)
          output.encodeNullableSerializableElement(serialDesc, 11, Element.serializer(), self._valueDateTime)
      if (output.shouldEncodeElementDefault(serialDesc, 12) || self.valueDecimal != null)
          // Decimal goes through the package's DoubleSerializer rather than Double.serializer(),
          // so any special handling of decimal output lives in that object.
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
          // Integer, PositiveInt (index 24) and UnsignedInt (index 30) all use Int.serializer().
          // The surrogate applies no range check of its own, so a negative valueUnsignedInt is
          // written as given.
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
          // valueTime needs LocalTimeSerializer because the field is a kotlinx.datetime LocalTime,
          // unlike the string-typed date and instant fields.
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
      // Index 38 starts the complex types. From here on, each field has one index and no sidecar,
      // so indices rise by one per field instead of two.
      if (output.shouldEncodeElementDefault(serialDesc, 38) || self.valueAddress != null)
          output.encodeNullableSerializableElement(serialDesc, 38, AddressSerializer, self.valueAddress)
      if (output.shouldEncodeElementDefault(serialDesc, 39) || self.valueAge != null)
          output.encodeNullableSerializableElement(serialDesc, 39, AgeSerializer, self.valueAge)
      if (output.shouldEncodeElementDefault(serialDesc, 40) || self.valueAnnotation != null)
          output.encodeNullableSerializableElement(serialDesc, 40, AnnotationSerializer, self.valueAnnotation)
      if (output.shouldEncodeElementDefault(serialDesc, 41) || self.valueAttachment != null)
          output.encodeNullableSerializableElement(serialDesc, 41, AttachmentSerializer, self.valueAttachment)
      if (output.shouldEncodeElementDefault(serialDesc, 42) || self.valueCodeableConcept != null)
        // Only the line wrapping differs for longer names. The guard and the write still use the
        // same index, here 42.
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
      // Each guard's index must equal the index passed to the write beneath it. A mismatch would
      // test one field's default policy while writing another.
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
      // The guard checks valueParameterDefinition and writes it with ParameterDefinitionSerializer
      // at the same index, 63.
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
      // Index 68 is the last element. A property added after valueMeta would take 69 here and must
      // also be added to toString and to fromModel's argument list.
      if (output.shouldEncodeElementDefault(serialDesc, 68) || self.valueMeta != null)
          output.encodeNullableSerializableElement(serialDesc, 68, MetaSerializer, self.valueMeta)
    }

    // Only the fields of the choice type the model holds are set; all others stay null.
    public fun fromModel(model: Parameters.Parameter.Value): ParametersParameterValueSurrogate =
        model.run {
      // Arguments are positional, so their order must match the constructor exactly. Neighbouring
      // parameters often share a type (String? beside String?, Element? beside Element?), so a
      // swapped pair compiles and silently moves a value under another key. Each primitive's
      // accessor is called twice, once for the raw value and once for toElement(). A decimal is
      // turned into its string form and parsed as a Double, keeping only what a Double holds; a
      // string form of 1.50 becomes 1.5. Dates, date-times and instants become strings through
      // toString, the form toModel later parses with fromString.
      ParametersParameterValueSurrogate(
        asBase64Binary()?.value?.value,
        asBase64Binary()?.value?.toElement(),
        asBoolean()?.value?.value,
        asBoolean()?.value?.toElement(),
        asCanonical()?.value?.value,
        asCanonical()?.value?.toElement(),
        asCode()?.value?.value,
        asCode()?.value?.toElement(),
        asDate()?.value?.value?.toString(),
        asDate()?.value?.toElement(),
        asDateTime()?.value?.value?.toString(),
        asDateTime()?.value?.toElement(),
        asDecimal()?.value?.value?.toString()?.toDouble(),
        asDecimal()?.value?.toElement(),
        asId()?.value?.value,
        asId()?.value?.toElement(),
        asInstant()?.value?.value?.toString(),
        asInstant()?.value?.toElement(),
        asInteger()?.value?.value,
        asInteger()?.value?.toElement(),
        asMarkdown()?.value?.value,
        asMarkdown()?.value?.toElement(),
        asOid()?.value?.value,
        asOid()?.value?.toElement(),
        asPositiveInt()?.value?.value,
        asPositiveInt()?.value?.toElement(),
        asString()?.value?.value,
        asString()?.value?.toElement(),
        asTime()?.value?.value,
        asTime()?.value?.toElement(),
        asUnsignedInt()?.value?.value,
        asUnsignedInt()?.value?.toElement(),
        asUri()?.value?.value,
        asUri()?.value?.toElement(),
        asUrl()?.value?.value,
        asUrl()?.value?.toElement(),
        asUuid()?.value?.value,
        asUuid()?.value?.toElement(),
        asAddress()?.value,
        asAge()?.value,
        asAnnotation()?.value,
        asAttachment()?.value,
        asCodeableConcept()?.value,
        asCoding()?.value,
        asContactPoint()?.value,
        asCount()?.value,
        asDistance()?.value,
        asDuration()?.value,
        asHumanName()?.value,
        asIdentifier()?.value,
        asMoney()?.value,
        asPeriod()?.value,
        asQuantity()?.value,
        asRange()?.value,
        asRatio()?.value,
        asReference()?.value,
        asSampledData()?.value,
        asSignature()?.value,
        asTiming()?.value,
        asContactDetail()?.value,
        asContributor()?.value,
        asDataRequirement()?.value,
        asExpression()?.value,
        asParameterDefinition()?.value,
        asRelatedArtifact()?.value,
        asTriggerDefinition()?.value,
        asUsageContext()?.value,
        asDosage()?.value,
        asMeta()?.value
      )
    }
  }
}
