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
import kotlinx.serialization.Serializable

/**
 * JSON shape of the defaultValue[x] choice, one property per allowed type. Each primitive property
 * has an underscore twin holding its Element (id and extensions), as FHIR JSON splits a
 * primitive's value from its metadata. Complex types have no twin because they carry their own id
 * and extensions. Every property defaults to null, so a missing JSON key simply leaves that
 * variant unset.
 */
@Serializable
data class ElementDefinitionDefaultValueSurrogate(
  var defaultValueBase64Binary: String? = null,
  var _defaultValueBase64Binary: Element? = null,
  var defaultValueBoolean: Boolean? = null,
  var _defaultValueBoolean: Element? = null,
  var defaultValueCanonical: String? = null,
  var _defaultValueCanonical: Element? = null,
  var defaultValueCode: String? = null,
  var _defaultValueCode: Element? = null,
  var defaultValueDate: String? = null,
  var _defaultValueDate: Element? = null,
  var defaultValueDateTime: String? = null,
  var _defaultValueDateTime: Element? = null,
  var defaultValueDecimal: Double? = null,
  var _defaultValueDecimal: Element? = null,
  var defaultValueId: String? = null,
  var _defaultValueId: Element? = null,
  var defaultValueInstant: String? = null,
  var _defaultValueInstant: Element? = null,
  var defaultValueInteger: Int? = null,
  var _defaultValueInteger: Element? = null,
  var defaultValueInteger64: String? = null,
  var _defaultValueInteger64: Element? = null,
  var defaultValueMarkdown: String? = null,
  var _defaultValueMarkdown: Element? = null,
  var defaultValueOid: String? = null,
  var _defaultValueOid: Element? = null,
  var defaultValuePositiveInt: Int? = null,
  var _defaultValuePositiveInt: Element? = null,
  var defaultValueString: String? = null,
  var _defaultValueString: Element? = null,
  var defaultValueTime: LocalTime? = null,
  var _defaultValueTime: Element? = null,
  var defaultValueUnsignedInt: Int? = null,
  var _defaultValueUnsignedInt: Element? = null,
  var defaultValueUri: String? = null,
  var _defaultValueUri: Element? = null,
  var defaultValueUrl: String? = null,
  var _defaultValueUrl: Element? = null,
  var defaultValueUuid: String? = null,
  var _defaultValueUuid: Element? = null,

  var defaultValueAddress: Address? = null,
  var defaultValueAge: Age? = null,
  var defaultValueAnnotation: Annotation? = null,
  var defaultValueAttachment: Attachment? = null,
  var defaultValueCodeableConcept: CodeableConcept? = null,
  var defaultValueCodeableReference: CodeableReference? = null,
  var defaultValueCoding: Coding? = null,
  var defaultValueContactPoint: ContactPoint? = null,
  var defaultValueCount: Count? = null,
  var defaultValueDistance: Distance? = null,
  var defaultValueDuration: Duration? = null,
  var defaultValueHumanName: HumanName? = null,
  var defaultValueIdentifier: Identifier? = null,
  var defaultValueMoney: Money? = null,
  var defaultValuePeriod: Period? = null,
  var defaultValueQuantity: Quantity? = null,
  var defaultValueRange: Range? = null,
  var defaultValueRatio: Ratio? = null,
  var defaultValueRatioRange: RatioRange? = null,
  var defaultValueReference: Reference? = null,
  var defaultValueSampledData: SampledData? = null,
  var defaultValueSignature: Signature? = null,
  var defaultValueTiming: Timing? = null,
  var defaultValueContactDetail: ContactDetail? = null,
  var defaultValueDataRequirement: DataRequirement? = null,
  var defaultValueExpression: Expression? = null,
  var defaultValueParameterDefinition: ParameterDefinition? = null,
  var defaultValueRelatedArtifact: RelatedArtifact? = null,
  var defaultValueTriggerDefinition: TriggerDefinition? = null,
  var defaultValueUsageContext: UsageContext? = null,
  var defaultValueAvailability: Availability? = null,
  var defaultValueExtendedContactDetail: ExtendedContactDetail? = null,
  var defaultValueDosage: Dosage? = null,
  var defaultValueMeta: Meta? = null,
) {

  // Builds the model value from whichever properties were read. Primitives are rebuilt from the
  // value and its underscore twin together, so both halves reach the model type's of. Complex
  // types are passed through as the same instances. Date, dateTime and instant arrive as text and
  // are parsed here; instant goes through the FhirDateTime parser, not a separate one. Time is
  // already a LocalTime and decimal already a Double.
  fun toModel(): ElementDefinition.DefaultValue {
    // integer64 is held as a String because FHIR JSON writes it as a string. toLong throws
    // NumberFormatException on non-numeric text or anything outside the Long range, for example
    // "9223372036854775808". Boolean, Integer and String are fully qualified because this class
    // uses Kotlin's own Boolean and String for its properties, and importing the model types under
    // those names would shadow them. If from yields null, the trailing !! throws
    // NullPointerException instead of returning a nullable DefaultValue.
    return ElementDefinition.DefaultValue.from(
      base64Binary = Base64Binary.of(defaultValueBase64Binary, _defaultValueBase64Binary),
      boolean = dev.ohs.fhir.model.r5.Boolean.of(defaultValueBoolean, _defaultValueBoolean),
      canonical = Canonical.of(defaultValueCanonical, _defaultValueCanonical),
      code = Code.of(defaultValueCode, _defaultValueCode),
      date = Date.of(FhirDate.fromString(defaultValueDate), _defaultValueDate),
      dateTime = DateTime.of(FhirDateTime.fromString(defaultValueDateTime), _defaultValueDateTime),
      decimal = Decimal.of(defaultValueDecimal, _defaultValueDecimal),
      id = Id.of(defaultValueId, _defaultValueId),
      instant = Instant.of(FhirDateTime.fromString(defaultValueInstant), _defaultValueInstant),
      integer = dev.ohs.fhir.model.r5.Integer.of(defaultValueInteger, _defaultValueInteger),
      integer64 = Integer64.of(defaultValueInteger64?.toLong(), _defaultValueInteger64),
      markdown = Markdown.of(defaultValueMarkdown, _defaultValueMarkdown),
      oid = Oid.of(defaultValueOid, _defaultValueOid),
      positiveInt = PositiveInt.of(defaultValuePositiveInt, _defaultValuePositiveInt),
      string = dev.ohs.fhir.model.r5.String.of(defaultValueString, _defaultValueString),
      time = Time.of(defaultValueTime, _defaultValueTime),
      unsignedInt = UnsignedInt.of(defaultValueUnsignedInt, _defaultValueUnsignedInt),
      uri = Uri.of(defaultValueUri, _defaultValueUri),
      url = Url.of(defaultValueUrl, _defaultValueUrl),
      uuid = Uuid.of(defaultValueUuid, _defaultValueUuid),

      address = defaultValueAddress,
      age = defaultValueAge,
      annotation = defaultValueAnnotation,
      attachment = defaultValueAttachment,
      codeableConcept = defaultValueCodeableConcept,
      codeableReference = defaultValueCodeableReference,
      coding = defaultValueCoding,
      contactPoint = defaultValueContactPoint,
      count = defaultValueCount,
      distance = defaultValueDistance,
      duration = defaultValueDuration,
      humanName = defaultValueHumanName,
      identifier = defaultValueIdentifier,
      money = defaultValueMoney,
      period = defaultValuePeriod,
      quantity = defaultValueQuantity,
      range = defaultValueRange,
      ratio = defaultValueRatio,
      ratioRange = defaultValueRatioRange,
      reference = defaultValueReference,
      sampledData = defaultValueSampledData,
      signature = defaultValueSignature,
      timing = defaultValueTiming,
      contactDetail = defaultValueContactDetail,
      dataRequirement = defaultValueDataRequirement,
      expression = defaultValueExpression,
      parameterDefinition = defaultValueParameterDefinition,
      relatedArtifact = defaultValueRelatedArtifact,
      triggerDefinition = defaultValueTriggerDefinition,
      usageContext = defaultValueUsageContext,
      availability = defaultValueAvailability,
      extendedContactDetail = defaultValueExtendedContactDetail,
      dosage = defaultValueDosage,
      meta = defaultValueMeta,
    )!!
  }
}
