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

/**
 * Property names double as JSON keys because none carries a serial name, so renaming one changes
 * what is read and written. Each primitive choice, such as valueString, is paired with an
 * underscore twin, such as _valueString, following the FHIR JSON rule that a primitive's value and
 * its id or extensions travel under separate keys. Complex choices like valueQuantity carry their
 * own extensions and have no twin. Every property defaults to null, so a JSON object that omits
 * any of these keys still decodes instead of failing on a missing field. valueTime is a LocalTime
 * rather than a String, so a time that is not in ISO form fails while decoding. Keep the list and
 * both comment markers together when adding a type, since they bound the value[x] choices.
 */
@Serializable
public class ParametersParameterValueSurrogate(
  // [start] value[x]
  private var valueBase64Binary: String? = null,
  private var _valueBase64Binary: Element? = null,
  private var valueBoolean: Boolean? = null,
  private var _valueBoolean: Element? = null,
  private var valueCanonical: String? = null,
  private var _valueCanonical: Element? = null,
  private var valueCode: String? = null,
  private var _valueCode: Element? = null,
  private var valueDate: String? = null,
  private var _valueDate: Element? = null,
  private var valueDateTime: String? = null,
  private var _valueDateTime: Element? = null,
  private var valueDecimal: Double? = null,
  private var _valueDecimal: Element? = null,
  private var valueId: String? = null,
  private var _valueId: Element? = null,
  private var valueInstant: String? = null,
  private var _valueInstant: Element? = null,
  private var valueInteger: Int? = null,
  private var _valueInteger: Element? = null,
  private var valueMarkdown: String? = null,
  private var _valueMarkdown: Element? = null,
  private var valueOid: String? = null,
  private var _valueOid: Element? = null,
  private var valuePositiveInt: Int? = null,
  private var _valuePositiveInt: Element? = null,
  private var valueString: String? = null,
  private var _valueString: Element? = null,
  private var valueTime: LocalTime? = null,
  private var _valueTime: Element? = null,
  private var valueUnsignedInt: Int? = null,
  private var _valueUnsignedInt: Element? = null,
  private var valueUri: String? = null,
  private var _valueUri: Element? = null,
  private var valueUrl: String? = null,
  private var _valueUrl: Element? = null,
  private var valueUuid: String? = null,
  private var _valueUuid: Element? = null,
  private var valueAddress: Address? = null,
  private var valueAge: Age? = null,
  private var valueAnnotation: Annotation? = null,
  private var valueAttachment: Attachment? = null,
  private var valueCodeableConcept: CodeableConcept? = null,
  private var valueCoding: Coding? = null,
  private var valueContactPoint: ContactPoint? = null,
  private var valueCount: Count? = null,
  private var valueDistance: Distance? = null,
  private var valueDuration: Duration? = null,
  private var valueHumanName: HumanName? = null,
  private var valueIdentifier: Identifier? = null,
  private var valueMoney: Money? = null,
  private var valuePeriod: Period? = null,
  private var valueQuantity: Quantity? = null,
  private var valueRange: Range? = null,
  private var valueRatio: Ratio? = null,
  private var valueReference: Reference? = null,
  private var valueSampledData: SampledData? = null,
  private var valueSignature: Signature? = null,
  private var valueTiming: Timing? = null,
  private var valueContactDetail: ContactDetail? = null,
  private var valueContributor: Contributor? = null,
  private var valueDataRequirement: DataRequirement? = null,
  private var valueExpression: Expression? = null,
  private var valueParameterDefinition: ParameterDefinition? = null,
  private var valueRelatedArtifact: RelatedArtifact? = null,
  private var valueTriggerDefinition: TriggerDefinition? = null,
  private var valueUsageContext: UsageContext? = null,
  private var valueDosage: Dosage? = null,
  private var valueMeta: Meta? = null, // [end] value[x]
) {
}
