/*
 * Holds a FHIR Goal resource as an immutable data class with a mutable Builder, plus its nested
 * Target element and three closed choice types. Start, Target.Detail and Target.Due are sealed
 * interfaces whose variants each wrap one FHIR data type. Their internal from functions pick one
 * variant out of several nullable candidates. Choice values have no builders, so toBuilder copies
 * them as they are, while every other nested value is turned into its own builder and back again
 * by build. lifecycleStatus, description and subject have no defaults and must be given to both
 * the constructor and the Builder.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.GoalSerializer
import dev.ohs.fhir.model.r4.serializers.GoalStartSerializer
import dev.ohs.fhir.model.r4.serializers.GoalTargetDetailSerializer
import dev.ohs.fhir.model.r4.serializers.GoalTargetDueSerializer
import dev.ohs.fhir.model.r4.serializers.GoalTargetSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Describes the intended objective(s) for a patient, group or organization care, for example, weight loss, restoring an activity of daily living, obtaining herd immunity via immunization, meeting a process improvement objective, etc.
 */
@Serializable(with = GoalSerializer::class)
@SerialName("Goal")
public data class Goal(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val lifecycleStatus: Enumeration<Goal.GoalLifecycleStatus>,
  public val achievementStatus: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val category: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val priority: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val description: dev.ohs.fhir.model.r4.CodeableConcept,
  public val subject: Reference,
  public val start: Goal.Start? = null,
  public val target: List<Goal.Target> = emptyList(),
  public val statusDate: dev.ohs.fhir.model.r4.Date? = null,
  public val statusReason: dev.ohs.fhir.model.r4.String? = null,
  public val expressedBy: Reference? = null,
  public val addresses: List<Reference> = emptyList(),
  public val note: List<Annotation> = emptyList(),
  public val outcomeCode: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
  public val outcomeReference: List<Reference> = emptyList(),
) : DomainResource() {
  // One target of the goal, with every field optional. detail and due each hold at most one
  // variant of their choice, or null.
  @Serializable(with = GoalTargetSerializer::class)
  public data class Target(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val measure: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val detail: Goal.Target.Detail? = null,
    public val due: Goal.Target.Due? = null,
  ) : BackboneElement() {
    /**
     * The detail choice, with one variant per allowed data type. The variant names shadow the data
     * types inside this interface, so each payload type is written with its full package.
     */
    @Serializable(with = GoalTargetDetailSerializer::class)
    public sealed interface Detail {
      /**
       * Inside Detail, Quantity means this wrapper; dev.ohs.fhir.model.r4.Quantity is the wrapped
       * data type.
       */
      public data class Quantity(public val `value`: dev.ohs.fhir.model.r4.Quantity) : Detail

      public data class Range(public val `value`: dev.ohs.fhir.model.r4.Range) : Detail

      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Detail

      public data class String(public val `value`: dev.ohs.fhir.model.r4.String) : Detail

      public data class Boolean(public val `value`: dev.ohs.fhir.model.r4.Boolean) : Detail

      public data class Integer(public val `value`: dev.ohs.fhir.model.r4.Integer) : Detail

      public data class Ratio(public val `value`: dev.ohs.fhir.model.r4.Ratio) : Detail

      /**
       * Each as function returns this when it is that variant and null otherwise. For example, a
       * Range detail gives null from asQuantity and itself from asRange.
       */
      public fun asQuantity(): Quantity? = this as? Quantity

      public fun asRange(): Range? = this as? Range

      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public fun asString(): String? = this as? String

      public fun asBoolean(): Boolean? = this as? Boolean

      public fun asInteger(): Integer? = this as? Integer

      public fun asRatio(): Ratio? = this as? Ratio

      public companion object {
        /**
         * Returns the first non-null argument in parameter order, wrapped in its variant, or null
         * when all are null. If several are set, the earlier one wins: a quantity and a string
         * give Quantity, and the string is dropped.
         */
        internal fun from(
          quantityValue: dev.ohs.fhir.model.r4.Quantity?,
          rangeValue: dev.ohs.fhir.model.r4.Range?,
          codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
          stringValue: dev.ohs.fhir.model.r4.String?,
          booleanValue: dev.ohs.fhir.model.r4.Boolean?,
          integerValue: dev.ohs.fhir.model.r4.Integer?,
          ratioValue: dev.ohs.fhir.model.r4.Ratio?,
        ): Detail? =
          when {
            quantityValue != null -> Quantity(quantityValue)
            rangeValue != null -> Range(rangeValue)
            codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
            stringValue != null -> String(stringValue)
            booleanValue != null -> Boolean(booleanValue)
            integerValue != null -> Integer(integerValue)
            ratioValue != null -> Ratio(ratioValue)
            else -> null
          }
      }
    }

    /**
     * The due choice, either a Date or a Duration.
     */
    @Serializable(with = GoalTargetDueSerializer::class)
    public sealed interface Due {
      public data class Date(public val `value`: dev.ohs.fhir.model.r4.Date) : Due

      public data class Duration(public val `value`: dev.ohs.fhir.model.r4.Duration) : Due

      public fun asDate(): Date? = this as? Date

      public fun asDuration(): Duration? = this as? Duration

      public companion object {
        /**
         * Follows the same order rule as Detail.from: a date wins over a duration, and two nulls
         * give null.
         */
        internal fun from(
          dateValue: dev.ohs.fhir.model.r4.Date?,
          durationValue: dev.ohs.fhir.model.r4.Duration?,
        ): Due? =
          when {
            dateValue != null -> Date(dateValue)
            durationValue != null -> Duration(durationValue)
            else -> null
          }
      }
    }

    /**
     * detail and due are copied by reference because the choice types have no builder. The
     * remaining fields are converted the same way as in Goal.toBuilder.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Target.id
        extension = this@Target.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Target.modifierExtension.map { it.toBuilder() }.toMutableList()
        measure = this@Target.measure?.toBuilder()
        detail = this@Target.detail
        due = this@Target.due
      }

    /**
     * Takes no arguments because Target has no required field; Builder().build() gives a Target
     * with empty lists and null fields.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var measure: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      /**
       * Set by assigning a variant, such as Goal.Target.Detail.Quantity(q); there is no builder to
       * edit in place.
       */
      public var detail: Goal.Target.Detail? = null

      public var due: Goal.Target.Due? = null

      /**
       * Builds extension, modifierExtension and measure afresh on each call, and passes detail and
       * due through unchanged.
       */
      public fun build(): Goal.Target =
        Goal.Target(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          measure = measure?.build(),
          detail = detail,
          due = due,
        )
    }
  }

  // The start choice, either a Date or a CodeableConcept.
  @Serializable(with = GoalStartSerializer::class)
  public sealed interface Start {
    public data class Date(public val `value`: dev.ohs.fhir.model.r4.Date) : Start

    public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Start

    public fun asDate(): Date? = this as? Date

    public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

    public companion object {
      /**
       * A date wins over a CodeableConcept when both are given; two nulls give null.
       */
      internal fun from(
        dateValue: dev.ohs.fhir.model.r4.Date?,
        codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
      ): Start? =
        when {
          dateValue != null -> Date(dateValue)
          codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
          else -> null
        }
    }
  }

  // Codes allowed for lifecycleStatus, each with its wire code, code system and display text.
  public enum class GoalLifecycleStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Proposed("proposed", "http://hl7.org/fhir/goal-status", "Proposed"),
    Planned("planned", "http://hl7.org/fhir/goal-status", "Planned"),
    Accepted("accepted", "http://hl7.org/fhir/goal-status", "Accepted"),
    Active("active", "http://hl7.org/fhir/goal-status", "Active"),
    OnHold("on-hold", "http://hl7.org/fhir/goal-status", "On Hold"),
    Completed("completed", "http://hl7.org/fhir/goal-status", "Completed"),
    Cancelled("cancelled", "http://hl7.org/fhir/goal-status", "Cancelled"),
    EnteredInError("entered-in-error", "http://hl7.org/fhir/goal-status", "Entered in Error"),
    Rejected("rejected", "http://hl7.org/fhir/goal-status", "Rejected");

    /**
     * Returns the wire code, so OnHold prints as "on-hold".
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches exact codes only; "on_hold" or "Planned" throws IllegalArgumentException. A new
       * constant needs a branch here too.
       */
      public fun fromCode(code: kotlin.String): GoalLifecycleStatus =
        when (code) {
          "proposed" -> Proposed
          "planned" -> Planned
          "accepted" -> Accepted
          "active" -> Active
          "on-hold" -> OnHold
          "completed" -> Completed
          "cancelled" -> Cancelled
          "entered-in-error" -> EnteredInError
          "rejected" -> Rejected
          else -> throw IllegalArgumentException("Unknown code $code for enum GoalLifecycleStatus")
        }
    }
  }

  // The three required fields go to the Builder constructor: lifecycleStatus as is, and
  // description and subject as builders. Nullable fields stay null through ?.toBuilder(). Each
  // list is mapped into a new MutableList, so editing the builder leaves this Goal unchanged.
  public override fun toBuilder(): Builder =
    Builder(lifecycleStatus, description.toBuilder(), subject.toBuilder()).apply {
      id = this@Goal.id
      meta = this@Goal.meta?.toBuilder()
      implicitRules = this@Goal.implicitRules?.toBuilder()
      language = this@Goal.language?.toBuilder()
      text = this@Goal.text?.toBuilder()
      contained = this@Goal.contained.map { it.toBuilder() }.toMutableList()
      extension = this@Goal.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@Goal.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@Goal.identifier.map { it.toBuilder() }.toMutableList()
      achievementStatus = this@Goal.achievementStatus?.toBuilder()
      category = this@Goal.category.map { it.toBuilder() }.toMutableList()
      priority = this@Goal.priority?.toBuilder()
      // start is shared rather than turned into a builder, since Start has no builder.
      start = this@Goal.start
      // Each Target becomes a Target.Builder, whose own toBuilder shares its detail and due.
      target = this@Goal.target.map { it.toBuilder() }.toMutableList()
      statusDate = this@Goal.statusDate?.toBuilder()
      statusReason = this@Goal.statusReason?.toBuilder()
      expressedBy = this@Goal.expressedBy?.toBuilder()
      addresses = this@Goal.addresses.map { it.toBuilder() }.toMutableList()
      note = this@Goal.note.map { it.toBuilder() }.toMutableList()
      outcomeCode = this@Goal.outcomeCode.map { it.toBuilder() }.toMutableList()
      outcomeReference = this@Goal.outcomeReference.map { it.toBuilder() }.toMutableList()
    }

  // Needs lifecycleStatus, description and subject up front, so build always has them. The other
  // fields start null or empty.
  public class Builder(
    public var lifecycleStatus: Enumeration<Goal.GoalLifecycleStatus>,
    public var description: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
    public var subject: Reference.Builder,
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

    public var achievementStatus: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var category: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var priority: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    /**
     * Holds a Start variant, not a builder; assign, for example, Goal.Start.Date(date) to set it.
     */
    public var start: Goal.Start? = null

    public var target: MutableList<Goal.Target.Builder> = mutableListOf()

    public var statusDate: dev.ohs.fhir.model.r4.Date.Builder? = null

    public var statusReason: dev.ohs.fhir.model.r4.String.Builder? = null

    public var expressedBy: Reference.Builder? = null

    public var addresses: MutableList<Reference.Builder> = mutableListOf()

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    public var outcomeCode: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

    public var outcomeReference: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Builds every nested builder afresh on each call, so one Builder can be reused. start passes
     * through unchanged and lists keep their order.
     */
    public override fun build(): Goal =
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
        priority = priority?.build(),
        description = description.build(),
        subject = subject.build(),
        start = start,
        target = target.map { it.build() },
        statusDate = statusDate?.build(),
        statusReason = statusReason?.build(),
        expressedBy = expressedBy?.build(),
        addresses = addresses.map { it.build() },
        note = note.map { it.build() },
        outcomeCode = outcomeCode.map { it.build() },
        outcomeReference = outcomeReference.map { it.build() },
      )
  }
}
