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
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Range
import dev.ohs.fhir.model.r4.Ratio
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.RelatedArtifact
import dev.ohs.fhir.model.r4.SampledData
import dev.ohs.fhir.model.r4.Signature
import dev.ohs.fhir.model.r4.Task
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
 * Flat serializable form of Task.Output.Value, with one nullable property per allowed value type.
 * Every property defaults to null, so a decoded object carries only the properties found in the
 * input. Each primitive type has a matching underscore property holding its Element, following the
 * FHIR JSON convention of sending a primitive's id and extensions beside it. Complex types have no
 * such pair because they carry their own elements. valueTime is already a LocalTime, so it needs
 * no parsing in toModel.
 */
@Serializable
data class TaskOutputValueSurrogate(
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
  // Converts this flat form back into the model type. All the choice handling is left to
  // Value.from, which receives every property.
  fun toModel(): Task.Output.Value {
    // Arguments are positional, so their order must follow Value.from's parameter list. Each
    // primitive is rebuilt from its value and its underscore Element together, so an Element that
    // arrives without a value is still passed through. Date, DateTime and Instant text is parsed
    // here, with Instant going through FhirDateTime. Boolean and String are fully qualified so the
    // FHIR types do not shadow kotlin.Boolean and kotlin.String, which the constructor properties
    // use.
    val value = Task.Output.Value.from(
      Base64Binary.of(valueBase64Binary, _valueBase64Binary),
      dev.ohs.fhir.model.r4.Boolean.of(valueBoolean, _valueBoolean),
      Canonical.of(valueCanonical, _valueCanonical),
      Code.of(valueCode, _valueCode),
      Date.of(FhirDate.fromString(valueDate), _valueDate),
      DateTime.of(FhirDateTime.fromString(valueDateTime), _valueDateTime),
      Decimal.of(valueDecimal, _valueDecimal),
      Id.of(valueId, _valueId),
      Instant.of(FhirDateTime.fromString(valueInstant), _valueInstant),
      dev.ohs.fhir.model.r4.Integer.of(valueInteger, _valueInteger),
      Markdown.of(valueMarkdown, _valueMarkdown),
      Oid.of(valueOid, _valueOid),
      PositiveInt.of(valuePositiveInt, _valuePositiveInt),
      dev.ohs.fhir.model.r4.String.of(valueString, _valueString),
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
      valueReference,
      valueSampledData,
      valueSignature,
      valueTiming,
      valueContactDetail,
      valueContributor,
      valueDataRequirement,
      valueExpression,
      valueParameterDefinition,
      valueRelatedArtifact,
      valueTriggerDefinition,
      valueUsageContext,
      valueDosage,
      valueMeta,
    )
    // The !! turns a null result from Value.from into a NullPointerException, so callers of
    // toModel either get a Value or an exception, never null.
    return value!!
  }
}
