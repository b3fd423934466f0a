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
 * Flat surrogate for the FHIR JSON choice element value[x]. Each choice has its own property named
 * after the type suffix, as the keys appear on the wire. Primitive choices have an underscore twin
 * holding the Element (id and extensions) that FHIR JSON sends under "_valueX", beside or instead
 * of the bare value. Complex types carry their own id and extensions, so they have no twin. Every
 * property defaults to null, so a key missing from the input decodes to null. Nothing here limits
 * how many choices may be set at once. valueInteger64 is a String because FHIR JSON writes
 * integer64 as a string. valueTime is decoded by kotlinx.datetime as a LocalTime rather than kept
 * as text.
 */
@Serializable
internal class TransportOutputValueSurrogate(
  val valueBase64Binary: String? = null,
  val _valueBase64Binary: Element? = null,
  val valueBoolean: Boolean? = null,
  val _valueBoolean: Element? = null,
  val valueCanonical: String? = null,
  val _valueCanonical: Element? = null,
  val valueCode: String? = null,
  val _valueCode: Element? = null,
  val valueDate: String? = null,
  val _valueDate: Element? = null,
  val valueDateTime: String? = null,
  val _valueDateTime: Element? = null,
  val valueDecimal: Double? = null,
  val _valueDecimal: Element? = null,
  val valueId: String? = null,
  val _valueId: Element? = null,
  val valueInstant: String? = null,
  val _valueInstant: Element? = null,
  val valueInteger: Int? = null,
  val _valueInteger: Element? = null,
  val valueInteger64: String? = null,
  val _valueInteger64: Element? = null,
  val valueMarkdown: String? = null,
  val _valueMarkdown: Element? = null,
  val valueOid: String? = null,
  val _valueOid: Element? = null,
  val valuePositiveInt: Int? = null,
  val _valuePositiveInt: Element? = null,
  val valueString: String? = null,
  val _valueString: Element? = null,
  val valueTime: LocalTime? = null,
  val _valueTime: Element? = null,
  val valueUnsignedInt: Int? = null,
  val _valueUnsignedInt: Element? = null,
  val valueUri: String? = null,
  val _valueUri: Element? = null,
  val valueUrl: String? = null,
  val _valueUrl: Element? = null,
  val valueUuid: String? = null,
  val _valueUuid: Element? = null,
  val valueAddress: Address? = null,
  val valueAge: Age? = null,
  val valueAnnotation: Annotation? = null,
  val valueAttachment: Attachment? = null,
  val valueCodeableConcept: CodeableConcept? = null,
  val valueCodeableReference: CodeableReference? = null,
  val valueCoding: Coding? = null,
  val valueContactPoint: ContactPoint? = null,
  val valueCount: Count? = null,
  val valueDistance: Distance? = null,
  val valueDuration: Duration? = null,
  val valueHumanName: HumanName? = null,
  val valueIdentifier: Identifier? = null,
  val valueMoney: Money? = null,
  val valuePeriod: Period? = null,
  val valueQuantity: Quantity? = null,
  val valueRange: Range? = null,
  val valueRatio: Ratio? = null,
  val valueRatioRange: RatioRange? = null,
  val valueReference: Reference? = null,
  val valueSampledData: SampledData? = null,
  val valueSignature: Signature? = null,
  val valueTiming: Timing? = null,
  val valueContactDetail: ContactDetail? = null,
  val valueDataRequirement: DataRequirement? = null,
  val valueExpression: Expression? = null,
  val valueParameterDefinition: ParameterDefinition? = null,
  val valueRelatedArtifact: RelatedArtifact? = null,
  val valueTriggerDefinition: TriggerDefinition? = null,
  val valueUsageContext: UsageContext? = null,
  val valueAvailability: Availability? = null,
  val valueExtendedContactDetail: ExtendedContactDetail? = null,
  val valueDosage: Dosage? = null,
  val valueMeta: Meta? = null,
) {
  // Folds every property in declaration order with the multiplier 31. Reordering properties, or
  // adding one anywhere but the end, changes every hash. A null property adds 0, because Kotlin's
  // hashCode on a null receiver returns 0. An instance with everything null therefore hashes to 0.
  // If only valueMeta is set, the hash is valueMeta.hashCode(). If only valueDosage is set, it is
  // 31 * valueDosage.hashCode(), since one more step follows. Int arithmetic wraps on overflow,
  // which is expected and harmless for a hash. Each primitive and its underscore twin count
  // separately. A bare value and an Element-only form of the same choice therefore hash
  // differently.
  override fun hashCode(): Int {
    var result = valueBase64Binary.hashCode()
    result = 31 * result + _valueBase64Binary.hashCode()
    result = 31 * result + valueBoolean.hashCode()
    result = 31 * result + _valueBoolean.hashCode()
    result = 31 * result + valueCanonical.hashCode()
    result = 31 * result + _valueCanonical.hashCode()
    result = 31 * result + valueCode.hashCode()
    result = 31 * result + _valueCode.hashCode()
    result = 31 * result + valueDate.hashCode()
    result = 31 * result + _valueDate.hashCode()
    result = 31 * result + valueDateTime.hashCode()
    result = 31 * result + _valueDateTime.hashCode()
    result = 31 * result + valueDecimal.hashCode()
    result = 31 * result + _valueDecimal.hashCode()
    result = 31 * result + valueId.hashCode()
    result = 31 * result + _valueId.hashCode()
    result = 31 * result + valueInstant.hashCode()
    result = 31 * result + _valueInstant.hashCode()
    result = 31 * result + valueInteger.hashCode()
    result = 31 * result + _valueInteger.hashCode()
    result = 31 * result + valueInteger64.hashCode()
    result = 31 * result + _valueInteger64.hashCode()
    result = 31 * result + valueMarkdown.hashCode()
    result = 31 * result + _valueMarkdown.hashCode()
    result = 31 * result + valueOid.hashCode()
    result = 31 * result + _valueOid.hashCode()
    result = 31 * result + valuePositiveInt.hashCode()
    result = 31 * result + _valuePositiveInt.hashCode()
    result = 31 * result + valueString.hashCode()
    result = 31 * result + _valueString.hashCode()
    result = 31 * result + valueTime.hashCode()
    result = 31 * result + _valueTime.hashCode()
    result = 31 * result + valueUnsignedInt.hashCode()
    result = 31 * result + _valueUnsignedInt.hashCode()
    result = 31 * result + valueUri.hashCode()
    result = 31 * result + _valueUri.hashCode()
    result = 31 * result + valueUrl.hashCode()
    result = 31 * result + _valueUrl.hashCode()
    result = 31 * result + valueUuid.hashCode()
    result = 31 * result + _valueUuid.hashCode()
    result = 31 * result + valueAddress.hashCode()
    result = 31 * result + valueAge.hashCode()
    result = 31 * result + valueAnnotation.hashCode()
    result = 31 * result + valueAttachment.hashCode()
    result = 31 * result + valueCodeableConcept.hashCode()
    result = 31 * result + valueCodeableReference.hashCode()
    result = 31 * result + valueCoding.hashCode()
    result = 31 * result + valueContactPoint.hashCode()
    result = 31 * result + valueCount.hashCode()
    result = 31 * result + valueDistance.hashCode()
    result = 31 * result + valueDuration.hashCode()
    result = 31 * result + valueHumanName.hashCode()
    result = 31 * result + valueIdentifier.hashCode()
    result = 31 * result + valueMoney.hashCode()
    result = 31 * result + valuePeriod.hashCode()
    result = 31 * result + valueQuantity.hashCode()
    result = 31 * result + valueRange.hashCode()
    result = 31 * result + valueRatio.hashCode()
    result = 31 * result + valueRatioRange.hashCode()
    result = 31 * result + valueReference.hashCode()
    result = 31 * result + valueSampledData.hashCode()
    result = 31 * result + valueSignature.hashCode()
    result = 31 * result + valueTiming.hashCode()
    result = 31 * result + valueContactDetail.hashCode()
    result = 31 * result + valueDataRequirement.hashCode()
    result = 31 * result + valueExpression.hashCode()
    result = 31 * result + valueParameterDefinition.hashCode()
    result = 31 * result + valueRelatedArtifact.hashCode()
    result = 31 * result + valueTriggerDefinition.hashCode()
    result = 31 * result + valueUsageContext.hashCode()
    result = 31 * result + valueAvailability.hashCode()
    result = 31 * result + valueExtendedContactDetail.hashCode()
    result = 31 * result + valueDosage.hashCode()
    result = 31 * result + valueMeta.hashCode()
    return result
  }

  // Prints every property, nulls included, in declaration order, using each nested type's own
  // toString. The output is long, because at most a few of these properties are usually set. Keep
  // the names here in step with the constructor when properties are added or renamed. The text is
  // built by hand, so the compiler will not catch a missing or stale entry.
  override fun toString(): String =
    "TransportOutputValueSurrogate(" +
      "valueBase64Binary=$valueBase64Binary, _valueBase64Binary=$_valueBase64Binary, " +
      "valueBoolean=$valueBoolean, _valueBoolean=$_valueBoolean, " +
      "valueCanonical=$valueCanonical, _valueCanonical=$_valueCanonical, valueCode=$valueCode, " +
      "_valueCode=$_valueCode, valueDate=$valueDate, _valueDate=$_valueDate, " +
      "valueDateTime=$valueDateTime, _valueDateTime=$_valueDateTime, valueDecimal=$valueDecimal, " +
      "_valueDecimal=$_valueDecimal, valueId=$valueId, _valueId=$_valueId, " +
      "valueInstant=$valueInstant, _valueInstant=$_valueInstant, valueInteger=$valueInteger, " +
      "_valueInteger=$_valueInteger, valueInteger64=$valueInteger64, " +
      "_valueInteger64=$_valueInteger64, valueMarkdown=$valueMarkdown, " +
      "_valueMarkdown=$_valueMarkdown, valueOid=$valueOid, _valueOid=$_valueOid, " +
      "valuePositiveInt=$valuePositiveInt, _valuePositiveInt=$_valuePositiveInt, " +
      "valueString=$valueString, _valueString=$_valueString, valueTime=$valueTime, " +
      "_valueTime=$_valueTime, valueUnsignedInt=$valueUnsignedInt, " +
      "_valueUnsignedInt=$_valueUnsignedInt, valueUri=$valueUri, _valueUri=$_valueUri, " +
      "valueUrl=$valueUrl, _valueUrl=$_valueUrl, valueUuid=$valueUuid, _valueUuid=$_valueUuid, " +
      "valueAddress=$valueAddress, valueAge=$valueAge, valueAnnotation=$valueAnnotation, " +
      "valueAttachment=$valueAttachment, valueCodeableConcept=$valueCodeableConcept, " +
      "valueCodeableReference=$valueCodeableReference, valueCoding=$valueCoding, " +
      "valueContactPoint=$valueContactPoint, valueCount=$valueCount, " +
      "valueDistance=$valueDistance, valueDuration=$valueDuration, " +
      "valueHumanName=$valueHumanName, valueIdentifier=$valueIdentifier, " +
      "valueMoney=$valueMoney, valuePeriod=$valuePeriod, valueQuantity=$valueQuantity, " +
      "valueRange=$valueRange, valueRatio=$valueRatio, valueRatioRange=$valueRatioRange, " +
      "valueReference=$valueReference, valueSampledData=$valueSampledData, " +
      "valueSignature=$valueSignature, valueTiming=$valueTiming, " +
      "valueContactDetail=$valueContactDetail, valueDataRequirement=$valueDataRequirement, " +
      "valueExpression=$valueExpression, valueParameterDefinition=$valueParameterDefinition, " +
      "valueRelatedArtifact=$valueRelatedArtifact, " +
      "valueTriggerDefinition=$valueTriggerDefinition, valueUsageContext=$valueUsageContext, " +
      "valueAvailability=$valueAvailability, valueExtendedContactDetail=$valueExtendedContactDetail, " +
      "valueDosage=$valueDosage, valueMeta=$valueMeta)"
}
