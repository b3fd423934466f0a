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

/**
 * Serialization surrogate for the example value choice of an ElementDefinition.
 * Each primitive value kind is paired with its element companion; complex value
 * kinds stand alone.
 */
@Serializable
internal data class ElementDefinitionExampleValueSurrogate(
  val valueBase64Binary: String?,
  val _valueBase64Binary: Element?,

  val valueBoolean: Boolean?,
  val _valueBoolean: Element?,

  val valueCanonical: String?,
  val _valueCanonical: Element?,

  val valueCode: String?,
  val _valueCode: Element?,

  val valueDate: String?,
  val _valueDate: Element?,

  val valueDateTime: String?,
  val _valueDateTime: Element?,

  val valueDecimal: Double?,
  val _valueDecimal: Element?,

  val valueId: String?,
  val _valueId: Element?,

  val valueInstant: String?,
  val _valueInstant: Element?,

  val valueInteger: Int?,
  val _valueInteger: Element?,

  val valueInteger64: String?,
  val _valueInteger64: Element?,

  val valueMarkdown: String?,
  val _valueMarkdown: Element?,

  val valueOid: String?,
  val _valueOid: Element?,

  val valuePositiveInt: Int?,
  val _valuePositiveInt: Element?,

  val valueString: String?,
  val _valueString: Element?,

  val valueTime: LocalTime?,
  val _valueTime: Element?,

  val valueUnsignedInt: Int?,
  val _valueUnsignedInt: Element?,

  val valueUri: String?,
  val _valueUri: Element?,

  val valueUrl: String?,
  val _valueUrl: Element?,

  val valueUuid: String?,
  val _valueUuid: Element?,

  val valueAddress: Address?,

  val valueAge: Age?,

  val valueAnnotation: Annotation?,

  val valueAttachment: Attachment?,

  val valueCodeableConcept: CodeableConcept?,

  val valueCodeableReference: CodeableReference?,

  val valueCoding: Coding?,

  val valueContactPoint: ContactPoint?,

  val valueCount: Count?,

  val valueDistance: Distance?,

  val valueDuration: Duration?,

  val valueHumanName: HumanName?,

  val valueIdentifier: Identifier?,

  val valueMoney: Money?,

  val valuePeriod: Period?,

  val valueQuantity: Quantity?,

  val valueRange: Range?,

  val valueRatio: Ratio?,

  val valueRatioRange: RatioRange?,

  val valueReference: Reference?,

  val valueSampledData: SampledData?,

  val valueSignature: Signature?,

  val valueTiming: Timing?,

  val valueContactDetail: ContactDetail?,

  val valueDataRequirement: DataRequirement?,

  val valueExpression: Expression?,

  val valueParameterDefinition: ParameterDefinition?,

  val valueRelatedArtifact: RelatedArtifact?,

  val valueTriggerDefinition: TriggerDefinition?,

  val valueUsageContext: UsageContext?,

  val valueAvailability: Availability?,

  val valueExtendedContactDetail: ExtendedContactDetail?,

  val valueDosage: Dosage?,

  val valueMeta: Meta?,
)
