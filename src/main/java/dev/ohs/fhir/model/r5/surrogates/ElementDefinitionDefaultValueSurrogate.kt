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
)
