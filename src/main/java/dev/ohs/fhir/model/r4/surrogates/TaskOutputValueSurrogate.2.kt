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
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.LocalTimeSerializer
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

// Surrogate holding the value[x] choices of a task output; null values are left out when encoding.
@Serializable
internal class TaskOutputValueSurrogate(
  // Polymorphic value
  private val valueBase64Binary: String? = null,
  private val _valueBase64Binary: Element? = null,
  private val valueBoolean: Boolean? = null,
  private val _valueBoolean: Element? = null,
  private val valueCanonical: String? = null,
  private val _valueCanonical: Element? = null,
  private val valueCode: String? = null,
  private val _valueCode: Element? = null,
  private val valueDate: String? = null,
  private val _valueDate: Element? = null,
  private val valueDateTime: String? = null,
  private val _valueDateTime: Element? = null,
  @Serializable(with = DoubleSerializer::class) private val valueDecimal: Double? = null,
  private val _valueDecimal: Element? = null,
  private val valueId: String? = null,
  private val _valueId: Element? = null,
  private val valueInstant: String? = null,
  private val _valueInstant: Element? = null,
  private val valueInteger: Int? = null,
  private val _valueInteger: Element? = null,
  private val valueMarkdown: String? = null,
  private val _valueMarkdown: Element? = null,
  private val valueOid: String? = null,
  private val _valueOid: Element? = null,
  private val valuePositiveInt: Int? = null,
  private val _valuePositiveInt: Element? = null,
  private val valueString: String? = null,
  private val _valueString: Element? = null,
  @Serializable(with = LocalTimeSerializer::class) private val valueTime: LocalTime? = null,
  private val _valueTime: Element? = null,
  private val valueUnsignedInt: Int? = null,
  private val _valueUnsignedInt: Element? = null,
  private val valueUri: String? = null,
  private val _valueUri: Element? = null,
  private val valueUrl: String? = null,
  private val _valueUrl: Element? = null,
  private val valueUuid: String? = null,
  private val _valueUuid: Element? = null,
  private val valueAddress: Address? = null,
  private val valueAge: Age? = null,
  private val valueAnnotation: Annotation? = null,
  private val valueAttachment: Attachment? = null,
  private val valueCodeableConcept: CodeableConcept? = null,
  private val valueCoding: Coding? = null,
  private val valueContactPoint: ContactPoint? = null,
  private val valueCount: Count? = null,
  private val valueDistance: Distance? = null,
  private val valueDuration: Duration? = null,
  private val valueHumanName: HumanName? = null,
  private val valueIdentifier: Identifier? = null,
  private val valueMoney: Money? = null,
  private val valuePeriod: Period? = null,
  private val valueQuantity: Quantity? = null,
  private val valueRange: Range? = null,
  private val valueRatio: Ratio? = null,
  private val valueReference: Reference? = null,
  private val valueSampledData: SampledData? = null,
  private val valueSignature: Signature? = null,
  private val valueTiming: Timing? = null,
  private val valueContactDetail: ContactDetail? = null,
  private val valueContributor: Contributor? = null,
  private val valueDataRequirement: DataRequirement? = null,
  private val valueExpression: Expression? = null,
  private val valueParameterDefinition: ParameterDefinition? = null,
  private val valueRelatedArtifact: RelatedArtifact? = null,
  private val valueTriggerDefinition: TriggerDefinition? = null,
  private val valueUsageContext: UsageContext? = null,
  private val valueDosage: Dosage? = null,
  private val valueMeta: Meta? = null,
)
