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

@Serializable
internal class ElementDefinitionDefaultValueSurrogate(
  public val defaultValueBase64Binary: String? = null,
  public val _defaultValueBase64Binary: Element? = null,
  public val defaultValueBoolean: Boolean? = null,
  public val _defaultValueBoolean: Element? = null,
  public val defaultValueCanonical: String? = null,
  public val _defaultValueCanonical: Element? = null,
  public val defaultValueCode: String? = null,
  public val _defaultValueCode: Element? = null,
  public val defaultValueDate: String? = null,
  public val _defaultValueDate: Element? = null,
  public val defaultValueDateTime: String? = null,
  public val _defaultValueDateTime: Element? = null,
  public val defaultValueDecimal: Double? = null,
  public val _defaultValueDecimal: Element? = null,
  public val defaultValueId: String? = null,
  public val _defaultValueId: Element? = null,
  public val defaultValueInstant: String? = null,
  public val _defaultValueInstant: Element? = null,
  public val defaultValueInteger: Int? = null,
  public val _defaultValueInteger: Element? = null,
  public val defaultValueInteger64: String? = null,
  public val _defaultValueInteger64: Element? = null,
  public val defaultValueMarkdown: String? = null,
  public val _defaultValueMarkdown: Element? = null,
  public val defaultValueOid: String? = null,
  public val _defaultValueOid: Element? = null,
  public val defaultValuePositiveInt: Int? = null,
  public val _defaultValuePositiveInt: Element? = null,
  public val defaultValueString: String? = null,
  public val _defaultValueString: Element? = null,
  public val defaultValueTime: LocalTime? = null,
  public val _defaultValueTime: Element? = null,
  public val defaultValueUnsignedInt: Int? = null,
  public val _defaultValueUnsignedInt: Element? = null,
  public val defaultValueUri: String? = null,
  public val _defaultValueUri: Element? = null,
  public val defaultValueUrl: String? = null,
  public val _defaultValueUrl: Element? = null,
  public val defaultValueUuid: String? = null,
  public val _defaultValueUuid: Element? = null,
  public val defaultValueAddress: Address? = null,
  public val defaultValueAge: Age? = null,
  public val defaultValueAnnotation: Annotation? = null,
  public val defaultValueAttachment: Attachment? = null,
  public val defaultValueCodeableConcept: CodeableConcept? = null,
  public val defaultValueCodeableReference: CodeableReference? = null,
  public val defaultValueCoding: Coding? = null,
  public val defaultValueContactPoint: ContactPoint? = null,
  public val defaultValueCount: Count? = null,
  public val defaultValueDistance: Distance? = null,
  public val defaultValueDuration: Duration? = null,
  public val defaultValueHumanName: HumanName? = null,
  public val defaultValueIdentifier: Identifier? = null,
  public val defaultValueMoney: Money? = null,
  public val defaultValuePeriod: Period? = null,
  public val defaultValueQuantity: Quantity? = null,
  public val defaultValueRange: Range? = null,
  public val defaultValueRatio: Ratio? = null,
  public val defaultValueRatioRange: RatioRange? = null,
  public val defaultValueReference: Reference? = null,
  public val defaultValueSampledData: SampledData? = null,
  public val defaultValueSignature: Signature? = null,
  public val defaultValueTiming: Timing? = null,
  public val defaultValueContactDetail: ContactDetail? = null,
  public val defaultValueDataRequirement: DataRequirement? = null,
  public val defaultValueExpression: Expression? = null,
  public val defaultValueParameterDefinition: ParameterDefinition? = null,
  public val defaultValueRelatedArtifact: RelatedArtifact? = null,
  public val defaultValueTriggerDefinition: TriggerDefinition? = null,
  public val defaultValueUsageContext: UsageContext? = null,
  public val defaultValueAvailability: Availability? = null,
  public val defaultValueExtendedContactDetail: ExtendedContactDetail? = null,
  public val defaultValueDosage: Dosage? = null,
  public val defaultValueMeta: Meta? = null,
) {
  // Folds all 74 fields in declaration order with the usual 31-multiplier scheme, so reordering or
  // inserting a parameter changes every hash produced. A null field adds 0, through the explicit
  // `?: 0` on the first field and Kotlin's null-safe `Any?.hashCode()` on the rest. Int overflow
  // wraps silently and is harmless. Two examples: with every field null the result is 0, and with
  // only defaultValueMeta set the result equals defaultValueMeta.hashCode(), since the last field
  // is added without a multiplier. A new field must also be added here and in toString, or
  // instances differing only in that field will hash alike.
  override fun hashCode(): Int =
      ((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((((
          (defaultValueBase64Binary?.hashCode() ?: 0) * 31 +
          _defaultValueBase64Binary.hashCode()) * 31 +
          defaultValueBoolean.hashCode()) * 31 +
          _defaultValueBoolean.hashCode()) * 31 +
          defaultValueCanonical.hashCode()) * 31 +
          _defaultValueCanonical.hashCode()) * 31 +
          defaultValueCode.hashCode()) * 31 +
          _defaultValueCode.hashCode()) * 31 +
          defaultValueDate.hashCode()) * 31 +
          _defaultValueDate.hashCode()) * 31 +
          defaultValueDateTime.hashCode()) * 31 +
          _defaultValueDateTime.hashCode()) * 31 +
          defaultValueDecimal.hashCode()) * 31 +
          _defaultValueDecimal.hashCode()) * 31 +
          defaultValueId.hashCode()) * 31 +
          _defaultValueId.hashCode()) * 31 +
          defaultValueInstant.hashCode()) * 31 +
          _defaultValueInstant.hashCode()) * 31 +
          defaultValueInteger.hashCode()) * 31 +
          _defaultValueInteger.hashCode()) * 31 +
          defaultValueInteger64.hashCode()) * 31 +
          _defaultValueInteger64.hashCode()) * 31 +
          defaultValueMarkdown.hashCode()) * 31 +
          _defaultValueMarkdown.hashCode()) * 31 +
          defaultValueOid.hashCode()) * 31 +
          _defaultValueOid.hashCode()) * 31 +
          defaultValuePositiveInt.hashCode()) * 31 +
          _defaultValuePositiveInt.hashCode()) * 31 +
          defaultValueString.hashCode()) * 31 +
          _defaultValueString.hashCode()) * 31 +
          defaultValueTime.hashCode()) * 31 +
          _defaultValueTime.hashCode()) * 31 +
          defaultValueUnsignedInt.hashCode()) * 31 +
          _defaultValueUnsignedInt.hashCode()) * 31 +
          defaultValueUri.hashCode()) * 31 +
          _defaultValueUri.hashCode()) * 31 +
          defaultValueUrl.hashCode()) * 31 +
          _defaultValueUrl.hashCode()) * 31 +
          defaultValueUuid.hashCode()) * 31 +
          _defaultValueUuid.hashCode()) * 31 +
          defaultValueAddress.hashCode()) * 31 +
          defaultValueAge.hashCode()) * 31 +
          defaultValueAnnotation.hashCode()) * 31 +
          defaultValueAttachment.hashCode()) * 31 +
          defaultValueCodeableConcept.hashCode()) * 31 +
          defaultValueCodeableReference.hashCode()) * 31 +
          defaultValueCoding.hashCode()) * 31 +
          defaultValueContactPoint.hashCode()) * 31 +
          defaultValueCount.hashCode()) * 31 +
          defaultValueDistance.hashCode()) * 31 +
          defaultValueDuration.hashCode()) * 31 +
          defaultValueHumanName.hashCode()) * 31 +
          defaultValueIdentifier.hashCode()) * 31 +
          defaultValueMoney.hashCode()) * 31 +
          defaultValuePeriod.hashCode()) * 31 +
          defaultValueQuantity.hashCode()) * 31 +
          defaultValueRange.hashCode()) * 31 +
          defaultValueRatio.hashCode()) * 31 +
          defaultValueRatioRange.hashCode()) * 31 +
          defaultValueReference.hashCode()) * 31 +
          defaultValueSampledData.hashCode()) * 31 +
          defaultValueSignature.hashCode()) * 31 +
          defaultValueTiming.hashCode()) * 31 +
          defaultValueContactDetail.hashCode()) * 31 +
          defaultValueDataRequirement.hashCode()) * 31 +
          defaultValueExpression.hashCode()) * 31 +
          defaultValueParameterDefinition.hashCode()) * 31 +
          defaultValueRelatedArtifact.hashCode()) * 31 +
          defaultValueTriggerDefinition.hashCode()) * 31 +
          defaultValueUsageContext.hashCode()) * 31 +
          defaultValueAvailability.hashCode()) * 31 +
          defaultValueExtendedContactDetail.hashCode()) * 31 +
          defaultValueDosage.hashCode()) * 31 +
          defaultValueMeta.hashCode()


  // Prints every field in declaration order, nulls included, and nested values through their own
  // toString, so the output is long even when only one value is set.
  override fun toString(): String =
      "ElementDefinitionDefaultValueSurrogate(defaultValueBase64Binary=$defaultValueBase64Binary, _defaultValueBase64Binary=$_defaultValueBase64Binary, defaultValueBoolean=$defaultValueBoolean, _defaultValueBoolean=$_defaultValueBoolean, defaultValueCanonical=$defaultValueCanonical, _defaultValueCanonical=$_defaultValueCanonical, defaultValueCode=$defaultValueCode, _defaultValueCode=$_defaultValueCode, defaultValueDate=$defaultValueDate, _defaultValueDate=$_defaultValueDate, defaultValueDateTime=$defaultValueDateTime, _defaultValueDateTime=$_defaultValueDateTime, defaultValueDecimal=$defaultValueDecimal, _defaultValueDecimal=$_defaultValueDecimal, defaultValueId=$defaultValueId, _defaultValueId=$_defaultValueId, defaultValueInstant=$defaultValueInstant, _defaultValueInstant=$_defaultValueInstant, defaultValueInteger=$defaultValueInteger, _defaultValueInteger=$_defaultValueInteger, defaultValueInteger64=$defaultValueInteger64, _defaultValueInteger64=$_defaultValueInteger64, defaultValueMarkdown=$defaultValueMarkdown, _defaultValueMarkdown=$_defaultValueMarkdown, defaultValueOid=$defaultValueOid, _defaultValueOid=$_defaultValueOid, defaultValuePositiveInt=$defaultValuePositiveInt, _defaultValuePositiveInt=$_defaultValuePositiveInt, defaultValueString=$defaultValueString, _defaultValueString=$_defaultValueString, defaultValueTime=$defaultValueTime, _defaultValueTime=$_defaultValueTime, defaultValueUnsignedInt=$defaultValueUnsignedInt, _defaultValueUnsignedInt=$_defaultValueUnsignedInt, defaultValueUri=$defaultValueUri, _defaultValueUri=$_defaultValueUri, defaultValueUrl=$defaultValueUrl, _defaultValueUrl=$_defaultValueUrl, defaultValueUuid=$defaultValueUuid, _defaultValueUuid=$_defaultValueUuid, defaultValueAddress=$defaultValueAddress, defaultValueAge=$defaultValueAge, defaultValueAnnotation=$defaultValueAnnotation, defaultValueAttachment=$defaultValueAttachment, defaultValueCodeableConcept=$defaultValueCodeableConcept, defaultValueCodeableReference=$defaultValueCodeableReference, defaultValueCoding=$defaultValueCoding, defaultValueContactPoint=$defaultValueContactPoint, defaultValueCount=$defaultValueCount, defaultValueDistance=$defaultValueDistance, defaultValueDuration=$defaultValueDuration, defaultValueHumanName=$defaultValueHumanName, defaultValueIdentifier=$defaultValueIdentifier, defaultValueMoney=$defaultValueMoney, defaultValuePeriod=$defaultValuePeriod, defaultValueQuantity=$defaultValueQuantity, defaultValueRange=$defaultValueRange, defaultValueRatio=$defaultValueRatio, defaultValueRatioRange=$defaultValueRatioRange, defaultValueReference=$defaultValueReference, defaultValueSampledData=$defaultValueSampledData, defaultValueSignature=$defaultValueSignature, defaultValueTiming=$defaultValueTiming, defaultValueContactDetail=$defaultValueContactDetail, defaultValueDataRequirement=$defaultValueDataRequirement, defaultValueExpression=$defaultValueExpression, defaultValueParameterDefinition=$defaultValueParameterDefinition, defaultValueRelatedArtifact=$defaultValueRelatedArtifact, defaultValueTriggerDefinition=$defaultValueTriggerDefinition, defaultValueUsageContext=$defaultValueUsageContext, defaultValueAvailability=$defaultValueAvailability, defaultValueExtendedContactDetail=$defaultValueExtendedContactDetail, defaultValueDosage=$defaultValueDosage, defaultValueMeta=$defaultValueMeta)"


  // Kept even though empty, so extension functions can be declared on
  // ElementDefinitionDefaultValueSurrogate.Companion. The serialization plugin also places
  // serializer() on this companion.
  public companion object
}
