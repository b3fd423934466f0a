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
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.LocalTimeSerializer

import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * Mirrors the FHIR JSON form of a Parameters parameter value[x]. Each choice variant is its own
 * nullable property, named value plus the type. Every property defaults to null, so keys missing
 * from the JSON decode as null. Nothing here limits how many variants are set at once. No property
 * has a SerialName, so each name is also its JSON key, and renaming one changes the wire format.
 */
@Serializable
internal class ParametersParameterValueSurrogate(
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
  @Serializable(with = DoubleSerializer::class)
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
  @Serializable(with = LocalTimeSerializer::class)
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
  // Lists every property in constructor order, nulls included, and each null prints as "null".
  // With only valueBoolean set to true, the text starts
  // "ParametersParameterValueSurrogate(valueBase64Binary=null, _valueBase64Binary=null,
  // valueBoolean=true, ". A property added to the constructor appears here only if it is appended
  // by hand.
  override fun toString(): String =
    buildString {
      append("ParametersParameterValueSurrogate(")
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
      // This goes through the Double's own toString and not DoubleSerializer, so a decimal of 1
      // prints as "1.0" whatever the JSON form would be.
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
      // This prints LocalTime's own toString, not the text LocalTimeSerializer would write.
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
      // From here on the variants are complex types, so no underscored entries follow.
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
      // Every entry but the last is followed by ", ". A property added after valueMeta needs a
      // separator appended before its own entry.
      append(")")
    }
}
