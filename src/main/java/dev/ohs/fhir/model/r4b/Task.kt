/*
 * Models a task as an immutable data class with a Builder, in which status and intent are required
 * and every other field is optional. toBuilder passes status and intent to the Builder
 * constructor, turns the remaining nested values into builders and copies each list; build walks
 * the same fields back. Each input and output pairs a required type with a required value. That
 * value is a sealed interface with one wrapper per allowed type, built by a from() factory that
 * takes the first non-null argument in a fixed order. Three enums map priority, intent and status
 * codes to strings.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.TaskInputSerializer
import dev.ohs.fhir.model.r4b.serializers.TaskInputValueSerializer
import dev.ohs.fhir.model.r4b.serializers.TaskOutputSerializer
import dev.ohs.fhir.model.r4b.serializers.TaskOutputValueSerializer
import dev.ohs.fhir.model.r4b.serializers.TaskRestrictionSerializer
import dev.ohs.fhir.model.r4b.serializers.TaskSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A task to be performed. */
@SerialName("Task")
@Serializable(with = TaskSerializer::class)
data class Task(
  override val id: kotlin.String? = null,
  override val meta: dev.ohs.fhir.model.r4b.Meta? = null,
  override val implicitRules: dev.ohs.fhir.model.r4b.Uri? = null,
  override val language: dev.ohs.fhir.model.r4b.Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<dev.ohs.fhir.model.r4b.Identifier> = emptyList(),
  val instantiatesCanonical: dev.ohs.fhir.model.r4b.Canonical? = null,
  val instantiatesUri: dev.ohs.fhir.model.r4b.Uri? = null,
  val basedOn: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val groupIdentifier: dev.ohs.fhir.model.r4b.Identifier? = null,
  val partOf: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val status: Enumeration<Task.TaskStatus>,
  val statusReason: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val businessStatus: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val intent: Enumeration<Task.TaskIntent>,
  val priority: Enumeration<Task.RequestPriority>? = null,
  val code: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val description: dev.ohs.fhir.model.r4b.String? = null,
  val focus: dev.ohs.fhir.model.r4b.Reference? = null,
  val `for`: dev.ohs.fhir.model.r4b.Reference? = null,
  val encounter: dev.ohs.fhir.model.r4b.Reference? = null,
  val executionPeriod: dev.ohs.fhir.model.r4b.Period? = null,
  val authoredOn: dev.ohs.fhir.model.r4b.DateTime? = null,
  val lastModified: dev.ohs.fhir.model.r4b.DateTime? = null,
  val requester: dev.ohs.fhir.model.r4b.Reference? = null,
  val performerType: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val owner: dev.ohs.fhir.model.r4b.Reference? = null,
  val location: dev.ohs.fhir.model.r4b.Reference? = null,
  val reasonCode: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val reasonReference: dev.ohs.fhir.model.r4b.Reference? = null,
  val insurance: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val note: List<dev.ohs.fhir.model.r4b.Annotation> = emptyList(),
  val relevantHistory: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  val restriction: Task.Restriction? = null,
  val input: List<Task.Input> = emptyList(),
  val output: List<Task.Output> = emptyList(),
) : DomainResource() {
  // status and intent go into the Builder constructor, so the also block does not assign them
  // again. Every optional nested value below is turned into a builder through ?., and priority is
  // assigned as the same Enumeration object.
  override fun toBuilder(): Builder = Builder(status, intent).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    // Each list, from identifier down to output, is mapped into a new mutable list in the same
    // order. Adding or removing entries on the builder therefore leaves this task's lists as they
    // were.
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    // instantiatesCanonical and instantiatesUri are separate optional fields, each converted on
    // its own; both may be set or both absent.
    b.instantiatesCanonical = instantiatesCanonical?.toBuilder()
    b.instantiatesUri = instantiatesUri?.toBuilder()
    b.basedOn = basedOn.map { it.toBuilder() }.toMutableList()
    // groupIdentifier is a single Identifier, converted like the entries of the identifier list
    // but kept as one nullable builder.
    b.groupIdentifier = groupIdentifier?.toBuilder()
    b.partOf = partOf.map { it.toBuilder() }.toMutableList()
    b.statusReason = statusReason?.toBuilder()
    b.businessStatus = businessStatus?.toBuilder()
    b.priority = priority
    b.code = code?.toBuilder()
    b.description = description?.toBuilder()
    b.focus = focus?.toBuilder()
    // for is a Kotlin keyword, so this field is written in backquotes; the Builder property uses
    // the same escaped name.
    b.`for` = `for`?.toBuilder()
    b.encounter = encounter?.toBuilder()
    b.executionPeriod = executionPeriod?.toBuilder()
    b.authoredOn = authoredOn?.toBuilder()
    b.lastModified = lastModified?.toBuilder()
    b.requester = requester?.toBuilder()
    b.performerType = performerType.map { it.toBuilder() }.toMutableList()
    b.owner = owner?.toBuilder()
    b.location = location?.toBuilder()
    // reasonCode and reasonReference are single optional values here, not lists, so they convert
    // through ?. like the other nullable fields.
    b.reasonCode = reasonCode?.toBuilder()
    b.reasonReference = reasonReference?.toBuilder()
    b.insurance = insurance.map { it.toBuilder() }.toMutableList()
    b.note = note.map { it.toBuilder() }.toMutableList()
    b.relevantHistory = relevantHistory.map { it.toBuilder() }.toMutableList()
    // restriction, input and output use their own toBuilder methods below. Each input and output
    // keeps its value object unchanged while its type becomes a builder.
    b.restriction = restriction?.toBuilder()
    b.input = input.map { it.toBuilder() }.toMutableList()
    b.output = output.map { it.toBuilder() }.toMutableList()
  }

  // status and intent are non-null constructor parameters, so a Task.Builder cannot be created
  // without them and build passes them on with no null check. They can be reassigned later but
  // never cleared.
  open class Builder(
    open var status: Enumeration<Task.TaskStatus>,
    open var intent: Enumeration<Task.TaskIntent>,
  ) : DomainResource.Builder() {
    /**
     * id stays a kotlin.String rather than a builder. The package declares its own String type,
     * which is why the Kotlin one is written in full.
     */
    open var id: kotlin.String? = null
    open var meta: dev.ohs.fhir.model.r4b.Meta.Builder? = null
    open var implicitRules: dev.ohs.fhir.model.r4b.Uri.Builder? = null
    open var language: dev.ohs.fhir.model.r4b.Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    /**
     * Identifier builders kept in list order; groupIdentifier below is a single builder of the
     * same type.
     */
    open var identifier: MutableList<dev.ohs.fhir.model.r4b.Identifier.Builder> = mutableListOf()
    open var instantiatesCanonical: dev.ohs.fhir.model.r4b.Canonical.Builder? = null
    open var instantiatesUri: dev.ohs.fhir.model.r4b.Uri.Builder? = null
    open var basedOn: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var groupIdentifier: dev.ohs.fhir.model.r4b.Identifier.Builder? = null
    open var partOf: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var statusReason: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var businessStatus: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    /**
     * priority holds the Enumeration directly instead of a builder, so it is set and read as a
     * finished value.
     */
    open var priority: Enumeration<Task.RequestPriority>? = null
    open var code: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    /**
     * description uses the package's own String type and therefore has a builder, unlike id.
     */
    open var description: dev.ohs.fhir.model.r4b.String.Builder? = null
    open var focus: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var `for`: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var encounter: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var executionPeriod: dev.ohs.fhir.model.r4b.Period.Builder? = null
    open var authoredOn: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
    open var lastModified: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
    open var requester: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var performerType: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var owner: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var location: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    open var reasonCode: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var reasonReference: dev.ohs.fhir.model.r4b.Reference.Builder? = null
    /**
     * insurance, note and relevantHistory each start empty, so build yields empty lists rather
     * than null when nothing is added.
     */
    open var insurance: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    open var note: MutableList<dev.ohs.fhir.model.r4b.Annotation.Builder> = mutableListOf()
    open var relevantHistory: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()
    /**
     * null means no restriction; otherwise build calls Restriction.Builder.build to produce it.
     */
    open var restriction: Task.Restriction.Builder? = null
    /**
     * Input and Output builders take a type and a value in their constructors, so every entry here
     * already carries both when build runs.
     */
    open var input: MutableList<Task.Input.Builder> = mutableListOf()
    open var output: MutableList<Task.Output.Builder> = mutableListOf()

    /**
     * Builds each child following the Task constructor's parameters. A null builder gives a null
     * field, each list becomes a new list of built elements in the same order, and status, intent
     * and priority pass through unchanged.
     */
    override fun build(): Task = Task(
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

  // One input of the task. type and value have no defaults, so both must be given to this
  // constructor and to Builder; id and the extension lists are optional.
  @Serializable(with = TaskInputSerializer::class)
  data class Input(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: dev.ohs.fhir.model.r4b.CodeableConcept,
    val value: Task.Input.Value,
  ) : BackboneElement() {
    /**
     * type is converted to a builder and value is passed as the same object, both through the
     * Builder constructor. id and the extension lists are set afterwards on the new builder.
     */
    open fun toBuilder(): Builder = Builder(type.toBuilder(), value).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Both constructor parameters are non-null, so an Input.Builder always holds a type and a
     * value. Reassigning value swaps the whole variant.
     */
    open class Builder(
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
      open var value: Task.Input.Value,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * type.build() needs no null check because type is non-null. value is stored unchanged
       * because the Value variants declare no builder.
       */
      open fun build(): Task.Input = Task.Input(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type.build(),
        value = value,
      )
    }

    /**
     * The input's value as exactly one of fifty types, each wrapped in its own variant class. The
     * annotation names the serializer class kotlinx.serialization uses for it.
     */
    @Serializable(with = TaskInputValueSerializer::class)
    sealed interface Value {
      /**
       * Each asX is an as? cast that returns this when it is that variant and null for the other
       * forty-nine. A caller can therefore test for one type without a when over every variant.
       */
      fun asBase64Binary(): Task.Input.Value.Base64Binary? = this as? Task.Input.Value.Base64Binary
      /**
       * asBoolean returns the Value.Boolean wrapper, not a kotlin.Boolean; the wrapped package
       * Boolean is reached through its value property.
       */
      fun asBoolean(): Task.Input.Value.Boolean? = this as? Task.Input.Value.Boolean
      fun asCanonical(): Task.Input.Value.Canonical? = this as? Task.Input.Value.Canonical
      fun asCode(): Task.Input.Value.Code? = this as? Task.Input.Value.Code
      fun asDate(): Task.Input.Value.Date? = this as? Task.Input.Value.Date
      fun asDateTime(): Task.Input.Value.DateTime? = this as? Task.Input.Value.DateTime
      fun asDecimal(): Task.Input.Value.Decimal? = this as? Task.Input.Value.Decimal
      fun asId(): Task.Input.Value.Id? = this as? Task.Input.Value.Id
      fun asInstant(): Task.Input.Value.Instant? = this as? Task.Input.Value.Instant
      fun asInteger(): Task.Input.Value.Integer? = this as? Task.Input.Value.Integer
      fun asMarkdown(): Task.Input.Value.Markdown? = this as? Task.Input.Value.Markdown
      fun asOid(): Task.Input.Value.Oid? = this as? Task.Input.Value.Oid
      fun asPositiveInt(): Task.Input.Value.PositiveInt? = this as? Task.Input.Value.PositiveInt
      /**
       * asString likewise returns the Value.String wrapper, whose value is the package's String
       * type rather than kotlin.String.
       */
      fun asString(): Task.Input.Value.String? = this as? Task.Input.Value.String
      fun asTime(): Task.Input.Value.Time? = this as? Task.Input.Value.Time
      fun asUnsignedInt(): Task.Input.Value.UnsignedInt? = this as? Task.Input.Value.UnsignedInt
      fun asUri(): Task.Input.Value.Uri? = this as? Task.Input.Value.Uri
      fun asUrl(): Task.Input.Value.Url? = this as? Task.Input.Value.Url
      fun asUuid(): Task.Input.Value.Uuid? = this as? Task.Input.Value.Uuid
      fun asAddress(): Task.Input.Value.Address? = this as? Task.Input.Value.Address
      fun asAge(): Task.Input.Value.Age? = this as? Task.Input.Value.Age
      fun asAnnotation(): Task.Input.Value.Annotation? = this as? Task.Input.Value.Annotation
      fun asAttachment(): Task.Input.Value.Attachment? = this as? Task.Input.Value.Attachment
      fun asCodeableConcept(): Task.Input.Value.CodeableConcept? = this as? Task.Input.Value.CodeableConcept
      fun asCoding(): Task.Input.Value.Coding? = this as? Task.Input.Value.Coding
      fun asContactPoint(): Task.Input.Value.ContactPoint? = this as? Task.Input.Value.ContactPoint
      fun asCount(): Task.Input.Value.Count? = this as? Task.Input.Value.Count
      fun asDistance(): Task.Input.Value.Distance? = this as? Task.Input.Value.Distance
      fun asDuration(): Task.Input.Value.Duration? = this as? Task.Input.Value.Duration
      fun asHumanName(): Task.Input.Value.HumanName? = this as? Task.Input.Value.HumanName
      fun asIdentifier(): Task.Input.Value.Identifier? = this as? Task.Input.Value.Identifier
      fun asMoney(): Task.Input.Value.Money? = this as? Task.Input.Value.Money
      fun asPeriod(): Task.Input.Value.Period? = this as? Task.Input.Value.Period
      fun asQuantity(): Task.Input.Value.Quantity? = this as? Task.Input.Value.Quantity
      fun asRange(): Task.Input.Value.Range? = this as? Task.Input.Value.Range
      fun asRatio(): Task.Input.Value.Ratio? = this as? Task.Input.Value.Ratio
      fun asReference(): Task.Input.Value.Reference? = this as? Task.Input.Value.Reference
      fun asSampledData(): Task.Input.Value.SampledData? = this as? Task.Input.Value.SampledData
      fun asSignature(): Task.Input.Value.Signature? = this as? Task.Input.Value.Signature
      fun asTiming(): Task.Input.Value.Timing? = this as? Task.Input.Value.Timing
      fun asContactDetail(): Task.Input.Value.ContactDetail? = this as? Task.Input.Value.ContactDetail
      fun asContributor(): Task.Input.Value.Contributor? = this as? Task.Input.Value.Contributor
      fun asDataRequirement(): Task.Input.Value.DataRequirement? = this as? Task.Input.Value.DataRequirement
      fun asExpression(): Task.Input.Value.Expression? = this as? Task.Input.Value.Expression
      fun asParameterDefinition(): Task.Input.Value.ParameterDefinition? = this as? Task.Input.Value.ParameterDefinition
      fun asRelatedArtifact(): Task.Input.Value.RelatedArtifact? = this as? Task.Input.Value.RelatedArtifact
      fun asTriggerDefinition(): Task.Input.Value.TriggerDefinition? = this as? Task.Input.Value.TriggerDefinition
      fun asUsageContext(): Task.Input.Value.UsageContext? = this as? Task.Input.Value.UsageContext
      fun asDosage(): Task.Input.Value.Dosage? = this as? Task.Input.Value.Dosage
      fun asMeta(): Task.Input.Value.Meta? = this as? Task.Input.Value.Meta

      /**
       * Variant names repeat the names of the types they wrap, so within this interface every
       * wrapped type is written with its full package path. A bare Boolean or String here would
       * name the variant itself.
       */
      data class Base64Binary(val value: dev.ohs.fhir.model.r4b.Base64Binary) : Task.Input.Value
      /**
       * This Boolean hides kotlin.Boolean anywhere inside Value, as the String variant below hides
       * kotlin.String.
       */
      data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : Task.Input.Value
      data class Canonical(val value: dev.ohs.fhir.model.r4b.Canonical) : Task.Input.Value
      data class Code(val value: dev.ohs.fhir.model.r4b.Code) : Task.Input.Value
      data class Date(val value: dev.ohs.fhir.model.r4b.Date) : Task.Input.Value
      data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : Task.Input.Value
      data class Decimal(val value: dev.ohs.fhir.model.r4b.Decimal) : Task.Input.Value
      data class Id(val value: dev.ohs.fhir.model.r4b.Id) : Task.Input.Value
      data class Instant(val value: dev.ohs.fhir.model.r4b.Instant) : Task.Input.Value
      data class Integer(val value: dev.ohs.fhir.model.r4b.Integer) : Task.Input.Value
      data class Markdown(val value: dev.ohs.fhir.model.r4b.Markdown) : Task.Input.Value
      data class Oid(val value: dev.ohs.fhir.model.r4b.Oid) : Task.Input.Value
      data class PositiveInt(val value: dev.ohs.fhir.model.r4b.PositiveInt) : Task.Input.Value
      data class String(val value: dev.ohs.fhir.model.r4b.String) : Task.Input.Value
      data class Time(val value: dev.ohs.fhir.model.r4b.Time) : Task.Input.Value
      data class UnsignedInt(val value: dev.ohs.fhir.model.r4b.UnsignedInt) : Task.Input.Value
      data class Uri(val value: dev.ohs.fhir.model.r4b.Uri) : Task.Input.Value
      data class Url(val value: dev.ohs.fhir.model.r4b.Url) : Task.Input.Value
      data class Uuid(val value: dev.ohs.fhir.model.r4b.Uuid) : Task.Input.Value
      data class Address(val value: dev.ohs.fhir.model.r4b.Address) : Task.Input.Value
      data class Age(val value: dev.ohs.fhir.model.r4b.Age) : Task.Input.Value
      data class Annotation(val value: dev.ohs.fhir.model.r4b.Annotation) : Task.Input.Value
      data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : Task.Input.Value
      /**
       * CodeableConcept and Coding are separate variants: a value wrapped in one is not returned
       * by the other's asX.
       */
      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : Task.Input.Value
      data class Coding(val value: dev.ohs.fhir.model.r4b.Coding) : Task.Input.Value
      data class ContactPoint(val value: dev.ohs.fhir.model.r4b.ContactPoint) : Task.Input.Value
      data class Count(val value: dev.ohs.fhir.model.r4b.Count) : Task.Input.Value
      data class Distance(val value: dev.ohs.fhir.model.r4b.Distance) : Task.Input.Value
      data class Duration(val value: dev.ohs.fhir.model.r4b.Duration) : Task.Input.Value
      data class HumanName(val value: dev.ohs.fhir.model.r4b.HumanName) : Task.Input.Value
      data class Identifier(val value: dev.ohs.fhir.model.r4b.Identifier) : Task.Input.Value
      data class Money(val value: dev.ohs.fhir.model.r4b.Money) : Task.Input.Value
      data class Period(val value: dev.ohs.fhir.model.r4b.Period) : Task.Input.Value
      data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : Task.Input.Value
      data class Range(val value: dev.ohs.fhir.model.r4b.Range) : Task.Input.Value
      data class Ratio(val value: dev.ohs.fhir.model.r4b.Ratio) : Task.Input.Value
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Task.Input.Value
      data class SampledData(val value: dev.ohs.fhir.model.r4b.SampledData) : Task.Input.Value
      data class Signature(val value: dev.ohs.fhir.model.r4b.Signature) : Task.Input.Value
      data class Timing(val value: dev.ohs.fhir.model.r4b.Timing) : Task.Input.Value
      data class ContactDetail(val value: dev.ohs.fhir.model.r4b.ContactDetail) : Task.Input.Value
      data class Contributor(val value: dev.ohs.fhir.model.r4b.Contributor) : Task.Input.Value
      data class DataRequirement(val value: dev.ohs.fhir.model.r4b.DataRequirement) : Task.Input.Value
      data class Expression(val value: dev.ohs.fhir.model.r4b.Expression) : Task.Input.Value
      data class ParameterDefinition(val value: dev.ohs.fhir.model.r4b.ParameterDefinition) : Task.Input.Value
      data class RelatedArtifact(val value: dev.ohs.fhir.model.r4b.RelatedArtifact) : Task.Input.Value
      data class TriggerDefinition(val value: dev.ohs.fhir.model.r4b.TriggerDefinition) : Task.Input.Value
      data class UsageContext(val value: dev.ohs.fhir.model.r4b.UsageContext) : Task.Input.Value
      data class Dosage(val value: dev.ohs.fhir.model.r4b.Dosage) : Task.Input.Value
      data class Meta(val value: dev.ohs.fhir.model.r4b.Meta) : Task.Input.Value

      companion object {
        /**
         * Tests the arguments in a fixed order and wraps the first non-null one; all other
         * arguments are ignored. When every argument is null it returns null. For example, with
         * valueCode and valueString both set it returns Code, because the valueCode branch is
         * tested first.
         */
        fun from(
          valueBase64Binary: dev.ohs.fhir.model.r4b.Base64Binary?,
          valueBoolean: dev.ohs.fhir.model.r4b.Boolean?,
          valueCanonical: dev.ohs.fhir.model.r4b.Canonical?,
          valueCode: dev.ohs.fhir.model.r4b.Code?,
          valueDate: dev.ohs.fhir.model.r4b.Date?,
          valueDateTime: dev.ohs.fhir.model.r4b.DateTime?,
          valueDecimal: dev.ohs.fhir.model.r4b.Decimal?,
          valueId: dev.ohs.fhir.model.r4b.Id?,
          valueInstant: dev.ohs.fhir.model.r4b.Instant?,
          valueInteger: dev.ohs.fhir.model.r4b.Integer?,
          valueMarkdown: dev.ohs.fhir.model.r4b.Markdown?,
          valueOid: dev.ohs.fhir.model.r4b.Oid?,
          valuePositiveInt: dev.ohs.fhir.model.r4b.PositiveInt?,
          valueString: dev.ohs.fhir.model.r4b.String?,
          valueTime: dev.ohs.fhir.model.r4b.Time?,
          valueUnsignedInt: dev.ohs.fhir.model.r4b.UnsignedInt?,
          valueUri: dev.ohs.fhir.model.r4b.Uri?,
          valueUrl: dev.ohs.fhir.model.r4b.Url?,
          valueUuid: dev.ohs.fhir.model.r4b.Uuid?,
          valueAddress: dev.ohs.fhir.model.r4b.Address?,
          valueAge: dev.ohs.fhir.model.r4b.Age?,
          valueAnnotation: dev.ohs.fhir.model.r4b.Annotation?,
          valueAttachment: dev.ohs.fhir.model.r4b.Attachment?,
          valueCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
          valueCoding: dev.ohs.fhir.model.r4b.Coding?,
          valueContactPoint: dev.ohs.fhir.model.r4b.ContactPoint?,
          valueCount: dev.ohs.fhir.model.r4b.Count?,
          valueDistance: dev.ohs.fhir.model.r4b.Distance?,
          valueDuration: dev.ohs.fhir.model.r4b.Duration?,
          valueHumanName: dev.ohs.fhir.model.r4b.HumanName?,
          valueIdentifier: dev.ohs.fhir.model.r4b.Identifier?,
          valueMoney: dev.ohs.fhir.model.r4b.Money?,
          valuePeriod: dev.ohs.fhir.model.r4b.Period?,
          valueQuantity: dev.ohs.fhir.model.r4b.Quantity?,
          valueRange: dev.ohs.fhir.model.r4b.Range?,
          valueRatio: dev.ohs.fhir.model.r4b.Ratio?,
          valueReference: dev.ohs.fhir.model.r4b.Reference?,
          valueSampledData: dev.ohs.fhir.model.r4b.SampledData?,
          valueSignature: dev.ohs.fhir.model.r4b.Signature?,
          valueTiming: dev.ohs.fhir.model.r4b.Timing?,
          valueContactDetail: dev.ohs.fhir.model.r4b.ContactDetail?,
          valueContributor: dev.ohs.fhir.model.r4b.Contributor?,
          valueDataRequirement: dev.ohs.fhir.model.r4b.DataRequirement?,
          valueExpression: dev.ohs.fhir.model.r4b.Expression?,
          valueParameterDefinition: dev.ohs.fhir.model.r4b.ParameterDefinition?,
          valueRelatedArtifact: dev.ohs.fhir.model.r4b.RelatedArtifact?,
          valueTriggerDefinition: dev.ohs.fhir.model.r4b.TriggerDefinition?,
          valueUsageContext: dev.ohs.fhir.model.r4b.UsageContext?,
          valueDosage: dev.ohs.fhir.model.r4b.Dosage?,
          valueMeta: dev.ohs.fhir.model.r4b.Meta?,
        ): Task.Input.Value? = when {
          // Priority comes from the order of these branches, not from the order of the parameters.
          // Moving a branch changes which value wins when several are non-null.
          valueBase64Binary != null -> Task.Input.Value.Base64Binary(valueBase64Binary)
          valueBoolean != null -> Task.Input.Value.Boolean(valueBoolean)
          valueCanonical != null -> Task.Input.Value.Canonical(valueCanonical)
          valueCode != null -> Task.Input.Value.Code(valueCode)
          valueDate != null -> Task.Input.Value.Date(valueDate)
          // valueDate is tested before valueDateTime, which comes before valueInstant, so a call
          // setting both a date and a dateTime yields Date.
          valueDateTime != null -> Task.Input.Value.DateTime(valueDateTime)
          valueDecimal != null -> Task.Input.Value.Decimal(valueDecimal)
          valueId != null -> Task.Input.Value.Id(valueId)
          valueInstant != null -> Task.Input.Value.Instant(valueInstant)
          // valueInteger is tested before valuePositiveInt and valueUnsignedInt, so Integer wins
          // when either of those is also set.
          valueInteger != null -> Task.Input.Value.Integer(valueInteger)
          valueMarkdown != null -> Task.Input.Value.Markdown(valueMarkdown)
          valueOid != null -> Task.Input.Value.Oid(valueOid)
          valuePositiveInt != null -> Task.Input.Value.PositiveInt(valuePositiveInt)
          valueString != null -> Task.Input.Value.String(valueString)
          valueTime != null -> Task.Input.Value.Time(valueTime)
          valueUnsignedInt != null -> Task.Input.Value.UnsignedInt(valueUnsignedInt)
          // valueUri comes before valueUrl and valueUuid, so with valueUri and valueUrl both set
          // the result is Uri and the Url is dropped.
          valueUri != null -> Task.Input.Value.Uri(valueUri)
          valueUrl != null -> Task.Input.Value.Url(valueUrl)
          valueUuid != null -> Task.Input.Value.Uuid(valueUuid)
          valueAddress != null -> Task.Input.Value.Address(valueAddress)
          // valueAge is tested before valueCount, valueDistance, valueDuration and valueQuantity,
          // so Age wins over each of them.
          valueAge != null -> Task.Input.Value.Age(valueAge)
          valueAnnotation != null -> Task.Input.Value.Annotation(valueAnnotation)
          valueAttachment != null -> Task.Input.Value.Attachment(valueAttachment)
          valueCodeableConcept != null -> Task.Input.Value.CodeableConcept(valueCodeableConcept)
          valueCoding != null -> Task.Input.Value.Coding(valueCoding)
          valueContactPoint != null -> Task.Input.Value.ContactPoint(valueContactPoint)
          valueCount != null -> Task.Input.Value.Count(valueCount)
          valueDistance != null -> Task.Input.Value.Distance(valueDistance)
          valueDuration != null -> Task.Input.Value.Duration(valueDuration)
          valueHumanName != null -> Task.Input.Value.HumanName(valueHumanName)
          valueIdentifier != null -> Task.Input.Value.Identifier(valueIdentifier)
          valueMoney != null -> Task.Input.Value.Money(valueMoney)
          valuePeriod != null -> Task.Input.Value.Period(valuePeriod)
          // valueQuantity is reached only after valueAge, valueCount, valueDistance and
          // valueDuration were all null.
          valueQuantity != null -> Task.Input.Value.Quantity(valueQuantity)
          valueRange != null -> Task.Input.Value.Range(valueRange)
          valueRatio != null -> Task.Input.Value.Ratio(valueRatio)
          // valueReference is chosen only when every argument tested before it is null.
          valueReference != null -> Task.Input.Value.Reference(valueReference)
          valueSampledData != null -> Task.Input.Value.SampledData(valueSampledData)
          valueSignature != null -> Task.Input.Value.Signature(valueSignature)
          valueTiming != null -> Task.Input.Value.Timing(valueTiming)
          valueContactDetail != null -> Task.Input.Value.ContactDetail(valueContactDetail)
          valueContributor != null -> Task.Input.Value.Contributor(valueContributor)
          valueDataRequirement != null -> Task.Input.Value.DataRequirement(valueDataRequirement)
          valueExpression != null -> Task.Input.Value.Expression(valueExpression)
          valueParameterDefinition != null -> Task.Input.Value.ParameterDefinition(valueParameterDefinition)
          valueRelatedArtifact != null -> Task.Input.Value.RelatedArtifact(valueRelatedArtifact)
          valueTriggerDefinition != null -> Task.Input.Value.TriggerDefinition(valueTriggerDefinition)
          valueUsageContext != null -> Task.Input.Value.UsageContext(valueUsageContext)
          valueDosage != null -> Task.Input.Value.Dosage(valueDosage)
          // valueMeta is the last branch. It is returned only when every earlier argument is null,
          // and when it is null too the else gives null.
          valueMeta != null -> Task.Input.Value.Meta(valueMeta)
          else -> null
        }
      }
    }
  }

  // Same shape as Input, but with its own Builder and Value types. An Input value therefore cannot
  // be stored in an Output without wrapping it again in an Output.Value variant.
  @Serializable(with = TaskOutputSerializer::class)
  data class Output(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: dev.ohs.fhir.model.r4b.CodeableConcept,
    val value: Task.Output.Value,
  ) : BackboneElement() {
    /**
     * Mirrors Input.toBuilder: type becomes a builder, value is shared as the same object, and the
     * extension lists are copied into new mutable lists.
     */
    open fun toBuilder(): Builder = Builder(type.toBuilder(), value).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    }

    /**
     * type and value are required here as well, so a builder without them cannot be constructed.
     */
    open class Builder(
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
      open var value: Task.Output.Value,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Builds type and the extension lists and keeps value as it is.
       */
      open fun build(): Task.Output = Task.Output(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type.build(),
        value = value,
      )
    }

    /**
     * The output's value, with the same fifty variants as Input.Value but declared as separate
     * classes.
     */
    @Serializable(with = TaskOutputValueSerializer::class)
    sealed interface Value {
      /**
       * as? casts as in Input.Value, but each returns the matching Output.Value variant or null.
       */
      fun asBase64Binary(): Task.Output.Value.Base64Binary? = this as? Task.Output.Value.Base64Binary
      fun asBoolean(): Task.Output.Value.Boolean? = this as? Task.Output.Value.Boolean
      fun asCanonical(): Task.Output.Value.Canonical? = this as? Task.Output.Value.Canonical
      fun asCode(): Task.Output.Value.Code? = this as? Task.Output.Value.Code
      fun asDate(): Task.Output.Value.Date? = this as? Task.Output.Value.Date
      fun asDateTime(): Task.Output.Value.DateTime? = this as? Task.Output.Value.DateTime
      fun asDecimal(): Task.Output.Value.Decimal? = this as? Task.Output.Value.Decimal
      fun asId(): Task.Output.Value.Id? = this as? Task.Output.Value.Id
      fun asInstant(): Task.Output.Value.Instant? = this as? Task.Output.Value.Instant
      fun asInteger(): Task.Output.Value.Integer? = this as? Task.Output.Value.Integer
      fun asMarkdown(): Task.Output.Value.Markdown? = this as? Task.Output.Value.Markdown
      fun asOid(): Task.Output.Value.Oid? = this as? Task.Output.Value.Oid
      fun asPositiveInt(): Task.Output.Value.PositiveInt? = this as? Task.Output.Value.PositiveInt
      fun asString(): Task.Output.Value.String? = this as? Task.Output.Value.String
      fun asTime(): Task.Output.Value.Time? = this as? Task.Output.Value.Time
      fun asUnsignedInt(): Task.Output.Value.UnsignedInt? = this as? Task.Output.Value.UnsignedInt
      fun asUri(): Task.Output.Value.Uri? = this as? Task.Output.Value.Uri
      fun asUrl(): Task.Output.Value.Url? = this as? Task.Output.Value.Url
      fun asUuid(): Task.Output.Value.Uuid? = this as? Task.Output.Value.Uuid
      fun asAddress(): Task.Output.Value.Address? = this as? Task.Output.Value.Address
      fun asAge(): Task.Output.Value.Age? = this as? Task.Output.Value.Age
      fun asAnnotation(): Task.Output.Value.Annotation? = this as? Task.Output.Value.Annotation
      fun asAttachment(): Task.Output.Value.Attachment? = this as? Task.Output.Value.Attachment
      fun asCodeableConcept(): Task.Output.Value.CodeableConcept? = this as? Task.Output.Value.CodeableConcept
      fun asCoding(): Task.Output.Value.Coding? = this as? Task.Output.Value.Coding
      fun asContactPoint(): Task.Output.Value.ContactPoint? = this as? Task.Output.Value.ContactPoint
      fun asCount(): Task.Output.Value.Count? = this as? Task.Output.Value.Count
      fun asDistance(): Task.Output.Value.Distance? = this as? Task.Output.Value.Distance
      fun asDuration(): Task.Output.Value.Duration? = this as? Task.Output.Value.Duration
      fun asHumanName(): Task.Output.Value.HumanName? = this as? Task.Output.Value.HumanName
      fun asIdentifier(): Task.Output.Value.Identifier? = this as? Task.Output.Value.Identifier
      fun asMoney(): Task.Output.Value.Money? = this as? Task.Output.Value.Money
      fun asPeriod(): Task.Output.Value.Period? = this as? Task.Output.Value.Period
      fun asQuantity(): Task.Output.Value.Quantity? = this as? Task.Output.Value.Quantity
      fun asRange(): Task.Output.Value.Range? = this as? Task.Output.Value.Range
      fun asRatio(): Task.Output.Value.Ratio? = this as? Task.Output.Value.Ratio
      fun asReference(): Task.Output.Value.Reference? = this as? Task.Output.Value.Reference
      fun asSampledData(): Task.Output.Value.SampledData? = this as? Task.Output.Value.SampledData
      fun asSignature(): Task.Output.Value.Signature? = this as? Task.Output.Value.Signature
      fun asTiming(): Task.Output.Value.Timing? = this as? Task.Output.Value.Timing
      fun asContactDetail(): Task.Output.Value.ContactDetail? = this as? Task.Output.Value.ContactDetail
      fun asContributor(): Task.Output.Value.Contributor? = this as? Task.Output.Value.Contributor
      fun asDataRequirement(): Task.Output.Value.DataRequirement? = this as? Task.Output.Value.DataRequirement
      fun asExpression(): Task.Output.Value.Expression? = this as? Task.Output.Value.Expression
      fun asParameterDefinition(): Task.Output.Value.ParameterDefinition? = this as? Task.Output.Value.ParameterDefinition
      fun asRelatedArtifact(): Task.Output.Value.RelatedArtifact? = this as? Task.Output.Value.RelatedArtifact
      fun asTriggerDefinition(): Task.Output.Value.TriggerDefinition? = this as? Task.Output.Value.TriggerDefinition
      fun asUsageContext(): Task.Output.Value.UsageContext? = this as? Task.Output.Value.UsageContext
      fun asDosage(): Task.Output.Value.Dosage? = this as? Task.Output.Value.Dosage
      fun asMeta(): Task.Output.Value.Meta? = this as? Task.Output.Value.Meta

      /**
       * These variants share names with those of Input.Value yet are distinct classes, so
       * Output.Value.Code(c) is never equal to Input.Value.Code(c), even for the same c.
       */
      data class Base64Binary(val value: dev.ohs.fhir.model.r4b.Base64Binary) : Task.Output.Value
      data class Boolean(val value: dev.ohs.fhir.model.r4b.Boolean) : Task.Output.Value
      data class Canonical(val value: dev.ohs.fhir.model.r4b.Canonical) : Task.Output.Value
      data class Code(val value: dev.ohs.fhir.model.r4b.Code) : Task.Output.Value
      data class Date(val value: dev.ohs.fhir.model.r4b.Date) : Task.Output.Value
      data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : Task.Output.Value
      data class Decimal(val value: dev.ohs.fhir.model.r4b.Decimal) : Task.Output.Value
      data class Id(val value: dev.ohs.fhir.model.r4b.Id) : Task.Output.Value
      data class Instant(val value: dev.ohs.fhir.model.r4b.Instant) : Task.Output.Value
      data class Integer(val value: dev.ohs.fhir.model.r4b.Integer) : Task.Output.Value
      data class Markdown(val value: dev.ohs.fhir.model.r4b.Markdown) : Task.Output.Value
      data class Oid(val value: dev.ohs.fhir.model.r4b.Oid) : Task.Output.Value
      data class PositiveInt(val value: dev.ohs.fhir.model.r4b.PositiveInt) : Task.Output.Value
      /**
       * String here hides kotlin.String within Output.Value, just as in Input.Value.
       */
      data class String(val value: dev.ohs.fhir.model.r4b.String) : Task.Output.Value
      data class Time(val value: dev.ohs.fhir.model.r4b.Time) : Task.Output.Value
      data class UnsignedInt(val value: dev.ohs.fhir.model.r4b.UnsignedInt) : Task.Output.Value
      data class Uri(val value: dev.ohs.fhir.model.r4b.Uri) : Task.Output.Value
      data class Url(val value: dev.ohs.fhir.model.r4b.Url) : Task.Output.Value
      data class Uuid(val value: dev.ohs.fhir.model.r4b.Uuid) : Task.Output.Value
      data class Address(val value: dev.ohs.fhir.model.r4b.Address) : Task.Output.Value
      data class Age(val value: dev.ohs.fhir.model.r4b.Age) : Task.Output.Value
      data class Annotation(val value: dev.ohs.fhir.model.r4b.Annotation) : Task.Output.Value
      data class Attachment(val value: dev.ohs.fhir.model.r4b.Attachment) : Task.Output.Value
      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : Task.Output.Value
      data class Coding(val value: dev.ohs.fhir.model.r4b.Coding) : Task.Output.Value
      data class ContactPoint(val value: dev.ohs.fhir.model.r4b.ContactPoint) : Task.Output.Value
      data class Count(val value: dev.ohs.fhir.model.r4b.Count) : Task.Output.Value
      data class Distance(val value: dev.ohs.fhir.model.r4b.Distance) : Task.Output.Value
      data class Duration(val value: dev.ohs.fhir.model.r4b.Duration) : Task.Output.Value
      data class HumanName(val value: dev.ohs.fhir.model.r4b.HumanName) : Task.Output.Value
      data class Identifier(val value: dev.ohs.fhir.model.r4b.Identifier) : Task.Output.Value
      data class Money(val value: dev.ohs.fhir.model.r4b.Money) : Task.Output.Value
      data class Period(val value: dev.ohs.fhir.model.r4b.Period) : Task.Output.Value
      data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : Task.Output.Value
      data class Range(val value: dev.ohs.fhir.model.r4b.Range) : Task.Output.Value
      data class Ratio(val value: dev.ohs.fhir.model.r4b.Ratio) : Task.Output.Value
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : Task.Output.Value
      data class SampledData(val value: dev.ohs.fhir.model.r4b.SampledData) : Task.Output.Value
      data class Signature(val value: dev.ohs.fhir.model.r4b.Signature) : Task.Output.Value
      data class Timing(val value: dev.ohs.fhir.model.r4b.Timing) : Task.Output.Value
      data class ContactDetail(val value: dev.ohs.fhir.model.r4b.ContactDetail) : Task.Output.Value
      data class Contributor(val value: dev.ohs.fhir.model.r4b.Contributor) : Task.Output.Value
      data class DataRequirement(val value: dev.ohs.fhir.model.r4b.DataRequirement) : Task.Output.Value
      data class Expression(val value: dev.ohs.fhir.model.r4b.Expression) : Task.Output.Value
      data class ParameterDefinition(val value: dev.ohs.fhir.model.r4b.ParameterDefinition) : Task.Output.Value
      data class RelatedArtifact(val value: dev.ohs.fhir.model.r4b.RelatedArtifact) : Task.Output.Value
      data class TriggerDefinition(val value: dev.ohs.fhir.model.r4b.TriggerDefinition) : Task.Output.Value
      data class UsageContext(val value: dev.ohs.fhir.model.r4b.UsageContext) : Task.Output.Value
      data class Dosage(val value: dev.ohs.fhir.model.r4b.Dosage) : Task.Output.Value
      data class Meta(val value: dev.ohs.fhir.model.r4b.Meta) : Task.Output.Value

      companion object {
        /**
         * Follows the same first-non-null rule as Input.Value.from, over the same fifty arguments
         * in the same order. A given set of arguments therefore selects the same type in both.
         */
        fun from(
          valueBase64Binary: dev.ohs.fhir.model.r4b.Base64Binary?,
          valueBoolean: dev.ohs.fhir.model.r4b.Boolean?,
          valueCanonical: dev.ohs.fhir.model.r4b.Canonical?,
          valueCode: dev.ohs.fhir.model.r4b.Code?,
          valueDate: dev.ohs.fhir.model.r4b.Date?,
          valueDateTime: dev.ohs.fhir.model.r4b.DateTime?,
          valueDecimal: dev.ohs.fhir.model.r4b.Decimal?,
          valueId: dev.ohs.fhir.model.r4b.Id?,
          valueInstant: dev.ohs.fhir.model.r4b.Instant?,
          valueInteger: dev.ohs.fhir.model.r4b.Integer?,
          valueMarkdown: dev.ohs.fhir.model.r4b.Markdown?,
          valueOid: dev.ohs.fhir.model.r4b.Oid?,
          valuePositiveInt: dev.ohs.fhir.model.r4b.PositiveInt?,
          valueString: dev.ohs.fhir.model.r4b.String?,
          valueTime: dev.ohs.fhir.model.r4b.Time?,
          valueUnsignedInt: dev.ohs.fhir.model.r4b.UnsignedInt?,
          valueUri: dev.ohs.fhir.model.r4b.Uri?,
          valueUrl: dev.ohs.fhir.model.r4b.Url?,
          valueUuid: dev.ohs.fhir.model.r4b.Uuid?,
          valueAddress: dev.ohs.fhir.model.r4b.Address?,
          valueAge: dev.ohs.fhir.model.r4b.Age?,
          valueAnnotation: dev.ohs.fhir.model.r4b.Annotation?,
          valueAttachment: dev.ohs.fhir.model.r4b.Attachment?,
          valueCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
          valueCoding: dev.ohs.fhir.model.r4b.Coding?,
          valueContactPoint: dev.ohs.fhir.model.r4b.ContactPoint?,
          valueCount: dev.ohs.fhir.model.r4b.Count?,
          valueDistance: dev.ohs.fhir.model.r4b.Distance?,
          valueDuration: dev.ohs.fhir.model.r4b.Duration?,
          valueHumanName: dev.ohs.fhir.model.r4b.HumanName?,
          valueIdentifier: dev.ohs.fhir.model.r4b.Identifier?,
          valueMoney: dev.ohs.fhir.model.r4b.Money?,
          valuePeriod: dev.ohs.fhir.model.r4b.Period?,
          valueQuantity: dev.ohs.fhir.model.r4b.Quantity?,
          valueRange: dev.ohs.fhir.model.r4b.Range?,
          valueRatio: dev.ohs.fhir.model.r4b.Ratio?,
          valueReference: dev.ohs.fhir.model.r4b.Reference?,
          valueSampledData: dev.ohs.fhir.model.r4b.SampledData?,
          valueSignature: dev.ohs.fhir.model.r4b.Signature?,
          valueTiming: dev.ohs.fhir.model.r4b.Timing?,
          valueContactDetail: dev.ohs.fhir.model.r4b.ContactDetail?,
          valueContributor: dev.ohs.fhir.model.r4b.Contributor?,
          valueDataRequirement: dev.ohs.fhir.model.r4b.DataRequirement?,
          valueExpression: dev.ohs.fhir.model.r4b.Expression?,
          valueParameterDefinition: dev.ohs.fhir.model.r4b.ParameterDefinition?,
          valueRelatedArtifact: dev.ohs.fhir.model.r4b.RelatedArtifact?,
          valueTriggerDefinition: dev.ohs.fhir.model.r4b.TriggerDefinition?,
          valueUsageContext: dev.ohs.fhir.model.r4b.UsageContext?,
          valueDosage: dev.ohs.fhir.model.r4b.Dosage?,
          valueMeta: dev.ohs.fhir.model.r4b.Meta?,
        ): Task.Output.Value? = when {
          // For example, with valueBoolean and valueInteger both set, the Boolean branch is
          // reached first and the result is Boolean; the integer is dropped.
          valueBase64Binary != null -> Task.Output.Value.Base64Binary(valueBase64Binary)
          valueBoolean != null -> Task.Output.Value.Boolean(valueBoolean)
          valueCanonical != null -> Task.Output.Value.Canonical(valueCanonical)
          valueCode != null -> Task.Output.Value.Code(valueCode)
          valueDate != null -> Task.Output.Value.Date(valueDate)
          valueDateTime != null -> Task.Output.Value.DateTime(valueDateTime)
          valueDecimal != null -> Task.Output.Value.Decimal(valueDecimal)
          valueId != null -> Task.Output.Value.Id(valueId)
          valueInstant != null -> Task.Output.Value.Instant(valueInstant)
          valueInteger != null -> Task.Output.Value.Integer(valueInteger)
          valueMarkdown != null -> Task.Output.Value.Markdown(valueMarkdown)
          valueOid != null -> Task.Output.Value.Oid(valueOid)
          valuePositiveInt != null -> Task.Output.Value.PositiveInt(valuePositiveInt)
          valueString != null -> Task.Output.Value.String(valueString)
          valueTime != null -> Task.Output.Value.Time(valueTime)
          valueUnsignedInt != null -> Task.Output.Value.UnsignedInt(valueUnsignedInt)
          // valueUri again precedes valueUrl and valueUuid, matching Input.Value.from.
          valueUri != null -> Task.Output.Value.Uri(valueUri)
          valueUrl != null -> Task.Output.Value.Url(valueUrl)
          valueUuid != null -> Task.Output.Value.Uuid(valueUuid)
          valueAddress != null -> Task.Output.Value.Address(valueAddress)
          valueAge != null -> Task.Output.Value.Age(valueAge)
          valueAnnotation != null -> Task.Output.Value.Annotation(valueAnnotation)
          valueAttachment != null -> Task.Output.Value.Attachment(valueAttachment)
          // valueCodeableConcept is tested before valueCoding, so a call setting both returns
          // CodeableConcept.
          valueCodeableConcept != null -> Task.Output.Value.CodeableConcept(valueCodeableConcept)
          valueCoding != null -> Task.Output.Value.Coding(valueCoding)
          valueContactPoint != null -> Task.Output.Value.ContactPoint(valueContactPoint)
          valueCount != null -> Task.Output.Value.Count(valueCount)
          valueDistance != null -> Task.Output.Value.Distance(valueDistance)
          valueDuration != null -> Task.Output.Value.Duration(valueDuration)
          valueHumanName != null -> Task.Output.Value.HumanName(valueHumanName)
          valueIdentifier != null -> Task.Output.Value.Identifier(valueIdentifier)
          valueMoney != null -> Task.Output.Value.Money(valueMoney)
          // valuePeriod is tested before valueQuantity, valueRange and valueRatio, so Period wins
          // over each of them.
          valuePeriod != null -> Task.Output.Value.Period(valuePeriod)
          valueQuantity != null -> Task.Output.Value.Quantity(valueQuantity)
          valueRange != null -> Task.Output.Value.Range(valueRange)
          valueRatio != null -> Task.Output.Value.Ratio(valueRatio)
          valueReference != null -> Task.Output.Value.Reference(valueReference)
          valueSampledData != null -> Task.Output.Value.SampledData(valueSampledData)
          valueSignature != null -> Task.Output.Value.Signature(valueSignature)
          valueTiming != null -> Task.Output.Value.Timing(valueTiming)
          valueContactDetail != null -> Task.Output.Value.ContactDetail(valueContactDetail)
          valueContributor != null -> Task.Output.Value.Contributor(valueContributor)
          valueDataRequirement != null -> Task.Output.Value.DataRequirement(valueDataRequirement)
          valueExpression != null -> Task.Output.Value.Expression(valueExpression)
          valueParameterDefinition != null -> Task.Output.Value.ParameterDefinition(valueParameterDefinition)
          valueRelatedArtifact != null -> Task.Output.Value.RelatedArtifact(valueRelatedArtifact)
          valueTriggerDefinition != null -> Task.Output.Value.TriggerDefinition(valueTriggerDefinition)
          valueUsageContext != null -> Task.Output.Value.UsageContext(valueUsageContext)
          valueDosage != null -> Task.Output.Value.Dosage(valueDosage)
          // With every argument null, including valueMeta, control reaches the else branch and
          // from returns null.
          valueMeta != null -> Task.Output.Value.Meta(valueMeta)
          else -> null
        }
      }
    }
  }

  // A separate enum from SupplyRequest.RequestPriority, with the same four codes; values of the
  // two types are not interchangeable.
  enum class RequestPriority(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    /**
     * Constant names and display texts differ in case: Asap displays as ASAP and Stat as STAT,
     * while toString gives asap and stat.
     */
    Routine("routine", "http://hl7.org/fhir/request-priority", "Routine"),
    Urgent("urgent", "http://hl7.org/fhir/request-priority", "Urgent"),
    Asap("asap", "http://hl7.org/fhir/request-priority", "ASAP"),
    Stat("stat", "http://hl7.org/fhir/request-priority", "STAT"),
    ;

    /**
     * toString returns the code, so string templates print routine rather than Routine.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup: Urgent or URGENT throws IllegalArgumentException naming the
       * code.
       */
      fun fromCode(code: kotlin.String): RequestPriority =
        when (code) {
          "routine" -> Routine
          "urgent" -> Urgent
          "asap" -> Asap
          "stat" -> Stat
          else -> throw IllegalArgumentException("Unknown code $code for enum RequestPriority")
        }
    }
  }

  // An optional group holding a repetition count, a period and a list of recipient references;
  // every field may be absent.
  @Serializable(with = TaskRestrictionSerializer::class)
  data class Restriction(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val repetitions: dev.ohs.fhir.model.r4b.PositiveInt? = null,
    val period: dev.ohs.fhir.model.r4b.Period? = null,
    val recipient: List<dev.ohs.fhir.model.r4b.Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * repetitions and period become builders through ?., and recipient is mapped into a new
     * mutable list in the same order.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.repetitions = repetitions?.toBuilder()
      b.period = period?.toBuilder()
      b.recipient = recipient.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Takes no constructor arguments, so Restriction.Builder().build() gives a restriction with
     * every field null or empty.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var repetitions: dev.ohs.fhir.model.r4b.PositiveInt.Builder? = null
      open var period: dev.ohs.fhir.model.r4b.Period.Builder? = null
      open var recipient: MutableList<dev.ohs.fhir.model.r4b.Reference.Builder> = mutableListOf()

      /**
       * Builds repetitions and period when present, and each recipient builder in order.
       */
      open fun build(): Task.Restriction = Task.Restriction(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        repetitions = repetitions?.build(),
        period = period?.build(),
        recipient = recipient.map { it.build() },
      )
    }
  }

  // Intent codes. Unknown uses the task-intent system and has a display text, while the other
  // eight use the request-intent system with a null display, so code reading display must handle
  // null.
  enum class TaskIntent(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Unknown("unknown", "http://hl7.org/fhir/task-intent", "Unknown"),
    Proposal("proposal", "http://hl7.org/fhir/request-intent", null),
    Plan("plan", "http://hl7.org/fhir/request-intent", null),
    Order("order", "http://hl7.org/fhir/request-intent", null),
    Original_Order("original-order", "http://hl7.org/fhir/request-intent", null),
    Reflex_Order("reflex-order", "http://hl7.org/fhir/request-intent", null),
    Filler_Order("filler-order", "http://hl7.org/fhir/request-intent", null),
    Instance_Order("instance-order", "http://hl7.org/fhir/request-intent", null),
    Option("option", "http://hl7.org/fhir/request-intent", null),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Maps each of the nine codes to its constant; for example, original-order maps to
       * Original_Order. Any other string throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): TaskIntent =
        when (code) {
          "unknown" -> Unknown
          "proposal" -> Proposal
          "plan" -> Plan
          "order" -> Order
          "original-order" -> Original_Order
          "reflex-order" -> Reflex_Order
          "filler-order" -> Filler_Order
          "instance-order" -> Instance_Order
          "option" -> Option
          else -> throw IllegalArgumentException("Unknown code $code for enum TaskIntent")
        }
    }
  }

  // Status codes, twelve in all, each in the task-status system. Hyphenated codes such as on-hold
  // and in-progress become names with underscores.
  enum class TaskStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    /**
     * Declaration order sets ordinal and the order of values(), so reordering these constants
     * changes both.
     */
    Draft("draft", "http://hl7.org/fhir/task-status", "Draft"),
    Requested("requested", "http://hl7.org/fhir/task-status", "Requested"),
    Received("received", "http://hl7.org/fhir/task-status", "Received"),
    Accepted("accepted", "http://hl7.org/fhir/task-status", "Accepted"),
    Rejected("rejected", "http://hl7.org/fhir/task-status", "Rejected"),
    Ready("ready", "http://hl7.org/fhir/task-status", "Ready"),
    Cancelled("cancelled", "http://hl7.org/fhir/task-status", "Cancelled"),
    In_Progress("in-progress", "http://hl7.org/fhir/task-status", "In Progress"),
    On_Hold("on-hold", "http://hl7.org/fhir/task-status", "On Hold"),
    Failed("failed", "http://hl7.org/fhir/task-status", "Failed"),
    Completed("completed", "http://hl7.org/fhir/task-status", "Completed"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/task-status", "Entered in Error"),
    ;

    /**
     * toString gives the code, so On_Hold prints as on-hold.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Accepts only the twelve codes exactly as written: fromCode("on-hold") returns On_Hold,
       * while fromCode("On_Hold") or fromCode("ON-HOLD") throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): TaskStatus =
        when (code) {
          "draft" -> Draft
          "requested" -> Requested
          "received" -> Received
          "accepted" -> Accepted
          "rejected" -> Rejected
          "ready" -> Ready
          "cancelled" -> Cancelled
          "in-progress" -> In_Progress
          "on-hold" -> On_Hold
          "failed" -> Failed
          "completed" -> Completed
          "entered-in-error" -> Entered_In_Error
          else -> throw IllegalArgumentException("Unknown code $code for enum TaskStatus")
        }
    }
  }
}
