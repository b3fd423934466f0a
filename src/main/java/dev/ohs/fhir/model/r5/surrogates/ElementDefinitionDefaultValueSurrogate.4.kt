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
 * Surrogate carrying the default-value choices of an element definition. Each primitive
 * default-value property is paired with its element extension.
 */
@Serializable
internal class ElementDefinitionDefaultValueSurrogate(
  var defaultValueBase64Binary: String? = null,
  var _defaultValueBase64Binary: Element? = null,
  var defaultValueBoolean: Boolean? = null,
  var _defaultValueBoolean: Element? = null,
  var defaultValueCanonical: String? = null,
  var _defaultValueCanonical: Element? = null,
  var defaultValueCode: String? = null,
  var _defaultValueCode: Element? = null,
  var defaultValueDate: String? = null,
  var _defaultValueDate: Element? = null,
  var defaultValueDateTime: String? = null,
  var _defaultValueDateTime: Element? = null,
  var defaultValueDecimal: Double? = null,
  var _defaultValueDecimal: Element? = null,
  var defaultValueId: String? = null,
  var _defaultValueId: Element? = null,
  var defaultValueInstant: String? = null,
  var _defaultValueInstant: Element? = null,
  var defaultValueInteger: Int? = null,
  var _defaultValueInteger: Element? = null,
  var defaultValueInteger64: String? = null,
  var _defaultValueInteger64: Element? = null,
  var defaultValueMarkdown: String? = null,
  var _defaultValueMarkdown: Element? = null,
  var defaultValueOid: String? = null,
  var _defaultValueOid: Element? = null,
  var defaultValuePositiveInt: Int? = null,
  var _defaultValuePositiveInt: Element? = null,
  var defaultValueString: String? = null,
  var _defaultValueString: Element? = null,
  var defaultValueTime: LocalTime? = null,
  var _defaultValueTime: Element? = null,
  var defaultValueUnsignedInt: Int? = null,
  var _defaultValueUnsignedInt: Element? = null,
  var defaultValueUri: String? = null,
  var _defaultValueUri: Element? = null,
  var defaultValueUrl: String? = null,
  var _defaultValueUrl: Element? = null,
  var defaultValueUuid: String? = null,
  var _defaultValueUuid: Element? = null,
  var defaultValueAddress: Address? = null,
  var defaultValueAge: Age? = null,
  var defaultValueAnnotation: Annotation? = null,
  var defaultValueAttachment: Attachment? = null,
  var defaultValueCodeableConcept: CodeableConcept? = null,
  var defaultValueCodeableReference: CodeableReference? = null,
  var defaultValueCoding: Coding? = null,
  var defaultValueContactPoint: ContactPoint? = null,
  var defaultValueCount: Count? = null,
  var defaultValueDistance: Distance? = null,
  var defaultValueDuration: Duration? = null,
  var defaultValueHumanName: HumanName? = null,
  var defaultValueIdentifier: Identifier? = null,
  var defaultValueMoney: Money? = null,
  var defaultValuePeriod: Period? = null,
  var defaultValueQuantity: Quantity? = null,
  var defaultValueRange: Range? = null,
  var defaultValueRatio: Ratio? = null,
  var defaultValueRatioRange: RatioRange? = null,
  var defaultValueReference: Reference? = null,
  var defaultValueSampledData: SampledData? = null,
  var defaultValueSignature: Signature? = null,
  var defaultValueTiming: Timing? = null,
  var defaultValueContactDetail: ContactDetail? = null,
  var defaultValueDataRequirement: DataRequirement? = null,
  var defaultValueExpression: Expression? = null,
  var defaultValueParameterDefinition: ParameterDefinition? = null,
  var defaultValueRelatedArtifact: RelatedArtifact? = null,
  var defaultValueTriggerDefinition: TriggerDefinition? = null,
  var defaultValueUsageContext: UsageContext? = null,
  var defaultValueAvailability: Availability? = null,
  var defaultValueExtendedContactDetail: ExtendedContactDetail? = null,
  var defaultValueDosage: Dosage? = null,
  var defaultValueMeta: Meta? = null,
)
