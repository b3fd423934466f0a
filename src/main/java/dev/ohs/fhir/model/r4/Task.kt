/*
 * Models a task resource as immutable data classes and pairs each of them with a mutable Builder.
 * The top-level class nests three parts: Restriction, plus Input and Output, which each hold one
 * typed value. It also nests three code enums that map between Kotlin constants and their string
 * codes. Editing follows one path: toBuilder turns an instance and each of its nested elements
 * into builders, callers change the builder fields, and build turns every nested builder back into
 * a fresh immutable instance. Required fields (status and intent, and type and value on Input and
 * Output) are constructor parameters of both the data class and its Builder, so no built object
 * can lack them. Each Value interface's companion `from` picks one wrapper out of many nullable
 * candidates, checking them in a fixed order.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.TaskInputSerializer
import dev.ohs.fhir.model.r4.serializers.TaskInputValueSerializer
import dev.ohs.fhir.model.r4.serializers.TaskOutputSerializer
import dev.ohs.fhir.model.r4.serializers.TaskOutputValueSerializer
import dev.ohs.fhir.model.r4.serializers.TaskRestrictionSerializer
import dev.ohs.fhir.model.r4.serializers.TaskSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A task to be performed.
 */
@Serializable(with = TaskSerializer::class)
@SerialName("Task")
public data class Task(
  public override val id: kotlin.String? = null,
  public override val meta: dev.ohs.fhir.model.r4.Meta? = null,
  public override val implicitRules: dev.ohs.fhir.model.r4.Uri? = null,
  public override val language: dev.ohs.fhir.model.r4.Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<dev.ohs.fhir.model.r4.Identifier> = emptyList(),
  public val instantiatesCanonical: dev.ohs.fhir.model.r4.Canonical? = null,
  public val instantiatesUri: dev.ohs.fhir.model.r4.Uri? = null,
  public val basedOn: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val groupIdentifier: dev.ohs.fhir.model.r4.Identifier? = null,
  public val partOf: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val status: Enumeration<Task.TaskStatus>,
  public val statusReason: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val businessStatus: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val intent: Enumeration<Task.TaskIntent>,
  public val priority: Enumeration<Task.TaskPriority>? = null,
  public val code: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val description: dev.ohs.fhir.model.r4.String? = null,
  public val focus: dev.ohs.fhir.model.r4.Reference? = null,
  public val `for`: dev.ohs.fhir.model.r4.Reference? = null,
  public val encounter: dev.ohs.fhir.model.r4.Reference? = null,
  public val executionPeriod: dev.ohs.fhir.model.r4.Period? = null,
  public val authoredOn: dev.ohs.fhir.model.r4.DateTime? = null,
  public val lastModified: dev.ohs.fhir.model.r4.DateTime? = null,
  public val requester: dev.ohs.fhir.model.r4.Reference? = null,
  public val performerType: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val owner: dev.ohs.fhir.model.r4.Reference? = null,
  public val location: dev.ohs.fhir.model.r4.Reference? = null,
  public val reasonCode: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val reasonReference: dev.ohs.fhir.model.r4.Reference? = null,
  public val insurance: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val note: List<dev.ohs.fhir.model.r4.Annotation> = emptyList(),
  public val relevantHistory: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val restriction: Task.Restriction? = null,
  public val input: List<Task.Input> = emptyList(),
  public val output: List<Task.Output> = emptyList(),
) : DomainResource() {
  // Optional nested element of a task that holds repetitions, a period and a list of recipients.
  // Every property has a default, so its Builder needs no constructor arguments, and
  // Builder().build() yields a Restriction whose fields are all null or empty.
  @Serializable(with = TaskRestrictionSerializer::class)
  public data class Restriction(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val repetitions: dev.ohs.fhir.model.r4.PositiveInt? = null,
    public val period: dev.ohs.fhir.model.r4.Period? = null,
    public val recipient: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * Produces a Builder that holds the same content. Each nested element is converted with its
     * own toBuilder, and each list is rebuilt as a new MutableList, so adding to or removing from
     * the builder's lists never alters this instance's read-only lists.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        // The id is a plain kotlin.String with no builder form, so it is assigned as is.
        id = this@Restriction.id
        // An empty extension list becomes an empty mutable list rather than null, which keeps the
        // builder's non-null list fields valid. Element order is preserved by map.
        extension = this@Restriction.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Restriction.modifierExtension.map { it.toBuilder() }.toMutableList()
        // The safe call keeps an absent repetitions value absent: null stays null instead of
        // becoming an empty builder.
        repetitions = this@Restriction.repetitions?.toBuilder()
        period = this@Restriction.period?.toBuilder()
        // The recipient order is kept, so build reproduces the same sequence of references.
        recipient = this@Restriction.recipient.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Mutable mirror of Restriction. Each property starts at the same empty or null default the
     * data class uses, so an untouched builder builds an equivalent of Restriction().
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Held as a PositiveInt builder rather than a value. build only calls its build method when
       * it is non-null, so setting it to null removes repetitions from the result.
       */
      public var repetitions: dev.ohs.fhir.model.r4.PositiveInt.Builder? = null

      public var period: dev.ohs.fhir.model.r4.Period.Builder? = null

      /**
       * Holds builders, not References. Any element added here must already be a
       * Reference.Builder, and each one is built in list order.
       */
      public var recipient: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

      /**
       * Creates a new Restriction from the builder's current state. Every nested builder is built
       * again on each call, and the lists come out as read-only lists produced by map. Later
       * changes to the builder therefore do not reach a Restriction that was already returned.
       */
      public fun build(): Task.Restriction =
        Task.Restriction(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          repetitions = repetitions?.build(),
          period = period?.build(),
          recipient = recipient.map { it.build() },
        )
    }
  }

  // One input of a task: a required type concept plus a required typed value. Neither has a
  // default, so both must be supplied positionally or by name here and in Input.Builder, and in
  // that order value comes before type.
  @Serializable(with = TaskInputSerializer::class)
  public data class Input(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val `value`: Task.Input.Value,
    public val type: dev.ohs.fhir.model.r4.CodeableConcept,
  ) : BackboneElement() {
    /**
     * Closed choice over 50 wrapper classes, each holding one payload of a different model type.
     * Because the interface is sealed, a `when` over a Value can be exhaustive without an else
     * branch. The interface has its own serializer, separate from the one on Input.
     */
    @Serializable(with = TaskInputValueSerializer::class)
    public sealed interface Value {
      /**
       * Inside Value, the wrapper names shadow the model types of the same name. An unqualified
       * Base64Binary here means this wrapper, which is why every payload type is written fully
       * qualified.
       */
      public data class Base64Binary(public val `value`: dev.ohs.fhir.model.r4.Base64Binary) : Value

      /**
       * Here Boolean names this wrapper, not kotlin.Boolean or the model Boolean. Code inside
       * Value that needs a Kotlin boolean must spell out kotlin.Boolean.
       */
      public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : Value

      public data class Canonical(public val `value`: dev.ohs.fhir.model.r4.Canonical) : Value

      public data class Code(public val `value`: dev.ohs.fhir.model.r4.Code) : Value

      public data class Date(public val `value`: dev.ohs.fhir.model.r4.Date) : Value

      public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : Value

      /**
       * Wraps the model Decimal type as its payload, not a Kotlin number, so arithmetic needs the
       * payload unwrapped first.
       */
      public data class Decimal(public val `value`: dev.ohs.fhir.model.r4.Decimal) : Value

      public data class Id(public val `value`: dev.ohs.fhir.model.r4.Id) : Value

      public data class Instant(public val `value`: dev.ohs.fhir.model.r4.Instant) : Value

      public data class Integer(public val `value`: dev.ohs.fhir.model.r4.Integer) : Value

      public data class Markdown(public val `value`: dev.ohs.fhir.model.r4.Markdown) : Value

      public data class Oid(public val `value`: dev.ohs.fhir.model.r4.Oid) : Value

      public data class PositiveInt(public val `value`: dev.ohs.fhir.model.r4.PositiveInt) : Value

      /**
       * Within this interface String names this wrapper and shadows kotlin.String. That is why the
       * enclosing file spells kotlin.String out wherever it means Kotlin text.
       */
      public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Value

      public data class Time(public val `value`: dev.ohs.fhir.model.r4.Time) : Value

      public data class UnsignedInt(public val `value`: dev.ohs.fhir.model.r4.UnsignedInt) : Value

      public data class Uri(public val `value`: dev.ohs.fhir.model.r4.Uri) : Value

      public data class Url(public val `value`: dev.ohs.fhir.model.r4.Url) : Value

      public data class Uuid(public val `value`: dev.ohs.fhir.model.r4.Uuid) : Value

      /**
       * The wrappers from here on hold composite model types, while the ones above hold
       * primitive-like ones. Both kinds are handled in the same way by the as* accessors and by
       * from.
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

      /**
       * Wraps a single Reference payload. It is a different type from the Reference elements in
       * Task's list fields, so those cannot be assigned here without wrapping them.
       */
      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Value

      public data class SampledData(public val `value`: dev.ohs.fhir.model.r4.SampledData) : Value

      public data class Signature(public val `value`: dev.ohs.fhir.model.r4.Signature) : Value

      public data class Timing(public val `value`: dev.ohs.fhir.model.r4.Timing) : Value

      public data class ContactDetail(public val `value`: dev.ohs.fhir.model.r4.ContactDetail) : Value

      public data class Contributor(public val `value`: dev.ohs.fhir.model.r4.Contributor) : Value

      public data class DataRequirement(public val `value`: dev.ohs.fhir.model.r4.DataRequirement) : Value

      public data class Expression(public val `value`: dev.ohs.fhir.model.r4.Expression) : Value

      public data class ParameterDefinition(public val `value`: dev.ohs.fhir.model.r4.ParameterDefinition) : Value

      public data class RelatedArtifact(public val `value`: dev.ohs.fhir.model.r4.RelatedArtifact) : Value

      public data class TriggerDefinition(public val `value`: dev.ohs.fhir.model.r4.TriggerDefinition) : Value

      public data class UsageContext(public val `value`: dev.ohs.fhir.model.r4.UsageContext) : Value

      public data class Dosage(public val `value`: dev.ohs.fhir.model.r4.Dosage) : Value

      /**
       * Last wrapper. Its name shadows the model Meta inside this interface, just as the other
       * wrapper names shadow theirs.
       */
      public data class Meta(public val `value`: dev.ohs.fhir.model.r4.Meta) : Value

      /**
       * Each as* accessor is a safe cast: it returns the wrapper when this Value is that variant
       * and null otherwise, and it never throws. For example, asBoolean() on a Code wrapper
       * returns null.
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

      /**
       * Returns the String wrapper, not text. The model String payload sits in its `value`
       * property, so reading it takes asString()?.value.
       */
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

      /**
       * Like the other accessors, it returns the wrapper itself. The Reference payload is reached
       * through the wrapper's `value` property.
       */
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

      /**
       * Last accessor. All 50 accessors share one pattern, so a new wrapper needs both a data
       * class and a matching accessor added to keep them aligned.
       */
      public fun asMeta(): Meta? = this as? Meta

      /**
       * Holds the internal factory that rebuilds a Value from separate nullable candidates, one
       * candidate per payload type.
       */
      public companion object {
        /**
         * Collapses 50 nullable candidates into at most one Value. It tests them in parameter
         * order and wraps the first non-null one, so any later non-null candidates are silently
         * dropped. For example, if both booleanValue and stringValue are set, the result is a
         * Boolean wrapper and the string is discarded. If every argument is null the result is
         * null, and the caller must handle that case.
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
            // First branch checked, so a non-null base64BinaryValue wins over every other
            // candidate. Reordering these branches changes which candidate wins when more than one
            // is set.
            base64BinaryValue != null -> Base64Binary(base64BinaryValue)
            booleanValue != null -> Boolean(booleanValue)
            canonicalValue != null -> Canonical(canonicalValue)
            codeValue != null -> Code(codeValue)
            dateValue != null -> Date(dateValue)
            dateTimeValue != null -> DateTime(dateTimeValue)
            decimalValue != null -> Decimal(decimalValue)
            idValue != null -> Id(idValue)
            instantValue != null -> Instant(instantValue)
            integerValue != null -> Integer(integerValue)
            markdownValue != null -> Markdown(markdownValue)
            oidValue != null -> Oid(oidValue)
            positiveIntValue != null -> PositiveInt(positiveIntValue)
            // Constructs the String wrapper, not a kotlin.String, because the wrapper name shadows
            // it inside the companion.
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
            // A non-null referenceValue only wins if every candidate checked before it, from
            // base64BinaryValue through ratioValue, is null.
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
            // Last candidate. If metaValue is null too, the else branch returns null, meaning no
            // payload was present.
            metaValue != null -> Meta(metaValue)
            else -> null
          }
      }
    }

    /**
     * Creates a Builder seeded with the required value and type. The Value is handed over as the
     * same reference because Value has no builder form. The type is converted to a CodeableConcept
     * builder, and the optional fields are filled in afterwards inside apply.
     */
    public fun toBuilder(): Builder =
      Builder(`value`, type.toBuilder()).apply {
        // Optional fields are set after construction because the Builder constructor only accepts
        // the two required ones.
        id = this@Input.id
        extension = this@Input.extension.map { it.toBuilder() }.toMutableList()
        // A new mutable list of extension builders, so edits made through the builder leave this
        // Input's modifierExtension list unchanged.
        modifierExtension = this@Input.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Mutable mirror of Input. Value and type are constructor parameters, so a builder always
     * holds both and build cannot produce an Input that lacks them. The Value is stored directly,
     * while the type is stored as a builder.
     */
    public class Builder(
      public var `value`: Task.Input.Value,
      public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
    ) {
      /**
       * The optional fields start empty, matching the defaults of Input's constructor.
       */
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Builds the type concept again on each call and passes the Value reference through
       * unchanged. Two builds from one builder therefore share the same Value object but get
       * separately built types.
       */
      public fun build(): Task.Input =
        Task.Input(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          `value` = `value`,
          type = type.build(),
        )
    }
  }

  // One output of a task, shaped like Input, but its constructor puts type before value.
  // Input.Builder takes (value, type) while Output.Builder takes (type, value), so positional
  // calls that are copied between the two will not compile. Named arguments avoid this.
  @Serializable(with = TaskOutputSerializer::class)
  public data class Output(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: dev.ohs.fhir.model.r4.CodeableConcept,
    public val `value`: Task.Output.Value,
  ) : BackboneElement() {
    /**
     * A separate sealed choice with the same 50 variant names as Input.Value. The classes are
     * distinct types, so an Input.Value.String cannot be used where an Output.Value is expected.
     * Moving a value across means unwrapping the payload and wrapping it again in the matching
     * Output variant.
     */
    @Serializable(with = TaskOutputValueSerializer::class)
    public sealed interface Value {
      /**
       * As in Input.Value, the wrapper names shadow the model types inside this interface, so
       * payload types are fully qualified.
       */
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
       * String here is Output.Value.String, unrelated to both kotlin.String and
       * Input.Value.String.
       */
      public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Value

      public data class Time(public val `value`: dev.ohs.fhir.model.r4.Time) : Value

      public data class UnsignedInt(public val `value`: dev.ohs.fhir.model.r4.UnsignedInt) : Value

      public data class Uri(public val `value`: dev.ohs.fhir.model.r4.Uri) : Value

      public data class Url(public val `value`: dev.ohs.fhir.model.r4.Url) : Value

      public data class Uuid(public val `value`: dev.ohs.fhir.model.r4.Uuid) : Value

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

      /**
       * Holds one Reference payload. Comparing it with an Input.Value.Reference that has an equal
       * payload still yields false, because data class equality also requires the same class.
       */
      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Value

      public data class SampledData(public val `value`: dev.ohs.fhir.model.r4.SampledData) : Value

      public data class Signature(public val `value`: dev.ohs.fhir.model.r4.Signature) : Value

      public data class Timing(public val `value`: dev.ohs.fhir.model.r4.Timing) : Value

      public data class ContactDetail(public val `value`: dev.ohs.fhir.model.r4.ContactDetail) : Value

      public data class Contributor(public val `value`: dev.ohs.fhir.model.r4.Contributor) : Value

      public data class DataRequirement(public val `value`: dev.ohs.fhir.model.r4.DataRequirement) : Value

      public data class Expression(public val `value`: dev.ohs.fhir.model.r4.Expression) : Value

      public data class ParameterDefinition(public val `value`: dev.ohs.fhir.model.r4.ParameterDefinition) : Value

      public data class RelatedArtifact(public val `value`: dev.ohs.fhir.model.r4.RelatedArtifact) : Value

      public data class TriggerDefinition(public val `value`: dev.ohs.fhir.model.r4.TriggerDefinition) : Value

      public data class UsageContext(public val `value`: dev.ohs.fhir.model.r4.UsageContext) : Value

      public data class Dosage(public val `value`: dev.ohs.fhir.model.r4.Dosage) : Value

      /**
       * Last variant of the output choice. Any variant added to Input.Value needs its own
       * counterpart here for the two to stay in step.
       */
      public data class Meta(public val `value`: dev.ohs.fhir.model.r4.Meta) : Value

      /**
       * Safe cast to this variant that returns null on a mismatch. It is used the same way as the
       * accessors on Input.Value.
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

      /**
       * Yields the wrapper or null. The model String payload is its `value` property.
       */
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

      /**
       * Last accessor on the output choice.
       */
      public fun asMeta(): Meta? = this as? Meta

      /**
       * Holds the internal factory that turns the per-type output candidates into one
       * Output.Value.
       */
      public companion object {
        /**
         * Uses the same first-non-null rule as Input.Value.from, over the same 50 candidates in
         * the same order. It returns null when none is set and drops any non-null candidates after
         * the first.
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
            // The earliest branch takes precedence, so a base64Binary candidate hides any later
            // candidate that is also set.
            base64BinaryValue != null -> Base64Binary(base64BinaryValue)
            booleanValue != null -> Boolean(booleanValue)
            canonicalValue != null -> Canonical(canonicalValue)
            codeValue != null -> Code(codeValue)
            dateValue != null -> Date(dateValue)
            dateTimeValue != null -> DateTime(dateTimeValue)
            decimalValue != null -> Decimal(decimalValue)
            idValue != null -> Id(idValue)
            instantValue != null -> Instant(instantValue)
            integerValue != null -> Integer(integerValue)
            markdownValue != null -> Markdown(markdownValue)
            oidValue != null -> Oid(oidValue)
            positiveIntValue != null -> PositiveInt(positiveIntValue)
            // Creates Output.Value.String around the model String, not a Kotlin string.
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
            // Final branch. The else after it returns null when all 50 candidates are null.
            metaValue != null -> Meta(metaValue)
            else -> null
          }
      }
    }

    /**
     * Seeds the Builder with a type builder first and the Value second, matching Output.Builder's
     * parameter order. The id and the extension lists are filled in afterwards.
     */
    public fun toBuilder(): Builder =
      Builder(type.toBuilder(), `value`).apply {
        id = this@Output.id
        extension = this@Output.extension.map { it.toBuilder() }.toMutableList()
        // A new mutable list, so editing modifierExtension on the builder leaves this Output
        // unchanged.
        modifierExtension = this@Output.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Mutable mirror of Output, with required type and value taken in that order. The type is held
     * as a builder and built on every build call.
     */
    public class Builder(
      public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
      public var `value`: Task.Output.Value,
    ) {
      /**
       * Starts null, the same as Output's default.
       */
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Rebuilds the type and the extension lists from the builder's state and reuses the Value
       * reference as is.
       */
      public fun build(): Task.Output =
        Task.Output(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type.build(),
          `value` = `value`,
        )
    }
  }

  // Intent codes for a task. Each constant carries its wire code, a system string and an optional
  // display text, and toString and fromCode convert between constants and codes.
  public enum class TaskIntent(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    /**
     * The only intent constant that has a display text, and its system string differs from the one
     * the other eight constants share.
     */
    Unknown("unknown", "http://hl7.org/fhir/task-intent", "Unknown"),
    /**
     * The display is null, so code that shows intents to users needs a fallback such as the code.
     */
    Proposal("proposal", "http://hl7.org/fhir/request-intent", null),
    Plan("plan", "http://hl7.org/fhir/request-intent", null),
    Order("order", "http://hl7.org/fhir/request-intent", null),
    OriginalOrder("original-order", "http://hl7.org/fhir/request-intent", null),
    ReflexOrder("reflex-order", "http://hl7.org/fhir/request-intent", null),
    FillerOrder("filler-order", "http://hl7.org/fhir/request-intent", null),
    InstanceOrder("instance-order", "http://hl7.org/fhir/request-intent", null),
    /**
     * The semicolon ends the constant list before the members of the enum.
     */
    Option("option", "http://hl7.org/fhir/request-intent", null);

    /**
     * Returns the wire code rather than the constant name, so "$intent" for OriginalOrder gives
     * "original-order", not "OriginalOrder".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * The inverse of code: an exact, case-sensitive match on each of the nine codes. Any other
       * string, including "Order" or an empty string, throws IllegalArgumentException with the bad
       * code in its message instead of returning null. A new constant needs a branch here too.
       */
      public fun fromCode(code: kotlin.String): TaskIntent =
        when (code) {
          "unknown" -> Unknown
          "proposal" -> Proposal
          "plan" -> Plan
          "order" -> Order
          "original-order" -> OriginalOrder
          "reflex-order" -> ReflexOrder
          "filler-order" -> FillerOrder
          "instance-order" -> InstanceOrder
          "option" -> Option
          else -> throw IllegalArgumentException("Unknown code $code for enum TaskIntent")
        }
    }
  }

  // Priority codes for a task, with four constants that all share one system string. Their ordinal
  // follows declaration order: Routine is 0, Urgent 1, Asap 2 and Stat 3.
  public enum class TaskPriority(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Routine("routine", "http://hl7.org/fhir/request-priority", "Routine"),
    Urgent("urgent", "http://hl7.org/fhir/request-priority", "Urgent"),
    /**
     * The display text is upper case while the code stays lower case. Only the code is accepted by
     * fromCode.
     */
    Asap("asap", "http://hl7.org/fhir/request-priority", "ASAP"),
    Stat("stat", "http://hl7.org/fhir/request-priority", "STAT");

    /**
     * Interpolating a priority yields its code, for example "asap" for Asap.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Maps only the four exact lower-case codes and throws IllegalArgumentException for anything
       * else. For example, fromCode("ASAP") throws, even though "ASAP" is Asap's display text.
       */
      public fun fromCode(code: kotlin.String): TaskPriority =
        when (code) {
          "routine" -> Routine
          "urgent" -> Urgent
          "asap" -> Asap
          "stat" -> Stat
          else -> throw IllegalArgumentException("Unknown code $code for enum TaskPriority")
        }
    }
  }

  // Status codes for a task. The twelve constants share one system string, and each has a non-null
  // display text.
  public enum class TaskStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Draft("draft", "http://hl7.org/fhir/task-status", "Draft"),
    Requested("requested", "http://hl7.org/fhir/task-status", "Requested"),
    Received("received", "http://hl7.org/fhir/task-status", "Received"),
    Accepted("accepted", "http://hl7.org/fhir/task-status", "Accepted"),
    Rejected("rejected", "http://hl7.org/fhir/task-status", "Rejected"),
    Ready("ready", "http://hl7.org/fhir/task-status", "Ready"),
    Cancelled("cancelled", "http://hl7.org/fhir/task-status", "Cancelled"),
    /**
     * The constant name and the code differ in form: InProgress has the code "in-progress", and
     * that hyphenated form is the only one fromCode accepts.
     */
    InProgress("in-progress", "http://hl7.org/fhir/task-status", "In Progress"),
    OnHold("on-hold", "http://hl7.org/fhir/task-status", "On Hold"),
    Failed("failed", "http://hl7.org/fhir/task-status", "Failed"),
    Completed("completed", "http://hl7.org/fhir/task-status", "Completed"),
    /**
     * The code "entered-in-error" keeps its hyphens, while the display text uses spaces and
     * capitals.
     */
    EnteredInError("entered-in-error", "http://hl7.org/fhir/task-status", "Entered in Error");

    /**
     * Returns the hyphenated code, so "$status" for OnHold is "on-hold".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive lookup over the twelve codes. "In Progress" and "in_progress" both
       * throw IllegalArgumentException, and only "in-progress" maps to InProgress.
       */
      public fun fromCode(code: kotlin.String): TaskStatus =
        when (code) {
          "draft" -> Draft
          "requested" -> Requested
          "received" -> Received
          "accepted" -> Accepted
          "rejected" -> Rejected
          "ready" -> Ready
          "cancelled" -> Cancelled
          "in-progress" -> InProgress
          "on-hold" -> OnHold
          "failed" -> Failed
          "completed" -> Completed
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum TaskStatus")
        }
    }
  }

  // Creates a Task.Builder that reproduces this task. The required status and intent go to the
  // constructor, and every other field is set inside apply. Nested elements become builders and
  // lists become new mutable lists, so the returned builder's lists can be edited without touching
  // this immutable instance.
  public override fun toBuilder(): Builder =
    Builder(status, intent).apply {
      id = this@Task.id
      meta = this@Task.meta?.toBuilder()
      implicitRules = this@Task.implicitRules?.toBuilder()
      language = this@Task.language?.toBuilder()
      text = this@Task.text?.toBuilder()
      // Each contained Resource is converted through its own toBuilder into a Resource.Builder.
      // Build later relies on each of those builders to produce its own resource.
      contained = this@Task.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Task.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Task.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Task.identifier.map { it.toBuilder() }.toMutableList()
      instantiatesCanonical = this@Task.instantiatesCanonical?.toBuilder()
      instantiatesUri = this@Task.instantiatesUri?.toBuilder()
      // The basedOn references keep their order. An empty list becomes an empty mutable list, not
      // null.
      basedOn = this@Task.basedOn.map { it.toBuilder() }.toMutableList()
      groupIdentifier = this@Task.groupIdentifier?.toBuilder()
      partOf = this@Task.partOf.map { it.toBuilder() }.toMutableList()
      statusReason = this@Task.statusReason?.toBuilder()
      businessStatus = this@Task.businessStatus?.toBuilder()
      // Priority is assigned without conversion because the builder holds an Enumeration?
      // directly. A null priority stays null.
      priority = this@Task.priority
      code = this@Task.code?.toBuilder()
      description = this@Task.description?.toBuilder()
      focus = this@Task.focus?.toBuilder()
      // Backticks are required because `for` is a Kotlin keyword. Callers must write builder.`for`
      // as well.
      `for` = this@Task.`for`?.toBuilder()
      encounter = this@Task.encounter?.toBuilder()
      executionPeriod = this@Task.executionPeriod?.toBuilder()
      authoredOn = this@Task.authoredOn?.toBuilder()
      lastModified = this@Task.lastModified?.toBuilder()
      requester = this@Task.requester?.toBuilder()
      performerType = this@Task.performerType.map { it.toBuilder() }.toMutableList()
      owner = this@Task.owner?.toBuilder()
      location = this@Task.location?.toBuilder()
      reasonCode = this@Task.reasonCode?.toBuilder()
      reasonReference = this@Task.reasonReference?.toBuilder()
      insurance = this@Task.insurance.map { it.toBuilder() }.toMutableList()
      note = this@Task.note.map { it.toBuilder() }.toMutableList()
      relevantHistory = this@Task.relevantHistory.map { it.toBuilder() }.toMutableList()
      // The safe call means a task without a restriction gets a null restriction builder, and that
      // null builds back to null.
      restriction = this@Task.restriction?.toBuilder()
      // Each Input becomes an Input.Builder through Input.toBuilder, which carries over the
      // input's Value object unchanged.
      input = this@Task.input.map { it.toBuilder() }.toMutableList()
      // Each Output becomes an Output.Builder the same way, keeping the order of the outputs.
      output = this@Task.output.map { it.toBuilder() }.toMutableList()
    }

  // Mutable mirror of Task that extends DomainResource.Builder. Status and intent are constructor
  // parameters because the Task constructor has no defaults for them, and every other field starts
  // at the same null or empty default the data class uses.
  public class Builder(
    public var status: Enumeration<Task.TaskStatus>,
    public var intent: Enumeration<Task.TaskIntent>,
  ) : DomainResource.Builder() {
    /**
     * The resource id is a plain string with no builder, and it is passed to build unchanged.
     */
    public var id: kotlin.String? = null

    public var meta: dev.ohs.fhir.model.r4.Meta.Builder? = null

    public var implicitRules: dev.ohs.fhir.model.r4.Uri.Builder? = null

    public var language: dev.ohs.fhir.model.r4.Code.Builder? = null

    public var text: Narrative.Builder? = null

    /**
     * The list holds general Resource builders, so it can contain builders of any resource type.
     */
    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    /**
     * Stored as Identifier builders. Build turns them into read-only Identifiers in list order.
     */
    public var identifier: MutableList<dev.ohs.fhir.model.r4.Identifier.Builder> = mutableListOf()

    public var instantiatesCanonical: dev.ohs.fhir.model.r4.Canonical.Builder? = null

    public var instantiatesUri: dev.ohs.fhir.model.r4.Uri.Builder? = null

    public var basedOn: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var groupIdentifier: dev.ohs.fhir.model.r4.Identifier.Builder? = null

    public var partOf: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var statusReason: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var businessStatus: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    /**
     * Unlike most fields, this one stores the Enumeration itself rather than a builder, so build
     * passes it straight through.
     */
    public var priority: Enumeration<Task.TaskPriority>? = null

    public var code: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var description: dev.ohs.fhir.model.r4.String.Builder? = null

    public var focus: dev.ohs.fhir.model.r4.Reference.Builder? = null

    /**
     * Holds the builder for the task's `for` reference. It keeps the backticks for the same
     * keyword reason as the property on Task.
     */
    public var `for`: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var encounter: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var executionPeriod: dev.ohs.fhir.model.r4.Period.Builder? = null

    public var authoredOn: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var lastModified: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var requester: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var performerType: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var owner: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var location: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var reasonCode: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var reasonReference: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var insurance: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var note: MutableList<dev.ohs.fhir.model.r4.Annotation.Builder> = mutableListOf()

    public var relevantHistory: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    /**
     * Null means no restriction. Assigning Restriction().toBuilder() instead gives a restriction
     * whose fields are all empty.
     */
    public var restriction: Task.Restriction.Builder? = null

    /**
     * Each entry must already carry its required value and type, because Input.Builder cannot be
     * created without them.
     */
    public var input: MutableList<Task.Input.Builder> = mutableListOf()

    /**
     * Holds Output builders, which take the type first and the value second.
     */
    public var output: MutableList<Task.Output.Builder> = mutableListOf()

    /**
     * Creates a new Task from the builder's current state. Status, intent and priority pass
     * through unchanged, each nested builder is built, and each list is mapped in order into a
     * read-only list. Every call rebuilds the nested elements, so the builder can keep being
     * edited and built again without affecting tasks it already returned.
     */
    public override fun build(): Task =
      Task(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        instantiatesCanonical = instantiatesCanonical?.build(),
        instantiatesUri = instantiatesUri?.build(),
        basedOn = basedOn.map { it.build() },
        groupIdentifier = groupIdentifier?.build(),
        partOf = partOf.map { it.build() },
        status = status,
        statusReason = statusReason?.build(),
        businessStatus = businessStatus?.build(),
        intent = intent,
        priority = priority,
        code = code?.build(),
        description = description?.build(),
        focus = focus?.build(),
        `for` = `for`?.build(),
        encounter = encounter?.build(),
        executionPeriod = executionPeriod?.build(),
        authoredOn = authoredOn?.build(),
        lastModified = lastModified?.build(),
        requester = requester?.build(),
        performerType = performerType.map { it.build() },
        owner = owner?.build(),
        location = location?.build(),
        reasonCode = reasonCode?.build(),
        reasonReference = reasonReference?.build(),
        insurance = insurance.map { it.build() },
        note = note.map { it.build() },
        relevantHistory = relevantHistory.map { it.build() },
        restriction = restriction?.build(),
        input = input.map { it.build() },
        output = output.map { it.build() },
      )
  }
}
