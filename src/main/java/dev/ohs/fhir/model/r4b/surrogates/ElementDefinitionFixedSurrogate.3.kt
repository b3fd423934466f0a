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

/**
 * Surrogate for ElementDefinition fixed values: the fixed[x] value properties
 * and their matching extension element properties.
 */
@Serializable
class ElementDefinitionFixedSurrogate(
    var fixedBase64Binary: String? = null,
    var _fixedBase64Binary: Element? = null,
    var fixedBoolean: Boolean? = null,
    var _fixedBoolean: Element? = null,
    var fixedCanonical: String? = null,
    var _fixedCanonical: Element? = null,
    var fixedCode: String? = null,
    var _fixedCode: Element? = null,
    var fixedDate: String? = null,
    var _fixedDate: Element? = null,
    var fixedDateTime: String? = null,
    var _fixedDateTime: Element? = null,
    var fixedDecimal: Double? = null,
    var _fixedDecimal: Element? = null,
    var fixedId: String? = null,
    var _fixedId: Element? = null,
    var fixedInstant: String? = null,
    var _fixedInstant: Element? = null,
    var fixedInteger: Int? = null,
    var _fixedInteger: Element? = null,
    var fixedMarkdown: String? = null,
    var _fixedMarkdown: Element? = null,
    var fixedOid: String? = null,
    var _fixedOid: Element? = null,
    var fixedPositiveInt: Int? = null,
    var _fixedPositiveInt: Element? = null,
    var fixedString: String? = null,
    var _fixedString: Element? = null,
    var fixedTime: LocalTime? = null,
    var _fixedTime: Element? = null,
    var fixedUnsignedInt: Int? = null,
    var _fixedUnsignedInt: Element? = null,
    var fixedUri: String? = null,
    var _fixedUri: Element? = null,
    var fixedUrl: String? = null,
    var _fixedUrl: Element? = null,
    var fixedUuid: String? = null,
    var _fixedUuid: Element? = null,
    var fixedAddress: Address? = null,
    var fixedAge: Age? = null,
    var fixedAnnotation: Annotation? = null,
    var fixedAttachment: Attachment? = null,
    var fixedCodeableConcept: CodeableConcept? = null,
    var fixedCodeableReference: CodeableReference? = null,
    var fixedCoding: Coding? = null,
    var fixedContactPoint: ContactPoint? = null,
    var fixedCount: Count? = null,
    var fixedDistance: Distance? = null,
    var fixedDuration: Duration? = null,
    var fixedHumanName: HumanName? = null,
    var fixedIdentifier: Identifier? = null,
    var fixedMoney: Money? = null,
    var fixedPeriod: Period? = null,
    var fixedQuantity: Quantity? = null,
    var fixedRange: Range? = null,
    var fixedRatio: Ratio? = null,
    var fixedRatioRange: RatioRange? = null,
    var fixedReference: Reference? = null,
    var fixedSampledData: SampledData? = null,
    var fixedSignature: Signature? = null,
    var fixedTiming: Timing? = null,
    var fixedContactDetail: ContactDetail? = null,
    var fixedContributor: Contributor? = null,
    var fixedDataRequirement: DataRequirement? = null,
    var fixedExpression: Expression? = null,
    var fixedParameterDefinition: ParameterDefinition? = null,
    var fixedRelatedArtifact: RelatedArtifact? = null,
    var fixedTriggerDefinition: TriggerDefinition? = null,
    var fixedUsageContext: UsageContext? = null,
    var fixedDosage: Dosage? = null,
)
