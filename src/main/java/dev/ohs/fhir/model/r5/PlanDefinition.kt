/*
 * Models the FHIR R5 PlanDefinition resource as an immutable data class with a mutable Builder.
 * Around it are nested backbone types for actions, actors and goals, sealed interfaces for fields
 * that take one of several value types, and enums for the coded fields. An edit runs through
 * toBuilder, then changes to the Builder's vars, then build; goals, actors, actions and the choice
 * values move across unchanged. Each sealed interface has an internal from that keeps the first
 * non-null alternative. Each enum maps codes through toString and fromCode.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.PlanDefinitionActionConditionSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionActionDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionActionDynamicValueSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionActionInputSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionActionOutputSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionActionParticipantSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionActionRelatedActionOffsetSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionActionRelatedActionSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionActionSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionActionSubjectSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionActionTimingSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionActorOptionSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionActorSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionAsNeededSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionGoalSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionGoalTargetDetailSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionGoalTargetSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionSubjectSerializer
import dev.ohs.fhir.model.r5.serializers.PlanDefinitionVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * status is the only field without a default, so it is the Builder's sole constructor argument.
 * String, Boolean and the other field types are this package's model types, as String.Builder and
 * Boolean.Builder in the Builder show; that is why id must be written kotlin.String. goal, actor
 * and action are lists of nested value types rather than builders.
 */
