/*
 * Represents a group of related requests with a required status and intent, optional subject,
 * author, reasons and notes, and a tree of actions. Each type pairs an immutable data class with
 * an open Builder: toBuilder converts each present field into a builder, callers edit the vars,
 * and build turns every builder back into a value, recursing through nested actions. Two action
 * fields hold a choice between value types. These are sealed interfaces whose companion from picks
 * the first non-null candidate, and they pass between value and builder unchanged. The enums at
 * the end hold the coded values for these fields, mapping wire codes to entries through fromCode
 * and back through toString.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.RequestGroupActionConditionSerializer
import dev.ohs.fhir.model.r4b.serializers.RequestGroupActionRelatedActionOffsetSerializer
import dev.ohs.fhir.model.r4b.serializers.RequestGroupActionRelatedActionSerializer
import dev.ohs.fhir.model.r4b.serializers.RequestGroupActionSerializer
import dev.ohs.fhir.model.r4b.serializers.RequestGroupActionTimingSerializer
import dev.ohs.fhir.model.r4b.serializers.RequestGroupSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A group of related requests. */
@SerialName("RequestGroup")
@Serializable(with = RequestGroupSerializer::class)
data class RequestGroup(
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
  val status: Enumeration<RequestGroup.RequestStatus>,
  val intent: Enumeration<RequestGroup.RequestIntent>,
  val priority: Enumeration<RequestGroup.RequestPriority>? = null,
  val code: CodeableConcept? = null,
  val subject: Reference? = null,
  val encounter: Reference? = null,
  val authoredOn: dev.ohs.fhir.model.r4b.DateTime? = null,
  val author: Reference? = null,
  val reasonCode: List<CodeableConcept> = emptyList(),
  val reasonReference: List<Reference> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val action: List<RequestGroup.Action> = emptyList(),
) : DomainResource() {
  /**
   * status and intent go to the Builder constructor because neither has a default. Like priority,
   * they are Enumeration values with no builder form, so value and builder share the same
   * instances. Each list becomes a new mutable list of element builders, so edits to the builder
   * never reach this instance.
   */
  override fun toBuilder(): Builder = Builder(status, intent).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    b.instantiatesCanonical = instantiatesCanonical.map { it.toBuilder() }.toMutableList()
    b.instantiatesUri = instantiatesUri.map { it.toBuilder() }.toMutableList()
    b.basedOn = basedOn.map { it.toBuilder() }.toMutableList()
    b.replaces = replaces.map { it.toBuilder() }.toMutableList()
    b.groupIdentifier = groupIdentifier?.toBuilder()
    b.priority = priority
    b.code = code?.toBuilder()
    b.subject = subject?.toBuilder()
    b.encounter = encounter?.toBuilder()
    b.authoredOn = authoredOn?.toBuilder()
    b.author = author?.toBuilder()
    b.reasonCode = reasonCode.map { it.toBuilder() }.toMutableList()
    b.reasonReference = reasonReference.map { it.toBuilder() }.toMutableList()
    b.note = note.map { it.toBuilder() }.toMutableList()
    b.action = action.map { it.toBuilder() }.toMutableList()
  }

  /**
   * The two constructor arguments ensure build always has the status and intent the data class
   * requires. Every other var starts null or empty, matching the data class defaults.
   */
  open class Builder(
    open var status: Enumeration<RequestGroup.RequestStatus>,
    open var intent: Enumeration<RequestGroup.RequestIntent>,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var instantiatesCanonical: MutableList<Canonical.Builder> = mutableListOf()
    open var instantiatesUri: MutableList<Uri.Builder> = mutableListOf()
    open var basedOn: MutableList<Reference.Builder> = mutableListOf()
    open var replaces: MutableList<Reference.Builder> = mutableListOf()
    open var groupIdentifier: Identifier.Builder? = null
    /**
     * Held as the finished Enumeration rather than a builder; build passes it through as-is.
     */
    open var priority: Enumeration<RequestGroup.RequestPriority>? = null
    open var code: CodeableConcept.Builder? = null
    open var subject: Reference.Builder? = null
    open var encounter: Reference.Builder? = null
    open var authoredOn: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
    open var author: Reference.Builder? = null
    open var reasonCode: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var reasonReference: MutableList<Reference.Builder> = mutableListOf()
    open var note: MutableList<Annotation.Builder> = mutableListOf()
    open var action: MutableList<RequestGroup.Action.Builder> = mutableListOf()

    /**
     * Creates a new RequestGroup on each call. Every list comes from map, so lists in built values
     * are separate from the builder's lists and later builder edits do not change them. Building
     * the action list calls Action.Builder.build, which descends through any nested actions.
     */
    override fun build(): RequestGroup = RequestGroup(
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

  /**
   * One step of the group. Unlike the outer types, every field has a default, so an Action can be
   * created empty. Its action list holds child actions of the same type, forming a tree whose
   * depth depends only on the data.
   */
  @Serializable(with = RequestGroupActionSerializer::class)
  data class Action(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val prefix: String? = null,
    val title: String? = null,
    val description: String? = null,
    val textEquivalent: String? = null,
    val priority: Enumeration<RequestGroup.RequestPriority>? = null,
    val code: List<CodeableConcept> = emptyList(),
    val documentation: List<RelatedArtifact> = emptyList(),
    val condition: List<RequestGroup.Action.Condition> = emptyList(),
    val relatedAction: List<RequestGroup.Action.RelatedAction> = emptyList(),
    val timing: RequestGroup.Action.Timing? = null,
    val participant: List<Reference> = emptyList(),
    val type: CodeableConcept? = null,
    val groupingBehavior: Enumeration<RequestGroup.ActionGroupingBehavior>? = null,
    val selectionBehavior: Enumeration<RequestGroup.ActionSelectionBehavior>? = null,
    val requiredBehavior: Enumeration<RequestGroup.ActionRequiredBehavior>? = null,
    val precheckBehavior: Enumeration<RequestGroup.ActionPrecheckBehavior>? = null,
    val cardinalityBehavior: Enumeration<RequestGroup.ActionCardinalityBehavior>? = null,
    val resource: Reference? = null,
    val action: List<RequestGroup.Action> = emptyList(),
  ) : BackboneElement() {
    /**
     * The Builder takes no arguments because no Action field is required. Nested actions are
     * converted by calling toBuilder on each, so the whole subtree becomes builders in one call.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.prefix = prefix?.toBuilder()
      b.title = title?.toBuilder()
      b.description = description?.toBuilder()
      b.textEquivalent = textEquivalent?.toBuilder()
      b.priority = priority
      b.code = code.map { it.toBuilder() }.toMutableList()
      b.documentation = documentation.map { it.toBuilder() }.toMutableList()
      b.condition = condition.map { it.toBuilder() }.toMutableList()
      b.relatedAction = relatedAction.map { it.toBuilder() }.toMutableList()
      // timing is a sealed choice value with no builder form, so the same instance is assigned. To
      // change it, replace it, for example with a value from Timing.from.
      b.timing = timing
      b.participant = participant.map { it.toBuilder() }.toMutableList()
      b.type = type?.toBuilder()
      b.groupingBehavior = groupingBehavior
      b.selectionBehavior = selectionBehavior
      b.requiredBehavior = requiredBehavior
      b.precheckBehavior = precheckBehavior
      b.cardinalityBehavior = cardinalityBehavior
      b.resource = resource?.toBuilder()
      b.action = action.map { it.toBuilder() }.toMutableList()
    }

    /**
     * All vars default to null or empty, so Builder().build() yields an Action with every field
     * absent.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var prefix: String.Builder? = null
      open var title: String.Builder? = null
      open var description: String.Builder? = null
      open var textEquivalent: String.Builder? = null
      open var priority: Enumeration<RequestGroup.RequestPriority>? = null
      open var code: MutableList<CodeableConcept.Builder> = mutableListOf()
      /**
       * Each element is a RelatedArtifact.Builder, which needs its type when created.
       */
      open var documentation: MutableList<RelatedArtifact.Builder> = mutableListOf()
      open var condition: MutableList<RequestGroup.Action.Condition.Builder> = mutableListOf()
      open var relatedAction: MutableList<RequestGroup.Action.RelatedAction.Builder> = mutableListOf()
      /**
       * Unlike the other optional fields, this holds a finished Timing value rather than a
       * builder, and build passes it through unchanged.
       */
      open var timing: RequestGroup.Action.Timing? = null
      open var participant: MutableList<Reference.Builder> = mutableListOf()
      open var type: CodeableConcept.Builder? = null
      open var groupingBehavior: Enumeration<RequestGroup.ActionGroupingBehavior>? = null
      open var selectionBehavior: Enumeration<RequestGroup.ActionSelectionBehavior>? = null
      open var requiredBehavior: Enumeration<RequestGroup.ActionRequiredBehavior>? = null
      open var precheckBehavior: Enumeration<RequestGroup.ActionPrecheckBehavior>? = null
      open var cardinalityBehavior: Enumeration<RequestGroup.ActionCardinalityBehavior>? = null
      open var resource: Reference.Builder? = null
      open var action: MutableList<RequestGroup.Action.Builder> = mutableListOf()

      /**
       * Builds children by calling build on each nested Action.Builder, so the whole subtree is
       * rebuilt on every call. documentation entries are built through RelatedArtifact.Builder,
       * and the six enum-valued fields are copied as-is.
       */
      open fun build(): RequestGroup.Action = RequestGroup.Action(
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

    /**
     * A condition on an action. Its kind (applicability, start or stop) is required and its
     * expression is optional.
     */
    @Serializable(with = RequestGroupActionConditionSerializer::class)
    data class Condition(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val kind: Enumeration<RequestGroup.ActionConditionKind>,
      val expression: Expression? = null,
    ) : BackboneElement() {
      /**
       * kind goes to the constructor and is shared, not converted, since it is an Enumeration.
       * Only the expression gets its own builder.
       */
      open fun toBuilder(): Builder = Builder(kind).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.expression = expression?.toBuilder()
      }

      open class Builder(
        open var kind: Enumeration<RequestGroup.ActionConditionKind>,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var expression: Expression.Builder? = null

        /**
         * Produces a new Condition on each call, with kind taken as-is and expression built only
         * when present.
         */
        open fun build(): RequestGroup.Action.Condition = RequestGroup.Action.Condition(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          kind = kind,
          expression = expression?.build(),
        )
      }
    }

    /**
     * Links this action to another action named by actionId. The relationship is required, and the
     * optional offset is either a Duration or a Range.
     */
    @Serializable(with = RequestGroupActionRelatedActionSerializer::class)
    data class RelatedAction(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val actionId: Id,
      val relationship: Enumeration<RequestGroup.ActionRelationshipType>,
      val offset: RequestGroup.Action.RelatedAction.Offset? = null,
    ) : BackboneElement() {
      /**
       * Both required fields go to the constructor: actionId as a builder, relationship as the
       * same Enumeration instance.
       */
      open fun toBuilder(): Builder = Builder(actionId.toBuilder(), relationship).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        // offset is a sealed choice value without a builder, so value and builder share the
        // instance.
        b.offset = offset
      }

      /**
       * actionId and relationship are constructor arguments, so build always has both required
       * values.
       */
      open class Builder(
        open var actionId: Id.Builder,
        open var relationship: Enumeration<RequestGroup.ActionRelationshipType>,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var offset: RequestGroup.Action.RelatedAction.Offset? = null

        /**
         * Of the two required fields, only actionId is built; relationship and offset pass through
         * unchanged.
         */
        open fun build(): RequestGroup.Action.RelatedAction = RequestGroup.Action.RelatedAction(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          actionId = actionId.build(),
          relationship = relationship,
          offset = offset,
        )
      }

      /**
       * Holds exactly one of two value types. The sealed interface limits the variants to the two
       * data classes below, so a when over an Offset needs no else branch.
       */
      @Serializable(with = RequestGroupActionRelatedActionOffsetSerializer::class)
      sealed interface Offset {
        /**
         * Safe casts: each returns the wrapper when this is that variant and null otherwise. For
         * example, a Range offset gives null from asDuration.
         */
        fun asDuration(): RequestGroup.Action.RelatedAction.Offset.Duration? = this as? RequestGroup.Action.RelatedAction.Offset.Duration
        fun asRange(): RequestGroup.Action.RelatedAction.Offset.Range? = this as? RequestGroup.Action.RelatedAction.Offset.Range

        /**
         * The wrapped types use the full package name because, inside this interface, Duration and
         * Range refer to the nested data classes, which shadow the model types.
         */
        data class Duration(val value: dev.ohs.fhir.model.r4b.Duration) : RequestGroup.Action.RelatedAction.Offset
        data class Range(val value: dev.ohs.fhir.model.r4b.Range) : RequestGroup.Action.RelatedAction.Offset

        companion object {
          /**
           * Builds the variant from two candidates. The first non-null argument wins in the order
           * shown, and both null gives null.
           */
          fun from(
            durationValue: dev.ohs.fhir.model.r4b.Duration?,
            rangeValue: dev.ohs.fhir.model.r4b.Range?,
          ): RequestGroup.Action.RelatedAction.Offset? = when {
            // Checked first, so from(d, r) with both non-null gives Duration(d), and r is dropped
            // without error.
            durationValue != null -> RequestGroup.Action.RelatedAction.Offset.Duration(durationValue)
            rangeValue != null -> RequestGroup.Action.RelatedAction.Offset.Range(rangeValue)
            else -> null
          }
        }
      }
    }

    /**
     * A choice of six value types for an action's timing. Each nested data class wraps one model
     * type, and the sealed interface allows no other variants.
     */
    @Serializable(with = RequestGroupActionTimingSerializer::class)
    sealed interface Timing {
      /**
       * Each accessor is a safe cast returning null for any other variant. For example, a Period
       * timing gives null from asDateTime and the wrapper from asPeriod.
       */
      fun asDateTime(): RequestGroup.Action.Timing.DateTime? = this as? RequestGroup.Action.Timing.DateTime
      fun asAge(): RequestGroup.Action.Timing.Age? = this as? RequestGroup.Action.Timing.Age
      fun asPeriod(): RequestGroup.Action.Timing.Period? = this as? RequestGroup.Action.Timing.Period
      fun asDuration(): RequestGroup.Action.Timing.Duration? = this as? RequestGroup.Action.Timing.Duration
      fun asRange(): RequestGroup.Action.Timing.Range? = this as? RequestGroup.Action.Timing.Range
      fun asTiming(): RequestGroup.Action.Timing.Timing? = this as? RequestGroup.Action.Timing.Timing

      /**
       * Model types are fully qualified here because the nested DateTime, Age, Period, Duration,
       * Range and Timing names shadow them inside this interface.
       */
      data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : RequestGroup.Action.Timing
      data class Age(val value: dev.ohs.fhir.model.r4b.Age) : RequestGroup.Action.Timing
      data class Period(val value: dev.ohs.fhir.model.r4b.Period) : RequestGroup.Action.Timing
      data class Duration(val value: dev.ohs.fhir.model.r4b.Duration) : RequestGroup.Action.Timing
      data class Range(val value: dev.ohs.fhir.model.r4b.Range) : RequestGroup.Action.Timing
      /**
       * Named Timing like its enclosing interface. RequestGroup.Action.Timing.Timing is the
       * variant, and dev.ohs.fhir.model.r4b.Timing is the value it wraps.
       */
      data class Timing(val value: dev.ohs.fhir.model.r4b.Timing) : RequestGroup.Action.Timing

      companion object {
        /**
         * Returns the variant for the first non-null argument, testing dateTime, age, period,
         * duration, range and timing in that order. All six null gives null.
         */
        fun from(
          dateTimeValue: dev.ohs.fhir.model.r4b.DateTime?,
          ageValue: dev.ohs.fhir.model.r4b.Age?,
          periodValue: dev.ohs.fhir.model.r4b.Period?,
          durationValue: dev.ohs.fhir.model.r4b.Duration?,
          rangeValue: dev.ohs.fhir.model.r4b.Range?,
          timingValue: dev.ohs.fhir.model.r4b.Timing?,
        ): RequestGroup.Action.Timing? = when {
          // Order decides conflicts: with both dateTimeValue and timingValue set, only the
          // DateTime variant is returned and the other arguments are ignored.
          dateTimeValue != null -> RequestGroup.Action.Timing.DateTime(dateTimeValue)
          ageValue != null -> RequestGroup.Action.Timing.Age(ageValue)
          periodValue != null -> RequestGroup.Action.Timing.Period(periodValue)
          durationValue != null -> RequestGroup.Action.Timing.Duration(durationValue)
          rangeValue != null -> RequestGroup.Action.Timing.Range(rangeValue)
          timingValue != null -> RequestGroup.Action.Timing.Timing(timingValue)
          else -> null
        }
      }
    }
  }

  /**
   * Coded values for how many times an action may be chosen. Each entry keeps its wire code, its
   * code system URL and a display name.
   */
  enum class ActionCardinalityBehavior(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Single("single", "http://hl7.org/fhir/action-cardinality-behavior", "Single"),
    Multiple("multiple", "http://hl7.org/fhir/action-cardinality-behavior", "Multiple"),
    ;

    /**
     * Returns the wire code rather than the entry name, so Single prints as single. fromCode is
     * its inverse.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact, case-sensitive lookup: only single and multiple map to entries. Anything else,
       * including Single, throws IllegalArgumentException instead of returning null.
       */
      fun fromCode(code: kotlin.String): ActionCardinalityBehavior =
        when (code) {
          "single" -> Single
          "multiple" -> Multiple
          else -> throw IllegalArgumentException("Unknown code $code for enum ActionCardinalityBehavior")
        }
    }
  }

  /**
   * Values for Action.Condition.kind, which is required on every condition.
   */
  enum class ActionConditionKind(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Applicability("applicability", "http://hl7.org/fhir/action-condition-kind", "Applicability"),
    Start("start", "http://hl7.org/fhir/action-condition-kind", "Start"),
    Stop("stop", "http://hl7.org/fhir/action-condition-kind", "Stop"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Only the three lowercase codes match; any other code throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ActionConditionKind =
        when (code) {
          "applicability" -> Applicability
          "start" -> Start
          "stop" -> Stop
          else -> throw IllegalArgumentException("Unknown code $code for enum ActionConditionKind")
        }
    }
  }

  /**
   * Values for Action.groupingBehavior. Entry names replace the code's hyphens with underscores,
   * so Visual_Group has code visual-group, and toString gives the code rather than the name.
   */
  enum class ActionGroupingBehavior(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Visual_Group("visual-group", "http://hl7.org/fhir/action-grouping-behavior", "Visual Group"),
    Logical_Group("logical-group", "http://hl7.org/fhir/action-grouping-behavior", "Logical Group"),
    Sentence_Group("sentence-group", "http://hl7.org/fhir/action-grouping-behavior", "Sentence Group"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Any code outside the three listed throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ActionGroupingBehavior =
        when (code) {
          "visual-group" -> Visual_Group
          "logical-group" -> Logical_Group
          "sentence-group" -> Sentence_Group
          else -> throw IllegalArgumentException("Unknown code $code for enum ActionGroupingBehavior")
        }
    }
  }

  /**
   * Values for Action.precheckBehavior, with two entries coded yes and no.
   */
  enum class ActionPrecheckBehavior(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Yes("yes", "http://hl7.org/fhir/action-precheck-behavior", "Yes"),
    No("no", "http://hl7.org/fhir/action-precheck-behavior", "No"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Matches yes and no exactly, so Yes or YES throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ActionPrecheckBehavior =
        when (code) {
          "yes" -> Yes
          "no" -> No
          else -> throw IllegalArgumentException("Unknown code $code for enum ActionPrecheckBehavior")
        }
    }
  }

  /**
   * Values for RelatedAction.relationship. The nine entries are before, concurrent and after, each
   * also in a start and an end form.
   */
  enum class ActionRelationshipType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Before_Start("before-start", "http://hl7.org/fhir/action-relationship-type", "Before Start"),
    Before("before", "http://hl7.org/fhir/action-relationship-type", "Before"),
    Before_End("before-end", "http://hl7.org/fhir/action-relationship-type", "Before End"),
    Concurrent_With_Start("concurrent-with-start", "http://hl7.org/fhir/action-relationship-type", "Concurrent With Start"),
    Concurrent("concurrent", "http://hl7.org/fhir/action-relationship-type", "Concurrent"),
    Concurrent_With_End("concurrent-with-end", "http://hl7.org/fhir/action-relationship-type", "Concurrent With End"),
    After_Start("after-start", "http://hl7.org/fhir/action-relationship-type", "After Start"),
    After("after", "http://hl7.org/fhir/action-relationship-type", "After"),
    After_End("after-end", "http://hl7.org/fhir/action-relationship-type", "After End"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Each of the nine codes maps to one entry. A code written with underscores, such as
       * concurrent_with_start, does not match and throws.
       */
      fun fromCode(code: kotlin.String): ActionRelationshipType =
        when (code) {
          "before-start" -> Before_Start
          "before" -> Before
          "before-end" -> Before_End
          "concurrent-with-start" -> Concurrent_With_Start
          "concurrent" -> Concurrent
          "concurrent-with-end" -> Concurrent_With_End
          "after-start" -> After_Start
          "after" -> After
          "after-end" -> After_End
          else -> throw IllegalArgumentException("Unknown code $code for enum ActionRelationshipType")
        }
    }
  }

  /**
   * Values for Action.requiredBehavior. The multi-word entry Must_Unless_Documented has code
   * must-unless-documented.
   */
  enum class ActionRequiredBehavior(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Must("must", "http://hl7.org/fhir/action-required-behavior", "Must"),
    Could("could", "http://hl7.org/fhir/action-required-behavior", "Could"),
    Must_Unless_Documented("must-unless-documented", "http://hl7.org/fhir/action-required-behavior", "Must Unless Documented"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Any code other than the three listed throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ActionRequiredBehavior =
        when (code) {
          "must" -> Must
          "could" -> Could
          "must-unless-documented" -> Must_Unless_Documented
          else -> throw IllegalArgumentException("Unknown code $code for enum ActionRequiredBehavior")
        }
    }
  }

  /**
   * Values for Action.selectionBehavior, with six entries from any to one-or-more.
   */
  enum class ActionSelectionBehavior(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Any("any", "http://hl7.org/fhir/action-selection-behavior", "Any"),
    All("all", "http://hl7.org/fhir/action-selection-behavior", "All"),
    All_Or_None("all-or-none", "http://hl7.org/fhir/action-selection-behavior", "All Or None"),
    Exactly_One("exactly-one", "http://hl7.org/fhir/action-selection-behavior", "Exactly One"),
    At_Most_One("at-most-one", "http://hl7.org/fhir/action-selection-behavior", "At Most One"),
    One_Or_More("one-or-more", "http://hl7.org/fhir/action-selection-behavior", "One Or More"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact lookup over the six codes; anything else throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ActionSelectionBehavior =
        when (code) {
          "any" -> Any
          "all" -> All
          "all-or-none" -> All_Or_None
          "exactly-one" -> Exactly_One
          "at-most-one" -> At_Most_One
          "one-or-more" -> One_Or_More
          else -> throw IllegalArgumentException("Unknown code $code for enum ActionSelectionBehavior")
        }
    }
  }

  /**
   * Values for the required RequestGroup.intent, with nine entries.
   */
  enum class RequestIntent(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Proposal("proposal", "http://hl7.org/fhir/request-intent", "Proposal"),
    Plan("plan", "http://hl7.org/fhir/request-intent", "Plan"),
    Directive("directive", "http://hl7.org/fhir/request-intent", "Directive"),
    Order("order", "http://hl7.org/fhir/request-intent", "Order"),
    Original_Order("original-order", "http://hl7.org/fhir/request-intent", "Original Order"),
    Reflex_Order("reflex-order", "http://hl7.org/fhir/request-intent", "Reflex Order"),
    Filler_Order("filler-order", "http://hl7.org/fhir/request-intent", "Filler Order"),
    Instance_Order("instance-order", "http://hl7.org/fhir/request-intent", "Instance Order"),
    Option("option", "http://hl7.org/fhir/request-intent", "Option"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Hyphenated codes map to underscore names, for example reflex-order to Reflex_Order.
       * Unknown codes throw IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): RequestIntent =
        when (code) {
          "proposal" -> Proposal
          "plan" -> Plan
          "directive" -> Directive
          "order" -> Order
          "original-order" -> Original_Order
          "reflex-order" -> Reflex_Order
          "filler-order" -> Filler_Order
          "instance-order" -> Instance_Order
          "option" -> Option
          else -> throw IllegalArgumentException("Unknown code $code for enum RequestIntent")
        }
    }
  }

  /**
   * Shared by RequestGroup.priority and Action.priority.
   */
  enum class RequestPriority(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Routine("routine", "http://hl7.org/fhir/request-priority", "Routine"),
    Urgent("urgent", "http://hl7.org/fhir/request-priority", "Urgent"),
    /**
     * display differs in case from the name: Asap shows ASAP and Stat shows STAT, while toString
     * still gives the lowercase code.
     */
    Asap("asap", "http://hl7.org/fhir/request-priority", "ASAP"),
    Stat("stat", "http://hl7.org/fhir/request-priority", "STAT"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Only the four lowercase codes match, so asap works but ASAP throws
       * IllegalArgumentException.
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

  /**
   * Values for the required RequestGroup.status, with seven entries.
   */
  enum class RequestStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Draft("draft", "http://hl7.org/fhir/request-status", "Draft"),
    Active("active", "http://hl7.org/fhir/request-status", "Active"),
    On_Hold("on-hold", "http://hl7.org/fhir/request-status", "On Hold"),
    Revoked("revoked", "http://hl7.org/fhir/request-status", "Revoked"),
    Completed("completed", "http://hl7.org/fhir/request-status", "Completed"),
    /**
     * The display is Entered in Error, with a lowercase in, not a title-cased form of the entry
     * name.
     */
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/request-status", "Entered in Error"),
    Unknown("unknown", "http://hl7.org/fhir/request-status", "Unknown"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact lookup over the seven codes. Note that the entry Unknown is returned only for the
       * code unknown; any other unmatched code throws IllegalArgumentException instead of falling
       * back to it.
       */
      fun fromCode(code: kotlin.String): RequestStatus =
        when (code) {
          "draft" -> Draft
          "active" -> Active
          "on-hold" -> On_Hold
          "revoked" -> Revoked
          "completed" -> Completed
          "entered-in-error" -> Entered_In_Error
          "unknown" -> Unknown
          else -> throw IllegalArgumentException("Unknown code $code for enum RequestStatus")
        }
    }
  }
}
