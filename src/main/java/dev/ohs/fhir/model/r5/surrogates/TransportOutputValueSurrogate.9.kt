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
import dev.ohs.fhir.model.r5.Transport
import dev.ohs.fhir.model.r5.TriggerDefinition
import dev.ohs.fhir.model.r5.UsageContext
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * Flat serializable form of Transport.Output.Value with one nullable field per allowed value type.
 * Every field defaults to null, so decoding input that names only one of them still succeeds. Each
 * primitive type keeps its plain value and its Element as two separate fields. Complex types such
 * as Address or Dosage are carried whole in a single field. Time stays a kotlinx.datetime
 * LocalTime rather than text.
 */
@Serializable
data class TransportOutputValueSurrogate(
  val valueBase64Binary: String? = null,
  val valueBase64BinaryElement: Element? = null,
  val valueBoolean: Boolean? = null,
  val valueBooleanElement: Element? = null,
  val valueCanonical: String? = null,
  val valueCanonicalElement: Element? = null,
  val valueCode: String? = null,
  val valueCodeElement: Element? = null,
  val valueDate: String? = null,
  val valueDateElement: Element? = null,
  val valueDateTime: String? = null,
  val valueDateTimeElement: Element? = null,
  val valueDecimal: Double? = null,
  val valueDecimalElement: Element? = null,
  val valueId: String? = null,
  val valueIdElement: Element? = null,
  val valueInstant: String? = null,
  val valueInstantElement: Element? = null,
  val valueInteger: Int? = null,
  val valueIntegerElement: Element? = null,
  val valueInteger64: String? = null,
  val valueInteger64Element: Element? = null,
  val valueMarkdown: String? = null,
  val valueMarkdownElement: Element? = null,
  val valueOid: String? = null,
  val valueOidElement: Element? = null,
  val valuePositiveInt: Int? = null,
  val valuePositiveIntElement: Element? = null,
  val valueString: String? = null,
  val valueStringElement: Element? = null,
  val valueTime: LocalTime? = null,
  val valueTimeElement: Element? = null,
  val valueUnsignedInt: Int? = null,
  val valueUnsignedIntElement: Element? = null,
  val valueUri: String? = null,
  val valueUriElement: Element? = null,
  val valueUrl: String? = null,
  val valueUrlElement: Element? = null,
  val valueUuid: String? = null,
  val valueUuidElement: Element? = null,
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
  val valueMeta: Meta? = null
) {

  // Builds the surrogate from the model side. The mapping only reads from the model and never
  // changes it.
  public companion object {
    /**
     * For primitive kinds, the value and its Element come from two separate asX() reads of the
     * same variant. If asX() returns null, the ?. chain leaves both fields null. The same rule
     * applies to the complex kinds, which copy the whole object. Decimal goes through its text
     * form into a Double, so "1.50" arrives as 1.5 and trailing zeros do not survive in
     * valueDecimal. Integer64, Date, DateTime and Instant are stored through toString(). Integer64
     * stays text so large values are not rounded by a Double: 9007199254740993 would round to
     * 9007199254740992 as a Double.
     */
    public fun fromModel(model: Transport.Output.Value): TransportOutputValueSurrogate {
      // Element handling (value + element)
      return TransportOutputValueSurrogate(
        valueBase64Binary = model.asBase64Binary()?.value?.value,
        valueBase64BinaryElement = model.asBase64Binary()?.value?.toElement(),
        valueBoolean = model.asBoolean()?.value?.value,
        valueBooleanElement = model.asBoolean()?.value?.toElement(),
        valueCanonical = model.asCanonical()?.value?.value,
        valueCanonicalElement = model.asCanonical()?.value?.toElement(),
        valueCode = model.asCode()?.value?.value,
        valueCodeElement = model.asCode()?.value?.toElement(),
        valueDate = model.asDate()?.value?.value?.toString(),
        valueDateElement = model.asDate()?.value?.toElement(),
        valueDateTime = model.asDateTime()?.value?.value?.toString(),
        valueDateTimeElement = model.asDateTime()?.value?.toElement(),
        valueDecimal = model.asDecimal()?.value?.value?.toString()?.toDouble(),
        valueDecimalElement = model.asDecimal()?.value?.toElement(),
        valueId = model.asId()?.value?.value,
        valueIdElement = model.asId()?.value?.toElement(),
        valueInstant = model.asInstant()?.value?.value?.toString(),
        valueInstantElement = model.asInstant()?.value?.toElement(),
        valueInteger = model.asInteger()?.value?.value,
        valueIntegerElement = model.asInteger()?.value?.toElement(),
        valueInteger64 = model.asInteger64()?.value?.value?.toString(),
        valueInteger64Element = model.asInteger64()?.value?.toElement(),
        valueMarkdown = model.asMarkdown()?.value?.value,
        valueMarkdownElement = model.asMarkdown()?.value?.toElement(),
        valueOid = model.asOid()?.value?.value,
        valueOidElement = model.asOid()?.value?.toElement(),
        valuePositiveInt = model.asPositiveInt()?.value?.value,
        valuePositiveIntElement = model.asPositiveInt()?.value?.toElement(),
        valueString = model.asString()?.value?.value,
        valueStringElement = model.asString()?.value?.toElement(),
        valueTime = model.asTime()?.value?.value,
        valueTimeElement = model.asTime()?.value?.toElement(),
        valueUnsignedInt = model.asUnsignedInt()?.value?.value,
        valueUnsignedIntElement = model.asUnsignedInt()?.value?.toElement(),
        valueUri = model.asUri()?.value?.value,
        valueUriElement = model.asUri()?.value?.toElement(),
        valueUrl = model.asUrl()?.value?.value,
        valueUrlElement = model.asUrl()?.value?.toElement(),
        valueUuid = model.asUuid()?.value?.value,
        valueUuidElement = model.asUuid()?.value?.toElement(),
        // Non-element handling (value only)
        valueAddress = model.asAddress()?.value,
        valueAge = model.asAge()?.value,
        valueAnnotation = model.asAnnotation()?.value,
        valueAttachment = model.asAttachment()?.value,
        valueCodeableConcept = model.asCodeableConcept()?.value,
        valueCodeableReference = model.asCodeableReference()?.value,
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
        valueRatioRange = model.asRatioRange()?.value,
        valueReference = model.asReference()?.value,
        valueSampledData = model.asSampledData()?.value,
        valueSignature = model.asSignature()?.value,
        valueTiming = model.asTiming()?.value,
        valueContactDetail = model.asContactDetail()?.value,
        valueDataRequirement = model.asDataRequirement()?.value,
        valueExpression = model.asExpression()?.value,
        valueParameterDefinition = model.asParameterDefinition()?.value,
        valueRelatedArtifact = model.asRelatedArtifact()?.value,
        valueTriggerDefinition = model.asTriggerDefinition()?.value,
        valueUsageContext = model.asUsageContext()?.value,
        valueAvailability = model.asAvailability()?.value,
        valueExtendedContactDetail = model.asExtendedContactDetail()?.value,
        valueDosage = model.asDosage()?.value,
        valueMeta = model.asMeta()?.value,
      )
    }
  }
}