@Serializable(with = PlanDefinitionSerializer::class)
data class PlanDefinition(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: Uri? = null,
  val identifier: List<Identifier> = emptyList(),
  val version: String? = null,
  val versionAlgorithm: PlanDefinition.VersionAlgorithm? = null,
  val name: String? = null,
  val title: String? = null,
  val subtitle: String? = null,
  val type: CodeableConcept? = null,
  val status: Enumeration<PublicationStatus>,
  val experimental: Boolean? = null,
  val subject: PlanDefinition.Subject? = null,
  val date: DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val purpose: Markdown? = null,
  val usage: Markdown? = null,
  val copyright: Markdown? = null,
  val copyrightLabel: String? = null,
  val approvalDate: Date? = null,
  val lastReviewDate: Date? = null,
  val effectivePeriod: Period? = null,
  val topic: List<CodeableConcept> = emptyList(),
  val author: List<ContactDetail> = emptyList(),
  val editor: List<ContactDetail> = emptyList(),
  val reviewer: List<ContactDetail> = emptyList(),
  val endorser: List<ContactDetail> = emptyList(),
  val relatedArtifact: List<RelatedArtifact> = emptyList(),
  val library: List<Canonical> = emptyList(),
  val goal: List<PlanDefinition.Goal> = emptyList(),
  val actor: List<PlanDefinition.Actor> = emptyList(),
  val action: List<PlanDefinition.Action> = emptyList(),
  val asNeeded: PlanDefinition.AsNeeded? = null,
) : DomainResource() {
  // Starts from Builder(status) and fills every other field. Single elements go through
  // ?.toBuilder(), so null stays null. Lists are mapped element by element into new MutableLists,
  // so adding or removing entries in the returned builder's lists leaves this instance's lists as
  // they were.
  override fun toBuilder(): Builder =
    Builder(status).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.url = url?.toBuilder()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.version = version?.toBuilder()
      // versionAlgorithm, subject and asNeeded are sealed choice values with no builder, so the
      // same instance is carried over.
      it.versionAlgorithm = versionAlgorithm
      it.name = name?.toBuilder()
      it.title = title?.toBuilder()
      it.subtitle = subtitle?.toBuilder()
      it.type = type?.toBuilder()
      it.experimental = experimental?.toBuilder()
      it.subject = subject
      it.date = date?.toBuilder()
      it.publisher = publisher?.toBuilder()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.description = description?.toBuilder()
      it.useContext = useContext.map { item -> item.toBuilder() }.toMutableList()
      it.jurisdiction = jurisdiction.map { item -> item.toBuilder() }.toMutableList()
      it.purpose = purpose?.toBuilder()
      it.usage = usage?.toBuilder()
      it.copyright = copyright?.toBuilder()
      it.copyrightLabel = copyrightLabel?.toBuilder()
      it.approvalDate = approvalDate?.toBuilder()
      it.lastReviewDate = lastReviewDate?.toBuilder()
      it.effectivePeriod = effectivePeriod?.toBuilder()
      it.topic = topic.map { item -> item.toBuilder() }.toMutableList()
      it.author = author.map { item -> item.toBuilder() }.toMutableList()
      it.editor = editor.map { item -> item.toBuilder() }.toMutableList()
      it.reviewer = reviewer.map { item -> item.toBuilder() }.toMutableList()
      it.endorser = endorser.map { item -> item.toBuilder() }.toMutableList()
      it.relatedArtifact = relatedArtifact.map { item -> item.toBuilder() }.toMutableList()
      it.library = library.map { item -> item.toBuilder() }.toMutableList()
      // Only the list is new; its Goal, Actor and Action elements are the instances this
      // PlanDefinition holds. To change one, replace it in the list, for example with copy().
      it.goal = goal.toMutableList()
      it.actor = actor.toMutableList()
      it.action = action.toMutableList()
      it.asNeeded = asNeeded
    }

  // Takes status up front because build() cannot produce a PlanDefinition without it. Every other
  // var starts null or empty, so Builder(status).build() yields a PlanDefinition with only status
  // set.
  class Builder(
    var status: Enumeration<PublicationStatus>,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var url: Uri.Builder? = null
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var version: String.Builder? = null
    var versionAlgorithm: PlanDefinition.VersionAlgorithm? = null
    var name: String.Builder? = null
    var title: String.Builder? = null
    var subtitle: String.Builder? = null
    var type: CodeableConcept.Builder? = null
    var experimental: Boolean.Builder? = null
    var subject: PlanDefinition.Subject? = null
    var date: DateTime.Builder? = null
    var publisher: String.Builder? = null
    var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    var description: Markdown.Builder? = null
    var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    var purpose: Markdown.Builder? = null
    var usage: Markdown.Builder? = null
    var copyright: Markdown.Builder? = null
    var copyrightLabel: String.Builder? = null
    var approvalDate: Date.Builder? = null
    var lastReviewDate: Date.Builder? = null
    var effectivePeriod: Period.Builder? = null
    var topic: MutableList<CodeableConcept.Builder> = mutableListOf()
    var author: MutableList<ContactDetail.Builder> = mutableListOf()
    var editor: MutableList<ContactDetail.Builder> = mutableListOf()
    var reviewer: MutableList<ContactDetail.Builder> = mutableListOf()
    var endorser: MutableList<ContactDetail.Builder> = mutableListOf()
    var relatedArtifact: MutableList<RelatedArtifact.Builder> = mutableListOf()
    var library: MutableList<Canonical.Builder> = mutableListOf()
    var goal: MutableList<PlanDefinition.Goal> = mutableListOf()
    var actor: MutableList<PlanDefinition.Actor> = mutableListOf()
    var action: MutableList<PlanDefinition.Action> = mutableListOf()
    var asNeeded: PlanDefinition.AsNeeded? = null

    /**
     * Builds each held builder and copies each list into a new read-only list via map or toList.
     * The result therefore does not follow later changes to the builder's lists, and build may be
     * called more than once. status and the choice values are passed through as they are.
     */
    override fun build(): PlanDefinition =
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
        versionAlgorithm = versionAlgorithm,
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
        copyrightLabel = copyrightLabel?.build(),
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
        goal = goal.toList(),
        actor = actor.toList(),
        action = action.toList(),
        asNeeded = asNeeded,
      )
  }

  // One step of the plan. action holds child actions of this same type, so actions form a tree of
  // any depth. goalId, relatedAction targetId and participant actorId are stored as given; nothing
  // in this class resolves them against goal, action or actor entries. The five behavior fields
  // each wrap one of this file's enums and are all optional.
  @Serializable(with = PlanDefinitionActionSerializer::class)
  data class Action(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val linkId: String? = null,
    val prefix: String? = null,
    val title: String? = null,
    val description: Markdown? = null,
    val textEquivalent: Markdown? = null,
    val priority: Enumeration<PlanDefinition.RequestPriority>? = null,
    val code: CodeableConcept? = null,
    val reason: List<CodeableConcept> = emptyList(),
    val documentation: List<RelatedArtifact> = emptyList(),
    val goalId: List<Id> = emptyList(),
    val subject: PlanDefinition.Action.Subject? = null,
    val trigger: List<TriggerDefinition> = emptyList(),
    val condition: List<PlanDefinition.Action.Condition> = emptyList(),
    val input: List<PlanDefinition.Action.Input> = emptyList(),
    val output: List<PlanDefinition.Action.Output> = emptyList(),
    val relatedAction: List<PlanDefinition.Action.RelatedAction> = emptyList(),
    val timing: PlanDefinition.Action.Timing? = null,
    val location: CodeableReference? = null,
    val participant: List<PlanDefinition.Action.Participant> = emptyList(),
    val type: CodeableConcept? = null,
    val groupingBehavior: Enumeration<PlanDefinition.ActionGroupingBehavior>? = null,
    val selectionBehavior: Enumeration<PlanDefinition.ActionSelectionBehavior>? = null,
    val requiredBehavior: Enumeration<PlanDefinition.ActionRequiredBehavior>? = null,
    val precheckBehavior: Enumeration<PlanDefinition.ActionPrecheckBehavior>? = null,
    val cardinalityBehavior: Enumeration<PlanDefinition.ActionCardinalityBehavior>? = null,
    val definition: PlanDefinition.Action.Definition? = null,
    val transform: Canonical? = null,
    val dynamicValue: List<PlanDefinition.Action.DynamicValue> = emptyList(),
    val action: List<PlanDefinition.Action> = emptyList(),
  ) : BackboneElement() {

    // kind is required and typed with ActionConditionKind; expression may be left null.
    @Serializable(with = PlanDefinitionActionConditionSerializer::class)
    data class Condition(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val kind: Enumeration<PlanDefinition.ActionConditionKind>,
      val expression: Expression? = null,
    ) : BackboneElement()

    // Choice between a Canonical and a Uri for the action's definition. Inside this interface
    // those short names mean the nested wrappers, so the wrapped value types carry the package
    // path. asCanonical and asUri are safe casts that return null for the other variant.
    @Serializable(with = PlanDefinitionActionDefinitionSerializer::class)
    sealed interface Definition {
      data class Canonical(val value: dev.ohs.fhir.model.r5.Canonical) : PlanDefinition.Action.Definition
      data class Uri(val value: dev.ohs.fhir.model.r5.Uri) : PlanDefinition.Action.Definition

      fun asCanonical(): Canonical? = this as? Canonical
      fun asUri(): Uri? = this as? Uri

      companion object {
        /**
         * Keeps the first non-null input. With both given, from(c, u) returns Canonical(c) and u
         * is dropped; with neither it returns null.
         */
        internal fun from(
          definitionCanonical: dev.ohs.fhir.model.r5.Canonical?,
          definitionUri: dev.ohs.fhir.model.r5.Uri?,
        ): PlanDefinition.Action.Definition? =
          when {
            definitionCanonical != null -> Canonical(definitionCanonical)
            definitionUri != null -> Uri(definitionUri)
            else -> null
          }
      }
    }

    // Pairs an optional path string with an optional Expression; both are stored as given.
    @Serializable(with = PlanDefinitionActionDynamicValueSerializer::class)
    data class DynamicValue(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val path: String? = null,
      val expression: Expression? = null,
    ) : BackboneElement()

    // relatedData here is an Id, whereas Output.relatedData below is a model String, so the two
    // fields differ in type.
    @Serializable(with = PlanDefinitionActionInputSerializer::class)
    data class Input(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val title: String? = null,
      val requirement: DataRequirement? = null,
      val relatedData: Id? = null,
    ) : BackboneElement()

    @Serializable(with = PlanDefinitionActionOutputSerializer::class)
    data class Output(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val title: String? = null,
      val requirement: DataRequirement? = null,
      val relatedData: String? = null,
    ) : BackboneElement()

    // type, typeCanonical and typeReference are three separate optional fields rather than a
    // sealed choice, so this class accepts any combination of them, including all or none. actorId
    // is a plain model String.
    @Serializable(with = PlanDefinitionActionParticipantSerializer::class)
    data class Participant(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val actorId: String? = null,
      val type: Enumeration<PlanDefinition.ActionParticipantType>? = null,
      val typeCanonical: Canonical? = null,
      val typeReference: Reference? = null,
      val role: CodeableConcept? = null,
      val function: CodeableConcept? = null,
    ) : BackboneElement()

    // targetId and relationship have no defaults and must be given. endRelationship reuses
    // ActionRelationshipType and may be null. offset is the Duration-or-Range choice defined
    // below.
    @Serializable(with = PlanDefinitionActionRelatedActionSerializer::class)
    data class RelatedAction(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val targetId: Id,
      val relationship: Enumeration<PlanDefinition.ActionRelationshipType>,
      val endRelationship: Enumeration<PlanDefinition.ActionRelationshipType>? = null,
      val offset: PlanDefinition.Action.RelatedAction.Offset? = null,
    ) : BackboneElement() {

      /**
       * Within this interface, Duration and Range name the wrappers, so the wrapped types are
       * written with the package path.
       */
      @Serializable(with = PlanDefinitionActionRelatedActionOffsetSerializer::class)
      sealed interface Offset {
        data class Duration(val value: dev.ohs.fhir.model.r5.Duration) : PlanDefinition.Action.RelatedAction.Offset
        data class Range(val value: dev.ohs.fhir.model.r5.Range) : PlanDefinition.Action.RelatedAction.Offset

        fun asDuration(): Duration? = this as? Duration
        fun asRange(): Range? = this as? Range

        companion object {
          /**
           * Duration wins over Range. from(d, r) with both set returns Duration(d), from(null, r)
           * returns Range(r), and two nulls give null.
           */
          internal fun from(
            offsetDuration: dev.ohs.fhir.model.r5.Duration?,
            offsetRange: dev.ohs.fhir.model.r5.Range?,
          ): PlanDefinition.Action.RelatedAction.Offset? =
            when {
              offsetDuration != null -> Duration(offsetDuration)
              offsetRange != null -> Range(offsetRange)
              else -> null
            }
        }
      }
    }

    // Action-level subject. It is a separate type from the top-level PlanDefinition.Subject even
    // though both wrap the same three types, so a value of one cannot be assigned to a field of
    // the other.
    @Serializable(with = PlanDefinitionActionSubjectSerializer::class)
    sealed interface Subject {
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : PlanDefinition.Action.Subject
      data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : PlanDefinition.Action.Subject
      data class Canonical(val value: dev.ohs.fhir.model.r5.Canonical) : PlanDefinition.Action.Subject

      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asReference(): Reference? = this as? Reference
      fun asCanonical(): Canonical? = this as? Canonical

      companion object {
        /**
         * Checks CodeableConcept, then Reference, then Canonical, and wraps the first non-null
         * one. Any later non-null inputs are dropped, and all three null gives null.
         */
        internal fun from(
          subjectCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          subjectReference: dev.ohs.fhir.model.r5.Reference?,
          subjectCanonical: dev.ohs.fhir.model.r5.Canonical?,
        ): PlanDefinition.Action.Subject? =
          when {
            subjectCodeableConcept != null -> CodeableConcept(subjectCodeableConcept)
            subjectReference != null -> Reference(subjectReference)
            subjectCanonical != null -> Canonical(subjectCanonical)
            else -> null
          }
      }
    }

    // Four alternatives for when the action happens. The fourth wrapper is itself named Timing, so
    // inside this interface Timing means that nested class. asTiming therefore returns the
    // wrapper, and the wrapped model type is written dev.ohs.fhir.model.r5.Timing.
    @Serializable(with = PlanDefinitionActionTimingSerializer::class)
    sealed interface Timing {
      data class Age(val value: dev.ohs.fhir.model.r5.Age) : PlanDefinition.Action.Timing
      data class Duration(val value: dev.ohs.fhir.model.r5.Duration) : PlanDefinition.Action.Timing
      data class Range(val value: dev.ohs.fhir.model.r5.Range) : PlanDefinition.Action.Timing
      data class Timing(val value: dev.ohs.fhir.model.r5.Timing) : PlanDefinition.Action.Timing

      fun asAge(): Age? = this as? Age
      fun asDuration(): Duration? = this as? Duration
      fun asRange(): Range? = this as? Range
      fun asTiming(): Timing? = this as? Timing

      companion object {
        /**
         * Precedence is Age, Duration, Range, Timing. For from(null, d, r, null) the result is
         * Duration(d) and r is dropped. Only when all four inputs are null is the result null.
         */
        internal fun from(
          timingAge: dev.ohs.fhir.model.r5.Age?,
          timingDuration: dev.ohs.fhir.model.r5.Duration?,
          timingRange: dev.ohs.fhir.model.r5.Range?,
          timingTiming: dev.ohs.fhir.model.r5.Timing?,
        ): PlanDefinition.Action.Timing? =
          when {
            timingAge != null -> Age(timingAge)
            timingDuration != null -> Duration(timingDuration)
            timingRange != null -> Range(timingRange)
            timingTiming != null -> Timing(timingTiming)
            else -> null
          }
      }
    }
  }

  // Codes for Action.cardinalityBehavior. Like every enum in this file, each constant stores code,
  // system and display, and toString returns the code.
  enum class ActionCardinalityBehavior(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Single("single", "http://hl7.org/fhir/action-cardinality-behavior", "Single"),
    Multiple("multiple", "http://hl7.org/fhir/action-cardinality-behavior", "Multiple");

    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Searches entries for an exact, case-sensitive match on code. fromCode("multiple") returns
       * Multiple. "Multiple" (the display) or any unknown text throws IllegalArgumentException,
       * with the code and enum name in the message. Every other fromCode in this file works the
       * same way.
       */
      fun fromCode(code: kotlin.String): ActionCardinalityBehavior =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ActionCardinalityBehavior")
    }
  }

  // Values for Condition.kind, the one required field of Action.Condition.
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
      fun fromCode(code: kotlin.String): ActionConditionKind =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ActionConditionKind")
    }
  }

  // Values for Action.groupingBehavior. Constant names swap the code's hyphens for underscores;
  // for example, Visual_Group has the code visual-group.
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
      fun fromCode(code: kotlin.String): ActionGroupingBehavior =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ActionGroupingBehavior")
    }
  }

  // Typed into both Action.Participant.type and Actor.Option.type.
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
      fun fromCode(code: kotlin.String): ActionParticipantType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ActionParticipantType")
    }
  }

  // Values for Action.precheckBehavior: Yes prints as yes and No as no.
  enum class ActionPrecheckBehavior(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Yes("yes", "http://hl7.org/fhir/action-precheck-behavior", "Yes"),
    No("no", "http://hl7.org/fhir/action-precheck-behavior", "No");

    override fun toString(): kotlin.String = code

    companion object {
      fun fromCode(code: kotlin.String): ActionPrecheckBehavior =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ActionPrecheckBehavior")
    }
  }

  // Used for both relationship and endRelationship of Action.RelatedAction. Hyphenated codes map
  // to underscored names, e.g. after-start to After_Start.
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
      fun fromCode(code: kotlin.String): ActionRelationshipType =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ActionRelationshipType")
    }
  }

  // Values for Action.requiredBehavior; fromCode("must-unless-documented") returns
  // Must_Unless_Documented.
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
      fun fromCode(code: kotlin.String): ActionRequiredBehavior =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ActionRequiredBehavior")
    }
  }

  // Values for Action.selectionBehavior; for example, fromCode("exactly-one") gives Exactly_One
  // and fromCode("all") gives All.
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
      fun fromCode(code: kotlin.String): ActionSelectionBehavior =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum ActionSelectionBehavior")
    }
  }

  // Carries the same ten codes, system and displays as ActionParticipantType. The participant type
  // fields in this file are typed with ActionParticipantType, not with this enum.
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

  // An actor with an optional title and description and a list of Option entries, each of which
  // may name a participant type.
  @Serializable(with = PlanDefinitionActorSerializer::class)
  data class Actor(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val title: String? = null,
    val description: Markdown? = null,
    val option: List<PlanDefinition.Actor.Option> = emptyList(),
  ) : BackboneElement() {

    /**
     * Like Action.Participant, it holds type, typeCanonical and typeReference as independent
     * optional fields, so any mix of them can be set.
     */
    @Serializable(with = PlanDefinitionActorOptionSerializer::class)
    data class Option(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: Enumeration<PlanDefinition.ActionParticipantType>? = null,
      val typeCanonical: Canonical? = null,
      val typeReference: Reference? = null,
      val role: CodeableConcept? = null,
    ) : BackboneElement()
  }

  // Choice between a Boolean flag and a CodeableConcept. Inside this interface those short names
  // mean the nested wrappers, which is why the wrapped types carry the package path.
  @Serializable(with = PlanDefinitionAsNeededSerializer::class)
  sealed interface AsNeeded {
    data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : PlanDefinition.AsNeeded
    data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : PlanDefinition.AsNeeded

    fun asBoolean(): Boolean? = this as? Boolean
    fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    companion object {
      /**
       * Boolean takes precedence. With both inputs set the concept is dropped, and with neither
       * the result is null, leaving asNeeded unset.
       */
      internal fun from(
        asNeededBoolean: dev.ohs.fhir.model.r5.Boolean?,
        asNeededCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
      ): PlanDefinition.AsNeeded? =
        when {
          asNeededBoolean != null -> Boolean(asNeededBoolean)
          asNeededCodeableConcept != null -> CodeableConcept(asNeededCodeableConcept)
          else -> null
        }
    }
  }

  // description is the only field without a default, so every goal needs one. target holds the
  // targets defined below.
  @Serializable(with = PlanDefinitionGoalSerializer::class)
  data class Goal(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val category: CodeableConcept? = null,
    val description: CodeableConcept,
    val priority: CodeableConcept? = null,
    val start: CodeableConcept? = null,
    val addresses: List<CodeableConcept> = emptyList(),
    val documentation: List<RelatedArtifact> = emptyList(),
    val target: List<PlanDefinition.Goal.Target> = emptyList(),
  ) : BackboneElement() {

    /**
     * measure, detail and due are all optional. detail is the seven-way choice below, and due is a
     * model Duration.
     */
    @Serializable(with = PlanDefinitionGoalTargetSerializer::class)
    data class Target(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val measure: CodeableConcept? = null,
      val detail: PlanDefinition.Goal.Target.Detail? = null,
      val due: Duration? = null,
    ) : BackboneElement() {

      /**
       * Seven alternatives for a target value. Nested names such as String, Boolean and Integer
       * shadow the model types inside this interface, so asString returns the wrapper and the
       * wrapped values use the package path.
       */
      @Serializable(with = PlanDefinitionGoalTargetDetailSerializer::class)
      sealed interface Detail {
        data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : PlanDefinition.Goal.Target.Detail
        data class Range(val value: dev.ohs.fhir.model.r5.Range) : PlanDefinition.Goal.Target.Detail
        data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : PlanDefinition.Goal.Target.Detail
        data class String(val value: dev.ohs.fhir.model.r5.String) : PlanDefinition.Goal.Target.Detail
        data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : PlanDefinition.Goal.Target.Detail
        data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : PlanDefinition.Goal.Target.Detail
        data class Ratio(val value: dev.ohs.fhir.model.r5.Ratio) : PlanDefinition.Goal.Target.Detail

        fun asQuantity(): Quantity? = this as? Quantity
        fun asRange(): Range? = this as? Range
        fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
        fun asString(): String? = this as? String
        fun asBoolean(): Boolean? = this as? Boolean
        fun asInteger(): Integer? = this as? Integer
        fun asRatio(): Ratio? = this as? Ratio

        companion object {
          /**
           * Tests the inputs in the order Quantity, Range, CodeableConcept, String, Boolean,
           * Integer, Ratio and wraps the first non-null one. For example, with a Range and a
           * Boolean both given, the result is Range(...) and the Boolean is dropped. All seven
           * null yields null.
           */
          internal fun from(
            detailQuantity: dev.ohs.fhir.model.r5.Quantity?,
            detailRange: dev.ohs.fhir.model.r5.Range?,
            detailCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
            detailString: dev.ohs.fhir.model.r5.String?,
            detailBoolean: dev.ohs.fhir.model.r5.Boolean?,
            detailInteger: dev.ohs.fhir.model.r5.Integer?,
            detailRatio: dev.ohs.fhir.model.r5.Ratio?,
          ): PlanDefinition.Goal.Target.Detail? =
            when {
              detailQuantity != null -> Quantity(detailQuantity)
              detailRange != null -> Range(detailRange)
              detailCodeableConcept != null -> CodeableConcept(detailCodeableConcept)
              detailString != null -> String(detailString)
              detailBoolean != null -> Boolean(detailBoolean)
              detailInteger != null -> Integer(detailInteger)
              detailRatio != null -> Ratio(detailRatio)
              else -> null
            }
        }
      }
    }
  }

  // Values for Action.priority. Constant names are capitalised forms of the codes; for example,
  // Asap has the code asap and the display ASAP.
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
      fun fromCode(code: kotlin.String): RequestPriority =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum RequestPriority")
    }
  }

  // Subject of the whole definition. It has the same three alternatives and precedence as
  // Action.Subject, but it is a separate type.
  @Serializable(with = PlanDefinitionSubjectSerializer::class)
  sealed interface Subject {
    data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : PlanDefinition.Subject
    data class Reference(val value: dev.ohs.fhir.model.r5.Reference) : PlanDefinition.Subject
    data class Canonical(val value: dev.ohs.fhir.model.r5.Canonical) : PlanDefinition.Subject

    fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
    fun asReference(): Reference? = this as? Reference
    fun asCanonical(): Canonical? = this as? Canonical

    companion object {
      /**
       * Returns the first non-null of CodeableConcept, Reference and Canonical, in that order; all
       * null gives null.
       */
      internal fun from(
        subjectCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
        subjectReference: dev.ohs.fhir.model.r5.Reference?,
        subjectCanonical: dev.ohs.fhir.model.r5.Canonical?,
      ): PlanDefinition.Subject? =
        when {
          subjectCodeableConcept != null -> CodeableConcept(subjectCodeableConcept)
          subjectReference != null -> Reference(subjectReference)
          subjectCanonical != null -> Canonical(subjectCanonical)
          else -> null
        }
    }
  }

  // Choice between a model String and a Coding; inside this interface those short names mean the
  // wrappers.
  @Serializable(with = PlanDefinitionVersionAlgorithmSerializer::class)
  sealed interface VersionAlgorithm {
    data class String(val value: dev.ohs.fhir.model.r5.String) : PlanDefinition.VersionAlgorithm
    data class Coding(val value: dev.ohs.fhir.model.r5.Coding) : PlanDefinition.VersionAlgorithm

    fun asString(): String? = this as? String
    fun asCoding(): Coding? = this as? Coding

    companion object {
      /**
       * The first parameter, though named versionAlgorithmType, is a String and yields the String
       * variant. It wins over the Coding when both are set, and two nulls give null.
       */
      internal fun from(
        versionAlgorithmType: dev.ohs.fhir.model.r5.String?,
        versionAlgorithmCoding: dev.ohs.fhir.model.r5.Coding?,
      ): PlanDefinition.VersionAlgorithm? =
        when {
          versionAlgorithmType != null -> String(versionAlgorithmType)
          versionAlgorithmCoding != null -> Coding(versionAlgorithmCoding)
          else -> null
        }
    }
  }
}
