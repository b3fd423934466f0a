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
import dev.ohs.fhir.model.r4.Expression
import dev.ohs.fhir.model.r4.FhirDate
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.HumanName
import dev.ohs.fhir.model.r4.Id
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Instant
import dev.ohs.fhir.model.r4.Markdown
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.Oid
import dev.ohs.fhir.model.r4.ParameterDefinition
import dev.ohs.fhir.model.r4.Parameters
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

import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * JSON form of the FHIR choice element value[x]: each allowed type has its own valueXxx key, and
 * any number of them may be non-null. Every key defaults to null so absent keys decode cleanly.
 * Following FHIR JSON, each primitive value has a matching underscore-prefixed Element that
 * carries its id and extensions, which may appear with or without the value itself. Complex types
 * carry those inside their own object, so they have no underscore companion.
 */
@Serializable
data class ParametersParameterValueSurrogate(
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
  val valueDecimal: Double? = null,
  val _valueDecimal: Element? = null,
  val valueId: String? = null,
  val _valueId: Element? = null,
  val valueInstant: String? = null,
  val _valueInstant: Element? = null,
  val valueInteger: Int? = null,
  val _valueInteger: Element? = null,
  val valueMarkdown: String? = null,
  val _valueMarkdown: Element? = null,
  val valueOid: String? = null,
  val _valueOid: Element? = null,
  val valuePositiveInt: Int? = null,
  val _valuePositiveInt: Element? = null,
  val valueString: String? = null,
  val _valueString: Element? = null,
  val valueTime: LocalTime? = null,
  val _valueTime: Element? = null,
  val valueUnsignedInt: Int? = null,
  val _valueUnsignedInt: Element? = null,
  val valueUri: String? = null,
  val _valueUri: Element? = null,
  val valueUrl: String? = null,
  val _valueUrl: Element? = null,
  val valueUuid: String? = null,
  val _valueUuid: Element? = null,
  val valueAddress: Address? = null,
  val valueAge: Age? = null,
  val valueAnnotation: Annotation? = null,
  val valueAttachment: Attachment? = null,
  val valueCodeableConcept: CodeableConcept? = null,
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
  val valueReference: Reference? = null,
  val valueSampledData: SampledData? = null,
  val valueSignature: Signature? = null,
  val valueTiming: Timing? = null,
  val valueContactDetail: ContactDetail? = null,
  val valueContributor: Contributor? = null,
  val valueDataRequirement: DataRequirement? = null,
  val valueExpression: Expression? = null,
  val valueParameterDefinition: ParameterDefinition? = null,
  val valueRelatedArtifact: RelatedArtifact? = null,
  val valueTriggerDefinition: TriggerDefinition? = null,
  val valueUsageContext: UsageContext? = null,
  val valueDosage: Dosage? = null,
  val valueMeta: Meta? = null,
) {
  // Builds the model by pairing each primitive value with its underscore Element, parsing the
  // date-like strings, and passing the complex types through unchanged.
  fun toModel(): Parameters.Parameter.Value {
    // The trailing !! turns a null result from from into a NullPointerException, so this method
    // never returns null.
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
}
