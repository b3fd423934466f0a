/*
 * Models a request orchestration as an immutable resource whose status and intent are required and
 * whose other fields are optional or default to empty lists. toBuilder and Builder.build
 * round-trip it: nested elements become their builders and back, while the action list is carried
 * as finished Action values. Each Action can hold nested actions, conditions, inputs, outputs,
 * participants and related actions. Its polymorphic fields (definition, timing, participant actor
 * and related-action offset) are sealed interfaces whose from factories pick one case from several
 * optional candidates in a fixed order. The enums at the end supply the coded values, each
 * convertible to and from its code string.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.RequestOrchestrationActionConditionSerializer
import dev.ohs.fhir.model.r5.serializers.RequestOrchestrationActionDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.RequestOrchestrationActionDynamicValueSerializer
import dev.ohs.fhir.model.r5.serializers.RequestOrchestrationActionInputSerializer
import dev.ohs.fhir.model.r5.serializers.RequestOrchestrationActionOutputSerializer
import dev.ohs.fhir.model.r5.serializers.RequestOrchestrationActionParticipantActorSerializer
import dev.ohs.fhir.model.r5.serializers.RequestOrchestrationActionParticipantSerializer
import dev.ohs.fhir.model.r5.serializers.RequestOrchestrationActionRelatedActionOffsetSerializer
import dev.ohs.fhir.model.r5.serializers.RequestOrchestrationActionRelatedActionSerializer
import dev.ohs.fhir.model.r5.serializers.RequestOrchestrationActionSerializer
import dev.ohs.fhir.model.r5.serializers.RequestOrchestrationActionTimingSerializer
import dev.ohs.fhir.model.r5.serializers.RequestOrchestrationSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * status and intent have no defaults, so every construction, build included, must supply them.
 * priority is optional and also appears on each Action.
 */
