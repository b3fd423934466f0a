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

// Serialization surrogate for the choice-typed value of a Transport output; primitive
// values are paired with an underscore-prefixed Element holding their extensions.
@Serializable
public data class TransportOutputValueSurrogate(
    public var valueBase64Binary: String?,
    public var _valueBase64Binary: Element?,
    public var valueBoolean: Boolean?,
    public var _valueBoolean: Element?,
    public var valueCanonical: String?,
    public var _valueCanonical: Element?,
    public var valueCode: String?,
    public var _valueCode: Element?,
    public var valueDate: String?,
    public var _valueDate: Element?,
    public var valueDateTime: String?,
    public var _valueDateTime: Element?,
    public var valueDecimal: Double?,
    public var _valueDecimal: Element?,
    public var valueId: String?,
    public var _valueId: Element?,
    public var valueInstant: String?,
    public var _valueInstant: Element?,
    public var valueInteger: Int?,
    public var _valueInteger: Element?,
    public var valueInteger64: String?,
    public var _valueInteger64: Element?,
    public var valueMarkdown: String?,
    public var _valueMarkdown: Element?,
    public var valueOid: String?,
    public var _valueOid: Element?,
    public var valuePositiveInt: Int?,
    public var _valuePositiveInt: Element?,
    public var valueString: String?,
    public var _valueString: Element?,
    public var valueTime: LocalTime?,
    public var _valueTime: Element?,
    public var valueUnsignedInt: Int?,
    public var _valueUnsignedInt: Element?,
    public var valueUri: String?,
    public var _valueUri: Element?,
    public var valueUrl: String?,
    public var _valueUrl: Element?,
    public var valueUuid: String?,
    public var _valueUuid: Element?,
    public var valueAddress: Address?,
    public var valueAge: Age?,
    public var valueAnnotation: Annotation?,
    public var valueAttachment: Attachment?,
    public var valueCodeableConcept: CodeableConcept?,
    public var valueCodeableReference: CodeableReference?,
    public var valueCoding: Coding?,
    public var valueContactPoint: ContactPoint?,
    public var valueCount: Count?,
    public var valueDistance: Distance?,
    public var valueDuration: Duration?,
    public var valueHumanName: HumanName?,
    public var valueIdentifier: Identifier?,
    public var valueMoney: Money?,
    public var valuePeriod: Period?,
    public var valueQuantity: Quantity?,
    public var valueRange: Range?,
    public var valueRatio: Ratio?,
    public var valueRatioRange: RatioRange?,
    public var valueReference: Reference?,
    public var valueSampledData: SampledData?,
    public var valueSignature: Signature?,
    public var valueTiming: Timing?,
    public var valueContactDetail: ContactDetail?,
    public var valueDataRequirement: DataRequirement?,
    public var valueExpression: Expression?,
    public var valueParameterDefinition: ParameterDefinition?,
    public var valueRelatedArtifact: RelatedArtifact?,
    public var valueTriggerDefinition: TriggerDefinition?,
    public var valueUsageContext: UsageContext?,
    public var valueAvailability: Availability?,
    public var valueExtendedContactDetail: ExtendedContactDetail?,
    public var valueDosage: Dosage?,
    public var valueMeta: Meta?,
) {
}
