package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Address
import dev.ohs.fhir.model.r4b.Age
import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Attachment
import dev.ohs.fhir.model.r4b.Base64Binary
import dev.ohs.fhir.model.r4b.Boolean
import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.CodeableReference
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.ContactDetail
import dev.ohs.fhir.model.r4b.ContactPoint
import dev.ohs.fhir.model.r4b.Contributor
import dev.ohs.fhir.model.r4b.Count
import dev.ohs.fhir.model.r4b.DataRequirement
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Distance
import dev.ohs.fhir.model.r4b.Dosage
import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.ElementDefinition
import dev.ohs.fhir.model.r4b.Expression
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.HumanName
import dev.ohs.fhir.model.r4b.Id
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Instant
import dev.ohs.fhir.model.r4b.Integer
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.Oid
import dev.ohs.fhir.model.r4b.ParameterDefinition
import dev.ohs.fhir.model.r4b.Period
import dev.ohs.fhir.model.r4b.PositiveInt
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Range
import dev.ohs.fhir.model.r4b.Ratio
import dev.ohs.fhir.model.r4b.RatioRange
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.RelatedArtifact
import dev.ohs.fhir.model.r4b.SampledData
import dev.ohs.fhir.model.r4b.Signature
import dev.ohs.fhir.model.r4b.String
import dev.ohs.fhir.model.r4b.Time
import dev.ohs.fhir.model.r4b.Timing
import dev.ohs.fhir.model.r4b.TriggerDefinition
import dev.ohs.fhir.model.r4b.UnsignedInt
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.Url
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.Uuid

import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * This is the flat JSON shape of the fixed[x] choice element, with one property for each allowed
 * type, named by appending the type to "fixed". Each primitive variant is paired with an
 * underscore-prefixed Element that holds that value's id and extensions, following the FHIR JSON
 * convention for primitives. Complex variants hold their own id and extensions, so they have no
 * companion. Every property defaults to null, so any property missing from the JSON deserializes
 * as absent.
 */
