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
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

@Serializable
internal class ParametersParameterValueSurrogate(
    var valueBase64Binary: String? = null,
    var _valueBase64Binary: Element? = null,
    var valueBoolean: Boolean? = null,
    var _valueBoolean: Element? = null,
    var valueCanonical: String? = null,
    var _valueCanonical: Element? = null,
    var valueCode: String? = null,
    var _valueCode: Element? = null,
    var valueDate: String? = null,
    var _valueDate: Element? = null,
    var valueDateTime: String? = null,
    var _valueDateTime: Element? = null,
    var valueDecimal: Double? = null,
    var _valueDecimal: Element? = null,
    var valueId: String? = null,
    var _valueId: Element? = null,
    var valueInstant: String? = null,
    var _valueInstant: Element? = null,
    var valueInteger: Int? = null,
    var _valueInteger: Element? = null,
    var valueMarkdown: String? = null,
    var _valueMarkdown: Element? = null,
    var valueOid: String? = null,
    var _valueOid: Element? = null,
    var valuePositiveInt: Int? = null,
    var _valuePositiveInt: Element? = null,
    var valueString: String? = null,
    var _valueString: Element? = null,
    var valueTime: LocalTime? = null,
    var _valueTime: Element? = null,
    var valueUnsignedInt: Int? = null,
    var _valueUnsignedInt: Element? = null,
    var valueUri: String? = null,
    var _valueUri: Element? = null,
    var valueUrl: String? = null,
    var _valueUrl: Element? = null,
    var valueUuid: String? = null,
    var _valueUuid: Element? = null,
    var valueAddress: Address? = null,
    var valueAge: Age? = null,
    var valueAnnotation: Annotation? = null,
    var valueAttachment: Attachment? = null,
    var valueCodeableConcept: CodeableConcept? = null,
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
    var valueReference: Reference? = null,
    var valueSampledData: SampledData? = null,
    var valueSignature: Signature? = null,
    var valueTiming: Timing? = null,
    var valueContactDetail: ContactDetail? = null,
    var valueContributor: Contributor? = null,
    var valueDataRequirement: DataRequirement? = null,
    var valueExpression: Expression? = null,
    var valueParameterDefinition: ParameterDefinition? = null,
    var valueRelatedArtifact: RelatedArtifact? = null,
    var valueTriggerDefinition: TriggerDefinition? = null,
    var valueUsageContext: UsageContext? = null,
    var valueDosage: Dosage? = null,
    var valueMeta: Meta? = null,
) {
}