@Serializable(with = RequestOrchestrationSerializer::class)
data class RequestOrchestration(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val instantiatesCanonical: List<Canonical> = emptyList(),
  val instantiatesUri: List<Uri> = emptyList(),
  val basedOn: List<Reference> = emptyList(),
  val replaces: List<Reference> = emptyList(),
  val groupIdentifier: Identifier? = null,
  val status: Enumeration<RequestOrchestration.RequestStatus>,
  val intent: Enumeration<RequestOrchestration.RequestIntent>,
  val priority: Enumeration<RequestOrchestration.RequestPriority>? = null,
  val code: CodeableConcept? = null,
  val subject: Reference? = null,
  val encounter: Reference? = null,
  val authoredOn: DateTime? = null,
  val author: Reference? = null,
  val reason: List<CodeableReference> = emptyList(),
  val goal: List<Reference> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val action: List<RequestOrchestration.Action> = emptyList(),
) : DomainResource() {
  /**
   * Seeds the Builder with the two required enumerations, then copies the rest. List fields become
   * new mutable lists, so edits on the builder leave this instance's lists untouched, and a null
   * single field stays null.
   */
  override fun toBuilder(): Builder =
    Builder(status, intent).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.instantiatesCanonical = instantiatesCanonical.map { item -> item.toBuilder() }.toMutableList()
      it.instantiatesUri = instantiatesUri.map { item -> item.toBuilder() }.toMutableList()
      it.basedOn = basedOn.map { item -> item.toBuilder() }.toMutableList()
      it.replaces = replaces.map { item -> item.toBuilder() }.toMutableList()
      it.groupIdentifier = groupIdentifier?.toBuilder()
      it.priority = priority
      it.code = code?.toBuilder()
      it.subject = subject?.toBuilder()
      it.encounter = encounter?.toBuilder()
      it.authoredOn = authoredOn?.toBuilder()
      it.author = author?.toBuilder()
      it.reason = reason.map { item -> item.toBuilder() }.toMutableList()
      it.goal = goal.map { item -> item.toBuilder() }.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      // Actions get no builder conversion: toMutableList copies only the list, so the builder
      // holds the same Action objects as this instance.
      it.action = action.toMutableList()
    }

  /**
   * Required status and intent are constructor parameters, so a builder cannot exist without them.
   * They remain vars and can be swapped before build.
   */
  class Builder(
    var status: Enumeration<RequestOrchestration.RequestStatus>,
    var intent: Enumeration<RequestOrchestration.RequestIntent>,
  ) : DomainResource.Builder() {
    /**
     * The id is a plain kotlin.String, copied straight through with no builder step in either
     * direction.
     */
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var instantiatesCanonical: MutableList<Canonical.Builder> = mutableListOf()
    var instantiatesUri: MutableList<Uri.Builder> = mutableListOf()
    var basedOn: MutableList<Reference.Builder> = mutableListOf()
    var replaces: MutableList<Reference.Builder> = mutableListOf()
    var groupIdentifier: Identifier.Builder? = null
    /**
     * priority is an Enumeration value stored directly, not as a builder, and build passes it on
     * unchanged.
     */
    var priority: Enumeration<RequestOrchestration.RequestPriority>? = null
    var code: CodeableConcept.Builder? = null
    var subject: Reference.Builder? = null
    var encounter: Reference.Builder? = null
    var authoredOn: DateTime.Builder? = null
    var author: Reference.Builder? = null
    var reason: MutableList<CodeableReference.Builder> = mutableListOf()
    var goal: MutableList<Reference.Builder> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()
    /**
     * Holds finished Action values rather than builders, so callers add, remove or replace whole
     * actions. Changing one action means constructing a new Action, for example with the data
     * class copy.
     */
    var action: MutableList<RequestOrchestration.Action> = mutableListOf()

    /**
     * Builds every nested builder and maps each mutable list back to a read-only list in the same
     * order. status, intent and priority come straight from the builder's fields. action.toList()
     * takes a snapshot, so adding to the builder's action list after build does not change the
     * returned resource.
     */
    override fun build(): RequestOrchestration =
      RequestOrchestration(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        instantiatesCanonical = instantiatesCanonical.map { it.build() },
        instantiatesUri = instantiatesUri.map { it.build() },
        basedOn = basedOn.map { it.build() },
        replaces = replaces.map { it.build() },
        groupIdentifier = groupIdentifier?.build(),
        status = status,
        intent = intent,
        priority = priority,
        code = code?.build(),
        subject = subject?.build(),
        encounter = encounter?.build(),
        authoredOn = authoredOn?.build(),
        author = author?.build(),
        reason = reason.map { it.build() },
        goal = goal.map { it.build() },
        note = note.map { it.build() },
        action = action.toList(),
      )
  }

  /**
   * One step of the orchestration. Its action field nests further Action values, so steps form a
   * tree of any depth. All behavior enumerations are optional, and the only polymorphic fields are
   * definition and timing, each a sealed one-of declared below.
   */
  @Serializable(with = RequestOrchestrationActionSerializer::class)
  data class Action(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val linkId: String? = null,
    val prefix: String? = null,
    val title: String? = null,
    val description: Markdown? = null,
    val textEquivalent: Markdown? = null,
    val priority: Enumeration<RequestOrchestration.RequestPriority>? = null,
    val code: List<CodeableConcept> = emptyList(),
    val documentation: List<RelatedArtifact> = emptyList(),
    val goal: List<Reference> = emptyList(),
    val condition: List<RequestOrchestration.Action.Condition> = emptyList(),
    val input: List<RequestOrchestration.Action.Input> = emptyList(),
    val output: List<RequestOrchestration.Action.Output> = emptyList(),
    val relatedAction: List<RequestOrchestration.Action.RelatedAction> = emptyList(),
    val timing: RequestOrchestration.Action.Timing? = null,
    val location: CodeableReference? = null,
    val participant: List<RequestOrchestration.Action.Participant> = emptyList(),
    val type: CodeableConcept? = null,
    val groupingBehavior: Enumeration<RequestOrchestration.ActionGroupingBehavior>? = null,
    val selectionBehavior: Enumeration<RequestOrchestration.ActionSelectionBehavior>? = null,
    val requiredBehavior: Enumeration<RequestOrchestration.ActionRequiredBehavior>? = null,
    val precheckBehavior: Enumeration<RequestOrchestration.ActionPrecheckBehavior>? = null,
    val cardinalityBehavior: Enumeration<RequestOrchestration.ActionCardinalityBehavior>? = null,
    val resource: Reference? = null,
    val definition: RequestOrchestration.Action.Definition? = null,
    val transform: Canonical? = null,
    val dynamicValue: List<RequestOrchestration.Action.DynamicValue> = emptyList(),
    val action: List<RequestOrchestration.Action> = emptyList(),
  ) : BackboneElement() {

    // Condition attached to an action. kind is the only required field and is typed by
    // ActionConditionKind, while expression is optional.
    @Serializable(with = RequestOrchestrationActionConditionSerializer::class)
    data class Condition(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val kind: Enumeration<RequestOrchestration.ActionConditionKind>,
      val expression: Expression? = null,
    ) : BackboneElement()

    // One-of definition for an action: either a Canonical or a Uri, each boxed in a nested
    // wrapper. The payloads are written fully qualified because inside this interface the short
    // names denote the wrappers.
    @Serializable(with = RequestOrchestrationActionDefinitionSerializer::class)
    sealed interface Definition {
      data class Canonical(val value: dev.ohs.fhir.model.r5.Canonical) : RequestOrchestration.Action.Definition
      data class Uri(val value: dev.ohs.fhir.model.r5.Uri) : RequestOrchestration.Action.Definition

      /**
       * Each as- method is a safe cast that returns the wrapper for its own case and null for the
       * other.
       */
      fun asCanonical(): Canonical? = this as? Canonical
      fun asUri(): Uri? = this as? Uri

      companion object {
        /**
         * Canonical wins when both are given: from(c, u) gives Canonical(c) and drops u.
         * from(null, u) gives Uri(u), and two nulls leave the definition absent.
         */
        internal fun from(
          definitionCanonical: dev.ohs.fhir.model.r5.Canonical?,
          definitionUri: dev.ohs.fhir.model.r5.Uri?,
        ): RequestOrchestration.Action.Definition? =
          when {
            definitionCanonical != null -> Canonical(definitionCanonical)
            definitionUri != null -> Uri(definitionUri)
            else -> null
          }
      }
    }

    // Pairs an optional path with an optional expression. Neither is required, so an instance
    // holding only defaults can be constructed.
    @Serializable(with = RequestOrchestrationActionDynamicValueSerializer::class)
    data class DynamicValue(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val path: String? = null,
      val expression: Expression? = null,
    ) : BackboneElement()

    // Describes an input to the action by an optional title, an optional data requirement and an
    // optional related-data Id.
    @Serializable(with = RequestOrchestrationActionInputSerializer::class)
    data class Input(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val title: String? = null,
      val requirement: DataRequirement? = null,
      val relatedData: Id? = null,
    ) : BackboneElement()

    // Same optional title and requirement as Input, for data the action yields. Here relatedData
    // is typed as the model String.
    @Serializable(with = RequestOrchestrationActionOutputSerializer::class)
    data class Output(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val title: String? = null,
      val requirement: DataRequirement? = null,
      val relatedData: String? = null,
    ) : BackboneElement()

    // A party taking part in an action. The flat type, typeCanonical and typeReference fields sit
    // beside the actor one-of, and nothing in this class ties them to each other, so a participant
    // may carry any mix of them.
    @Serializable(with = RequestOrchestrationActionParticipantSerializer::class)
    data class Participant(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: Enumeration<RequestOrchestration.ActionParticipantType>? = null,
      val typeCanonical: Canonical? = null,
      val typeReference: Reference? = null,
      val role: CodeableConcept? = null,
      val function: CodeableConcept? = null,
      val actor: RequestOrchestration.Action.Participant.Actor? = null,
    ) : BackboneElement() {

      // One-of actor: a Canonical or a Reference, each boxed in a nested wrapper with a fully
      // qualified payload, since inside this interface the short names denote the wrappers.
      @Serializable(with = RequestOrchestrationActionParticipantActorSerializer::class)
      sealed interface Actor {
        data class Canonical(val value: dev.ohs.fhir.model.r5.Canonical) : RequestOrchestration.Action.Participant.Actor
        data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : RequestOrchestration.Action.Participant.Actor

        /**
         * Safe casts that return the matching wrapper, or null when the actor holds the other
         * case.
         */
        fun asCanonical(): Canonical? = this as? Canonical
        fun asReference(): Reference? = this as? Reference

        companion object {
          /**
           * Canonical is tested first, so a non-null actorCanonical wins over actorReference. With
           * both null the participant has no actor.
           */
          internal fun from(
            actorCanonical: dev.ohs.fhir.model.r5.Canonical?,
            actorReference: dev.ohs.fhir.model.r5.Reference?,
          ): RequestOrchestration.Action.Participant.Actor? =
            when {
              actorCanonical != null -> Canonical(actorCanonical)
              actorReference != null -> Reference(actorReference)
              else -> null
            }
        }
      }
    }

    // Links this action to another one identified by targetId. relationship is required and typed
    // by ActionRelationshipType, endRelationship is optional with the same type, and offset is an
    // optional one-of.
    @Serializable(with = RequestOrchestrationActionRelatedActionSerializer::class)
    data class RelatedAction(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val targetId: Id,
      val relationship: Enumeration<RequestOrchestration.ActionRelationshipType>,
      val endRelationship: Enumeration<RequestOrchestration.ActionRelationshipType>? = null,
      val offset: RequestOrchestration.Action.RelatedAction.Offset? = null,
    ) : BackboneElement() {

      /**
       * One-of offset: either a Duration or a Range, boxed in nested wrappers whose short names
       * hide the top-level types inside this interface.
       */
      @Serializable(with = RequestOrchestrationActionRelatedActionOffsetSerializer::class)
      sealed interface Offset {
        data class Duration(val value: dev.ohs.fhir.model.r5.Duration) : RequestOrchestration.Action.RelatedAction.Offset
        data class Range(val value: dev.ohs.fhir.model.r5.Range) : RequestOrchestration.Action.RelatedAction.Offset

        /**
         * Safe casts that return null when the offset holds the other case.
         */
        fun asDuration(): Duration? = this as? Duration
        fun asRange(): Range? = this as? Range

        companion object {
          /**
           * Duration takes priority: from(d, r) gives Duration(d) and ignores r. from(null, r)
           * gives Range(r), and two nulls give null.
           */
          internal fun from(
            offsetDuration: dev.ohs.fhir.model.r5.Duration?,
            offsetRange: dev.ohs.fhir.model.r5.Range?,
          ): RequestOrchestration.Action.RelatedAction.Offset? =
            when {
              offsetDuration != null -> Duration(offsetDuration)
              offsetRange != null -> Range(offsetRange)
              else -> null
            }
        }
      }
    }

    // Six-way one-of for an action's timing, each case wrapping one model type, which is why the
    // payload types are spelled out in full. Since the wrappers are final data classes, a value is
    // always exactly one of them.
    @Serializable(with = RequestOrchestrationActionTimingSerializer::class)
    sealed interface Timing {
      data class DateTime(val value: dev.ohs.fhir.model.r5.DateTime) : RequestOrchestration.Action.Timing
      data class Age(val value: dev.ohs.fhir.model.r5.Age) : RequestOrchestration.Action.Timing
      data class Period(val value: dev.ohs.fhir.model.r5.Period) : RequestOrchestration.Action.Timing
      data class Duration(val value: dev.ohs.fhir.model.r5.Duration) : RequestOrchestration.Action.Timing
      data class Range(val value: dev.ohs.fhir.model.r5.Range) : RequestOrchestration.Action.Timing
      data class Timing(val value: dev.ohs.fhir.model.r5.Timing) : RequestOrchestration.Action.Timing

      /**
       * Each as- method is a safe cast returning its wrapper or null, so at most one of the six
       * returns non-null for a given value.
       */
      fun asDateTime(): DateTime? = this as? DateTime
      fun asAge(): Age? = this as? Age
      fun asPeriod(): Period? = this as? Period
      fun asDuration(): Duration? = this as? Duration
      fun asRange(): Range? = this as? Range
      fun asTiming(): Timing? = this as? Timing

      companion object {
        /**
         * Checks candidates in the fixed order DateTime, Age, Period, Duration, Range, Timing and
         * wraps the first non-null one. With timingAge and timingRange both set, the result is Age
         * and the Range is discarded. With all six null, the result is null.
         */
        internal fun from(
          timingDateTime: dev.ohs.fhir.model.r5.DateTime?,
          timingAge: dev.ohs.fhir.model.r5.Age?,
          timingPeriod: dev.ohs.fhir.model.r5.Period?,
          timingDuration: dev.ohs.fhir.model.r5.Duration?,
          timingRange: dev.ohs.fhir.model.r5.Range?,
          timingTiming: dev.ohs.fhir.model.r5.Timing?,
        ): RequestOrchestration.Action.Timing? =
          when {
            timingDateTime != null -> DateTime(timingDateTime)
            timingAge != null -> Age(timingAge)
            timingPeriod != null -> Period(timingPeriod)
            timingDuration != null -> Duration(timingDuration)
            timingRange != null -> Range(timingRange)
            timingTiming != null -> Timing(timingTiming)
            else -> null
          }
      }
    }
  }

  /**
   * Two-code enumeration typing Action.cardinalityBehavior. As in every enum in this file, each
   * constant pairs a code with a system shared by all its constants and a display label.
   */
  enum class ActionCardinalityBehavior(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Single("single", "http://hl7.org/fhir/action-cardinality-behavior", "Single"),
    Multiple("multiple", "http://hl7.org/fhir/action-cardinality-behavior", "Multiple");

    /**
     * Returns the bare code, e.g. Multiple prints as multiple, matching what fromCode accepts.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup over entries: "multiple" gives Multiple, while the display
       * form "Multiple" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ActionCardinalityBehavior =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ActionCardinalityBehavior")
    }
  }

  /**
   * Typing for the required kind of Action.Condition.
   */
  enum class ActionConditionKind(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Applicability("applicability", "http://hl7.org/fhir/action-condition-kind", "Applicability"),
    Start("start", "http://hl7.org/fhir/action-condition-kind", "Start"),
    Stop("stop", "http://hl7.org/fhir/action-condition-kind", "Stop");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("start") gives Start, and any code outside the three listed throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ActionConditionKind =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ActionConditionKind")
    }
  }

  /**
   * Grouping codes for Action.groupingBehavior. Constant names swap the hyphen in each code for an
   * underscore, e.g. Visual_Group for visual-group.
   */
  enum class ActionGroupingBehavior(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Visual_Group("visual-group", "http://hl7.org/fhir/action-grouping-behavior", "Visual Group"),
    Logical_Group("logical-group", "http://hl7.org/fhir/action-grouping-behavior", "Logical Group"),
    Sentence_Group("sentence-group", "http://hl7.org/fhir/action-grouping-behavior", "Sentence Group");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Only the hyphenated form matches: "logical-group" gives Logical_Group, but "logical_group"
       * throws.
       */
      fun fromCode(code: kotlin.String): ActionGroupingBehavior =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ActionGroupingBehavior")
    }
  }

  /**
   * Participant kinds for Action.Participant.type. Constant names capitalize only the first letter
   * of the all-lowercase code, so Healthcareservice matches healthcareservice while its display
   * keeps the inner capitals.
   */
  enum class ActionParticipantType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Careteam("careteam", "http://hl7.org/fhir/action-participant-type", "CareTeam"),
    Device("device", "http://hl7.org/fhir/action-participant-type", "Device"),
    Group("group", "http://hl7.org/fhir/action-participant-type", "Group"),
    Healthcareservice("healthcareservice", "http://hl7.org/fhir/action-participant-type", "HealthcareService"),
    Location("location", "http://hl7.org/fhir/action-participant-type", "Location"),
    Organization("organization", "http://hl7.org/fhir/action-participant-type", "Organization"),
    Patient("patient", "http://hl7.org/fhir/action-participant-type", "Patient"),
    Practitioner("practitioner", "http://hl7.org/fhir/action-participant-type", "Practitioner"),
    Practitionerrole("practitionerrole", "http://hl7.org/fhir/action-participant-type", "PractitionerRole"),
    Relatedperson("relatedperson", "http://hl7.org/fhir/action-participant-type", "RelatedPerson");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Lookup needs the all-lowercase code: "careteam" matches Careteam, while the display text
       * "CareTeam" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ActionParticipantType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ActionParticipantType")
    }
  }

  /**
   * Yes or no codes for Action.precheckBehavior.
   */
  enum class ActionPrecheckBehavior(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Yes("yes", "http://hl7.org/fhir/action-precheck-behavior", "Yes"),
    No("no", "http://hl7.org/fhir/action-precheck-behavior", "No");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Only the lowercase codes yes and no resolve, and anything else throws.
       */
      fun fromCode(code: kotlin.String): ActionPrecheckBehavior =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ActionPrecheckBehavior")
    }
  }

  /**
   * Relationship codes used for both relationship and endRelationship of Action.RelatedAction. The
   * nine constants come as three each of before, concurrent and after forms.
   */
  enum class ActionRelationshipType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Before("before", "http://hl7.org/fhir/action-relationship-type", "Before"),
    Before_Start("before-start", "http://hl7.org/fhir/action-relationship-type", "Before Start"),
    Before_End("before-end", "http://hl7.org/fhir/action-relationship-type", "Before End"),
    Concurrent("concurrent", "http://hl7.org/fhir/action-relationship-type", "Concurrent"),
    Concurrent_With_Start("concurrent-with-start", "http://hl7.org/fhir/action-relationship-type", "Concurrent With Start"),
    Concurrent_With_End("concurrent-with-end", "http://hl7.org/fhir/action-relationship-type", "Concurrent With End"),
    After("after", "http://hl7.org/fhir/action-relationship-type", "After"),
    After_Start("after-start", "http://hl7.org/fhir/action-relationship-type", "After Start"),
    After_End("after-end", "http://hl7.org/fhir/action-relationship-type", "After End");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("after-end") gives After_End, and fromCode("concurrent-with-start") gives
       * Concurrent_With_Start.
       */
      fun fromCode(code: kotlin.String): ActionRelationshipType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ActionRelationshipType")
    }
  }

  /**
   * Codes for Action.requiredBehavior.
   */
  enum class ActionRequiredBehavior(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Must("must", "http://hl7.org/fhir/action-required-behavior", "Must"),
    Could("could", "http://hl7.org/fhir/action-required-behavior", "Could"),
    Must_Unless_Documented("must-unless-documented", "http://hl7.org/fhir/action-required-behavior", "Must Unless Documented");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Must_Unless_Documented resolves only from its hyphenated code must-unless-documented.
       */
      fun fromCode(code: kotlin.String): ActionRequiredBehavior =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ActionRequiredBehavior")
    }
  }

  /**
   * Selection codes for Action.selectionBehavior. The six constants use hyphenated multiword
   * codes, e.g. all-or-none for All_Or_None.
   */
  enum class ActionSelectionBehavior(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Any("any", "http://hl7.org/fhir/action-selection-behavior", "Any"),
    All("all", "http://hl7.org/fhir/action-selection-behavior", "All"),
    All_Or_None("all-or-none", "http://hl7.org/fhir/action-selection-behavior", "All Or None"),
    Exactly_One("exactly-one", "http://hl7.org/fhir/action-selection-behavior", "Exactly One"),
    At_Most_One("at-most-one", "http://hl7.org/fhir/action-selection-behavior", "At Most One"),
    One_Or_More("one-or-more", "http://hl7.org/fhir/action-selection-behavior", "One Or More");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("exactly-one") gives Exactly_One, while an unlisted code throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ActionSelectionBehavior =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ActionSelectionBehavior")
    }
  }

  enum class ActivityParticipantType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Careteam("careteam", "http://hl7.org/fhir/action-participant-type", "CareTeam"),
    Device("device", "http://hl7.org/fhir/action-participant-type", "Device"),
    Group("group", "http://hl7.org/fhir/action-participant-type", "Group"),
    Healthcareservice("healthcareservice", "http://hl7.org/fhir/action-participant-type", "HealthcareService"),
    Location("location", "http://hl7.org/fhir/action-participant-type", "Location"),
    Organization("organization", "http://hl7.org/fhir/action-participant-type", "Organization"),
    Patient("patient", "http://hl7.org/fhir/action-participant-type", "Patient"),
    Practitioner("practitioner", "http://hl7.org/fhir/action-participant-type", "Practitioner"),
    Practitionerrole("practitionerrole", "http://hl7.org/fhir/action-participant-type", "PractitionerRole"),
    Relatedperson("relatedperson", "http://hl7.org/fhir/action-participant-type", "RelatedPerson");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): ActivityParticipantType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ActivityParticipantType")
    }
  }

  /**
   * Intent codes. The resource requires one, and it is also a Builder constructor parameter.
   */
  enum class RequestIntent(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Proposal("proposal", "http://hl7.org/fhir/request-intent", "Proposal"),
    Plan("plan", "http://hl7.org/fhir/request-intent", "Plan"),
    Directive("directive", "http://hl7.org/fhir/request-intent", "Directive"),
    Order("order", "http://hl7.org/fhir/request-intent", "Order"),
    Original_Order("original-order", "http://hl7.org/fhir/request-intent", "Original Order"),
    Reflex_Order("reflex-order", "http://hl7.org/fhir/request-intent", "Reflex Order"),
    Filler_Order("filler-order", "http://hl7.org/fhir/request-intent", "Filler Order"),
    Instance_Order("instance-order", "http://hl7.org/fhir/request-intent", "Instance Order"),
    Option("option", "http://hl7.org/fhir/request-intent", "Option");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("original-order") gives Original_Order, and codes are matched exactly.
       */
      fun fromCode(code: kotlin.String): RequestIntent =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum RequestIntent")
    }
  }

  /**
   * Priority codes, typing both the resource's priority and each Action's own priority, both
   * optional.
   */
  enum class RequestPriority(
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
      /**
       * fromCode("asap") gives Asap, while the display text "ASAP" throws, since only codes are
       * matched.
       */
      fun fromCode(code: kotlin.String): RequestPriority =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum RequestPriority")
    }
  }

  /**
   * Status codes. The resource requires one, and it is also a Builder constructor parameter.
   */
  enum class RequestStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Draft("draft", "http://hl7.org/fhir/request-status", "Draft"),
    Active("active", "http://hl7.org/fhir/request-status", "Active"),
    On_Hold("on-hold", "http://hl7.org/fhir/request-status", "On Hold"),
    Revoked("revoked", "http://hl7.org/fhir/request-status", "Revoked"),
    Completed("completed", "http://hl7.org/fhir/request-status", "Completed"),
    /**
     * The display differs in case from the constant name, but fromCode looks only at the code
     * entered-in-error.
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/request-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/request-status", "Unknown");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * fromCode("on-hold") gives On_Hold, and any unlisted code throws IllegalArgumentException
       * naming it.
       */
      fun fromCode(code: kotlin.String): RequestStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum RequestStatus")
    }
  }
}
