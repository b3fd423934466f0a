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

import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable
import dev.ohs.fhir.model.r5.Base64Binary
import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Decimal
import dev.ohs.fhir.model.r5.ElementDefinition
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.Instant
import dev.ohs.fhir.model.r5.Integer64
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Oid
import dev.ohs.fhir.model.r5.PositiveInt
import dev.ohs.fhir.model.r5.Time
import dev.ohs.fhir.model.r5.UnsignedInt
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.Url
import dev.ohs.fhir.model.r5.Uuid
import kotlinx.serialization.SerialName

// Flattened serial form of an element definition example value: one optional field per
// value[x] type, with the primitive types carrying a companion `_value...` element.
@Serializable
internal data class ElementDefinitionExampleValueSurrogate(
  var valueBase64Binary: String? = null,
  private var _valueBase64Binary: Element? = null,
  var valueBoolean: Boolean? = null,
  private var _valueBoolean: Element? = null,
  var valueCanonical: String? = null,
  private var _valueCanonical: Element? = null,
  var valueCode: String? = null,
  private var _valueCode: Element? = null,
  var valueDate: String? = null,
  private var _valueDate: Element? = null,
  var valueDateTime: String? = null,
  private var _valueDateTime: Element? = null,
  var valueDecimal: Double? = null,
  private var _valueDecimal: Element? = null,
  var valueId: String? = null,
  private var _valueId: Element? = null,
  var valueInstant: String? = null,
  private var _valueInstant: Element? = null,
  var valueInteger: Int? = null,
  private var _valueInteger: Element? = null,
  var valueInteger64: String? = null,
  private var _valueInteger64: Element? = null,
  var valueMarkdown: String? = null,
  private var _valueMarkdown: Element? = null,
  var valueOid: String? = null,
  private var _valueOid: Element? = null,
  var valuePositiveInt: Int? = null,
  private var _valuePositiveInt: Element? = null,
  var valueString: String? = null,
  private var _valueString: Element? = null,
  var valueTime: LocalTime? = null,
  private var _valueTime: Element? = null,
  var valueUnsignedInt: Int? = null,
  private var _valueUnsignedInt: Element? = null,
  var valueUri: String? = null,
  private var _valueUri: Element? = null,
  var valueUrl: String? = null,
  private var _valueUrl: Element? = null,
  var valueUuid: String? = null,
  private var _valueUuid: Element? = null,
  var valueAddress: Address? = null,
  var valueAge: Age? = null,
  var valueAnnotation: Annotation? = null,
  var valueAttachment: Attachment? = null,
  var valueCodeableConcept: CodeableConcept? = null,
  var valueCodeableReference: CodeableReference? = null,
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
  var valueRatioRange: RatioRange? = null,
  var valueReference: Reference? = null,
  var valueSampledData: SampledData? = null,
  var valueSignature: Signature? = null,
  var valueTiming: Timing? = null,
  var valueContactDetail: ContactDetail? = null,
  var valueDataRequirement: DataRequirement? = null,
  var valueExpression: Expression? = null,
  var valueParameterDefinition: ParameterDefinition? = null,
  var valueRelatedArtifact: RelatedArtifact? = null,
  var valueTriggerDefinition: TriggerDefinition? = null,
  var valueUsageContext: UsageContext? = null,
  var valueAvailability: Availability? = null,
  var valueExtendedContactDetail: ExtendedContactDetail? = null,
  var valueDosage: Dosage? = null,
  var valueMeta: Meta? = null,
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

  companion object {
    /**
     * Builds a surrogate by asking the model for every variant in turn. Each accessor that yields
     * null leaves its slot at null, so the result holds data only for the variants the model
     * answers.
     */
    fun fromModel(model: ElementDefinition.Example.Value): ElementDefinitionExampleValueSurrogate {
      // Primitive types
      val value0 = model.asBase64Binary()?.value?.value
      // Each primitive fills two slots: the raw value and the element from toElement(). If the
      // accessor returns null, both slots stay null.
      val ext0 = model.asBase64Binary()?.value?.toElement()
      val value1 = model.asBoolean()?.value?.value
      val ext1 = model.asBoolean()?.value?.toElement()
      val value2 = model.asCanonical()?.value?.value
      val ext2 = model.asCanonical()?.value?.toElement()
      val value3 = model.asCode()?.value?.value
      val ext3 = model.asCode()?.value?.toElement()
      // Date, dateTime and instant are stored by their toString() text, so the written form is
      // whatever those types print.
      val value4 = model.asDate()?.value?.value?.toString()
      val ext4 = model.asDate()?.value?.toElement()
      val value5 = model.asDateTime()?.value?.value?.toString()
      val ext5 = model.asDateTime()?.value?.toElement()
      // The decimal goes through its text and is parsed as a Double, so the written number is
      // whatever Double holds, e.g. "1.50" comes out as 1.5.
      val value6 = model.asDecimal()?.value?.value?.toString()?.toDouble()
      val ext6 = model.asDecimal()?.value?.toElement()
      val value7 = model.asId()?.value?.value
      val ext7 = model.asId()?.value?.toElement()
      val value8 = model.asInstant()?.value?.value?.toString()
      val ext8 = model.asInstant()?.value?.toElement()
      val value9 = model.asInteger()?.value?.value
      val ext9 = model.asInteger()?.value?.toElement()
      // integer64 is carried as decimal text in value10, not as a number, e.g. 9007199254740993 is
      // written as the string "9007199254740993".
      val value10 = model.asInteger64()?.value?.value?.toString()
      val ext10 = model.asInteger64()?.value?.toElement()
      val value11 = model.asMarkdown()?.value?.value
      val ext11 = model.asMarkdown()?.value?.toElement()
      val value12 = model.asOid()?.value?.value
      val ext12 = model.asOid()?.value?.toElement()
      // positiveInt and unsignedInt use Int slots like integer, so no range check happens here. A
      // value that breaks its type's bounds passes through unchanged.
      val value13 = model.asPositiveInt()?.value?.value
      val ext13 = model.asPositiveInt()?.value?.toElement()
      val value14 = model.asString()?.value?.value
      val ext14 = model.asString()?.value?.toElement()
      // Time is the one temporal variant kept as a LocalTime rather than as text, matching
      // value15's declared type.
      val value15 = model.asTime()?.value?.value
      val ext15 = model.asTime()?.value?.toElement()
      val value16 = model.asUnsignedInt()?.value?.value
      val ext16 = model.asUnsignedInt()?.value?.toElement()
      val value17 = model.asUri()?.value?.value
      val ext17 = model.asUri()?.value?.toElement()
      val value18 = model.asUrl()?.value?.value
      val ext18 = model.asUrl()?.value?.toElement()
      val value19 = model.asUuid()?.value?.value
      val ext19 = model.asUuid()?.value?.toElement()
      // Complex types
      val value20 = model.asAddress()?.value
      // Complex variants take a single slot each with no ext partner. The whole object is stored
      // as is.
      val value21 = model.asAge()?.value
      val value22 = model.asAnnotation()?.value
      val value23 = model.asAttachment()?.value
      val value24 = model.asCodeableConcept()?.value
      val value25 = model.asCodeableReference()?.value
      val value26 = model.asCoding()?.value
      val value27 = model.asContactPoint()?.value
      val value28 = model.asCount()?.value
      val value29 = model.asDistance()?.value
      val value30 = model.asDuration()?.value
      val value31 = model.asHumanName()?.value
      val value32 = model.asIdentifier()?.value
      val value33 = model.asMoney()?.value
      val value34 = model.asPeriod()?.value
      val value35 = model.asQuantity()?.value
      val value36 = model.asRange()?.value
      val value37 = model.asRatio()?.value
      val value38 = model.asRatioRange()?.value
      val value39 = model.asReference()?.value
      val value40 = model.asSampledData()?.value
      val value41 = model.asSignature()?.value
      val value42 = model.asTiming()?.value
      val value43 = model.asContactDetail()?.value
      val value44 = model.asDataRequirement()?.value
      val value45 = model.asExpression()?.value
      val value46 = model.asParameterDefinition()?.value
      val value47 = model.asRelatedArtifact()?.value
      val value48 = model.asTriggerDefinition()?.value
      val value49 = model.asUsageContext()?.value
      val value50 = model.asAvailability()?.value
      val value51 = model.asExtendedContactDetail()?.value
      val value52 = model.asDosage()?.value
      // Special types
      val value53 = model.asMeta()?.value
      // Arguments are passed by position, so they must follow the constructor's parameter order.
      // Most slots are String?, so a reordered parameter list would still compile but put values
      // in the wrong fields.
      return ElementDefinitionExampleValueSurrogate(
        value0,
        ext0,
        value1,
        ext1,
        value2,
        ext2,
        value3,
        ext3,
        value4,
        ext4,
        value5,
        ext5,
        value6,
        ext6,
        value7,
        ext7,
        value8,
        ext8,
        value9,
        ext9,
        value10,
        ext10,
        value11,
        ext11,
        value12,
        ext12,
        value13,
        ext13,
        value14,
        ext14,
        value15,
        ext15,
        value16,
        ext16,
        value17,
        ext17,
        value18,
        ext18,
        value19,
        ext19,
        value20,
        value21,
        value22,
        value23,
        value24,
        value25,
        value26,
        value27,
        value28,
        value29,
        value30,
        value31,
        value32,
        value33,
        value34,
        value35,
        value36,
        value37,
        value38,
        value39,
        value40,
        value41,
        value42,
        value43,
        value44,
        value45,
        value46,
        value47,
        value48,
        value49,
        value50,
        value51,
        value52,
        value53,
      )
    }
  }
}
