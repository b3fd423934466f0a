/*
 * Models a group of related requests as an immutable resource holding a tree of actions, together
 * with the coded value sets its fields use. Action nests recursively through its own action list
 * and carries Condition and RelatedAction elements plus two choice types, RelatedAction.Offset and
 * Action.Timing, each a sealed interface with one wrapper class per allowed value type. Every data
 * class pairs with a Builder: toBuilder walks the value into builders, recursing through nested
 * actions, and build walks back. Each enum keeps a code, a code system and a display, prints as
 * its code and is parsed back with fromCode.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.RequestGroupActionConditionSerializer
import dev.ohs.fhir.model.r4.serializers.RequestGroupActionRelatedActionOffsetSerializer
import dev.ohs.fhir.model.r4.serializers.RequestGroupActionRelatedActionSerializer
import dev.ohs.fhir.model.r4.serializers.RequestGroupActionSerializer
import dev.ohs.fhir.model.r4.serializers.RequestGroupActionTimingSerializer
import dev.ohs.fhir.model.r4.serializers.RequestGroupSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A group of related requests that can be used to capture intended activities that have inter-dependencies such as "give this medication after that one".
 */
@Serializable(with = RequestGroupSerializer::class)
@SerialName("RequestGroup")
public data class RequestGroup(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val instantiatesCanonical: List<Canonical> = emptyList(),
  public val instantiatesUri: List<Uri> = emptyList(),
  public val basedOn: List<Reference> = emptyList(),
  public val replaces: List<Reference> = emptyList(),
  public val groupIdentifier: Identifier? = null,
  public val status: Enumeration<RequestGroup.RequestStatus>,
  public val intent: Enumeration<RequestGroup.RequestIntent>,
  public val priority: Enumeration<RequestGroup.RequestPriority>? = null,
  public val code: CodeableConcept? = null,
  public val subject: Reference? = null,
  public val encounter: Reference? = null,
  public val authoredOn: dev.ohs.fhir.model.r4.DateTime? = null,
  public val author: Reference? = null,
  public val reasonCode: List<CodeableConcept> = emptyList(),
  public val reasonReference: List<Reference> = emptyList(),
  public val note: List<Annotation> = emptyList(),
  public val action: List<RequestGroup.Action> = emptyList(),
) : DomainResource() {
  // One step of the plan; every field is optional, and action holds child actions of this same
  // type, so a group forms a tree of any depth.
  @Serializable(with = RequestGroupActionSerializer::class)
  public data class Action(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val prefix: String? = null,
    public val title: String? = null,
    public val description: String? = null,
    public val textEquivalent: String? = null,
    public val priority: Enumeration<RequestGroup.RequestPriority>? = null,
    public val code: List<CodeableConcept> = emptyList(),
    public val documentation: List<RelatedArtifact> = emptyList(),
    public val condition: List<RequestGroup.Action.Condition> = emptyList(),
    public val relatedAction: List<RequestGroup.Action.RelatedAction> = emptyList(),
    public val timing: RequestGroup.Action.Timing? = null,
    public val participant: List<Reference> = emptyList(),
    public val type: CodeableConcept? = null,
    public val groupingBehavior: Enumeration<RequestGroup.ActionGroupingBehavior>? = null,
    public val selectionBehavior: Enumeration<RequestGroup.ActionSelectionBehavior>? = null,
    public val requiredBehavior: Enumeration<RequestGroup.ActionRequiredBehavior>? = null,
    public val precheckBehavior: Enumeration<RequestGroup.ActionPrecheckBehavior>? = null,
    public val cardinalityBehavior: Enumeration<RequestGroup.ActionCardinalityBehavior>? = null,
    public val resource: Reference? = null,
    public val action: List<RequestGroup.Action> = emptyList(),
  ) : BackboneElement() {
    /**
     * A condition on an action; kind is required, so Condition.Builder takes it as a constructor
     * argument, while expression is optional.
     */
    @Serializable(with = RequestGroupActionConditionSerializer::class)
    public data class Condition(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val kind: Enumeration<RequestGroup.ActionConditionKind>,
      public val expression: Expression? = null,
    ) : BackboneElement() {
      /**
       * kind passes into the new builder as the same Enumeration object; the two extension lists
       * become fresh mutable lists of builders.
       */
      public fun toBuilder(): Builder =
        Builder(kind).apply {
          id = this@Condition.id
          extension = this@Condition.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Condition.modifierExtension.map { it.toBuilder() }.toMutableList()
          expression = this@Condition.expression?.toBuilder()
        }

      /**
       * kind is a constructor parameter, so the builder cannot be made without it, though it can
       * still be reassigned before build.
       */
      public class Builder(
        public var kind: Enumeration<RequestGroup.ActionConditionKind>,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var expression: Expression.Builder? = null

        public fun build(): RequestGroup.Action.Condition =
          RequestGroup.Action.Condition(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            kind = kind,
            expression = expression?.build(),
          )
      }
    }

    /**
     * Links this action to another one by actionId with a required relationship type and an
     * optional offset, which holds either a Duration or a Range.
     */
    @Serializable(with = RequestGroupActionRelatedActionSerializer::class)
    public data class RelatedAction(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val actionId: Id,
      public val relationship: Enumeration<RequestGroup.ActionRelationshipType>,
      public val offset: RequestGroup.Action.RelatedAction.Offset? = null,
    ) : BackboneElement() {
      /**
       * A choice between two value types, each variant wrapping one model value. Inside this
       * interface the nested names Duration and Range hide the model types of the same name, so
       * those model types are written out with their full package path.
       */
      @Serializable(with = RequestGroupActionRelatedActionOffsetSerializer::class)
      public sealed interface Offset {
        public data class Duration(public val `value`: dev.ohs.fhir.model.r4.Duration) : Offset

        public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : Offset

        /**
         * asDuration and asRange return this value cast to the matching variant, or null
         * otherwise, so asRange on a Duration offset gives null rather than throwing.
         */
        public fun asDuration(): Duration? = this as? Duration

        public fun asRange(): Range? = this as? Range

        public companion object {
          /**
           * Builds an Offset from one nullable value per variant, checked in order, so Duration
           * wins over Range. For example, from(d, r) with both present returns Duration(d) and
           * drops r; from(null, r) returns Range(r); from(null, null) returns null, meaning no
           * offset.
           */
          internal fun from(
            durationValue: dev.ohs.fhir.model.r4.Duration?,
            rangeValue: dev.ohs.fhir.model.r4.Range?,
          ): Offset? =
            when {
              durationValue != null -> Duration(durationValue)
              rangeValue != null -> Range(rangeValue)
              else -> null
            }
        }
      }

      /**
       * actionId, a required Id, goes through its builder; relationship passes through as is, and
       * offset is shared as the same sealed value because it has no builder of its own.
       */
      public fun toBuilder(): Builder =
        Builder(actionId.toBuilder(), relationship).apply {
          id = this@RelatedAction.id
          extension = this@RelatedAction.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@RelatedAction.modifierExtension.map { it.toBuilder() }.toMutableList()
          offset = this@RelatedAction.offset
        }

      /**
       * Both required fields are constructor parameters, actionId as a builder and relationship as
       * a finished Enumeration; offset stays null unless set.
       */
      public class Builder(
        public var actionId: Id.Builder,
        public var relationship: Enumeration<RequestGroup.ActionRelationshipType>,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * offset is stored as a finished value, not a builder, so changing it means assigning a
         * new Offset such as Offset.Duration(d).
         */
        public var offset: RequestGroup.Action.RelatedAction.Offset? = null

        /**
         * actionId is the only required part built here; relationship and offset go in exactly as
         * they were assigned.
         */
        public fun build(): RequestGroup.Action.RelatedAction =
          RequestGroup.Action.RelatedAction(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            actionId = actionId.build(),
            relationship = relationship,
            offset = offset,
          )
      }
    }

    /**
     * A choice type for when an action should happen, with six variants, each wrapping one model
     * value. The nested class Timing hides the interface's own name inside its body, which is why
     * the variants and from spell out the interface by its full package path.
     */
    @Serializable(with = RequestGroupActionTimingSerializer::class)
    public sealed interface Timing {
      public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : dev.ohs.fhir.model.r4.RequestGroup.Action.Timing

      public data class Age(public val `value`: dev.ohs.fhir.model.r4.Age) : dev.ohs.fhir.model.r4.RequestGroup.Action.Timing

      public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : dev.ohs.fhir.model.r4.RequestGroup.Action.Timing

      public data class Duration(public val `value`: dev.ohs.fhir.model.r4.Duration) : dev.ohs.fhir.model.r4.RequestGroup.Action.Timing

      public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : dev.ohs.fhir.model.r4.RequestGroup.Action.Timing

      /**
       * Wraps the model's Timing type; within this interface the simple name Timing means this
       * class, not the enclosing interface.
       */
      public data class Timing(public val `value`: dev.ohs.fhir.model.r4.Timing) : dev.ohs.fhir.model.r4.RequestGroup.Action.Timing

      /**
       * Each asX method returns this value cast to that variant, or null when it holds another
       * variant, so a caller can chain them with the elvis operator to handle each case.
       */
      public fun asDateTime(): DateTime? = this as? DateTime

      public fun asAge(): Age? = this as? Age

      public fun asPeriod(): Period? = this as? Period

      public fun asDuration(): Duration? = this as? Duration

      public fun asRange(): Range? = this as? Range

      /**
       * Returns the nested Timing wrapper, not the interface; its value gives the model Timing.
       */
      public fun asTiming(): Timing? = this as? Timing

      public companion object {
        /**
         * Takes one nullable value per variant and wraps the first non-null one, checked in the
         * order dateTime, age, period, duration, range, timing. For example, from(null, age, null,
         * dur, null, null) returns Age(age) and ignores dur; all six null gives null.
         */
        internal fun from(
          dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
          ageValue: dev.ohs.fhir.model.r4.Age?,
          periodValue: dev.ohs.fhir.model.r4.Period?,
          durationValue: dev.ohs.fhir.model.r4.Duration?,
          rangeValue: dev.ohs.fhir.model.r4.Range?,
          timingValue: dev.ohs.fhir.model.r4.Timing?,
        ): dev.ohs.fhir.model.r4.RequestGroup.Action.Timing? =
          when {
            dateTimeValue != null -> DateTime(dateTimeValue)
            ageValue != null -> Age(ageValue)
            periodValue != null -> Period(periodValue)
            durationValue != null -> Duration(durationValue)
            rangeValue != null -> Range(rangeValue)
            timingValue != null -> Timing(timingValue)
            else -> null
          }
      }
    }

    /**
     * Copies the action into a builder, recursing: each child in action becomes its own
     * Action.Builder through this same method, so the whole subtree turns into builders. priority,
     * timing and the five behavior enumerations pass through as the same objects because they have
     * no builders.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Action.id
        extension = this@Action.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Action.modifierExtension.map { it.toBuilder() }.toMutableList()
        prefix = this@Action.prefix?.toBuilder()
        title = this@Action.title?.toBuilder()
        description = this@Action.description?.toBuilder()
        textEquivalent = this@Action.textEquivalent?.toBuilder()
        // priority uses the same RequestPriority set as the group's own priority, but is set
        // separately for each action.
        priority = this@Action.priority
        code = this@Action.code.map { it.toBuilder() }.toMutableList()
        // Documentation entries go through RelatedArtifact.toBuilder, which seeds each builder
        // with that artifact's type.
        documentation = this@Action.documentation.map { it.toBuilder() }.toMutableList()
        condition = this@Action.condition.map { it.toBuilder() }.toMutableList()
        relatedAction = this@Action.relatedAction.map { it.toBuilder() }.toMutableList()
        timing = this@Action.timing
        participant = this@Action.participant.map { it.toBuilder() }.toMutableList()
        type = this@Action.type?.toBuilder()
        groupingBehavior = this@Action.groupingBehavior
        selectionBehavior = this@Action.selectionBehavior
        requiredBehavior = this@Action.requiredBehavior
        precheckBehavior = this@Action.precheckBehavior
        cardinalityBehavior = this@Action.cardinalityBehavior
        resource = this@Action.resource?.toBuilder()
        action = this@Action.action.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Takes no constructor arguments because no Action field is required; an untouched Builder
     * builds an Action with every field null or empty.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var prefix: String.Builder? = null

      public var title: String.Builder? = null

      public var description: String.Builder? = null

      public var textEquivalent: String.Builder? = null

      public var priority: Enumeration<RequestGroup.RequestPriority>? = null

      public var code: MutableList<CodeableConcept.Builder> = mutableListOf()

      /**
       * Each entry is a RelatedArtifact builder, which itself cannot be created without a type.
       */
      public var documentation: MutableList<RelatedArtifact.Builder> = mutableListOf()

      public var condition: MutableList<RequestGroup.Action.Condition.Builder> = mutableListOf()

      public var relatedAction: MutableList<RequestGroup.Action.RelatedAction.Builder> = mutableListOf()

      /**
       * timing holds a finished Timing variant rather than a builder; assign, for example,
       * Timing.Range(r) to set it.
       */
      public var timing: RequestGroup.Action.Timing? = null

      public var participant: MutableList<Reference.Builder> = mutableListOf()

      public var type: CodeableConcept.Builder? = null

      public var groupingBehavior: Enumeration<RequestGroup.ActionGroupingBehavior>? = null

      public var selectionBehavior: Enumeration<RequestGroup.ActionSelectionBehavior>? = null

      public var requiredBehavior: Enumeration<RequestGroup.ActionRequiredBehavior>? = null

      public var precheckBehavior: Enumeration<RequestGroup.ActionPrecheckBehavior>? = null

      public var cardinalityBehavior: Enumeration<RequestGroup.ActionCardinalityBehavior>? = null

      public var resource: Reference.Builder? = null

      /**
       * Child action builders; build turns each one into an Action through this same build, so
       * each child's whole subtree is built before its next sibling.
       */
      public var action: MutableList<RequestGroup.Action.Builder> = mutableListOf()

      /**
       * The lists in the result are new lists made by map, so later edits to this builder's lists
       * do not reach an Action already built.
       */
      public fun build(): RequestGroup.Action =
        RequestGroup.Action(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          prefix = prefix?.build(),
          title = title?.build(),
          description = description?.build(),
          textEquivalent = textEquivalent?.build(),
          priority = priority,
          code = code.map { it.build() },
          documentation = documentation.map { it.build() },
          condition = condition.map { it.build() },
          relatedAction = relatedAction.map { it.build() },
          timing = timing,
          participant = participant.map { it.build() },
          type = type?.build(),
          groupingBehavior = groupingBehavior,
          selectionBehavior = selectionBehavior,
          requiredBehavior = requiredBehavior,
          precheckBehavior = precheckBehavior,
          cardinalityBehavior = cardinalityBehavior,
          resource = resource?.build(),
          action = action.map { it.build() },
        )
    }
  }

  // Cardinality of an action's selection; like every enum here, each constant carries a code,
  // system and display, and toString gives the code, so Multiple prints as multiple.
  public enum class ActionCardinalityBehavior(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Single("single", "http://hl7.org/fhir/action-cardinality-behavior", "Single"),
    Multiple("multiple", "http://hl7.org/fhir/action-cardinality-behavior", "Multiple");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive match on the code: single and multiple parse, while the display text
       * Single throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): ActionCardinalityBehavior =
        when (code) {
          "single" -> Single
          "multiple" -> Multiple
          else -> throw IllegalArgumentException("Unknown code $code for enum ActionCardinalityBehavior")
        }
    }
  }

  // Values for Condition.kind, the one field Condition cannot be built without.
  public enum class ActionConditionKind(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Applicability("applicability", "http://hl7.org/fhir/action-condition-kind", "Applicability"),
    Start("start", "http://hl7.org/fhir/action-condition-kind", "Start"),
    Stop("stop", "http://hl7.org/fhir/action-condition-kind", "Stop");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Three codes parse; any other string throws IllegalArgumentException naming the code and
       * this enum.
       */
      public fun fromCode(code: kotlin.String): ActionConditionKind =
        when (code) {
          "applicability" -> Applicability
          "start" -> Start
          "stop" -> Stop
          else -> throw IllegalArgumentException("Unknown code $code for enum ActionConditionKind")
        }
    }
  }

  // Values for Action.groupingBehavior; codes are hyphenated, so the constant VisualGroup has the
  // code visual-group.
  public enum class ActionGroupingBehavior(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    VisualGroup("visual-group", "http://hl7.org/fhir/action-grouping-behavior", "Visual Group"),
    LogicalGroup("logical-group", "http://hl7.org/fhir/action-grouping-behavior", "Logical Group"),
    SentenceGroup("sentence-group", "http://hl7.org/fhir/action-grouping-behavior", "Sentence Group");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches the hyphenated code only; the display form Visual Group is rejected with
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): ActionGroupingBehavior =
        when (code) {
          "visual-group" -> VisualGroup
          "logical-group" -> LogicalGroup
          "sentence-group" -> SentenceGroup
          else -> throw IllegalArgumentException("Unknown code $code for enum ActionGroupingBehavior")
        }
    }
  }

  // Values for Action.precheckBehavior, with the codes yes and no.
  public enum class ActionPrecheckBehavior(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Yes("yes", "http://hl7.org/fhir/action-precheck-behavior", "Yes"),
    No("no", "http://hl7.org/fhir/action-precheck-behavior", "No");

    override fun toString(): kotlin.String = code

    public companion object {
      public fun fromCode(code: kotlin.String): ActionPrecheckBehavior =
        when (code) {
          "yes" -> Yes
          "no" -> No
          else -> throw IllegalArgumentException("Unknown code $code for enum ActionPrecheckBehavior")
        }
    }
  }

  // Values for RelatedAction.relationship, which that class requires; the nine codes combine
  // before, concurrent or after with start, end or neither.
  public enum class ActionRelationshipType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    BeforeStart("before-start", "http://hl7.org/fhir/action-relationship-type", "Before Start"),
    Before("before", "http://hl7.org/fhir/action-relationship-type", "Before"),
    BeforeEnd("before-end", "http://hl7.org/fhir/action-relationship-type", "Before End"),
    ConcurrentWithStart("concurrent-with-start", "http://hl7.org/fhir/action-relationship-type", "Concurrent With Start"),
    Concurrent("concurrent", "http://hl7.org/fhir/action-relationship-type", "Concurrent"),
    ConcurrentWithEnd("concurrent-with-end", "http://hl7.org/fhir/action-relationship-type", "Concurrent With End"),
    AfterStart("after-start", "http://hl7.org/fhir/action-relationship-type", "After Start"),
    After("after", "http://hl7.org/fhir/action-relationship-type", "After"),
    AfterEnd("after-end", "http://hl7.org/fhir/action-relationship-type", "After End");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Parses one of nine codes; for example, concurrent-with-end gives ConcurrentWithEnd, while
       * the display form Concurrent With End throws.
       */
      public fun fromCode(code: kotlin.String): ActionRelationshipType =
        when (code) {
          "before-start" -> BeforeStart
          "before" -> Before
          "before-end" -> BeforeEnd
          "concurrent-with-start" -> ConcurrentWithStart
          "concurrent" -> Concurrent
          "concurrent-with-end" -> ConcurrentWithEnd
          "after-start" -> AfterStart
          "after" -> After
          "after-end" -> AfterEnd
          else -> throw IllegalArgumentException("Unknown code $code for enum ActionRelationshipType")
        }
    }
  }

  // Values for Action.requiredBehavior.
  public enum class ActionRequiredBehavior(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Must("must", "http://hl7.org/fhir/action-required-behavior", "Must"),
    Could("could", "http://hl7.org/fhir/action-required-behavior", "Could"),
    MustUnlessDocumented("must-unless-documented", "http://hl7.org/fhir/action-required-behavior", "Must Unless Documented");

    override fun toString(): kotlin.String = code

    public companion object {
      public fun fromCode(code: kotlin.String): ActionRequiredBehavior =
        when (code) {
          "must" -> Must
          "could" -> Could
          "must-unless-documented" -> MustUnlessDocumented
          else -> throw IllegalArgumentException("Unknown code $code for enum ActionRequiredBehavior")
        }
    }
  }

  // Values for Action.selectionBehavior, six codes such as all-or-none for AllOrNone.
  public enum class ActionSelectionBehavior(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Any("any", "http://hl7.org/fhir/action-selection-behavior", "Any"),
    All("all", "http://hl7.org/fhir/action-selection-behavior", "All"),
    AllOrNone("all-or-none", "http://hl7.org/fhir/action-selection-behavior", "All Or None"),
    ExactlyOne("exactly-one", "http://hl7.org/fhir/action-selection-behavior", "Exactly One"),
    AtMostOne("at-most-one", "http://hl7.org/fhir/action-selection-behavior", "At Most One"),
    OneOrMore("one-or-more", "http://hl7.org/fhir/action-selection-behavior", "One Or More");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Parses one of six codes; for example, at-most-one gives AtMostOne, and unknown codes throw
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): ActionSelectionBehavior =
        when (code) {
          "any" -> Any
          "all" -> All
          "all-or-none" -> AllOrNone
          "exactly-one" -> ExactlyOne
          "at-most-one" -> AtMostOne
          "one-or-more" -> OneOrMore
          else -> throw IllegalArgumentException("Unknown code $code for enum ActionSelectionBehavior")
        }
    }
  }

  // Values for RequestGroup.intent, which the Builder requires together with status.
  public enum class RequestIntent(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Proposal("proposal", "http://hl7.org/fhir/request-intent", "Proposal"),
    Plan("plan", "http://hl7.org/fhir/request-intent", "Plan"),
    Directive("directive", "http://hl7.org/fhir/request-intent", "Directive"),
    Order("order", "http://hl7.org/fhir/request-intent", "Order"),
    OriginalOrder("original-order", "http://hl7.org/fhir/request-intent", "Original Order"),
    ReflexOrder("reflex-order", "http://hl7.org/fhir/request-intent", "Reflex Order"),
    FillerOrder("filler-order", "http://hl7.org/fhir/request-intent", "Filler Order"),
    InstanceOrder("instance-order", "http://hl7.org/fhir/request-intent", "Instance Order"),
    Option("option", "http://hl7.org/fhir/request-intent", "Option");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Nine codes parse, including hyphenated order kinds, such as reflex-order giving
       * ReflexOrder.
       */
      public fun fromCode(code: kotlin.String): RequestIntent =
        when (code) {
          "proposal" -> Proposal
          "plan" -> Plan
          "directive" -> Directive
          "order" -> Order
          "original-order" -> OriginalOrder
          "reflex-order" -> ReflexOrder
          "filler-order" -> FillerOrder
          "instance-order" -> InstanceOrder
          "option" -> Option
          else -> throw IllegalArgumentException("Unknown code $code for enum RequestIntent")
        }
    }
  }

  // Used by both RequestGroup.priority and Action.priority; the display texts ASAP and STAT are
  // upper case, while the codes asap and stat are lower case.
  public enum class RequestPriority(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Routine("routine", "http://hl7.org/fhir/request-priority", "Routine"),
    Urgent("urgent", "http://hl7.org/fhir/request-priority", "Urgent"),
    Asap("asap", "http://hl7.org/fhir/request-priority", "ASAP"),
    Stat("stat", "http://hl7.org/fhir/request-priority", "STAT");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches only the lower-case codes, so fromCode on the display text ASAP throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): RequestPriority =
        when (code) {
          "routine" -> Routine
          "urgent" -> Urgent
          "asap" -> Asap
          "stat" -> Stat
          else -> throw IllegalArgumentException("Unknown code $code for enum RequestPriority")
        }
    }
  }

  // Values for RequestGroup.status, which has no default in the resource and is required by its
  // Builder.
  public enum class RequestStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Draft("draft", "http://hl7.org/fhir/request-status", "Draft"),
    Active("active", "http://hl7.org/fhir/request-status", "Active"),
    OnHold("on-hold", "http://hl7.org/fhir/request-status", "On Hold"),
    Revoked("revoked", "http://hl7.org/fhir/request-status", "Revoked"),
    Completed("completed", "http://hl7.org/fhir/request-status", "Completed"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/request-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/request-status", "Unknown");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Seven codes parse. unknown is itself a valid code that yields the constant Unknown, while
       * an unrecognised string throws instead of falling back to Unknown.
       */
      public fun fromCode(code: kotlin.String): RequestStatus =
        when (code) {
          "draft" -> Draft
          "active" -> Active
          "on-hold" -> OnHold
          "revoked" -> Revoked
          "completed" -> Completed
          "entered-in-error" -> EnteredInError
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum RequestStatus")
        }
    }
  }

  // Seeds the builder with status and intent, the two required enumerations, then converts each
  // other field. The action list is converted recursively through Action.toBuilder, so the whole
  // action tree becomes builders, and priority stays the same Enumeration object.
  public override fun toBuilder(): Builder =
    Builder(status, intent).apply {
      id = this@RequestGroup.id
      meta = this@RequestGroup.meta?.toBuilder()
      implicitRules = this@RequestGroup.implicitRules?.toBuilder()
      language = this@RequestGroup.language?.toBuilder()
      text = this@RequestGroup.text?.toBuilder()
      // Each contained resource goes through its own toBuilder, so the element's runtime type
      // picks the builder returned.
      contained = this@RequestGroup.contained.map { it.toBuilder() }.toMutableList()
      extension = this@RequestGroup.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@RequestGroup.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@RequestGroup.identifier.map { it.toBuilder() }.toMutableList()
      instantiatesCanonical = this@RequestGroup.instantiatesCanonical.map { it.toBuilder() }.toMutableList()
      instantiatesUri = this@RequestGroup.instantiatesUri.map { it.toBuilder() }.toMutableList()
      basedOn = this@RequestGroup.basedOn.map { it.toBuilder() }.toMutableList()
      replaces = this@RequestGroup.replaces.map { it.toBuilder() }.toMutableList()
      groupIdentifier = this@RequestGroup.groupIdentifier?.toBuilder()
      priority = this@RequestGroup.priority
      code = this@RequestGroup.code?.toBuilder()
      subject = this@RequestGroup.subject?.toBuilder()
      encounter = this@RequestGroup.encounter?.toBuilder()
      authoredOn = this@RequestGroup.authoredOn?.toBuilder()
      author = this@RequestGroup.author?.toBuilder()
      reasonCode = this@RequestGroup.reasonCode.map { it.toBuilder() }.toMutableList()
      reasonReference = this@RequestGroup.reasonReference.map { it.toBuilder() }.toMutableList()
      note = this@RequestGroup.note.map { it.toBuilder() }.toMutableList()
      action = this@RequestGroup.action.map { it.toBuilder() }.toMutableList()
    }

  // Requires status and intent at construction, the two fields the resource has no default for,
  // while every other field starts null or empty. It extends DomainResource.Builder and overrides
  // build so the result is a RequestGroup.
  public class Builder(
    public var status: Enumeration<RequestGroup.RequestStatus>,
    public var intent: Enumeration<RequestGroup.RequestIntent>,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var instantiatesCanonical: MutableList<Canonical.Builder> = mutableListOf()

    public var instantiatesUri: MutableList<Uri.Builder> = mutableListOf()

    public var basedOn: MutableList<Reference.Builder> = mutableListOf()

    public var replaces: MutableList<Reference.Builder> = mutableListOf()

    public var groupIdentifier: Identifier.Builder? = null

    /**
     * priority is held as a finished Enumeration and passed through build unchanged, like status
     * and intent.
     */
    public var priority: Enumeration<RequestGroup.RequestPriority>? = null

    public var code: CodeableConcept.Builder? = null

    public var subject: Reference.Builder? = null

    public var encounter: Reference.Builder? = null

    public var authoredOn: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var author: Reference.Builder? = null

    public var reasonCode: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var reasonReference: MutableList<Reference.Builder> = mutableListOf()

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Top-level action builders; each may hold its own child builders, and all of them are built
     * when build runs.
     */
    public var action: MutableList<RequestGroup.Action.Builder> = mutableListOf()

    /**
     * Builds every nested builder into a value, including the whole action tree through
     * Action.Builder.build, and passes status and intent in unchanged. The lists are new lists
     * made by map, so later edits to this builder's lists do not reach the returned resource.
     */
    public override fun build(): RequestGroup =
      RequestGroup(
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
        reasonCode = reasonCode.map { it.build() },
        reasonReference = reasonReference.map { it.build() },
        note = note.map { it.build() },
        action = action.map { it.build() },
      )
  }
}
