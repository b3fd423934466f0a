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
import dev.ohs.fhir.model.r4b.ElementDefinition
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
import kotlin.DeprecationLevel
import kotlinx.datetime.LocalTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Flat form of the ElementDefinition.Fixed choice type, with one nullable property per variant.
 * Each primitive variant has a partner prefixed with an underscore that holds its Element part (id
 * and extensions), following the FHIR JSON split of a primitive's value from its metadata. Complex
 * variants have no partner because they carry their own Element data.
 */
@Serializable
public class ElementDefinitionFixedSurrogate(
  public val asBase64Binary: String? = null,
  public val _asBase64Binary: Element? = null,
  public val asBoolean: Boolean? = null,
  public val _asBoolean: Element? = null,
  public val asCanonical: String? = null,
  public val _asCanonical: Element? = null,
  public val asCode: String? = null,
  public val _asCode: Element? = null,
  public val asDate: String? = null,
  public val _asDate: Element? = null,
  public val asDateTime: String? = null,
  public val _asDateTime: Element? = null,
  public val asDecimal: Double? = null,
  public val _asDecimal: Element? = null,
  public val asId: String? = null,
  public val _asId: Element? = null,
  public val asInstant: String? = null,
  public val _asInstant: Element? = null,
  public val asInteger: Int? = null,
  public val _asInteger: Element? = null,
  public val asMarkdown: String? = null,
  public val _asMarkdown: Element? = null,
  public val asOid: String? = null,
  public val _asOid: Element? = null,
  public val asPositiveInt: Int? = null,
  public val _asPositiveInt: Element? = null,
  public val asString: String? = null,
  public val _asString: Element? = null,
  public val asTime: LocalTime? = null,
  public val _asTime: Element? = null,
  public val asUnsignedInt: Int? = null,
  public val _asUnsignedInt: Element? = null,
  public val asUri: String? = null,
  public val _asUri: Element? = null,
  public val asUrl: String? = null,
  public val _asUrl: Element? = null,
  public val asUuid: String? = null,
  public val _asUuid: Element? = null,
  public val asAddress: Address? = null,
  public val asAge: Age? = null,
  public val asAnnotation: Annotation? = null,
  public val asAttachment: Attachment? = null,
  public val asCodeableConcept: CodeableConcept? = null,
  public val asCodeableReference: CodeableReference? = null,
  public val asCoding: Coding? = null,
  public val asContactPoint: ContactPoint? = null,
  public val asCount: Count? = null,
  public val asDistance: Distance? = null,
  public val asDuration: Duration? = null,
  public val asHumanName: HumanName? = null,
  public val asIdentifier: Identifier? = null,
  public val asMoney: Money? = null,
  public val asPeriod: Period? = null,
  public val asQuantity: Quantity? = null,
  public val asRange: Range? = null,
  public val asRatio: Ratio? = null,
  public val asRatioRange: RatioRange? = null,
  public val asReference: Reference? = null,
  public val asSampledData: SampledData? = null,
  public val asSignature: Signature? = null,
  public val asTiming: Timing? = null,
  public val asContactDetail: ContactDetail? = null,
  public val asContributor: Contributor? = null,
  public val asDataRequirement: DataRequirement? = null,
  public val asExpression: Expression? = null,
  public val asParameterDefinition: ParameterDefinition? = null,
  public val asRelatedArtifact: RelatedArtifact? = null,
  public val asTriggerDefinition: TriggerDefinition? = null,
  public val asUsageContext: UsageContext? = null,
  public val asDosage: Dosage? = null
) {
  public companion object {
    /**
     * Always returns the one shared `$serializer` object, so callers never build their own.
     */
    public fun serializer(): KSerializer<ElementDefinitionFixedSurrogate> = `$serializer`

    /**
     * A field is filled only where its accessor returns non-null, and every other field keeps its
     * null default. For primitives, value?.value takes the raw value and toElement() takes the
     * metadata, so an extension-only primitive still gets its underscore field.
     */
    public fun fromModel(model: ElementDefinition.Fixed): ElementDefinitionFixedSurrogate {
      // Decimals pass through their string form into a Double, so a value written as 1.50 is
      // carried as 1.5 and digits beyond Double precision are dropped. Date, dateTime and instant
      // are stored as their toString() text, while time stays a LocalTime.
      return ElementDefinitionFixedSurrogate(
          asBase64Binary = model.asBase64Binary()?.value?.value,
          _asBase64Binary = model.asBase64Binary()?.value?.toElement(),
          asBoolean = model.asBoolean()?.value?.value,
          _asBoolean = model.asBoolean()?.value?.toElement(),
          asCanonical = model.asCanonical()?.value?.value,
          _asCanonical = model.asCanonical()?.value?.toElement(),
          asCode = model.asCode()?.value?.value,
          _asCode = model.asCode()?.value?.toElement(),
          asDate = model.asDate()?.value?.value?.toString(),
          _asDate = model.asDate()?.value?.toElement(),
          asDateTime = model.asDateTime()?.value?.value?.toString(),
          _asDateTime = model.asDateTime()?.value?.toElement(),
          asDecimal = model.asDecimal()?.value?.value?.toString()?.toDouble(),
          _asDecimal = model.asDecimal()?.value?.toElement(),
          asId = model.asId()?.value?.value,
          _asId = model.asId()?.value?.toElement(),
          asInstant = model.asInstant()?.value?.value?.toString(),
          _asInstant = model.asInstant()?.value?.toElement(),
          asInteger = model.asInteger()?.value?.value,
          _asInteger = model.asInteger()?.value?.toElement(),
          asMarkdown = model.asMarkdown()?.value?.value,
          _asMarkdown = model.asMarkdown()?.value?.toElement(),
          asOid = model.asOid()?.value?.value,
          _asOid = model.asOid()?.value?.toElement(),
          asPositiveInt = model.asPositiveInt()?.value?.value,
          _asPositiveInt = model.asPositiveInt()?.value?.toElement(),
          asString = model.asString()?.value?.value,
          _asString = model.asString()?.value?.toElement(),
          asTime = model.asTime()?.value?.value,
          _asTime = model.asTime()?.value?.toElement(),
          asUnsignedInt = model.asUnsignedInt()?.value?.value,
          _asUnsignedInt = model.asUnsignedInt()?.value?.toElement(),
          asUri = model.asUri()?.value?.value,
          _asUri = model.asUri()?.value?.toElement(),
          asUrl = model.asUrl()?.value?.value,
          _asUrl = model.asUrl()?.value?.toElement(),
          asUuid = model.asUuid()?.value?.value,
          _asUuid = model.asUuid()?.value?.toElement(),
          asAddress = model.asAddress()?.value,
          asAge = model.asAge()?.value,
          asAnnotation = model.asAnnotation()?.value,
          asAttachment = model.asAttachment()?.value,
          asCodeableConcept = model.asCodeableConcept()?.value,
          asCodeableReference = model.asCodeableReference()?.value,
          asCoding = model.asCoding()?.value,
          asContactPoint = model.asContactPoint()?.value,
          asCount = model.asCount()?.value,
          asDistance = model.asDistance()?.value,
          asDuration = model.asDuration()?.value,
          asHumanName = model.asHumanName()?.value,
          asIdentifier = model.asIdentifier()?.value,
          asMoney = model.asMoney()?.value,
          asPeriod = model.asPeriod()?.value,
          asQuantity = model.asQuantity()?.value,
          asRange = model.asRange()?.value,
          asRatio = model.asRatio()?.value,
          asRatioRange = model.asRatioRange()?.value,
          asReference = model.asReference()?.value,
          asSampledData = model.asSampledData()?.value,
          asSignature = model.asSignature()?.value,
          asTiming = model.asTiming()?.value,
          asContactDetail = model.asContactDetail()?.value,
          asContributor = model.asContributor()?.value,
          asDataRequirement = model.asDataRequirement()?.value,
          asExpression = model.asExpression()?.value,
          asParameterDefinition = model.asParameterDefinition()?.value,
          asRelatedArtifact = model.asRelatedArtifact()?.value,
          asTriggerDefinition = model.asTriggerDefinition()?.value,
          asUsageContext = model.asUsageContext()?.value,
          asDosage = model.asDosage()?.value
          )
    }
  }

  // Hidden from source so that callers go through serializer() and never reference this object
  // directly.
  @Deprecated("This synthesized declaration should not be used directly",
      level = DeprecationLevel.HIDDEN)
  public object `$serializer` : GeneratedSerializer<ElementDefinitionFixedSurrogate> {
    /**
     * Must be assigned before serialize runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var descriptor: SerialDescriptor

    /**
     * The class has no type parameters, so the inherited default is kept.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
      return super.typeParametersSerializers()
    }

    /**
     * Writes the fields as one structure. Every beginStructure must be matched by endStructure on
     * the same descriptor, or the encoder is left with an open object.
     */
    override fun serialize(encoder: Encoder, `value`: ElementDefinitionFixedSurrogate) {
      // Reads the descriptor once so that the begin, write and end steps all use the same
      // instance.
      val serialDesc = descriptor
      val output = encoder.beginStructure(serialDesc)
      // Field writing is handed to `write$Self`, which runs between opening and closing the
      // structure. Calling it outside that pair would write the fields with no enclosing object.
      ElementDefinitionFixedSurrogate.`write$Self`(value, output, serialDesc)
      output.endStructure(serialDesc)
    }
  }
}
