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

// Each primitive default value is paired with an underscore-prefixed Element of the same name.
@Serializable
internal class ElementDefinitionDefaultValueSurrogate(
  val defaultValueBase64Binary: String?,
  val _defaultValueBase64Binary: Element?,
  val defaultValueBoolean: Boolean?,
  val _defaultValueBoolean: Element?,
  val defaultValueCanonical: String?,
  val _defaultValueCanonical: Element?,
  val defaultValueCode: String?,
  val _defaultValueCode: Element?,
  val defaultValueDate: String?,
  val _defaultValueDate: Element?,
  val defaultValueDateTime: String?,
  val _defaultValueDateTime: Element?,
  val defaultValueDecimal: Double?,
  val _defaultValueDecimal: Element?,
  val defaultValueId: String?,
  val _defaultValueId: Element?,
  val defaultValueInstant: String?,
  val _defaultValueInstant: Element?,
  val defaultValueInteger: Int?,
  val _defaultValueInteger: Element?,
  val defaultValueInteger64: String?,
  val _defaultValueInteger64: Element?,
  val defaultValueMarkdown: String?,
  val _defaultValueMarkdown: Element?,
  val defaultValueOid: String?,
  val _defaultValueOid: Element?,
  val defaultValuePositiveInt: Int?,
  val _defaultValuePositiveInt: Element?,
  val defaultValueString: String?,
  val _defaultValueString: Element?,
  val defaultValueTime: LocalTime?,
  val _defaultValueTime: Element?,
  val defaultValueUnsignedInt: Int?,
  val _defaultValueUnsignedInt: Element?,
  val defaultValueUri: String?,
  val _defaultValueUri: Element?,
  val defaultValueUrl: String?,
  val _defaultValueUrl: Element?,
  val defaultValueUuid: String?,
  val _defaultValueUuid: Element?,
  val defaultValueAddress: Address?,
  val defaultValueAge: Age?,
  val defaultValueAnnotation: Annotation?,
  val defaultValueAttachment: Attachment?,
  val defaultValueCodeableConcept: CodeableConcept?,
  val defaultValueCodeableReference: CodeableReference?,
  val defaultValueCoding: Coding?,
  val defaultValueContactPoint: ContactPoint?,
  val defaultValueCount: Count?,
  val defaultValueDistance: Distance?,
  val defaultValueDuration: Duration?,
  val defaultValueHumanName: HumanName?,
  val defaultValueIdentifier: Identifier?,
  val defaultValueMoney: Money?,
  val defaultValuePeriod: Period?,
  val defaultValueQuantity: Quantity?,
  val defaultValueRange: Range?,
  val defaultValueRatio: Ratio?,
  val defaultValueRatioRange: RatioRange?,
  val defaultValueReference: Reference?,
  val defaultValueSampledData: SampledData?,
  val defaultValueSignature: Signature?,
  val defaultValueTiming: Timing?,
  val defaultValueContactDetail: ContactDetail?,
  val defaultValueDataRequirement: DataRequirement?,
  val defaultValueExpression: Expression?,
  val defaultValueParameterDefinition: ParameterDefinition?,
  val defaultValueRelatedArtifact: RelatedArtifact?,
  val defaultValueTriggerDefinition: TriggerDefinition?,
  val defaultValueUsageContext: UsageContext?,
  val defaultValueAvailability: Availability?,
  val defaultValueExtendedContactDetail: ExtendedContactDetail?,
  val defaultValueDosage: Dosage?,
  val defaultValueMeta: Meta?,
)
