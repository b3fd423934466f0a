/*
 * Converts the value of a Task output to and from a flat serializable record. The value is a
 * choice among many FHIR data types, and the record has one nullable field or field pair for each
 * kind. fromModel queries the model for each kind and fills only the fields whose asX() call
 * returns something. toModel turns the primitive fields back into model primitives and passes
 * every kind to Task.Output.Value.from, which builds the value. Primitive kinds are stored as a
 * plain value plus an underscore-prefixed Element holding that primitive's id and extensions,
 * following FHIR JSON, while complex kinds are stored as their model objects.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Address
import dev.ohs.fhir.model.r4b.Age
import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.Base64Binary
import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.ContactDetail
import dev.ohs.fhir.model.r4b.ContactPoint
import dev.ohs.fhir.model.r4b.Contributor
import dev.ohs.fhir.model.r4b.Count
import dev.ohs.fhir.model.r4b.DataRequirement
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Distance
import dev.ohs.fhir.model.r4b.Dosage
import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Expression
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.HumanName
import dev.ohs.fhir.model.r4b.Id
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Instant
import dev.ohs.fhir.model.r4b.Integer
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.Oid
import dev.ohs.fhir.model.r4b.ParameterDefinition
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.Ratio
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.RelatedArtifact
import dev.ohs.fhir.model.r4b.SampledData
import dev.ohs.fhir.model.r4b.Signature
import dev.ohs.fhir.model.r4b.Task
import dev.ohs.fhir.model.r4b.Time
import dev.ohs.fhir.model.r4b.Timing
import dev.ohs.fhir.model.r4b.TriggerDefinition
import dev.ohs.fhir.model.r4b.UnsignedInt
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.Url
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.Uuid
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4b.serializers.LocalTimeSerializer
import kotlinx.serialization.Serializable

/**
 * Lists 19 primitive kinds, each as a value field beside an underscore Element field, and then 31
 * complex kinds with no sibling. Date, DateTime and Instant stay as text until toModel parses
 * them. Decimal is a Double encoded by DoubleSerializer, and Time is a kotlinx.datetime.LocalTime
 * encoded by LocalTimeSerializer. Boolean and String in these fields mean the Kotlin types, which
 * is why toModel writes the model's Boolean and String with their full package path. A new kind
 * needs a field here, an argument in toModel and a line in fromModel, each at the matching place
 * in the order.
 */
