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
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Holds the fixed-value properties of the surrogate; each primitive value is paired with its
// optional element.
@Serializable
public class ElementDefinitionFixedSurrogate(
  @SerialName("fixedBase64Binary")
  private var fixedBase64Binary: String? = null,
  @SerialName("_fixedBase64Binary")
  private var _fixedBase64Binary: Element? = null,
  @SerialName("fixedBoolean")
  private var fixedBoolean: Boolean? = null,
  @SerialName("_fixedBoolean")
  private var _fixedBoolean: Element? = null,
  @SerialName("fixedCanonical")
  private var fixedCanonical: String? = null,
  @SerialName("_fixedCanonical")
  private var _fixedCanonical: Element? = null,
  @SerialName("fixedCode")
  private var fixedCode: String? = null,
  @SerialName("_fixedCode")
  private var _fixedCode: Element? = null,
  @SerialName("fixedDate")
  private var fixedDate: String? = null,
  @SerialName("_fixedDate")
  private var _fixedDate: Element? = null,
  @SerialName("fixedDateTime")
  private var fixedDateTime: String? = null,
  @SerialName("_fixedDateTime")
  private var _fixedDateTime: Element? = null,
  @SerialName("fixedDecimal")
  private var fixedDecimal: Double? = null,
  @SerialName("_fixedDecimal")
  private var _fixedDecimal: Element? = null,
  @SerialName("fixedId")
  private var fixedId: String? = null,
  @SerialName("_fixedId")
  private var _fixedId: Element? = null,
  @SerialName("fixedInstant")
  private var fixedInstant: String? = null,
  @SerialName("_fixedInstant")
  private var _fixedInstant: Element? = null,
  @SerialName("fixedInteger")
  private var fixedInteger: Int? = null,
  @SerialName("_fixedInteger")
  private var _fixedInteger: Element? = null,
  @SerialName("fixedMarkdown")
  private var fixedMarkdown: String? = null,
  @SerialName("_fixedMarkdown")
  private var _fixedMarkdown: Element? = null,
  @SerialName("fixedOid")
  private var fixedOid: String? = null,
  @SerialName("_fixedOid")
  private var _fixedOid: Element? = null,
  @SerialName("fixedPositiveInt")
  private var fixedPositiveInt: Int? = null,
  @SerialName("_fixedPositiveInt")
  private var _fixedPositiveInt: Element? = null,
  @SerialName("fixedString")
  private var fixedString: String? = null,
  @SerialName("_fixedString")
  private var _fixedString: Element? = null,
  @SerialName("fixedTime")
  private var fixedTime: LocalTime? = null,
  @SerialName("_fixedTime")
  private var _fixedTime: Element? = null,
  @SerialName("fixedUnsignedInt")
  private var fixedUnsignedInt: Int? = null,
  @SerialName("_fixedUnsignedInt")
  private var _fixedUnsignedInt: Element? = null,
  @SerialName("fixedUri")
  private var fixedUri: String? = null,
  @SerialName("_fixedUri")
  private var _fixedUri: Element? = null,
  @SerialName("fixedUrl")
  private var fixedUrl: String? = null,
  @SerialName("_fixedUrl")
  private var _fixedUrl: Element? = null,
  @SerialName("fixedUuid")
  private var fixedUuid: String? = null,
  @SerialName("_fixedUuid")
  private var _fixedUuid: Element? = null,
  @SerialName("fixedAddress")
  private var fixedAddress: Address? = null,
  @SerialName("fixedAge")
  private var fixedAge: Age? = null,
  @SerialName("fixedAnnotation")
  private var fixedAnnotation: Annotation? = null,
  @SerialName("fixedAttachment")
  private var fixedAttachment: Attachment? = null,
  @SerialName("fixedCodeableConcept")
  private var fixedCodeableConcept: CodeableConcept? = null,
  @SerialName("fixedCodeableReference")
  private var fixedCodeableReference: CodeableReference? = null,
  @SerialName("fixedCoding")
  private var fixedCoding: Coding? = null,
  @SerialName("fixedContactPoint")
  private var fixedContactPoint: ContactPoint? = null,
  @SerialName("fixedCount")
  private var fixedCount: Count? = null,
  @SerialName("fixedDistance")
  private var fixedDistance: Distance? = null,
  @SerialName("fixedDuration")
  private var fixedDuration: Duration? = null,
  @SerialName("fixedHumanName")
  private var fixedHumanName: HumanName? = null,
  @SerialName("fixedIdentifier")
  private var fixedIdentifier: Identifier? = null,
  @SerialName("fixedMoney")
  private var fixedMoney: Money? = null,
  @SerialName("fixedPeriod")
  private var fixedPeriod: Period? = null,
  @SerialName("fixedQuantity")
  private var fixedQuantity: Quantity? = null,
  @SerialName("fixedRange")
  private var fixedRange: Range? = null,
  @SerialName("fixedRatio")
  private var fixedRatio: Ratio? = null,
  @SerialName("fixedRatioRange")
  private var fixedRatioRange: RatioRange? = null,
  @SerialName("fixedReference")
  private var fixedReference: Reference? = null,
  @SerialName("fixedSampledData")
  private var fixedSampledData: SampledData? = null,
  @SerialName("fixedSignature")
  private var fixedSignature: Signature? = null,
  @SerialName("fixedTiming")
  private var fixedTiming: Timing? = null,
  @SerialName("fixedContactDetail")
  private var fixedContactDetail: ContactDetail? = null,
  @SerialName("fixedContributor")
  private var fixedContributor: Contributor? = null,
  @SerialName("fixedDataRequirement")
  private var fixedDataRequirement: DataRequirement? = null,
  @SerialName("fixedExpression")
  private var fixedExpression: Expression? = null,
  @SerialName("fixedParameterDefinition")
  private var fixedParameterDefinition: ParameterDefinition? = null,
  @SerialName("fixedRelatedArtifact")
  private var fixedRelatedArtifact: RelatedArtifact? = null,
  @SerialName("fixedTriggerDefinition")
  private var fixedTriggerDefinition: TriggerDefinition? = null,
  @SerialName("fixedUsageContext")
  private var fixedUsageContext: UsageContext? = null,
  @SerialName("fixedDosage")
  private var fixedDosage: Dosage? = null,
) {
}
