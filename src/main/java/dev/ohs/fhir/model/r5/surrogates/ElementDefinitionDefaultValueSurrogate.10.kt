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
import dev.ohs.fhir.model.r5.ElementDefinition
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
 * Serializable flat form of the default value choice: one nullable field per allowed type, each
 * defaulting to null, so a missing key decodes to null and only the fields of the present variant
 * carry data. Each primitive type has a second, underscore-prefixed field holding its Element part
 * (id and extensions), following the FHIR JSON split of primitives into value and "_" sibling.
 * Complex types such as Address or Dosage have no such pair, since they carry their own id and
 * extensions. Fields are matched by name, so renaming one changes the serialized key.
 */
@Serializable
public data class ElementDefinitionDefaultValueSurrogate(
    val base64Binary: String? = null,
    val _base64Binary: Element? = null,
    val boolean: Boolean? = null,
    val _boolean: Element? = null,
    val canonical: String? = null,
    val _canonical: Element? = null,
    val code: String? = null,
    val _code: Element? = null,
    val date: String? = null,
    val _date: Element? = null,
    val dateTime: String? = null,
    val _dateTime: Element? = null,
    val decimal: Double? = null,
    val _decimal: Element? = null,
    val id: String? = null,
    val _id: Element? = null,
    val instant: String? = null,
    val _instant: Element? = null,
    val integer: Int? = null,
    val _integer: Element? = null,
    val integer64: String? = null,
    val _integer64: Element? = null,
    val markdown: String? = null,
    val _markdown: Element? = null,
    val oid: String? = null,
    val _oid: Element? = null,
    val positiveInt: Int? = null,
    val _positiveInt: Element? = null,
    val string: String? = null,
    val _string: Element? = null,
    val time: LocalTime? = null,
    val _time: Element? = null,
    val unsignedInt: Int? = null,
    val _unsignedInt: Element? = null,
    val uri: String? = null,
    val _uri: Element? = null,
    val url: String? = null,
    val _url: Element? = null,
    val uuid: String? = null,
    val _uuid: Element? = null,
    val address: Address? = null,
    val age: Age? = null,
    val annotation: Annotation? = null,
    val attachment: Attachment? = null,
    val codeableConcept: CodeableConcept? = null,
    val codeableReference: CodeableReference? = null,
    val coding: Coding? = null,
    val contactPoint: ContactPoint? = null,
    val count: Count? = null,
    val distance: Distance? = null,
    val duration: Duration? = null,
    val humanName: HumanName? = null,
    val identifier: Identifier? = null,
    val money: Money? = null,
    val period: Period? = null,
    val quantity: Quantity? = null,
    val range: Range? = null,
    val ratio: Ratio? = null,
    val ratioRange: RatioRange? = null,
    val reference: Reference? = null,
    val sampledData: SampledData? = null,
    val signature: Signature? = null,
    val timing: Timing? = null,
    val contactDetail: ContactDetail? = null,
    val dataRequirement: DataRequirement? = null,
    val expression: Expression? = null,
    val parameterDefinition: ParameterDefinition? = null,
    val relatedArtifact: RelatedArtifact? = null,
    val triggerDefinition: TriggerDefinition? = null,
    val usageContext: UsageContext? = null,
    val availability: Availability? = null,
    val extendedContactDetail: ExtendedContactDetail? = null,
    val dosage: Dosage? = null,
    val meta: Meta? = null,
) {
  // Only the model-to-surrogate direction is built here; no field is checked against the others,
  // so this class by itself does not enforce that a single variant is set.
  public companion object {
    // Spreads the chosen variant over the surrogate fields; primitive values are split into the
    // raw value and its element (id and extensions).
    public fun fromModel(model: ElementDefinition.DefaultValue): ElementDefinitionDefaultValueSurrogate =
        model.let {
          // Every field reads its own as-call, so a variant that does not match leaves both its
          // value and underscore fields null. For primitives the two halves come from the same
          // wrapper and can be null apart: the value can be absent while the Element still carries
          // extensions. Date, dateTime, instant and integer64 are kept as their toString text,
          // while time keeps its LocalTime. The decimal goes through its string form into a
          // Double, so 1.50 ends up held as 1.5 and digits beyond Double precision are dropped.
          ElementDefinitionDefaultValueSurrogate(
              base64Binary = it.asBase64Binary()?.value?.value,
              _base64Binary = it.asBase64Binary()?.value?.toElement(),
              boolean = it.asBoolean()?.value?.value,
              _boolean = it.asBoolean()?.value?.toElement(),
              canonical = it.asCanonical()?.value?.value,
              _canonical = it.asCanonical()?.value?.toElement(),
              code = it.asCode()?.value?.value,
              _code = it.asCode()?.value?.toElement(),
              date = it.asDate()?.value?.value?.toString(),
              _date = it.asDate()?.value?.toElement(),
              dateTime = it.asDateTime()?.value?.value?.toString(),
              _dateTime = it.asDateTime()?.value?.toElement(),
              decimal = it.asDecimal()?.value?.value?.toString()?.toDouble(),
              _decimal = it.asDecimal()?.value?.toElement(),
              id = it.asId()?.value?.value,
              _id = it.asId()?.value?.toElement(),
              instant = it.asInstant()?.value?.value?.toString(),
              _instant = it.asInstant()?.value?.toElement(),
              integer = it.asInteger()?.value?.value,
              _integer = it.asInteger()?.value?.toElement(),
              integer64 = it.asInteger64()?.value?.value?.toString(),
              _integer64 = it.asInteger64()?.value?.toElement(),
              markdown = it.asMarkdown()?.value?.value,
              _markdown = it.asMarkdown()?.value?.toElement(),
              oid = it.asOid()?.value?.value,
              _oid = it.asOid()?.value?.toElement(),
              positiveInt = it.asPositiveInt()?.value?.value,
              _positiveInt = it.asPositiveInt()?.value?.toElement(),
              string = it.asString()?.value?.value,
              _string = it.asString()?.value?.toElement(),
              time = it.asTime()?.value?.value,
              _time = it.asTime()?.value?.toElement(),
              unsignedInt = it.asUnsignedInt()?.value?.value,
              _unsignedInt = it.asUnsignedInt()?.value?.toElement(),
              uri = it.asUri()?.value?.value,
              _uri = it.asUri()?.value?.toElement(),
              url = it.asUrl()?.value?.value,
              _url = it.asUrl()?.value?.toElement(),
              uuid = it.asUuid()?.value?.value,
              _uuid = it.asUuid()?.value?.toElement(),
              address = it.asAddress()?.value,
              age = it.asAge()?.value,
              annotation = it.asAnnotation()?.value,
              attachment = it.asAttachment()?.value,
              codeableConcept = it.asCodeableConcept()?.value,
              codeableReference = it.asCodeableReference()?.value,
              coding = it.asCoding()?.value,
              contactPoint = it.asContactPoint()?.value,
              count = it.asCount()?.value,
              distance = it.asDistance()?.value,
              duration = it.asDuration()?.value,
              humanName = it.asHumanName()?.value,
              identifier = it.asIdentifier()?.value,
              money = it.asMoney()?.value,
              period = it.asPeriod()?.value,
              quantity = it.asQuantity()?.value,
              range = it.asRange()?.value,
              ratio = it.asRatio()?.value,
              ratioRange = it.asRatioRange()?.value,
              reference = it.asReference()?.value,
              sampledData = it.asSampledData()?.value,
              signature = it.asSignature()?.value,
              timing = it.asTiming()?.value,
              contactDetail = it.asContactDetail()?.value,
              dataRequirement = it.asDataRequirement()?.value,
              expression = it.asExpression()?.value,
              parameterDefinition = it.asParameterDefinition()?.value,
              relatedArtifact = it.asRelatedArtifact()?.value,
              triggerDefinition = it.asTriggerDefinition()?.value,
              usageContext = it.asUsageContext()?.value,
              availability = it.asAvailability()?.value,
              extendedContactDetail = it.asExtendedContactDetail()?.value,
              dosage = it.asDosage()?.value,
              meta = it.asMeta()?.value,
          )
        }
  }
}
