/*
 * Models a transport record as an immutable data class, with a mutable Builder for edits, nested
 * Input, Output and Restriction parts, and string-backed enums for priority, intent and status.
 * toBuilder converts each nested value that has a builder into one, and Builder.build converts
 * them back. Enum values, Restriction, Input and Output pass through unchanged in both directions.
 * Input and Output each hold one value drawn from a large set of wrapped types, and their
 * companion from methods fold a row of nullable candidates into that single choice. Serialization
 * of Transport and of each nested part is delegated to the serializers named in the annotations.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.TransportInputSerializer
import dev.ohs.fhir.model.r5.serializers.TransportInputValueSerializer
import dev.ohs.fhir.model.r5.serializers.TransportOutputSerializer
import dev.ohs.fhir.model.r5.serializers.TransportOutputValueSerializer
import dev.ohs.fhir.model.r5.serializers.TransportRestrictionSerializer
import dev.ohs.fhir.model.r5.serializers.TransportSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Only intent, requestedLocation and currentLocation lack defaults, so they must be supplied both
 * here and to the Builder. Every other field is optional: lists default to empty and single values
 * to null. The id is a plain kotlin.String, whereas description uses the package's own String
 * model type, as its String.Builder in the Builder shows.
 */
@Serializable(with = TransportSerializer::class)
data class Transport(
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
  val status: Enumeration<Transport.TransportStatus>? = null,
  val statusReason: CodeableConcept? = null,
  val intent: Enumeration<Transport.TransportIntent>,
  val priority: Enumeration<Transport.RequestPriority>? = null,
  val code: CodeableConcept? = null,
  val description: String? = null,
  val focus: Reference? = null,
  val `for`: Reference? = null,
  val encounter: Reference? = null,
  val completionTime: DateTime? = null,
  val authoredOn: DateTime? = null,
  val lastModified: DateTime? = null,
  val requester: Reference? = null,
  val performerType: List<CodeableConcept> = emptyList(),
  val owner: Reference? = null,
  val location: Reference? = null,
  val insurance: List<Reference> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val relevantHistory: List<Reference> = emptyList(),
  val restriction: Transport.Restriction? = null,
  val input: List<Transport.Input> = emptyList(),
  val output: List<Transport.Output> = emptyList(),
  val requestedLocation: Reference,
  val currentLocation: Reference,
  val reason: CodeableReference? = null,
  val history: Reference? = null,
) : DomainResource() {
  // Builds an editable copy in which every nested value that has a builder is converted with
  // toBuilder. Changes made through the returned Builder therefore do not reach this instance, and
  // a later build yields a new Transport.
  override fun toBuilder(): Builder =
    Builder(intent, requestedLocation.toBuilder(), currentLocation.toBuilder()).also {
      // id is an immutable kotlin.String, so it is assigned directly without a builder.
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      // Contained items are converted through their own toBuilder into the general
      // Resource.Builder type that the Builder's contained list holds.
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      // modifierExtension is converted the same way as extension but kept as a separate list, so
      // build puts each entry back into its own field.
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.instantiatesCanonical = instantiatesCanonical?.toBuilder()
      it.instantiatesUri = instantiatesUri?.toBuilder()
      it.basedOn = basedOn.map { item -> item.toBuilder() }.toMutableList()
      it.groupIdentifier = groupIdentifier?.toBuilder()
      it.partOf = partOf.map { item -> item.toBuilder() }.toMutableList()
      // Status and priority are Enumeration values with no builder, so the same objects are
      // stored. To change one, assign a new Enumeration to the Builder field.
      it.status = status
      it.statusReason = statusReason?.toBuilder()
      it.priority = priority
      it.code = code?.toBuilder()
      // description, like the other single optional values, is converted only when present. A null
      // leaves the Builder field null, and build then returns null for it.
      it.description = description?.toBuilder()
      it.focus = focus?.toBuilder()
      // `for` needs backticks here and at every use because for is a Kotlin keyword.
      it.`for` = `for`?.toBuilder()
      it.encounter = encounter?.toBuilder()
      it.completionTime = completionTime?.toBuilder()
      it.authoredOn = authoredOn?.toBuilder()
      // completionTime, authoredOn and lastModified each convert on their own, so a null in one
      // does not affect the others.
      it.lastModified = lastModified?.toBuilder()
      it.requester = requester?.toBuilder()
      // List fields are mapped item by item, keeping their order, and then made mutable so the
      // Builder can add or remove entries.
      it.performerType = performerType.map { item -> item.toBuilder() }.toMutableList()
      it.owner = owner?.toBuilder()
      it.location = location?.toBuilder()
      it.insurance = insurance.map { item -> item.toBuilder() }.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      it.relevantHistory = relevantHistory.map { item -> item.toBuilder() }.toMutableList()
      // Restriction has no builder in this file, so the same object is stored. Its properties are
      // vals, so neither side can change the shared instance through Restriction's own properties.
      it.restriction = restriction
      // toMutableList copies the list but not its Input and Output elements. Adding or removing
      // items in the Builder therefore leaves this instance's lists untouched, while both still
      // refer to the same element objects.
      it.input = input.toMutableList()
      it.output = output.toMutableList()
      it.reason = reason?.toBuilder()
      // reason and history are the last optional values. Nothing else needs setting, because the
      // three required fields were already given to the constructor.
      it.history = history?.toBuilder()
    }

  // Mutable twin of Transport whose field names match the data class, so toBuilder and build can
  // copy field by field. The required fields are constructor parameters declared as vars so they
  // can be replaced later. It extends DomainResource.Builder, and build overrides the base
  // declaration with the concrete return type Transport.
  class Builder(
    var intent: Enumeration<Transport.TransportIntent>,
    var requestedLocation: Reference.Builder,
    var currentLocation: Reference.Builder,
  ) : DomainResource.Builder() {
    /**
     * Every optional single field starts null and every list starts empty, so a freshly
     * constructed Builder builds a Transport with only the three required fields set.
     */
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    /**
     * Holds builders rather than finished resources. build calls build on each one in list order,
     * so the built contained list keeps the same order.
     */
    var contained: MutableList<Resource.Builder> = mutableListOf()
    /**
     * extension and modifierExtension are separate lists of Extension builders, so an entry added
     * to the wrong one builds into the wrong field.
     */
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var instantiatesCanonical: Canonical.Builder? = null
    var instantiatesUri: Uri.Builder? = null
    var basedOn: MutableList<Reference.Builder> = mutableListOf()
    var groupIdentifier: Identifier.Builder? = null
    var partOf: MutableList<Reference.Builder> = mutableListOf()
    /**
     * status and priority keep the finished Enumeration type, unlike most neighbours that hold
     * builders, so toBuilder and build pass them straight through.
     */
    var status: Enumeration<Transport.TransportStatus>? = null
    var statusReason: CodeableConcept.Builder? = null
    var priority: Enumeration<Transport.RequestPriority>? = null
    var code: CodeableConcept.Builder? = null
    var description: String.Builder? = null
    var focus: Reference.Builder? = null
    var `for`: Reference.Builder? = null
    var encounter: Reference.Builder? = null
    /**
     * Date-time fields hold DateTime builders; leaving one null omits that value from the built
     * Transport.
     */
    var completionTime: DateTime.Builder? = null
    var authoredOn: DateTime.Builder? = null
    var lastModified: DateTime.Builder? = null
    var requester: Reference.Builder? = null
    var performerType: MutableList<CodeableConcept.Builder> = mutableListOf()
    var owner: Reference.Builder? = null
    var location: Reference.Builder? = null
    var insurance: MutableList<Reference.Builder> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var relevantHistory: MutableList<Reference.Builder> = mutableListOf()
    /**
     * restriction, input and output hold finished values, not builders. To edit one Input, create
     * a new Input and replace the list element.
     */
    var restriction: Transport.Restriction? = null
    var input: MutableList<Transport.Input> = mutableListOf()
    /**
     * Output entries are stored as finished values, like input, so the list can be filled with
     * Output objects created directly.
     */
    var output: MutableList<Transport.Output> = mutableListOf()
    var reason: CodeableReference.Builder? = null
    var history: Reference.Builder? = null

    /**
     * Calls build on each nested builder and copies each plain value, producing a separate
     * Transport on every call. input and output are copied with toList, so changing the Builder's
     * lists afterwards does not alter a Transport already built. An exception thrown by a nested
     * build propagates, and no Transport is returned.
     */
    override fun build(): Transport =
      Transport(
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
        intent = intent,
        priority = priority,
        code = code?.build(),
        description = description?.build(),
        focus = focus?.build(),
        `for` = `for`?.build(),
        encounter = encounter?.build(),
        completionTime = completionTime?.build(),
        authoredOn = authoredOn?.build(),
        lastModified = lastModified?.build(),
        requester = requester?.build(),
        performerType = performerType.map { it.build() },
        owner = owner?.build(),
        location = location?.build(),
        insurance = insurance.map { it.build() },
        note = note.map { it.build() },
        relevantHistory = relevantHistory.map { it.build() },
        restriction = restriction,
        input = input.toList(),
        output = output.toList(),
        requestedLocation = requestedLocation.build(),
        currentLocation = currentLocation.build(),
        reason = reason?.build(),
        history = history?.build(),
      )
  }

  // One typed input entry whose type and value are required and have no defaults, so an Input
  // cannot be created without both. Unlike Transport it has no builder, so changing it means
  // creating a new Input, for instance with the data class copy method.
  @Serializable(with = TransportInputSerializer::class)
  data class Input(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val value: Transport.Input.Value,
  ) : BackboneElement() {

    /**
     * A sealed choice over the allowed value types, with each wrapper holding exactly one model
     * value. Because the interface is sealed, a when over Value can be exhaustive, and the
     * compiler reports any case left out. Serialization of the choice is delegated to
     * TransportInputValueSerializer.
     */
    @Serializable(with = TransportInputValueSerializer::class)
    sealed interface Value {
      /**
       * Inside Value each wrapper's name hides the package type of the same name, so the wrapped
       * property type must be written fully qualified. An unqualified Base64Binary here would mean
       * this wrapper itself.
       */
      data class Base64Binary(val value: dev.ohs.fhir.model.r5.Base64Binary) : Transport.Input.Value
      /**
       * This Boolean, and the String wrapper below, also hide kotlin.Boolean and kotlin.String
       * within Value. Code added in this scope that needs the Kotlin types must qualify them.
       */
      data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : Transport.Input.Value
      data class Canonical(val value: dev.ohs.fhir.model.r5.Canonical) : Transport.Input.Value
      data class Code(val value: dev.ohs.fhir.model.r5.Code) : Transport.Input.Value
      data class Date(val value: dev.ohs.fhir.model.r5.Date) : Transport.Input.Value
      data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : Transport.Input.Value
      data class Decimal(val value: dev.ohs.fhir.model.r5.Decimal) : Transport.Input.Value
      data class Id(val value: dev.ohs.fhir.model.r5.Id) : Transport.Input.Value
      data class Instant(val value: dev.ohs.fhir.model.r5.Instant) : Transport.Input.Value
      data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : Transport.Input.Value
      /**
       * Integer64 is a separate case from Integer, so a value wrapped as one is not returned by
       * the other's as helper.
       */
      data class Integer64(val value: dev.ohs.fhir.model.r5.Integer64) : Transport.Input.Value
      data class Markdown(val value: dev.ohs.fhir.model.r5.Markdown) : Transport.Input.Value
      data class Oid(val value: dev.ohs.fhir.model.r5.Oid) : Transport.Input.Value
      data class PositiveInt(val value: dev.ohs.fhir.model.r5.PositiveInt) : Transport.Input.Value
      data class String(val value: dev.ohs.fhir.model.r5.String) : Transport.Input.Value
      data class Time(val value: dev.ohs.fhir.model.r5.Time) : Transport.Input.Value
      data class UnsignedInt(val value: dev.ohs.fhir.model.r5.UnsignedInt) : Transport.Input.Value
      data class Uri(val value: dev.ohs.fhir.model.r5.Uri) : Transport.Input.Value
      data class Url(val value: dev.ohs.fhir.model.r5.Url) : Transport.Input.Value
      data class Uuid(val value: dev.ohs.fhir.model.r5.Uuid) : Transport.Input.Value
      data class Address(val value: dev.ohs.fhir.model.r5.Address) : Transport.Input.Value
      data class Age(val value: dev.ohs.fhir.model.r5.Age) : Transport.Input.Value
      data class Annotation(val value: dev.ohs.fhir.model.r5.Annotation) : Transport.Input.Value
      data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : Transport.Input.Value
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : Transport.Input.Value
      data class CodeableReference(val value: dev.ohs.fhir.model.r5.CodeableReference) : Transport.Input.Value
      data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : Transport.Input.Value
      data class ContactPoint(val value: dev.ohs.fhir.model.r5.ContactPoint) : Transport.Input.Value
      /**
       * Count, Distance, Duration and Age are distinct cases here. asQuantity matches none of
       * them, because each cast checks the wrapper class, not the wrapped type.
       */
      data class Count(val value: dev.ohs.fhir.model.r5.Count) : Transport.Input.Value
      data class Distance(val value: dev.ohs.fhir.model.r5.Distance) : Transport.Input.Value
      data class Duration(val value: dev.ohs.fhir.model.r5.Duration) : Transport.Input.Value
      data class HumanName(val value: dev.ohs.fhir.model.r5.HumanName) : Transport.Input.Value
      data class Identifier(val value: dev.ohs.fhir.model.r5.Identifier) : Transport.Input.Value
      data class Money(val value: dev.ohs.fhir.model.r5.Money) : Transport.Input.Value
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : Transport.Input.Value
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : Transport.Input.Value
      data class Range(val value: dev.ohs.fhir.model.r5.Range) : Transport.Input.Value
      data class Ratio(val value: dev.ohs.fhir.model.r5.Ratio) : Transport.Input.Value
      data class RatioRange(val value: dev.ohs.fhir.model.r5.RatioRange) : Transport.Input.Value
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Transport.Input.Value
      data class SampledData(val value: dev.ohs.fhir.model.r5.SampledData) : Transport.Input.Value
      data class Signature(val value: dev.ohs.fhir.model.r5.Signature) : Transport.Input.Value
      /**
       * Wraps the schedule model from this package, so an input value can carry a full schedule
       * with its own repeat rule.
       */
      data class Timing(val value: dev.ohs.fhir.model.r5.Timing) : Transport.Input.Value
      data class ContactDetail(val value: dev.ohs.fhir.model.r5.ContactDetail) : Transport.Input.Value
      data class DataRequirement(val value: dev.ohs.fhir.model.r5.DataRequirement) : Transport.Input.Value
      data class Expression(val value: dev.ohs.fhir.model.r5.Expression) : Transport.Input.Value
      data class ParameterDefinition(val value: dev.ohs.fhir.model.r5.ParameterDefinition) : Transport.Input.Value
      data class RelatedArtifact(val value: dev.ohs.fhir.model.r5.RelatedArtifact) : Transport.Input.Value
      data class TriggerDefinition(val value: dev.ohs.fhir.model.r5.TriggerDefinition) : Transport.Input.Value
      data class UsageContext(val value: dev.ohs.fhir.model.r5.UsageContext) : Transport.Input.Value
      data class Availability(val value: dev.ohs.fhir.model.r5.Availability) : Transport.Input.Value
      data class ExtendedContactDetail(val value: dev.ohs.fhir.model.r5.ExtendedContactDetail) : Transport.Input.Value
      data class Dosage(val value: dev.ohs.fhir.model.r5.Dosage) : Transport.Input.Value
      /**
       * Meta is the last candidate checked by from, so it is chosen only when every other value
       * argument is null.
       */
      data class Meta(val value: dev.ohs.fhir.model.r5.Meta) : Transport.Input.Value

      /**
       * Each as helper is a safe cast that returns the wrapper when this value is that case and
       * null otherwise. For example, asString on a Boolean value returns null rather than
       * throwing. The wrapper is returned, not the inner model value, so callers read .value
       * afterwards.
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
       * Returns the Value.String wrapper, whose value is the package's String model type, not a
       * kotlin.String.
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
      /**
       * Returns this interface's Duration wrapper, which is unrelated to
       * Timing.Repeat.Bounds.Duration despite the shared name.
       */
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
         * Turns one nullable slot per type into a single Value by checking the slots in parameter
         * order and wrapping the first non-null one. Further non-null arguments are ignored:
         * valueBoolean and valueString both set give Boolean, because the Boolean branch comes
         * first. It is internal, so only code in the same module can call it.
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
        ): Transport.Input.Value? =
          when {
            // The order of these branches decides which candidate wins, so moving a branch changes
            // the result whenever more than one argument is non-null.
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
            // String here constructs Value.String, because the wrapper name hides the model String
            // inside this scope.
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
            // A Timing candidate is checked only after every branch above it, so it is chosen only
            // when all those arguments are null.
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
            // When every argument is null the result is null. Input.value is non-null, so the
            // caller has to handle that case before creating an Input.
            valueMeta != null -> Meta(valueMeta)
            else -> null
          }
      }
    }
  }

  // Holds a produced value in the same shape as Input: type and value are required and there is no
  // builder. Its value is a separate sealed interface, so an Input.Value cannot be stored here
  // even when both wrap the same type.
  @Serializable(with = TransportOutputSerializer::class)
  data class Output(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val value: Transport.Output.Value,
  ) : BackboneElement() {

    /**
     * Offers the same set of wrapped types as Input.Value, in the same order, and is serialized by
     * TransportOutputValueSerializer. Converting between the two means unwrapping value and
     * wrapping it again in the other interface's case.
     */
    @Serializable(with = TransportOutputValueSerializer::class)
    sealed interface Value {
      /**
       * As in Input.Value, the wrapper names hide the package types inside this interface, which
       * is why the wrapped types are spelled out in full.
       */
      data class Base64Binary(val value: dev.ohs.fhir.model.r5.Base64Binary) : Transport.Output.Value
      data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : Transport.Output.Value
      data class Canonical(val value: dev.ohs.fhir.model.r5.Canonical) : Transport.Output.Value
      data class Code(val value: dev.ohs.fhir.model.r5.Code) : Transport.Output.Value
      data class Date(val value: dev.ohs.fhir.model.r5.Date) : Transport.Output.Value
      data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : Transport.Output.Value
      data class Decimal(val value: dev.ohs.fhir.model.r5.Decimal) : Transport.Output.Value
      data class Id(val value: dev.ohs.fhir.model.r5.Id) : Transport.Output.Value
      data class Instant(val value: dev.ohs.fhir.model.r5.Instant) : Transport.Output.Value
      data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : Transport.Output.Value
      data class Integer64(val value: dev.ohs.fhir.model.r5.Integer64) : Transport.Output.Value
      data class Markdown(val value: dev.ohs.fhir.model.r5.Markdown) : Transport.Output.Value
      data class Oid(val value: dev.ohs.fhir.model.r5.Oid) : Transport.Output.Value
      data class PositiveInt(val value: dev.ohs.fhir.model.r5.PositiveInt) : Transport.Output.Value
      data class String(val value: dev.ohs.fhir.model.r5.String) : Transport.Output.Value
      data class Time(val value: dev.ohs.fhir.model.r5.Time) : Transport.Output.Value
      data class UnsignedInt(val value: dev.ohs.fhir.model.r5.UnsignedInt) : Transport.Output.Value
      data class Uri(val value: dev.ohs.fhir.model.r5.Uri) : Transport.Output.Value
      data class Url(val value: dev.ohs.fhir.model.r5.Url) : Transport.Output.Value
      data class Uuid(val value: dev.ohs.fhir.model.r5.Uuid) : Transport.Output.Value
      data class Address(val value: dev.ohs.fhir.model.r5.Address) : Transport.Output.Value
      data class Age(val value: dev.ohs.fhir.model.r5.Age) : Transport.Output.Value
      data class Annotation(val value: dev.ohs.fhir.model.r5.Annotation) : Transport.Output.Value
      data class Attachment(val value: dev.ohs.fhir.model.r5.Attachment) : Transport.Output.Value
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : Transport.Output.Value
      data class CodeableReference(val value: dev.ohs.fhir.model.r5.CodeableReference) : Transport.Output.Value
      data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : Transport.Output.Value
      data class ContactPoint(val value: dev.ohs.fhir.model.r5.ContactPoint) : Transport.Output.Value
      data class Count(val value: dev.ohs.fhir.model.r5.Count) : Transport.Output.Value
      data class Distance(val value: dev.ohs.fhir.model.r5.Distance) : Transport.Output.Value
      data class Duration(val value: dev.ohs.fhir.model.r5.Duration) : Transport.Output.Value
      data class HumanName(val value: dev.ohs.fhir.model.r5.HumanName) : Transport.Output.Value
      data class Identifier(val value: dev.ohs.fhir.model.r5.Identifier) : Transport.Output.Value
      data class Money(val value: dev.ohs.fhir.model.r5.Money) : Transport.Output.Value
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : Transport.Output.Value
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : Transport.Output.Value
      data class Range(val value: dev.ohs.fhir.model.r5.Range) : Transport.Output.Value
      data class Ratio(val value: dev.ohs.fhir.model.r5.Ratio) : Transport.Output.Value
      data class RatioRange(val value: dev.ohs.fhir.model.r5.RatioRange) : Transport.Output.Value
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : Transport.Output.Value
      data class SampledData(val value: dev.ohs.fhir.model.r5.SampledData) : Transport.Output.Value
      data class Signature(val value: dev.ohs.fhir.model.r5.Signature) : Transport.Output.Value
      data class Timing(val value: dev.ohs.fhir.model.r5.Timing) : Transport.Output.Value
      data class ContactDetail(val value: dev.ohs.fhir.model.r5.ContactDetail) : Transport.Output.Value
      data class DataRequirement(val value: dev.ohs.fhir.model.r5.DataRequirement) : Transport.Output.Value
      data class Expression(val value: dev.ohs.fhir.model.r5.Expression) : Transport.Output.Value
      data class ParameterDefinition(val value: dev.ohs.fhir.model.r5.ParameterDefinition) : Transport.Output.Value
      data class RelatedArtifact(val value: dev.ohs.fhir.model.r5.RelatedArtifact) : Transport.Output.Value
      data class TriggerDefinition(val value: dev.ohs.fhir.model.r5.TriggerDefinition) : Transport.Output.Value
      data class UsageContext(val value: dev.ohs.fhir.model.r5.UsageContext) : Transport.Output.Value
      data class Availability(val value: dev.ohs.fhir.model.r5.Availability) : Transport.Output.Value
      data class ExtendedContactDetail(val value: dev.ohs.fhir.model.r5.ExtendedContactDetail) : Transport.Output.Value
      data class Dosage(val value: dev.ohs.fhir.model.r5.Dosage) : Transport.Output.Value
      data class Meta(val value: dev.ohs.fhir.model.r5.Meta) : Transport.Output.Value

      /**
       * These are safe casts that return the Output wrapper or null and never throw. For example,
       * asCode on a Code value returns it, and on any other case returns null.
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
         * Picks the first non-null argument in parameter order, from valueBase64Binary down to
         * valueMeta, and wraps it as an Output value. Later non-null arguments are ignored, and
         * all-null input yields null.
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
        ): Transport.Output.Value? =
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
            // String here builds the Output.Value.String wrapper, not a model String.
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
            // Output.value is non-null too, so a null result from here cannot be passed to the
            // Output constructor.
            valueMeta != null -> Meta(valueMeta)
            else -> null
          }
      }
    }
  }

  // Lists the priority codes used by Transport.priority. Each entry pairs a lower-case wire code
  // with one shared system and a display label, so Asap prints as asap but displays as ASAP.
  enum class RequestPriority(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * compareTo on these entries follows declaration order, with Routine lowest and Stat highest,
     * so reordering the entries changes any such comparison.
     */
    Routine("routine", "http://hl7.org/fhir/request-priority", "Routine"),
    Urgent("urgent", "http://hl7.org/fhir/request-priority", "Urgent"),
    Asap("asap", "http://hl7.org/fhir/request-priority", "ASAP"),
    Stat("stat", "http://hl7.org/fhir/request-priority", "STAT");

    /**
     * Returns the wire code, so string templates show the serialized form rather than the entry
     * name.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Performs an exact, case-sensitive lookup on code only, never on display. fromCode("stat")
       * returns Stat, while "STAT", the display text, throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): RequestPriority =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum RequestPriority")
    }
  }

  // Sets optional limits on the transport: a repetition count, a time period and any number of
  // recipient references. It has no builder and no body, so Transport and its Builder share
  // instances directly.
  @Serializable(with = TransportRestrictionSerializer::class)
  data class Restriction(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val repetitions: PositiveInt? = null,
    val period: Period? = null,
    val recipient: List<Reference> = emptyList(),
  ) : BackboneElement()

  // Lists the intent codes for Transport.intent. Entry names swap hyphens for underscores, as in
  // Original_Order for original-order, since a hyphen is not allowed in a Kotlin identifier.
  enum class TransportIntent(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    /**
     * Unknown is the only entry under the transport-intent system; the other eight come from the
     * request-intent system.
     */
    Unknown("unknown", "http://hl7.org/fhir/transport-intent", "Unknown"),
    Proposal("proposal", "http://hl7.org/fhir/request-intent", "Proposal"),
    Plan("plan", "http://hl7.org/fhir/request-intent", "Plan"),
    Order("order", "http://hl7.org/fhir/request-intent", "Order"),
    Original_Order("original-order", "http://hl7.org/fhir/request-intent", "Original Order"),
    Reflex_Order("reflex-order", "http://hl7.org/fhir/request-intent", "Reflex Order"),
    Filler_Order("filler-order", "http://hl7.org/fhir/request-intent", "Filler Order"),
    Instance_Order("instance-order", "http://hl7.org/fhir/request-intent", "Instance Order"),
    Option("option", "http://hl7.org/fhir/request-intent", "Option");

    /**
     * Returns the hyphenated wire code, for example original-order for Original_Order.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Compares only code, so the hyphenated form is required: fromCode("filler-order") gives
       * Filler_Order, while "Filler_Order" throws. The system is not checked, which causes no
       * ambiguity here because no code appears twice.
       */
      fun fromCode(code: kotlin.String): TransportIntent =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum TransportIntent")
    }
  }

  // Holds the same four codes, systems and displays as RequestPriority but is a distinct enum
  // type, so a value of one cannot be used where the other is expected. Transport.priority uses
  // RequestPriority.
  enum class TransportPriority(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Routine("routine", "http://hl7.org/fhir/request-priority", "Routine"),
    Urgent("urgent", "http://hl7.org/fhir/request-priority", "Urgent"),
    Asap("asap", "http://hl7.org/fhir/request-priority", "ASAP"),
    Stat("stat", "http://hl7.org/fhir/request-priority", "STAT");

    /**
     * Prints the wire code, just as RequestPriority does, so the two enums print identically for
     * matching entries.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Uses the same exact-code lookup: fromCode("urgent") returns Urgent, and anything outside
       * the four codes throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): TransportPriority =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum TransportPriority")
    }
  }

  // Lists the status codes for Transport.status, all under one system. Hyphenated codes become
  // underscore names, as with In_Progress for in-progress.
  enum class TransportStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    In_Progress("in-progress", "http://hl7.org/fhir/transport-status", "In Progress"),
    Completed("completed", "http://hl7.org/fhir/transport-status", "Completed"),
    Abandoned("abandoned", "http://hl7.org/fhir/transport-status", "Abandoned"),
    Cancelled("cancelled", "http://hl7.org/fhir/transport-status", "Cancelled"),
    Planned("planned", "http://hl7.org/fhir/transport-status", "Planned"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/transport-status", "Entered In Error");

    /**
     * Returns the wire code, so Entered_In_Error prints as entered-in-error.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Performs an exact, case-sensitive match on code. fromCode("entered-in-error") returns
       * Entered_In_Error, and an unknown or differently cased code throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): TransportStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum TransportStatus")
    }
  }
}
