/*
 * Models an extension as a url, optional nested extensions and at most one value drawn from a
 * closed set of alternative types. Value is a sealed interface with one wrapping data class per
 * alternative. Its asX accessors read a case back, and its internal from function picks a case
 * from nullable candidates. Extension and its Builder convert back and forth through toBuilder and
 * build, recursing into nested extensions, while the Value is carried across unchanged.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionValueSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/**
 * Optional Extension Element - found in all resources.
 */
@Serializable(with = ExtensionSerializer::class)
public data class Extension(
  public override val id: kotlin.String? = null,
  public override val extension: List<Extension> = emptyList(),
  public val url: kotlin.String,
  public val `value`: Extension.Value? = null,
) : Element() {
  /**
   * Each case wraps exactly one model type. Inside Value, short names such as Boolean, String and
   * Uri resolve to the nested cases, not to the package's types, so every wrapped type is written
   * out in full.
   */
  @Serializable(with = ExtensionValueSerializer::class)
  public sealed interface Value {
    public data class Base64Binary(public val `value`: dev.ohs.fhir.model.r4.Base64Binary) : Value

    public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : Value

    public data class Canonical(public val `value`: dev.ohs.fhir.model.r4.Canonical) : Value

    public data class Code(public val `value`: dev.ohs.fhir.model.r4.Code) : Value

    public data class Date(public val `value`: dev.ohs.fhir.model.r4.Date) : Value

    public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Value

    public data class Decimal(public val `value`: dev.ohs.fhir.model.r4.Decimal) : Value

    public data class Id(public val `value`: dev.ohs.fhir.model.r4.Id) : Value

    public data class Instant(public val `value`: dev.ohs.fhir.model.r4.Instant) : Value

    public data class Integer(public val `value`: dev.ohs.fhir.model.r4.Integer) : Value

    public data class Markdown(public val `value`: dev.ohs.fhir.model.r4.Markdown) : Value

    public data class Oid(public val `value`: dev.ohs.fhir.model.r4.Oid) : Value

    public data class PositiveInt(public val `value`: dev.ohs.fhir.model.r4.PositiveInt) : Value

    /**
     * Value.String wraps the package's String model type; a kotlin.String cannot be stored here
     * directly.
     */
    public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Value

    public data class Time(public val `value`: dev.ohs.fhir.model.r4.Time) : Value

    public data class UnsignedInt(public val `value`: dev.ohs.fhir.model.r4.UnsignedInt) : Value

    public data class Uri(public val `value`: dev.ohs.fhir.model.r4.Uri) : Value

    public data class Url(public val `value`: dev.ohs.fhir.model.r4.Url) : Value

    public data class Uuid(public val `value`: dev.ohs.fhir.model.r4.Uuid) : Value

    /**
     * Branches in from are tried in the same order the cases are declared here, so these cases
     * from Address onward lose to any earlier case when several candidates are supplied.
     */
    public data class Address(public val `value`: dev.ohs.fhir.model.r4.Address) : Value

    public data class Age(public val `value`: dev.ohs.fhir.model.r4.Age) : Value

    public data class Annotation(public val `value`: dev.ohs.fhir.model.r4.Annotation) : Value

    public data class Attachment(public val `value`: dev.ohs.fhir.model.r4.Attachment) : Value

    public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Value

    public data class Coding(public val `value`: dev.ohs.fhir.model.r4.Coding) : Value

    public data class ContactPoint(public val `value`: dev.ohs.fhir.model.r4.ContactPoint) : Value

    public data class Count(public val `value`: dev.ohs.fhir.model.r4.Count) : Value

    public data class Distance(public val `value`: dev.ohs.fhir.model.r4.Distance) : Value

    public data class Duration(public val `value`: dev.ohs.fhir.model.r4.Duration) : Value

    public data class HumanName(public val `value`: dev.ohs.fhir.model.r4.HumanName) : Value

    public data class Identifier(public val `value`: dev.ohs.fhir.model.r4.Identifier) : Value

    public data class Money(public val `value`: dev.ohs.fhir.model.r4.Money) : Value

    public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Value

    public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : Value

    public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : Value

    public data class Ratio(public val `value`: dev.ohs.fhir.model.r4.Ratio) : Value

    public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Value

    public data class SampledData(public val `value`: dev.ohs.fhir.model.r4.SampledData) : Value

    public data class Signature(public val `value`: dev.ohs.fhir.model.r4.Signature) : Value

    public data class Timing(public val `value`: dev.ohs.fhir.model.r4.Timing) : Value

    public data class ContactDetail(public val `value`: dev.ohs.fhir.model.r4.ContactDetail) : Value

    public data class Contributor(public val `value`: dev.ohs.fhir.model.r4.Contributor) : Value

    public data class DataRequirement(public val `value`: dev.ohs.fhir.model.r4.DataRequirement) : Value

    /**
     * Within Value, the short name Expression means this case, so asExpression returns
     * Value.Expression, and the Expression element itself is its value property.
     */
    public data class Expression(public val `value`: dev.ohs.fhir.model.r4.Expression) : Value

    public data class ParameterDefinition(public val `value`: dev.ohs.fhir.model.r4.ParameterDefinition) : Value

    public data class RelatedArtifact(public val `value`: dev.ohs.fhir.model.r4.RelatedArtifact) : Value

    public data class TriggerDefinition(public val `value`: dev.ohs.fhir.model.r4.TriggerDefinition) : Value

    public data class UsageContext(public val `value`: dev.ohs.fhir.model.r4.UsageContext) : Value

    public data class Dosage(public val `value`: dev.ohs.fhir.model.r4.Dosage) : Value

    public data class Meta(public val `value`: dev.ohs.fhir.model.r4.Meta) : Value

    /**
     * Each asX accessor is a safe cast that returns this when the value is that case and null
     * otherwise. For a Value.Boolean, asBoolean returns it and asString returns null, so callers
     * can test several cases without a when over the sealed type.
     */
    public fun asBase64Binary(): Base64Binary? = this as? Base64Binary

    public fun asBoolean(): Boolean? = this as? Boolean

    public fun asCanonical(): Canonical? = this as? Canonical

    public fun asCode(): Code? = this as? Code

    public fun asDate(): Date? = this as? Date

    public fun asDateTime(): DateTime? = this as? DateTime

    public fun asDecimal(): Decimal? = this as? Decimal

    public fun asId(): Id? = this as? Id

    public fun asInstant(): Instant? = this as? Instant

    public fun asInteger(): Integer? = this as? Integer

    public fun asMarkdown(): Markdown? = this as? Markdown

    public fun asOid(): Oid? = this as? Oid

    public fun asPositiveInt(): PositiveInt? = this as? PositiveInt

    public fun asString(): String? = this as? String

    public fun asTime(): Time? = this as? Time

    public fun asUnsignedInt(): UnsignedInt? = this as? UnsignedInt

    public fun asUri(): Uri? = this as? Uri

    public fun asUrl(): Url? = this as? Url

    public fun asUuid(): Uuid? = this as? Uuid

    public fun asAddress(): Address? = this as? Address

    public fun asAge(): Age? = this as? Age

    public fun asAnnotation(): Annotation? = this as? Annotation

    public fun asAttachment(): Attachment? = this as? Attachment

    public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    public fun asCoding(): Coding? = this as? Coding

    public fun asContactPoint(): ContactPoint? = this as? ContactPoint

    public fun asCount(): Count? = this as? Count

    public fun asDistance(): Distance? = this as? Distance

    public fun asDuration(): Duration? = this as? Duration

    public fun asHumanName(): HumanName? = this as? HumanName

    public fun asIdentifier(): Identifier? = this as? Identifier

    public fun asMoney(): Money? = this as? Money

    public fun asPeriod(): Period? = this as? Period

    public fun asQuantity(): Quantity? = this as? Quantity

    public fun asRange(): Range? = this as? Range

    public fun asRatio(): Ratio? = this as? Ratio

    public fun asReference(): Reference? = this as? Reference

    public fun asSampledData(): SampledData? = this as? SampledData

    public fun asSignature(): Signature? = this as? Signature

    public fun asTiming(): Timing? = this as? Timing

    public fun asContactDetail(): ContactDetail? = this as? ContactDetail

    public fun asContributor(): Contributor? = this as? Contributor

    public fun asDataRequirement(): DataRequirement? = this as? DataRequirement

    public fun asExpression(): Expression? = this as? Expression

    public fun asParameterDefinition(): ParameterDefinition? = this as? ParameterDefinition

    public fun asRelatedArtifact(): RelatedArtifact? = this as? RelatedArtifact

    public fun asTriggerDefinition(): TriggerDefinition? = this as? TriggerDefinition

    public fun asUsageContext(): UsageContext? = this as? UsageContext

    public fun asDosage(): Dosage? = this as? Dosage

    public fun asMeta(): Meta? = this as? Meta

    /**
     * from is internal, so code outside this module cannot call it and must construct a case
     * directly.
     */
    public companion object {
      /**
       * Takes one nullable candidate per case and returns the first non-null one, wrapped in its
       * case, in parameter order; all later candidates are ignored. When every argument is null
       * the result is null, which is how an absent value becomes a null Extension.value rather
       * than an error.
       */
      internal fun from(
        base64BinaryValue: dev.ohs.fhir.model.r4.Base64Binary?,
        booleanValue: dev.ohs.fhir.model.r4.Boolean?,
        canonicalValue: dev.ohs.fhir.model.r4.Canonical?,
        codeValue: dev.ohs.fhir.model.r4.Code?,
        dateValue: dev.ohs.fhir.model.r4.Date?,
        dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
        decimalValue: dev.ohs.fhir.model.r4.Decimal?,
        idValue: dev.ohs.fhir.model.r4.Id?,
        instantValue: dev.ohs.fhir.model.r4.Instant?,
        integerValue: dev.ohs.fhir.model.r4.Integer?,
        markdownValue: dev.ohs.fhir.model.r4.Markdown?,
        oidValue: dev.ohs.fhir.model.r4.Oid?,
        positiveIntValue: dev.ohs.fhir.model.r4.PositiveInt?,
        stringValue: dev.ohs.fhir.model.r4.String?,
        timeValue: dev.ohs.fhir.model.r4.Time?,
        unsignedIntValue: dev.ohs.fhir.model.r4.UnsignedInt?,
        uriValue: dev.ohs.fhir.model.r4.Uri?,
        urlValue: dev.ohs.fhir.model.r4.Url?,
        uuidValue: dev.ohs.fhir.model.r4.Uuid?,
        addressValue: dev.ohs.fhir.model.r4.Address?,
        ageValue: dev.ohs.fhir.model.r4.Age?,
        annotationValue: dev.ohs.fhir.model.r4.Annotation?,
        attachmentValue: dev.ohs.fhir.model.r4.Attachment?,
        codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
        codingValue: dev.ohs.fhir.model.r4.Coding?,
        contactPointValue: dev.ohs.fhir.model.r4.ContactPoint?,
        countValue: dev.ohs.fhir.model.r4.Count?,
        distanceValue: dev.ohs.fhir.model.r4.Distance?,
        durationValue: dev.ohs.fhir.model.r4.Duration?,
        humanNameValue: dev.ohs.fhir.model.r4.HumanName?,
        identifierValue: dev.ohs.fhir.model.r4.Identifier?,
        moneyValue: dev.ohs.fhir.model.r4.Money?,
        periodValue: dev.ohs.fhir.model.r4.Period?,
        quantityValue: dev.ohs.fhir.model.r4.Quantity?,
        rangeValue: dev.ohs.fhir.model.r4.Range?,
        ratioValue: dev.ohs.fhir.model.r4.Ratio?,
        referenceValue: dev.ohs.fhir.model.r4.Reference?,
        sampledDataValue: dev.ohs.fhir.model.r4.SampledData?,
        signatureValue: dev.ohs.fhir.model.r4.Signature?,
        timingValue: dev.ohs.fhir.model.r4.Timing?,
        contactDetailValue: dev.ohs.fhir.model.r4.ContactDetail?,
        contributorValue: dev.ohs.fhir.model.r4.Contributor?,
        dataRequirementValue: dev.ohs.fhir.model.r4.DataRequirement?,
        expressionValue: dev.ohs.fhir.model.r4.Expression?,
        parameterDefinitionValue: dev.ohs.fhir.model.r4.ParameterDefinition?,
        relatedArtifactValue: dev.ohs.fhir.model.r4.RelatedArtifact?,
        triggerDefinitionValue: dev.ohs.fhir.model.r4.TriggerDefinition?,
        usageContextValue: dev.ohs.fhir.model.r4.UsageContext?,
        dosageValue: dev.ohs.fhir.model.r4.Dosage?,
        metaValue: dev.ohs.fhir.model.r4.Meta?,
      ): Value? =
        when {
          // Precedence example: if base64BinaryValue and booleanValue are both non-null, only
          // Base64Binary is returned. Reordering these branches changes which candidate survives
          // when more than one is set.
          base64BinaryValue != null -> Base64Binary(base64BinaryValue)
          booleanValue != null -> Boolean(booleanValue)
          canonicalValue != null -> Canonical(canonicalValue)
          codeValue != null -> Code(codeValue)
          dateValue != null -> Date(dateValue)
          dateTimeValue != null -> DateTime(dateTimeValue)
          decimalValue != null -> Decimal(decimalValue)
          idValue != null -> Id(idValue)
          instantValue != null -> Instant(instantValue)
          // With integerValue and stringValue both set, the result is Integer, because its branch
          // is checked first.
          integerValue != null -> Integer(integerValue)
          markdownValue != null -> Markdown(markdownValue)
          oidValue != null -> Oid(oidValue)
          positiveIntValue != null -> PositiveInt(positiveIntValue)
          stringValue != null -> String(stringValue)
          timeValue != null -> Time(timeValue)
          unsignedIntValue != null -> UnsignedInt(unsignedIntValue)
          uriValue != null -> Uri(uriValue)
          urlValue != null -> Url(urlValue)
          uuidValue != null -> Uuid(uuidValue)
          addressValue != null -> Address(addressValue)
          ageValue != null -> Age(ageValue)
          annotationValue != null -> Annotation(annotationValue)
          attachmentValue != null -> Attachment(attachmentValue)
          codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
          codingValue != null -> Coding(codingValue)
          contactPointValue != null -> ContactPoint(contactPointValue)
          countValue != null -> Count(countValue)
          distanceValue != null -> Distance(distanceValue)
          durationValue != null -> Duration(durationValue)
          humanNameValue != null -> HumanName(humanNameValue)
          identifierValue != null -> Identifier(identifierValue)
          moneyValue != null -> Money(moneyValue)
          periodValue != null -> Period(periodValue)
          quantityValue != null -> Quantity(quantityValue)
          rangeValue != null -> Range(rangeValue)
          ratioValue != null -> Ratio(ratioValue)
          referenceValue != null -> Reference(referenceValue)
          sampledDataValue != null -> SampledData(sampledDataValue)
          signatureValue != null -> Signature(signatureValue)
          timingValue != null -> Timing(timingValue)
          contactDetailValue != null -> ContactDetail(contactDetailValue)
          contributorValue != null -> Contributor(contributorValue)
          dataRequirementValue != null -> DataRequirement(dataRequirementValue)
          expressionValue != null -> Expression(expressionValue)
          parameterDefinitionValue != null -> ParameterDefinition(parameterDefinitionValue)
          relatedArtifactValue != null -> RelatedArtifact(relatedArtifactValue)
          triggerDefinitionValue != null -> TriggerDefinition(triggerDefinitionValue)
          usageContextValue != null -> UsageContext(usageContextValue)
          dosageValue != null -> Dosage(dosageValue)
          // metaValue is checked last, so it is returned only when every other argument is null.
          metaValue != null -> Meta(metaValue)
          else -> null
        }
    }
  }

  /**
   * url is passed to the constructor because it has no default. Nested extensions become builders
   * recursively, but value is handed over as the same Value instance, since the Builder holds a
   * Value and not a builder for one.
   */
  public fun toBuilder(): Builder =
    Builder(url).apply {
      id = this@Extension.id
      // map and toMutableList give the builder its own list, so adding or removing entries there
      // leaves this Extension's list untouched.
      extension = this@Extension.extension.map { it.toBuilder() }.toMutableList()
      `value` = this@Extension.`value`
    }

  /**
   * Mutable counterpart of Extension. url is required here just as it is the only Extension
   * constructor parameter without a default, and it is a var, so it can be changed before build.
   */
  public class Builder(
    public var url: kotlin.String,
  ) {
    public var id: kotlin.String? = null

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    /**
     * To change the value, assign a new case such as Value.String(...); this replaces any previous
     * case, so at most one alternative is ever held.
     */
    public var `value`: Extension.Value? = null

    /**
     * build walks the nested extension builders recursively, so a builder tree of any depth
     * becomes a tree of Extensions. Each call creates a new Extension and a new list, while the
     * same Value instance is reused.
     */
    public fun build(): Extension =
      Extension(
        id = id,
        extension = extension.map { it.build() },
        url = url,
        `value` = `value`,
      )
  }
}
