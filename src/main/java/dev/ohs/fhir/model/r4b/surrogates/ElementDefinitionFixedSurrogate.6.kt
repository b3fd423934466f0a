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

// Each primitive fixed value is held as a nullable field alongside its extension element.
@Serializable
public class ElementDefinitionFixedSurrogate {

  /**
   * FHIR allows one fixed[x] choice per element definition, but this class holds any combination
   * of these fields and does not choose among them.
   */
  public var fixedBase64Binary: String? = null

  /**
   * This field carries the id and extensions of fixedBase64Binary, because FHIR JSON puts them in
   * a sibling property named with a leading underscore. Either half may be present without the
   * other. Property names are the serialized keys, so renaming one changes the wire format.
   */
  public var _fixedBase64Binary: Element? = null

  public var fixedBoolean: Boolean? = null

  public var _fixedBoolean: Element? = null

  public var fixedCanonical: String? = null

  public var _fixedCanonical: Element? = null

  public var fixedCode: String? = null

  public var _fixedCode: Element? = null

  /**
   * Date and dateTime stay strings because FHIR allows partial precision such as "2020" or
   * "2020-05", which a full date type cannot hold.
   */
  public var fixedDate: String? = null

  public var _fixedDate: Element? = null

  public var fixedDateTime: String? = null

  public var _fixedDateTime: Element? = null

  /**
   * A Double keeps no trailing zeros, so a decimal written as 1.50 comes back as 1.5.
   */
  public var fixedDecimal: Double? = null

  public var _fixedDecimal: Element? = null

  public var fixedId: String? = null

  public var _fixedId: Element? = null

  public var fixedInstant: String? = null

  public var _fixedInstant: Element? = null

  public var fixedInteger: Int? = null

  public var _fixedInteger: Element? = null

  public var fixedMarkdown: String? = null

  public var _fixedMarkdown: Element? = null

  public var fixedOid: String? = null

  public var _fixedOid: Element? = null

  /**
   * FHIR limits positiveInt to 1 and above, while an Int also accepts zero and negative values.
   */
  public var fixedPositiveInt: Int? = null

  public var _fixedPositiveInt: Element? = null

  public var fixedString: String? = null

  public var _fixedString: Element? = null

  /**
   * Only the time choice is parsed into a typed value, so a malformed time fails during
   * deserialization instead of being kept as text.
   */
  public var fixedTime: LocalTime? = null

  public var _fixedTime: Element? = null

  /**
   * FHIR limits unsignedInt to 0 and above, while an Int also accepts negative values.
   */
  public var fixedUnsignedInt: Int? = null

  public var _fixedUnsignedInt: Element? = null

  public var fixedUri: String? = null

  public var _fixedUri: Element? = null

  public var fixedUrl: String? = null

  public var _fixedUrl: Element? = null

  public var fixedUuid: String? = null

  public var _fixedUuid: Element? = null

  // open type represented as individual props
  public var fixedAddress: Address? = null

  /**
   * Complex types have no underscore partner because their own id and extensions travel inside the
   * object.
   */
  public var fixedAge: Age? = null

  public var fixedAnnotation: Annotation? = null

  public var fixedAttachment: Attachment? = null

  public var fixedCodeableConcept: CodeableConcept? = null

  public var fixedCodeableReference: CodeableReference? = null

  public var fixedCoding: Coding? = null

  public var fixedContactPoint: ContactPoint? = null

  public var fixedCount: Count? = null

  public var fixedDistance: Distance? = null

  public var fixedDuration: Duration? = null

  public var fixedHumanName: HumanName? = null

  public var fixedIdentifier: Identifier? = null

  public var fixedMoney: Money? = null

  public var fixedPeriod: Period? = null

  public var fixedQuantity: Quantity? = null

  public var fixedRange: Range? = null

  public var fixedRatio: Ratio? = null

  public var fixedRatioRange: RatioRange? = null

  public var fixedReference: Reference? = null

  public var fixedSampledData: SampledData? = null

  public var fixedSignature: Signature? = null

  public var fixedTiming: Timing? = null

  public var fixedContactDetail: ContactDetail? = null

  public var fixedContributor: Contributor? = null

  public var fixedDataRequirement: DataRequirement? = null

  public var fixedExpression: Expression? = null

  public var fixedParameterDefinition: ParameterDefinition? = null

  public var fixedRelatedArtifact: RelatedArtifact? = null

  public var fixedTriggerDefinition: TriggerDefinition? = null

  public var fixedUsageContext: UsageContext? = null

  public var fixedDosage: Dosage? = null

