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

// Carries the example-value fields for an element definition,
// each primitive or complex value paired with its extension element, with
// default arguments supplying null for every one of them.
@Serializable
class ElementDefinitionExampleValueSurrogate(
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

  var valueInteger64: String? = null,
  var _valueInteger64: Element? = null,

  var valueMarkdown: String? = null,
  var _valueMarkdown: Element? = null,

  var valueOid: String? = null,
  var _valueOid: Element? = null,

  var valuePositiveInt: Int? = null,
  var _valuePositiveInt: Element? = null,

  var valueString: String? = null,
  var _valueString: Element? = null,

  var valueTime: kotlinx.datetime.LocalTime? = null,
  var _valueTime: Element? = null,

  var valueUnsignedInt: Int? = null,
  var _valueUnsignedInt: Element? = null,

  var valueUri: String? = null,
  var _valueUri: Element? = null,

  var valueUrl: String? = null,
  var _valueUrl: Element? = null,

  var valueUuid: String? = null,
  var _valueUuid: Element? = null,

  var valueAddress: dev.ohs.fhir.model.r5.Address? = null,

  var valueAge: dev.ohs.fhir.model.r5.Age? = null,

  var valueAnnotation: dev.ohs.fhir.model.r5.Annotation? = null,

  var valueAttachment: dev.ohs.fhir.model.r5.Attachment? = null,

  var valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept? = null,

  var valueCodeableReference: dev.ohs.fhir.model.r5.CodeableReference? = null,

  var valueCoding: dev.ohs.fhir.model.r5.Coding? = null,

  var valueContactPoint: dev.ohs.fhir.model.r5.ContactPoint? = null,

  var valueCount: dev.ohs.fhir.model.r5.Count? = null,

  var valueDistance: dev.ohs.fhir.model.r5.Distance? = null,

  var valueDuration: dev.ohs.fhir.model.r5.Duration? = null,

  var valueHumanName: dev.ohs.fhir.model.r5.HumanName? = null,

  var valueIdentifier: dev.ohs.fhir.model.r5.Identifier? = null,

  var valueMoney: dev.ohs.fhir.model.r5.Money? = null,

  var valuePeriod: dev.ohs.fhir.model.r5.Period? = null,

  var valueQuantity: dev.ohs.fhir.model.r5.Quantity? = null,

  var valueRange: dev.ohs.fhir.model.r5.Range? = null,

  var valueRatio: dev.ohs.fhir.model.r5.Ratio? = null,

  var valueRatioRange: dev.ohs.fhir.model.r5.RatioRange? = null,

  var valueReference: dev.ohs.fhir.model.r5.Reference? = null,

  var valueSampledData: dev.ohs.fhir.model.r5.SampledData? = null,

  var valueSignature: dev.ohs.fhir.model.r5.Signature? = null,

  var valueTiming: dev.ohs.fhir.model.r5.Timing? = null,

  var valueContactDetail: dev.ohs.fhir.model.r5.ContactDetail? = null,

  var valueDataRequirement: dev.ohs.fhir.model.r5.DataRequirement? = null,

  var valueExpression: dev.ohs.fhir.model.r5.Expression? = null,

  var valueParameterDefinition: dev.ohs.fhir.model.r5.ParameterDefinition? = null,

  var valueRelatedArtifact: dev.ohs.fhir.model.r5.RelatedArtifact? = null,

  var valueTriggerDefinition: dev.ohs.fhir.model.r5.TriggerDefinition? = null,

  var valueUsageContext: dev.ohs.fhir.model.r5.UsageContext? = null,

  var valueAvailability: dev.ohs.fhir.model.r5.Availability? = null,

  var valueExtendedContactDetail: dev.ohs.fhir.model.r5.ExtendedContactDetail? = null,

  var valueDosage: dev.ohs.fhir.model.r5.Dosage? = null,

  var valueMeta: dev.ohs.fhir.model.r5.Meta? = null,
)
