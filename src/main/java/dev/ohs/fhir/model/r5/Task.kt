/*
 * Models a task resource as an immutable Kotlin data class with a mutable Builder for edits,
 * nested backbone types for inputs, outputs, performers and restrictions, and enums mapped to
 * codes for status, intent and priority. To edit a Task you call toBuilder(), change the builder's
 * vars, then call build(), which turns each nested builder back into a finished value. Input and
 * Output each carry a choice value, modeled as a sealed interface with one wrapper class per
 * allowed type. Each of those interfaces also has safe-cast accessors and an internal factory that
 * picks one variant from a set of nullable arguments. The serialized form is decided by the
 * serializer classes named in the annotations, not by plugin-generated code.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.TaskInputSerializer
import dev.ohs.fhir.model.r5.serializers.TaskInputValueSerializer
import dev.ohs.fhir.model.r5.serializers.TaskOutputSerializer
import dev.ohs.fhir.model.r5.serializers.TaskOutputValueSerializer
import dev.ohs.fhir.model.r5.serializers.TaskPerformerSerializer
import dev.ohs.fhir.model.r5.serializers.TaskRestrictionSerializer
import dev.ohs.fhir.model.r5.serializers.TaskSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = TaskSerializer::class)
data class Task(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val instantiatesCanonical: Canonical? = null,
  val instantiatesUri: Uri? = null,
  val basedOn: List<Reference> = emptyList(),
  val groupIdentifier: Identifier? = null,
  val partOf: List<Reference> = emptyList(),
  val status: Enumeration<Task.TaskStatus>,
  val statusReason: CodeableReference? = null,
  val businessStatus: CodeableConcept? = null,
  val intent: Enumeration<Task.TaskIntent>,
  val priority: Enumeration<Task.RequestPriority>? = null,
  val doNotPerform: Boolean? = null,
  val code: CodeableConcept? = null,
  val description: String? = null,
  val focus: Reference? = null,
  val `for`: Reference? = null,
  val encounter: Reference? = null,
  val requestedPeriod: Period? = null,
  val executionPeriod: Period? = null,
  val authoredOn: DateTime? = null,
  val lastModified: DateTime? = null,
  val requester: Reference? = null,
  val requestedPerformer: List<CodeableReference> = emptyList(),
  val owner: Reference? = null,
  val performer: List<Task.Performer> = emptyList(),
  val location: Reference? = null,
  val reason: List<CodeableReference> = emptyList(),
  val insurance: List<Reference> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val relevantHistory: List<Reference> = emptyList(),
  val restriction: Task.Restriction? = null,
  val input: List<Task.Input> = emptyList(),
  val output: List<Task.Output> = emptyList(),
) : DomainResource() {
  // Builds a Builder seeded from this Task. status and intent go through the constructor because
  // the Builder requires them; every other field is assigned in the also-block. A nullable single
  // value becomes a nested builder via ?.toBuilder() and stays null when absent. Each list is
  // mapped element by element into a fresh mutable list, so adding or removing entries on the
  // builder never touches this Task's own lists.
  override fun toBuilder(): Builder =
    Builder(status, intent).also {
      // id is a plain kotlin.String with no builder, so the same string reference is carried over.
      it.id = id
      // The null-safe call leaves meta null when it is absent, rather than creating an empty
      // builder.
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // contained can hold Resource values of any subtype, and each becomes a builder through its
      // own toBuilder override; Builder.build() later maps them back.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      // modifierExtension is converted into its own new list, separate from extension, so edits to
      // one list never show up in the other.
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.instantiatesCanonical = instantiatesCanonical?.toBuilder()
      it.instantiatesUri = instantiatesUri?.toBuilder()
      it.basedOn = basedOn.map { item -> item.toBuilder() }.toMutableList()
      it.groupIdentifier = groupIdentifier?.toBuilder()
      it.partOf = partOf.map { item -> item.toBuilder() }.toMutableList()
      it.statusReason = statusReason?.toBuilder()
      it.businessStatus = businessStatus?.toBuilder()
      // priority is an Enumeration held directly, not through a builder, so the Builder starts out
      // referring to the same instance as this Task.
      it.priority = priority
      // doNotPerform is the model's Boolean type, not kotlin.Boolean, which is why it has a
      // toBuilder. The same holds for description, which uses the model's String type.
      it.doNotPerform = doNotPerform?.toBuilder()
      it.code = code?.toBuilder()
      it.description = description?.toBuilder()
      it.focus = focus?.toBuilder()
      // for is a Kotlin keyword, so it needs backticks both where it is declared and wherever it
      // is used.
      it.`for` = `for`?.toBuilder()
      it.encounter = encounter?.toBuilder()
      it.requestedPeriod = requestedPeriod?.toBuilder()
      it.executionPeriod = executionPeriod?.toBuilder()
      it.authoredOn = authoredOn?.toBuilder()
      it.lastModified = lastModified?.toBuilder()
      it.requester = requester?.toBuilder()
      // requestedPerformer holds CodeableReference builders, while performer below keeps finished
      // Performer values; the two lists are not linked in any way.
      it.requestedPerformer = requestedPerformer.map { item -> item.toBuilder() }.toMutableList()
      it.owner = owner?.toBuilder()
      // Performer has no builder here. The list is copied into a new mutable list, but its
      // elements are the same immutable Performer values, so replacing an entry means constructing
      // a new Performer or calling the data-class copy().
      it.performer = performer.toMutableList()
      it.location = location?.toBuilder()
      it.reason = reason.map { item -> item.toBuilder() }.toMutableList()
      it.insurance = insurance.map { item -> item.toBuilder() }.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      it.relevantHistory = relevantHistory.map { item -> item.toBuilder() }.toMutableList()
      // restriction, like performer, input and output, is held as a finished value rather than a
      // builder. To change it, assign a new Restriction, for example one made with
      // restriction?.copy(repetitions = ...).
      it.restriction = restriction
      // The input and output lists are shallow copies: the Input and Output elements, and the
      // Value wrappers inside them, are shared with this Task.
      it.input = input.toMutableList()
      it.output = output.toMutableList()
    }

  // Mutable counterpart of Task. status and intent are constructor parameters because Task gives
  // them no default, so a Builder can never lack them and build() needs no check for them. Every
  // other var starts as null or an empty list, matching Task's defaults. As a result, a Builder(s,
  // i) with nothing else set builds a Task equal to Task(status = s, intent = i).
  class Builder(
    var status: Enumeration<Task.TaskStatus>,
    var intent: Enumeration<Task.TaskIntent>,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    /**
     * These are nested builders rather than built values, so fields inside meta, text and the
     * other builder-typed vars can be changed in place before build().
     */
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    /**
     * The lists are MutableList vars, so callers can add to them in place or replace the whole
     * list; build() reads whichever list is current at the time of the call.
     */
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var instantiatesCanonical: Canonical.Builder? = null
    var instantiatesUri: Uri.Builder? = null
    var basedOn: MutableList<Reference.Builder> = mutableListOf()
    var groupIdentifier: Identifier.Builder? = null
    var partOf: MutableList<Reference.Builder> = mutableListOf()
    var statusReason: CodeableReference.Builder? = null
    var businessStatus: CodeableConcept.Builder? = null
    /**
     * priority is held as a finished Enumeration, matching the Task field, so build() passes it
     * through unchanged.
     */
    var priority: Enumeration<Task.RequestPriority>? = null
    var doNotPerform: Boolean.Builder? = null
    var code: CodeableConcept.Builder? = null
    /**
     * This is the builder of the model String type, not of kotlin.String; to set it from a model
     * String, call that value's toBuilder().
     */
    var description: String.Builder? = null
    var focus: Reference.Builder? = null
    var `for`: Reference.Builder? = null
    var encounter: Reference.Builder? = null
    var requestedPeriod: Period.Builder? = null
    var executionPeriod: Period.Builder? = null
    var authoredOn: DateTime.Builder? = null
    var lastModified: DateTime.Builder? = null
    var requester: Reference.Builder? = null
    var requestedPerformer: MutableList<CodeableReference.Builder> = mutableListOf()
    var owner: Reference.Builder? = null
    /**
     * Unlike the fields around it, performer, restriction, input and output hold finished values,
     * so build() only copies the list or passes the reference along.
     */
    var performer: MutableList<Task.Performer> = mutableListOf()
    var location: Reference.Builder? = null
    var reason: MutableList<CodeableReference.Builder> = mutableListOf()
    var insurance: MutableList<Reference.Builder> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var relevantHistory: MutableList<Reference.Builder> = mutableListOf()
    var restriction: Task.Restriction? = null
    var input: MutableList<Task.Input> = mutableListOf()
    var output: MutableList<Task.Output> = mutableListOf()

    /**
     * Creates a new Task from the builder's current state. It calls build() on each nested builder
     * and maps each builder list to a new read-only list. Each call makes fresh lists, so the
     * builder can keep being changed and built again without altering Tasks it has already
     * returned. Any exception thrown by a nested builder's build() propagates out of this call.
     */
    override fun build(): Task =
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
        doNotPerform = doNotPerform?.build(),
        code = code?.build(),
        description = description?.build(),
        focus = focus?.build(),
        `for` = `for`?.build(),
        encounter = encounter?.build(),
        requestedPeriod = requestedPeriod?.build(),
        executionPeriod = executionPeriod?.build(),
        authoredOn = authoredOn?.build(),
        lastModified = lastModified?.build(),
        requester = requester?.build(),
        requestedPerformer = requestedPerformer.map { it.build() },
        owner = owner?.build(),
        performer = performer.toList(),
        location = location?.build(),
        reason = reason.map { it.build() },
        insurance = insurance.map { it.build() },
        note = note.map { it.build() },
        relevantHistory = relevantHistory.map { it.build() },
        restriction = restriction,
        input = input.toList(),
        output = output.toList(),
      )
  }

  // One named input of a task: type says what the input is and value holds it. Both are required,
  // while id and the two extension lists default to null and empty. The value is always exactly
  // one Value variant; recover the underlying type with a when over the sealed interface or with
  // an as-accessor.
  @Serializable(with = TaskInputSerializer::class)
  data class Input(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val value: Task.Input.Value,
  ) : BackboneElement() {

    /**
     * Choice type with one data-class wrapper per allowed type, 54 in all. Inside this interface,
     * nested names such as Boolean, String, Uri and Meta shadow both the Kotlin types and the
     * package's model types, which is why every wrapped property uses a fully qualified name.
     * Because the interface is sealed, a when expression over a Value can be exhaustive without an
     * else branch, and adding a variant stops such expressions compiling until they handle it.
     */
    @Serializable(with = TaskInputValueSerializer::class)
    sealed interface Value {
      /**
       * Each variant wraps exactly one model value. Following data-class equality, two variants
       * are equal only when they are the same variant class and their wrapped values are equal.
       */
      data class Base64Binary(val value: dev.ohs.fhir.model.r5.Base64Binary) : Task.Input.Value
      data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : Task.Input.Value
      data class Canonical(val value: dev.ohs.fhir.model.r5.Canonical) : Task.Input.Value
      data class Code(val value: dev.ohs.fhir.model.r5.Code) : Task.Input.Value
      data class Date(val value: dev.ohs.fhir.model.r5.Date) : Task.Input.Value
      data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : Task.Input.Value
      data class Decimal(val value: dev.ohs.fhir.model.r5.Decimal) : Task.Input.Value
      data class Id(val value: dev.ohs.fhir.model.r5.Id) : Task.Input.Value
      data class Instant(val value: dev.ohs.fhir.model.r5.Instant) : Task.Input.Value
      data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : Task.Input.Value
      data class Integer64(val value: dev.ohs.fhir.model.r5.Integer64) : Task.Input.Value
      data class Markdown(val value: dev.ohs.fhir.model.r5.Markdown) : Task.Input.Value
      data class Oid(val value: dev.ohs.fhir.model.r5.Oid) : Task.Input.Value
      data class PositiveInt(val value: dev.ohs.fhir.model.r5.PositiveInt) : Task.Input.Value
      /**
       * Value.String wraps the model String type; kotlin.String is not one of the options.
       */
      data class String(val value: dev.ohs.fhir.model.r5.String) : Task.Input.Value
      data class Time(val value: dev.ohs.fhir.model.r5.Time) : Task.Input.Value
      data class UnsignedInt(val value: dev.ohs.fhir.model.r5.UnsignedInt) : Task.Input.Value
      data class Uri(val value: dev.ohs.fhir.model.r5.Uri) : Task.Input.Value
      data class Url(val value: dev.ohs.fhir.model.r5.Url) : Task.Input.Value
      data class Uuid(val value: dev.ohs.fhir.model.r5.Uuid) : Task.Input.Value
      data class Address(val value: dev.ohs.fhir.model.r5.Address) : Task.Input.Value
      data class Age(val value: dev.ohs.fhir.model.r5.Age) : Task.Input.Value
      data class Annotation(val value: dev.ohs.fhir.model.r5.Annotation) : Task.Input.Value
      data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : Task.Input.Value
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : Task.Input.Value
      data class CodeableReference(val value: dev.ohs.fhir.model.r5.CodeableReference) : Task.Input.Value
      data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : Task.Input.Value
      data class ContactPoint(val value: dev.ohs.fhir.model.r5.ContactPoint) : Task.Input.Value
      data class Count(val value: dev.ohs.fhir.model.r5.Count) : Task.Input.Value
      data class Distance(val value: dev.ohs.fhir.model.r5.Distance) : Task.Input.Value
      data class Duration(val value: dev.ohs.fhir.model.r5.Duration) : Task.Input.Value
      data class HumanName(val value: dev.ohs.fhir.model.r5.HumanName) : Task.Input.Value
      data class Identifier(val value: dev.ohs.fhir.model.r5.Identifier) : Task.Input.Value
      data class Money(val value: dev.ohs.fhir.model.r5.Money) : Task.Input.Value
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : Task.Input.Value
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : Task.Input.Value
      data class Range(val value: dev.ohs.fhir.model.r5.Range) : Task.Input.Value
      data class Ratio(val value: dev.ohs.fhir.model.r5.Ratio) : Task.Input.Value
      data class RatioRange(val value: dev.ohs.fhir.model.r5.RatioRange) : Task.Input.Value
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Task.Input.Value
      data class SampledData(val value: dev.ohs.fhir.model.r5.SampledData) : Task.Input.Value
      data class Signature(val value: dev.ohs.fhir.model.r5.Signature) : Task.Input.Value
      data class Timing(val value: dev.ohs.fhir.model.r5.Timing) : Task.Input.Value
      data class ContactDetail(val value: dev.ohs.fhir.model.r5.ContactDetail) : Task.Input.Value
      data class DataRequirement(val value: dev.ohs.fhir.model.r5.DataRequirement) : Task.Input.Value
      data class Expression(val value: dev.ohs.fhir.model.r5.Expression) : Task.Input.Value
      data class ParameterDefinition(val value: dev.ohs.fhir.model.r5.ParameterDefinition) : Task.Input.Value
      data class RelatedArtifact(val value: dev.ohs.fhir.model.r5.RelatedArtifact) : Task.Input.Value
      data class TriggerDefinition(val value: dev.ohs.fhir.model.r5.TriggerDefinition) : Task.Input.Value
      data class UsageContext(val value: dev.ohs.fhir.model.r5.UsageContext) : Task.Input.Value
      data class Availability(val value: dev.ohs.fhir.model.r5.Availability) : Task.Input.Value
      data class ExtendedContactDetail(val value: dev.ohs.fhir.model.r5.ExtendedContactDetail) : Task.Input.Value
      data class Dosage(val value: dev.ohs.fhir.model.r5.Dosage) : Task.Input.Value
      /**
       * Inside this interface, the name Meta refers to this wrapper, not to the Meta type used for
       * the Task.meta field.
       */
      data class Meta(val value: dev.ohs.fhir.model.r5.Meta) : Task.Input.Value

      /**
       * Each as-accessor is a safe cast: it returns this wrapper when the value is that variant
       * and null otherwise, and it never throws. For example, a Value built as Boolean(b) returns
       * the wrapper from asBoolean() and null from asString(); read the wrapped model value with
       * asBoolean()?.value.
       */
      fun asBase64Binary(): Base64Binary? = this as? Base64Binary
      fun asBoolean(): Boolean? = this as? Boolean
      fun asCanonical(): Canonical? = this as? Canonical
      fun asCode(): Code? = this as? Code
      fun asDate(): Date? = this as? Date
      fun asDateTime(): DateTime? = this as? DateTime
      fun asDecimal(): Decimal? = this as? Decimal
      fun asId(): Id? = this as? Id
      fun asInstant(): Instant? = this as? Instant
      fun asInteger(): Integer? = this as? Integer
      fun asInteger64(): Integer64? = this as? Integer64
      fun asMarkdown(): Markdown? = this as? Markdown
      fun asOid(): Oid? = this as? Oid
      fun asPositiveInt(): PositiveInt? = this as? PositiveInt
      /**
       * The return type is the nested Value.String wrapper, so the result's value property is of
       * the model String type.
       */
      fun asString(): String? = this as? String
      fun asTime(): Time? = this as? Time
      fun asUnsignedInt(): UnsignedInt? = this as? UnsignedInt
      fun asUri(): Uri? = this as? Uri
      fun asUrl(): Url? = this as? Url
      fun asUuid(): Uuid? = this as? Uuid
      fun asAddress(): Address? = this as? Address
      fun asAge(): Age? = this as? Age
      fun asAnnotation(): Annotation? = this as? Annotation
      fun asAttachment(): Attachment? = this as? Attachment
      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asCodeableReference(): CodeableReference? = this as? CodeableReference
      fun asCoding(): Coding? = this as? Coding
      fun asContactPoint(): ContactPoint? = this as? ContactPoint
      fun asCount(): Count? = this as? Count
      fun asDistance(): Distance? = this as? Distance
      fun asDuration(): Duration? = this as? Duration
      fun asHumanName(): HumanName? = this as? HumanName
      fun asIdentifier(): Identifier? = this as? Identifier
      fun asMoney(): Money? = this as? Money
      fun asPeriod(): Period? = this as? Period
      fun asQuantity(): Quantity? = this as? Quantity
      fun asRange(): Range? = this as? Range
      fun asRatio(): Ratio? = this as? Ratio
      fun asRatioRange(): RatioRange? = this as? RatioRange
      fun asReference(): Reference? = this as? Reference
      fun asSampledData(): SampledData? = this as? SampledData
      fun asSignature(): Signature? = this as? Signature
      fun asTiming(): Timing? = this as? Timing
      fun asContactDetail(): ContactDetail? = this as? ContactDetail
      fun asDataRequirement(): DataRequirement? = this as? DataRequirement
      fun asExpression(): Expression? = this as? Expression
      fun asParameterDefinition(): ParameterDefinition? = this as? ParameterDefinition
      fun asRelatedArtifact(): RelatedArtifact? = this as? RelatedArtifact
      fun asTriggerDefinition(): TriggerDefinition? = this as? TriggerDefinition
      fun asUsageContext(): UsageContext? = this as? UsageContext
      fun asAvailability(): Availability? = this as? Availability
      fun asExtendedContactDetail(): ExtendedContactDetail? = this as? ExtendedContactDetail
      fun asDosage(): Dosage? = this as? Dosage
      fun asMeta(): Meta? = this as? Meta

      /**
       * The factory lives in the companion, so it is called as Task.Input.Value.from without
       * needing an instance.
       */
      companion object {
        /**
         * Maps a set of nullable per-type arguments onto one variant. Arguments are tested in
         * parameter order and the first non-null one wins; if several are non-null, the later ones
         * are dropped without any error. For example, passing both valueBoolean and valueString
         * yields Boolean. When every argument is null the result is null, which a caller has to
         * handle before building an Input, since Input.value is non-nullable. Being internal, it
         * can only be called from the same module.
         */
        internal fun from(
          valueBase64Binary: dev.ohs.fhir.model.r5.Base64Binary?,
          valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
          valueCanonical: dev.ohs.fhir.model.r5.Canonical?,
          valueCode: dev.ohs.fhir.model.r5.Code?,
          valueDate: dev.ohs.fhir.model.r5.Date?,
          valueDateTime: dev.ohs.fhir.model.r5.DateTime?,
          valueDecimal: dev.ohs.fhir.model.r5.Decimal?,
          valueId: dev.ohs.fhir.model.r5.Id?,
          valueInstant: dev.ohs.fhir.model.r5.Instant?,
          valueInteger: dev.ohs.fhir.model.r5.Integer?,
          valueInteger64: dev.ohs.fhir.model.r5.Integer64?,
          valueMarkdown: dev.ohs.fhir.model.r5.Markdown?,
          valueOid: dev.ohs.fhir.model.r5.Oid?,
          valuePositiveInt: dev.ohs.fhir.model.r5.PositiveInt?,
          valueString: dev.ohs.fhir.model.r5.String?,
          valueTime: dev.ohs.fhir.model.r5.Time?,
          valueUnsignedInt: dev.ohs.fhir.model.r5.UnsignedInt?,
          valueUri: dev.ohs.fhir.model.r5.Uri?,
          valueUrl: dev.ohs.fhir.model.r5.Url?,
          valueUuid: dev.ohs.fhir.model.r5.Uuid?,
          valueAddress: dev.ohs.fhir.model.r5.Address?,
          valueAge: dev.ohs.fhir.model.r5.Age?,
          valueAnnotation: dev.ohs.fhir.model.r5.Annotation?,
          valueAttachment: dev.ohs.fhir.model.r5.Attachment?,
          valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          valueCodeableReference: dev.ohs.fhir.model.r5.CodeableReference?,
          valueCoding: dev.ohs.fhir.model.r5.Coding?,
          valueContactPoint: dev.ohs.fhir.model.r5.ContactPoint?,
          valueCount: dev.ohs.fhir.model.r5.Count?,
          valueDistance: dev.ohs.fhir.model.r5.Distance?,
          valueDuration: dev.ohs.fhir.model.r5.Duration?,
          valueHumanName: dev.ohs.fhir.model.r5.HumanName?,
          valueIdentifier: dev.ohs.fhir.model.r5.Identifier?,
          valueMoney: dev.ohs.fhir.model.r5.Money?,
          valuePeriod: dev.ohs.fhir.model.r5.Period?,
          valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
          valueRange: dev.ohs.fhir.model.r5.Range?,
          valueRatio: dev.ohs.fhir.model.r5.Ratio?,
          valueRatioRange: dev.ohs.fhir.model.r5.RatioRange?,
          valueReference: dev.ohs.fhir.model.r5.Reference?,
          valueSampledData: dev.ohs.fhir.model.r5.SampledData?,
          valueSignature: dev.ohs.fhir.model.r5.Signature?,
          valueTiming: dev.ohs.fhir.model.r5.Timing?,
          valueContactDetail: dev.ohs.fhir.model.r5.ContactDetail?,
          valueDataRequirement: dev.ohs.fhir.model.r5.DataRequirement?,
          valueExpression: dev.ohs.fhir.model.r5.Expression?,
          valueParameterDefinition: dev.ohs.fhir.model.r5.ParameterDefinition?,
          valueRelatedArtifact: dev.ohs.fhir.model.r5.RelatedArtifact?,
          valueTriggerDefinition: dev.ohs.fhir.model.r5.TriggerDefinition?,
          valueUsageContext: dev.ohs.fhir.model.r5.UsageContext?,
          valueAvailability: dev.ohs.fhir.model.r5.Availability?,
          valueExtendedContactDetail: dev.ohs.fhir.model.r5.ExtendedContactDetail?,
          valueDosage: dev.ohs.fhir.model.r5.Dosage?,
          valueMeta: dev.ohs.fhir.model.r5.Meta?,
        ): Task.Input.Value? =
          when {
            // The order of these branches is the precedence order; reordering them changes which
            // variant wins when more than one argument is set.
            valueBase64Binary != null -> Base64Binary(valueBase64Binary)
            valueBoolean != null -> Boolean(valueBoolean)
            valueCanonical != null -> Canonical(valueCanonical)
            valueCode != null -> Code(valueCode)
            valueDate != null -> Date(valueDate)
            valueDateTime != null -> DateTime(valueDateTime)
            valueDecimal != null -> Decimal(valueDecimal)
            valueId != null -> Id(valueId)
            valueInstant != null -> Instant(valueInstant)
            valueInteger != null -> Integer(valueInteger)
            valueInteger64 != null -> Integer64(valueInteger64)
            valueMarkdown != null -> Markdown(valueMarkdown)
            valueOid != null -> Oid(valueOid)
            valuePositiveInt != null -> PositiveInt(valuePositiveInt)
            valueString != null -> String(valueString)
            valueTime != null -> Time(valueTime)
            valueUnsignedInt != null -> UnsignedInt(valueUnsignedInt)
            valueUri != null -> Uri(valueUri)
            valueUrl != null -> Url(valueUrl)
            valueUuid != null -> Uuid(valueUuid)
            valueAddress != null -> Address(valueAddress)
            valueAge != null -> Age(valueAge)
            valueAnnotation != null -> Annotation(valueAnnotation)
            valueAttachment != null -> Attachment(valueAttachment)
            valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
            valueCodeableReference != null -> CodeableReference(valueCodeableReference)
            valueCoding != null -> Coding(valueCoding)
            valueContactPoint != null -> ContactPoint(valueContactPoint)
            valueCount != null -> Count(valueCount)
            valueDistance != null -> Distance(valueDistance)
            valueDuration != null -> Duration(valueDuration)
            valueHumanName != null -> HumanName(valueHumanName)
            valueIdentifier != null -> Identifier(valueIdentifier)
            valueMoney != null -> Money(valueMoney)
            valuePeriod != null -> Period(valuePeriod)
            valueQuantity != null -> Quantity(valueQuantity)
            valueRange != null -> Range(valueRange)
            valueRatio != null -> Ratio(valueRatio)
            valueRatioRange != null -> RatioRange(valueRatioRange)
            valueReference != null -> Reference(valueReference)
            valueSampledData != null -> SampledData(valueSampledData)
            valueSignature != null -> Signature(valueSignature)
            valueTiming != null -> Timing(valueTiming)
            valueContactDetail != null -> ContactDetail(valueContactDetail)
            valueDataRequirement != null -> DataRequirement(valueDataRequirement)
            valueExpression != null -> Expression(valueExpression)
            valueParameterDefinition != null -> ParameterDefinition(valueParameterDefinition)
            valueRelatedArtifact != null -> RelatedArtifact(valueRelatedArtifact)
            valueTriggerDefinition != null -> TriggerDefinition(valueTriggerDefinition)
            valueUsageContext != null -> UsageContext(valueUsageContext)
            valueAvailability != null -> Availability(valueAvailability)
            valueExtendedContactDetail != null -> ExtendedContactDetail(valueExtendedContactDetail)
            valueDosage != null -> Dosage(valueDosage)
            // This is the last typed branch; the else that follows covers only the case where all
            // 54 arguments are null.
            valueMeta != null -> Meta(valueMeta)
            else -> null
          }
      }
    }
  }

  // Same shape as Input, but a separate type with its own serializer, so an Input cannot be placed
  // in the output list or the reverse. The two Value interfaces declare their variants
  // independently, so a type added to one is not automatically added to the other.
  @Serializable(with = TaskOutputSerializer::class)
  data class Output(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val value: Task.Output.Value,
  ) : BackboneElement() {

    /**
     * The variants match Input.Value name for name but are distinct classes. An
     * Input.Value.Boolean is never equal to an Output.Value.Boolean, and moving a value between
     * them means unwrapping value and wrapping it again.
     */
    @Serializable(with = TaskOutputValueSerializer::class)
    sealed interface Value {
      data class Base64Binary(val value: dev.ohs.fhir.model.r5.Base64Binary) : Task.Output.Value
      data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : Task.Output.Value
      data class Canonical(val value: dev.ohs.fhir.model.r5.Canonical) : Task.Output.Value
      data class Code(val value: dev.ohs.fhir.model.r5.Code) : Task.Output.Value
      data class Date(val value: dev.ohs.fhir.model.r5.Date) : Task.Output.Value
      data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : Task.Output.Value
      data class Decimal(val value: dev.ohs.fhir.model.r5.Decimal) : Task.Output.Value
      data class Id(val value: dev.ohs.fhir.model.r5.Id) : Task.Output.Value
      data class Instant(val value: dev.ohs.fhir.model.r5.Instant) : Task.Output.Value
      data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : Task.Output.Value
      data class Integer64(val value: dev.ohs.fhir.model.r5.Integer64) : Task.Output.Value
      data class Markdown(val value: dev.ohs.fhir.model.r5.Markdown) : Task.Output.Value
      data class Oid(val value: dev.ohs.fhir.model.r5.Oid) : Task.Output.Value
      data class PositiveInt(val value: dev.ohs.fhir.model.r5.PositiveInt) : Task.Output.Value
      data class String(val value: dev.ohs.fhir.model.r5.String) : Task.Output.Value
      data class Time(val value: dev.ohs.fhir.model.r5.Time) : Task.Output.Value
      data class UnsignedInt(val value: dev.ohs.fhir.model.r5.UnsignedInt) : Task.Output.Value
      data class Uri(val value: dev.ohs.fhir.model.r5.Uri) : Task.Output.Value
      data class Url(val value: dev.ohs.fhir.model.r5.Url) : Task.Output.Value
      data class Uuid(val value: dev.ohs.fhir.model.r5.Uuid) : Task.Output.Value
      data class Address(val value: dev.ohs.fhir.model.r5.Address) : Task.Output.Value
      data class Age(val value: dev.ohs.fhir.model.r5.Age) : Task.Output.Value
      data class Annotation(val value: dev.ohs.fhir.model.r5.Annotation) : Task.Output.Value
      data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : Task.Output.Value
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : Task.Output.Value
      data class CodeableReference(val value: dev.ohs.fhir.model.r5.CodeableReference) : Task.Output.Value
      data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : Task.Output.Value
      data class ContactPoint(val value: dev.ohs.fhir.model.r5.ContactPoint) : Task.Output.Value
      data class Count(val value: dev.ohs.fhir.model.r5.Count) : Task.Output.Value
      data class Distance(val value: dev.ohs.fhir.model.r5.Distance) : Task.Output.Value
      data class Duration(val value: dev.ohs.fhir.model.r5.Duration) : Task.Output.Value
      data class HumanName(val value: dev.ohs.fhir.model.r5.HumanName) : Task.Output.Value
      data class Identifier(val value: dev.ohs.fhir.model.r5.Identifier) : Task.Output.Value
      data class Money(val value: dev.ohs.fhir.model.r5.Money) : Task.Output.Value
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : Task.Output.Value
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : Task.Output.Value
      data class Range(val value: dev.ohs.fhir.model.r5.Range) : Task.Output.Value
      data class Ratio(val value: dev.ohs.fhir.model.r5.Ratio) : Task.Output.Value
      data class RatioRange(val value: dev.ohs.fhir.model.r5.RatioRange) : Task.Output.Value
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Task.Output.Value
      data class SampledData(val value: dev.ohs.fhir.model.r5.SampledData) : Task.Output.Value
      data class Signature(val value: dev.ohs.fhir.model.r5.Signature) : Task.Output.Value
      data class Timing(val value: dev.ohs.fhir.model.r5.Timing) : Task.Output.Value
      data class ContactDetail(val value: dev.ohs.fhir.model.r5.ContactDetail) : Task.Output.Value
      data class DataRequirement(val value: dev.ohs.fhir.model.r5.DataRequirement) : Task.Output.Value
      data class Expression(val value: dev.ohs.fhir.model.r5.Expression) : Task.Output.Value
      data class ParameterDefinition(val value: dev.ohs.fhir.model.r5.ParameterDefinition) : Task.Output.Value
      data class RelatedArtifact(val value: dev.ohs.fhir.model.r5.RelatedArtifact) : Task.Output.Value
      data class TriggerDefinition(val value: dev.ohs.fhir.model.r5.TriggerDefinition) : Task.Output.Value
      data class UsageContext(val value: dev.ohs.fhir.model.r5.UsageContext) : Task.Output.Value
      data class Availability(val value: dev.ohs.fhir.model.r5.Availability) : Task.Output.Value
      data class ExtendedContactDetail(val value: dev.ohs.fhir.model.r5.ExtendedContactDetail) : Task.Output.Value
      data class Dosage(val value: dev.ohs.fhir.model.r5.Dosage) : Task.Output.Value
      data class Meta(val value: dev.ohs.fhir.model.r5.Meta) : Task.Output.Value

      /**
       * Safe-cast accessors, each returning null for every other variant, the same way as on
       * Input.Value.
       */
      fun asBase64Binary(): Base64Binary? = this as? Base64Binary
      fun asBoolean(): Boolean? = this as? Boolean
      fun asCanonical(): Canonical? = this as? Canonical
      fun asCode(): Code? = this as? Code
      fun asDate(): Date? = this as? Date
      fun asDateTime(): DateTime? = this as? DateTime
      fun asDecimal(): Decimal? = this as? Decimal
      fun asId(): Id? = this as? Id
      fun asInstant(): Instant? = this as? Instant
      fun asInteger(): Integer? = this as? Integer
      fun asInteger64(): Integer64? = this as? Integer64
      fun asMarkdown(): Markdown? = this as? Markdown
      fun asOid(): Oid? = this as? Oid
      fun asPositiveInt(): PositiveInt? = this as? PositiveInt
      fun asString(): String? = this as? String
      fun asTime(): Time? = this as? Time
      fun asUnsignedInt(): UnsignedInt? = this as? UnsignedInt
      fun asUri(): Uri? = this as? Uri
      fun asUrl(): Url? = this as? Url
      fun asUuid(): Uuid? = this as? Uuid
      fun asAddress(): Address? = this as? Address
      fun asAge(): Age? = this as? Age
      fun asAnnotation(): Annotation? = this as? Annotation
      fun asAttachment(): Attachment? = this as? Attachment
      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asCodeableReference(): CodeableReference? = this as? CodeableReference
      fun asCoding(): Coding? = this as? Coding
      fun asContactPoint(): ContactPoint? = this as? ContactPoint
      fun asCount(): Count? = this as? Count
      fun asDistance(): Distance? = this as? Distance
      fun asDuration(): Duration? = this as? Duration
      fun asHumanName(): HumanName? = this as? HumanName
      fun asIdentifier(): Identifier? = this as? Identifier
      fun asMoney(): Money? = this as? Money
      fun asPeriod(): Period? = this as? Period
      fun asQuantity(): Quantity? = this as? Quantity
      fun asRange(): Range? = this as? Range
      fun asRatio(): Ratio? = this as? Ratio
      fun asRatioRange(): RatioRange? = this as? RatioRange
      fun asReference(): Reference? = this as? Reference
      fun asSampledData(): SampledData? = this as? SampledData
      fun asSignature(): Signature? = this as? Signature
      fun asTiming(): Timing? = this as? Timing
      fun asContactDetail(): ContactDetail? = this as? ContactDetail
      fun asDataRequirement(): DataRequirement? = this as? DataRequirement
      fun asExpression(): Expression? = this as? Expression
      fun asParameterDefinition(): ParameterDefinition? = this as? ParameterDefinition
      fun asRelatedArtifact(): RelatedArtifact? = this as? RelatedArtifact
      fun asTriggerDefinition(): TriggerDefinition? = this as? TriggerDefinition
      fun asUsageContext(): UsageContext? = this as? UsageContext
      fun asAvailability(): Availability? = this as? Availability
      fun asExtendedContactDetail(): ExtendedContactDetail? = this as? ExtendedContactDetail
      fun asDosage(): Dosage? = this as? Dosage
      fun asMeta(): Meta? = this as? Meta

      companion object {
        /**
         * Uses the same first-non-null precedence as Input.Value.from and the same null result
         * when nothing is set. For example, valueInteger set alongside valueDecimal returns
         * Decimal, because Decimal is checked first.
         */
        internal fun from(
          valueBase64Binary: dev.ohs.fhir.model.r5.Base64Binary?,
          valueBoolean: dev.ohs.fhir.model.r5.Boolean?,
          valueCanonical: dev.ohs.fhir.model.r5.Canonical?,
          valueCode: dev.ohs.fhir.model.r5.Code?,
          valueDate: dev.ohs.fhir.model.r5.Date?,
          valueDateTime: dev.ohs.fhir.model.r5.DateTime?,
          valueDecimal: dev.ohs.fhir.model.r5.Decimal?,
          valueId: dev.ohs.fhir.model.r5.Id?,
          valueInstant: dev.ohs.fhir.model.r5.Instant?,
          valueInteger: dev.ohs.fhir.model.r5.Integer?,
          valueInteger64: dev.ohs.fhir.model.r5.Integer64?,
          valueMarkdown: dev.ohs.fhir.model.r5.Markdown?,
          valueOid: dev.ohs.fhir.model.r5.Oid?,
          valuePositiveInt: dev.ohs.fhir.model.r5.PositiveInt?,
          valueString: dev.ohs.fhir.model.r5.String?,
          valueTime: dev.ohs.fhir.model.r5.Time?,
          valueUnsignedInt: dev.ohs.fhir.model.r5.UnsignedInt?,
          valueUri: dev.ohs.fhir.model.r5.Uri?,
          valueUrl: dev.ohs.fhir.model.r5.Url?,
          valueUuid: dev.ohs.fhir.model.r5.Uuid?,
          valueAddress: dev.ohs.fhir.model.r5.Address?,
          valueAge: dev.ohs.fhir.model.r5.Age?,
          valueAnnotation: dev.ohs.fhir.model.r5.Annotation?,
          valueAttachment: dev.ohs.fhir.model.r5.Attachment?,
          valueCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          valueCodeableReference: dev.ohs.fhir.model.r5.CodeableReference?,
          valueCoding: dev.ohs.fhir.model.r5.Coding?,
          valueContactPoint: dev.ohs.fhir.model.r5.ContactPoint?,
          valueCount: dev.ohs.fhir.model.r5.Count?,
          valueDistance: dev.ohs.fhir.model.r5.Distance?,
          valueDuration: dev.ohs.fhir.model.r5.Duration?,
          valueHumanName: dev.ohs.fhir.model.r5.HumanName?,
          valueIdentifier: dev.ohs.fhir.model.r5.Identifier?,
          valueMoney: dev.ohs.fhir.model.r5.Money?,
          valuePeriod: dev.ohs.fhir.model.r5.Period?,
          valueQuantity: dev.ohs.fhir.model.r5.Quantity?,
          valueRange: dev.ohs.fhir.model.r5.Range?,
          valueRatio: dev.ohs.fhir.model.r5.Ratio?,
          valueRatioRange: dev.ohs.fhir.model.r5.RatioRange?,
          valueReference: dev.ohs.fhir.model.r5.Reference?,
          valueSampledData: dev.ohs.fhir.model.r5.SampledData?,
          valueSignature: dev.ohs.fhir.model.r5.Signature?,
          valueTiming: dev.ohs.fhir.model.r5.Timing?,
          valueContactDetail: dev.ohs.fhir.model.r5.ContactDetail?,
          valueDataRequirement: dev.ohs.fhir.model.r5.DataRequirement?,
          valueExpression: dev.ohs.fhir.model.r5.Expression?,
          valueParameterDefinition: dev.ohs.fhir.model.r5.ParameterDefinition?,
          valueRelatedArtifact: dev.ohs.fhir.model.r5.RelatedArtifact?,
          valueTriggerDefinition: dev.ohs.fhir.model.r5.TriggerDefinition?,
          valueUsageContext: dev.ohs.fhir.model.r5.UsageContext?,
          valueAvailability: dev.ohs.fhir.model.r5.Availability?,
          valueExtendedContactDetail: dev.ohs.fhir.model.r5.ExtendedContactDetail?,
          valueDosage: dev.ohs.fhir.model.r5.Dosage?,
          valueMeta: dev.ohs.fhir.model.r5.Meta?,
        ): Task.Output.Value? =
          when {
            valueBase64Binary != null -> Base64Binary(valueBase64Binary)
            valueBoolean != null -> Boolean(valueBoolean)
            valueCanonical != null -> Canonical(valueCanonical)
            valueCode != null -> Code(valueCode)
            valueDate != null -> Date(valueDate)
            valueDateTime != null -> DateTime(valueDateTime)
            valueDecimal != null -> Decimal(valueDecimal)
            valueId != null -> Id(valueId)
            valueInstant != null -> Instant(valueInstant)
            valueInteger != null -> Integer(valueInteger)
            valueInteger64 != null -> Integer64(valueInteger64)
            valueMarkdown != null -> Markdown(valueMarkdown)
            valueOid != null -> Oid(valueOid)
            valuePositiveInt != null -> PositiveInt(valuePositiveInt)
            // A String argument only wins when none of the fourteen arguments checked before it is
            // set.
            valueString != null -> String(valueString)
            valueTime != null -> Time(valueTime)
            valueUnsignedInt != null -> UnsignedInt(valueUnsignedInt)
            valueUri != null -> Uri(valueUri)
            valueUrl != null -> Url(valueUrl)
            valueUuid != null -> Uuid(valueUuid)
            valueAddress != null -> Address(valueAddress)
            valueAge != null -> Age(valueAge)
            valueAnnotation != null -> Annotation(valueAnnotation)
            valueAttachment != null -> Attachment(valueAttachment)
            valueCodeableConcept != null -> CodeableConcept(valueCodeableConcept)
            valueCodeableReference != null -> CodeableReference(valueCodeableReference)
            valueCoding != null -> Coding(valueCoding)
            valueContactPoint != null -> ContactPoint(valueContactPoint)
            valueCount != null -> Count(valueCount)
            valueDistance != null -> Distance(valueDistance)
            valueDuration != null -> Duration(valueDuration)
            valueHumanName != null -> HumanName(valueHumanName)
            valueIdentifier != null -> Identifier(valueIdentifier)
            valueMoney != null -> Money(valueMoney)
            valuePeriod != null -> Period(valuePeriod)
            valueQuantity != null -> Quantity(valueQuantity)
            valueRange != null -> Range(valueRange)
            valueRatio != null -> Ratio(valueRatio)
            valueRatioRange != null -> RatioRange(valueRatioRange)
            valueReference != null -> Reference(valueReference)
            valueSampledData != null -> SampledData(valueSampledData)
            valueSignature != null -> Signature(valueSignature)
            valueTiming != null -> Timing(valueTiming)
            valueContactDetail != null -> ContactDetail(valueContactDetail)
            valueDataRequirement != null -> DataRequirement(valueDataRequirement)
            valueExpression != null -> Expression(valueExpression)
            valueParameterDefinition != null -> ParameterDefinition(valueParameterDefinition)
            valueRelatedArtifact != null -> RelatedArtifact(valueRelatedArtifact)
            valueTriggerDefinition != null -> TriggerDefinition(valueTriggerDefinition)
            valueUsageContext != null -> UsageContext(valueUsageContext)
            valueAvailability != null -> Availability(valueAvailability)
            valueExtendedContactDetail != null -> ExtendedContactDetail(valueExtendedContactDetail)
            valueDosage != null -> Dosage(valueDosage)
            // valueMeta has the lowest precedence of all 54 arguments, so it is used only when
            // every other argument is null.
            valueMeta != null -> Meta(valueMeta)
            else -> null
          }
      }
    }
  }

  // One performer entry: actor is required and function is optional. Task and its Builder keep
  // these as finished values, so edits go through copy() rather than a builder.
  @Serializable(with = TaskPerformerSerializer::class)
  data class Performer(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val function: CodeableConcept? = null,
    val actor: Reference,
  ) : BackboneElement()

  // Priority codes used by Task.priority. Each constant carries its code, its code-system string
  // and a display label; toString and fromCode use only the code.
  enum class RequestPriority(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * The codes are all lowercase, while the display labels differ in case; for example, Asap has
     * the code asap and the display ASAP.
     */
    Routine("routine", "http://hl7.org/fhir/request-priority", "Routine"),
    Urgent("urgent", "http://hl7.org/fhir/request-priority", "Urgent"),
    Asap("asap", "http://hl7.org/fhir/request-priority", "ASAP"),
    Stat("stat", "http://hl7.org/fhir/request-priority", "STAT");

    /**
     * Returns the code rather than the constant name, so Asap prints as asap and string templates
     * produce the coded value.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Does a linear search over entries, comparing codes exactly and case-sensitively.
       * fromCode("stat") returns Stat, while "STAT", "Stat" or an unlisted code such as "high"
       * throw IllegalArgumentException. For every constant p, fromCode(p.toString()) returns p.
       */
      fun fromCode(code: kotlin.String): RequestPriority =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum RequestPriority")
    }
  }

  // Optional limits on the task: repetitions is a PositiveInt, period is a Period, and both may be
  // absent; recipient defaults to an empty list. Task and Builder store it as a finished value,
  // with no builder of its own here.
  @Serializable(with = TaskRestrictionSerializer::class)
  data class Restriction(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val repetitions: PositiveInt? = null,
    val period: Period? = null,
    val recipient: List<Reference> = emptyList(),
  ) : BackboneElement()

  // Intent codes for Task.intent, which is required. Unknown carries a different system string
  // from the other eight constants, so grouping constants by system separates Unknown from the
  // rest.
  enum class TaskIntent(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * Constant names use underscores where the codes use hyphens: Original_Order maps to
     * original-order and Instance_Order to instance-order.
     */
    Unknown("unknown", "http://hl7.org/fhir/task-intent", "Unknown"),
    Proposal("proposal", "http://hl7.org/fhir/request-intent", "Proposal"),
    Plan("plan", "http://hl7.org/fhir/request-intent", "Plan"),
    Order("order", "http://hl7.org/fhir/request-intent", "Order"),
    Original_Order("original-order", "http://hl7.org/fhir/request-intent", "Original Order"),
    Reflex_Order("reflex-order", "http://hl7.org/fhir/request-intent", "Reflex Order"),
    Filler_Order("filler-order", "http://hl7.org/fhir/request-intent", "Filler Order"),
    Instance_Order("instance-order", "http://hl7.org/fhir/request-intent", "Instance Order"),
    Option("option", "http://hl7.org/fhir/request-intent", "Option");

    /**
     * Returns the hyphenated code, so Filler_Order.toString() gives filler-order, not the constant
     * name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches only the exact code: fromCode("reflex-order") returns Reflex_Order, while
       * "Reflex_Order" or "Reflex Order" throw IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): TaskIntent =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum TaskIntent")
    }
  }

  enum class TaskPriority(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Routine("routine", "http://hl7.org/fhir/request-priority", "Routine"),
    Urgent("urgent", "http://hl7.org/fhir/request-priority", "Urgent"),
    Asap("asap", "http://hl7.org/fhir/request-priority", "ASAP"),
    Stat("stat", "http://hl7.org/fhir/request-priority", "STAT");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): TaskPriority =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum TaskPriority")
    }
  }

  // Status codes for Task.status, the other required field. All twelve constants share one system
  // string, and fromCode searches them in the order they are declared.
  enum class TaskStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Draft("draft", "http://hl7.org/fhir/task-status", "Draft"),
    Requested("requested", "http://hl7.org/fhir/task-status", "Requested"),
    Received("received", "http://hl7.org/fhir/task-status", "Received"),
    Accepted("accepted", "http://hl7.org/fhir/task-status", "Accepted"),
    Rejected("rejected", "http://hl7.org/fhir/task-status", "Rejected"),
    Ready("ready", "http://hl7.org/fhir/task-status", "Ready"),
    Cancelled("cancelled", "http://hl7.org/fhir/task-status", "Cancelled"),
    /**
     * In_Progress stores the code in-progress; its display label, In Progress, is not accepted by
     * fromCode.
     */
    In_Progress("in-progress", "http://hl7.org/fhir/task-status", "In Progress"),
    On_Hold("on-hold", "http://hl7.org/fhir/task-status", "On Hold"),
    Failed("failed", "http://hl7.org/fhir/task-status", "Failed"),
    Completed("completed", "http://hl7.org/fhir/task-status", "Completed"),
    /**
     * Entered_In_Error has the code entered-in-error and the display label Entered in Error, with
     * a lowercase "in".
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/task-status", "Entered in Error");

    /**
     * Returns the code, so TaskStatus.On_Hold prints as on-hold.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * The codes are unique, so the first match is also the only match. Any input that does not
       * match exactly, such as completed with a trailing space, throws an IllegalArgumentException
       * whose message names the code.
       */
      fun fromCode(code: kotlin.String): TaskStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum TaskStatus")
    }
  }
}
