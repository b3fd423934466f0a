/*
 * Converts between the task output's choice-typed value model and a flat, serializable form that
 * has one nullable property per allowed value type. The companion's fromModel spreads a model
 * value across those properties, and toModel wraps them back into typed primitives and passes the
 * set to Task.Output.Value.from. Primitive choices are stored as a pair: a plain Kotlin value plus
 * an underscore-prefixed Element, following the FHIR JSON convention of carrying a primitive's
 * element data beside it. Complex data types need no pair and are held and passed on as the model
 * objects themselves.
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
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.LocalTimeSerializer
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
import dev.ohs.fhir.model.r4.PositiveInt
import dev.ohs.fhir.model.r4.Task
import dev.ohs.fhir.model.r4.Time
import dev.ohs.fhir.model.r4.UnsignedInt
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.Url
import dev.ohs.fhir.model.r4.Uuid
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
import dev.ohs.fhir.model.r4.serializers.DurationSerializer
import dev.ohs.fhir.model.r4.serializers.ExpressionSerializer
import dev.ohs.fhir.model.r4.serializers.HumanNameSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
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

/**
 * The properties are private constructor vars, so they are reachable only through the serializer,
 * toModel, fromModel and toString. Each primitive value X has a matching _X Element that must be
 * kept in sync: toModel builds each primitive from both halves, and fromModel fills both from the
 * same model accessor. Date, dateTime and instant values are held as strings, decimal as Double,
 * and time as kotlinx LocalTime, so their text or numeric form is what gets serialized. Every
 * property defaults to null, so an instance can be built with a single named argument.
 */
