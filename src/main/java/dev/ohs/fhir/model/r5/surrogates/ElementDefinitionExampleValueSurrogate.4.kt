package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Address
import dev.ohs.fhir.model.r5.Age
import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Attachment
import dev.ohs.fhir.model.r5.Availability
import dev.ohs.fhir.model.r5.Base64Binary
import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Coding
import dev.ohs.fhir.model.r5.ContactDetail
import dev.ohs.fhir.model.r5.ContactPoint
import dev.ohs.fhir.model.r5.Count
import dev.ohs.fhir.model.r5.DataRequirement
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.Distance
import dev.ohs.fhir.model.r5.Dosage
import dev.ohs.fhir.model.r5.Duration
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ElementDefinition
import dev.ohs.fhir.model.r5.Expression
import dev.ohs.fhir.model.r5.ExtendedContactDetail
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.HumanName
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Instant
import dev.ohs.fhir.model.r5.Integer64
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Money
import dev.ohs.fhir.model.r5.Oid
import dev.ohs.fhir.model.r5.ParameterDefinition
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Range
import dev.ohs.fhir.model.r5.Ratio
import dev.ohs.fhir.model.r5.RatioRange
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.RelatedArtifact
import dev.ohs.fhir.model.r5.SampledData
import dev.ohs.fhir.model.r5.Signature
import dev.ohs.fhir.model.r5.Time
import dev.ohs.fhir.model.r5.Timing
import dev.ohs.fhir.model.r5.TriggerDefinition
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.Url
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.Uuid
import kotlinx.datetime.LocalTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Holds the example-value fields and converts them into the model's example value.
@Serializable
data class ElementDefinitionExampleValueSurrogate(
  @SerialName("valueBase64Binary") val valueBase64Binary: String? = null,
  @SerialName("_valueBase64Binary") val _valueBase64Binary: Element? = null,
  val valueBoolean: Boolean? = null,
  @SerialName("_valueBoolean") val _valueBoolean: Element? = null,
  val valueCanonical: kotlin.String? = null,
  @SerialName("_valueCanonical") val _valueCanonical: Element? = null,
  val valueCode: kotlin.String? = null,
  @SerialName("_valueCode") val _valueCode: Element? = null,
  val valueDate: kotlin.String? = null,
  @SerialName("_valueDate") val _valueDate: Element? = null,
  val valueDateTime: kotlin.String? = null,
  @SerialName("_valueDateTime") val _valueDateTime: Element? = null,
  val valueDecimal: Double? = null,
  @SerialName("_valueDecimal") val _valueDecimal: Element? = null,
  val valueId: kotlin.String? = null,
  @SerialName("_valueId") val _valueId: Element? = null,
  val valueInstant: kotlin.String? = null,
  @SerialName("_valueInstant") val _valueInstant: Element? = null,
  val valueInteger: Int? = null,
  @SerialName("_valueInteger") val _valueInteger: Element? = null,
  val valueInteger64: kotlin.String? = null,
  @SerialName("_valueInteger64") val _valueInteger64: Element? = null,
  val valueMarkdown: kotlin.String? = null,
  @SerialName("_valueMarkdown") val _valueMarkdown: Element? = null,
  val valueOid: kotlin.String? = null,
  @SerialName("_valueOid") val _valueOid: Element? = null,
  val valuePositiveInt: Int? = null,
  @SerialName("_valuePositiveInt") val _valuePositiveInt: Element? = null,
  val valueString: kotlin.String? = null,
  @SerialName("_valueString") val _valueString: Element? = null,
  val valueTime: LocalTime? = null,
  @SerialName("_valueTime") val _valueTime: Element? = null,
  val valueUnsignedInt: Int? = null,
  @SerialName("_valueUnsignedInt") val _valueUnsignedInt: Element? = null,
  val valueUri: kotlin.String? = null,
  @SerialName("_valueUri") val _valueUri: Element? = null,
  val valueUrl: kotlin.String? = null,
  @SerialName("_valueUrl") val _valueUrl: Element? = null,
  val valueUuid: kotlin.String? = null,
  @SerialName("_valueUuid") val _valueUuid: Element? = null,
  val valueAddress: Address? = null,
  val valueAge: Age? = null,
  val valueAnnotation: Annotation? = null,
  val valueAttachment: Attachment? = null,
  val valueCodeableConcept: CodeableConcept? = null,
  val valueCodeableReference: CodeableReference? = null,
  val valueCoding: Coding? = null,
  val valueContactPoint: ContactPoint? = null,
  val valueCount: Count? = null,
  val valueDistance: Distance? = null,
  val valueDuration: Duration? = null,
  val valueHumanName: HumanName? = null,
  val valueIdentifier: Identifier? = null,
  val valueMoney: Money? = null,
  val valuePeriod: Period? = null,
  val valueQuantity: Quantity? = null,
  val valueRange: Range? = null,
  val valueRatio: Ratio? = null,
  val valueRatioRange: RatioRange? = null,
  val valueReference: Reference? = null,
  val valueSampledData: SampledData? = null,
  val valueSignature: Signature? = null,
  val valueTiming: Timing? = null,
  val valueContactDetail: ContactDetail? = null,
  val valueDataRequirement: DataRequirement? = null,
  val valueExpression: Expression? = null,
  val valueParameterDefinition: ParameterDefinition? = null,
  val valueRelatedArtifact: RelatedArtifact? = null,
  val valueTriggerDefinition: TriggerDefinition? = null,
  val valueUsageContext: UsageContext? = null,
  val valueAvailability: Availability? = null,
  val valueExtendedContactDetail: ExtendedContactDetail? = null,
  val valueDosage: Dosage? = null,
  val valueMeta: Meta? = null,
) {
  fun toModel(): ElementDefinition.Example.Value = ElementDefinition.Example.Value.from(
    Base64Binary.of(valueBase64Binary, _valueBase64Binary),
    dev.ohs.fhir.model.r5.Boolean.of(valueBoolean, _valueBoolean),
    Canonical.of(valueCanonical, _valueCanonical),
    Code.of(valueCode, _valueCode),
    Date.of(
      FhirDate.fromString(valueDate),
      _valueDate,
    ),
    DateTime.of(
      FhirDateTime.fromString(valueDateTime),
      _valueDateTime,
    ),
    Decimal.of(valueDecimal, _valueDecimal),
    Id.of(valueId, _valueId),
    Instant.of(
      FhirDateTime.fromString(valueInstant),
      _valueInstant,
    ),
    dev.ohs.fhir.model.r5.Integer.of(valueInteger, _valueInteger),
    Integer64.of(valueInteger64?.toLong(), _valueInteger64),
    Markdown.of(valueMarkdown, _valueMarkdown),
    Oid.of(valueOid, _valueOid),
    PositiveInt.of(valuePositiveInt, _valuePositiveInt),
    dev.ohs.fhir.model.r5.String.of(valueString, _valueString),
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
    valueCodeableReference,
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
    valueRatioRange,
    valueReference,
    valueSampledData,
    valueSignature,
    valueTiming,
    valueContactDetail,
    valueDataRequirement,
    valueExpression,
    valueParameterDefinition,
    valueRelatedArtifact,
    valueTriggerDefinition,
    valueUsageContext,
    valueAvailability,
    valueExtendedContactDetail,
    valueDosage,
    valueMeta,
  )!!
}
