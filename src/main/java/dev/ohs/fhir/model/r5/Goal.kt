/*
 * Models a FHIR R5 Goal resource as an immutable data class with a mutable Builder, plus a Target
 * backbone element. Three choice elements appear: start on the goal, and detail and due on each
 * target. Each is a sealed interface whose from factory picks one variant from separately typed
 * fields in a fixed order. toBuilder and Builder.build map most nested elements to and from their
 * own builders, but start and target pass through as finished values. GoalLifecycleStatus maps the
 * lifecycle codes to constants.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.GoalSerializer
import dev.ohs.fhir.model.r5.serializers.GoalStartSerializer
import dev.ohs.fhir.model.r5.serializers.GoalTargetDetailSerializer
import dev.ohs.fhir.model.r5.serializers.GoalTargetDueSerializer
import dev.ohs.fhir.model.r5.serializers.GoalTargetSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = GoalSerializer::class)
data class Goal(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val lifecycleStatus: Enumeration<Goal.GoalLifecycleStatus>,
  val achievementStatus: CodeableConcept? = null,
  val category: List<CodeableConcept> = emptyList(),
  val continuous: Boolean? = null,
  val priority: CodeableConcept? = null,
  val description: CodeableConcept,
  val subject: Reference,
  val start: Goal.Start? = null,
  val target: List<Goal.Target> = emptyList(),
  val statusDate: Date? = null,
  val statusReason: String? = null,
  val source: Reference? = null,
  val addresses: List<Reference> = emptyList(),
  val note: List<Annotation> = emptyList(),
  val outcome: List<CodeableReference> = emptyList(),
) : DomainResource() {
  /**
   * lifecycleStatus stays the same Enumeration value, while description and subject become
   * builders. continuous, statusDate and statusReason are this package's Boolean, Date and String
   * element types, so they also turn into builders. start is assigned as is, and target is copied
   * into a new MutableList of the same Target values.
   */
  override fun toBuilder(): Builder =
    Builder(lifecycleStatus, description.toBuilder(), subject.toBuilder()).also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      it.achievementStatus = achievementStatus?.toBuilder()
      it.category = category.map { item -> item.toBuilder() }.toMutableList()
      it.continuous = continuous?.toBuilder()
      it.priority = priority?.toBuilder()
      it.start = start
      it.target = target.toMutableList()
      it.statusDate = statusDate?.toBuilder()
      it.statusReason = statusReason?.toBuilder()
      it.source = source?.toBuilder()
      it.addresses = addresses.map { item -> item.toBuilder() }.toMutableList()
      it.note = note.map { item -> item.toBuilder() }.toMutableList()
      it.outcome = outcome.map { item -> item.toBuilder() }.toMutableList()
    }

  /**
   * lifecycleStatus, description and subject are required, so they are constructor parameters.
   * Every other field starts null or empty.
   */
  class Builder(
    var lifecycleStatus: Enumeration<Goal.GoalLifecycleStatus>,
    var description: CodeableConcept.Builder,
    var subject: Reference.Builder,
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var achievementStatus: CodeableConcept.Builder? = null
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var continuous: Boolean.Builder? = null
    var priority: CodeableConcept.Builder? = null
    /**
     * Holds the finished choice value. Switching from a date start to a concept start means
     * assigning a new Start variant.
     */
    var start: Goal.Start? = null
    /**
     * Holds Target values rather than builders, so an entry is edited by replacing it.
     */
    var target: MutableList<Goal.Target> = mutableListOf()
    var statusDate: Date.Builder? = null
    var statusReason: String.Builder? = null
    var source: Reference.Builder? = null
    var addresses: MutableList<Reference.Builder> = mutableListOf()
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var outcome: MutableList<CodeableReference.Builder> = mutableListOf()

    /**
     * target.toList takes a read-only snapshot, so later changes to the builder's list do not
     * reach the returned Goal. start is passed through unchanged.
     */
    override fun build(): Goal =
      Goal(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        lifecycleStatus = lifecycleStatus,
        achievementStatus = achievementStatus?.build(),
        category = category.map { it.build() },
        continuous = continuous?.build(),
        priority = priority?.build(),
        description = description.build(),
        subject = subject.build(),
        start = start,
        target = target.toList(),
        statusDate = statusDate?.build(),
        statusReason = statusReason?.build(),
        source = source?.build(),
        addresses = addresses.map { it.build() },
        note = note.map { it.build() },
        outcome = outcome.map { it.build() },
      )
  }

  enum class GoalLifecycleStatus(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String,
  ) {
    Proposed("proposed", "http://hl7.org/fhir/goal-status", "Proposed"),
    Planned("planned", "http://hl7.org/fhir/goal-status", "Planned"),
    Accepted("accepted", "http://hl7.org/fhir/goal-status", "Accepted"),
    Active("active", "http://hl7.org/fhir/goal-status", "Active"),
    On_Hold("on-hold", "http://hl7.org/fhir/goal-status", "On Hold"),
    Completed("completed", "http://hl7.org/fhir/goal-status", "Completed"),
    Cancelled("cancelled", "http://hl7.org/fhir/goal-status", "Cancelled"),
    Entered_In_Error("entered-in-error", "http://hl7.org/fhir/goal-status", "Entered in Error"),
    Rejected("rejected", "http://hl7.org/fhir/goal-status", "Rejected");

    /**
     * Prints the code, for example on-hold for On_Hold.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Does an exact, case-sensitive scan of the nine constants. "on-hold" gives On_Hold, while
       * "On_Hold" throws IllegalArgumentException.
       */
      fun fromCode(code: kotlin.String): GoalLifecycleStatus =
        entries.firstOrNull { it.code == code }
          ?: throw IllegalArgumentException("Unknown code $code for enum GoalLifecycleStatus")
    }
  }

  /**
   * The variant names Date and CodeableConcept hide the top-level model types inside this
   * interface. For that reason the wrapped values use their full package names.
   */
  @Serializable(with = GoalStartSerializer::class)
  sealed interface Start {
    data class Date(val value: dev.ohs.fhir.model.r5.Date) : Goal.Start
    data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : Goal.Start

    fun asDate(): Date? = this as? Date
    fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    companion object {
      /**
       * Checks the date first. With a date and a concept both set, the result is Date and the
       * concept is lost. With only a concept, it is CodeableConcept. With neither, it is null.
       */
      internal fun from(
        startDate: dev.ohs.fhir.model.r5.Date?,
        startCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
      ): Goal.Start? =
        when {
          startDate != null -> Date(startDate)
          startCodeableConcept != null -> CodeableConcept(startCodeableConcept)
          else -> null
        }
    }
  }

  /**
   * Pairs an optional measure concept with at most one detail value and at most one due value,
   * each of them a choice element.
   */
  @Serializable(with = GoalTargetSerializer::class)
  data class Target(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val measure: CodeableConcept? = null,
    val detail: Goal.Target.Detail? = null,
    val due: Goal.Target.Due? = null,
  ) : BackboneElement() {

    /**
     * Seven variants wrap this package's element types. Inside this interface the names String and
     * Boolean hide Kotlin's own types, so asString and asBoolean return these variants, and the
     * constructors take fully qualified model types.
     */
    @Serializable(with = GoalTargetDetailSerializer::class)
    sealed interface Detail {
      data class Quantity(val value: dev.ohs.fhir.model.r5.Quantity) : Goal.Target.Detail
      data class Range(val value: dev.ohs.fhir.model.r5.Range) : Goal.Target.Detail
      data class CodeableConcept(val value: dev.ohs.fhir.model.r5.CodeableConcept) : Goal.Target.Detail
      data class String(val value: dev.ohs.fhir.model.r5.String) : Goal.Target.Detail
      data class Boolean(val value: dev.ohs.fhir.model.r5.Boolean) : Goal.Target.Detail
      data class Integer(val value: dev.ohs.fhir.model.r5.Integer) : Goal.Target.Detail
      data class Ratio(val value: dev.ohs.fhir.model.r5.Ratio) : Goal.Target.Detail

      fun asQuantity(): Quantity? = this as? Quantity
      fun asRange(): Range? = this as? Range
      fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept
      fun asString(): String? = this as? String
      fun asBoolean(): Boolean? = this as? Boolean
      fun asInteger(): Integer? = this as? Integer
      fun asRatio(): Ratio? = this as? Ratio

      companion object {
        /**
         * Picks the first non-null field in the order Quantity, Range, CodeableConcept, String,
         * Boolean, Integer, Ratio. With detailRange and detailInteger both set, Range wins and the
         * integer is dropped. With all seven null, the result is null, so a target without detail
         * keeps detail null.
         */
        internal fun from(
          detailQuantity: dev.ohs.fhir.model.r5.Quantity?,
          detailRange: dev.ohs.fhir.model.r5.Range?,
          detailCodeableConcept: dev.ohs.fhir.model.r5.CodeableConcept?,
          detailString: dev.ohs.fhir.model.r5.String?,
          detailBoolean: dev.ohs.fhir.model.r5.Boolean?,
          detailInteger: dev.ohs.fhir.model.r5.Integer?,
          detailRatio: dev.ohs.fhir.model.r5.Ratio?,
        ): Goal.Target.Detail? =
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

    /**
     * Due is either a date or a duration, and these variant names again hide the top-level types.
     */
    @Serializable(with = GoalTargetDueSerializer::class)
    sealed interface Due {
      data class Date(val value: dev.ohs.fhir.model.r5.Date) : Goal.Target.Due
      data class Duration(val value: dev.ohs.fhir.model.r5.Duration) : Goal.Target.Due

      fun asDate(): Date? = this as? Date
      fun asDuration(): Duration? = this as? Duration

      companion object {
        /**
         * Checks the date first. Both set gives Date and drops the duration, only a duration gives
         * Duration, and neither gives null.
         */
        internal fun from(
          dueDate: dev.ohs.fhir.model.r5.Date?,
          dueDuration: dev.ohs.fhir.model.r5.Duration?,
        ): Goal.Target.Due? =
          when {
            dueDate != null -> Date(dueDate)
            dueDuration != null -> Duration(dueDuration)
            else -> null
          }
      }
    }
  }
}
