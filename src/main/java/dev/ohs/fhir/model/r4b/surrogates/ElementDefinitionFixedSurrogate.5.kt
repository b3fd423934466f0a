package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Address
import dev.ohs.fhir.model.r4b.Age
import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.CodeableReference
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.ContactDetail
import dev.ohs.fhir.model.r4b.ContactPoint
import dev.ohs.fhir.model.r4b.Contributor
import dev.ohs.fhir.model.r4b.Count
import dev.ohs.fhir.model.r4b.DataRequirement
import dev.ohs.fhir.model.r4b.Distance
import dev.ohs.fhir.model.r4b.Dosage
import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Expression
import dev.ohs.fhir.model.r4b.HumanName
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.ParameterDefinition
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.Ratio
import dev.ohs.fhir.model.r4b.RatioRange
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.RelatedArtifact
import dev.ohs.fhir.model.r4b.SampledData
import dev.ohs.fhir.model.r4b.Signature
import dev.ohs.fhir.model.r4b.Timing
import dev.ohs.fhir.model.r4b.TriggerDefinition
import dev.ohs.fhir.model.r4b.UsageContext

import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

// Holds each fixed[x] choice value; primitive choices carry their Element counterpart.
@Serializable
internal data class ElementDefinitionFixedSurrogate(
  var fixedBase64Binary: String?,
  var _fixedBase64Binary: Element?,
  var fixedBoolean: Boolean?,
  var _fixedBoolean: Element?,
  var fixedCanonical: String?,
  var _fixedCanonical: Element?,
  var fixedCode: String?,
  var _fixedCode: Element?,
  var fixedDate: String?,
  var _fixedDate: Element?,
  var fixedDateTime: String?,
  var _fixedDateTime: Element?,
  var fixedDecimal: Double?,
  var _fixedDecimal: Element?,
  var fixedId: String?,
  var _fixedId: Element?,
  var fixedInstant: String?,
  var _fixedInstant: Element?,
  var fixedInteger: Int?,
  var _fixedInteger: Element?,
  var fixedMarkdown: String?,
  var _fixedMarkdown: Element?,
  var fixedOid: String?,
  var _fixedOid: Element?,
  var fixedPositiveInt: Int?,
  var _fixedPositiveInt: Element?,
  var fixedString: String?,
  var _fixedString: Element?,
  var fixedTime: LocalTime?,
  var _fixedTime: Element?,
  var fixedUnsignedInt: Int?,
  var _fixedUnsignedInt: Element?,
  var fixedUri: String?,
  var _fixedUri: Element?,
  var fixedUrl: String?,
  var _fixedUrl: Element?,
  var fixedUuid: String?,
  var _fixedUuid: Element?,
  var fixedAddress: Address?,
  var fixedAge: Age?,
  var fixedAnnotation: Annotation?,
  var fixedAttachment: Attachment?,
  var fixedCodeableConcept: CodeableConcept?,
  var fixedCodeableReference: CodeableReference?,
  var fixedCoding: Coding?,
  var fixedContactPoint: ContactPoint?,
  var fixedCount: Count?,
  var fixedDistance: Distance?,
  var fixedDuration: Duration?,
  var fixedHumanName: HumanName?,
  var fixedIdentifier: Identifier?,
  var fixedMoney: Money?,
  var fixedPeriod: Period?,
  var fixedQuantity: Quantity?,
  var fixedRange: Range?,
  var fixedRatio: Ratio?,
  var fixedRatioRange: RatioRange?,
  var fixedReference: Reference?,
  var fixedSampledData: SampledData?,
  var fixedSignature: Signature?,
  var fixedTiming: Timing?,
  var fixedContactDetail: ContactDetail?,
  var fixedContributor: Contributor?,
  var fixedDataRequirement: DataRequirement?,
  var fixedExpression: Expression?,
  var fixedParameterDefinition: ParameterDefinition?,
  var fixedRelatedArtifact: RelatedArtifact?,
  var fixedTriggerDefinition: TriggerDefinition?,
  var fixedUsageContext: UsageContext?,
  var fixedDosage: Dosage?,
)
