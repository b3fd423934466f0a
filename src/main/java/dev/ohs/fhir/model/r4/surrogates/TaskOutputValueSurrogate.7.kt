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
import dev.ohs.fhir.model.r4.Task
import dev.ohs.fhir.model.r4.Timing
import dev.ohs.fhir.model.r4.TriggerDefinition
import dev.ohs.fhir.model.r4.UsageContext
import kotlinx.datetime.LocalTime
import kotlinx.serialization.Serializable

/**
 * Flat, serializable form of the Task.Output.Value choice, with one nullable property per allowed
 * data type. Every property defaults to null, so any key absent from the input deserializes to
 * null rather than failing. Primitive types come in pairs, a value plus an xExtension Element,
 * following the FHIR JSON split between a primitive's value and its id and extensions. Either half
 * of a pair can be set without the other, so a primitive may carry only extensions. Keep property
 * names and types aligned with the model's value types, because the serialized names come from
 * these properties.
 */
@Serializable
internal data class TaskOutputValueSurrogate(
  val base64Binary: String? = null,
  val base64BinaryExtension: Element? = null,
  val boolean: Boolean? = null,
  val booleanExtension: Element? = null,
  val canonical: String? = null,
  val canonicalExtension: Element? = null,
  val code: String? = null,
  val codeExtension: Element? = null,
  val date: String? = null,
  val dateExtension: Element? = null,
  val dateTime: String? = null,
  val dateTimeExtension: Element? = null,
  val decimal: Double? = null,
  val decimalExtension: Element? = null,
  val id: String? = null,
  val idExtension: Element? = null,
  val instant: String? = null,
  val instantExtension: Element? = null,
  val integer: Int? = null,
  val integerExtension: Element? = null,
  val markdown: String? = null,
  val markdownExtension: Element? = null,
  val oid: String? = null,
  val oidExtension: Element? = null,
  val positiveInt: Int? = null,
  val positiveIntExtension: Element? = null,
  val string: String? = null,
  val stringExtension: Element? = null,
  val time: LocalTime? = null,
  val timeExtension: Element? = null,
  val unsignedInt: Int? = null,
  val unsignedIntExtension: Element? = null,
  val uri: String? = null,
  val uriExtension: Element? = null,
  val url: String? = null,
  val urlExtension: Element? = null,
  val uuid: String? = null,
  val uuidExtension: Element? = null,
  val address: Address? = null,
  val age: Age? = null,
  val annotation: Annotation? = null,
  val attachment: Attachment? = null,
  val codeableConcept: CodeableConcept? = null,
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
  val reference: Reference? = null,
  val sampledData: SampledData? = null,
  val signature: Signature? = null,
  val timing: Timing? = null,
  val contactDetail: ContactDetail? = null,
  val contributor: Contributor? = null,
  val dataRequirement: DataRequirement? = null,
  val expression: Expression? = null,
  val parameterDefinition: ParameterDefinition? = null,
  val relatedArtifact: RelatedArtifact? = null,
  val triggerDefinition: TriggerDefinition? = null,
  val usageContext: UsageContext? = null,
  val dosage: Dosage? = null,
  val meta: Meta? = null
) {

  companion object {
    // Only the field matching the model's actual value type ends up non-null.
    fun fromModel(model: Task.Output.Value): TaskOutputValueSurrogate =
      with(model) {
        // Each primitive choice yields two fields: the raw value, and the Element from toElement()
        // that carries its id and extensions apart from the value. Date, dateTime and instant are
        // stored by their toString() form, while time keeps its LocalTime. Decimal goes through
        // its string form into a Double, so the exact textual form is not kept: a decimal written
        // as 1.50 is stored as 1.5, and digits beyond what a Double holds are rounded. Complex
        // data types are passed through without conversion. Each asX() call is made twice, once
        // for the value and once for its Element, so both must return the same wrapper for the
        // pair to stay consistent.
        TaskOutputValueSurrogate(
          base64Binary = asBase64Binary()?.value?.value,
          base64BinaryExtension = asBase64Binary()?.value?.toElement(),
          boolean = asBoolean()?.value?.value,
          booleanExtension = asBoolean()?.value?.toElement(),
          canonical = asCanonical()?.value?.value,
          canonicalExtension = asCanonical()?.value?.toElement(),
          code = asCode()?.value?.value,
          codeExtension = asCode()?.value?.toElement(),
          date = asDate()?.value?.value?.toString(),
          dateExtension = asDate()?.value?.toElement(),
          dateTime = asDateTime()?.value?.value?.toString(),
          dateTimeExtension = asDateTime()?.value?.toElement(),
          decimal = asDecimal()?.value?.value?.toString()?.toDouble(),
          decimalExtension = asDecimal()?.value?.toElement(),
          id = asId()?.value?.value,
          idExtension = asId()?.value?.toElement(),
          instant = asInstant()?.value?.value?.toString(),
          instantExtension = asInstant()?.value?.toElement(),
          integer = asInteger()?.value?.value,
          integerExtension = asInteger()?.value?.toElement(),
          markdown = asMarkdown()?.value?.value,
          markdownExtension = asMarkdown()?.value?.toElement(),
          oid = asOid()?.value?.value,
          oidExtension = asOid()?.value?.toElement(),
          positiveInt = asPositiveInt()?.value?.value,
          positiveIntExtension = asPositiveInt()?.value?.toElement(),
          string = asString()?.value?.value,
          stringExtension = asString()?.value?.toElement(),
          time = asTime()?.value?.value,
          timeExtension = asTime()?.value?.toElement(),
          unsignedInt = asUnsignedInt()?.value?.value,
          unsignedIntExtension = asUnsignedInt()?.value?.toElement(),
          uri = asUri()?.value?.value,
          uriExtension = asUri()?.value?.toElement(),
          url = asUrl()?.value?.value,
          urlExtension = asUrl()?.value?.toElement(),
          uuid = asUuid()?.value?.value,
          uuidExtension = asUuid()?.value?.toElement(),
          address = asAddress()?.value,
          age = asAge()?.value,
          annotation = asAnnotation()?.value,
          attachment = asAttachment()?.value,
          codeableConcept = asCodeableConcept()?.value,
          coding = asCoding()?.value,
          contactPoint = asContactPoint()?.value,
          count = asCount()?.value,
          distance = asDistance()?.value,
          duration = asDuration()?.value,
          humanName = asHumanName()?.value,
          identifier = asIdentifier()?.value,
          money = asMoney()?.value,
          period = asPeriod()?.value,
          quantity = asQuantity()?.value,
          range = asRange()?.value,
          ratio = asRatio()?.value,
          reference = asReference()?.value,
          sampledData = asSampledData()?.value,
          signature = asSignature()?.value,
          timing = asTiming()?.value,
          contactDetail = asContactDetail()?.value,
          contributor = asContributor()?.value,
          dataRequirement = asDataRequirement()?.value,
          expression = asExpression()?.value,
          parameterDefinition = asParameterDefinition()?.value,
          relatedArtifact = asRelatedArtifact()?.value,
          triggerDefinition = asTriggerDefinition()?.value,
          usageContext = asUsageContext()?.value,
          dosage = asDosage()?.value,
          meta = asMeta()?.value,
        )
      }
  }
}
