package dev.ohs.fhir.model.r4.surrogates

import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * Flat JSON shape of the FHIR choice element value[x] for a Parameters parameter, with one
 * property per allowed type. Property names are the JSON keys, so renaming one changes the wire
 * format. Each primitive type has a twin with an underscore prefix, holding the Element (id and
 * extensions) that FHIR JSON writes under "_" plus the key. Complex types carry their own
 * extensions and need no twin. Every field is nullable. FHIR allows at most one value[x] per
 * parameter, but this class does not check that. Dates and instants stay as strings, while
 * valueTime is parsed to LocalTime.
 */
@Serializable
internal data class ParametersParameterValueSurrogate(
  val valueBase64Binary: String?,
  val _valueBase64Binary: dev.ohs.fhir.model.r4.Element?,
  val valueBoolean: Boolean?,
  val _valueBoolean: dev.ohs.fhir.model.r4.Element?,
  val valueCanonical: String?,
  val _valueCanonical: dev.ohs.fhir.model.r4.Element?,
  val valueCode: String?,
  val _valueCode: dev.ohs.fhir.model.r4.Element?,
  val valueDate: String?,
  val _valueDate: dev.ohs.fhir.model.r4.Element?,
  val valueDateTime: String?,
  val _valueDateTime: dev.ohs.fhir.model.r4.Element?,
  val valueDecimal: Double?,
  val _valueDecimal: dev.ohs.fhir.model.r4.Element?,
  val valueId: String?,
  val _valueId: dev.ohs.fhir.model.r4.Element?,
  val valueInstant: String?,
  val _valueInstant: dev.ohs.fhir.model.r4.Element?,
  val valueInteger: Int?,
  val _valueInteger: dev.ohs.fhir.model.r4.Element?,
  val valueMarkdown: String?,
  val _valueMarkdown: dev.ohs.fhir.model.r4.Element?,
  val valueOid: String?,
  val _valueOid: dev.ohs.fhir.model.r4.Element?,
  val valuePositiveInt: Int?,
  val _valuePositiveInt: dev.ohs.fhir.model.r4.Element?,
  val valueString: String?,
  val _valueString: dev.ohs.fhir.model.r4.Element?,
  val valueTime: LocalTime?,
  val _valueTime: dev.ohs.fhir.model.r4.Element?,
  val valueUnsignedInt: Int?,
  val _valueUnsignedInt: dev.ohs.fhir.model.r4.Element?,
  val valueUri: String?,
  val _valueUri: dev.ohs.fhir.model.r4.Element?,
  val valueUrl: String?,
  val _valueUrl: dev.ohs.fhir.model.r4.Element?,
  val valueUuid: String?,
  val _valueUuid: dev.ohs.fhir.model.r4.Element?,
  val valueAddress: dev.ohs.fhir.model.r4.Address?,
  val valueAge: dev.ohs.fhir.model.r4.Age?,
  val valueAnnotation: dev.ohs.fhir.model.r4.Annotation?,
  val valueAttachment: dev.ohs.fhir.model.r4.Attachment?,
  val valueCodeableConcept: dev.ohs.fhir.model.r4.CodeableConcept?,
  val valueCoding: dev.ohs.fhir.model.r4.Coding?,
  val valueContactPoint: dev.ohs.fhir.model.r4.ContactPoint?,
  val valueCount: dev.ohs.fhir.model.r4.Count?,
  val valueDistance: dev.ohs.fhir.model.r4.Distance?,
  val valueDuration: dev.ohs.fhir.model.r4.Duration?,
  val valueHumanName: dev.ohs.fhir.model.r4.HumanName?,
  val valueIdentifier: dev.ohs.fhir.model.r4.Identifier?,
  val valueMoney: dev.ohs.fhir.model.r4.Money?,
  val valuePeriod: dev.ohs.fhir.model.r4.Period?,
  val valueQuantity: dev.ohs.fhir.model.r4.Quantity?,
  val valueRange: dev.ohs.fhir.model.r4.Range?,
  val valueRatio: dev.ohs.fhir.model.r4.Ratio?,
  val valueReference: dev.ohs.fhir.model.r4.Reference?,
  val valueSampledData: dev.ohs.fhir.model.r4.SampledData?,
  val valueSignature: dev.ohs.fhir.model.r4.Signature?,
  val valueTiming: dev.ohs.fhir.model.r4.Timing?,
  val valueContactDetail: dev.ohs.fhir.model.r4.ContactDetail?,
  val valueContributor: dev.ohs.fhir.model.r4.Contributor?,
  val valueDataRequirement: dev.ohs.fhir.model.r4.DataRequirement?,
  val valueExpression: dev.ohs.fhir.model.r4.Expression?,
  val valueParameterDefinition: dev.ohs.fhir.model.r4.ParameterDefinition?,
  val valueRelatedArtifact: dev.ohs.fhir.model.r4.RelatedArtifact?,
  val valueTriggerDefinition: dev.ohs.fhir.model.r4.TriggerDefinition?,
  val valueUsageContext: dev.ohs.fhir.model.r4.UsageContext?,
  val valueDosage: dev.ohs.fhir.model.r4.Dosage?,
  val valueMeta: dev.ohs.fhir.model.r4.Meta?,
)
