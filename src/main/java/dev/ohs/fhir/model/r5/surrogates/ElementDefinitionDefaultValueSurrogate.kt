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
import kotlinx.serialization.SerialName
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

// Holds the default-value fields of an element definition, one nullable property per typed value.
@Serializable
internal class ElementDefinitionDefaultValueSurrogate(
    @SerialName("defaultValueBase64Binary") private var defaultValueBase64Binary: String? = null,
    @SerialName("_defaultValueBase64Binary") private var _defaultValueBase64Binary: Element? = null,
    @SerialName("defaultValueBoolean") private var defaultValueBoolean: Boolean? = null,
    @SerialName("_defaultValueBoolean") private var _defaultValueBoolean: Element? = null,
    @SerialName("defaultValueCanonical") private var defaultValueCanonical: String? = null,
    @SerialName("_defaultValueCanonical") private var _defaultValueCanonical: Element? = null,
    @SerialName("defaultValueCode") private var defaultValueCode: String? = null,
    @SerialName("_defaultValueCode") private var _defaultValueCode: Element? = null,
    @SerialName("defaultValueDate") private var defaultValueDate: String? = null,
    @SerialName("_defaultValueDate") private var _defaultValueDate: Element? = null,
    @SerialName("defaultValueDateTime") private var defaultValueDateTime: String? = null,
    @SerialName("_defaultValueDateTime") private var _defaultValueDateTime: Element? = null,
    @SerialName("defaultValueDecimal") private var defaultValueDecimal: Double? = null,
    @SerialName("_defaultValueDecimal") private var _defaultValueDecimal: Element? = null,
    @SerialName("defaultValueId") private var defaultValueId: String? = null,
    @SerialName("_defaultValueId") private var _defaultValueId: Element? = null,
    @SerialName("defaultValueInstant") private var defaultValueInstant: String? = null,
    @SerialName("_defaultValueInstant") private var _defaultValueInstant: Element? = null,
    @SerialName("defaultValueInteger") private var defaultValueInteger: Int? = null,
    @SerialName("_defaultValueInteger") private var _defaultValueInteger: Element? = null,
    @SerialName("defaultValueInteger64")
    private var defaultValueInteger64: String? = null,
    @SerialName("_defaultValueInteger64")
    private var _defaultValueInteger64: Element? = null,
    @SerialName("defaultValueMarkdown") private var defaultValueMarkdown: String? = null,
    @SerialName("_defaultValueMarkdown") private var _defaultValueMarkdown: Element? = null,
    @SerialName("defaultValueOid") private var defaultValueOid: String? = null,
    @SerialName("_defaultValueOid") private var _defaultValueOid: Element? = null,
    @SerialName("defaultValuePositiveInt") private var defaultValuePositiveInt: Int? = null,
    @SerialName("_defaultValuePositiveInt") private var _defaultValuePositiveInt: Element? = null,
    @SerialName("defaultValueString") private var defaultValueString: String? = null,
    @SerialName("_defaultValueString") private var _defaultValueString: Element? = null,
    @SerialName("defaultValueTime")
    private var defaultValueTime: LocalTime? = null,
    @SerialName("_defaultValueTime") private var _defaultValueTime: Element? = null,
    @SerialName("defaultValueUnsignedInt") private var defaultValueUnsignedInt: Int? = null,
    @SerialName("_defaultValueUnsignedInt") private var _defaultValueUnsignedInt: Element? = null,
    @SerialName("defaultValueUri") private var defaultValueUri: String? = null,
    @SerialName("_defaultValueUri") private var _defaultValueUri: Element? = null,
    @SerialName("defaultValueUrl") private var defaultValueUrl: String? = null,
    @SerialName("_defaultValueUrl") private var _defaultValueUrl: Element? = null,
    @SerialName("defaultValueUuid") private var defaultValueUuid: String? = null,
    @SerialName("_defaultValueUuid") private var _defaultValueUuid: Element? = null,
    @SerialName("defaultValueAddress") private var defaultValueAddress: Address? = null,
    @SerialName("defaultValueAge") private var defaultValueAge: Age? = null,
    @SerialName("defaultValueAnnotation") private var defaultValueAnnotation: Annotation? = null,
    @SerialName("defaultValueAttachment") private var defaultValueAttachment: Attachment? = null,
    @SerialName("defaultValueCodeableConcept") private var defaultValueCodeableConcept: CodeableConcept? = null,
    @SerialName("defaultValueCodeableReference") private var defaultValueCodeableReference: CodeableReference? = null,
    @SerialName("defaultValueCoding") private var defaultValueCoding: Coding? = null,
    @SerialName("defaultValueContactPoint") private var defaultValueContactPoint: ContactPoint? = null,
    @SerialName("defaultValueCount") private var defaultValueCount: Count? = null,
    @SerialName("defaultValueDistance") private var defaultValueDistance: Distance? = null,
    @SerialName("defaultValueDuration") private var defaultValueDuration: Duration? = null,
    @SerialName("defaultValueHumanName") private var defaultValueHumanName: HumanName? = null,
    @SerialName("defaultValueIdentifier") private var defaultValueIdentifier: Identifier? = null,
    @SerialName("defaultValueMoney") private var defaultValueMoney: Money? = null,
    @SerialName("defaultValuePeriod") private var defaultValuePeriod: Period? = null,
    @SerialName("defaultValueQuantity") private var defaultValueQuantity: Quantity? = null,
    @SerialName("defaultValueRange") private var defaultValueRange: Range? = null,
    @SerialName("defaultValueRatio") private var defaultValueRatio: Ratio? = null,
    @SerialName("defaultValueRatioRange") private var defaultValueRatioRange: RatioRange? = null,
    @SerialName("defaultValueReference") private var defaultValueReference: Reference? = null,
    @SerialName("defaultValueSampledData") private var defaultValueSampledData: SampledData? = null,
    @SerialName("defaultValueSignature") private var defaultValueSignature: Signature? = null,
    @SerialName("defaultValueTiming") private var defaultValueTiming: Timing? = null,
    @SerialName("defaultValueContactDetail") private var defaultValueContactDetail: ContactDetail? = null,
    @SerialName("defaultValueDataRequirement") private var defaultValueDataRequirement: DataRequirement? = null,
    @SerialName("defaultValueExpression") private var defaultValueExpression: Expression? = null,
    @SerialName("defaultValueParameterDefinition") private var defaultValueParameterDefinition: ParameterDefinition? = null,
    @SerialName("defaultValueRelatedArtifact") private var defaultValueRelatedArtifact: RelatedArtifact? = null,
    @SerialName("defaultValueTriggerDefinition") private var defaultValueTriggerDefinition: TriggerDefinition? = null,
    @SerialName("defaultValueUsageContext") private var defaultValueUsageContext: UsageContext? = null,
    @SerialName("defaultValueAvailability") private var defaultValueAvailability: Availability? = null,
    @SerialName("defaultValueExtendedContactDetail") private var defaultValueExtendedContactDetail: ExtendedContactDetail? = null,
    @SerialName("defaultValueDosage") private var defaultValueDosage: Dosage? = null,
    @SerialName("defaultValueMeta") private var defaultValueMeta: Meta? = null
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

  // Folds all 74 fields in declaration order with the usual 31-multiplier scheme, so reordering or
  // inserting a parameter changes every hash produced. A null field adds 0, through the explicit
  // `?: 0` on the first field and Kotlin's null-safe `Any?.hashCode()` on the rest. Int overflow
  // wraps silently and is harmless. Two examples: with every field null the result is 0, and with
  // only defaultValueMeta set the result equals defaultValueMeta.hashCode(), since the last field
  // is added without a multiplier. A new field must also be added here and in toString, or
  // instances differing only in that field will hash alike.
  override fun hashCode(): Int =
      ((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((
          (defaultValueBase64Binary?.hashCode() ?: 0) * 31 +
          _defaultValueBase64Binary.hashCode()) * 31 +
          defaultValueBoolean.hashCode()) * 31 +
          _defaultValueBoolean.hashCode()) * 31 +
          defaultValueCanonical.hashCode()) * 31 +
          _defaultValueCanonical.hashCode()) * 31 +
          defaultValueCode.hashCode()) * 31 +
          _defaultValueCode.hashCode()) * 31 +
          defaultValueDate.hashCode()) * 31 +
          _defaultValueDate.hashCode()) * 31 +
          defaultValueDateTime.hashCode()) * 31 +
          _defaultValueDateTime.hashCode()) * 31 +
          defaultValueDecimal.hashCode()) * 31 +
          _defaultValueDecimal.hashCode()) * 31 +
          defaultValueId.hashCode()) * 31 +
          _defaultValueId.hashCode()) * 31 +
          defaultValueInstant.hashCode()) * 31 +
          _defaultValueInstant.hashCode()) * 31 +
          defaultValueInteger.hashCode()) * 31 +
          _defaultValueInteger.hashCode()) * 31 +
          defaultValueInteger64.hashCode()) * 31 +
          _defaultValueInteger64.hashCode()) * 31 +
          defaultValueMarkdown.hashCode()) * 31 +
          _defaultValueMarkdown.hashCode()) * 31 +
          defaultValueOid.hashCode()) * 31 +
          _defaultValueOid.hashCode()) * 31 +
          defaultValuePositiveInt.hashCode()) * 31 +
          _defaultValuePositiveInt.hashCode()) * 31 +
          defaultValueString.hashCode()) * 31 +
          _defaultValueString.hashCode()) * 31 +
          defaultValueTime.hashCode()) * 31 +
          _defaultValueTime.hashCode()) * 31 +
          defaultValueUnsignedInt.hashCode()) * 31 +
          _defaultValueUnsignedInt.hashCode()) * 31 +
          defaultValueUri.hashCode()) * 31 +
          _defaultValueUri.hashCode()) * 31 +
          defaultValueUrl.hashCode()) * 31 +
          _defaultValueUrl.hashCode()) * 31 +
          defaultValueUuid.hashCode()) * 31 +
          _defaultValueUuid.hashCode()) * 31 +
          defaultValueAddress.hashCode()) * 31 +
          defaultValueAge.hashCode()) * 31 +
          defaultValueAnnotation.hashCode()) * 31 +
          defaultValueAttachment.hashCode()) * 31 +
          defaultValueCodeableConcept.hashCode()) * 31 +
          defaultValueCodeableReference.hashCode()) * 31 +
          defaultValueCoding.hashCode()) * 31 +
          defaultValueContactPoint.hashCode()) * 31 +
          defaultValueCount.hashCode()) * 31 +
          defaultValueDistance.hashCode()) * 31 +
          defaultValueDuration.hashCode()) * 31 +
          defaultValueHumanName.hashCode()) * 31 +
          defaultValueIdentifier.hashCode()) * 31 +
          defaultValueMoney.hashCode()) * 31 +
          defaultValuePeriod.hashCode()) * 31 +
          defaultValueQuantity.hashCode()) * 31 +
          defaultValueRange.hashCode()) * 31 +
          defaultValueRatio.hashCode()) * 31 +
          defaultValueRatioRange.hashCode()) * 31 +
          defaultValueReference.hashCode()) * 31 +
          defaultValueSampledData.hashCode()) * 31 +
          defaultValueSignature.hashCode()) * 31 +
          defaultValueTiming.hashCode()) * 31 +
          defaultValueContactDetail.hashCode()) * 31 +
          defaultValueDataRequirement.hashCode()) * 31 +
          defaultValueExpression.hashCode()) * 31 +
          defaultValueParameterDefinition.hashCode()) * 31 +
          defaultValueRelatedArtifact.hashCode()) * 31 +
          defaultValueTriggerDefinition.hashCode()) * 31 +
          defaultValueUsageContext.hashCode()) * 31 +
          defaultValueAvailability.hashCode()) * 31 +
          defaultValueExtendedContactDetail.hashCode()) * 31 +
          defaultValueDosage.hashCode()) * 31 +
          defaultValueMeta.hashCode()


  // Prints every field in declaration order, nulls included, and nested values through their own
  // toString, so the output is long even when only one value is set.
  override fun toString(): String =
      "ElementDefinitionDefaultValueSurrogate(defaultValueBase64Binary=$defaultValueBase64Binary, _defaultValueBase64Binary=$_defaultValueBase64Binary, defaultValueBoolean=$defaultValueBoolean, _defaultValueBoolean=$_defaultValueBoolean, defaultValueCanonical=$defaultValueCanonical, _defaultValueCanonical=$_defaultValueCanonical, defaultValueCode=$defaultValueCode, _defaultValueCode=$_defaultValueCode, defaultValueDate=$defaultValueDate, _defaultValueDate=$_defaultValueDate, defaultValueDateTime=$defaultValueDateTime, _defaultValueDateTime=$_defaultValueDateTime, defaultValueDecimal=$defaultValueDecimal, _defaultValueDecimal=$_defaultValueDecimal, defaultValueId=$defaultValueId, _defaultValueId=$_defaultValueId, defaultValueInstant=$defaultValueInstant, _defaultValueInstant=$_defaultValueInstant, defaultValueInteger=$defaultValueInteger, _defaultValueInteger=$_defaultValueInteger, defaultValueInteger64=$defaultValueInteger64, _defaultValueInteger64=$_defaultValueInteger64, defaultValueMarkdown=$defaultValueMarkdown, _defaultValueMarkdown=$_defaultValueMarkdown, defaultValueOid=$defaultValueOid, _defaultValueOid=$_defaultValueOid, defaultValuePositiveInt=$defaultValuePositiveInt, _defaultValuePositiveInt=$_defaultValuePositiveInt, defaultValueString=$defaultValueString, _defaultValueString=$_defaultValueString, defaultValueTime=$defaultValueTime, _defaultValueTime=$_defaultValueTime, defaultValueUnsignedInt=$defaultValueUnsignedInt, _defaultValueUnsignedInt=$_defaultValueUnsignedInt, defaultValueUri=$defaultValueUri, _defaultValueUri=$_defaultValueUri, defaultValueUrl=$defaultValueUrl, _defaultValueUrl=$_defaultValueUrl, defaultValueUuid=$defaultValueUuid, _defaultValueUuid=$_defaultValueUuid, defaultValueAddress=$defaultValueAddress, defaultValueAge=$defaultValueAge, defaultValueAnnotation=$defaultValueAnnotation, defaultValueAttachment=$defaultValueAttachment, defaultValueCodeableConcept=$defaultValueCodeableConcept, defaultValueCodeableReference=$defaultValueCodeableReference, defaultValueCoding=$defaultValueCoding, defaultValueContactPoint=$defaultValueContactPoint, defaultValueCount=$defaultValueCount, defaultValueDistance=$defaultValueDistance, defaultValueDuration=$defaultValueDuration, defaultValueHumanName=$defaultValueHumanName, defaultValueIdentifier=$defaultValueIdentifier, defaultValueMoney=$defaultValueMoney, defaultValuePeriod=$defaultValuePeriod, defaultValueQuantity=$defaultValueQuantity, defaultValueRange=$defaultValueRange, defaultValueRatio=$defaultValueRatio, defaultValueRatioRange=$defaultValueRatioRange, defaultValueReference=$defaultValueReference, defaultValueSampledData=$defaultValueSampledData, defaultValueSignature=$defaultValueSignature, defaultValueTiming=$defaultValueTiming, defaultValueContactDetail=$defaultValueContactDetail, defaultValueDataRequirement=$defaultValueDataRequirement, defaultValueExpression=$defaultValueExpression, defaultValueParameterDefinition=$defaultValueParameterDefinition, defaultValueRelatedArtifact=$defaultValueRelatedArtifact, defaultValueTriggerDefinition=$defaultValueTriggerDefinition, defaultValueUsageContext=$defaultValueUsageContext, defaultValueAvailability=$defaultValueAvailability, defaultValueExtendedContactDetail=$defaultValueExtendedContactDetail, defaultValueDosage=$defaultValueDosage, defaultValueMeta=$defaultValueMeta)"

  // Only the model-to-surrogate direction is built here; no field is checked against the others,
  // so this class by itself does not enforce that a single variant is set.
  public companion object {
    // Spreads the chosen variant over the surrogate fields; primitive values are split into the
    // raw value and its element (id and extensions).
    public fun fromModel(model: ElementDefinition.DefaultValue): ElementDefinitionDefaultValueSurrogate =
        model.let {
          // Every field reads its own as-call, so a variant that does not match leaves both its
          // value and underscore fields null. For primitives the two halves come from the same
          // wrapper and can be null apart: the value can be absent while the Element still carries
          // extensions. Date, dateTime, instant and integer64 are kept as their toString text,
          // while time keeps its LocalTime. The decimal goes through its string form into a
          // Double, so 1.50 ends up held as 1.5 and digits beyond Double precision are dropped.
          ElementDefinitionDefaultValueSurrogate(
              defaultValueBase64Binary = it.asBase64Binary()?.value?.value,
              _defaultValueBase64Binary = it.asBase64Binary()?.value?.toElement(),
              defaultValueBoolean = it.asBoolean()?.value?.value,
              _defaultValueBoolean = it.asBoolean()?.value?.toElement(),
              defaultValueCanonical = it.asCanonical()?.value?.value,
              _defaultValueCanonical = it.asCanonical()?.value?.toElement(),
              defaultValueCode = it.asCode()?.value?.value,
              _defaultValueCode = it.asCode()?.value?.toElement(),
              defaultValueDate = it.asDate()?.value?.value?.toString(),
              _defaultValueDate = it.asDate()?.value?.toElement(),
              defaultValueDateTime = it.asDateTime()?.value?.value?.toString(),
              _defaultValueDateTime = it.asDateTime()?.value?.toElement(),
              defaultValueDecimal = it.asDecimal()?.value?.value?.toString()?.toDouble(),
              _defaultValueDecimal = it.asDecimal()?.value?.toElement(),
              defaultValueId = it.asId()?.value?.value,
              _defaultValueId = it.asId()?.value?.toElement(),
              defaultValueInstant = it.asInstant()?.value?.value?.toString(),
              _defaultValueInstant = it.asInstant()?.value?.toElement(),
              defaultValueInteger = it.asInteger()?.value?.value,
              _defaultValueInteger = it.asInteger()?.value?.toElement(),
              defaultValueInteger64 = it.asInteger64()?.value?.value?.toString(),
              _defaultValueInteger64 = it.asInteger64()?.value?.toElement(),
              defaultValueMarkdown = it.asMarkdown()?.value?.value,
              _defaultValueMarkdown = it.asMarkdown()?.value?.toElement(),
              defaultValueOid = it.asOid()?.value?.value,
              _defaultValueOid = it.asOid()?.value?.toElement(),
              defaultValuePositiveInt = it.asPositiveInt()?.value?.value,
              _defaultValuePositiveInt = it.asPositiveInt()?.value?.toElement(),
              defaultValueString = it.asString()?.value?.value,
              _defaultValueString = it.asString()?.value?.toElement(),
              defaultValueTime = it.asTime()?.value?.value,
              _defaultValueTime = it.asTime()?.value?.toElement(),
              defaultValueUnsignedInt = it.asUnsignedInt()?.value?.value,
              _defaultValueUnsignedInt = it.asUnsignedInt()?.value?.toElement(),
              defaultValueUri = it.asUri()?.value?.value,
              _defaultValueUri = it.asUri()?.value?.toElement(),
              defaultValueUrl = it.asUrl()?.value?.value,
              _defaultValueUrl = it.asUrl()?.value?.toElement(),
              defaultValueUuid = it.asUuid()?.value?.value,
              _defaultValueUuid = it.asUuid()?.value?.toElement(),
              defaultValueAddress = it.asAddress()?.value,
              defaultValueAge = it.asAge()?.value,
              defaultValueAnnotation = it.asAnnotation()?.value,
              defaultValueAttachment = it.asAttachment()?.value,
              defaultValueCodeableConcept = it.asCodeableConcept()?.value,
              defaultValueCodeableReference = it.asCodeableReference()?.value,
              defaultValueCoding = it.asCoding()?.value,
              defaultValueContactPoint = it.asContactPoint()?.value,
              defaultValueCount = it.asCount()?.value,
              defaultValueDistance = it.asDistance()?.value,
              defaultValueDuration = it.asDuration()?.value,
              defaultValueHumanName = it.asHumanName()?.value,
              defaultValueIdentifier = it.asIdentifier()?.value,
              defaultValueMoney = it.asMoney()?.value,
              defaultValuePeriod = it.asPeriod()?.value,
              defaultValueQuantity = it.asQuantity()?.value,
              defaultValueRange = it.asRange()?.value,
              defaultValueRatio = it.asRatio()?.value,
              defaultValueRatioRange = it.asRatioRange()?.value,
              defaultValueReference = it.asReference()?.value,
              defaultValueSampledData = it.asSampledData()?.value,
              defaultValueSignature = it.asSignature()?.value,
              defaultValueTiming = it.asTiming()?.value,
              defaultValueContactDetail = it.asContactDetail()?.value,
              defaultValueDataRequirement = it.asDataRequirement()?.value,
              defaultValueExpression = it.asExpression()?.value,
              defaultValueParameterDefinition = it.asParameterDefinition()?.value,
              defaultValueRelatedArtifact = it.asRelatedArtifact()?.value,
              defaultValueTriggerDefinition = it.asTriggerDefinition()?.value,
              defaultValueUsageContext = it.asUsageContext()?.value,
              defaultValueAvailability = it.asAvailability()?.value,
              defaultValueExtendedContactDetail = it.asExtendedContactDetail()?.value,
              defaultValueDosage = it.asDosage()?.value,
              defaultValueMeta = it.asMeta()?.value,
          )
        }
  }
}
