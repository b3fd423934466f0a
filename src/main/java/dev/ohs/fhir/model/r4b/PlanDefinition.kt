/*
 * Models a plan definition resource. A PlanDefinition holds metadata plus lists of Goal and Action
 * entries, and each Action can hold further actions, conditions, participants, related actions and
 * dynamic values, forming a tree. Each data class has a mutable Builder; toBuilder converts a
 * value and its children into builders recursively, and build walks the builder tree back into new
 * immutable values. Fields that hold one of several types (subject, timing, definition, offset and
 * goal target detail) are sealed interfaces. Their from factory picks the first non-null
 * candidate, and builders store these choices as finished values, like Enumeration values, rather
 * than as builders. The enum classes map codes to constants through fromCode and back through
 * toString.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.PlanDefinitionActionConditionSerializer
import dev.ohs.fhir.model.r4b.serializers.PlanDefinitionActionDefinitionSerializer
import dev.ohs.fhir.model.r4b.serializers.PlanDefinitionActionDynamicValueSerializer
import dev.ohs.fhir.model.r4b.serializers.PlanDefinitionActionParticipantSerializer
import dev.ohs.fhir.model.r4b.serializers.PlanDefinitionActionRelatedActionOffsetSerializer
import dev.ohs.fhir.model.r4b.serializers.PlanDefinitionActionRelatedActionSerializer
import dev.ohs.fhir.model.r4b.serializers.PlanDefinitionActionSerializer
import dev.ohs.fhir.model.r4b.serializers.PlanDefinitionActionSubjectSerializer
import dev.ohs.fhir.model.r4b.serializers.PlanDefinitionActionTimingSerializer
import dev.ohs.fhir.model.r4b.serializers.PlanDefinitionGoalSerializer
import dev.ohs.fhir.model.r4b.serializers.PlanDefinitionGoalTargetDetailSerializer
import dev.ohs.fhir.model.r4b.serializers.PlanDefinitionGoalTargetSerializer
import dev.ohs.fhir.model.r4b.serializers.PlanDefinitionSerializer
import dev.ohs.fhir.model.r4b.serializers.PlanDefinitionSubjectSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The definition of a plan for a series of actions, independent of any specific patient or context. */
@SerialName("PlanDefinition")
@Serializable(with = PlanDefinitionSerializer::class)
data class PlanDefinition(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: dev.ohs.fhir.model.r4b.Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: dev.ohs.fhir.model.r4b.Uri? = null,
  val identifier: List<Identifier> = emptyList(),
  val version: String? = null,
  val name: String? = null,
  val title: String? = null,
  val subtitle: String? = null,
  val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val experimental: Boolean? = null,
  val subject: PlanDefinition.Subject? = null,
  val date: dev.ohs.fhir.model.r4b.DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val usage: String? = null,
  val copyright: Markdown? = null,
  val approvalDate: Date? = null,
  val lastReviewDate: Date? = null,
  val effectivePeriod: dev.ohs.fhir.model.r4b.Period? = null,
  val topic: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
  val author: List<ContactDetail> = emptyList(),
  val editor: List<ContactDetail> = emptyList(),
  val reviewer: List<ContactDetail> = emptyList(),
  val endorser: List<ContactDetail> = emptyList(),
  val relatedArtifact: List<RelatedArtifact> = emptyList(),
  val library: List<dev.ohs.fhir.model.r4b.Canonical> = emptyList(),
  val goal: List<PlanDefinition.Goal> = emptyList(),
  val action: List<PlanDefinition.Action> = emptyList(),
) : DomainResource() {
  // Seeds the builder with status, the only field without a default, then copies every other
  // field. Lists become new MutableLists of element builders, and nullable single values convert
  // only when present, so null stays null.
  override fun toBuilder(): Builder = Builder(status).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.url = url?.toBuilder()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    // version, name, title, subtitle, publisher and usage use the model's String type with its own
    // Builder; kotlin.String appears in this class only for id.
    b.version = version?.toBuilder()
    b.name = name?.toBuilder()
    b.title = title?.toBuilder()
    b.subtitle = subtitle?.toBuilder()
    b.type = type?.toBuilder()
    // experimental is the model's Boolean type and converts through its builder like any other
    // element.
    b.experimental = experimental?.toBuilder()
    // subject is a PlanDefinition.Subject choice with no builder, so object and builder share the
    // same instance; to change it, assign a different case.
    b.subject = subject
    b.date = date?.toBuilder()
    b.publisher = publisher?.toBuilder()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.description = description?.toBuilder()
    b.useContext = useContext.map { it.toBuilder() }.toMutableList()
    b.jurisdiction = jurisdiction.map { it.toBuilder() }.toMutableList()
    b.purpose = purpose?.toBuilder()
    b.usage = usage?.toBuilder()
    b.copyright = copyright?.toBuilder()
    b.approvalDate = approvalDate?.toBuilder()
    b.lastReviewDate = lastReviewDate?.toBuilder()
    b.effectivePeriod = effectivePeriod?.toBuilder()
    b.topic = topic.map { it.toBuilder() }.toMutableList()
    b.author = author.map { it.toBuilder() }.toMutableList()
    b.editor = editor.map { it.toBuilder() }.toMutableList()
    b.reviewer = reviewer.map { it.toBuilder() }.toMutableList()
    b.endorser = endorser.map { it.toBuilder() }.toMutableList()
    b.relatedArtifact = relatedArtifact.map { it.toBuilder() }.toMutableList()
    b.library = library.map { it.toBuilder() }.toMutableList()
    b.goal = goal.map { it.toBuilder() }.toMutableList()
    // Each Action converts through Action.toBuilder, which recurses into its nested actions, so
    // the whole action tree becomes a matching tree of builders.
    b.action = action.map { it.toBuilder() }.toMutableList()
  }

  // Requires only status up front; every other property starts null or empty and can be set in any
  // order before build.
  open class Builder(
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: dev.ohs.fhir.model.r4b.Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var url: dev.ohs.fhir.model.r4b.Uri.Builder? = null
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var version: String.Builder? = null
    open var name: String.Builder? = null
    open var title: String.Builder? = null
    open var subtitle: String.Builder? = null
    open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var experimental: Boolean.Builder? = null
    /**
     * Holds a finished PlanDefinition.Subject rather than a builder, and build passes it through
     * unchanged; set it with Subject.from or by constructing a case directly.
     */
    open var subject: PlanDefinition.Subject? = null
    open var date: dev.ohs.fhir.model.r4b.DateTime.Builder? = null
    open var publisher: String.Builder? = null
    open var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    open var description: Markdown.Builder? = null
    open var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    open var jurisdiction: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var purpose: Markdown.Builder? = null
    open var usage: String.Builder? = null
    open var copyright: Markdown.Builder? = null
    open var approvalDate: Date.Builder? = null
    open var lastReviewDate: Date.Builder? = null
    open var effectivePeriod: dev.ohs.fhir.model.r4b.Period.Builder? = null
    open var topic: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
    open var author: MutableList<ContactDetail.Builder> = mutableListOf()
    open var editor: MutableList<ContactDetail.Builder> = mutableListOf()
    open var reviewer: MutableList<ContactDetail.Builder> = mutableListOf()
    open var endorser: MutableList<ContactDetail.Builder> = mutableListOf()
    open var relatedArtifact: MutableList<RelatedArtifact.Builder> = mutableListOf()
    open var library: MutableList<dev.ohs.fhir.model.r4b.Canonical.Builder> = mutableListOf()
    open var goal: MutableList<PlanDefinition.Goal.Builder> = mutableListOf()
    /**
     * Child action builders, each of which may hold its own action builders to any depth.
     */
    open var action: MutableList<PlanDefinition.Action.Builder> = mutableListOf()

    /**
     * Builds every child and maps each builder list into a new read-only List in stored order, so
     * later changes to the builder's lists do not reach the built PlanDefinition. status and
     * subject pass through as they are.
     */
    override fun build(): PlanDefinition = PlanDefinition(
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

  // One step of the plan. No field is required, further Actions in action form a tree, and
  // subject, timing and definition are sealed choice values. PlanDefinition.Action.Subject is a
  // separate type from PlanDefinition.Subject even though both offer the same three cases, so a
  // value of one cannot be assigned to the other.
  @Serializable(with = PlanDefinitionActionSerializer::class)
  data class Action(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val prefix: String? = null,
    val title: String? = null,
    val description: String? = null,
    val textEquivalent: String? = null,
    val priority: Enumeration<PlanDefinition.RequestPriority>? = null,
    val code: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val reason: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val documentation: List<RelatedArtifact> = emptyList(),
    val goalId: List<Id> = emptyList(),
    val subject: PlanDefinition.Action.Subject? = null,
    val trigger: List<TriggerDefinition> = emptyList(),
    val condition: List<PlanDefinition.Action.Condition> = emptyList(),
    val input: List<DataRequirement> = emptyList(),
    val output: List<DataRequirement> = emptyList(),
    val relatedAction: List<PlanDefinition.Action.RelatedAction> = emptyList(),
    val timing: PlanDefinition.Action.Timing? = null,
    val participant: List<PlanDefinition.Action.Participant> = emptyList(),
    val type: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val groupingBehavior: Enumeration<PlanDefinition.ActionGroupingBehavior>? = null,
    val selectionBehavior: Enumeration<PlanDefinition.ActionSelectionBehavior>? = null,
    val requiredBehavior: Enumeration<PlanDefinition.ActionRequiredBehavior>? = null,
    val precheckBehavior: Enumeration<PlanDefinition.ActionPrecheckBehavior>? = null,
    val cardinalityBehavior: Enumeration<PlanDefinition.ActionCardinalityBehavior>? = null,
    val definition: PlanDefinition.Action.Definition? = null,
    val transform: dev.ohs.fhir.model.r4b.Canonical? = null,
    val dynamicValue: List<PlanDefinition.Action.DynamicValue> = emptyList(),
    val action: List<PlanDefinition.Action> = emptyList(),
  ) : BackboneElement() {
    // No-argument builder since no Action field is mandatory. Text fields convert through the
    // model's String builder, while priority, the five behavior Enumerations, subject, timing and
    // definition are copied by reference.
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
      b.reason = reason.map { it.toBuilder() }.toMutableList()
      b.documentation = documentation.map { it.toBuilder() }.toMutableList()
      // goalId holds Id values converted one by one; the list keeps its order and any duplicates.
      b.goalId = goalId.map { it.toBuilder() }.toMutableList()
      b.subject = subject
      b.trigger = trigger.map { it.toBuilder() }.toMutableList()
      b.condition = condition.map { it.toBuilder() }.toMutableList()
      b.input = input.map { it.toBuilder() }.toMutableList()
      b.output = output.map { it.toBuilder() }.toMutableList()
      b.relatedAction = relatedAction.map { it.toBuilder() }.toMutableList()
      // timing is a finished choice value, so a Period or Range inside it cannot be edited in the
      // builder; assign a new Timing case instead.
      b.timing = timing
      b.participant = participant.map { it.toBuilder() }.toMutableList()
      b.type = type?.toBuilder()
      b.groupingBehavior = groupingBehavior
      b.selectionBehavior = selectionBehavior
      b.requiredBehavior = requiredBehavior
      b.precheckBehavior = precheckBehavior
      b.cardinalityBehavior = cardinalityBehavior
      // definition is a Canonical or Uri case, shared unchanged with the builder.
      b.definition = definition
      // transform is a single optional Canonical value rather than a choice, so it does go through
      // a builder.
      b.transform = transform?.toBuilder()
      b.dynamicValue = dynamicValue.map { it.toBuilder() }.toMutableList()
      // Recursion point: each child Action runs this same method, so call depth grows with how
      // deeply actions are nested.
      b.action = action.map { it.toBuilder() }.toMutableList()
    }

    // All properties are optional; a bare Builder().build() produces an Action equal to Action().
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var prefix: String.Builder? = null
      open var title: String.Builder? = null
      open var description: String.Builder? = null
      open var textEquivalent: String.Builder? = null
      open var priority: Enumeration<PlanDefinition.RequestPriority>? = null
      open var code: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var reason: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var documentation: MutableList<RelatedArtifact.Builder> = mutableListOf()
      open var goalId: MutableList<Id.Builder> = mutableListOf()
      /**
       * Stores PlanDefinition.Action.Subject, not the top-level PlanDefinition.Subject.
       */
      open var subject: PlanDefinition.Action.Subject? = null
      open var trigger: MutableList<TriggerDefinition.Builder> = mutableListOf()
      open var condition: MutableList<PlanDefinition.Action.Condition.Builder> = mutableListOf()
      open var input: MutableList<DataRequirement.Builder> = mutableListOf()
      open var output: MutableList<DataRequirement.Builder> = mutableListOf()
      open var relatedAction: MutableList<PlanDefinition.Action.RelatedAction.Builder> = mutableListOf()
      /**
       * Holds a finished Timing case; build passes it on without conversion.
       */
      open var timing: PlanDefinition.Action.Timing? = null
      open var participant: MutableList<PlanDefinition.Action.Participant.Builder> = mutableListOf()
      open var type: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var groupingBehavior: Enumeration<PlanDefinition.ActionGroupingBehavior>? = null
      open var selectionBehavior: Enumeration<PlanDefinition.ActionSelectionBehavior>? = null
      open var requiredBehavior: Enumeration<PlanDefinition.ActionRequiredBehavior>? = null
      open var precheckBehavior: Enumeration<PlanDefinition.ActionPrecheckBehavior>? = null
      open var cardinalityBehavior: Enumeration<PlanDefinition.ActionCardinalityBehavior>? = null
      open var definition: PlanDefinition.Action.Definition? = null
      open var transform: dev.ohs.fhir.model.r4b.Canonical.Builder? = null
      open var dynamicValue: MutableList<PlanDefinition.Action.DynamicValue.Builder> = mutableListOf()
      /**
       * Nested child action builders; build calls build on each, recursing down to the leaves.
       */
      open var action: MutableList<PlanDefinition.Action.Builder> = mutableListOf()

      /**
       * Arguments are evaluated before the constructor runs, so every nested action and list
       * element is built before its parent Action exists. Each list is freshly mapped, and the
       * Enumeration and choice fields pass through unchanged.
       */
      open fun build(): PlanDefinition.Action = PlanDefinition.Action(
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

    // A condition on an action: kind has no default and comes from ActionConditionKind, while
    // expression is optional.
    @Serializable(with = PlanDefinitionActionConditionSerializer::class)
    data class Condition(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val kind: Enumeration<PlanDefinition.ActionConditionKind>,
      val expression: Expression? = null,
    ) : BackboneElement() {
      /**
       * kind goes straight into the Builder constructor because it is an Enumeration; only
       * expression and the extension lists need converting.
       */
      open fun toBuilder(): Builder = Builder(kind).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.expression = expression?.toBuilder()
      }

      /**
       * kind is fixed by the constructor but stays an open var, so it can be reassigned later but
       * never left unset.
       */
      open class Builder(
        open var kind: Enumeration<PlanDefinition.ActionConditionKind>,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var expression: Expression.Builder? = null

        /**
         * kind is non-null in the builder, so it passes through without a check; with nothing else
         * set, the result carries only kind and empty extension lists.
         */
        open fun build(): PlanDefinition.Action.Condition = PlanDefinition.Action.Condition(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          kind = kind,
          expression = expression?.build(),
        )
      }
    }

    // Choice between a Canonical and a Uri for the action's definition; each case wraps exactly
    // one value.
    @Serializable(with = PlanDefinitionActionDefinitionSerializer::class)
    sealed interface Definition {
      /**
       * as? yields null instead of throwing, so asCanonical returns null for a Uri case and the
       * case itself otherwise.
       */
      fun asCanonical(): PlanDefinition.Action.Definition.Canonical? = this as? PlanDefinition.Action.Definition.Canonical
      fun asUri(): PlanDefinition.Action.Definition.Uri? = this as? PlanDefinition.Action.Definition.Uri

      /**
       * Inside Definition, the bare names Canonical and Uri mean these cases, so the wrapped value
       * types are spelled with the full package path.
       */
      data class Canonical(val value: dev.ohs.fhir.model.r4b.Canonical) : PlanDefinition.Action.Definition
      data class Uri(val value: dev.ohs.fhir.model.r4b.Uri) : PlanDefinition.Action.Definition

      companion object {
        /**
         * Canonical wins when both candidates are non-null: from(c, u) gives Canonical(c) and
         * drops u, and from(null, null) gives null.
         */
        fun from(
          canonicalValue: dev.ohs.fhir.model.r4b.Canonical?,
          uriValue: dev.ohs.fhir.model.r4b.Uri?,
        ): PlanDefinition.Action.Definition? = when {
          canonicalValue != null -> PlanDefinition.Action.Definition.Canonical(canonicalValue)
          uriValue != null -> PlanDefinition.Action.Definition.Uri(uriValue)
          else -> null
        }
      }
    }

    // Pairs an optional path in the model's String type with an optional Expression; nothing is
    // required, so the Builder takes no arguments.
    @Serializable(with = PlanDefinitionActionDynamicValueSerializer::class)
    data class DynamicValue(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val path: String? = null,
      val expression: Expression? = null,
    ) : BackboneElement() {
      /**
       * path and expression convert only when non-null; the extension lists always become new
       * mutable lists.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.path = path?.toBuilder()
        b.expression = expression?.toBuilder()
      }

      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var path: String.Builder? = null
        open var expression: Expression.Builder? = null

        /**
         * An untouched Builder().build() gives a DynamicValue equal to DynamicValue().
         */
        open fun build(): PlanDefinition.Action.DynamicValue = PlanDefinition.Action.DynamicValue(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          path = path?.build(),
          expression = expression?.build(),
        )
      }
    }

    // A participant entry whose required type is an ActionParticipantType Enumeration; role is
    // optional.
    @Serializable(with = PlanDefinitionActionParticipantSerializer::class)
    data class Participant(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: Enumeration<PlanDefinition.ActionParticipantType>,
      val role: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    ) : BackboneElement() {
      /**
       * type goes into the Builder constructor unchanged, and role converts only if set.
       */
      open fun toBuilder(): Builder = Builder(type).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.role = role?.toBuilder()
      }

      open class Builder(
        open var type: Enumeration<PlanDefinition.ActionParticipantType>,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var role: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null

        /**
         * type is required in the builder and passes through; role is built only when present.
         */
        open fun build(): PlanDefinition.Action.Participant = PlanDefinition.Action.Participant(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type,
          role = role?.build(),
        )
      }
    }

    // Links this action to another by actionId, with a required relationship and an optional
    // offset choice.
    @Serializable(with = PlanDefinitionActionRelatedActionSerializer::class)
    data class RelatedAction(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val actionId: Id,
      val relationship: Enumeration<PlanDefinition.ActionRelationshipType>,
      val offset: PlanDefinition.Action.RelatedAction.Offset? = null,
    ) : BackboneElement() {
      /**
       * actionId is an Id value and goes through its builder, while relationship is an Enumeration
       * passed as is; both are Builder constructor arguments, in that order.
       */
      open fun toBuilder(): Builder = Builder(actionId.toBuilder(), relationship).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        // offset is a finished Duration or Range case, shared with the builder rather than
        // converted.
        b.offset = offset
      }

      open class Builder(
        open var actionId: Id.Builder,
        open var relationship: Enumeration<PlanDefinition.ActionRelationshipType>,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var offset: PlanDefinition.Action.RelatedAction.Offset? = null

        /**
         * Builds actionId from its builder on each call; relationship and offset pass through
         * unchanged.
         */
        open fun build(): PlanDefinition.Action.RelatedAction = PlanDefinition.Action.RelatedAction(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          actionId = actionId.build(),
          relationship = relationship,
          offset = offset,
        )
      }

      /**
       * Choice between a Duration and a Range as the offset of a related action.
       */
      @Serializable(with = PlanDefinitionActionRelatedActionOffsetSerializer::class)
      sealed interface Offset {
        /**
         * Returns this as a Duration case or null; for a Range case asDuration gives null and
         * asRange gives the case.
         */
        fun asDuration(): PlanDefinition.Action.RelatedAction.Offset.Duration? = this as? PlanDefinition.Action.RelatedAction.Offset.Duration
        fun asRange(): PlanDefinition.Action.RelatedAction.Offset.Range? = this as? PlanDefinition.Action.RelatedAction.Offset.Range

        /**
         * Inside Offset, Duration and Range name these cases, so the wrapped types are spelled
         * with the package path.
         */
        data class Duration(val value: dev.ohs.fhir.model.r4b.Duration) : PlanDefinition.Action.RelatedAction.Offset
        data class Range(val value: dev.ohs.fhir.model.r4b.Range) : PlanDefinition.Action.RelatedAction.Offset

        companion object {
          /**
           * Duration takes precedence: from(d, r) with both set gives Duration(d) and ignores r,
           * from(null, r) gives Range(r), and from(null, null) gives null.
           */
          fun from(
            durationValue: dev.ohs.fhir.model.r4b.Duration?,
            rangeValue: dev.ohs.fhir.model.r4b.Range?,
          ): PlanDefinition.Action.RelatedAction.Offset? = when {
            durationValue != null -> PlanDefinition.Action.RelatedAction.Offset.Duration(durationValue)
            rangeValue != null -> PlanDefinition.Action.RelatedAction.Offset.Range(rangeValue)
            else -> null
          }
        }
      }
    }

    // Action-level subject choice, separate from the top-level PlanDefinition.Subject type despite
    // having the same cases.
    @Serializable(with = PlanDefinitionActionSubjectSerializer::class)
    sealed interface Subject {
      /**
       * Each accessor returns the matching case or null for any other case.
       */
      fun asCodeableConcept(): PlanDefinition.Action.Subject.CodeableConcept? = this as? PlanDefinition.Action.Subject.CodeableConcept
      fun asReference(): PlanDefinition.Action.Subject.Reference? = this as? PlanDefinition.Action.Subject.Reference
      fun asCanonical(): PlanDefinition.Action.Subject.Canonical? = this as? PlanDefinition.Action.Subject.Canonical

      data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : PlanDefinition.Action.Subject
      data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : PlanDefinition.Action.Subject
      data class Canonical(val value: dev.ohs.fhir.model.r4b.Canonical) : PlanDefinition.Action.Subject

      companion object {
        /**
         * Checks candidates in the order CodeableConcept, Reference, Canonical and wraps the first
         * non-null one; for example from(null, r, c) gives Reference(r) and c is dropped.
         */
        fun from(
          subjectCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
          subjectReference: dev.ohs.fhir.model.r4b.Reference?,
          subjectCanonical: dev.ohs.fhir.model.r4b.Canonical?,
        ): PlanDefinition.Action.Subject? = when {
          subjectCodeableConcept != null -> PlanDefinition.Action.Subject.CodeableConcept(subjectCodeableConcept)
          subjectReference != null -> PlanDefinition.Action.Subject.Reference(subjectReference)
          subjectCanonical != null -> PlanDefinition.Action.Subject.Canonical(subjectCanonical)
          else -> null
        }
      }
    }

    // Six-way choice of when an action takes place; the case named Timing wraps the model's Timing
    // type, so its full name is PlanDefinition.Action.Timing.Timing.
    @Serializable(with = PlanDefinitionActionTimingSerializer::class)
    sealed interface Timing {
      /**
       * Each of these six accessors uses as? to return the matching case or null.
       */
      fun asDateTime(): PlanDefinition.Action.Timing.DateTime? = this as? PlanDefinition.Action.Timing.DateTime
      fun asAge(): PlanDefinition.Action.Timing.Age? = this as? PlanDefinition.Action.Timing.Age
      fun asPeriod(): PlanDefinition.Action.Timing.Period? = this as? PlanDefinition.Action.Timing.Period
      fun asDuration(): PlanDefinition.Action.Timing.Duration? = this as? PlanDefinition.Action.Timing.Duration
      fun asRange(): PlanDefinition.Action.Timing.Range? = this as? PlanDefinition.Action.Timing.Range
      fun asTiming(): PlanDefinition.Action.Timing.Timing? = this as? PlanDefinition.Action.Timing.Timing

      /**
       * Inside this interface every bare case name shadows the model type of the same name, which
       * is why each wrapped value is written with the full package path.
       */
      data class DateTime(val value: dev.ohs.fhir.model.r4b.DateTime) : PlanDefinition.Action.Timing
      data class Age(val value: dev.ohs.fhir.model.r4b.Age) : PlanDefinition.Action.Timing
      data class Period(val value: dev.ohs.fhir.model.r4b.Period) : PlanDefinition.Action.Timing
      data class Duration(val value: dev.ohs.fhir.model.r4b.Duration) : PlanDefinition.Action.Timing
      data class Range(val value: dev.ohs.fhir.model.r4b.Range) : PlanDefinition.Action.Timing
      data class Timing(val value: dev.ohs.fhir.model.r4b.Timing) : PlanDefinition.Action.Timing

      companion object {
        /**
         * Returns the first non-null candidate in parameter order: dateTime, age, period,
         * duration, range, timing. For example from(null, null, p, d, null, null) gives Period(p)
         * and d is lost; all six null gives null.
         */
        fun from(
          timingDateTime: dev.ohs.fhir.model.r4b.DateTime?,
          timingAge: dev.ohs.fhir.model.r4b.Age?,
          timingPeriod: dev.ohs.fhir.model.r4b.Period?,
          timingDuration: dev.ohs.fhir.model.r4b.Duration?,
          timingRange: dev.ohs.fhir.model.r4b.Range?,
          timingTiming: dev.ohs.fhir.model.r4b.Timing?,
        ): PlanDefinition.Action.Timing? = when {
          timingDateTime != null -> PlanDefinition.Action.Timing.DateTime(timingDateTime)
          timingAge != null -> PlanDefinition.Action.Timing.Age(timingAge)
          timingPeriod != null -> PlanDefinition.Action.Timing.Period(timingPeriod)
          timingDuration != null -> PlanDefinition.Action.Timing.Duration(timingDuration)
          timingRange != null -> PlanDefinition.Action.Timing.Range(timingRange)
          timingTiming != null -> PlanDefinition.Action.Timing.Timing(timingTiming)
          else -> null
        }
      }
    }
  }

  // Codes single and multiple; like the other enums here, each entry carries code, system and
  // display, with one system string shared by all entries.
  enum class ActionCardinalityBehavior(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Single("single", "http://hl7.org/fhir/action-cardinality-behavior", "Single"),
    Multiple("multiple", "http://hl7.org/fhir/action-cardinality-behavior", "Multiple"),
    ;

    /**
     * toString returns the code, so interpolating Multiple yields "multiple".
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Exact match only; any other string, including one that differs only in case, throws
       * IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ActionCardinalityBehavior =
        when (code) {
          "single" -> Single
          "multiple" -> Multiple
          else -> throw IllegalArgumentException("Unknown code $code for enum ActionCardinalityBehavior")
        }
    }
  }

  // Condition kinds used as the value type of Condition.kind.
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
       * "start" maps to Start; an unrecognized code throws IllegalArgumentException with the code
       * in the message.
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

  // Grouping codes used by Action.groupingBehavior; constant names use underscores where the codes
  // use hyphens.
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
       * Hyphenated codes must match exactly: "visual-group" gives Visual_Group, while
       * "visual_group" throws.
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

  // Participant kinds used by Participant.type; inside this enum body, Patient, Practitioner and
  // Device name these constants rather than any other type of the same name.
  enum class ActionParticipantType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Patient("patient", "http://hl7.org/fhir/action-participant-type", "Patient"),
    Practitioner("practitioner", "http://hl7.org/fhir/action-participant-type", "Practitioner"),
    Related_Person("related-person", "http://hl7.org/fhir/action-participant-type", "Related Person"),
    Device("device", "http://hl7.org/fhir/action-participant-type", "Device"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Four codes map to four constants; every other string throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): ActionParticipantType =
        when (code) {
          "patient" -> Patient
          "practitioner" -> Practitioner
          "related-person" -> Related_Person
          "device" -> Device
          else -> throw IllegalArgumentException("Unknown code $code for enum ActionParticipantType")
        }
    }
  }

  // The two codes yes and no, used by Action.precheckBehavior.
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
      fun fromCode(code: kotlin.String): ActionPrecheckBehavior =
        when (code) {
          "yes" -> Yes
          "no" -> No
          else -> throw IllegalArgumentException("Unknown code $code for enum ActionPrecheckBehavior")
        }
    }
  }

  // Nine relationship codes used as the value type of RelatedAction.relationship.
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
       * Each of the nine codes maps to one constant; "concurrent-with-end" gives
       * Concurrent_With_End, and an unknown code throws.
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

  // Required-behavior codes used by Action.requiredBehavior.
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
       * Exact-match lookup: "must-unless-documented" gives Must_Unless_Documented, and anything
       * unlisted throws.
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

  // Selection codes used by Action.selectionBehavior.
  enum class ActionSelectionBehavior(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    /**
     * Inside this enum body a bare Any or All names these constants, so the Kotlin root type must
     * be written kotlin.Any here.
     */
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
       * Six codes, each mapping to one constant; anything else throws IllegalArgumentException.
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

  // A goal of the plan; description is the only field without a default and is the Builder's
  // constructor argument.
  @Serializable(with = PlanDefinitionGoalSerializer::class)
  data class Goal(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val category: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val description: dev.ohs.fhir.model.r4b.CodeableConcept,
    val priority: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val start: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
    val addresses: List<dev.ohs.fhir.model.r4b.CodeableConcept> = emptyList(),
    val documentation: List<RelatedArtifact> = emptyList(),
    val target: List<PlanDefinition.Goal.Target> = emptyList(),
  ) : BackboneElement() {
    /**
     * Converts description first for the Builder constructor, then the optional concepts and the
     * addresses, documentation and target lists.
     */
    open fun toBuilder(): Builder = Builder(description.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.category = category?.toBuilder()
      b.priority = priority?.toBuilder()
      b.start = start?.toBuilder()
      b.addresses = addresses.map { it.toBuilder() }.toMutableList()
      b.documentation = documentation.map { it.toBuilder() }.toMutableList()
      b.target = target.map { it.toBuilder() }.toMutableList()
    }

    open class Builder(
      open var description: dev.ohs.fhir.model.r4b.CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var category: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var priority: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var start: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
      open var addresses: MutableList<dev.ohs.fhir.model.r4b.CodeableConcept.Builder> = mutableListOf()
      open var documentation: MutableList<RelatedArtifact.Builder> = mutableListOf()
      open var target: MutableList<PlanDefinition.Goal.Target.Builder> = mutableListOf()

      /**
       * Builds each Target in list order; a builder with only description set yields a Goal whose
       * other fields are null or empty.
       */
      open fun build(): PlanDefinition.Goal = PlanDefinition.Goal(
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

    /**
     * One target of a goal, with an optional measure, a choice-typed detail and an optional due
     * Duration; no field is required.
     */
    @Serializable(with = PlanDefinitionGoalTargetSerializer::class)
    data class Target(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val measure: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
      val detail: PlanDefinition.Goal.Target.Detail? = null,
      val due: dev.ohs.fhir.model.r4b.Duration? = null,
    ) : BackboneElement() {
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.measure = measure?.toBuilder()
        // detail is a finished Quantity, Range or CodeableConcept case, shared as is with the
        // builder.
        b.detail = detail
        b.due = due?.toBuilder()
      }

      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var measure: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
        /**
         * Holds a sealed Detail value rather than a builder; replace it whole to change it.
         */
        open var detail: PlanDefinition.Goal.Target.Detail? = null
        open var due: dev.ohs.fhir.model.r4b.Duration.Builder? = null

        /**
         * measure and due go through their builders while detail passes straight through; an
         * untouched Builder().build() equals Target().
         */
        open fun build(): PlanDefinition.Goal.Target = PlanDefinition.Goal.Target(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          measure = measure?.build(),
          detail = detail,
          due = due?.build(),
        )
      }

      /**
       * Choice for the target's detail: a Quantity, a Range or a CodeableConcept.
       */
      @Serializable(with = PlanDefinitionGoalTargetDetailSerializer::class)
      sealed interface Detail {
        /**
         * Each accessor yields the matching case or null.
         */
        fun asQuantity(): PlanDefinition.Goal.Target.Detail.Quantity? = this as? PlanDefinition.Goal.Target.Detail.Quantity
        fun asRange(): PlanDefinition.Goal.Target.Detail.Range? = this as? PlanDefinition.Goal.Target.Detail.Range
        fun asCodeableConcept(): PlanDefinition.Goal.Target.Detail.CodeableConcept? = this as? PlanDefinition.Goal.Target.Detail.CodeableConcept

        /**
         * Inside Detail the case names shadow the model types, hence the full package path on each
         * wrapped value.
         */
        data class Quantity(val value: dev.ohs.fhir.model.r4b.Quantity) : PlanDefinition.Goal.Target.Detail
        data class Range(val value: dev.ohs.fhir.model.r4b.Range) : PlanDefinition.Goal.Target.Detail
        data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : PlanDefinition.Goal.Target.Detail

        companion object {
          /**
           * Precedence is Quantity, then Range, then CodeableConcept: from(q, null, c) gives
           * Quantity(q) and drops c, and three nulls give null.
           */
          fun from(
            detailQuantity: dev.ohs.fhir.model.r4b.Quantity?,
            detailRange: dev.ohs.fhir.model.r4b.Range?,
            detailCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
          ): PlanDefinition.Goal.Target.Detail? = when {
            detailQuantity != null -> PlanDefinition.Goal.Target.Detail.Quantity(detailQuantity)
            detailRange != null -> PlanDefinition.Goal.Target.Detail.Range(detailRange)
            detailCodeableConcept != null -> PlanDefinition.Goal.Target.Detail.CodeableConcept(detailCodeableConcept)
            else -> null
          }
        }
      }
    }
  }

  // Priority codes used by Action.priority; Asap and Stat have upper-case display text, but the
  // codes themselves are lower-case.
  enum class RequestPriority(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Routine("routine", "http://hl7.org/fhir/request-priority", "Routine"),
    Urgent("urgent", "http://hl7.org/fhir/request-priority", "Urgent"),
    Asap("asap", "http://hl7.org/fhir/request-priority", "ASAP"),
    Stat("stat", "http://hl7.org/fhir/request-priority", "STAT"),
    ;

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * "asap" gives Asap, while "ASAP", the display text, throws IllegalArgumentException because
       * only codes are matched.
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

  // Top-level subject choice for the whole definition, stored in PlanDefinition.subject.
  @Serializable(with = PlanDefinitionSubjectSerializer::class)
  sealed interface Subject {
    /**
     * These return the matching case or null; a Reference case, for example, gives null from
     * asCanonical.
     */
    fun asCodeableConcept(): PlanDefinition.Subject.CodeableConcept? = this as? PlanDefinition.Subject.CodeableConcept
    fun asReference(): PlanDefinition.Subject.Reference? = this as? PlanDefinition.Subject.Reference
    fun asCanonical(): PlanDefinition.Subject.Canonical? = this as? PlanDefinition.Subject.Canonical

    /**
     * Within Subject the case names shadow the model types, so the wrapped values use the package
     * path.
     */
    data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : PlanDefinition.Subject
    data class Reference(val value: dev.ohs.fhir.model.r4b.Reference) : PlanDefinition.Subject
    data class Canonical(val value: dev.ohs.fhir.model.r4b.Canonical) : PlanDefinition.Subject

    companion object {
      /**
       * The first non-null candidate wins, in the order CodeableConcept, Reference, Canonical;
       * from(null, null, null) returns null, which leaves subject unset.
       */
      fun from(
        subjectCodeableConcept: dev.ohs.fhir.model.r4b.CodeableConcept?,
        subjectReference: dev.ohs.fhir.model.r4b.Reference?,
        subjectCanonical: dev.ohs.fhir.model.r4b.Canonical?,
      ): PlanDefinition.Subject? = when {
        subjectCodeableConcept != null -> PlanDefinition.Subject.CodeableConcept(subjectCodeableConcept)
        subjectReference != null -> PlanDefinition.Subject.Reference(subjectReference)
        subjectCanonical != null -> PlanDefinition.Subject.Canonical(subjectCanonical)
        else -> null
      }
    }
  }
}