@Serializable
internal data class ElementDefinitionFixedSurrogate(
  // Value of the element
  val fixedBase64Binary: kotlin.String? = null,
  val _fixedBase64Binary: Element? = null,
  val fixedBoolean: kotlin.Boolean? = null,
  val _fixedBoolean: Element? = null,
  val fixedCanonical: kotlin.String? = null,
  val _fixedCanonical: Element? = null,
  val fixedCode: kotlin.String? = null,
  val _fixedCode: Element? = null,
  val fixedDate: kotlin.String? = null,
  val _fixedDate: Element? = null,
  val fixedDateTime: kotlin.String? = null,
  val _fixedDateTime: Element? = null,
  val fixedDecimal: kotlin.Double? = null,
  val _fixedDecimal: Element? = null,
  val fixedId: kotlin.String? = null,
  val _fixedId: Element? = null,
  val fixedInstant: kotlin.String? = null,
  val _fixedInstant: Element? = null,
  val fixedInteger: kotlin.Int? = null,
  val _fixedInteger: Element? = null,
  val fixedMarkdown: kotlin.String? = null,
  val _fixedMarkdown: Element? = null,
  val fixedOid: kotlin.String? = null,
  val _fixedOid: Element? = null,
  val fixedPositiveInt: kotlin.Int? = null,
  val _fixedPositiveInt: Element? = null,
  val fixedString: kotlin.String? = null,
  val _fixedString: Element? = null,
  val fixedTime: LocalTime? = null,
  val _fixedTime: Element? = null,
  val fixedUnsignedInt: kotlin.Int? = null,
  val _fixedUnsignedInt: Element? = null,
  val fixedUri: kotlin.String? = null,
  val _fixedUri: Element? = null,
  val fixedUrl: kotlin.String? = null,
  val _fixedUrl: Element? = null,
  val fixedUuid: kotlin.String? = null,
  val _fixedUuid: Element? = null,
  val fixedAddress: Address? = null,
  val fixedAge: Age? = null,
  val fixedAnnotation: Annotation? = null,
  val fixedAttachment: Attachment? = null,
  val fixedCodeableConcept: CodeableConcept? = null,
  val fixedCodeableReference: CodeableReference? = null,
  val fixedCoding: Coding? = null,
  val fixedContactPoint: ContactPoint? = null,
  val fixedCount: Count? = null,
  val fixedDistance: Distance? = null,
  val fixedDuration: Duration? = null,
  val fixedHumanName: HumanName? = null,
  val fixedIdentifier: Identifier? = null,
  val fixedMoney: Money? = null,
  val fixedPeriod: Period? = null,
  val fixedQuantity: Quantity? = null,
  val fixedRange: Range? = null,
  val fixedRatio: Ratio? = null,
  val fixedRatioRange: RatioRange? = null,
  val fixedReference: Reference? = null,
  val fixedSampledData: SampledData? = null,
  val fixedSignature: Signature? = null,
  val fixedTiming: Timing? = null,
  val fixedContactDetail: ContactDetail? = null,
  val fixedContributor: Contributor? = null,
  val fixedDataRequirement: DataRequirement? = null,
  val fixedExpression: Expression? = null,
  val fixedParameterDefinition: ParameterDefinition? = null,
  val fixedRelatedArtifact: RelatedArtifact? = null,
  val fixedTriggerDefinition: TriggerDefinition? = null,
  val fixedUsageContext: UsageContext? = null,
  val fixedDosage: Dosage? = null
) {
  // Converts the flat surrogate into the model's choice type. Each primitive wrapper is built from
  // both its value and its underscore companion, so the extension data is handed over together
  // with the value.
  fun toModel(): ElementDefinition.Fixed {
    // Arguments are positional and must keep the order of the Fixed.from parameter list. Date,
    // dateTime and instant arrive as raw strings and are parsed here. Instant goes through the
    // same FhirDateTime parser as dateTime. fixedTime is already a LocalTime after
    // deserialization, so it is passed straight through.
    val fixed =
      ElementDefinition.Fixed.from(
        Base64Binary.of(fixedBase64Binary, _fixedBase64Binary),
        Boolean.of(fixedBoolean, _fixedBoolean),
        Canonical.of(fixedCanonical, _fixedCanonical),
        Code.of(fixedCode, _fixedCode),
        Date.of(FhirDate.fromString(fixedDate), _fixedDate),
        DateTime.of(FhirDateTime.fromString(fixedDateTime), _fixedDateTime),
        Decimal.of(fixedDecimal, _fixedDecimal),
        Id.of(fixedId, _fixedId),
        Instant.of(FhirDateTime.fromString(fixedInstant), _fixedInstant),
        Integer.of(fixedInteger, _fixedInteger),
        Markdown.of(fixedMarkdown, _fixedMarkdown),
        Oid.of(fixedOid, _fixedOid),
        PositiveInt.of(fixedPositiveInt, _fixedPositiveInt),
        String.of(fixedString, _fixedString),
        Time.of(fixedTime, _fixedTime),
        UnsignedInt.of(fixedUnsignedInt, _fixedUnsignedInt),
        Uri.of(fixedUri, _fixedUri),
        Url.of(fixedUrl, _fixedUrl),
        Uuid.of(fixedUuid, _fixedUuid),
        fixedAddress,
        fixedAge,
        fixedAnnotation,
        fixedAttachment,
        fixedCodeableConcept,
        fixedCodeableReference,
        fixedCoding,
        fixedContactPoint,
        fixedCount,
        fixedDistance,
        fixedDuration,
        fixedHumanName,
        fixedIdentifier,
        fixedMoney,
        fixedPeriod,
        fixedQuantity,
        fixedRange,
        fixedRatio,
        fixedRatioRange,
        fixedReference,
        fixedSampledData,
        fixedSignature,
        fixedTiming,
        fixedContactDetail,
        fixedContributor,
        fixedDataRequirement,
        fixedExpression,
        fixedParameterDefinition,
        fixedRelatedArtifact,
        fixedTriggerDefinition,
        fixedUsageContext,
        fixedDosage
      )

    // Fixed.from returns a nullable result. The non-null assertion makes toModel throw
    // NullPointerException whenever from yields null, so callers never receive a nullable Fixed.
    return fixed!!
  }
}