  /**
   * Every field is listed in declaration order, and unset fields print as null. A field added to
   * the class is left out of this output unless it is appended here too.
   */
  override fun toString(): String {
    val builder = StringBuilder()
    builder.append("ElementDefinitionFixedSurrogate(fixedBase64Binary=").append(fixedBase64Binary)
        .append(", _fixedBase64Binary=").append(_fixedBase64Binary).append(", fixedBoolean=")
        .append(fixedBoolean).append(", _fixedBoolean=").append(_fixedBoolean)
        .append(", fixedCanonical=").append(fixedCanonical).append(", _fixedCanonical=")
        .append(_fixedCanonical).append(", fixedCode=").append(fixedCode).append(", _fixedCode=")
        .append(_fixedCode).append(", fixedDate=").append(fixedDate).append(", _fixedDate=")
        .append(_fixedDate).append(", fixedDateTime=").append(fixedDateTime)
        .append(", _fixedDateTime=")
    builder.append(_fixedDateTime).append(", fixedDecimal=").append(fixedDecimal)
        .append(", _fixedDecimal=").append(_fixedDecimal).append(", fixedId=").append(fixedId)
        .append(", _fixedId=").append(_fixedId).append(", fixedInstant=").append(fixedInstant)
        .append(", _fixedInstant=").append(_fixedInstant).append(", fixedInteger=")
        .append(fixedInteger).append(", _fixedInteger=").append(_fixedInteger)
        .append(", fixedMarkdown=").append(fixedMarkdown).append(", _fixedMarkdown=")
        .append(_fixedMarkdown).append(", fixedOid=").append(fixedOid)
    builder.append(", _fixedOid=").append(_fixedOid).append(", fixedPositiveInt=")
        .append(fixedPositiveInt).append(", _fixedPositiveInt=").append(_fixedPositiveInt)
        .append(", fixedString=").append(fixedString).append(", _fixedString=").append(_fixedString)
        .append(", fixedTime=").append(fixedTime).append(", _fixedTime=").append(_fixedTime)
        .append(", fixedUnsignedInt=").append(fixedUnsignedInt).append(", _fixedUnsignedInt=")
        .append(_fixedUnsignedInt).append(", fixedUri=").append(fixedUri).append(", _fixedUri=")
        .append(_fixedUri).append(", fixedUrl=")
    builder.append(fixedUrl).append(", _fixedUrl=").append(_fixedUrl).append(", fixedUuid=")
        .append(fixedUuid).append(", _fixedUuid=").append(_fixedUuid).append(", fixedAddress=")
        .append(fixedAddress).append(", fixedAge=").append(fixedAge).append(", fixedAnnotation=")
        .append(fixedAnnotation).append(", fixedAttachment=").append(fixedAttachment)
        .append(", fixedCodeableConcept=").append(fixedCodeableConcept)
        .append(", fixedCodeableReference=").append(fixedCodeableReference).append(", fixedCoding=")
        .append(fixedCoding).append(", fixedContactPoint=").append(fixedContactPoint)
    builder.append(", fixedCount=").append(fixedCount).append(", fixedDistance=")
        .append(fixedDistance).append(", fixedDuration=").append(fixedDuration)
        .append(", fixedHumanName=").append(fixedHumanName).append(", fixedIdentifier=")
        .append(fixedIdentifier).append(", fixedMoney=").append(fixedMoney).append(", fixedPeriod=")
        .append(fixedPeriod).append(", fixedQuantity=").append(fixedQuantity).append(", fixedRange=")
        .append(fixedRange).append(", fixedRatio=").append(fixedRatio).append(", fixedRatioRange=")
        .append(fixedRatioRange).append(", fixedReference=")
    builder.append(fixedReference).append(", fixedSampledData=").append(fixedSampledData)
        .append(", fixedSignature=").append(fixedSignature).append(", fixedTiming=")
        .append(fixedTiming).append(", fixedContactDetail=").append(fixedContactDetail)
        .append(", fixedContributor=").append(fixedContributor).append(", fixedDataRequirement=")
        .append(fixedDataRequirement).append(", fixedExpression=").append(fixedExpression)
        .append(", fixedParameterDefinition=").append(fixedParameterDefinition)
        .append(", fixedRelatedArtifact=").append(fixedRelatedArtifact)
        .append(", fixedTriggerDefinition=").append(fixedTriggerDefinition)
        .append(", fixedUsageContext=").append(fixedUsageContext)
    builder.append(", fixedDosage=").append(fixedDosage).append(')')
    return builder.toString()
  }
}
