/*
 * Models the PlanDefinition resource as immutable data classes: the top-level resource, the nested
 * Goal, Goal.Target and Action elements, and Action's own Condition, RelatedAction, Participant
 * and DynamicValue elements, each serialized by the serializer class named in its annotation.
 * Fields that may hold one of several value types use sealed interfaces with one wrapper per type,
 * built through an internal `from` factory that keeps the first non-null input. Coded fields use
 * nested enums that map to and from their code string. Each data class and its Builder convert
 * both ways: `toBuilder()` turns nested elements into builders and lists into fresh mutable lists,
 * the caller edits the builder, and `build()` rebuilds every level into new immutable instances.
 * Fields with no default are passed to the Builder's constructor, so a builder always has them.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.PlanDefinitionActionConditionSerializer
import dev.ohs.fhir.model.r4.serializers.PlanDefinitionActionDefinitionSerializer
import dev.ohs.fhir.model.r4.serializers.PlanDefinitionActionDynamicValueSerializer
import dev.ohs.fhir.model.r4.serializers.PlanDefinitionActionParticipantSerializer
import dev.ohs.fhir.model.r4.serializers.PlanDefinitionActionRelatedActionOffsetSerializer
import dev.ohs.fhir.model.r4.serializers.PlanDefinitionActionRelatedActionSerializer
import dev.ohs.fhir.model.r4.serializers.PlanDefinitionActionSerializer
import dev.ohs.fhir.model.r4.serializers.PlanDefinitionActionSubjectSerializer
import dev.ohs.fhir.model.r4.serializers.PlanDefinitionActionTimingSerializer
import dev.ohs.fhir.model.r4.serializers.PlanDefinitionGoalSerializer
import dev.ohs.fhir.model.r4.serializers.PlanDefinitionGoalTargetDetailSerializer
import dev.ohs.fhir.model.r4.serializers.PlanDefinitionGoalTargetSerializer
import dev.ohs.fhir.model.r4.serializers.PlanDefinitionSerializer
import dev.ohs.fhir.model.r4.serializers.PlanDefinitionSubjectSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This resource allows for the definition of various types of plans as a sharable, consumable, and executable artifact. The resource is general enough to support the description of a broad range of clinical artifacts such as clinical decision support rules, order sets and protocols.
 */
