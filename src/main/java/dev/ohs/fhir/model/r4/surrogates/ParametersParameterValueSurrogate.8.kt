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
import dev.ohs.fhir.model.r4.Parameters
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
 * Flat serializable form of the Parameters.Parameter.Value choice type, with one nullable slot per
 * allowed type. Each primitive choice is split into a raw xValue and an xElement that holds the
 * rest of that primitive, built by toElement(). Complex choices have only an xValue. Every field
 * defaults to null, so decoding accepts any subset of fields. Nothing in this class checks that at
 * most one choice is set. Dates, date-times and instants are held as their toString() text rather
 * than typed values, while time keeps its LocalTime. The decimal is turned into text and then
 * parsed as a Double, so it keeps only Double precision and formatting. For example, a trailing
 * zero such as "2.50" comes back as 2.5.
 */
@Serializable
public data class ParametersParameterValueSurrogate(
  public val base64BinaryValue: String? = null,
  public val base64BinaryElement: Element? = null,
  public val booleanValue: Boolean? = null,
  public val booleanElement: Element? = null,
  public val canonicalValue: String? = null,
  public val canonicalElement: Element? = null,
  public val codeValue: String? = null,
  public val codeElement: Element? = null,
  public val dateValue: String? = null,
  public val dateElement: Element? = null,
  public val dateTimeValue: String? = null,
  public val dateTimeElement: Element? = null,
  public val decimalValue: Double? = null,
  public val decimalElement: Element? = null,
  public val idValue: String? = null,
  public val idElement: Element? = null,
  public val instantValue: String? = null,
  public val instantElement: Element? = null,
  public val integerValue: Int? = null,
  public val integerElement: Element? = null,
  public val markdownValue: String? = null,
  public val markdownElement: Element? = null,
  public val oidValue: String? = null,
  public val oidElement: Element? = null,
  public val positiveIntValue: Int? = null,
  public val positiveIntElement: Element? = null,
  public val stringValue: String? = null,
  public val stringElement: Element? = null,
  public val timeValue: LocalTime? = null,
  public val timeElement: Element? = null,
  public val unsignedIntValue: Int? = null,
  public val unsignedIntElement: Element? = null,
  public val uriValue: String? = null,
  public val uriElement: Element? = null,
  public val urlValue: String? = null,
  public val urlElement: Element? = null,
  public val uuidValue: String? = null,
  public val uuidElement: Element? = null,
  public val addressValue: Address? = null,
  public val ageValue: Age? = null,
  public val annotationValue: Annotation? = null,
  public val attachmentValue: Attachment? = null,
  public val codeableConceptValue: CodeableConcept? = null,
  public val codingValue: Coding? = null,
  public val contactPointValue: ContactPoint? = null,
  public val countValue: Count? = null,
  public val distanceValue: Distance? = null,
  public val durationValue: Duration? = null,
  public val humanNameValue: HumanName? = null,
  public val identifierValue: Identifier? = null,
  public val moneyValue: Money? = null,
  public val periodValue: Period? = null,
  public val quantityValue: Quantity? = null,
  public val rangeValue: Range? = null,
  public val ratioValue: Ratio? = null,
  public val referenceValue: Reference? = null,
  public val sampledDataValue: SampledData? = null,
  public val signatureValue: Signature? = null,
  public val timingValue: Timing? = null,
  public val contactDetailValue: ContactDetail? = null,
  public val contributorValue: Contributor? = null,
  public val dataRequirementValue: DataRequirement? = null,
  public val expressionValue: Expression? = null,
  public val parameterDefinitionValue: ParameterDefinition? = null,
  public val relatedArtifactValue: RelatedArtifact? = null,
  public val triggerDefinitionValue: TriggerDefinition? = null,
  public val usageContextValue: UsageContext? = null,
  public val dosageValue: Dosage? = null,
  public val metaValue: Meta? = null,
) {
  public companion object {
    // Only the fields of the choice type the model holds are set; all others stay null.
    public fun fromModel(model: Parameters.Parameter.Value): ParametersParameterValueSurrogate =
        model.run {
      // Arguments are passed by position, so their order must match the constructor's parameters
      // exactly. Inserting, removing or reordering a property above without changing this list
      // shifts values into the wrong fields. Neighbouring fields of the same type, such as the
      // many String ones, would then be filled wrongly with no compile error. Each primitive
      // branch is read twice, once for its raw value and once for its Element. Complex branches
      // are read once.
      ParametersParameterValueSurrogate(
        asBase64Binary()?.value?.value,
        asBase64Binary()?.value?.toElement(),
        asBoolean()?.value?.value,
        asBoolean()?.value?.toElement(),
        asCanonical()?.value?.value,
        asCanonical()?.value?.toElement(),
        asCode()?.value?.value,
        asCode()?.value?.toElement(),
        asDate()?.value?.value?.toString(),
        asDate()?.value?.toElement(),
        asDateTime()?.value?.value?.toString(),
        asDateTime()?.value?.toElement(),
        asDecimal()?.value?.value?.toString()?.toDouble(),
        asDecimal()?.value?.toElement(),
        asId()?.value?.value,
        asId()?.value?.toElement(),
        asInstant()?.value?.value?.toString(),
        asInstant()?.value?.toElement(),
        asInteger()?.value?.value,
        asInteger()?.value?.toElement(),
        asMarkdown()?.value?.value,
        asMarkdown()?.value?.toElement(),
        asOid()?.value?.value,
        asOid()?.value?.toElement(),
        asPositiveInt()?.value?.value,
        asPositiveInt()?.value?.toElement(),
        asString()?.value?.value,
        asString()?.value?.toElement(),
        asTime()?.value?.value,
        asTime()?.value?.toElement(),
        asUnsignedInt()?.value?.value,
        asUnsignedInt()?.value?.toElement(),
        asUri()?.value?.value,
        asUri()?.value?.toElement(),
        asUrl()?.value?.value,
        asUrl()?.value?.toElement(),
        asUuid()?.value?.value,
        asUuid()?.value?.toElement(),
        asAddress()?.value,
        asAge()?.value,
        asAnnotation()?.value,
        asAttachment()?.value,
        asCodeableConcept()?.value,
        asCoding()?.value,
        asContactPoint()?.value,
        asCount()?.value,
        asDistance()?.value,
        asDuration()?.value,
        asHumanName()?.value,
        asIdentifier()?.value,
        asMoney()?.value,
        asPeriod()?.value,
        asQuantity()?.value,
        asRange()?.value,
        asRatio()?.value,
        asReference()?.value,
        asSampledData()?.value,
        asSignature()?.value,
        asTiming()?.value,
        asContactDetail()?.value,
        asContributor()?.value,
        asDataRequirement()?.value,
        asExpression()?.value,
        asParameterDefinition()?.value,
        asRelatedArtifact()?.value,
        asTriggerDefinition()?.value,
        asUsageContext()?.value,
        asDosage()?.value,
        asMeta()?.value
      )
    }
  }
}