@Serializable
class TaskOutputValueSurrogate(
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

  private var valueMeta: Meta? = null,
) {
  // Rebuilds the model value by turning each stored value/Element pair into its primitive wrapper
  // through that type's of factory, and by passing complex types through unchanged. The
  // surrogate's own fields are only read, never changed, so the same instance can be converted
  // more than once.
  fun toModel(): Task.Output.Value {
    // The arguments are positional, so their order must match the parameter order of
    // Task.Output.Value.from exactly; swapping two lines of the same type would compile and
    // silently misassign the value. Boolean, Integer and String are written with their full
    // package because importing them would shadow the kotlin.Boolean, Int and String used by this
    // class's own properties. Date strings go through FhirDate.fromString, while both dateTime and
    // instant strings go through FhirDateTime.fromString before being wrapped.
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
    // The not-null assertion throws NullPointerException whenever from returns null, so callers
    // get either a non-null model value or an exception, never a null result.
    return value!!
  }

  // Because the class is not a data class, this override gives the readable form, listing every
  // property in declaration order with each value/Element pair next to each other. Element and
  // complex-type values appear through their own toString, and unset properties print as null.
  override fun toString(): String =
      "TaskOutputValueSurrogate(valueBase64Binary=$valueBase64Binary, _valueBase64Binary=$_valueBase64Binary, valueBoolean=$valueBoolean, _valueBoolean=$_valueBoolean, valueCanonical=$valueCanonical, _valueCanonical=$_valueCanonical, valueCode=$valueCode, _valueCode=$_valueCode, valueDate=$valueDate, _valueDate=$_valueDate, valueDateTime=$valueDateTime, _valueDateTime=$_valueDateTime, valueDecimal=$valueDecimal, _valueDecimal=$_valueDecimal, valueId=$valueId, _valueId=$_valueId, valueInstant=$valueInstant, _valueInstant=$_valueInstant, valueInteger=$valueInteger, _valueInteger=$_valueInteger, valueMarkdown=$valueMarkdown, _valueMarkdown=$_valueMarkdown, valueOid=$valueOid, _valueOid=$_valueOid, valuePositiveInt=$valuePositiveInt, _valuePositiveInt=$_valuePositiveInt, valueString=$valueString, _valueString=$_valueString, valueTime=$valueTime, _valueTime=$_valueTime, valueUnsignedInt=$valueUnsignedInt, _valueUnsignedInt=$_valueUnsignedInt, valueUri=$valueUri, _valueUri=$_valueUri, valueUrl=$valueUrl, _valueUrl=$_valueUrl, valueUuid=$valueUuid, _valueUuid=$_valueUuid, valueAddress=$valueAddress, valueAge=$valueAge, valueAnnotation=$valueAnnotation, valueAttachment=$valueAttachment, valueCodeableConcept=$valueCodeableConcept, valueCoding=$valueCoding, valueContactPoint=$valueContactPoint, valueCount=$valueCount, valueDistance=$valueDistance, valueDuration=$valueDuration, valueHumanName=$valueHumanName, valueIdentifier=$valueIdentifier, valueMoney=$valueMoney, valuePeriod=$valuePeriod, valueQuantity=$valueQuantity, valueRange=$valueRange, valueRatio=$valueRatio, valueReference=$valueReference, valueSampledData=$valueSampledData, valueSignature=$valueSignature, valueTiming=$valueTiming, valueContactDetail=$valueContactDetail, valueContributor=$valueContributor, valueDataRequirement=$valueDataRequirement, valueExpression=$valueExpression, valueParameterDefinition=$valueParameterDefinition, valueRelatedArtifact=$valueRelatedArtifact, valueTriggerDefinition=$valueTriggerDefinition, valueUsageContext=$valueUsageContext, valueDosage=$valueDosage, valueMeta=$valueMeta)"


  // The companion holds the model-to-surrogate direction, so a round trip is fromModel followed by
  // toModel on the result.
  companion object {
    // Only the field matching the model's actual value type ends up non-null.
    fun fromModel(model: Task.Output.Value): TaskOutputValueSurrogate =
      with(model) {
        TaskOutputValueSurrogate(
          valueBase64Binary = asBase64Binary()?.value?.value,
          _valueBase64Binary = asBase64Binary()?.value?.toElement(),
          valueBoolean = asBoolean()?.value?.value,
          _valueBoolean = asBoolean()?.value?.toElement(),
          valueCanonical = asCanonical()?.value?.value,
          _valueCanonical = asCanonical()?.value?.toElement(),
          valueCode = asCode()?.value?.value,
          _valueCode = asCode()?.value?.toElement(),
          valueDate = asDate()?.value?.value?.toString(),
          _valueDate = asDate()?.value?.toElement(),
          valueDateTime = asDateTime()?.value?.value?.toString(),
          _valueDateTime = asDateTime()?.value?.toElement(),
          valueDecimal = asDecimal()?.value?.value?.toString()?.toDouble(),
          _valueDecimal = asDecimal()?.value?.toElement(),
          valueId = asId()?.value?.value,
          _valueId = asId()?.value?.toElement(),
          valueInstant = asInstant()?.value?.value?.toString(),
          _valueInstant = asInstant()?.value?.toElement(),
          valueInteger = asInteger()?.value?.value,
          _valueInteger = asInteger()?.value?.toElement(),
          valueMarkdown = asMarkdown()?.value?.value,
          _valueMarkdown = asMarkdown()?.value?.toElement(),
          valueOid = asOid()?.value?.value,
          _valueOid = asOid()?.value?.toElement(),
          valuePositiveInt = asPositiveInt()?.value?.value,
          _valuePositiveInt = asPositiveInt()?.value?.toElement(),
          valueString = asString()?.value?.value,
          _valueString = asString()?.value?.toElement(),
          valueTime = asTime()?.value?.value,
          _valueTime = asTime()?.value?.toElement(),
          valueUnsignedInt = asUnsignedInt()?.value?.value,
          _valueUnsignedInt = asUnsignedInt()?.value?.toElement(),
          valueUri = asUri()?.value?.value,
          _valueUri = asUri()?.value?.toElement(),
          valueUrl = asUrl()?.value?.value,
          _valueUrl = asUrl()?.value?.toElement(),
          valueUuid = asUuid()?.value?.value,
          _valueUuid = asUuid()?.value?.toElement(),
          valueAddress = asAddress()?.value,
          valueAge = asAge()?.value,
          valueAnnotation = asAnnotation()?.value,
          valueAttachment = asAttachment()?.value,
          valueCodeableConcept = asCodeableConcept()?.value,
          valueCoding = asCoding()?.value,
          valueContactPoint = asContactPoint()?.value,
          valueCount = asCount()?.value,
          valueDistance = asDistance()?.value,
          valueDuration = asDuration()?.value,
          valueHumanName = asHumanName()?.value,
          valueIdentifier = asIdentifier()?.value,
          valueMoney = asMoney()?.value,
          valuePeriod = asPeriod()?.value,
          valueQuantity = asQuantity()?.value,
          valueRange = asRange()?.value,
          valueRatio = asRatio()?.value,
          valueReference = asReference()?.value,
          valueSampledData = asSampledData()?.value,
          valueSignature = asSignature()?.value,
          valueTiming = asTiming()?.value,
          valueContactDetail = asContactDetail()?.value,
          valueContributor = asContributor()?.value,
          valueDataRequirement = asDataRequirement()?.value,
          valueExpression = asExpression()?.value,
          valueParameterDefinition = asParameterDefinition()?.value,
          valueRelatedArtifact = asRelatedArtifact()?.value,
          valueTriggerDefinition = asTriggerDefinition()?.value,
          valueUsageContext = asUsageContext()?.value,
          valueDosage = asDosage()?.value,
          valueMeta = asMeta()?.value,
        )
      }
  }
}