@Serializable(with = PlanDefinitionSerializer::class)
@SerialName("PlanDefinition")
public data class PlanDefinition(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: dev.ohs.fhir.model.r4.Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val url: dev.ohs.fhir.model.r4.Uri? = null,
  public val identifier: List<Identifier> = emptyList(),
  public val version: String? = null,
  public val name: String? = null,
  public val title: String? = null,
  public val subtitle: String? = null,
  public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val status: Enumeration<PublicationStatus>,
  public val experimental: Boolean? = null,
  public val subject: PlanDefinition.Subject? = null,
  public val date: dev.ohs.fhir.model.r4.DateTime? = null,
  public val publisher: String? = null,
  public val contact: List<ContactDetail> = emptyList(),
  public val description: Markdown? = null,
  public val useContext: List<UsageContext> = emptyList(),
  public val jurisdiction: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val purpose: Markdown? = null,
  public val usage: String? = null,
  public val copyright: Markdown? = null,
  public val approvalDate: Date? = null,
  public val lastReviewDate: Date? = null,
  public val effectivePeriod: dev.ohs.fhir.model.r4.Period? = null,
  public val topic: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val author: List<ContactDetail> = emptyList(),
  public val editor: List<ContactDetail> = emptyList(),
  public val reviewer: List<ContactDetail> = emptyList(),
  public val endorser: List<ContactDetail> = emptyList(),
  public val relatedArtifact: List<RelatedArtifact> = emptyList(),
  public val library: List<dev.ohs.fhir.model.r4.Canonical> = emptyList(),
  public val goal: List<PlanDefinition.Goal> = emptyList(),
  public val action: List<PlanDefinition.Action> = emptyList(),
) : DomainResource() {
  // Goal is the only element here with a required CodeableConcept: `description` has no default,
  // so every Goal and every Goal.Builder must be given one. All other fields default to null or an
  // empty list.
  @Serializable(with = PlanDefinitionGoalSerializer::class)
  public data class Goal(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val category: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val description: dev.ohs.fhir.model.r4.CodeableConcept,
    public val priority: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val start: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val addresses: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
    public val documentation: List<RelatedArtifact> = emptyList(),
    public val target: List<PlanDefinition.Goal.Target> = emptyList(),
  ) : BackboneElement() {
    /**
     * Target has no required field, so an empty Target is valid. Its `detail` holds at most one of
     * three value types through the Detail wrapper, while `measure` and `due` are plain element
     * values.
     */
    @Serializable(with = PlanDefinitionGoalTargetSerializer::class)
    public data class Target(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val measure: dev.ohs.fhir.model.r4.CodeableConcept? = null,
      public val detail: PlanDefinition.Goal.Target.Detail? = null,
      public val due: dev.ohs.fhir.model.r4.Duration? = null,
    ) : BackboneElement() {
      /**
       * The nested wrapper classes reuse the names Quantity, Range and CodeableConcept. Inside
       * this interface those plain names mean the wrappers, so the wrapped model types must be
       * written with their full package, as in each `value` parameter.
       */
      @Serializable(with = PlanDefinitionGoalTargetDetailSerializer::class)
      public sealed interface Detail {
        /**
         * Wraps a model Quantity as one Detail variant. As a data class, two wrappers are equal
         * when their wrapped values are equal.
         */
        public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : Detail

        public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : Detail

        public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Detail

        /**
         * Returns this Detail only when it is the Quantity variant; for a Range or CodeableConcept
         * detail the `as?` cast gives null, so callers can test variants without a `when`.
         */
        public fun asQuantity(): Quantity? = this as? Quantity

        public fun asRange(): Range? = this as? Range

        public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

        public companion object {
          /**
           * Builds a Detail from up to three candidate values. It is internal, so only code in the
           * same module can call it. The `when` branches are checked top to bottom and the first
           * non-null wins; any later values are dropped without error. Example: a quantity plus a
           * codeable concept gives Quantity(quantity) and loses the concept. If all three are
           * null, the result is null and no Detail is set.
           */
          internal fun from(
            quantityValue: dev.ohs.fhir.model.r4.Quantity?,
            rangeValue: dev.ohs.fhir.model.r4.Range?,
            codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
          ): Detail? =
            when {
              // Quantity takes precedence over the other two, so a non-null quantity hides any
              // range or concept passed with it.
              quantityValue != null -> Quantity(quantityValue)
              // Reached only when quantityValue is null.
              rangeValue != null -> Range(rangeValue)
              // Reached only when both earlier arguments are null; if this one is null too, the
              // `else` branch returns null.
              codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
              else -> null
            }
        }
      }

      /**
       * Produces a mutable copy of this Target. Extensions, measure and due are turned into their
       * own builders, and each list becomes a new MutableList, so adding to or removing from the
       * builder's lists leaves this Target's lists untouched.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@Target.id
          // `map` builds a new list of builders in the same order, and `toMutableList` makes it
          // editable. An empty extension list gives an empty mutable list.
          extension = this@Target.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Target.modifierExtension.map { it.toBuilder() }.toMutableList()
          measure = this@Target.measure?.toBuilder()
          // The Detail wrapper is not turned into a builder. The same instance is referenced by
          // this Target and by the builder, and `build()` hands it back unchanged. To change it,
          // assign a new wrapper.
          detail = this@Target.detail
          due = this@Target.due?.toBuilder()
        }

      /**
       * No-argument Builder, because Target has no required fields. A fresh Builder builds an
       * empty Target with every field null or empty.
       */
      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var measure: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

        /**
         * Holds the finished Detail wrapper rather than a builder. Create one by wrapping a value
         * in a variant such as Detail.Range.
         */
        public var detail: PlanDefinition.Goal.Target.Detail? = null

        public var due: dev.ohs.fhir.model.r4.Duration.Builder? = null

        /**
         * Each call creates a new Target from the builder's current state: null builders give null
         * fields and every list entry is built in order. The builder stays usable after build, and
         * later edits do not reach Targets already built.
         */
        public fun build(): PlanDefinition.Goal.Target =
          PlanDefinition.Goal.Target(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            measure = measure?.build(),
            detail = detail,
            due = due?.build(),
          )
      }
    }

    /**
     * Passes the required description to the Builder constructor as a builder, so the Goal builder
     * can never lack it. The other fields are copied afterward in `apply`, using the same list and
     * builder conversions as Target.
     */
    public fun toBuilder(): Builder =
      Builder(description.toBuilder()).apply {
        id = this@Goal.id
        extension = this@Goal.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Goal.modifierExtension.map { it.toBuilder() }.toMutableList()
        category = this@Goal.category?.toBuilder()
        priority = this@Goal.priority?.toBuilder()
        start = this@Goal.start?.toBuilder()
        addresses = this@Goal.addresses.map { it.toBuilder() }.toMutableList()
        documentation = this@Goal.documentation.map { it.toBuilder() }.toMutableList()
        // Each Target becomes its own Target.Builder, so targets can be edited one by one before
        // the Goal is rebuilt.
        target = this@Goal.target.map { it.toBuilder() }.toMutableList()
      }

    /**
     * `description` is a constructor parameter and a non-null `var`. It can be replaced but never
     * removed, which keeps Goal's required field present at build time.
     */
    public class Builder(
      public var description: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var category: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var priority: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var start: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      /**
       * Entries are built in list order, so the order in `addresses` is the order in the built
       * Goal.
       */
      public var addresses: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

      public var documentation: MutableList<RelatedArtifact.Builder> = mutableListOf()

      /**
       * Holds target builders, not Targets. `build()` calls `build()` on each, so edits to any of
       * these builders appear in the next built Goal.
       */
      public var target: MutableList<PlanDefinition.Goal.Target.Builder> = mutableListOf()

      /**
       * Rebuilds the whole Goal subtree: description, optional elements and every target, with
       * each target building its own extensions, measure and due.
       */
      public fun build(): PlanDefinition.Goal =
        PlanDefinition.Goal(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          category = category?.build(),
          description = description.build(),
          priority = priority?.build(),
          start = start?.build(),
          addresses = addresses.map { it.build() },
          documentation = documentation.map { it.build() },
          target = target.map { it.build() },
        )
    }
  }

  // Action has no required field, and its `action` list holds further Actions, so actions form a
  // tree of any depth. Coded fields such as priority and the five behavior fields are Enumeration
  // wrappers around the nested enums declared later in this class, while subject, timing and
  // definition use sealed choice wrappers.
  @Serializable(with = PlanDefinitionActionSerializer::class)
  public data class Action(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val prefix: String? = null,
    public val title: String? = null,
    public val description: String? = null,
    public val textEquivalent: String? = null,
    public val priority: Enumeration<PlanDefinition.RequestPriority>? = null,
    public val code: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
    public val reason: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
    public val documentation: List<RelatedArtifact> = emptyList(),
    public val goalId: List<Id> = emptyList(),
    public val subject: PlanDefinition.Action.Subject? = null,
    public val trigger: List<TriggerDefinition> = emptyList(),
    public val condition: List<PlanDefinition.Action.Condition> = emptyList(),
    public val input: List<DataRequirement> = emptyList(),
    public val output: List<DataRequirement> = emptyList(),
    public val relatedAction: List<PlanDefinition.Action.RelatedAction> = emptyList(),
    public val timing: PlanDefinition.Action.Timing? = null,
    public val participant: List<PlanDefinition.Action.Participant> = emptyList(),
    public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val groupingBehavior: Enumeration<PlanDefinition.ActionGroupingBehavior>? = null,
    public val selectionBehavior: Enumeration<PlanDefinition.ActionSelectionBehavior>? = null,
    public val requiredBehavior: Enumeration<PlanDefinition.ActionRequiredBehavior>? = null,
    public val precheckBehavior: Enumeration<PlanDefinition.ActionPrecheckBehavior>? = null,
    public val cardinalityBehavior: Enumeration<PlanDefinition.ActionCardinalityBehavior>? = null,
    public val definition: PlanDefinition.Action.Definition? = null,
    public val transform: dev.ohs.fhir.model.r4.Canonical? = null,
    public val dynamicValue: List<PlanDefinition.Action.DynamicValue> = emptyList(),
    public val action: List<PlanDefinition.Action> = emptyList(),
  ) : BackboneElement() {
    // Condition requires `kind` (no default), so every condition states its ActionConditionKind;
    // `expression` is optional.
    @Serializable(with = PlanDefinitionActionConditionSerializer::class)
    public data class Condition(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val kind: Enumeration<PlanDefinition.ActionConditionKind>,
      public val expression: Expression? = null,
    ) : BackboneElement() {
      /**
       * Passes `kind` to the Builder constructor because it is required. The Enumeration instance
       * is handed over as is, while `expression` becomes a builder.
       */
      public fun toBuilder(): Builder =
        Builder(kind).apply {
          id = this@Condition.id
          extension = this@Condition.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Condition.modifierExtension.map { it.toBuilder() }.toMutableList()
          expression = this@Condition.expression?.toBuilder()
        }

      /**
       * `kind` is a required constructor parameter held as the finished Enumeration value, not as
       * a builder.
       */
      public class Builder(
        public var kind: Enumeration<PlanDefinition.ActionConditionKind>,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var expression: Expression.Builder? = null

        /**
         * Creates a new Condition each call; `kind` is passed through unchanged and `expression`
         * is built only when its builder is set.
         */
        public fun build(): PlanDefinition.Action.Condition =
          PlanDefinition.Action.Condition(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            kind = kind,
            expression = expression?.build(),
          )
      }
    }

    // RelatedAction requires both `actionId` (an Id element) and `relationship` (an Enumeration of
    // ActionRelationshipType). Only `offset` is optional.
    @Serializable(with = PlanDefinitionActionRelatedActionSerializer::class)
    public data class RelatedAction(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val actionId: Id,
      public val relationship: Enumeration<PlanDefinition.ActionRelationshipType>,
      public val offset: PlanDefinition.Action.RelatedAction.Offset? = null,
    ) : BackboneElement() {
      /**
       * Offset carries either a Duration or a Range. Its wrapper names shadow the model Duration
       * and Range types, which is why the wrapped types use the full package.
       */
      @Serializable(with = PlanDefinitionActionRelatedActionOffsetSerializer::class)
      public sealed interface Offset {
        public data class Duration(public val `value`: dev.ohs.fhir.model.r4.Duration) : Offset

        public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : Offset

        /**
         * Returns null unless this Offset is the Duration variant.
         */
        public fun asDuration(): Duration? = this as? Duration

        public fun asRange(): Range? = this as? Range

        public companion object {
          /**
           * The Duration argument is checked first. If both a duration and a range are given, the
           * range is dropped; if neither is given, the result is null.
           */
          internal fun from(
            offsetDuration: dev.ohs.fhir.model.r4.Duration?,
            offsetRange: dev.ohs.fhir.model.r4.Range?,
          ): Offset? =
            when {
              // Duration wins whenever it is non-null, regardless of offsetRange.
              offsetDuration != null -> Duration(offsetDuration)
              offsetRange != null -> Range(offsetRange)
              else -> null
            }
        }
      }

      /**
       * Both required fields go to the Builder constructor: `actionId` is converted with its own
       * `toBuilder()`, and `relationship` is passed as the same Enumeration instance. The offset
       * wrapper is shared, not copied.
       */
      public fun toBuilder(): Builder =
        Builder(actionId.toBuilder(), relationship).apply {
          id = this@RelatedAction.id
          extension = this@RelatedAction.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@RelatedAction.modifierExtension.map { it.toBuilder() }.toMutableList()
          // Offset is a finished wrapper, so this Target-style assignment shares the same instance
          // with the builder.
          offset = this@RelatedAction.offset
        }

      /**
       * Both constructor parameters are required and non-null, so `build()` always has an action
       * id and a relationship to pass.
       */
      public class Builder(
        public var actionId: Id.Builder,
        public var relationship: Enumeration<PlanDefinition.ActionRelationshipType>,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var offset: PlanDefinition.Action.RelatedAction.Offset? = null

        /**
         * `actionId` is the only required field that is rebuilt here; `relationship` and `offset`
         * pass through unchanged.
         */
        public fun build(): PlanDefinition.Action.RelatedAction =
          PlanDefinition.Action.RelatedAction(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            actionId = actionId.build(),
            relationship = relationship,
            offset = offset,
          )
      }
    }

    // Participant requires `type` (an Enumeration of ActionParticipantType); `role` is an optional
    // CodeableConcept.
    @Serializable(with = PlanDefinitionActionParticipantSerializer::class)
    public data class Participant(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val type: Enumeration<PlanDefinition.ActionParticipantType>,
      public val role: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    ) : BackboneElement() {
      /**
       * `type` goes straight into the Builder constructor as the same Enumeration instance; only
       * `role` and the extensions are turned into builders.
       */
      public fun toBuilder(): Builder =
        Builder(type).apply {
          id = this@Participant.id
          extension = this@Participant.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Participant.modifierExtension.map { it.toBuilder() }.toMutableList()
          role = this@Participant.role?.toBuilder()
        }

      /**
       * The required `type` is a constructor parameter, so a Participant.Builder cannot exist
       * without one.
       */
      public class Builder(
        public var type: Enumeration<PlanDefinition.ActionParticipantType>,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var role: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

        /**
         * Creates a new Participant each call; the role is built only if its builder is non-null.
         */
        public fun build(): PlanDefinition.Action.Participant =
          PlanDefinition.Action.Participant(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            type = type,
            role = role?.build(),
          )
      }
    }

    // DynamicValue has only optional fields, so an empty one is valid. `path` uses the String type
    // declared with a Builder, not kotlin.String.
    @Serializable(with = PlanDefinitionActionDynamicValueSerializer::class)
    public data class DynamicValue(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val path: String? = null,
      public val expression: Expression? = null,
    ) : BackboneElement() {
      /**
       * `path` is converted with `toBuilder()`, unlike the kotlin.String `id`, which is copied
       * directly.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@DynamicValue.id
          extension = this@DynamicValue.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@DynamicValue.modifierExtension.map { it.toBuilder() }.toMutableList()
          path = this@DynamicValue.path?.toBuilder()
          expression = this@DynamicValue.expression?.toBuilder()
        }

      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * `String` here names a type that declares a Builder, which rules out kotlin.String; this
         * file writes kotlin.String in full wherever it means Kotlin's own type.
         */
        public var path: String.Builder? = null

        public var expression: Expression.Builder? = null

        /**
         * Creates a new DynamicValue each call; null `path` and `expression` builders give null
         * fields.
         */
        public fun build(): PlanDefinition.Action.DynamicValue =
          PlanDefinition.Action.DynamicValue(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            path = path?.build(),
            expression = expression?.build(),
          )
      }
    }

    // Action.Subject has the same two variants as the top-level PlanDefinition.Subject, but the
    // two are distinct types and cannot be assigned to each other.
    @Serializable(with = PlanDefinitionActionSubjectSerializer::class)
    public sealed interface Subject {
      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Subject

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Subject

      /**
       * Returns null unless this Subject is the CodeableConcept variant.
       */
      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public fun asReference(): Reference? = this as? Reference

      public companion object {
        /**
         * The CodeableConcept argument is checked first. If a concept and a reference are both
         * given, the reference is dropped; if both are null, the result is null.
         */
        internal fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
        ): Subject? =
          when {
            codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
            referenceValue != null -> Reference(referenceValue)
            else -> null
          }
      }
    }

    // Timing has six variants, one named Timing. Inside this interface a plain `Timing` therefore
    // means that nested wrapper class, so each variant and the `from` return type spell the
    // interface's supertype with its full package.
    @Serializable(with = PlanDefinitionActionTimingSerializer::class)
    public sealed interface Timing {
      /**
       * Wraps a model DateTime, written with its full package because this DateTime wrapper
       * shadows it here.
       */
      public data class DateTime(public val `value`: dev.ohs.fhir.model.r4.DateTime) : dev.ohs.fhir.model.r4.PlanDefinition.Action.Timing

      public data class Age(public val `value`: dev.ohs.fhir.model.r4.Age) : dev.ohs.fhir.model.r4.PlanDefinition.Action.Timing

      public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : dev.ohs.fhir.model.r4.PlanDefinition.Action.Timing

      public data class Duration(public val `value`: dev.ohs.fhir.model.r4.Duration) : dev.ohs.fhir.model.r4.PlanDefinition.Action.Timing

      public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : dev.ohs.fhir.model.r4.PlanDefinition.Action.Timing

      /**
       * The wrapper for the model Timing type. Its name matches the enclosing interface, which
       * causes the naming clash described above.
       */
      public data class Timing(public val `value`: dev.ohs.fhir.model.r4.Timing) : dev.ohs.fhir.model.r4.PlanDefinition.Action.Timing

      /**
       * Returns null unless this Timing is the DateTime variant.
       */
      public fun asDateTime(): DateTime? = this as? DateTime

      public fun asAge(): Age? = this as? Age

      public fun asPeriod(): Period? = this as? Period

      public fun asDuration(): Duration? = this as? Duration

      public fun asRange(): Range? = this as? Range

      /**
       * `Timing` here resolves to the nested wrapper class, not the interface. The result is
       * non-null only for the Timing variant; for example, a DateTime timing gives null.
       */
      public fun asTiming(): Timing? = this as? Timing

      public companion object {
        /**
         * Picks one of six candidate values in the fixed order dateTime, age, period, duration,
         * range, timing, and keeps the first that is non-null. Example: with ageValue and
         * rangeValue both set and dateTimeValue null, the result is Age(ageValue) and the range is
         * dropped. All six null gives null.
         */
        internal fun from(
          dateTimeValue: dev.ohs.fhir.model.r4.DateTime?,
          ageValue: dev.ohs.fhir.model.r4.Age?,
          periodValue: dev.ohs.fhir.model.r4.Period?,
          durationValue: dev.ohs.fhir.model.r4.Duration?,
          rangeValue: dev.ohs.fhir.model.r4.Range?,
          timingValue: dev.ohs.fhir.model.r4.Timing?,
        ): dev.ohs.fhir.model.r4.PlanDefinition.Action.Timing? =
          when {
            // DateTime has the highest precedence of the six.
            dateTimeValue != null -> DateTime(dateTimeValue)
            ageValue != null -> Age(ageValue)
            periodValue != null -> Period(periodValue)
            durationValue != null -> Duration(durationValue)
            rangeValue != null -> Range(rangeValue)
            // Timing is checked last, so it is used only when the other five are null.
            timingValue != null -> Timing(timingValue)
            else -> null
          }
      }
    }

    // Definition is either a Canonical or a Uri. Both wrapper names shadow the model types of the
    // same names, which are written with their full package.
    @Serializable(with = PlanDefinitionActionDefinitionSerializer::class)
    public sealed interface Definition {
      public data class Canonical(public val `value`: dev.ohs.fhir.model.r4.Canonical) : Definition

      public data class Uri(public val `value`: dev.ohs.fhir.model.r4.Uri) : Definition

      /**
       * Returns null unless this Definition is the Canonical variant.
       */
      public fun asCanonical(): Canonical? = this as? Canonical

      public fun asUri(): Uri? = this as? Uri

      public companion object {
        /**
         * The Canonical argument is checked first, so when both are given the uri is dropped; both
         * null gives null.
         */
        internal fun from(
          canonicalValue: dev.ohs.fhir.model.r4.Canonical?,
          uriValue: dev.ohs.fhir.model.r4.Uri?,
        ): Definition? =
          when {
            canonicalValue != null -> Canonical(canonicalValue)
            uriValue != null -> Uri(uriValue)
            else -> null
          }
      }
    }

    // Converts this Action and, through the `action` list, every nested Action into builders, so
    // the call goes as deep as the action tree. Element fields and list entries become builders,
    // while Enumeration fields and the subject, timing and definition wrappers are assigned as the
    // same instances.
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Action.id
        extension = this@Action.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Action.modifierExtension.map { it.toBuilder() }.toMutableList()
        // `prefix`, `title`, `description` and `textEquivalent` use the model String type, so each
        // is converted to a String.Builder and is null when the source field is null.
        prefix = this@Action.prefix?.toBuilder()
        title = this@Action.title?.toBuilder()
        description = this@Action.description?.toBuilder()
        textEquivalent = this@Action.textEquivalent?.toBuilder()
        // Priority and the five behavior fields are Enumeration values held directly by the
        // builder, so the built Action and this one reference the same Enumeration instances.
        priority = this@Action.priority
        code = this@Action.code.map { it.toBuilder() }.toMutableList()
        reason = this@Action.reason.map { it.toBuilder() }.toMutableList()
        documentation = this@Action.documentation.map { it.toBuilder() }.toMutableList()
        goalId = this@Action.goalId.map { it.toBuilder() }.toMutableList()
        // The Subject wrapper is shared, not copied; assign a new wrapper to change it.
        subject = this@Action.subject
        trigger = this@Action.trigger.map { it.toBuilder() }.toMutableList()
        // Each Condition becomes its own Condition.Builder, which already holds the required kind.
        condition = this@Action.condition.map { it.toBuilder() }.toMutableList()
        input = this@Action.input.map { it.toBuilder() }.toMutableList()
        output = this@Action.output.map { it.toBuilder() }.toMutableList()
        // Each RelatedAction becomes a builder carrying its required actionId and relationship.
        relatedAction = this@Action.relatedAction.map { it.toBuilder() }.toMutableList()
        // The Timing wrapper is shared with the builder, in the same way as subject.
        timing = this@Action.timing
        participant = this@Action.participant.map { it.toBuilder() }.toMutableList()
        type = this@Action.type?.toBuilder()
        groupingBehavior = this@Action.groupingBehavior
        selectionBehavior = this@Action.selectionBehavior
        requiredBehavior = this@Action.requiredBehavior
        precheckBehavior = this@Action.precheckBehavior
        cardinalityBehavior = this@Action.cardinalityBehavior
        // The Definition wrapper is shared with the builder, in the same way as subject and
        // timing.
        definition = this@Action.definition
        transform = this@Action.transform?.toBuilder()
        dynamicValue = this@Action.dynamicValue.map { it.toBuilder() }.toMutableList()
        // Recursive step: each child Action makes its own builder, including its own children, so
        // the builder tree matches the action tree.
        action = this@Action.action.map { it.toBuilder() }.toMutableList()
      }

    // No-argument Builder, because Action has no required fields. A fresh one builds an Action
    // with every field null or empty.
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var prefix: String.Builder? = null

      public var title: String.Builder? = null

      public var description: String.Builder? = null

      public var textEquivalent: String.Builder? = null

      /**
       * Holds the finished Enumeration, not a builder, so the value is set by assigning a whole
       * Enumeration.
       */
      public var priority: Enumeration<PlanDefinition.RequestPriority>? = null

      public var code: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

      public var reason: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

      public var documentation: MutableList<RelatedArtifact.Builder> = mutableListOf()

      public var goalId: MutableList<Id.Builder> = mutableListOf()

      /**
       * Holds a finished Action.Subject wrapper, not a builder. The top-level
       * PlanDefinition.Subject is a different type and is not accepted here.
       */
      public var subject: PlanDefinition.Action.Subject? = null

      public var trigger: MutableList<TriggerDefinition.Builder> = mutableListOf()

      public var condition: MutableList<PlanDefinition.Action.Condition.Builder> = mutableListOf()

      public var input: MutableList<DataRequirement.Builder> = mutableListOf()

      public var output: MutableList<DataRequirement.Builder> = mutableListOf()

      public var relatedAction: MutableList<PlanDefinition.Action.RelatedAction.Builder> = mutableListOf()

      /**
       * Holds a finished Action.Timing wrapper; build one with one of its six variant classes.
       */
      public var timing: PlanDefinition.Action.Timing? = null

      public var participant: MutableList<PlanDefinition.Action.Participant.Builder> = mutableListOf()

      public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var groupingBehavior: Enumeration<PlanDefinition.ActionGroupingBehavior>? = null

      public var selectionBehavior: Enumeration<PlanDefinition.ActionSelectionBehavior>? = null

      public var requiredBehavior: Enumeration<PlanDefinition.ActionRequiredBehavior>? = null

      public var precheckBehavior: Enumeration<PlanDefinition.ActionPrecheckBehavior>? = null

      public var cardinalityBehavior: Enumeration<PlanDefinition.ActionCardinalityBehavior>? = null

      /**
       * Holds a finished Definition wrapper, either Canonical or Uri.
       */
      public var definition: PlanDefinition.Action.Definition? = null

      public var transform: dev.ohs.fhir.model.r4.Canonical.Builder? = null

      public var dynamicValue: MutableList<PlanDefinition.Action.DynamicValue.Builder> = mutableListOf()

      /**
       * Child action builders; `build()` builds them recursively, so edits anywhere in the tree
       * appear in the next built Action.
       */
      public var action: MutableList<PlanDefinition.Action.Builder> = mutableListOf()

      /**
       * Builds the whole Action subtree depth-first through `action.map { it.build() }`. Each list
       * keeps its order, wrappers and enumerations pass through unchanged, and null builders give
       * null fields.
       */
      public fun build(): PlanDefinition.Action =
        PlanDefinition.Action(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          prefix = prefix?.build(),
          title = title?.build(),
          description = description?.build(),
          textEquivalent = textEquivalent?.build(),
          priority = priority,
          code = code.map { it.build() },
          reason = reason.map { it.build() },
          documentation = documentation.map { it.build() },
          goalId = goalId.map { it.build() },
          subject = subject,
          trigger = trigger.map { it.build() },
          condition = condition.map { it.build() },
          input = input.map { it.build() },
          output = output.map { it.build() },
          relatedAction = relatedAction.map { it.build() },
          timing = timing,
          participant = participant.map { it.build() },
          type = type?.build(),
          groupingBehavior = groupingBehavior,
          selectionBehavior = selectionBehavior,
          requiredBehavior = requiredBehavior,
          precheckBehavior = precheckBehavior,
          cardinalityBehavior = cardinalityBehavior,
          definition = definition,
          transform = transform?.build(),
          dynamicValue = dynamicValue.map { it.build() },
          action = action.map { it.build() },
        )
    }
  }

  // The subject choice for the whole PlanDefinition: either a CodeableConcept or a Reference. It
  // is separate from Action.Subject even though the variants match.
  @Serializable(with = PlanDefinitionSubjectSerializer::class)
  public sealed interface Subject {
    public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Subject

    public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Subject

    /**
     * Returns null unless this Subject is the CodeableConcept variant.
     */
    public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    public fun asReference(): Reference? = this as? Reference

    public companion object {
      /**
       * The CodeableConcept argument takes precedence. If a concept and a reference are both
       * non-null, the reference is discarded; if both are null, the result is null.
       */
      internal fun from(
        codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
        referenceValue: dev.ohs.fhir.model.r4.Reference?,
      ): Subject? =
        when {
          codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
          referenceValue != null -> Reference(referenceValue)
          else -> null
        }
    }
  }

  // Each entry stores its code, a fixed system URI shared by all entries, and a display label.
  // Although `display` is nullable, every entry here sets it.
  public enum class ActionCardinalityBehavior(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    /**
     * The code is lower case while the display is capitalized; only the code is accepted by
     * `fromCode`.
     */
    Single("single", "http://hl7.org/fhir/action-cardinality-behavior", "Single"),
    Multiple("multiple", "http://hl7.org/fhir/action-cardinality-behavior", "Multiple");

    /**
     * Returns the code, not the entry name, so string templates and concatenation produce "single"
     * rather than "Single".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive match on the code. "single" gives Single, but "Single" or "" throws
       * IllegalArgumentException, with a message naming the rejected code. It never returns null.
       */
      public fun fromCode(code: kotlin.String): ActionCardinalityBehavior =
        when (code) {
          "single" -> Single
          "multiple" -> Multiple
          else -> throw IllegalArgumentException("Unknown code $code for enum ActionCardinalityBehavior")
        }
    }
  }

  // Three condition kinds, used by Condition.kind, with the same code, system and display layout
  // as the other enums.
  public enum class ActionConditionKind(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Applicability("applicability", "http://hl7.org/fhir/action-condition-kind", "Applicability"),
    Start("start", "http://hl7.org/fhir/action-condition-kind", "Start"),
    Stop("stop", "http://hl7.org/fhir/action-condition-kind", "Stop");

    /**
     * Returns the code, for example "applicability" for Applicability.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Accepts only the three exact codes; any other string, including a differently cased one,
       * throws IllegalArgumentException.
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

  // The grouping codes contain hyphens, so the entry names differ from their codes (VisualGroup
  // has code "visual-group").
  public enum class ActionGroupingBehavior(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    VisualGroup("visual-group", "http://hl7.org/fhir/action-grouping-behavior", "Visual Group"),
    LogicalGroup("logical-group", "http://hl7.org/fhir/action-grouping-behavior", "Logical Group"),
    SentenceGroup("sentence-group", "http://hl7.org/fhir/action-grouping-behavior", "Sentence Group");

    /**
     * Returns the hyphenated code, for example "sentence-group".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches hyphenated codes only: "visual-group" gives VisualGroup, but "VisualGroup" or
       * "visual group" throws.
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

  // Four participant types. RelatedPerson's code is "related-person", so it differs from the entry
  // name.
  public enum class ActionParticipantType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Patient("patient", "http://hl7.org/fhir/action-participant-type", "Patient"),
    Practitioner("practitioner", "http://hl7.org/fhir/action-participant-type", "Practitioner"),
    RelatedPerson("related-person", "http://hl7.org/fhir/action-participant-type", "Related Person"),
    Device("device", "http://hl7.org/fhir/action-participant-type", "Device");

    /**
     * Returns the code, for example "related-person" for RelatedPerson.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Maps exactly the four codes; anything else throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): ActionParticipantType =
        when (code) {
          "patient" -> Patient
          "practitioner" -> Practitioner
          "related-person" -> RelatedPerson
          "device" -> Device
          else -> throw IllegalArgumentException("Unknown code $code for enum ActionParticipantType")
        }
    }
  }

  // Two precheck values, with codes "yes" and "no".
  public enum class ActionPrecheckBehavior(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Yes("yes", "http://hl7.org/fhir/action-precheck-behavior", "Yes"),
    No("no", "http://hl7.org/fhir/action-precheck-behavior", "No");

    /**
     * Returns "yes" or "no".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * "Yes" with a capital letter is not accepted and throws; only the lower-case codes match.
       */
      public fun fromCode(code: kotlin.String): ActionPrecheckBehavior =
        when (code) {
          "yes" -> Yes
          "no" -> No
          else -> throw IllegalArgumentException("Unknown code $code for enum ActionPrecheckBehavior")
        }
    }
  }

  // Nine relationship types, used by RelatedAction.relationship: before, concurrent and after,
  // each in a start, plain and end form.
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

    /**
     * Returns the hyphenated code, for example "concurrent-with-start".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * One branch per entry, nine in all. A code outside these nine throws
       * IllegalArgumentException rather than falling back to a default.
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

  // Three required-behavior values; MustUnlessDocumented has the code "must-unless-documented".
  public enum class ActionRequiredBehavior(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Must("must", "http://hl7.org/fhir/action-required-behavior", "Must"),
    Could("could", "http://hl7.org/fhir/action-required-behavior", "Could"),
    MustUnlessDocumented("must-unless-documented", "http://hl7.org/fhir/action-required-behavior", "Must Unless Documented");

    /**
     * Returns the code, for example "must".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact code match; any unlisted code throws IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): ActionRequiredBehavior =
        when (code) {
          "must" -> Must
          "could" -> Could
          "must-unless-documented" -> MustUnlessDocumented
          else -> throw IllegalArgumentException("Unknown code $code for enum ActionRequiredBehavior")
        }
    }
  }

  // Six selection behaviors. One entry is named Any, so inside this enum a plain `Any` refers to
  // that entry rather than kotlin.Any, which must be written in full here if needed.
  public enum class ActionSelectionBehavior(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    /**
     * The `"any" -> Any` branch in `fromCode` resolves to this entry.
     */
    Any("any", "http://hl7.org/fhir/action-selection-behavior", "Any"),
    All("all", "http://hl7.org/fhir/action-selection-behavior", "All"),
    AllOrNone("all-or-none", "http://hl7.org/fhir/action-selection-behavior", "All Or None"),
    ExactlyOne("exactly-one", "http://hl7.org/fhir/action-selection-behavior", "Exactly One"),
    AtMostOne("at-most-one", "http://hl7.org/fhir/action-selection-behavior", "At Most One"),
    OneOrMore("one-or-more", "http://hl7.org/fhir/action-selection-behavior", "One Or More");

    /**
     * Returns the code, for example "exactly-one" for ExactlyOne.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Maps the six codes exactly; anything else, including display text such as "Exactly One",
       * throws IllegalArgumentException.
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

  // Four priority levels, used by Action.priority.
  public enum class RequestPriority(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Routine("routine", "http://hl7.org/fhir/request-priority", "Routine"),
    Urgent("urgent", "http://hl7.org/fhir/request-priority", "Urgent"),
    /**
     * The display "ASAP" is upper case while the code is "asap"; passing the display to `fromCode`
     * throws.
     */
    Asap("asap", "http://hl7.org/fhir/request-priority", "ASAP"),
    Stat("stat", "http://hl7.org/fhir/request-priority", "STAT");

    /**
     * Returns the lower-case code, for example "stat" for Stat.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact match on the four lower-case codes; any other string throws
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

  // Overrides the DomainResource `toBuilder` and returns this class's own Builder. `status` is
  // passed to the constructor as the same Enumeration instance, and every other field is then
  // copied in `apply`, turning elements into builders and lists into new mutable lists.
  public override fun toBuilder(): Builder =
    Builder(status).apply {
      id = this@PlanDefinition.id
      meta = this@PlanDefinition.meta?.toBuilder()
      implicitRules = this@PlanDefinition.implicitRules?.toBuilder()
      language = this@PlanDefinition.language?.toBuilder()
      text = this@PlanDefinition.text?.toBuilder()
      // Each contained Resource is converted through its own `toBuilder()`, and at build time each
      // Resource.Builder builds back to a Resource.
      contained = this@PlanDefinition.contained.map { it.toBuilder() }.toMutableList()
      extension = this@PlanDefinition.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@PlanDefinition.modifierExtension.map { it.toBuilder() }.toMutableList()
      url = this@PlanDefinition.url?.toBuilder()
      identifier = this@PlanDefinition.identifier.map { it.toBuilder() }.toMutableList()
      version = this@PlanDefinition.version?.toBuilder()
      name = this@PlanDefinition.name?.toBuilder()
      title = this@PlanDefinition.title?.toBuilder()
      subtitle = this@PlanDefinition.subtitle?.toBuilder()
      type = this@PlanDefinition.type?.toBuilder()
      // `experimental` is typed with a Boolean that declares a Builder, so it is converted like
      // the other element fields, not copied as a kotlin.Boolean.
      experimental = this@PlanDefinition.experimental?.toBuilder()
      // The Subject wrapper is shared between this instance and the builder, not copied.
      subject = this@PlanDefinition.subject
      date = this@PlanDefinition.date?.toBuilder()
      publisher = this@PlanDefinition.publisher?.toBuilder()
      contact = this@PlanDefinition.contact.map { it.toBuilder() }.toMutableList()
      description = this@PlanDefinition.description?.toBuilder()
      useContext = this@PlanDefinition.useContext.map { it.toBuilder() }.toMutableList()
      jurisdiction = this@PlanDefinition.jurisdiction.map { it.toBuilder() }.toMutableList()
      purpose = this@PlanDefinition.purpose?.toBuilder()
      usage = this@PlanDefinition.usage?.toBuilder()
      copyright = this@PlanDefinition.copyright?.toBuilder()
      approvalDate = this@PlanDefinition.approvalDate?.toBuilder()
      lastReviewDate = this@PlanDefinition.lastReviewDate?.toBuilder()
      effectivePeriod = this@PlanDefinition.effectivePeriod?.toBuilder()
      topic = this@PlanDefinition.topic.map { it.toBuilder() }.toMutableList()
      author = this@PlanDefinition.author.map { it.toBuilder() }.toMutableList()
      editor = this@PlanDefinition.editor.map { it.toBuilder() }.toMutableList()
      reviewer = this@PlanDefinition.reviewer.map { it.toBuilder() }.toMutableList()
      endorser = this@PlanDefinition.endorser.map { it.toBuilder() }.toMutableList()
      relatedArtifact = this@PlanDefinition.relatedArtifact.map { it.toBuilder() }.toMutableList()
      library = this@PlanDefinition.library.map { it.toBuilder() }.toMutableList()
      // Each Goal becomes a Goal.Builder that already carries its required description.
      goal = this@PlanDefinition.goal.map { it.toBuilder() }.toMutableList()
      // Starts the recursive conversion of the whole action tree, because each Action's
      // `toBuilder` converts its own children.
      action = this@PlanDefinition.action.map { it.toBuilder() }.toMutableList()
    }

  // The required `status` is a constructor parameter and a non-null `var`, so the built
  // PlanDefinition always has a status. It extends DomainResource.Builder so it can stand where a
  // generic resource builder is expected.
  public class Builder(
    public var status: Enumeration<PublicationStatus>,
  ) : DomainResource.Builder() {
    /**
     * Declared here as this Builder's own property; `build()` passes it straight through as a
     * kotlin.String.
     */
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: dev.ohs.fhir.model.r4.Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    /**
     * Holds builders for contained resources, typed as the general Resource.Builder so any
     * resource type can be placed here.
     */
    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var url: dev.ohs.fhir.model.r4.Uri.Builder? = null

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var version: String.Builder? = null

    public var name: String.Builder? = null

    public var title: String.Builder? = null

    public var subtitle: String.Builder? = null

    public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var experimental: Boolean.Builder? = null

    /**
     * Holds a finished PlanDefinition.Subject wrapper; Action.Subject values are a different type
     * and are not accepted.
     */
    public var subject: PlanDefinition.Subject? = null

    public var date: dev.ohs.fhir.model.r4.DateTime.Builder? = null

    public var publisher: String.Builder? = null

    public var contact: MutableList<ContactDetail.Builder> = mutableListOf()

    public var description: Markdown.Builder? = null

    public var useContext: MutableList<UsageContext.Builder> = mutableListOf()

    public var jurisdiction: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var purpose: Markdown.Builder? = null

    public var usage: String.Builder? = null

    public var copyright: Markdown.Builder? = null

    public var approvalDate: Date.Builder? = null

    public var lastReviewDate: Date.Builder? = null

    public var effectivePeriod: dev.ohs.fhir.model.r4.Period.Builder? = null

    public var topic: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var author: MutableList<ContactDetail.Builder> = mutableListOf()

    public var editor: MutableList<ContactDetail.Builder> = mutableListOf()

    public var reviewer: MutableList<ContactDetail.Builder> = mutableListOf()

    public var endorser: MutableList<ContactDetail.Builder> = mutableListOf()

    public var relatedArtifact: MutableList<RelatedArtifact.Builder> = mutableListOf()

    public var library: MutableList<dev.ohs.fhir.model.r4.Canonical.Builder> = mutableListOf()

    /**
     * Goal builders, each built in list order by `build()`.
     */
    public var goal: MutableList<PlanDefinition.Goal.Builder> = mutableListOf()

    /**
     * Top-level action builders; each builds its own nested actions when `build()` runs.
     */
    public var action: MutableList<PlanDefinition.Action.Builder> = mutableListOf()

    /**
     * Constructs a new PlanDefinition from the current builder state on each call. Nested builders
     * are built in turn, lists keep their order, `status` and `subject` pass through unchanged,
     * and null builders give null fields. The builder stays usable afterward, and later edits do
     * not reach resources already built.
     */
    public override fun build(): PlanDefinition =
      PlanDefinition(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        url = url?.build(),
        identifier = identifier.map { it.build() },
        version = version?.build(),
        name = name?.build(),
        title = title?.build(),
        subtitle = subtitle?.build(),
        type = type?.build(),
        status = status,
        experimental = experimental?.build(),
        subject = subject,
        date = date?.build(),
        publisher = publisher?.build(),
        contact = contact.map { it.build() },
        description = description?.build(),
        useContext = useContext.map { it.build() },
        jurisdiction = jurisdiction.map { it.build() },
        purpose = purpose?.build(),
        usage = usage?.build(),
        copyright = copyright?.build(),
        approvalDate = approvalDate?.build(),
        lastReviewDate = lastReviewDate?.build(),
        effectivePeriod = effectivePeriod?.build(),
        topic = topic.map { it.build() },
        author = author.map { it.build() },
        editor = editor.map { it.build() },
        reviewer = reviewer.map { it.build() },
        endorser = endorser.map { it.build() },
        relatedArtifact = relatedArtifact.map { it.build() },
        library = library.map { it.build() },
        goal = goal.map { it.build() },
        action = action.map { it.build() },
      )
  }
}