@Serializable
data class TaskOutputValueSurrogate(
  var valueBase64Binary: String? = null,
  var _valueBase64Binary: Element? = null,
  var valueBoolean: Boolean? = null,
  var _valueBoolean: Element? = null,
  var valueCanonical: String? = null,
  var _valueCanonical: Element? = null,
  var valueCode: String? = null,
  var _valueCode: Element? = null,
  var valueDate: String? = null,
  var _valueDate: Element? = null,
  var valueDateTime: String? = null,
  var _valueDateTime: Element? = null,
  @Serializable(with = DoubleSerializer::class) var valueDecimal: Double? = null,
  var _valueDecimal: Element? = null,
  var valueId: String? = null,
  var _valueId: Element? = null,
  var valueInstant: String? = null,
  var _valueInstant: Element? = null,
  var valueInteger: Int? = null,
  var _valueInteger: Element? = null,
  var valueMarkdown: String? = null,
  var _valueMarkdown: Element? = null,
  var valueOid: String? = null,
  var _valueOid: Element? = null,
  var valuePositiveInt: Int? = null,
  var _valuePositiveInt: Element? = null,
  var valueString: String? = null,
  var _valueString: Element? = null,
  @Serializable(with = LocalTimeSerializer::class) var valueTime: kotlinx.datetime.LocalTime? = null,
  var _valueTime: Element? = null,
  var valueUnsignedInt: Int? = null,
  var _valueUnsignedInt: Element? = null,
  var valueUri: String? = null,
  var _valueUri: Element? = null,
  var valueUrl: String? = null,
  var _valueUrl: Element? = null,
  var valueUuid: String? = null,
  var _valueUuid: Element? = null,
  var valueAddress: Address? = null,
  var valueAge: Age? = null,
  var valueAnnotation: Annotation? = null,
  var valueAttachment: Attachment? = null,
  var valueCodeableConcept: CodeableConcept? = null,
  var valueCoding: Coding? = null,
  var valueContactPoint: ContactPoint? = null,
  var valueCount: Count? = null,
  var valueDistance: Distance? = null,
  var valueDuration: Duration? = null,
  var valueHumanName: HumanName? = null,
  var valueIdentifier: Identifier? = null,
  var valueMoney: Money? = null,
  var valuePeriod: Period? = null,
  var valueQuantity: Quantity? = null,
  var valueRange: Range? = null,
  var valueRatio: Ratio? = null,
  var valueReference: Reference? = null,
  var valueSampledData: SampledData? = null,
  var valueSignature: Signature? = null,
  var valueTiming: Timing? = null,
  var valueContactDetail: ContactDetail? = null,
  var valueContributor: Contributor? = null,
  var valueDataRequirement: DataRequirement? = null,
  var valueExpression: Expression? = null,
  var valueParameterDefinition: ParameterDefinition? = null,
  var valueRelatedArtifact: RelatedArtifact? = null,
  var valueTriggerDefinition: TriggerDefinition? = null,
  var valueUsageContext: UsageContext? = null,
  var valueDosage: Dosage? = null,
  var valueMeta: Meta? = null,
) {
  // Builds each primitive with its type's of(value, element), which merges the raw value and the
  // extension Element into one model object. For example, valueInteger = 3 with _valueInteger =
  // null reaches Integer.of(3, null). Date text is parsed by FhirDate.fromString, and DateTime and
  // Instant text are both parsed by FhirDateTime.fromString. Complex kinds are passed unchanged.
  // The arguments go by position, so they must follow the parameter order of
  // Task.Output.Value.from. A null result from from makes the !! throw NullPointerException, so
  // toModel returns no value in that case.
  fun toModel(): Task.Output.Value = Task.Output.Value.from(
    Base64Binary.of(valueBase64Binary, _valueBase64Binary),
    dev.ohs.fhir.model.r4b.Boolean.of(valueBoolean, _valueBoolean),
    Canonical.of(valueCanonical, _valueCanonical),
    Code.of(valueCode, _valueCode),
    Date.of(FhirDate.fromString(valueDate), _valueDate),
    DateTime.of(FhirDateTime.fromString(valueDateTime), _valueDateTime),
    Decimal.of(valueDecimal, _valueDecimal),
    Id.of(valueId, _valueId),
    Instant.of(FhirDateTime.fromString(valueInstant), _valueInstant),
    Integer.of(valueInteger, _valueInteger),
    Markdown.of(valueMarkdown, _valueMarkdown),
    Oid.of(valueOid, _valueOid),
    PositiveInt.of(valuePositiveInt, _valuePositiveInt),
    dev.ohs.fhir.model.r4b.String.of(valueString, _valueString),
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
  )!!

  // Holds fromModel, the inverse of toModel. fromModel writes exactly the fields that toModel
  // reads, kind by kind and in the same order, so any kind added on one side needs its counterpart
  // on the other.
  companion object {
    /**
     * Queries every asX() accessor, and a null answer leaves that kind's field or field pair null.
     * For a primitive, .value.value gives the raw value and .value.toElement() gives the id and
     * extensions, so each primitive accessor is called twice. Dates, date-times and instants are
     * written as text with toString(), which must be text toModel can parse again. Decimal goes
     * through its string form into a Double, so 1.50 becomes 1.5, and any digits beyond double
     * precision are dropped. Time is copied as the model's LocalTime.
     */
    fun fromModel(model: Task.Output.Value): TaskOutputValueSurrogate = TaskOutputValueSurrogate(
      valueBase64Binary = model.asBase64Binary()?.value?.value,
      _valueBase64Binary = model.asBase64Binary()?.value?.toElement(),
      valueBoolean = model.asBoolean()?.value?.value,
      _valueBoolean = model.asBoolean()?.value?.toElement(),
      valueCanonical = model.asCanonical()?.value?.value,
      _valueCanonical = model.asCanonical()?.value?.toElement(),
      valueCode = model.asCode()?.value?.value,
      _valueCode = model.asCode()?.value?.toElement(),
      valueDate = model.asDate()?.value?.value?.toString(),
      _valueDate = model.asDate()?.value?.toElement(),
      valueDateTime = model.asDateTime()?.value?.value?.toString(),
      _valueDateTime = model.asDateTime()?.value?.toElement(),
      valueDecimal = model.asDecimal()?.value?.value?.toString()?.toDouble(),
      _valueDecimal = model.asDecimal()?.value?.toElement(),
      valueId = model.asId()?.value?.value,
      _valueId = model.asId()?.value?.toElement(),
      valueInstant = model.asInstant()?.value?.value?.toString(),
      _valueInstant = model.asInstant()?.value?.toElement(),
      valueInteger = model.asInteger()?.value?.value,
      _valueInteger = model.asInteger()?.value?.toElement(),
      valueMarkdown = model.asMarkdown()?.value?.value,
      _valueMarkdown = model.asMarkdown()?.value?.toElement(),
      valueOid = model.asOid()?.value?.value,
      _valueOid = model.asOid()?.value?.toElement(),
      valuePositiveInt = model.asPositiveInt()?.value?.value,
      _valuePositiveInt = model.asPositiveInt()?.value?.toElement(),
      valueString = model.asString()?.value?.value,
      _valueString = model.asString()?.value?.toElement(),
      valueTime = model.asTime()?.value?.value,
      _valueTime = model.asTime()?.value?.toElement(),
      valueUnsignedInt = model.asUnsignedInt()?.value?.value,
      _valueUnsignedInt = model.asUnsignedInt()?.value?.toElement(),
      valueUri = model.asUri()?.value?.value,
      _valueUri = model.asUri()?.value?.toElement(),
      valueUrl = model.asUrl()?.value?.value,
      _valueUrl = model.asUrl()?.value?.toElement(),
      valueUuid = model.asUuid()?.value?.value,
      _valueUuid = model.asUuid()?.value?.toElement(),
      valueAddress = model.asAddress()?.value,
      valueAge = model.asAge()?.value,
      valueAnnotation = model.asAnnotation()?.value,
      valueAttachment = model.asAttachment()?.value,
      valueCodeableConcept = model.asCodeableConcept()?.value,
      valueCoding = model.asCoding()?.value,
      valueContactPoint = model.asContactPoint()?.value,
      valueCount = model.asCount()?.value,
      valueDistance = model.asDistance()?.value,
      valueDuration = model.asDuration()?.value,
      valueHumanName = model.asHumanName()?.value,
      valueIdentifier = model.asIdentifier()?.value,
      valueMoney = model.asMoney()?.value,
      valuePeriod = model.asPeriod()?.value,
      valueQuantity = model.asQuantity()?.value,
      valueRange = model.asRange()?.value,
      valueRatio = model.asRatio()?.value,
      valueReference = model.asReference()?.value,
      valueSampledData = model.asSampledData()?.value,
      valueSignature = model.asSignature()?.value,
      valueTiming = model.asTiming()?.value,
      valueContactDetail = model.asContactDetail()?.value,
      valueContributor = model.asContributor()?.value,
      valueDataRequirement = model.asDataRequirement()?.value,
      valueExpression = model.asExpression()?.value,
      valueParameterDefinition = model.asParameterDefinition()?.value,
      valueRelatedArtifact = model.asRelatedArtifact()?.value,
      valueTriggerDefinition = model.asTriggerDefinition()?.value,
      valueUsageContext = model.asUsageContext()?.value,
      valueDosage = model.asDosage()?.value,
      valueMeta = model.asMeta()?.value,
    )
  }
}
